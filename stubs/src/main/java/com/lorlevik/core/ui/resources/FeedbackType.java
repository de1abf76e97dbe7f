// Stand-in for Windchill's com.lorlevik.core.ui.resources.FeedbackType: kind of a feedback message shown after an action.
package com.lorlevik.core.ui.resources;

public enum FeedbackType {
	SUCCESS, FAILURE, WARNING, INFO, CONFIRMATION
}
