// Stand-in for Windchill's wt.team.TeamTemplateReference: a reference to a team template.
package wt.team;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.util.WTException;

public class TeamTemplateReference extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public TeamTemplateReference() {
	}

	public static TeamTemplateReference newTeamTemplateReference(TeamTemplate template) throws WTException {
		TeamTemplateReference ref = new TeamTemplateReference();
		ref.initialize(template);
		return ref;
	}

	public static TeamTemplateReference newTeamTemplateReference(ObjectIdentifier oid) throws WTException {
		TeamTemplateReference ref = new TeamTemplateReference();
		ref.initialize(oid);
		return ref;
	}

	public String getName() {
		TeamTemplate template = (TeamTemplate) getObject();
		return template == null ? null : template.getName();
	}
}
