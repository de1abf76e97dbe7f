/*
 * Builds one presentation row from several attributes listed in the annotation's
 * attributeContainerConfig. For each name it asks the injected AttributeGuiComponentBuilder for
 * that attribute's component. Each component is wrapped in the config's open HTML, an optional
 * label placed before or after it, the close HTML and a separator, and everything is collected in
 * one GUIComponentArray. The builder must be injected through setAttributeGuiComponentBuilder
 * before build runs. Hidden members are skipped, and a hidden container yields blank text.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.Label;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.renderers.LabelRenderer;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.AttributeContainerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilderAware;

import java.io.PrintWriter;

import wt.util.LocalizableMessage;

/**
 * Aggregate multiple attributes into one row of presentation table.
 *
 */
public class AttributeContainerFactory extends AbstractGuiComponentFactory implements AttributeGuiComponentBuilderAware{
	/**
	 * Injected through the Aware interface and null until then; build dereferences it for every
	 * member attribute.
	 */
	private AttributeGuiComponentBuilder attributeCompBuilder;
	
	@Override
	public void setAttributeGuiComponentBuilder(AttributeGuiComponentBuilder attributeCompBuilder) {
		this.attributeCompBuilder=attributeCompBuilder;
	}
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.ATTRIBUTES_CONTAINER==componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if(buildContext.getDisplayMode()==DisplayMode.HIDE){
			return createBlankText(buildContext);
		}
		WebFormAttributeInfo webFormAttribute=buildContext.getWebFormAttribute();
		// The order of names here sets the order of the members in the row.
		String[] attributeNames=webFormAttribute.attributeContainerConfig().attributes();
		if(attributeNames.length==0){
			throw new ConfigurationException("To use GuiComponentType.ATTRIBUTES_CONTAINER, you must define attributes name in attributeContainerConfig()");
		}
		
		buildContext.getAttributeName();
		AttributeContainerConfigInfo config=webFormAttribute.attributeContainerConfig();
		
		GUIComponentArray guiArray=new GUIComponentArray();
		for(String attributeName:attributeNames){
			// This is the same context object, not a copy, and it is reused on every iteration.
			// Its attribute name is overwritten, and its web form attribute and form element name
			// are cleared, so the builder resolves them for each member in turn.
			AttributeGuiComponentBuildContext buildContextForMember=buildContext;
			buildContextForMember.setAttributeName(attributeName);
			buildContextForMember.setWebFormAttribute(null);
			buildContextForMember.setFormElementName(null);
			
			// The result is later cast to GuiComponent, so the builder must return a component for
			// every member that is not hidden.
			Object gui=attributeCompBuilder.buildComponentData(buildContextForMember);
			
			// The display mode read here is the one left on the shared context by the builder for
			// this member. A hidden member adds nothing to the row, not even open/close HTML or a
			// separator.
			if(DisplayMode.HIDE == buildContextForMember.getDisplayMode()){
				continue;
			}
			
			// The web form attribute was cleared before the build call, so this read relies on
			// buildComponentData having set it again for the member.
			LocalizableMessage label=buildContextForMember.getWebFormAttribute().label();
			String labelText=attributeName;
			// Without a label message, the raw attribute name is shown as the label.
			if (!(WebFormAttributeInfo.NONE_MESSAGE.equals(label))) {
				labelText=getMessageSourceManager().getMessage(buildContextForMember.getWebFormAttribute().label());
			}
			
			if(buildContext.isRequired()){
				labelText+=config.requiredMarkerHtml();
			}
			// labelHtml is a template with a {0} placeholder. For example, template "<b>{0}</b>"
			// and label "Name" give "<b>Name</b>"; any required marker is already part of the
			// label at this point.
			labelText=config.labelHtml().replaceAll("\\{0\\}", labelText);
			
			boolean addLabel=true;
			boolean addLabelBeforeGui=true;
			// The match uses isAssignableFrom, so subclasses of a listed class also place the
			// label after the component.
			for(Class clazz:config.guiComponentClassLabelAfterGui()){
				if(clazz.isAssignableFrom(gui.getClass())){
					addLabelBeforeGui=false;
					break;
				}
			}
			// A matching GUI type here, or a matching class in the next loop, removes the label
			// entirely; that overrides any before/after placement.
			for(GuiComponentType guiType:config.guiTypesWithoutLabel()){
				if(buildContextForMember.getGuiType()==guiType){
					addLabel=false;
					break;
				}
			}
			for(Class clazz:config.guiComponentClassWithoutLabel()){
				if(clazz.isAssignableFrom(gui.getClass())){
					addLabel=false;
					break;
				}
			}
			
			// Per member the order is: open HTML, label (if it goes before), component, label (if
			// it goes after), close HTML, separator. The separator follows the last member too.
			guiArray.addGUIComponent(createHtml(config.openHtml()));
			if(addLabel &&addLabelBeforeGui){
				guiArray.addGUIComponent(createLabel(labelText+config.htmlBetweenLabelAndGui()));
			}
			guiArray.addGUIComponent((GuiComponent) gui);
			if(addLabel &&!addLabelBeforeGui){
				guiArray.addGUIComponent(createLabel(labelText));
			}
			guiArray.addGUIComponent(createHtml(config.closeHtml()));
			guiArray.addGUIComponent(createHtml(config.separator()));
		}
		return guiArray;
	}
	
	
	/**
	 * Wraps a raw HTML fragment as rich text with the XSS check off, so config fragments such as
	 * openHtml reach the page as markup.
	 */
	private TextDisplayComponent createHtml(String html) {
		TextDisplayComponent text=new TextDisplayComponent(null, html);
		text.setCheckXSS(false);
		text.setRichText(true);
		text.setTruncationLength(0);
		return text;
	}
	/**
	 * The custom renderer writes a plain label element. The for attribute is added only when the
	 * target element id is non-empty. The label text is written unescaped, so HTML from labelHtml
	 * or the required marker renders as markup.
	 */
	private Label createLabel(String text) {
		Label label = new Label(text);
		 label.setRenderer(new LabelRenderer() {
					private static final long serialVersionUID = 1L;
					@Override
					protected void renderObject(Object o, PrintWriter out, RenderingContext renderContext)
							throws RenderingException {
						Label label = (Label) o;
						String labelFor = label.getLabelForElementId();
						if (labelFor != null && !("".equals(labelFor))) {
							labelFor = "for=\"" + labelFor + "\" ";
						} else {
							labelFor = "";
						}

						write(out, "<label " + labelFor + label.getStyleClasses() + ">" + label.getLabelText() + "</label>");
					};
				});
		return label;
	}
}
