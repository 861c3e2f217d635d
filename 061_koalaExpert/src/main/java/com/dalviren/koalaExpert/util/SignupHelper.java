/*
 * Provisions a new account by creating a MySQL database named after the user's group id. It first
 * checks the operational accts table for that name. It then runs a fixed sequence of helpers over
 * one shared Statement: create the database, build its file-system, group, schedule, task, user
 * and sequence tables with seed rows, make a web storage directory, add a sample project and task,
 * and record the account in accts. Each helper issues its own USE before its SQL, because the
 * Statement's current database is shared state. On any exception the new database is dropped and
 * the connection rolled back.
 */
package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import org.apache.log4j.Logger;

public class SignupHelper {
    /**
     * Shared by all instances; every helper logs its entry and exit through it at debug level.
     */
    private static Logger logger = KoalaLogger.createLogger(SignupHelper.class);
	/**
	 * @param newUser user info
	 * @param itemNbr numeric account type; the quota is ten times this value
	 * @return false if creating the account failed
	 */
	public boolean createDatabase(User newUser, String itemNbr) {
		// The group id becomes the database name, so the same string is used for the accts lookup,
		// every USE clause and the web storage folder name.
		logger.debug("Entering createDatabase(User newUser,String itemNbr)");
		String newDBName = newUser.getGroupId();
		String userName = newUser.getUserName();
		boolean successfulFlag = true;
		boolean dbCreated = false;
		Connection con = null;
		Statement stmt = null;
		String msgStr = null;
		String dropDBSQL =
			new StringBuffer("DROP DATABASE IF EXISTS ").append(quoteIdentifier(newDBName)).toString();
		try {
			con = KoalaDBManager.getConnection();
			// Commit and rollback cover only what MySQL can roll back; CREATE DATABASE and CREATE
			// TABLE commit implicitly and the tables are MyISAM, which is why the catch block also
			// drops the database explicitly.
			con.setAutoCommit(false);
			stmt = con.createStatement();
			// An existing accts row for this name makes the whole call a no-op that returns false,
			// so an account is never provisioned twice.
			if (!isExistingGroup(newDBName, stmt)) { //create new database
				// The steps below must keep this order: createUser inserts the row with USER_ID 1
				// that initializeDatabase reads back, and the accts row is written last, so an
				// account is registered only after everything before it succeeded.
				createDataBase(newDBName, stmt);
				// Set right after CREATE DATABASE succeeds, so the catch block drops the database
				// only when this call created it and never one that existed before.
				dbCreated = true;
				createFileSystem(newDBName, stmt);
				createGroup(newDBName, stmt);
				createSchedule(newDBName, stmt);
				createTask(newDBName, stmt);
				createUser(newUser, stmt);
				createSequence(newDBName, stmt);
				createWebStorageDir(
					new StringBuffer(String.valueOf(Common.getWebStoragePath())).append(
						Common.fileSeperator).append(
						newDBName).toString());
				initializeDatabase(stmt, newDBName);
				// itemNbr must parse as an integer; a value such as "abc" throws
				// NumberFormatException here, which lands in the catch block and drops the new
				// database.
				updateOperationalDatabase(stmt, newDBName, itemNbr);
				con.commit();
			} else {
				successfulFlag = false;
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			logger.error(e.getMessage());
			successfulFlag = false;
			try {
				// drop existing database if an error occurs     	
				if (dbCreated) {
					// Runs on the same Statement, whose current database may still be the new one;
					// DROP DATABASE IF EXISTS does not fail even if creation only partly happened.
					stmt.execute(dropDBSQL);
					logger.error(dropDBSQL);
				}
				// Any failure inside this cleanup is logged and swallowed, so the method still
				// returns false rather than throwing.
				con.rollback();
			} catch (Exception ex1) {
				// log and otherwise ignore cleanup failures
				logger.error(ex1.getMessage());
			}
		} finally {
			if (con != null) {
				try {
					con.close();
					stmt.close();
				} catch (Exception ex) {
					// cannot close connection or statement ignore this error
				}
			}
		}
		logger.debug("Entering createDatabase(User newUser,String itemNbr)");
		return successfulFlag;
	}

	/**
	 * Builds the same structure for the fixed database name jintranet. It uses a User that has
	 * only its group id set, skips the accts registration and does no logging. Unlike
	 * createDatabase, it returns true when the name already exists in accts, because nothing in
	 * that branch sets the flag to false.
	 */
	public boolean createJIntranetDatabase1() {
		String newDBName = "jintranet";
		User newUser = new User();
		newUser.setGroupId(newDBName);
		boolean successfulFlag = true;
		boolean dbCreated = false;
		Connection con = null;
		Statement stmt = null;
		String msgStr = null;
		String dropDBSQL =
			new StringBuffer("DROP DATABASE IF EXISTS ").append(quoteIdentifier(newDBName)).toString();
		try {
			con = KoalaDBManager.getConnection();
			con.setAutoCommit(false);
			stmt = con.createStatement();
			if (!isExistingGroup(newDBName, stmt)) { //create new database
				createDataBase(newDBName, stmt);
				dbCreated = true;
				createFileSystem(newDBName, stmt);
				createGroup(newDBName, stmt);
				createSchedule(newDBName, stmt);
				createTask(newDBName, stmt);
				// newUser carries only the group id, so createUser passes String.valueOf of its
				// null fields, which stores the text "null" in the name and email columns.
				createUser(newUser, stmt);
				createSequence(newDBName, stmt);
				createWebStorageDir(
					new StringBuffer(String.valueOf(Common.getWebStoragePath())).append(
						Common.fileSeperator).append(
						newDBName).toString());
				initializeDatabase(stmt, newDBName);
				con.commit();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			successfulFlag = false;
			try {
				// drop existing database if an error occurs     	
				if (dbCreated) {
					stmt.execute(dropDBSQL);
				}
				con.rollback();
			} catch (Exception ex1) {
				// ignore cleanup failures
			}
		} finally {
			if (con != null) {
				try {
					con.close();
					stmt.close();
				} catch (Exception ex) {
					// cannot close connection or statement ignore this error
				}
			}
		}
		return successfulFlag;
	}

	/**
	 * Wraps a name in backticks and doubles any backtick inside it, so a name like a`b becomes
	 * `a``b`; a null name becomes `null` through String.valueOf.
	 */
	private static String quoteIdentifier(String name) {
		return "`" + String.valueOf(name).replace("`", "``") + "`";
	}

	/**
	 * Always returns null; errors surface only as SQLException, which createDatabase catches.
	 */
	private String createDataBase(String dbName, Statement stmt) throws SQLException {
		logger.debug("Entering createDatabase(String dbName, Statement stmt)");
		logger.debug(new StringBuffer("creating ").append(dbName).toString());
		String sqlStr =
			new StringBuffer("CREATE DATABASE  ").append(quoteIdentifier(dbName)).toString();
		stmt.execute(sqlStr);
		String msgStr = null;
		logger.debug("Leaving createDatabase(String dbName, Statement stmt)");
		return msgStr;
	}

	/**
	 * Counts accts rows whose acct_name equals groupId in the operational database. The count
	 * starts at -1, so an empty result set also yields false. The query runs as a
	 * PreparedStatement on the Statement's connection, and the earlier USE makes the unqualified
	 * table name resolve to operational. Leaves operational as the current database.
	 */
	private boolean isExistingGroup(String groupId, Statement stmt)
		throws SQLException {
		logger.debug("Entering isExistingGroup(String dbName, Statement stmt)");
		String useClause = new StringBuffer("USE operational ").toString();
		String sqlStr = "SELECT COUNT(*) FROM  accts WHERE acct_name = ?";
		ResultSet rs;
		int count = -1;
		stmt.execute(useClause);
		PreparedStatement ps = stmt.getConnection().prepareStatement(sqlStr);
		ps.setString(1, String.valueOf(groupId));
		rs = ps.executeQuery();
		if (rs.next()) {
			count = rs.getInt(1);
		}
		ps.close();
		if (count >= 1) {
			logger.debug("Leaving isExistingGroup:TRUE");
			return true;
		}
		logger.debug("Leaving isExistingGroup:FALSE");
		return false;
	}

	/**
	 * Creates the koalafilesystem table in the new database and seeds one row: a directory named
	 * PUBLIC ROOT with parent folder -1, owner 0 and group 0. The insert lists values by position,
	 * so its 18 values must stay in the table's column order.
	 */
	private String createFileSystem(String newDBName, Statement stmt)
		throws SQLException {
		logger.debug(
			"Enter  createFileSystem(String newDBName,Statement stmt)");
		logger.debug(new StringBuffer("creating ").append(newDBName).toString());
		String useClause = new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String sqlStr =
			" CREATE TABLE `koalafilesystem` (`PASSWORD` text,`IS_PASSWORD_LOCKED` tinyint(1) NOT NULL default '0',`KOALA_ID` int(10) unsigned default NULL,`FILE_SYSTEM_ID` int(10) unsigned NOT NULL auto_increment,`PARENT_FOLDER_ID` int(11) default '0',`PATH` text,`FULL_PATH_FILE_NAME` text,`MAPPED_PHYSICAL_FILE_NAME` text,`PHYSICAL_STORAGE_PATH` text,`OWNER_ID` int(11) default NULL,`GROUP_ID` int(11) default NULL,`AS_DIRECTORY_FLAG` tinyint(1) default '0',`LAST_MODIFIED` timestamp(14),`READ_SHARE_FLAG` tinyint(1) default '0',`WRITE_SHARE_FLAG` tinyint(1) default '0',`ACTIVE_FLAG` tinyint(1) default '1',`SIZE` int(11) default NULL,`OWNER_NAME` text,PRIMARY KEY  (`FILE_SYSTEM_ID`),UNIQUE KEY `KOALA_ID` (`KOALA_ID`),UNIQUE KEY `FILE_SYSTEM_ID` (`FILE_SYSTEM_ID`),KEY `INDEX_FAS` (`FILE_SYSTEM_ID`,`PARENT_FOLDER_ID`,`AS_DIRECTORY_FLAG`)) TYPE=MyISAM";
		String insertStr =
			"insert  into koalafilesystem values(null, 0, null, 0, -1, 'PUBLIC ROOT', 'PUBLIC ROOT', null, '', 0, 0, 1, CURRENT_TIMESTAMP, 0, 0, 1, null, null)";
		stmt.execute(useClause);
		stmt.execute(sqlStr);
		stmt.execute(insertStr);

		String msgStr = null;
		logger.debug(
			"Leaving createFileSystem(String newDBName,Statement stmt)");
		return msgStr;
	}
	/**
	 * Creates koalagroup and inserts a single top-level group with KOALA_ID 1, GROUP_ID 0, parent
	 * -1 and level 0, named after the database. The name is bound as a parameter rather than
	 * concatenated into the SQL.
	 */
	private String createGroup(String newDBName, Statement stmt)
		throws SQLException {
		logger.debug("Entering createGroup(String newDBName,Statement stmt)");
		String useClause = new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String updteStr =
			"update `koalagroup` set group_id = 0 where group_id <> 0";
		String sqlStr =
			" CREATE TABLE `koalagroup` (`KOALA_ID` int(11) NOT NULL default '0',`GROUP_ID` int(10) unsigned NOT NULL auto_increment ,`PARENT_GROUP_ID` int(11) default NULL, `HEAD_OF_GROUP` int(11) default NULL,`GROUP_LEAD_BY` int(11) default NULL,`GROUP_LEVEL` int(11) default '-1',`GROUP_NAME` varchar(50) default NULL,`GROUP_DESC` varchar(30) default NULL,`DATE_CREATED` timestamp(14) NOT NULL,`LAST_MODIFIED` timestamp(14),`ACTIVE_FLAG` tinyint(1) default '1',PRIMARY KEY  (`GROUP_ID`),UNIQUE KEY `GROUP_ID` (`GROUP_ID`),KEY `INDEX_GID` (`PARENT_GROUP_ID`,`GROUP_ID`)) TYPE=MyISAM";
		String insertStr =
			"insert  into koalagroup values (1, 0, -1, null, null, 0, ?, 'It is GROUP 1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 1)";
		stmt.execute(useClause);
		stmt.execute(sqlStr);
		PreparedStatement ps = stmt.getConnection().prepareStatement(insertStr);
		ps.setString(1, String.valueOf(newDBName));
		ps.executeUpdate();
		ps.close();

		String msgStr = null;
		logger.debug("Entering createGroup(String newDBName,Statement stmt)");
		return msgStr;
	}
	/**
	 * Creates an empty koalaschedule table; no seed row is inserted.
	 */
	private String createSchedule(String newDBName, Statement stmt)
		throws SQLException {
		logger.debug(
			"Entering createSchedule(String newDBName,Statement stmt) ");
		String useClause = new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String sqlStr =
			"CREATE TABLE `koalaschedule` (`REJECT_INVITATION_FLAG` tinyint(1) default '0',`KOALA_ID` int(11) NOT NULL default '0',`APPOINTMENT_ID` int(10) unsigned NOT NULL auto_increment,`USER_ID` int(11) default NULL,`OWNER_ID` int(11) default NULL,`GROUP_ID` int(11) default NULL,`SEQUENCE_ID` int(11) default NULL,`EVENT` text,`LOCATION` text,`NOTE` text, `START_DATE_TIME` timestamp(14) NOT NULL, `END_DATE_TIME` timestamp(14) NOT NULL,`ACCEPT_INVITATION_FLAG` tinyint(1) default '0', `AS_DIRECTORY_FLAG` tinyint(1) default '0',`LAST_MODIFIED` timestamp(14) NOT NULL,`ALL_DAY_EVENT_FLAG` tinyint(1) default '0',`REPEAT_FLAG` tinyint(1) default '0',`ACTIVE_FLAG` tinyint(1) default '1',PRIMARY KEY  (`APPOINTMENT_ID`),UNIQUE KEY `APPOINTMENT_ID` (`APPOINTMENT_ID`),KEY `INDEX_FAS` (`APPOINTMENT_ID`,`USER_ID`,`OWNER_ID`)) TYPE=MyISAM";
		stmt.execute(useClause);
		stmt.execute(sqlStr);
		String msgStr = null;
		logger.debug("Leaving createSchedule(String newDBName,Statement stmt) ");
		return msgStr;
	}
	/**
	 * Creates koalatask with a root project row, TASK_ID 1 named ALL PROJECTS with parent -1 and
	 * the project flag set. It also creates prjtaskassoc, which pairs a prjtaskid with a userid
	 * under one combined index. The positional insert must match koalatask's 16 columns in order.
	 */
	private String createTask(String newDBName, Statement stmt)
		throws SQLException {
		logger.debug("Entering createTask(String newDBName,Statement stmt)");
		String useClause = new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String sqlStr =
			"CREATE TABLE `koalatask` (`MODIFIED_BY` text,`KOALA_ID` int(10) unsigned default NULL,`TASK_ID` int(10) unsigned NOT NULL auto_increment,`PARENT_TASK_ID` int(11) default '0',`TASK_NAME` text,`OWNER_ID` int(11) default NULL,`GROUP_ID` int(11) default NULL,`PRIORITY` varchar(8) default 'LOW',`AS_PROJECT_FLAG` tinyint(1) default '0',`START_DATE` timestamp(14) NOT NULL,`END_DATE` timestamp(14) NOT NULL,`NOTES` text,`PERCENTAGE` float default '0',`LAST_MODIFIED` timestamp(14) NOT NULL,`ACTIVE_FLAG` tinyint(1) default '1',`OWNER_NAME` text, PRIMARY KEY  (`TASK_ID`), UNIQUE KEY `KOALA_ID` (`KOALA_ID`), UNIQUE KEY `TASK_ID` (`TASK_ID`), KEY `INDEX_FAS` (`TASK_ID`,`PARENT_TASK_ID`,`AS_PROJECT_FLAG`)) TYPE=MyISAM";
		String insertStr =
			"insert  into koalatask values ('', null, 1, -1, 'ALL PROJECTS', 1, 1, 'LOW', 1, CURRENT_DATE, CURRENT_DATE, null, '0', CURRENT_DATE, 1, null)";

	     String assocStr=	"CREATE TABLE `prjtaskassoc` ("+
	     "  `id` bigint(20) NOT NULL auto_increment, "+
		  		" `prjtaskid` bigint(20) default NULL,"+
		   "  `userid` bigint(20) default NULL,"+
		   "  PRIMARY KEY  (`id`),"+
		   		"   KEY `prjtaskid` (`prjtaskid`,`userid`)"+
		   		"     ) TYPE=MyISAM";

		stmt.execute(useClause);
		stmt.execute(sqlStr);
		stmt.execute(insertStr);
		stmt.execute(assocStr);
		String msgStr = null;
		logger.debug("Leaving createTask(String newDBName,Statement stmt)");
		return msgStr;
	}
	/**
	 * Creates koalauser and inserts the administrator as USER_ID 1 with an empty password, group
	 * 1, job level 65535 and the admin flag set. The four placeholders take the user name, email,
	 * first name and last name in that order. Any null field becomes the text "null" through
	 * String.valueOf, and the unique USER_NAME key is not at risk because the table starts empty.
	 */
	private String createUser(User newUser, Statement stmt)
		throws SQLException {
		logger.debug("Entering createUser(User newUser,Statement stmt)");
		String newDBName = newUser.getGroupId();
		String useClause = new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String sqlStr =
			"CREATE TABLE `koalauser` (`USER_ID` int(10) unsigned NOT NULL auto_increment,`USER_NAME` varchar(36) NOT NULL default '',`PASSWORD` varchar(36) NOT NULL default '',`GROUP_ID` int(18) default NULL,`PHONE_NUMBER` text,`FAX_NUMBER` text,`EMAIL_ADDRESS` text,`JOB_TITLE` varchar(25) default NULL,`JOB_LEVEL` int(11) default NULL,`PRIVILEDGE_LEVEL` int(11) default '1',`LAST_NAME` varchar(15) NOT NULL default '',`MIDDLE_INITIAL` varchar(8) default NULL,`FIRST_NAME` varchar(15) NOT NULL default '',`EXPIRATION_DATE` timestamp(14) NOT NULL,`DATE_CREATED` timestamp(14) , `LAST_MODIFIED` timestamp(14) NOT NULL,`IS_ADMIN_FLAG` tinyint(1) default '0', `ACTIVE_FLAG` tinyint(1) default '1',PRIMARY KEY  (`USER_ID`),UNIQUE KEY `USER_NAME` (`USER_NAME`),KEY `INDEX_PID` (`USER_ID`,`USER_NAME`,`PASSWORD`)) TYPE=MyISAM";
		String insertStr =
			"insert  into koalauser values (1, ?,'', 1, '', '', ?, 'ADMINISTRATOR', 65535, 1, ?, '', ?, null, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 1, 1)";
		stmt.execute(useClause);
		stmt.execute(sqlStr);
		PreparedStatement ps = stmt.getConnection().prepareStatement(insertStr);
		ps.setString(1, String.valueOf(newUser.getUserName()));
		ps.setString(2, String.valueOf(newUser.getEmailAddress()));
		ps.setString(3, String.valueOf(newUser.getFirstName()));
		ps.setString(4, String.valueOf(newUser.getLastName()));
		ps.executeUpdate();
		ps.close();
		String msgStr = null;
		logger.debug("Leaving createUser(User newUser,Statement stmt)");
		return msgStr;
	}
	/**
	 * Creates the sequences table keyed by SEQ_TYPE and starts the SCHEDULE counter at 1.
	 */
	private String createSequence(String newDBName, Statement stmt)
		throws SQLException {
		logger.debug("Entering createSequence(String newDBName,Statement stmt)");
		String useClause =
			new StringBuffer("USE ").append(quoteIdentifier(newDBName)).toString();
		String sqlStr =
			"CREATE TABLE `sequences` (`SEQ_TYPE` varchar(8) NOT NULL default '',`SEQ_COUNTER` int(16) NOT NULL default '0',PRIMARY KEY  (`SEQ_TYPE`)) TYPE=MyISAM;";
		String insertStr = "insert  into sequences values ('SCHEDULE', 1)";
		stmt.execute(useClause);
		stmt.execute(sqlStr);
		stmt.execute(insertStr);
		String msgStr = null;
		logger.debug("Leaving createSequence(String newDBName,Statement stmt)");
		return msgStr;
	}

	/**
	 * Creates one directory at the lowercased path. mkdir is not recursive, so the web storage
	 * root must already exist. If mkdir fails but the path is already a directory, the method
	 * carries on; otherwise it throws IllegalStateException, which createDatabase turns into a
	 * rollback.
	 */
	private void createWebStorageDir(String webDir) {
		logger.debug("Entering createWebStorageDir(String webDir)");
		logger.debug(new StringBuffer("Creating ").append(webDir).toString());
		System.out.println(
			new StringBuffer("Creating ").append(webDir).toString());
		java.io.File f = new java.io.File(webDir.toLowerCase());
		boolean success = f.mkdir();
		if (!success) {
			System.out.println(
				new StringBuffer("Error occurs when creating ").append(webDir).toString());
			if (!f.isDirectory()) {
				throw new IllegalStateException(
					new StringBuffer("Cannot create ").append(webDir).toString());
			}
		} else {
			// Permissions are opened with chmod 777 only on a directory this call just created,
			// and only when the OS name does not contain WINDOWS.
			String os=Common.getOS();
			if(os.toUpperCase().indexOf("WINDOWS")<0)
			{
				try {
					Process p = Runtime.getRuntime().exec(
						new String[] {"chmod", "777", f.getPath()});
					try {
						// Waits for chmod so the mode is set before provisioning continues; on
						// interruption it restores the thread's interrupt flag instead of dropping
						// it.
						p.waitFor();
					} catch (InterruptedException eInt) {
						Thread.currentThread().interrupt();
					} finally {
						// Closes all three process streams in every case so the child's pipes are
						// released; an IOException from exec or close is printed and does not fail
						// the signup.
						p.getOutputStream().close();
						p.getInputStream().close();
						p.getErrorStream().close();
					}
				} catch (IOException eIO) {
					eIO.printStackTrace();
				}
			}

		}
		logger.debug("Leaving createWebStorageDir(String webDir)");
	}
    /**
     * Loads user 1 of the new account, relying on the row createUser inserted, and elementAt(0)
     * throws if the vector is empty. It creates a "Sample project" and then a "Sample task", both
     * running from today to one month later as yyyyMMdd strings with progress 100. The stmt
     * argument is not used.
     */
    private void initializeDatabase(Statement stmt, String acctName){
        logger.debug("Entering initializeDatabase(Statement stmt,String acctName)");
        logger.debug(new StringBuffer("Initializing ").append(acctName).toString());
        Vector v = User.getUserById(acctName, "1", false);
        User userX  = (User)v.elementAt(0);
        Calendar rightNow = Calendar.getInstance();
        String newPrjName = "Sample project";
        String ownerId = "1";
        String startDate = new SimpleDateFormat("yyyyMMdd").format(rightNow.getTime());
        // Calendar clamps the day when the next month is shorter, so a start on the 31st yields an
        // end on that month's last day.
        rightNow.add(Calendar.MONTH,1);
        String endDate = new SimpleDateFormat("yyyyMMdd").format(rightNow.getTime());
        String type = "project";
        String progress = "100";
        String notes = "This is a sample poject.";
        String modifiedby="";
        int newPrjId = userX.createNewProject(acctName,ownerId,newPrjName,startDate,endDate,notes,type,progress,modifiedby);
        newPrjName = "Sample task";
        // The id returned for the sample project is passed in the ownerId argument of the sample
        // task.
        ownerId = String.valueOf(newPrjId);
        type = "task";
        notes = "This is a sample task.";
        newPrjId = userX.createNewProject(acctName,ownerId,newPrjName,startDate,endDate,notes,type,progress, modifiedby);
        logger.debug("Leaving initializeDatabase(Statement stmt,String acctName)");
   }
	/**
	 * Records the account in operational.accts as the final step. The quota is ten times the
	 * numeric type, so acctType "3" gives quota 30. acct_type is stored as the original string,
	 * and the signup and service start dates are the current date with no end date.
	 */
	private String updateOperationalDatabase(
		Statement stmt,
		String acctName,
		String acctType)
		throws SQLException {
		logger.debug(
			"Entering updateOperationalDatabase(Statement stmt,String acctName, String acctType)");
		String useClause = "USE operational";
		int quota = Integer.valueOf(acctType).intValue() * 10;
		String insertStr =
			"INSERT INTO accts (acct_name,acct_type,quota,signup_date,service_start_date,service_end_date)VALUES (?,?,?,CURRENT_DATE,CURRENT_DATE,null)";
		// Switching back to operational is required because every earlier helper left the new
		// account's database current.
		stmt.execute(useClause);
		PreparedStatement ps = stmt.getConnection().prepareStatement(insertStr);
		ps.setString(1, String.valueOf(acctName));
		ps.setString(2, String.valueOf(acctType));
		ps.setInt(3, quota);
		ps.executeUpdate();
		ps.close();
		String msgStr = null;
		logger.debug(
			"Leaving updateOperationalDatabase(Statement stmt,String acctName, String acctType)");
		return msgStr;
	}
}
