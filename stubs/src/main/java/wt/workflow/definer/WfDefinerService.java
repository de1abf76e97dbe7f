// Stand-in for Windchill's wt.workflow.definer.WfDefinerService: finds process templates (WfDefinerHelper.service).
package wt.workflow.definer;

import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public interface WfDefinerService {

	/** The enabled process template of that name in the container; with {@code searchAllContainers}, from any container when the container has none. */
	WfProcessDefinition getProcessDefinition(String name, WTContainerRef containerRef, boolean searchAllContainers)
			throws WTException;
}
