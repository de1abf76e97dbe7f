// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.AttributeInputCompositeComponent: an attribute input made of a value input plus further components (units, hints).
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class AttributeInputCompositeComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	private AttributeInputComponent valueInputComponent;
	private final List<GuiComponent> otherComponents = new ArrayList<GuiComponent>();

	public AttributeInputCompositeComponent() {
	}

	public AttributeInputCompositeComponent(AttributeInputComponent valueInputComponent) {
		this.valueInputComponent = valueInputComponent;
	}

	public AttributeInputComponent getValueInputComponent() {
		return valueInputComponent;
	}

	public void setValueInputComponent(AttributeInputComponent valueInputComponent) {
		this.valueInputComponent = valueInputComponent;
	}

	public void addComponent(GuiComponent component) {
		otherComponents.add(component);
	}

	public List<GuiComponent> getComponents() {
		return otherComponents;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		if (valueInputComponent != null) {
			valueInputComponent.draw(out, renderContext);
		}
		for (GuiComponent c : otherComponents) {
			out.write(" ");
			c.draw(out, renderContext);
		}
		writeHiddenFields(out, renderContext);
	}
}
