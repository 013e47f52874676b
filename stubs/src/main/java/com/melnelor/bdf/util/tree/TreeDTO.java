// Stand-in for the platform's TreeDTO: the base of a tree node's DTO.
package com.melnelor.bdf.util.tree;

public class TreeDTO {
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
