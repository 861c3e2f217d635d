package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class User {

  private static Logger logger = Logger.getLogger(User.class);

  public String renameGroup(String database, Group renamedGrp, String newGroupName) {
    logger.debug("Entering renameGroup");
    String errorMsg = null;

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

      if (rowCount == 0) {
        con.setAutoCommit(false);
        PreparedStatement updateStmt = con.prepareStatement(sqlStr);
        updateStmt.setString(1, newGroupName);
        updateStmt.executeUpdate();
        updateStmt.close();
        con.commit();
      } else {
        errorMsg = new StringBuffer("Group ").append(newGroupName)
            .append(" already exists. Group was not renamed.&height=330&width=250").toString();
      }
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

  public String convertDdmmyyyyToYyyymmddTimestamp(String oriDateStr) {
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String dd = (String) dateToken.nextElement();
    String mm = (String) dateToken.nextElement();
    String yyyy = (String) dateToken.nextElement();
    return new StringBuffer(String.valueOf(yyyy)).append(mm).append(dd).toString();
  }

  // The input string will be yyyy-mm-dd
  public String convertYyyymmddToDdmmyyyyTimestamp(String oriDateStr) {
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String yyyy = (String) dateToken.nextElement();
    String mm = (String) dateToken.nextElement();
    String dd = (String) dateToken.nextElement();
    return new StringBuffer(String.valueOf(dd)).append("-").append(mm).append("-").append(yyyy).toString();
  }

  // The input string is MM-DD-YYYY, the output string is YYYY-MM-DD
  public String convertMMDDYYYtoYYYYMMDD(String oriDateStr) {
    if (oriDateStr == null) {
      return getNowSqlString();
    }
    StringTokenizer dateToken = new StringTokenizer(oriDateStr, "-");
    String month = (String) dateToken.nextElement();
    String date = (String) dateToken.nextElement();
    String year = (String) dateToken.nextElement();
    return new StringBuffer(String.valueOf(year)).append("-").append(month).append("-").append(date).toString();
  }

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

  @SuppressWarnings("unused")
  private String translateBackSlash(String oriString) {
    StringTokenizer bsToken = new StringTokenizer(oriString, "\\");
    String translatedStr = new String("");

    while (bsToken.hasMoreElements()) {
      String element = (String) bsToken.nextElement();
      if (translatedStr.length() == 0) {
        translatedStr = element;
      } else {
        translatedStr = new StringBuffer(String.valueOf(translatedStr)).append("\\").append("\\").append(element)
            .toString();
      }
    }
    return translatedStr;
  }

  public void updatePrjTask(String group, Project updatedPrj, String assignee) {
    logger.debug("Entering updatePrjTask");
    int parentTaskid = -1;
    if (updatedPrj.isPrj()) {
      parentTaskid = 1;
    }
    else {
      parentTaskid = updatedPrj.getParentPrjId();
    }

    String useClause = new StringBuffer("USE ").append(group).toString();

    String sqlStr = new StringBuffer("UPDATE koalatask SET TASK_NAME=?").append(",")
        .append(" START_DATE=DATE '").append(updatedPrj.getStartDateTimestamp()).append("',")
        .append(" END_DATE=DATE '").append(updatedPrj.getEndDateTimestamp()).append("',").append(" NOTES= ?")
        .append(", ").append(" PERCENTAGE= ").append(updatedPrj.getPercentage())
        .append(", ").append(" PARENT_TASK_ID=").append(parentTaskid).append(",").append(" MODIFIED_BY =?")
        .append(",").append(" LAST_MODIFIED = NOW()").append(" WHERE TASK_ID=")
        .append(updatedPrj.getId()).toString();

    String cleanAssocTable = new StringBuffer("DELETE FROM prjtaskassoc\tWHERE prjtaskid=")
        .append(updatedPrj.getId()).toString();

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
      stmt.execute(cleanAssocTable);
      // assignee holds comma separated user ids
      if (assignee != null) {
        StringTokenizer assigneeToken = new StringTokenizer(assignee, ",");
        PreparedStatement insertStmt = con.prepareStatement(insertAssocTable);
        while (assigneeToken.hasMoreElements()) {
          assigneeId = (String) assigneeToken.nextElement();
          insertStmt.setString(1, assigneeId);
          insertStmt.executeUpdate();
        }
        insertStmt.close();
      }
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

  public void deleteProjectTask(String group, String id) {
    logger.debug("Entering deleteProjectTask");

    Connection con = null;

    try {
      con = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      String useClause = new StringBuffer("USE ").append(group).toString();
      String sqlStr = new StringBuffer(
          "UPDATE koalatask SET ACTIVE_FLAG = 0 WHERE TASK_ID = ?").append(
          " AND TASK_ID > 1 AND OWNER_ID = ")
          .append(getUserId()).toString();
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
    logger.debug("Entering lockFile");

    String countSql = "";

    // prepare the lock update SQL
    String useClause = new StringBuffer("USE ").append(database).toString();
    if (lockFlag) {
      countSql = new StringBuffer(" UPDATE koalafilesystem SET IS_PASSWORD_LOCKED = 1, PASSWORD = ?")
          .append(" WHERE FILE_SYSTEM_ID = ?").append(" AND OWNER_ID = ")
          .append(getUserId()).toString();
    }
    else {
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
      if (con != null) {
        con.close();
      }
    } catch (Exception e) {
      logger.error(e.getStackTrace());
    }
    logger.debug("Leaving lockFile");
  }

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
      if (sortOrder == null) {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }
      else if (!sortOrder.equalsIgnoreCase(Common.ASC)) {
        sortClause = " ORDER BY  FIRST_NAME DESC, LAST_NAME DESC ";
      }
      else {
        sortClause = " ORDER BY FIRST_NAME ASC, LAST_NAME ASC ";
      }

      String criteriaString = new StringBuffer("WHERE GROUP_ID = ").append(id).append(" AND ACTIVE_FLAG = 1 ").append(
          sortClause).toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      Document repDocument = KoalaDBManager.DBAccess(doc);
      repVector.addElement(repDocument);
    } catch (Exception ex) {
      logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getUsersByGroupId");
    return repVector;
  }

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
      if (assigneeList.length() > 0) {
        criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 AND USER_ID NOT IN (").append(assigneeList).append(
            ") ").append(sortClause).toString();
      }
      else {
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
      String criteriaString = new StringBuffer("WHERE   ACTIVE_FLAG = 1 AND USER_ID  IN (").append(assigneeList)
          .append(") ").append(sortClause).toString();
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

  public String getAssignees(String group, String prjTaskId) {
    logger.debug("Entering getAssignees");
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
      while (rs.next()) {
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
    java.util.Date currentTime = new java.util.Date();
    java.sql.Timestamp now = new java.sql.Timestamp(currentTime.getTime());

    return now.toString();
  }


}
