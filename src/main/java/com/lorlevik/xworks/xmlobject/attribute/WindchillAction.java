package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * A Windchill UI action (object type + action name, optional context object oid) shown as a button, with extra
 * URL parameters and JavaScript run before and after the action.
 */
public class WindchillAction implements Serializable {

	private static final long serialVersionUID = 8812004374316208651L;

	private String objectType;

	private String actionName;

	private String oid;

	private Map<String, String> parametersMap = new LinkedHashMap<String, String>();

	private String beforeClick;

	private String afterClick;

	public WindchillAction() {
	}

	public WindchillAction(String objectType, String actionName, String oid) {
		this.objectType = objectType;
		this.actionName = actionName;
		this.oid = oid;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * @return the live map of extra action parameters, never null
	 */
	public Map<String, String> getParametersMap() {
		if (parametersMap == null) {
			parametersMap = new LinkedHashMap<String, String>();
		}
		return parametersMap;
	}

	public void setParametersMap(Map<String, String> parametersMap) {
		this.parametersMap = parametersMap;
	}

	public void addParameter(String name, String value) {
		getParametersMap().put(name, value);
	}

	public String getBeforeClick() {
		return beforeClick;
	}

	public void setBeforeClick(String beforeClick) {
		this.beforeClick = beforeClick;
	}

	public String getAfterClick() {
		return afterClick;
	}

	public void setAfterClick(String afterClick) {
		this.afterClick = afterClick;
	}

	/**
	 * @return <code>objectType.actionName</code>, followed by <code>@oid</code> if there is a context object
	 */
	@Override
	public String toString() {
		String text = objectType + "." + actionName;
		return StringUtils.isBlank(oid) ? text : text + "@" + oid;
	}
}
