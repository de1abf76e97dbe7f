// Stand-in for Windchill's wt.team.TeamHelper: holds the team service.
package wt.team;

public class TeamHelper {

	public static final TeamService service = StandardTeamService.newStandardTeamService();
}
