/*
 * Collects WorkflowFormConfig annotations from a configured list of class names once the bean's
 * properties are set, and serves them by soft type internal name. afterPropertiesSet scans each
 * class's own annotations and then those on its declared fields, registering each config under its
 * internalName. setConfigClasses must be called before that scan.
 */
package com.lorlevik.xworks.workflow.form;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.workflow.annotation.WorkflowFormConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

import wt.util.WTException;

/**
 * 默认的WorkflowFormConfig读取类
 * 
 *
 */
public class DefaultWorkflowFormConfigReader implements WorkflowFormConfigReader, InitializingBean {
	
	private List<String> configsClasses;
	
	/**
	 * LinkedHashMap keeps scan order, so getAllWorkflowFormConfig lists configs in class-list
	 * order, with type-level configs before field-level ones of the same class.
	 */
	private Map<String, WorkflowFormConfig> softtypeToConfigsMap = new LinkedHashMap<String, WorkflowFormConfig>();
	
	public void setConfigClasses(List<String> configClasses) {
		this.configsClasses = configClasses;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		for (String className : configsClasses) {
			// An unknown class name raises ClassNotFoundException and aborts initialization.
			Class<?> clazz = Class.forName(className);
			Annotation[] annoOnType = clazz.getAnnotations();
			processAnnotation(annoOnType);
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				processAnnotation(field.getAnnotations());
			}
		}
	}
	
	private void processAnnotation(Annotation[] annos) throws RemoteException, WTException {
		for (Annotation anno : annos) {
			if (anno instanceof WorkflowFormConfig) {
				WorkflowFormConfig config = (WorkflowFormConfig) anno;
				// The same internal name found twice, across any classes or fields, aborts startup
				// instead of overwriting the earlier config.
				if (softtypeToConfigsMap.containsKey(config.internalName())) {
					throw new ConfigurationException("Duplicated WorkflowFormConfig of softtype:" + config.internalName());
				}
				softtypeToConfigsMap.put(config.internalName(), config);
			}
		}
	}

	@Override
	public List<WorkflowFormConfig> getAllWorkflowFormConfig() {
		// Builds a new list on each call, so callers can modify it without touching the map.
		List<WorkflowFormConfig> result = new ArrayList<WorkflowFormConfig>();
		result.addAll(softtypeToConfigsMap.values());
		return result;
	}
	
	@Override
	public WorkflowFormConfig getWorkflowFormConfig(String internalName) {
		// Null when no config is registered for the name, which WorkflowFormTabValidator treats as
		// hidden.
		WorkflowFormConfig config = softtypeToConfigsMap.get(internalName);
		return config;
	}
}
