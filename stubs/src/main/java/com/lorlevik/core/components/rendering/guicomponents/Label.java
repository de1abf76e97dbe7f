// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.Label: a label element, optionally for another element (drawn by LabelRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;

import java.util.ArrayList;
import java.util.List;

public class Label extends AbstractGuiComponent {

	private static final long serialVersionUID = 1L;

	private String labelText;
	private String labelForElementId;
	private final List<String> styleClasses = new ArrayList<String>();

	public Label() {
	}

	public Label(String labelText) {
		this.labelText = labelText;
	}

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public String getLabelForElementId() {
		return labelForElementId;
	}

	public void setLabelForElementId(String labelForElementId) {
		this.labelForElementId = labelForElementId;
	}

	public void addStyleClass(String styleClass) {
		styleClasses.add(styleClass);
	}

	/** The class attribute (class="a b") or "" when there is no style class. */
	public String getStyleClasses() {
		if (styleClasses.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String s : styleClasses) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(s);
		}
		return "class=\"" + encodeHtml(sb.toString()) + "\"";
	}
}
