// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.RadioButtonGroupRenderer: draws the buttons of a RadioButtonGroup in a span, giving unnamed buttons a shared group name.
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.RadioButton;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;

import java.io.PrintWriter;

public class RadioButtonGroupRenderer extends AbstractRenderer<RadioButtonGroup> {

	private static final long serialVersionUID = 1L;

	/** Prefix of the generated name of buttons that have none. */
	public static final String GROUP_ID = "radioGroup_";

	public RadioButtonGroupRenderer() {
		super(RadioButtonGroup.class);
	}

	/** A number shared by the buttons of one group: from the column name, else the button identity. */
	protected String getNameHashCode(RadioButton button) {
		int hash = button.getColumnName() != null ? button.getColumnName().hashCode() : System.identityHashCode(button);
		return String.valueOf(hash & 0x7fffffff);
	}

	@Override
	protected void renderObject(RadioButtonGroup component, PrintWriter out, RenderingContext renderContext)
			throws RenderingException {
		String id = component.getId();
		boolean hasId = id != null && id.length() > 0 && !"null".equals(id);
		write(out, hasId ? "<span id=\"" + encode(id) + "\">" : "<span>");
		String nameHashCode = "";
		boolean first = true;
		for (RadioButton button : component.getButtons()) {
			if (nameHashCode.isEmpty()) {
				nameHashCode = getNameHashCode(button);
			}
			if (button.getName() == null) {
				button.setName(GROUP_ID + nameHashCode);
			}
			if (!component.isEditable() || component.isReadOnly()) {
				button.setEditable(false);
			}
			if (!first) {
				write(out, "&nbsp;");
			}
			button.draw(out, renderContext);
			first = false;
		}
		write(out, "</span>");
	}
}
