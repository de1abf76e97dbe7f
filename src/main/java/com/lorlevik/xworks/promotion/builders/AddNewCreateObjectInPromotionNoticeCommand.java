/*
 * Adds newly created objects to a promotion notice's related-object table. Instead of reading the
 * user's table selection, it reads the list of ObjectBeans that a create form processor has stored
 * in the command bean map under OBJECT_BEAN_LSIT. It then gives those objects to the
 * RelatedObjectAddCommand it extends as the selected objects.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.util.WTException;

public class AddNewCreateObjectInPromotionNoticeCommand extends RelatedObjectAddCommand{
	// key of the created object bean list in the command bean map
	public static final String OBJECT_BEAN_LSIT = "OBJECT_BEAN_LSIT";
	private static final long serialVersionUID = -2111627510455345820L;

	
	/**
	 * get added objects from bean map
	 * @param clientData the clientData.
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<NmOid> getSelectedObjects(NmCommandBean clientData) throws WTException {
		// Returns an empty list when the map has no entry under the key. Beans whose object is not
		// Persistable are skipped, and each kept object becomes an NmOid wrapping a new object
		// reference.
		List<NmOid> selectedOids = new ArrayList<NmOid>();
		HashMap map = clientData.getMap();
		List<ObjectBean> objectBeans = (List<ObjectBean>) map.get(OBJECT_BEAN_LSIT);
		if (objectBeans != null) {
			for (ObjectBean objectBean : objectBeans) {
				Object obj = objectBean.getObject();
				if (obj instanceof Persistable) {
					NmOid oid = new NmOid();
					oid.setWtRef(ObjectReference.newObjectReference((Persistable) obj));
					selectedOids.add(oid);
				}
			}
		}
		return selectedOids;
	}
}
