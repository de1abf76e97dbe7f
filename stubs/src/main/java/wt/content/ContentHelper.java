// Stand-in for Windchill's wt.content.ContentHelper: entry point to the content service (reading side).
package wt.content;

public class ContentHelper {

	public static final ContentService service = StandardContentService.INSTANCE;
}
