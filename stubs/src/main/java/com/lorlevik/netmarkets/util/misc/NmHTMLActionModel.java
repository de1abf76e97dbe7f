// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmHTMLActionModel: a named list of actions and sub-models (menus, toolbars, tab sets).
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.core.ui.validation.UIValidationStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class NmHTMLActionModel implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String label;
	private UIValidationStatus validationStatus = UIValidationStatus.ENABLED;
	@SuppressWarnings("rawtypes")
	private ArrayList actions = new ArrayList();
	private HashMap<String, String> requestParams = new HashMap<String, String>();

	public NmHTMLActionModel() {
	}

	public NmHTMLActionModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public UIValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(UIValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	/** The actions and sub-models, in order (elements are NmAction or NmHTMLActionModel). */
	@SuppressWarnings("rawtypes")
	public ArrayList getActions() {
		return actions;
	}

	@SuppressWarnings("rawtypes")
	public void setActions(ArrayList actions) {
		this.actions = actions == null ? new ArrayList() : actions;
	}

	@SuppressWarnings("unchecked")
	public void addAction(NmAction action) {
		actions.add(action);
	}

	@SuppressWarnings("unchecked")
	public void add(NmHTMLActionModel subModel) {
		actions.add(subModel);
	}

	public Map<String, String> getRequestParams() {
		return requestParams;
	}

	/** Keeps the request's parameters (first values) for the actions' URLs. */
	public void addRequestParams(HttpServletRequest request) {
		if (request == null) {
			return;
		}
		Enumeration<String> names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String n = names.nextElement();
			requestParams.put(n, request.getParameter(n));
		}
	}

	/** A deep copy: actions and sub-models are copied too. */
	@SuppressWarnings("unchecked")
	public NmHTMLActionModel copy() {
		NmHTMLActionModel copy = (NmHTMLActionModel) clone();
		copy.actions = new ArrayList<Object>();
		for (Object o : actions) {
			if (o instanceof NmAction) {
				copy.actions.add(((NmAction) o).copy());
			} else if (o instanceof NmHTMLActionModel) {
				copy.actions.add(((NmHTMLActionModel) o).copy());
			} else {
				copy.actions.add(o);
			}
		}
		return copy;
	}

	/** A shallow copy sharing the action list. */
	@Override
	public Object clone() {
		try {
			NmHTMLActionModel copy = (NmHTMLActionModel) super.clone();
			copy.requestParams = new HashMap<String, String>(requestParams);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + name + ", actions=" + actions + "]";
	}
}
