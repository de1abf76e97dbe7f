/*
 * Finds the ContentHolder that the current action works on and stores it in the command bean's map
 * under XMLOBJECT_CONTENT_HOLDER, where later steps of form processing can read it.
 * resolveContentHolder tries explicit request parameters first, then a chain of oid sources. A
 * work item becomes its primary business object, or, when that is not a ContentHolder, whatever
 * WorkflowUtils.getWfPrcess returns for it. preProcess, doOperation and postProcess each repeat
 * the lookup and report SUCCESS, so the map entry is rewritten in every phase, with null when
 * nothing is found.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.content.ContentHolder;
import wt.fc.Persistable;
import wt.fc.PersistentReference;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * 
 * 能解析当前正在处理的ContentHolder对象并存放到表单值Map中，供后续处理使用<br>
 * 
 */
public class GetContentHolderFormProcessorDelegate extends DefaultObjectFormProcessorDelegate
{
	
	/**
	 * Returns null when no source yields a ContentHolder; objectBeans may be null or empty.
	 */
	public static ContentHolder resolveContentHolder(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		
		// XworksContentHolder wins over ContentHolder, and a non-blank value skips every oid
		// lookup below. The object it names must be a ContentHolder, or the cast throws
		// ClassCastException.
		String contentHolderOid = clientData.getTextParameter("XworksContentHolder");
		if (StringUtils.isBlank(contentHolderOid)) {
			contentHolderOid = clientData.getTextParameter("ContentHolder");
		}
		if (StringUtils.isNotBlank(contentHolderOid)) {
			return (ContentHolder) ObjectReferenceUtils.getPersistable(contentHolderOid, false);
		}
		
		NmOid oid = null;
		oid = clientData.getPageOid();
		// Each fallback runs only while oid is still null or not Persistable, in this order: page
		// oid, the oid parameter, primary oid, action oid, and finally the element context's page
		// oid.
		if (oid == null || !oid.isA(Persistable.class)) {
			String oidString = clientData.getTextParameter("oid");
			if (StringUtils.isNotBlank(oidString)) {
				oid = NmOid.newNmOid(oidString);
			}
		}
		if (oid == null || !oid.isA(Persistable.class)) {
			oid = clientData.getPrimaryOid();
		}
		if (oid == null || !oid.isA(Persistable.class)) {
			oid = clientData.getActionOid();
		}
		if ((oid == null || !oid.isA(Persistable.class)) && clientData.getElementContext() != null) {
			oid = clientData.getElementContext().getPageOid();
		}
		if (oid != null && oid.isA(Persistable.class)) {
			Object obj = oid.getRefObject();
			// For a work item, the primary business object is used when it is a ContentHolder;
			// otherwise the result of WorkflowUtils.getWfPrcess is returned, which also covers a
			// null reference.
			if (obj instanceof WorkItem) {
				WorkItem workitem = (WorkItem) obj;
				PersistentReference pboRef = workitem.getPrimaryBusinessObject();
				if (pboRef != null) {
					Persistable pbo = pboRef.getObject();
					if (pbo instanceof ContentHolder) {
						return (ContentHolder)pbo;
					}
				}
				return WorkflowUtils.getWfPrcess(workitem);
			} else if (obj instanceof ContentHolder) {
				return (ContentHolder)obj;
			} else if (objectBeans != null && !objectBeans.isEmpty()) {
				for (ObjectBean objectBean : objectBeans) {
					if (objectBean != null && objectBean.getObject() instanceof ContentHolder) {
						return (ContentHolder)objectBean.getObject();
					}
				}
			}
		}
		return null;
	}

	/**
	 * 设置页面参数到 HashMap里
	 */
	@Override
	public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException
	{
		return getContentHolder(clientData, objectBeans);
	}
	
	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException
	{
		return getContentHolder(clientData, objectBeans);
	}
	
	public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException
	{
		return getContentHolder(clientData, objectBeans);
	}
	
	protected FormResult getContentHolder(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException
	{
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);// 构建一个成功结果集
		
		// A null result is stored as well, replacing any value left by an earlier phase.
		this.putContentHolderIntoNmCommandBean(clientData, resolveContentHolder(clientData, objectBeans));
		return result;
	}
	
	protected void putContentHolderIntoNmCommandBean(NmCommandBean clientData, Object obj)
	{
		clientData.getMap().put("XMLOBJECT_CONTENT_HOLDER", obj);
	}
}
