/*
 * Creates promotion notices from the creation wizard and runs extra per-type hooks around the
 * standard steps. For each promotion notice whose internal type name has options from the options
 * reader, pre-process fills a default maturity state. Post-process then saves seeds and targets
 * taken from the related-objects table, runs related-object and notice validators, runs per-type
 * delegates, fills the team and starts a workflow, and finally adds the notice items to a workflow
 * related object group. Per-type delegate instances are cached by type name in a map that lives as
 * long as this delegate. They run at each of the four phases, after the superclass has done its
 * own work for that phase. Post-process requires every object bean to hold a promotion notice.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.ObjectFormProcessorDelegate;
import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.PromotionRequestHelper;
import com.lorlevik.windchill.enterprise.maturity.forms.delegates.PromotionObjectsFormDelegate;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeValidator;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.workflow.WorkflowInitiator;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.WTReference;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.identity.IdentityFactory;
import wt.lifecycle.State;
import wt.log4j.LogR;
import wt.maturity.MaturityBaseline;
import wt.maturity.MaturityHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.method.MethodContext;
import wt.org.WTPrincipal;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.session.SessionServerHelper;
import wt.team.Team;
import wt.team.TeamHelper;
import wt.team.TeamReference;
import wt.team.TeamTemplate;
import wt.type.Typed;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTPropertyVetoException;
import wt.vc.baseline.BaselineHelper;
import wt.workflow.engine.WfProcess;

/**
 * Hooks in by overriding the four form phases; pre-process, do-operation and post-transaction call
 * the superclass first, while post-process replaces it.
 */
public class CreatePromotionNoticeFormDelegate extends PromotionObjectsFormDelegate {
	static final Logger logger = LogR.getLogger(CreatePromotionNoticeFormDelegate.class.getName());

	/**
	 * Resource bundle that holds the generic failure message used when post-process turns an
	 * exception into a form result.
	 */
	private static final String RESOURCE = "com.lorlevik.windchill.enterprise.maturity.maturityClientResource";
	/**
	 * Passed to the exception handler in postProcess as the message to show when an exception is
	 * caught there.
	 */
	private static final LocalizableMessage DELEGATE_ERROR_MSG = new WTMessage(RESOURCE,
			"UNABLE_PROMOTE_OBJECTS", null);
	
	/**
     * constants defined to determine which delegates to invoke
     */
    protected static final int PRE_PROCESS = 0;
    protected static final int POST_PROCESS = 1;
    protected static final int DO_OPERATION = 2;
    /**
     * Only these four values reach a delegate method in invokeFormProcessorDelegate; any other
     * value falls to the switch default and does nothing.
     */
    protected static final int POST_TRANSACTION_PROCESS  = 3;
	
	/**
     * map to remember which form delegates to invoke for which soft type
     */
    protected ConcurrentHashMap<String, ObjectFormProcessorDelegate[]> softTypeToDelegateMap = new ConcurrentHashMap<String, ObjectFormProcessorDelegate[]>();
    
