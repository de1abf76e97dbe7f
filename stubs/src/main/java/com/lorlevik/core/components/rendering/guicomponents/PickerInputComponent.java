// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.PickerInputComponent: a picker field: display text box, hidden field with the picked value, find and clear links.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class PickerInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	private String value;
	private final Map<String, String> pickerParameters = new LinkedHashMap<String, String>();
	private int maxStringLength;
	private String findActionName;
	private String findActionType;
	private String clearActionName;
	private String clearActionType;
	private Object suggestBoxConfig;

	public PickerInputComponent(String label, String value, Map<String, String> parameterMap) {
		setLabel(label);
		this.value = value;
		if (parameterMap != null) {
			pickerParameters.putAll(parameterMap);
		}
	}

	public PickerInputComponent(String label, String value, Map<String, String> parameterMap, int maxStringLength) {
		this(label, value, parameterMap);
		this.maxStringLength = maxStringLength;
	}

	public PickerInputComponent(String label, String value, Map<String, String> parameterMap, String findActionName,
			String findActionType) {
		this(label, value, parameterMap);
		this.findActionName = findActionName;
		this.findActionType = findActionType;
	}

	public PickerInputComponent(String label, String value, Map<String, String> parameterMap, String findActionName,
			String findActionType, int maxStringLength) {
		this(label, value, parameterMap, findActionName, findActionType);
		this.maxStringLength = maxStringLength;
	}

	public PickerInputComponent(String label, String value, Map<String, String> parameterMap, String findActionName,
			String findActionType, String clearActionName, String clearActionType, int maxStringLength) {
		this(label, value, parameterMap, findActionName, findActionType, maxStringLength);
		this.clearActionName = clearActionName;
		this.clearActionType = clearActionType;
	}

	/** The displayed text; the "defaultValue" parameter when not set. */
	public String getValue() {
		if (value == null || value.length() == 0) {
			String d = pickerParameters.get("defaultValue");
			return d != null ? d : value;
		}
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The submitted (hidden) value: the "defaultHiddenValue" parameter. */
	public String getHiddenValue() {
		return pickerParameters.get("defaultHiddenValue");
	}

	public Map<String, String> getPickerParameters() {
		return pickerParameters;
	}

	public int getMaxStringLength() {
		return maxStringLength;
	}

	public String getFindActionName() {
		return findActionName;
	}

	public String getFindActionType() {
		return findActionType;
	}

	public String getClearActionName() {
		return clearActionName;
	}

	public String getClearActionType() {
		return clearActionType;
	}

	public Object getSuggestBoxConfig() {
		return suggestBoxConfig;
	}

	public void setSuggestBoxConfig(Object suggestBoxConfig) {
		this.suggestBoxConfig = suggestBoxConfig;
	}

	/** The picker's id: the "pickerId" parameter, else the component id. */
	public String getPickerId() {
		String id = pickerParameters.get("pickerId");
		return id != null ? id : getId();
	}

	/**
	 * The display text box, named "&lt;column&gt;_pickerDisplay" so that only the hidden field carries the attribute
	 * value.
	 */
	protected AbstractGuiComponent createValueComponent(RenderingContext renderContext) throws RenderingException {
		TextBox box = new TextBox();
		String formName = getFormName();
		box.setName(formName == null ? null : formName + "_pickerDisplay");
		box.setId(getPickerId());
		box.setValue(getValue());
		int width = maxStringLength;
		String w = pickerParameters.get("width");
		if (w != null && w.matches("\\d+")) {
			width = Integer.parseInt(w);
		}
		box.setWidth(width);
		if ("true".equalsIgnoreCase(pickerParameters.get("readOnlyPickerTextBox"))) {
			box.setReadOnly(true);
		}
		box.setTooltip(pickerParameters.get("toolTipValue") != null ? pickerParameters.get("toolTipValue") : getTooltip());
		copyHtmlSettingsTo(box);
		return box;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		String formName = getFormName();
		String pickerId = getPickerId();
		createValueComponent(renderContext).draw(out, renderContext);
		if (formName != null) {
			String hidden = getHiddenValue();
			out.write("<input type=\"hidden\" name=\"" + encodeHtml(formFieldName(renderContext, formName, "textbox"))
					+ "\" id=\"" + encodeHtml(pickerId) + "$hidden\" value=\"" + encodeHtml(hidden == null ? "" : hidden)
					+ "\"/>");
		}
		if (isEditable() && isEnabled()) {
			StringBuilder params = new StringBuilder();
			for (Map.Entry<String, String> e : pickerParameters.entrySet()) {
				if (params.length() > 0) {
					params.append('&');
				}
				params.append(e.getKey()).append('=').append(e.getValue());
			}
			String title = pickerParameters.get("pickerTitle");
			out.write(" <a href=\"javascript:void(0)\" class=\"pickerFind\" data-picker-id=\"" + encodeHtml(pickerId)
					+ "\" data-picker-params=\"" + encodeHtml(params.toString()) + "\">"
					+ encodeHtml(title != null ? title : "...") + "</a>");
			if ("true".equalsIgnoreCase(pickerParameters.get("showClearIcon"))) {
				out.write(" <a href=\"javascript:void(0)\" class=\"pickerClear\" data-picker-id=\"" + encodeHtml(pickerId)
						+ "\">x</a>");
			}
		}
		writeHiddenFields(out, renderContext);
	}
}
