// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.client.searchClientResource: texts of the search
// result table views.
package com.lorlevik.windchill.enterprise.search.client;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.windchill.enterprise.search.client.searchClientResource")
public final class searchClientResource extends WTListResourceBundle {

	@RBEntry("Parts")
	public static final String WTPART_TABLEVIEW_NAME = "WTPART_TABLEVIEW_NAME";

	@RBEntry("Part search results")
	public static final String WTPART_TABLEVIEW_DESC = "WTPART_TABLEVIEW_DESC";

	@RBEntry("Documents")
	public static final String WTDOCUMENT_TABLEVIEW_NAME = "WTDOCUMENT_TABLEVIEW_NAME";

	@RBEntry("Document search results")
	public static final String WTDOCUMENT_TABLEVIEW_DESC = "WTDOCUMENT_TABLEVIEW_DESC";

	@RBEntry("CAD Documents")
	public static final String CADDOC_TABLEVIEW_NAME = "CADDOC_TABLEVIEW_NAME";

	@RBEntry("CAD document search results")
	public static final String CADDOC_TABLEVIEW_DESC = "CADDOC_TABLEVIEW_DESC";
}
