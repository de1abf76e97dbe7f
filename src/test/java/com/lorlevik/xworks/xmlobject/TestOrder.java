package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.xmlobject.annotation.XmlObjectLinkMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

import java.util.ArrayList;
import java.util.List;

/** Stored in the base table; its items are linked children (role "items"), its note a single child. */
@XmlObjectMarker
public class TestOrder extends BaseXmlObject {

	private static final long serialVersionUID = 1L;

	public String title;

	/**
	 * With no roles given, the children are found under the field name "items" (see usedBy).
	 */
	@XmlObjectLinkMarker
	public List<TestItem> items = new ArrayList<TestItem>();

	@XmlObjectLinkMarker(parentRole = "order", childRole = "remark")
	public TestItem note;
}
