/*
 * Supplies application-wide constants, server paths and license handling for the web application,
 * all as static members read through getters. Paths are built from the servlet container's base
 * directory, and two files under the license directory drive the rest: "license.lic" holds host,
 * limits and an issued key, and "jintranet.properties" holds log level and storage paths.
 * validateLicense checks the version, an MD5 key over the license fields and the expiry date, then
 * calls getUserPrivileges, which loads the limits and, for non-purchase licenses, compares each
 * against a live row count. Several values are loaded lazily and cached in static fields, and
 * static initialization itself reads the properties file through getWebStoragePath.
 */
package com.dalviren.koalaExpert.constants;

import com.dalviren.koalaExpert.database.KoalaDBManager;
import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Common {

	// Common VARIABLES
	private static final String CURRENT_VERSION = "1.19";
	/**
	 * Taken from the "catalina.base" system property, so every path below is null-prefixed if the
	 * application runs outside a container that sets it.
	 */
	public static final String baseDir = (String) System.getProperties().get("catalina.base");
	private static final String APP_NAME = "jintranet";
	private static final String os = System.getProperty("os.name");
	/**
	 * Only ever assigned by getMaxUploadFileSize, which overwrites it with Integer.MAX_VALUE on
	 * each call.
	 */
	private static int DEFAULT_MAX_POST_SIZE = 0;
	public static final String APPLICATION = APP_NAME;
	public static final String servletDocFile = "servletdoc.xml";
	public static final String fileSeperator = (String) System.getProperties().get("file.separator");
	public static final String SERVLET_PATH = "/"; // Root path
	public static final int SESSION_TIMEOUT = 900; // 15 Minutes expressed in seconds
	public static final long SESSION_TIMEOUT_MILLI_SECONDS = 900000; // 15 Minutes expressed in Milli Seconds
	public static final String webInfDir = "WEB-INF";
	/**
	 * Resolves to base/webapps/jintranet/WEB-INF/license with the platform separator; both
	 * license.lic and jintranet.properties are read from here.
	 */
	public static final String licenseDir = baseDir + fileSeperator + "webapps" + fileSeperator + APPLICATION + fileSeperator + webInfDir + fileSeperator + "license";
	/**
	 * Declared before WEB_STORAGE_DIR_INDEXES so its null initializer runs first; the value
	 * getWebStoragePath stores during static initialization then survives.
	 */
	public static String NEW_WEB_STORAGE_DIR = null;
	public static String PERL_USAGE = null;
	/**
	 * Must stay above WEB_STORAGE_DIR_INDEXES, because computing that field calls
	 * getWebStoragePath, getHostName and getServerName, which all log through this field.
	 */
	private static Logger logger = KoalaLogger.createCommonLogger(Common.class);
	/**
	 * Computed once at class load; if the properties file cannot be read the storage path stays
	 * null and this becomes "null" followed by the separator and "indexes".
	 */
	public static final String WEB_STORAGE_DIR_INDEXES = getWebStoragePath() + fileSeperator + "indexes";
	public static final String NOT_AVAILABLE = "N/A";
	public static final String yymmddDelimiter = "-";
	public static String HIERARCHY_TAG_NAME = "HIERARCHY";
	public static String USER_ID_TAG_NAME = "USER_ID";
	public static String STARTING_HOUR_TAG_NAME = "STARTING_HOUR";
	public static String DEFAULT_STARTING_HOUR = "7";
	public static String MAX_STARTING_HOUR = "12";
	public static String TIME_LINES_TAG_NAME = "TIME_LINES";
	public static String TIME_LINE_TAG_NAME = "TIME_LINE";
	public static String OWNER_TAG_NAME = "OWNER";
	public static String URL_TAG_NAME = "URL";
	public static String TICK_TAG_NAME = "TICK";
	public static String TICK_VALUE_TAG_NAME = "TICK_VALUE";
	public static String VALUE_TAG_NAME = "VALUE";
	public static String WELCOME_DAILY_APPOINTMENTS_TAG_NAME = "APPOINTMENTS";
	public static int FIRST_ITEM_INDEX = 0;
	public static String PAGE_TAG_NAME = "PAGE";
	public static String MYSCHEDULE_TAG_NAME = "MYSCHEDULE";
	public static String WEEK_DATES_TAG_NAME = "WEEK_DATES";
	public static String DATE_TAG_NAME = "DATE";
	public static String OBJECT_TAG_NAME = "OBJECT";
	public static String LIST_HOUR_TAG_NAME = "LIST_HOUR";
	public static String LIST_JSCRIPT_TAG_NAME = "LIST_JSCRIPT";
	public static String CURRENT_USER_ID_TAG_NAME = "CURRENT_USER_ID";
	public static String UNLIMITED = "UNLIMITED";
	/**
	 * Set by getUserPrivileges when max_user_account reads UNLIMITED in any letter case;
	 * MAX_USER_ACOUNTS is then left at -1.
	 */
	public static boolean UNLIMITED_USER_FLAG = false;
	public static int EMAILS_PER_PAGE = 20;
	/**
	 * Result codes for an upload check, from 0 (upload may proceed) to 3 (overwrite not allowed).
	 */
	public static int OK_TO_UPLOAD  = 0;
	public static int FILE_EXIST_NO_PASSWORD = 1;
	public static int FILE_EXIST_NEED_PASSWORD = 2;
	public static int FILE_OVERIDDEN_NOT_ALLOWED = 3;
	public static String SINGLE_DOMAIN_LICENSE_TYPE = "SINGLE_DOMAIN";
	public static String MULTIPLE_SUBDOMAIN_LICENSE_DOMAIN_TYPE = "MULTIPLE_SUBDOMAIN";
	public static String ASC = "ASC";
	public static String USE_OPERATIONAL_DATABASE = "USE operational";

	/**
	 * These initializers run after WEB_STORAGE_DIR_INDEXES, so any host or server name cached
	 * while that field was computed is cleared, and the first later call reads license.lic again.
	 */
	private static String SERVER_NAME = null;
	private static Level LOG_LEVEL = null;
	private static String HOST_NAME = null;

	public static final String TRIAL_LICENSE_TYPE = "TRIAL";
	public static final String PURCHASE_LICENSE_TYPE = "PURCHASE";

	/**
	 * Replaced by the license_type property in getUserPrivileges; anything other than PURCHASE,
	 * compared ignoring case, is validated like a trial.
	 */
	private static String LICENSE_TYPE = TRIAL_LICENSE_TYPE;
	/**
	 * -1 means not loaded; for a PURCHASE license only the account limit is read, so the other
	 * three stay -1.
	 */
	private static int MAX_USER_ACOUNTS = -1;
	private static int MAX_USER_PROJECTS = -1;
	private static int MAX_USER_FILES = -1;
	private static int MAX_USER_APPOINTMENTS = -1;
	private static String LICENSE_DOMAIN_TYPE="";

	/**
	 * Caches the hostName property on first success; if the file is unreadable or the property is
	 * absent, HOST_NAME stays null and the file is read again on the next call.
	 */
	public static String getHostName() {

		if (HOST_NAME == null) {

			Properties properties = new Properties();
			try {
				properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "license.lic"));
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}
			HOST_NAME = properties.getProperty("hostName");
			if (HOST_NAME == null) {
				System.out.println("Host name is not set.");
				logger.info("Host name is " + HOST_NAME);
			}
			System.out.println("Host name is: " + HOST_NAME);
		}

		return HOST_NAME;
	}

	/**
	 * These return the values cached by getUserPrivileges and are -1 until it has run.
	 */
	public static int getMaxUserAccounts() {
		return MAX_USER_ACOUNTS;
	}
	public static int getMaxUserProjects() {
		return MAX_USER_PROJECTS;
	}
	public static int getMaxUserFiles() {
		return MAX_USER_FILES;
	}
	public static int getMaxUserAppointments() {
		return MAX_USER_APPOINTMENTS;
	}

	/**
	 * Reads the license type and limits from the license file. For licenses
	 * that are not purchased, the current usage is checked against each limit
	 * and an exception is thrown when a limit is exceeded.
	 */
	public static void getUserPrivileges() throws Exception{

		String propertyStr = "";
		Properties properties = new Properties();

		try {
			properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "license.lic"));
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
		try {
			LICENSE_TYPE = properties.getProperty("license_type");
			propertyStr = properties.getProperty("max_user_account");
			// UNLIMITED skips parsing, so for a non-purchase license the account limit checked
			// below is -1, which no row count from zero up can satisfy.
			if (UNLIMITED.equalsIgnoreCase(propertyStr)) {
				UNLIMITED_USER_FLAG = true;
			} else {
				MAX_USER_ACOUNTS = Integer.valueOf(propertyStr).intValue();
			}
			// Limits are checked in a fixed order, accounts, projects, files, appointments, and
			// the first one exceeded stops the method with an exception.
			if (!PURCHASE_LICENSE_TYPE.equalsIgnoreCase(LICENSE_TYPE)) {

				logger.info("Validating Trial License");

				logger.info("MAX_USER_ACOUNTS "+MAX_USER_ACOUNTS);
				if (!validateUserAcoountLimit(MAX_USER_ACOUNTS)) {
					throw  new Exception("Max user limit exceeds!");
				}
				propertyStr = properties.getProperty("max_project");
				// Integer.valueOf throws NumberFormatException for a missing or non-numeric
				// property; it is caught below, so the remaining limits keep their earlier values
				// and no exception reaches the caller.
				MAX_USER_PROJECTS = Integer.valueOf(propertyStr).intValue();
				logger.info("MAX_USER_PROJECTS "+MAX_USER_PROJECTS);
				if (!validateProjectLimit(MAX_USER_PROJECTS)) {
					throw  new Exception("Max project limit exceeds!");
				}
				propertyStr = properties.getProperty("max_file_count");
				MAX_USER_FILES = Integer.valueOf(propertyStr).intValue();
				logger.info("MAX_USER_FILES "+MAX_USER_FILES);
				if (!validateFileLimit(MAX_USER_FILES)) {
					throw  new Exception("Max user account limit exceeds!");
				}
				propertyStr = properties.getProperty("max_appointment");
				MAX_USER_APPOINTMENTS=Integer.valueOf(propertyStr).intValue();
				logger.info("MAX_USER_APPOINTMENTS "+MAX_USER_APPOINTMENTS);
				if (!validateAppointmentLimit(MAX_USER_APPOINTMENTS)) {
					throw  new Exception("Max appointmant limit exceeds!");
				}
			}

		} catch (NumberFormatException eNft) {
			// Only number-format failures end here; a limit failure's plain Exception propagates
			// to validateLicense.
			System.out.println(eNft.getStackTrace());
			logger.error(eNft.getStackTrace());
		}
	}

	/**
	 * Counts users whose ACTIVE_FLAG is non-zero and returns true only when limit is at least that
	 * count, e.g. limit 10 with 10 active users passes and with 11 fails. No row or any exception
	 * also yields false.
	 */
	public static boolean validateUserAcoountLimit(int limit) {

		boolean retValue = false;
		java.sql.Connection con = null;
		String sqlStr = "select count(USER_NAME) from koalauser where ACTIVE_FLAG <> 0";
		int count = -1;
		java.sql.Statement stmt = null;
		try {
			con = KoalaDBManager.getConnection();
			stmt = con.createStatement();
			// Each check opens its own connection and switches to the JINTRANET database before
			// the count query.
			stmt.execute("USE JINTRANET");
			ResultSet rs = stmt.executeQuery(sqlStr);
			if (rs.next()) {
				count = rs.getInt(1);
				if (limit >= count) {
					retValue = true;
				}
			}
		} catch (SQLException eSQL){
			logger.error(eSQL.getStackTrace());
			try {
				// When getConnection itself failed, con is null and the inner catch absorbs the
				// resulting exception along with any rollback failure.
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}

		}catch (Exception e) {
			logger.error(e.getStackTrace());
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}
		} finally {
			// Closing in finally returns the connection on every path, including the early exits
			// through the catches.
			if (con != null) {
				try {
					con.close();
				} catch (Exception ignoreAgain) {
					logger.error(ignoreAgain.getStackTrace());
				}
			}
		}
		return retValue;
	}

	/**
	 * Same pattern as the account check, counting active tasks flagged as projects
	 * (AS_PROJECT_FLAG = 1).
	 */
	private static boolean validateProjectLimit(int limit) {

		boolean retValue = false;
		java.sql.Connection con = null;
		String sqlStr = "select count(TASK_NAME) from koalatask where ACTIVE_FLAG <> 0 AND AS_PROJECT_FLAG=1";
		int count = -1;
		java.sql.Statement stmt = null;
		try {
			con = KoalaDBManager.getConnection();
			stmt = con.createStatement();
			stmt.execute("USE JINTRANET");
			ResultSet rs = stmt.executeQuery(sqlStr);
			if (rs.next()) {
				count = rs.getInt(1);
				if (limit >= count) {
					retValue = true;
				}
			}
		} catch (SQLException eSQL){
			logger.error(eSQL.getStackTrace());
			eSQL.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}

		}catch (Exception e) {
			logger.error(e.getStackTrace());
			e.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (Exception ignoreAgain) {
					logger.error(ignoreAgain.getStackTrace());
				}
			}
		}
		return retValue;
	}

	/**
	 * Same pattern, counting active file-system entries that are not directories.
	 */
	private static boolean validateFileLimit(int limit) {

		boolean retValue = false;
		java.sql.Connection con = null;
		String sqlStr = "select count(FILE_SYSTEM_ID) from koalafilesystem where ACTIVE_FLAG <> 0 AND AS_DIRECTORY_FLAG<>1";
		int count = -1;
		java.sql.Statement stmt = null;
		try {
			con = KoalaDBManager.getConnection();
			stmt = con.createStatement();
			stmt.execute("USE JINTRANET");
			ResultSet rs = stmt.executeQuery(sqlStr);
			if (rs.next()) {
				count = rs.getInt(1);
				if (limit >= count) {
					retValue = true;
				}
			}
		} catch (SQLException eSQL){
			logger.error(eSQL.getStackTrace());
			eSQL.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}

		}catch (Exception e) {
			logger.error(e.getStackTrace());
			e.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (Exception ignoreAgain) {
					logger.error(ignoreAgain.getStackTrace());
				}
			}
		}
		return retValue;
	}

	/**
	 * Same pattern, counting active appointments.
	 */
	private static boolean validateAppointmentLimit(int limit) {

		boolean retValue = false;
		java.sql.Connection con = null;
		String sqlStr = "select count(APPOINTMENT_ID) from koalaschedule where ACTIVE_FLAG <> 0";
		int count = -1;
		java.sql.Statement stmt = null;
		try {
			con = KoalaDBManager.getConnection();
			stmt = con.createStatement();
			stmt.execute("USE JINTRANET");
			ResultSet rs = stmt.executeQuery(sqlStr);
			if (rs.next()) {
				count = rs.getInt(1);
				if (limit >= count) {
					retValue = true;
				}
			}
		} catch (SQLException eSQL){
			logger.error(eSQL.getStackTrace());
			eSQL.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}
		}catch (Exception e) {
			logger.error(e.getStackTrace());
			e.printStackTrace();
			try {
				con.rollback();
			} catch (Exception ignored) {
				logger.error(ignored.getStackTrace());
			}
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (Exception ignoreAgain) {
					logger.error(ignoreAgain.getStackTrace());
				}
			}
		}
		return retValue;
	}
	/**
	 * This method will validate the license and return the validation flag
	 * accordingly.
	 * The MD5 key is calculated from the host name, expiration date, user,
	 * appointment, file and project limits, cpu, licencee, licenser, license
	 * domain type, license type and version, followed by a fixed suffix.
	 */
	public static boolean validateLicense() {

		String digestMsg = "";
		boolean goodKeyFlag = false;
		try {

			Properties properties = new Properties();
			properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "license.lic"));
			Date today = new Date();
			// Version mismatch ends validation before the key is computed, so limits and domain
			// type are not loaded.
			if (!CURRENT_VERSION.equalsIgnoreCase(properties.getProperty("version"))) {
				logger.error("License is not valid for version " + CURRENT_VERSION);
				return goodKeyFlag;
			}
			// MD5 hash of the license fields
			String target =
				properties.getProperty("hostName") +
				properties.getProperty("experirationDate") +
				properties.getProperty("max_user_account") +
				properties.getProperty("max_appointment") +
				properties.getProperty("max_file_count") +
				properties.getProperty("max_project") +
				properties.getProperty("cpu") +
				properties.getProperty("licencee") +
				properties.getProperty("licenser") +
				properties.getProperty("license_domain_type") +
				properties.getProperty("license_type") +
				properties.getProperty("version")+
				"YELLOW229340";
			// The key is compared after trimming surrounding whitespace from the file value.
			String issuedKey = properties.getProperty("jintranet_key").trim();
			// The concatenated fields are hashed as ISO-8859-1 bytes; a missing property
			// contributes the text "null" to the concatenation.
			byte[] theTextToDigestAsBytes = target.getBytes("8859_1");
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(theTextToDigestAsBytes);
			byte[] digest = md.digest();
			// Each byte is masked to 0..255 and appended as lowercase hex without padding, so 0x0a
			// adds "a" and 0xff adds "ff"; the issued key must match that exact form.
			for (int index = 0; index < digest.length; index++) {
			    byte b = digest[index];
			    int i = (int)b & 0xff;
			    digestMsg = digestMsg+Integer.toHexString(i);
			}
			if (issuedKey.equals(digestMsg)) {
				goodKeyFlag = true;
				String expirationDate = properties.getProperty("experirationDate");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
				sdf.setCalendar(Calendar.getInstance());
				Date d = null;
				// NEVER yields a Date created after today, so the before check below can never
				// mark it expired.
				if (expirationDate.equalsIgnoreCase("NEVER")) {
					d = new Date();
				} else {
					d = sdf.parse(expirationDate);
				}
				// A parsed date is midnight of that day, so a license whose expiration date is
				// today already counts as expired once the day has started.
				if (d.before(today)) {
					goodKeyFlag = false;
					logger.error("License expired!! Not Valid after " + expirationDate);
				} else {
					LICENSE_DOMAIN_TYPE = properties.getProperty("license_domain_type");
					try  {
						// Limit loading only happens for a matching, unexpired key; a limit
						// exceeded there turns the result false.
						getUserPrivileges();
					} catch (Exception e) {
						logger.error(e.getStackTrace());
						goodKeyFlag=false;
					}

				}
			}
			// Logged on every path that reaches it, whether or not the key matched.
			logger.info("License validated.");
		} catch (UnsupportedEncodingException eUEE) {
			logger.error(eUEE.getStackTrace());
		} catch (IOException e) {
			logger.error(e.getStackTrace());
		} catch (NoSuchAlgorithmException eNSAE) {
			logger.error(eNSAE.getStackTrace());
		} catch (ParseException eParse) {
			logger.error(eParse.getStackTrace());
		} catch (NumberFormatException eNft) {
				logger.error(eNft.getStackTrace());
		}
		// False unless the version, key, expiry and limit checks all passed; any caught exception
		// leaves the default false.
		return goodKeyFlag;
	}
	/**
	 * Reads log_level from jintranet.properties once and caches the mapped Level; an unreadable
	 * file leaves it null so the next call retries.
	 */
	public static Level getLOG_LEVEL() {

		String LOG_LEVELStr = "";
		Properties properties = new Properties();

		if (LOG_LEVEL == null) {
			try {
				properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "jintranet.properties"));
				LOG_LEVELStr = properties.getProperty("log_level");
				if (LOG_LEVELStr.equalsIgnoreCase("debug")) {
					LOG_LEVEL = Level.DEBUG;
				} else if (LOG_LEVELStr.equalsIgnoreCase("info")) {
					LOG_LEVEL = Level.INFO;
				} else if (LOG_LEVELStr.equalsIgnoreCase("error")) {
					LOG_LEVEL = Level.ERROR;
				} else if (LOG_LEVELStr.equalsIgnoreCase("fatal")) {
					LOG_LEVEL = Level.FATAL;
				} else {
					// Any value other than debug, info, error or fatal, such as warn, maps to ALL.
					LOG_LEVEL = Level.ALL;
				}
			} catch (IOException e) {
				logger.error(e.getStackTrace());
			}
		}

		return LOG_LEVEL;
	}

	/**
	 * Prints and logs the OS name on every call, not just the first.
	 */
	public static String getOS() {
		System.out.println("OS is: " + os);
		logger.info("Running on " + os + " platform.");
		return os;
	}

	/**
	 * Unlike getHostName, falls back to "localHost" when the file or the hostName property is
	 * missing, so once it has run it never returns null.
	 */
	public static String getServerName() {

		if (SERVER_NAME == null) {

			Properties properties = new Properties();
			try {
				properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "license.lic"));
			} catch (IOException e) {
				System.out.println(e.getStackTrace());
			}
			SERVER_NAME = properties.getProperty("hostName");
			if (SERVER_NAME == null) {
				SERVER_NAME = "localHost";
			}
			System.out.println("Server is: " + SERVER_NAME);
			logger.info("Server name is " + SERVER_NAME);
		}

		return SERVER_NAME;
	}

	/**
	 * Always reports Integer.MAX_VALUE, so uploads are not size-limited by this value.
	 */
	public static int getMaxUploadFileSize() {
		DEFAULT_MAX_POST_SIZE = Integer.MAX_VALUE;
		return DEFAULT_MAX_POST_SIZE;
	}

	public static String getAppName() {
		return Common.APP_NAME;
	}

	public static String getXSLDir() {
		return (baseDir + fileSeperator + "webapps" + fileSeperator + getAppName() + fileSeperator + webInfDir + fileSeperator + "xsl");
	}
	public static String getClassDir() {
		return (baseDir + fileSeperator + "webapps" + fileSeperator + getAppName() + fileSeperator + webInfDir + fileSeperator + "classes");
	}

	/**
	 * The XML data directory sits inside the classes directory under the package-style path
	 * net/wastl/webmail/data/xml.
	 */
	public static String getXmlDataDir() {
		return (getClassDir() +
				fileSeperator +
				"net" +
				fileSeperator +
				"wastl" +
				fileSeperator +
				"webmail" +
				fileSeperator +
				"data" +
				fileSeperator +
				"xml");
		}

	/**
	 * Rebuilt on each call from the same parts as licenseDir, so both give the same path.
	 */
	public static String getLicenseDir() {
		return baseDir + fileSeperator + "webapps" + fileSeperator + APPLICATION + fileSeperator + webInfDir + fileSeperator + "license";
	}

	/**
	 * On the first successful read, picks the storage directory for this platform and caches it,
	 * also warming the host name, server name and OS log output.
	 */
	public static String getWebStoragePath() {

		String retStr = "";
		Properties properties = new Properties();

		if (NEW_WEB_STORAGE_DIR == null) {
			try {
				properties.load(new java.io.FileInputStream(Common.licenseDir + Common.fileSeperator + "jintranet.properties"));
				// Any OS name containing "windows" in any case uses nt_web_storage; every other
				// platform uses unix_web_storage.
				if (Common.os.toUpperCase().indexOf("WINDOWS") >= 0) {
					NEW_WEB_STORAGE_DIR = properties.getProperty("nt_web_storage");
				}
				else {
					NEW_WEB_STORAGE_DIR = properties.getProperty("unix_web_storage");
				}
				logger.info("Catalina.base is " + baseDir);
				logger.info("Session timeout is " + SESSION_TIMEOUT + " seconds");
				logger.info("Using " + NEW_WEB_STORAGE_DIR + " as storage directory.");
				// These calls run while the class is still being initialized, which is why logger
				// and licenseDir must already be set.
				logger.info("Host name is " + getHostName());
				getServerName();
				getOS();
			} catch (IOException e) {
				System.out.println(e.getStackTrace());
				logger.error(e.getStackTrace());
			}
				// Printed even when loading failed, in which case the path shown is null and the
				// file is read again on the next call.
				System.out.println("Web storage path is: " + NEW_WEB_STORAGE_DIR);
		}

		return NEW_WEB_STORAGE_DIR;
	}

	/**
	 * Empty until validateLicense accepts a matching, unexpired key.
	 */
	public static String getLicenseDomainType(){
		return LICENSE_DOMAIN_TYPE;
	}
}
