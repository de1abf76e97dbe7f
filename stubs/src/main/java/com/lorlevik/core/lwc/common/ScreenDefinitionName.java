// Stand-in for Windchill's com.lorlevik.core.lwc.common.ScreenDefinitionName: the screens a type layout can serve.
package com.lorlevik.core.lwc.common;

public enum ScreenDefinitionName {
	CREATE, EDIT, VIEW, INFO_PAGE, MORE_ATTRIBUTES, SEARCH, TABLE
}
