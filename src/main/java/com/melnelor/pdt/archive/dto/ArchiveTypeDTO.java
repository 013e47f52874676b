/*
 * Carries one archive type to clients, with the ids of its numbering, data model, form and
 * category, and its subtypes as a nested list.
 */
package com.melnelor.pdt.archive.dto;

import java.util.List;

public class ArchiveTypeDTO {
    private Integer id;
    private String name;
    private Integer parentId;
    private Integer numberIndexId;
    private Integer dataModelId;
    /**
     * The module test sees 1 here for a type saved with setFormId(1).
     */
    private Integer businessFormId;
    /**
     * A new archive's first category version takes this id, which is 7 in the module test.
     */
    private Integer categoryId;
    /**
     * Subtypes of the same shape; each one's parentId points back up to this type.
     */
    private List<ArchiveTypeDTO> children;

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

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getNumberIndexId() {
        return numberIndexId;
    }

    public void setNumberIndexId(Integer numberIndexId) {
        this.numberIndexId = numberIndexId;
    }

    public Integer getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Integer dataModelId) {
        this.dataModelId = dataModelId;
    }

    public Integer getBusinessFormId() {
        return businessFormId;
    }

    public void setBusinessFormId(Integer businessFormId) {
        this.businessFormId = businessFormId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public List<ArchiveTypeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ArchiveTypeDTO> children) {
        this.children = children;
    }
}
