/*
 * Describes a category version entity: its fields, its flat directory and file lists, and the
 * steps that turn those lists into a tree.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.Date;
import java.util.List;

public interface ArchiveCategoryVersion {
	Integer getId();
	String getName();
	void setName(String name);
	Integer getCategoryId();
	void setCategoryId(Integer categoryId);
	Integer getArchiveId();
	void setArchiveId(Integer archiveId);
	Integer getCreateUserId();
	void setCreateUserId(Integer createUserId);
	String getCreateUserName();
	void setCreateUserName(String createUserName);
	Date getCreateTime();
	void setCreateTime(Date createTime);
	Integer getSortNo();
	void setSortNo(Integer sortNo);
	void setChildren(List<ArchiveDirectory> children);
	void setDirectoryList(List<ArchiveDirectory> directoryList);
	void setFileList(List<ArchiveFile> fileList);
	List<ArchiveFile> getChildFileList();
	List<ArchiveDirectory> getChildDirectoryList();
	/**
	 * ArchiveMaterialServiceImpl sets both flat lists first, then calls fillChildDirectory,
	 * fillDirectoryFiles and fillChildFile in that order.
	 */
	void fillChildDirectory();
	void fillDirectoryFiles();
	void fillChildFile();
}
