/*
 * Wraps the generic data engine around a single archive record. `lazyInit` by id fetches the
 * `ArchiveInfo` and delegates to the entity overload. That overload builds the data model from the
 * archive type only if none is set yet, then loads data rooted at the record's id under the table
 * name "pdt_archive_info". Services are not injected: each getter pulls its bean from the Spring
 * context by name on first use and caches it, which lets the engine work when created with `new`,
 * as `ArchiveServiceImpl` does.
 */
package com.melnelor.pdt.archive.helper;

import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.dcc.bde.engine.DefaultDataEngine;
import com.melnelor.dcc.bde.engine.DefaultPrimaryKeyObject;
import com.melnelor.dcc.bde.engine.PrimaryKeyObject;
import com.melnelor.dcc.bde.entity.model.DataModel;
import com.melnelor.dcc.bde.service.DataModelService;
import com.melnelor.pdt.archive.entity.instance.ArchiveInfo;
import com.melnelor.pdt.archive.entity.instance.ArchiveType;
import com.melnelor.pdt.archive.service.ArchiveService;
import com.melnelor.pdt.archive.service.ArchiveSettingService;

import java.util.ArrayList;
import java.util.List;

public class ArchiveDataEngine extends DefaultDataEngine implements IArchiveDataEngine {



    /**
     * Filled lazily by the private getters below; always read through them, never directly, so the
     * Spring lookup happens.
     */
    private ArchiveService archiveService;
    private ArchiveSettingService archiveSettingService;
    private DataModelService dataModelService;

    private ArchiveService getArchiveService() {
        if (this.archiveService == null) {
            this.archiveService = (ArchiveService) SpringContextUtil.getBean("archiveService");
        }
        return this.archiveService;
    }

    private ArchiveSettingService getArchiveSettingService() {
        if (this.archiveSettingService == null) {
            this.archiveSettingService = (ArchiveSettingService) SpringContextUtil.getBean("archiveSettingService");
        }
        return this.archiveSettingService;
    }


    private DataModelService getDataModelService() {
        if (this.dataModelService == null) {
            this.dataModelService = (DataModelService) SpringContextUtil.getBean("dataModelService");
        }
        return this.dataModelService;
    }

    @Override
    public void lazyInit(Integer archiveInfoId) throws Exception {
        ArchiveInfo archiveInfo = getArchiveService().getArchiveInfo(archiveInfoId);
        this.lazyInit(archiveInfo);
    }

    public void lazyInit(ArchiveInfo archiveInfo) throws Exception {
        Loggers.info("档案数据引擎初始化开始---------------------------------start");
        // The model is built only while none is set, so a second `lazyInit` on the same instance
        // keeps the first archive's model even if the new archive has a different type.
        if (this.getDataModel() == null) {
            DataModel dataModel = this.getDataModel(archiveInfo);
            this.initModel(dataModel);
        }
        // Data is loaded from exactly one primary key: the archive's id, its table name and the
        // entity itself.
        List<PrimaryKeyObject> primaryKeyObjects = new ArrayList<>();
        primaryKeyObjects
                .add(new DefaultPrimaryKeyObject(archiveInfo.getId(), "pdt_archive_info", archiveInfo));
        this.loadData(primaryKeyObjects, true);
        Loggers.info("数据引擎初始化结束---------------------------------end");
    }

    /**
     * Resolves archive type, then its data model id. If the type lookup returns null, the
     * dereference throws `NullPointerException`.
     */
    public DataModel getDataModel(ArchiveInfo archiveInfo) {
        ArchiveType archiveType = this.getArchiveSettingService().getArchiveType(archiveInfo.getArchiveTypeId());
        return this.getDataModelService().getDataModel(archiveType.getDataModelId(), true, true, true);
    }
}
