// Stand-in for the platform's form service: forms, their bindings and binding details from the
// platform data file (lists forms, formDataBindings, formDataBindingDetails).
package com.melnelor.dcc.form.pubService;

import com.melnelor.dcc.PlatformData;
import com.melnelor.dcc.form.dto.FormDTO;
import com.melnelor.dcc.form.dto.FormDataBindingDTO;
import com.melnelor.dcc.form.dto.FormDataBindingDetailDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("formPubService")
public class FormPubService {
    public FormDTO getFormDTO(Integer formId) {
        return PlatformData.get("forms", formId, FormDTO.class);
    }

    /** A revision belongs to one form, so its id alone finds the bindings. */
    public List<FormDataBindingDTO> listFormDataBinding(Integer formId, Integer revisionId) {
        return PlatformData.find("formDataBindings", "revisionId", revisionId, FormDataBindingDTO.class);
    }

    public List<FormDataBindingDetailDTO> listFormDataBindingDetail(Integer bindingId) {
        return PlatformData.find("formDataBindingDetails", "bindingId", bindingId, FormDataBindingDetailDTO.class);
    }
}
