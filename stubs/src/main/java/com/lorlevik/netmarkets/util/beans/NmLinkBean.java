// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmLinkBean: per-request link rendering state (target window).
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;

public class NmLinkBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String target;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
