/*
 * Declares a validator for a candidate group member whose input bundles the target object, the
 * group definition and, optionally, the NmCommandBean of the request. The two-argument constructor
 * leaves the bean null. The three-argument one chains to it and then sets the bean, which can also
 * be set or replaced later through its setter.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.validation.ObjectValidator;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

import wt.fc.Persistable;

public interface RelatedObjectGroupMemberValidator extends ObjectValidator<RelatedObjectGroupMemberValidator.RelatedObjectValidation> {
	@Override
	public ValidationResult validate(RelatedObjectValidation target);

	public static class RelatedObjectValidation {
		 /**
		  * These fields are package-private, so classes in this package can read or replace them
		  * directly, bypassing the getters.
		  */
		 Persistable target;
		 RelatedObjectGroupDefView groupDef;
		 NmCommandBean nmCommandBean;

		 public RelatedObjectValidation(Persistable target, RelatedObjectGroupDefView groupDef) {
			this.groupDef = groupDef;
			this.target = target;
		}

		public RelatedObjectValidation(Persistable target, RelatedObjectGroupDefView groupDef, NmCommandBean nmCommandBean) {
				this(target, groupDef);
				this.nmCommandBean = nmCommandBean;
		}

		public RelatedObjectGroupDefView getRelatedObjectGroupDef() {
			return groupDef;
		}

		public Persistable getTarget() {
			return target;
		}

		public NmCommandBean getNmCommandBean() {
			return nmCommandBean;
		}

		public void setNmCommandBean(NmCommandBean nmCommandBean) {
			this.nmCommandBean = nmCommandBean;
		}


	}

}
