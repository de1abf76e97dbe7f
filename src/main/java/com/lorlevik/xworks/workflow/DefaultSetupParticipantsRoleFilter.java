package com.lorlevik.xworks.workflow;

import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import wt.workflow.work.WorkItem;

/**
 * <p/>
 * This class aims to filter out roles that do not want to display in SetupParticipants(Add Role) page.
 *
 */
public class DefaultSetupParticipantsRoleFilter implements SetupParticipantsRoleFilter {

    /**
     * Removes excluded roles from the given list in place, so the list must be modifiable and the
     * caller sees the change.
     */
    public List<NmSimpleOid> getFilteredRoles(NmCommandBean clientData,
                                              WorkItem workItem,
                                              List<NmSimpleOid> roles) {
        Collection<String> excluedRoles = getExcludedRoles(clientData, workItem);
        // With nothing to exclude the list is returned untouched, even if it is null.
        if (excluedRoles.isEmpty()) {
            return roles;
        }

        if (roles == null) {
            return null;
        }

        for (ListIterator<NmSimpleOid> it = roles.listIterator(); it.hasNext();) {
            NmSimpleOid oid = it.next();
            // Roles are matched by internal name.
            if (excluedRoles.contains(oid.getInternalName())) {
                it.remove();
            }
        }
        return roles;
    }

    /**
     * Default implementation will always return empty set. Please extend this class and override this method as per the
     * client needs.
     * 
     * @param clientData
     * @param workItem
     * @return
     */
    public Collection<String> getExcludedRoles(NmCommandBean clientData, WorkItem workItem) {
        // Override to exclude roles; the returned collection must not be null.
        return Collections.emptySet();
    }
}
