/*
 * Declares the message keys for the guifactory components, with each @RBEntry giving the default
 * English text for its key. The locale subclasses repeat the same RBUUID and key names and supply
 * translated texts.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * This RBUUID is the bundle identity that the locale variants repeat, so the keys here must keep
 * matching theirs for lookups to resolve.
 */
@RBUUID("com.lorlevik.xworks.xmlobject.web.guifactory.guifactoryResource")
public class guifactoryResource extends WTListResourceBundle {

	@RBEntry("(No Content)")
    public static final String FILE_UPLOADER_NONE_CONTENT = "FILE_UPLOADER_NONE_CONTENT";
	
	@RBEntry("(Object Not Exist or Deleted)")
    public static final String WINDCHILL_OBJECT_NOT_EXIST = "WINDCHILL_OBJECT_NOT_EXIST";
	
	 @RBEntry("Clear...")
    public static final String CLEAR_ACTION_TOOLTIP = "CLEAR_ACTION_TOOLTIP";
	
	@RBEntry("Please choose a folder path...")
	public static final String PLEASE_SELECT_FOLDER_PATH = "PLEASE_SELECT_FOLDER_PATH";
	
	@RBEntry("Please select a folder to continue.")
	public static final String SELECT_A_FOLDER_TO_CONTINUE = "SELECT_A_FOLDER_TO_CONTINUE";
	
	@RBEntry("Select Context")
	public static final String SELECT_CONEXT = "SELECT_CONEXT";
	
	@RBEntry("Select Folder Location")
	public static final String SELECT_FOLDER = "SELECT_FOLDER";
	
	@RBEntry("Undefined")
	public static final String UNDEFINED="UNDEFINED";

}
