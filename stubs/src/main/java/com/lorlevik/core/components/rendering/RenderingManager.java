// Stand-in for Windchill's com.lorlevik.core.components.rendering.RenderingManager: registry of the default Renderer per GUI component class.
package com.lorlevik.core.components.rendering;

import com.lorlevik.core.components.rendering.guicomponents.CheckBox;
import com.lorlevik.core.components.rendering.guicomponents.Label;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.SuggestTextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextArea;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.renderers.CheckBoxRenderer;
import com.lorlevik.core.components.rendering.renderers.LabelRenderer;
import com.lorlevik.core.components.rendering.renderers.RadioButtonGroupRenderer;
import com.lorlevik.core.components.rendering.renderers.StringInputComponentRenderer;
import com.lorlevik.core.components.rendering.renderers.TextAreaRenderer;
import com.lorlevik.core.components.rendering.renderers.TextBoxRenderer;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderingManager {

	/** Draws components that have no dedicated renderer class through their own renderHtml. */
	private static final Renderer COMPONENT_RENDERER = new ComponentRenderer();

	private static final RenderingManager INSTANCE = new RenderingManager();

	private final Map<Class<?>, Renderer> renderers = new ConcurrentHashMap<Class<?>, Renderer>();

	protected RenderingManager() {
		renderers.put(TextBox.class, new TextBoxRenderer());
		renderers.put(SuggestTextBox.class, COMPONENT_RENDERER);
		renderers.put(TextArea.class, new TextAreaRenderer());
		renderers.put(CheckBox.class, new CheckBoxRenderer());
		renderers.put(RadioButtonGroup.class, new RadioButtonGroupRenderer());
		renderers.put(Label.class, new LabelRenderer());
		renderers.put(StringInputComponent.class, new StringInputComponentRenderer());
	}

	public static RenderingManager getInstance() {
		return INSTANCE;
	}

	/** The renderer registered for the component's class or its nearest registered superclass. */
	public Renderer getRenderer(Object component) {
		for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
			Renderer r = renderers.get(c);
			if (r != null) {
				return r;
			}
		}
		return COMPONENT_RENDERER;
	}

	public void registerRenderer(Class<?> componentClass, Renderer renderer) {
		renderers.put(componentClass, renderer);
	}

	private static final class ComponentRenderer implements Renderer {

		private static final long serialVersionUID = 1L;

		public void draw(Object component, Writer out, RenderingContext renderContext) throws RenderingException {
			if (!(component instanceof AbstractGuiComponent)) {
				throw new RenderingException("Cannot render " + component);
			}
			PrintWriter pw = out instanceof PrintWriter ? (PrintWriter) out : new PrintWriter(out);
			((AbstractGuiComponent) component).renderHtml(pw, renderContext == null ? new RenderingContext() : renderContext);
			pw.flush();
		}
	}
}
