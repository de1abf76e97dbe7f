// Stand-in for Windchill's wt.content.ContentServiceSvr: stores and deletes the content items of a holder.
package wt.content;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.InputStream;

import wt.util.WTException;

public interface ContentServiceSvr {

	/** Stores the item (URL or file without new bytes) as content of the holder; returns the stored item. */
	ContentItem updateContent(ContentHolder holder, ContentItem item) throws WTException, PropertyVetoException;

	/** Stores the bytes read from the stream as the file of the item; returns the stored item. */
	ApplicationData updateContent(ContentHolder holder, ApplicationData data, InputStream content)
			throws WTException, PropertyVetoException, IOException;

	/** Stores the file at the local path as the file of the item; returns the stored item. */
	ApplicationData updateContent(ContentHolder holder, ApplicationData data, String path)
			throws WTException, PropertyVetoException, IOException;

	void deleteContent(ContentHolder holder, ContentItem item) throws WTException, PropertyVetoException;
}
