/*
 * Runs the group table's toolbar actions through the host action service and checks the task's
 * stored parts group afterwards. Each test starts a WORK process on a fresh promotion notice and
 * takes its work item. launch sends an action with a form built for that item and table. members
 * reads the group back as a sorted list of numbers, with seeds marked "+". The annotation test
 * also builds the annotate popup's table to learn the text area name that the action reads.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextArea;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.doc.WTDocument;
import wt.enterprise.RevisionControlled;
import wt.fc.Persistable;
import wt.fc.collections.WTArrayList;
import wt.maturity.MaturityHelper;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/** The toolbar actions of a task's group table change the stored group. */
class RelatedObjectGroupCommandsTest extends ServerTestBase {

	/**
	 * Every form here is built with this table id, the same id the table builder test checks for
	 * the parts table.
	 */
	private static final String TABLE = RelatedObjectGroupTableBuilderTest.PARTS_TABLE;
	/**
	 * Config builder id of the annotate popup, resolved in the second test to reach the text area
	 * of a member's annotation.
	 */
	private static final String ANNOTATE = "com.lorlevik.xworks.workflow.relatedobject.AnnotateRelatedObjectTableBuilder";

	/** The host launching action workitem.<action> of the table with the form data. */
	static FormResult launch(String action, NmCommandBean form) throws WTException {
		// The form carries the action name as a parameter besides the execute arguments, and the
		// object type passed is always "workitem".
		form.putParameter("actionName", action);
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("workitem", action, form);
	}

	private static List<String> members(WorkItem workItem) throws Exception {
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		List<String> result = new ArrayList<String>();
		// The true argument creates the group when it is missing, so a fresh task reads as an
		// empty list.
		for (ObjectGroupMember m : service.getMembers(service.getRelatedObjectGroup(workItem, GroupsWorkflowConfig.PARTS,
				true), GroupMemberType.ALL)) {
			// Seeds get a "+" prefix, and "+" sorts before digits and letters. A seed numbered P1
			// with a collected D1 therefore sorts to ["+P1", "D1"], matching the order of the
			// expected lists.
			result.add((m.isSeed() ? "+" : "") + ((RevisionControlled) m.getObject()).getNumber());
		}
		// Sorting keeps the comparisons independent of the order getMembers returns.
		Collections.sort(result);
		return result;
	}

	private static String number(Persistable p) {
		return ((RevisionControlled) p).getNumber();
	}

	@Test
	void addRemoveCollectAndPasteChangeTheGroup() throws Exception {
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		WTPart part = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(part, doc);

		// Adding the part seeds it and pulls in the document linked by describe, so the group
		// holds the seed plus one collected object.
		FormResult added = launch("addRelatedObject", GroupsFixture.form(workItem, TABLE, part));
		assertTrue(added.getJavascript().contains("reloadRelatedObjectGroupTable('"));
		assertEquals(Arrays.asList("+" + number(part), number(doc)), members(workItem));

		// A second linked document only joins the group when collect runs, which raises the count
		// from two to three.
		WTDocument later = GroupsFixture.doc();
		GroupsFixture.describe(part, later);
		launch("collectRelatedObject", GroupsFixture.form(workItem, TABLE, part));
		assertEquals(3, members(workItem).size());

		// Removing the seed also drops everything collected from it, so the group ends up empty.
		launch("removeRelatedObject", GroupsFixture.form(workItem, TABLE, part));
		assertTrue(members(workItem).isEmpty());

		WTPart copied = GroupsFixture.part();
		// This form names no selected object, so paste takes its objects from the form's clipboard
		// instead.
		NmCommandBean paste = GroupsFixture.form(workItem, TABLE);
		paste.getClipboardBean().copy(Arrays.asList(copied, GroupsFixture.doc()), false);
		launch("pasteRelatedObject", paste);
		assertEquals(Arrays.asList("+" + number(copied)), members(workItem)); // documents are not supported here
	}

	@Test
	void refreshFollowsTheNoticeAndAnnotationsAreSaved() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(pbo, GroupsWorkflowConfig.WORK));
		WTPart target = GroupsFixture.part();
		WTArrayList targets = new WTArrayList();
		targets.add(target);
		// The targets saved on the notice here are what refresh turns into the group's seeds.
		MaturityHelper.service.savePromotionTargets(pbo, targets);
		// A seed added by hand that is not a notice target, which refresh has to drop.
		launch("addRelatedObject", GroupsFixture.form(workItem, TABLE, GroupsFixture.part()));

		// After refresh only the target is a seed, and the hand-added part is gone; the target has
		// no linked document, so nothing is collected.
		launch("refreshRelatedObject", GroupsFixture.form(workItem, TABLE));
		assertEquals(Arrays.asList("+" + number(target)), members(workItem));

		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		// Passing false fetches the existing group without creating one.
		RelatedObjectGroup group = service.getRelatedObjectGroup(workItem, GroupsWorkflowConfig.PARTS, false);
		ObjectGroupMember member = service.getMember(group, target);
		NmCommandBean annotate = GroupsFixture.form(workItem, TABLE, target);
		// The popup params wrap the same form that later posts the annotation, so the selected
		// target decides the popup's single row.
		JcaComponentParams popup = new JcaComponentParams(new NmHelperBean(annotate));
		List<ComponentConfig> tables = RelatedObjectGroupTableBuilderTest.tables(ANNOTATE, popup).getComponents();
		assertEquals(1, tables.size());
		List<Element> rows = RelatedObjectGroupTableBuilderTest.rows(popup, (TableConfig) tables.get(0));
		assertEquals(1, rows.size());
		// The "ReleatedObjectAnnotation" cell is a GUIComponentArray. The loop keeps its last
		// TextArea and leaves field null if the array holds none.
		Object cell = rows.get(0).getAtt("ReleatedObjectAnnotation").getValue();
		TextArea field = null; // the popup's editable annotation of the member
		for (GuiComponent gui : ((GUIComponentArray) cell).getGUIComponents()) {
			field = gui instanceof TextArea ? (TextArea) gui : field;
		}
		// The name embeds the member's identifier, as "{XmlObject|" + id + "~annotation}", which
		// ties a typed value to that member.
		assertEquals("{XmlObject|" + member.getIdentifier() + "~annotation}", field.getName());
		// The annotate action reads the new text under the field name prefixed with "textarea___".
		annotate.putParameter("textarea___" + field.getName(), "checked by QA");
		launch("annotateRelatedObject", annotate);
		assertEquals("checked by QA", service.getMember(group, target).getAnnotation());
	}

	@Test
	void unsupportedOrMissingSelectionsAreRefused() throws Exception {
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		// An add with no selected object, or with a selected document, throws WTException and
		// leaves the group empty.
		assertThrows(WTException.class, () -> launch("addRelatedObject", GroupsFixture.form(workItem, TABLE)));
		assertThrows(WTException.class, () -> launch("addRelatedObject", GroupsFixture.form(workItem, TABLE, GroupsFixture.doc())));
		assertTrue(members(workItem).isEmpty());
	}
}
