/*
 * Adds to DataEngine one call that takes an archive record id and may throw.
 */
package com.melnelor.pdt.archive.helper;

import com.melnelor.dcc.bde.engine.DataEngine;

public interface IArchiveDataEngine extends DataEngine {
    void lazyInit(Integer archiveInfoId) throws Exception;
}
