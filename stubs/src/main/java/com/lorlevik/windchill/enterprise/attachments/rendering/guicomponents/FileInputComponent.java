// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.rendering.guicomponents.FileInputComponent: a
// file chooser field of an upload form (drawn as an HTML file input, optionally showing the current path).
package com.lorlevik.windchill.enterprise.attachments.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.HTMLGuiComponent;

import java.io.PrintWriter;

public class FileInputComponent extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private String value;
	private int width;
	private int maxLength;
	private int wizardStep;
	private boolean decorated;
	private String uploadMechanism = "BROWSER";
	private boolean displayPath = true;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getWizardStep() {
		return wizardStep;
	}

	public void setWizardStep(int wizardStep) {
		this.wizardStep = wizardStep;
	}

	public boolean isDecorationEnabled() {
		return decorated;
	}

	public void enableDecoration(boolean decorated) {
		this.decorated = decorated;
	}

	/** "BROWSER" or "APPLET". */
	public String getUploadMechanism() {
		return uploadMechanism;
	}

	public void setUploadMechanism(String uploadMechanism) {
		this.uploadMechanism = uploadMechanism;
	}

	public boolean isDisplayPath() {
		return displayPath;
	}

	/** Whether the current value (path) is shown next to the chooser. */
	public void setDisplayPath(boolean displayPath) {
		this.displayPath = displayPath;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		if (isHidden()) {
			return;
		}
		StringBuilder sb = new StringBuilder("<input type=\"file\"");
		if (getName() != null) {
			sb.append(" name=\"").append(encodeHtml(getName())).append('"');
		}
		if (width > 0) {
			sb.append(" size=\"").append(width).append('"');
		}
		if (maxLength > 0) {
			sb.append(" maxlength=\"").append(maxLength).append('"');
		}
		if (isRequired()) {
			sb.append(" required=\"required\"");
		}
		sb.append(getHtmlAttributes()).append(getStateAttributes()).append("/>");
		if (displayPath && value != null && value.length() > 0) {
			sb.append("<span class=\"fileInputPath\">").append(encodeHtml(value)).append("</span>");
		}
		out.write(sb.toString());
	}
}
