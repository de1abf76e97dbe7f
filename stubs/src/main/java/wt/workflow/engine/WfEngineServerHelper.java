// Stand-in for Windchill's wt.workflow.engine.WfEngineServerHelper: holds the server-side engine service.
package wt.workflow.engine;

public class WfEngineServerHelper {

	public static final WfEngineServiceSvr service = StandardWfEngineService.getInstance();
}