    /**
     * method to get and create each form delegate as necessary
     * 
     * 
     * @param clientData
     * @param objectBeans
     * @param resultToReturn
     * @param delegatePhase
     * @throws WTException
     */
    protected void invokeFormProcessorDelegate(NmCommandBean clientData, List<ObjectBean> objectBeans,
            FormResult resultToReturn, int delegatePhase) throws WTException {
        // loop through the object beans
        for (ObjectBean objectBean : objectBeans) {
            // get the object from the object bean
            Object object = objectBean.getObject();
            // check if it is a promotion notice
            if (object instanceof PromotionNotice) {
            	// Beans that hold no promotion notice, or a notice type without options, are
            	// skipped, so a form with no configured notice invokes no delegates.
            	PromotionNotice promotioNotice = (PromotionNotice) object;
                // get the soft type of the promotion notice
                String promotionNoticeSoftType = ObjectTypeUtils.getInternalTypeName(promotioNotice);
                // get the pno for this promotion notice
                PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
                // if option is there
                if (optionReader.haveOption(promotionNoticeSoftType)) {
                    // get the PromotionNoticeOptions for this soft type
                    PromotionNoticeOptions option = optionReader.getOption(promotionNoticeSoftType);
                    // get the delegates for this soft type if any
                    ObjectFormProcessorDelegate[] delegates = softTypeToDelegateMap.get(promotionNoticeSoftType);
                    // if the delegates don't yet exist
                    if (delegates == null) {
                        // get the ones from the pno
                        delegates = new ObjectFormProcessorDelegate[option.objectFormProcessDelegate().length];
                        // instantiate them
                        for (int i = 0; i < option.objectFormProcessDelegate().length; i++) {
                            // Delegates are created by reflection on the first call for a type and
                            // then reused by every later call and bean of that type, across all
                            // phases and requests served by this delegate.
                            delegates[i] = (ObjectFormProcessorDelegate) ObjectUtils
                                .createNewInstance(option.objectFormProcessDelegate()[i]);
                        }
                        // put them in the map for future use
                        softTypeToDelegateMap.put(promotionNoticeSoftType, delegates);
                    }

                    // now loop through the delegates to invoke phase method
                    FormResult phaseResult = new FormResult(FormProcessingStatus.SUCCESS);
                    // Each delegate's result is merged into the caller's result, and the loop goes
                    // on after a failure, so every delegate of the type runs. Delegates run once
                    // per notice bean and each gets the full bean list. For example, two notice
                    // beans of one type with two delegates give four calls for the phase, each
                    // call seeing both beans.
                    switch (delegatePhase) {
                    case PRE_PROCESS:
                    	for (ObjectFormProcessorDelegate delegate : delegates) { 
                            phaseResult = delegate.preProcess(clientData, objectBeans);
                            resultToReturn.mergeResults(phaseResult);
                        }
                        break;
                    case POST_PROCESS:
                    	for (ObjectFormProcessorDelegate delegate : delegates) { 
                            phaseResult = delegate.postProcess(clientData, objectBeans);
                            resultToReturn.mergeResults(phaseResult);
                        }
                        break;
                    case DO_OPERATION:
                    	for (ObjectFormProcessorDelegate delegate : delegates) { 
                            phaseResult = delegate.doOperation(clientData, objectBeans);
                            resultToReturn.mergeResults(phaseResult);
                        }
                        break;
                    case POST_TRANSACTION_PROCESS:
                    	for (ObjectFormProcessorDelegate delegate : delegates) { 
                            phaseResult = delegate.postTransactionProcess(clientData, objectBeans);
                            resultToReturn.mergeResults(phaseResult);
                        }
                        break;
                    // Reached only for a phase value other than the four constants; no delegate
                    // runs.
                    default:
                        break;
                    }
                }
            }
        }
    }
	
    @Override
    public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        // The superclass result is kept as the base; delegate results are merged into it further
        // down.
        FormResult result = super.preProcess(clientData, objectBeans);
        try {
        	// loop through the object beans
            for (ObjectBean objectBean : objectBeans) {
                // get the object from the object bean
                Object object = objectBean.getObject();
                // check if it is a promotion notice
                if (object instanceof PromotionNotice) {
                	PromotionNotice promotionNotice = (PromotionNotice) object;
                    // get the soft type of the promotion notice
                    String promotionNoticeSoftType = ObjectTypeUtils.getInternalTypeName(promotionNotice);
                    // get the pno for this promotion notice
                    PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
                    // if option is there
                    if (optionReader.haveOption(promotionNoticeSoftType)) {
                        // get the PromotionNoticeOptions for this soft type
                        PromotionNoticeOptions option = optionReader.getOption(promotionNoticeSoftType);
                        // A state already on the notice is kept; the configured default target
                        // state is applied only when none is set.
                        if (promotionNotice.getMaturityState() == null) {
                        	// State.toState turns the configured state name into a lifecycle
                        	// State; setMaturityState may veto, and that veto is rethrown as a
                        	// WTException.
                        	promotionNotice.setMaturityState(State.toState(option.defaultPromoteTargetState()));
                        }
                    }
                }
            }
        } catch (WTPropertyVetoException e) {
            throw new WTException(e);
        }

