/*
 * Carries one archive to clients: its type, creator stamp, state and, when loaded, its category
 * versions.
 */
package com.melnelor.pdt.archive.dto;

import java.util.Date;
import java.util.List;

public class ArchiveInfoDTO {
    private Integer id;
    private Integer archiveTypeId;
    private Integer createUserId;
    private String createUserName;
    private Date createTime;
    /**
     * The module test sees -1 on a new archive and on a deleted one, and 0 once the archive's form
     * has been saved.
     */
    private Integer state;
    /**
     * Empty unless the archive was fetched with loadChildren; each entry then holds its own
     * directory and file tree.
     */
    private List<ArchiveCategoryVersionDTO> children;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getArchiveTypeId() {
        return archiveTypeId;
    }

    public void setArchiveTypeId(Integer archiveTypeId) {
        this.archiveTypeId = archiveTypeId;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public List<ArchiveCategoryVersionDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ArchiveCategoryVersionDTO> children) {
        this.children = children;
    }
}
