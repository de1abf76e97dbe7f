/*
 * Validates that the target of a related-object group operation is not a working copy. For a
 * working copy, the result is set to FAILURE and gets a localized "cannot_add_working_copy"
 * message that carries the object's identity. Any other target gets back the result exactly as
 * DefaultValidationResult built it.
 */
package com.lorlevik.xworks.workflow.relatedobject.validator;

import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource;

import org.apache.log4j.Logger;

import wt.fc.Persistable;
import wt.log4j.LogR;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Only a non-checked-out object can be added to a workflow.
 */
public class NonWorkingCopyValidator implements RelatedObjectGroupMemberValidator {
	private static final Logger logger = LogR.getLogger(NonWorkingCopyValidator.class.getName());
	private static final String RESOURCE = relatedObjectResource.class.getName();

	@Override
	public ValidationResult validate(RelatedObjectValidation criteria) {
		ValidationResult result = new DefaultValidationResult(criteria);
		Persistable target = criteria.getTarget();
		boolean workingCopy = RevisionControlledUtils.isWorkingCopy(target);
		if (workingCopy) {
			// The status is set before the identity lookup, so the result stays FAILURE even when
			// that lookup throws.
			result.setStatus(ValidationStatus.FAILURE);
			LocalizableMessage identity;
			// If the identity cannot be resolved, the exception is logged and added as feedback in
			// place of the localized message, and the method returns early.
			try {
				identity = ObjectTypeUtils.getObjectIdentity(target);
			} catch (WTException e) {
				logger.error(e);
				result.addFeedbackMsg(new DefaultFeedbackMsg(e));
				return result;
			}
			result.addFeedbackMsg(new DefaultFeedbackMsg(new WTMessage(RESOURCE, "cannot_add_working_copy", new Object[]{identity})));
		}
		
		return result;
	}
	
	
}
