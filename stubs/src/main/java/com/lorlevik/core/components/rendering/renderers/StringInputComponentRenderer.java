// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.StringInputComponentRenderer: draws a StringInputComponent through its text UI plus its hidden fields.
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.HTMLGuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;

import java.io.PrintWriter;

public class StringInputComponentRenderer extends AbstractRenderer<StringInputComponent> {

	private static final long serialVersionUID = 1L;

	public StringInputComponentRenderer() {
		super(StringInputComponent.class);
	}

	@Override
	protected void renderObject(StringInputComponent component, PrintWriter out, RenderingContext renderContext)
			throws RenderingException {
		AbstractGuiComponent ui = component.getTextUI();
		if (ui instanceof HTMLGuiComponent) {
			component.copyHtmlSettingsTo((HTMLGuiComponent) ui);
		}
		ui.draw(out, renderContext);
		component.writeHiddenFields(out, renderContext);
	}
}
