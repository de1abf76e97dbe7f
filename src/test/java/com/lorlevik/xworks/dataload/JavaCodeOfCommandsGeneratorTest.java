/*
 * Runs the bean generator's main method against a real folder tree, then checks one generated
 * source for its alias annotations and handler constant, compiles it with the system Java compiler
 * against the locations of the classes it needs, and compares the written class list with the one
 * on the test class path. The tree's top folder is deleted afterwards only if this test made it.
 */
package com.lorlevik.xworks.dataload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorlevik.xworks.dataload.util.JavaCodeOfCommandsGenerator;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The generator reads csvmapfile_x26.txt and writes bean sources and the class list to its hard-coded
 * "D:/eclipse_workspaces/..." folders (relative to the working directory on this system; made and removed here).
 */
public class JavaCodeOfCommandsGeneratorTest {

	private static final Path WORKSPACE = Paths.get("D:/eclipse_workspaces/workspace_wc110/xworks");

	@TempDir
	File classes;

	@Test
	void writesACompilableBeanPerMapLineAndTheListTheWriterReads() throws Exception {
		// A relative path has no root, so its first name element ("D:") is the top folder the
		// cleanup removes; where the path is absolute, the drive root is taken and is normally
		// there already.
		Path root = WORKSPACE.getRoot() != null ? WORKSPACE.getRoot() : WORKSPACE.getName(0);
		// Checked before any directory is made, so a tree that existed before the test is never
		// deleted.
		boolean created = !Files.exists(root);
		Path commands = Files.createDirectories(WORKSPACE.resolve("src/java/com/lorlevik/xworks/dataload/commands"));
		Path config = Files.createDirectories(WORKSPACE.resolve("src/conf/com/lorlevik/xworks/config"));
		try {
			JavaCodeOfCommandsGenerator.main(new String[0]);

			Path source = commands.resolve("CsvAccessRule.java");
			String text = new String(Files.readAllBytes(source), StandardCharsets.UTF_8);
			assertTrue(text.contains("@XStreamAlias(\"csvAccessRule\")"), text);
			assertTrue(text.contains("private String COMMAND_HANDLER = \"wt.load.LoadUser.createAccessRule\";"), text);
			assertTrue(text.contains("@XStreamAlias(\"csvpermissionList\")"), text);
			// The run returns 0 only when the source compiles; -proc:none keeps annotation
			// processors found on the class path from running, and the null streams leave the
			// compiler on the standard console.
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-d",
					classes.getPath(), "-cp", classPathOf(BaseDataLoadCommand.class, XStreamAlias.class, EqualsBuilder.class), source.toString()));

			// The shipped list is read with its "#" lines dropped, so the generated file must
			// match it line for line and in the same order.
			assertEquals(shippedClassList(), Files.readAllLines(config.resolve("dataLoadCommands.conf")));
		} finally {
			if (created) {
				try (Stream<Path> files = Files.walk(root)) {
					// Reverse order puts every file before the folder holding it, so each folder
					// is empty by the time it is deleted.
					files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
		}
	}

	private static String classPathOf(Class<?>... classes) throws Exception {
		List<String> paths = new ArrayList<>();
		for (Class<?> c : classes) {
			// Each class's code source is the jar or classes folder it was loaded from; going
			// through the URI decodes escapes such as %20 in the path.
			paths.add(Paths.get(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toString());
		}
		return String.join(File.pathSeparator, paths);
	}

	private static List<String> shippedClassList() throws Exception {
		List<String> lines = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(Thread.currentThread()
				.getContextClassLoader().getResourceAsStream("com/lorlevik/xworks/config/dataLoadCommands.conf"),
				StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith("#")) {
					lines.add(line);
				}
			}
		}
		return lines;
	}
}
