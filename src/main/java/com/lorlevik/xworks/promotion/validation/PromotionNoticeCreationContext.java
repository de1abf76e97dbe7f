/*
 * Carries the state shared by PromotionNotice creation and validation: a notice type string, the
 * notice itself, the client's command bean and an object bean. All four fields start null and are
 * set and read through plain accessors with no checks. Callers must fill the fields a validator
 * needs before handing it the context, and the same instance can be changed between steps.
 */
package com.lorlevik.xworks.promotion.validation;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.maturity.PromotionNotice;

/**
 * Container for the PromotionNotice creation and validation flow.
 */
public class PromotionNoticeCreationContext {

	private String promotionNoticeType;
	private PromotionNotice promotionNotice;
	private NmCommandBean clientData;
	private ObjectBean objectBean;
	
	public String getPromotionNoticeType() {
		return promotionNoticeType;
	}
	public void setPromotionNoticeType(String promotionNoticeType) {
		this.promotionNoticeType = promotionNoticeType;
	}
	public PromotionNotice getPromotionNotice() {
		return promotionNotice;
	}
	public void setPromotionNotice(PromotionNotice promotionNotice) {
		this.promotionNotice = promotionNotice;
	}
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

}
