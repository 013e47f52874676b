/*
 * Loads archive types by id through the shared HibernateDao.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.pdt.archive.entity.instance.ArchiveType;
import com.melnelor.pdt.archive.entity.instance.ArchiveTypeEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("archiveSettingService")
public class ArchiveSettingServiceImpl implements ArchiveSettingService {
    @Resource
    private HibernateDao baseDao;

    @Override
    public ArchiveType getArchiveType(Integer id) {
        // Fetches the type entity by primary key and casts it to the interface.
        return (ArchiveType) baseDao.get(ArchiveTypeEntity.class, id);
    }
}
