/*
 * Static helpers for the web tier: a random handle for new client objects, a FormResult that adds
 * placeholder rows, the page object behind a command bean, and parsing of table ids. Table ids
 * come in two shapes, table__<builder>|<template>.<group>_TABLE and <builder>|<template>.<group>.
 * Each parser tries the table__ form first and the plain form second, and returns null if neither
 * fits.
 */
package com.lorlevik.xworks.xmlobject.web.util;

import com.lorlevik.core.components.forms.DynamicRefreshInfo;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.util.XmlObjectUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

public class WebUtils {

    /**
     * The prefix may hold word characters, dots and hyphens but no pipe, while template and group
     * are word-only. Example: table__my.builder|tmpl.grp_TABLE gives template tmpl and group grp.
     */
    private static final Pattern TABLE_GROUP_ID_PATTERN_1 = Pattern
            .compile("^table__[\\w\\.-]+\\|(\\w+)\\.(\\w+)_TABLE$");

    /**
     * This pattern also matches table__ ids but takes the _TABLE tail into the group:
     * table__x|tmpl.grp_TABLE gives grp_TABLE. That is why the _TABLE pattern is tried first.
     */
    private static final Pattern TABLE_GROUP_ID_PATTERN_2 = Pattern.compile("^[\\w\\.]+\\|(\\w+)\\.(\\w+)$");

    /**
     * Captures the builder up to the first pipe or the _TABLE tail. Example:
     * table__my.builder|tmpl.grp_TABLE and table__my.builder_TABLE both give my.builder.
     */
    private static final Pattern TABLE_BUILDER_PATTERN_1 = Pattern
            .compile("^table__([\\w\\.-]+)(?:\\|[\\w\\.]+){0,}_TABLE$");

    /**
     * Captures everything before the first pipe, or the whole id when it has none. Only empty ids
     * or ids containing other characters, such as spaces, fail to match.
     */
    private static final Pattern TABLE_BUILDER_PATTERN_2 = Pattern.compile("^([\\w\\.-]+)(?:\\|[\\w\\.]+){0,}$");

    /**
     * generate random handle for creating xml client objects.
     * 
     * @return the handle for create xml client object
     */
    public static final String generateHandleForCreate() {
        // A new Random is created per call, and the added constant may overflow and wrap, which
        // only shifts the pseudo-random value. Handles are random and are not checked for
        // uniqueness.
        Random rand = new Random();
        long random = 999999999 + rand.nextLong();
        return "CREATE_" + Math.abs(random);
    }

    /**
     * Create generic web-tier <code>FormResult</code> for dynamic add of rows.
     * 
     * @param xmlObjectClass
     *            xml object class
     * @param rows
     *            int
     * @return FormResult object
     * @throws WTException
     *             exception
     */
    public static FormResult createFormResultForDynamicAdd(Class<? extends XmlObject> xmlObjectClass, int rows)
            throws WTException {
        NmSimpleOid simpleOid = null;
        final FormResult formResult = new FormResult(FormProcessingStatus.SUCCESS);
        // Zero or negative rows give a SUCCESS result with no refresh info.
        for (int counter = 0; counter < rows; counter++) {
            simpleOid = new NmSimpleOid();
            // The internal name is the class name, a colon and the negated random long. The same
            // oid is passed as both oid arguments of the ADD refresh info.
            simpleOid.setInternalName(xmlObjectClass.getName() + ":"
                    + (0 - XmlObjectUtils.generateRandomLong()));
            formResult.addDynamicRefreshInfo(new DynamicRefreshInfo(simpleOid, simpleOid, DynamicRefreshInfo.Action.ADD));
        }
        return formResult;
    }

    /**
     * Get page objects from client data.
     * 
     * @param clientData
     *            NmCommandBean
     * @return Object
     * @throws WTException
     *             exception
     */
    public static Object getPageObject(NmCommandBean clientData) throws WTException {
    	
    	// A page object already stored in the bean's map under XMLOBJECT_PAGE_OBJECT takes
    	// precedence over resolving an oid; an object resolved below is not stored back.
    	Object object = clientData.getMap().get("XMLOBJECT_PAGE_OBJECT");
    	
    	if(object!=null) {
    		return object;
    	}
    	
        NmOid oid = clientData.getPageOid();
        // Without a page oid, the oid request parameter is parsed instead; a blank or missing
        // parameter yields null.
        if (oid == null) {
            String oidString = clientData.getTextParameter("oid");

            if (StringUtils.isBlank(oidString)) {
                return null;
            }

            oid = NmOid.newNmOid(oidString);

            return oid.getRefObject();
        } else {
            object = oid.getRefObject();

            return object;
        }
    }

    /**
     * A null tableId throws NullPointerException from the matcher.
     */
    public static String getTableBuilder(String tableId) {
        Matcher matcher = TABLE_BUILDER_PATTERN_1.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(1);
        }

        matcher = TABLE_BUILDER_PATTERN_2.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(1);
        }
        
        return null;
    }
    
    /**
     * Returns the group, the part after the dot, or null for ids that fit neither pattern.
     */
    public static String getGroupId(String tableId) {
        Matcher matcher = TABLE_GROUP_ID_PATTERN_1.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(2);
        }

        matcher = TABLE_GROUP_ID_PATTERN_2.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(2);
        }
        
        return null;
    }

    /**
     * Returns the template, the part between the pipe and the dot.
     */
    public static String getTemplateId(String tableId) {
        Matcher matcher = TABLE_GROUP_ID_PATTERN_1.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(1);
        }

        matcher = TABLE_GROUP_ID_PATTERN_2.matcher(tableId);
        if (matcher.find()) {
            return matcher.group(1);
        }
        
        return null;
    }

}
