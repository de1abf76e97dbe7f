// Stand-in for Windchill's com.lorlevik.core.components.forms.FormResultAction: what the browser does after a form action.
package com.lorlevik.core.components.forms;

public enum FormResultAction {
	NONE, JAVASCRIPT, FORWARD, REFRESH_OPENER, REFRESH_CURRENT_PAGE, LOAD_OPENER_URL
}
