// Stand-in for Windchill's wt.change2.StandardChangeService2: reads the change links stored through the persistence manager.
package wt.change2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import wt.enterprise.StoredObjects;
import wt.fc.QueryResult;
import wt.util.WTException;

/**
 * Every lookup here loads all stored links of one link class and keeps those whose end equals the
 * argument; Windchill's service instead runs database queries over the link tables through its
 * persistence layer.
 */
public class StandardChangeService2 implements ChangeService2 {

	@Override
	public QueryResult getChangeActivities(ChangeOrder2 changeOrder) throws WTException {
		return getChangeActivities(changeOrder, true);
	}

	@Override
	public QueryResult getChangeActivities(ChangeOrder2 changeOrder, boolean onlyOtherSide) throws WTException {
		return StoredObjects.toQueryResult(activities(changeOrder, onlyOtherSide));
	}

	@Override
	public QueryResult getChangeOrder(ChangeActivity2 changeActivity) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (IncludedIn2 link : StoredObjects.all(IncludedIn2.class)) {
			if (changeActivity.equals(link.getChangeActivity())) {
				result.add(link.getChangeOrder());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeablesBefore(ChangeActivity2 changeActivity) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (AffectedActivityData link : StoredObjects.all(AffectedActivityData.class)) {
			if (changeActivity.equals(link.getChangeActivity())) {
				result.add(link.getChangeable());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeablesBefore(ChangeOrder2 changeOrder) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (Object activity : activities(changeOrder, true)) {
			result.addAll(list(getChangeablesBefore((ChangeActivity2) activity)));
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeablesAfter(ChangeActivity2 changeActivity) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (ChangeRecord2 link : StoredObjects.all(ChangeRecord2.class)) {
			if (changeActivity.equals(link.getChangeActivity())) {
				result.add(link.getChangeable());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeablesAfter(ChangeOrder2 changeOrder) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (Object activity : activities(changeOrder, true)) {
			result.addAll(list(getChangeablesAfter((ChangeActivity2) activity)));
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeables(WTChangeIssue changeIssue) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (ReportedAgainst link : StoredObjects.all(ReportedAgainst.class)) {
			if (changeIssue.equals(link.getChangeIssue())) {
				result.add(link.getChangeable());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getChangeables(WTChangeRequest2 changeRequest) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (RelevantRequestData2 link : StoredObjects.all(RelevantRequestData2.class)) {
			if (changeRequest.equals(link.getChangeRequest())) {
				result.add(link.getChangeable());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getProblemProducts(WTChangeIssue changeIssue) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (ProblemProduct link : StoredObjects.all(ProblemProduct.class)) {
			if (changeIssue.equals(link.getChangeIssue())) {
				result.add(link.getProblemProduct());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getSubjectProducts(WTChangeRequest2 changeRequest) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		for (SubjectProduct link : StoredObjects.all(SubjectProduct.class)) {
			if (changeRequest.equals(link.getChangeRequest())) {
				result.add(link.getSubjectProduct());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getRelevantChangeRequests(Changeable2 changeable, boolean onlyOtherSide) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (RelevantRequestData2 link : StoredObjects.all(RelevantRequestData2.class)) {
			if (changeable.equals(link.getChangeable())) {
				result.add(onlyOtherSide ? link.getChangeRequest() : link);
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getAffectingChangeActivities(Changeable2 changeable, boolean onlyOtherSide) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (AffectedActivityData link : StoredObjects.all(AffectedActivityData.class)) {
			if (changeable.equals(link.getChangeable())) {
				result.add(onlyOtherSide ? link.getChangeActivity() : link);
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getImplementedChangeActivities(Changeable2 changeable, boolean onlyOtherSide) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (ChangeRecord2 link : StoredObjects.all(ChangeRecord2.class)) {
			if (changeable.equals(link.getChangeable())) {
				result.add(onlyOtherSide ? link.getChangeActivity() : link);
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getReportedAgainstChangeIssue(Changeable2 changeable) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (ReportedAgainst link : StoredObjects.all(ReportedAgainst.class)) {
			if (changeable.equals(link.getChangeable())) {
				result.add(link.getChangeIssue());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	private static List<Object> activities(ChangeOrder2 changeOrder, boolean onlyOtherSide) throws WTException {
		List<Object> result = new ArrayList<Object>();
		for (IncludedIn2 link : StoredObjects.all(IncludedIn2.class)) {
			if (changeOrder.equals(link.getChangeOrder())) {
				result.add(onlyOtherSide ? link.getChangeActivity() : link);
			}
		}
		return result;
	}

	private static List<Object> list(QueryResult qr) {
		List<Object> result = new ArrayList<Object>();
		while (qr.hasMoreElements()) {
			result.add(qr.nextElement());
		}
		return result;
	}
}
