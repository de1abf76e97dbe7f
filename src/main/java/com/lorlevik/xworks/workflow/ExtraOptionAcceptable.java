package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;

/**
 * <p/>
 * An interface which supports you to set additional options for some [PTC]Workflow related objects(activity, action
 * handler etc.). This is useful if you want to reuse the specific classes and adapt it to your own use cases.
 * 
 */
public interface ExtraOptionAcceptable {

    /**
     * Set extra options for an object.
     * 
     * @param extraOptions
     */
    public void setExtraOptions(ExtraOption[] extraOptions);
}
