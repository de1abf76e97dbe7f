package com.lorlevik.xworks.workflow;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.util.WTException;

/**
 * <p/>
 * A interface which aims to support getting ObjectSearchingConfigView by type.
 *
 */
public interface ObjectSearchingConfigViewResolver {

    public ObjectSearchingConfigView getObjectSearchingConfigView(String type) throws WTException;

    /**
     * Resolves the view from request data instead of from an explicit type.
     */
    public ObjectSearchingConfigView getObjectSearchingConfigView(NmCommandBean clientData) throws WTException;

    // get the suffix of the object searching result table id
    public String getSearchingResultTableIdSuffix(NmCommandBean clientData);
}
