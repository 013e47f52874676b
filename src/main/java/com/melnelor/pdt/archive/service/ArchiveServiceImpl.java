/*
 * Archive lifecycle and form service: it creates, reorders, soft-deletes and reads archive
 * records, logging each change through `archiveLogService`. Form display and saving go through a
 * fresh `ArchiveDataEngine` per call, built via `getArchiveDataEngine`. `getArchiveFormDetail`
 * resolves the archive type's form and its data bindings. It then assembles four parallel views
 * keyed by binding id: values from the engine, per-role operation rights from the privilege
 * container, dictionaries for controls, and the bindings themselves. `saveForm` takes the reverse
 * path, pushing posted JSON values into an engine and saving.
 */
package com.melnelor.pdt.archive.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.bdf.util.format.Parse;
import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.string.StringUtil;
import com.melnelor.dcc.bde.engine.DataEngine;
import com.melnelor.dcc.bde.engine.DataEntity;
import com.melnelor.dcc.bde.engine.DataEntitySet;
import com.melnelor.dcc.dictionary.DataDictionary;
import com.melnelor.dcc.dictionary.assembler.VoPoDataDictionaryAssembler;
import com.melnelor.dcc.dictionary.service.DictionaryService;
import com.melnelor.dcc.form.dto.FormDTO;
import com.melnelor.dcc.form.dto.FormDataBindingDTO;
import com.melnelor.dcc.form.dto.FormDataBindingDetailDTO;
import com.melnelor.dcc.form.pubService.FormPubService;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.dcc.setting.helper.PrivilegeDescriptorContainer;
import com.melnelor.dcc.setting.service.PrivilegeDescriptorService;
import com.melnelor.pdt.archive.constant.ArchiveLogOperateType;
import com.melnelor.pdt.archive.constant.ArchiveLogResourceType;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersion;
import com.melnelor.pdt.archive.entity.instance.ArchiveInfo;
import com.melnelor.pdt.archive.entity.instance.ArchiveInfoEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveType;
import com.melnelor.pdt.archive.helper.ArchiveDataEngine;
import com.melnelor.pdt.archive.helper.IArchiveDataEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("archiveService")
public class ArchiveServiceImpl implements ArchiveService {
    @Resource
    private HibernateDao baseDao;
    @Resource
    private ORUPAdapter orupAdapter;
    @Resource
    DictionaryService dictionaryService;
    @Resource
    private FormPubService formPubService;
    @Resource
    private PrivilegeDescriptorService privilegeDescriptorService;
    @Resource
    private ArchiveSettingService archiveSettingService;
    @Resource
    private ArchiveLogService archiveLogService;
    @Resource
    private ArchiveMaterialService archiveMaterialService;

    @Override
    public ArchiveInfo createArchive(Integer archiveTypeId, Integer sortNo, Boolean initCategory, UserDTO user) {
        ArchiveInfo archiveInfo = new ArchiveInfoEntity();
        archiveInfo.setCreateTime(new Date());
        archiveInfo.setArchiveTypeId(archiveTypeId);
        archiveInfo.setCreateUserId(user.getId());
        archiveInfo.setCreateUserName(user.getUserName());
        archiveInfo.setState(-1);
        if (sortNo == null) {
            sortNo = getMaxSortNo(archiveTypeId) + 1;
        }
        archiveInfo.setSortNo(sortNo);
        // The generated id is read only after this save, because both the category version and the
        // log entry reference it.
        baseDao.save(archiveInfo);
        if (initCategory) {
            ArchiveType archiveType = archiveSettingService.getArchiveType(archiveInfo.getArchiveTypeId());
            // Creates the archive's first category version from the type's category, with an empty
            // name argument.
            archiveMaterialService.createCategoryVersion(archiveInfo.getId(), "", archiveType.getCategoryId(), null, user);
        }
        archiveLogService.addArchiveLog(archiveInfo.getId(), ArchiveLogOperateType.新建.toString(), "", archiveInfo.getId(), ArchiveLogResourceType.档案.toString(), user);
        return archiveInfo;
    }

    @Override
    public Integer getMaxSortNo(Integer archiveTypeId) {
        // Maximum `sortNo` among archives of the same type. `Parse` is given 0 as the fallback, so
        // for example a maximum of 7 yields a next `sortNo` of 8.
        Object maxSortNo = baseDao.max(ArchiveInfoEntity.class, "sortNo", new Criterion[]{Restrictions.eq("archiveTypeId", archiveTypeId)});
        return Parse.getInteger(maxSortNo, 0);
    }

