/*
 * Checks that the rename dialog's newNumber field is editable for the site administrator and for
 * organization administrators, and read-only for other users. A system property is set before any
 * test, because the data utility reads it when it is first loaded. Each draw builds an EDIT-mode
 * descriptor for an unsaved part, renders it to a string, and looks for the "readonly" marker. The
 * test changes the session principal in steps, and the AfterEach restores the administrator so
 * later tests do not run as a throwaway user.
 */
package com.lorlevik.xworks.windchill.datautilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.descriptor.DefaultComponentDescriptor;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.xworks.ServerTestBase;

import wt.inf.container.OrgContainer;
import wt.inf.container.WTContainerHelper;
import wt.org.OrganizationServicesHelper;
import wt.org.WTGroup;
import wt.org.WTUser;
import wt.part.WTPart;
import wt.session.SessionHelper;

/** The rename dialog's number field, registered as data utility newNumber, for users and administrators. */
public class ExtendedRenameNumberDataUtilityTest extends ServerTestBase {

	/**
	 * This must run before anything loads the newNumber utility, because the setting is read once
	 * at load time; setting it later has no effect on an already loaded utility.
	 */
	@BeforeAll
	static void onlyAdministratorsChangeNumbers() {
		// the site's wt.properties setting, read when the data utility is first loaded
		System.setProperty("com.lorlevik.xworks.object.OnlyAdminCanChangeNumber", "true");
	}

	@AfterEach
	void backToAdministrator() throws Exception {
		// The test leaves the session set to a newly registered user, so this resets it for any
		// test that runs next.
		SessionHelper.manager.setAdministrator();
	}

	/** The number field drawn for the session user. */
	private static String drawNumberField() throws Exception {
		// The same registry entry the dialog uses, so the test exercises the registered class and
		// not a chosen implementation.
		DataUtility utility = DataUtilityRegistry.getDataUtility("newNumber");
		DefaultComponentDescriptor descriptor = new DefaultComponentDescriptor("newNumber");
		descriptor.setMode(ComponentMode.EDIT);
		ModelContext context = new ModelContext(descriptor, null, null, null);
		// The part is built but not saved; only its number "RN-1" is needed so that the drawn
		// field has a value to show.
		GuiComponent field = (GuiComponent) utility.getDataValue("newNumber", WTPart.newWTPart("RN-1", "rename me"), context);
		StringWriter out = new StringWriter();
		field.draw(out, new RenderingContext());
		// Proves the field really rendered the number, so a missing "readonly" later cannot come
		// from an empty or failed draw.
		assertTrue(out.toString().contains("RN-1"), out.toString());
		return out.toString();
	}

	private static WTUser newUser() throws Exception {
		// A random suffix keeps user names unique, because registered users stay in the server
		// between runs.
		String name = "rename-" + UUID.randomUUID();
		WTUser user = OrganizationServicesHelper.manager.registerUser(name, "pw");
		// From here on, drawNumberField renders for this plain user, and the field is expected to
		// be read-only.
		SessionHelper.manager.setPrincipal(name);
		return user;
	}

	@Test
	void numberIsReadOnlyForAUserAndEditableForSiteAndOrganizationAdministrators() throws Exception {
		// The session holds the site administrator here, so the field must come out without the
		// readonly marker.
		assertFalse(drawNumberField().contains("readonly"));

		WTUser user = newUser();
		assertTrue(drawNumberField().contains("readonly"));

		OrgContainer org = WTContainerHelper.service.getOrgContainer(user);
		// Group membership is changed as the administrator; the next line switches back so the
		// draw runs as the user, who is now in the organization's administrators group.
		SessionHelper.manager.setAdministrator();
		OrganizationServicesHelper.manager.addMember((WTGroup) org.getAdministratorsReference().getPrincipal(), user);
		SessionHelper.manager.setPrincipal(user.getName());
		assertFalse(drawNumberField().contains("readonly"));
	}
}
