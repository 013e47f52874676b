/*
 * Describes an archive entity: its type, creator stamp, state, sort number and category versions.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.Date;
import java.util.List;

public interface ArchiveInfo {
	Integer getId();
	Integer getArchiveTypeId();
	void setArchiveTypeId(Integer archiveTypeId);
	Integer getCreateUserId();
	void setCreateUserId(Integer createUserId);
	String getCreateUserName();
	void setCreateUserName(String createUserName);
	Date getCreateTime();
	void setCreateTime(Date createTime);
	Integer getState();
	void setState(Integer state);
	/**
	 * Position within the archive's type; changeSortNo swaps it between two archives.
	 */
	Integer getSortNo();
	void setSortNo(Integer sortNo);
	List<ArchiveCategoryVersion> getChildren();
	void setChildren(List<ArchiveCategoryVersion> children);
}
