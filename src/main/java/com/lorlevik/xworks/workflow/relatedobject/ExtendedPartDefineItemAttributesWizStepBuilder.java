/*
 * Chooses the JSP for the part define-item-attributes wizard step: when the request's invokedfrom
 * parameter is workitem or promotionNotice it returns a custom xworks page, otherwise it defers to
 * the inherited view. The class is registered as a type-based override builder for wt.part.WTPart.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.mvc.components.TypeBased;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.part.mvc.builders.PartDefineItemAttributesWizStepBuilder;

import org.apache.commons.codec.binary.StringUtils;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Uses a custom define item attributes view when invoked from a workitem or promotionNotice page
 */
@TypeBased("wt.part.WTPart")
@OverrideComponentBuilder
public class ExtendedPartDefineItemAttributesWizStepBuilder extends PartDefineItemAttributesWizStepBuilder {
	
	@Override
	public String getView(ComponentParams params) {
		try {
			// The params are assumed to be the JCA kind; the cast is what gives access to the
			// request's command bean.
			JcaComponentParams jcaParams = (JcaComponentParams) params; 
			NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
			String invokefrom = clientData.getTextParameter("invokedfrom");
			
			// StringUtils.equals accepts null, so a request without invokedfrom falls through to
			// the inherited view.
			if(StringUtils.equals("workitem", invokefrom) 
					|| StringUtils.equals("promotionNotice", invokefrom )){
				return "/xworks/part/defineItemAttributesWizStep.jsp";
			}else{
				return super.getView(params);
			}
		}catch(WTException e) {
			// The overridden method declares no checked exception, so WTException is rethrown
			// wrapped as unchecked.
			throw new WTRuntimeException(e);
		}
	}

}
