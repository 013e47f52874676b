// Stand-in for the platform's PrivilegeDescriptorContainer: among the rules for the given resources
// and roles, the one for the most specific resource (the last in the list) gives the operate.
package com.melnelor.dcc.setting.helper;

import java.util.List;

public class PrivilegeDescriptorContainer {
    private final List<Rule> rules;

    public PrivilegeDescriptorContainer(List<Rule> rules) {
        this.rules = rules;
    }

    public String getOperate(List<String> resources, List<Integer> roleIds, List<String> resourceStates) {
        String operate = null;
        int specific = -1;
        for (Rule rule : rules) {
            int index = resources.indexOf(rule.resource);
            if (index > specific && roleIds.contains(rule.roleId)) {
                specific = index;
                operate = rule.operate;
            }
        }
        return operate;
    }

    public static class Rule {
        public String resource;
        public Integer roleId;
        public String operate;
    }
}
