package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.util.XWorksHelper;

import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
		// Arguments come in name, value pairs. An odd count leaves a name without a value and
		// nameValues[i + 1] throws.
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

	/**
	 * The command bean of a panel posted as a browser posts it, the user having entered these values (name, value ...; a name
	 * the panel data holds a GUI component for is an attribute, any other a plain parameter): every field under the name
	 * the component draws, hidden fields with their drawn value, a check box only when its value is "on".
	 */
	static NmCommandBean post(Map<?, ?> panelData, String... nameValues) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		for (int i = 0; i < nameValues.length; i += 2) {
			// Names without a GUI component in the panel data, such as "actionClass", go in
			// unchanged.
			if (!(panelData.get(nameValues[i]) instanceof GuiComponent)) {
				request.addParameter(nameValues[i], nameValues[i + 1]);
				continue;
			}
			// Matches each drawn field tag for its optional type, name and optional value, in that
			// attribute order. For example, <input type="hidden" name="x" value="7" gives hidden,
			// x, 7. A tag without a type gives a null group 1.
			Matcher field = Pattern.compile("<\\w+(?: type=\"(\\w+)\")? name=\"([^\"]+)\"(?: value=\"([^\"]*)\")?").matcher(draw(panelData.get(nameValues[i])));
			while (field.find()) {
				// Hidden fields post what was drawn; every other field posts what the user
				// entered.
				String value = "hidden".equals(field.group(1)) ? field.group(3) : nameValues[i + 1];
				// An unchecked box is left out, as a browser leaves it out.
				if (!"checkbox".equals(field.group(1)) || "on".equals(value)) {
					request.addParameter(field.group(2), value);
				}
			}
		}
		// A fresh request, so the post shares no session with the panel build.
		return commandBean(request);
	}

	static JcaComponentParams params(NmCommandBean bean) {
		return new JcaComponentParams(new NmHelperBean(bean));
	}

	static ComponentBuilderResolver resolver() {
		// The Spring bean of this name.
		return XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
	}

	static String draw(Object component) throws Exception {
		StringWriter out = new StringWriter();
		((GuiComponent) component).draw(out, new RenderingContext());
		return out.toString();
	}
}
