// Stand-in for Windchill's wt.inf.library.WTLibrary: a library container with a container team.
package wt.inf.library;

import wt.inf.container.WTContainer;
import wt.inf.team.ContainerTeamManaged;
import wt.inf.team.ContainerTeamReference;

public class WTLibrary extends WTContainer implements ContainerTeamManaged {

	private static final long serialVersionUID = 1L;

	private ContainerTeamReference containerTeamReference;

	public WTLibrary() {
	}

	public static WTLibrary newWTLibrary() {
		return new WTLibrary();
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
