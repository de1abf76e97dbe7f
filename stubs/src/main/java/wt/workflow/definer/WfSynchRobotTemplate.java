// Stand-in for Windchill's wt.workflow.definer.WfSynchRobotTemplate: a robot node that waits until a custom event of its key is emitted on the process's primary business object (WfEngineServerHelper.service.emitCustomObjectEvent).
package wt.workflow.definer;

public class WfSynchRobotTemplate extends WfTemplateObject {

	private static final long serialVersionUID = 1L;

	private String eventKey;

	public static WfSynchRobotTemplate newWfSynchRobotTemplate(String name, String description, String eventKey) {
		WfSynchRobotTemplate template = new WfSynchRobotTemplate();
		template.setName(name);
		template.setDescription(description);
		template.setEventKey(eventKey);
		return template;
	}

	public String getEventKey() {
		return eventKey;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}
}
