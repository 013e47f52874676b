// Stand-in for the platform's data model service: models from the platform data file (list
// dataModels); what the flags would load is not kept here.
package com.melnelor.dcc.bde.service;

import com.melnelor.dcc.PlatformData;
import com.melnelor.dcc.bde.entity.model.DataModel;

import org.springframework.stereotype.Service;

@Service("dataModelService")
public class DataModelService {
    public DataModel getDataModel(Integer id, boolean loadObjects, boolean loadDetails, boolean loadRelations) {
        return PlatformData.get("dataModels", id, DataModel.class);
    }
}
