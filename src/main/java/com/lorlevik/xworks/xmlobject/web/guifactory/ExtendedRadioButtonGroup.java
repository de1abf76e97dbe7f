/*
 * Radio button group that keeps its own renderer in a local field and draws through it. When none
 * has been set, draw asks the RenderingManager for the renderer registered for this component, and
 * a hidden component writes nothing.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.Renderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.RenderingManager;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;

import java.io.Writer;

public class ExtendedRadioButtonGroup extends RadioButtonGroup {
	private static final long serialVersionUID = 3895846491320886985L;
	/**
	 * Set by setRenderer, which stores it here rather than passing it to the base class.
	 */
	private Renderer renderer;
	
	    public Renderer getRenderer() {
	        return this.renderer;
	    }

	    @Override
	    public void setRenderer(Renderer r) {
	        this.renderer = r;
	    }

    public void draw(Writer out, RenderingContext renderContext) throws RenderingException {

        if (!componentHidden) {
            if (renderer != null) {
                renderer.draw(this, out, renderContext); 
            }
            else{
            	RenderingManager.getInstance().getRenderer(this).draw(this,out, renderContext);
            }
        }
    }
    
}
