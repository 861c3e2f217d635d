/*
 * Exercises the file, conversion and validation helpers of Utils against a temporary directory,
 * using the expected values to pin down each helper's format.
 */
package com.obvivia.common.open;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {

	@TempDir
	Path dir;

	@Test
	void listsDeletesSerializesAndReadsFiles() throws Exception {
		Files.writeString(dir.resolve("a.tar"), "x");
		Files.writeString(dir.resolve("b.tar"), "y");
		Files.writeString(dir.resolve("c.txt"), "key=value\n");
		assertEquals(2, Utils.getFilesByGlobFileExtension(dir.toString(), "*.tar").size());

		Utils.deleteFilesByFileExtension(dir.toString(), ".tar");
		// Checked before list.ser is written, so c.txt is the only file left after the .tar files
		// are deleted.
		assertEquals(List.of(dir.resolve("c.txt")), Utils.getFilesByGlobFileExtension(dir.toString(), "*"));

		String ser = dir.resolve("list.ser").toString();
		Utils.serializeToFile(new java.util.ArrayList<>(List.of("a", "b")), ser);
		assertEquals(List.of("a", "b"), Utils.deserializeFromFile(ser));

		assertEquals("value", Utils.getProperty(dir.resolve("c.txt").toString(), "key"));
		assertNull(Utils.getProperty(dir.resolve("c.txt").toString(), "other"));
		// A missing key gives null, but a missing file gives an empty string.
		assertEquals("", Utils.getProperty(dir.resolve("none.txt").toString(), "key"));
	}

	@Test
	void convertsDockerImageNamesToFileNamesAndBack() {
		String norm = Utils.imageTagToNormFormat("repo/app:1.0");
		// '/' becomes "###" and ':' becomes "##"; the reverse conversions restore the original
		// tag.
		assertEquals("repo###app##1.0", norm);
		assertEquals("repo/app:1.0", Utils.normToImageTagFormat(norm));
		assertEquals("repo/app:1.0", Utils.getImageTagFormat(norm));
		assertEquals("1.0", Utils.getDockerImageTagName("app##1.0.tar.gz"));
		// The tag is the text after "##" without the archive extension; a name without "##" gives
		// an empty string.
		assertEquals("2", Utils.getDockerImageTagName("app##2.tar.lrz"));
		assertEquals("", Utils.getDockerImageTagName("app.zip"));
	}

	@Test
	void convertsSizesAndHex() {
		// 1572864 bytes divided by 1024 twice gives 1.5 MB.
		assertEquals(1.5f, Utils.humanReadableSize(1572864, FileSizeType.MB));
		assertEquals(1536f, Utils.humanReadableSize(1536, FileSizeType.B));
		// A file that does not exist reports a size of 0.
		assertEquals(0f, Utils.getHumanReadableFileSize(dir.resolve("none").toString(), FileSizeType.KB));
		assertEquals("hi", Utils.convertHexToString(Utils.convertStringToHex("hi")));
		// A hex string of odd length decodes to an empty array.
		assertEquals(0, Utils.hexDecode("abc").length);
	}

	@Test
	void validatesOptionsAndNames() throws Exception {
		assertEquals("2", Utils.validateOption("2", new String[] { "1", "2" }));
		InvalidOptionException e = assertThrows(InvalidOptionException.class,
				() -> Utils.validateOption("3", new String[] { "1", "2" }));
		// The rejected option is echoed in the message.
		assertEquals("Invalid option: 3", e.getMessage());
		assertTrue(Utils.isContainCharInString("a/b", new char[] { '/' }));
		assertFalse(Utils.isContainCharInString("ab", new char[] { '/' }));
	}
}
