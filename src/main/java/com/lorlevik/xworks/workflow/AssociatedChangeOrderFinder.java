/*
 * Maps a changeable object to change orders in two steps: it gathers the change activities
 * affecting or implementing the object, then collects the change order of each activity. Both
 * stages use LinkedHashSet, so several activities sharing one order yield it once, in first-seen
 * order.
 */
package com.lorlevik.xworks.workflow;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.change2.ChangeActivity2;
import wt.change2.ChangeHelper2;
import wt.change2.ChangeOrder2;
import wt.change2.Changeable2;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;

public class AssociatedChangeOrderFinder implements
		AssociatedProcessPboFinder {

	public Collection<Persistable> findProcessPbo(Persistable obj) throws WTException{
		Set<ChangeActivity2> changeActivities = new LinkedHashSet<ChangeActivity2>();
		if(!(obj instanceof Changeable2)){
			// Non-Changeable2 objects get an immutable empty set, unlike the modifiable sets
			// returned otherwise.
			return Collections.emptySet();
		}
		QueryResult qr = ChangeHelper2.service.getAffectingChangeActivities((Changeable2)obj, true);
	    while(qr.hasMoreElements()){
	    	changeActivities.add((ChangeActivity2) qr.nextElement());
	    }
	    qr = ChangeHelper2.service.getImplementedChangeActivities((Changeable2)obj, true);
	    while(qr.hasMoreElements()){
	    	changeActivities.add((ChangeActivity2) qr.nextElement());
	    }
	    
	    Set<Persistable> changeOrders = new LinkedHashSet<Persistable>();
	    for(ChangeActivity2 ca : changeActivities){
	    	QueryResult rs = ChangeHelper2.service.getChangeOrder(ca);
	    	while(rs.hasMoreElements()){
	    		changeOrders.add((ChangeOrder2) rs.nextElement());
	    	}
	    }
		return changeOrders;
	}

}
