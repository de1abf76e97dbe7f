/*
 * Form processor for editing XmlObjects; it keeps all phase handling from XmlObjectFormProcessor
 * and only supplies the edit delegate.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlObjectEditFormProcessor extends XmlObjectFormProcessor {

    private static final Logger logger = Logger.getLogger(XmlObjectEditFormProcessor.class);

    @Override
    public List<XmlObjectFormProcessorDelegate> getXmlObjectFormProcessorDeletages() {
        // A new delegate is built on every call, so each call to setDelegates appends its own
        // instance.
        List<XmlObjectFormProcessorDelegate> editDelegates = new ArrayList<XmlObjectFormProcessorDelegate>();
        editDelegates.add(new XmlObjectEditFormProcessorDelegate());
        return editDelegates;
    }
}
