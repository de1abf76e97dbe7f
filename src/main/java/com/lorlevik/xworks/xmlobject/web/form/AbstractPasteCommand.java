/*
 * Abstract base for paste commands that leaves subclasses to report which object identifiers the
 * clipboard holds.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.util.WTException;

public abstract class AbstractPasteCommand implements WindchillActionCommand {

    private static final long serialVersionUID = 6759602336269414954L;

    @Override
    public FormResult executeCommand(NmCommandBean clientData) throws WTException {
        
        return null;
    }

    /**
     * Subclasses read the clipboard from the given request data and return the identifiers of the
     * objects to paste.
     */
    public abstract List<NmOid> getObjectOidFromClipboard(final NmCommandBean clientData);
}
