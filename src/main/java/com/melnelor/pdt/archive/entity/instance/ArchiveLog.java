/*
 * Write-only view of one archive log row: operation, operator, time, text, archive, and the
 * resource it concerns.
 */
package com.melnelor.pdt.archive.entity.instance;

import java.util.Date;

public interface ArchiveLog {
	void setOperateType(String operateType);
	void setOperateUserId(Integer operateUserId);
	void setOperateUserName(String operateUserName);
	void setOperateTime(Date operateTime);
	void setContent(String content);
	void setArchiveId(Integer archiveId);
	void setResourceId(Integer resourceId);
	void setResourceType(String resourceType);
}
