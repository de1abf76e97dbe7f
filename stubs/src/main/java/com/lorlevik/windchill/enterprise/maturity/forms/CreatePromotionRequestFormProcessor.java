// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.forms.CreatePromotionRequestFormProcessor: the
// create-promotion-request wizard's processor: makes the new promotion notice of each object bean from the form (before
// the delegates' preProcess), stores it (before their doOperation), and runs the delegates the wizard names.
package com.lorlevik.windchill.enterprise.maturity.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessor;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.fc.PersistenceHelper;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerHelper;
import wt.maturity.PromotionNotice;
import wt.type.ClientTypedUtility;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

/**
 * The form gives the notice's "name", "number", "description" and its type ("createType", a soft type of
 * PromotionNotice in any form); its container is the one of the wizard's context object, else the site.
 */
public class CreatePromotionRequestFormProcessor extends DefaultObjectFormProcessor {

	@Override
	public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		try {
			for (ObjectBean bean : objectBeans) {
				if (!(bean.getObject() instanceof PromotionNotice)) {
					bean.setObject(newNotice(clientData, bean));
				}
			}
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		return super.preProcess(clientData, objectBeans);
	}

	@Override
	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		for (ObjectBean bean : objectBeans) {
			if (!PersistenceHelper.isPersistent(bean.getObject())) {
				bean.setObject(PersistenceHelper.manager.save((PromotionNotice) bean.getObject()));
			}
		}
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		return mergeIntermediateResult(result, super.doOperation(clientData, objectBeans));
	}

	private static PromotionNotice newNotice(NmCommandBean clientData, ObjectBean bean)
			throws WTException, WTPropertyVetoException {
		PromotionNotice notice = PromotionNotice.newPromotionNotice(bean.getTextParameter("name"));
		notice.setNumber(bean.getTextParameter("number"));
		notice.setDescription(bean.getTextParameter("description"));
		String createType = clientData.getTextParameter("createType");
		if (createType != null && createType.trim().length() > 0) {
			try {
				notice.setTypeDefinitionReference(ClientTypedUtility.getTypeDefinitionReference(createType.trim()));
			} catch (java.rmi.RemoteException e) {
				throw new WTException(e);
			}
		}
		NmOid context = clientData.getPrimaryOid();
		Object contextObject = context == null ? null : context.getRefObject();
		notice.setContainerReference(contextObject instanceof WTContained
				&& ((WTContained) contextObject).getContainerReference() != null
						? ((WTContained) contextObject).getContainerReference()
						: WTContainerHelper.service.getExchangeRef());
		return notice;
	}
}
