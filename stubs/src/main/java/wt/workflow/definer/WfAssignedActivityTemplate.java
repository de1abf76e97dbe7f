// Stand-in for Windchill's wt.workflow.definer.WfAssignedActivityTemplate: a task node: the roles and principals that get work items, the routing events users choose from, and an optional routing expression ("pkg.Class.method", a static method taking Object[] {self, primaryBusinessObject} and returning a String or Vector of events).
package wt.workflow.definer;

import java.util.ArrayList;
import java.util.List;

import wt.org.WTPrincipalReference;
import wt.project.Role;

public class WfAssignedActivityTemplate extends WfTemplateObject {

	private static final long serialVersionUID = 1L;

	private final List<Role> roles = new ArrayList<Role>();
	private final List<WTPrincipalReference> principals = new ArrayList<WTPrincipalReference>();
	private UserEventVector userEventList = new UserEventVector();
	private String routingExpression;

	public static WfAssignedActivityTemplate newWfAssignedActivityTemplate(String name, String description) {
		WfAssignedActivityTemplate template = new WfAssignedActivityTemplate();
		template.setName(name);
		template.setDescription(description);
		return template;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public void addRole(Role role) {
		roles.add(role);
	}

	public List<WTPrincipalReference> getPrincipals() {
		return principals;
	}

	public void addPrincipal(WTPrincipalReference principal) {
		principals.add(principal);
	}

	public UserEventVector getUserEventList() {
		return userEventList;
	}

	public void setUserEventList(UserEventVector userEventList) {
		this.userEventList = userEventList == null ? new UserEventVector() : userEventList;
	}

	public String getRoutingExpression() {
		return routingExpression;
	}

	public void setRoutingExpression(String routingExpression) {
		this.routingExpression = routingExpression;
	}
}
