/*
 * Finds the primary business objects associated with an object through the related-object group
 * service and returns only those the current user may read.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.AssociatedProcessPboFinder;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.fc.Persistable;
import wt.util.WTException;

public class JoinedRelatedObjectGroupPboFinder implements AssociatedProcessPboFinder {

	/**
	 * Injected through the setter below; it must be set before findProcessPbo is called.
	 */
	private RelatedObjectGroupService relatedObjectGroupService;
	
	public void setRelatedObjectGroupService(
			RelatedObjectGroupService relatedObjectGroupService) {
		this.relatedObjectGroupService = relatedObjectGroupService;
	}

	@Override
	public Collection<Persistable> findProcessPbo(Persistable obj) throws WTException {
		List<Persistable> result = new LinkedList<Persistable>();
		List<Persistable> pboList = relatedObjectGroupService.getAssociatedPrimaryBusinessObjects(obj);
		
		for (Persistable pbo : pboList) {
			// Objects without READ access are dropped rather than causing a failure, so the result
			// can be shorter than the service's list.
			if (AccessControlHelper.manager.hasAccess(pbo, AccessPermission.READ)) {
				result.add(pbo);
			}
		}
		
		return result;
	}

}
