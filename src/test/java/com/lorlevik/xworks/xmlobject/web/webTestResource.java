package com.lorlevik.xworks.xmlobject.web;

import wt.util.resource.RBEntry;
import wt.util.resource.WTListResourceBundle;

/** Texts of the test's XmlObject class, as a customizer ships them. */
public class webTestResource extends WTListResourceBundle {

	/**
	 * The table label "Purchase Request" asserted in the table test comes from this entry.
	 */
	@RBEntry("Purchase Request")
	public static final String REQUEST = "request";

	@RBEntry("Title")
	public static final String TITLE = "title";

	@RBEntry("Main")
	public static final String MAIN_GROUP = "mainGroup";
}
