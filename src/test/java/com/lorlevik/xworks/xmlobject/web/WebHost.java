package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.util.XWorksHelper;

import java.io.StringWriter;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Plays the host's JCA layer for the tests: a request with its form fields, component params, the builder
 * resolver (the context's {@link com.lorlevik.xworks.xmlobject.web.support.ExtendedComponentBuilderResolver}),
 * and drawing a GUI component to HTML.
 */
final class WebHost {

	private WebHost() {
	}

	/** A command bean of a request with these parameters (name, value, name, value ...), its HTTP session shared across calls made with the same request. */
	static NmCommandBean commandBean(MockHttpServletRequest request, String... nameValues) {
		for (int i = 0; i < nameValues.length; i += 2) {
			request.addParameter(nameValues[i], nameValues[i + 1]);
		}
		NmCommandBean bean = new NmCommandBean();
		bean.setRequest(request);
		return bean;
	}

	static NmCommandBean commandBean(String... nameValues) {
		return commandBean(new MockHttpServletRequest(), nameValues);
	}

	static JcaComponentParams params(NmCommandBean bean) {
		return new JcaComponentParams(new NmHelperBean(bean));
	}

	static ComponentBuilderResolver resolver() {
		return XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
	}

	static String draw(Object component) throws Exception {
		StringWriter out = new StringWriter();
		((GuiComponent) component).draw(out, new RenderingContext());
		return out.toString();
	}
}
