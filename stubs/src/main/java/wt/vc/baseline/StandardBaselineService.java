// Stand-in for Windchill's wt.vc.baseline.StandardBaselineService: baseline membership kept as stored BaselineMember links.
package wt.vc.baseline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wt.fc.ObjectVector;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTCollection;
import wt.query.QuerySpec;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.vc.Iterated;

public class StandardBaselineService implements BaselineService {

	@Override
	public Baseline addToBaseline(WTCollection items, Baseline baseline) throws WTException, WTPropertyVetoException {
		if (!PersistenceHelper.isPersistent(baseline)) {
			baseline = (Baseline) PersistenceHelper.manager.save(baseline);
		}
		List<BaselineMember> members = members(baseline);
		Iterator<?> it = items.persistableIterator();
		while (it.hasNext()) {
			Persistable item = (Persistable) it.next();
			boolean present = false;
			for (BaselineMember member : members) {
				Persistable existing = member.getBaselineItem();
				if (existing.equals(item)) {
					present = true;
				} else if (sameMaster(existing, item)) {
					PersistenceHelper.manager.delete(member);
				}
			}
			if (!present) {
				members.add((BaselineMember) PersistenceHelper.manager.save(BaselineMember.newBaselineMember(baseline, item)));
			}
		}
		return baseline;
	}

	@Override
	public Baseline removeFromBaseline(WTCollection items, Baseline baseline) throws WTException {
		Iterator<?> it = items.persistableIterator();
		while (it.hasNext()) {
			Object item = it.next();
			for (BaselineMember member : members(baseline)) {
				if (member.getBaselineItem().equals(item)) {
					PersistenceHelper.manager.delete(member);
				}
			}
		}
		return baseline;
	}

	@Override
	public QueryResult getBaselineItems(Baseline baseline) throws WTException {
		ObjectVector items = new ObjectVector();
		for (BaselineMember member : members(baseline)) {
			items.addElement(member.getBaselineItem());
		}
		return new QueryResult(items);
	}

	@Override
	public QueryResult getBaselines(Persistable item) throws WTException {
		ObjectVector baselines = new ObjectVector();
		for (BaselineMember member : allMembers()) {
			if (member.getBaselineItem().equals(item)) {
				baselines.addElement(member.getBaseline());
			}
		}
		return new QueryResult(baselines);
	}

	private static List<BaselineMember> members(Baseline baseline) throws WTException {
		List<BaselineMember> result = new ArrayList<BaselineMember>();
		if (baseline == null || !PersistenceHelper.isPersistent(baseline)) {
			return result;
		}
		for (BaselineMember member : allMembers()) {
			if (baseline.equals(member.getBaseline())) {
				result.add(member);
			}
		}
		return result;
	}

	private static List<BaselineMember> allMembers() throws WTException {
		List<BaselineMember> result = new ArrayList<BaselineMember>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(BaselineMember.class));
		while (qr.hasMoreElements()) {
			result.add((BaselineMember) qr.nextElement());
		}
		return result;
	}

	private static boolean sameMaster(Persistable a, Persistable b) {
		return a instanceof Iterated && b instanceof Iterated && a.getClass() == b.getClass()
				&& ((Iterated) a).getMaster() != null && ((Iterated) a).getMaster().equals(((Iterated) b).getMaster());
	}
}
