package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.collector.ObjectCollector;

import java.util.Collection;

import wt.fc.Persistable;
import wt.util.WTException;

/**
 * Related object collector.
 */

public interface AssociatedObjectCollector extends ObjectCollector<Persistable, RelatedObjectCollectionContext> {

	/**
	 * Collect objects for the given collection context.
	 */

	@Override
	Collection<Persistable> collectObjects(RelatedObjectCollectionContext ctx) throws WTException;
}
