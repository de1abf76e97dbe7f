package com.lorlevik.xworks;

/**
 * Provide constants for Xworks common projects. 
 */

public interface XworksConstants {

	/** Delimiter for table id. */
	public static final String TABLE_ID_DELIMITER = "|";

	/** Prefix pattern for non selectable column. */
	public static final String NON_SELECTABLE_COLUMN = "non_selectable_column";

	/**
	 * These values are lookup keys. Changing a string breaks any code that matches on the old
	 * value.
	 */
	public static final String RELATED_OBJECT_SEED_STATUS = "RelatedObjectSeedStatus";
	public static final String RELEATED_OBJECT_ANNOTATION = "ReleatedObjectAnnotation";
	public static final String RELEATED_OBJECT_GROUP_DEF_VIEW = "RELEATED_OBJECT_GROUP_DEF_VIEW";
}
