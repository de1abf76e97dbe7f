/*
 * Checks the listener that moves new objects by type according to a location sheet. Before any
 * test, the setup defines two soft types and two products, writes an xlsx sheet with a header, a
 * commented-out row, a row with a container, folder and domain, and a row naming a delegate class.
 * It then points the system property at the sheet and calls the listener's private initConfig so
 * the sheet is read. Each test saves parts in the source product and checks where the listener put
 * them.
 */
package com.lorlevik.xworks.windchill.listeners.objectcreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;

import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.fc.PersistenceHelper;
import wt.folder.Folder;
import wt.folder.FolderHelper;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.part.WTPart;
import wt.pdmlink.PDMLinkProduct;
import wt.type.StandardTypedUtilityService;
import wt.type.Typed;

/** New objects of the types in the site's location sheet are put where it says. */
public class AssignNewObjectLocationListenerTest extends ServerTestBase {

	private static final String LOCATED = "com.lorlevik.xworks.test.LocatedPart";
	private static final String DELEGATED = "com.lorlevik.xworks.test.DelegatedPart";
	/**
	 * The eight-character random suffix keeps product names unique between runs, because products
	 * persist in the server.
	 */
	private static final String RUN = UUID.randomUUID().toString().substring(0, 8);

	private static WTContainerRef target;
	private static WTContainerRef source;

	/** The delegate named in the sheet: a folder named as the row's display name, in the object's own container. */
	public static class FolderOfDisplayName implements GetLocationBaseOnObjectType {
		@Override
		public Folder getLocation(Typed obj, ObjectTypeLocationConfig config) throws wt.util.WTException {
			// The folder path is /Default plus the row's display name in the object's own
			// container, so the "Delegated" row yields /Default/Delegated in the source product.
			return FolderHelper.service.saveFolderPath("/Default/" + config.getDisplayName(), ((WTContained) obj).getContainerReference());
		}
	}

	private static WTContainerRef newProduct(String name) throws Exception {
		PDMLinkProduct product = PDMLinkProduct.newPDMLinkProduct();
		product.setName(name);
		return WTContainerRef.newWTContainerRef(WTContainerHelper.service.create(product));
	}

	@BeforeAll
	static void siteNamesTheLocationSheet() throws Exception {
		// The soft types must exist before the sheet is read and before parts of those types are
		// made.
		StandardTypedUtilityService.defineType(LOCATED, "wt.part.WTPart", "Located part");
		StandardTypedUtilityService.defineType(DELEGATED, "wt.part.WTPart", "Delegated part");
		target = newProduct("Location target " + RUN);
		source = newProduct("Location source " + RUN);

		File sheetFile = File.createTempFile("ObjectLocation", ".xlsx");
		// The file is only needed while this JVM runs, so it is removed at exit.
		sheetFile.deleteOnExit();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheetFile)) {
			XSSFSheet sheet = workbook.createSheet();
			// The first row is a header; the "# " prefix marks a row that must be ignored, the
			// auto create cell of the located row holds 是, and the delegated row leaves container,
			// folder and domain empty so only the delegate decides.
			String[][] rows = {
					{ "type", "display name", "container", "folder", "auto create", "domain", "delegate" },
					{ "# " + LOCATED, "commented out", "", "/Default/Commented", "yes", "", "" },
					{ LOCATED, "Located part", "/wt.inf.container.OrgContainer=Demo Organization/wt.pdmlink.PDMLinkProduct=Location target " + RUN,
							"/Default/Incoming/Parts", "是", "/Default/Incoming/Parts", "" },
					{ DELEGATED, "Delegated", "", "", "", "", FolderOfDisplayName.class.getName() } };
			for (int r = 0; r < rows.length; r++) {
				XSSFRow row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++) {
					row.createCell(c).setCellValue(rows[r][c]);
				}
			}
			workbook.write(out);
		}
		// the site's wt.properties entry, read when the listener starts with the method server
		System.setProperty("com.lorlevik.xworks.listener.objectLocationConfigFile", sheetFile.getPath());
		Method initConfig = AssignNewObjectLocationListener.class.getDeclaredMethod("initConfig");
		initConfig.setAccessible(true);
		// initConfig is private and static, so it is reached through reflection and invoked with a
		// null target.
		initConfig.invoke(null);
	}

	private static WTPart newPartInSource(String type) throws Exception {
		WTPart part = WTPart.newWTPart("LOC-" + UUID.randomUUID(), "located");
		// A null type leaves a plain WTPart, which has no row in the sheet.
		if (type != null) {
			part.setTypeDefinitionReference(StandardTypedUtilityService.defineType(type, "wt.part.WTPart", null));
		}
		// Every part starts in /Default of the source product; the listener may move it when the
		// save runs.
		FolderHelper.assignLocation(part, "/Default", source);
		return (WTPart) PersistenceHelper.manager.save(part);
	}

	@Test
	void newObjectGoesToTheConfiguredContainerAndACreatedFolderAndDomain() throws Exception {
		WTPart part = newPartInSource(LOCATED);
		// The container path in the sheet named the target product, so the part left the source.
		assertEquals(target, part.getContainerReference());
		Folder folder = FolderHelper.service.getFolder(part);
		assertEquals("/Default/Incoming/Parts", folder.getFolderPath());
		assertEquals(target, folder.getContainerReference());
		// The domain column named the same path, so a domain with that path must exist in the
		// target and be the folder's domain.
		AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain("/Default/Incoming/Parts", target);
		assertNotNull(domain);
		assertEquals(domain, folder.getDomainRef().getDomain());

		// the next object of the type goes into the same folder
		assertEquals(folder, FolderHelper.service.getFolder(newPartInSource(LOCATED)));
		// other objects stay where they were put
		assertEquals("/Default", FolderHelper.service.getFolder(newPartInSource(null)).getFolderPath());
	}

	@Test
	void delegateNamedInTheSheetChoosesTheFolder() throws Exception {
		WTPart part = newPartInSource(DELEGATED);
		// The delegated row gave no container, so the part stays in the source and only the folder
		// comes from the delegate.
		assertEquals(source, part.getContainerReference());
		assertEquals("/Default/Delegated", FolderHelper.service.getFolder(part).getFolderPath());
	}
}
