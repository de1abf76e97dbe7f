// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup: a list of radio buttons drawn together (by RadioButtonGroupRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonGroup extends AbstractGuiComponent {

	private static final long serialVersionUID = 1L;

	private final List<RadioButton> buttons = new ArrayList<RadioButton>();

	public RadioButtonGroup() {
	}

	public void addButton(RadioButton button) {
		buttons.add(button);
	}

	public List<RadioButton> getButtons() {
		return buttons;
	}

	/** The checked button, or null. */
	public RadioButton getSelectedButton() {
		for (RadioButton b : buttons) {
			if (b.isChecked()) {
				return b;
			}
		}
		return null;
	}
}
