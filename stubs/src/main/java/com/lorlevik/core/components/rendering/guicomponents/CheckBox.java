// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.CheckBox: a checkbox input (drawn by CheckBoxRenderer).
package com.lorlevik.core.components.rendering.guicomponents;

public class CheckBox extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private boolean checked;
	private String renderExtra;

	public CheckBox() {
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/** Extra attribute text written into the input tag as is (e.g. value="..."). */
	public String getRenderExtra() {
		return renderExtra;
	}

	public void setRenderExtra(String renderExtra) {
		this.renderExtra = renderExtra;
	}
}
