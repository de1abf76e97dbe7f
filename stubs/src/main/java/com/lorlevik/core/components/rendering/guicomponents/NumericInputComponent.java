// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.NumericInputComponent: a number input (text box, or a list of allowed values) with type, precision and unit.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NumericInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	public enum Type {
		INTEGER, FLOAT
	}

	private Number value;
	private int precision = -1;
	private Type type = Type.FLOAT;
	private String unitOfMeasure;
	private List<String> internalValues;
	private List<String> displayValues;
	private boolean radioButtonStyle;
	private AbstractGuiComponent valueComponent;

	public NumericInputComponent() {
	}

	public NumericInputComponent(String label) {
		setLabel(label);
	}

	public NumericInputComponent(String label, ArrayList<String> internalValues, ArrayList<String> displayValues) {
		this(label, internalValues, displayValues, false);
	}

	public NumericInputComponent(String label, ArrayList<String> internalValues, ArrayList<String> displayValues,
			boolean radioButtonStyle) {
		setLabel(label);
		this.internalValues = internalValues;
		this.displayValues = displayValues;
		this.radioButtonStyle = radioButtonStyle;
	}

	public Number getValue() {
		return value;
	}

	public void setValue(Number value) {
		this.value = value;
	}

	public int getPrecision() {
		return precision;
	}

	/** Digits after the decimal point; negative: as the value has them. */
	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	/** The value as text: rounded to the precision, whole for INTEGER, else without trailing zeros. */
	static String format(Number value, int precision, boolean integer) {
		if (value == null) {
			return "";
		}
		BigDecimal d;
		if (value instanceof BigDecimal) {
			d = (BigDecimal) value;
		} else if (value instanceof BigInteger) {
			d = new BigDecimal((BigInteger) value);
		} else if (value instanceof Double || value instanceof Float) {
			double dv = value.doubleValue();
			if (Double.isNaN(dv) || Double.isInfinite(dv)) {
				return String.valueOf(dv);
			}
			d = new BigDecimal(value.toString());
		} else {
			try {
				d = new BigDecimal(value.toString());
			} catch (NumberFormatException e) {
				d = BigDecimal.valueOf(value.doubleValue());
			}
		}
		if (integer) {
			return d.setScale(0, RoundingMode.HALF_UP).toPlainString();
		}
		if (precision >= 0) {
			return d.setScale(precision, RoundingMode.HALF_UP).toPlainString();
		}
		String s = d.stripTrailingZeros().toPlainString();
		return s;
	}

	/** Builds the value component: a text box, or a select list / radio buttons over the allowed values. */
	@Override
	public void createUI() {
		String text = format(value, precision, type == Type.INTEGER);
		if (internalValues != null && !internalValues.isEmpty()) {
			List<String> display = displayValues != null ? displayValues : internalValues;
			if (radioButtonStyle) {
				RadioButtonGroup group = new RadioButtonGroup();
				for (int i = 0; i < internalValues.size(); i++) {
					RadioButton b = new RadioButton();
					b.setColumnName(getFormName());
					b.setNameQualifier(internalValues.get(i));
					b.setLabel(i < display.size() ? display.get(i) : internalValues.get(i));
					b.setRenderLabel(true);
					b.setChecked(internalValues.get(i).equals(text));
					copyHtmlSettingsTo(b);
					group.addButton(b);
				}
				valueComponent = group;
			} else {
				ComboBox box = new ComboBox(internalValues, display, null);
				box.setName(getFormName());
				box.setSelected(text);
				copyHtmlSettingsTo(box);
				valueComponent = box;
			}
		} else {
			TextBox box = new TextBox();
			box.setName(getFormName());
			box.setValue(text);
			copyHtmlSettingsTo(box);
			valueComponent = box;
		}
		if (valueComponent.getId() == null) {
			valueComponent.setId(getId());
		}
	}

	/** The component the value is entered in (built on first use). */
	public AbstractGuiComponent getValueComponent() {
		if (valueComponent == null) {
			createUI();
		}
		return valueComponent;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		AbstractGuiComponent ui = getValueComponent();
		if (ui instanceof HTMLGuiComponent) {
			copyHtmlSettingsTo((HTMLGuiComponent) ui);
		}
		ui.draw(out, renderContext);
		if (unitOfMeasure != null && unitOfMeasure.length() > 0) {
			out.write("&nbsp;" + encodeHtml(unitOfMeasure));
		}
		writeHiddenFields(out, renderContext);
	}
}
