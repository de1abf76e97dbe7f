// Stand-in for Windchill's wt.workflow.definer.WfTemplateObject: a stored workflow template piece (process or node) with a name and a description (the project reads its <!--//TEMPLATE_ID=..--> / <!--//NODE_ID=..--> markers).
package wt.workflow.definer;

import wt.fc.WTObject;

public abstract class WfTemplateObject extends WTObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + name;
	}
}