    @Override
    @Transactional
    public Boolean changeSortNo(Integer sourceId, Integer targetId,UserDTO user) {
        ArchiveInfo sourceArchiveInfo = this.getArchiveInfo(sourceId);
        ArchiveInfo targetArchiveInfo = this.getArchiveInfo(targetId);
        Integer tempSortNo = sourceArchiveInfo.getSortNo();
        sourceArchiveInfo.setSortNo(targetArchiveInfo.getSortNo());
        targetArchiveInfo.setSortNo(tempSortNo);
        baseDao.save(sourceArchiveInfo);
        baseDao.save(targetArchiveInfo);
        archiveLogService.addArchiveLog(sourceArchiveInfo.getId(), ArchiveLogOperateType.编辑.toString(), "", sourceArchiveInfo.getId(), ArchiveLogResourceType.档案.toString(), user);
        archiveLogService.addArchiveLog(targetArchiveInfo.getId(), ArchiveLogOperateType.编辑.toString(), "", targetArchiveInfo.getId(), ArchiveLogResourceType.档案.toString(), user);
        return true;
    }

    @Override
    public ArchiveInfo getArchive(Integer id, Boolean loadChildren) {
        ArchiveInfo archiveInfo = (ArchiveInfo) baseDao.get(ArchiveInfoEntity.class, id);
        // `loadChildren` is unboxed, so null throws. When set, it is also passed on so each
        // category version loads its own children.
        if (loadChildren) {
            archiveInfo.setChildren(getCategoryVersionListByArchiveId(id, loadChildren));
        }
        return archiveInfo;
    }

    @Override
    public List<ArchiveCategoryVersion> getCategoryVersionListByArchiveId(Integer archiveId, Boolean loadChildren) {
        // Fetches the archive's versions, then reloads each by id through `getCategoryVersion` so
        // the child-loading flag applies. The order follows the service's list.
        List<ArchiveCategoryVersion> result = new ArrayList<>();
        List<ArchiveCategoryVersion> versionList = archiveMaterialService.getArchiveCategoryVersion(archiveId);
        for (ArchiveCategoryVersion version : versionList) {
            result.add(archiveMaterialService.getCategoryVersion(version.getId(), loadChildren));
        }
        return result;
    }

    @Override
    public ArchiveInfo deleteArchive(Integer id, UserDTO user) {
        // Soft delete: the archive itself is only marked and logged, then every category version
        // of it is deleted through the material service with the same user.
        ArchiveInfo archiveInfo = getArchiveInfo(id);
        deleteArchiveWithLog(archiveInfo, user);
        List<ArchiveCategoryVersion> versionList = archiveMaterialService.getArchiveCategoryVersion(id);
        for (ArchiveCategoryVersion version : versionList) {
            archiveMaterialService.deleteCategoryVersion(version.getId(), user);
        }
        return archiveInfo;
    }

    public ArchiveInfo deleteArchiveWithLog(ArchiveInfo archiveInfo, UserDTO user) {
        // Marks the record with state -1 and saves it, without removing the row.
        archiveInfo.setState(-1);
        baseDao.save(archiveInfo);
        archiveLogService.addArchiveLog(archiveInfo.getId(), ArchiveLogOperateType.删除.toString(), "", archiveInfo.getId(), ArchiveLogResourceType.档案.toString(), user);
        return archiveInfo;
    }

    @Override
    public Map<String, Object> getArchiveFormDetail(Integer archiveInfoId, Boolean readOnly, UserDTO user) throws Exception {
        Map<String, Object> result = new HashMap<>();
        ArchiveInfo archiveInfo = getArchiveInfo(archiveInfoId);
        ArchiveType archiveType = archiveSettingService.getArchiveType(archiveInfo.getArchiveTypeId());
        FormDTO form = formPubService.getFormDTO(archiveType.getFormId());
        // A null role list is treated as no roles, giving an empty id list for the rights check.
        List<RoleDTO> roleList=orupAdapter.listBusinessRoleByUser(user.getId());
        List<Integer> roleIdList=new ArrayList<>();
        if(roleList != null){
            for (RoleDTO role:roleList){
                roleIdList.add(role.getId());
            }
        }

        List<FormDataBindingDTO> formDataBindingDTOS = formPubService.listFormDataBinding(form.getId(), form.getActiverevisionId());
        // Must run before the data and rights loaders, because both iterate the detail lists this
        // call attaches to bindings that have no `dataObjectDetail`.
        loadFormDataBindingDetail(formDataBindingDTOS);
        result.put("data", loadFormData(archiveInfoId, formDataBindingDTOS));
        result.put("rights", loadFormRight(archiveInfoId, form, roleIdList,formDataBindingDTOS));
        result.put("dataSource", this.loadFormDataBindingDataSource(formDataBindingDTOS));
        // The same binding objects, now carrying the detail lists and the values set in
        // `loadFormData`.
        result.put("controls",formDataBindingDTOS);
        return result;
    }

