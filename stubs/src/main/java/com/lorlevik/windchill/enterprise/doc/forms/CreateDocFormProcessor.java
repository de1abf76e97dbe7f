// Stand-in for Windchill's com.lorlevik.windchill.enterprise.doc.forms.CreateDocFormProcessor: the create-document
// wizard's processor: makes (unless the bean already holds a document: the bean may hold the page's context object) and stores a WTDocument per object bean, then runs the delegates.
package com.lorlevik.windchill.enterprise.doc.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessor;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.util.WTException;

public class CreateDocFormProcessor extends DefaultObjectFormProcessor {

	private static final AtomicLong NUMBERS = new AtomicLong();

	@Override
	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		for (ObjectBean bean : objectBeans) {
			Object object = bean.getObject();
			if (!(object instanceof WTDocument)) {
				String number = bean.getTextParameter("number");
				if (number == null || number.trim().isEmpty()) {
					number = String.format("%010d", NUMBERS.incrementAndGet());
				}
				WTDocument document = WTDocument.newWTDocument(number.trim(), bean.getTextParameter("name"));
				document.setDescription(bean.getTextParameter("description"));
				object = document;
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
