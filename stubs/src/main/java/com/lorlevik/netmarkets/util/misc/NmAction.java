// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmAction: one UI action (object type + action name) with label, icon, parameters and validation status.
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmActionBean;
import com.lorlevik.netmarkets.util.beans.NmContextBean;
import com.lorlevik.netmarkets.util.beans.NmLinkBean;
import com.lorlevik.netmarkets.util.beans.NmLocaleBean;
import com.lorlevik.netmarkets.util.beans.NmObjectBean;
import com.lorlevik.netmarkets.util.beans.NmSessionBean;
import com.lorlevik.netmarkets.util.beans.NmURLFactoryBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class NmAction implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String action;
	private String label;
	private String toolTip;
	private String icon;
	private String url;
	private UIValidationStatus validationStatus = UIValidationStatus.ENABLED;
	private NmOid contextObject;
	private HashMap<String, String> params = new HashMap<String, String>();

	public NmAction() {
	}

	public NmAction(String type, String action) {
		this.type = type;
		this.action = action;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public UIValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(UIValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public NmOid getContextObject() {
		return contextObject;
	}

	public void setContextObject(NmOid contextObject) {
		this.contextObject = contextObject;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setParams(HashMap params) {
		this.params = params == null ? new HashMap<String, String>() : params;
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	/** The JavaScript that runs this action: launchAction(type, action, oid, {params}). */
	public String getJavascriptActionUrl(NmActionBean actionBean, NmLinkBean linkBean, NmObjectBean objectBean,
			NmLocaleBean localeBean, NmURLFactoryBean urlFactoryBean, NmContextBean contextBean,
			NmSessionBean sessionBean, HttpServletRequest request) {
		StringBuilder sb = new StringBuilder("return launchAction('");
		sb.append(js(type)).append("','").append(js(action)).append("','");
		sb.append(contextObject == null ? "" : js(contextObject.toString())).append("',{");
		boolean first = true;
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!first) {
				sb.append(',');
			}
			first = false;
			sb.append('\'').append(js(e.getKey())).append("':'").append(js(e.getValue())).append('\'');
		}
		return sb.append("});").toString();
	}

	private static String js(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'");
	}

	/** A copy with its own parameter map. */
	public NmAction copy() {
		try {
			NmAction copy = (NmAction) super.clone();
			copy.params = new HashMap<String, String>(params);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public String toString() {
		return "NmAction[" + type + "." + action + ", status=" + validationStatus + "]";
	}
}
