// Stand-in for Windchill's com.lorlevik.core.components.beans.FormDataHolder: read access to a submitted form's fields, by bare field name.
package com.lorlevik.core.components.beans;

import com.lorlevik.netmarkets.model.NmOid;

import java.util.HashMap;
import java.util.List;

import wt.util.WTException;

public interface FormDataHolder {

	/** Text fields (and plain request parameters): name to value. */
	HashMap<String, String> getText();

	HashMap<String, String> getTextArea();

	HashMap<String, String> getRadio();

	/** Combo boxes: name to the selected values. */
	HashMap<String, List<String>> getComboBox();

	/** Checked check boxes: name to values. */
	HashMap<String, List<String>> getChecked();

	/** Check boxes shown on the form but not checked: name to their values. */
	HashMap<String, List<String>> getUnChecked() throws WTException;

	/** The value of a field or parameter (first value), or null. */
	String getTextParameter(String name);

	/** Rows the table of that name had when the form opened. */
	List<NmOid> getInitialItemsByName(String name);

	/** Rows added to the table of that name. */
	List<NmOid> getAddedItemsByName(String name);

	/** Rows removed from the table of that name. */
	List<NmOid> getRemovedItemsByName(String name);
}
