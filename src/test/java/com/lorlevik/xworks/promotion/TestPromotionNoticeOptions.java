/*
 * Declares promotion-notice options for two soft types through the PromotionNoticeOptions
 * annotation, and supplies the collector, validator and form delegate that the annotation names.
 * REVIEW is configured on the class: target states, allowed related-object operations, participant
 * roles, searching, workflow and group id. PLAIN is configured on a constant field that sets only
 * its internal name. The nested hook classes keep no instance state. They share the static lists
 * CHILDREN, which the collector reads, and PHASES, which the delegate appends to, so whatever
 * fills or inspects those lists sees the same data the hooks do.
 */
package com.lorlevik.xworks.promotion;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.annotation.RoleConfig;
import com.lorlevik.xworks.promotion.builders.CurrentPrincipalRoleResolver;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeObjectCollectionContext;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeObjectCollector;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.workflow.annotation.ObjectSearchingConfig;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.UserOperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.util.WTException;

/**
 * The options classes a customizer ships for two promotion-notice soft types (listed in the test's
 * promotionNoticeOptionsReader): REVIEW on the class, with participants, a workflow, a related-object group,
 * a collector and a validator; PLAIN on a field, with the defaults.
 */
@PromotionNoticeOptions(internalName = TestPromotionNoticeOptions.REVIEW,
		formJspForAttributeStep = TestPromotionNoticeOptions.REVIEW_JSP,
		promoteTargetStates = { "RELEASED", "PROTOTYPE" }, defaultPromoteTargetState = "PROTOTYPE",
		allowedRelatedObjectOperations = { UserOperation.ADD, UserOperation.REMOVE, UserOperation.PASTE,
				UserOperation.COLLECT, UserOperation.NEW_PART },
		enableSelectParticipantStep = true,
		supportedTypes = @SupportedType(type = "wt.part.WTPart"), defaultTypes = "wt.part.WTPart",
		objectSearchingConfig = @ObjectSearchingConfig(searchCriteriaJspPath = TestPromotionNoticeOptions.SEARCH_JSP),
		setupRoles = { @RoleConfig(role = "PROMOTION APPROVERS", roleResovler = CurrentPrincipalRoleResolver.class),
				@RoleConfig(role = "PROMOTION REVIEWERS") },
		objectCollectors = TestPromotionNoticeOptions.ChildCollector.class,
		useCollectorForInitializedSelected = true, useCollectorAfterAdding = true,
		relatedObjectValidators = TestPromotionNoticeOptions.NoRejectedName.class,
		objectFormProcessDelegate = TestPromotionNoticeOptions.PhaseRecorder.class,
		startWorkflow = TestPromotionNoticeOptions.REVIEW_WORKFLOW,
		mappingToRelatedObjectGroupId = TestPromotionNoticeOptions.GROUP_ID)
public class TestPromotionNoticeOptions {

	// REVIEW is the internal name the class-level annotation uses; PLAIN is used by the field
	// annotation below.
	public static final String REVIEW = "com.lorlevik.test.ReviewNotice";
	public static final String PLAIN = "com.lorlevik.test.PlainNotice";
	public static final String REVIEW_JSP = "/netmarkets/jsp/test/reviewNoticeAttributes.jsp";
	public static final String SEARCH_JSP = "/netmarkets/jsp/test/partSearchCriteria.jsp";
	public static final String REVIEW_WORKFLOW = "XWorks Promotion Review";
	public static final String GROUP_ID = "promotedObjects";

	// The options here come from the annotation on the field, not from the field's value; every
	// attribute but internalName keeps the annotation's default.
	@PromotionNoticeOptions(internalName = PLAIN)
	public static final String PLAIN_OPTIONS = PLAIN;

	/** Names of parts whose children the collector finds: "<name>" -> parts named "<name>-child". */
	public static final List<WTPart> CHILDREN = new java.util.concurrent.CopyOnWriteArrayList<WTPart>();

	// Named in objectCollectors. The seed must be a WTPart, or the cast throws ClassCastException.
	// It returns the parts in CHILDREN whose name is exactly the seed name plus "-child": seed
	// "P1" gives every part named "P1-child". When nothing matches, the result is an empty list,
	// not null.
	public static class ChildCollector implements PromotionNoticeObjectCollector {
		@Override
		public Collection<Promotable> collectObjects(PromotionNoticeObjectCollectionContext context) throws WTException {
			List<Promotable> result = new ArrayList<Promotable>();
			String name = ((WTPart) context.getSeed()).getName();
			// CHILDREN is a CopyOnWriteArrayList, so this loop walks a snapshot and does not throw
			// ConcurrentModificationException if parts are added meanwhile.
			for (WTPart child : CHILDREN) {
				if (child.getName().equals(name + "-child")) {
					result.add(child);
				}
			}
			return result;
		}
	}

	/** The wizard phases an extra delegate of the type ran in, as "<phase>:<notice name>". */
	public static final List<String> PHASES = new java.util.concurrent.CopyOnWriteArrayList<String>();

	// Named in objectFormProcessDelegate. Each of the three hooks records its phase label and
	// returns SUCCESS, so it never stops the wizard.
	public static class PhaseRecorder extends DefaultObjectFormProcessorDelegate {
		private static FormResult record(String phase, List<ObjectBean> objectBeans) {
			// Only the first bean is read; an empty list throws IndexOutOfBoundsException, and a
			// non-PromotionNotice object throws ClassCastException. For a notice named "PN-1",
			// preProcess adds "pre:PN-1".
			PHASES.add(phase + ":" + ((PromotionNotice) objectBeans.get(0).getObject()).getName());
			return new FormResult(FormProcessingStatus.SUCCESS);
		}

		@Override
		public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) {
			return record("pre", objectBeans);
		}

		@Override
		public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) {
			return record("post", objectBeans);
		}

		@Override
		public FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) {
			return record("after", objectBeans);
		}
	}

	/** Refuses objects whose name starts with "Rejected". */
	public static class NoRejectedName implements PromotionNoticeRelatedObjectValidator {
		/**
		 * The target's object must be a WTPart. The prefix test is case-sensitive: "RejectedBolt"
		 * gives FAILURE with one feedback message, "RejectedBolt is rejected". "rejectedBolt" and
		 * "Bolt" stay SUCCESS with no feedback.
		 */
		@Override
		public ValidationResult validate(PromotionNoticeRelatedObject target) throws WTException {
			DefaultValidationResult result = new DefaultValidationResult(ValidationStatus.SUCCESS, target);
			String name = ((WTPart) target.getObject()).getName();
			if (name.startsWith("Rejected")) {
				result.setStatus(ValidationStatus.FAILURE);
				DefaultFeedbackMsg msg = new DefaultFeedbackMsg();
				msg.addMessage(name + " is rejected");
				result.addFeedbackMsg(msg);
			}
			return result;
		}
	}
}
