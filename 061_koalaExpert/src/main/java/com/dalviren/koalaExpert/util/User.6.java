package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBException;
import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a koala user.
 * 
 */
public class User  {
    private static Logger logger;
    private String userId = " ";

    /**
	* Create a new user.
	* 
	* @throws KoalaDBException 
	**/
    public void createUser(String group, User newUser, Address newAddress, String supervisionList) 
		throws KoalaDBException {

	logger.debug("Entering createUser");

	if ((!Common.UNLIMITED_USER_FLAG) && (!Common.validateUserAcoountLimit(Common.getMaxUserAccounts()))) {
	    logger.error(new StringBuffer().append("Max ").append(Common.getMaxUserAccounts()).append("user account limit reached").toString());
	    return;
	}

	Connection con = null;

	String sqlStr = "";

	int adminFlagIntValue = 0;
	if (newUser.isAdmin()) {
	    adminFlagIntValue = 1;
	} else {
	    adminFlagIntValue = 0;
	}

	//generate user name and password for the new account
	newUser.setUserName(createAutoUsername(group, newUser));
	newUser.setPassword(createRandomPassword(6));

	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);
	    Statement stmt = con.createStatement();

	    String nowSqlStr = getNowSqlString();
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

	    PreparedStatement selectStmt = con.prepareStatement(sqlStr);
	    selectStmt.setString(1, String.valueOf(newUser.getUserName()));
	    int userId = -1;
	    ResultSet rs = selectStmt.executeQuery();
	    while (rs.next()) {
		userId = rs.getInt("USER_ID");
	    }

	    //add supervisions for this user
	    StringTokenizer groupToken = new StringTokenizer(supervisionList, "*");
	    String group_id_str = "";
	    while (groupToken.hasMoreElements()) {
	    	group_id_str = groupToken.nextToken();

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
	    	if (newAddress.getInternalUserFlag())
	    	{
	    	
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

	logger.debug("Entering renameUser");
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
	logger.debug("Entering updateUser");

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

	logger.debug("Entering deleteUser");

	if(!isAdmin())
	    return;

	StringTokenizer deleteToken = new StringTokenizer(itemsToDelete, "*");

	String useClause = new StringBuffer().append("USE ").append(group).toString();

	Connection con = null;
	try {
	    con = KoalaDBManager.getConnection();
	    con.setAutoCommit(false);

	    Statement stmt = con.createStatement();
	    stmt.execute(useClause);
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
	logger.debug("Entering getFullPath");
	String pathStr = "";
	String pFieldName = "";// name of the pointer field for recursive
	// read
	String pId = "-1";// Id of the pointer field for recursive read

	try {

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

	    String criteriaString = new StringBuffer().append("WHERE ").append(hirObj.getIdName())
		.append(" = ").append(id).toString();
	    item.appendChild(doc.createTextNode(criteriaString));
	    root.appendChild(item);

	    doc.appendChild(root);

	    org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);

	    //check for null
	    String parentIdName = hirObj.getParentIdName();
	    if (parentIdName == null) {
		System.out.println("parentIdName is null.");
		return "";
	    }

	    NodeList nodeList = repDocument.getElementsByTagName(hirObj.getParentIdName());
	    if (nodeList == null)
		return "";

	    Node firstNode = nodeList.item(0);
	    if (firstNode == null)
		return "";

	    // First read pointer to parent and name string
	    pId = repDocument.getElementsByTagName(hirObj.getParentIdName()).item(0)
		.getFirstChild().getNodeValue();
            pathStr = repDocument.getElementsByTagName(hirObj.getNameField()).item(0)
                .getFirstChild().getNodeValue();

	    if (!pId.trim().equals("-1")) {
		System.out.println(new StringBuffer().append("Path Str").append(pathStr).toString()    );
		System.out.println("Leaving getFullPath(String id, Hierarchical hirObj)");
		return new StringBuffer().append(getFullPath(database, pId,hirObj)).append("\\").append(pathStr).toString();
	    }

	} catch (Exception ex) {
	    logger.error(ex.getStackTrace());
	}

	logger.debug("Leaving getFullPath");
	return pathStr;
    }

    /**
	 * Builds the JavaScript folder tree of the hierarchy below hirObj; projects are
	 * only listed when they are assigned to this user.
	 *
	 * @return the tree script
	 */
	public String getHierarchy(String group, int depth, int parentSequence, BookKeeper bk, Hierarchical hirObj, boolean listLeaf) {
		logger.debug("Entering getHierarchy");
		
		if (depth > 19)
	    return "";

	int nodeSequence = 0;// sequential number of node in the tree

	Vector subCats = new Vector();
	subCats = hirObj.getSubCat(group, hirObj.getId(), listLeaf);

	Hierarchical thisHirObj = null;
	try {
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
	    nodeSequence = bk.getNextSequenceNumber();
	    myId = nodeSequence;
	    gString = new StringBuffer().append("aux").append(nodeSequence).append("=").toString();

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
	    gString = new StringBuffer().append(header).append("foldersTree = gFld(\"<i>")
		.append(hirObj.getHierarchyType()).append("(s)</i>\", \"-1\");")
		.append('\n').append(gString).append("insFld(foldersTree, gFld(\"")
		.append(thisHirObj.getName()).append("\", \"").append("javaScript:select(")
		.append(thisHirObj.getId()).append(");").append("\"))").append('\n').toString();

	} else {
	    //count all others items
	    nodeSequence = bk.getNextSequenceNumber();
	    myId = nodeSequence;
	    gString = new StringBuffer().append("aux").append(nodeSequence).append("=").toString();
	    gString = new StringBuffer().append(gString).append("insFld(aux").append(parentSequence)
		.append(",").append("gFld(\"").append(thisHirObj.getName()).append("\", \"")
		.append("javaScript:select(").append(thisHirObj.getId()).append(");").append("\"))").append('\n').toString();
	}

	int dirSize = subCats.size();
	// recursively call subdir as strings
	if (dirSize > 0) {
	    for (int index = 0; index < dirSize; index++) {
		thisHirObj = (Hierarchical) subCats.elementAt(index);
		if (thisHirObj.getHierarchyType().equalsIgnoreCase("PROJECT")) {
		    int objId = thisHirObj.getId();
		    String objIdStr = String.valueOf(objId);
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
        logger.debug("Entering isMyProject");
        boolean myPrjFlag = false;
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

        if (count > 0) {
            myPrjFlag = true;
        } else {
            myPrjFlag = false;
        }

        logger.debug("Leaving isMyProject");
        return myPrjFlag;
    }

}
