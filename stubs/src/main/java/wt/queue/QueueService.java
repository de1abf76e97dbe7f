// Stand-in for Windchill's wt.queue.QueueService: finds the named queues (QueueHelper.manager).
package wt.queue;

import wt.util.WTException;

public interface QueueService {

	/** The queue of that name and class; a schedule queue that does not exist yet is created and stored. */
	WtQueue getQueue(String name, Class queueClass) throws WTException;
}
