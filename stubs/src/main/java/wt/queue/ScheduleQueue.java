// Stand-in for Windchill's wt.queue.ScheduleQueue: a named queue whose entries (static target method calls) run when due, as the entry's principal; the returned StatusInfo completes, fails or reschedules the entry.
package wt.queue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import wt.fc.PersistenceHelper;
import wt.fc.PersistenceServerHelper;
import wt.fc.QueryResult;
import wt.method.MethodContext;
import wt.org.WTPrincipal;
import wt.query.QuerySpec;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class ScheduleQueue extends WtQueue {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(ScheduleQueue.class);

	/** Delay of a RESCHEDULE result that names no time. */
	static final long DEFAULT_RESCHEDULE_MILLIS = 60000L;

	/** One entry runs at a time, whichever thread asks. */
	private static final Object RUN_LOCK = new Object();

	public static ScheduleQueue newScheduleQueue(String name) {
		ScheduleQueue queue = new ScheduleQueue();
		queue.setName(name);
		return queue;
	}

	/** Stores an entry that calls the static {@code targetClass.targetMethod(args)} as {@code principal} at {@code scheduleTime}. */
	public ScheduleQueueEntry addEntry(WTPrincipal principal, String targetMethod, String targetClass, Class[] argTypes,
			Object[] args, Timestamp scheduleTime) throws WTException {
		if (targetClass == null || targetMethod == null) {
			throw new WTException("Queue entry needs a target class and method");
		}
		int count = args == null ? 0 : args.length;
		if ((argTypes == null ? 0 : argTypes.length) != count) {
			throw new WTException("Argument types and arguments differ in number for " + targetClass + "." + targetMethod);
		}
		ScheduleQueueEntry entry = new ScheduleQueueEntry();
		entry.setEntryNumber(StandardQueueService.nextEntryNumber());
		entry.setQueueName(getName());
		entry.setPrincipalName(principal == null ? null : principal.getName());
		entry.setTargetClass(targetClass);
		entry.setTargetMethod(targetMethod);
		Vector<MethodArgument> arguments = new Vector<MethodArgument>();
		for (int i = 0; i < count; i++) {
			arguments.add(new MethodArgument(argTypes[i], args[i]));
		}
		entry.setArgs(arguments);
		try {
			entry.setScheduleTime(scheduleTime == null ? new Timestamp(System.currentTimeMillis()) : scheduleTime);
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		entry = (ScheduleQueueEntry) PersistenceHelper.manager.save(entry);
		StandardQueueService.ensureRunner();
		return entry;
	}

	/** The stored entries of this queue, in entry-number order. */
	public List<ScheduleQueueEntry> getEntries() throws WTException {
		List<ScheduleQueueEntry> result = new ArrayList<ScheduleQueueEntry>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(ScheduleQueueEntry.class));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (o instanceof ScheduleQueueEntry && getName().equals(((ScheduleQueueEntry) o).getQueueName())) {
				result.add((ScheduleQueueEntry) o);
			}
		}
		Collections.sort(result, new Comparator<ScheduleQueueEntry>() {
			@Override
			public int compare(ScheduleQueueEntry a, ScheduleQueueEntry b) {
				return Long.compare(a.getEntryNumber(), b.getEntryNumber());
			}
		});
		return result;
	}

	/** Runs every entry that is due at {@code now}; returns how many ran. */
	public int execute(Timestamp now) throws WTException {
		if (!isEnabled()) {
			return 0;
		}
		int ran = 0;
		synchronized (RUN_LOCK) {
			for (ScheduleQueueEntry entry : getEntries()) {
				if (entry.isDue(now)) {
					runEntry(entry);
					ran++;
				}
			}
		}
		return ran;
	}

	private void runEntry(ScheduleQueueEntry entry) throws WTException {
		entry.setStatus(StatusInfo.EXECUTING);
		PersistenceServerHelper.manager.update(entry);
		StatusInfo result;
		try {
			result = invokeTarget(entry);
		} catch (Throwable t) {
			logger.error("Queue entry " + entry + " failed", t);
			result = new StatusInfo(StatusInfo.FAILED);
			result.setMessage(String.valueOf(t));
		}
		StatusInfo status = entry.getStatusInfo();
		status.setMessage(result.getMessage());
		String code = result.getCode() == null ? StatusInfo.COMPLETED : result.getCode();
		try {
			if (StatusInfo.RESCHEDULE.equals(code)) {
				Timestamp next = result.getRescheduleTime() != null ? result.getRescheduleTime()
						: new Timestamp(System.currentTimeMillis() + DEFAULT_RESCHEDULE_MILLIS);
				entry.setScheduleTime(next);
				status.setRescheduleTime(next);
			}
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		entry.setStatus(code);
		// the argument objects may have been changed by the run: store them with the entry
		PersistenceServerHelper.manager.update(entry);
	}

	private StatusInfo invokeTarget(ScheduleQueueEntry entry) throws Throwable {
		Vector<MethodArgument> arguments = entry.getArgs() == null ? new Vector<MethodArgument>() : entry.getArgs();
		Class<?>[] types = new Class<?>[arguments.size()];
		Object[] values = new Object[arguments.size()];
		for (int i = 0; i < types.length; i++) {
			types[i] = arguments.get(i).getArgType();
			values[i] = arguments.get(i).getArg();
		}
		Class<?> target = Class.forName(entry.getTargetClass());
		Method method = target.getMethod(entry.getTargetMethod(), types);
		if (!Modifier.isStatic(method.getModifiers())) {
			throw new WTException("Queue target " + entry.getTargetClass() + "." + entry.getTargetMethod() + " is not static");
		}
		// the runner thread has no session: put back whatever was there, nothing included
		MethodContext context = MethodContext.getContext();
		Object previous = context.getEffectivePrincipal();
		if (entry.getPrincipalName() != null) {
			SessionHelper.manager.setPrincipal(entry.getPrincipalName());
		}
		try {
			Object returned = method.invoke(null, values);
			if (returned instanceof StatusInfo) {
				return (StatusInfo) returned;
			}
			return new StatusInfo(StatusInfo.COMPLETED);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		} finally {
			context.setEffectivePrincipal(previous);
		}
	}
}
