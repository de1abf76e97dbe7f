// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationStatus: whether a UI action/component is shown and usable.
package com.lorlevik.core.ui.validation;

public enum UIValidationStatus {
	ENABLED, DISABLED, HIDDEN, DENIED, PERMITTED, PROMPT_FOR_CONFIRMATION
}
