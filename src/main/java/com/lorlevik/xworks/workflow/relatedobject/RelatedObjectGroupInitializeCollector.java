/*
 * Declares a collector of Persistable objects that runs with a context holding one related object
 * group and its definition view. The nested context is filled only through its constructor and has
 * no setters, so an instance keeps the same group and definition for its whole life. Its
 * constructor takes the definition first and the group second.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.collector.CollectionContext;
import com.lorlevik.xworks.workflow.collector.ObjectCollector;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

import wt.fc.Persistable;

public interface RelatedObjectGroupInitializeCollector extends ObjectCollector<Persistable, RelatedObjectGroupInitializeCollector.RelatedObjectGroupInitializeContext> {
	public static class RelatedObjectGroupInitializeContext implements CollectionContext {
		private RelatedObjectGroup relatedObjectGroup;
		private RelatedObjectGroupDefView relatedObjectGroupDefView;

		public RelatedObjectGroupInitializeContext(RelatedObjectGroupDefView relatedObjectGroupDefView, RelatedObjectGroup relatedObjectGroup) {
			this.relatedObjectGroup = relatedObjectGroup;
			this.relatedObjectGroupDefView = relatedObjectGroupDefView;
		}

		public RelatedObjectGroup getRelatedObjectGroup() {
			return relatedObjectGroup;
		}

		public RelatedObjectGroupDefView getRelatedObjectGroupDef() {
			return relatedObjectGroupDefView;
		}

	}
}
