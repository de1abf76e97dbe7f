package com.lorlevik.xworks.workflow;

import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.workflow.work.WorkItem;

/**
 * <p/>
 * An interface which aims to filter out unwanted roles.
 * 
 */
public interface SetupParticipantsRoleFilter {

    /**
     * Filter out unwanted roles based on clientData and workitem.
     * 
     * @param clientData
     * @param workItem
     * 
     * @return filtered role
     */
    public List<NmSimpleOid> getFilteredRoles(NmCommandBean clientData, WorkItem workItem, List<NmSimpleOid> roles);
}
