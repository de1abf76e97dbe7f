// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmSessionBean: per-session key/value storage of the web layer.
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;
import java.util.HashMap;

public class NmSessionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HashMap<Object, Object> storage = new HashMap<Object, Object>();

	public HashMap<Object, Object> getStorage() {
		return storage;
	}
}
