/*
 * Spring factory bean that turns a text resource into a read-only list of trimmed lines, skipping
 * blank lines and lines that start with "#". afterPropertiesSet reads the resource once, and
 * getObject wraps that same list, so every consumer sees the same contents.
 */
package com.lorlevik.xworks.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;

/**
 * Factory to create list from text file.
 */
public class TextFileListFactoryBean implements FactoryBean<List<String>>, InitializingBean{
	
	private Resource resource;
	
	private ArrayList<String> classes;
	
	/**
	 * The resource must be set before afterPropertiesSet runs; a null resource fails there with a
	 * NullPointerException.
	 */
	public void setConfigLocation(Resource resource) {
		this.resource = resource;
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		classes = new ArrayList<String>();
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(resource.getInputStream()))){
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (StringUtils.isNotBlank(line) && !line.startsWith("#")) {
					classes.add(StringUtils.trim(line));
				}
			}
		}
	}

	@Override
	public List<String> getObject() throws Exception {
		// Collections.unmodifiableList rejects null, so calling this before afterPropertiesSet
		// throws instead of returning an empty list.
		return Collections.unmodifiableList(classes);
	}

	@Override
	public Class<?> getObjectType() {
		return List.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}
}
