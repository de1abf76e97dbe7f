package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.io.Serializable;

import wt.util.WTException;

/**
 * Implementations must be serializable, since this interface extends Serializable, so every
 * non-transient field they hold must be serializable too.
 */
public interface WindchillActionCommand extends Serializable {
    /**
     * Processes the action using the form data held in the given client data. Status and messages are reported via
     * the returned <code>FormResult</code>.
     *
     * @param clientData  contains the form data sent from the user interface when the form was submitted.
     * @return result of the form processing.
     * @throws WTException if there was an error executing the form.
     */
    FormResult executeCommand(NmCommandBean clientData) throws WTException;
}
