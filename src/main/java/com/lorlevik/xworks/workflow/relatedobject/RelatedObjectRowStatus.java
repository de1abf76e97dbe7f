/*
 * Carries one row's seed flag, selectable flag and tooltip for a related-object table, together
 * with the group member they describe. getGroupMembers fills these in, and the annotation is read
 * straight from the member.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import java.io.Serializable;

/**
 * Row status of a related object (seed, selectable, tooltip).
 * Stored in the NmCommandBean map under the key tableId + "~" + "RelatedObjectSeedStatus".
 */
public class RelatedObjectRowStatus implements Serializable {
    private static final long serialVersionUID = -7376314188855904213L;

    /**
     * The constructor sets every field, so these defaults never survive. A null tooltip passed in
     * stays null.
     */
    private static final String EMPTY_STRING = ""; 
    
    private boolean selectable = false;
    private boolean seed = true;
    private String tooltip = EMPTY_STRING;
    private ObjectGroupMember objectGroupMember;
    
    public RelatedObjectRowStatus(boolean seed, boolean selectable, String tooltip, ObjectGroupMember objectGroupMember) {
        this.seed = seed;
        this.selectable = selectable;
        this.tooltip = tooltip;
        this.objectGroupMember = objectGroupMember;
    }
    
    public String getTooltip() {
        return tooltip;
    }
    
    public boolean isSeed() {
        return seed;
    }
    
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Seed and tooltip can be changed only from within this package; selectable can be changed
     * publicly.
     */
    void setSeed(boolean seed) {
        this.seed = seed;
    }

    void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
    
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
    
    /**
     * Delegates to the member, so this throws NullPointerException if the row was built with a
     * null member.
     */
    public String getAnnotation() {
        return objectGroupMember.getAnnotation();
    }

    public ObjectGroupMember getObjectGroupMember() {
        return objectGroupMember;
    }
}
