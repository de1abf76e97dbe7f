/*
 * Fails the completion of a workflow task when no comments were entered and one of the submitted
 * votes is in a configured set. The vote set and the message resource are read once from local
 * properties in the static block. doOperation runs the parent's processing first, then applies the
 * check and turns the returned result into a failure with a feedback message.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessor;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTProperties;
import wt.util.WTRuntimeException;

/**
 * Task form processor that requires comments for configured votes.
 */
public class WorkItemCommentsCheckingFormProcessor extends DefaultObjectFormProcessor {

    // --------------------------- CLASS FIELDS ---------------------------

    private static final Set<String> commentsRequiredVotes = new HashSet<String>();
    /**
     * Holds "resourceClass|key". The static block splits it into RESOURCE_CLASS_NAME and
     * RESOURCE_KEY_NAME.
     */
    private static final String COMMENTS_REQUIRED_MESSAGE;
    private static final String RESOURCE_CLASS_NAME;
    private static final String RESOURCE_KEY_NAME;

    static
    {
        try
        {
            //initialize votes when comments must be provided
            WTProperties properties = WTProperties.getLocalProperties();
            // Comma-separated vote names. With the property unset, the set stays empty and
            // comments are never required.
            String votes = properties.getProperty("com.lorlevik.xworks.workflow.commentsRequiredVotes");
            if (!StringUtils.isBlank(votes))
            {
                // split drops empty tokens, and blank ones are skipped. Tokens are not trimmed, so
                // "Approve, Reject" stores " Reject" with a leading space.
                String[] voteArray = StringUtils.split(votes, ",");
                for(String vote: voteArray)
                {
                    if (StringUtils.isNotBlank(vote))
                    {
                        commentsRequiredVotes.add(vote);
                    }
                }
            }
            
            //initialize error message
            COMMENTS_REQUIRED_MESSAGE = properties.getProperty("com.lorlevik.xworks.workflow.commentsRequiredMessage", "com.lorlevik.xworks.xmlobject.workflow.workflowResource|WORKFLOW_TASK_COMMENTS_IS_REQUIRED");
            if (StringUtils.isBlank(COMMENTS_REQUIRED_MESSAGE))
            {
                throw new ConfigurationException("Invalid com.lorlevik.xworks.workflow.commentsRequiredMessage:"+ COMMENTS_REQUIRED_MESSAGE);
            }
            
            // Splits at the last '|', so "a.b.Res|KEY" gives class "a.b.Res" and key "KEY". A
            // missing '|' (-1) or a '|' at position 0 fails the first test; a trailing '|' fails
            // the second.
            int lastIndex = COMMENTS_REQUIRED_MESSAGE.lastIndexOf('|');
            if (lastIndex < 1 || lastIndex == COMMENTS_REQUIRED_MESSAGE.length()-1)
            {
                throw new ConfigurationException("Invalid com.lorlevik.xworks.workflow.commentsRequiredMessage:"+ COMMENTS_REQUIRED_MESSAGE);
            }
            RESOURCE_CLASS_NAME = COMMENTS_REQUIRED_MESSAGE.substring(0, lastIndex);
            RESOURCE_KEY_NAME = COMMENTS_REQUIRED_MESSAGE.substring(lastIndex+1);
            // These checks catch a class name or key made only of whitespace, such as "a.b.Res| ".
            if (StringUtils.isBlank(RESOURCE_CLASS_NAME))
            {
                throw new ConfigurationException("Invalid com.lorlevik.xworks.workflow.commentsRequiredMessage class name:"+ RESOURCE_CLASS_NAME);
            }
            if (StringUtils.isBlank(RESOURCE_KEY_NAME))
            {
                throw new ConfigurationException("Invalid com.lorlevik.xworks.workflow.commentsRequiredMessage key"+ RESOURCE_KEY_NAME);
            }
        }
        catch (IOException e)
        {
            // An unreadable properties file aborts class initialisation.
            throw new WTRuntimeException(e);
        }

    }

    // --------------------------- OVERRIDING METHODS ---------------------------

    @Override
    public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        // The parent's operation has already run by the time the comment check adjusts its result.
        FormResult result = super.doOperation(clientData, objectBeans);
        // Only the complete-task form is checked; other submissions pass through unchanged.
        if (WorkflowTaskUtils.isCompleteTaskFrom(clientData))
        {
            String comments = WorkflowTaskUtils.getWorkItemComments(clientData);
            // Continues only when the comments are null, empty or whitespace.
            if (!StringUtils.isNotBlank(comments))
            {
                if (isCommentsRequired(clientData))
                {
                    LocalizableMessage message = getMessageForCommentsRequired(clientData);
                    result.addFeedbackMessage(new FeedbackMessage(
                            FeedbackType.FAILURE, 
                            SessionUtils.getLocale(), 
                            message,
                            (ArrayList<String>)null, 
                            new LocalizableMessage[] {} ));
                    // Marking FAILURE alongside the message is what reports the missing comments
                    // back to the caller.
                    result.setStatus(FormProcessingStatus.FAILURE);
                    if (result.getNextAction()==FormResultAction.FORWARD && StringUtils.isNotBlank(result.getURL())) { 
                        // stay on the current page instead of forwarding
                        result.setNextAction(null);
                        result.setURL(null);
                    }
                }
                
            }
        }
        
        return result;
    }

    
    
    
    // --------------------------- METHODS ---------------------------

    public boolean  isCommentsRequired(NmCommandBean clientData)
    {
        boolean commentsRequired = false;
        // Returns true as soon as any submitted vote is in the set; matching is exact and
        // case-sensitive. With the set {Reject} and votes [Approve, Reject], the loop stops at
        // Reject.
        List<String> voteList = WorkflowTaskUtils.getVoteList(clientData);
        Collection<String> votesWhenCommentsRequired = getCommentsRequiredVotes(clientData);
        for (String vote: voteList)
        {
            if (votesWhenCommentsRequired.contains(vote))
            {
                commentsRequired = true;
                break;
            }
        }
        return commentsRequired;
    }
    
    /**
     * clientData is not used. The message always comes from the class and key parsed in the static
     * block, with no inserted values.
     */
    public LocalizableMessage getMessageForCommentsRequired(NmCommandBean clientData){
        LocalizableMessage message = new WTMessage(RESOURCE_CLASS_NAME,
                RESOURCE_KEY_NAME,
                null);
        return message;
    }

    /**
     * A read-only view of the shared static set. The parameter is not used, so every request sees
     * the same votes.
     */
    public Collection<String> getCommentsRequiredVotes(NmCommandBean clientData){
        return Collections.unmodifiableSet(commentsRequiredVotes);
    }



}
