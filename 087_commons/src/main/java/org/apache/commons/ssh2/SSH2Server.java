package org.apache.commons.ssh2;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.Session;

import java.io.File;
import java.io.IOException;

/**
 * 连接服务器,执行命令
 */
public class SSH2Server {

	/**
	 * Set by initServer; execute and close use it after that.
	 */
	Connection conn;
	
	Session session;
	
	/**
	 * 连接服务器
	 * @param address
	 * @param uername
	 * @param pwd
	 * @throws IOException
	 */
	public void initServer(String address,String uername,String pwd) throws IOException{
		// The port is always 22; only the address can change.
		conn = new Connection(address,22);
		try {
		File knownHostsFile = new File(System.getProperty("user.home"), ".ssh/known_hosts");
		// A missing file knows no key; KnownHosts(File) would create it, or fail without ~/.ssh.
		KnownHosts knownHosts = knownHostsFile.isFile() ? new KnownHosts(knownHostsFile) : new KnownHosts();
		conn.connect((hostname, port, algorithm, key) -> knownHosts.verifyHostkey(hostname, algorithm, key) == KnownHosts.HOSTKEY_IS_OK);
		boolean isdenglu = conn.authenticateWithPassword(uername, pwd);
		// A failed login closes the connection and returns without throwing, so session stays null
		// and execute returns false.
		if(isdenglu == false){
			close();
			return;
		}
		session = conn.openSession();
		} catch (IOException e) {
			close();
			throw e;
		}
	}
	
	/**
	 * 执行命令
	 * @param cmd
	 * @return
	 * @throws IOException
	 */
	public boolean execute(String cmd) throws IOException{
		// Runs only for a non-blank command on an open session.
		if(cmd != null && cmd.trim().length() > 0 && session != null){
			try {
				session.execCommand(cmd);
			} catch (IOException e) {
				throw e;
			}finally{
				// Always closes the session and connection, so each initServer allows only one
				// execute.
				close();
			}
			// True only means the command was sent; its output and exit status are not read.
			return true;
		}
		// A rejected command also closes the connection.
		close();
		return false;
	}
	
	/**
	 * 服务器连接关闭
	 */
	private void close() {
		if(session != null)
			session.close();
		if(conn != null)
			conn.close();
		session = null;
		conn = null;
	}
	
}
