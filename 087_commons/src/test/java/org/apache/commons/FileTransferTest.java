package org.apache.commons;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.ftp.edtftpj.FTPTransfer;
import org.apache.commons.sftp.jsch.SFTPTransfer;
import org.apache.commons.test.FileProgressMonitor;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each transfer uploads, lists, downloads and deletes a file on a server started on the loopback. */
class FileTransferTest {

	@TempDir
	Path serverRoot;
	@TempDir
	Path local;
	@TempDir
	Path home;

	private static Map<String, Object> settings(int port) {
		Map<String, Object> init = new HashMap<>();
		init.put("username", "testuser");
		init.put("password", "secret");
		init.put("remote_host", "127.0.0.1");
		init.put("remote_post", String.valueOf(port));
		init.put("timeout", "10000");
		return init;
	}

	/** The jobs both transfers share, run through the IFileTransfer contract. */
	private void uploadListDownloadDelete(IFileTransfer transfer, Object monitor) throws Exception {
		Files.createDirectories(serverRoot.resolve("in"));
		Path source = Files.writeString(local.resolve("a.txt"), "hello over the wire");
		assertTrue(transfer.uploadFile(source.toString(), "/in/a.txt"));
		assertEquals("hello over the wire", Files.readString(serverRoot.resolve("in/a.txt")));
		assertTrue(transfer.isFile("/in/a.txt"));
		assertEquals(19, transfer.getSize("/in/a.txt"));

		Map<String, Object> append = new HashMap<>();
		append.put("localfile", Files.writeString(local.resolve("b.txt"), "!").toString());
		append.put("remotefile", "/in/a.txt");
		assertTrue(transfer.uploadAppendFile(append));
		assertEquals("hello over the wire!", Files.readString(serverRoot.resolve("in/a.txt")));

		assertArrayEquals(new String[] { "/in/a.txt" }, transfer.directoryList(new String[] { "/in" }));
		Map<FileAttribute, String> map = transfer.directoryMap(new String[] { "/in" }, Pattern.compile(".*\\.txt"), new HashSet<>());
		FileAttribute listed = map.keySet().iterator().next();
		assertEquals(List.of("/in/a.txt", 20L), List.of(listed.getPath(), listed.getSize()));
		assertTrue(transfer.directoryMap(new String[] { "/in" }, Pattern.compile(".*\\.xml"), new HashSet<>()).isEmpty());

		Map<String, Object> download = new HashMap<>();
		download.put("localfile", local.resolve("copy.txt").toString());
		download.put("remotefile", "/in/a.txt");
		download.put("progressmonitor", monitor);
		assertTrue(transfer.downloadOverwriteFile(download));
		assertEquals("hello over the wire!", Files.readString(local.resolve("copy.txt")));

		download.put("remotefile", "/in/none.txt");
		assertFalse(transfer.downloadOverwriteFile(download));

		transfer.delete("/in/a.txt", "3", "0");
		assertFalse(Files.exists(serverRoot.resolve("in/a.txt")));
		assertFalse(transfer.exist("/in/a.txt"));
		transfer.close();

		transfer.mkdir("/out/sub", "1", "0"); // a closed transfer reconnects first
		assertTrue(Files.isDirectory(serverRoot.resolve("out/sub")));
		transfer.close();
	}

	@Test
	void ftpTransfersFiles() throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("testuser");
		user.setPassword("secret");
		user.setHomeDirectory(serverRoot.toString());
		user.setAuthorities(List.of(new WritePermission()));
		users.save(user);
		factory.setUserManager(users);
		FtpServer server = factory.createServer();
		server.start();
		try {
			FTPTransfer ftp = new FTPTransfer();
			ftp.init(settings(((DefaultFtpServer) server).getListener("default").getPort()));
			ftp.connectServer();
			uploadListDownloadDelete(ftp, null);
		} finally {
			server.stop();
		}
	}

	@Test
	void sftpTransfersFiles() throws Exception {
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(local.resolve("host.key")));
		sshd.setPasswordAuthenticator((name, password, session) -> "testuser".equals(name) && "secret".equals(password));
		sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(serverRoot));
		sshd.start();
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			SFTPTransfer sftp = new SFTPTransfer();
			sftp.init(settings(sshd.getPort()));
			assertThrows(IOException.class, sftp::connectServer); // the user's known_hosts lacks the server's key
			Files.createDirectories(home.resolve(".ssh"));
			Files.writeString(home.resolve(".ssh/known_hosts"), "[127.0.0.1]:" + sshd.getPort() + " "
					+ PublicKeyEntry.toString(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic()) + "\n");
			sftp.connectServer();
			uploadListDownloadDelete(sftp, new FileProgressMonitor());
		} finally {
			System.setProperty("user.home", userHome);
			sshd.stop(true);
		}
	}
}
