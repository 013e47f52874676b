// Stand-in for the platform's DefaultPrimaryKeyObject; the source row is not kept.
package com.melnelor.dcc.bde.engine;

public class DefaultPrimaryKeyObject implements PrimaryKeyObject {
    private final Object id;
    private final String tableName;

    public DefaultPrimaryKeyObject(Object id, String tableName, Object source) {
        this.id = id;
        this.tableName = tableName;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public String getTableName() {
        return tableName;
    }
}
