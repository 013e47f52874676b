/*
 * Operations on archives: creation, sort order, reading with versions, deletion and the archive
 * form.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersion;
import com.melnelor.pdt.archive.entity.instance.ArchiveInfo;
import com.melnelor.pdt.archive.entity.instance.ArchiveType;

import java.util.List;
import java.util.Map;

public interface ArchiveService {
    ArchiveInfo createArchive(Integer archiveTypeId, Integer sortNo, Boolean initCategory, UserDTO user);

    Integer getMaxSortNo(Integer archiveTypeId);

    /**
     * Swaps the sort numbers of the two archives; it answers true in the module test.
     */
    Boolean changeSortNo(Integer sourceId, Integer targetId, UserDTO user);

    ArchiveInfo getArchive(Integer id, Boolean loadChildren);

    List<ArchiveCategoryVersion> getCategoryVersionListByArchiveId(Integer archiveId, Boolean loadChildren);

    ArchiveInfo deleteArchive(Integer id, UserDTO user);

    /**
     * Answers the form as a map; the test reads rights, dataSource, controls and data from it.
     */
    Map<String, Object> getArchiveFormDetail(Integer archiveInfoId, Boolean readOnly, UserDTO user) throws Exception;

    /**
     * Plain fetch by id; the test uses it to read sortNo and state.
     */
    ArchiveInfo getArchiveInfo(Integer archiveId);

    ArchiveType getArchiveTypeByArchiveId(Integer archiveId);

    Boolean saveForm(Integer archiveInfoId, String data, UserDTO user) throws Exception;
}
