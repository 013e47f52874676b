// Stand-in for the platform's privilege service: the rules kept under a name in the platform data
// file (list privileges: name, resource, roleId, operate).
package com.melnelor.dcc.setting.service;

import com.melnelor.dcc.PlatformData;
import com.melnelor.dcc.setting.helper.PrivilegeDescriptorContainer;

import org.springframework.stereotype.Service;

@Service("privilegeDescriptorService")
public class PrivilegeDescriptorService {
    public PrivilegeDescriptorContainer getPrivilegeDescriptorContainer(String name) {
        return new PrivilegeDescriptorContainer(PlatformData.find("privileges", "name", name, PrivilegeDescriptorContainer.Rule.class));
    }
}
