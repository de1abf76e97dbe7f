package com.lorlevik.xworks.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.WTListResourceBundle;

/** Texts of the test's review workflow config, as a customizer ships them. */
public class reviewTestResource extends WTListResourceBundle {

	/**
	 * Each constant is the resource key; the RBEntry text is what users see for it.
	 */
	@RBEntry("Prepare")
	public static final String PREPARE = "prepare";

	@RBEntry("Review")
	public static final String REVIEW = "review";

	@RBEntry("Release")
	public static final String RELEASE = "release";

	@RBEntry("Review documents")
	public static final String REVIEW_TAB = "reviewTab";

	@RBEntry("Reviewers chosen from all users")
	public static final String REVIEWER_POOL = "reviewerPool";
}
