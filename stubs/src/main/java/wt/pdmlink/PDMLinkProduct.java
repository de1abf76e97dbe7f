// Stand-in for Windchill's wt.pdmlink.PDMLinkProduct: a product container with a container team.
package wt.pdmlink;

import wt.inf.container.WTContainer;
import wt.inf.team.ContainerTeamManaged;
import wt.inf.team.ContainerTeamReference;

public class PDMLinkProduct extends WTContainer implements ContainerTeamManaged {

	private static final long serialVersionUID = 1L;

	private ContainerTeamReference containerTeamReference;

	public PDMLinkProduct() {
	}

	public static PDMLinkProduct newPDMLinkProduct() {
		return new PDMLinkProduct();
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
