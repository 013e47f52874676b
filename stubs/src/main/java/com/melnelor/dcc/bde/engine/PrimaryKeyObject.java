// Stand-in for the platform's PrimaryKeyObject: the key of a row the engine loads.
package com.melnelor.dcc.bde.engine;

public interface PrimaryKeyObject {
    Object getId();

    String getTableName();
}