    @Override
    public ArchiveInfo getArchiveInfo(Integer archiveId) {
        return (ArchiveInfo) baseDao.get(ArchiveInfoEntity.class, archiveId);
    }

    @Override
    public ArchiveType getArchiveTypeByArchiveId(Integer archiveId) {
        ArchiveInfo archiveInfo = (ArchiveInfo) baseDao.get(ArchiveInfoEntity.class, archiveId);
        return archiveSettingService.getArchiveType(archiveInfo.getArchiveTypeId());
    }

    public IArchiveDataEngine getArchiveDataEngine(Integer archiveInfoId) {
        // Each call builds and loads a new engine, so engines are never shared between requests.
        // Checked failures are logged and rethrown unchecked.
        try {
            IArchiveDataEngine dataEngine = new ArchiveDataEngine();
            dataEngine.lazyInit(archiveInfoId);
            return dataEngine;
        } catch (Exception ex) {
            Loggers.error(ex);
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public Boolean saveForm(Integer archiveInfoId, String data, UserDTO user) throws Exception {
        IArchiveDataEngine dataEngine = this.getArchiveDataEngine(archiveInfoId);
        // Expects a JSON array of binding objects, each element being a JSON object. Only entries
        // without a non-empty `formDataBindingDetailDTOS` array are written. For example,
        // {"dataObject":"a","dataObjectDetail":"b","value":1} leads to `setValue("a","b",1)`,
        // while list bindings are skipped.
        JSONArray jsonArr = new JSONArray(data);
        for (int i = 0; i < jsonArr.length(); i++) {
            JSONObject jsonObj = jsonArr.optJSONObject(i);
            JSONArray subJsonArr = jsonObj.optJSONArray("formDataBindingDetailDTOS");
            if (subJsonArr == null || subJsonArr.length() == 0) {
                String objectName = jsonObj.optString("dataObject");
                String objectDetail = jsonObj.optString("dataObjectDetail");
                Object value = jsonObj.opt("value");
                dataEngine.setValue(objectName, objectDetail, value);
            }
        }
        dataEngine.saveData();
        // After the engine saves, the archive's state is set to 0 and an edit log entry is
        // written.
        ArchiveInfo archiveInfo = getArchiveInfo(archiveInfoId);
        archiveInfo.setState(0);
        baseDao.save(archiveInfo);
        archiveLogService.addArchiveLog(archiveInfoId, ArchiveLogOperateType.编辑.toString(), "", archiveInfoId, ArchiveLogResourceType.档案.toString(), user);
        return true;
    }

    private Object loadFormData(Integer archiveInfoId, List<FormDataBindingDTO> formDataBindingDTOS) throws Exception {
        // Map from binding id to value. Bindings with a `dataObjectDetail` hold a single engine
        // value, others hold the row list from `loadDetailData`. The value is also stored on the
        // binding itself.
        Map<Integer, Object> datas = new HashMap<>();
        IArchiveDataEngine dataEngine = this.getArchiveDataEngine(archiveInfoId);
        for (FormDataBindingDTO bindingDTO : formDataBindingDTOS) {
            if (!StringUtil.isEmpty(bindingDTO.getDataObjectDetail())) {
                Object value = dataEngine.getValue(bindingDTO.getDataObject(), bindingDTO.getDataObjectDetail());
                bindingDTO.setData(value);
                datas.put(bindingDTO.getId(), value);
            } else {
                bindingDTO.setData(this.loadDetailData(bindingDTO, dataEngine));
                datas.put(bindingDTO.getId(), this.loadDetailData(bindingDTO, dataEngine));
            }
        }
        return datas;
    }

    private List<Map> loadDetailData(FormDataBindingDTO bindingDTO, DataEngine engine) {
        // One map per entity in the binding's data entity set, keyed by detail id. For example, 2
        // entities and 3 details give a list of 2 maps with 3 entries each.
        DataEntitySet entitySet = engine.getDataEntitySet(bindingDTO.getDataObject());
        List<Map> list = new ArrayList<>();
        for (DataEntity entity : entitySet.getDataEntities()) {
            Map<Integer, Object> detailData = new HashMap<>();
            for (FormDataBindingDetailDTO detailDTO : bindingDTO.getFormDataBindingDetailDTOS()) {
                Object value = entity.getValue(detailDTO.getBusinessDataObjectDetail());
                detailData.put(detailDTO.getId(), value);
            }
            list.add(detailData);
        }
        return list;
    }

    private void loadFormDataBindingDetail(List<FormDataBindingDTO> formDataBindingDTOS) {
        for (FormDataBindingDTO formDataBindingDTO : formDataBindingDTOS) {
            // Only bindings with an empty `dataObjectDetail` get detail lists, and these are the
            // ones the loaders treat as multi-row.
            if (StringUtil.isEmpty(formDataBindingDTO.getDataObjectDetail())) {
                formDataBindingDTO.setFormDataBindingDetailDTOS(formPubService.listFormDataBindingDetail(formDataBindingDTO.getId()));
            }
        }
    }

    private Object loadFormRight(Integer archiveInfoId, FormDTO form, List<Integer> roleIdList,List<FormDataBindingDTO> formDataBindingDTOS) {
        ArchiveInfo archiveInfo = this.getArchiveInfo(archiveInfoId);
        // The container is looked up by type, form and active revision. For example, type 4, form
        // 12 and revision 3 give "B:4|F:12|R:3".
        String privilegeName = String.format("B:%s|F:%s|R:%s", archiveInfo.getArchiveTypeId(), form.getId(), form.getActiverevisionId());
        PrivilegeDescriptorContainer container = privilegeDescriptorService.getPrivilegeDescriptorContainer(privilegeName);
        // Passed empty to every `getOperate` call.
        List<String> resourceStateList = new ArrayList<>();
        Map<Integer, Object> rights = new HashMap<>();
        for (FormDataBindingDTO bindingDTO : formDataBindingDTOS) {
            if (!StringUtil.isEmpty(bindingDTO.getDataObjectDetail())) {
                List<String> resourceList = new ArrayList<>();
                // Single-value bindings are checked against resources "all" and "p_<bindingId>".
                // Detail columns below add "c_<detailId>" and get a nested map keyed by detail id.
                resourceList.add("all");
                resourceList.add("p_" + bindingDTO.getId());
                String right = container.getOperate(resourceList, roleIdList, resourceStateList);
                rights.put(bindingDTO.getId(), right);
            } else {
                Map<Integer, Object> detailRight = new HashMap<>();
                for (FormDataBindingDetailDTO detailDTO : bindingDTO.getFormDataBindingDetailDTOS()) {
                    List<String> resourceList = new ArrayList<>();
                    resourceList.add("all");
                    resourceList.add("p_" + bindingDTO.getId());
                    resourceList.add("c_" + detailDTO.getId());
                    String right = container.getOperate(resourceList, roleIdList, resourceStateList);
                    detailRight.put(detailDTO.getId(), right);
                }
                rights.put(bindingDTO.getId(), detailRight);
            }
        }
        return rights;
    }

    private Object loadFormDataBindingDataSource(List<FormDataBindingDTO> formDataBindingDTOS) {
        Map<String, Object> result = new HashMap<>();
        for (FormDataBindingDTO bindingDTO : formDataBindingDTOS) {
            // Each distinct `controlDataSource` string is resolved once, even when several
            // bindings share it. Empty values are skipped.
            if (StringUtil.isNotEmpty(bindingDTO.getControlDataSource()) && !result.containsKey(bindingDTO.getControlDataSource())) {
                result.put(bindingDTO.getControlDataSource(), this.getDictionary(bindingDTO.getControlDataSource()));
            }
        }
        return result;
    }

    private Object getDictionary(String controlDataSource) {
        // Only the text before the first "|" is used as the dictionary id, so "15|x" loads
        // dictionary 15. `Parse` is given 0 as the fallback for text that is not a number.
        String[] ids = controlDataSource.split("\\|");
        String id = ids[0];
        DataDictionary dic = dictionaryService.getDataDictionary(Parse.getInt(id, 0));
        return VoPoDataDictionaryAssembler.po2vo(dic);
    }


}
