/*
 * Runs the attachment-group actions end to end on a server: a test starts a workflow on a
 * promotion notice, posts the add-file and add-URL forms through the work-item action service,
 * reads the group back through the table builder that the component resolver supplies, and then
 * removes the file. The listed helper builds the same table config and data a page would, so every
 * listing also checks the table id and the toolbar model. A second test runs the group action
 * validator on work items of two task kinds. A third lists a part's content through a different
 * table builder. Only constants are shared, and each test creates its own objects through
 * GroupsFixture.
 */
package com.lorlevik.xworks.workflow.attachment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.relatedobject.GroupsFixture;
import com.lorlevik.xworks.workflow.relatedobject.GroupsWorkflowConfig;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import wt.content.ApplicationData;
import wt.content.ContentItem;
import wt.content.ContentRoleType;
import wt.content.ContentServerHelper;
import wt.content.URLData;
import wt.fc.ObjectNoLongerExistsException;
import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/** A task's attachment groups (files and URLs of the business object) and a holder's attachments. */
class AttachmentGroupTest extends ServerTestBase {

	/**
	 * The resolver looks up the config builder by this name, and the expected table id begins with
	 * it.
	 */
	private static final String BUILDER = "com.lorlevik.xworks.workflow.attachment.AttachmentGroupTableBuilder";
	/**
	 * The table id the builder must return is the builder name, a pipe, then the template id and
	 * the FILES group joined by a dot. The add and remove forms also pass it as their table
	 * context.
	 */
	private static final String TABLE = BUILDER + "|" + GroupsWorkflowConfig.TEMPLATE_ID + "." + GroupsWorkflowConfig.FILES;

	private static FormResult launch(String action, NmCommandBean form) throws WTException {
		// Casts to the standard service to call execute directly with the "workitem" type, the
		// action name and the filled form, as a posted dialog would.
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("workitem", action, form);
	}

	/** The field of an attribute of a new GroupedAttachmentInfo of the add dialog. */
	private static String field(String attribute) {
		// Builds the XmlObject field key from the class name, ":-1", a tilde and the attribute, so
		// field("description") ends in ":-1~description}". The file form prefixes these keys with
		// fileName_, filePath_ or textarea___.
		return "{XmlObject|" + GroupedAttachmentInfo.class.getName() + ":-1~" + attribute + "}";
	}

	private static String name(Map<?, ?> panelData, String attribute) {
		// Reads the rendered field name from the panel data, so the URL form posts under the names
		// the dialog itself produced. It throws ClassCastException if the attribute's value is not
		// a GUI component.
		return ((AbstractGuiComponent) panelData.get(attribute)).getName();
	}

	private static ComponentBuilderResolver resolver() {
		return XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
	}

