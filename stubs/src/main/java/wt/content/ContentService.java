// Stand-in for Windchill's wt.content.ContentService: reads the content items of a holder and the bytes of a file.
package wt.content;

import java.io.InputStream;

import wt.fc.QueryResult;
import wt.util.WTException;

public interface ContentService {

	/** All content items of the holder, in the order they were stored. */
	QueryResult getContents(ContentHolder holder) throws WTException;

	QueryResult getContentsByRole(ContentHolder holder, ContentRoleType role) throws WTException;

	/** The stored bytes of an uploaded file, or null when none were stored. */
	InputStream findContentStream(ApplicationData data) throws WTException;
}
