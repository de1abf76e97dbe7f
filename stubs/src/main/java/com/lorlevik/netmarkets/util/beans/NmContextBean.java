// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmContextBean: holds the current NmContext of a request.
package com.lorlevik.netmarkets.util.beans;

import com.lorlevik.netmarkets.util.misc.NmContext;

import java.io.Serializable;

public class NmContextBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private NmContext context;

	public NmContext getContext() {
		return context;
	}

	public void setContext(NmContext context) {
		this.context = context;
	}
}
