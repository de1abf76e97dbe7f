// Stand-in for Windchill's wt.inf.team.ContainerTeamHelper: holds the container team service.
package wt.inf.team;

public class ContainerTeamHelper {

	public static final ContainerTeamService service = StandardContainerTeamService.newStandardContainerTeamService();
}
