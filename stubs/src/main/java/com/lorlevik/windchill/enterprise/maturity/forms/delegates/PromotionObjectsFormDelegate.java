// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.forms.delegates.PromotionObjectsFormDelegate: after
// a promotion notice is created, links it to the objects the wizard was started for (seeds) and to the objects of its
// promotion table (targets).
package com.lorlevik.windchill.enterprise.maturity.forms.delegates;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.commands.PromotionItemQueryCommands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.maturity.MaturityHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.maturity.PromotionSeed;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class PromotionObjectsFormDelegate extends DefaultObjectFormProcessorDelegate {

	/** The table of the wizard that lists the objects to promote. */
	public static final String PROMOTION_OBJECTS_TABLE_ID = "promotionRequest.promotionObjects";

	@Override
	public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		try {
			for (ObjectBean objectBean : objectBeans) {
				if (!(objectBean.getObject() instanceof PromotionNotice)) {
					continue;
				}
				PromotionNotice notice = (PromotionNotice) objectBean.getObject();
				WTSet seeds = createPromotionSeedLinks(notice, objectBean);
				WTSet targets = new WTHashSet();
				Iterator<?> seedLinks = seeds.persistableIterator();
				while (seedLinks.hasNext()) {
					targets.add(((PromotionSeed) seedLinks.next()).getPromotable());
				}
				for (NmOid oid : items(objectBean, true)) {
					if (oid.getRefObject() instanceof Promotable) {
						targets.add(oid.getRefObject());
					}
				}
				for (NmOid oid : items(objectBean, false)) {
					targets.remove(oid.getRefObject());
				}
				if (!targets.isEmpty()) {
					MaturityHelper.service.savePromotionTargets(notice, targets);
				}
				if (!seeds.isEmpty()) {
					MaturityHelper.service.savePromotionSeeds(seeds);
				}
			}
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		return result;
	}

	/**
	 * Unsaved PromotionSeed links from the notice to the objects the wizard was started for (read from the command bean
	 * that is the object bean's form data).
	 */
	protected WTSet createPromotionSeedLinks(PromotionNotice notice, ObjectBean objectBean) throws WTException {
		WTSet links = new WTHashSet();
		FormDataHolder formData = objectBean.getFormData();
		if (formData instanceof NmCommandBean) {
			for (Object item : PromotionItemQueryCommands.getPromotionItems((NmCommandBean) formData)) {
				links.add(PromotionSeed.newPromotionSeed(notice, (Promotable) item));
			}
		}
		return links;
	}

	private static List<NmOid> items(ObjectBean objectBean, boolean added) {
		List<NmOid> result = new ArrayList<NmOid>();
		List<NmOid> initial = added ? objectBean.getInitialItemsByName(PROMOTION_OBJECTS_TABLE_ID) : null;
		List<NmOid> changed = added ? objectBean.getAddedItemsByName(PROMOTION_OBJECTS_TABLE_ID)
				: objectBean.getRemovedItemsByName(PROMOTION_OBJECTS_TABLE_ID);
		if (initial != null) {
			result.addAll(initial);
		}
		if (changed != null) {
			result.addAll(changed);
		}
		return result;
	}
}
