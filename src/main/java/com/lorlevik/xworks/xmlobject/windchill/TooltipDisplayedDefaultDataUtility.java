/*
 * Produces attribute display or input components and attaches the attribute's description as a
 * tooltip. getDataValue first handles two cases without building a component: a component data map
 * returns a prepared value, and an object added dynamically on the page returns an empty string.
 * Otherwise it delegates to the superclass and passes the result through setTooltip. setTooltip
 * gates on needSetTooltip and reads the text from getTooltip, which resolves the type definition
 * and the description property. Tooltip failures are logged and never stop rendering.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputCompositeComponent;
import com.lorlevik.core.components.rendering.guicomponents.HTMLGuiComponent;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.DefinitionIdentifier;
import com.lorlevik.core.meta.common.ElementIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeInstanceIdentifier;
import com.lorlevik.core.meta.type.common.impl.DefaultTypeInstance;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.session.SessionHelper;
import wt.util.WTException;

public class TooltipDisplayedDefaultDataUtility extends DefaultDataUtility {
	private static final Logger logger = Logger.getLogger(TooltipDisplayedDefaultDataUtility.class);
	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext mc)
			throws WTException {
		// A HashMap datum marked with XMLOBJECT_COMPONENT_DATA_MAP set to TRUE holds ready values
		// keyed by component id. The value for this id is returned as-is, bypassing the superclass
		// and the tooltip.
		if(datum instanceof HashMap){
			HashMap componentDataMap = (HashMap) datum;

			if(Boolean.TRUE.equals(componentDataMap.get("XMLOBJECT_COMPONENT_DATA_MAP")) && componentDataMap.containsKey(component_id)) {
				return componentDataMap.get(component_id);
			}
		}
		if(datum instanceof NmSimpleOid && mc.getNmCommandBean() != null) {
			NmSimpleOid xmlObjectNmOid = (NmSimpleOid) datum;
			// The internal name serves as the key into the request map's record of dynamically
			// added component models.
			String xmlObjectOid = xmlObjectNmOid.getInternalName();
			NmCommandBean clientData = mc.getNmCommandBean();
			HashMap dataMap = clientData.getMap();
			if(dataMap != null && dataMap.containsKey("XmlObject_Dynamic_Added_ComponentModel")) {
				HashMap componentDataMap = (HashMap) dataMap.get("XmlObject_Dynamic_Added_ComponentModel");
				if(StringUtils.isNotBlank(xmlObjectOid) && componentDataMap != null && componentDataMap.containsKey(xmlObjectOid)){
					// A listed, non-blank oid yields an empty string instead of a component.
					return "";
				}
			}
		}

		// The tooltip is attached to the component the superclass built, so it must exist before
		// setTooltip runs.
		Object result=super.getDataValue(component_id, datum, mc);

		// A failed tooltip lookup is logged only at info level, and the component is still
		// returned.
		try {
			setTooltip(component_id,datum,mc,result);
		} catch (WTException e) {
			if(logger.isInfoEnabled()){
				logger.info("Exception when set tool tip for "+component_id,e);
			}
		}

		return result;
	}

	@Override
	public Object getPlainDataValue(String component_id, Object datum, ModelContext mc)
			throws WTException {

		// Plain values get no tooltip and no special datum handling; this is a pure pass-through.
		Object result=super.getPlainDataValue(component_id, datum, mc);



		return result;
	}

	/**
	 * Returns early when the guard rejects the pair or no description text is found. Otherwise it
	 * sets the tooltip on every component kind the result matches, so a result of several of these
	 * types gets it more than once.
	 */
	protected void setTooltip(String component_id, Object datum, ModelContext mc,Object result) throws WTException {
		if(!needSetTooltip(component_id,datum,mc,result)){
			return;
		}

		String tooltip=getTooltip(component_id,datum,mc,result);

		if(tooltip==null){
			return;
		}

		if(result instanceof AttributeInputCompositeComponent ){
			// For a composite, the tooltip goes to the inner value input component, not to the
			// composite itself.
			AttributeInputCompositeComponent inputComponent=(AttributeInputCompositeComponent)result;
			AttributeInputComponent valueInput= inputComponent.getValueInputComponent();
			if(valueInput!=null){
				valueInput.setTooltip(tooltip);
			}

		}
		if(result instanceof HTMLGuiComponent ){
			HTMLGuiComponent htmlGui=	(HTMLGuiComponent)result;
			htmlGui.setTooltip(tooltip);
		}
		if(result instanceof AttributeInputComponent ){
			AttributeInputComponent input=(AttributeInputComponent )result;
			input.setTooltip(tooltip);
		}

	}

	/**
	 * Walks the datum to its type identifier and type definition, then to the attribute named by
	 * component_id and its "description" property. Any non-matching type or missing step returns
	 * null.
	 */
	protected String getTooltip(String component_id, Object datum, ModelContext mc,Object result) throws WTException {
		String tooltip=null;
		if(datum instanceof DefaultTypeInstance){
			DefaultTypeInstance typeInstance=(DefaultTypeInstance)datum;
			ElementIdentifier identifier= typeInstance.getIdentifier();
			if(identifier instanceof WCTypeInstanceIdentifier ){
				WCTypeInstanceIdentifier instanceIdentifier=	(WCTypeInstanceIdentifier)identifier;
				DefinitionIdentifier definitionIdentifier= instanceIdentifier.getDefinitionIdentifier();
				if(definitionIdentifier instanceof WCTypeIdentifier){
					WCTypeIdentifier typeIdentifier=(WCTypeIdentifier)definitionIdentifier;
					TypeDefinitionReadView typeDef=	TypeDefinitionServiceHelper.service.getTypeDefView(typeIdentifier);
					if(typeDef==null){
						return tooltip;
					}
					AttributeDefinitionReadView attributeDef=typeDef.getAttributeByName(component_id);
					if(attributeDef==null){
						return tooltip;
					}

					PropertyValueReadView descriptionReadView=	attributeDef.getPropertyValueByName("description");

					if(descriptionReadView==null){
						return tooltip;
					}

					// The master text is the fallback tooltip.
					String masterText=descriptionReadView.getValueAsString();
					if(masterText!=null){
						tooltip=masterText;
					}

					Map<Locale,String> localizedTextMap=descriptionReadView.getLocalizedValues();
					if(localizedTextMap!=null){
						// Localized text for the session locale overrides the master text. If only
						// master text exists, that is used; if the session locale has an entry,
						// that entry wins.
						String localizedText=localizedTextMap.get(SessionHelper.getLocale());
						if(localizedText!=null){
							tooltip=localizedText;
						}
					}

				}
			}
		}
		return tooltip;
	}

	/**
	 * Allows the tooltip only for a DefaultTypeInstance datum whose result is an
	 * AttributeInputCompositeComponent; subclasses can override it to widen the cases.
	 */
	protected boolean needSetTooltip(String component_id, Object datum, ModelContext mc,Object result){
		if(datum instanceof DefaultTypeInstance && result instanceof AttributeInputCompositeComponent ){
			return true;
		}
		return false;
	}
}
