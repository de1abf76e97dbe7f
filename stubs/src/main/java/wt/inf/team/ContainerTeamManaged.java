// Stand-in for Windchill's wt.inf.team.ContainerTeamManaged: a container with a container team (product, library, project).
package wt.inf.team;

import wt.fc.Persistable;
import wt.inf.container.WTContained;

public interface ContainerTeamManaged extends WTContained, Persistable {

	ContainerTeamReference getContainerTeamReference();

	void setContainerTeamReference(ContainerTeamReference containerTeamReference);
}
