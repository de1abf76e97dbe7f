/*
 * Validates that the target's type is supported by the related-object group definition given in
 * the criteria. The check is delegated to the related-object group service from XWorksHelper. On a
 * mismatch, the result becomes FAILURE with a localized "object_type_is_mismatch" message carrying
 * the object's identity. Supported targets return the freshly built result untouched.
 */
package com.lorlevik.xworks.workflow.relatedobject.validator;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectTypeValidator implements RelatedObjectGroupMemberValidator {

	private static final Logger logger = LogR.getLogger(RelatedObjectTypeValidator.class.getName());
	private static final String RESOURCE = relatedObjectResource.class.getName();

	@Override
	public ValidationResult validate(RelatedObjectValidation criteria) {
		ValidationResult result = new DefaultValidationResult(criteria);
		boolean supported = XWorksHelper.getRelatedObjectGroupService().isSupportedType(
				criteria.getRelatedObjectGroupDef(), criteria.getTarget());
		if (!supported) {
			result.setStatus(ValidationStatus.FAILURE);
			LocalizableMessage id = null;
			// An identity lookup failure is logged, then wrapped into feedback, and the method
			// returns early. The result keeps its FAILURE status but lacks the localized mismatch
			// message.
			try {
				id = ObjectTypeUtils.getObjectIdentity(criteria.getTarget());
			} catch (WTException e) {
				logger.error(e);
				result.addFeedbackMsg(new DefaultFeedbackMsg(e));
				return result;
			}
			WTMessage message = new WTMessage(RESOURCE, "object_type_is_mismatch", new Object[] { id });
			result.addFeedbackMsg(new DefaultFeedbackMsg(message));
		}
		return result;
	}

}
