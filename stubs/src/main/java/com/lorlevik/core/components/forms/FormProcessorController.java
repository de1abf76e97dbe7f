// Stand-in for Windchill's com.lorlevik.core.components.forms.FormProcessorController: runs the form processor named by a submitted form.
package com.lorlevik.core.components.forms;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.util.WTException;

public interface FormProcessorController {

	FormResult execute(NmCommandBean clientData) throws WTException;
}
