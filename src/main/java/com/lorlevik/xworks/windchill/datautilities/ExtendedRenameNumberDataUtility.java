/*
 * Makes the part-number input read-only for users who are neither site nor organization
 * administrators, but only when a local property flag is on; otherwise it returns the parent
 * utility's component unchanged. The static initializer reads the flag once, when the class loads.
 * createValueInputComponent always builds the parent's component first, then checks the flag and
 * the session principal. For any other user it swaps in the nested renderer with readOnly set
 * before returning the component.
 */
package com.lorlevik.xworks.windchill.datautilities;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;
import com.lorlevik.core.components.rendering.renderers.StringInputComponentRenderer;
import com.lorlevik.windchill.enterprise.object.dataUtilities.RenameNumberDataUtility;
import com.lorlevik.xworks.windchill.util.WTPrincipalUtils;

import java.io.IOException;
import java.io.PrintWriter;

import wt.org.WTPrincipal;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTProperties;

public class ExtendedRenameNumberDataUtility extends RenameNumberDataUtility {
	
    /**
     * Static final, so a change to the property only takes effect when the class is loaded again;
     * false (the supplied default) leaves renaming open to everyone.
     */
    private static final boolean ONLY_ADMIN_RENAME_NUMBER;

    static {
        try {
            WTProperties properties = WTProperties.getLocalProperties();
            ONLY_ADMIN_RENAME_NUMBER = properties.getProperty("com.lorlevik.xworks.object.OnlyAdminCanChangeNumber", false);
        } catch (IOException e) {
            // Failure to read the local properties makes class initialization fail, so the class
            // cannot be used at all in that JVM.
            throw new ExceptionInInitializerError(e);
        }
    }
    
    /**
     * Draws the component's text UI and can force it read-only; readOnly is set by
     * createValueInputComponent before the renderer is attached to a component.
     */
    static class RenameNumberStringInputComponentRender extends StringInputComponentRenderer {
        private static final long serialVersionUID = 1L;
        boolean readOnly = false;
        
        @Override
        protected void renderObject(StringInputComponent component, PrintWriter out, 
                                            RenderingContext renderContext) throws RenderingException {
            //Only set the label when in trail state
            if(renderContext.isTrail()) {
                component.getTextUI().setLabel(component.getLabel());
            }
            // The read-only flag has to be applied to the text UI before draw, because draw writes
            // the markup from the UI's current settings.
            if(readOnly) {
                component.getTextUI().setReadOnly(true);
            }
            component.getTextUI().draw(out, renderContext);
        }
        
        /**
         * Restricts this renderer to StringInputComponent, the type that renderObject expects as
         * its component argument.
         */
        protected boolean isValidForObject(Object o) {
            return o instanceof StringInputComponent;
        }

    }
	@Override
    public AttributeInputComponent createValueInputComponent(String component_id, Object datum,
                                                             ModelContext modelContext) throws WTException {
        // The parent builds the component in every case; the checks below can only replace its
        // renderer, never the component itself.
        AttributeInputComponent gui = super.createValueInputComponent(component_id, datum, modelContext);
        //Any user can change
        if(!ONLY_ADMIN_RENAME_NUMBER) {
            return gui;
        }
        // Administrator status is checked for the principal of the current session, so the same
        // data utility yields different widgets per user.
        WTPrincipal currentUser = SessionHelper.getPrincipal();
        //If the current user is either Site or Org admin, it's ok.
        if(WTPrincipalUtils.isSiteAdministrator(currentUser) ||
                           WTPrincipalUtils.isOrgAdministrator(currentUser)) {
            return gui;
        }
        //Any other user cannot change the part number
        RenameNumberStringInputComponentRender render = new RenameNumberStringInputComponentRender();
        render.readOnly = true;
        gui.setRenderer(render);
        return gui;
    }
}
