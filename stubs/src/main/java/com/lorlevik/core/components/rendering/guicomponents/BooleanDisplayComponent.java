// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.BooleanDisplayComponent: shows a true/false/unset value as localized text.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;

public class BooleanDisplayComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	private BooleanInputComponent.BooleanVal value = BooleanInputComponent.BooleanVal.UNSET;

	public BooleanDisplayComponent() {
	}

	public BooleanInputComponent.BooleanVal getValue() {
		return value;
	}

	public void setValue(BooleanInputComponent.BooleanVal value) {
		this.value = value == null ? BooleanInputComponent.BooleanVal.UNSET : value;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		String text = value == BooleanInputComponent.BooleanVal.UNSET ? "" : value.stringVal(getLocale());
		out.write("<span" + getHtmlAttributes() + ">" + encodeHtml(text) + "</span>");
	}
}
