// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.EnumerationEntryReadView: one entry of a global enumeration; its name is the stored value, "displayName" its label.
package com.lorlevik.core.lwc.common.view;

public class EnumerationEntryReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	public EnumerationEntryReadView(String name) {
		super(name);
	}

	/** False when the entry's "selectable" property is "false". */
	public boolean isSelectable() {
		PropertyValueReadView selectable = getPropertyValueByName("selectable");
		return selectable == null || !"false".equalsIgnoreCase(selectable.getValueAsString());
	}
}
