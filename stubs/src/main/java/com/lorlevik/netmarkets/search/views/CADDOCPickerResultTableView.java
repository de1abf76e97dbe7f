// Stand-in for Windchill's com.lorlevik.netmarkets.search.views.CADDOCPickerResultTableView: picker result table of CAD documents.
package com.lorlevik.netmarkets.search.views;

import wt.epm.EPMDocument;

public class CADDOCPickerResultTableView extends PersistablePickerResultTableView {

	@SuppressWarnings("rawtypes")
	@Override
	public Class[] getClassTypes() {
		return new Class[] { EPMDocument.class };
	}
}
