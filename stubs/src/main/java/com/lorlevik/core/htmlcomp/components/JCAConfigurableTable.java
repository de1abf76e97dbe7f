// Stand-in for Windchill's com.lorlevik.core.htmlcomp.components.JCAConfigurableTable: base ConfigurableTable of JCA tables with plain defaults, resource-key view names and message sources.
package com.lorlevik.core.htmlcomp.components;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wt.fc.Persistable;
import wt.util.WTException;
import wt.util.WTMessage;

public abstract class JCAConfigurableTable implements ConfigurableTable {

	/** Separates bundle and key in a view resource entry key ("bundle:key"). */
	public static final String RESOURCE_ENTRY_SEPARATOR = ":";

	@SuppressWarnings("rawtypes")
	public Class[] getClassTypes() {
		return new Class[] { Persistable.class };
	}

	/** None by default. */
	@SuppressWarnings("rawtypes")
	public List getOOTBTableViews(String tableId, Locale locale) throws WTException {
		return new ArrayList();
	}

	public String getOOTBActiveViewName() {
		return null;
	}

	public String getLabel(Locale locale) {
		return "";
	}

	@SuppressWarnings("rawtypes")
	public List getSpecialTableColumnsAttrDefinition(Locale locale) {
		return new ArrayList();
	}

	public boolean isColumnLocked(String columnId) {
		return false;
	}

	public String getDefaultSortColumn() {
		return null;
	}

	public boolean isDefaultSortingAscending() {
		return true;
	}

	public boolean isAttributeValidForColumnStep(String attributeKey) {
		return true;
	}

	public boolean showChooseItemTypesStep() {
		return true;
	}

	public boolean showFilteringStep() {
		return true;
	}

	/**
	 * The stored name of a view whose text comes from a resource bundle: "bundle:key", localized when shown
	 * ({@link #getLocalizedViewText(String, Locale)}).
	 */
	public String getViewResourceEntryKey(String resourceBundle, String key) {
		return resourceBundle + RESOURCE_ENTRY_SEPARATOR + key;
	}

	/** The text of a "bundle:key" entry key in the locale; other texts are returned as they are. */
	public static String getLocalizedViewText(String text, Locale locale) {
		if (text == null) {
			return null;
		}
		int sep = text.lastIndexOf(RESOURCE_ENTRY_SEPARATOR);
		if (sep <= 0 || sep == text.length() - 1 || text.indexOf(' ') >= 0) {
			return text;
		}
		String bundle = text.substring(0, sep);
		String key = text.substring(sep + 1);
		String localized = WTMessage.getLocalizedMessage(bundle, key, null, locale);
		return key.equals(localized) ? text : localized;
	}

	/** Texts of a resource bundle. */
	public TableMessageSource getMessageSource(String resourceBundle) {
		return new TableMessageSource(resourceBundle);
	}

	/** Resource bundle texts, also in a given locale. */
	public static class TableMessageSource extends ResourceBundleClientMessageSource {

		public TableMessageSource(String resourceBundle) {
			super(resourceBundle);
		}

		public String getMessage(String key, Object[] args, Locale locale) {
			return WTMessage.getLocalizedMessage(getResourceBundle(), key, args, locale);
		}
	}
}
