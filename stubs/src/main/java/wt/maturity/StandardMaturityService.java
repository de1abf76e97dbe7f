// Stand-in for Windchill's wt.maturity.StandardMaturityService: promotion targets and seeds stored as links through
// the persistence manager; targets are kept in step with the notice's MaturityBaseline.
package wt.maturity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wt.enterprise.StoredObjects;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.vc.baseline.BaselineHelper;

public class StandardMaturityService implements MaturityService {

	@Override
	public QueryResult getBaselineItems(PromotionNotice notice) throws WTException {
		return BaselineHelper.service.getBaselineItems(notice.getConfiguration());
	}

	@Override
	public WTCollection getPromotionNotices(WTCollection promotables) throws WTException {
		List<Object> objects = list(promotables);
		WTSet notices = new WTHashSet();
		for (PromotionTarget target : StoredObjects.all(PromotionTarget.class)) {
			if (objects.contains(target.getPromotable())) {
				notices.add(target.getPromotionNotice());
			}
		}
		return notices;
	}

	@Override
	public QueryResult getPromotionTargets(PromotionNotice notice) throws WTException {
		List<Promotable> result = new ArrayList<Promotable>();
		for (PromotionTarget target : targets(notice)) {
			result.add(target.getPromotable());
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getPromotionSeeds(PromotionNotice notice) throws WTException {
		List<Promotable> result = new ArrayList<Promotable>();
		for (PromotionSeed seed : StoredObjects.all(PromotionSeed.class)) {
			if (notice.equals(seed.getPromotionNotice())) {
				result.add(seed.getPromotable());
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public WTSet savePromotionTargets(PromotionNotice notice, WTCollection promotables)
			throws WTException, WTPropertyVetoException {
		notice = stored(notice);
		List<PromotionTarget> existing = targets(notice);
		WTSet links = new WTHashSet();
		WTCollection added = new WTArrayList();
		for (Object object : list(promotables)) {
			if (!(object instanceof Promotable)) {
				throw new WTException(object + " cannot be promoted.");
			}
			PromotionTarget link = null;
			for (PromotionTarget target : existing) {
				if (target.getPromotable().equals(object)) {
					link = target;
				}
			}
			if (link == null) {
				link = (PromotionTarget) PersistenceHelper.manager.save(
						PromotionTarget.newPromotionTarget(notice, (Promotable) object));
			}
			links.add(link);
			added.add(object);
		}
		BaselineHelper.service.addToBaseline(added, notice.getConfiguration());
		return links;
	}

	@Override
	public PromotionNotice deletePromotionTargets(PromotionNotice notice, WTCollection promotables) throws WTException {
		List<Object> objects = list(promotables);
		for (PromotionTarget target : targets(notice)) {
			if (objects.contains(target.getPromotable())) {
				PersistenceHelper.manager.delete(target);
			}
		}
		BaselineHelper.service.removeFromBaseline(promotables, notice.getConfiguration());
		return notice;
	}

	@Override
	public WTSet savePromotionSeeds(WTCollection seedLinks) throws WTException {
		List<PromotionSeed> existing = StoredObjects.all(PromotionSeed.class);
		WTSet saved = new WTHashSet();
		for (Object object : list(seedLinks)) {
			PromotionSeed seed = (PromotionSeed) object;
			PromotionSeed same = null;
			for (PromotionSeed other : existing) {
				if (other.getPromotionNotice().equals(seed.getPromotionNotice())
						&& other.getPromotable().equals(seed.getPromotable())) {
					same = other;
				}
			}
			saved.add(same != null ? same : PersistenceHelper.manager.save(seed));
		}
		return saved;
	}

	@Override
	public PromotionNotice deletePromotionSeeds(PromotionNotice notice, WTCollection promotables) throws WTException {
		List<Object> objects = list(promotables);
		for (PromotionSeed seed : StoredObjects.all(PromotionSeed.class)) {
			if (notice.equals(seed.getPromotionNotice()) && objects.contains(seed.getPromotable())) {
				PersistenceHelper.manager.delete(seed);
			}
		}
		return notice;
	}

	private static List<PromotionTarget> targets(PromotionNotice notice) throws WTException {
		List<PromotionTarget> result = new ArrayList<PromotionTarget>();
		for (PromotionTarget target : StoredObjects.all(PromotionTarget.class)) {
			if (notice.equals(target.getPromotionNotice())) {
				result.add(target);
			}
		}
		return result;
	}

	private static PromotionNotice stored(PromotionNotice notice) throws WTException {
		return PersistenceHelper.isPersistent(notice) ? notice : (PromotionNotice) PersistenceHelper.manager.save(notice);
	}

	private static List<Object> list(WTCollection collection) {
		List<Object> result = new ArrayList<Object>();
		Iterator<?> it = collection.persistableIterator();
		while (it.hasNext()) {
			result.add(it.next());
		}
		return result;
	}
}
