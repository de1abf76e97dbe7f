/*
 * Picks the JSP that renders the promotion notice attributes panel. A JSON request with no view
 * set gets the generic JSON attribute panel. In create or edit mode, when the chosen create type
 * has options that name a form JSP for the attribute step, the panel switches to
 * PROMOTION_NOTICE_VIEW and that JSP path is put on params under FORM_JSP_PATH. In every other
 * case the view is left unchanged.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.jca.mvc.builders.TypedAttributesPanelBuilder;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TypeBased;
import com.lorlevik.mvc.util.UriFormat;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;
import wt.util.WTRuntimeException;

@TypeBased("wt.maturity.PromotionNotice")
public class PromotionNoticeAttributesPanelBuilder extends TypedAttributesPanelBuilder {

    public static final String PROMOTION_NOTICE_VIEW = "/xworks/promotionNoticeAttributePanel.jsp";
    public static final String FORM_JSP_PATH = "promotionNoticeFormJspPath";

    /**
     * Must be injected through the setter before a create or edit render reaches setView, because
     * it is used there without a null check.
     */
    private PromotionNoticeOptionsReader promotionNoticeOptionsReader;
    
    public void setPromotionNoticeOptionsReader(
            PromotionNoticeOptionsReader promotionNoticeOptionsReader) {
        this.promotionNoticeOptionsReader = promotionNoticeOptionsReader;
    }


	protected void setView(
			AttributePanelConfig attrPanelConfig, 
			ComponentParams params
	) {
	    if(UriFormat.JSON.equals(params.getFormat()) && attrPanelConfig.getView() == null) {
            attrPanelConfig.setView("/components/attributePanel_json.jsp");
            return;
	    }
	    
	    boolean isCreateOrEditPage = false;
	    ComponentMode mode = getComponentMode(params);
	    if((mode == ComponentMode.CREATE) || (mode == ComponentMode.EDIT)) {
	        isCreateOrEditPage = true;
	    }
	    
	    if(!isCreateOrEditPage) {
	        return;
	    }
	    
		try {
		    // Only JCA params carry the helper bean that holds the command bean with the create
		    // type.
		    if(!(params instanceof JcaComponentParams)) {
		        return;
		    }
		    
		    JcaComponentParams jcaParams = (JcaComponentParams)params;
		    NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
		    String promotionNoticeType = PromotionNoticeHelper.getCreateType(clientData);
		    if(StringUtils.isBlank(promotionNoticeType)) {
		        return;
		    }
		
		    String internalName = ObjectTypeUtils.getInternalTypeName(promotionNoticeType);
		    // Types with no configured options keep the default view.
		    if(!promotionNoticeOptionsReader.haveOption(internalName)) {
		        return;
		    }
		    
		    PromotionNoticeOptions option = promotionNoticeOptionsReader.getOption(internalName);
		    if(StringUtils.isBlank(option.formJspForAttributeStep())) {
		        return;
		    }
		    
		    String jspPath = option.formJspForAttributeStep();
		    attrPanelConfig.setView(PROMOTION_NOTICE_VIEW);
		    params.setAttribute(FORM_JSP_PATH, jspPath);
		} catch (WTException e) {
		    // setView declares no checked exceptions, so a WTException from this block is rethrown
		    // unchecked.
		    throw new WTRuntimeException(e);
		}
	}
}