        // Runs after the defaults above, so pre-process delegates already see the default maturity
        // state.
        invokeFormProcessorDelegate(clientData, objectBeans, result, PRE_PROCESS);
        return result;
    }

    @Override
    public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        // Superclass operation first, then per-type delegates, with all results merged into one
        // result.
        FormResult result = super.doOperation(clientData, objectBeans);
        invokeFormProcessorDelegate(clientData, objectBeans, result, DO_OPERATION);
        return result;
    }
    
	/**
	 * Starts from a fresh success result instead of the superclass post-process and does the seed,
	 * target, validation and workflow work here. Any exception is turned into a failure result
	 * instead of being thrown.
	 */
	@SuppressWarnings("rawtypes")
	public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		// Start time for the elapsed-time trace at the end; it is logged only when the method
		// reaches its end rather than returning early on failed validation.
		long start = System.currentTimeMillis();
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        

        if (logger.isDebugEnabled()) {
            logger.debug("PromotionObjectsFormDelegate : Post Process ");
        }

        try {
			// Get related objects and associate them with promotion notices
			WTSet seedObjectSet = new WTHashSet();

			// First pass: collect seeds and save targets for every bean. A bean that holds no
			// promotion notice throws, and the catch below turns that into a failure result.
			for (ObjectBean currentObjectBean : objectBeans) {
                PromotionNotice promotionNotice = null;

				if (logger.isDebugEnabled()) {
					logger.debug("PromotionObjectFormDelegate : Objectbean : " + currentObjectBean.getObject());
				}

				if ((currentObjectBean.getObject() != null) && (currentObjectBean.getObject() instanceof PromotionNotice)) {
					promotionNotice = (PromotionNotice) currentObjectBean.getObject();

					//Get related objects
                    seedObjectSet.addAll(createPromotionSeedLinks(promotionNotice, currentObjectBean));

					//Save promotion branch targets in the Promotion Notice
					savePromotionTargets(promotionNotice, currentObjectBean);
                } else {
                    throw new WTException("Delegate did not find instance of a PromotionNotice.");
                }
			}

			//Save promotion roots
            if (!seedObjectSet.isEmpty()) {
                // Seeds from all notices are saved in a single call after the loop, and the call
                // is skipped when no bean produced any seed.
                MaturityHelper.service.savePromotionSeeds(seedObjectSet);
			}
            
            // Second pass: validation results from every bean and item are merged before any
            // decision, so one failure response can report all problems at once.
            DefaultValidationResult finalValidationResult = new DefaultValidationResult();
            for (ObjectBean currentObjectBean : objectBeans) {
                PromotionNotice promotionNotice = null;

                if ((currentObjectBean.getObject() != null) && (currentObjectBean.getObject() instanceof PromotionNotice)) {
                    promotionNotice = (PromotionNotice) currentObjectBean.getObject();
                    if (promotionNotice == null) {
                        throw new WTException("Delegate did not find instance of a PromotionNotice. return null");
                    }
                    String promotionNoticeType = ObjectTypeUtils.getInternalTypeName(promotionNotice);
                    // The configuration baseline is read after the targets were saved in the first
                    // pass; the items validated below come from that baseline.
                    MaturityBaseline baseline = promotionNotice.getConfiguration();
                    
                    // related object validators
                    QueryResult qr = BaselineHelper.service.getBaselineItems(baseline);
                    while (qr.hasMoreElements()) {
                        Promotable promotable = (Promotable) qr.nextElement();
                        PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject validationContext = new PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject();
                        validationContext.setClientData(clientData);
                        validationContext.setObject(promotable);
                        validationContext.setObjectBean(currentObjectBean);
                        validationContext.setPromotionNotice(promotionNotice);
                        validationContext.setPromotionNoticeType(promotionNoticeType);
                        // The type name picks which related-object validator runs, and it runs
                        // once for each baseline item.
                        ValidationResult validationResult = PromotionNoticeHelper.invokeRelatedObjectValidator(promotionNoticeType, validationContext);
                        finalValidationResult.mergeResult(validationResult);
                    }
                    
                    // validator
                    PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(promotionNoticeType);
                    // A notice type without options skips these creation validators, although the
                    // related-object validation above still ran.
                    if (option != null) {
                        Class<? extends PromotionNoticeValidator>[] validatorClasses = option.validators();
                        for (Class<? extends PromotionNoticeValidator> clazz : validatorClasses) {
                            // A new validator instance is made for each bean and class, unlike the
                            // cached per-type delegates.
                            PromotionNoticeValidator validator = ObjectUtils.createNewInstance(clazz);
                            PromotionNoticeCreationContext validationContext = new PromotionNoticeCreationContext();
                            validationContext.setPromotionNoticeType(promotionNoticeType);
                            validationContext.setClientData(clientData);
                            validationContext.setObjectBean(currentObjectBean);
                            validationContext.setPromotionNotice(promotionNotice);
                            ValidationResult validationResult = validator.validate(validationContext);
                            finalValidationResult.mergeResult(validationResult);
                        }
                    }
                    
                } else {
                    throw new WTException("Delegate did not find instance of a PromotionNotice.");
                }
            }
            
            // Any status other than success stops here, before post-process delegates, team
            // changes or workflow start, and returns a failure carrying the merged validation
            // feedback.
            if (finalValidationResult.getStatus() != ValidationStatus.SUCCESS) {
                result.setStatus(FormProcessingStatus.FAILURE);
                WTMessage title = new WTMessage(promotionResource.class.getName(),
                        "cannot_create_promotion_notice", null);
                result.addFeedbackMessage(finalValidationResult.toFeedbackMessage(FeedbackType.FAILURE, title, false));
                return result;
            }
            
            // Post-process delegates run only after every validation passed, and before any
            // participants are added or workflows started.
            invokeFormProcessorDelegate(clientData, objectBeans, result, POST_PROCESS);
            
            
            
			// After promotion notice is created and promotion targets
            // are saved start workflow
            for (ObjectBean currentObjectBean : objectBeans) {
                // Third pass: set up the team, start the workflow and fill the related object
                // group for each notice.
                PromotionNotice promotionNotice = null;

                if ((currentObjectBean.getObject() != null) && (currentObjectBean.getObject() instanceof PromotionNotice)) {
                    promotionNotice = (PromotionNotice) currentObjectBean.getObject();
                    if (promotionNotice == null) {
                        throw new WTException("Delegate did not find instance of a PromotionNotice. return null");
                    }
                    String promotionNoticeType = ObjectTypeUtils.getInternalTypeName(promotionNotice);
                    // Options are looked up again by type; when none exist, no participants are
                    // added and no workflow is started for this notice.
                    PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(promotionNoticeType);
                    WfProcess wfProcess = null;
                    // Participants are added before the workflow starts, so the team roles are
                    // already filled when the process is created.
                    if (option != null) {
                        // add participants to team base on option
                        addParticipantsToTeam(clientData, currentObjectBean, promotionNotice, option);
                        
                        // start workflow base on option
                        wfProcess = startWorkflowInstance(clientData, currentObjectBean, promotionNotice, option);
                    }
                    // Items are read from the saved notice, which holds the targets stored in the
                    // first pass.
                    Collection<Promotable> relatedObjects = PromotionNoticeUtils.getPromotionNoticeItems(promotionNotice);
                    
                    //Update workflow related object group
                    if (option != null) {
                        if (!relatedObjects.isEmpty()) {
                            // The related object group is filled only when the options name a
                            // group id and the notice has items.
                            if (StringUtils.isNotBlank(option.mappingToRelatedObjectGroupId())) {
                                if (wfProcess == null) {
                                    // A group id with no started workflow is treated as a
                                    // configuration error and becomes a failure result through the
                                    // catch below.
                                    throw new ConfigurationException("WfProcess is null, cannot get workflow template id!");
                                }
                                
                                MethodContext.getContext();
                                RelatedObjectGroupService relatedObjectGroupService = XWorksHelper.getRelatedObjectGroupService();
                                // The group is looked up on the workflow process that was just
                                // started, using the configured group id.
                                RelatedObjectGroup group = relatedObjectGroupService.getRelatedObjectGroup(wfProcess, option.mappingToRelatedObjectGroupId(), true);
                                // All notice items are added as seed members of that group.
                                relatedObjectGroupService.addSeedMembers(group, relatedObjects, false);
                            }
                        }
                    }
                    
                } else {
                    throw new WTException("Delegate did not find instance of a PromotionNotice.");
                }
            }
			
        } catch (Exception ex) {
            // Every exception in the three passes, including the missing-notice and configuration
            // errors above, becomes a failure result built with the generic message; nothing is
            // thrown to the caller.
            result = PromotionRequestHelper.handleFormResultException(result, SessionHelper.getLocale(), ex, DELEGATE_ERROR_MSG, null);
            if (logger.isDebugEnabled()) {
                logger.debug("ImpactedItemsFormDelegate : exception " + ex);
            }
        }
        long finish = System.currentTimeMillis();
        // Elapsed milliseconds for the whole post-process, traced only when trace logging is
        // enabled.
        if (logger.isTraceEnabled()) {
            logger.trace("Time to associate promotables postProcess: " + (finish - start));
        }
        return result;
    }
	
	
	/**
	 * Builds a new initiator of the class named in the options, passes it the form data, the
	 * notice as primary business object, the configured workflow template name and the notice
	 * container, and returns the process it starts. Post-process needs this return value to find
	 * the related object group.
	 */
	protected WfProcess startWorkflowInstance(NmCommandBean clientData, ObjectBean objectBean, PromotionNotice promotionNotice, PromotionNoticeOptions option) 
			throws WTException {
	    Class<? extends WorkflowInitiator> workflowInitiatorClass = option.workflowInitiator();
	    WorkflowInitiator workflowInitiator = (WorkflowInitiator) ObjectUtils.createNewInstance(workflowInitiatorClass);
	    WorkflowInitiator.WfProcessInitContext initContext = new WorkflowInitiator.WfProcessInitContext();
	    
	    initContext.setClientData(clientData);
	    initContext.setObjectBean(objectBean);
	    initContext.setPrimaryBusinessObject(promotionNotice);
	    initContext.setWorkflowTemplateName(option.startWorkflow());
	    initContext.setContainerRef(promotionNotice.getContainerReference());
	    
	    return workflowInitiator.initiateProcess(initContext);
	}
	
	/**
	 * Fills the notice team with the role members chosen in the wizard, creating a team from the
	 * configured template when the notice has none. Access checks are off for the whole body and
	 * are restored to their earlier value in the finally block, even on an early return or an
	 * exception.
	 */
	protected void addParticipantsToTeam(NmCommandBean clientData, ObjectBean objectBean, PromotionNotice promotionNotice, PromotionNoticeOptions option)
			throws WTException, WTPropertyVetoException {
	    boolean accessEnforced = SessionServerHelper.manager.isAccessEnforced();
        SessionServerHelper.manager.setAccessEnforced(false);
        try {
            // When the options do not enable the participant selection step, the method does
            // nothing apart from toggling access enforcement.
            if (option.enableSelectParticipantStep()) {
                // participants
                Map<NmSimpleOid, List<NmOid>> rolePrincipalMap = PromotionNoticeHelper.getRolePrincipalMap(clientData);
                
                // The team is resolved through the notice team reference, which may be unset on a
                // newly created notice.
                Team team = null;
                if (promotionNotice.getTeamId() != null) {
                    team = (Team) promotionNotice.getTeamId().getObject();
                }
                // With no team, one is created from the named template in the notice container,
                // linked to the notice and saved.
                if (team == null) {
                    logger.error("Team of new created PromotionNotice is null, cannot add participants to team!");
                    TeamTemplate teamTemplate = TeamHelper.service.getTeamTemplate(promotionNotice.getContainerReference(), option.teamTemplate());
                    if (teamTemplate == null) {
                        logger.error("Cannot find TeamTemplate by name '" + option.teamTemplate() + "' !");
                        // A missing template ends the method without adding participants and
                        // without an error, apart from the log entry.
                        return;
                    }
                    // The new team is named "Team of " followed by the notice display identity.
                    TeamReference teamRef = TeamHelper.service.createTeam(teamTemplate, "Team of " + IdentityFactory.getDisplayIdentity(promotionNotice), promotionNotice);
                    promotionNotice.setTeamId(teamRef);
                    // The saved notice is stored back into the bean, so later readers of the bean
                    // get the persisted copy that carries the team reference.
                    promotionNotice = (PromotionNotice) PersistenceHelper.manager.save(promotionNotice);
                    objectBean.setObject(promotionNotice);
                    team = (Team) teamRef.getObject();
                }
                
                // One entry per role chosen in the wizard, keyed by an oid whose internal name is
                // the role key.
                for (Map.Entry<NmSimpleOid, List<NmOid>> entry : rolePrincipalMap.entrySet()) {
                    NmSimpleOid roleOid = entry.getKey();
                    Role role = Role.toRole(roleOid.getInternalName());
                    
                    List<NmOid> principals = entry.getValue();
                    // A role with no selected principals is still passed to the team service, with
                    // a null principal.
                    if ((principals == null) || principals.isEmpty()) {
                        TeamHelper.service.addRolePrincipalMap(role, null, team);
                    } else {
                        for (NmOid oid : principals) {
                            // One call per selected principal, each resolved from its oid to a
                            // principal.
                            TeamHelper.service.addRolePrincipalMap(role, (WTPrincipal) oid.getRefObject(), team);
                        }
                    }
                }
            }
        } finally {
            // Puts back whatever enforcement setting was in place before, rather than always
            // turning it on.
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }
	}
	
	
    @Override
    public FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        // Superclass first, then per-type post-transaction delegates, with all results merged into
        // one result.
        FormResult result = super.postTransactionProcess(clientData, objectBeans);
        invokeFormProcessorDelegate(clientData, objectBeans, result, POST_TRANSACTION_PROCESS);
        return result;
    }
	
	
	/*****************************************************************
	 * promotion object data
	 *****************************************************************/
    
	private WTCollection promotionBaselineObjects = null;

	/**
     * Get promotion object object set from the form data. The method retrieves any objects that were passed
     * initially to the user interface for other objects in addition to any objects that the user
     * adds or removes from the user interface.
     * 
     * @return A collection of the promotion objects, without duplicates.
     * @throws WTException
     */
    public WTCollection getPromotionBaselineObjects(ObjectBean objectBean) throws WTException {
        // The collection is built on the first call and kept in an instance field, so later calls
        // on the same delegate return it whatever bean they pass.
        if (promotionBaselineObjects == null) {
        	// get promotion notice from from component bean object
            Object object = objectBean.getObject();
            if (object == null) {
                throw new WTException("Cannot get PromotionNotice from ObjectBean");
            }
            // The bean object must be Typed; its internal type name is appended to the
            // related-objects table builder name to form the table id.
            String internalTypeName = ObjectTypeUtils.getInternalTypeName((Typed) object);
            
            // get table id
            String tableId = "com.lorlevik.xworks.promotion.builders.RelatedObjectsWizardTableBuilder|" + internalTypeName;
            
            // use table id to get promotion baseline objects
            Set<NmOid> promotionOids = getPromotionBaselineOids(objectBean, tableId);
            // Turns the selected oids into a persistable collection; a null result is replaced by
            // an empty list below.
            promotionBaselineObjects = OidHelper.getWTCollection(promotionOids);
            if (promotionBaselineObjects == null) {
                promotionBaselineObjects = new WTArrayList();
            } else {
                // Duplicates are dropped by passing the objects through a hash set and copying
                // them back into an array list, so the order follows the set's iteration.
                WTHashSet set = new WTHashSet();
                set.addAll(promotionBaselineObjects);
                promotionBaselineObjects = new WTArrayList();
                promotionBaselineObjects.addAll(set);
            }
        }
        return promotionBaselineObjects;
    }

    /**
     * Save promotion targets using the MaturityHelper service.
     * 
     * @param notice The promotion notice.
     * @throws Exception
     */
    @SuppressWarnings("rawtypes")
    protected void savePromotionTargets(PromotionNotice notice, ObjectBean objectBean) throws Exception {
    	
        // Targets are the deduplicated table selections, stored as references for the maturity
        // service.
        WTCollection baselineables = getPromotionBaselineObjects(objectBean);
        Iterator referenceIter = baselineables.referenceIterator();
        WTSet promotionObjectSet = new WTHashSet();
        while (referenceIter.hasNext()) {
            WTReference ref = (WTReference) referenceIter.next();
            NmOid oid = new NmOid();
            oid.setWtRef(ref);
            promotionObjectSet.add(ref);
        }

        // The maturity service is called only when at least one target was selected.
        if (!promotionObjectSet.isEmpty()) {
            MaturityHelper.service.savePromotionTargets(notice, promotionObjectSet);
        }
    }
    
    /**
     * Get promotion baseline oids from the client form data. The method retrieves any objects that
     * were passed initially to the user interface for other objects in addition to any objects that
     * the user adds or removes from the user interface.
     * 
     * @param formData form data.
     * @param tableId table id used to lookup objects.
     * @return A hash set representing an object set of promotion baseline.
     * @throws WTException
     */
    public Set<NmOid> getPromotionBaselineOids(FormDataHolder formData, String tableId) throws WTException {
        // The table's initial, added and removed rows are combined, with removals applied last.
        // For example, initial A and B, added C and removed B give A and C, and an oid that is
        // both added and removed ends up absent.
        Set<NmOid> promotionOids = new HashSet<NmOid>();
        // get current impacted items from compoment bean
        if (logger.isDebugEnabled()) {
            logger.debug("PromotionObjectFormDelegate : addPromotionObjects: " + formData);
        }

        List<NmOid> initialRows = formData.getInitialItemsByName(tableId);
        // Version references are turned into object references before they are combined, so a
        // removed row given as a version reference still matches the same object among the initial
        // rows.
        initialRows = convertVerRefToObjectRef(initialRows);
        if (!initialRows.isEmpty()) {
        	promotionOids.addAll(initialRows);
        }

        List<NmOid> addedRows = formData.getAddedItemsByName(tableId);
        addedRows = convertVerRefToObjectRef(addedRows);
        if (!addedRows.isEmpty()) {
        	promotionOids.addAll(addedRows);
        }

        List<NmOid> removedRows = formData.getRemovedItemsByName(tableId);
        removedRows = convertVerRefToObjectRef(removedRows);
        if (!removedRows.isEmpty()) {
        	promotionOids.removeAll(removedRows);
        }

        return promotionOids;
    }

    /**
     * A version oid is resolved to its object and replaced by an oid of that object's identifier;
     * other oids pass through unchanged. Null or empty input gives an empty list, never null,
     * which the isEmpty checks in getPromotionBaselineOids rely on.
     */
    private List<NmOid> convertVerRefToObjectRef(List<NmOid> nmOids) throws WTException {
        List<NmOid> result = new ArrayList<NmOid>();
        if (nmOids != null && !nmOids.isEmpty()) {
            for (NmOid oid : nmOids) {
                if (oid.isVerOid()) {
                    Persistable object = (Persistable) oid.getRefObject();
                    result.add(new NmOid(object.getPersistInfo().getObjectIdentifier()));
                } else {
                    result.add(oid);
                }
            }
            return result;
        } else {
            return result;
        }
    }
}
