// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.StringInputComponent: a string input drawn as text box, text area, or list of allowed values (drawn by StringInputComponentRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;

import java.util.ArrayList;
import java.util.List;

public class StringInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	private String value;
	private String defaultValue;
	private List<String> internalValues;
	private List<String> displayValues;
	private boolean radioButtonStyle;
	private int maxStringLength;
	private boolean multiLine;
	private int inputWidth;
	private int inputHeight;
	private AbstractGuiComponent textUI;

	public StringInputComponent() {
	}

	public StringInputComponent(String label) {
		setLabel(label);
	}

	public StringInputComponent(String label, int maxStringLength) {
		this(label, maxStringLength, false);
	}

	public StringInputComponent(String label, int maxStringLength, boolean multiLine) {
		setLabel(label);
		this.maxStringLength = maxStringLength;
		this.multiLine = multiLine;
	}

	/** Multi-line when the maximum length exceeds the text-field maximum length. */
	public StringInputComponent(String label, int maxStringLength, int textFieldMaxLength) {
		this(label, maxStringLength, maxStringLength > textFieldMaxLength);
	}

	public StringInputComponent(String label, List<String> internalValues, List<String> displayValues) {
		this(label, internalValues, displayValues, false);
	}

	public StringInputComponent(String label, List<String> internalValues, List<String> displayValues,
			boolean radioButtonStyle) {
		setLabel(label);
		this.internalValues = internalValues == null ? null : new ArrayList<String>(internalValues);
		this.displayValues = displayValues == null ? null : new ArrayList<String>(displayValues);
		this.radioButtonStyle = radioButtonStyle;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/** Shown when no value is set. */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public List<String> getInternalValues() {
		return internalValues;
	}

	public List<String> getDisplayValues() {
		return displayValues;
	}

	public int getMaxStringLength() {
		return maxStringLength;
	}

	public void setMaxStringLength(int maxStringLength) {
		this.maxStringLength = maxStringLength;
	}

	public boolean isMultiLine() {
		return multiLine;
	}

	public void setMultiLine(boolean multiLine) {
		this.multiLine = multiLine;
	}

	public int getInputWidth() {
		return inputWidth;
	}

	public void setInputWidth(int inputWidth) {
		this.inputWidth = inputWidth;
	}

	public int getInputHeight() {
		return inputHeight;
	}

	public void setInputHeight(int inputHeight) {
		this.inputHeight = inputHeight;
	}

	/** Builds the text UI from the current settings: list of values, text area or text box. */
	@Override
	public void createUI() {
		String shown = value != null ? value : defaultValue;
		if (internalValues != null && !internalValues.isEmpty()) {
			List<String> display = displayValues != null ? displayValues : internalValues;
			if (radioButtonStyle) {
				RadioButtonGroup group = new RadioButtonGroup();
				for (int i = 0; i < internalValues.size(); i++) {
					RadioButton b = new RadioButton();
					b.setColumnName(getFormName());
					b.setNameQualifier(internalValues.get(i));
					b.setLabel(i < display.size() ? display.get(i) : internalValues.get(i));
					b.setRenderLabel(true);
					b.setChecked(internalValues.get(i).equals(shown));
					copyHtmlSettingsTo(b);
					group.addButton(b);
				}
				textUI = group;
			} else {
				ComboBox box = new ComboBox(internalValues, display, null);
				box.setName(getFormName());
				box.setSelected(shown);
				copyHtmlSettingsTo(box);
				textUI = box;
			}
		} else if (multiLine) {
			TextArea area = new TextArea();
			area.setName(getFormName());
			area.setValue(shown);
			area.setMaxLength(maxStringLength);
			area.setWidth(inputWidth);
			area.setHeight(inputHeight);
			copyHtmlSettingsTo(area);
			textUI = area;
		} else {
			TextBox box = new TextBox();
			box.setName(getFormName());
			box.setValue(shown);
			box.setMaxLength(maxStringLength);
			box.setWidth(inputWidth);
			copyHtmlSettingsTo(box);
			textUI = box;
		}
		if (textUI.getId() == null) {
			textUI.setId(getId());
		}
	}

	/** The component the text is entered in (built on first use). */
	public AbstractGuiComponent getTextUI() {
		if (textUI == null) {
			createUI();
		}
		return textUI;
	}
}
