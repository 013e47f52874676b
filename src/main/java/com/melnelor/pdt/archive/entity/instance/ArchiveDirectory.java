/*
 * Describes a directory entity in a category version, with its parent link and the child
 * directories and files it holds.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.Date;
import java.util.List;

public interface ArchiveDirectory {
	Integer getId();
	String getName();
	void setName(String name);
	Integer getArchiveId();
	void setArchiveId(Integer archiveId);
	Integer getCategoryVersionId();
	void setCategoryVersionId(Integer categoryVersionId);
	Integer getMaterialDirectoryId();
	void setMaterialDirectoryId(Integer materialDirectoryId);
	/**
	 * Null for a top-level directory of its version.
	 */
	Integer getParentId();
	void setParentId(Integer parentId);
	Boolean getRequired();
	void setRequired(Boolean required);
	Date getCreateTime();
	void setCreateTime(Date createTime);
	Integer getSortNo();
	void setSortNo(Integer sortNo);
	/**
	 * Subdirectories and files held by this directory.
	 */
	List<ArchiveDirectory> getDirectoryList();
	void setDirectoryList(List<ArchiveDirectory> directoryList);
	List<ArchiveFile> getFileList();
	void setFileList(List<ArchiveFile> fileList);
}
