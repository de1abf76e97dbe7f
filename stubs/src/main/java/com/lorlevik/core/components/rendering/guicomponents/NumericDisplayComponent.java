// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.NumericDisplayComponent: shows a number (with a precision) followed by its unit.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;

public class NumericDisplayComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	private Number value;
	private int precision = -1;
	private String unitOfMeasure;

	public NumericDisplayComponent() {
	}

	public NumericDisplayComponent(String label) {
		setLabel(label);
	}

	public Number getValue() {
		return value;
	}

	public void setValue(Number value) {
		this.value = value;
	}

	public int getPrecision() {
		return precision;
	}

	/** Digits after the decimal point; negative: as the value has them. */
	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		String text = NumericInputComponent.format(value, precision, false);
		if (value != null && unitOfMeasure != null && unitOfMeasure.length() > 0) {
			text = text + " " + unitOfMeasure;
		}
		out.write("<span" + getHtmlAttributes() + ">" + encodeHtml(text) + "</span>");
	}
}
