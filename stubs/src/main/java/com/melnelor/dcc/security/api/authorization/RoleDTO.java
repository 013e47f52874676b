// Stand-in for the platform's RoleDTO.
package com.melnelor.dcc.security.api.authorization;

public class RoleDTO {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
