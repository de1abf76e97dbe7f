// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaComponentParams: component request of the JCA layer (helper beans, parameters, attributes, context object, descriptor).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.util.UriFormat;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Parameters are those set on this object, else the command bean's parameters. The context object is the one set,
 * else the object of the command bean's primary (else page) oid.
 */
public class JcaComponentParams implements ComponentParams {

	private final NmHelperBean helperBean;
	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	private Object contextObject;
	private boolean contextObjectSet;
	private ComponentDescriptor descriptor;

	public JcaComponentParams(NmHelperBean helperBean) {
		this.helperBean = helperBean == null ? new NmHelperBean() : helperBean;
	}

	public JcaComponentParams(NmHelperBean helperBean, Object contextObject) {
		this(helperBean);
		setContextObject(contextObject);
	}

	public NmHelperBean getHelperBean() {
		return helperBean;
	}

	public Object getParameter(String name) {
		if (parameters.containsKey(name)) {
			return parameters.get(name);
		}
		NmCommandBean commandBean = commandBean();
		return commandBean == null ? null : commandBean.getTextParameter(name);
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	/** The parameters set here together with the command bean's (first values). */
	public Map<String, Object> getParameterMap() {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		NmCommandBean commandBean = commandBean();
		if (commandBean != null) {
			for (String name : commandBean.getParameterMap().keySet()) {
				all.put(name, commandBean.getTextParameter(name));
			}
		}
		all.putAll(parameters);
		return all;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getContextObject() {
		if (contextObjectSet) {
			return contextObject;
		}
		NmCommandBean commandBean = commandBean();
		if (commandBean == null) {
			return null;
		}
		NmOid oid = commandBean.getPrimaryOid() != null ? commandBean.getPrimaryOid() : commandBean.getPageOid();
		if (oid == null) {
			return null;
		}
		try {
			return oid.getRefObject();
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	public void setContextObject(Object contextObject) {
		this.contextObject = contextObject;
		this.contextObjectSet = true;
	}

	public UriFormat getFormat() {
		Object format = getParameter("format");
		return UriFormat.fromString(format == null ? null : format.toString());
	}

	public ComponentDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(ComponentDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/** A copy with the same helper bean and its own parameters and attributes. */
	public JcaComponentParams getCopy() {
		JcaComponentParams copy = new JcaComponentParams(helperBean);
		copy.parameters.putAll(parameters);
		copy.attributes.putAll(attributes);
		copy.contextObject = contextObject;
		copy.contextObjectSet = contextObjectSet;
		copy.descriptor = descriptor;
		return copy;
	}

	private NmCommandBean commandBean() {
		try {
			return helperBean.getNmCommandBean();
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}
}
