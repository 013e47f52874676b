// Stand-in for the platform's FormDataBindingDTO: a form control bound to a data object's detail,
// or, with no detail, to a detail table whose columns are its formDataBindingDetailDTOS.
package com.melnelor.dcc.form.dto;

import java.util.List;

public class FormDataBindingDTO {
    private Integer id;
    private String dataObject;
    private String dataObjectDetail;
    private String controlDataSource;
    private Object data;
    private List<FormDataBindingDetailDTO> formDataBindingDetailDTOS;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDataObject() {
        return dataObject;
    }

    public void setDataObject(String dataObject) {
        this.dataObject = dataObject;
    }

    public String getDataObjectDetail() {
        return dataObjectDetail;
    }

    public void setDataObjectDetail(String dataObjectDetail) {
        this.dataObjectDetail = dataObjectDetail;
    }

    public String getControlDataSource() {
        return controlDataSource;
    }

    public void setControlDataSource(String controlDataSource) {
        this.controlDataSource = controlDataSource;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<FormDataBindingDetailDTO> getFormDataBindingDetailDTOS() {
        return formDataBindingDetailDTOS;
    }

    public void setFormDataBindingDetailDTOS(List<FormDataBindingDetailDTO> formDataBindingDetailDTOS) {
        this.formDataBindingDetailDTOS = formDataBindingDetailDTOS;
    }
}
