package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

public class User{
 
  private static Logger logger;
  private String userId=" ";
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
      String criteriaString = new StringBuffer("WHERE AS_DIRECTORY_FLAG=0 AND (READ_SHARE_FLAG=1 OR ")
        .append("WRITE_SHARE_FLAG=1 OR OWNER_ID=").append(userId).append(") AND FULL_PATH_FILE_NAME LIKE '")
        .append(namePattern.replace("'", "''")).append("' AND ACTIVE_FLAG=1 ORDER BY FULL_PATH_FILE_NAME")
        .toString();
      item.appendChild(doc.createTextNode(criteriaString));
      root.appendChild(item);
      doc.appendChild(root);
      org.w3c.dom.Document repDocument = com.dalviren.koalaExpert.database.KoalaDBManager.DBAccess(doc);
      if ( documentFlag ) {
        repVector.addElement(repDocument);
      } else {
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
    String useClause = new StringBuffer("USE ").append(database).toString();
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
      selectStmt.setString(1, id);
      ResultSet rs = selectStmt.executeQuery();
      while (rs.next()) {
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

  public int getMyLatestProjectId(String group) {
    logger.debug("Entering deleteProjectTask");
    int retValue = -1;
    Connection con = null;
    ResultSet rs = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      String useClause = new StringBuffer("USE ").append(group).toString();
      String sqlStr = new StringBuffer("SELECT KOALATASK.TASK_ID FROM KOALATASK, PRJTASKASSOC ")
       .append(" WHERE KOALATASK.TASK_ID = PRJTASKASSOC.PRJTASKID ")
       .append(" AND PRJTASKASSOC.USERID=").append(userId).append(" ")
       .append("AND KOALATASK.AS_PROJECT_FLAG='1' ")
       .append (" AND KOALATASK.ACTIVE_FLAG='1' ")
       .append (" ORDER BY LAST_MODIFIED DESC").toString();
      stmt.execute(useClause);
      rs = stmt.executeQuery(sqlStr);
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

  public Project getPrjTaskById(String database, String id) {
    logger.debug("Entering getPrjTaskById");
    Project prj = new Project();
    Connection con = null;
    String useClause = new StringBuffer(" USE ").append(database).toString();
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      ResultSet rs = null;
      if (id.equals("0")) {  	
      	String getLatestPrjSQL =  
   	     "SELECT TASK_ID FROM koalatask WHERE ACTIVE_FLAG = 1 AND AS_PROJECT_FLAG=1 ORDER BY LAST_MODIFIED ASC";	
   	     rs = stmt.executeQuery(getLatestPrjSQL);
   	     while (rs.next()) {
   	       id = String.valueOf(rs.getInt(1));
   	     }
      }
    
      prj.setId(Integer.valueOf(id));	
      String sqlStr = new StringBuffer("SELECT * FROM koalatask WHERE TASK_ID = ").append(id).toString();
      rs = stmt.executeQuery(sqlStr);
      Date date = null;
      String startDate = null;
      String endDate = null;
      String lastModified = null;
      String modifiedBy = null;

      while (rs.next()) {
        prj.setName(rs.getString("TASK_NAME"));
        date = rs.getDate("START_DATE");
        if (date!=null) {
        	startDate = date.toString();	
        	if (startDate!=null) {
            prj.setStartDateTimestamp(startDate);
        	} else {
        		prj.setStartDateTimestamp("");
        	}
        }
        date = rs.getDate("END_DATE");
        if (date!=null) {
        	endDate = date.toString();
        	if (endDate!=null)
            prj.setEndDateTimestamp(endDate);
        	else
           prj.setEndDateTimestamp("");
        }
               
        lastModified = rs.getTimestamp("LAST_MODIFIED").toString();
        if (lastModified!=null)
          prj.setModifiedTimestamp(lastModified);
        modifiedBy = rs.getString("MODIFIED_BY");
        if (modifiedBy!=null)
          prj.setLastEditorName(modifiedBy);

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
      String criteriaString = new String("WHERE  AS_PROJECT_FLAG='1' ");
      if(!includeDeleted) 
    	criteriaString+=" AND ACTIVE_FLAG = '1' ";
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
        repVector = DocumentToObjects(repDocument, "koalafilesystem");
      }
    } catch (Exception ex) {
        logger.error(ex.getStackTrace());
    }
    logger.debug("Leaving getProjects");
    return repVector;
  }

  public String getFileNameByFileId(String database, String id) {
    logger.debug("Entering getFileNameByFileId");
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

  public boolean getFileReadAccess(String database, String id, String password) {
    logger.debug("Entering getFileReadAccess");
    String useClause = new StringBuffer("USE ").append(database).toString();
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
      readStmt.setString(1, id);
      readStmt.setString(2, password);
      ResultSet rs = readStmt.executeQuery();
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

  public int getFileWriteAccess(String database, String id, String filename) {
    logger.debug("Entering getFileWriteAccess");
    String useClause = new StringBuffer("USE ").append(database).toString();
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
      while (rs.next()) {
        fileId = rs.getInt("FILE_SYSTEM_ID");
      }
      // no such file, can upload
      if (fileId==-1) {
        return Common.OK_TO_UPLOAD;
      }
      // find owner and write flags of the existing file
      else {
        String writeAccessSqlStr = new StringBuffer("SELECT OWNER_ID, IS_PASSWORD_LOCKED, WRITE_SHARE_FLAG ")
          .append("FROM koalafilesystem  WHERE FILE_SYSTEM_ID = ").append(fileId).append(" AND ACTIVE_FLAG=1")  
          .toString();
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
          return Common.FILE_EXIST_NEED_PASSWORD;
        }
        // file not write-shared, cannot overwrite
        else if ( !writeShare ){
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

  public void setFileFolderShared(String database, String updatedFileId, String option) {
    logger.debug("Entering setFileFolderShared");
    String sqlStr = "";
    String useClause = new StringBuffer("USE ").append(database).toString();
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
         return;
    }
    Connection con = null;
    try {
      con = com.dalviren.koalaExpert.database.KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt = con.createStatement();
      stmt.execute(useClause);
      PreparedStatement updateStmt = con.prepareStatement(sqlStr);
      updateStmt.setString(1, updatedFileId);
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

}
