/*
 * Carries one stored file of an archive to clients as a leaf tree node, with its size, extension,
 * place in the version and storage path.
 */
package com.melnelor.pdt.archive.dto;

import com.melnelor.bdf.util.tree.TreeDTO;

import java.util.Date;

public class ArchiveFileDTO extends TreeDTO {
    private Integer sortNo;
    /**
     * The size is kept as text, not as a number.
     */
    private String fileSize;
    private String extension;
    private Integer archiveId;
    /**
     * Null when the file sits directly in its version rather than in a directory, as c.txt does in
     * the module test.
     */
    private Integer directoryId;
    private Integer categoryVersionId;
    /**
     * Relative path of the stored content; the module test writes that content under the
     * archive.store.root property, then Archives, then this path.
     */
    private String fullPath;
    private String guid;
    private Date createTime;

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Integer getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(Integer archiveId) {
        this.archiveId = archiveId;
    }

    public Integer getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(Integer directoryId) {
        this.directoryId = directoryId;
    }

    public Integer getCategoryVersionId() {
        return categoryVersionId;
    }

    public void setCategoryVersionId(Integer categoryVersionId) {
        this.categoryVersionId = categoryVersionId;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
