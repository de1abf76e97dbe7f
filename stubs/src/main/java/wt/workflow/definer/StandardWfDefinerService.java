// Stand-in for Windchill's wt.workflow.definer.StandardWfDefinerService: looks process templates up in the store by name and container.
package wt.workflow.definer;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.inf.container.WTContainerRef;
import wt.query.QuerySpec;
import wt.util.WTException;

public class StandardWfDefinerService implements WfDefinerService {

	@Override
	public WfProcessDefinition getProcessDefinition(String name, WTContainerRef containerRef, boolean searchAllContainers)
			throws WTException {
		if (name == null) {
			return null;
		}
		WfProcessTemplate other = null;
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(WfProcessTemplate.class));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (!(o instanceof WfProcessTemplate)) {
				continue;
			}
			WfProcessTemplate template = (WfProcessTemplate) o;
			if (!template.isEnabled() || !name.equals(template.getName())) {
				continue;
			}
			WTContainerRef owner = template.getContainerReference();
			if (containerRef == null || owner == null || containerRef.equals(owner)) {
				return template;
			}
			if (other == null) {
				other = template;
			}
		}
		return searchAllContainers ? other : null;
	}
}
