// Stand-in for Windchill's wt.change2.ChangeService2: navigates the stored links between change objects and changeables.
package wt.change2;

import wt.fc.QueryResult;
import wt.util.WTException;

public interface ChangeService2 {

	/** The change activities of the change notice. */
	QueryResult getChangeActivities(ChangeOrder2 changeOrder) throws WTException;

	/** The change activities (onlyOtherSide) or the IncludedIn2 links of the change notice. */
	QueryResult getChangeActivities(ChangeOrder2 changeOrder, boolean onlyOtherSide) throws WTException;

	/** The change notices the activity belongs to. */
	QueryResult getChangeOrder(ChangeActivity2 changeActivity) throws WTException;

	/** The affected (before) objects of the activity. */
	QueryResult getChangeablesBefore(ChangeActivity2 changeActivity) throws WTException;

	/** The affected (before) objects of all activities of the change notice. */
	QueryResult getChangeablesBefore(ChangeOrder2 changeOrder) throws WTException;

	/** The resulting (after) objects of the activity. */
	QueryResult getChangeablesAfter(ChangeActivity2 changeActivity) throws WTException;

	/** The resulting (after) objects of all activities of the change notice. */
	QueryResult getChangeablesAfter(ChangeOrder2 changeOrder) throws WTException;

	/** The objects the problem report is reported against. */
	QueryResult getChangeables(WTChangeIssue changeIssue) throws WTException;

	/** The objects relevant to the change request. */
	QueryResult getChangeables(WTChangeRequest2 changeRequest) throws WTException;

	/** The part masters the problem report is about. */
	QueryResult getProblemProducts(WTChangeIssue changeIssue) throws WTException;

	/** The part masters the change request is about. */
	QueryResult getSubjectProducts(WTChangeRequest2 changeRequest) throws WTException;

	/** The change requests the object is relevant to (the RelevantRequestData2 links unless onlyOtherSide). */
	QueryResult getRelevantChangeRequests(Changeable2 changeable, boolean onlyOtherSide) throws WTException;

	/** The change activities that have the object as affected (before) object (the links unless onlyOtherSide). */
	QueryResult getAffectingChangeActivities(Changeable2 changeable, boolean onlyOtherSide) throws WTException;

	/** The change activities that have the object as resulting (after) object (the links unless onlyOtherSide). */
	QueryResult getImplementedChangeActivities(Changeable2 changeable, boolean onlyOtherSide) throws WTException;

	/** The problem reports reported against the object. */
	QueryResult getReportedAgainstChangeIssue(Changeable2 changeable) throws WTException;
}
