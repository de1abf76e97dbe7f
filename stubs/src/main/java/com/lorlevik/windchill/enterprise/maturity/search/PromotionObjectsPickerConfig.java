// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.search.PromotionObjectsPickerConfig: settings of the
// picker that adds objects to a promotion request (auto-suggest mode, picker id, callback, searched types).
package com.lorlevik.windchill.enterprise.maturity.search;

import java.io.Serializable;

import wt.util.WTException;

public class PromotionObjectsPickerConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String isAutoSuggest = "false";
	private String objectType = "wt.maturity.Promotable";

	public String getIsAutoSuggest() {
		return isAutoSuggest;
	}

	public void setIsAutoSuggest(String isAutoSuggest) {
		this.isAutoSuggest = isAutoSuggest;
	}

	public String getPickerId() {
		return "promotionObjectsPicker";
	}

	/** The JavaScript function called with the picked objects. */
	public String getPickerCallback() throws WTException {
		return "addPromotionObjects";
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
}
