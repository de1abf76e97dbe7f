// Stand-in for Windchill's com.lorlevik.core.components.rendering.AbstractRenderer: base of the renderer classes; checks the component type and hands a PrintWriter to renderObject.
package com.lorlevik.core.components.rendering;

import java.io.PrintWriter;
import java.io.Writer;

public abstract class AbstractRenderer<T> implements Renderer {

	private static final long serialVersionUID = 1L;

	private final Class<?> componentClass;

	protected AbstractRenderer(Class<?> componentClass) {
		this.componentClass = componentClass;
	}

	@SuppressWarnings("unchecked")
	public void draw(Object component, Writer out, RenderingContext renderContext) throws RenderingException {
		if (!isValidForObject(component)) {
			throw new RenderingException(getClass().getName() + " cannot render "
					+ (component == null ? "null" : component.getClass().getName()));
		}
		if (renderContext == null) {
			renderContext = new RenderingContext();
		}
		PrintWriter pw = out instanceof PrintWriter ? (PrintWriter) out : new PrintWriter(out);
		renderObject((T) component, pw, renderContext);
		pw.flush();
		if (pw.checkError()) {
			throw new RenderingException("Error writing " + component.getClass().getName());
		}
	}

	protected boolean isValidForObject(Object o) {
		return componentClass.isInstance(o);
	}

	protected abstract void renderObject(T component, PrintWriter out, RenderingContext renderContext)
			throws RenderingException;

	protected void write(PrintWriter out, String text) {
		out.write(text);
	}

	/** The form name of a component: its name, else its column name. */
	protected String getComponentName(AbstractGuiComponent component, RenderingContext renderContext) {
		return component.getFormName();
	}

	protected static String encode(String text) {
		return AbstractGuiComponent.encodeHtml(text);
	}
}
