// Stand-in for Windchill's com.lorlevik.core.components.rendering.Renderer: writes the HTML of one GUI component.
package com.lorlevik.core.components.rendering;

import java.io.Serializable;
import java.io.Writer;

public interface Renderer extends Serializable {

	void draw(Object component, Writer out, RenderingContext renderContext) throws RenderingException;
}
