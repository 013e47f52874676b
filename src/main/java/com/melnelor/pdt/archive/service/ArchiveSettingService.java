/*
 * Looks up a single archive type by its id.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.pdt.archive.entity.instance.ArchiveType;

public interface ArchiveSettingService {
    ArchiveType getArchiveType(Integer id);
}
