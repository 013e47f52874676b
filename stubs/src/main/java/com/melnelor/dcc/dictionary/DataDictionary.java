// Stand-in for the platform's DataDictionary.
package com.melnelor.dcc.dictionary;

import java.util.List;

public class DataDictionary {
    private Integer id;
    private String name;
    private List<Object> items;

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

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
