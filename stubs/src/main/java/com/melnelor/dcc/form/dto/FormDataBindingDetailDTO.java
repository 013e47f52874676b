// Stand-in for the platform's FormDataBindingDetailDTO: a column of a form's detail table.
package com.melnelor.dcc.form.dto;

public class FormDataBindingDetailDTO {
    private Integer id;
    private String businessDataObjectDetail;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBusinessDataObjectDetail() {
        return businessDataObjectDetail;
    }

    public void setBusinessDataObjectDetail(String businessDataObjectDetail) {
        this.businessDataObjectDetail = businessDataObjectDetail;
    }
}
