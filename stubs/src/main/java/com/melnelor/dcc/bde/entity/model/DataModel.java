// Stand-in for the platform's DataModel.
package com.melnelor.dcc.bde.entity.model;

public class DataModel {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
