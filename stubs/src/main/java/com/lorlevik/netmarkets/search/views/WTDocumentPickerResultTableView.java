// Stand-in for Windchill's com.lorlevik.netmarkets.search.views.WTDocumentPickerResultTableView: picker result table of documents.
package com.lorlevik.netmarkets.search.views;

import wt.doc.WTDocument;

public class WTDocumentPickerResultTableView extends PersistablePickerResultTableView {

	@SuppressWarnings("rawtypes")
	@Override
	public Class[] getClassTypes() {
		return new Class[] { WTDocument.class };
	}
}
