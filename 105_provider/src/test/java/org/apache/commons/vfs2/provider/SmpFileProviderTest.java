/*
 * Exercises the smp provider through the shared VFS manager on a JUnit temporary directory. It
 * checks each write, rename and delete against the real disk, and checks the capabilities the file
 * system reports.
 */
package org.apache.commons.vfs2.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.VFS;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmpFileProviderTest {

    @TempDir
    Path dir;

    private FileObject resolve(String path) throws Exception {
        FileSystemManager manager = VFS.getManager(); // finds the smp scheme through META-INF/vfs-providers.xml
        // Because the temp directory exists, toUri().getPath() ends in a slash, so path becomes a
        // child: a directory /tmp/x gives .../tmp/x/docs.
        return manager.resolveFile("smp://localhost" + dir.toUri().getPath() + path);
    }

    @Test
    void writesListsReadsRenamesAndDeletesThroughTheSmpScheme() throws Exception {
        FileObject folder = resolve("docs");
        folder.createFolder();
        FileObject file = folder.resolveFile("a.txt");
        try (OutputStream out = file.getContent().getOutputStream()) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        // Reading with java.nio shows the bytes reached the disk file itself.
        assertEquals("hello", Files.readString(dir.resolve("docs/a.txt")));
        assertEquals(FileType.FOLDER, folder.getType());
        // docs holds only a.txt at this point, so it is the first child.
        assertEquals("a.txt", folder.getChildren()[0].getName().getBaseName());
        assertEquals(5, file.getContent().getSize());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), file.getContent().getByteArray());

        FileObject renamed = folder.resolveFile("b.txt");
        file.moveTo(renamed);
        assertTrue(Files.exists(dir.resolve("docs/b.txt")));
        assertFalse(Files.exists(dir.resolve("docs/a.txt")));
        // delete removes the file on disk, so exists turns false.
        renamed.delete();
        assertFalse(renamed.exists());
    }

    @Test
    void fileSystemReportsTheProvidersCapabilities() throws Exception {
        FileObject root = resolve("");
        assertTrue(root.getFileSystem().hasCapability(Capability.WRITE_CONTENT));
        // RANDOM_ACCESS_READ is absent from the provider's capability list.
        assertFalse(root.getFileSystem().hasCapability(Capability.RANDOM_ACCESS_READ));
    }
}
