// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ModelContext: what a data utility knows about the cell it computes (descriptors, form data, locale).
package com.lorlevik.core.components.descriptor;

import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ModelContext implements ComponentContext {

	private ComponentDescriptor descriptor;
	private ComponentDescriptor parentDescriptor;
	private NmCommandBean nmCommandBean;
	private Locale locale;
	private Object datum;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public ModelContext() {
	}

	public ModelContext(ComponentDescriptor descriptor, ComponentDescriptor parentDescriptor,
			NmCommandBean nmCommandBean, Locale locale) {
		this.descriptor = descriptor;
		this.parentDescriptor = parentDescriptor;
		this.nmCommandBean = nmCommandBean;
		this.locale = locale;
	}

	public ComponentDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(ComponentDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ComponentDescriptor getParentDescriptor() {
		if (parentDescriptor == null && descriptor != null) {
			return descriptor.getParent();
		}
		return parentDescriptor;
	}

	public void setParentDescriptor(ComponentDescriptor parentDescriptor) {
		this.parentDescriptor = parentDescriptor;
	}

	public NmCommandBean getNmCommandBean() {
		return nmCommandBean;
	}

	public void setNmCommandBean(NmCommandBean nmCommandBean) {
		this.nmCommandBean = nmCommandBean;
	}

	public Locale getLocale() {
		if (locale != null) {
			return locale;
		}
		if (nmCommandBean != null && nmCommandBean.getLocale() != null) {
			return nmCommandBean.getLocale();
		}
		return Locale.getDefault();
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Object getDatum() {
		return datum;
	}

	public void setDatum(Object datum) {
		this.datum = datum;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/** The mode of the descriptor, else of its parents, else VIEW. */
	public ComponentMode getComponentMode(ComponentDescriptor cd) {
		for (ComponentDescriptor d = cd; d != null; d = d.getParent()) {
			if (d.getMode() != null) {
				return d.getMode();
			}
		}
		if (parentDescriptor != null && parentDescriptor.getMode() != null) {
			return parentDescriptor.getMode();
		}
		return ComponentMode.VIEW;
	}

	public ComponentMode getComponentMode() {
		return getComponentMode(descriptor);
	}
}
