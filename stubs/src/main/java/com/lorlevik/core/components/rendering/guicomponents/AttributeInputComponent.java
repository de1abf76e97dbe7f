// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent: base of the input components of one attribute; builds its inner UI in createUI.
package com.lorlevik.core.components.rendering.guicomponents;

public abstract class AttributeInputComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	public enum InputMode {
		MANUAL, GENERATED, MANUAL_WITH_GENERATED
	}

	private InputMode inputMode = InputMode.MANUAL;

	public InputMode getInputMode() {
		return inputMode;
	}

	public void setInputMode(InputMode inputMode) {
		this.inputMode = inputMode;
	}

	/** Builds the inner components this input is drawn with from its current settings. */
	public void createUI() {
	}
}
