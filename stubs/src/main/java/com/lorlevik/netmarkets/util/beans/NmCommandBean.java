// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmCommandBean: the submitted form of a web action (fields, oids, selection, context).
package com.lorlevik.netmarkets.util.beans;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.netmarkets.util.misc.NmContextItem;
import com.lorlevik.netmarkets.util.misc.NmElementAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTException;

/**
 * Form fields are request parameters. A parameter named as the renderers draw a field,
 * {@code <context>___<name>___<kind>} (kind textbox, textarea, radio, combobox or checkbox), or named
 * {@code <kind>___<name>} (kind text, textarea, radio, combobox or checkbox), is a field of that kind under the bare
 * name; any other parameter is a text field under its own name. {@code <context>___<name>___checkbox___old} or
 * {@code checkbox___<name>___old} lists a check box shown on the form: when the box itself is absent it is unchecked.
 * Other parameters: {@code oid} (primary and action oid), {@code actionOid}, {@code pageOid}, {@code compContext} and {@code elemAddress} (see {@link NmContext}), {@code soid} (one context
 * string per selected row), {@code selectedOidForPopup} (oid strings), {@code actionClass}, {@code actionMethod},
 * and {@code initial___<table>}, {@code added___<table>}, {@code removed___<table>} (comma separated oid strings).
 */
