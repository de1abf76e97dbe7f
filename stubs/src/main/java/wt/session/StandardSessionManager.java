// Stand-in for Windchill's wt.session.StandardSessionManager: the principal and the access-enforcement flag live
// in the thread's MethodContext; users are looked up by name among the stored WTUsers.
package wt.session;

import java.io.IOException;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.method.MethodContext;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.util.WTException;
import wt.util.WTProperties;

public class StandardSessionManager implements SessionManager, SessionServerManager {

	static final StandardSessionManager INSTANCE = new StandardSessionManager();

	private StandardSessionManager() {
	}

	@Override
	public WTPrincipal getPrincipal() throws WTException {
		Object principal = MethodContext.getContext().getEffectivePrincipal();
		if (principal instanceof WTPrincipal) {
			return (WTPrincipal) principal;
		}
		throw new WTException("No principal is set for this session (not logged in)");
	}

	@Override
	public WTPrincipalReference getPrincipalReference() throws WTException {
		return WTPrincipalReference.newWTPrincipalReference(getPrincipal());
	}

	@Override
	public WTPrincipal setPrincipal(String name) throws WTException {
		WTUser user = findUser(name);
		if (user == null) {
			throw new WTException("No such user: " + name);
		}
		return setPrincipal(user);
	}

	/** Stand-in internal: makes the principal the session's one; returns the previous one. */
	public WTPrincipal setPrincipal(WTPrincipal principal) {
		MethodContext context = MethodContext.getContext();
		Object previous = context.getEffectivePrincipal();
		context.setEffectivePrincipal(principal);
		return previous instanceof WTPrincipal ? (WTPrincipal) previous : null;
	}

	@Override
	public WTPrincipal getAdministrator() throws WTException {
		String name;
		try {
			name = WTProperties.getLocalProperties().getProperty("wt.admin.defaultAdministratorName", "wcadmin");
		} catch (IOException e) {
			throw new WTException(e);
		}
		WTUser admin = OrganizationServicesHelper.manager.getUser(name);
		if (admin == null) {
			throw new WTException("The administrator " + name + " does not exist");
		}
		return admin;
	}

	@Override
	public WTPrincipal setAdministrator() throws WTException {
		return setPrincipal(getAdministrator());
	}

	/** The stored WTUser of that name, or null. */
	public WTUser findUser(String name) throws WTException {
		if (name == null) {
			return null;
		}
		QuerySpec query = new QuerySpec(WTUser.class);
		query.appendWhere(new SearchCondition(WTUser.class, "name", SearchCondition.EQUAL, name), new int[] { 0 });
		QueryResult result = PersistenceHelper.manager.find(query);
		return result.hasMoreElements() ? (WTUser) result.nextElement() : null;
	}

	@Override
	public boolean setAccessEnforced(boolean enforced) {
		MethodContext context = MethodContext.getContext();
		boolean previous = context.isAccessEnforced();
		context.setAccessEnforced(enforced);
		return previous;
	}

	@Override
	public boolean isAccessEnforced() {
		return MethodContext.getContext().isAccessEnforced();
	}
}
