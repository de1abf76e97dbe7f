package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

/** A link subclass: kept in the link table of its parent class, told apart by TYPE. */
@XmlObjectMarker
public class TestLink extends BaseXmlObjectLink {

	private static final long serialVersionUID = 1L;

	public TestLink() {
	}

	public TestLink(XmlObjectRef parent, XmlObjectRef child, String childRole) {
		// The parent role is always "owner"; callers choose only the child role.
		super(parent, "owner", child, childRole);
	}
}
