// Stand-in for Windchill's wt.content.ContentServerHelper: entry point to the content service (storing side).
package wt.content;

public class ContentServerHelper {

	public static final ContentServiceSvr service = StandardContentService.INSTANCE;
}
