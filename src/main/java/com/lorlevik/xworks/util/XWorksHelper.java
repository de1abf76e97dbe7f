/*
 * Gives static access to one shared Spring ApplicationContext and fetches named XWorks beans from
 * it. setApplicationContext installs the context once, and later calls are ignored. When
 * RemoteMethodServer.ServerFlag is set, lookups throw ConfigurationException until a context has
 * been installed. Otherwise the first lookup lazily builds a context from
 * config/mvc/XmlObject-configs.xml. getObjectInstance prefers the single bean of a type and
 * otherwise creates a new instance.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.windchill.job.queue.JobExecutorSelector;
import com.lorlevik.xworks.windchill.job.queue.QueueSelector;
import com.lorlevik.xworks.workflow.WorkItemEventCallbackInvoker;
import com.lorlevik.xworks.workflow.attachment.AttachmentGroupService;
import com.lorlevik.xworks.workflow.form.WorkflowFormConfigReader;
import com.lorlevik.xworks.workflow.listener.WorkItemDynamicPermissionService;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;
import com.lorlevik.xworks.workflow.relatedobject.UsedLifecycleState;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentService;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.XmlObjectSessionCache;
import com.lorlevik.xworks.xmlobject.web.form.WebFormExtractor;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import wt.log4j.LogR;
import wt.method.RemoteMethodServer;

public class XWorksHelper {
	
	private static final Logger logger = LogR.getLogger(XWorksHelper.class.getName());
	
	private static ApplicationContext applicationContext = null;
	private static boolean initialized = false;
	/**
	 * The first call wins; a null argument still sets initialized, after which server lookups
	 * throw at the null check and non-server lookups return null.
	 */
	static synchronized void setApplicationContext(ApplicationContext applicationContext) {
		if (!initialized) {
			XWorksHelper.applicationContext = applicationContext;
			initialized = true;
		}
	}
	private synchronized static ApplicationContext getApplicationContext() {
		if (RemoteMethodServer.ServerFlag) {
			if (initialized) {
				if (applicationContext != null) {
					return applicationContext;
				} else {
					throw new ConfigurationException("ApplicationContext is marked as initialized but it is null!");
				}
			} else {
				throw new ConfigurationException("Cannot invoke this method before ApplicationContext bas been initialized!");
			}
		} else {
			if (initialized) {
				return applicationContext;
			} else {
				// Setting initialized here means a later setApplicationContext call in the same
				// JVM is ignored.
				applicationContext = new ClassPathXmlApplicationContext("config/mvc/XmlObject-configs.xml");
				initialized = true;
				return applicationContext;
			}
		}
	}
	
	public static <T> T getObjectByName(String beanName) {
		Assert.notNull(beanName, "beanName cannot be null!");
		if (!initialized) {
			// The warning carries a new Exception only to log the caller's stack trace. The lookup
			// still proceeds, so on a server it throws, and elsewhere it triggers the lazy build.
			logger.warn("call getObjectByName(Class) before ApplicationContext initialized!", new Exception());
		}
		ApplicationContext context = getApplicationContext();
		@SuppressWarnings("unchecked")
		T result = (T) context.getBean(beanName);
		return result;
	}
	
	public static <T> T getObjectInstance(String className) {
		try {
			// A class name that cannot be loaded is rethrown as ConfigurationException, and the
			// loaded class is passed to the Class overload unchecked.
			return getObjectInstance((Class<? extends T>) Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException(e);
		}
	}
	
	public static <T> T getObjectInstance(Class<? extends T> clazz) {
		Assert.notNull(clazz, "Class cannot be null!");
		// Before initialization the context is never consulted, so this path returns a fresh
		// instance even on a server, where getObjectByName would throw.
		if (!initialized) {
			logger.warn("call getObjectInstance(Class) before ApplicationContext initialized!", new Exception());
			return ObjectUtils.createNewInstance(clazz);
		} 
		ApplicationContext context = getApplicationContext();
		// getBeansOfType also matches subtypes. With zero matches a new instance is created, with
		// one match that bean is returned, and with two beans implementing the same interface the
		// method reaches the ConfigurationException below.
		Map<String, ? extends T> instances = context.getBeansOfType(clazz);
		if (instances.isEmpty()) {
			// create a new instance
			return ObjectUtils.createNewInstance(clazz);
		} else if(instances.size() == 1) {
			// The loop returns the first and only value from the one-entry map.
			for (T result : instances.values()) {
				return result;
			}
		}
		throw new ConfigurationException("Multi instances found in ApplicationContext :" + clazz);
	}
	
	/**
	 * Like the getters below, this has no fallback: it needs the context, a bean under exactly
	 * this name and a matching type, or it throws.
	 */
	public static XmlObjectStoreManager getXmlObjectStoreManager() {
		return (XmlObjectStoreManager) getApplicationContext().getBean("defaultXmlObjectStoreManager");
	}
	
	public static WebFormExtractor getWebFormExtractor() {
		return (WebFormExtractor) getApplicationContext().getBean("defaultWebFormExtractor");
	}
	
	public static XmlObjectWebAnnotationProcessor getWebAnnotationProcessor() {
		return (XmlObjectWebAnnotationProcessor) getApplicationContext().getBean("webAnnotationProcessor");
	}
	public static AttachmentService getAttachmentService() {
		return (AttachmentService) getApplicationContext().getBean("attachmentService");
	}
	
	public static WorkflowTemplateInfoService getWorkflowTemplateInfoService() {
		return (WorkflowTemplateInfoService) getApplicationContext().getBean("workflowTemplateInfoService");
	}
	
	public static ClientMessageSourceManager getClientMessageSourceManager() {
		return (ClientMessageSourceManager) getApplicationContext().getBean("defaultClientMessageSourceManager");
	}
	
	public static XmlObjectSessionCache getXmlObjectSessionCache() {
		return (XmlObjectSessionCache) getApplicationContext().getBean("defaultXmlObjectSessionCache");
	}
	
	public static WorkItemDynamicPermissionService getWorkItemDynamicPermissionService() {
		return (WorkItemDynamicPermissionService) getApplicationContext().getBean("workItemDynamicPermissionService");
	}
	
	public static WorkItemEventCallbackInvoker getWorkItemCallbackInvoker() {
		return (WorkItemEventCallbackInvoker) getApplicationContext().getBean("workItemEventCallbackInvoker");
	}

	public static AttachmentGroupService getAttachmentGroupService() {
		return (AttachmentGroupService) getApplicationContext().getBean("attachmentGroupService");
	}
	
	public static UsedLifecycleState getUsedLifecycleState() {
		return (UsedLifecycleState) getApplicationContext().getBean("usedLifecycleState");
	}
	
	public static RelatedObjectGroupService getRelatedObjectGroupService() {
		return (RelatedObjectGroupService) getApplicationContext().getBean("relatedObjectGroupService");
	}
	
	public static PromotionNoticeOptionsReader getPromotionNoticeOptionsReader() {
		return (PromotionNoticeOptionsReader) getApplicationContext().getBean("promotionNoticeOptionsReader");
	}
	
	public static WorkflowFormConfigReader getWorkflowFormConfigReader() {
		return (WorkflowFormConfigReader) getApplicationContext().getBean("defaultWorkflowFormConfigReader");
	}

	public static JobExecutorSelector getJobExecutorSelector() {
		return (JobExecutorSelector) getApplicationContext().getBean("jobExecutorSelector");
	}
	
	public static AttributeGuiComponentBuilder getAttributeGuiComponentBuilder() {
		return (AttributeGuiComponentBuilder) getApplicationContext().getBean("defaultAttributeGuiComponentBuilder");
	}
	
	public static QueueSelector getQueueSelector() {
		return (QueueSelector) getApplicationContext().getBean("queueSelector");
	}
}
