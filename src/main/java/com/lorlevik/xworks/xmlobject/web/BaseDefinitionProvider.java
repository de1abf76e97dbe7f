/*
 * Looks up a named parameter by trying four sources in order and stopping at the first non-blank
 * value. The order is component parameters, then component attributes, then the form's text
 * parameter, then the extra option map.
 */
package com.lorlevik.xworks.xmlobject.web;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BaseDefinitionProvider implements DefinitionProvider {

	/**
	 * A blank value counts as missing, so a later source can supply it. If every source is blank,
	 * the option map's value is returned, which may itself be null or blank.
	 */
	public String getParameterFromContext(DefinitionResolvingContext defResolvingContext, String paramaterName) {
		String parameter = null;
		if (StringUtils.isBlank(parameter) && defResolvingContext.getComponentParams() != null) {
			parameter = (String) defResolvingContext.getComponentParams().getParameter(paramaterName);
		}
		if (StringUtils.isBlank(parameter) && defResolvingContext.getComponentParams() != null) {
			parameter = (String) defResolvingContext.getComponentParams().getAttribute(paramaterName);
		}
		if (StringUtils.isBlank(parameter) && defResolvingContext.getFormDataHolder() != null) {
			parameter = defResolvingContext.getFormDataHolder().getTextParameter(paramaterName);
		}
		if (StringUtils.isBlank(parameter)) {
			Map<String, String> options = defResolvingContext.getExtraOptionMap();
			parameter = options.get(paramaterName);
		}
		return parameter;
	}
}
