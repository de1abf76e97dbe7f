// Stand-in for Windchill's com.infoengine.object.factory.Group: a named list of Info*Engine elements (a query result).
package com.infoengine.object.factory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Group implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private final List<Element> elements = new ArrayList<Element>();

	public Group() {
	}

	public Group(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public Element[] getElementArray() {
		return elements.toArray(new Element[elements.size()]);
	}

	/** The elements (live list). */
	public List<Element> getElementList() {
		return elements;
	}

	public int getElementCount() {
		return elements.size();
	}

	@Override
	public String toString() {
		return "Group[" + name + ", " + elements.size() + " elements]";
	}
}
