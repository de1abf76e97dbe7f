// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.HTMLGuiComponent: a GUI component drawn as HTML with javascript/HTML attributes, a style class and extra hidden fields.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HTMLGuiComponent extends AbstractGuiComponent {

	private static final long serialVersionUID = 1L;

	/** Attribute name (javascript event or HTML attribute) to value, in insertion order. */
	private final Map<String, String> jsActions = new LinkedHashMap<String, String>();
	/** Extra hidden form fields drawn with the component: field name (without context prefix) to value. */
	private final Map<String, String> hiddenFields = new LinkedHashMap<String, String>();
	private String styleClass;

	/** Sets the attribute, replacing a previous value. */
	public void addJsAction(String event, String action) {
		jsActions.put(event, action);
	}

	/** Appends to the attribute (";" between javascript statements, " " between class names). */
	public void appendJsAction(String event, String action) {
		String existing = jsActions.get(event);
		if (existing == null || existing.length() == 0) {
			jsActions.put(event, action);
		} else if ("class".equalsIgnoreCase(event)) {
			jsActions.put(event, existing + " " + action);
		} else {
			String sep = existing.trim().endsWith(";") ? "" : ";";
			jsActions.put(event, existing + sep + action);
		}
	}

	public String getJsAction(String event) {
		return jsActions.get(event);
	}

	public void removeJsAction(String event) {
		jsActions.remove(event);
	}

	public Map<String, String> getJsActions() {
		return jsActions;
	}

	public void addHiddenField(String name, String value) {
		hiddenFields.put(name, value);
	}

	public Map<String, String> getHiddenFields() {
		return hiddenFields;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/** id, title, class and the javascript/HTML attributes, each with a leading space. */
	@Override
	public String getHtmlAttributes() {
		StringBuilder sb = new StringBuilder(super.getHtmlAttributes());
		if (styleClass != null && styleClass.length() > 0 && !jsActions.containsKey("class")) {
			sb.append(" class=\"").append(encodeHtml(styleClass)).append('"');
		}
		for (Map.Entry<String, String> e : jsActions.entrySet()) {
			sb.append(' ').append(e.getKey()).append("=\"").append(encodeHtml(e.getValue())).append('"');
		}
		return sb.toString();
	}

	/** Passes id, tooltip, style class, javascript/HTML attributes and the state flags on to an inner component (repeatable). */
	public void copyHtmlSettingsTo(HTMLGuiComponent target) {
		if (target.getTooltip() == null) {
			target.setTooltip(getTooltip());
		}
		if (target.getStyleClass() == null) {
			target.setStyleClass(styleClass);
		}
		for (Map.Entry<String, String> e : jsActions.entrySet()) {
			String existing = target.getJsAction(e.getKey());
			if (existing == null || !existing.contains(e.getValue())) {
				target.appendJsAction(e.getKey(), e.getValue());
			}
		}
		if (target.getId() == null) {
			target.setId(getId());
		}
		target.setEnabled(target.isEnabled() && isEnabled());
		target.setEditable(target.isEditable() && isEditable());
		target.setReadOnly(target.isReadOnly() || isReadOnly());
		target.setRequired(target.isRequired() || isRequired());
	}

	/** Writes the extra hidden fields, their names prefixed with the context string. */
	public void writeHiddenFields(PrintWriter out, RenderingContext renderContext) {
		for (Map.Entry<String, String> e : hiddenFields.entrySet()) {
			writeHiddenField(out, renderContext, e.getKey(), e.getValue());
		}
	}
}
