// Stand-in for Windchill's com.lorlevik.core.components.forms.FormProcessingStatus: outcome of a form processing step, ordered by severity.
package com.lorlevik.core.components.forms;

public enum FormProcessingStatus {
	SUCCESS, NON_FATAL_ERROR, FAILURE;

	/** The more severe of the two statuses. */
	public static FormProcessingStatus worst(FormProcessingStatus a, FormProcessingStatus b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return a.ordinal() >= b.ordinal() ? a : b;
	}
}