	@SuppressWarnings("unchecked")
	private static List<ContentItem> listed(WorkItem workItem) throws Exception {
		// The form for the work item carries no table id here. groupId names the FILES group,
		// which tells the builder which group to list.
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(GroupsFixture.form(workItem, null)));
		params.setParameter("groupId", GroupsWorkflowConfig.FILES);
		// The config is built first because the data builder is resolved by the config's id, not
		// by the builder name.
		ComponentConfig table = resolver().resolveConfigBuilder(BUILDER, params).buildComponentConfig(params);
		assertEquals(TABLE, table.getId());
		assertEquals("xworks_attachmentsGroup_toolbar_actions", ((TableConfig) table).getActionModel());
		// The unchecked cast relies on the data builder returning the group's content items as a
		// list.
		return (List<ContentItem>) resolver().resolveDataBuilder(table.getId(), params).buildComponentData(table, params);
	}

	@Test
	void filesAndUrlsAddedToTheTasksGroupAreListedAndRemoved() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		// The WORK task is the one the validator test shows with add and remove enabled.
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(pbo, GroupsWorkflowConfig.WORK));

		// The form points at this temp file by path. Its content "decisions" is read back later
		// from the stored ApplicationData, which shows the bytes were copied into the content
		// store.
		File upload = File.createTempFile("minutes", ".txt");
		upload.deleteOnExit();
		Files.write(upload.toPath(), "decisions".getBytes(StandardCharsets.UTF_8));
		NmCommandBean addFile = GroupsFixture.form(workItem, TABLE);
		// The attachment field itself only says "uploaded". The file name and the path travel
		// under prefixed copies of the same key.
		addFile.putParameter(field("attachment"), "uploaded");
		addFile.putParameter("fileName_" + field("attachment"), "minutes.txt");
		addFile.putParameter("filePath_" + field("attachment"), upload.getPath());
		addFile.putParameter("textarea___" + field("description"), "meeting minutes");
		assertEquals(FormProcessingStatus.SUCCESS, launch("addFileAttachment", addFile).getStatus());

		JcaComponentParams dialog = new JcaComponentParams(new NmHelperBean(GroupsFixture.form(workItem, TABLE)));
		// CREATE and the GroupedAttachmentInfo context class ask the panel builder for the
		// attributes of a new grouped attachment.
		dialog.setParameter("operationType", "CREATE");
		dialog.setParameter("contextObjectClassName", GroupedAttachmentInfo.class.getName());
		String panelId = "com.lorlevik.xworks.workflow.attachment.AddUrlAttributePanelBuilder";
		ComponentConfig panel = resolver().resolveConfigBuilder(panelId, dialog).buildComponentConfig(dialog);
		// The data map is keyed by attribute name, and each value is a GUI component whose name is
		// the form field to post.
		Map<?, ?> data = (Map<?, ?>) resolver().resolveDataBuilder(panelId, dialog).buildComponentData(panel, dialog);
		ComponentConfig fields = panel.getComponents().get(0);
		assertEquals("Add URL Link", fields.getLabel());
		// The first child of the panel is the field group. It holds three fields: label, location
		// and description.
		assertEquals(3, fields.getComponents().size());
		NmCommandBean addUrl = GroupsFixture.form(workItem, TABLE); // the dialog's fields, filled in
		addUrl.putParameter(name(data, "urlLabel"), "Spec");
		addUrl.putParameter(name(data, "urlLocation"), "http://example.com/spec");
		addUrl.putParameter(name(data, "description"), "the spec");
		assertEquals(FormProcessingStatus.SUCCESS, launch("addURLAttachment", addUrl).getStatus());

		// The order matters: the file added first is listed first and the URL second, and the
		// casts below depend on this.
		List<ContentItem> items = listed(workItem);
		assertEquals(2, items.size());
		ApplicationData file = (ApplicationData) items.get(0);
		assertEquals("minutes.txt", file.getFileName());
		assertEquals("meeting minutes", file.getDescription());
		assertEquals(pbo, file.getHolder());
		// The file is stored on the PBO, not on the work item, in the SECONDARY role. The roles
		// are compared as strings.
		assertEquals(ContentRoleType.SECONDARY.toString(), file.getRole().toString());
		assertEquals("decisions", new String(readAll(file), StandardCharsets.UTF_8));
		URLData url = (URLData) items.get(1);
		assertEquals("http://example.com/spec", url.getUrlLocation());
		assertEquals("Spec", url.getDisplayName());
		assertEquals("the spec", url.getDescription());

		// The form selects the file as its row. The page oid is copied from the form's oid
		// parameter so the action runs in the context of the task page.
		NmCommandBean remove = GroupsFixture.form(workItem, TABLE, file);
		remove.putParameter("pageOid", remove.getTextParameter("oid"));
		FormResult removed = launch("removeAttachment", remove);
		// Instead of a full refresh, the action answers with JavaScript that reloads the group
		// table.
		assertTrue(removed.getJavascript().contains("reloadAttachmentGroupTable"));
		assertEquals(1, listed(workItem).size());
		assertEquals(url, listed(workItem).get(0));
		// The ApplicationData is deleted, not just unlinked, so refreshing it throws
		// ObjectNoLongerExistsException.
		assertThrows(ObjectNoLongerExistsException.class, () -> PersistenceHelper.manager.refresh(file));
		// One entry remains under FILES for the PBO in the XML object store, which matches the
		// single item still listed.
		assertEquals(1, XWorksHelper.getXmlObjectStoreManager()
				.navigate(XmlObjectIdentifier.newXmlObjectIdentifier(pbo), GroupsWorkflowConfig.FILES).size());
	}

	private static byte[] readAll(ApplicationData data) throws Exception {
		java.io.InputStream in = wt.content.ContentHelper.service.findContentStream(data);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// Reads byte by byte until read returns -1, which is enough for the few bytes these tests
		// store.
		for (int b = in.read(); b >= 0; b = in.read()) {
			out.write(b);
		}
		return out.toByteArray();
	}

	private static UIValidationStatus validate(String action, WorkItem workItem) throws Exception {
		// The validator delegate is looked up under the key "attachmentGroupActionValidator".
		UIValidationFilter filter = wt.services.ServiceDelegates.newInstance(UIValidationFilter.class,
				"attachmentGroupActionValidator");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setContextObject(ObjectReference.newObjectReference(workItem));
		NmCommandBean form = new NmCommandBean();
		// The form data names the FILES group, so the validator checks the permissions for that
		// group on this task.
		form.putParameter("groupId", GroupsWorkflowConfig.FILES);
		criteria.setFormData(form);
		return filter.preValidateAction(UIValidationKey.newInstance(action), criteria);
	}

	@Test
	void toolbarActionsFollowTheTaskRolesAllowedOperations() throws Exception {
		WorkItem work = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		assertEquals(UIValidationStatus.ENABLED, validate("addURLAttachment", work));
		// A WORK task enables both adding and removing.
		assertEquals(UIValidationStatus.ENABLED, validate("removeAttachment", work));
		// A LOOK task started with the REVIEWER role hides the add-file action.
		WorkItem look = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.LOOK, "REVIEWER"));
		assertEquals(UIValidationStatus.HIDDEN, validate("addFileAttachment", look));
	}

	@Test
	void holderListsItsSecondaryAttachments() throws Exception {
		WTPart part = GroupsFixture.part();
		// No role is set here, unlike the primary below, yet the table treats this content as an
		// attachment.
		ApplicationData secondary = ApplicationData.newApplicationData(part);
		secondary.setFileName("drawing.pdf");
		ContentServerHelper.service.updateContent(part, secondary, new ByteArrayInputStream(new byte[] { 1 }));
		ApplicationData primary = ApplicationData.newApplicationData(part);
		primary.setRole(ContentRoleType.PRIMARY);
		primary.setFileName("main.txt");
		ContentServerHelper.service.updateContent(part, primary, new ByteArrayInputStream(new byte[] { 2 }));

		String builderId = "com.lorlevik.xworks.workflow.attachment.ContentHolderAttachmentTableBuilder";
		// The part is passed as the context object, along with an empty command bean.
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(new NmCommandBean()), part);
		ComponentConfig table = resolver().resolveConfigBuilder(builderId, params).buildComponentConfig(params);
		assertEquals("Attachments", ((TableConfig) table).getLabel());
		wt.fc.QueryResult attachments = (wt.fc.QueryResult) resolver().resolveDataBuilder(builderId, params)
				.buildComponentData(table, params);
		// Only the secondary content comes back: one item, drawing.pdf. The primary main.txt is
		// left out.
		assertEquals(1, attachments.size());
		assertEquals("drawing.pdf", ((ApplicationData) attachments.nextElement()).getFileName());
	}
}
