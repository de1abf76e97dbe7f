/*
 * Collects container paths and role-to-principal sets in insertion order; both use linked sets, so
 * duplicates from the CSV collapse and iteration follows first appearance.
 */
package com.lorlevik.xworks.tools.container;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The containers to update and, for each role, the names of its principals (the same roles for every container).
 */
public class ContainerRoleMap implements Serializable {
    private static final long serialVersionUID = -3404335530911926135L;

    private Set<String> containerPaths = new LinkedHashSet<String>();
    private Map<String, Set<String>> rolePrincipals = new LinkedHashMap<String, Set<String>>();

    public void addContainerPath(String containerPath) {
        containerPaths.add(containerPath);
    }

    public void clearAllContainer() {
        containerPaths.clear();
    }

    public Set<String> getContainerPaths() {
        return containerPaths;
    }

    /**
     * Creates the set for a role on first use; for example, adding (Members, a), (Members, a) and
     * (Members, b) leaves Members mapped to {a, b}.
     */
    public void addPrincipal(String role, String principalName) {
        Set<String> principals = rolePrincipals.get(role);
        if (principals == null) {
            principals = new LinkedHashSet<String>();
            rolePrincipals.put(role, principals);
        }
        principals.add(principalName);
    }

    public Set<String> getRoles() {
        return rolePrincipals.keySet();
    }

    /**
     * Returns null for a role never added, and otherwise the live set, so changes made by the
     * caller show up in the map.
     */
    public Set<String> getPrincipals(String role) {
        return rolePrincipals.get(role);
    }

    @Override
    public String toString() {
        return containerPaths + " " + rolePrincipals;
    }
}
