/*
 * Supplies the objects to add to a related-object group from a list of object beans stored in the
 * command bean's map, replacing the parent's table-row selection.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.util.WTException;

public class AddNewCreateObjectInWorkitemCommand extends AddRelatedObjectCommand {
	private static final long serialVersionUID = 4813589027825589762L;
	/**
	 * Key into the command bean's map; the value stored under it is cast to a list of object
	 * beans.
	 */
	public static final String OBJECT_BEAN_LSIT = "OBJECT_BEAN_LSIT";

	@Override
	public List<NmOid> getSelectedObjects(NmCommandBean clientData) throws WTException {
		List<NmOid> selectedOids =  new ArrayList<NmOid>();
		HashMap docmap = clientData.getMap();		
		List<ObjectBean> objectBeans =  (List<ObjectBean>)docmap.get(OBJECT_BEAN_LSIT);
		// A missing list yields an empty result, which makes the inherited preCheck reject the
		// request.
		if(objectBeans!=null){
			for(ObjectBean objectBean:objectBeans){
				Object obj =  objectBean.getObject();
				// Beans whose object is not persistable are skipped, since only persistables can
				// be wrapped in an object reference.
				if(obj instanceof Persistable){
					NmOid oid = new NmOid(); 
					oid.setWtRef(ObjectReference.newObjectReference((Persistable) obj));
					selectedOids.add(oid);
				}
			}
		}
		return selectedOids;
	}

}
