// Stand-in for Windchill's com.infoengine.object.factory.Element: an Info*Engine object, a named set of attributes (Att).
package com.infoengine.object.factory;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class Element implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private final Map<String, Att> atts = new LinkedHashMap<String, Att>();

	public Element() {
	}

	public Element(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Att getAtt(String attName) {
		return atts.get(attName);
	}

	public void addAtt(Att att) {
		atts.put(att.getName(), att);
	}

	/** Sets the attribute to the value (adding the attribute when missing). */
	public void setAtt(String attName, Object value) {
		Att att = atts.get(attName);
		if (att == null) {
			addAtt(new Att(attName, value));
		} else {
			att.setRawValue(value);
		}
	}

	public Att removeAtt(String attName) {
		return atts.remove(attName);
	}

	/** The attributes, as Att objects. */
	public Enumeration<Att> getAtts() {
		return Collections.enumeration(atts.values());
	}

	/** The first value of the named attribute, or null. */
	public Object getValue(String attName) {
		Att att = atts.get(attName);
		return att == null ? null : att.getRawValue();
	}

	public int getAttCount() {
		return atts.size();
	}

	@Override
	public String toString() {
		return "Element[" + name + ", " + atts.values() + "]";
	}
}
