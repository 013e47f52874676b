/*
 * Describes one stored file entity: its name, size as text and extension, the archive, version and
 * directory it belongs to, and its storage path.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.Date;

public interface ArchiveFile {
	Integer getId();
	String getName();
	void setName(String name);
	String getFileSize();
	void setFileSize(String fileSize);
	String getExtension();
	void setExtension(String extension);
	Integer getArchiveId();
	void setArchiveId(Integer archiveId);
	/**
	 * Null for a file that sits in its version but in no directory.
	 */
	Integer getDirectoryId();
	void setDirectoryId(Integer directoryId);
	Integer getCategoryVersionId();
	void setCategoryVersionId(Integer categoryVersionId);
	String getFullPath();
	void setFullPath(String fullPath);
	String getGuid();
	void setGuid(String guid);
	Integer getSortNo();
	void setSortNo(Integer sortNo);
	Date getCreateTime();
	void setCreateTime(Date createTime);
}
