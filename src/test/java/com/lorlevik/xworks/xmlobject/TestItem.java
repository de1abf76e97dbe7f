/*
 * A minimal XML object with a public name, created either empty or with a given name.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

@XmlObjectMarker
public class TestItem extends BaseXmlObject {

	private static final long serialVersionUID = 1L;

	public String name;

	public TestItem() {
	}

	public TestItem(String name) {
		this.name = name;
	}
}
