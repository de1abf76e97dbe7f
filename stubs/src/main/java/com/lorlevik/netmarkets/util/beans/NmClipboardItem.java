// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmClipboardItem: one object put on the clipboard (copied or cut).
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;

public class NmClipboardItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object object;
	private boolean cut;

	public NmClipboardItem() {
	}

	public NmClipboardItem(Object object) {
		this.object = object;
	}

	public NmClipboardItem(Object object, boolean cut) {
		this.object = object;
		this.cut = cut;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public boolean isCut() {
		return cut;
	}

	public void setCut(boolean cut) {
		this.cut = cut;
	}
}
