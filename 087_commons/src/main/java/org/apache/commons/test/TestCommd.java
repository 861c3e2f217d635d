/*
 * Connects to an SSH host by password, runs one mv command in a new session, echoes its standard
 * output line by line, then waits for the exit status, prints it and closes the session before the
 * connection.
 */
package org.apache.commons.test;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TestCommd {
	public static void main(String[] args) throws Exception {
		System.out.println("开始连接主机");
		Connection conn = new Connection(System.getProperty("remote_host", "127.0.0.1"), 22);
		File knownHostsFile = new File(System.getProperty("user.home"), ".ssh/known_hosts");
		// A missing file knows no key; KnownHosts(File) would create it, or fail without ~/.ssh.
		KnownHosts knownHosts = knownHostsFile.isFile() ? new KnownHosts(knownHostsFile) : new KnownHosts();
		// connect succeeds only when this verifier returns true, that is when the known hosts
		// database already holds this exact key for the host.
		conn.connect((hostname, port, algorithm, key) -> knownHosts.verifyHostkey(hostname, algorithm, key) == KnownHosts.HOSTKEY_IS_OK);
		boolean isdenglu = conn.authenticateWithPassword("testuser", "<password>");
		// A failed login is printed and the connection is closed before any session is opened.
		if (isdenglu) {
			System.out.println("ssh2登陆成功");
		} else {
			System.out.println("登陆失败");
			conn.close();
			return;
		}
		System.out.println("当前目录：");
		Session ses = conn.openSession();
		ses.execCommand("mv /home/testuser/test/newmove_3.txt /home/testuser/newmove_3.txt");
		System.out.println(ses.getStdout());
		// StreamGobbler drains the remote stdout in the background, so the loop below can read
		// lines until readLine returns null at the end of the stream.
		InputStream stdout = new StreamGobbler(ses.getStdout());
		BufferedReader br = new BufferedReader(new InputStreamReader(stdout));
		while (true) {
			String line = br.readLine();
			if (line == null)
				break;
			System.out.println(line);
		}
		// A timeout of 0 waits with no limit until the server reports the exit status.
		ses.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
		System.out.println("运行结果：" + ses.getExitStatus());
		ses.close();
		conn.close();
	}

}
