/*
 * Turns one annotated attribute of a context object into a web form GUI component, with the
 * concrete widget left to subclasses. make runs a fixed pipeline: convert the raw value to
 * strings, assign a form element name, let the subclass build the component, then add tooltip,
 * HTML id, JavaScript actions and HTML attributes, and finally wrap it in an HTML tag if asked.
 * Every step reads its settings from the WebFormAttributeInfo carried by the build context.
 * Template strings are filled by replacing placeholders with identifier parts, other attribute
 * values and the converted value. The shared BLANK_TEXT and ERROR_ON_SERVER_SIDE instances are
 * skipped by the steps that change components.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.HTMLGuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.RadioButton;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentVisibleSwitch;
import com.lorlevik.xworks.xmlobject.annotation.HtmlAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.HtmlWrapperInfo;
import com.lorlevik.xworks.xmlobject.annotation.JavascriptActionInfo;
import com.lorlevik.xworks.xmlobject.annotation.UnitType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManagerAware;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolver;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolverAware;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

import wt.util.HTMLEncoder;
import wt.util.LocalizableMessage;

public abstract class AbstractGuiComponentFactory implements BeanFactoryAware,
		GuiComponentFactory, ClientMessageSourceManagerAware,
		CurrentLocaleResolverAware {
	private static final String TEXT_ERROR_ON_SERVER_SIDE = "--ERROR on Server Side--";
	/**
	 * Static, so one instance is shared across all factories and requests; the decorating steps
	 * compare by identity and skip these so that shared state is never changed.
	 */
	public static final TextDisplayComponent BLANK_TEXT;
	public static final TextDisplayComponent ERROR_ON_SERVER_SIDE;
	private static final Logger logger = Logger.getLogger(AbstractGuiComponentFactory.class);
	static {
		BLANK_TEXT = new TextDisplayComponent("", "");
		BLANK_TEXT.setInternalValue("");
		BLANK_TEXT.setCheckXSS(false);
		ERROR_ON_SERVER_SIDE = new TextDisplayComponent("",
				TEXT_ERROR_ON_SERVER_SIDE);
		ERROR_ON_SERVER_SIDE.setInternalValue(TEXT_ERROR_ON_SERVER_SIDE);
		ERROR_ON_SERVER_SIDE.setCheckXSS(false);
	}
	/**
	 * Converter instances cached per class, filled lazily by getAttributeConverterInstance and
	 * guarded by synchronizing on the map itself.
	 */
	private final Map<Class, AttributeConverter> converters = new HashMap<Class, AttributeConverter>();
	private ClientMessageSourceManager messageSourceManager;
	private BeanFactory appContext;
	/**
	 * Used by getTextToDisplay and dereferenced there without a null check, so it must be set
	 * before any attribute with an enumeration provider is rendered.
	 */
	private EnumerationProviderDelegate enumDelegate;
	private CurrentLocaleResolver localeResolver;

	public void setEnmuerationProviderDelegate(
			EnumerationProviderDelegate enumDelegate) {
		this.enumDelegate = enumDelegate;
	}

	public EnumerationProviderDelegate getEnumerationProviderDelegate() {
		return this.enumDelegate;
	}

	public CurrentLocaleResolver getCurrentLocaleResolver() {
		return localeResolver;
	}

	public void setCurrentLocaleResolver(CurrentLocaleResolver localeResolver) {
		this.localeResolver = localeResolver;
	}

	public void setBeanFactory(BeanFactory appContext) throws BeansException {
		this.appContext = appContext;
	}

	public void setClientMessageSourceManager(
			ClientMessageSourceManager messageSourceManager) {
		this.messageSourceManager = messageSourceManager;
	}

	public ClientMessageSourceManager getMessageSourceManager() {
		return messageSourceManager;
	}

	/**
	 * NONE_MESSAGE means no message was configured, so it maps to an empty string instead of being
	 * looked up.
	 */
	public String getMessageText(LocalizableMessage message) {
		if (WebFormAttributeInfo.NONE_MESSAGE.equals(message)) {
			return "";
		}
		return messageSourceManager.getMessage(message);
	}

	/**
	 * Order matters: the converted value and form element name must exist before build, since
	 * subclasses and placeholder replacement read them. The wrapper runs last because it may
	 * replace the component with a GUIComponentArray, and the earlier steps must act on the
	 * original component.
	 */
	public GuiComponent make(AttributeGuiComponentBuildContext buildContext) {
		convertValueObjectToString(buildContext);
		setFormElementName(buildContext);
		GuiComponent guiComp = build(buildContext);
		setTooltip(buildContext, guiComp);
		setHtmlId(buildContext, guiComp);
		appendJavascriptAction(buildContext, guiComp);
		appendHtmlAttributes(buildContext, guiComp);
		guiComp = useHtmlWrapper(buildContext, guiComp);
		return guiComp;
	}

	/**
	 * Only fills the name when none is set, so a name supplied by the caller is kept.
	 */
	public void setFormElementName(AttributeGuiComponentBuildContext buildContext) {
		if (buildContext.getFormElementName() == null) {
			buildContext.setFormElementName(getFormElementName(buildContext));
		}
	}

	/**
	 * Example: context path "a/b", XmlObject of type "T" with id 5, attribute "name" gives
	 * "{XmlObject|a/b|T:5~name}"; with a blank path the segment and its bar are dropped, giving
	 * "{XmlObject|T:5~name}".
	 */
	public String getFormElementName(
			AttributeGuiComponentBuildContext buildContext) {
		// {XmlObject|ContextPath|ContextObjectIdenfiter~attributeName}
		StringBuilder s = new StringBuilder();
		s.append("{XmlObject|");
		if (StringUtils.isNotBlank(buildContext.getContextPath())) {
			s.append(buildContext.getContextPath());
			s.append("|");
		}
		s.append(getContextObjectIdentifer(buildContext));
		s.append("}");
		return s.toString();
	}

	/**
	 * A context object that is not an XmlObject contributes its class name and the literal id X,
	 * so a String context with attribute "a" yields "java.lang.String:X~a".
	 */
	protected String getContextObjectIdentifer(
			AttributeGuiComponentBuildContext buildContext) {
		// ContextObjectType:ContextObjectId~attributeName
		StringBuilder s = new StringBuilder();
		Object contextObject = buildContext.getContextObject();
		if (contextObject instanceof XmlObject) {
			XmlObject xmlObject = (XmlObject) contextObject;
			s.append(xmlObject.getIdentifier().getType());
			s.append(":");
			s.append(xmlObject.getIdentifier().getId());
		} else {
			s.append(contextObject.getClass().getName());
			s.append(":");
			s.append("X");
		}
		s.append("~");
		s.append(buildContext.getAttributeName());
		return s.toString();
	}

	/**
	 * A tooltip is applied only when the annotation defines one, its resolved text is not blank,
	 * and the component has none yet. HTMLGuiComponent is handled directly; any other type goes
	 * through its public getTooltip/setTooltip found by reflection, and reflection failures are
	 * only logged at info level.
	 */
	protected void setTooltip(
			AttributeGuiComponentBuildContext buildContext,
			GuiComponent guiComp) {
		if (guiComp == null || guiComp == ERROR_ON_SERVER_SIDE
				|| guiComp == BLANK_TEXT) {
			return;
		}
		if (WebFormAttributeInfo.NONE_MESSAGE
				.equals(buildContext.getWebFormAttribute().tooltip())) {
			return;
		}
		String tooltip = messageSourceManager.getMessage(buildContext
				.getWebFormAttribute().tooltip());
		if (StringUtils.isBlank(tooltip)) {
			return;
		}
		if (guiComp instanceof HTMLGuiComponent) {
			HTMLGuiComponent htmlComp = (HTMLGuiComponent) guiComp;
			if (StringUtils.isNotBlank(htmlComp.getTooltip())) {
				return;
			} else {
				htmlComp.setTooltip(tooltip);
			}
		} else {
			try {
				Method getTooltip = guiComp.getClass().getMethod("getTooltip");
				// In this reflective path only a null tooltip counts as missing, so an empty
				// string is kept, unlike the blank check in the HTMLGuiComponent branch above.
				if (null == getTooltip.invoke(guiComp)) {
					Method setTooltip = guiComp.getClass().getMethod(
							"setTooltip", String.class);
					if (setTooltip != null) {
						setTooltip.invoke(guiComp, tooltip);
					}
				}
			} catch (NoSuchMethodException | SecurityException
					| IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				if(logger.isInfoEnabled()) {
					logger.info("Exception when try to set tooltip to UI element!", e);
				} 
			}
		}
	}

	/**
	 * Gives AbstractGuiComponent instances with a blank id the context object identifier, e.g.
	 * "T:5~name", so scripts can address the element.
	 */
	protected void setHtmlId(
			AttributeGuiComponentBuildContext buildContext,
			GuiComponent guiComp) {
		if (guiComp == ERROR_ON_SERVER_SIDE || guiComp == BLANK_TEXT) {
			return;
		}
		if (guiComp instanceof AbstractGuiComponent) {
			AbstractGuiComponent gui = (AbstractGuiComponent) guiComp;
			if (StringUtils.isBlank(gui.getId())) {
				gui.setId(getContextObjectIdentifer(buildContext));
			}
		}
	}

	protected void appendJavascriptAction(
			AttributeGuiComponentBuildContext buildContext,
			GuiComponent guiComp) {
		if (guiComp == ERROR_ON_SERVER_SIDE || guiComp == BLANK_TEXT) {
			return;
		}
		JavascriptActionInfo[] jsActions = buildContext.getWebFormAttribute()
				.javascriptActions();
		if (jsActions.length == 0) {
			return;
		}
		if (guiComp instanceof HTMLGuiComponent) {
			HTMLGuiComponent htmlGui = (HTMLGuiComponent) guiComp;
			for (JavascriptActionInfo jsAction : jsActions) {
				setJavascriptAction(buildContext, htmlGui, jsAction);
			}
		}
		// For a radio group every button receives every configured action, since the events fire
		// on the individual inputs.
		if (guiComp instanceof RadioButtonGroup) {
			List<RadioButton> buttons = ((RadioButtonGroup) guiComp)
					.getButtons();
			for (RadioButton button : buttons) {
				for (JavascriptActionInfo jsAction : jsActions) {
					setJavascriptAction(buildContext, button, jsAction);
				}
			}
		}
	}

	/**
	 * Placeholders in the script are filled with JavaScript-encoded values before the handler is
	 * appended for the annotated event.
	 */
	protected void setJavascriptAction(
			AttributeGuiComponentBuildContext buildContext,
			HTMLGuiComponent htmlGui, JavascriptActionInfo jsAction) {
		String jsCode = jsAction.javascript();
		jsCode = replacePlaceHolder(jsCode, buildContext, true);
		htmlGui.appendJsAction(jsAction.event(), jsCode);
	}

	protected void appendHtmlAttributes(
			AttributeGuiComponentBuildContext buildContext,
			GuiComponent guiComp) {
		if (guiComp == ERROR_ON_SERVER_SIDE || guiComp == BLANK_TEXT) {
			return;
		}
		HtmlAttributeInfo[] htmlAttributes = buildContext.getWebFormAttribute()
				.htmlAttributes();
		if (htmlAttributes.length == 0) {
			return;
		}
		if (guiComp instanceof HTMLGuiComponent) {
			HTMLGuiComponent htmlGui = (HTMLGuiComponent) guiComp;
			for (HtmlAttributeInfo htmlAttr : htmlAttributes) {
				setHtmlAttribute(buildContext, htmlGui, htmlAttr);
			}
		}
		if (guiComp instanceof RadioButtonGroup) {
			List<RadioButton> buttons = ((RadioButtonGroup) guiComp)
					.getButtons();
			for (RadioButton button : buttons) {
				for (HtmlAttributeInfo htmlAttr : htmlAttributes) {
					setHtmlAttribute(buildContext, button, htmlAttr);
				}
			}
		}
	}

	/**
	 * Placeholders are filled without JavaScript encoding, then the whole value is
	 * HTML-attribute-encoded and stored through appendJsAction with the attribute name as the key.
	 */
	protected void setHtmlAttribute(
			AttributeGuiComponentBuildContext buildContext,
			HTMLGuiComponent htmlGui, HtmlAttributeInfo htmlAttribute) {
		String value = htmlAttribute.value();
		value = replacePlaceHolder(value, buildContext);
		htmlGui.appendJsAction(htmlAttribute.name(),
				HTMLEncoder.encodeForHTMLAttribute(value));
	}

	/**
	 * 
	 * <pre>
	 * This method should be invoke at the end of the make public method since it change the returned guiComp.
	 * </pre>
	 * 
	 * @param buildContext
	 * @param guiComp
	 * @return guiComp or GUIComponentArray
	 */
	protected GuiComponent useHtmlWrapper(
			AttributeGuiComponentBuildContext buildContext,
			GuiComponent guiComp) {
		// With the wrapper disabled the component is returned unchanged, so make returns whatever
		// build produced.
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		HtmlWrapperInfo wrapperInfo = attributeDef.htmlWrapper();
		if (!wrapperInfo.enable()) {
			return guiComp;
		}
		StringBuilder html = new StringBuilder();
		String tag = wrapperInfo.tag();
		html.append("<" + tag + " ");
		for (HtmlAttributeInfo attribute : wrapperInfo.attributes()) {
			String attributeValue = replacePlaceHolder(attribute.value(),
					buildContext);
			html.append(attribute.name() + "=\""
					+ HTMLEncoder.encodeForHTMLAttribute(attributeValue)
					+ "\" ");
		}
		// A new switch instance is created from the configured class on each call; when it reports
		// hidden, the configured CSS style is written as the wrapper's style attribute.
		GuiComponentVisibleSwitch visibleSwitch = ObjectUtils
				.createNewInstance(wrapperInfo.visibleSwitch());
		if (!visibleSwitch.isVisible(buildContext)) {
			html.append("style=\"" + wrapperInfo.cssStyle() + "\" ");
		}
		html.append(">");
		// Example: tag "div" with attribute id="x_{id}" and object id 5 yields the pieces `<div
		// id="x_5" >`, the component, and `</div>`.
		GUIComponentArray array = new GUIComponentArray();
		TextDisplayComponent divStart = new TextDisplayComponent("",
				html.toString());
		// XSS checking is turned off so the tags render as markup; attribute values were already
		// encoded while the start tag was built.
		divStart.setCheckXSS(false);
		TextDisplayComponent divEnd = new TextDisplayComponent("", "</" + tag
				+ ">");
		divEnd.setCheckXSS(false);
		array.addGUIComponent(divStart);
		array.addGUIComponent(guiComp);
		array.addGUIComponent(divEnd);
		return array;
	}

	private String replacePlaceHolder(String value,
			AttributeGuiComponentBuildContext buildContext) {
		return replacePlaceHolder(value, buildContext, false);
	}

	/**
	 * Supported placeholders are {attribute:name} (that attribute of the parent context's object,
	 * null becoming empty), {id}, {oid}, {type}, {type_no_dot}, {attributeName} and {value}. The
	 * object comes from the parent build context, not this context's object.
	 */
	private String replacePlaceHolder(String value,
			AttributeGuiComponentBuildContext buildContext,
			boolean encodeForJavascript) {
		XmlObject xmlObject = buildContext
				.getParentComponentBuildContext().getContextObject();
		// Group 1 captures the attribute name after "attribute:", made of word characters.
		Pattern pattern = Pattern.compile("\\{attribute:([\\w_]+)\\}");
		Matcher matcher = pattern.matcher(value);
		// The matcher keeps scanning the original string while value is rebuilt; a placeholder
		// that appears twice is looked up again but finds nothing left to replace, because
		// replaceAll already replaced every occurrence.
		while (matcher.find()) {
			String attributeName = matcher.group(1);
			String attributeValue = AttributeUtils
					.getAttributeValueAsString(xmlObject, attributeName);
			if (encodeForJavascript && attributeValue != null) {
				attributeValue = HTMLEncoder.encodeForJavascript(attributeValue);
			}
			value = value.replaceAll("\\{attribute:" + attributeName + "\\}",
					Matcher.quoteReplacement(attributeValue == null ? "" : attributeValue));
		}
		value = value.replaceAll("\\{id\\}",
				"" + xmlObject.getIdentifier().getId());
		value = value.replaceAll("\\{oid\\}", xmlObject.getIdentifier()
				.toString());
		value = value.replaceAll("\\{type\\}", xmlObject.getIdentifier()
				.getType());
		// Dots in the type become underscores, e.g. "a.b.C" becomes "a_b_C".
		value = value.replaceAll("\\{type_no_dot\\}",
				xmlObject.getIdentifier().getType().replaceAll("\\.", "_"));
		value = value.replaceAll("\\{attributeName\\}",
				buildContext.getAttributeName());
		// Concatenating with "" turns a null converted value into the text "null" rather than
		// failing.
		String convertedValue = "" + buildContext.getConvertedValue().getValue();
		if (encodeForJavascript) {
			convertedValue = HTMLEncoder.encodeForJavascript(convertedValue);
		}
		value = value.replaceAll("\\{value\\}",
				Matcher.quoteReplacement(convertedValue));
		return value;
	}

	/**
	 * Adds an onblur validator only in READ_WRITE mode. REGEXP calls
	 * XmlObject.validateInputValue(this, regexp, message); JAVASCRIPT_FUNCTION calls the named
	 * function with (this, message); JAVASCRIPT_CODE appends the given code after filling {id},
	 * {oid}, {type} and {value}. make does not call this, so subclasses must invoke it themselves.
	 */
	protected void setClientValidator(
			AttributeGuiComponentBuildContext buildContext,
			HTMLGuiComponent guiComp) {
		if (buildContext.getDisplayMode() != DisplayMode.READ_WRITE) {
			return;
		}
		WebFormAttributeInfo webFormAttribute = buildContext
				.getWebFormAttribute();
		// The cast expects the context object to be an XmlObject.
		XmlObject xmlObject = (XmlObject) buildContext.getContextObject();
		AttributeClientValidatorInfo clientValidator = webFormAttribute
				.clientValidator();
		String errorMessage = messageSourceManager.getMessage(clientValidator
				.errorMessage());
		switch (clientValidator.type()) {
		case REGEXP:
			String validateFunction = "XmlObject.validateInputValue";
			String regExp = HTMLEncoder.encodeForJavascript(clientValidator
					.value());
			guiComp
					.appendJsAction(
							"onblur",
							validateFunction
									+ "(this, '"
									+ regExp
									+ "','"
									+ HTMLEncoder.encodeForJavascript(errorMessage)
									+ "');");
			break;
		case JAVASCRIPT_FUNCTION:
			guiComp.appendJsAction(
					"onblur",
					""
							+ clientValidator.value()
							+ "(this, '"
							+ HTMLEncoder.encodeForJavascript(errorMessage)
							+ "');");
			break;
		case JAVASCRIPT_CODE:
			String jsCode = clientValidator.value();
			jsCode = jsCode.replaceAll("\\{id\\}",
					"" + xmlObject.getIdentifier().getId());
			jsCode = jsCode.replaceAll("\\{oid\\}", ""
					+ xmlObject.getIdentifier().toString());
			jsCode = jsCode.replaceAll("\\{type\\}", ""
					+ xmlObject.getIdentifier().getType());
			jsCode = jsCode.replaceAll("\\{value\\}", Matcher.quoteReplacement(""
					+ HTMLEncoder.encodeForJavascript(buildContext
							.getConvertedValue().getValue())));
			guiComp.appendJsAction("onblur", jsCode);
			break;
		default:
			break;
		}
	}

	/**
	 * Receives a context whose converted value and form element name are already set by make.
	 */
	protected abstract GuiComponent build(
			AttributeGuiComponentBuildContext buildContext);

	/**
	 * The converter named in the annotation produces the StringValues that the later steps and
	 * subclasses read.
	 */
	protected void convertValueObjectToString(
			AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeInfo = buildContext.getWebFormAttribute();
		AttributeConverter converter = attributeInfo.converter();
		buildContext.setConvertedValue(converter.toString(buildContext
				.getAttributeValue()));
	}

	/**
	 * Returns the value of the first extra option with that exact name, or null when none matches.
	 */
	protected String getExtraOption(WebFormAttributeInfo webFormAttribute,
			String optionName) {
		for (ExtraOptionInfo option : webFormAttribute.extraOptions()) {
			if (option.name().equals(optionName)) {
				return option.value();
			}
		}
		return null;
	}

	/**
	 * Resolution order: load the class by name, return the cached instance if any, else ask the
	 * bean factory for a bean of that type, else create a new instance; the result is cached for
	 * later calls. The lock is held during the bean lookup, so concurrent callers wait on each
	 * other. An unknown class name becomes a ConfigurationException.
	 */
	protected AttributeConverter getAttributeConverterInstance(
			String className) {
		try {
			Class<?> clazz = Class.forName(className);
			synchronized (converters) {
				AttributeConverter converter = converters.get(clazz);
				if (converter == null) {
					try {
						converter = (AttributeConverter) appContext.getBean(clazz);
					} catch (NoSuchBeanDefinitionException e) {
						converter = null;
					}
					if(converter == null) {
						converter = (AttributeConverter) ObjectUtils.createNewInstance(clazz);
					}
					converters.put(clazz, converter);
				}
				return converter;
			}
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException(
					"Cannot get AttributeConverter instance of " + className, e);
		}
	}

	protected String getTextToDisplay(
			AttributeGuiComponentBuildContext contextInfo) {
		StringValues stringValues = contextInfo.getConvertedValue();
		return getTextToDisplay(contextInfo, stringValues.getValue());
	}

	/**
	 * Example: internal value "A", an enumeration value "A" described as "Active", option
	 * text.showEnumerationCode "true" and display unit "kg" give "A - Active kg"; without the
	 * option it is "Active kg". When no enumeration value matches, the internal value is kept.
	 */
	protected String getTextToDisplay(
			AttributeGuiComponentBuildContext contextInfo, String internalValue) {
		WebFormAttributeInfo attrAnnotation = contextInfo
				.getWebFormAttribute();
		String text = internalValue;
		if (attrAnnotation.enumerationProvider().provierType() != EnumerationProviderType.NONE) {
			List<EnumerationValue> enumValues = enumDelegate
					.getEnumerationValues(contextInfo.getWebFormAttribute()
							.enumerationProvider(), contextInfo);
			String desc = null;
			for (EnumerationValue enumV : enumValues) {
				// Only support single selected enumeration for now
				if (enumV.getValue().equals(internalValue)) {
					desc = enumV.getDescription()
							.getLocalizedMessage(localeResolver.getCurrentLocale());
					break;
				}
			}
			if (desc != null) {
				if ("true".equalsIgnoreCase(getExtraOption(attrAnnotation,
						"text.showEnumerationCode"))) {
					text = internalValue + " - " + desc;
				} else {
					text = desc;
				}
			}
		}

		if (UnitType.NONE != attrAnnotation.unit().type()) {
			String unit = getMessageSourceManager().getMessage(
					attrAnnotation.unit().displayUnit());
			text = text + " " + unit;
		}
		return text;
	}

	/**
	 * Returns null when the attribute has no unit, so callers must check before adding the result.
	 */
	protected TextDisplayComponent createUnitGui(
			AttributeGuiComponentBuildContext contextInfo) {
		WebFormAttributeInfo attributeInfo = contextInfo.getWebFormAttribute();
		if (UnitType.NONE != attributeInfo.unit().type()) {
			String unit = getMessageSourceManager().getMessage(
					attributeInfo.unit().displayUnit());
			TextDisplayComponent unitText = new TextDisplayComponent(null, unit);
			unitText.setCheckXSS(false);
			return unitText;
		}
		return null;
	}

	/**
	 * True for the numeric primitives other than char and for any Number subclass, e.g. int.class
	 * and Integer.class are numeric while char.class and String.class are not.
	 */
	protected boolean isNumeric(Class<?> attributeType) {
		boolean isNumeric = (double.class == attributeType || long.class == attributeType
				|| int.class == attributeType || short.class == attributeType
				|| byte.class == attributeType || float.class == attributeType);
		if (!(Number.class.isAssignableFrom(attributeType)) && !isNumeric) {
			return false;
		}
		return true;
	}

	/**
	 * Unlike the shared BLANK_TEXT this is a fresh instance, so it can carry the form element name
	 * without affecting other components.
	 */
	protected TextDisplayComponent createBlankText(
			AttributeGuiComponentBuildContext contextInfo) {
		TextDisplayComponent blankText = new TextDisplayComponent("", "");
		blankText.setInternalValue("");
		blankText.setCheckXSS(false);
		blankText.setName(contextInfo.getFormElementName());
		return blankText;
	}
}
