/*
 * Builds the web-form GUI for a String[] attribute shown as several multi-line text areas, picking
 * by display mode between blank text, a read-only list of values joined by a separator, or an
 * editable MultiValuedInputComponent. In edit mode each non-empty stored value gets its own area,
 * blank areas may be appended, and a separate default area goes to the wrapper next to that list.
 * Every area is an ExtendedStringInputComponent. On each draw it swaps ExtendedTextAreaRenderer
 * onto its inner TextArea, which names the field with a ___combobox suffix and adds client-side
 * length limits.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.RenderingManager;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.MultiValuedInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextArea;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.renderers.TextAreaRenderer;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.io.Writer;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import wt.util.HTMLEncoder;

public class MultiValuedTextAreaFactory extends AbstractGuiComponentFactory {

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.MULTIVALUED_TEXTAREA == componentType;
	}

	/**
	 * The attribute type is compared by Class identity, so only String[] passes. Then HIDE,
	 * READ_ONLY and READ_WRITE go to their builders, and any other mode, null included, ends in a
	 * ConfigurationException.
	 */
	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if (String[].class != buildContext.getAttributeType())
			throw new ConfigurationException(GuiComponentType.MULTIVALUED_TEXTAREA + " only supported String[] value!");

		if (DisplayMode.HIDE == buildContext.getDisplayMode()) {
			return createBlankText(buildContext);
		}
		if (DisplayMode.READ_ONLY == buildContext.getDisplayMode()) {
			return createReadOnlyGui(buildContext);
		}
		if (DisplayMode.READ_WRITE == buildContext.getDisplayMode()) {
			return createReadWriteGui(buildContext);
		}
		throw new ConfigurationException("Unsupported DisplayMode " + buildContext.getDisplayMode());
	}

	protected GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		// The label is resolved once in the session locale and shared by the default area and
		// every value and blank area.
		String label = buildContext.getLabel().getLocalizedMessage(SessionUtils.getLocale());

		// This default area is not part of the value list. It is handed to
		// MultiValuedInputComponent separately and is the only area that may receive the
		// annotation's default value.
		StringInputComponent defaultTextArea = new ExtendedStringInputComponent(label, attributeDef.maxLength(), true);
		defaultTextArea.setName(buildContext.getFormElementName());
		// Each area is optional on its own; whether the attribute as a whole is required is set
		// once on the wrapper at the end.
		defaultTextArea.setRequired(false);
		defaultTextArea.setTooltip(getMessageText(attributeDef.tooltip()));
		defaultTextArea.setInputWidth(attributeDef.textSize());
		defaultTextArea.setInputHeight(attributeDef.textRows());
		defaultTextArea.setMaxStringLength(attributeDef.maxLength());
		// The default applies only on CREATE and only when the annotation default is not the
		// literal "_$_NONE_$_".
		if (buildContext.getOperationType() == OperationType.CREATE && !"_$_NONE_$_".equals(attributeDef.defaultValue())) {
			defaultTextArea.setDefaultValue(attributeDef.defaultValue());
		}
		// Stays 1 for a null or zero-length array. Otherwise it becomes the count of non-empty
		// values, so an array holding only empty strings yields 0.
		int visibleElements = 1;
		ArrayList<AttributeInputComponent> textBoxs = new ArrayList<AttributeInputComponent>();
		String values[] = (String[]) buildContext.getAttributeValue();
		if (values != null && values.length != 0) {
			// Null and empty strings are skipped, so {"a", "", "b"} gives two areas holding a and
			// b in array order.
			for (String value : values) {
				if (StringUtils.isNotEmpty(value)) {
					StringInputComponent textInput = new ExtendedStringInputComponent(label, attributeDef.maxLength(), true);
					textInput.setName(buildContext.getFormElementName());
					textInput.setRequired(false);
					textInput.setTooltip(getMessageText(attributeDef.tooltip()));
					textInput.setInputWidth(attributeDef.textSize());
					textInput.setInputHeight(attributeDef.textRows());
					textInput.setMaxStringLength(attributeDef.maxLength());
					textInput.setValue(value);
					textBoxs.add(textInput);
				}
			}

			// Counted before any blanks are appended, so the visible count reflects stored values
			// only.
			visibleElements = textBoxs.size();

			// Padding happens only when fewer than five values were kept; with five or more, the
			// list holds just the value areas.
			if (textBoxs.size() < 5) {
				// add some blank textAreas
				for (int i = 0; i <= 5 - textBoxs.size(); i++) {
					StringInputComponent blankTextArea = new ExtendedStringInputComponent(label, attributeDef.maxLength(), true);
					blankTextArea.setName(buildContext.getFormElementName());
					blankTextArea.setRequired(false);
					blankTextArea.setTooltip(getMessageText(attributeDef.tooltip()));
					blankTextArea.setInputWidth(attributeDef.textSize());
					blankTextArea.setInputHeight(attributeDef.textRows());
					blankTextArea.setMaxStringLength(attributeDef.maxLength());
					textBoxs.add(blankTextArea);
				}
			}
		} else {
			// add 5 blank textAreas
			for (int i = 1; i <= 5; i++) {
				// Runs five times for a null or zero-length array, and visibleElements stays at 1
				// on this path.
				StringInputComponent blankTextArea = new ExtendedStringInputComponent(label, attributeDef.maxLength(), true);
				blankTextArea.setName(buildContext.getFormElementName());
				blankTextArea.setRequired(false);
				blankTextArea.setTooltip(getMessageText(attributeDef.tooltip()));
				blankTextArea.setInputWidth(attributeDef.textSize());
				blankTextArea.setInputHeight(attributeDef.textRows());
				blankTextArea.setMaxStringLength(attributeDef.maxLength());
				textBoxs.add(blankTextArea);
			}
		}
		// The column name equals every child's form element name, and only the wrapper carries the
		// required flag from the build context.
		MultiValuedInputComponent multiValuesInput = new MultiValuedInputComponent(textBoxs, defaultTextArea);
		multiValuesInput.setColumnName(buildContext.getFormElementName());
		multiValuesInput.setRequired(buildContext.isRequired());
		multiValuesInput.setMultiValued(true);
		multiValuesInput.setVisibleElements(visibleElements);
		return multiValuesInput;
	}

	/**
	 * Returns a GUIComponentArray of the non-empty values with separators between them, or
	 * createBlankText for a null or empty array. An array of only empty strings yields an empty
	 * GUIComponentArray, not blank text.
	 */
	protected GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		String values[] = (String[]) buildContext.getAttributeValue();
		if (values != null && values.length != 0) {
			// A null or whitespace-only option value falls back to a comma.
			String separatorHtml = getExtraOption(attributeDef, "multivalued.gui.value.separator");
			if (StringUtils.isBlank(separatorHtml))
				separatorHtml = ",";
			GUIComponentArray array = new GUIComponentArray();
			int i = 0;
			for (String v : values) {
				if (!StringUtils.isEmpty(v)) {
					// i counts values already emitted, not array positions, so a separator goes
					// only between two shown values: {"a", "", "b"} renders a, separator, b.
					if (i > 0) {
						TextDisplayComponent separator = new TextDisplayComponent("", separatorHtml);
						// The separator is drawn with the XSS check turned off so its configured
						// HTML comes out as markup; the value components are left at their default
						// setting.
						separator.setCheckXSS(false);
						array.addGUIComponent(separator);
					}
					TextDisplayComponent displayTextGui = new TextDisplayComponent("", v);
					array.addGUIComponent(displayTextGui);
					++i;
				}
			}
			return array;
		}
		return createBlankText(buildContext);
	}

	/**
	 * Renders a text area GUI component using a variation of the existing TextAreaRenderer class,
	 * which adds JavaScript event listeners that limit user input to the text area's maxlength.
	 * 
	 */
	static class ExtendedTextAreaRenderer extends TextAreaRenderer {
		private static final long serialVersionUID = 4048390881638919624L;

		/**
		 * Returns the name built by the helper below, encoded for use inside an HTML attribute.
		 */
		public String getValueForNameAttribute(RenderingContext renderContext, TextArea textArea, boolean old) throws RenderingException {
			return HTMLEncoder.encodeForHTMLAttribute(getValueForNameAttributeUnencoded(renderContext, textArea, old));
		}

		private String getValueForNameAttributeUnencoded(RenderingContext renderContext, TextArea textArea, boolean old) throws RenderingException {
			String compName = getComponentName(textArea, renderContext);
			// Rendering stops with a RenderingException when the component has no name.
			if (compName == null) {
				throw new RenderingException("You must provide a name to the TextArea");
			}
			// For context string ctx and name tags this yields ctx___tags___combobox, or
			// ctx___tags___combobox___old when old is true.
			String returnVal = renderContext.getContextString() + "___" + compName + "___combobox" + (old ? "___old" : "");
			return returnVal;
		}

		/**
		 * Adds no handlers when the area's max length is zero or negative.
		 */
		public void buildJavaScriptActions(TextArea textArea) {
			if (textArea.getMaxLength() > 0) {
				// With max byte length 400 and max length 200 the key-press handler is
				// XmlObject.limitCharsOnKeyPress(this,400,200,event). limitChars with the same
				// arguments is attached to blur and paste, so pasted text is checked too.
				String jsAction = "XmlObject.limitCharsOnKeyPress(this," + textArea.getMaxByteLength() + "," + textArea.getMaxLength() + ",event);";
				textArea.appendJsAction("onkeypress", jsAction);
				jsAction = "XmlObject.limitChars(this," + textArea.getMaxByteLength() + "," + textArea.getMaxLength() + ",event);";
				textArea.appendJsAction("onblur", jsAction);
				textArea.appendJsAction("onpaste", jsAction);
			}
		}

	}

	/**
	 * Each constructor passes its arguments unchanged to StringInputComponent; only draw adds
	 * behaviour.
	 */
	static class ExtendedStringInputComponent extends StringInputComponent {

		private static final long serialVersionUID = -5085787506547140511L;

		public ExtendedStringInputComponent() {
			super();
		}

		public ExtendedStringInputComponent(String label, ArrayList<String> intValues, ArrayList<String> dispValues, boolean rbStyle) {
			super(label, intValues, dispValues, rbStyle);
		}

		public ExtendedStringInputComponent(String label, ArrayList<String> internalValues, ArrayList<String> displayValues) {
			super(label, internalValues, displayValues);
		}

		public ExtendedStringInputComponent(String label, int maxStrLength, boolean mLine) {
			super(label, maxStrLength, mLine);
		}

		public ExtendedStringInputComponent(String label, int maxStrLength, int tfml) {
			super(label, maxStrLength, tfml);
		}

		public ExtendedStringInputComponent(String label, int maxStrLength) {
			super(label, maxStrLength);
		}

		public ExtendedStringInputComponent(String label) {
			super(label);
		}

		/**
		 * A new ExtendedTextAreaRenderer is created and attached on every call, after createUI and
		 * before anything is written.
		 */
		@Override
		public void draw(Writer out, RenderingContext renderContext) throws RenderingException {
			createUI();
			AbstractGuiComponent gui = this.getTextUI();
			if (gui instanceof TextArea) {
				// Only a TextArea gets the extended renderer. The max string length is copied onto
				// it, so the positive-length check in buildJavaScriptActions sees the configured
				// limit.
				gui.setRenderer(new ExtendedTextAreaRenderer());
				((TextArea) gui).setMaxLength(getMaxStringLength());
			}
			// A hidden component writes nothing. Otherwise a renderer set on this component wins
			// over the one the RenderingManager supplies.
			if (!componentHidden) {
				if (renderer != null) {
					renderer.draw(this, out, renderContext);
				} else {
					RenderingManager.getInstance().getRenderer(this).draw(this, out, renderContext);
				}
			}
		}

	}

}
