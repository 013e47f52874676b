/*
 * Reads and writes an archive's material: single files, and category versions with their directory
 * trees.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersion;
import com.melnelor.pdt.archive.entity.instance.ArchiveFile;

import java.util.List;

public interface ArchiveMaterialService {
    ArchiveFile getArchiveFile(Integer id);

    ArchiveCategoryVersion createCategoryVersion(Integer archiveId, String name, Integer categoryId, Integer sortNo, UserDTO user);

    List<ArchiveCategoryVersion> getArchiveCategoryVersion(Integer archiveId);

    /**
     * loadChildren asks for the version's directories and files as a tree.
     */
    ArchiveCategoryVersion getCategoryVersion(Integer id, Boolean loadChildren);

    /**
     * Removes the version together with its directories and files.
     */
    void deleteCategoryVersion(Integer id, UserDTO user);
}
