/*
 * Checks the attachment service's upload, replace and remove of a holder document's content.
 * upload writes text to a temporary file and fills in an AttachmentInfo that points at it. content
 * resolves the info's content reference to ApplicationData and reads it back as UTF-8 text. At
 * each step the test compares the text, the reference and the holder's content count.
 */
package com.lorlevik.xworks.xmlobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import wt.content.ApplicationData;
import wt.content.ContentHelper;
import wt.doc.WTDocument;
import wt.fc.PersistenceHelper;

class AttachmentServiceTest extends ServerTestBase {

	private static AttachmentInfo upload(String text) throws Exception {
		File file = File.createTempFile("attachment", ".txt");
		// The file stays until the JVM exits, after the upload that is handed its path.
		file.deleteOnExit();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		AttachmentInfo info = new AttachmentInfo();
		info.setCachedContentDescriptor("cached");
		info.setUploadFilePath(file.getPath());
		info.setFileName("spec.txt");
		info.setRole("SECONDARY");
		// Marks the info as carrying a new file; the test expects the service to clear this flag
		// after storing it.
		info.setHaveNewUploaded(true);
		return info;
	}

	private static String content(AttachmentInfo info) throws Exception {
		ApplicationData data = (ApplicationData) ObjectReferenceUtils.getPersistable(info.getContentItemRef(), false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = ContentHelper.service.findContentStream(data)) {
			// Reads one byte at a time until read returns -1.
			for (int b = in.read(); b >= 0; b = in.read()) {
				out.write(b);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** An uploaded file becomes content of the holder, is replaced in place, and is removed with the info. */
	@Test
	void uploadReplaceAndRemove() throws Exception {
		AttachmentService service = XWorksHelper.getAttachmentService();
		// nanoTime makes the document number differ between runs.
		WTDocument holder = (WTDocument) PersistenceHelper.manager.save(WTDocument.newWTDocument("ATT-" + System.nanoTime(), "holder"));
		AttachmentInfo info = service.uploadContent(upload("first"), holder, true);
		assertEquals("first", content(info));
		assertEquals("spec.txt", info.getFileName());
		assertFalse(info.isHaveNewUploaded());
		String ref = info.getContentItemRef();

		AttachmentInfo replaced = upload("second");
		// Reusing the first reference makes the second upload replace that content item instead of
		// adding a new one.
		replaced.setContentItemRef(ref);
		service.uploadContent(replaced, holder, false);
		assertEquals(ref, replaced.getContentItemRef());
		assertEquals("second", content(replaced));
		// The holder still has one content after the replace.
		assertEquals(1, ContentHelper.service.getContents(holder).size());

		service.removeContent(replaced);
		assertNull(replaced.getContentItemRef());
		assertEquals(0, ContentHelper.service.getContents(holder).size());
	}
}
