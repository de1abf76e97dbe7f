// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.commands.PromotionItemQueryCommands: the objects a
// promotion request wizard was started for (the selected objects, else the context object when it is Promotable).
package com.lorlevik.windchill.enterprise.maturity.commands;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.List;

import wt.maturity.Promotable;
import wt.util.WTException;

public class PromotionItemQueryCommands {

	/** A new, modifiable list of the objects to promote. */
	public static List<Object> getPromotionItems(NmCommandBean commandBean) throws WTException {
		List<Object> items = new ArrayList<Object>();
		if (commandBean == null) {
			return items;
		}
		List<NmOid> selected = commandBean.getSelectedOidForPopup();
		if (selected == null || selected.isEmpty()) {
			selected = commandBean.getNmOidSelected();
		}
		if (selected != null) {
			for (NmOid oid : selected) {
				Object object = oid == null ? null : oid.getRefObject();
				if (object instanceof Promotable && !items.contains(object)) {
					items.add(object);
				}
			}
		}
		if (items.isEmpty()) {
			NmOid context = commandBean.getPrimaryOid();
			Object object = context == null ? null : context.getRefObject();
			if (object instanceof Promotable) {
				items.add(object);
			}
		}
		return items;
	}
}
