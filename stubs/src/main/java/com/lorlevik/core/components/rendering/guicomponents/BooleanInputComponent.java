// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.BooleanInputComponent: a true/false/unset input drawn as radio buttons, a select list or a checkbox.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class BooleanInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	/** The three states of a boolean attribute. */
	public enum BooleanVal {
		UNSET(""), TRUE("true"), FALSE("false");

		private final String qualifier;

		BooleanVal(String qualifier) {
			this.qualifier = qualifier;
		}

		/** The display text in the given locale (Chinese or English). */
		public String stringVal(Locale locale) {
			boolean zh = locale != null && "zh".equals(locale.getLanguage());
			switch (this) {
			case TRUE:
				return zh ? "是" : "Yes";
			case FALSE:
				return zh ? "否" : "No";
			default:
				return zh ? "未设置" : "Unset";
			}
		}

		/** The submitted form value ("true", "false", "" for unset). */
		public String nameQualifierVal() {
			return qualifier;
		}

		public static BooleanVal fromBoolean(Boolean b) {
			return b == null ? UNSET : (b.booleanValue() ? TRUE : FALSE);
		}
	}

	public enum Style {
		RADIO, COMBOBOX, CHECKBOX
	}

	private BooleanVal value = BooleanVal.UNSET;
	private Style style = Style.RADIO;
	private boolean includeBlankEntryInList = true;

	public BooleanInputComponent() {
	}

	public BooleanVal getValue() {
		return value;
	}

	public void setValue(BooleanVal value) {
		this.value = value == null ? BooleanVal.UNSET : value;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public boolean isIncludeBlankEntryInList() {
		return includeBlankEntryInList;
	}

	/** For the select-list style: whether a blank (unset) entry is offered. */
	public void setIncludeBlankEntryInList(boolean includeBlankEntryInList) {
		this.includeBlankEntryInList = includeBlankEntryInList;
	}

	/**
	 * Checks the option lists: both must exist and there must not be more display values than internal values; missing
	 * display values are filled with the internal value.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void fixListOfOptions(ArrayList internalValues, ArrayList displayValues) {
		if (internalValues == null || displayValues == null) {
			throw new IllegalArgumentException("internal and display values are required");
		}
		if (displayValues.size() > internalValues.size()) {
			throw new IllegalArgumentException("more display values than internal values");
		}
		while (displayValues.size() < internalValues.size()) {
			displayValues.add(internalValues.get(displayValues.size()));
		}
	}

	/** One radio button per internal value, preceded by an unset button when asked. */
	@SuppressWarnings("rawtypes")
	public RadioButtonGroup createRadioButtonsForDiscreteSets(ArrayList internalValues, ArrayList displayValues,
			boolean includeUnsetButton) {
		RadioButtonGroup buttons = new RadioButtonGroup();
		buttons.setLocale(getLocale());
		if (includeUnsetButton) {
			RadioButton radio = new RadioButton();
			radio.setLabel(BooleanVal.UNSET.stringVal(getLocale()));
			radio.setRenderLabel(true);
			radio.setNameQualifier(BooleanVal.UNSET.nameQualifierVal());
			buttons.addButton(radio);
		}
		fixListOfOptions(internalValues, displayValues);
		for (int i = 0; i < internalValues.size(); i++) {
			RadioButton radio = new RadioButton();
			radio.setLabel(String.valueOf(displayValues.get(i)));
			radio.setRenderLabel(true);
			radio.setNameQualifier(String.valueOf(internalValues.get(i)));
			buttons.addButton(radio);
		}
		return buttons;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		Locale locale = getLocale();
		String formName = getFormName();
		switch (style) {
		case COMBOBOX: {
			ComboBox box = new ComboBox();
			ArrayList<String> internal = new ArrayList<String>();
			ArrayList<String> display = new ArrayList<String>();
			if (includeBlankEntryInList) {
				internal.add("");
				display.add(" ");
			}
			internal.add(BooleanVal.TRUE.nameQualifierVal());
			display.add(BooleanVal.TRUE.stringVal(locale));
			internal.add(BooleanVal.FALSE.nameQualifierVal());
			display.add(BooleanVal.FALSE.stringVal(locale));
			box.setInternalValues(internal);
			box.setValues(display);
			box.setSelected(value.nameQualifierVal());
			box.setName(formName);
			box.setId(getId());
			copyHtmlSettingsTo(box);
			box.draw(out, renderContext);
			break;
		}
		case CHECKBOX: {
			CheckBox box = new CheckBox();
			box.setName(formName);
			box.setId(getId());
			box.setChecked(value == BooleanVal.TRUE);
			box.setRenderExtra("value=\"true\"");
			copyHtmlSettingsTo(box);
			box.draw(out, renderContext);
			break;
		}
		default: {
			ArrayList<String> internal = new ArrayList<String>(
					Arrays.asList(BooleanVal.TRUE.nameQualifierVal(), BooleanVal.FALSE.nameQualifierVal()));
			ArrayList<String> display = new ArrayList<String>(
					Arrays.asList(BooleanVal.TRUE.stringVal(locale), BooleanVal.FALSE.stringVal(locale)));
			RadioButtonGroup group = createRadioButtonsForDiscreteSets(internal, display, !isRequired());
			group.setId(getId());
			for (RadioButton button : group.getButtons()) {
				button.setColumnName(formName);
				if (button.getId() == null && getId() != null) {
					button.setId(getId() + "|" + button.getNameQualifier());
				}
				button.setChecked(value.nameQualifierVal().equals(button.getNameQualifier()));
				copyHtmlSettingsTo(button);
			}
			group.draw(out, renderContext);
		}
		}
		writeHiddenFields(out, renderContext);
	}
}
