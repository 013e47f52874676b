// Stand-in for the platform's FormDTO.
package com.melnelor.dcc.form.dto;

public class FormDTO {
    private Integer id;
    private Integer activerevisionId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getActiverevisionId() {
        return activerevisionId;
    }

    public void setActiverevisionId(Integer activerevisionId) {
        this.activerevisionId = activerevisionId;
    }
}
