// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.SuggestTextBox: a text box backed by a suggest service, with a hidden field carrying the chosen value.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.renderers.TextBoxRenderer;

import java.io.PrintWriter;

public class SuggestTextBox extends TextBox {

	private static final long serialVersionUID = 1L;

	private String suggestServiceKey;
	private String altHiddenFieldName;
	private String hiddenValue;

	public SuggestTextBox() {
	}

	public SuggestTextBox(String id, String suggestServiceKey) {
		setId(id);
		this.suggestServiceKey = suggestServiceKey;
	}

	public String getSuggestServiceKey() {
		return suggestServiceKey;
	}

	public void setSuggestServiceKey(String suggestServiceKey) {
		this.suggestServiceKey = suggestServiceKey;
	}

	/** Name of the hidden value field (prefixed with the context string when drawn). */
	public String getAltHiddenFieldName() {
		return altHiddenFieldName;
	}

	public void setAltHiddenFieldName(String altHiddenFieldName) {
		this.altHiddenFieldName = altHiddenFieldName;
	}

	public String getHiddenValue() {
		return hiddenValue;
	}

	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		if (suggestServiceKey != null) {
			addJsAction("data-suggest-service", suggestServiceKey);
		}
		new TextBoxRenderer().draw(this, out, renderContext);
		if (altHiddenFieldName != null) {
			writeHiddenField(out, renderContext, altHiddenFieldName, hiddenValue == null ? "" : hiddenValue);
		}
	}
}
