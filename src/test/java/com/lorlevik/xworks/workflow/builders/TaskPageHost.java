package com.lorlevik.xworks.workflow.builders;

import java.util.Locale;

import org.springframework.mock.web.MockHttpServletRequest;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;

import wt.fc.Persistable;
import wt.services.StandInMethodServer;
import wt.util.WTException;

/** Plays the host's JCA layer for the task-page tests: the request of a page and its builders, chosen as the host does. */
final class TaskPageHost {

	private TaskPageHost() {
	}

	/** The command bean of a page request about the object (primary oid), with these parameters (name, value, ...). */
	static NmCommandBean commandBean(Persistable primary, String... nameValues) throws WTException {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// nameValues must have an even length; an odd length throws ArrayIndexOutOfBoundsException
		// when the last name is read.
		for (int i = 0; i < nameValues.length; i += 2) {
			request.addParameter(nameValues[i], nameValues[i + 1]);
		}
		NmCommandBean bean = new NmCommandBean();
		bean.setRequest(request);
		// English is fixed so that label assertions can compare English text.
		bean.setLocale(Locale.ENGLISH);
		// A null primary leaves the bean without a primary oid.
		if (primary != null) {
			bean.setPrimaryOid(new NmOid(primary));
		}
		return bean;
	}

	static JcaComponentParams params(NmCommandBean bean) {
		return new JcaComponentParams(new NmHelperBean(bean));
	}

	/** The foreground server's choice of builders, by component id and by the context object's type. */
	static ComponentBuilderResolver resolver() {
		// Builders come from the server's resolver, so customizations registered there take the
		// place of the host builders as they would on a page.
		return StandInMethodServer.getComponentBuilderResolver();
	}

	/** The config the builder of the id gives for the page request. */
	static ComponentConfig config(String builderId, JcaComponentParams params) throws WTException {
		return resolver().resolveConfigBuilder(builderId, params).buildComponentConfig(params);
	}

	/** The data the builder of the id gives for the page request. */
	static Object data(String builderId, JcaComponentParams params) throws Exception {
		// The data builder needs the config, so a fresh config is built here; it is a different
		// instance from the one config returns.
		ComponentConfig config = resolver().resolveConfigBuilder(builderId, params).buildComponentConfig(params);
		return resolver().resolveDataBuilder(builderId, params).buildComponentData(config, params);
	}
}
