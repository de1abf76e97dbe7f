// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationKey: identifies what is validated (component/action id and object type).
package com.lorlevik.core.ui.validation;

import java.io.Serializable;

public class UIValidationKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private String componentID;
	private String objectType;

	public UIValidationKey() {
	}

	public UIValidationKey(String componentID, String objectType) {
		this.componentID = componentID;
		this.objectType = objectType;
	}

	public static UIValidationKey newInstance(String componentID) {
		return new UIValidationKey(componentID, null);
	}

	public static UIValidationKey newInstance(String componentID, String objectType) {
		return new UIValidationKey(componentID, objectType);
	}

	public String getComponentID() {
		return componentID;
	}

	public void setComponentID(String componentID) {
		this.componentID = componentID;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof UIValidationKey)) {
			return false;
		}
		UIValidationKey other = (UIValidationKey) obj;
		return eq(componentID, other.componentID) && eq(objectType, other.objectType);
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return (componentID == null ? 0 : componentID.hashCode()) * 31 + (objectType == null ? 0 : objectType.hashCode());
	}

	@Override
	public String toString() {
		return objectType == null ? componentID : objectType + "." + componentID;
	}
}
