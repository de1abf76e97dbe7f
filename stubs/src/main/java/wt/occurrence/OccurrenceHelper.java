// Stand-in for Windchill's wt.occurrence.OccurrenceHelper: entry point to the occurrence service.
package wt.occurrence;

public class OccurrenceHelper {

	public static final OccurrenceService service = new StandardOccurrenceService();
}
