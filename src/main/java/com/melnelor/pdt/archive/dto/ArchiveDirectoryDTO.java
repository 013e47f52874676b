/*
 * Carries one directory of a category version to clients as a tree node, with its place in the
 * archive and its own child nodes.
 */
package com.melnelor.pdt.archive.dto;

import com.melnelor.bdf.util.tree.TreeDTO;

import java.util.Date;
import java.util.List;

public class ArchiveDirectoryDTO extends TreeDTO {
    /**
     * Null for a directory at the top of its version, as the test's 正本 is.
     */
    private Integer parentId;
    private Integer sortNo;
    private Integer archiveId;
    /**
     * Links the directory to the version whose tree it belongs to.
     */
    private Integer categoryVersionId;
    private Integer materialDirectoryId;
    private Boolean required;
    private Date createTime;
    /**
     * Holds the subdirectories and files placed in this directory; the test sees 正本 holding 附件 and
     * then a.txt.
     */
    private List<TreeDTO> children;

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public Integer getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(Integer archiveId) {
        this.archiveId = archiveId;
    }

    public Integer getCategoryVersionId() {
        return categoryVersionId;
    }

    public void setCategoryVersionId(Integer categoryVersionId) {
        this.categoryVersionId = categoryVersionId;
    }

    public Integer getMaterialDirectoryId() {
        return materialDirectoryId;
    }

    public void setMaterialDirectoryId(Integer materialDirectoryId) {
        this.materialDirectoryId = materialDirectoryId;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public List<TreeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<TreeDTO> children) {
        this.children = children;
    }
}
