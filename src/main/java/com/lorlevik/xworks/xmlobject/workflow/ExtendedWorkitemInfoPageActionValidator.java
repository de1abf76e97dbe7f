/*
 * Extends the stock work item info page validator so that the taskAttachmentsPage component is
 * always reported ENABLED for the context object. Every other component key goes to the parent's
 * full pre-validation.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationResult;
import com.lorlevik.core.ui.validation.UIValidationResultSet;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.windchill.enterprise.workitem.validators.WorkitemInfoPageActionValidator;

import java.util.Locale;

import wt.fc.WTReference;
import wt.util.WTException;

public class ExtendedWorkitemInfoPageActionValidator extends WorkitemInfoPageActionValidator {

    @Override
    public UIValidationResultSet performFullPreValidation(UIValidationKey validationKey, UIValidationCriteria validationCriteria, Locale locale)
            throws WTException {
        // A fresh result set is built only for the attachments case; in every other case the
        // parent builds its own.
        UIValidationResultSet result = UIValidationResultSet.newInstance();
        String componentKey = validationKey.getComponentID(); 
        WTReference currContextRef = validationCriteria.getContextObject();
        System.out.println("ExtendedWorkitemInfoPageActionValidator.performFullPreValidation()...");
        // The decision rests on the component ID alone, so none of the parent's checks are applied
        // to this component.
        if ("taskAttachmentsPage".equals(componentKey)) {
            System.out.println("ExtendedWorkitemInfoPageActionValidator.performFullPreValidation()...taskAttachmentsPage");
             result.addResult(UIValidationResult.newInstance(validationKey, UIValidationStatus.ENABLED, currContextRef));
             return result;
        }
        return super.performFullPreValidation(validationKey, validationCriteria, locale);
    }

}
