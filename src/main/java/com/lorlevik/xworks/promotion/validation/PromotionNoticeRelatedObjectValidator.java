/*
 * Declares a validator for a PromotionNotice paired with one Promotable object, reusing
 * ObjectValidator with a nested holder as its target type. The holder carries the same notice
 * type, notice, command bean and object bean as PromotionNoticeCreationContext, plus the
 * promotable object. A caller builds one holder for each object it wants checked against the
 * notice.
 */
package com.lorlevik.xworks.promotion.validation;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.validation.ObjectValidator;

import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;

/**
 * Validator for a PromotionNotice together with a promotable object associated with it.
 */
public interface PromotionNoticeRelatedObjectValidator extends ObjectValidator<PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject>{
	/**
	 * Member classes of an interface are implicitly public and static, so any package can create
	 * this holder; all five fields start null and are stored and returned unchecked.
	 */
	static class PromotionNoticeRelatedObject {
		private String promotionNoticeType;
		private PromotionNotice promotionNotice;
		private Promotable object;
		private NmCommandBean clientData;
		private ObjectBean objectBean;
		
		public NmCommandBean getClientData() {
			return clientData;
		}
		public void setClientData(NmCommandBean clientData) {
			this.clientData = clientData;
		}
		public ObjectBean getObjectBean() {
			return objectBean;
		}
		public void setObjectBean(ObjectBean objectBean) {
			this.objectBean = objectBean;
		}
		public String getPromotionNoticeType() {
			return promotionNoticeType;
		}
		public void setPromotionNoticeType(String promotionNoticeType) {
			this.promotionNoticeType = promotionNoticeType;
		}
		public Promotable getObject() {
			return object;
		}
		public void setObject(Promotable object) {
			this.object = object;
		}
		public PromotionNotice getPromotionNotice() {
			return promotionNotice;
		}
		public void setPromotionNotice(PromotionNotice promotionNotice) {
			this.promotionNotice = promotionNotice;
		}
		
		
	}

}
