/*
 * Marker type for the inputs a collector reads; it declares no members.
 */
package com.lorlevik.xworks.workflow.collector;

public interface CollectionContext {

}
