package com.norvabex.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefaultFileSystemTest {

	@Test
	void permissionsForTheUserAloneKeepAPrivateFilePrivate(@TempDir Path dir) throws IOException {
		Path file = Files.writeString(dir.resolve("a.txt"), "a");
		Files.setPosixFilePermissions(file, PosixFilePermissions.fromString("rw-------"));
		FileInfo userOnly = new FileInfo("a.txt", FileInfo.P_READ_USER | FileInfo.P_WRITE_USER, 1, 0);
		DefaultFileSystem.getInstance().setFileInfo(file.toFile(), userOnly, FileInfo.PERMISSIONS);
		assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file)));
	}
}
