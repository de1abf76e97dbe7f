/*
 * Returns the change requests that getRelevantChangeRequests finds for a Changeable2 object, in
 * query order without duplicates; any other object yields an empty set.
 */
package com.lorlevik.xworks.workflow;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.change2.ChangeHelper2;
import wt.change2.Changeable2;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;

public class AssociatedChangeRequestFinder implements AssociatedProcessPboFinder {

	public Collection<Persistable> findProcessPbo(Persistable obj) throws WTException{
		Set<Persistable> result = new LinkedHashSet<Persistable>();
		if(!(obj instanceof Changeable2)){
			return result;
		}
		QueryResult qr = ChangeHelper2.service.getRelevantChangeRequests((Changeable2)obj, true);
	    while(qr.hasMoreElements()){
	    	result.add((Persistable) qr.nextElement());
	    }
		return result;
	}

}
