// Stand-in for Windchill's wt.team.StandardTeamService: teams and team templates kept through the persistence manager.
package wt.team;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wt.inf.container.StandInStore;
import wt.inf.container.StandardWTContainerService;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class StandardTeamService implements TeamService {

	protected StandardTeamService() {
	}

	public static StandardTeamService newStandardTeamService() {
		return new StandardTeamService();
	}

	@Override
	public TeamTemplate getTeamTemplate(WTContainerRef containerRef, String name) throws WTException {
		StandardWTContainerService.ensureInstallation();
		if (name == null) {
			return null;
		}
		WTContainer container = containerRef == null ? null : containerRef.getReferencedContainer();
		while (container != null) {
			for (TeamTemplate t : getTeamTemplates(WTContainerRef.of(container))) {
				if (name.equals(t.getName()) && t.isEnabled()) {
					return t;
				}
			}
			container = container.getContainer();
		}
		return null;
	}

	@Override
	public List<TeamTemplate> getTeamTemplates(WTContainerRef containerRef) throws WTException {
		List<TeamTemplate> result = new ArrayList<TeamTemplate>();
		for (TeamTemplate t : StandInStore.all(TeamTemplate.class)) {
			if (containerRef != null && containerRef.equals(t.getContainerReference())) {
				result.add(t);
			}
		}
		return result;
	}

	@Override
	public TeamTemplate createTeamTemplate(WTContainerRef containerRef, String name) throws WTException {
		for (TeamTemplate t : getTeamTemplates(containerRef)) {
			if (t.getName() != null && t.getName().equals(name)) {
				throw new WTException("Team template \"" + name + "\" already exists.");
			}
		}
		return StandInStore.save(TeamTemplate.newTeamTemplate(name, containerRef));
	}

	@Override
	public TeamReference createTeam(TeamTemplate template, String name, Object teamManaged) throws WTException {
		Team team = Team.newTeam(name);
		if (template != null) {
			if (template.getPersistInfo().getObjectIdentifier() != null) {
				team.setTeamTemplateReference(TeamTemplateReference.newTeamTemplateReference(template));
			}
			for (Map.Entry<Role, List<WTPrincipalReference>> e : template.getRolePrincipalMap().entrySet()) {
				team.addPrincipal(e.getKey(), null);
				for (WTPrincipalReference ref : e.getValue()) {
					WTPrincipal p = ref.getPrincipal();
					if (p != null) {
						team.addPrincipal(e.getKey(), p);
					}
				}
			}
		}
		team = StandInStore.save(team);
		TeamReference ref = TeamReference.newTeamReference(team);
		if (teamManaged instanceof TeamManaged) {
			try {
				((TeamManaged) teamManaged).setTeamId(ref);
				if (team.getTeamTemplateReference() != null) {
					((TeamManaged) teamManaged).setTeamTemplateId(team.getTeamTemplateReference());
				}
			} catch (WTPropertyVetoException e) {
				throw new WTException(e);
			}
		}
		return ref;
	}

	@Override
	public void addRolePrincipalMap(Role role, WTPrincipal principal, WTRoleHolder2 holder) throws WTException {
		if (holder == null) {
			throw new WTException("No team to add the role to.");
		}
		holder.addPrincipal(role, principal);
	}

	@Override
	public void deleteRolePrincipalMap(Role role, WTPrincipal principal, WTRoleHolder2 holder) throws WTException {
		if (principal == null) {
			holder.deleteRole(role);
		} else {
			holder.deletePrincipalTarget(role, principal);
		}
	}

	@Override
	public Team getTeam(TeamManaged teamManaged) throws WTException {
		TeamReference ref = teamManaged == null ? null : teamManaged.getTeamId();
		return ref == null ? null : (Team) ref.getObject();
	}
}
