/*
 * Builds the task page's related-object group tables the way a page request does, through the
 * extended component builder resolver. The tests then read the rendered rows and the action
 * validator's answers. tables resolves a config builder by id, and rows resolves the data builder
 * for one table and turns its data into elements. page makes the params for a work item's page.
 * The commands and info-page tests reuse these helpers.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.infoengine.object.factory.Element;
import com.infoengine.object.factory.Group;
import com.lorlevik.core.components.descriptor.DefaultComponentDescriptor;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.components.JcaComponentConfig;
import com.lorlevik.jca.mvc.components.JcaComponentDataHelper;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.doc.WTDocument;
import wt.fc.ObjectReference;
import wt.part.WTPart;
import wt.services.ServiceDelegates;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/** The task page's related-object group tables, their seed status cells and their toolbar filter. */
class RelatedObjectGroupTableBuilderTest extends ServerTestBase {

	static final String BUILDER = "com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupTableBuilder";
	/**
	 * A table id joins the builder class, the template id and the group name; with template id T
	 * and group G it reads BUILDER|T.G.
	 */
	static final String PARTS_TABLE = BUILDER + "|" + GroupsWorkflowConfig.TEMPLATE_ID + "." + GroupsWorkflowConfig.PARTS;

	/** The host's page request: the builder of the id (through the resolver) builds config and data. */
	static List<Element> rows(JcaComponentParams params, TableConfig table) throws Exception {
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		// The data builder is picked by the table's own id, then fed that table's config and the
		// same params.
		Object data = resolver.resolveDataBuilder(table.getId(), params).buildComponentData(table, params);
		JcaComponentDataHelper.getInstance().syncDescriptor((JcaComponentConfig) table, params);
		Group group = ((DefaultComponentModel) JcaComponentDataHelper.getInstance()
				.getComponentModel(params, (List<Object>) data, null)).getDataModel();
		return group.getElementList();
	}

	static MultiComponentConfig tables(String builderId, JcaComponentParams params) throws Exception {
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		return (MultiComponentConfig) resolver.resolveConfigBuilder(builderId, params).buildComponentConfig(params);
	}

	static JcaComponentParams page(WorkItem workItem) throws Exception {
		// The form names no table, which stands for the task page as a whole rather than one
		// table's action.
		NmCommandBean bean = GroupsFixture.form(workItem, null);
		return new JcaComponentParams(new NmHelperBean(bean));
	}

	@Test
	void taskShowsItsVisibleGroupsWithSeedStatus() throws Exception {
		WfProcess process = GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK);
		WorkItem workItem = GroupsFixture.workItem(process);
		WTPart part = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(part, doc);
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		service.addSeedMembers(service.getRelatedObjectGroup(workItem, GroupsWorkflowConfig.PARTS, true),
				Arrays.asList(part), true);

		JcaComponentParams params = page(workItem);
		MultiComponentConfig config = tables(BUILDER, params);
		// All group tables of the task render through this one JSP view.
		assertEquals("/xworks/relatedObjectGroupTables.jsp", config.getView());
		List<ComponentConfig> tables = config.getComponents();
		assertEquals(1, tables.size()); // group "docs" is not shown on the tab
		TableConfig table = (TableConfig) tables.get(0);
		assertEquals(PARTS_TABLE, table.getId());
		assertEquals("xworks_relatedObject_toolbar", table.getActionModel());

		// Rows are keyed by object: two of them, the seed part and the collected document.
		Map<Object, Element> byRow = rowsByObject(rows(params, table));
		assertEquals(2, byRow.size());
		Element partRow = byRow.get(part);
		Element docRow = byRow.get(doc);
		// The seed status cell shows the add icon for the seed and the dependant glyph for the
		// collected document.
		assertEquals("netmarkets/images/add_9x9.gif", ((IconComponent) partRow.getAtt("RelatedObjectSeedStatus").getValue()).getSrc());
		assertEquals("netmarkets/images/dependant_glyph.gif",
				((IconComponent) docRow.getAtt("RelatedObjectSeedStatus").getValue()).getSrc());
		assertEquals(Boolean.FALSE, partRow.getAtt("nonSelectableColumn").getValue());
		assertEquals(Boolean.TRUE, docRow.getAtt("nonSelectableColumn").getValue()); // removeSeedOnly: only seeds
	}

	/**
	 * Keys each row by the persistable behind its nmObject oid, so a row can be looked up by the
	 * test's part or document. If two rows held the same object, only the last would be kept.
	 */
	static Map<Object, Element> rowsByObject(List<Element> rows) throws Exception {
		Map<Object, Element> result = new HashMap<Object, Element>();
		for (Element row : rows) {
			result.put(((NmObject) row.getAtt("nmObject").getValue()).getOid().getRefObject(), row);
		}
		return result;
	}

	static UIValidationStatus validate(String action, WorkItem workItem, String tableId) throws Exception {
		// Looks up the validator as the service delegate "relatedObjectGroupActionValidator". The
		// criteria carry the work item as page object and the table id as component context, so
		// the answer can depend on both.
		UIValidationFilter filter = ServiceDelegates.newInstance(UIValidationFilter.class, "relatedObjectGroupActionValidator");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setPageObject(ObjectReference.newObjectReference(workItem));
		criteria.setComponentContext(new DefaultComponentDescriptor(tableId));
		return filter.preValidateAction(UIValidationKey.newInstance(action), criteria);
	}

	@Test
	void toolbarActionsFollowTheTaskRolesAllowedOperations() throws Exception {
		WorkItem work = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		// On the WORK task, add and annotate are enabled for the parts table, while createPart is
		// hidden.
		assertEquals(UIValidationStatus.ENABLED, validate("addRelatedObject", work, PARTS_TABLE));
		assertEquals(UIValidationStatus.ENABLED, validate("annotateRelatedObject", work, PARTS_TABLE));
		assertEquals(UIValidationStatus.HIDDEN, validate("createPart", work, PARTS_TABLE));

		// A LOOK task given "REVIEWER" still shows the parts table but hides add. Given
		// "APPROVER", no group table is built at all.
		WorkItem look = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.LOOK, "REVIEWER"));
		assertEquals(UIValidationStatus.HIDDEN, validate("addRelatedObject", look, PARTS_TABLE));
		assertEquals(1, tables(BUILDER, page(look)).getComponents().size());
		WorkItem other = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.LOOK, "APPROVER"));
		assertTrue(tables(BUILDER, page(other)).getComponents().isEmpty());
	}
}
