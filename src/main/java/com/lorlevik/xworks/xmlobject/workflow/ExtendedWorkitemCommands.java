/*
 * Wraps the task complete and save commands so the submitted form is first run through a form
 * processor controller. The controller class comes from a request parameter. Before the controller
 * executes, an action class naming this class is replaced with a form processor class name. The
 * stock NmWorkItemCommands call runs only when the controller's result is SUCCESS and lacks the
 * flag that ends the operation early. The controller's result is then merged into the stock one.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormProcessorController;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.work.NmWorkItemCommands;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.util.WTException;
import wt.util.WTProperties;
import wt.util.WTRuntimeException;

public class ExtendedWorkitemCommands {
    
    private static final String CLASSNAME = ExtendedWorkitemCommands.class.getName();
    private static final String OOTB_FORM_PROCESSOR = "com.lorlevik.core.components.forms.DefaultObjectFormProcessor";
    /**
     * Set once in the static block from the local property, falling back to OOTB_FORM_PROCESSOR
     * when the property is absent.
     */
    private static final String DEFAULT_FORM_PROCESSOR;
    
    
    /** logger */
    private static final Logger logger;
    
    
    static
    {
        try
        {
            WTProperties properties = WTProperties.getLocalProperties();
            DEFAULT_FORM_PROCESSOR = properties.getProperty("com.lorlevik.xworks.workflow.defaultTaskFormProcessor", OOTB_FORM_PROCESSOR);
        }
        catch (IOException e)
        {
            // A failure to read local properties aborts class initialisation, so every later use
            // of this class fails.
            throw new WTRuntimeException(e);
        }
        
        logger = Logger.getLogger(ExtendedWorkitemCommands.class);
    }
    
    public static FormResult complete(NmCommandBean clientData) throws WTException {
        logger.info("Enter com.lorlevik.xworks.xmlobject.workflow.ExtendedWorkitemCommands.complete(NmCommandBean)...");
        FormProcessorController controller = getFormProcessorController(clientData);

        logger.info("start to execute controller.execute(clientData)...");
        // This must happen before execute. It swaps the action class only when it still names this
        // class.
        replaceFormProcessor(clientData, ExtendedWorkitemCommands.CLASSNAME);

        FormResult result = controller.execute(clientData);
        // A true WORKFLOW_TASK_FORM_COMPLETED flag in the extra data returns the controller's
        // result as is, without calling the stock complete.
        if (Boolean.TRUE.equals(result.getExtraData().get("WORKFLOW_TASK_FORM_COMPLETED"))) {
            return result;
        }

        
        // Any status other than SUCCESS stops here, so a failed form never reaches the stock
        // complete.
        if (!FormProcessingStatus.SUCCESS.equals(result.getStatus())) {
            return result;
        }
        logger.info("start to execute NmWorkItemCommands.complete(clientData)...");
        FormResult completeResult = NmWorkItemCommands.complete(clientData);
        logger.info("finished execute NmWorkItemCommands.complete(clientData).");
        // Folds the form step's result into the stock one, so the caller gets both.
        completeResult.mergeResults(result);
        return completeResult;
    }
    
    public static FormResult save(NmCommandBean clientData) throws WTException {
        logger.info("Enter com.lorlevik.xworks.xmlobject.workflow.ExtendedWorkitemCommands.save(NmCommandBean)...");
        FormProcessorController controller = getFormProcessorController(clientData);

        logger.info("start to execute controller.execute(clientData)...");
        replaceFormProcessor(clientData, ExtendedWorkitemCommands.CLASSNAME);
        FormResult result = controller.execute(clientData);
        

        // Same short-circuit as in complete, keyed on WORKFLOW_TASK_FORM_SAVED.
        if (Boolean.TRUE.equals(result.getExtraData().get("WORKFLOW_TASK_FORM_SAVED"))) {
            return result;
        }

        if (!FormProcessingStatus.SUCCESS.equals(result.getStatus())) {
            return result;
        }

        logger.info("start to execute NmWorkItemCommands.save(clientData)...");
        FormResult completeResult = NmWorkItemCommands.save(clientData);
        logger.info("finished execute NmWorkItemCommands.save(clientData).");
        completeResult.mergeResults(result);
        // The success message is added only when the merged result is SUCCESS. Its text is
        // TASK_FORM_SAVED from workflowResource, shown in the bean's locale.
        if (completeResult.getStatus() == FormProcessingStatus.SUCCESS) {
            ResourceBundleClientMessageSource bundle = new ResourceBundleClientMessageSource(
                workflowResource.class.getName());
            FeedbackMessage msg = new FeedbackMessage(FeedbackType.SUCCESS, clientData.getLocale(),
                bundle.getMessage("TASK_FORM_SAVED"), null, new String[0]);

            completeResult.addFeedbackMessage(msg);
        }

        return completeResult;
    }
    
    public static FormProcessorController getFormProcessorController(NmCommandBean clientData) throws WTException {
        // A blank or missing parameter falls back to DefaultFormProcessorController.
        String controllerName = clientData.getTextParameter("formProcessorControllerName");
        if (StringUtils.isBlank(controllerName)) {
            controllerName = "com.lorlevik.core.components.forms.DefaultFormProcessorController";
        }
        try {
            // The class is loaded without initialising it, through this class's loader. asSubclass
            // rejects a class that is not a FormProcessorController, and newInstance needs an
            // accessible no-argument constructor. Any of these failures becomes a WTException.
            Class<? extends FormProcessorController> clazz = Class
                .forName(controllerName, false, ExtendedWorkitemCommands.class.getClassLoader())
                .asSubclass(FormProcessorController.class);
            FormProcessorController instance = clazz.newInstance();
            return instance;
        } catch (Exception e) {
            throw new WTException(e, "Cannot get FormProcessorController instance from controllerName");
        }

    }
    
    private static void replaceFormProcessor(NmCommandBean clientData, String orgiClassName) {
        // The bean is left untouched unless its action class equals orgiClassName. A blank
        // FormProcessor parameter falls back to DEFAULT_FORM_PROCESSOR.
        if (orgiClassName.equals(clientData.getActionClass())) {
            String formProcessorName = clientData.getTextParameter("FormProcessor");
            if (StringUtils.isBlank(formProcessorName)) {
                formProcessorName = DEFAULT_FORM_PROCESSOR;
            }

            clientData.setActionClass(formProcessorName);
        }
    }

}
