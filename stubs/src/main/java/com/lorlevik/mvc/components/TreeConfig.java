// Stand-in for Windchill's com.lorlevik.mvc.components.TreeConfig: configuration of a tree table.
package com.lorlevik.mvc.components;

public interface TreeConfig extends TableConfig {

	String getExpansionLevel();

	void setExpansionLevel(String expansionLevel);

	String getNodeColumn();

	void setNodeColumn(String nodeColumn);

	boolean isShowTreeLines();

	void setShowTreeLines(boolean showTreeLines);
}
