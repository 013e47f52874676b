/*
 * Stores and loads an archive's category versions and their files through the shared HibernateDao.
 * Every list query sorts by SORT_ORDER. Reading a version with its children loads its directories
 * and files as two flat lists, then has the entity build them into a tree. Deleting a version
 * removes its files, then its directories, then the version row, all in one transaction.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersion;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersionEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveDirectoryEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveFile;
import com.melnelor.pdt.archive.entity.instance.ArchiveFileEntity;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("archiveMaterialService")
public class ArchiveMaterialServiceImpl implements ArchiveMaterialService {
    /**
     * 版本、目录与文件的排列顺序
     */
    private static final Order[] SORT_ORDER = {Order.asc("sortNo"), Order.asc("id")};
    @Resource
    private HibernateDao baseDao;

    @Override
    public ArchiveFile getArchiveFile(Integer id) {
        return (ArchiveFile) baseDao.get(ArchiveFileEntity.class, id);
    }

    @Override
    public ArchiveCategoryVersion createCategoryVersion(Integer archiveId, String name, Integer categoryId, Integer sortNo, UserDTO user) {
        ArchiveCategoryVersion version = new ArchiveCategoryVersionEntity();
        version.setArchiveId(archiveId);
        version.setName(name);
        version.setCategoryId(categoryId);
        version.setSortNo(sortNo);
        // user must not be null; the creator id, name and current time are stamped on the version
        // before it is saved and returned.
        version.setCreateUserId(user.getId());
        version.setCreateUserName(user.getUserName());
        version.setCreateTime(new Date());
        baseDao.save(version);
        return version;
    }

    @Override
    public List<ArchiveCategoryVersion> getArchiveCategoryVersion(Integer archiveId) {
        // Versions of one archive ordered by sortNo, with id breaking ties so that equal numbers
        // keep a fixed order.
        return baseDao.list(ArchiveCategoryVersionEntity.class, new Criterion[]{Restrictions.eq("archiveId", archiveId)}, SORT_ORDER);
    }

    @Override
    public ArchiveCategoryVersion getCategoryVersion(Integer id, Boolean loadChildren) {
        ArchiveCategoryVersion version = (ArchiveCategoryVersion) baseDao.get(ArchiveCategoryVersionEntity.class, id);
        // loadChildren is unboxed here, so null throws NullPointerException.
        if (loadChildren) {
            // One filter serves both queries, since directories and files each carry the version
            // id.
            Criterion[] byVersion = {Restrictions.eq("categoryVersionId", id)};
            version.setDirectoryList(baseDao.list(ArchiveDirectoryEntity.class, byVersion, SORT_ORDER));
            version.setFileList(baseDao.list(ArchiveFileEntity.class, byVersion, SORT_ORDER));
            // The fill steps need both flat lists set first, and they run in this order.
            version.fillChildDirectory();
            version.fillDirectoryFiles();
            version.fillChildFile();
        }
        return version;
    }

    @Override
    @Transactional
    public void deleteCategoryVersion(Integer id, UserDTO user) {
        // Deletes files, then directories, then the version row; Spring rolls all of it back if a
        // delete fails with an unchecked exception.
        Criterion[] byVersion = {Restrictions.eq("categoryVersionId", id)};
        baseDao.delete(ArchiveFileEntity.class, byVersion);
        baseDao.delete(ArchiveDirectoryEntity.class, byVersion);
        baseDao.delete(ArchiveCategoryVersionEntity.class, new Criterion[]{Restrictions.idEq(id)});
    }
}
