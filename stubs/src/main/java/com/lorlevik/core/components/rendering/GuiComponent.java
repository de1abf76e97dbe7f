// Stand-in for Windchill's com.lorlevik.core.components.rendering.GuiComponent: a piece of UI that draws itself as HTML to a Writer.
package com.lorlevik.core.components.rendering;

import java.io.Serializable;
import java.io.Writer;

public interface GuiComponent extends Serializable {

	void draw(Writer out, RenderingContext renderContext) throws RenderingException;
}
