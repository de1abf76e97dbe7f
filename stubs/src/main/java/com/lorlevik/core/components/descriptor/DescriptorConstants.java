// Stand-in for Windchill's com.lorlevik.core.components.descriptor.DescriptorConstants: names of descriptor properties.
package com.lorlevik.core.components.descriptor;

public interface DescriptorConstants {

	String ACTION_MODEL = "actionModel";

	interface ColumnProperty {
		String AUTO_SIZE = "autoSize";
		String USE_EXACT = "useExact";
		String WIDTH = "width";
		String DISPLAY_HEADER_LABEL = "displayHeaderLabel";
		String RESIZABLE = "resizable";
		String DATA_UTILITY_ID = "dataUtilityId";
		String NEED = "need";
		String TARGET_OBJECT = "targetObject";
		String HIDDEN = "hidden";
		String DATA_STORE_ONLY = "dataStoreOnly";
		String SORTABLE = "sortable";
		String COLUMN_KIND = "columnKind";
	}
}
