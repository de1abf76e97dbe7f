// Stand-in for Windchill's wt.fc.StandardPersistenceManager: keeps every stored object in memory by id
// (ids are positive longs, unique in the JVM, assigned on first store), stamps PersistInfo, dispatches
// PersistenceManagerEvents through the ManagerService (a listener's exception vetoes and undoes the
// change) and answers QuerySpecs. Changes made inside a Transaction are undone by its rollback.
package wt.fc;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

import wt.pom.Transaction;
import wt.query.QuerySpec;
import wt.services.ManagerServiceFactory;
import wt.util.WTException;

public class StandardPersistenceManager implements PersistenceManager, PersistenceManagerSvr {

	private static final AtomicLong NEXT_ID = new AtomicLong(100000L);

	static final StandardPersistenceManager INSTANCE = new StandardPersistenceManager();

	private final ConcurrentSkipListMap<Long, Persistable> objects = new ConcurrentSkipListMap<>();

	StandardPersistenceManager() {
	}

	@Override
	public Persistable save(Persistable object) throws WTException {
		return isStored(object) ? modify(object) : store(object);
	}

	@Override
	public Persistable store(Persistable object) throws WTException {
		checkNotNull(object);
		if (isStored(object)) {
			throw new WTException("Object is already stored: " + object.getPersistInfo().getObjectIdentifier());
		}
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_STORE, object);
			dispatch(PersistenceManagerEvent.PRE_INSERT, object);
			insertObject(object);
			dispatch(PersistenceManagerEvent.INSERT, object);
			dispatch(PersistenceManagerEvent.POST_STORE, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
		return object;
	}

	@Override
	public Persistable modify(Persistable object) throws WTException {
		checkStored(object);
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_MODIFY, object);
			dispatch(PersistenceManagerEvent.PRE_UPDATE, object);
			updateObject(object, true);
			dispatch(PersistenceManagerEvent.UPDATE, object);
			dispatch(PersistenceManagerEvent.POST_MODIFY, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
		return object;
	}

	@Override
	public Persistable delete(Persistable object) throws WTException {
		checkStored(object);
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_DELETE, object);
			dispatch(PersistenceManagerEvent.PRE_REMOVE, object);
			removeObject(object);
			dispatch(PersistenceManagerEvent.REMOVE, object);
			dispatch(PersistenceManagerEvent.POST_DELETE, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
		return object;
	}

	@Override
	public Persistable refresh(Persistable object) throws WTException {
		checkNotNull(object);
		ObjectIdentifier id = object.getPersistInfo().getObjectIdentifier();
		if (id == null) {
			throw new WTException("Object is not persistent: " + object);
		}
		return refresh(id);
	}

	@Override
	public Persistable refresh(ObjectIdentifier id) throws WTException {
		// This returns the very instance held in the map, which is the one last passed to store or
		// modify, so changes not yet saved stay visible. Windchill instead reads the object back
		// from the database as a separate copy.
		Persistable stored = objects.get(id.getId());
		if (stored == null || !id.equals(stored.getPersistInfo().getObjectIdentifier())) {
			throw new ObjectNoLongerExistsException("Object no longer exists: " + id);
		}
		return stored;
	}

	@Override
	public QueryResult find(QuerySpec query) throws WTException {
		return new QueryResult(query.select(new ArrayList<>(objects.values())));
	}

	@Override
	public QueryResult query(QuerySpec query) throws WTException {
		return find(query);
	}

	@Override
	public void insert(Persistable object) throws WTException {
		checkNotNull(object);
		if (isStored(object)) {
			throw new WTException("Object is already stored: " + object.getPersistInfo().getObjectIdentifier());
		}
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_INSERT, object);
			insertObject(object);
			dispatch(PersistenceManagerEvent.INSERT, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
	}

	@Override
	public void update(Persistable object) throws WTException {
		update(object, true);
	}

	@Override
	public void update(Persistable object, boolean changeModifyStamp) throws WTException {
		checkStored(object);
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_UPDATE, object);
			updateObject(object, changeModifyStamp);
			dispatch(PersistenceManagerEvent.UPDATE, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
	}

	@Override
	public void remove(Persistable object) throws WTException {
		checkStored(object);
		Transaction tx = new Transaction();
		tx.start();
		try {
			dispatch(PersistenceManagerEvent.PRE_REMOVE, object);
			removeObject(object);
			dispatch(PersistenceManagerEvent.REMOVE, object);
			tx.commit();
			tx = null;
		} finally {
			if (tx != null) {
				tx.rollback();
			}
		}
	}

	/** Stand-in convenience: every stored object of the class (subclasses included), in store order. */
	public <T> List<T> getAll(Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Persistable one : objects.values()) {
			if (type.isInstance(one)) {
				result.add(type.cast(one));
			}
		}
		return result;
	}

	boolean isStored(Persistable object) {
		if (object == null) {
			return false;
		}
		ObjectIdentifier id = object.getPersistInfo().getObjectIdentifier();
		return id != null && objects.containsKey(id.getId());
	}

	private void insertObject(final Persistable object) {
		final PersistInfo info = object.getPersistInfo();
		final ObjectIdentifier oldId = info.getObjectIdentifier();
		long id = NEXT_ID.getAndIncrement();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		info.setObjectIdentifier(ObjectIdentifier.newObjectIdentifier(object.getClass().getName(), id));
		info.setCreateStamp(now);
		info.setModifyStamp(now);
		info.setUpdateCount(0);
		objects.put(id, object);
		Transaction.addUndoAction(() -> {
			objects.remove(id);
			info.setObjectIdentifier(oldId);
			info.setPersisted(false);
		});
	}

	private void updateObject(Persistable object, boolean changeModifyStamp) {
		final PersistInfo info = object.getPersistInfo();
		final long id = info.getObjectIdentifier().getId();
		final Persistable previous = objects.get(id);
		final int previousCount = info.getUpdateCount();
		final Timestamp previousStamp = info.getModifyStamp();
		if (changeModifyStamp) {
			info.setModifyStamp(new Timestamp(System.currentTimeMillis()));
		}
		info.setUpdateCount(previousCount + 1);
		objects.put(id, object);
		Transaction.addUndoAction(() -> {
			objects.put(id, previous);
			info.setUpdateCount(previousCount);
			info.setModifyStamp(previousStamp);
		});
	}

	private void removeObject(Persistable object) {
		final PersistInfo info = object.getPersistInfo();
		final long id = info.getObjectIdentifier().getId();
		final Persistable previous = objects.remove(id);
		info.setPersisted(false);
		Transaction.addUndoAction(() -> {
			objects.put(id, previous);
			info.setPersisted(true);
		});
	}

	private void checkNotNull(Persistable object) throws WTException {
		if (object == null) {
			throw new WTException("Object is null");
		}
	}

	private void checkStored(Persistable object) throws WTException {
		checkNotNull(object);
		if (!isStored(object)) {
			throw new WTException("Object is not persistent: " + object);
		}
	}

	private void dispatch(String eventType, Persistable object) throws WTException {
		PersistenceManagerEvent event = new PersistenceManagerEvent(this, eventType, object);
		ManagerServiceFactory.getDefault().dispatchVetoableEvent(event, event.getEventKey());
	}
}
