// Stand-in for the platform's DataEntity: the values of one row, by detail.
package com.melnelor.dcc.bde.engine;

import java.util.HashMap;
import java.util.Map;

public class DataEntity {
    private final Map<String, Object> values = new HashMap<>();

    public Object getValue(String detail) {
        return values.get(detail);
    }

    public void setValue(String detail, Object value) {
        values.put(detail, value);
    }

    DataEntity copy() {
        DataEntity copy = new DataEntity();
        copy.values.putAll(values);
        return copy;
    }
}
