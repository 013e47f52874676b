/*
 * Writes one audit log row per archive operation. It stamps the current time, copies the
 * operator's id and name when a user is given, saves the row through `baseDao` and returns that
 * same instance.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveLog;
import com.melnelor.pdt.archive.entity.instance.ArchiveLogEntity;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("archiveLogService")
public class ArchiveLogServiceImpl implements ArchiveLogService {
    @Resource
    private HibernateDao baseDao;

    @Override
    public ArchiveLog addArchiveLog(Integer archiveId, String operateType, String content, Integer resourceId
            , String resourceType, UserDTO user) {
        ArchiveLog archiveLog = new ArchiveLogEntity();
        archiveLog.setArchiveId(archiveId);
        archiveLog.setContent(content);
        archiveLog.setOperateTime(new Date());
        archiveLog.setOperateType(operateType);
        // A null user is allowed here: the log is still saved, only without operator id and name.
        if (user != null) {
            archiveLog.setOperateUserId(user.getId());
            archiveLog.setOperateUserName(user.getUserName());
        }
        archiveLog.setResourceId(resourceId);
        archiveLog.setResourceType(resourceType);
        baseDao.save(archiveLog);
        return archiveLog;
    }
}
