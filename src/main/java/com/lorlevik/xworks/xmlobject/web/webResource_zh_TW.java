/*
 * Chinese (zh_TW) variant of the same bundle. It has the same keys as the default class, with
 * Chinese text for the delete and folder-picker entries.
 */
package com.lorlevik.xworks.xmlobject.web;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.web.webResource")
public class webResource_zh_TW extends WTListResourceBundle {

    @RBEntry("删除")
    public static final String XMLOBJECT_DELETE_DESCRIPTION = "xmlobject.delete.description";

    @RBEntry("删除")
    public static final String XMLOBJECT_DELETE_TITLE = "xmlobject.delete.title";

    @RBEntry("删除")
    public static final String XMLOBJECT_DELETE_TOOLTIP = "xmlobject.delete.tooltip";

    /**
     * The icon file name is identical to the one in every other locale variant.
     */
    @RBEntry("delete.gif")
    public static final String XMLOBJECT_DELETE_ICON = "xmlobject.delete.icon";

    /**
     * One text serves as the folder picker's description, title and tooltip.
     */
    @RBEntry("选择文件夹")
    public static final String FOLDER_PICKER_DESCRIPTION = "xmlobject.folderPicker.description";

    @RBEntry("选择文件夹")
    public static final String FOLDER_PICKER_TITLE = "xmlobject.folderPicker.title";

    @RBEntry("选择文件夹")
    public static final String FOLDER_PICKER_TOOLTIP = "xmlobject.folderPicker.tooltip";

}
