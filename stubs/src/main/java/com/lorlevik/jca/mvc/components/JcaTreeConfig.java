// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaTreeConfig: JCA tree table config (node column, expansion, tree lines).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.TreeConfig;

public class JcaTreeConfig extends JcaTableConfig implements TreeConfig {

	private String expansionLevel;
	private String nodeColumn;
	private boolean showTreeLines;

	public String getExpansionLevel() {
		return expansionLevel;
	}

	public void setExpansionLevel(String expansionLevel) {
		this.expansionLevel = expansionLevel;
	}

	public String getNodeColumn() {
		return nodeColumn;
	}

	public void setNodeColumn(String nodeColumn) {
		this.nodeColumn = nodeColumn;
	}

	public boolean isShowTreeLines() {
		return showTreeLines;
	}

	public void setShowTreeLines(boolean showTreeLines) {
		this.showTreeLines = showTreeLines;
	}
}
