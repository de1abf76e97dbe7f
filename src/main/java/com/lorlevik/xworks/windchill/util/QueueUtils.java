/*
 * Looks up a schedule queue entry by its entry number with one persistence query. It returns the
 * first match, or null when there is none.
 */
package com.lorlevik.xworks.windchill.util;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.queue.ScheduleQueueEntry;
import wt.util.WTException;

public class QueueUtils {
    public static ScheduleQueueEntry getScheduleQueueEntry(long entryNumber) throws WTException{
        QuerySpec qs = new QuerySpec(ScheduleQueueEntry.class);
        // The class's position in the from clause tells appendWhere which table the condition
        // applies to.
        int idx = qs.getFromClause().getPosition(ScheduleQueueEntry.class);
        qs.appendWhere(new SearchCondition(ScheduleQueueEntry.class, "entryNumber", "=", entryNumber), new int[] {idx});
        QueryResult result = PersistenceHelper.manager.find(qs);
        // Only the first row is read; any further matches are ignored.
        if(result.hasMoreElements()){
            ScheduleQueueEntry entry = (ScheduleQueueEntry)result.nextElement();
            return entry;
        }
        return null;
    }
}
