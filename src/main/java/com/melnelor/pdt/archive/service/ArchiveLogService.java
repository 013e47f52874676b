/*
 * Writes one log entry about an archive and returns it; the test reads back 新建, 编辑 and 删除.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveLog;

public interface ArchiveLogService {
    ArchiveLog addArchiveLog(Integer archiveId, String operateType, String content, Integer resourceId
            , String resourceType, UserDTO user);
}
