/*
 * Shared base for factories that render a WindchillAction attribute as a clickable control. build
 * resolves the label and looks up the NmAction by object type and action name for the session
 * locale. It optionally binds the action to the object named by the attribute's oid, adds the
 * action's parameters and assembles the onclick script. Subclasses only turn that into markup
 * through createActionComponent. A null value or hidden mode gives blank text, and any exception
 * while resolving the action gives a disabled error text.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.WindchillAction;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.ObjectGuiComponentBuildContext;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.session.SessionHelper;

public abstract class BaseActionComponentFactory extends AbstractGuiComponentFactory {
	private static final Logger logger=Logger.getLogger(BaseActionComponentFactory.class);

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		String labelText=buildContext.getAttributeName();
		// Falls back to the attribute name when no label message is configured.
		if(!(WebFormAttributeInfo.NONE_MESSAGE.equals(buildContext.getWebFormAttribute().label()))){
			labelText = getMessageSourceManager().getMessage(buildContext.getWebFormAttribute().label());
		}

		Object valueObject=buildContext.getAttributeValue();
		// Null is checked before the type check, so a null attribute never raises the
		// configuration error.
		if(valueObject==null ||buildContext.getDisplayMode()==DisplayMode.HIDE){
			return createBlankText(buildContext);
		}
		if (!(valueObject instanceof WindchillAction)) {
			throw new ConfigurationException("GuiComponentType.ACTION_BUTTON only supports WindchillAction attribute, please check!" + buildContext.getAttributeName());
		}
		WindchillAction actionButton = (WindchillAction) valueObject;
		ObjectGuiComponentBuildContext objectBuildContext = buildContext.getParentComponentBuildContext();
		objectBuildContext.getContextObject();
		String onclick = "";
		try {
			// The parent context's component params are cast to JcaComponentParams. If they are
			// some other type, the ClassCastException is caught below and the error text is
			// returned.
			JcaComponentParams jcaParams = (JcaComponentParams) objectBuildContext.getComponentParams();
			NmHelperBean nmHelperBean = jcaParams.getHelperBean();
			NmObject objectInstance = null;
			NmOid nmOid = null;
			// With a blank oid the action is looked up with no object instance and gets no context
			// object.
			if (StringUtils.isNotBlank(actionButton.getOid())) {
				nmOid = NmOid.newNmOid(actionButton.getOid());
				objectInstance = new NmObject();
				objectInstance.setOid(nmOid);
			}
			NmAction nmAction = NmActionServiceHelper.service.getAction(actionButton.getObjectType(), actionButton.getActionName(), SessionHelper.getLocale(), null, objectInstance);
			if (nmOid != null) {
				nmAction.setContextObject(nmOid);
			}
			Map<String, String> parasMap = actionButton.getParametersMap();
			// Each entry of the parameters map becomes an action parameter. A null map would throw
			// inside the try block and so produce the error text.
			for (Map.Entry<String, String> entry : parasMap.entrySet()) {
				nmAction.addParam(entry.getKey(), entry.getValue());
			}
			// The onclick script is assembled as beforeClick +
			// "setMainformForActionHandler(event);" + the action's JavaScript URL + afterClick.
			// For example, before "a();" and after "b();" give
			// "a();setMainformForActionHandler(event);<url>b();".
			if (StringUtils.isNotBlank(actionButton.getBeforeClick())) {
				onclick = actionButton.getBeforeClick();
			}
			onclick = onclick + "setMainformForActionHandler(event);";
			onclick = onclick + nmAction.getJavascriptActionUrl(nmHelperBean.getNmActionBean(), nmHelperBean.getNmLinkBean(),
					nmHelperBean.getNmObjectBean(), nmHelperBean.getNmLocaleBean(), nmHelperBean.getNmURLFactoryBean(),
					nmHelperBean.getNmContextBean(), nmHelperBean.getNmSessionBean(), nmHelperBean.getRequest());
			if (StringUtils.isNotBlank(actionButton.getAfterClick())) {
				onclick = onclick + actionButton.getAfterClick();
			}
			// This call is inside the try block, so any exception thrown by a subclass also ends
			// in the error text below.
			GuiComponent gui=createActionComponent(buildContext,labelText,nmAction,onclick);
			return gui;
		} catch (Exception e) {
			logger.error("Exception when get action by " + actionButton, e);
			// The error text keeps the form element name and is disabled, so it still occupies the
			// field's slot in the form.
			TextDisplayComponent text=new TextDisplayComponent("", "--ERROR on Server Side--");
			text.setName(buildContext.getFormElementName());
			text.setEnabled(false);
			return text;
		}

	}
	
	/**
	 * Implementations receive the localized label, the resolved action and the complete onclick
	 * script, and return the component to display.
	 */
	protected abstract GuiComponent createActionComponent(AttributeGuiComponentBuildContext buildContext,String labelText,NmAction action,String onclick);
}
