/*
 * Holds the group definition, the target group and the seed object of the current collector run,
 * passed to collectors as their CollectionContext. The fields are set only in the constructor and
 * are read through getters.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.collector.CollectionContext;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

public class RelatedObjectCollectionContext implements CollectionContext{
	//Current context
		private RelatedObjectGroup group;
		//the seed of current collector run
		private Object seed;
		
		private RelatedObjectGroupDefView groupDef;
		
		public RelatedObjectCollectionContext(RelatedObjectGroupDefView groupDef, RelatedObjectGroup group, Object seed)
		{
			this.groupDef =groupDef;
			this.group = group;
			this.seed = seed;
		}

		public RelatedObjectGroup getRelatedObjectGroup() {
			return group;
		}

		/**
		 * The seed can be any object; its type is not checked here.
		 */
		public Object getSeed() {
			return seed;
		}

		public RelatedObjectGroupDefView getRelatedObjectGroupDef() {
			return this.groupDef;
		}

}
