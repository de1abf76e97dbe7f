/*
 * Keeps named groups of content items attached to a content holder. For each member, the XML
 * object store holds one GroupedAttachmentInfo record and a link from the holder to that record,
 * tagged with the group id. The work-item overloads find the activity node's template info and
 * build the group's configured ContentHolderResolver to get the holder. They then delegate to the
 * ContentHolder overloads. Adds and removes run inside a TransactionUtils callback and dispatch
 * PRE and POST events around each member change. Reads and removals switch off access enforcement
 * and restore the earlier setting in a finally block.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.listener.XWorksEventService;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.TransactionCallback;
import com.lorlevik.xworks.windchill.util.TransactionUtils;
import com.lorlevik.xworks.workflow.ContentHolderResolver;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectRef;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.XmlObjectLink;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.content.ApplicationData;
import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.content.ContentServerHelper;
import wt.fc.PersistenceHelper;
import wt.services.ManagerServiceFactory;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * 通过XmlObjectStoreManager实现AttachmentGroup，即ContentHolder父对象与多个ContentItem子对象的关联。
 *
 *
 */
public class AttachmentGroupServiceImpl implements AttachmentGroupService {

    /**
     * Injected through its setter and needed by every work-item overload to find the activity node
     * info.
     */
    private WorkflowTemplateInfoService workflowTemplateInfoService;

    /**
     * Injected through its setter; holds the member records and the holder-to-record links that
     * define group membership.
     */
    private XmlObjectStoreManager storeManager;

