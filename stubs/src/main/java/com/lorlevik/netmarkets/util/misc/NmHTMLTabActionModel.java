// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmHTMLTabActionModel: an action model shown as one tab of a tab set.
package com.lorlevik.netmarkets.util.misc;

public class NmHTMLTabActionModel extends NmHTMLActionModel {

	private static final long serialVersionUID = 1L;

	private String oid;
	private boolean menu;
	private boolean editable;
	private boolean publicTab;
	private boolean inheritedTab;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public boolean isMenu() {
		return menu;
	}

	public void setMenu(boolean menu) {
		this.menu = menu;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isPublic() {
		return publicTab;
	}

	public void setPublic(boolean publicTab) {
		this.publicTab = publicTab;
	}

	public boolean isInheritedTab() {
		return inheritedTab;
	}

	public void setInheritedTab(boolean inheritedTab) {
		this.inheritedTab = inheritedTab;
	}
}
