package com.lorlevik.xworks.workflow.attachment;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import wt.content.ApplicationData;
import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * Attachments are kept in groups on a work item or content holder, and every method selects the
 * group by id. Add and remove take collections, so several items can change in one call.
 */
public interface AttachmentGroupService {

	public List<ContentItem> getAttachments(WorkItem workItem, String attachmentGroupId) throws WTException;

	public List<ContentItem> getAttachments(ContentHolder contentHolder, String groupId) throws WTException;

	/**
	 * Add attachment to WorkItem.
	 * 
	 * @param workItem
	 * @param attachmentGroupId
	 * @param contentItems
	 * @throws WTException
	 */
	public void addAttachment(WorkItem workItem, String attachmentGroupId, Collection<ContentItem> contentItems)
			throws WTException;

	/**
	 * Add attachment to content holder.
	 * 
	 * @param contentHolder
	 * @param groupId
	 * @param contentItems
	 * @throws WTException
	 */
	public void addAttachment(ContentHolder contentHolder, String groupId, Collection<ContentItem> contentItems)
			throws WTException;

	/**
	 * Add attachment to content holder.
	 * 
	 * @param contentHolder
	 * @param groupId
	 * @param appData
	 * @param file
	 * @throws WTException
	 */
	public void addAttachment(ContentHolder contentHolder, String groupId, ApplicationData appData, File file)
			throws WTException;

	/**
	 * Same as the File overload, but the content is read from a stream.
	 */
	public void addAttachment(ContentHolder contentHolder, String groupId, ApplicationData appData,
			InputStream inputStream) throws WTException;

	/**
	 * Remove attachment from work item
	 * 
	 * @param workItem
	 * @param attachmentGroupId
	 * @param contentItems
	 */
	public void removeAttachment(WorkItem workItem, String attachmentGroupId, Collection<ContentItem> contentItems)
			throws WTException;

	/**
	 * Remove attachment from content holder
	 * 
	 * @param contentHolder
	 * @param groupId
	 * @param contentItems
	 */
	public void removeAttachment(ContentHolder contentHolder, String groupId, Collection<ContentItem> contentItems)
			throws WTException;
}
