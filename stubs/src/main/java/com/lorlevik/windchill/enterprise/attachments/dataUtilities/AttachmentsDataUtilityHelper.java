// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.dataUtilities.AttachmentsDataUtilityHelper:
// server base URL, display name and format icon of content items.
package com.lorlevik.windchill.enterprise.attachments.dataUtilities;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;

import java.io.IOException;
import java.util.Locale;

import wt.content.ApplicationData;
import wt.content.ContentItem;
import wt.content.DataFormat;
import wt.content.URLData;
import wt.util.WTException;
import wt.util.WTProperties;

public class AttachmentsDataUtilityHelper {

	/** The server's base URL (property wt.server.codebase, without a trailing "/"). */
	public static String getBaseURL() throws WTException {
		try {
			String url = WTProperties.getLocalProperties().getProperty("wt.server.codebase", "http://localhost/Windchill");
			return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
		} catch (IOException e) {
			throw new WTException(e);
		}
	}

	/** The file name of an uploaded file, the label (else location) of a URL. */
	public static String getDisplayName(ContentItem item) throws WTException {
		if (item instanceof ApplicationData) {
			return ((ApplicationData) item).getFileName();
		}
		if (item instanceof URLData) {
			return ((URLData) item).getDisplayName();
		}
		return item == null ? "" : item.getDisplayName();
	}

	/** An icon for the format of the item (the format name as tooltip). */
	public static AbstractGuiComponent getContentFormatIcon(ContentItem item, Locale locale) throws WTException {
		String formatName = item == null || item.getFormat() == null ? null : item.getFormat().getFormatName();
		String icon;
		if (item instanceof URLData) {
			icon = "netmarkets/images/url.gif";
		} else if (formatName == null || "Unknown".equals(formatName)) {
			icon = "netmarkets/images/generic_file.gif";
		} else {
			String extension = item.getFormat().getDataFormat().getExtension();
			icon = "netmarkets/images/file_" + (extension == null || extension.isEmpty() ? "generic" : extension) + ".gif";
		}
		IconComponent component = new IconComponent(getBaseURL() + "/" + icon);
		component.setTooltip(formatName == null ? null : DataFormat.getLocalizedFormatName(formatName, locale));
		return component;
	}
}
