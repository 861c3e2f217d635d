/*
 * User holds one account's profile fields and the flags that scope what that account may see, plus
 * nearly all database access for files, folders, projects, schedules, users and groups. Many reads
 * build a DOM document whose SQL root holds ACTIVITY, DATABASE, TABLE and CRITERIA elements and
 * pass it to KoalaDBManager.DBAccess. The returned document's OBJECT elements are either handed
 * back as is or turned into objects by DocumentToObjects and the DocumentTo* mappers. The other
 * methods use JDBC directly: take a connection, select the group database with USE or setCatalog,
 * run prepared statements, commit or roll back, and close the connection in finally. Most methods
 * log failures and return a default value rather than throw, and many put the instance's userId
 * and admin flag into their WHERE clauses. Several recursive methods emit JavaScript trees of gFld
 * and insFld calls, numbering nodes through a BookKeeper.
 */
package com.dalviren.koalaExpert.util;
import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBException;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import org.apache.xalan.serialize.Serializer;
import org.apache.xalan.serialize.SerializerFactory;
import org.apache.xalan.templates.OutputProperties;
import org.w3c.dom.Node;

public class User {
	/**
	 * Shared by every instance and by the static helpers; methods log an entering and a leaving
	 * line at debug level, and pass caught exceptions' stack trace arrays to error.
	 */
	private static Logger logger = KoalaLogger.createLogger(com.dalviren.koalaExpert.util.User.class);

	/**
	 * Every string field starts as a single space, not null, so a User that was never filled in
	 * still gives non-null text to getFullName and to the String.valueOf calls in the insert and
	 * update methods; the setters accept null, which would end that.
	 */
	private String	userName 		= " ";
	private String	password 		= " ";
	private String	userId 			= " ";
	/**
	 * Starts as -1 text; createUser writes this value unquoted into the JOB_LEVEL column of its
	 * insert, so it must hold a number when a user is created.
	 */
	private String	userLevel 		= "-1";
	private String	jobTitle 		= " ";
	private String	expirationDate 		= " ";
	private String	groupId		 	= " ";
	private String	lastName 		= " ";
	private String	middleInitial 	= " ";
	private String	firstName 		= " ";
	private String	phoneNumber 		= " ";
	private String	faxNumber 		= " ";
	private String	emailAddress 		= " ";
	/**
	 * Chooses the admin branch of getFilesByParentId, renameFileFolder, deleteFileFolder,
	 * deleteFileFolders and moveFileFolder, where the OWNER_ID filter is left out; deleteUser
	 * returns at once unless it is set.
	 */
	private boolean	isAdminFlag 	= false;
	/**
	 * Read only by createUser on the new user object, where true makes the new account the
	 * HEAD_OF_GROUP of its own group after it is inserted.
	 */
	private boolean	isGroupHeadFlag = false;

  /**This operation is used to set the Phone of user
	 * 
	* @param String newValue (REQUIRED): User phone number
	* @return void
	*/       
	public void setPhoneNumber(String newValue){
		phoneNumber = newValue;
	}
	
  /**This operation is used to retrieve the user phone number
	* 
	* @return String
	*/
	public String getPhoneNumber(){
		return phoneNumber;
	}
	
  /**This operation is used to set the user's Fax number
	* 
	* @param  String newValue (REQUIRED): Users Fax number
	* @return void
	*/
	public void setFaxNumber(String newValue){
	faxNumber = newValue;
	}

  /**This operation is used to retrieve the user fax number
	* 
	* @return String
	*/
	public String getFaxNumber(){
	return faxNumber;
	}

  /**Thi soperation is used to store a users email Address
	* 
	* @param String newValue (REQUIRED): An Emailaddress
	* @return void
	*/
	public void setEmailAddress(String newValue){
		emailAddress = newValue;
	}

  /**This operation is used to retrieve user Emailaddress
	 * 
	 * 
	* @return String
	*/
	public String getEmailAddress(){
		return emailAddress;
	}
	
  /**This operation is used to set the user Group Id
	* 
	* @param String newValue (REQUIRED): User Group Id
	* @return void
	*/
	public void setGroupId(String newValue){
		groupId = newValue;
	}

  /**This operation is used to retrieve the user Group Id
	 * 
	 * 
	* @return String
	*/
	public String getGroupId(){
		return groupId;
	}

  /**This operation is used to set the user expiration date
	* 
	* @param String newValue (REQUIRED): User expiration date
	* @return void
	*/
	public void setExpirationDate(String newValue){
		expirationDate = newValue;
	}	
  /**This operation is used to retrieve the user expiration date
	 * 
	 * 
	* @return String
	*/
	public String getExpirationDate(){
		return expirationDate;
	}	
	
  /**This operation is used to set the user job title
	* 
	* @param String newValue (REQUIRED): User job title
	* @return void
	*/
	public void setJobTitle(String newValue){
		jobTitle = newValue;	
	}
	
  /**This operation is used to retrieve the user job descriptions
	 * 
	 * 
	* @return String 
	*/
	public String getJobTitle(){
		return jobTitle;	
	}

  /**This operation is used to set the user a group head indicator
	* 
	* @param boolean newValue (REQUIRED): User a group head indicator
	* @return void
	*/
	public void setGroupHeadFlag(boolean newValue){
		isGroupHeadFlag = newValue;
	}
	
  /**This operation is used to retrieve the user group head indicator
	 * 
	 * 
	* @return boolean
	*/
	public boolean isGroupHead(){
		return isGroupHeadFlag;	
	}
	
   /**This operation is used to set the user an Administrator indicator
	* 
	* @param boolean newValue (REQUIRED): User admin indicator
	* @return void
	*/
	public void setAdminFlag(boolean newValue){
		isAdminFlag = newValue;
	}
	
   /**This operation is used to retrieve the user Administartor indicator
	 * 
	 * 
	* @return boolean
	*/
	public boolean isAdmin(){
		return isAdminFlag;
	}

  /**This operation is used to retrieve the user's full name
	 * 
	 * 
	* @return String
	*/
	public String getFullName(){
		// Joins first and last name with one space, for example Ann and Lee give "Ann Lee"; with
		// both names left at their single-space defaults the result is three spaces.
		// createNewFile, createNewProject and updatePrjTask store this text as owner or editor
		// name.
		return firstName+" "+lastName;
	}
	
  /**This operation is used to set the user user name
	* @param String uName (REQUIRED): Contains the user user name
	* @return void
	*/
	public void setUserName(String uName) {
		userName 		= uName;
	}
  /**This operation is used to retrieves the user user name
	 * 
	 * 
	* @return String
	*/
        public String getUserName() {
		return userName;
	}
	
   /**This operation is used to set the user  password
	* 
	* @param String pWord (REQUIRED): Contains the User password 
	* @return void
	*/
	public void setPassword(String pWord) {
		password 		= pWord;
	}

   /**This operation is used to retrieves the user password
	 * 
	 * 
	* @return String
	*/
        public String getPassword() {
		return password;
	}

   /**This operation is used to set the user user Id
	* 
	* @param String uId (REQUIRED): Contains the user identifier
	* @return void
	*/
	public void setUserId(String uId) {
		// The id text is concatenated without quotes into many SQL strings in this class, so those
		// statements are only well formed when it holds an integer; the single-space default
		// yields clauses such as OWNER_ID =  with nothing after it.
		userId 			= uId;
	}

   /**This operation is used to retrieves the user user Id	 
	 * 
	 * 
	* @return String
	*/
    public String getUserId() {
		return userId;
	}	
	
   /**This operation is used to se the user user level
	* 
	* @param String  uLevel (REQUIRED)
	* @return void
	*/
	public void setUserLevel (String uLevel) {
		userLevel 		= uLevel;
	}

   /**This operation is used to retrieves the user user level
	 * 
	 * 
	* @return String
	*/
    public String getUserLevel() {
		return userLevel;
	}	
	
   /**This operation is used to set the user user last name	
	* 
	* @param String lName (REQUIRED): User's last name
	* @return void
	*/
	public void setLastName (String lName) {
		lastName 		= lName;
	}
	
   /**This operation is used to retrieves the user user last name	 
	 * 
	 * 
	* @return String
	*/
    public String getLastName() {
		return lastName;
	}

   /**This operation is used to set the user user Middle initial	
	* 
	* @param String mI (REQUIRED): User middle initial
	* @return void
	*/
	public void setMI (String mI) {
		middleInitial 	= mI;
	}

   /**This operation is used to retrieves the user user user middle initial	 
	 * 
	 * 
	* @return String
	*/
    public String getMI() {
		return middleInitial;
	}

   /**This operation is used to set the user user first name	
	* 
	* @param String fName (REQUIRED): User first name
	* @return void
	*/
  public void setFirstName (String fName) {
		firstName 		= fName;
	}

   /**This operation is used to retrieves the user user user first name
	 * 
	 * 
	* @return String
	*/
    public String getFirstName() {
		return firstName;
	}

   /**This operation is used Populate the  User object with the column elements
	* of a query result row
	* 
	* @param NodeList attrElements (REQUIRED)
	* @return User
	*/
	public static User DocumentToKoalaUser(NodeList attrElements) {
    	// Builds one User from the child elements of a single OBJECT node, matching each element
    	// name against column names without regard to case; elements with other names are logged
    	// at debug and skipped, and fields without a matching element keep their defaults.
    	logger.debug("Entering DocumentToKoalaUser");
    	User userX = new User();
    	String nodeName = null;
    	String nodeValue= null;
    	// getLength is read once; the loop does not add or remove nodes, so the count stays valid
    	// for the whole walk.
    	int attrNumbers = attrElements.getLength();     
    	for(int attrIndex = 0; attrIndex < attrNumbers; attrIndex++){
        nodeName = attrElements.item(attrIndex).getNodeName();  
         // Reads the value from the element's first child; an element with no child node makes
         // getFirstChild return null and the call throws NullPointerException out of this method.
         nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();
         
         // IS_ADMIN_FLAG goes through new Boolean(String), which yields true only for the text
         // true in any letter case, so a stored value of 1 maps to false; all other recognised
         // columns are copied as plain text.
         if(nodeName.equalsIgnoreCase("USER_NAME")) userX.setUserName(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("JOB_TITLE")) userX.setJobTitle(nodeValue); 
    	    else
    	    if(nodeName.equalsIgnoreCase("PASSWORD")) userX.setPassword(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("GROUP_ID")) userX.setGroupId(nodeValue); 
    	    else	    
    	    if(nodeName.equalsIgnoreCase("USER_ID")) userX.setUserId(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("PRIVILEDGE_LEVEL")) userX.setUserLevel(nodeValue);   
    	    else if(nodeName.equalsIgnoreCase("LAST_NAME")) userX.setLastName(nodeValue);
    	    else if(nodeName.equalsIgnoreCase("MIDDLE_INITIAL"))userX.setMI(nodeValue);
    	    else if(nodeName.equalsIgnoreCase("FIRST_NAME")) userX.setFirstName(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("IS_ADMIN_FLAG")) userX.setAdminFlag(new Boolean(nodeValue).booleanValue()); 
    	    else if(nodeName.equalsIgnoreCase("PHONE_NUMBER")) userX.setPhoneNumber(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("FAX_NUMBER")) userX.setFaxNumber(nodeValue); 
    	    else if(nodeName.equalsIgnoreCase("EMAIL_ADDRESS")) userX.setEmailAddress(nodeValue); 
    	    else
		logger.debug("X column: " + nodeName);
    	}
	logger.debug("Leaving DocumentToKoalaUser");
    	return userX;
	}
		
	/**
	 * Maps one OBJECT node onto a Schedule; USER_ID, OWNER_ID and GROUP_ID are parsed with new
	 * Integer and SEQUENCE_ID with new Long, so non-numeric text in those elements throws
	 * NumberFormatException to the caller, while the timestamp, event, note and location values
	 * are passed on as text.
	 */
	private static Schedule DocumentToKoalaSchedule(NodeList attrElements) {
    	logger.debug("Entering DocumentToKoalaSchedule");
    	Schedule schedule = new Schedule();
    	String nodeName = null;
    	String nodeValue= null;
    	// The walk follows the same pattern as DocumentToKoalaUser: one pass over the child nodes,
    	// first child value as text, unknown names logged at debug.
    	int attrNumbers = attrElements.getLength();
    	for(int attrIndex = 0; attrIndex < attrNumbers; attrIndex++){
        nodeName = attrElements.item(attrIndex).getNodeName();
	    nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();
	    if(nodeName.equalsIgnoreCase("APPOINTMENT_ID")) schedule.setId(nodeValue);
	    else if(nodeName.equalsIgnoreCase("START_DATE_TIME")) schedule.setStartTimestamp(nodeValue);
	    else if(nodeName.equalsIgnoreCase("END_DATE_TIME")) schedule.setEndTimestamp(nodeValue);
	    else if(nodeName.equalsIgnoreCase("USER_ID")) schedule.setUserId(new Integer(nodeValue));
	    else if(nodeName.equalsIgnoreCase("OWNER_ID")) schedule.setOwnerId(new Integer(nodeValue));
	    else if(nodeName.equalsIgnoreCase("GROUP_ID")) schedule.setUserId(new Integer(nodeValue));
	    else if(nodeName.equalsIgnoreCase("SEQUENCE_ID")) schedule.setSequenceId(new Long(nodeValue));
	    else if(nodeName.equalsIgnoreCase("EVENT")) schedule.setEvent(nodeValue);
	    else if(nodeName.equalsIgnoreCase("NOTE")) schedule.setNote(nodeValue);
	    else if(nodeName.equalsIgnoreCase("LOCATION")) schedule.setLocation(nodeValue);
	    else  
		logger.debug("X column: " + nodeName);
    	}
	logger.debug("Leaving DocumentToKoalaSchedule");
    	return schedule;
	}
	
	/**
	 * Maps one OBJECT node onto a Group; the id, parent id and level columns are parsed as
	 * Integer, so they must contain integer text, while name and description are copied as is.
	 */
	public static Group DocumentToKoalaGroup(NodeList attrElements) {
    	logger.debug("Entering DocumentToKoalaGroup");
    	Group group = new Group();
    	String nodeName = null;
    	String nodeValue= null;

    	int attrNumbers = attrElements.getLength();
    	for(int attrIndex = 0; attrIndex < attrNumbers; attrIndex++) { 
        nodeName = attrElements.item(attrIndex).getNodeName();
	    // Like the other mappers, assumes each column element has a text child; an empty element
	    // makes getFirstChild return null and throws NullPointerException.
	    nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();
	    if(nodeName.equalsIgnoreCase("GROUP_ID")) group.setGroupId(new Integer(nodeValue));
	    else if(nodeName.equalsIgnoreCase("PARENT_GROUP_ID")) group.setParentGId(new Integer(nodeValue));
	    else if(nodeName.equalsIgnoreCase("GROUP_NAME")) group.setGroupName(nodeValue);
	    else if(nodeName.equalsIgnoreCase("GROUP_DESC")) group.setGroupDesc(nodeValue);
	    else if(nodeName.equalsIgnoreCase("GROUP_LEVEL")) group.setGroupLevel(new Integer(nodeValue));
	    else  
		logger.debug("X column: " + nodeName);
    	}
	logger.debug("Leaving DocumentToKoalaGroup");
    	return group;
	}


   /**This operation is used to get the current Disk Usage for the group
	 * 
	 * 
	* @param  String group (REQUIRED): Group name
	* @return int
	*/
	public int getGroupDiskUsage(String group){
	// Returns the summed SIZE of all active koalafilesystem rows in the group's catalog, or 0 when
	// the query fails; the group name is used as the catalog name, not as a filter value.
	logger.debug("Entering getGroupDiskUsage");
	// SUM over no rows gives SQL NULL, which ResultSet.getInt reads as 0, so an empty file table
	// and a failed query both return 0.
	String sqlStr ="SELECT SUM(SIZE) FROM koalafilesystem WHERE ACTIVE_FLAG=1";
	int usage = 0;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		// setCatalog switches this pooled connection to the group's database before the statement
		// runs; the query text itself names no database.
		con.setCatalog(group);
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sqlStr);

