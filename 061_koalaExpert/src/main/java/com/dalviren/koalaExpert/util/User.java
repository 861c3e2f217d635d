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

/**
 * A plain holder for one user row, plus helpers that query the group's databases. The query
 * helpers read isAdmin and getUserId from this instance to filter results.
 */
public class User {
	private static Logger logger = KoalaLogger.createLogger(com.dalviren.koalaExpert.util.User.class);

	/**
	 * A single space marks a text field that was never set. userLevel starts at "-1" instead.
	 */
	private String	userName 		= " ";
	private String	password 		= " ";
	private String	userId 			= " ";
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
	private boolean	isAdminFlag 	= false;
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
		// With unset names this returns three spaces. With first "Ann" and last "Lee" it returns
		// "Ann Lee"; the middle initial is never included.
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
    	// Builds a User from the column elements of one result row. Columns missing from the row
    	// keep their defaults.
    	logger.debug("Entering DocumentToKoalaUser");
    	User userX = new User();
    	String nodeName = null;
    	String nodeValue= null;
    	int attrNumbers = attrElements.getLength();     
    	for(int attrIndex = 0; attrIndex < attrNumbers; attrIndex++){
        nodeName = attrElements.item(attrIndex).getNodeName();  
         // Each column element must have a child node. getFirstChild returns null for an empty
         // element, and the call on it then throws NullPointerException, which is not caught here.
         nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();
         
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
	 * Maps one result row onto a Schedule the same way, by matching column names without regard to
	 * case.
	 */
	private static Schedule DocumentToKoalaSchedule(NodeList attrElements) {
    	logger.debug("Entering DocumentToKoalaSchedule");
    	Schedule schedule = new Schedule();
    	String nodeName = null;
    	String nodeValue= null;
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
	
	public static Group DocumentToKoalaGroup(NodeList attrElements) {
    	logger.debug("Entering DocumentToKoalaGroup");
    	Group group = new Group();
    	String nodeName = null;
    	String nodeValue= null;

    	int attrNumbers = attrElements.getLength();
    	for(int attrIndex = 0; attrIndex < attrNumbers; attrIndex++) { 
        nodeName = attrElements.item(attrIndex).getNodeName();
	    nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();
	    // Every numeric group column is parsed with new Integer, so text that is not a whole
	    // number throws and no Group is returned.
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
	logger.debug("Entering getGroupDiskUsage");
	String sqlStr ="SELECT SUM(SIZE) FROM koalafilesystem WHERE ACTIVE_FLAG=1";
	int usage = 0;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		// The group name is used as the catalog, so this sum covers the koalafilesystem table of
		// that group's own database.
		con.setCatalog(group);
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(sqlStr);

			// SUM over no matching rows yields SQL NULL, which getInt reads as 0. A failure also
			// leaves 0, so an empty store and an error look the same.
			if(rs.next()){
			usage = rs.getInt(1);
			}
		rs.close();
	        stmt.close();
	        }catch(Exception e){
		logger.error(e.getStackTrace());
		// con is still null when getConnection itself fails. The NullPointerException from
		// rollback is then caught and logged by the inner catch.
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
	// LIKE treats % and _ in the group name as wildcards. If several accounts match, only the
	// first row returned is read.
	String sqlStr ="SELECT quota FROM accts where acct_name like ?";
	String useClause = "USE operational";
	// -1 means no matching account or a failure, as distinct from a real quota of 0.
	int quota = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		Statement stmt = con.createStatement();
		// USE switches this connection to the operational database before the accts query is
		// prepared, so the two statements must share the connection and keep this order.
		stmt.execute(useClause);
		PreparedStatement pstmt = con.prepareStatement(sqlStr);
		pstmt.setString(1, group);
		ResultSet rs = pstmt.executeQuery();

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
	String sqlStr ="SELECT COUNT(*) FROM koalauser ";
	int usage = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		// Counts the koalauser rows in the group's own database. COUNT always returns one row, so
		// -1 here means only a failure.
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
	// Uses the same LIKE lookup on accts as the quota query. -1 is returned when no account
	// matches or the query fails.
	String sqlStr ="SELECT account_nbr FROM accts where acct_name like ?";
	String useClause = "USE operational";
	int accts = -1;
	Connection con= null;
	      try{
	      con = KoalaDBManager.getConnection();
		con.setAutoCommit(false);
		Statement stmt = con.createStatement();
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
	    	logger.debug("Entering getFilesByParentId");
		Vector repVector = new Vector();
		try{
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
			// Folders always sort first. The chosen column is only a secondary key after
			// AS_DIRECTORY_FLAG.
			String sortClause = " ORDER BY AS_DIRECTORY_FLAG DESC "; 
	    		// If either sort argument is null, the order falls back to name ascending. Later
	    		// branches call equalsIgnoreCase on both, so this check must stay first.
	    		if ((sortOn == null) || (sortOrder == null)) {
	        		sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
    			} else if (sortOn.equalsIgnoreCase("NAME")) {
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", FULL_PATH_FILE_NAME DESC";
 	           		} else {
				sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
	        		}
              		} else if (sortOn.equalsIgnoreCase("SHARE")) {
				// SHARE does not use UP or DOWN. "READ" puts read-shared files first, and any
				// other value puts write-shared files first.
				if(sortOrder.equalsIgnoreCase("READ")){
				sortClause = sortClause+", READ_SHARE_FLAG DESC, WRITE_SHARE_FLAG ASC";
	     		   	} else{
				sortClause = sortClause+", WRITE_SHARE_FLAG DESC, READ_SHARE_FLAG ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("UPDATED")){
    		   		if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", LAST_MODIFIED DESC";
        			} else{
				sortClause = sortClause+", LAST_MODIFIED ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("SIZE")){
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", SIZE DESC";
        			} else{
				sortClause = sortClause+", SIZE ASC";
        			}
    			} else if (sortOn.equalsIgnoreCase("OWNER")){
        			if(sortOrder.equalsIgnoreCase("DOWN")){
				sortClause = sortClause+", OWNER_NAME DESC";
        			} else{
				sortClause = sortClause+", OWNER_NAME ASC";
        			}
    			} else {
        		sortClause = sortClause+", FULL_PATH_FILE_NAME ASC";
    			}	
	    		String criteriaString = "";
	    		// The id goes through Long.parseLong and back to text, so " 042 " becomes "42"; a
	    		// non-numeric id throws here and the method returns an empty Vector.
	    		String parentId = String.valueOf(Long.parseLong(id.trim()));
      
         		if (isAdmin()) {
	    			criteriaString = "WHERE PARENT_FOLDER_ID = "+parentId
				+" AND ACTIVE_FLAG = 1 "
				+sortClause;
         
         		} else { // non Admin user
    			// Non-admin users see only files that are shared for reading or writing, are
    			// folders, or are owned by this user. Admins see every active file under the
    			// parent.
    			criteriaString = "WHERE PARENT_FOLDER_ID = "+parentId
				+" AND ACTIVE_FLAG = 1 "
	       			+" AND ( (READ_SHARE_FLAG = 1) "
	       			+" OR (WRITE_SHARE_FLAG = 1) "
	       			+" OR (AS_DIRECTORY_FLAG = 1) "
	       			+" OR     (OWNER_ID = "+getUserId()+") )"
	       			+sortClause; 
         		}

    			item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

	    		Document repDocument = KoalaDBManager.DBAccess(doc);
	    		// With documentFlag the Vector holds exactly one element, the raw reply Document.
	    		// Otherwise it holds whatever DocumentToObjects builds from the reply.
	    		if(documentFlag){
				repVector.addElement(repDocument);
    			} else {
				repVector = DocumentToObjects(repDocument, "koalafilesystem");
            		}
	    	}catch(Exception ex){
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
	    		// The id is parsed as a long before it is concatenated, so only digits reach the
	    		// criteria. Non-numeric input throws and gives an empty Vector.
	    		String criteriaString = "WHERE PARENT_TASK_ID = "+Long.parseLong(id.trim())
				+" AND ACTIVE_FLAG = 1 ORDER BY START_DATE ASC";
	    		item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

	    		Document repDocument =  KoalaDBManager.DBAccess(doc);
	    		if(documentFlag) {
	    		repVector.addElement(repDocument);
	    		} else {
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
	    		item.appendChild(doc.createTextNode(database));
	    		root.appendChild(item);
	    		item = doc.createElement("TABLE");
	    		item.appendChild(doc.createTextNode("koalafilesystem"));
	    		root.appendChild(item);
	    		item = doc.createElement("CRITERIA");
	    		// Unlike the parent-id listing, this query applies the share-or-owner filter to
	    		// every user, admins included, and it has no folder exception.
	    		String criteriaString = "WHERE FILE_SYSTEM_ID IN "+numericIdList(ids)
				+" AND ACTIVE_FLAG = 1 "
	      			+" AND ( (READ_SHARE_FLAG = 1) "
	       			+" OR (WRITE_SHARE_FLAG = 1) "
	       			+" OR     (OWNER_ID = "+getUserId()+") )";

	    		item.appendChild(doc.createTextNode(criteriaString));
	    		root.appendChild(item);
	    		doc.appendChild(root);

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
	 * Rebuilds an id list so that only parsed numbers reach the criteria text. Outer parentheses
	 * are optional, so " (7, 08 ,9) " and "7,08,9" both give "(7,8,9)". Any part that is not a
	 * whole number, including an empty part from "" or "1,,2", throws NumberFormatException, which
	 * the caller catches and then returns an empty Vector.
	 */
	private static String numericIdList(String ids) {
		String list = ids.trim();
		if (list.startsWith("(") && list.endsWith(")")) {
			list = list.substring(1, list.length() - 1);
		}
		String[] parts = list.split(",");
		StringBuffer result = new StringBuffer("(");
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) result.append(",");
			result.append(Long.parseLong(parts[i].trim()));
		}
		result.append(")");
		return result.toString();
	}

}
