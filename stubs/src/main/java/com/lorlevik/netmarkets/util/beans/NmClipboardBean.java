// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmClipboardBean: the user's clipboard, the items last copied or cut.
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NmClipboardBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<NmClipboardItem> clipboardItems = new ArrayList<NmClipboardItem>();

	public List<NmClipboardItem> getClipboardItems() {
		return clipboardItems;
	}

	/** Replaces the clipboard content with the given objects. */
	public void copy(List<?> objects, boolean cut) {
		clipboardItems.clear();
		for (Object o : objects) {
			clipboardItems.add(new NmClipboardItem(o, cut));
		}
	}

	public void addItem(NmClipboardItem item) {
		clipboardItems.add(item);
	}

	public void clear() {
		clipboardItems.clear();
	}
}
