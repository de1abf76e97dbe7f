// Stand-in for Windchill's wt.queue.QueueHelper: holds the queue manager.
package wt.queue;

public class QueueHelper {

	public static final QueueService manager = new StandardQueueService();
}
