/*
 * Writes data-load beans through XStreamDataLoadXmlFileWriter into a JUnit temporary folder. One
 * test puts a group and an access rule into a load file, lists that file in a load-set, then
 * parses both to check the root names, the doctype, the rule's handler and child texts, and the
 * load-set entry. The other checks that a missing folder with automatic creation off, and a
 * load-set naming that unwritten file, both end in ConfigurationException.
 */
package com.lorlevik.xworks.dataload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.dataload.commands.CsvAccessRule;
import com.lorlevik.xworks.dataload.commands.CsvGroup;
import com.lorlevik.xworks.dataload.xml.XStreamDataLoadXmlFileWriter;

/** Data-load beans written as a Windchill load file and a load-set file. */
public class XStreamDataLoadXmlFileWriterTest {

	@TempDir
	File dir;

	private static Document parse(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The load file names a DTD by system id; with this feature off the parser does not fetch
		// that file, which is not beside the written XML.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return factory.newDocumentBuilder().parse(file);
	}

	private static XStreamDataLoadXmlFileWriter writer() {
		XStreamDataLoadXmlFileWriter writer = new XStreamDataLoadXmlFileWriter();
		// Each test builds and initializes its own writer before any write.
		writer.init();
		return writer;
	}

	@Test
	void beansBecomeALoadFileListedInTheLoadSet() throws Exception {
		NmLoader loader = new NmLoader();
		CsvGroup group = new CsvGroup();
		group.setGroupName("Designers");
		loader.addCommand(group);
		CsvAccessRule rule = new CsvAccessRule();
		rule.setDomain("/Default");
		rule.setPermissionList("0/1");
		loader.addCommand(rule);
		// The "load/acl" folder does not exist yet, so this write relies on the file creating its
		// folder by default; the second test turns that off.
		DataLoadXmlFile file = new DataLoadXmlFile(new File(dir, "load/acl").getPath(), "acl.xml", loader);
		// The container path goes into the load-set entry as its containerPath attribute, checked
		// below.
		file.setContainerPath("/wt.inf.container.OrgContainer=Demo Organization");

		XStreamDataLoadXmlFileWriter writer = writer();
		writer.writeXmlFile(file);
		// The load-set is written after the load file and returns the file it wrote, which is
		// parsed below.
		File loadSet = writer.writeLoadSetFile(Collections.singletonList(file), new File(dir, "loadset.xml").getPath());

		Document load = parse(file.getXmlFile());
		assertEquals("NmLoader", load.getDocumentElement().getTagName());
		assertEquals("standardX24.dtd", load.getDoctype().getSystemId());
		Element ruleElement = (Element) load.getElementsByTagName("csvAccessRule").item(0);
		assertEquals("wt.load.LoadUser.createAccessRule", ruleElement.getAttribute("handler"));
		assertEquals("/Default", ruleElement.getElementsByTagName("csvdomain").item(0).getTextContent());
		assertEquals("0/1", ruleElement.getElementsByTagName("csvpermissionList").item(0).getTextContent());
		assertEquals("Designers", load.getElementsByTagName("csvgroupName").item(0).getTextContent());

		Document set = parse(loadSet);
		assertEquals("loadFileList", set.getDocumentElement().getTagName());
		Element entry = (Element) set.getElementsByTagName("loadFile").item(0);
		// The entry holds the absolute path of the load file, so the check compares with
		// getAbsolutePath.
		assertEquals(file.getXmlFile().getAbsolutePath(), entry.getAttribute("filename"));
		assertEquals("acl.xml", entry.getAttribute("title"));
		assertEquals("/wt.inf.container.OrgContainer=Demo Organization", entry.getAttribute("containerPath"));
	}

	@Test
	void absentFolderWithoutAutoCreateAndUnwrittenFilesAreRefused() throws Exception {
		DataLoadXmlFile file = new DataLoadXmlFile(new File(dir, "absent").getPath(), "x.xml", new NmLoader());
		file.setAutoCreateFolder(false);
		XStreamDataLoadXmlFileWriter writer = writer();

		// The load file cannot be written into the absent folder, so the load-set call below is
		// given a file that was never written and must refuse it as well.
		assertThrows(ConfigurationException.class, () -> writer.writeXmlFile(file));
		assertThrows(ConfigurationException.class,
				() -> writer.writeLoadSetFile(Collections.singletonList(file), new File(dir, "set.xml").getPath()));
	}
}
