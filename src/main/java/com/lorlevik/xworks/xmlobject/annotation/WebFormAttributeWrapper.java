/*
 * Adapts a WebFormAttribute annotation, plus an attribute name and Java type given by the caller,
 * to the WebFormAttributeInfo interface. The constructor wraps the html wrapper, extra options,
 * javascript actions and html attributes once and keeps them in fields, so those getters hand back
 * the same objects on every call. The other nested settings (unit, enumeration provider, client
 * and server validators, picker, container, table column) are wrapped anew on each call. Accessor
 * and converter instances come from XWorksHelper.getObjectInstance with the class the annotation
 * names. Tooltip and label each fall back when their resource key is "NONE".
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

public class WebFormAttributeWrapper implements WebFormAttributeInfo
{
	private String name;
	private Class<?> type;
	private WebFormAttribute webFormAttribute;

	private JavascriptActionInfo[] javascriptActions;
	private HtmlAttributeInfo[] htmlAttributes;
	private ExtraOptionInfo[] extraOptions;
	private HtmlWrapperInfo htmlWrapper;

	public WebFormAttributeWrapper(String name, Class<?> type, WebFormAttribute webFormAttribute)
	{

		// All three arguments are checked before any field is set, because every getter below
		// reads them without a null check.
		Assert.notNull(name, "The attribute name cannot be null!");
		Assert.notNull(type, "The attribute type cannot be null!");
		Assert.notNull(webFormAttribute, "WebFormAttribute cannot be null!");
		this.name = name;
		this.type = type;
		this.webFormAttribute = webFormAttribute;
		// Built once here so htmlWrapper() returns this same wrapper every time.
		this.htmlWrapper = new HtmlWrapperWrapper(this.webFormAttribute.htmlWrapper());

		// The array length follows the annotation, so an annotation with no extra options yields a
		// zero-length array, never null; the two loops below do the same.
		this.extraOptions = new ExtraOptionInfo[webFormAttribute.extraOptions().length];

		for (int i = 0; i < this.extraOptions.length; i++)
		{
			this.extraOptions[i] = new ExtraOptionWrapper(webFormAttribute.extraOptions()[i]);
		}

		this.javascriptActions = new JavascriptActionInfo[webFormAttribute.javascriptActions().length];

		for (int i = 0; i < this.javascriptActions.length; i++)
		{
			this.javascriptActions[i] = new JavascriptActionWrapper(webFormAttribute.javascriptActions()[i]);
		}
		this.htmlAttributes = new HtmlAttributeInfo[webFormAttribute.htmlAttributes().length];
		for (int i = 0; i < this.htmlAttributes.length; i++)
		{
			this.htmlAttributes[i] = new HtmlAttributeWrapper(webFormAttribute.htmlAttributes()[i]);
		}

	}

	@Override
	public String name()
	{
		return this.name;
	}

	@Override
	public Class<?> dataType()
	{
		return this.type;
	}

	@Override
	public AttributeType attributeType()
	{
		// Fixed value: every wrapper reports JAVA_PROPERTY, whatever the annotation holds.
		return AttributeType.JAVA_PROPERTY;
	}

	@Override
	public AttributeAccessor attributeAccessor()
	{
		// The annotation only stores a class; XWorksHelper.getObjectInstance turns it into the
		// accessor object on each call.
		return XWorksHelper.getObjectInstance(this.webFormAttribute.attributeAccessor());
	}

	@Override
	public boolean required()
	{
		return this.webFormAttribute.required();
	}

	@Override
	public String defaultValue()
	{
		return this.webFormAttribute.defaultValue();
	}

	@Override
	public UnitConfigInfo unit()
	{
		return new UnitConfigWrapper(this.webFormAttribute.unit());
	}

	@Override
	public int maxLength()
	{
		return this.webFormAttribute.maxLength();
	}

	@Override
	public int textSize()
	{
		return this.webFormAttribute.textSize();
	}

	@Override
	public int textRows()
	{
		return this.webFormAttribute.textRows();
	}

	@Override
	public GuiComponentType viewGui()
	{
		return this.webFormAttribute.viewGui();
	}

	@Override
	public GuiComponentType createGui()
	{
		return this.webFormAttribute.createGui();
	}

	@Override
	public GuiComponentType editGui()
	{
		return this.webFormAttribute.editGui();
	}

	@Override
	public Class<? extends AttributeGuiComponentModifier> guiComponentModifier()
	{
		return this.webFormAttribute.guiComponentModifier();
	}

	@Override
	public EnumerationProviderInfo enumerationProvider()
	{
		return new EnumerationProviderWrapper(this.webFormAttribute.enumerationProvider());
	}

	@Override
	public AttributeConverter converter()
	{
		return XWorksHelper.getObjectInstance(this.webFormAttribute.converter());
	}

	@Override
	public AttributeClientValidatorInfo clientValidator()
	{
		return new AttributeClientValidatorWrapper(this.webFormAttribute.clientValidator());
	}

	@Override
	public ServerAttributeValueValidatorInfo[] serverValidators()
	{
		// A new array is built on each call, one wrapper per annotation entry, in the annotation's
		// order; no validators gives an empty array.
		final ServerAttributeValueValidator[] annotations = this.webFormAttribute.serverValidators();
		final ServerAttributeValueValidatorInfo[] infos = new ServerAttributeValueValidatorInfo[annotations.length];
		for (int i = 0; i < infos.length; i++)
		{
			infos[i] = new ServerAttributeValueValidatorWrapper(annotations[i]);
		}
		return infos;
	}

	@Override
	public LocalizableMessage tooltip()
	{
		// A key of "NONE" means no tooltip, so the shared NONE_MESSAGE is returned instead of a
		// bundle lookup.
		if ("NONE".equals(this.webFormAttribute.tooltip().key()))
		{
			return NONE_MESSAGE;
		}
		// Looked up in the named resource bundle with no message arguments.
		return new WTMessage(this.webFormAttribute.tooltip().resourceBundle(), this.webFormAttribute.tooltip().key(), null);
	}

	@Override
	public LocalizableMessage label()
	{
		// Without a label key, the raw attribute name is shown; for a name "partNumber" the label
		// reads "partNumber".
		if ("NONE".equals(this.webFormAttribute.label().key()))
		{
			return new StringMessage(this.name());
		}
		return new WTMessage(this.webFormAttribute.label().resourceBundle(), this.webFormAttribute.label().key(), null);
	}

	@Override
	public JavascriptActionInfo[] javascriptActions()
	{
		// Returns the stored array itself, so a change a caller makes to it is seen by every later
		// caller; the next two getters behave the same way.
		return this.javascriptActions;
	}

	@Override
	public HtmlAttributeInfo[] htmlAttributes()
	{
		return this.htmlAttributes;
	}

	@Override
	public ExtraOptionInfo[] extraOptions()
	{
		return this.extraOptions;
	}

	@Override
	public PickerConfigInfo pickerConfig()
	{
		return new PickerConfigWrapper(this.webFormAttribute.pickerConfig());
	}

	@Override
	public AttributeContainerConfigInfo attributeContainerConfig()
	{
		return new AttributeContainerConfigWrapper(this.webFormAttribute.attributeContainerConfig());
	}

	@Override
	public TableColumnConfigInfo tableColumnConfig()
	{
		return new TableColumnConfigWrapper(this.webFormAttribute.tableColumnConfig());
	}

	@Override
	public HtmlWrapperInfo htmlWrapper()
	{
		return this.htmlWrapper;
	}

	@Override
	public String dataUtilityId()
	{
		return this.webFormAttribute.dataUtilityId();
	}


}