			if(rs.next()){
			usage = rs.getInt(1);
			}
		rs.close();
	        stmt.close();
	        }catch(Exception e){
		// If getConnection itself failed, con is still null here and the rollback call throws
		// NullPointerException, which the inner catch logs; usage then stays at its starting
		// value.
		logger.error(e.getStackTrace());
		try{
			con.rollback();
		}catch(Exception x){
		logger.error(x.getStackTrace());
		}
		}finally{
			// Runs on success and failure alike so the connection is always handed back; a failure
			// to close is logged and not rethrown.
			if(con!= null){
				try{
				con.close();
				} catch(Exception y){
				logger.error(y.getStackTrace());
				}
			}
		}
	logger.debug("Leaving getGroupDiskUsage");
	return usage;
	} 
	
  /**This operation is used to get the allocated Disk space for the group
	 * 
	 * 
	* @param  String group (REQUIRED): Group name
	* @return int
	*/
	public int getGroupDiskMegaQuota(String group){
	logger.debug("Entering  getGroupDiskMegaQuota");
	// LIKE is used with the group name bound as the pattern, so percent or underscore characters
	// in the name act as wildcards; when several accts rows match, only the first row's quota is
	// read.
	String sqlStr ="SELECT quota FROM accts where acct_name like ?";
	// The accts table lives in the operational database, so the connection is switched there with
	// USE instead of to the group's own catalog.
	String useClause = "USE operational";
	// -1 is returned when no row matches or any step fails, which callers can tell apart from a
	// real quota of 0.
	int quota = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		Statement stmt = con.createStatement();
		stmt.execute(useClause);
		PreparedStatement pstmt = con.prepareStatement(sqlStr);
		pstmt.setString(1, group);
		ResultSet rs = pstmt.executeQuery();

			// Only the first row is read; there is no ORDER BY, so which row comes first among
			// several matches is up to the database.
			if(rs.next()){
			quota = rs.getInt(1);
			}
		rs.close();
		pstmt.close();
	        stmt.close();
	        }catch(Exception e){
		logger.error(e.getStackTrace());
		try{
			con.rollback();
		}catch(Exception x){
		logger.error(x.getStackTrace());
		}
		}finally{
			if(con!= null){
				try{
				con.close();
				} catch(Exception y){
				logger.error(y.getStackTrace());
				}
			}
		}
	logger.debug("Leaving  getGroupDiskMegaQuota");
	return quota;
	} 
	
	
  /**This operation is used to get the current allocated accounts for the group
	 * 
	 * 
	* @param  String group (REQUIRED): Group name
	* @return int
	*/
	public int getGroupAcctUsage(String group){
	logger.debug("Entering   getGroupAcctUsage");
	// Counts every koalauser row in the group's catalog with no ACTIVE_FLAG filter, so inactive
	// accounts are included in the total; -1 is returned when the query fails.
	String sqlStr ="SELECT COUNT(*) FROM koalauser ";
	int usage = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		// Selects the group database by catalog name, the same way getGroupDiskUsage does.
		con.setCatalog(group);
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sqlStr);

			if(rs.next()){
			usage = rs.getInt(1);
			}
		rs.close();
	        stmt.close();
	        }catch(Exception e){
		logger.error(e.getStackTrace());
		try{
			con.rollback();
		}catch(Exception x){
		logger.error(x.getStackTrace());
		}
		}finally{
			if(con!= null){
				try{
				con.close();
				} catch(Exception y){
				logger.error(y.getStackTrace());
				}
			}
		}
	logger.debug("Leavring   getGroupAcctUsage");
	return usage;
	}
	
 
  /**This operation is used to get the total allowed accounts for the group.
	 * 
	 * 
	* @param  String group (REQUIRED): Group name
	* @return int
	*/
	public int getGroupAcctNbr(String group){
	logger.debug("Entering getGroupAcctNbr");
	// Reads the allowed account count from the accts row whose name matches the group by LIKE; the
	// first matching row wins, and -1 comes back when none matches or a step fails.
	String sqlStr ="SELECT account_nbr FROM accts where acct_name like ?";
	String useClause = "USE operational";
	int accts = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		Statement stmt = con.createStatement();
		// USE operational is run on a plain Statement before the prepared query so the query
		// resolves accts in that database.
		stmt.execute(useClause);
		PreparedStatement pstmt = con.prepareStatement(sqlStr);
		pstmt.setString(1, group);
		ResultSet rs = pstmt.executeQuery();

			if(rs.next()){
			accts = rs.getInt(1);
			}
		rs.close();
		pstmt.close();
	        stmt.close();
	        }catch(Exception e){
		logger.error(e.getStackTrace());
		try{
			con.rollback();
		}catch(Exception x){
		logger.error(x.getStackTrace());
		}
		}finally{
			if(con!= null){
				try{
				con.close();
				} catch(Exception y){
				logger.error(y.getStackTrace());
				}
			}
		}
	logger.debug("Leaving getGroupAcctNbr");
	return accts;
	}

  /**This operation is used to retrieves all active files whose parent folder id matches
	* the given id, ordered by sortOn. If documentFlag is TRUE the result will be
	* returned as a Document.
	* @param  String database (REQUIRED): Name of database
	* @param  String id (REQUIRED): Parent folder id
	* @param  Boolean DocumentFlag (REQUIRED):<b>True</b> if the return is to be in
        * XML Document form, <b>False</b> if return is to be a Vector
	* @param String sortOn (REQUIRED): Column to sort on
	* @param String sortOrder (REQUIRED)
	* @return Vector
	*/
	public Vector getFilesByParentId (String database,String id, boolean documentFlag, String sortOn, String sortOrder) {
	    	// Lists the active entries of one folder, either as the raw result document wrapped in
	    	// a vector or as FileSystem objects; any failure, including a non-numeric id or null
	    	// database, is logged and yields an empty vector.
	    	logger.debug("Entering getFilesByParentId");
		Vector repVector = new Vector();
		try{
	    		// Builds the request document that KoalaDBManager.DBAccess reads: QUERY activity,
	    		// lower-cased database name, table koalafilesystem, and the WHERE plus ORDER BY
	    		// text as CRITERIA.
	    		Document doc = new DocumentImpl();
	    		Element root = doc.createElement("SQL");
	    		Element item = doc.createElement("ACTIVITY");
	    		item.appendChild(doc.createTextNode("QUERY"));
	    		root.appendChild(item);
	    		item = doc.createElement("DATABASE");
	    		item.appendChild(doc.createTextNode(database.toLowerCase()));
	    		root.appendChild(item);
	    		item = doc.createElement("TABLE");
	    		item.appendChild(doc.createTextNode("koalafilesystem"));
	    		root.appendChild(item);
	    		item = doc.createElement("CRITERIA");     
			// Directories always sort ahead of files because AS_DIRECTORY_FLAG DESC comes first;
			// the branches below only add the second sort key.
			String sortClause = " ORDER BY AS_DIRECTORY_FLAG DESC "; 
	    		// A null sortOn or sortOrder falls back to ascending name order, the same as an
	    		// unknown sortOn value further down.
	    		if ((sortOn == null) || (sortOrder == null)) {
	        		sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
    			} else if (sortOn.equalsIgnoreCase("NAME")) {
        			// Only DOWN, in any letter case, gives descending order; every other
        			// sortOrder, for example UP, gives ascending.
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", FULL_PATH_FILE_NAME DESC";
 	           		} else {
				sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
	        		}
              		} else if (sortOn.equalsIgnoreCase("SHARE")) {
				// For SHARE the sortOrder is not a direction: READ puts read-shared entries first
				// and write-shared last, any other value puts write-shared entries first. For
				// example sortOn SHARE with sortOrder READ gives ORDER BY AS_DIRECTORY_FLAG DESC ,
				// READ_SHARE_FLAG DESC, WRITE_SHARE_FLAG ASC.
				if(sortOrder.equalsIgnoreCase("READ")){
				sortClause = sortClause+", READ_SHARE_FLAG DESC, WRITE_SHARE_FLAG ASC";
	     		   	} else{
				sortClause = sortClause+", WRITE_SHARE_FLAG DESC, READ_SHARE_FLAG ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("UPDATED")){
    		   		// UPDATED sorts on LAST_MODIFIED with DOWN giving newest first.
    		   		if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", LAST_MODIFIED DESC";
        			} else{
				sortClause = sortClause+", LAST_MODIFIED ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("SIZE")){
        			// Example trace: sortOn SIZE, sortOrder down gives ORDER BY AS_DIRECTORY_FLAG
        			// DESC , SIZE DESC, so folders come first and then files from largest to
        			// smallest.
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", SIZE DESC";
        			} else{
				sortClause = sortClause+", SIZE ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("OWNER")){
        			// OWNER sorts on the stored OWNER_NAME text, not on OWNER_ID.
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", OWNER_NAME DESC";
        			} else{
				sortClause = sortClause+", OWNER_NAME ASC";
        			}
    			} else {
        		// Any sortOn not listed above falls back to ascending name order.
        		sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
    			}	
	    		String criteriaString = "";
	    		// The id is trimmed and parsed as a long before it is put into the SQL text, so "
	    		// 042 " becomes 42; text that is not an integer throws NumberFormatException,
	    		// which the outer catch logs, and the method returns an empty vector.
	    		String parentId = String.valueOf(Long.parseLong(id.trim()));
      
         		// Administrators see every active entry in the folder; everyone else only sees
         		// entries that are read-shared, write-shared, directories, or owned by this user.
         		if (isAdmin()) {
	    			criteriaString = "WHERE PARENT_FOLDER_ID = "+parentId
				+" AND ACTIVE_FLAG = 1 "
				+sortClause;
         
         		} else { // non Admin user
    			// The user id is concatenated unquoted, so this branch depends on userId holding
    			// an integer.
    			criteriaString = "WHERE PARENT_FOLDER_ID = "+parentId
				+" AND ACTIVE_FLAG = 1 "
	       			+" AND ( (READ_SHARE_FLAG = 1) "
	       			+" OR (WRITE_SHARE_FLAG = 1) "
	       			+" OR (AS_DIRECTORY_FLAG = 1) "
	       			+" OR     (OWNER_ID = "+getUserId()+") )"
	       			+sortClause; 
         		}

    			// The criteria text becomes a single text node; DBAccess receives the WHERE clause
    			// and ORDER BY together.
    			item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

	    		// One round trip: DBAccess runs the query described by the document and returns
	    		// the result as another document whose rows are OBJECT elements.
	    		Document repDocument = KoalaDBManager.DBAccess(doc);
	    		// With documentFlag the vector holds exactly one element, the result document;
	    		// otherwise it holds one FileSystem per OBJECT element, and is empty when nothing
	    		// matched.
	    		if(documentFlag){
				repVector.addElement(repDocument);
    			} else {
				// Replaces the empty vector created above with the one DocumentToObjects builds;
				// koalafilesystem matches the KoalaFileSystem branch there because that comparison
				// ignores case.
				repVector = DocumentToObjects(repDocument, "koalafilesystem");
            		}
	    	}catch(Exception ex){
	        // Any failure, from a bad id to a database error, ends here, and the empty vector
	        // created at the top is returned.
	        logger.error(ex.getStackTrace());
            	}
            	logger.debug("Leavring getFilesByParentId");
        	return repVector;
	}

  /**This operation is used to retrieve all tasks by parent Id
	 * 
	 * 
	 * @param  String database (REQUIRED): Name of database
	 * @param  String id (REQUIRED): Parent task id
	 * @param  Boolean DocumentFlag (REQUIRED):<b>True</b> if the return is to be in
	* XML Document form, <b>False</b> if return is to be a Vector
	* @return Vector
	*/
	public Vector getTaskByParentId (String database, String id,boolean documentFlag) {
	    	logger.debug("Entering getTaskByParentId");
		// Same request pattern as getFilesByParentId, against the koalatask table with no
		// permission filter.
		Vector repVector = new Vector();
		try {
	    		Document doc = new DocumentImpl();
	    		Element root = doc.createElement("SQL");
	    		Element item = doc.createElement("ACTIVITY");
	    		item.appendChild(doc.createTextNode("QUERY"));
	    		root.appendChild(item);
	    		item = doc.createElement("DATABASE");
	    		item.appendChild(doc.createTextNode(database.toLowerCase()));
	    		root.appendChild(item);
	    		item = doc.createElement("TABLE");
	    		item.appendChild(doc.createTextNode("koalatask".toLowerCase()));
	    		root.appendChild(item);
	    		item = doc.createElement("CRITERIA");
	    		// The parent id is trimmed and parsed as a long, so " 7" becomes 7 and non-numeric
	    		// input throws before any query runs; children come back in START_DATE order.
	    		String criteriaString = "WHERE PARENT_TASK_ID = "+Long.parseLong(id.trim())
				+" AND ACTIVE_FLAG = 1 ORDER BY START_DATE ASC";
	    		item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

	    		Document repDocument =  KoalaDBManager.DBAccess(doc);
	    		if(documentFlag) {
	    		repVector.addElement(repDocument);
	    		} else {
	    		// The lower-cased table name koalatask matches the koalatask branch of
	    		// DocumentToObjects, which builds Project objects.
	    		repVector = DocumentToObjects(repDocument,"koalatask".toLowerCase());
	    		}
		}catch(Exception ex){
	    	logger.error(ex.getStackTrace());
		}
	    	logger.debug("Leaving getTaskByParentId");
		return repVector;
	}

  /**This operation is used to retrieve n files by Id
	 *      
	 * 
	 * 
	* @param  String database (REQUIRED): Name of database
	* @param  String ids (REQUIRED): Parenthesized list of file ids
	* @param  Boolean DocumentFlag (REQUIRED):<b>True</b> if the return is to be in
	* XML Document form, <b>False</b> if return is to be a Vector
	* @return Vector
	*/
	public Vector getFilesByIds (String database, String ids, boolean documentFlag) {
    		logger.debug("Entering getFilesByIds");
		Vector repVector = new Vector();
		try{
	    		Document doc = new DocumentImpl();
	    		Element root = doc.createElement("SQL");
	    		Element item = doc.createElement("ACTIVITY");
	    		item.appendChild(doc.createTextNode("QUERY"));
	    		root.appendChild(item);
	    		item = doc.createElement("DATABASE");
	    		// Unlike getFilesByParentId, the database name is passed as given, not
	    		// lower-cased.
	    		item.appendChild(doc.createTextNode(database));
	    		root.appendChild(item);
	    		item = doc.createElement("TABLE");
	    		item.appendChild(doc.createTextNode("koalafilesystem"));
	    		root.appendChild(item);
	    		item = doc.createElement("CRITERIA");
	    		// numericIdList rebuilds the id list from parsed longs, for example "( 3, 7 )"
	    		// becomes "(3,7)"; a blank or non-numeric element throws and the method returns an
	    		// empty vector. Only shared or owned active files are returned, with no admin
	    		// exception.
	    		String criteriaString = "WHERE FILE_SYSTEM_ID IN "+numericIdList(ids)
				+" AND ACTIVE_FLAG = 1 "
	      			+" AND ( (READ_SHARE_FLAG = 1) "
	       			+" OR (WRITE_SHARE_FLAG = 1) "
	       			+" OR     (OWNER_ID = "+getUserId()+") )";

	    		item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

	    		// The result holds only files whose ids were in the list and that passed the
	    		// sharing check; ids that match nothing are simply absent.
	    		Document repDocument = KoalaDBManager.DBAccess(doc);
	    		if(documentFlag) {
				repVector.addElement(repDocument);
		   	} else {
				repVector = DocumentToObjects(repDocument,"koalafilesystem");
	   		}
		}catch(Exception ex){
	    		logger.error(ex.getStackTrace());
        	}
    		logger.debug("Leaving getFilesByIds");
		return repVector;
	}

	/**
	 * Turns a comma-separated id list, with or without one outer pair of parentheses, into a
	 * parenthesised SQL list of parsed longs.
	 */
	private static String numericIdList(String ids) {
		// Trimming first lets the parenthesis check see the real first and last characters even
		// when the caller padded the list with spaces.
		String list = ids.trim();
		// Only one outer pair is removed, and only when both ends carry a parenthesis; a list such
		// as "(3,7" keeps its opening character and fails to parse below.
		if (list.startsWith("(") && list.endsWith(")")) {
			list = list.substring(1, list.length() - 1);
		}
		// String.split keeps empty elements between commas, so "3,,7" produces an empty element
		// that makes parseLong throw; an empty list gives one empty element and also throws.
		String[] parts = list.split(",");
		StringBuffer result = new StringBuffer("(");
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) result.append(",");
			// Each element is trimmed and parsed as a long, then written back from the parsed
			// value, so " 5" becomes 5. Trace: "( 5,12 )" trims to "( 5,12 )", loses its
			// parentheses, splits into " 5" and "12 ", and returns "(5,12)".
			result.append(Long.parseLong(parts[i].trim()));
		}
		result.append(")");
		return result.toString();
	}

 
  /**
   * search files based on 'LIKE' pattern
   * @param database database->user group 
   * @param namePattern, keyword
   * @param documentFlag, return the search result as one Document instead of a vector of objects
   * @return a vector holding either the result Document or the File objects
   */

  public Vector searchFilesByNamePattern(String database, String namePattern,boolean documentFlag) {
    logger.debug("Entering searchFilesByNamePattern");
    Vector repVector = new Vector();
    // The user id is read once into a local and appended unquoted to the criteria text below.
    String userId = getUserId();
    try {
      org.w3c.dom.Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");
      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);
      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);
      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalafilesystem"));
      root.appendChild(item);
      item = doc.createElement("CRITERIA");
      // Only active non-directory entries that are shared or owned by this user are searched. The
      // pattern goes inside a quoted LIKE literal after escapeStringLiteral doubles quote and
      // backslash characters, so any percent or underscore the caller includes still acts as a
      // wildcard; a null pattern is appended as the text null.
      String criteriaString = new StringBuffer("WHERE AS_DIRECTORY_FLAG=0 AND (READ_SHARE_FLAG=1 OR ")
        .append("WRITE_SHARE_FLAG=1 OR OWNER_ID=").append(userId).append(") AND FULL_PATH_FILE_NAME LIKE '")
        .append(escapeStringLiteral(namePattern)).append("' AND ACTIVE_FLAG=1 ORDER BY FULL_PATH_FILE_NAME")
        .toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      org.w3c.dom.Document repDocument = com.dalviren.koalaExpert.database.KoalaDBManager.DBAccess(doc);
      if ( documentFlag ) {
        repVector.addElement(repDocument);
      } else {
        // Files come back ordered by name because the criteria ends with ORDER BY
        // FULL_PATH_FILE_NAME.
        repVector = DocumentToObjects(repDocument, "koalafilesystem");
      }
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }  
    logger.debug("Leaving searchFilesByNamePattern");
    return repVector;
  }

  /**
   * get the full path physical file name for storage use,
   * it is the physical storage path + mapped file name
   * @param database database->user group
   * @param id file system id
   * @return physical file name
   */
  public String getMappedFullPathFileNameById(String database, String id) {
    logger.debug("Entering getMappedFullPathFileNameById");
    // The database name is concatenated into the USE statement as given.
    String useClause = new StringBuffer("USE ").append(database).toString();
    // The id is bound as a parameter; if several rows share the id, ORDER BY PATH decides which
    // one the loop below reads last.
    String sqlStr = new StringBuffer("SELECT PHYSICAL_STORAGE_PATH, MAPPED_PHYSICAL_FILE_NAME ")
      .append("FROM koalafilesystem WHERE FILE_SYSTEM_ID = ?")
      .append(" ORDER BY PATH ").toString();
    String filename = "";
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement selectStmt = con.prepareStatement(sqlStr);
      // setString binds the id as text and the database converts it for the comparison with the
      // numeric FILE_SYSTEM_ID column.
      selectStmt.setString(1, id);
      ResultSet rs = selectStmt.executeQuery();
      // Each row overwrites filename, so the last row wins; no row leaves the empty string, which
      // is also the result after any failure.
      while (rs.next()) {
        // Path and mapped name are joined with Common.fileSeperator; for example storage path
        // web/g1 and mapped name f9.dat give web/g1, the separator, then f9.dat. A null storage
        // path becomes the text null through String.valueOf.
        filename = new StringBuffer(String.valueOf(rs.getString("PHYSICAL_STORAGE_PATH")))
          .append(Common.fileSeperator).append(rs.getString("MAPPED_PHYSICAL_FILE_NAME"))
          .toString();
      }
      rs.close();
      selectStmt.close();
      stmt.close();
    } catch (Exception e) {
         logger.error(e.getStackTrace());
         try {
           con.rollback();
         }
         catch (Exception ex) {
           logger.error(ex.getStackTrace());
         }
    } finally {
        if (con!=null) {
          try {
            con.close();
          } catch (Exception eall) {
            logger.error(eall.getStackTrace());
          }
         }
    }
    logger.debug("Leaving getMappedFullPathFileNameById");
    return filename;
  }

  /**
   * Returns the TASK_ID of this user's most recently modified active project by joining tasks to
   * their prjtaskassoc rows, or -1 when none exists or the query fails.
   */
  public int getMyLatestProjectId(String group) {
    logger.debug("Entering deleteProjectTask");
    // -1 is kept when the query returns no rows, so callers can tell that no project is assigned.
    int retValue = -1;
    Connection con = null;
    ResultSet rs = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      String useClause = new StringBuffer("USE ").append(group).toString();
      // Reads the userId field directly; the join keeps only tasks that have an association row
      // for this user, and AS_PROJECT_FLAG='1' drops plain tasks.
      String sqlStr = new StringBuffer("SELECT KOALATASK.TASK_ID FROM KOALATASK, PRJTASKASSOC ")
       .append(" WHERE KOALATASK.TASK_ID = PRJTASKASSOC.PRJTASKID ")
       .append(" AND PRJTASKASSOC.USERID=").append(userId).append(" ")
       .append("AND KOALATASK.AS_PROJECT_FLAG='1' ")
       .append (" AND KOALATASK.ACTIVE_FLAG='1' ")
       .append (" ORDER BY LAST_MODIFIED DESC").toString();
      // USE switches the connection to the group database first, so the unqualified table names
      // below resolve there.
      stmt.execute(useClause);
      rs = stmt.executeQuery(sqlStr);
      // Ordering by LAST_MODIFIED DESC makes the first row the newest project; only that row is
      // read.
      if (rs.next()) {
        retValue = rs.getInt(1);
      }

      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
    }
    finally {
     if (con!=null) {
       try {
         con.close();
       }
       catch (Exception ex) {
         logger.error(ex.getStackTrace());
       }
     }
    }
    logger.debug("Leaving deleteProjectTask");
    return retValue;
  }

  /**
   * Loads one koalatask row into a Project; an id of "0" means the most recently modified active
   * project, and a failure returns a Project holding only what was set before it.
   */
  public Project getPrjTaskById(String database, String id) {
    logger.debug("Entering getPrjTaskById");
    Project prj = new Project();
    Connection con = null;
    // The database name is concatenated into the USE statement as given.
    String useClause = new StringBuffer(" USE ").append(database).toString();
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      ResultSet rs = null;
      // The literal "0" asks for the newest active project instead of a specific one.
      if (id.equals("0")) {  	
      	// Rows come in ascending LAST_MODIFIED order and the loop below keeps overwriting id, so
      	// the final value is the most recently modified active project; with no projects id stays
      	// "0".
      	String getLatestPrjSQL =  
   	     "SELECT TASK_ID FROM koalatask WHERE ACTIVE_FLAG = 1 AND AS_PROJECT_FLAG=1 ORDER BY LAST_MODIFIED ASC";	
   	     // The same Statement runs both queries; executing the second closes this first result
   	     // set, which is done reading by then.
   	     rs = stmt.executeQuery(getLatestPrjSQL);
   	     while (rs.next()) {
   	       id = String.valueOf(rs.getInt(1));
   	     }
      }
    
      // Integer.valueOf throws NumberFormatException for non-numeric ids, which skips straight to
      // the catch and returns a Project whose fields are still unset.
      prj.setId(Integer.valueOf(id));	
      // The id is appended as text; it has already passed Integer.valueOf above, so it is an
      // integer at this point.
      String sqlStr = new StringBuffer("SELECT * FROM koalatask WHERE TASK_ID = ").append(id).toString();
      rs = stmt.executeQuery(sqlStr);
      Date date = null;
      String startDate = null;
      String endDate = null;
      String lastModified = null;
      String modifiedBy = null;

      // At most one row is expected for a TASK_ID; if there were several, each would overwrite the
      // fields of the same Project.
      while (rs.next()) {
        prj.setName(rs.getString("TASK_NAME"));
        // NULL dates leave the Project's start date untouched; a non-null java.sql.Date renders as
        // yyyy-mm-dd through toString.
        date = rs.getDate("START_DATE");
        if (date!=null) {
        	startDate = date.toString();	
        	if (startDate!=null) {
            prj.setStartDateTimestamp(startDate);
        	} else {
        		prj.setStartDateTimestamp("");
        	}
        }
        // END_DATE follows the same rule as START_DATE: a NULL column skips the setter.
        date = rs.getDate("END_DATE");
        if (date!=null) {
        	endDate = date.toString();
        	if (endDate!=null)
            prj.setEndDateTimestamp(endDate);
        	else
           prj.setEndDateTimestamp("");
        }
               
        // LAST_MODIFIED is read through getTimestamp and toString, giving the JDBC timestamp text
        // form.
        lastModified = rs.getTimestamp("LAST_MODIFIED").toString();
        if (lastModified!=null)
          prj.setModifiedTimestamp(lastModified);
        modifiedBy = rs.getString("MODIFIED_BY");
        if (modifiedBy!=null)
          prj.setLastEditorName(modifiedBy);

        // Owner, flag, percentage, parent id and notes are copied without null checks; getInt,
        // getBoolean and getFloat turn SQL NULL into 0, false and 0.0.
        prj.setOwnerId(rs.getInt("OWNER_ID"));
        prj.setOwnerName(rs.getString("OWNER_NAME"));
        prj.setPrjFlag(rs.getBoolean("AS_PROJECT_FLAG"));
        prj.setPercentage(rs.getFloat("PERCENTAGE"));
        prj.setParentPrjId(rs.getInt("PARENT_TASK_ID"));
        prj.setNotes(rs.getString("NOTES"));
      }
      rs.close();
      stmt.close();
    } catch (Exception e) {
         logger.error(e.getStackTrace());
         try {
            con.rollback();
         } catch (Exception ex) {
            logger.error(ex.getStackTrace());
         }
    } finally {
        if (con!=null) {
          try {
            con.close();
          } catch (Exception eall) {
            logger.error(eall.getStackTrace());
          }
        }
    }
    logger.debug("Leaving getPrjTaskById");
    return prj;
  }

  /**
   * Lists project rows from koalatask, optionally including inactive ones, sorted by name in
   * either direction, as a result document or as Project objects.
   */
  public Vector getProjects(String database, boolean includeDeleted, boolean ascending, boolean documentFlag) {
    logger.debug("Entering getProjects");
    Vector repVector = new Vector();
    try {
      org.w3c.dom.Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");
      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);
      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);
      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalatask"));
      root.appendChild(item);
      item = doc.createElement("CRITERIA");
      // AS_PROJECT_FLAG is compared with the quoted text '1', so only project rows are returned,
      // never plain tasks.
      String criteriaString = new String("WHERE  AS_PROJECT_FLAG='1' ");
      // Trace: includeDeleted false and ascending true give WHERE  AS_PROJECT_FLAG='1'  AND
      // ACTIVE_FLAG = '1'  ORDER BY TASK_NAME ASC; with includeDeleted true the ACTIVE_FLAG part
      // is left out.
      if(!includeDeleted) 
    	criteriaString+=" AND ACTIVE_FLAG = '1' ";
      // The sort clause is appended last so it follows every WHERE condition.
      if (!ascending)
        criteriaString+=" ORDER BY TASK_NAME DESC";
    else
         criteriaString+=" ORDER BY TASK_NAME ASC";
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      org.w3c.dom.Document repDocument = com.dalviren.koalaExpert.database.KoalaDBManager.DBAccess(doc);
      if ( documentFlag ) {
        repVector.addElement(repDocument);
      } else {
        repVector = DocumentToObjects(repDocument, "koalatask");
      }
    } catch (Exception ex) {
        logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getProjects");
    return repVector;
  }

  /**
   * Returns the display name stored for a file id, with no permission or ACTIVE_FLAG check; empty
   * string when the id is absent or the query fails.
   */
  public String getFileNameByFileId(String database, String id) {
    logger.debug("Entering getFileNameByFileId");
    // The id is bound as parameter 1; FULL_PATH_FILE_NAME holds the display name, not a storage
    // path.
    String sqlStr = new StringBuffer("SELECT FULL_PATH_FILE_NAME ")
      .append("FROM koalafilesystem  WHERE FILE_SYSTEM_ID = ?").toString();
    String filename = "";
    String useClause = new StringBuffer("USE ").append(database).toString();
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement selectStmt = con.prepareStatement(sqlStr);
      selectStmt.setString(1, id);
      ResultSet rs = selectStmt.executeQuery();
      // The last matching row wins; no row leaves the empty string.
      while (rs.next()) {
        filename = rs.getString("FULL_PATH_FILE_NAME");
      }
      rs.close();
      selectStmt.close();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      } catch (Exception ex) {
        logger.error(ex.getStackTrace());
      }
    }
    finally {
      if (con!=null) {
          try {
            con.close();
          } catch (Exception eall) {
            logger.error(eall.getStackTrace());
          }
      } 
    }
    logger.debug("Leaving getFileNameByFileId");
    return filename;
  }

  /**
   * Returns true when this user may read the file: they own it, or it is read-shared and either
   * not password-locked or locked with the given password. False means no row passed, or a failure
   * occurred.
   */
  public boolean getFileReadAccess(String database, String id, String password) {
    logger.debug("Entering getFileReadAccess");
    String useClause = new StringBuffer("USE ").append(database).toString();
    // AND binds tighter than OR, so the text parses as (unlocked and read-shared and not owner) OR
    // (locked and read-shared and not owner AND PASSWORD matches) OR (owner). The password is
    // therefore checked only for locked files, and the outer parentheses tie all three cases to
    // the file id.
    String sqlStr = new StringBuffer("SELECT FULL_PATH_FILE_NAME ")
      .append("FROM koalafilesystem  WHERE FILE_SYSTEM_ID = ?")
      .append(" AND")
      // read permit
      .append(" (")
      .append(" (OWNER_ID <>").append(getUserId()).append(" AND IS_PASSWORD_LOCKED=0 AND READ_SHARE_FLAG=1)")
      .append(" OR (OWNER_ID <>").append(getUserId()).append(" AND IS_PASSWORD_LOCKED=1 AND READ_SHARE_FLAG=1) ")
      .append("AND PASSWORD=?")
      .append(" OR (OWNER_ID=").append(getUserId()).append(")")
      .append(" )").toString();
    boolean status = false;
    String filename = "";
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement readStmt = con.prepareStatement(sqlStr);
      // Parameter 1 is the file id and parameter 2 the password, matching the order of the two
      // question marks in the SQL text.
      readStmt.setString(1, id);
      readStmt.setString(2, password);
      ResultSet rs = readStmt.executeQuery();
      // A single row is enough to grant access; the file name it reads is not part of the result.
      if (rs.next()) {
        filename = rs.getString("FULL_PATH_FILE_NAME");
        status = true;
      }
    } catch (Exception e) {
        logger.error(e.getStackTrace());
        try {
          con.rollback();
        } catch (Exception ex) {
          logger.error(ex.getStackTrace());
        }
    } finally {
      if (con!=null) {
        try {
          con.close();
        } catch (Exception eall) {
          logger.error(eall.getStackTrace());
        }
      }
    }
    logger.debug("Leaving getFileReadAccess");
    return status;
  }

  /**
   * Decides whether an upload named filename into folder id may proceed, returning one of the
   * Common upload codes; -1 comes back only when a step throws.
   */
  public int getFileWriteAccess(String database, String id, String filename) {
    logger.debug("Entering getFileWriteAccess");
    String useClause = new StringBuffer("USE ").append(database).toString();
    // An existing active entry with the same name in the same parent folder is what counts as a
    // clash.
    String existsSqlStr = new StringBuffer("SELECT FILE_SYSTEM_ID ")
      .append(" FROM koalafilesystem  WHERE PARENT_FOLDER_ID = ?")
      .append(" AND FULL_PATH_FILE_NAME=? AND ACTIVE_FLAG=1").toString();
    int status = -1;
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      int fileId = -1;
      int ownerId = -1;
      boolean passwordLock = false;
      boolean writeShare = false;
      PreparedStatement existsStmt = con.prepareStatement(existsSqlStr);
      existsStmt.setString(1, id);
      existsStmt.setString(2, filename);
      ResultSet rs = existsStmt.executeQuery();
      // The last matching row's id is kept; -1 remains when nothing matched.
      while (rs.next()) {
        fileId = rs.getInt("FILE_SYSTEM_ID");
      }
      // no such file, can upload
      if (fileId==-1) {
        // Returning inside the try still runs the finally block, so the connection is closed on
        // this early return and on the three below.
        return Common.OK_TO_UPLOAD;
      }
      // find owner and write flags of the existing file
      else {
        // fileId came from the database as an int, so appending it unquoted yields a plain number.
        String writeAccessSqlStr = new StringBuffer("SELECT OWNER_ID, IS_PASSWORD_LOCKED, WRITE_SHARE_FLAG ")
          .append("FROM koalafilesystem  WHERE FILE_SYSTEM_ID = ").append(fileId).append(" AND ACTIVE_FLAG=1")  
          .toString();
        // Reusing stmt closes the result set from the USE statement's Statement; the earlier
        // existsStmt result set is separate.
        rs = stmt.executeQuery(writeAccessSqlStr);
        while (rs.next()) {
          ownerId = rs.getInt("OWNER_ID");
          passwordLock = rs.getBoolean("IS_PASSWORD_LOCKED");
          writeShare = rs.getBoolean("WRITE_SHARE_FLAG");
        }
        // this file can be overwritten, no need of password
        if ( (writeShare&&(!passwordLock))||String.valueOf(ownerId).equals(getUserId()) )
          return Common.FILE_EXIST_NO_PASSWORD;
        // this file can be overwritten, password is required 
        else if ( writeShare&&passwordLock ) {
          // Reached only when the file is write-shared, password-locked, and not owned by this
          // user, so the caller must ask for the file's password.
          return Common.FILE_EXIST_NEED_PASSWORD;
        }
        // file not write-shared, cannot overwrite
        else if ( !writeShare ){
           // Reached when the file is not write-shared and not owned by this user; together the
           // three branches cover every flag combination, so the code after them runs only if none
           // returned.
           return Common.FILE_OVERIDDEN_NOT_ALLOWED;
        }
        rs.close();
        stmt.close();
      }
    } catch (Exception e) {
        logger.error(e.getStackTrace());
        try {
          con.rollback();
        } catch (Exception ex) {
          logger.error(ex.getStackTrace());
        }
    } finally {
        if (con!=null) {
          try {
            con.close();
          } catch (Exception eall) {
            logger.error(eall.getStackTrace());
          }
        }
    }
    logger.debug("Leaving getFileWriteAccess");
    return status;
  }

  /**
   * Sets or clears one sharing flag on a file or folder and touches LAST_MODIFIED; the OWNER_ID
   * condition means only the owner's rows change, and for anyone else the update matches nothing
   * without an error.
   */
  public void setFileFolderShared(String database, String updatedFileId, String option) {
    logger.debug("Entering setFileFolderShared");
    String sqlStr = "";
    String useClause = new StringBuffer("USE ").append(database).toString();
    // Options are matched without regard to case: RDSHARE and RDUNSHARE switch the read flag,
    // WRSHARE and WRUNSHARE the write flag.
    if ( option.equalsIgnoreCase("RDSHARE") ) {
      sqlStr = new StringBuffer("UPDATE koalafilesystem SET READ_SHARE_FLAG = 1 , LAST_MODIFIED = CURRENT_TIMESTAMP ")
        .append("WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ").append(getUserId()).toString();
    } else if ( option.equalsIgnoreCase("RDUNSHARE") ) {
         sqlStr = new StringBuffer("UPDATE koalafilesystem SET READ_SHARE_FLAG = 0 , LAST_MODIFIED = CURRENT_TIMESTAMP ")
          .append("WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ").append(getUserId()).toString();
    } else if ( option.equalsIgnoreCase("WRSHARE") ) {
         sqlStr = new StringBuffer("UPDATE koalafilesystem SET WRITE_SHARE_FLAG = 1 , LAST_MODIFIED = CURRENT_TIMESTAMP ")
          .append("WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ").append(getUserId()).toString();
    } else if ( option.equalsIgnoreCase("WRUNSHARE") ) {
         sqlStr = new StringBuffer("UPDATE koalafilesystem SET WRITE_SHARE_FLAG = 0 , LAST_MODIFIED = CURRENT_TIMESTAMP ")
          .append("WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ").append(getUserId()).toString();
    } else {
         // Any other option returns before a connection is taken, so nothing is opened and nothing
         // is logged as an error.
         return;
    }
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      // Autocommit is off so the update only becomes visible at the commit below, or is undone by
      // the rollback in the catch.
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement updateStmt = con.prepareStatement(sqlStr);
      updateStmt.setString(1, updatedFileId);
      // The update count is not checked, so a file the user does not own is left unchanged
      // silently.
      updateStmt.executeUpdate();
      con.commit();
      updateStmt.close();
      stmt.close();
    } catch (Exception e) {
        logger.error(e.getStackTrace());
        try {
          con.rollback();
        } catch (Exception ex) {
          logger.error(ex.getStackTrace());
        }
    } finally {
       if (con!=null) {
         try {
           con.close();
         } catch (Exception eall) {
           logger.error(eall.getStackTrace());
         }
       }
    }
    logger.debug("Leaving setFileFolderShared");
  }

  /**
   * This method renames a file or folder in the file table in the database.
   * Only the owner or an administrator can apply this method to a file or folder.
   *
   * @param database name of the database.
   * @param parentFolderId folder that hosts the file or folder.
   * @param checkedId file or folder id.
   * @param newFolderName new file or folder name.
   * @return a string containing an error message if the new name already
   * exists in the folder, null otherwise.
   */
  public String renameFileFolder(String database, String parentFolderId, String checkedId, String newFolderName)
  {

    logger.debug("Entering renameFileFolder");

    int retVal = -1;
    // Stays null on success, when the update matches no row, and when an exception occurs; only
    // the duplicate check sets a message.
    String erroMsg = null;

    String useClause = new StringBuffer("USE ").append(database).toString();
    // Counts active entries in the same parent folder that already have the requested name, files
    // and folders alike.
    String findDuplicateFldSql = "SELECT COUNT(*) FROM koalafilesystem WHERE PARENT_FOLDER_ID = ? AND FULL_PATH_FILE_NAME = ? AND ACTIVE_FLAG=1";
    String sqlStr = "";
    // Administrators may rename any entry; other users only their own. Both forms also require the
    // entry to sit in parentFolderId and its current name to differ from the new one.
    if (isAdmin())
      sqlStr              = new StringBuffer("UPDATE koalafilesystem SET FULL_PATH_FILE_NAME = ?")
                                     .append(", LAST_MODIFIED = CURRENT_TIMESTAMP")
                                     .append(" WHERE FILE_SYSTEM_ID = ?")
                                     .append(" AND FULL_PATH_FILE_NAME <> ?")
                                     .append(" AND PARENT_FOLDER_ID = ?").toString();
    else
      sqlStr              = new StringBuffer("UPDATE koalafilesystem SET FULL_PATH_FILE_NAME = ?")
                                     .append(", LAST_MODIFIED = CURRENT_TIMESTAMP")
                                     .append(" WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ")
                                     .append(getUserId()).append(" AND FULL_PATH_FILE_NAME <> ?")
                                     .append(" AND PARENT_FOLDER_ID = ?").toString();

    Connection con = null;
    try
    {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt  = con.createStatement();
      stmt.execute(useClause);

      // The duplicate check and the update run on the same connection with autocommit off, so both
      // belong to one transaction that ends at the commit.
      PreparedStatement findStmt = con.prepareStatement(findDuplicateFldSql);
      findStmt.setString(1, parentFolderId);
      findStmt.setString(2, newFolderName);
      ResultSet rs        = findStmt.executeQuery();
      int rowCount        = 0;
      if (rs.next())
      {
        rowCount = rs.getInt(1);
      }

      // Only a zero count lets the rename run; any existing active entry with the new name in that
      // folder blocks it.
      if (rowCount == 0)
      {
        // Parameters in order: new name, entry id, new name again for the not-equal test, and
        // parent folder id.
        PreparedStatement updateStmt = con.prepareStatement(sqlStr);
        updateStmt.setString(1, newFolderName);
        updateStmt.setString(2, checkedId);
        updateStmt.setString(3, newFolderName);
        updateStmt.setString(4, parentFolderId);
        // The update count is not checked, so a rename blocked by the owner or folder condition
        // still returns null like a success.
        updateStmt.executeUpdate();
        updateStmt.close();
        con.commit();
      }
      else
        erroMsg = new StringBuffer(String.valueOf(newFolderName))
                         .append(" already exists and can not be created again.").toString();

      rs.close();
      findStmt.close();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving renameFileFolder");
    return erroMsg;
  }

  /**
   * This method deletes files or folders from the file table in the database.
   *
   * @param database name of the database.
   * @param itemsToDelete file or folder ids separated by '*'.
   */
  public void deleteFileFolder(String database, String itemsToDelete)
  {
    logger.debug("Entering deleteFileFolder");

    // Ids are separated by asterisks, and StringTokenizer skips empty tokens, so "4**9" deletes 4
    // and 9.
    StringTokenizer deleteToken  = new StringTokenizer(itemsToDelete, "*");
    String useClause             = new StringBuffer("USE ").append(database).toString();
    Connection con               = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();
      stmt.execute(useClause);

      String sqlStr         = "";
      // Rows are removed outright with DELETE rather than by clearing ACTIVE_FLAG. FILE_SYSTEM_ID
      // > 1 keeps ids 0 and 1 from ever being deleted, and non-admins can only delete their own
      // entries.
      if (isAdmin())
        sqlStr                = "DELETE FROM  koalafilesystem  WHERE FILE_SYSTEM_ID = ? AND FILE_SYSTEM_ID > 1 ";
      else
        sqlStr                = new StringBuffer("DELETE FROM  koalafilesystem  WHERE FILE_SYSTEM_ID = ?")
                                      .append(" AND FILE_SYSTEM_ID > 1 AND OWNER_ID = ")
                                      .append(getUserId()).toString();
      // One prepared statement is reused for each id, rebinding parameter 1 each pass.
      PreparedStatement deleteStmt = con.prepareStatement(sqlStr);

      // Trace: "4*9*12" runs three deletes for 4, 9 and 12; ids that match no row, or that belong
      // to another user, delete nothing.
      while (deleteToken.hasMoreElements())
      {
        String fileIdToDelete = (String) deleteToken.nextElement();
        deleteStmt.setString(1, fileIdToDelete);
        deleteStmt.executeUpdate();
      }
      deleteStmt.close();
      // One commit covers every delete, so a failure on any id rolls back all of them.
      con.commit();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        // Rolling back undoes every delete already run in this call.
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving deleteFileFolder");
  }

  /**
   * This method deletes files or folders and the entries directly under them
   * from the file table in the database.
   *
   * @param database name of the database.
   * @param itemsToDelete comma separated file or folder ids.
   */
  public void deleteFileFolders(String database, String itemsToDelete)
  {
    logger.debug("Entering deleteFileFolders");

    // Deletes each listed entry together with the entries whose parent folder is one of the listed
    // ids, in one statement; only the direct children go, not deeper levels.
    String useClause  = new StringBuffer("USE ").append(database).toString();
    String sqlStr     = "";
    Connection con    = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();
      stmt.execute(useClause);
      // splitIds trims each comma-separated id and drops empty ones.
      String[] ids        = splitIds(itemsToDelete);
      // Builds one placeholder per id; for ids 4 and 9 marks becomes "?,?", so both IN lists get
      // two placeholders.
      StringBuffer marks  = new StringBuffer();
      for (int i = 0; i < ids.length; i++)
        marks.append(i == 0 ? "?" : ",?");
      // The same marks string is used twice, so the statement has twice as many parameters as
      // there are ids; FILE_SYSTEM_ID > 1 keeps ids 0 and 1, and non-admins only delete their own
      // rows.
      if (isAdmin())
        sqlStr              = new StringBuffer("DELETE FROM  koalafilesystem  WHERE (FILE_SYSTEM_ID IN (")
                                       .append(marks).append(")  OR PARENT_FOLDER_ID IN (").append(marks)
                                       .append(")) AND FILE_SYSTEM_ID > 1 ").toString();

      else
        sqlStr              = new StringBuffer("DELETE FROM  koalafilesystem  WHERE (FILE_SYSTEM_ID IN (")
                                      .append(marks).append(")  OR PARENT_FOLDER_ID IN (")
                                      .append(marks).append(")) AND FILE_SYSTEM_ID > 1 AND OWNER_ID = ")
                                      .append(getUserId()).toString();

      PreparedStatement deleteStmt = con.prepareStatement(sqlStr);
      // Each id is bound twice: position i+1 fills the FILE_SYSTEM_ID list and position
      // ids.length+i+1 the PARENT_FOLDER_ID list. With ids 4 and 9, parameters 1 and 3 get 4, and
      // 2 and 4 get 9.
      for (int i = 0; i < ids.length; i++)
      {
        deleteStmt.setString(i + 1, ids[i]);
        deleteStmt.setString(ids.length + i + 1, ids[i]);
      }
      // One statement removes all targets; the commit below makes it permanent, and a failure
      // rolls it back.
      deleteStmt.executeUpdate();
      deleteStmt.close();
      con.commit();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving deleteFileFolders");
  }

  /**
   * Splits a comma-separated list into trimmed ids; StringTokenizer skips empty tokens, so "4,,9"
   * gives two elements, and an empty string gives an empty array.
   */
  private static String[] splitIds(String ids)
  {
    StringTokenizer idToken = new StringTokenizer(ids, ",");
    // countTokens is taken before any token is read, so the array length matches the number of
    // nextToken calls below.
    String[] result         = new String[idToken.countTokens()];
    for (int i = 0; i < result.length; i++)
      result[i] = idToken.nextToken().trim();
    return result;
  }

  /**
   * Create a new file in the database  file table.
   *
   * @param database name of the database.
   * @param parentFolder folder that will host the new file.
   * @param newFileName label displayed for the new file.
   * @param mappedFileName physical file name.
   * @param fileSize size of the file.
   * @param password password if the password is needed.
   * @return unique Id of the file, or -1 when an existing file was updated.
   */
  public String createNewFile(String database, String parentFolder, String newFileName, String mappedFileName,
                              long fileSize, String password)
  {
    logger.debug("Entering createNewFile");
    // Stays -1 when an existing entry is updated instead of a new one inserted, and also when any
    // step fails.
    String newId    = "-1";
    // Holds the id of an active entry with the same name in the same folder, or -1 when there is
    // none.
    String existId  = "-1";

    // The parent folder's full path is read through getFullPath before any connection is opened
    // here, and translateBackSlash then doubles each backslash separator.
    String pFolderPath  = translateBackSlash(getFullPath(database, parentFolder, new FileSystem()));
    String fullPath     = pFolderPath;
    // Seven placeholders: parent folder, display name, mapped name, storage path, size, owner name
    // and path. The owner id is appended unquoted, GROUP_ID is fixed at 0, and LAST_MODIFIED comes
    // from NOW().
    String sqlStr       = new StringBuffer(
      "INSERT INTO koalafilesystem  (PARENT_FOLDER_ID,FULL_PATH_FILE_NAME,MAPPED_PHYSICAL_FILE_NAME,PHYSICAL_STORAGE_PATH,OWNER_ID, GROUP_ID, SIZE, OWNER_NAME,PATH, LAST_MODIFIED) "
                             + " VALUES (?,?,?,?,")
                                           .append(getUserId()).append(",").append("0,?,?,?,")
                                           .append(" NOW() )").toString();
    // The storage path is the web storage root, the file separator and the database name, with
    // backslashes doubled by translateBackSlash.
    String storagePath  = translateBackSlash(new StringBuffer(String.valueOf(Common.getWebStoragePath()))
                                                   .append(Common.fileSeperator).append(database).toString());
    // After the insert the new row is found again by parent, display name, mapped name and owner,
    // because this code has no generated-key lookup.
    String retrieveStr  = new StringBuffer("SELECT FILE_SYSTEM_ID FROM koalafilesystem WHERE PARENT_FOLDER_ID=?")
                                 .append(" AND FULL_PATH_FILE_NAME=?")
                                 .append(" AND MAPPED_PHYSICAL_FILE_NAME=?")
                                 .append(" AND OWNER_ID=").append(getUserId()).toString();
    // A clash is any active entry with the same display name in the same parent folder.
    String existStr     = "SELECT FILE_SYSTEM_ID FROM koalafilesystem WHERE PARENT_FOLDER_ID=? AND FULL_PATH_FILE_NAME=? AND ACTIVE_FLAG=1";
    String useClause    = new StringBuffer("USE ").append(database).toString();
    Connection con      = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();

      stmt.execute(useClause);

      // The existence check, insert or update and lookup all run on this connection in one
      // transaction that ends at the commit below.
      PreparedStatement existStmt = con.prepareStatement(existStr);
      existStmt.setString(1, parentFolder);
      existStmt.setString(2, newFileName);
      ResultSet rs        = existStmt.executeQuery();
      while (rs.next())
      {
        existId = rs.getString("FILE_SYSTEM_ID");
      }
      rs.close();
      existStmt.close();

      // When no active entry with that name exists a new row is inserted; otherwise the existing
      // row is updated and newId stays -1.
      if (existId.equals(new String("-1")))
      {
        // Parameter 5 is bound with setLong for the byte size; the owner name is the user's full
        // name through getFullName.
        PreparedStatement insertStmt = con.prepareStatement(sqlStr);
        insertStmt.setString(1, parentFolder);
        insertStmt.setString(2, newFileName);
        insertStmt.setString(3, mappedFileName);
        insertStmt.setString(4, storagePath);
        insertStmt.setLong(5, fileSize);
        insertStmt.setString(6, String.valueOf(getFullName()));
        insertStmt.setString(7, fullPath);
        insertStmt.executeUpdate();
        insertStmt.close();

        // The lookup sees the uncommitted insert because it runs on the same connection inside the
        // same transaction.
        PreparedStatement retrieveStmt = con.prepareStatement(retrieveStr);
        retrieveStmt.setString(1, parentFolder);
        retrieveStmt.setString(2, newFileName);
        retrieveStmt.setString(3, mappedFileName);
        rs = retrieveStmt.executeQuery();

        // If several rows match, the last one read gives the returned id.
        while (rs.next())
        {
          newId = rs.getString("FILE_SYSTEM_ID");
        }
        rs.close();
        retrieveStmt.close();
      }
      else
      {
        // The update only renames the entry and refreshes LAST_MODIFIED, and only when the
        // permission test passes. That test uses the same AND-before-OR form as getFileReadAccess:
        // owner, or read-shared and unlocked, or read-shared and locked with a matching password.
        String updateStr  = new StringBuffer("UPDATE koalafilesystem SET FULL_PATH_FILE_NAME=?")
                                    .append(", LAST_MODIFIED= CURRENT_TIMESTAMP WHERE FILE_SYSTEM_ID=?")
                                    .append(" AND (").append(" (OWNER_ID=").append(getUserId()).append(")")
                                    .append(" OR (OWNER_ID <>").append(getUserId())
                                    .append(" AND IS_PASSWORD_LOCKED=0 AND READ_SHARE_FLAG=1)")
                                    .append(" OR (OWNER_ID <>").append(getUserId())
                                    .append(" AND IS_PASSWORD_LOCKED=1 AND READ_SHARE_FLAG=1) AND PASSWORD=?")
                                    .append(" )").toString();
        PreparedStatement updateStmt = con.prepareStatement(updateStr);
        updateStmt.setString(1, newFileName);
        updateStmt.setString(2, existId);
        updateStmt.setString(3, String.valueOf(password));
        updateStmt.executeUpdate();
        updateStmt.close();
      }
      // A single commit covers either branch; an exception before it rolls the whole step back.
      con.commit();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving createNewFile");
    return newId;
  }

  /**
   * Move a file or folder to a destination folder. The path of the moved file
   * or folder is updated as well.
   *
   * @param database name of the database.
   * @param parentFolderId destination folder.
   * @param movedFileFolderId file or folder id to be moved.
   */
  public void moveFileFolder(String database, String parentFolderId, String movedFileFolderId)
  {
    logger.debug("Entering moveFileFolder");
    // The destination folder's full path is read first, with backslashes doubled, and stored as
    // the moved entry's PATH.
    String pFolderPath  = translateBackSlash(getFullPath(database, parentFolderId, new FileSystem()));

    // Both the parent pointer and PATH of the moved row change in one update.
    String sqlStr       = "UPDATE koalafilesystem  SET PARENT_FOLDER_ID = ?,PATH=? WHERE FILE_SYSTEM_ID = ?";
    // Non-admins may only move entries they own; for others the update matches nothing and the
    // method returns without an error.
    if (!isAdmin())
    {
      sqlStr = new StringBuffer(sqlStr).append(" AND OWNER_ID = ").append(getUserId()).toString();
    }
    String useClause  = new StringBuffer("USE ").append(database).toString();
    Connection con    = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement moveStmt = con.prepareStatement(sqlStr);
      // Parameters in order: destination folder id, destination path, and the id of the entry
      // being moved.
      moveStmt.setString(1, parentFolderId);
      moveStmt.setString(2, pFolderPath);
      moveStmt.setString(3, movedFileFolderId);
      moveStmt.executeUpdate();
      moveStmt.close();
      con.commit();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }

    logger.debug("Leaving moveFileFolder");
  }

  /**
   * Creates a new folder in the file table in the database.
   *
   * @param database name of the database.
   * @param parentFolder folder that will host the new folder.
   * @param newFolderName folder name.
   * @exception DuplicateFolderException when a new folder is created within
   * a folder which: a) already has one folder with this name or b) already has
   * a file with the exact same name.
   * @exception Exception any other exception than a SQLException, which is only logged.
   */
  public void createNewFolder(String database, String parentFolder, String newFolderName)
    throws DuplicateFolderException, Exception
  {
    logger.debug("Entering createNewFolder");

    // Set from the duplicate count and read again after the finally block, so the exception is
    // thrown only once the connection is closed.
    boolean duplicateFolderName  = false;
    // Counts active entries in the parent folder with that name, so an existing file with the same
    // name blocks the folder too.
    String findDuplicateFolderSql =
      "SELECT COUNT(*) FROM koalafilesystem WHERE PARENT_FOLDER_ID = ? AND FULL_PATH_FILE_NAME = ? AND ACTIVE_FLAG=1";

    // The new row gets the fixed storage path text, the owner's id unquoted, GROUP_ID 0 and
    // AS_DIRECTORY_FLAG 1; only parent and name are bound as parameters.
    String sqlStr                 =
      new StringBuffer(
        "INSERT INTO koalafilesystem  (PARENT_FOLDER_ID,FULL_PATH_FILE_NAME,PHYSICAL_STORAGE_PATH,OWNER_ID,GROUP_ID,AS_DIRECTORY_FLAG) "
            + " VALUES (?,?,")
                          .append("'c:\\WEBSTORAGE',").append(getUserId()).append(",").append("0,")
                          .append("1").append(")").toString();

    String useClause  = new StringBuffer("USE ").append(database).toString();
    Connection con    = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement findStmt = con.prepareStatement(findDuplicateFolderSql);
      findStmt.setString(1, parentFolder);
      findStmt.setString(2, newFolderName);
      ResultSet rs        = findStmt.executeQuery();

      int rowCount        = 0;
      if (rs.next())
      {
        rowCount = rs.getInt(1);
      }
      // Any count of one or more marks the name as taken; the insert is then skipped and nothing
      // is committed.
      if (rowCount >= 1)
        duplicateFolderName = true;

      // The insert and its commit only run when the name is free in this folder.
      if (!duplicateFolderName)
      {
        PreparedStatement insertStmt = con.prepareStatement(sqlStr);
        insertStmt.setString(1, parentFolder);
        insertStmt.setString(2, newFolderName);
        insertStmt.executeUpdate();
        insertStmt.close();
        con.commit();
      }

      rs.close();
      findStmt.close();
      stmt.close();
    }
    catch (SQLException e)
    {
      // Only SQLException is caught here; any other exception leaves the method through its throws
      // clause after the finally block has closed the connection.
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (SQLException ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (SQLException ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    // The duplicate case surfaces as DuplicateFolderException after the connection has been
    // closed; without a duplicate the method returns normally.
    if (duplicateFolderName)
    {
      DuplicateFolderException dfe  = new DuplicateFolderException();
      throw dfe;
    }
    logger.debug("Leaving createNewFolder");
  }

  /**
   * Creates a new project.
   *
   * @param group database name.
   * @param parentFolder parent project node.
   * @param newFolderName name of the project.
   * @param startDate start date of the project.
   * @param endDate end date of the project.
   * @param notes notes entered with the project.
   * @param type whether the new node is a project or a subtask.
   * @param percentage percentage completed for the subtask.
   * @param assignee comma separated assignee ids.
   * @return unique Id of the project.
   */
  public int createNewProject(String group, String parentFolder, String newFolderName, String startDate,
                              String endDate, String notes, String type, String percentage, String assignee)
  {
    logger.debug("Entering createNewProject");
    // Stays -1 when the insert or the follow-up lookup fails.
    int id              = -1;
    String pPrj         = null;
    int asPrjIndicator  = 0;
    // A type of project, in any letter case, creates a project under parent task 1 with
    // AS_PROJECT_FLAG 1; any other type creates a subtask under parentFolder with the flag 0.
    if (type.equalsIgnoreCase("project"))
    {
      asPrjIndicator = 1;
      pPrj           = "1";
    }
    else
    {
      asPrjIndicator = 0;
      pPrj           = parentFolder;
    }

    String useClause = new StringBuffer("USE ").append(group).toString();
    // Eight placeholders: parent, name, start date, end date, notes, modified-by, owner name and
    // percentage. The owner id and project flag are appended as literals and LAST_MODIFIED comes
    // from NOW().
    String sqlStr    = new StringBuffer(
      "INSERT INTO koalatask  (PARENT_TASK_ID,TASK_NAME,OWNER_ID,AS_PROJECT_FLAG,START_DATE,END_DATE, NOTES,LAST_MODIFIED,MODIFIED_BY,OWNER_NAME,PERCENTAGE) "
                             + " VALUES (?,?")
                                           .append(",").append(getUserId()).append(",").append(asPrjIndicator)
                                           .append(",").append(" ?,")
                                           .append(" ?,")
                                           .append("?,").append(" NOW() ,")
                                           .append("?,").append("?,").append("?)").toString();

    logger.debug(new StringBuffer("insert sqlStr ").append(sqlStr).toString());

    Connection con = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement insertStmt = con.prepareStatement(sqlStr);
      // Dates and percentage are bound as text, so the database must accept their string form for
      // those columns.
      insertStmt.setString(1, pPrj);
      insertStmt.setString(2, newFolderName);
      insertStmt.setString(3, startDate);
      insertStmt.setString(4, endDate);
      insertStmt.setString(5, String.valueOf(notes));
      insertStmt.setString(6, String.valueOf(getFullName()));
      insertStmt.setString(7, String.valueOf(getFullName()));
      insertStmt.setString(8, percentage);
      insertStmt.executeUpdate();
      insertStmt.close();
      // This first commit makes the task row permanent before the lookup and the assignee inserts,
      // so a failure after it leaves the task without its assignments.
      con.commit();

      // The new TASK_ID is found again by parent and name among active tasks; if several share
      // that name, the last row read wins.
      sqlStr = "SELECT TASK_ID FROM koalatask WHERE PARENT_TASK_ID=? AND TASK_NAME =? AND ACTIVE_FLAG = 1";

      logger.debug(new StringBuffer("query sqlStr ").append(sqlStr).toString());

      PreparedStatement queryStmt = con.prepareStatement(sqlStr);
      queryStmt.setString(1, pPrj);
      queryStmt.setString(2, newFolderName);
      ResultSet rs = queryStmt.executeQuery();
      // The loop keeps the last id it reads; with no match id stays -1 and is used as-is for the
      // association rows below.
      while (rs.next())
      {
        id = rs.getInt("TASK_ID");
      }
      rs.close();
      queryStmt.close();

      String insertAssocTable             = "INSERT INTO prjtaskassoc (prjtaskid, userid) VALUES  (?,?)";
      String assigneeId                   = "";
      // A null assignee list skips the association step; an empty string makes the tokenizer yield
      // nothing and adds no rows.
      if (assignee != null)
      {
        PreparedStatement assocStmt   = con.prepareStatement(insertAssocTable);
        // Assignee ids are comma-separated and each one is trimmed before binding, so "4, 9" links
        // users 4 and 9 to the new task.
        StringTokenizer assigneeToken = new StringTokenizer(assignee, ",");
        while (assigneeToken.hasMoreElements())
        {
          assigneeId  = (String) assigneeToken.nextElement();
          assocStmt.setInt(1, id);
          assocStmt.setString(2, assigneeId.trim());
          assocStmt.execute();
        }
        assocStmt.close();
      }
      // The second commit covers the assignee rows only.
      con.commit();
      stmt.close();
    }
    catch (Exception e)
    {
      logger.error(e.getStackTrace());
      try
      {
        con.rollback();
      }
      catch (Exception ignored)
      {
        logger.error(ignored.getStackTrace());
      }
    }
    finally
    {
      if (con != null)
      {
        try
        {
          con.close();
        }
        catch (Exception ignoreAgain)
        {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving createNewProject");
    return id;
  }
 
  /**
   * Serilize a DOCUMENT object.
   *
   * @param doc DOCUMENT.
   * @return Returns a string.
   */
  public String serialize(org.w3c.dom.Document doc)
  {
    // create serializer
    StringWriter writer  = new StringWriter();
    // Serialises the document element, not the whole Document node, through Xalan's serializer set
    // up with the default XML output properties.
    try
    {
      // The factory returns a serializer for the xml method; it writes into the StringWriter
      // supplied on the next line.
      Serializer serializer = SerializerFactory.getSerializer(
        OutputProperties.getDefaultMethodProperties("xml"));
      serializer.setWriter(writer); // use a StringWriter
      // asDOMSerializer gives the DOM view of the serializer, which walks the element tree and
      // writes it out.
      serializer.asDOMSerializer().serialize(doc.getDocumentElement());
    }
    catch (IOException eIO)
    {
      logger.error(eIO.getStackTrace());
    }
    // On an IOException the text written so far is returned, which may be empty or partial.
    return writer.toString();
  }

  /**
   * Convert a list of attribute nodes into a Project object.
   *
   * @param attrElements the attribute nodes of a project.
   * @return Project
   */
  public static Project DocumentToProject(NodeList attrElements)
  {
    // Maps one OBJECT node onto a Project; ids parse as Integer, AS_PROJECT_FLAG goes through new
    // Boolean (true only for the text true), and PERCENTAGE parses as Float.
    logger.debug("Entering DocumentToProject");
    Project prjX        = new Project();

    String nodeName           = null;
    String nodeValue          = null;
    int attrNumbers           = attrElements.getLength();
    for (int attrIndex = 0; attrIndex < attrNumbers; attrIndex++)
    {
      nodeName    = attrElements.item(attrIndex).getNodeName();
      // As in the other mappers, an element with no text child makes getFirstChild return null and
      // throws NullPointerException.
      nodeValue   = attrElements.item(attrIndex).getFirstChild().getNodeValue();

      // KOALA_ID and ACTIVE_FLAG are passed over without a log line; any other unknown column is
      // logged at debug.
      if (nodeName.equalsIgnoreCase("TASK_ID"))
        prjX.setId(new Integer(nodeValue));
      else if (nodeName.equalsIgnoreCase("PARENT_TASK_ID"))
        prjX.setParentPrjId(new Integer(nodeValue));
      else if (nodeName.equalsIgnoreCase("OWNER_ID"))
      {
        prjX.setOwnerId(new Integer(nodeValue));
      }
      else if (nodeName.equalsIgnoreCase("LAST_EDITOR_ID"))
        prjX.setLastEditorId(new Integer(nodeValue));
      else if (nodeName.equalsIgnoreCase("GROUP_ID"))
      {
        prjX.setGroupId(new Integer(nodeValue));
      }
      else if (nodeName.equalsIgnoreCase("LAST_MODIFIED"))
        prjX.setModifiedTimestamp(nodeValue);
      else if (nodeName.equalsIgnoreCase("TASK_NAME"))
      {
        prjX.setName(nodeValue);
      }
      else if (nodeName.equalsIgnoreCase("AS_PROJECT_FLAG"))
        prjX.setPrjFlag(new Boolean(nodeValue));
      else if (nodeName.equalsIgnoreCase("PRIORITY"))
        prjX.setPriority(nodeValue);
      else if (nodeName.equalsIgnoreCase("START_DATE"))
        prjX.setStartDateTimestamp(nodeValue);
      else if (nodeName.equalsIgnoreCase("END_DATE"))
        prjX.setEndDateTimestamp(nodeValue);
      else if (nodeName.equalsIgnoreCase("OWNER_NAME"))
        prjX.setOwnerName(nodeValue);
      else if (nodeName.equalsIgnoreCase("PERCENTAGE"))
        prjX.setPercentage(new Float(nodeValue));
      else if (!nodeName.equalsIgnoreCase("KOALA_ID") && !nodeName.equalsIgnoreCase(
        "ACTIVE_FLAG"))
      {
        logger.debug(new StringBuffer("X column : ").append(nodeName).toString());
      }
    }
    logger.debug("Leaving DocumentToProject");
    return prjX;
  }

    //UTILITY
    public static FileSystem DocumentToKoalaFileSystem(NodeList attrElements) {
        // Maps one OBJECT node onto a FileSystem, copying ids as Integer, timestamps and name as
        // text, and the three flags through new Boolean, which yields true only for the text true.
        logger.debug("Entering DocumentToKoalaFileSystem");
        FileSystem fileX = new FileSystem();
        String nodeName = null;
        String nodeValue = null;

        int attrNumbers = attrElements.getLength();

        for (int attrIndex = 0; attrIndex < attrNumbers; attrIndex++) {
            nodeName = attrElements.item(attrIndex).getNodeName();
            // Assumes each column element has a text child; an empty element throws
            // NullPointerException out of the mapper.
            nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();

            if (nodeName.equalsIgnoreCase("FILE_SYSTEM_ID")) {
                fileX.setId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("PARENT_FOLDER_ID")) {
                fileX.setParentFolderId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("OWNER_ID")) {
                fileX.setOwnerId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("LAST_EDITOR_ID")) {
                fileX.setLastEditorId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("GROUP_ID")) {
                fileX.setGroupId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("DATE_CREATED")) {
                fileX.setCreatedTimestamp(nodeValue);
            } else if (nodeName.equalsIgnoreCase("LAST_MODIFIED")) {
                fileX.setModifiedTimestamp(nodeValue);
            } else if (nodeName.equalsIgnoreCase("FULL_PATH_FILE_NAME")) {
                fileX.setFullPathFileName(nodeValue);
            } else if (nodeName.equalsIgnoreCase("READ_SHARE_FLAG")) {
                // A flag stored as 1 maps to false here because new Boolean only accepts the text
                // true, ignoring case.
                fileX.setReadShareFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("WRITE_SHARE_FLAG")) {
                fileX.setWriteShareFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("AS_DIRECTORY_FLAG")) {
                fileX.setDirFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("SIZE")) {
                // SIZE parses as Integer, so a value above the int range throws
                // NumberFormatException.
                fileX.setSize(new Integer(nodeValue).intValue());
            } else {
                logger.debug("X column: " + nodeName);
            }
        }

        logger.debug("Leaving DocumentToKoalaFileSystem");
        return fileX;
    }

    /**
     * Turns each OBJECT element of a result document into one object of the named type, keeping
     * document order.
     */
    public static Vector DocumentToObjects(org.w3c.dom.Document doc, String objectType) {
        logger.debug("Entering DocumentToObjects");
        Vector objects = new Vector();
        // getElementsByTagName searches the whole document, so OBJECT elements at any depth are
        // included.
        NodeList objectElements = doc.getElementsByTagName("OBJECT");

        int objectNumber = objectElements.getLength();

        // No OBJECT elements means an empty vector, never null.
        if (objectNumber == 0) {
            return objects;
        }

        for (int objectIndex = 0; objectIndex < objectNumber; objectIndex++) {
            // The child nodes of one OBJECT form the column list the chosen mapper walks.
            NodeList objectLists = objectElements.item(objectIndex).getChildNodes();

            // The type match ignores case, so the lower-case table names the callers pass, such as
            // koalafilesystem and koalatask, select the KoalaFileSystem and koalatask branches.
            if (objectType.equalsIgnoreCase("KoalaUser")) {
                objects.addElement(DocumentToKoalaUser(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaSchedule")) {
                objects.addElement(DocumentToKoalaSchedule(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaGroup")) {
                objects.addElement(DocumentToKoalaGroup(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaFileSystem")) {
                objects.addElement(DocumentToKoalaFileSystem(objectLists));
            } else if (objectType.equalsIgnoreCase("koalatask")) {
                objects.addElement(DocumentToProject(objectLists));
            } else {
                // An unknown type logs one error for each OBJECT and adds nothing, so the result
                // stays empty.
                logger.error("Unkonwn Object Type : " + objectType);
            }
        }

        logger.debug("Leaving DocumentToObjects");
        return objects;
    }

    /**
     * Marks inactive every koalaschedule row this user owns whose SEQUENCE_ID equals the
     * schedule's; initiateAndInvite writes that sequence number onto each invitee row it creates.
     */
    public void deleteSchedule(String database, Schedule scheduleX) {
        logger.debug("Entering deleteSchedule");
        // The owner id and sequence id are appended unquoted, so both must render as numbers.
        String sqlStr = new StringBuffer("UPDATE koalaschedule SET ACTIVE_FLAG = 0 ").append(" WHERE OWNER_ID = ").
                append(getUserId()).append(" AND SEQUENCE_ID = ").append(scheduleX.getSequenceId()).toString();
        Connection con = null;
        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            // The catalog is switched after the Statement is made; this still works because a
            // statement runs against the connection's current catalog when executed.
            con.setCatalog(database);
            stmt.executeUpdate(sqlStr);

            con.commit();
            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());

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
        logger.debug("Leaving deleteSchedule");
    }

    /**
     * Sets ACCEPT_INVITATION_FLAG for this user's row of the appointment; rows of other invitees
     * are not touched.
     */
    public void acceptSchedule(String database, Schedule scheduleX) {
        logger.debug("Entering acceptSchedule");

        // The appointment id and user id are appended unquoted; TRUE is left for the database to
        // interpret as a boolean literal.
        String sqlStr = new StringBuffer("UPDATE koalaschedule SET ACCEPT_INVITATION_FLAG = TRUE ").
                append(" WHERE APPOINTMENT_ID = ").append(scheduleX.getId()).
                append(" AND USER_ID = ").append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);
            stmt.executeUpdate(sqlStr);
            con.commit();

            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());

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
        logger.debug("Leaving acceptSchedule");
    }

    /**
     * Marks this user's row of the meeting identified by Koala_Id as rejected and clears its
     * accepted flag; other attendees' rows are left alone.
     */
    public void rejectAppointment(String database, String id) {
        logger.debug("Entering rejectAppointment");
        // Koala_Id is shared by the owner's row and every invitee row of one meeting, so the
        // USER_ID condition picks out this user's row.
        String sqlGetOriTimestamp = new StringBuffer(
                "SELECT START_DATE_TIME, END_DATE_TIME FROM koalaschedule").
                append(" WHERE  Koala_Id = ").
                append("?").
                append(" AND USER_ID = ").
                append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            PreparedStatement selectStmt = con.prepareStatement(sqlGetOriTimestamp);
            selectStmt.setString(1, id);
            ResultSet rs = selectStmt.executeQuery();
            String strtDt = null;
            String endDt = null;

            // The last matching row's times are kept; with no match both stay null and are written
            // back as NULL.
            while (rs.next()) {
                strtDt = rs.getString("START_DATE_TIME");
                endDt = rs.getString("END_DATE_TIME");
            }

            // the stored start and end times are written back unchanged
            String sqlStrReject = new StringBuffer("UPDATE koalaschedule").
                    append(" SET REJECT_INVITATION_FLAG = 1, ACCEPT_INVITATION_FLAG = 0, ").
                    append(" START_DATE_TIME= ?,").
                    append(" END_DATE_TIME= ?,").
                    append(" LAST_MODIFIED= NOW()").
                    append(" WHERE  Koala_Id = ").
                    append("?").
                    append(" AND USER_ID = ").
                    append(getUserId()).toString();

            // Parameters: original start, original end, and the meeting's Koala_Id; LAST_MODIFIED
            // is refreshed to NOW().
            PreparedStatement updateStmt = con.prepareStatement(sqlStrReject);
            updateStmt.setString(1, strtDt);
            updateStmt.setString(2, endDt);
            updateStmt.setString(3, id);
            updateStmt.executeUpdate();
            con.commit();
            updateStmt.close();
            selectStmt.close();
            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());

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
        logger.debug("Leaving rejectAppointment");
    }

    /**
     * Mirror of rejectAppointment: sets accepted to 1 and rejected to 0 on this user's row of the
     * meeting, writing the stored start and end back unchanged.
     */
    public void acceptAppointment(String database, String id) {
        logger.debug("Entering acceptAppointment");
        // Same lookup as in rejectAppointment: this user's row for the given Koala_Id.
        String sqlGetOriTimestamp = new StringBuffer(
                "SELECT START_DATE_TIME, END_DATE_TIME FROM koalaschedule").
                append(" WHERE  Koala_Id = ").
                append("?").
                append(" AND USER_ID = ").
                append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            PreparedStatement selectStmt = con.prepareStatement(sqlGetOriTimestamp);
            selectStmt.setString(1, id);
            ResultSet rs = selectStmt.executeQuery();
            String strtDt = null;
            String endDt = null;

            while (rs.next()) {
                strtDt = rs.getString("START_DATE_TIME");
                endDt = rs.getString("END_DATE_TIME");
            }

            // the stored start and end times are written back unchanged
            String sqlStrAccept = new StringBuffer("UPDATE koalaschedule").
                    append(" SET REJECT_INVITATION_FLAG = 0, ACCEPT_INVITATION_FLAG = 1, ").
                    append(" START_DATE_TIME= ?,").
                    append(" END_DATE_TIME= ?,").
                    append(" LAST_MODIFIED= NOW()").
                    append(" WHERE  Koala_Id = ").
                    append("?").
                    append(" AND USER_ID = ").
                    append(getUserId()).toString();

            PreparedStatement updateStmt = con.prepareStatement(sqlStrAccept);
            updateStmt.setString(1, strtDt);
            updateStmt.setString(2, endDt);
            updateStmt.setString(3, id);
            updateStmt.executeUpdate();
            con.commit();

            rs.close();
            updateStmt.close();
            selectStmt.close();
            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());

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
        logger.debug("Leaving acceptAppointment");
    }

    /**
     * Cancels a whole meeting by clearing ACTIVE_FLAG on every row sharing the Koala_Id, the
     * owner's and all invitees' alike, with no owner check.
     */
    public void cancelAppointment(String database, String id) {
        logger.debug("Entering cancelAppointment");
        Connection con = null;
        ResultSet rs = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            String attendees = "";
            String sqlStr = null;

            // A null or empty id returns before any update; the finally block still closes the
            // connection opened above.
            if ((id != null) && (id.length() > 0)) {
                // Koala_Id is bound as a parameter; all attendee rows of the meeting match at
                // once.
                PreparedStatement cancelStmt = con.prepareStatement(new StringBuffer("UPDATE koalaschedule SET ACTIVE_FLAG = 0").
                        append(" WHERE Koala_Id = ").
                        append("?").toString());
                cancelStmt.setString(1, id);
                cancelStmt.executeUpdate();

                con.commit();
                cancelStmt.close();
                stmt.close();
            } else {
                // Returning from inside the try still runs finally, so the open connection is
                // released here too.
                return;
            }
        } catch (ParseException e2) {
            logger.error(e2.getStackTrace());
        } catch (Exception e1) {
            System.out.println(e1.getStackTrace());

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
        logger.debug("Leaving cancelAppointment");
    }

    /**
     * Returns one comma-joined string for each active attendee row of a meeting, in the form first
     * name, last name, user id, rejected flag, accepted flag, for example "Ann,Lee,7,false,true".
     */
    public ArrayList getInviteesByKoalaId(String database, String koalaId) {
        logger.debug("Entering getInviteesByKoalaId");
        Connection con = null;
        ArrayList invitee = new ArrayList();

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            // The join keeps only attendees whose user row and schedule row are both active; the
            // Koala_Id is bound as the only parameter.
            PreparedStatement inviteeStmt = con.prepareStatement(
                    new StringBuffer("SELECT  koalauser.FIRST_NAME, koalauser.LAST_NAME, koalaschedule.USER_ID,").
                            append("koalaschedule.APPOINTMENT_ID, koalaschedule.REJECT_INVITATION_FLAG, koalaschedule.ACCEPT_INVITATION_FLAG").
                            append(" FROM koalauser, koalaschedule").
                            append(" WHERE (koalaschedule.USER_ID =  koalauser.USER_ID)").
                            append("  AND (koalaschedule.ACTIVE_FLAG=1) AND (koalauser.ACTIVE_FLAG=1) AND koalaschedule.Koala_ID = ").
                            append("?").toString());
            inviteeStmt.setString(1, koalaId);
            ResultSet rs = inviteeStmt.executeQuery();

            // each entry: first name, last name, user id, rejected flag, accepted flag
            while (rs.next()) {
                // Each field is appended with a new StringBuffer in turn; the result matches the
                // five-field layout appendAttendeeToScheduleDoc later splits on commas.
                String attendeeSum = new String();

                attendeeSum = new StringBuffer(attendeeSum).append(rs.getString("FIRST_NAME")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getString("LAST_NAME")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getInt("USER_ID")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getBoolean("REJECT_INVITATION_FLAG")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getBoolean("ACCEPT_INVITATION_FLAG")).toString();

                invitee.add(attendeeSum);
            }

            rs.close();
            inviteeStmt.close();
            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());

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

        logger.debug("Leaving getInviteesByKoalaId");
        return invitee;
    }

    /**
     * Creates a meeting: one row for the owner and one row for each invited user, all sharing a
     * new sequence number as KOALA_ID; the whole set is committed together.
     */
    public void initiateAndInvite(String database, Schedule scheduleX, String invitedUserId) {
        logger.debug("Entering initiateAndInvite");
        Connection con = null;

        try {
            // an empty or inverted time range is not saved
            if (scheduleX.getStartTimestamp().equals(scheduleX.getEndTimestamp())) {
                // Equal start and end is treated as an empty range and returns before any
                // connection is opened.
                return;
            } else if (scheduleX.getStartTimestamp().after(scheduleX.getEndTimestamp())) {
                // A start after the end also returns without saving anything.
                return;
            } else {
                // The sequence number is fetched before the connection below, through
                // KoalaDBManager's SCHEDULE counter, and becomes the KOALA_ID of every row of this
                // meeting.
                Long seqNum = KoalaDBManager.getNextSequenceNbr(database, "SCHEDULE");

                con = KoalaDBManager.getConnection();
                con.setAutoCommit(false);

                Statement stmt = con.createStatement();
                String sqlStr = null;
                con.setCatalog(database);

                // The owner row uses this user for both USER_ID and OWNER_ID and the user's group
                // id. Start and end go into TIMESTAMP literals built from their toString text,
                // while event, location and note are bound as parameters.
                PreparedStatement ownerStmt = con.prepareStatement(new StringBuffer("INSERT INTO koalaschedule ").
                        append(" (KOALA_ID,USER_ID,OWNER_ID,GROUP_ID,EVENT,LOCATION,NOTE,START_DATE_TIME,END_DATE_TIME,LAST_MODIFIED) ").
                        append(" VALUES (").append(seqNum.longValue()).append(",").append(getUserId()).append(",").
                        append(getUserId()).append(",").
                        append(getGroupId()).append(",").
                        append("?,").
                        append("?,").
                        append("?,").
                        append(" TIMESTAMP '").append(scheduleX.getStartTimestamp()).append("',").
                        append(" TIMESTAMP '").append(scheduleX.getEndTimestamp()).append("'").append(",").
                        append(" NOW()").append(")").toString());
                ownerStmt.setString(1, scheduleX.getEvent());
                ownerStmt.setString(2, scheduleX.getLocation());
                ownerStmt.setString(3, scheduleX.getNote());
                ownerStmt.executeUpdate();
                ownerStmt.close();

                // Invited ids are comma-separated; StringTokenizer skips empty tokens and does not
                // trim, so the tokens are compared as given.
                StringTokenizer invitedToken = new StringTokenizer(invitedUserId, ",");

                while (invitedToken.hasMoreTokens()) {
                    String uIdToken = invitedToken.nextToken();

                    // The token -1 is skipped, so a list such as "5,-1,9" from a user with id 5
                    // inserts one invitee row, for 9.
                    if (uIdToken.equals("-1")) {
                        // The owner already has a row, so an id equal to this user's is skipped
                        // instead of being inserted twice.
                        continue;
                    } else if (uIdToken.equals(getUserId())) {
                        continue;
                    } else {
                        // Invitee rows carry the inviter as OWNER_ID, GROUP_ID 0 and the sequence
                        // number in both KOALA_ID and SEQUENCE_ID, which is what deleteSchedule
                        // and getInvitedSchedulesByOwnerIdSeqId match on.
                        PreparedStatement inviteStmt = con.prepareStatement(new StringBuffer("INSERT INTO koalaschedule ").
                                append(" (KOALA_ID,USER_ID,OWNER_ID,GROUP_ID,SEQUENCE_ID,EVENT,LOCATION,NOTE,START_DATE_TIME,END_DATE_TIME,LAST_MODIFIED) ").
                                append(" VALUES (").append(seqNum.longValue()).append(",").append("?").append(",").
                                append(getUserId()).append(",").
                                append("0,").
                                append(seqNum.longValue()).append(",").
                                append("?,").
                                append("?,").
                                append("?,").
                                append(" TIMESTAMP '").append(scheduleX.getStartTimestamp()).append("',").
                                append(" TIMESTAMP '").append(scheduleX.getEndTimestamp()).append("'").append(",").
                                append(" NOW()").append(")").toString());
                        inviteStmt.setString(1, uIdToken);
                        inviteStmt.setString(2, scheduleX.getEvent());
                        inviteStmt.setString(3, scheduleX.getLocation());
                        inviteStmt.setString(4, scheduleX.getNote());
                        inviteStmt.executeUpdate();
                        inviteStmt.close();
                    }
                }

                // One commit covers the owner row and all invitee rows; any failure before it
                // rolls all of them back.
                con.commit();
                stmt.close();
            }
        } catch (ParseException e2) {
            logger.error(e2.getStackTrace());
        } catch (Exception e1) {
            logger.error(e1.getStackTrace());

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

        logger.debug("Leaving initiateAndInvite");
    }

	/**retrieve a users scheduele based on User's Id from a dabase
	 * @param database the database to find the Schedule
	 * @return vector of user Schedule objects, If nothing was found returns a simply empty but non-null vector
	 */
	public Vector getSchedules(String database) {
		// Fetches every active schedule row assigned to this user, with no date limit, and returns
		// them as Schedule objects.
		logger.debug("Entering getSchedules");
		Vector repVector = new Vector();
			org.w3c.dom.Document repDocument = null;
			Element item = null;
			try {
				org.w3c.dom.Document doc = new DocumentImpl();
				Element root = doc.createElement("SQL");
				//set activity and write it to a pocument as an attribute under 'ACTIVITY'
				item = doc.createElement("ACTIVITY");
				item.appendChild(doc.createTextNode("QUERY"));
				root.appendChild(item);
				//In order to set and write database to a pocument as an attribute under 'DATABASE'
				item = doc.createElement("DATABASE");
				item.appendChild(doc.createTextNode(database));
				root.appendChild(item);
				//set schedule and write it to a pocument as an attribute under 'TABLE'
				item = doc.createElement("TABLE");
				// The table name is written as KoalaSchedule here; DocumentToObjects matches it to
				// Schedule objects because its type test ignores case.
				item.appendChild(doc.createTextNode("KoalaSchedule"));
				root.appendChild(item);

				//set where condition and write it to a pocument as an attribute under 'CRITERIA'
				item = doc.createElement("CRITERIA");
				// The user id is appended unquoted; only rows whose USER_ID is this user's and
				// whose ACTIVE_FLAG is 1 are returned.
				String criteriaString = new StringBuffer("WHERE USER_ID = ").append(this.getUserId()).append(" AND ACTIVE_FLAG = 1").toString();
				item.appendChild(doc.createTextNode(criteriaString));
				root.appendChild(item);
				
				//append everything a pocument as one whole and forward everything to DBAccess which is an interface between Object and DB
				doc.appendChild(root);
				
				//Get back the result and send it as a xml document which is then transformer into Object              
				repDocument = KoalaDBManager.DBAccess(doc);
				// The result is always converted to objects; this method has no document option.
				repVector = DocumentToObjects(repDocument, "koalaschedule");
			}
			catch (Exception ex) {
				logger.error(ex.getStackTrace());
			}
		logger.debug("Leaving getSchedules");
		return repVector;
	}

	/**retrieves user's activity from a database given date
	 * check output format with repVector.add(repDocument);
	 * @param database a database to find the Schedule
	 * @param yymmddStr date
	 * @return vector of user Schedule objects, If nothing was found returns a simply empty but non-null vector
	 */
	public Vector getSchedulesByYearMonthDate(String database, String yymmddStr) {
		// Returns one vector element: the result document for this user's active appointments that
		// both start and end within the given day, with attendee details added to each
		// appointment.
		logger.debug("Entering getSchedulesByYearMonthDate");
        Vector repVector = new Vector();
        // For a day string D the range runs from D 00:00:00.00 to D 23:59:59.99; the day text is
        // escaped for a quoted literal, and a null day becomes the text null.
        String startStr = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" 00:00:00.00").toString();
        String endStr   = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" 23:59:59.99").toString();
        
        org.w3c.dom.Document repDocument = null;
        Element item = null;
        try {
            org.w3c.dom.Document doc = new DocumentImpl();
            Element root = doc.createElement("SQL");
            //set activity and write it to a pocument as an attribute under 'ACTIVITY'
            item = doc.createElement("ACTIVITY");
            item.appendChild(doc.createTextNode("QUERY"));
            root.appendChild(item);
            //set database and write it to a pocument as an attribute under 'DATABASE'
            item = doc.createElement("DATABASE");
            item.appendChild(doc.createTextNode(database));
            root.appendChild(item);
            //set schedule and write it to a pocument as an attribute under 'TABLE'
            item = doc.createElement("TABLE");
            item.appendChild(doc.createTextNode("koalaschedule"));
            root.appendChild(item);
            //set where condition and write it to a pocument as an attribute under 'CRITERIA'
            String criteriaString = "";
            item = doc.createElement("CRITERIA");
            // START_DATE_TIME must be on or after the day's start and END_DATE_TIME on or before
            // its end, so appointments that cross midnight are left out.
            criteriaString = new StringBuffer("WHERE START_DATE_TIME >= TIMESTAMP '").append(startStr).append("'").append(
            		" AND END_DATE_TIME <= TIMESTAMP '").append(endStr).append("'").append(" AND USER_ID = ").append(this.getUserId()).append(
            		" AND ACTIVE_FLAG = 1").append(
                    " ORDER BY START_DATE_TIME").toString();
               item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            //append everything a pocument as one whole and forward everything to DBAccess which is an interface between Object and DB
            doc.appendChild(root);
           
            //Get back the result and send it as a xml document which is then transformer into Object            
            repDocument = KoalaDBManager.DBAccess(doc);
            // Attendee details are added to the document in place, one extra lookup per
            // appointment, before the document is wrapped in the vector.
            appendAttendeeToScheduleDoc(database, repDocument); 
            // The vector always holds the document itself, never Schedule objects.
            repVector.addElement(repDocument);
        }
        catch (Exception ex) {
        	logger.error(ex.getStackTrace());
        }
        logger.debug("Leaving getSchedulesByYearMonthDate");
        return repVector;
    }
	
	/**
	 * Adds an ATTENDEE_DETAILS element with name, id and both invitation flags to each appointment
	 * OBJECT, using its KOALA_ID to fetch the attendees.
	 */
	private void appendAttendeeToScheduleDoc(String group,
			org.w3c.dom.Document repDocument) {
		logger.debug("Entering appendAttendeeToScheduleDoc");

		// Every OBJECT element of the result document is visited, at any depth.
		NodeList objList = repDocument.getElementsByTagName("OBJECT");
		Node objNode = null;
		Node nodeInObject = null;
		String nodeName = "";
		String id = "";
		ArrayList statusArray = null;
		StringTokenizer statusToken = null;
		String statusString = null;
		String valueStr = null;
		Element item = null;
		Element details = null;
		int nodeNbr = objList.getLength();
		// nodeNbr is fixed before the loop; new ATTENDEE_DETAILS elements are not OBJECT elements,
		// so the count stays correct as the document grows.
		for (int objIndex = 0; objIndex < nodeNbr; objIndex++) {
			objNode = objList.item(objIndex);
			if (objNode != null) {
				NodeList nodesInObject = objNode.getChildNodes();
				for (int inObjNodeIndex = 0; inObjNodeIndex < nodesInObject
						.getLength(); inObjNodeIndex++) {
					nodeInObject = nodesInObject.item(inObjNodeIndex);
					// The assignment inside the condition reads the node name once; only the child
					// named KOALA_ID, ignoring case, triggers the lookup.
					if (nodeInObject != null
							&& (nodeName = nodeInObject.getNodeName()) != null
							&& nodeName.equalsIgnoreCase("KOALA_ID")) {
						// The KOALA_ID value is taken from the element's text child.
						id = nodeInObject.getFirstChild().getNodeValue();
						// Each appointment opens its own connection through getInviteesByKoalaId,
						// so the cost grows with the number of appointments in the day.
						statusArray = getInviteesByKoalaId(group, id);
						for (int index = 0; index < statusArray.size(); index++) {
							statusString = (String) statusArray.get(index);
							// Each attendee entry is split on commas; StringTokenizer skips empty
							// fields, so an empty name moves the later values forward by one.
							statusToken = new StringTokenizer(statusString, ",");
							// Each pass of this loop takes five tokens and builds one
							// ATTENDEE_DETAILS element; a standard five-field entry gives exactly
							// one pass.
							while (statusToken.hasMoreElements()) {
								item = repDocument
										.createElement("ATTENDEE_DETAILS");
								objNode.appendChild(item);
								// USER_FIRST_NAME
								valueStr = (String) statusToken.nextElement();
								details = repDocument
										.createElement("USER_FIRST_NAME");
								details.appendChild(repDocument
										.createTextNode(valueStr));
								item.appendChild(details);
								// USER_LAST_NAME
								valueStr = (String) statusToken.nextElement();
								details = repDocument
										.createElement("USER_LAST_NAME");
								details.appendChild(repDocument
										.createTextNode(valueStr));
								item.appendChild(details);
								// ATTENDEE_USER_ID
								valueStr = (String) statusToken.nextElement();
								details = repDocument
										.createElement("ATTENDEE_USER_ID");
								details.appendChild(repDocument
										.createTextNode(valueStr));
								item.appendChild(details);
								// REJECT_INVITATION_FLAG
								try {
									// If the entry has run out of tokens the flag becomes empty
									// text instead of throwing; the flags are upper-cased, so
									// false becomes FALSE.
									valueStr = (String) statusToken
											.nextElement();
								} catch (NoSuchElementException eNoSuch) {
									valueStr = "";
								}
								details = repDocument
										.createElement("REJECT_INVITATION_FLAG");
								details.appendChild(repDocument
										.createTextNode(valueStr.toUpperCase()));
								item.appendChild(details);
								// ACCEPT_INVITATION_FLAG
								try {
									valueStr = (String) statusToken
											.nextElement();
								} catch (NoSuchElementException eNoSuch) {
									valueStr = "";
								}
								details = repDocument
										.createElement("ACCEPT_INVITATION_FLAG");
								details.appendChild(repDocument
										.createTextNode(valueStr.toUpperCase()));
								item.appendChild(details);
							}
						}
					} // end if KOALA_ID
				}// end for nodesInObject
			}// end objNode != null
		}// end for objList

		logger.debug("Leaving appendAttendeeToScheduleDoc");
	}
	
	/**
	 * A period of time is defined by Year, Month, Date, starting-Hour and a span of 12 hours.
	 * Retrieves a list of activities from the datbase for a user from the database provided by parameters
	 * Check out the output format with repVector.addElement(repDocument);
	 *
	 * @param database
	 *            a database to find the Schedule
	 * @param userId
	 *            ID of the user
	 * @param yymmddStr
	 *            date
	 * @param documentFlag
	 *            to specify return object would be a Document or a List of Schedule
	 * @param listHour
	 *            listHour
	 * @return vector of user Schedule objects, If nothing was found
	 *         returns a simply empty but non-null vector
	 */
	public Vector getSchedulesByUserIdYearMonthDateListHour(String database, String userId, String yymmddStr, boolean documentFlag, String listHour, boolean confirmedFlag) {
		// Lists a user's accepted or owned active appointments that start or end within a window
		// on one day, as a document or as Schedule objects.
		logger.debug("Entering getSchedulesByUserIdYearMonthDateListHour");
        Vector repVector = new Vector();
        // Without listHour the window is the whole day, from hour 0 to 23:59:59.99.
        String startHourStr = "0"; 
        String endHourStr   = "23";
        // Eleven hours are added to the start hour, and the end keeps :59:59.99, so the window
        // covers twelve whole hours.
        int totalHourToList = 11;
        int endHour;
        
        // The day text is escaped for a quoted literal; a null day becomes the text null.
        String startStr = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(startHourStr).append(":").append("00:00.00").toString();
        String endStr   = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(endHourStr).append(":").append("59:59.99").toString();
        
        //limit the period to the chosen starting hour
        if(listHour != null && !listHour.equals("")){
        	// Trace: listHour 8 gives endHour 19, so the window runs from D 8:00:00.00 to D
        	// 19:59:59.99; the hour is not zero-padded. Non-numeric listHour throws
        	// NumberFormatException here, before the try block.
        	endHour = Integer.valueOf(listHour).intValue() + totalHourToList;
        	startStr = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(Integer.valueOf(listHour).intValue()).append(":").append("00:00.00").toString();
        	endStr   = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(endHour).append(":").append("59:59.99").toString();
        }
        
        org.w3c.dom.Document repDocument = null;
        Element item = null;
        try {
            org.w3c.dom.Document doc = new DocumentImpl();
            Element root = doc.createElement("SQL");
            item = doc.createElement("ACTIVITY");
            item.appendChild(doc.createTextNode("QUERY"));
            root.appendChild(item);
            item = doc.createElement("DATABASE");
            item.appendChild(doc.createTextNode(database));
            root.appendChild(item);
            item = doc.createElement("TABLE");
            item.appendChild(doc.createTextNode("koalaschedule"));
            root.appendChild(item);
            item = doc.createElement("CRITERIA");
            String criteriaString = "";

            // checkNumericLiteral throws for a user id that is not an integer, which the catch
            // turns into an empty vector. An appointment is listed when its start or its end falls
            // in the window, and it is accepted or owned by the user.
            criteriaString = new StringBuffer("WHERE USER_ID = ").append(checkNumericLiteral(userId)).append(
            " AND ( (START_DATE_TIME >= TIMESTAMP '").append(startStr).append("'").append(
            " AND START_DATE_TIME <= TIMESTAMP '").append(endStr).append("')").append(
           	" OR (END_DATE_TIME >= TIMESTAMP '").append(startStr).append("'").append(
           	" AND END_DATE_TIME <= TIMESTAMP '").append(endStr).append("') )").append(     		          
            " AND (ACCEPT_INVITATION_FLAG = 1 ").append(" OR OWNER_ID = ").append(checkNumericLiteral(userId)).append(" )").append(
            " AND ACTIVE_FLAG = 1").append(
            " ORDER BY START_DATE_TIME").toString();

            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);
            doc.appendChild(root);
           
            repDocument = KoalaDBManager.DBAccess(doc);
            
            // A true documentFlag returns the raw document as the vector's only element; otherwise
            // Schedule objects are built.
            if (documentFlag == true) {
            	repVector.addElement(repDocument);
            } else {
            	repVector = DocumentToObjects(repDocument, "koalaschedule");
            }
        }
        catch (Exception ex) {
        	logger.error(ex.getStackTrace());
        }
        logger.debug("Leaving getSchedulesByUserIdYearMonthDateListHour");
        return repVector;
    }


	/**
	 * Retrieves a list of activities from the database.
	 * Checks out output format with repVector.add(repDocument);
	 *
	 * @param database
	 *            database to find the schedule Database
	 * @param ownerId
	 *            ownerId
	 * @param seqId
	 *            sequence Id
	 * @param documentFlag
	 *            to specify return object would be a Document or a List of
	 *            Schedule
	 * @return vector of user Schedule objects, If nothing was found
	 *         returns a simply empty but non-null vector
	 */
	public Vector getInvitedSchedulesByOwnerIdSeqId(String database,
			String ownerId, String seqId, boolean documentFlag) {
		// Returns the active rows with a given owner and sequence id, which are the invitee rows
		// initiateAndInvite created for one meeting.
		logger.debug("Entering getInvitedSchedulesByOwnerIdSeqId");
		Vector repVector = new Vector();
		org.w3c.dom.Document repDocument = null;
		Element item = null;
		try {
			org.w3c.dom.Document doc = new DocumentImpl();
			Element root = doc.createElement("SQL");
			item = doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);
			item = doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);
			// name of object
			item = doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalaschedule"));
			root.appendChild(item);
			item = doc.createElement("CRITERIA");
			// Both ids must be integer text; checkNumericLiteral throws otherwise, and the method
			// returns an empty vector.
			String criteriaString = new StringBuffer("WHERE OWNER_ID = ").append(checkNumericLiteral(ownerId)).append(
					" AND SEQUENCE_ID = ").append(checkNumericLiteral(seqId)).append(
					" AND ACTIVE_FLAG = 1").toString();
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			// append everything a pocument as one whole
			doc.appendChild(root);
			
			// Get back the result and send it as a xml document which is then
			// transformer into Object
			repDocument = KoalaDBManager.DBAccess(doc);
			if (documentFlag) {
				repVector.addElement(repDocument);
			} else {
				repVector = DocumentToObjects(repDocument, "koalaschedule");
			}
		} catch (Exception ex) {
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getInvitedSchedulesByOwnerIdSeqId");
		return repVector;
	}
	
	/**
	 * Get a Schedule based on Schedule's Id from a dabase
	 * check out output format with repVector.add(repDocument);
	 * @param database a database to find the Schedule
	 * @param id Schedule Id
	 * @return vector of user Schedule objects, If nothing was found returns a simply emply but non-null vector
	 */
	public Vector getSchedulesById(String database, String id, boolean documentFlag) {
		
		// Fetches this user's active row for one appointment id, as a document or as Schedule
		// objects.
		logger.debug("Entering getSchedulesById");
        Vector repVector = new Vector();
        org.w3c.dom.Document repDocument = null;
        Element item = null;
        try {
            org.w3c.dom.Document doc = new DocumentImpl();
            Element root = doc.createElement("SQL");
            //set activity and write it to a pocument as an attribute under 'ACTIVITY'
            item = doc.createElement("ACTIVITY");
            item.appendChild(doc.createTextNode("QUERY"));
            root.appendChild(item);
          //In order to set and write database to a pocument as an attribute under 'DATABASE'
            item = doc.createElement("DATABASE");
            item.appendChild(doc.createTextNode(database));
            root.appendChild(item);
            //set schedule and write it to a pocument as an attribute under 'TABLE'
            item = doc.createElement("TABLE");
            item.appendChild(doc.createTextNode("koalaschedule"));
            root.appendChild(item);
            //set where condition and write it to a pocument as an attribute under 'CRITERIA'
            item = doc.createElement("CRITERIA");
            // The appointment id must be integer text; the user condition limits the result to
            // this user's copy of the appointment.
            String criteriaString = new StringBuffer("WHERE APPOINTMENT_ID = ").append(checkNumericLiteral(id)).append(
                    "" + " AND USER_ID = ").append(this.getUserId()).append(" AND ACTIVE_FLAG = 1").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            //append everything a pocument as one whole
            doc.appendChild(root);
           
            //Get back the result and send it as a xml document which is then transformer into Object            
            repDocument = KoalaDBManager.DBAccess(doc);
            if (documentFlag == true) {
            	repVector.addElement(repDocument);
            } else {
            	repVector = DocumentToObjects(repDocument, "koalaschedule");
            }          
        }
        catch (Exception ex) {
        	logger.error(ex.getStackTrace());
        }
        logger.debug("Leaving getSchedulesById");
        return repVector;
    }


	/**retrieve a users scheduele based on User's Id from a dabase
	 * @param database a database to access user's schedule
	 * @param yearStr year
	 * @param monthStr month
	 * @return vector of user Schedule objects, If nothing was found returns a simply emply but non-null vector
	 */
	public Vector getSchedulesByYearMonth(String database, String yearStr, String monthStr) {

		// Returns this user's active appointments that start before the first day of the month
		// after the given one; there is no lower bound, so earlier months are included too.
		logger.debug("Entering getSchedulesByYearMonth");
		Vector repVector = new Vector();
		org.w3c.dom.Document repDocument = null;
		Element item = null;
		try {
			org.w3c.dom.Document doc = new DocumentImpl();
			Element root = doc.createElement("SQL");
			//set activity and write it to a pocument as an attribute under 'ACTIVITY'
			item = doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);
			//set database and write it to a pocument as an attribute under 'DATABASE'
			item = doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);
			//set schedule and write it to a pocument as an attribute under 'TABLE'
			item = doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalaschedule"));
			root.appendChild(item);
			//set where condition and write it to a pocument as an attribute under 'CRITERIA'
			String criteriaString = "";
			item = doc.createElement("CRITERIA");
			// Year and month are trimmed and parsed as ints; text that is not an integer throws
			// and yields an empty vector.
			int nextYear = Integer.parseInt(yearStr.trim());
			// The limit is the first instant of the following month, so the month is advanced by
			// one here.
			int nextMonth = Integer.parseInt(monthStr.trim()) + 1;
			// Trace: month 12 wraps to month 1 of the next year; month 3 gives month 4 of the same
			// year.
			if (nextMonth > 12) {
				nextMonth = 1;
				nextYear++;
			}
			// Months below 10 get a leading zero, so month 4 of year Y renders as Y-04-01
			// 00:00:00.0.
			criteriaString = new StringBuffer("WHERE START_DATE_TIME < TIMESTAMP '").append(nextYear).append(nextMonth < 10 ? "-0" : "-").append(nextMonth).append(
					"-01 00:00:00.0' AND USER_ID = ").append(this.getUserId()).append(" AND ACTIVE_FLAG = 1").toString();
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);
			//append everything a pocument as one whole
			doc.appendChild(root);
			
			//Get back the result and send it as a xml document which is then transformer into Object			
			repDocument = KoalaDBManager.DBAccess(doc);
			// Always returns Schedule objects; there is no document option here.
			repVector = DocumentToObjects(repDocument, "koalaschedule");
		}
		catch (Exception ex) {
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getSchedulesByYearMonth");
		return repVector;
	}
		
	/**
	 * to retrieve a user from from a dabase based on username and password
	 *
	 * @param database
	 *            database schedule to access a user
	 * @param userName
	 *            username for a user
	 * @param password
	 *            password for a user
	 * @return vector of user objects, If nothing was found returns a
	 *         simply emply but non-null vector
	 */
	public static Vector getUserByUsernamePassword(String database,
			String userName, String password) {
		// Finds active users whose name and password both match exactly; the result is a vector of
		// User objects, normally with at most one element, and empty on no match or failure.
		logger.debug("Entering getUserByUsernamePassword");
		// Only database and user name are logged, not the password.
		logger.debug(new StringBuffer("Database=").append(database).append(",username=").append(userName).toString());
		Vector repVector = new Vector();
		org.w3c.dom.Document repDocument = null;
		Element item = null;
		try {
			org.w3c.dom.Document doc = new DocumentImpl();
			Element root = doc.createElement("SQL");
			// set activity and write it to a pocument as an attribute under
			// 'ACTIVITY'
			item = doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);
			// set database and write it to a pocument as an attribute under
			// 'DATABASE'
			item = doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);
			// set schedule and write it to a pocument as an attribute under
			// 'TABLE'
			item = doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalauser"));
			root.appendChild(item);
			// set where condition and write it to a pocument as an attribute
			// under 'CRITERIA'
			item = doc.createElement("CRITERIA");
			// Both values are escaped by escapeStringLiteral before they go between single quotes.
			String criteriaString = new StringBuffer("WHERE USER_NAME = '").append(escapeStringLiteral(userName)).append("'").append(
					" AND PASSWORD = '").append(escapeStringLiteral(password)).append("'").append(
					" AND ACTIVE_FLAG = 1").toString();
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			// append everything a pocument as one whole
			doc.appendChild(root);
			
			// Get back the result and send it as a xml document which is then
			// transformer into Object
			repDocument = KoalaDBManager.DBAccess(doc);
			// DocumentToObjects maps koalauser to the KoalaUser branch because its type test
			// ignores case.
			repVector = DocumentToObjects(repDocument, "koalauser");
		} catch (Exception ex) {
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getUserByUsernamePassword");
		return repVector;
	}
	
	/**retrieve a user from from a dabase based on user's Id
	 * checck out output format with repVector.add(repDocument);
	 * @param database a database to access a user
	 * @param userId user Id
	 * @return vector of user objects, If nothing was found returns a simply emply but non-null vector
	 */
	public static Vector getUserById(String database, String userId, boolean documentFlag) {
		// Looks up one active user by id as a document or as User objects; unlike the other
		// lookups it returns null, not an empty vector, when the id is not an integer.
		logger.debug("Entering getUserById");
        Vector repVector = new Vector();
        org.w3c.dom.Document repDocument = null;
        Element item = null;
                
        //if found not be an integer which means this pre-condition is violated so simply return a null
        try{
        	// Integer.valueOf is used only as a check; its result is thrown away.
        	Integer.valueOf(userId).intValue();
        }catch(Exception e){
        	logger.error(e.getStackTrace());
        	// Callers must be ready for null here, while a database failure further down still
        	// yields an empty vector.
        	return null;
        }
        try {
        	org.w3c.dom.Document doc = new DocumentImpl();
            Element root = doc.createElement("SQL");
            //set activity and write it to a pocument as an attribute under 'ACTIVITY'
            item = doc.createElement("ACTIVITY");
            item.appendChild(doc.createTextNode("QUERY"));
            root.appendChild(item);
            //set database and write it to a pocument as an attribute under 'DATABASE'
            item = doc.createElement("DATABASE");
            item.appendChild(doc.createTextNode(database));
            root.appendChild(item);
            //set schedule and write it to a pocument as an attribute under 'TABLE'
            item = doc.createElement("TABLE");
            item.appendChild(doc.createTextNode("koalauser"));
            root.appendChild(item);
            //set where condition and write it to a pocument as an attribute under 'CRITERIA'
            item = doc.createElement("CRITERIA");
            // The id has passed the integer check above, so it is appended unquoted.
            String criteriaString = new StringBuffer("WHERE USER_ID = ").append(userId).append(" AND ACTIVE_FLAG = 1").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);
            //append everything a pocument as one whole
            doc.appendChild(root);
        			
            //Get back the result and send it as a xml document which is then transformer into Object
            repDocument = KoalaDBManager.DBAccess(doc);
            if (documentFlag == true) {
            	repVector.addElement(repDocument);
            } else {
            	repVector = DocumentToObjects(repDocument, "koalauser");
            }
   
        }
        catch (Exception ex) {
        	logger.error(ex.getStackTrace());
        }
        logger.debug("Leaving getUserById");
        return repVector;
    }

	/**escape a value for use inside a single-quoted SQL string literal
	 * @param value text to be placed between quotes
	 * @return escaped text, or null if value is null
	 */
	private static String escapeStringLiteral(String value) {
		// Null passes through as null; StringBuffer.append would then write the text null into the
		// SQL.
		if (value == null) {
			return null;
		}
		// Eight extra characters are reserved because each quote or backslash grows the output by
		// one.
		StringBuffer escaped = new StringBuffer(value.length() + 8);
		for (int index = 0; index < value.length(); index++) {
			char c = value.charAt(index);
			// A single quote is doubled, so it's becomes it''s inside the quoted literal.
			if (c == '\'') {
				escaped.append("''");
			} else if (c == '\\') {
				// Each backslash is doubled too, for databases that treat the backslash as an
				// escape inside string literals; a\b becomes a\\b.
				escaped.append("\\\\");
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**ensure a value used as an unquoted SQL number is an integer
	 * @param value number as text
	 * @return the value itself
	 * @throws NumberFormatException if value is not an integer
	 */
	private static String checkNumericLiteral(String value) {
		// Long.parseLong does not trim, so " 5" throws just like "5a" does; callers must trim
		// before calling, as getUsersByGroupId does.
		Long.parseLong(value);
		// The original text, not the parsed value, is returned, so "007" stays "007" in the SQL.
		return value;
	}

	/**create a random password based on the size of a password passed from a parameter
	 * @param length size to be randomized
	 * @return generated password
	 */
	private String createRandomPassword(int length) {
		// Builds a password of the requested length from letters and digits drawn with
		// SecureRandom; a length of 0 gives an empty string.
		logger.debug("Entering createRandomPassword");
		// A new SecureRandom is made on each call; it seeds itself.
		java.security.SecureRandom ran = new java.security.SecureRandom();
		char[] buffer = new char[length];
		String password = "";
		int intValue = -1;

		// One character is filled per outer pass.
		for (int index = 0; index < length; index++) {
			// intValue starts at -1 and is reset to -1 after each character, so every pass draws
			// again until the checker accepts a letter or digit; nextInt() % 122 yields values
			// from -121 to 121, and negative values are rejected by the checks.
			while (!AlphabeticalNumericChecker.isAlphabet(intValue)
					&& !AlphabeticalNumericChecker.isNumber(intValue)) {
				// 122 is maximum number in Alphabetical and numerical
				// character set of ASCII.
				intValue = ran.nextInt() % 122;
			}
			// The accepted int becomes the char with that code.
			buffer[index] = (char) intValue;
			// Resetting to -1 forces a fresh draw for the next character, so the same value is
			// never reused automatically.
			intValue = -1;
		}
		password = new String(buffer);
		logger.debug("Leaving createRandomPassword");
		return password;
	}
	
	/**
	 *
	 * @param group
	 *            a group has been chosen
	 * @param userX
	 *            User object
	 * @return userId a userName has been created
	 */
	private String createAutoUsername(String group, User userX) {
		// Proposes a user name from first and last name, adding a number when active users with
		// the same names already exist.
		logger.debug("Entering createAutoUsername");
		// The base is the first name followed directly by the last name, for example AnnLee.
		String userId = new StringBuffer(String.valueOf(userX.getFirstName())).append(
				userX.getLastName()).toString();
		// The names are bound as LIKE patterns, so percent or underscore characters in them act as
		// wildcards.
		String sqlStr = "SELECT * FROM koalauser WHERE LAST_NAME LIKE ? AND FIRST_NAME LIKE ? AND ACTIVE_FLAG=1";
		String useClause = new StringBuffer("USE ").append(group).toString();
		Connection con = null;
		try {
			con = KoalaDBManager.getConnection();
			//count the active users with the same first and last name
			Statement stmt = con.createStatement();
			stmt.execute(useClause);
			PreparedStatement pstmt = con.prepareStatement(sqlStr);
			pstmt.setString(1, userX.getLastName());
			pstmt.setString(2, userX.getFirstName());
			ResultSet rs = pstmt.executeQuery();
			int count = 0;
			// Rows are counted one by one instead of with COUNT(*).
			while (rs.next()) {
				count++;
			}
			// Trace: two existing AnnLee users give count 2, which ++count turns into 3, so the
			// result is AnnLee3; with none the plain base is kept.
			if (count != 0) {
				// The pre-increment adds one before appending, so the suffix is one more than the
				// number of matches.
				userId = new StringBuffer(String.valueOf(userId)).append(++count).toString();
			}
			// close up and clear
			rs.close();
			pstmt.close();
			stmt.close();
		} catch (Exception e) {
			logger.error(e.getStackTrace());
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
		logger.debug("Leaving createAutoUsername");
		return userId;
	}

	/**set a password for a user with the same username but does not have any password
	 * @param group databaseName
	 * @param password new password to be set
	 */
	public void resetPassword(String group, String password) {
		// Sets a new password only when this user's row, matched by id and user name, currently
		// has an empty password; otherwise the update matches nothing.
		logger.debug("Entering resetPassword");
		String useClause = new StringBuffer("USE ").append(group).toString();
		// PASSWORD='' is the condition that limits the reset to accounts without a password.
		String sqlStr = "UPDATE koalauser set PASSWORD=? WHERE USER_ID=?  AND USER_NAME =? AND PASSWORD=''";

		Connection con = null;
		try {
			con = KoalaDBManager.getConnection();
			//execute the db operation to update the user's password
			Statement stmt = con.createStatement();
			stmt.execute(useClause);
			PreparedStatement pstmt = con.prepareStatement(sqlStr);
			pstmt.setString(1, password);
			pstmt.setString(2, this.getUserId());
			pstmt.setString(3, this.getUserName());
			pstmt.execute();
			//clean up and release resources
			pstmt.close();
			stmt.close();
		} catch (Exception e) {
			logger.error(e.getStackTrace());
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
		logger.debug("Leaving resetPassword");
	}

    /**
	* Create a new user.
	* 
	* @throws KoalaDBException 
	**/
    public void createUser(String group, User newUser, Address newAddress, String supervisionList) 
		throws KoalaDBException {

	// Creates the account, its supervision links, its group-head link and an optional address row
	// in one transaction; any failure rolls everything back and is rethrown as KoalaDBException.
	logger.debug("Entering createUser");

	// When the user limit is on and reached, the method only logs and returns; the caller receives
	// no exception.
	if ((!Common.UNLIMITED_USER_FLAG) && (!Common.validateUserAcoountLimit(Common.getMaxUserAccounts()))) {
	    logger.error(new StringBuffer().append("Max ").append(Common.getMaxUserAccounts()).append("user account limit reached").toString());
	    return;
	}

	Connection con = null;

	String sqlStr = "";

	// The admin flag is stored as 1 or 0 in the insert.
	int adminFlagIntValue = 0;
	if (newUser.isAdmin()) {
	    adminFlagIntValue = 1;
	} else {
	    adminFlagIntValue = 0;
	}

	//generate user name and password for the new account
	newUser.setUserName(createAutoUsername(group, newUser));
	// Any user name and password already set on newUser are overwritten by the generated ones, and
	// a six-character password is generated.
	newUser.setPassword(createRandomPassword(6));

	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);
	    Statement stmt = con.createStatement();

	    // The group database is selected before the insert; the Statement is reused later for the
	    // group-head update.
	    stmt.execute(new StringBuffer("USE ").append(group).toString());
	    // One timestamp string is used for LAST_MODIFIED, DATE_CREATED and EXPIRATION_DATE, so all
	    // three hold the same creation time.
	    String nowSqlStr = getNowSqlString();
	    // GROUP_ID and JOB_LEVEL are appended unquoted from the user object, while the nine text
	    // fields are bound as parameters.
	    sqlStr = (" INSERT INTO koalauser  (GROUP_ID," +
                      "USER_NAME,"
                      + "PASSWORD," +
                      "LAST_NAME," +
                      "MIDDLE_INITIAL," +
                      "FIRST_NAME," +
                      "PHONE_NUMBER," +
                      "FAX_NUMBER," +
                      "EMAIL_ADDRESS," +
                      "JOB_TITLE," +
                      "JOB_LEVEL," +
                      "LAST_MODIFIED," +
                      "DATE_CREATED," +
                      "EXPIRATION_DATE," +
                      "IS_ADMIN_FLAG)" +
                      "  VALUES (" +
                      newUser.getGroupId()
                      + "," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      "?," +
                      newUser.getUserLevel() + "," +
                      "'" + nowSqlStr + "'," +
                      "'" + nowSqlStr + "'," +
                      "'" + nowSqlStr + "'," +
                      adminFlagIntValue +
		      ")");
	    // Parameters in order: user name, password, last name, middle initial, first name, phone,
	    // fax, email and job title; String.valueOf turns null into the text null.
	    PreparedStatement insertStmt = con.prepareStatement(sqlStr);
	    insertStmt.setString(1, String.valueOf(newUser.getUserName()));
	    insertStmt.setString(2, String.valueOf(newUser.getPassword()));
	    insertStmt.setString(3, String.valueOf(newUser.getLastName()));
	    insertStmt.setString(4, String.valueOf(newUser.getMI()));
	    insertStmt.setString(5, String.valueOf(newUser.getFirstName()));
	    insertStmt.setString(6, String.valueOf(newUser.getPhoneNumber()));
	    insertStmt.setString(7, String.valueOf(newUser.getFaxNumber()));
	    insertStmt.setString(8, String.valueOf(newUser.getEmailAddress()));
	    insertStmt.setString(9, String.valueOf(newUser.getJobTitle()));
	    //create new user account
	    insertStmt.executeUpdate();
	    insertStmt.close();

	    //look up the id of the new account
	    sqlStr = (" SELECT USER_ID FROM koalauser" +
                      " WHERE USER_NAME = ?" +
                      " AND ACTIVE_FLAG = 1");

	    // The new USER_ID is found by user name among active rows, which works because
	    // createAutoUsername made the name differ from other active users with the same names.
	    PreparedStatement selectStmt = con.prepareStatement(sqlStr);
	    selectStmt.setString(1, String.valueOf(newUser.getUserName()));
	    int userId = -1;
	    ResultSet rs = selectStmt.executeQuery();
	    // The last matching row wins; with no match userId stays -1 and is written into the links
	    // below.
	    while (rs.next()) {
		userId = rs.getInt("USER_ID");
	    }

	    //add supervisions for this user
	    StringTokenizer groupToken = new StringTokenizer(supervisionList, "*");
	    // supervisionList holds group ids separated by asterisks, and the new user becomes
	    // GROUP_LEAD_BY of each; an empty string adds no links, and null throws and rolls
	    // everything back.
	    String group_id_str = "";
	    while (groupToken.hasMoreElements()) {
	    	group_id_str = groupToken.nextToken();

			// The user id is appended unquoted and the group id bound; only active groups are
			// updated.
			sqlStr = (" UPDATE koalagroup" +
					  "   SET GROUP_LEAD_BY = " + 
					  userId +
					  " WHERE GROUP_ID = ?" +
					  " AND ACTIVE_FLAG=1");
	    	
			PreparedStatement leadStmt = con.prepareStatement(sqlStr);
			leadStmt.setString(1, group_id_str);
			leadStmt.executeUpdate();
			leadStmt.close();
	    }

	    // A group-head user is set as HEAD_OF_GROUP of their own group.
	    if (newUser.isGroupHead()) {
		sqlStr = (" UPDATE koalagroup" +
                          "   SET HEAD_OF_GROUP = " + 
                          userId +
                          " WHERE GROUP_ID = " + 
                          newUser.getGroupId() +
                          		" AND ACTIVE_FLAG=1");
		stmt.executeUpdate(sqlStr);
	    }

	    //insert the address, linked to the new user if it is an internal one
	    if (newAddress !=null)
	    {
	    	// An internal address is linked to the new user through USER_ID with INTERNAL_USER
	    	// TRUE; an external one has no USER_ID and INTERNAL_USER FALSE.
	    	if (newAddress.getInternalUserFlag())
	    	{
	    	
			    // Flags and group id are appended as literals; the remaining sixteen fields are
			    // bound as parameters below.
			    sqlStr = ("INSERT INTO KoalaAddress  (" +
		                      "       \t  GROUP_ADDRESS_FLAG,  " +
		                      		  "USER_ID , " +                    
		                      "INTERNAL_USER , " +
		                      "GROUP_ID,  " +                    
		                      "INTERNAL_GROUP   , " +
		                      "LAST_NAME, " +
		                      "MIDDLE_INITIAL, " +
		                      "FIRST_NAME , " +
		                      "COMPANY, " +
		                      "EMAIL , " +
		                      "DEPARTMENT , " +
		                      "TITLE, " +
		                      "STREET_ADDRESS , " +
		                      "CITY , " +
		                      "STATE_PROV , " +
		                      "ZIP , " +
		                      "COUNTRY, " +
		                      "URL , " +
		                      "NOTE , " +
		                      "TELPHONE , " +
		                      "FAX , " +
		                      "SHARE_FLAG)" +
		                      " VALUES (" +
					  String.valueOf(newAddress.getGroupAddressFlag()) + "," +
		                      userId + "," +
		                      "TRUE," +
		                      newAddress.getGroupId() + ","+
		                      "FALSE,"+
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      "?," +
		                      String.valueOf(newAddress.getShareFlag()) +
		                      ")");
	    	}
	    	else
	    	{
	    		// Same column list as the internal form minus USER_ID, so both forms take the same
	    		// sixteen parameters in the same order.
	    		sqlStr = ("INSERT INTO KoalaAddress  (" +
                              "       \t  GROUP_ADDRESS_FLAG,  " +                     
                              "INTERNAL_USER , " +
                              "GROUP_ID,  " +                    
                              "INTERNAL_GROUP   , " +
                              "LAST_NAME, " +
                              "MIDDLE_INITIAL, " +
                              "FIRST_NAME , " +
                              "COMPANY, " +
                              "EMAIL , " +
                              "DEPARTMENT , " +
                              "TITLE, " +
                              "STREET_ADDRESS , " +
                              "CITY , " +
                              "STATE_PROV , " +
                              "ZIP , " +
                              "COUNTRY, " +
                              "URL , " +
                              "NOTE , " +
                              "TELPHONE , " +
                              "FAX , " +
                              "SHARE_FLAG)" +
                              " VALUES (" +
				 String.valueOf(newAddress.getGroupAddressFlag()) + "," +
                              "FALSE," +
                              newAddress.getGroupId() + ","+
                              "FALSE,"+
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
                              "?," +
				      String.valueOf(newAddress.getShareFlag()) +
                              ")");
	    	}
	    	// Parameters 1 to 16 follow the column order from LAST_NAME to FAX in both statements.
	    	PreparedStatement addressStmt = con.prepareStatement(sqlStr);
	    	addressStmt.setString(1, String.valueOf(newAddress.getLastName()));
	    	addressStmt.setString(2, String.valueOf(newAddress.getMiName()));
	    	addressStmt.setString(3, String.valueOf(newAddress.getFirstName()));
	    	addressStmt.setString(4, String.valueOf(newAddress.getCompany()));
	    	addressStmt.setString(5, String.valueOf(newAddress.getEmail()));
	    	addressStmt.setString(6, String.valueOf(newAddress.getDepartment()));
	    	addressStmt.setString(7, String.valueOf(newAddress.getTitle()));
	    	addressStmt.setString(8, String.valueOf(newAddress.getStreetAddress()));
	    	addressStmt.setString(9, String.valueOf(newAddress.getCity()));
	    	addressStmt.setString(10, String.valueOf(newAddress.getState()));
	    	addressStmt.setString(11, String.valueOf(newAddress.getZip()));
	    	addressStmt.setString(12, String.valueOf(newAddress.getCountry()));
	    	addressStmt.setString(13, String.valueOf(newAddress.getUrl()));
	    	addressStmt.setString(14, String.valueOf(newAddress.getNote()));
	    	addressStmt.setString(15, String.valueOf(newAddress.getDeskPhone()));
	    	addressStmt.setString(16, String.valueOf(newAddress.getFax()));
	    	//insert newly created address
	    	addressStmt.executeUpdate(); 
	    	addressStmt.close();
	    }
	    // Single commit: user row, lead and head links, and address row become permanent together.
	    con.commit();
	    rs.close();
	    selectStmt.close();
	    stmt.close();

	} catch (Exception e) {
            logger.error(e.getStackTrace());
            try {
                con.rollback();
            } catch (Exception ignored) {
                logger.error(ignored.getStackTrace());
             }

	    // Only the message of the original exception is carried into KoalaDBException.
	    KoalaDBException dbe = new KoalaDBException(e.getMessage());
	    throw dbe;
        }   finally {
	    if (con != null) {
		try {
		    con.close();
		} catch (Exception ignoreAgain) {
		    logger.error(ignoreAgain.getStackTrace());
		}
	    }
	}
	logger.debug("Leaving createUser");
    }

    /**
	* Rename a koala user.
	**/
    public void renameUser(String group, String checkedId, String newUserName) {

	// Changes the user name of the given user id with no admin or ownership check and no duplicate
	// check.
	logger.debug("Entering renameUser");
	// Both the new name and the id are bound as parameters.
	String sqlStr = new StringBuffer().append("UPDATE koalauser").append(" SET USER_NAME = ?")
	    .append(", LAST_MODIFIED = CURRENT_TIMESTAMP").append(" WHERE USER_ID = ?")
	    .toString();

	String useClause = new StringBuffer().append("USE ").append(group).toString();

	Connection con = null;
	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);

	    Statement stmt = con.createStatement();
	    stmt.execute(useClause);

	    PreparedStatement updateStmt = con.prepareStatement(sqlStr);
	    updateStmt.setString(1, String.valueOf(newUserName));
	    // The id is bound as text; LAST_MODIFIED is refreshed by the database.
	    updateStmt.setString(2, checkedId);
	    updateStmt.executeUpdate();
	    updateStmt.close();
	    con.commit();
	    stmt.close();
	} catch (Exception e) {
            logger.error(e.getStackTrace());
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

	logger.debug("Leaving renameUser");
    }

    /**
	* Update a koala user.
	**/
    public void updateUser(String group, User user) {
	// Writes the object's name, password and contact fields over the stored row with the same user
	// id, so the object must already hold the current password and other values.
	logger.debug("Entering updateUser");

	// The user id is appended unquoted; the other fields are bound in the order the placeholders
	// appear.
	String sqlStr = new StringBuffer().append("UPDATE koalauser")
	    .append(" SET USER_NAME = ?").append(", LAST_MODIFIED = CURRENT_TIMESTAMP")
	    .append(", PASSWORD=?")
	    .append(", FIRST_NAME=?")
	    .append(", LAST_NAME=?")
	    .append(", MIDDLE_INITIAL=?")
	    .append(", MIDDLE_INITIAL=?")
	    .append(", PHONE_NUMBER=?")
	    .append(", FAX_NUMBER=?")
	    .append(", EMAIL_ADDRESS=?")
	    .append(" WHERE USER_ID =").append(user.getUserId())
	    .toString();

	String useClause = new StringBuffer().append("USE ").append(group).toString();

	Connection con = null;
	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);

	    Statement stmt = con.createStatement();
	    stmt.execute(useClause);

	    // Nine parameters, matching the nine question marks in the SET list.
	    PreparedStatement updateStmt = con.prepareStatement(sqlStr);
	    updateStmt.setString(1, String.valueOf(user.getUserName()));
	    updateStmt.setString(2, String.valueOf(user.getPassword()));
	    updateStmt.setString(3, String.valueOf(user.getFirstName()));
	    updateStmt.setString(4, String.valueOf(user.getLastName()));
	    updateStmt.setString(5, String.valueOf(user.getMI()));
	    updateStmt.setString(6, String.valueOf(user.getMI()));
	    updateStmt.setString(7, String.valueOf(user.getPhoneNumber()));
	    updateStmt.setString(8, String.valueOf(user.getFaxNumber()));
	    updateStmt.setString(9, String.valueOf(user.getEmailAddress()));
	    updateStmt.executeUpdate();
	    updateStmt.close();
	    con.commit();
	    stmt.close();
	} catch (Exception e) {
	    logger.error(e.getStackTrace());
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
	logger.debug("Leaving updateUser");
    }

    /**
	* Delete a koala user.
	**/
    public void deleteUser(String group, String itemsToDelete) {

	// Deletes user rows outright, admin only, for ids separated by asterisks.
	logger.debug("Entering deleteUser");

	// Non-admins return at once without touching the database.
	if(!isAdmin())
	    return;

	// StringTokenizer skips empty tokens, so "3**7" deletes users 3 and 7.
	StringTokenizer deleteToken = new StringTokenizer(itemsToDelete, "*");

	String useClause = new StringBuffer().append("USE ").append(group).toString();

	Connection con = null;
	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);

	    Statement stmt = con.createStatement();
	    stmt.execute(useClause);
	    // One prepared delete is reused for each id; all of them are committed together.
	    String sqlStr = "DELETE FROM koalauser WHERE  USER_ID = ?";
	    PreparedStatement deleteStmt = con.prepareStatement(sqlStr);
	    while (deleteToken.hasMoreElements()) {
		String userToDelete = (String) deleteToken.nextElement();
		deleteStmt.setString(1, userToDelete);
		deleteStmt.executeUpdate();
	    }
	    deleteStmt.close();
	    con.commit();
	    stmt.close();
	} catch (Exception e) {
	    logger.error(e.getStackTrace());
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

	logger.debug("Leaving deleteUser");
    }

    /**
	* This method gets the full path of an element in the hierarchy.
	**/
    public String getFullPath(String database, String id, Hierarchical hirObj) {
	// Builds the backslash-separated path of an element by following parent pointers upward, one
	// query per level, using the table and column names the Hierarchical object supplies.
	logger.debug("Entering getFullPath");
	String pathStr = "";
	String pFieldName = "";// name of the pointer field for recursive
	// read
	String pId = "-1";// Id of the pointer field for recursive read

	try {

	    // The request document asks DBAccess for the row whose id column equals the parsed id.
	    org.w3c.dom.Document doc = new DocumentImpl();
	    Element root = doc.createElement("SQL");
	    Element item = doc.createElement("ACTIVITY");

	    // activity type (mandatory)
	    item.appendChild(doc.createTextNode("QUERY"));
	    root.appendChild(item);

	    // SET DATABASE
	    item = doc.createElement("DATABASE");
	    item.appendChild(doc.createTextNode(database));
	    root.appendChild(item);

	    // SET TABLE_NAME
	    item = doc.createElement("TABLE");
	    item.appendChild(doc.createTextNode(hirObj.getTableName()));
	    root.appendChild(item);

	    item = doc.createElement("CRITERIA");

	    // The id is trimmed and parsed as a long, so non-numeric text throws and the method
	    // returns the empty path.
	    String criteriaString = new StringBuffer().append("WHERE ").append(hirObj.getIdName())
		.append(" = ").append(Long.parseLong(id.trim())).toString();
	    item.appendChild(doc.createTextNode(criteriaString));
	    root.appendChild(item);

	    doc.appendChild(root);

	    // One round trip to the database for each level of the hierarchy.
	    org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);

	    //check for null
	    String parentIdName = hirObj.getParentIdName();
	    // Without a parent id column there is nothing to follow, so an empty path is returned.
	    if (parentIdName == null) {
		System.out.println("parentIdName is null.");
		return "";
	    }

	    // A missing row shows up as an empty node list; item(0) is then null and the method
	    // returns the empty string.
	    NodeList nodeList = repDocument.getElementsByTagName(hirObj.getParentIdName());
	    if (nodeList == null)
		return "";

	    Node firstNode = nodeList.item(0);
	    if (firstNode == null)
		return "";

	    // First read pointer to parent and name string
	    pId = repDocument.getElementsByTagName(hirObj.getParentIdName()).item(0)
		.getFirstChild().getNodeValue();
            // The element's own name is read from the name column of the same row.
            pathStr = repDocument.getElementsByTagName(hirObj.getNameField()).item(0)
                .getFirstChild().getNodeValue();

	    // -1 marks the top of the hierarchy; any other parent id triggers recursion. Trace: row 9
	    // named b with parent 4, and row 4 named a with parent -1, give a\b.
	    if (!pId.trim().equals("-1")) {
		System.out.println(new StringBuffer().append("Path Str").append(pathStr).toString()    );
		System.out.println("Leaving getFullPath(String id, Hierarchical hirObj)");
		// The parent's path comes first, then one backslash and this element's name.
		return new StringBuffer().append(getFullPath(database, pId,hirObj)).append("\\").append(pathStr).toString();
	    }

	} catch (Exception ex) {
	    logger.error(ex.getStackTrace());
	}

	logger.debug("Leaving getFullPath");
	// At the top level the element's own name is the whole path.
	return pathStr;
    }

    /**
	 * Builds the JavaScript folder tree of the hierarchy below hirObj; projects are
	 * only listed when they are assigned to this user.
	 *
	 * @return the tree script
	 */
	public String getHierarchy(String group, int depth, int parentSequence, BookKeeper bk, Hierarchical hirObj, boolean listLeaf) {
		// Returns the JavaScript that builds one node of the tree for hirObj and, recursively, its
		// children; projects are only included when isMyProject says this user is linked to them.
		logger.debug("Entering getHierarchy");
		
		// Returns an empty string when depth is above 19.
		if (depth > 19)
	    return "";

	int nodeSequence = 0;// sequential number of node in the tree

	Vector subCats = new Vector();
	// Children are fetched through hirObj, with listLeaf deciding whether leaf items are included.
	subCats = hirObj.getSubCat(group, hirObj.getId(), listLeaf);

	Hierarchical thisHirObj = null;
	try {
	    // If the element itself cannot be loaded, the method logs and returns an empty string,
	    // dropping the whole subtree.
	    thisHirObj = (Hierarchical) hirObj.getCatById(group, hirObj.getId())
		.elementAt(0);
	} catch (Exception e) {
            logger.error(e.getStackTrace());
            return "";
        }

	int myLevel = depth + 1;
	int myId = -1;
	String gString = "";// string to build the hierachy in

	//count root item first
	if (bk.getCurrentCounter() == 0) {
	    // The BookKeeper hands out node numbers; a counter of 0 means this is the first node of
	    // the tree, so the script header and root folder are written.
	    nodeSequence = bk.getNextSequenceNumber();
	    myId = nodeSequence;
	    gString = new StringBuffer().append("aux").append(nodeSequence).append("=").toString();

	    // The header sets tree options as JavaScript globals; they are emitted only once, with the
	    // first node.
	    String header = "USETEXTLINKS = 1;\n";
	    header = new StringBuffer().append(header).append("STARTALLOPEN = 1;")
		.append('\n').toString();
	    header = new StringBuffer().append(header).append("USEFRAMES = 0;").append('\n').toString();
	    header = new StringBuffer().append(header).append("USEICONS = 0;  ")
		.append('\n').toString();
	    header = new StringBuffer().append(header).append("WRAPTEXT = 1;")
		.append('\n').toString();
	    header = new StringBuffer().append(header).append("PERSERVESTATE = 0;")
		.append('\n').toString();
	    // The root is inserted under foldersTree, with its name escaped and a link that calls
	    // select with the element id.
	    gString = new StringBuffer().append(header).append("foldersTree = gFld(\"<i>")
		.append(hirObj.getHierarchyType()).append("(s)</i>\", \"-1\");")
		.append('\n').append(gString).append("insFld(foldersTree, gFld(\"")
		.append(escapeTreeText(thisHirObj.getName())).append("\", \"").append("javaScript:select(")
		.append(thisHirObj.getId()).append(");").append("\"))").append('\n').toString();

	} else {
	    //count all others items
	    nodeSequence = bk.getNextSequenceNumber();
	    // Later nodes get the next sequence number, which names their auxN variable.
	    myId = nodeSequence;
	    gString = new StringBuffer().append("aux").append(nodeSequence).append("=").toString();
	    // Each node attaches itself to its parent's variable; for example, with root aux1, a child
	    // numbered 2 emits aux2=insFld(aux1,gFld(...)).
	    gString = new StringBuffer().append(gString).append("insFld(aux").append(parentSequence)
		.append(",").append("gFld(\"").append(escapeTreeText(thisHirObj.getName())).append("\", \"")
		.append("javaScript:select(").append(thisHirObj.getId()).append(");").append("\"))").append('\n').toString();
	}

	int dirSize = subCats.size();
	// recursively call subdir as strings
	if (dirSize > 0) {
	    // Children are emitted right after their parent, depth first, with myId passed on as their
	    // parent sequence.
	    for (int index = 0; index < dirSize; index++) {
		thisHirObj = (Hierarchical) subCats.elementAt(index);
		// A child of type PROJECT is only included, along with its whole subtree, when it is
		// linked to this user.
		if (thisHirObj.getHierarchyType().equalsIgnoreCase("PROJECT")) {
		    int objId = thisHirObj.getId();
		    String objIdStr = String.valueOf(objId);
		    // One database query per project child decides whether it appears.
		    if (isMyProject(group, String.valueOf(thisHirObj.getId())))
			gString = new StringBuffer().append(gString).append('\n').append(getHierarchy(group, depth,
										      myId, bk, thisHirObj, listLeaf)).toString();
		} else {
		    gString = new StringBuffer().append(gString).append('\n').append(getHierarchy(group, depth, myId,
								    bk, thisHirObj, listLeaf)).toString();
		}
	    }
	}
	logger.debug("Leaving getHierarchy");
	return gString;
    }

    /**
     * This method checks whether this project is assigned to this user.
     * 
     * @param group the database to use
     * @param prjId the project ID we are checking against
     * @return true if the project is assigned to this user
     */
    public boolean isMyProject(String group, String prjId) {
        // Returns true when the given project has an association row for this user and at least
        // one active project row is the project itself or a child of it.
        logger.debug("Entering isMyProject");
        boolean myPrjFlag = false;
        // The join matches tasks whose own id or parent id equals the association's task id, and
        // the WHERE ties the association to this user and the requested project.
        String sqlStr = new StringBuffer().append("SELECT count(*)").append(" FROM koalatask")
            .append(" inner join prjtaskassoc on (koalatask.task_id=prjtaskassoc.prjtaskid OR parent_task_id=prjtaskassoc.prjtaskid)").append(" where  (")
            .append("prjtaskassoc.userid=").append(getUserId()).append(" AND prjtaskassoc.prjtaskid=?")
            .append(")").append(" AND koalatask.as_project_flag=1 AND koalatask.active_flag=1").toString();

        String useClause = new StringBuffer().append("USE ").append(group).toString();

        int count = 0;
        Connection con = null;
        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            stmt.execute(useClause);
            PreparedStatement countStmt = con.prepareStatement(sqlStr);
            countStmt.setString(1, prjId);
            ResultSet rs = countStmt.executeQuery();
            // COUNT(*) always gives one row; a failure leaves count at 0, so errors read as not
            // mine.
            if (rs.next())
                count = rs.getInt(1);
            rs.close();
            countStmt.close();
            stmt.close();
        } catch (Exception e) {
            logger.error(e.getStackTrace());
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

        // Any positive count means the project counts as assigned.
        if (count > 0) {
            myPrjFlag = true;
        } else {
            myPrjFlag = false;
        }

        logger.debug("Leaving isMyProject");
        return myPrjFlag;
    }

   /**
   	* Fetches the Document Hierarchy as a String for use in the XTree JavaScript
   	*
   	*/
	public String getFileSystemHierarchy(String database, int rootDirId,int depth,int parentSequence,BookKeeper bk){
		// Returns the JavaScript that builds the folder tree from one directory downward,
		// numbering nodes with the BookKeeper.
		logger.debug("Entering getFileSystemHierarchy");
		int nodeSequence=0;
		// Returns an empty string when depth is above 19.
		if(depth>19) {return "";}
		// Only active subdirectories are listed; plain files never appear in this tree.
		Vector subDirs=this.getSubDirs(database,rootDirId);
		// A missing directory makes elementAt(0) throw, and the exception propagates to the
		// caller.
		FileSystem thisDir=(FileSystem)this.getDirById(database,rootDirId).elementAt(0);

		int myLevel=depth+1;
		int myId=-1;
		String gString="";
		// Directory 0 is treated as the root: it gets the header and is inserted under
		// foldersTree.
		if(rootDirId==0){
			nodeSequence=bk.getNextSequenceNumber();
			myId=nodeSequence;
			
			gString="aux"+nodeSequence+"=";
			String header="USETEXTLINKS = 1\n";
			header+="STARTALLOPEN = 1"+'\n';
			header+="USEFRAMES = 0"+'\n';
			header+="USEICONS = 0"+'\n';
			header+="WRAPTEXT = 1"+'\n';
			header+="PERSERVESTATE = 0"+'\n';
			
			// The root's link text is its id; names are escaped for the HTML and JavaScript
			// strings they sit in.
			gString=header+"foldersTree = gFld(\"<i>Folder(s)</i>\", \"-1\")"+'\n'+gString+
			"insFld(foldersTree, gFld(\""+escapeTreeText(thisDir.getFullPathFileName())+"\", \""+thisDir.getId()+"\"))"+'\n';
		}
		else{
			// Other directories take the next sequence number and attach to their parent's auxN
			// variable.
			nodeSequence=bk.getNextSequenceNumber();
			myId=nodeSequence;
			
			gString="aux"+nodeSequence+"=";

			gString+="insFld(aux"+parentSequence+",";
			gString+="gFld(\""+escapeTreeText(thisDir.getFullPathFileName());
			// Child directories link to an alert call with their id.
			gString+="\", \""+"javaScript:alert("+thisDir.getId()+")"+"\"))"+'\n';
		}

		int dirSize=subDirs.size();
		
		if (dirSize>0){
			for (int index=0;index<dirSize;index++){
				FileSystem obj=(FileSystem)subDirs.elementAt(index);
				// Each subdirectory is emitted after its parent, depth first, with myId as its
				// parent sequence.
				gString=gString+'\n'+getFileSystemHierarchy(database, obj.getId(),depth,myId,bk);
			}
		}
		logger.debug("Leaving getFileSystemHierarchy");
		return gString;
	}

	/**
	 * Escapes text so it can sit inside a double-quoted JavaScript string that is also shown as
	 * HTML; null is returned unchanged.
	 */
	private static String escapeTreeText(String value){
		// Null passes through; the caller's string concatenation then writes the text null.
		if(value==null){
			return value;
		}
		StringBuffer escaped=new StringBuffer(value.length()+16);
		// One output character or entity per input character, so the output is never shorter than
		// the input.
		for(int index=0;index<value.length();index++){
			char c=value.charAt(index);
			// HTML-special characters become entities and backslash and line breaks become
			// JavaScript escapes; for example a "b" becomes a &quot;b&quot;.
			if(c=='&') escaped.append("&amp;");
			else if(c=='<') escaped.append("&lt;");
			else if(c=='>') escaped.append("&gt;");
			else if(c=='"') escaped.append("&quot;");
			else if(c=='\'') escaped.append("&#39;");
			else if(c=='\\') escaped.append("\\\\");
			else if(c=='\n') escaped.append("\\n");
			else if(c=='\r') escaped.append("\\r");
			else escaped.append(c);
		}
		return escaped.toString();
	}
   /**
   	* Returns the given directory id followed by the ids of its descendant
   	* directories, comma separated
   	*/
	public String getDescendentFileIds(String database, int rootDirId,int depth,int parentSequence,BookKeeper bk){
		// Returns the directory id followed by all active descendant directory ids in depth-first
		// order, for example 3,5,8,11 for directory 3 with subdirectories 5 and 8, where 8
		// contains 11.
		logger.debug("Entering getDescendentFileIds");
		int nodeSequence=0;
		if(depth>19) {return "";}  
		Vector subDirs=this.getSubDirs(database,rootDirId);
		FileSystem thisDir=(FileSystem)this.getDirById(database,rootDirId).elementAt(0);

		int myLevel=depth+1;
		int myId=-1;
		String gString="";
		
		// The directory's own id comes first; children are appended after it.
		gString+=String.valueOf(rootDirId);
		
		int dirSize=subDirs.size();
		
		if (dirSize>0){
			for (int index=0;index<dirSize;index++){
				FileSystem obj=(FileSystem)subDirs.elementAt(index);
				// A comma character plus the String result makes string concatenation, so each
				// subtree's ids are joined to the list.
				gString+=','+getDescendentFileIds(database, obj.getId(),depth,myId,bk);
			}
		}
		logger.debug("Leaving getDescendentFileIds");
		return gString;
	}
   /**
   	* Returns the given id followed by the ids of its descendant directories,
   	* comma separated
   	*/
	public String getDescendentGroupIds(String database, int rootDirId,int depth,int parentSequence,BookKeeper bk){
		// Walks the directory tree the same way getDescendentFileIds does, and calls it for each
		// child, so it returns the same comma-separated directory ids.
		logger.debug("Entering getDescendentGroupIds");
		int nodeSequence=0;
		if(depth>19) {return "";}  
		Vector subDirs=this.getSubDirs(database,rootDirId);
		FileSystem thisDir=(FileSystem)this.getDirById(database,rootDirId).elementAt(0);

		int myLevel=depth+1;
		int myId=-1;
		String gString="";
		
		gString+=String.valueOf(rootDirId);
		
		int dirSize=subDirs.size();
		
		if (dirSize>0){
			for (int index=0;index<dirSize;index++){
				FileSystem obj=(FileSystem)subDirs.elementAt(index);
				// Each child subtree is collected through getDescendentFileIds.
				gString+=','+getDescendentFileIds(database, obj.getId(),depth,myId,bk);
			}
		}
		logger.debug("Leaving getDescendentGroupIds");
		return gString;
	}

	/**
	 * Loads one active directory or file row by id as FileSystem objects; an empty vector means no
	 * active row, and any failure also returns empty.
	 */
	public Vector getDirById(String database, int id){
		logger.debug("Entering getDirById");
		org.w3c.dom.Document repDocument;
		Vector repVector=new Vector();
		try{
			org.w3c.dom.Document doc=new DocumentImpl();
			Element root=doc.createElement("SQL");

			Element item=doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);

			//set Database Name
			item=doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);

			item=doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalafilesystem"));
			root.appendChild(item);

			item=doc.createElement("CRITERIA");
			// The id is an int, so appending it yields a plain number.
			String criteriaString="WHERE FILE_SYSTEM_ID = "+id+" AND ACTIVE_FLAG = 1";
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			// DocumentToObjects is static; calling it through this works the same.
			repVector=this.DocumentToObjects(repDocument,"koalafilesystem");
		}
		catch(Exception ex){
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getDirById");
		return repVector;
	}

   /**
   	* Fetches the Subdirectories
   	*
   	*/
  	private Vector getSubDirs(String database, int dirId){
		// Lists only active directories directly inside dirId, as FileSystem objects.
		logger.debug("Entering getSubDirs");
 	    org.w3c.dom.Document repDocument;
 	   	Vector repVector=new Vector();
  	  
  	    try{
  	        org.w3c.dom.Document doc=new DocumentImpl();
			Element root=doc.createElement("SQL");

			Element item=doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);

			//set Database Name
			item=doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);

			item=doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalafilesystem"));
			root.appendChild(item);

			item=doc.createElement("CRITERIA");
			
			// AS_DIRECTORY_FLAG = 1 keeps files out; deeper levels are reached by the callers'
			// recursion.
			String criteriaString="WHERE PARENT_FOLDER_ID = "+dirId+" AND AS_DIRECTORY_FLAG = 1 "+ 
					" AND ACTIVE_FLAG = 1";
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			repVector=this.DocumentToObjects(repDocument,"koalafilesystem");
  	    }catch(Exception ex){
			logger.error(ex.getStackTrace());
  	    }
		logger.debug("Leaving getSubDirs");
  	    return repVector;
  	}

   /**
   	* Fetches the Group Hierarchy as a String for use in the XTree JavaScript
   	*
   	*/
	public String getGroupHierarchy(String database, int rootGroupId, String targetServlet){
		// Returns the JavaScript for a group, its members and all active subgroups below it, each
		// member linked to addToList with their user id.
		logger.debug("Entering getGroupHierarchy");
		Vector subGroups=this.getSubgroups(database,rootGroupId,false);
		Group thisGroup=(Group)this.getGroupById(database,rootGroupId).elementAt(0);

		// Tree variables are named after group level, not a sequence number.
		int myLevel=thisGroup.getGroupLevel()+1;
		
		// For level n the variable is auxn; children at level n+1 attach to it.
		String gString="aux"+myLevel+" = ";

		// Group 1 gets the script header and is inserted under foldersTree.
		if(rootGroupId==1){
			String header="USETEXTLINKS = 1\n";
			header+="STARTALLOPEN = 1"+'\n';
			header+="USEFRAMES = 0"+'\n';
			header+="USEICONS = 0"+'\n';
			header+="WRAPTEXT = 1"+'\n';
			header+="PERSERVESTATE = 0"+'\n';

			gString=header+"foldersTree = gFld(\"<B>Quick Finder</B>\", \"\")"+'\n'+gString+
				"insFld(foldersTree, gFld(\""+"<b>"+thisGroup.getGroupName()+"</b>"+"\", \""+"\"))"+'\n';
			}

		else{
			// A subgroup attaches to aux of the level above, which still refers to its parent
			// because the script is emitted depth first and each auxN is reassigned only by the
			// next group at that level; this relies on GROUP_LEVEL stepping by one from parent to
			// child.
			gString+="insFld(aux"+(myLevel-1)+",";
			gString+="gFld(\""+"<b>"+thisGroup.getGroupName()+"</b>"+"\", \""+"\"))"+'\n';
		}


		// Only active members are listed; each one is attached to this group's variable.
		Vector groupMembers=thisGroup.getGroupMembers(database,false);
		for(int userIndex=0; userIndex<groupMembers.size();userIndex++){
			User userX=(User)groupMembers.elementAt(userIndex);

			// Members are attached as child entries of the group node, linked to addToList with
			// their user id.
			gString+="insFld(aux"+myLevel+",";
			gString+="gFld(\""+userX.getFullName();
			gString+="\", \""+"javaScript:addToList("+userX.getUserId()+")"+"\"))"+'\n';
		}

		int groupSize=subGroups.size();
		if (groupSize>0){
			for (int index=0;index<groupSize;index++){
				Group obj=(Group)subGroups.elementAt(index);

				// Subgroups come after the members, depth first.
				gString=gString+'\n'+getGroupHierarchy(database, obj.getGroupId(),targetServlet);
			}
		}
		logger.debug("Leaving getGroupHierarchy");
		return gString;
	}

   /**
   	* Fetches the Group Hierarchy, without group members, as a String for use
   	* in the XTree JavaScript
   	*/
	public String getOnlyGroupHierarchy(String database, int rootGroupId){
		// Same tree as getGroupHierarchy but without members, with group names not escaped.
		logger.debug("Entering getOnlyGroupHierarchy");
		System.out.println(" Entering getOnlyGroupHierarchy");
		Vector subGroups=this.getSubgroups(database,rootGroupId,false);
		Group thisGroup=(Group)this.getGroupById(database,rootGroupId).elementAt(0);

		int myLevel=thisGroup.getGroupLevel()+1;
		
		String gString="aux"+myLevel+" = ";

		if(rootGroupId==1){
			String header="USETEXTLINKS = 1\n";
			header+="STARTALLOPEN = 1"+'\n';
			header+="USEFRAMES = 0"+'\n';
			header+="USEICONS = 0"+'\n';
			header+="WRAPTEXT = 1"+'\n';
			header+="PERSERVESTATE = 0"+'\n';

			// The root links to select with the group id; deeper groups carry their id as link
			// text.
			gString=header+"foldersTree = gFld(\"<i>Organization Chart</i>\", \"-1\")"+'\n'+gString+
				"insFld(foldersTree, gFld(\""+thisGroup.getGroupName()+"\", \"javaScript:select("+thisGroup.getId()+");"+"\"))"+'\n';
				System.out.println("Group Name "+thisGroup.getGroupName()+" Group id "+thisGroup.getGroupId());
			}

		else{
			gString+="insFld(aux"+(myLevel-1)+",";
			// Child groups attach to the variable of the level above, as in getGroupHierarchy.
			gString+="gFld(\""+thisGroup.getGroupName()+"\", \""+thisGroup.getGroupId()+"\"))"+'\n';
			System.out.println("Group Name "+thisGroup.getGroupName()+" Group id "+thisGroup.getGroupId());
		}

		int groupSize=subGroups.size();
		System.out.println("There are "+groupSize+" subgroups");
		
		if (groupSize>0){
			for (int index=0;index<groupSize;index++){
				Group obj=(Group)subGroups.elementAt(index);

				// Recursion covers every active subgroup, ordered by name.
				gString=gString+'\n'+getOnlyGroupHierarchy(database, obj.getGroupId());
			}
		}
		logger.debug("Leaving getOnlyGroupHierarchy");
		return gString;
	}

	/**
	 * Loads one active group by id as Group objects; unlike most lookups here, a failure is
	 * rethrown as RuntimeException instead of giving an empty vector.
	 */
	public Vector getGroupById(String database, int id){
		logger.debug("Entering getGroupById");
		org.w3c.dom.Document repDocument;
		Vector repVector=new Vector();
		try{
			org.w3c.dom.Document doc=new DocumentImpl();
			Element root=doc.createElement("SQL");

			Element item=doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);

			//set Database Name
			item=doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);

			item=doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalagroup"));
			root.appendChild(item);

			item=doc.createElement("CRITERIA");
			String criteriaString="WHERE GROUP_ID = "+id+" AND ACTIVE_FLAG = 1";
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			repVector=this.DocumentToObjects(repDocument,"koalagroup");
		}
		catch(Exception ex){
			// Wrapping keeps the cause; callers such as the hierarchy builders receive it
			// unchecked.
			throw new RuntimeException(ex);
		}
		logger.debug("Leaving getGroupById");
		return repVector;
	}


   /**
   	* Fetches schedules between a range of days
   	*
   	*/
	public Vector getSchedulesBetweenDays(String database, String startDate, String endDate){
		// Returns one vector element, the result document for this user's active appointments
		// starting between the two timestamps inclusive, counting own appointments and accepted
		// invitations.
		logger.debug("Entering getSchedulesBetweenDays");
		org.w3c.dom.Document repDocument;
		Vector repVector=new Vector();
		try{
			org.w3c.dom.Document doc=new DocumentImpl();
			Element root=doc.createElement("SQL");

			Element item=doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);

			//set Database Name
			item=doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);

			item=doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalaschedule"));
			root.appendChild(item);

			item=doc.createElement("CRITERIA");
 			// Both bounds are escaped by quoteLiteral and placed in TIMESTAMP literals; BETWEEN
 			// includes both ends.
 			String criteriaString="WHERE  START_DATE_TIME BETWEEN TIMESTAMP '"+quoteLiteral(startDate)+"' AND  TIMESTAMP '"+quoteLiteral(endDate)+
					"' AND  ACTIVE_FLAG = 1"+
					" AND ((OWNER_ID ="+this.getUserId()+" AND USER_ID="+getUserId()+" ) OR"+ 
					" ( OWNER_ID <> "+this.getUserId()+" AND USER_ID = "+getUserId()+" AND ACCEPT_INVITATION_FLAG = 1))";
 
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			// The vector always holds the document, never Schedule objects.
			repVector.addElement(repDocument);
		}
		catch(Exception ex){
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getSchedulesBetweenDays");
		return repVector;
	}

	/**
	 * Same escaping as escapeStringLiteral, done with two String.replace passes; null passes
	 * through.
	 */
	private static String quoteLiteral(String value){
		if(value==null){
			return value;
		}
		// Backslashes are doubled, then single quotes; the quote step adds no backslashes, so
		// either order gives the same result.
		return value.replace("\\","\\\\").replace("'","''");
	}

   /**
   	* Fetches the subgroups of a group
   	* If the boolean flag is true will return XML if false will return vector
   	*/
	public Vector getSubgroups(String database, int rootGroupId, boolean documentFlag){
		// Lists the active direct subgroups of a group ordered by name, as a document or as Group
		// objects; failures are rethrown unchecked.
		logger.debug("Entering getSubgroups");
		org.w3c.dom.Document repDocument;
		Vector repVector=new Vector();
		try{
			org.w3c.dom.Document doc=new DocumentImpl();
			Element root=doc.createElement("SQL");

			Element item=doc.createElement("ACTIVITY");
			item.appendChild(doc.createTextNode("QUERY"));
			root.appendChild(item);

			//set Database Name
			item=doc.createElement("DATABASE");
			item.appendChild(doc.createTextNode(database));
			root.appendChild(item);

			item=doc.createElement("TABLE");
			item.appendChild(doc.createTextNode("koalagroup"));
			root.appendChild(item);

			item=doc.createElement("CRITERIA");
			// rootGroupId is an int, so it is appended as a plain number.
			String criteriaString="WHERE PARENT_GROUP_ID = "+rootGroupId+" AND ACTIVE_FLAG = 1 ORDER BY GROUP_NAME ASC";
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			if(documentFlag){
				repVector.addElement(repDocument);
			}
			else{ 
				repVector=this.DocumentToObjects(repDocument,"koalagroup");
			}
		}
		catch(Exception ex){
			// As in getGroupById, the error is wrapped and thrown instead of being logged.
			throw new RuntimeException(ex);
		}
		logger.debug("Leaving getSubgroups");
		return repVector;
	}

 	/**
  	* Creates a new group
  	* Returns a String message (if duplicate) or null otherwise
 	*/
  	public String createNewGroup(String database, Group newGroup) {
		// Creates a group under its parent unless an active sibling already has that name; returns
		// null on success or failure, and a message on a duplicate.
		logger.debug("Entering createNewGroup");  	
  		String errorMsg = null;
  		String useClause = "USE " + database ;

  	/*
  	 * Counts active groups with the same name under the same parent
  	 */
  		String findDuplicateGrpSql = "SELECT COUNT(*)" + 
  								 " FROM koalagroup" +
								" WHERE PARENT_GROUP_ID =" + newGroup.getParentGId()+
								 " AND GROUP_NAME=?" +
								 " AND ACTIVE_FLAG=1";

  		// These two values are computed but the insert uses getNowSqlString instead.
  		java.util.Date currentTime = new java.util.Date();
  		Timestamp sqlNowDate = new Timestamp(currentTime.getTime());
  
  		// Parent id and level come from the Group object unquoted; HEAD_OF_GROUP starts at -1,
  		// GROUP_DESC is empty, and only the name is bound.
  		String sqlStr = "INSERT INTO koalagroup " +
  					" (PARENT_GROUP_ID,GROUP_LEVEL,HEAD_OF_GROUP,GROUP_NAME,LAST_MODIFIED,GROUP_DESC,ACTIVE_FLAG) VALUES ("+
  					newGroup.getParentGId()+ "," + newGroup.getGroupLevel() + "," + (-1) + "," + "?," +
  					"'" + this.getNowSqlString() + "'," + "'',1" + ")";
  	
  		Connection con = null;
  		try {
  			con = KoalaDBManager.getConnection();
  			Statement stmt = con.createStatement();	
  			stmt.execute(useClause);
 	 
  			//create new group record and commit (unless there are duplications)
  			PreparedStatement findStmt = con.prepareStatement(findDuplicateGrpSql);
  			findStmt.setString(1, newGroup.getGroupName());
  			ResultSet rs = findStmt.executeQuery();

  			int rowCount = 0;
  			if (rs.next()){
  				rowCount = rs.getInt(1);
  			}
  			// A zero count lets the insert go ahead; any active sibling with the same name blocks
  			// it.
  			if (rowCount == 0) {
  				// Autocommit is turned off only for the insert, so the duplicate check above ran
  				// under the connection's default mode.
  				con.setAutoCommit(false);
  				PreparedStatement insertStmt = con.prepareStatement(sqlStr);
  				insertStmt.setString(1, newGroup.getGroupName());
  				insertStmt.executeUpdate();
  				insertStmt.close();
  				con.commit();
  				}
  			else{
  				// The message ends with height and width parameters, which callers receive as part
  				// of the returned text.
  				errorMsg = "Group " + newGroup.getGroupName() +" already exists. New group was not created.&height=300&width=250";
  				}
		
  			rs.close();
  			findStmt.close();
 			stmt.close();
 		 }

  		 catch (Exception e) {
  			logger.error(e.getStackTrace());
  			try {con.rollback();}
  			catch (Exception ignored){logger.error(ignored.getStackTrace());}
  		 	}

 	 	 finally {
  			if (con != null) {
  		 		try {con.close();} catch (Exception ignoreAgain){logger.error(ignoreAgain.getStackTrace());}
  		 	}
  		 }
  		logger.debug("Leaving createNewGroup"); 	
  		return errorMsg;
  	}

  /**
   * Renames a group unless an active sibling under the same parent already has the new name;
   * returns null on success or failure and a message on a duplicate.
   */
  public String renameGroup(String database, Group renamedGrp, String newGroupName) {
    logger.debug("Entering renameGroup");
    String errorMsg = null;

    // The parent id is appended unquoted and the new name bound; the group being renamed is
    // counted too if it already has that name.
    String findDuplicateGrpSql = new StringBuffer("SELECT COUNT(*) FROM koalagroup WHERE PARENT_GROUP_ID =")
        .append(renamedGrp.getParentGId()).append(" AND GROUP_NAME=?")
        .append(" AND ACTIVE_FLAG=1").toString();

    String useClause = new StringBuffer("USE ").append(database).toString();

    String sqlStr = new StringBuffer("UPDATE koalagroup SET GROUP_NAME = ?")
        .append(", LAST_MODIFIED = CURRENT_TIMESTAMP").append(" WHERE GROUP_ID =").append(renamedGrp.getGroupId())
        .toString();

    Connection con = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement findStmt = con.prepareStatement(findDuplicateGrpSql);
      findStmt.setString(1, newGroupName);
      ResultSet rs = findStmt.executeQuery();

      int rowCount = 0;
      if (rs.next()) {
        rowCount = rs.getInt(1);
      }

      // A zero count allows the rename; the update is bound by group id, which is appended
      // unquoted.
      if (rowCount == 0) {
        con.setAutoCommit(false);
        PreparedStatement updateStmt = con.prepareStatement(sqlStr);
        updateStmt.setString(1, newGroupName);
        updateStmt.executeUpdate();
        updateStmt.close();
        con.commit();
      } else {
        // The message carries trailing height and width parameters like createNewGroup's.
        errorMsg = new StringBuffer("Group ").append(newGroupName)
            .append(" already exists. Group was not renamed.&height=330&width=250").toString();
      }
      // This commit runs in both branches; after a duplicate there is nothing pending to commit.
      con.commit();
      rs.close();
      findStmt.close();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      }
      catch (Exception ignored) {
        logger.error(ignored.getStackTrace());
      }
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving renameGroup");
    return errorMsg;
  }

  /**
   * Rearranges DD-MM-YYYY into YYYYMMDD with no separators; null input returns the current JDBC
   * timestamp string instead.
   */
  public String convertDdmmyyyyToYyyymmddTimestamp(String oriDateStr) {
    // A null input gives the current time as yyyy-mm-dd hh:mm:ss.f text, which is a different
    // shape from the normal output.
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    // StringTokenizer skips empty tokens; fewer than three parts make nextElement throw
    // NoSuchElementException.
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String dd = (String) dateToken.nextElement();
    String mm = (String) dateToken.nextElement();
    String yyyy = (String) dateToken.nextElement();
    // Trace: DD-MM-YYYY gives YYYYMMDD, with the parts joined as given and no padding.
    return new StringBuffer(String.valueOf(yyyy)).append(mm).append(dd).toString();
  }

  // The input string will be yyyy-mm-dd
  public String convertYyyymmddToDdmmyyyyTimestamp(String oriDateStr) {
    // Turns YYYY-MM-DD into DD-MM-YYYY; null returns the current timestamp string.
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String yyyy = (String) dateToken.nextElement();
    String mm = (String) dateToken.nextElement();
    String dd = (String) dateToken.nextElement();
    // Parts keep their original text, so single-digit days or months are not padded.
    return new StringBuffer(String.valueOf(dd)).append("-").append(mm).append("-").append(yyyy).toString();
  }

  // The input string is MM-DD-YYYY, the output string is YYYY-MM-DD
  public String convertMMDDYYYtoYYYYMMDD(String oriDateStr) {
    // Turns MM-DD-YYYY into YYYY-MM-DD; null returns the current timestamp string, and fewer than
    // three parts throw NoSuchElementException.
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String month = (String) dateToken.nextElement();
    String date = (String) dateToken.nextElement();
    String year = (String) dateToken.nextElement();
    // The three parts are rejoined in year-month-day order with hyphens.
    return new StringBuffer(String.valueOf(year)).append("-").append(month).append("-").append(date).toString();
  }

  /**
   * Marks groups inactive instead of deleting rows, for ids separated by asterisks, with no admin
   * check.
   */
  public void deleteGroup(String database, String itemsToDelete) {
    logger.debug("Entering deleteGroup");
    System.out.println("Entering deleteGroup(String itemsToDelete)");
    // group ids are separated by "*"
    StringTokenizer deleteToken = new StringTokenizer(itemsToDelete, "*");
    String useClause = new StringBuffer("USE ").append(database).toString();

    Connection con = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      // GROUP_ID > 1 keeps group 1, the root that the tree builders start from, from being
      // deactivated.
      PreparedStatement deleteStmt = con.prepareStatement(
          "UPDATE koalagroup SET ACTIVE_FLAG = 0 WHERE GROUP_ID > 1 AND GROUP_ID = ?");
      while (deleteToken.hasMoreElements()) {
        String groupToDelete = (String) deleteToken.nextElement();
        deleteStmt.setString(1, groupToDelete);
        deleteStmt.executeUpdate();
      }
      deleteStmt.close();
      con.commit();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      }
      catch (Exception ignored) {
        logger.error(ignored.getStackTrace());
      }
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving deleteGroup");
  }

  /**
   * Doubles every backslash separator so paths survive later SQL string handling.
   */
  @SuppressWarnings("unused")
  private String translateBackSlash(String oriString) {
    // StringTokenizer skips empty tokens, so leading, trailing or repeated backslashes disappear;
    // \a\b becomes a\\b.
    StringTokenizer bsToken = new StringTokenizer(oriString, "\\");
    String translatedStr = new String("");

    while (bsToken.hasMoreElements()) {
      String element = (String) bsToken.nextElement();
      // The first part is taken as is; later parts get two backslashes in front.
      if (translatedStr.length() == 0) {
        translatedStr = element;
      } else {
        // Trace: a\b\c produces a, then a\\b, then a\\b\\c.
        translatedStr = new StringBuffer(String.valueOf(translatedStr)).append("\\").append("\\").append(element)
            .toString();
      }
    }
    return translatedStr;
  }

  /**
   * Overwrites a task's name, dates, notes, percentage, parent and editor, then replaces its
   * assignee list, all in one transaction.
   */
  public void updatePrjTask(String group, Project updatedPrj, String assignee) {
    logger.debug("Entering updatePrjTask");
    int parentTaskid = -1;
    // A project is always re-parented to task 1; a subtask keeps the parent id its object carries.
    if (updatedPrj.isPrj()) {
      parentTaskid = 1;
    }
    else {
      parentTaskid = updatedPrj.getParentPrjId();
    }

    String useClause = new StringBuffer("USE ").append(group).toString();

    // Dates are escaped and put in DATE literals, the percentage and ids are appended as numbers,
    // and name, notes and editor are bound as parameters.
    String sqlStr = new StringBuffer("UPDATE koalatask SET TASK_NAME=?").append(",")
        .append(" START_DATE=DATE '").append(escapeStringLiteral(String.valueOf(updatedPrj.getStartDateTimestamp()))).append("',")
        .append(" END_DATE=DATE '").append(escapeStringLiteral(String.valueOf(updatedPrj.getEndDateTimestamp()))).append("',").append(" NOTES= ?")
        .append(", ").append(" PERCENTAGE= ").append(updatedPrj.getPercentage())
        .append(", ").append(" PARENT_TASK_ID=").append(parentTaskid).append(",").append(" MODIFIED_BY =?")
        .append(",").append(" LAST_MODIFIED = NOW()").append(" WHERE TASK_ID=")
        .append(updatedPrj.getId()).toString();

    // Every existing association row for the task is removed before the new list is inserted.
    String cleanAssocTable = new StringBuffer("DELETE FROM prjtaskassoc\tWHERE prjtaskid=")
        .append(updatedPrj.getId()).toString();

    // The task id is fixed in the SQL text; only the user id is bound per row.
    String insertAssocTable = new StringBuffer("INSERT INTO prjtaskassoc (prjtaskid, userid) VALUES (")
        .append(updatedPrj.getId()).append(", ?)").toString();
    String assigneeId = "";
    String tempSqlStr = "";

    Connection con = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement updateStmt = con.prepareStatement(sqlStr);
      updateStmt.setString(1, String.valueOf(updatedPrj.getName()));
      updateStmt.setString(2, String.valueOf(updatedPrj.getNotes()));
      updateStmt.setString(3, String.valueOf(getFullName()));
      updateStmt.executeUpdate();
      updateStmt.close();
      // The delete runs on the same transaction, so a failure later restores the old assignees.
      stmt.execute(cleanAssocTable);
      // assignee holds comma separated user ids
      if (assignee != null) {
        // A null list leaves the task with no assignees; ids are comma-separated and are not
        // trimmed here.
        StringTokenizer assigneeToken = new StringTokenizer(assignee, ",");
        PreparedStatement insertStmt = con.prepareStatement(insertAssocTable);
        while (assigneeToken.hasMoreElements()) {
          assigneeId = (String) assigneeToken.nextElement();
          insertStmt.setString(1, assigneeId);
          insertStmt.executeUpdate();
        }
        insertStmt.close();
      }
      // One commit covers the task update, the removal and the new assignee rows.
      con.commit();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      }
      catch (Exception ignored) {
        logger.error(ignored.getStackTrace());
      }
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving updatePrjTask");
  }

  /**
   * Marks a task inactive when this user owns it, then removes all its association rows.
   */
  public void deleteProjectTask(String group, String id) {
    logger.debug("Entering deleteProjectTask");

    Connection con = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      String useClause = new StringBuffer("USE ").append(group).toString();
      // TASK_ID > 1 keeps task 1, the parent createNewProject gives to new projects, from being
      // deactivated.
      String sqlStr = new StringBuffer(
          "UPDATE koalatask SET ACTIVE_FLAG = 0 WHERE TASK_ID = ?").append(
          " AND TASK_ID > 1 AND OWNER_ID = ")
          .append(getUserId()).toString();
      // Association rows are removed by task id alone, with no owner condition.
      String cleanAssocTable = "DELETE FROM prjtaskassoc\tWHERE prjtaskid = ?";
      stmt.execute(useClause);
      PreparedStatement deleteStmt = con.prepareStatement(sqlStr);
      deleteStmt.setString(1, id);
      deleteStmt.executeUpdate();
      deleteStmt.close();
      PreparedStatement cleanStmt = con.prepareStatement(cleanAssocTable);
      cleanStmt.setString(1, id);
      cleanStmt.executeUpdate();
      cleanStmt.close();
      con.commit();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      }
      catch (Exception ignored) {
        logger.error(ignored.getStackTrace());
      }
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving deleteProjectTask");
  }

  // Lock or unlock file.
  public void lockFile(String database, String folderId, String password, boolean lockFlag) {
    // Locks a file with a password or unlocks it and clears the password; only the owner's row
    // changes.
    logger.debug("Entering lockFile");

    String countSql = "";

    // prepare the lock update SQL
    String useClause = new StringBuffer("USE ").append(database).toString();
    // Locking binds the password first and the file id second; unlocking binds only the file id.
    if (lockFlag) {
      countSql = new StringBuffer(" UPDATE koalafilesystem SET IS_PASSWORD_LOCKED = 1, PASSWORD = ?")
          .append(" WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ")
          .append(getUserId()).toString();
    }
    else {
      // Unlocking stores an empty password, the same value resetPassword looks for on user rows.
      countSql = new StringBuffer(
          " UPDATE koalafilesystem SET IS_PASSWORD_LOCKED = 0, PASSWORD = '' WHERE FILE_SYSTEM_ID = ?").append(
          " AND OWNER_ID = ").append(getUserId())
          .toString();

    }
    Connection con = null;
    String fileName = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement lockStmt = con.prepareStatement(countSql);
      // Parameter order follows the chosen statement.
      if (lockFlag) {
        lockStmt.setString(1, password);
        lockStmt.setString(2, folderId);
      }
      else {
        lockStmt.setString(1, folderId);
      }
      lockStmt.executeUpdate();
      lockStmt.close();
      con.commit();

      if (stmt != null) {
        stmt.close();
      }
      // The connection is closed here and set to null so the finally block does not close it a
      // second time.
      if (con != null) {
        con.close();
        con = null;
      }
    } catch (Exception e) {
      // A failure is only logged; there is no rollback here, and the finally block closes the
      // connection.
      logger.error(e.getStackTrace());
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving lockFile");
  }

  /**
   * Returns one vector element, the result document for active users of a group ordered by first
   * and then last name.
   */
  public Vector getUsersByGroupId(String database, String id, boolean flag, String sortOn, String sortOrder) {
    logger.debug("Entering getUsersByGroupId");
    Vector repVector = new Vector();
    try {
      Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");

      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);

      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);

      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalauser"));
      root.appendChild(item);

      item = doc.createElement("CRITERIA");
      String sortClause = "";
      // A null sortOrder sorts ascending.
      if (sortOrder == null) {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }
      else if (!sortOrder.equalsIgnoreCase(Common.ASC)) {
        // Any sortOrder other than Common.ASC, ignoring case, sorts descending on both names.
        sortClause = " ORDER BY  FIRST_NAME DESC, LAST_NAME DESC ";
      }
      else {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }

      // The group id is trimmed before the integer check, since checkNumericLiteral does not trim.
      String criteriaString = new StringBuffer("WHERE GROUP_ID = ").append(checkNumericLiteral(id.trim())).append(" AND ACTIVE_FLAG = 1 ").append(
          sortClause).toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      Document repDocument = KoalaDBManager.DBAccess(doc);
      // The vector always holds the raw document.
      repVector.addElement(repDocument);
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getUsersByGroupId");
    return repVector;
  }

  /**
   * Returns one vector element, the result document for all active users of the database, sorted
   * like getUsersByGroupId.
   */
  public Vector getAccountUsers(String database, String sortOrder) {
    logger.debug("Entering getAccountUsers");
    Vector repVector = new Vector();
    try {
      Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");

      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);

      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);

      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalauser"));
      root.appendChild(item);

      item = doc.createElement("CRITERIA");
      String sortClause = "";
      if (sortOrder == null) {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }
      else if (!sortOrder.equalsIgnoreCase(Common.ASC)) {
        sortClause = " ORDER BY  FIRST_NAME DESC, LAST_NAME DESC ";
      }
      else {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }

      // No group filter: every active account is listed.
      String criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 ").append(sortClause).toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      Document repDocument = KoalaDBManager.DBAccess(doc);
      repVector.addElement(repDocument);
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getAccountUsers");
    return repVector;
  }

  /**
   * Returns one vector element, the result document for active users who are not in the given
   * comma-separated id list.
   */
  public Vector getAvailableAssignee(String database, String prjTaskid, String assigneeList) {
    logger.debug("Entering getAvailableAssignee");
    Vector repVector = new Vector();
    try {
      Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");

      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);

      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);

      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalauser"));
      root.appendChild(item);

      item = doc.createElement("CRITERIA");
      String sortClause = "";
      sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      String criteriaString = "";
      // A null list throws here and the method returns an empty vector; an empty list lists every
      // active user.
      if (assigneeList.length() > 0) {
        // numericIdList rebuilds the list from parsed longs, so "3, 8" gives NOT IN (3,8).
        criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 AND USER_ID NOT IN ").append(numericIdList(assigneeList)).append(
            " ").append(sortClause).toString();
      }
      else {
        // Without ids there is no NOT IN clause, since an empty list would not be valid SQL.
        criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 ").append(sortClause).toString();
      }

      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      Document repDocument = KoalaDBManager.DBAccess(doc);
      repVector.addElement(repDocument);
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getAvailableAssignee");
    return repVector;
  }

  /**
   * Returns one vector element, the result document for active users whose ids are in the given
   * list.
   */
  public Vector getSelectedAssignee(String database, String prjTaskid, String assigneeList) {
    logger.debug("Entering getSelectedAssignee");
    Vector repVector = new Vector();
    try {
      Document doc = new DocumentImpl();
      Element root = doc.createElement("SQL");

      Element item = doc.createElement("ACTIVITY");
      item.appendChild(doc.createTextNode("QUERY"));
      root.appendChild(item);

      item = doc.createElement("DATABASE");
      item.appendChild(doc.createTextNode(database));
      root.appendChild(item);

      item = doc.createElement("TABLE");
      item.appendChild(doc.createTextNode("koalauser"));
      root.appendChild(item);

      item = doc.createElement("CRITERIA");
      String sortClause = "";
      sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      // An empty list becomes IN (NULL), which matches no rows, so the result is empty instead of
      // a syntax error.
      String criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 AND USER_ID  IN ").append(assigneeList.length() > 0 ? numericIdList(assigneeList) : "(NULL)")
          .append(" ").append(sortClause).toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      Document repDocument = KoalaDBManager.DBAccess(doc);
      repVector.addElement(repDocument);
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getSelectedAssignee");
    return repVector;
  }

  /**
   * Returns the distinct user ids linked to a task, excluding this user, joined with commas, for
   * example 4,9; empty when there are none or on failure.
   */
  public String getAssignees(String group, String prjTaskId) {
    logger.debug("Entering getAssignees");
    // The task id is bound; this user's id is appended unquoted to leave them out.
    String sqlStr = new StringBuffer("SELECT DISTINCT userid from prjtaskassoc WHERE prjTaskId = ?").append(" AND userid<>").append(getUserId()).toString();
    String useClause = new StringBuffer("USE ").append(group).toString();

    Connection con = null;
    int usage = 0;
    String assignees = "";

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);

      PreparedStatement assigneeStmt = con.prepareStatement(sqlStr);
      assigneeStmt.setString(1, prjTaskId);
      ResultSet rs = assigneeStmt.executeQuery();
      // Rows come in no set order because the query has no ORDER BY.
      while (rs.next()) {
        // A comma goes in front of every id but the first.
        if (assignees.length() > 0) {
          assignees = new StringBuffer(String.valueOf(assignees)).append(",").append(rs.getShort("userid")).toString();
        }
        else {
          assignees = new StringBuffer(String.valueOf(assignees)).append(rs.getShort("userid")).toString();
        }
      }
      rs.close();
      assigneeStmt.close();
      stmt.close();
    } catch (Exception e) {
      logger.error(e.getStackTrace());
      try {
        con.rollback();
      }
      catch (Exception ignored) {
        logger.error(ignored.getStackTrace());
      }
    } finally {
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception ignoreAgain) {
          logger.error(ignoreAgain.getStackTrace());
        }
      }
    }
    logger.debug("Leaving getAssignees");
    return assignees;
  }


  /**
   * Returns the current time as a JDBC timestamp string
   * (yyyy-mm-dd hh:mm:ss.f).
   */
  private String getNowSqlString() {
    // Takes the current time from the system clock.
    java.util.Date currentTime = new java.util.Date();
    java.sql.Timestamp now = new java.sql.Timestamp(currentTime.getTime());

    // Timestamp.toString renders in the JVM's default time zone with a fractional part, for
    // example hh:mm:ss.0 when there are no milliseconds.
    return now.toString();
  }
}
