/*
 * Renders a radio button group either as a vertical list, with a line break after each button, or
 * in one row, with a non-breaking space after each. The layout flag is fixed when the renderer is
 * constructed.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.RadioButton;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;
import com.lorlevik.core.components.rendering.renderers.RadioButtonGroupRenderer;

import java.io.PrintWriter;
import java.util.Iterator;

public class ExtendedRadioButtonGroupRenderer extends RadioButtonGroupRenderer {
	private static final long serialVersionUID = 8442455997425977570L;
	
	private boolean vertical = true;
	
	ExtendedRadioButtonGroupRenderer(boolean vertical){
		this.vertical = vertical;
	}

	
    protected void renderObject(RadioButtonGroup component, PrintWriter out, RenderingContext renderContext)
            throws RenderingException {
        String id =  component.getId();
        // A wrapping span is written only for a non-empty id that is not the literal text "null".
        boolean hasId = id != null && id.length() > 0 && !"null".equals(id) ? true : false;
        if (hasId) {
            write(out, "<span id=\"" + id + "\">");
        }
        Iterator iter = component.getButtons().iterator();
        String nameHashCode = "";
        while (iter.hasNext()) {
            RadioButton button = (RadioButton) iter.next();
            // The name suffix is taken from the first button while it is still empty and is given
            // to every unnamed button, so they share one group name. Buttons that already have a
            // name keep it.
            if (nameHashCode.isEmpty()) {
                nameHashCode = getNameHashCode(button);
            }
            if (null == button.getName()) {
                button.setName(GROUP_ID + nameHashCode);
            }
            button.draw(out, renderContext);
            // The separator follows every button, the last included; for example, two buttons in
            // vertical mode give button, <br />, button, <br />.
            if (vertical){
                write(out, "<br />");
            }
            else {
                write(out, "&nbsp;"); 
            }
            
        }
        if (hasId) {
            write(out, "</span>");
        }
    }
	
}
