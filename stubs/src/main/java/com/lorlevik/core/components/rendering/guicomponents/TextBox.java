// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.TextBox: a single-line text input (drawn by TextBoxRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

public class TextBox extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private String value;
	private String inputType = "text";
	private int maxLength;
	private int maxByteLength;
	private int width;
	private boolean valueHidden;

	public TextBox() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The HTML input type ("text", "hidden", "password", ...). */
	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** Maximum stored length in bytes; the character maximum when not set. */
	public int getMaxByteLength() {
		return maxByteLength > 0 ? maxByteLength : maxLength;
	}

	public void setMaxByteLength(int maxByteLength) {
		this.maxByteLength = maxByteLength;
	}

	/** Visible width in characters (0: browser default). */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public boolean isValueHidden() {
		return valueHidden;
	}

	/** When true the input is drawn as a hidden field. */
	public void setValueHidden(boolean valueHidden) {
		this.valueHidden = valueHidden;
	}
}
