// Stand-in for Windchill's wt.workflow.definer.WfDefinerHelper: holds the definer service.
package wt.workflow.definer;

public class WfDefinerHelper {

	public static final WfDefinerService service = new StandardWfDefinerService();
}
