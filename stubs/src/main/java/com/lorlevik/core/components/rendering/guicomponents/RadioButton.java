// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.RadioButton: one radio input; its value is the name qualifier, its group is its column name (else its name).
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;

public class RadioButton extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private boolean checked;
	private boolean renderLabel;
	private String nameQualifier;

	public RadioButton() {
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isRenderLabel() {
		return renderLabel;
	}

	public void setRenderLabel(boolean renderLabel) {
		this.renderLabel = renderLabel;
	}

	/** The value submitted when this button is checked. */
	public String getNameQualifier() {
		return nameQualifier;
	}

	public void setNameQualifier(String nameQualifier) {
		this.nameQualifier = nameQualifier;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		StringBuilder sb = new StringBuilder("<input type=\"radio\"");
		String group = getColumnName() != null ? getColumnName() : getName();
		if (group != null) {
			sb.append(" name=\"").append(encodeHtml(formFieldName(renderContext, group, "radio"))).append('"');
		}
		sb.append(" value=\"").append(encodeHtml(nameQualifier == null ? "" : nameQualifier)).append('"');
		sb.append(getHtmlAttributes());
		if (checked) {
			sb.append(" checked=\"checked\"");
		}
		if (isReadOnly() || !isEditable() || !isEnabled()) {
			sb.append(" disabled=\"disabled\"");
		}
		sb.append("/>");
		if (renderLabel && getLabel() != null) {
			if (getId() != null) {
				sb.append("<label for=\"").append(encodeHtml(getId())).append("\">");
			} else {
				sb.append("<label>");
			}
			sb.append(encodeHtml(getLabel())).append("</label>");
		}
		out.write(sb.toString());
	}
}
