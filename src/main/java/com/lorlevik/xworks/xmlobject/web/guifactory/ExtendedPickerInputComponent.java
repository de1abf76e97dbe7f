/*
 * Picker input whose value text box is shown read-only at a configurable width. The constructors
 * pass their arguments unchanged to the picker base class, and only the value component is altered
 * after the base class creates it.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.PickerInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;

import java.util.Map;

class ExtendedPickerInputComponent extends PickerInputComponent {
	private static final long serialVersionUID = 8580287396032939438L;
	
	/**
	 * Width applied to the value text box, 15 unless changed. It is read each time
	 * createValueComponent runs, so a new value must be set before that call to take effect.
	 */
	private int pickerTextBoxLength = 15 ;
	public ExtendedPickerInputComponent(String label, String val, Map<String, String> parameterMap) {
		super(label, val, parameterMap);
	}


	public ExtendedPickerInputComponent(String label, String val, Map<String, String> parameterMap, int maxStrLength) {
		super(label, val, parameterMap, maxStrLength);
	}


	public ExtendedPickerInputComponent(String label, String val, Map<String, String> parameterMap, String aNameFind,String aType, int maxStrLength) {
		super(label, val, parameterMap, aNameFind, aType, maxStrLength);
	}


	public ExtendedPickerInputComponent(String label, String val, Map<String, String> parameterMap, String aNameFind, String aTypeFind, String aNameClear, String aTypeClear, int maxStrLength) {
		super(label, val, parameterMap, aNameFind, aTypeFind, aNameClear, aTypeClear, maxStrLength);
	}


	public ExtendedPickerInputComponent(String label, String val, Map<String, String> parameterMap, String aName, String aType) {
		super(label, val, parameterMap, aName, aType);
	}


	public int getPickerTextBoxLength() {
		return pickerTextBoxLength;
	}


	public void setPickerTextBoxLength(int pickerTextBoxLength) {
		this.pickerTextBoxLength = pickerTextBoxLength;
	}



	/**
     *  {@inheritDoc}
     * @see com.lorlevik.core.components.rendering.guicomponents.PickerInputComponent#createValueComponent(com.lorlevik.core.components.rendering.RenderingContext)
     */
    @Override
    protected AbstractGuiComponent createValueComponent(RenderingContext renderContext)
            throws RenderingException {
        // The base class builds the value component first; only a TextBox result is adjusted, and
        // any other component is returned unchanged.
        AbstractGuiComponent gui = super.createValueComponent(renderContext);
        if(gui instanceof TextBox){
            TextBox box = (TextBox)gui;
            // Both flags are set together, editable true and read-only true. The width then comes
            // from the field; for example, with the default the box gets width 15.
            box.setEditable(true);
            box.setReadOnly(true);
            box.setWidth(this.pickerTextBoxLength);
        }
        return gui;
    }

}
