// Stand-in for Windchill's wt.workflow.work.WorkflowHelper: holds the work item service.
package wt.workflow.work;

public class WorkflowHelper {

	public static final WorkflowService service = new StandardWorkflowService();
}
