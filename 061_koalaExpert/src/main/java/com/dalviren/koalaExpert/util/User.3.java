package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBManager;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.apache.xalan.serialize.Serializer;
import org.apache.xalan.serialize.SerializerFactory;
import org.apache.xalan.templates.OutputProperties;
import org.w3c.dom.NodeList;

public class User
{
  private static Logger logger;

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
    String erroMsg = null;

    String useClause = new StringBuffer("USE ").append(database).toString();
    String findDuplicateFldSql = "SELECT COUNT(*) FROM koalafilesystem WHERE PARENT_FOLDER_ID = ? AND FULL_PATH_FILE_NAME = ? AND ACTIVE_FLAG=1";
    String sqlStr = "";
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

      PreparedStatement findStmt = con.prepareStatement(findDuplicateFldSql);
      findStmt.setString(1, parentFolderId);
      findStmt.setString(2, newFolderName);
      ResultSet rs        = findStmt.executeQuery();
      int rowCount        = 0;
      if (rs.next())
      {
        rowCount = rs.getInt(1);
      }

      if (rowCount == 0)
      {
        PreparedStatement updateStmt = con.prepareStatement(sqlStr);
        updateStmt.setString(1, newFolderName);
        updateStmt.setString(2, checkedId);
        updateStmt.setString(3, newFolderName);
        updateStmt.setString(4, parentFolderId);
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
      if (isAdmin())
        sqlStr                = "DELETE FROM  koalafilesystem  WHERE FILE_SYSTEM_ID = ? AND FILE_SYSTEM_ID > 1 ";
      else
        sqlStr                = new StringBuffer("DELETE FROM  koalafilesystem  WHERE FILE_SYSTEM_ID = ?")
                                      .append(" AND FILE_SYSTEM_ID > 1 AND OWNER_ID = ")
                                      .append(getUserId()).toString();
      PreparedStatement deleteStmt = con.prepareStatement(sqlStr);

      while (deleteToken.hasMoreElements())
      {
        String fileIdToDelete = (String) deleteToken.nextElement();
        deleteStmt.setString(1, fileIdToDelete);
        deleteStmt.executeUpdate();
      }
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

    String useClause  = new StringBuffer("USE ").append(database).toString();
    String sqlStr     = "";
    Connection con    = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();
      stmt.execute(useClause);
      String[] ids        = splitIds(itemsToDelete);
      StringBuffer marks  = new StringBuffer();
      for (int i = 0; i < ids.length; i++)
        marks.append(i == 0 ? "?" : ",?");
      if (isAdmin())
        sqlStr              = new StringBuffer("DELETE FROM  koalafilesystem  WHERE FILE_SYSTEM_ID IN (")
                                       .append(marks).append(")  OR PARENT_FOLDER_ID IN (").append(marks)
                                       .append(") AND FILE_SYSTEM_ID > 1 ").toString();

      else
        sqlStr              = new StringBuffer("DELETE FROM  koalafilesystem  WHERE (FILE_SYSTEM_ID IN (")
                                      .append(marks).append(")  OR PARENT_FOLDER_ID IN (")
                                      .append(marks).append(")) AND FILE_SYSTEM_ID > 1 AND OWNER_ID = ")
                                      .append(getUserId()).toString();

      PreparedStatement deleteStmt = con.prepareStatement(sqlStr);
      for (int i = 0; i < ids.length; i++)
      {
        deleteStmt.setString(i + 1, ids[i]);
        deleteStmt.setString(ids.length + i + 1, ids[i]);
      }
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

  private static String[] splitIds(String ids)
  {
    StringTokenizer idToken = new StringTokenizer(ids, ",");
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
    String newId    = "-1";
    String existId  = "-1";

    String pFolderPath  = translateBackSlash(getFullPath(database, parentFolder, new FileSystem()));
    String fullPath     = pFolderPath;
    String sqlStr       = new StringBuffer(
      "INSERT INTO koalafilesystem  (PARENT_FOLDER_ID,FULL_PATH_FILE_NAME,MAPPED_PHYSICAL_FILE_NAME,PHYSICAL_STORAGE_PATH,OWNER_ID, GROUP_ID, SIZE, OWNER_NAME,PATH, LAST_MODIFIED) "
                             + " VALUES (?,?,?,?,")
                                           .append(getUserId()).append(",").append("0,?,?,?,")
                                           .append(" NOW() )").toString();
    String storagePath  = translateBackSlash(new StringBuffer(String.valueOf(Common.getWebStoragePath()))
                                                   .append(Common.fileSeperator).append(database).toString());
    String retrieveStr  = new StringBuffer("SELECT FILE_SYSTEM_ID FROM koalafilesystem WHERE PARENT_FOLDER_ID=?")
                                 .append(" AND FULL_PATH_FILE_NAME=?")
                                 .append(" AND MAPPED_PHYSICAL_FILE_NAME=?")
                                 .append(" AND OWNER_ID=").append(getUserId()).toString();
    String existStr     = "SELECT FILE_SYSTEM_ID FROM koalafilesystem WHERE PARENT_FOLDER_ID=? AND FULL_PATH_FILE_NAME=? AND ACTIVE_FLAG=1";
    String useClause    = new StringBuffer("USE ").append(database).toString();
    Connection con      = null;
    try
    {
      con         = KoalaDBManager.getConnection();
      con.setAutoCommit(false);
      Statement stmt      = con.createStatement();

      stmt.execute(useClause);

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

      if (existId.equals(new String("-1")))
      {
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

        PreparedStatement retrieveStmt = con.prepareStatement(retrieveStr);
        retrieveStmt.setString(1, parentFolder);
        retrieveStmt.setString(2, newFileName);
        retrieveStmt.setString(3, mappedFileName);
        rs = retrieveStmt.executeQuery();

        while (rs.next())
        {
          newId = rs.getString("FILE_SYSTEM_ID");
        }
        rs.close();
        retrieveStmt.close();
      }
      else
      {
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
    String pFolderPath  = translateBackSlash(getFullPath(database, parentFolderId, new FileSystem()));

    String sqlStr       = "UPDATE koalafilesystem  SET PARENT_FOLDER_ID = ?,PATH=? WHERE FILE_SYSTEM_ID = ?";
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

    boolean duplicateFolderName  = false;
    String findDuplicateFolderSql =
      "SELECT COUNT(*) FROM koalafilesystem WHERE PARENT_FOLDER_ID = ? AND FULL_PATH_FILE_NAME = ? AND ACTIVE_FLAG=1";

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
      if (rowCount >= 1)
        duplicateFolderName = true;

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
    int id              = -1;
    String pPrj         = null;
    int asPrjIndicator  = 0;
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
      con.commit();

      sqlStr = "SELECT TASK_ID FROM koalatask WHERE PARENT_TASK_ID=? AND TASK_NAME =? AND ACTIVE_FLAG = 1";

      logger.debug(new StringBuffer("query sqlStr ").append(sqlStr).toString());

      PreparedStatement queryStmt = con.prepareStatement(sqlStr);
      queryStmt.setString(1, pPrj);
      queryStmt.setString(2, newFolderName);
      ResultSet rs = queryStmt.executeQuery();
      while (rs.next())
      {
        id = rs.getInt("TASK_ID");
      }
      rs.close();
      queryStmt.close();

      String insertAssocTable             = "INSERT INTO prjtaskassoc (prjtaskid, userid) VALUES  (?,?)";
      String assigneeId                   = "";
      if (assignee != null)
      {
        PreparedStatement assocStmt   = con.prepareStatement(insertAssocTable);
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
    try
    {
      Serializer serializer = SerializerFactory.getSerializer(
        OutputProperties.getDefaultMethodProperties("xml"));
      serializer.setWriter(writer); // use a StringWriter
      serializer.asDOMSerializer().serialize(doc.getDocumentElement());
    }
    catch (IOException eIO)
    {
      logger.error(eIO.getStackTrace());
    }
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
    logger.debug("Entering DocumentToProject");
    Project prjX        = new Project();

    String nodeName           = null;
    String nodeValue          = null;
    int attrNumbers           = attrElements.getLength();
    for (int attrIndex = 0; attrIndex < attrNumbers; attrIndex++)
    {
      nodeName    = attrElements.item(attrIndex).getNodeName();
      nodeValue   = attrElements.item(attrIndex).getFirstChild().getNodeValue();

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

}
