// Stand-in for Windchill's wt.projmgmt.admin.Project2: a project container with a container team.
package wt.projmgmt.admin;

import wt.inf.container.WTContainer;
import wt.inf.team.ContainerTeamManaged;
import wt.inf.team.ContainerTeamReference;

public class Project2 extends WTContainer implements ContainerTeamManaged {

	private static final long serialVersionUID = 1L;

	private ContainerTeamReference containerTeamReference;

	public Project2() {
	}

	public static Project2 newProject2() {
		return new Project2();
	}

	@Override
	public ContainerTeamReference getContainerTeamReference() {
		return containerTeamReference;
	}

	@Override
	public void setContainerTeamReference(ContainerTeamReference containerTeamReference) {
		this.containerTeamReference = containerTeamReference;
	}
}
