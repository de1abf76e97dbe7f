package com.lorlevik.xworks.workflow.annotation;

/**
 * @see AllowedOperation
 */
public enum UserOperation {
    /**
     * Operations that AllowedOperation can grant a role on a group.
     */
    VIEW, ADD, REMOVE, PASTE, COLLECT, REFRESH, ANNOTATE, NEW_DOCUMENT, NEW_PART;
}
