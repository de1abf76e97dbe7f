// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmURLFactoryBean: makes URLs relative to the web application's base URL.
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;

public class NmURLFactoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String baseURL = "";

	public String getBaseURL() {
		return baseURL;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL == null ? "" : baseURL;
	}

	public String getHREF(String relativePath) {
		if (baseURL.length() == 0) {
			return relativePath;
		}
		return baseURL.endsWith("/") ? baseURL + relativePath : baseURL + "/" + relativePath;
	}
}
