// Stand-in for Windchill's wt.queue.StandardQueueService: keeps the schedule queues in the store and runs their due entries from a background thread (every second), as Windchill's queue processor does.
package wt.queue;

import java.sql.Timestamp;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.util.WTException;

public class StandardQueueService implements QueueService {

	private static final Logger logger = Logger.getLogger(StandardQueueService.class);

	static final long POLL_MILLIS = 1000L;

	private static final AtomicLong ENTRY_NUMBERS = new AtomicLong(0);
	private static ScheduledExecutorService runner;

	@Override
	public synchronized WtQueue getQueue(String name, Class queueClass) throws WTException {
		if (name == null) {
			throw new WTException("Queue name is null");
		}
		Class<?> wanted = queueClass == null ? WtQueue.class : queueClass;
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(WtQueue.class));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (o instanceof WtQueue && name.equals(((WtQueue) o).getName()) && wanted.isInstance(o)) {
				return (WtQueue) o;
			}
		}
		if (wanted.isAssignableFrom(ScheduleQueue.class)) {
			ensureRunner();
			return (WtQueue) PersistenceHelper.manager.save(ScheduleQueue.newScheduleQueue(name));
		}
		return null;
	}

	/** Runs the due entries of every schedule queue; returns how many ran. */
	public static int runDueEntries(Timestamp now) throws WTException {
		int ran = 0;
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(ScheduleQueue.class));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (o instanceof ScheduleQueue) {
				ran += ((ScheduleQueue) o).execute(now);
			}
		}
		return ran;
	}

	static long nextEntryNumber() {
		return ENTRY_NUMBERS.incrementAndGet();
	}

	static synchronized void ensureRunner() {
		if (runner != null) {
			return;
		}
		runner = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "stand-in schedule queue runner");
				thread.setDaemon(true);
				return thread;
			}
		});
		runner.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				try {
					runDueEntries(new Timestamp(System.currentTimeMillis()));
				} catch (Throwable t) {
					logger.error("Schedule queue run failed", t);
				}
			}
		}, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
	}
}
