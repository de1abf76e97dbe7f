/*
 * Sets up a notice that owns a parts group with one seed member and a file in its files attachment
 * group, then deletes the notice. Before the deletion the store shows one XmlObject link from the
 * notice under the files group. Afterwards the links, the group and the member are gone from the
 * store, and the part, which is not deleted, belongs to no group.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.store.XmlObjectNotExistException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import wt.content.ApplicationData;
import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;

/** Deleting a business object removes its groups, their members and the XmlObject links it is parent of. */
class PrimaryBusinessObjectDeletionListenerTest extends ServerTestBase {

	@Test
	void deletedBusinessObjectTakesItsGroupsMembersAndLinks() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		RelatedObjectGroup group = service.getRelatedObjectGroup(pbo, GroupsWorkflowConfig.TEMPLATE_ID,
				GroupsWorkflowConfig.PARTS, true);
		WTPart part = GroupsFixture.part();
		// The member is kept so that loading its identifier can be tried after the deletion.
		ObjectGroupMember member = service.addSeedMembers(group, Arrays.asList(part), false).get(0);
		ApplicationData file = ApplicationData.newApplicationData(pbo);
		file.setFileName("notes.txt");
		XWorksHelper.getAttachmentGroupService().addAttachment(pbo, GroupsWorkflowConfig.FILES, file,
				new ByteArrayInputStream("notes".getBytes("UTF-8")));
		XmlObjectStoreManager store = XWorksHelper.getXmlObjectStoreManager();
		XmlObjectIdentifier pboOid = XmlObjectIdentifier.newXmlObjectIdentifier(pbo);
		// Confirms the attachment link exists, so the empty result later shows that it was removed
		// rather than never made.
		assertEquals(1, store.expand(pboOid, GroupsWorkflowConfig.FILES).size());

		PersistenceHelper.manager.delete(pbo);

		assertTrue(store.expand(pboOid, GroupsWorkflowConfig.FILES).isEmpty());
		// Loading the removed group or member throws XmlObjectNotExistException rather than
		// returning null.
		assertThrows(XmlObjectNotExistException.class, () -> store.load(group.getIdentifier()));
		assertThrows(XmlObjectNotExistException.class, () -> store.load(member.getIdentifier()));
		assertTrue(service.getMemberOfRelatedObjectGroup(part).isEmpty());
	}
}
