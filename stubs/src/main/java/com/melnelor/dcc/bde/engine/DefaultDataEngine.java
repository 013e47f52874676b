// Stand-in for the platform's data engine, which is not rebuilt: one in-memory store for the
// process, keyed by data model and primary keys; loadData takes a copy of what was saved under
// them and saveData puts it back. Values are gone when the process ends.
package com.melnelor.dcc.bde.engine;

import com.melnelor.dcc.bde.entity.model.DataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultDataEngine implements DataEngine {
    private static final Map<String, Map<String, DataEntitySet>> STORE = new ConcurrentHashMap<>();
    private DataModel dataModel;
    private String key;
    private Map<String, DataEntitySet> data = new HashMap<>();

    public DataModel getDataModel() {
        return dataModel;
    }

    public void initModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void loadData(List<PrimaryKeyObject> primaryKeys, boolean lazy) {
        StringBuilder key = new StringBuilder(String.valueOf(dataModel.getId()));
        for (PrimaryKeyObject primaryKey : primaryKeys) {
            key.append('|').append(primaryKey.getTableName()).append(':').append(primaryKey.getId());
        }
        this.key = key.toString();
        data = copy(STORE.getOrDefault(this.key, new HashMap<>()));
    }

    @Override
    public Object getValue(String object, String detail) {
        List<DataEntity> entities = getDataEntitySet(object).getDataEntities();
        return entities.isEmpty() ? null : entities.get(0).getValue(detail);
    }

    @Override
    public void setValue(String object, String detail, Object value) {
        List<DataEntity> entities = data.computeIfAbsent(object, name -> new DataEntitySet()).getDataEntities();
        if (entities.isEmpty()) {
            entities.add(new DataEntity());
        }
        entities.get(0).setValue(detail, value);
    }

    @Override
    public DataEntitySet getDataEntitySet(String object) {
        return data.getOrDefault(object, new DataEntitySet());
    }

    @Override
    public void saveData() {
        STORE.put(key, copy(data));
    }

    private static Map<String, DataEntitySet> copy(Map<String, DataEntitySet> source) {
        Map<String, DataEntitySet> copy = new HashMap<>();
        source.forEach((object, set) -> {
            DataEntitySet copied = new DataEntitySet();
            for (DataEntity entity : set.getDataEntities()) {
                copied.getDataEntities().add(entity.copy());
            }
            copy.put(object, copied);
        });
        return copy;
    }
}
