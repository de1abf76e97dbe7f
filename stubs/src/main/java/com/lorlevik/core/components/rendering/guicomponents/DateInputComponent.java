// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.DateInputComponent: a date field (yyyy-MM-dd), with hour ("hh a") and minute ("mm") lists for date-time values.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	public enum ValueType {
		DATE_ONLY, DATE_TIME
	}

	private ValueType valueType = ValueType.DATE_ONLY;
	private Date value;
	private int minutesInterval = 1;
	private String dateFormat = "yyyy-MM-dd";

	public DateInputComponent() {
	}

	public DateInputComponent(String label, ValueType valueType) {
		setLabel(label);
		this.valueType = valueType == null ? ValueType.DATE_ONLY : valueType;
	}

	public DateInputComponent(String label, ValueType valueType, Locale locale) {
		this(label, valueType);
		setLocale(locale);
	}

	public ValueType getValueType() {
		return valueType;
	}

	public void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}

	public Date getValue() {
		return value;
	}

	public void setValue(Date value) {
		this.value = value;
	}

	public int getMinutesInterval() {
		return minutesInterval;
	}

	/** Step of the minute list (1 to 60). */
	public void setMinutesInterval(int minutesInterval) {
		this.minutesInterval = Math.max(1, Math.min(60, minutesInterval));
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		String formName = getFormName();
		TextBox date = new TextBox();
		date.setName(formName);
		date.setId(getId());
		date.setWidth(10);
		date.setMaxLength(10);
		date.setValue(value == null ? "" : new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(value));
		copyHtmlSettingsTo(date);
		date.draw(out, renderContext);
		if (valueType == ValueType.DATE_TIME && formName != null) {
			Calendar cal = null;
			if (value != null) {
				cal = Calendar.getInstance();
				cal.setTime(value);
			}
			List<String> hours = new ArrayList<String>();
			SimpleDateFormat hourFormat = new SimpleDateFormat("hh a", Locale.ENGLISH);
			Calendar h = Calendar.getInstance();
			h.clear();
			for (int i = 0; i < 24; i++) {
				h.set(Calendar.HOUR_OF_DAY, i);
				hours.add(hourFormat.format(h.getTime()));
			}
			List<String> minutes = new ArrayList<String>();
			for (int m = 0; m < 60; m += minutesInterval) {
				minutes.add(m < 10 ? "0" + m : String.valueOf(m));
			}
			ComboBox hourBox = new ComboBox(hours, hours, null);
			hourBox.setName(formName + "_qual_Hours");
			ComboBox minuteBox = new ComboBox(minutes, minutes, null);
			minuteBox.setName(formName + "_qual_Mins");
			if (cal != null) {
				hourBox.setSelected(hours.get(cal.get(Calendar.HOUR_OF_DAY)));
				int minute = cal.get(Calendar.MINUTE) / minutesInterval * minutesInterval;
				minuteBox.setSelected(minute < 10 ? "0" + minute : String.valueOf(minute));
			}
			hourBox.setEditable(isEditable() && !isReadOnly());
			minuteBox.setEditable(isEditable() && !isReadOnly());
			out.write(" ");
			hourBox.draw(out, renderContext);
			out.write(":");
			minuteBox.draw(out, renderContext);
		}
		writeHiddenFields(out, renderContext);
	}
}
