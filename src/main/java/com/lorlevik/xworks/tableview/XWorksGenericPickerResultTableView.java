/*
 * Limits the persistable picker's results to three classes: WTDocument, WTPart and EPMDocument.
 * getClassTypes builds a new array on each call.
 */
package com.lorlevik.xworks.tableview;

import com.lorlevik.netmarkets.search.views.PersistablePickerResultTableView;

import wt.doc.WTDocument;
import wt.epm.EPMDocument;
import wt.part.WTPart;

public class XWorksGenericPickerResultTableView extends PersistablePickerResultTableView {
	
	public Class[] getClassTypes() {
		return new Class[] { WTDocument.class, WTPart.class, EPMDocument.class };
	}
}
