// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.ComboBox: a select list of internal values with display texts; single or multiple selection.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ComboBox extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private List<String> values = new ArrayList<String>();
	private List<String> internalValues = new ArrayList<String>();
	private final List<String> selected = new ArrayList<String>();
	private boolean multiSelect;
	private boolean multiValued;
	private int size;

	public ComboBox() {
	}

	public ComboBox(List<String> internalValues, List<String> values, List<String> selected) {
		setInternalValues(internalValues);
		setValues(values);
		setSelected(selected);
	}

	/** Display texts, parallel to the internal values. */
	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values == null ? new ArrayList<String>() : new ArrayList<String>(values);
	}

	public List<String> getInternalValues() {
		return internalValues;
	}

	public void setInternalValues(List<String> internalValues) {
		this.internalValues = internalValues == null ? new ArrayList<String>() : new ArrayList<String>(internalValues);
	}

	public List<String> getSelected() {
		return selected;
	}

	public void setSelected(String internalValue) {
		selected.clear();
		if (internalValue != null) {
			selected.add(internalValue);
		}
	}

	public void setSelected(List<String> internalValues) {
		selected.clear();
		if (internalValues != null) {
			selected.addAll(internalValues);
		}
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public void setMultiValued(boolean multiValued) {
		this.multiValued = multiValued;
	}

	/** Visible rows (0: browser default). */
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		StringBuilder sb = new StringBuilder("<select");
		if (getFormName() != null) {
			sb.append(" name=\"").append(encodeHtml(formFieldName(renderContext, getFormName(), "combobox"))).append('"');
		}
		sb.append(getHtmlAttributes());
		if (size > 0) {
			sb.append(" size=\"").append(size).append('"');
		}
		if (multiSelect) {
			sb.append(" multiple=\"multiple\"");
		}
		if (isReadOnly() || !isEditable() || !isEnabled()) {
			sb.append(" disabled=\"disabled\"");
		}
		sb.append('>');
		for (int i = 0; i < internalValues.size(); i++) {
			String internal = internalValues.get(i);
			String display = i < values.size() && values.get(i) != null ? values.get(i) : internal;
			sb.append("<option value=\"").append(encodeHtml(internal)).append('"');
			if (selected.contains(internal)) {
				sb.append(" selected=\"selected\"");
			}
			sb.append('>').append(encodeHtml(display)).append("</option>");
		}
		sb.append("</select>");
		out.write(sb.toString());
		writeHiddenFields(out, renderContext);
	}
}
