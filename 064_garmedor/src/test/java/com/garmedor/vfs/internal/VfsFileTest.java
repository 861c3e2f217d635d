package com.garmedor.vfs.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garmedor.UriInfo;
import com.garmedor.resources.IResource;
import com.norvabex.io.FileType;
import com.norvabex.io.IFile;
import com.norvabex.io.UriInfoKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.UnknownCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

class VfsFileTest {
	static FakeFtpServer server;
	static UnixFakeFileSystem files;

	@BeforeAll
	static void startFtpServer() {
		server = new FakeFtpServer();
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("ann", "secret", "/home/ann"));
		files = new UnixFakeFileSystem();
		files.add(new DirectoryEntry("/home/ann/docs"));
		files.add(new FileEntry("/home/ann/docs/notes.txt", "first line\n"));
		server.setFileSystem(files);
		server.start();
		new VfsResourceFactory();
	}

	@AfterAll
	static void stopFtpServer() {
		server.stop();
	}

	static UriInfo uri(String path, FileType type) {
		return new UriInfo("ftp://127.0.0.1:" + server.getServerControlPort() + path, type, null, null,
				Map.of(UriInfoKey.USERNAME, "ann", UriInfoKey.PASSWORD, "secret"));
	}

	static String read(IFile file) throws IOException {
		try (InputStream in = file.createInputStream(false)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void listsReadsWritesAndRenamesFilesOnAnFtpServer() throws IOException {
		VfsResourceFactory factory = VfsResourceFactory.getInstance();
		IResource docs = factory.createResource(uri("/home/ann/docs/", FileType.FOLDER), false, false);
		List<String> names = new ArrayList<>();
		for (IResource child : ((VfsFolderResource) docs).children(new NullProgressMonitor())) {
			names.add(child.getName() + (child.isFolder() ? "/" : ""));
		}
		assertEquals(List.of("notes.txt"), names);

		IFile notes = factory.resolveFile(uri("/home/ann/docs/notes.txt", FileType.FILE));
		assertEquals("first line\n", read(notes));
		assertEquals(11, notes.length());

		IFile draft = factory.resolveFile(uri("/home/ann/docs/draft.txt", FileType.FILE));
		assertFalse(draft.exists());
		try (OutputStream out = draft.createOutputStream(false)) {
			out.write("written through VFS".getBytes(StandardCharsets.UTF_8));
		}
		draft.updateFileInfo();
		assertEquals(19, draft.length());
		assertEquals("written through VFS", read(factory.resolveFile(uri("/home/ann/docs/draft.txt", FileType.FILE))));

		draft.renameTo("final.txt", uri("/", FileType.FILE).properties(), false);
		assertTrue(files.exists("/home/ann/docs/final.txt"));
		assertTrue(draft.delete());
		assertFalse(files.exists("/home/ann/docs/final.txt"));
		assertEquals(FileType.MISSING, factory.getResourceType(uri("/home/ann/docs/final.txt", FileType.FILE)));
	}

	@Test
	void readsFromAnSftpServerOnlyOnceKnownHostsHoldsItsKey(@TempDir Path root, @TempDir Path home) throws Exception {
		Files.writeString(root.resolve("notes.txt"), "first line\n");
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(home.resolve("host.key")));
		sshd.setPasswordAuthenticator((name, password, session) -> "ann".equals(name) && "secret".equals(password));
		sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		sshd.setCommandFactory(UnknownCommandFactory.INSTANCE); // answers VFS's "id -u" probe at once
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
		sshd.start();
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			UriInfo notes = new UriInfo("sftp://127.0.0.1:" + sshd.getPort() + "/notes.txt", FileType.FILE, null, null,
					Map.of(UriInfoKey.USERNAME, "ann", UriInfoKey.PASSWORD, "secret"));
			Files.createDirectories(home.resolve(".ssh"));
			assertThrows(FileSystemException.class, () -> VfsResourceFactory.staticResolveFile(notes));
			Files.writeString(home.resolve(".ssh/known_hosts"), "[127.0.0.1]:" + sshd.getPort() + " "
					+ PublicKeyEntry.toString(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic()) + "\n");
			assertEquals("first line\n", read(VfsResourceFactory.getInstance().resolveFile(notes)));
		} finally {
			System.setProperty("user.home", userHome);
			sshd.stop(true);
		}
	}
}
