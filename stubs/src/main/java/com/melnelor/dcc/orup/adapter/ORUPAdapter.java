// Stand-in for the platform's organisation adapter: a user's roles from the platform data file
// (list userRoles: userId, id of the role).
package com.melnelor.dcc.orup.adapter;

import com.melnelor.dcc.PlatformData;
import com.melnelor.dcc.security.api.authorization.RoleDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("orupAdapter")
public class ORUPAdapter {
    public List<RoleDTO> listBusinessRoleByUser(Integer userId) {
        return PlatformData.find("userRoles", "userId", userId, RoleDTO.class);
    }
}
