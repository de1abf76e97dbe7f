/*
 * English (US) variant of the bundle with the same RBUUID, keys and texts as the default class.
 * Any key it defines is used for en_US in place of the default entry.
 */
package com.lorlevik.xworks.xmlobject.web;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.web.webResource")
public class webResource_en_US extends WTListResourceBundle {

    @RBEntry("Delete")
    public static final String XMLOBJECT_DELETE_DESCRIPTION = "xmlobject.delete.description";

    @RBEntry("Delete")
    public static final String XMLOBJECT_DELETE_TITLE = "xmlobject.delete.title";

    @RBEntry("Delete")
    public static final String XMLOBJECT_DELETE_TOOLTIP = "xmlobject.delete.tooltip";

    /**
     * The icon file name is locale-independent and matches the default bundle.
     */
    @RBEntry("delete.gif")
    public static final String XMLOBJECT_DELETE_ICON = "xmlobject.delete.icon";

    /**
     * The folder picker uses one text for its description, title and tooltip.
     */
    @RBEntry("Select Folder")
    public static final String FOLDER_PICKER_DESCRIPTION = "xmlobject.folderPicker.description";

    @RBEntry("Select Folder")
    public static final String FOLDER_PICKER_TITLE = "xmlobject.folderPicker.title";

    @RBEntry("Select Folder")
    public static final String FOLDER_PICKER_TOOLTIP = "xmlobject.folderPicker.tooltip";

}
