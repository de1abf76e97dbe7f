// Stand-in for Windchill's com.lorlevik.windchill.enterprise.part.forms.CreatePartAndCADDocFormProcessor: the create-part
// wizard's processor: makes (unless the bean already holds a part: the bean may hold the page's context object) and stores a WTPart per object bean, and a CAD document when a
// CAD name is given, then runs the delegates.
package com.lorlevik.windchill.enterprise.part.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessor;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import wt.epm.EPMDocument;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.part.WTPart;
import wt.util.WTException;

public class CreatePartAndCADDocFormProcessor extends DefaultObjectFormProcessor {

	private static final AtomicLong NUMBERS = new AtomicLong();

	@Override
	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		for (ObjectBean bean : objectBeans) {
			Object object = bean.getObject();
			if (!(object instanceof WTPart)) {
				String number = bean.getTextParameter("number");
				if (number == null || number.trim().isEmpty()) {
					number = String.format("%010d", NUMBERS.incrementAndGet());
				}
				object = WTPart.newWTPart(number.trim(), bean.getTextParameter("name"));
				String cadName = bean.getTextParameter("cadName");
				if (cadName != null && !cadName.trim().isEmpty()) {
					PersistenceHelper.manager.save(EPMDocument.newEPMDocument(number.trim(), bean.getTextParameter("name"),
							cadName.trim()));
				}
			}
			if (object instanceof Persistable && !PersistenceHelper.isPersistent(object)) {
				object = PersistenceHelper.manager.save((Persistable) object);
			}
			bean.setObject(object);
		}
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		return mergeIntermediateResult(result, super.doOperation(clientData, objectBeans));
	}
}
