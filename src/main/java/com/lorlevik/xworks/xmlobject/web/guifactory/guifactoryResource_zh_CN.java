/*
 * Supplies Chinese texts for the guifactory message keys under the shared RBUUID, one entry per
 * base-bundle constant. The class is selected for the zh_CN locale by its name suffix.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.web.guifactory.guifactoryResource")
public class guifactoryResource_zh_CN extends WTListResourceBundle {

	/**
	 * The constant values must stay equal to the base bundle's keys, because messages are looked
	 * up by these strings and the annotation only supplies the translated text.
	 */
	@RBEntry("(未上载内容)")
    public static final String FILE_UPLOADER_NONE_CONTENT = "FILE_UPLOADER_NONE_CONTENT";
	
	@RBEntry("(对象不存在或已删除)")
    public static final String WINDCHILL_OBJECT_NOT_EXIST = "WINDCHILL_OBJECT_NOT_EXIST";
	
	@RBEntry("清除...")
    public static final String CLEAR_ACTION_TOOLTIP = "CLEAR_ACTION_TOOLTIP";
	
	@RBEntry("请选择文件夹位置...")
	public static final String PLEASE_SELECT_FOLDER_PATH = "PLEASE_SELECT_FOLDER_PATH";
	
	@RBEntry("请先选择一个文件夹.")
	public static final String SELECT_A_FOLDER_TO_CONTINUE = "SELECT_A_FOLDER_TO_CONTINUE";
	
	@RBEntry("选择上下文")
	public static final String SELECT_CONEXT = "SELECT_CONEXT";
	
	@RBEntry("选择文件夹位置")
	public static final String SELECT_FOLDER = "SELECT_FOLDER";
	
	@RBEntry("未定义")
	public static final String UNDEFINED="UNDEFINED";

}
