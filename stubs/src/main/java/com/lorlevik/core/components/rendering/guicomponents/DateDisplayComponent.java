// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.DateDisplayComponent: shows a date formatted with a date pattern.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDisplayComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	private Date value;
	private String dateDisplayFormat = "yyyy-MM-dd HH:mm";

	public DateDisplayComponent() {
	}

	public DateDisplayComponent(String label) {
		setLabel(label);
	}

	public Date getValue() {
		return value;
	}

	public void setValue(Date value) {
		this.value = value;
	}

	public String getDateDisplayFormat() {
		return dateDisplayFormat;
	}

	/** A SimpleDateFormat pattern. */
	public void setDateDisplayFormat(String dateDisplayFormat) {
		this.dateDisplayFormat = dateDisplayFormat;
	}

	/** The formatted value ("" when none). */
	public String getDisplayValue() {
		return value == null ? "" : new SimpleDateFormat(dateDisplayFormat, getLocale()).format(value);
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		out.write("<span" + getHtmlAttributes() + ">" + encodeHtml(getDisplayValue()) + "</span>");
	}
}
