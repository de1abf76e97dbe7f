/*
 * Builds the web-form GUI for a String[] attribute shown as several single-line text boxes,
 * following the same display-mode dispatch as the text-area factory: blank text, a
 * separator-joined read-only list, or an editable MultiValuedInputComponent. In edit mode each
 * non-empty stored value gets its own box, blanks may be appended, and a separate default box goes
 * to the wrapper. Each box is an ExtendedStringInputComponent whose draw swaps
 * ExtendedTextBoxRenderer onto its inner TextBox, giving it a ___combobox field name and key-press
 * and paste length limits.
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
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.renderers.TextBoxRenderer;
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

public class MultiValuedTextBoxFactory extends AbstractGuiComponentFactory {

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.MULTIVALUED_TEXTBOX == componentType;
	}

	/**
	 * Only an attribute type identical to String[] passes. Then HIDE, READ_ONLY and READ_WRITE
	 * each go to a builder, and any other mode, null included, throws ConfigurationException.
	 */
	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if (String[].class != buildContext.getAttributeType())
			throw new ConfigurationException(GuiComponentType.MULTIVALUED_TEXTBOX + " only supported String[] value!");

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
		String label = buildContext.getLabel().getLocalizedMessage(SessionUtils.getLocale());

		// The false flag requests a single-line input, and unlike the text-area factory no input
		// height is set. This default box stays outside the value list and alone may carry the
		// annotation default.
		StringInputComponent defaultTextBox = new ExtendedStringInputComponent(label, attributeDef.maxLength(), false);
		defaultTextBox.setName(buildContext.getFormElementName());
		// Required is false on every box because the wrapper holds the attribute's required flag.
		defaultTextBox.setRequired(false);
		defaultTextBox.setTooltip(getMessageText(attributeDef.tooltip()));
		defaultTextBox.setInputWidth(attributeDef.textSize());
		defaultTextBox.setMaxStringLength(attributeDef.maxLength());
		// The default is set only during CREATE and only when the annotation default differs from
		// the literal "_$_NONE_$_".
		if (buildContext.getOperationType() == OperationType.CREATE && !"_$_NONE_$_".equals(attributeDef.defaultValue())) {
			defaultTextBox.setDefaultValue(attributeDef.defaultValue());
		}
		// Remains 1 when the array is null or empty. Otherwise it becomes the number of non-empty
		// values, which is 0 if every entry is an empty string.
		int visibleElements = 1;
		ArrayList<AttributeInputComponent> textBoxs =  new ArrayList<AttributeInputComponent>();
		String values[] = (String[]) buildContext.getAttributeValue();
		if (values != null && values.length != 0) {
			// Empty and null entries are dropped: {"x", null, "y"} yields boxes for x and y, in
			// that order.
			for (String string : values) {
				if (StringUtils.isNotEmpty(string)) {
					StringInputComponent textInput = new ExtendedStringInputComponent(label, attributeDef.maxLength(), false);
					textInput.setName(buildContext.getFormElementName());
					textInput.setRequired(false);
					textInput.setTooltip(getMessageText(attributeDef.tooltip()));
					textInput.setInputWidth(attributeDef.textSize());
					textInput.setMaxStringLength(attributeDef.maxLength());
					textInput.setValue(string);
					textBoxs.add(textInput);
				}
			}
			
			// Taken before blanks are added, so only boxes holding stored values count as visible.
			visibleElements = textBoxs.size();

			// With five or more kept values no blank boxes are appended.
			if (textBoxs.size() < 5) {
				// add some blank textboxs
				for (int i = 0; i <= 5 - textBoxs.size(); i++) {
					StringInputComponent blankTextBox = new ExtendedStringInputComponent(label, attributeDef.maxLength(), false);
					blankTextBox.setName(buildContext.getFormElementName());
					blankTextBox.setRequired(false);
					blankTextBox.setTooltip(getMessageText(attributeDef.tooltip()));
					blankTextBox.setInputWidth(attributeDef.textSize());
					blankTextBox.setMaxStringLength(attributeDef.maxLength());
					textBoxs.add(blankTextBox);
				}
			}
		} else {
			// add 5 blank textboxs
			for (int i = 1; i <= 5; i++) {
				// Five blank boxes are created when there are no values, and visibleElements keeps
				// its initial 1.
				StringInputComponent blankTextBox = new ExtendedStringInputComponent(label, attributeDef.maxLength(), false);
				blankTextBox.setName(buildContext.getFormElementName());
				blankTextBox.setRequired(false);
				blankTextBox.setTooltip(getMessageText(attributeDef.tooltip()));
				blankTextBox.setInputWidth(attributeDef.textSize());
				blankTextBox.setMaxStringLength(attributeDef.maxLength());
				textBoxs.add(blankTextBox);
			}
		}
		// The wrapper shares the form element name with all its children and is the only component
		// marked required when the context says so.
		MultiValuedInputComponent multiValuesInput = new MultiValuedInputComponent(textBoxs, defaultTextBox);
		multiValuesInput.setColumnName(buildContext.getFormElementName());
		multiValuesInput.setRequired(buildContext.isRequired());
		multiValuesInput.setMultiValued(true);
		multiValuesInput.setVisibleElements(visibleElements);
		return multiValuesInput;
	}

	/**
	 * Shows non-empty values separated by the configured separator, or createBlankText when the
	 * array is null or empty. If every entry is empty, the result is an empty GUIComponentArray.
	 */
	protected GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		String values[] = (String[]) buildContext.getAttributeValue();
		if (values != null && values.length != 0) {
			// A separator option that is null or whitespace-only becomes a comma.
			String separatorHtml = getExtraOption(attributeDef, "multivalued.gui.value.separator");
			if (StringUtils.isBlank(separatorHtml))
				separatorHtml = ",";
			GUIComponentArray array = new GUIComponentArray();
			int i = 0;
			for (String v : values) {
				if (!StringUtils.isEmpty(v)) {
					// i counts shown values, so {"x", "", "y"} renders x, separator, y with no
					// doubled separator.
					if (i > 0) {
						TextDisplayComponent separator = new TextDisplayComponent("", separatorHtml);
						// The separator's XSS check is off so the configured HTML is emitted as
						// markup; value components keep their default check.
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
     * Renders a textbox GUI component using a variation of the existing TextBoxRenderer class,
     * which adds JavaScript event listeners that limit user input to the textbox's maxlength.
     * 
     **/
	static class ExtendedTextBoxRenderer extends TextBoxRenderer {
		private static final long serialVersionUID = -8903719504892281279L;

		/**
		 * Name format is context string, ___, component name, ___combobox, plus ___old when old is
		 * true. It is encoded for an HTML attribute only if encodeForHTML is true.
		 */
		public String getValueForNameAttribute(RenderingContext renderContext, TextBox textBox, boolean old, boolean encodeForHTML) throws RenderingException {
			String compName = getComponentName(textBox, renderContext);
			// A TextBox with no name makes rendering fail with a RenderingException.
			if (compName == null) {
				throw new RenderingException("You must provide a name to the TextBox");
			}
			String returnVal = renderContext.getContextString() + "___" + compName + "___combobox" + (old ? "___old" : "");			
			if (encodeForHTML) {
				returnVal = HTMLEncoder.encodeForHTMLAttribute(returnVal);
			} 
			return returnVal;
		}
		
		/**
		 * Nothing is attached unless the box's max length is positive. Unlike text areas, no blur
		 * handler is added, and paste uses the same key-press function.
		 */
		public void buildJavaScriptActions(TextBox textBox) {
			if (textBox.getMaxLength() > 0) {
				// With max byte length 100 and max length 50 this produces
				// XmlObject.limitCharsOnKeyPress(this,100,50,event).
				String jsAction = "XmlObject.limitCharsOnKeyPress(this," + textBox.getMaxByteLength() + "," + textBox.getMaxLength() + ",event);";
				textBox.appendJsAction("onkeypress", jsAction);
				textBox.appendJsAction("onpaste", jsAction);
			}
		}
	
	}

	/**
	 * The constructors only forward to StringInputComponent; the override of draw is what differs.
	 */
	static class ExtendedStringInputComponent extends StringInputComponent {

		private static final long serialVersionUID = -1163599367371085519L;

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
		 * createUI runs before the inner component is inspected, and a fresh
		 * ExtendedTextBoxRenderer is attached on each call.
		 */
		@Override
		public void draw(Writer out, RenderingContext renderContext) throws RenderingException {
			createUI();
			AbstractGuiComponent gui= this.getTextUI();
			if (gui instanceof TextBox) {
				// Only a TextBox gets the extended renderer. Its max length is not set here, so
				// the limit handlers depend on whatever value the TextBox already holds.
				gui.setRenderer(new ExtendedTextBoxRenderer());
			}
			// Hidden components write nothing; otherwise this component's own renderer, when
			// present, is used instead of the RenderingManager's.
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