    /**
     * Looked up from the manager service factory when the instance is created, not injected like
     * the other two fields.
     */
    private XWorksEventService eventService = (XWorksEventService) ManagerServiceFactory.getDefault().getManager(XWorksEventService.class);


    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService workflowTemplateInfoService) {
        this.workflowTemplateInfoService = workflowTemplateInfoService;
    }

    public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager) {
        this.storeManager = storeManager;
    }

    /**
     * Returns an empty list when the work item is null or has no activity node info; otherwise the
     * holder comes from the group's resolver.
     */
    @Override
    public List<ContentItem> getAttachments(WorkItem workitem, String attachmentGroupId) throws WTException {
        List<ContentItem> attachments = new ArrayList<ContentItem>();
        if (workitem == null) {
            return attachments;
        }

        ActivityNodeInfo nodeInfo = workflowTemplateInfoService.getActivityNodeInfo(workitem);
        if (nodeInfo == null) {
            return attachments;
        }

        // The group definition comes from the node's template by group id, and its
        // contentHolderResolver attribute names the class that picks the holder.
        AttachmentGroupDef attachmentGroupDef = nodeInfo.getWorkflowTemplateInfo().getAttachmentGroupDef(attachmentGroupId);
        Class<? extends ContentHolderResolver> clazz = attachmentGroupDef.contentHolderResolver();
        ContentHolderResolver resolver = XWorksHelper.getObjectInstance(clazz);

        WorkItemContext workitemContext = new WorkItemContext(workitem, nodeInfo);
        ContentHolder contentHolder = resolver.getContentHolder(workitemContext);

        // If the resolver returns null, the holder overload below returns an empty list.
        return getAttachments(contentHolder, attachmentGroupId);
    }

    /**
     * Follows the links tagged with the group id from the holder's store identifier and turns each
     * member record's stored reference back into a ContentItem.
     */
    @Override
    public List<ContentItem> getAttachments(ContentHolder contentHolder, String attachmentGroupId) throws WTException {
        List<ContentItem> attachments = new ArrayList<ContentItem>();
        if (contentHolder == null) {
            return attachments;
        }

        // setAccessEnforced returns the previous state, which the finally block restores even when
        // the store call fails.
        boolean flag = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            XmlObjectIdentifier pboOid = XmlObjectIdentifier.newXmlObjectIdentifier(contentHolder);

            List<XmlObject> links = storeManager.navigate(pboOid, attachmentGroupId);
            for (XmlObject xmlObject : links) {
                // Each object reached under a group id is expected to be the GroupedAttachmentInfo
                // saved by _addAttachment; any other type makes this cast throw.
                GroupedAttachmentInfo gai = (GroupedAttachmentInfo) xmlObject;
                AttachmentInfo attachmentInfo = gai.getAttachment();
                String contentItemRef = attachmentInfo.getContentItemRef();
                ContentItem child = (ContentItem) ObjectReferenceUtils.getPersistable(contentItemRef, false);
                // References that resolve to null are skipped, so the result can be shorter than
                // the number of links.
                if (child != null) {
                    attachments.add(child);
                }
            }

        } catch (XmlObjectStoreException e) {
            // Only store exceptions are wrapped here, with the group id in the message; other
            // runtime exceptions propagate unchanged.
            throw new WTException(e, "Exception when get attachments by attachment group id " + attachmentGroupId);
        } finally {
            SessionServerHelper.manager.setAccessEnforced(flag);
        }

        return attachments;
    }

    /**
     * A null work item throws NullPointerException; a null or empty collection, or missing node
     * info, returns without doing anything.
     */
    @Override
    public void addAttachment(WorkItem workitem, String attachmentGroupId,
            Collection<ContentItem> attachmentsToAdd) throws WTException {
        if (workitem == null) {
            throw new NullPointerException("WorkItem cannot be null!");
        }

        if (attachmentsToAdd == null || attachmentsToAdd.isEmpty()) {
            return;
        }

        ActivityNodeInfo nodeInfo = workflowTemplateInfoService.getActivityNodeInfo(workitem);
        if (nodeInfo == null) {
            return;
        }

        AttachmentGroupDef attachmentGroupDef = nodeInfo.getWorkflowTemplateInfo().getAttachmentGroupDef(attachmentGroupId);
        Class<? extends ContentHolderResolver> clazz = attachmentGroupDef.contentHolderResolver();
        ContentHolderResolver resolver = XWorksHelper.getObjectInstance(clazz);
        WorkItemContext workitemContext = new WorkItemContext(workitem, nodeInfo);
        ContentHolder contentHolder = resolver.getContentHolder(workitemContext);

        addAttachment(contentHolder, attachmentGroupId, attachmentsToAdd);
    }

    /**
     * Runs the add in one TransactionUtils callback; the callback returns null only because its
     * type needs a value.
     */
    @Override
    public void addAttachment(final ContentHolder contentHolder, final String attachmentGroupId,
            final Collection<ContentItem> attachmentsToAdd) throws WTException {
        TransactionUtils.callTransactionCallback(new TransactionCallback<String>() {

            @Override
            public String executeInTranaction() throws WTException {
                _addAttachment(contentHolder, attachmentGroupId, attachmentsToAdd);
                return null;
            }

        });
    }

    /**
     * Existing members are read once before the loop, so the duplicate check only sees items that
     * were members when the call started.
     */
    private void _addAttachment(ContentHolder contentHolder, String attachmentGroupId,
            Collection<ContentItem> attachmentsToAdd) throws WTException {
        if (contentHolder == null) {
            throw new NullPointerException("ContentHolder cannot be null!");
        }

        List<ContentItem> existAttachments = getAttachments(contentHolder, attachmentGroupId);

        try {
            for (ContentItem contentItem : attachmentsToAdd) {
                // Membership is tested with ContentItem equals against the resolved members;
                // matching items raise no events and are not stored again.
                if (existAttachments.contains(contentItem)) {
                    continue;
                }

                // The PRE event is sent before an unsaved item is persisted, so listeners receive
                // the item exactly as passed in.
                AttachmentGroupEvent event = new AttachmentGroupEvent("PRE_ADD_MEMBER", contentHolder,
                        attachmentGroupId, contentItem);
                eventService.dispatchAttachmentGroupEvent(event);
                
                // An unsaved item is saved first so that AttachmentInfo refers to a persisted
                // object; the returned instance replaces the local one for the later steps.
                if (!PersistenceHelper.isPersistent(contentItem)) {
                    contentItem = (ContentItem) PersistenceHelper.manager.save(contentItem);
                }

                GroupedAttachmentInfo groupedAttachment = new GroupedAttachmentInfo();
                AttachmentInfo attachmentInfo = AttachmentInfo.newAttachmentInfo(contentHolder, contentItem);
                groupedAttachment.setAttachment(attachmentInfo);
                // The member record is saved before the link because the link's child reference
                // points to it.
                storeManager.save(groupedAttachment);

                BaseXmlObjectRef parentRef = BaseXmlObjectRef.newBaseXmlObjectRef(contentHolder);
                BaseXmlObjectRef childRef = new BaseXmlObjectRef(groupedAttachment);
                // The link runs from the holder to the record with role attachmentOwner and the
                // group id as its tag, which navigate and expand later use to find the members.
                BaseXmlObjectLink link = new BaseXmlObjectLink(parentRef, "attachmentOwner", childRef, attachmentGroupId);
                storeManager.save(link);
                
                // The POST event carries the persisted instance, which may differ from the object
                // the PRE event carried.
                event = new AttachmentGroupEvent("POST_ADD_MEMBER", contentHolder,
                        attachmentGroupId, contentItem);
                eventService.dispatchAttachmentGroupEvent(event);
            }

        } catch (Exception e) {
            // Every failure, including a WTException thrown by an event listener, is rewrapped so
            // that callers receive the original as its cause.
            throw new WTException(e);
        }
    }

    /**
     * Opens the file and uploads it through the stream overload; try-with-resources closes the
     * stream after the upload returns.
     */
    @Override
    public void addAttachment(ContentHolder contentHolder, String attachmentGroupId, ApplicationData appData,
            File fileToAdd) throws WTException {
        try (FileInputStream fis = new FileInputStream(fileToAdd)) {
            addAttachment(contentHolder, attachmentGroupId, appData, fis);
        } catch (FileNotFoundException e) {
            throw new WTException(e);

        } catch (IOException e) {
            // Read and close errors are wrapped in the same way as a missing file.
            throw new WTException(e);
        }

    }

    /**
     * Uploads the stream and registers the resulting item as a group member inside a single
     * transaction callback.
     */
    @Override
    public void addAttachment(final ContentHolder contentHolder, final String attachmentGroupId,
            final ApplicationData appData, final InputStream contentToUpload) throws WTException {
        TransactionUtils.callTransactionCallback(new TransactionCallback<String>() {

            @Override
            public String executeInTranaction() throws WTException {
                _addAttachment(contentHolder, attachmentGroupId, appData, contentToUpload);
                return null;
            }

        });
    }

    private void _addAttachment(ContentHolder contentHolder, String attachmentGroupId,
            ApplicationData appData, InputStream contentToUpload) throws WTException {
        if (contentHolder == null) {
            throw new NullPointerException("ContentHolder cannot be null!");
        }

        List<ContentItem> existAttachments = getAttachments(contentHolder, attachmentGroupId);
        // Returns early only when appData is already persisted and already in this group; a new or
        // unlisted appData is uploaded.
        if (PersistenceHelper.isPersistent(appData) && existAttachments.contains(appData)) {
            return;
        }

        try {
            // updateContent stores the stream's bytes on the holder and returns the
            // ApplicationData that is then recorded as the member.
            appData = ContentServerHelper.service.updateContent(contentHolder, appData, contentToUpload);

            List<ContentItem> attachemnts = new ArrayList<ContentItem>();
            attachemnts.add(appData);

            // Calls the public collection overload, which goes through TransactionUtils again from
            // inside this callback and repeats the duplicate check.
            addAttachment(contentHolder, attachmentGroupId, attachemnts);
        } catch (PropertyVetoException e) {
            throw new WTException(e);
        } catch (IOException e) {
            throw new WTException(e);
        }
    }

    /**
     * A null work item throws NullPointerException and missing node info returns quietly; unlike
     * the add path, the collection is not checked for null or empty here.
     */
    @Override
    public void removeAttachment(WorkItem workitem, String attachmentGroupId,
            Collection<ContentItem> attachmentsToRemove) throws WTException {
        if (workitem == null) {
            throw new NullPointerException("WorkItem cannot be null!");
        }

        ActivityNodeInfo nodeInfo = workflowTemplateInfoService.getActivityNodeInfo(workitem);
        if (nodeInfo == null) {
            return;
        }

        AttachmentGroupDef attachmentGroupDef = nodeInfo.getWorkflowTemplateInfo().getAttachmentGroupDef(attachmentGroupId);
        Class<? extends ContentHolderResolver> clazz = attachmentGroupDef.contentHolderResolver();
        ContentHolderResolver resolver = XWorksHelper.getObjectInstance(clazz);
        WorkItemContext workitemContext = new WorkItemContext(workitem, nodeInfo);
        ContentHolder contentHolder = resolver.getContentHolder(workitemContext);

        removeAttachment(contentHolder, attachmentGroupId, attachmentsToRemove);
    }

    /**
     * Wraps the removal in a TransactionUtils callback, so all links, records and content deleted
     * in one call share one transaction.
     */
    @Override
    public void removeAttachment(final ContentHolder contentHolder, final String attachmentGroupId,
            final Collection<ContentItem> attachmentsToRemove) throws WTException {
        TransactionUtils.callTransactionCallback(new TransactionCallback<String>() {

            @Override
            public String executeInTranaction() throws WTException {
                _removeAttachment(contentHolder, attachmentGroupId, attachmentsToRemove);
                return null;
            }

        });
    }

    /**
     * Uses expand rather than navigate so that each link object is at hand for deletion together
     * with the member record it points to.
     */
    private void _removeAttachment(ContentHolder contentHolder, String attachmentGroupId,
            Collection<ContentItem> attachmentsToRemove) throws WTException {
        boolean flag = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            XmlObjectIdentifier pboOid = XmlObjectIdentifier.newXmlObjectIdentifier(contentHolder);

            List<XmlObjectLink> links = storeManager.expand(pboOid, attachmentGroupId);
            for (XmlObjectLink link : links) {
                // The record is loaded through the link's child so that its stored content item
                // reference can be compared.
                GroupedAttachmentInfo attachmentInfo = (GroupedAttachmentInfo) storeManager.load(link.getChild());
                AttachmentInfo ai = attachmentInfo.getAttachment();
                for (ContentItem contentItem : attachmentsToRemove) {
                    // Null entries are skipped; an item matches when its reference string equals
                    // the stored one, and items with no matching link are ignored.
                    if (contentItem != null
                            && BaseXmlObjectRef.newBaseXmlObjectRef(contentItem).toString().equals(
                                    ai.getContentItemRef())) {
                        AttachmentGroupEvent event = new AttachmentGroupEvent("PRE_REMOVE_MEMBER", contentHolder,
                                attachmentGroupId, contentItem);
                        eventService.dispatchAttachmentGroupEvent(event);
                        // The link is deleted before the record it references, and then the
                        // content itself is removed from the holder, so removal deletes the
                        // content and not only the membership.
                        storeManager.delete(link);
                        storeManager.delete(attachmentInfo);
                        ContentServerHelper.service.deleteContent(contentHolder, contentItem);
                        event = new AttachmentGroupEvent("POST_REMOVE_MEMBER", contentHolder,
                                attachmentGroupId, contentItem);
                        eventService.dispatchAttachmentGroupEvent(event);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including one from an event listener, is rewrapped in a WTException.
            throw new WTException(e);
        } finally {
            // Restores the access enforcement state saved before the expand call.
            SessionServerHelper.manager.setAccessEnforced(flag);
        }
    }

}