public class NmCommandBean implements FormDataHolder, Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "___";
	private static final String[] KINDS = { "text", "textarea", "radio", "combobox", "checkbox" };
	private static final String OLD_SUFFIX = "___old";
	/** A field name as the renderers draw it: context, bare name, kind, and "___old" for the old value. */
	private static final Pattern DRAWN_NAME = Pattern.compile(".*?___(.+)___(textbox|textarea|radio|combobox|checkbox)(___old)?");

	private transient HttpServletRequest request;
	private final LinkedHashMap<String, String[]> parameters = new LinkedHashMap<String, String[]>();

	private final HashMap<String, String> text = new HashMap<String, String>();
	private final HashMap<String, String> textArea = new HashMap<String, String>();
	private final HashMap<String, String> radio = new HashMap<String, String>();
	private final HashMap<String, List<String>> comboBox = new HashMap<String, List<String>>();
	private final HashMap<String, List<String>> checked = new HashMap<String, List<String>>();
	private final HashMap<String, List<String>> shownCheckBoxes = new HashMap<String, List<String>>();

	@SuppressWarnings("rawtypes")
	private HashMap map = new HashMap();

	private NmOid primaryOid;
	private NmOid actionOid;
	private NmOid pageOid;
	private String compContext;
	private String elemAddress;
	private String actionClass;
	private String actionMethod;
	private Locale locale;
	@SuppressWarnings("rawtypes")
	private ArrayList selected;
	private NmContextBean contextBean;
	private NmClipboardBean clipboardBean;

	public NmCommandBean() {
	}

	/** A bean whose parameters are the map's String / String[] values; other values go to {@link #getMap()}. */
	@SuppressWarnings("unchecked")
	public static NmCommandBean getNmCommandBean(HashMap<String, Object> values) throws WTException {
		NmCommandBean bean = new NmCommandBean();
		if (values != null) {
			for (Map.Entry<String, Object> e : values.entrySet()) {
				Object v = e.getValue();
				if (v instanceof String) {
					bean.putParameter(e.getKey(), (String) v);
				} else if (v instanceof String[]) {
					bean.putParameter(e.getKey(), (String[]) v);
				} else {
					bean.getMap().put(e.getKey(), v);
				}
			}
		}
		return bean;
	}

	/** The bare name of a form field parameter (kind prefix removed). */
	public static String convert(String parameterName) {
		if (parameterName == null) {
			return null;
		}
		for (String kind : KINDS) {
			String prefix = kind + SEPARATOR;
			if (parameterName.startsWith(prefix)) {
				return parameterName.substring(prefix.length());
			}
		}
		return parameterName;
	}

	/** The oid of a row object: an oid, a context, an NmObject, a reference, a persistable or an oid string. */
	public static NmOid getOidFromObject(Object object) throws WTException {
		if (object == null) {
			return null;
		}
		if (object instanceof NmOid) {
			return (NmOid) object;
		}
		if (object instanceof NmContext) {
			return ((NmContext) object).getTargetOid();
		}
		if (object instanceof NmContextItem) {
			return ((NmContextItem) object).getOid();
		}
		if (object instanceof NmObject) {
			return ((NmObject) object).getOid();
		}
		if (object instanceof WTReference) {
			NmOid oid = new NmOid();
			oid.setWtRef((WTReference) object);
			return oid;
		}
		if (object instanceof Persistable) {
			return new NmOid((Persistable) object);
		}
		if (object instanceof String) {
			return NmOid.newNmOid((String) object);
		}
		return null;
	}

	// ---------------------------------------------------------------- request and parameters

	public HttpServletRequest getRequest() {
		return request;
	}

	/** Takes the request and adds its parameters (and locale) to this bean. */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
		if (request == null) {
			return;
		}
		Enumeration<String> names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			putParameter(name, request.getParameterValues(name));
		}
		if (locale == null) {
			locale = request.getLocale();
		}
	}

	/** Adds (replaces) a parameter and files it as a form field. */
	@SuppressWarnings("rawtypes")
	public void putParameter(String name, String... values) {
		String[] v = values == null ? new String[0] : values;
		parameters.put(name, v);
		String first = v.length > 0 ? v[0] : null;
		String kind = null;
		String bare = name;
		for (String k : KINDS) {
			if (name.startsWith(k + SEPARATOR)) {
				kind = k;
				bare = name.substring(k.length() + SEPARATOR.length());
				break;
			}
		}
		Matcher drawn = DRAWN_NAME.matcher(name);
		if (kind == null && drawn.matches()) {
			kind = "textbox".equals(drawn.group(2)) ? "text" : drawn.group(2);
			bare = drawn.group(1) + (drawn.group(3) == null ? "" : OLD_SUFFIX);
		}
		if (kind == null || "text".equals(kind)) {
			text.put(bare, first);
		} else if ("textarea".equals(kind)) {
			textArea.put(bare, first);
		} else if ("radio".equals(kind)) {
			radio.put(bare, first);
		} else if ("combobox".equals(kind)) {
			comboBox.put(bare, new ArrayList<String>(Arrays.asList(v)));
		} else if (bare.endsWith(OLD_SUFFIX)) {
			shownCheckBoxes.put(bare.substring(0, bare.length() - OLD_SUFFIX.length()),
					new ArrayList<String>(Arrays.asList(v)));
		} else {
			checked.put(bare, new ArrayList<String>(Arrays.asList(v)));
		}

		if ("oid".equals(name)) {
			primaryOid = toOid(first);
			if (!parameters.containsKey("actionOid")) {
				actionOid = primaryOid;
			}
		} else if ("actionOid".equals(name)) {
			actionOid = toOid(first);
		} else if ("pageOid".equals(name)) {
			pageOid = toOid(first);
		} else if ("compContext".equals(name)) {
			compContext = first;
		} else if ("elemAddress".equals(name)) {
			elemAddress = first;
		} else if ("actionClass".equals(name)) {
			actionClass = first;
		} else if ("actionMethod".equals(name)) {
			actionMethod = first;
		} else if ("soid".equals(name)) {
			ArrayList contexts = new ArrayList();
			for (String s : v) {
				contexts.add(new NmContext(s));
			}
			selected = contexts;
		}
	}

	private static NmOid toOid(String s) {
		if (s == null || s.trim().length() == 0) {
			return null;
		}
		try {
			return NmOid.newNmOid(s);
		} catch (WTException e) {
			return null;
		}
	}

	public Map<String, String[]> getParameterMap() {
		return parameters;
	}

	public String getTextParameter(String name) {
		String[] values = parameters.get(name);
		if (values != null) {
			return values.length > 0 ? values[0] : null;
		}
		if (text.containsKey(name)) {
			return text.get(name);
		}
		if (textArea.containsKey(name)) {
			return textArea.get(name);
		}
		if (radio.containsKey(name)) {
			return radio.get(name);
		}
		List<String> combo = comboBox.get(name);
		return (combo == null || combo.isEmpty()) ? null : combo.get(0);
	}

	public String[] getTextParameterValues(String name) {
		return parameters.get(name);
	}

	// ---------------------------------------------------------------- form fields

	public HashMap<String, String> getText() {
		return text;
	}

	public HashMap<String, String> getTextArea() {
		return textArea;
	}

	public HashMap<String, String> getRadio() {
		return radio;
	}

	public HashMap<String, List<String>> getComboBox() {
		return comboBox;
	}

	public HashMap<String, List<String>> getChecked() {
		return checked;
	}

	public HashMap<String, List<String>> getUnChecked() throws WTException {
		HashMap<String, List<String>> unChecked = new HashMap<String, List<String>>();
		for (Map.Entry<String, List<String>> e : shownCheckBoxes.entrySet()) {
			if (!checked.containsKey(e.getKey())) {
				unChecked.put(e.getKey(), e.getValue());
			}
		}
		return unChecked;
	}

	public List<NmOid> getInitialItemsByName(String name) {
		return oidsOf("initial" + SEPARATOR + name);
	}

	public List<NmOid> getAddedItemsByName(String name) {
		return oidsOf("added" + SEPARATOR + name);
	}

	public List<NmOid> getRemovedItemsByName(String name) {
		return oidsOf("removed" + SEPARATOR + name);
	}

	private List<NmOid> oidsOf(String parameter) {
		List<NmOid> result = new ArrayList<NmOid>();
		String[] values = parameters.get(parameter);
		if (values != null) {
			for (String value : values) {
				for (String s : value.split(",")) {
					NmOid oid = toOid(s);
					if (oid != null) {
						result.add(oid);
					}
				}
			}
		}
		return result;
	}

	/** Free-form data the web layer and the processors share during one request. */
	@SuppressWarnings("rawtypes")
	public HashMap getMap() {
		return map;
	}

	@SuppressWarnings("rawtypes")
	public void setMap(HashMap map) {
		this.map = map;
	}

	// ---------------------------------------------------------------- oids and context

	public NmOid getPrimaryOid() {
		return primaryOid;
	}

	public void setPrimaryOid(NmOid primaryOid) {
		this.primaryOid = primaryOid;
	}

	public NmOid getActionOid() {
		return actionOid;
	}

	public void setActionOid(NmOid actionOid) {
		this.actionOid = actionOid;
	}

	public NmOid getPageOid() {
		return pageOid != null ? pageOid : primaryOid;
	}

	public void setPageOid(NmOid pageOid) {
		this.pageOid = pageOid;
	}

	public String getCompContext() {
		return compContext;
	}

	public void setCompContext(String compContext) {
		this.compContext = compContext;
	}

	public String getElemAddress() {
		return elemAddress;
	}

	public void setElemAddress(String elemAddress) {
		this.elemAddress = elemAddress;
	}

	/** A context made of the component context string and the element address. */
	public NmContext constructContext() {
		NmContext context = new NmContext(compContext);
		if (elemAddress != null && elemAddress.trim().length() > 0) {
			NmElementAddress address = new NmElementAddress(elemAddress);
			context.addContextItem(new NmContextItem(null, null, address.getTargetOid(), address));
		}
		return context;
	}

	/** The context of the element the action was started on; else a context of the page object; else null. */
	public NmContext getElementContext() {
		if (contextBean != null && contextBean.getContext() != null) {
			return contextBean.getContext();
		}
		if (compContext != null || elemAddress != null) {
			return constructContext();
		}
		NmOid page = getPageOid();
		if (page != null) {
			NmContext context = new NmContext();
			context.addContextItem(new NmContextItem(null, null, page, null));
			return context;
		}
		return null;
	}

	public NmContextBean getContextBean() {
		if (contextBean == null) {
			contextBean = new NmContextBean();
		}
		return contextBean;
	}

	public NmClipboardBean getClipboardBean() {
		if (clipboardBean == null) {
			clipboardBean = new NmClipboardBean();
		}
		return clipboardBean;
	}

	public void setClipboardBean(NmClipboardBean clipboardBean) {
		this.clipboardBean = clipboardBean;
	}

	/** The selected rows, as {@link NmContext}s. */
	@SuppressWarnings("rawtypes")
	public ArrayList getSelected() {
		if (selected == null) {
			selected = new ArrayList();
		}
		return selected;
	}

	@SuppressWarnings("rawtypes")
	public void setSelected(ArrayList selected) {
		this.selected = selected;
	}

	/** The oids of the selected rows. */
	public ArrayList<NmOid> getNmOidSelected() {
		ArrayList<NmOid> result = new ArrayList<NmOid>();
		for (Object o : getSelected()) {
			NmOid oid = null;
			if (o instanceof NmContext) {
				oid = ((NmContext) o).getTargetOid();
			} else if (o instanceof NmOid) {
				oid = (NmOid) o;
			}
			if (oid != null) {
				result.add(oid);
			}
		}
		return result;
	}

	/** The oids a popup was opened for; else the selected rows' oids. */
	public ArrayList<NmOid> getSelectedOidForPopup() {
		String[] values = parameters.get("selectedOidForPopup");
		if (values == null) {
			return getNmOidSelected();
		}
		ArrayList<NmOid> result = new ArrayList<NmOid>();
		for (String value : values) {
			for (String s : value.split(",")) {
				NmOid oid = toOid(s);
				if (oid != null) {
					result.add(oid);
				}
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- action

	public String getActionClass() {
		return actionClass;
	}

	public void setActionClass(String actionClass) {
		this.actionClass = actionClass;
	}

	public String getActionMethod() {
		return actionMethod;
	}

	public void setActionMethod(String actionMethod) {
		this.actionMethod = actionMethod;
	}

	public Locale getLocale() {
		if (locale != null) {
			return locale;
		}
		return request != null && request.getLocale() != null ? request.getLocale() : Locale.getDefault();
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	@Override
	public String toString() {
		return "NmCommandBean[actionClass=" + actionClass + ", actionMethod=" + actionMethod + ", primaryOid="
				+ primaryOid + ", parameters=" + parameters.keySet() + "]";
	}
}
