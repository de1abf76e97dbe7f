// Stand-in for Windchill's wt.enterprise.RevisionControlled: base of versioned business objects (parts, documents, CAD
// documents): a master, version and iteration info, a check-out state, a folder, a container and a lifecycle state.
package wt.enterprise;

import wt.access.AdHocControlled;
import wt.access.PolicyAccessControlled;
import wt.events.KeyedEvent;
import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.fc.PersistenceManagerEvent;
import wt.fc.WTObject;
import wt.folder.IteratedFoldered;
import wt.inf.container.WTContained;
import wt.lifecycle.LifeCycleManaged;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.services.ManagerServiceFactory;
import wt.services.ServiceEventListenerAdapter;
import wt.session.SessionHelper;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.vc.IterationIdentifier;
import wt.vc.IterationInfo;
import wt.vc.Mastered;
import wt.vc.VersionIdentifier;
import wt.vc.VersionInfo;
import wt.vc.Versioned;
import wt.vc.wip.CheckoutInfo;
import wt.vc.wip.Workable;

public abstract class RevisionControlled extends WTObject implements Versioned, Workable, IteratedFoldered, WTContained,
		LifeCycleManaged, Typed, AdHocControlled, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	static {
		// Storing an iteration stores its new master first and records its creator, as the host does; modifying it
		// records the modifier.
		ServiceEventListenerAdapter listener = new ServiceEventListenerAdapter("RevisionControlled.store") {
			@Override
			public void notifyVetoableEvent(Object event) throws Exception {
				KeyedEvent keyed = (KeyedEvent) event;
				if (!(keyed.getEventTarget() instanceof RevisionControlled)) {
					return;
				}
				RevisionControlled target = (RevisionControlled) keyed.getEventTarget();
				WTPrincipalReference who = sessionPrincipal();
				if (PersistenceManagerEvent.PRE_STORE.equals(keyed.getEventType())) {
					Mastered master = target.getMaster();
					if (master != null && !PersistenceHelper.isPersistent(master)) {
						PersistenceHelper.manager.save(master);
					}
					if (target.iterationInfo.getCreator() == null) {
						target.iterationInfo.setCreator(who);
					}
				}
				target.iterationInfo.setModifier(who);
			}
		};
		ManagerServiceFactory.getDefault().addEventListener(listener,
				PersistenceManagerEvent.generateEventKey(PersistenceManagerEvent.PRE_STORE));
		ManagerServiceFactory.getDefault().addEventListener(listener,
				PersistenceManagerEvent.generateEventKey(PersistenceManagerEvent.PRE_MODIFY));
	}

	/** The session user, or null when no one is logged in. */
	private static WTPrincipalReference sessionPrincipal() {
		try {
			WTPrincipal principal = SessionHelper.getPrincipal();
			return principal == null ? null : WTPrincipalReference.newWTPrincipalReference(principal);
		} catch (WTException e) {
			return null;
		}
	}

	private Mastered master;
	private VersionInfo versionInfo = new VersionInfo();
	private IterationInfo iterationInfo = new IterationInfo();
	private CheckoutInfo checkoutInfo = new CheckoutInfo();

	@Override
	public Mastered getMaster() {
		return master;
	}

	public void setMaster(Mastered master) {
		this.master = master;
	}

	@Override
	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	@Override
	public IterationInfo getIterationInfo() {
		return iterationInfo;
	}

	@Override
	public CheckoutInfo getCheckoutInfo() {
		return checkoutInfo;
	}

	@Override
	public long getBranchIdentifier() {
		return iterationInfo.getBranchId();
	}

	@Override
	public IterationIdentifier getIterationIdentifier() {
		return iterationInfo.getIdentifier();
	}

	@Override
	public boolean isLatestIteration() {
		return iterationInfo.isLatest();
	}

	@Override
	public VersionIdentifier getVersionIdentifier() {
		return versionInfo.getIdentifier();
	}

	/** Reference to the master (bean path "masterReference.key.id" in searches). */
	public ObjectReference getMasterReference() {
		try {
			return master == null ? null : ObjectReference.newObjectReference(master);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	public String getNumber() {
		return master == null ? null : master.getNumber();
	}

	public String getName() {
		return master == null ? null : master.getName();
	}

	/** "A.1" style display of version and iteration. */
	public String getIterationDisplayIdentifier() {
		return getVersionIdentifier().getValue() + "." + getIterationIdentifier().getValue();
	}
}
