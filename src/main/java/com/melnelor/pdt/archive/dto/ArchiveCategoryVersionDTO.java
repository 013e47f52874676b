/*
 * Carries one category version of an archive to clients, with its creator stamp and, when loaded,
 * its contents as a tree.
 */
package com.melnelor.pdt.archive.dto;

import com.melnelor.bdf.util.tree.TreeDTO;

import java.util.Date;
import java.util.List;

public class ArchiveCategoryVersionDTO {
    private Integer id;
    private String name;
    private Integer categoryId;
    private Integer archiveId;
    private Integer createUserId;
    private String createUserName;
    private Date createTime;
    /**
     * Top-level nodes of the version, all in one list of the shared tree type: directories with no
     * parent and files that sit in no directory. In the module test these are 正本 and c.txt.
     */
    private List<TreeDTO> children;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(Integer archiveId) {
        this.archiveId = archiveId;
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

    public List<TreeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<TreeDTO> children) {
        this.children = children;
    }
}
