/*
 * Describes an archive type entity: its name and parent, its numbering, data model, form and
 * category ids, its sort number and its subtypes.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.List;

public interface ArchiveType {
	Integer getId();
	String getName();
	void setName(String name);
	Integer getParentId();
	void setParentId(Integer parentId);
	Integer getNumberIndexId();
	void setNumberIndexId(Integer numberIndexId);
	Integer getDataModelId();
	void setDataModelId(Integer dataModelId);
	Integer getFormId();
	void setFormId(Integer formId);
	Integer getCategoryId();
	void setCategoryId(Integer categoryId);
	void setDeleted(Boolean deleted);
	Integer getSortNo();
	void setSortNo(Integer sortNo);
	/**
	 * Subtypes of the same interface, linked back by parentId.
	 */
	List<ArchiveType> getChildren();
	void setChildren(List<ArchiveType> children);
}
