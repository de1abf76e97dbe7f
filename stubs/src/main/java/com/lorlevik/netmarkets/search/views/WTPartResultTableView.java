// Stand-in for Windchill's com.lorlevik.netmarkets.search.views.WTPartResultTableView: picker result table of parts.
package com.lorlevik.netmarkets.search.views;

import wt.part.WTPart;

public class WTPartResultTableView extends PersistablePickerResultTableView {

	@SuppressWarnings("rawtypes")
	@Override
	public Class[] getClassTypes() {
		return new Class[] { WTPart.class };
	}
}
