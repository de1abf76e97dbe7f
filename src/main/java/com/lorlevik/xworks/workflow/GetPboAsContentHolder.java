/*
 * Uses the work item's primary business object as its content holder and fails instead of
 * returning null. A null context or null PBO reference throws NullPointerException, and an object
 * that is not a ContentHolder throws ConfigurationException.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.ConfigurationException;

import wt.content.ContentHolder;
import wt.fc.Persistable;
import wt.fc.PersistentReference;
import wt.workflow.work.WorkItem;

/**
 * <p/>
 * Get the PrimaryBusinessObject of WfProcess as the container of DataUtilities to save and load information of the
 * workitem.
 * 
 */
public class GetPboAsContentHolder implements ContentHolderResolver {

    public ContentHolder getContentHolder(WorkItemContext workitemContext) {
        if (workitemContext == null) {
            throw new NullPointerException("WorkItemContext cannot be null!");
        }

        WorkItem workitem = workitemContext.getWorkItem();

        PersistentReference objectRef = workitem.getPrimaryBusinessObject();

        if (objectRef == null) {
            throw new NullPointerException("PrimaryBusinessObject of WorkItem is null!");
        }

        Persistable obj = objectRef.getObject();

        if (obj instanceof ContentHolder) {
            return (ContentHolder) obj;
        }

        // The message includes the resolved object's string form, which is null when the reference
        // resolved to nothing, since instanceof is false for null.
        throw new ConfigurationException("Expected PrimaryBusinessObject of WorkItem is a ContentHolder, but " + obj);
    }

}
