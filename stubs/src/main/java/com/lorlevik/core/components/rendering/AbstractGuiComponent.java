// Stand-in for Windchill's com.lorlevik.core.components.rendering.AbstractGuiComponent: common state of GUI components (id, name, flags) and drawing through a Renderer.
package com.lorlevik.core.components.rendering;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;

public abstract class AbstractGuiComponent implements GuiComponent {

	private static final long serialVersionUID = 1L;

	/** When true the component draws nothing. */
	protected boolean componentHidden;
	/** Renderer set on this component; null means the RenderingManager's one. */
	protected Renderer renderer;

	private String id;
	private String name;
	private String columnName;
	private String label;
	private String tooltip;
	private Locale locale;
	private boolean hidden;
	private boolean enabled = true;
	private boolean editable = true;
	private boolean readOnly;
	private boolean required;

	public void draw(Writer out, RenderingContext renderContext) throws RenderingException {
		if (componentHidden) {
			return;
		}
		if (renderContext == null) {
			renderContext = new RenderingContext();
		}
		if (renderer != null) {
			renderer.draw(this, out, renderContext);
		} else {
			RenderingManager.getInstance().getRenderer(this).draw(this, out, renderContext);
		}
	}

	/**
	 * Writes the HTML of this component; used when no dedicated renderer class is registered for it.
	 */
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		throw new RenderingException("No renderer for " + getClass().getName());
	}

	public Renderer getRenderer() {
		return renderer;
	}

	public void setRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	public boolean isComponentHidden() {
		return componentHidden;
	}

	public void setComponentHidden(boolean componentHidden) {
		this.componentHidden = componentHidden;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/** The form name of this component: its name, else its column name. */
	public String getFormName() {
		return name != null ? name : columnName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public Locale getLocale() {
		return locale == null ? Locale.getDefault() : locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/** Hidden components are drawn as hidden form fields. */
	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/** The id and title attributes of this component, each with a leading space. */
	public String getHtmlAttributes() {
		StringBuilder sb = new StringBuilder();
		if (id != null && id.length() > 0) {
			sb.append(" id=\"").append(encodeHtml(id)).append('"');
		}
		if (tooltip != null && tooltip.length() > 0) {
			sb.append(" title=\"").append(encodeHtml(tooltip)).append('"');
		}
		return sb.toString();
	}

	/** The readonly / disabled attributes of an input drawn for this component. */
	public String getStateAttributes() {
		StringBuilder sb = new StringBuilder();
		if (readOnly || !editable) {
			sb.append(" readonly=\"readonly\"");
		}
		if (!enabled) {
			sb.append(" disabled=\"disabled\"");
		}
		return sb.toString();
	}

	/** Escapes text for HTML content and double-quoted attribute values. */
	protected static String encodeHtml(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The name of a form field: "&lt;context&gt;___&lt;name&gt;___&lt;kind&gt;" (kind: textbox, textarea, combobox, radio,
	 * checkbox), the form the request parser splits back into the bare name.
	 */
	protected static String formFieldName(RenderingContext renderContext, String name, String kind) {
		return renderContext.getContextString() + "___" + name + "___" + kind;
	}

	/** Writes a hidden input field whose name is prefixed with the context string. */
	protected static void writeHiddenField(PrintWriter out, RenderingContext renderContext, String name, String value) {
		out.write("<input type=\"hidden\" name=\"" + encodeHtml(renderContext.getContextString() + name) + "\" value=\""
				+ encodeHtml(value) + "\"/>");
	}
}
