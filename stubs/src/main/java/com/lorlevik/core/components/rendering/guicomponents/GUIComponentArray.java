// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray: a sequence of GUI components drawn one after the other.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class GUIComponentArray extends AbstractGuiComponent {

	private static final long serialVersionUID = 1L;

	private final List<GuiComponent> components = new ArrayList<GuiComponent>();

	public GUIComponentArray() {
	}

	public void addGUIComponent(GuiComponent component) {
		components.add(component);
	}

	public List<GuiComponent> getGUIComponents() {
		return components;
	}

	public GuiComponent get(int index) {
		return components.get(index);
	}

	public int size() {
		return components.size();
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		for (GuiComponent c : components) {
			if (c != null) {
				c.draw(out, renderContext);
			}
		}
	}
}
