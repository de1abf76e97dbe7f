// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationResult: the status of one validated key for one object.
package com.lorlevik.core.ui.validation;

import java.io.Serializable;

import wt.fc.WTReference;

public class UIValidationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final UIValidationKey validationKey;
	private UIValidationStatus status;
	private final WTReference targetObject;

	public UIValidationResult(UIValidationKey validationKey, UIValidationStatus status, WTReference targetObject) {
		this.validationKey = validationKey;
		this.status = status;
		this.targetObject = targetObject;
	}

	public static UIValidationResult newInstance(UIValidationKey key, UIValidationStatus status, WTReference target) {
		return new UIValidationResult(key, status, target);
	}

	public UIValidationKey getValidationKey() {
		return validationKey;
	}

	public UIValidationStatus getStatus() {
		return status;
	}

	public void setStatus(UIValidationStatus status) {
		this.status = status;
	}

	public WTReference getTargetObject() {
		return targetObject;
	}

	@Override
	public String toString() {
		return validationKey + "=" + status;
	}
}
