package com.lorlevik.xworks.workflow;

import wt.content.ContentHolder;

/**
 * <p/>
 * A interface to allow customization for resolving ContentHolder based on WorkItemContext.
 *
 */
public interface ContentHolderResolver {

    /**
     * Picks which ContentHolder stores the data of this work item.
     */
    public ContentHolder getContentHolder(WorkItemContext workitemContext);
}
