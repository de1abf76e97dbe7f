// Stand-in for Windchill's wt.change2.ChangeItem: base of change objects (issue, request, order, activity): number,
// name, description, container, lifecycle state, team and content.
package wt.change2;

import wt.access.AdHocControlled;
import wt.access.PolicyAccessControlled;
import wt.content.ContentHolder;
import wt.fc.WTObject;
import wt.folder.Foldered;
import wt.inf.container.WTContained;
import wt.lifecycle.LifeCycleManaged;
import wt.team.TeamManaged;
import wt.type.Typed;

public abstract class ChangeItem extends WTObject implements ContentHolder, Typed, WTContained, LifeCycleManaged,
		TeamManaged, Foldered, AdHocControlled, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String number;
	private String name;
	private String description;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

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

	void init(String number, String name) {
		this.number = number;
		this.name = name;
	}
}
