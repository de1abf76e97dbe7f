/*
 * Holds the class-name strings that getAttDefClass reports for four kinds of attribute definition.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

/**
 * The Windchill attribute definition constants.
 */
public interface WindchillAttributeConstants {
	
	public static final String IBA_DEF_CLASS = "com.lorlevik.core.lwc.server.LWCIBAAttDefinition";
	public static final String MBA_DEF_CLASS = "com.lorlevik.core.lwc.server.LWCHardAttDefinition";
	public static final String FLEX_DEF_CLASS = "com.lorlevik.core.lwc.server.LWCFlexAttDefinition";
	public static final String SCA_DEF_CLASS = "com.lorlevik.core.lwc.server.LWCNonPersistedAttDefinition";
	
}
