// Stand-in for Windchill's wt.content.StandardContentService: content items are stored through the persistence manager
// with their holder; uploaded bytes are kept in memory by item id.
package wt.content;

import java.beans.PropertyVetoException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.util.WTException;

public class StandardContentService implements ContentService, ContentServiceSvr {

	static final StandardContentService INSTANCE = new StandardContentService();

	/**
	 * Bytes live only as long as this instance. Windchill instead keeps uploaded content in its
	 * database or file vaults, so it survives restarts.
	 */
	private final Map<String, byte[]> bytesByItem = new ConcurrentHashMap<String, byte[]>();

	@Override
	public QueryResult getContents(ContentHolder holder) throws WTException {
		return getContentsByRole(holder, null);
	}

	@Override
	public QueryResult getContentsByRole(ContentHolder holder, ContentRoleType role) throws WTException {
		List<ContentItem> items = new ArrayList<ContentItem>();
		if (holder != null && PersistenceHelper.isPersistent(holder)) {
			QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(ContentItem.class));
			while (qr.hasMoreElements()) {
				ContentItem item = (ContentItem) qr.nextElement();
				if (holder.equals(item.getHolder())
						&& (role == null || (item.getRole() != null && role.toString().equals(item.getRole().toString())))) {
					items.add(item);
				}
			}
		}
		Collections.sort(items, new Comparator<ContentItem>() {
			@Override
			public int compare(ContentItem a, ContentItem b) {
				return Long.compare(a.getPersistInfo().getObjectIdentifier().getId(), b.getPersistInfo().getObjectIdentifier().getId());
			}
		});
		return new QueryResult(items);
	}

	@Override
	public InputStream findContentStream(ApplicationData data) throws WTException {
		byte[] bytes = PersistenceHelper.isPersistent(data) ? bytesByItem.get(key(data)) : null;
		return bytes == null ? null : new ByteArrayInputStream(bytes);
	}

	@Override
	public ContentItem updateContent(ContentHolder holder, ContentItem item) throws WTException, PropertyVetoException {
		if (holder == null || !PersistenceHelper.isPersistent(holder)) {
			throw new WTException("The content holder must be stored before content is added to it: " + holder);
		}
		item.setHolder(holder);
		return (ContentItem) PersistenceHelper.manager.save(item);
	}

	@Override
	public ApplicationData updateContent(ContentHolder holder, ApplicationData data, InputStream content)
			throws WTException, PropertyVetoException, IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		if (content != null) {
			byte[] chunk = new byte[8192];
			for (int n = content.read(chunk); n >= 0; n = content.read(chunk)) {
				buffer.write(chunk, 0, n);
			}
		}
		byte[] bytes = buffer.toByteArray();
		data.setFileSize(bytes.length);
		data = (ApplicationData) updateContent(holder, (ContentItem) data);
		bytesByItem.put(key(data), bytes);
		return data;
	}

	@Override
	public ApplicationData updateContent(ContentHolder holder, ApplicationData data, String path)
			throws WTException, PropertyVetoException, IOException {
		File file = new File(path);
		if (data.getFileName() == null) {
			data.setFileName(file.getName());
		}
		data.setUploadedFromPath(path);
		InputStream in = new FileInputStream(file);
		try {
			return updateContent(holder, data, in);
		} finally {
			in.close();
		}
	}

	@Override
	public void deleteContent(ContentHolder holder, ContentItem item) throws WTException, PropertyVetoException {
		if (item == null || !PersistenceHelper.isPersistent(item)) {
			return;
		}
		if (holder != null && item.getHolder() != null && !holder.equals(item.getHolder())) {
			throw new WTException(item + " is not content of " + holder);
		}
		bytesByItem.remove(key(item));
		PersistenceHelper.manager.delete(item);
	}

	private static String key(ContentItem item) {
		return item.getPersistInfo().getObjectIdentifier().getStringValue();
	}
}
