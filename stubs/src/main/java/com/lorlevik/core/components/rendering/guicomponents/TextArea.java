// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.TextArea: a multi-line text input (drawn by TextAreaRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

public class TextArea extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private String value;
	private int maxLength;
	private int maxByteLength;
	private int width;
	private int height;

	public TextArea() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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

	/** Columns (0: browser default). */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/** Rows (0: browser default). */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
