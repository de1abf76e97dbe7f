// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent: read-only text (escaped unless XSS checking is off), optionally with a hidden field carrying its value.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextDisplayComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	/** A non-breaking space. */
	public static final TextDisplayComponent NBSP;

	static {
		NBSP = new TextDisplayComponent("", "&nbsp;");
		NBSP.setCheckXSS(false);
	}

	private static final Pattern URL = Pattern.compile("(https?|ftp)://[^\\s<>\"']+");

	private String value;
	private String internalValue;
	private boolean checkXSS = true;
	private boolean valueHidden;
	private boolean richText;
	private int truncationLength;
	private boolean createHyperlinks = true;

	public TextDisplayComponent(String label) {
		this(label, "");
	}

	public TextDisplayComponent(String label, String value) {
		setLabel(label);
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The value submitted in the hidden field; the displayed value when not set. */
	public String getInternalValue() {
		return internalValue != null ? internalValue : value;
	}

	public void setInternalValue(String internalValue) {
		this.internalValue = internalValue;
	}

	public boolean isCheckXSS() {
		return checkXSS;
	}

	/** When true (default) the value is escaped; when false it is written as HTML. */
	public void setCheckXSS(boolean checkXSS) {
		this.checkXSS = checkXSS;
	}

	public boolean isValueHidden() {
		return valueHidden;
	}

	/** When true and a name is set, a hidden field carrying the internal value is drawn too. */
	public void setValueHidden(boolean valueHidden) {
		this.valueHidden = valueHidden;
	}

	public boolean isRichText() {
		return richText;
	}

	public void setRichText(boolean richText) {
		this.richText = richText;
	}

	public int getTruncationLength() {
		return truncationLength;
	}

	/** Longer texts are cut to this many characters plus "..."; 0 means no truncation. */
	public void setTruncationLength(int truncationLength) {
		this.truncationLength = truncationLength;
	}

	public boolean isCreateHyperlinks() {
		return createHyperlinks;
	}

	/** When true, URLs in an escaped text become links. */
	public void setCreateHyperlinks(boolean createHyperlinks) {
		this.createHyperlinks = createHyperlinks;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		String text = value == null ? "" : value;
		if (checkXSS) {
			if (truncationLength > 0 && text.length() > truncationLength) {
				text = text.substring(0, truncationLength) + "...";
			}
			text = encodeHtml(text);
			if (createHyperlinks) {
				Matcher m = URL.matcher(text);
				StringBuffer sb = new StringBuffer();
				while (m.find()) {
					m.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"" + m.group() + "\" target=\"_blank\">"
							+ m.group() + "</a>"));
				}
				m.appendTail(sb);
				text = sb.toString();
			}
		}
		String attributes = getHtmlAttributes();
		if (attributes.length() > 0) {
			out.write("<span" + attributes + ">" + text + "</span>");
		} else {
			out.write(text);
		}
		if (valueHidden && getFormName() != null) {
			out.write("<input type=\"hidden\" name=\"" + encodeHtml(formFieldName(renderContext, getFormName(), "textbox"))
					+ "\" value=\"" + encodeHtml(getInternalValue()) + "\"/>");
		}
		writeHiddenFields(out, renderContext);
	}
}
