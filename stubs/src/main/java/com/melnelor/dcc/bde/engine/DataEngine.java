// Stand-in for the platform's data engine interface.
package com.melnelor.dcc.bde.engine;

public interface DataEngine {
    Object getValue(String object, String detail);

    void setValue(String object, String detail, Object value);

    DataEntitySet getDataEntitySet(String object);

    void saveData();
}
