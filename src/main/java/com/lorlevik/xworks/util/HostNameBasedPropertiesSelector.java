/*
 * Spring FactoryBean that, from several candidate properties files, returns only those whose
 * marker property equals this server's wt.rmi.server.hostname. Candidates are added by setter and
 * kept in insertion order.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.xworks.ConfigurationException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.core.io.Resource;

import wt.util.WTProperties;

public class HostNameBasedPropertiesSelector implements
		FactoryBean<Resource[]> {

	private List<Resource> resourceList = new ArrayList<>();

	/**
	 * Key read from each candidate; it can be renamed with setMarker.
	 */
	private String marker = "configuration.env";

	/**
	 * Set the candidates properties file, each of the properties file must has
	 * the marker property (by default) <blockquote>
	 * 
	 * configuration.env=${windchill host name}
	 * 
	 * </blockquote>
	 * 
	 * Windchill host name is read from the local wt.rmi.server.hostname
	 * property
	 * 
	 * @param resources
	 */
	public void setPropertiesFiles(Resource... resources) {
		for (Resource r : resources) {
			resourceList.add(r);
		}
	}

	public void setPropertiesFile(Resource resource) {
		resourceList.add(resource);
	}

	public void setMarker(String marker) {
		this.marker = marker;
	}

	/**
	 * Every candidate is loaded and must define a non-blank marker, otherwise the whole call
	 * fails. The match is exact and case-sensitive: with files marked hostA, hostB and hostA on
	 * host hostA, the first and third are returned in that order. No match at all throws
	 * ConfigurationException.
	 */
	@Override
	public Resource[] getObject() throws Exception {
		WTProperties wtProperties = WTProperties.getLocalProperties();
		String windchillHostname = wtProperties
				.getProperty("wt.rmi.server.hostname");

		List<Resource> resultList = new ArrayList<>();
		for (Resource resource : resourceList) {
			// try-with-resources closes each stream, including when the marker check throws.
			try (InputStream is = resource.getInputStream();) {
				Properties props = new Properties();
				props.load(is);

				String hostname = props.getProperty(marker);
				if (StringUtils.isBlank(hostname)) {
					throw new ConfigurationException("Cannot get " + marker
							+ " from properties file:" + resource.getURL());
				} else if (windchillHostname.equals(hostname)) {
					resultList.add(resource);
				}
			}
		}

		Resource[] result = new Resource[resultList.size()];
		resultList.toArray(result);

		if (result.length == 0) {
			throw new ConfigurationException(
					"Cannot found a properties file for windchill host:"
							+ windchillHostname);
		}

		return result;
	}

	@Override
	public Class<Resource[]> getObjectType() {
		return Resource[].class;
	}

	@Override
	public boolean isSingleton() {
		// Being a singleton, the container builds the array once and caches it.
		return true;
	}

}
