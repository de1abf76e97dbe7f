// Stand-in for Windchill's wt.workflow.engine.WfEngineHelper: holds the engine service.
package wt.workflow.engine;

public class WfEngineHelper {

	public static final WfEngineService service = StandardWfEngineService.getInstance();
}
