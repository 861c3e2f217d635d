/*
 * Models one row of the KoalaFileSystem table, a file or a folder, and lets tree-walking code
 * treat it through Hierarchical. The five naming methods give the table, key, parent key and name
 * column, and the two query methods use them to build an XML request (SQL root with ACTIVITY,
 * DATABASE, TABLE and CRITERIA children). KoalaDBManager.DBAccess runs the request and
 * User.DocumentToObjects turns the reply into a Vector of row objects. The remaining methods are
 * plain accessors for the row's columns, filled in by whoever builds the object.
 */
package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;

import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

/**
 * A file or folder entry of the file system hierarchy
 *
 */
public class FileSystem implements Hierarchical {

    /**
     * Row key; getIdName says it is stored in FILE_SYSTEM_ID, and getId returns it to Hierarchical
     * callers.
     */
    int id;

    /**
     * Id of the containing folder, the column that getSubCat filters on through getParentIdName.
     */
    int parentFolderId;

    int ownerId;

    int lastEditorId;

    int groupId;

    long size;

    /**
     * Also returned by getName, so it is the label tree code shows for this entry.
     */
    String fullPathFileName;

    String physicalStoragePath;

    String createdTimestamp;

    String modifiedTimestamp;

    boolean readShareFlag;

    boolean writeShareFlag;

    /**
     * True for folders; read by isDir and matched in queries by the AS_DIRECTORY_FLAG column.
     */
    boolean isDirFlag;
    User userX;

    public FileSystem() {
    }

    /**
     * These name methods feed the query builders below and the Hierarchical callers, so changing a
     * returned string changes the SQL text sent.
     */
    public String getTableName() {
        return "KoalaFileSystem";
    }

    public String getIdName() {
        return "FILE_SYSTEM_ID";
    }

    public String getParentIdName() {
        return "PARENT_FOLDER_ID";
    }

    public String getNameField() {
        return "FULL_PATH_FILE_NAME";
    }

    /**
     * Tells Hierarchical callers that this tree is of folders rather than groups, which use
     * "GROUPS".
     */
    public String getHierarchyType() {
        return "FOLDER";
    }

    public void setUser(User newValue) {
        userX = newValue;
    }


    /**
     * Lists the active children of folder dirId; group is written into the DATABASE element, so it
     * selects the schema. On any exception it prints the trace and returns whatever repVector
     * held, the empty Vector unless conversion already finished.
     */
    public Vector getSubCat(String group, int dirId, boolean listLeaf) {
        Vector repVector = new Vector();

        try {
            // Builds the request with the Xerces DOM implementation; each element gets its value
            // as a text node.
            org.w3c.dom.Document doc = new DocumentImpl();
            Element root = doc.createElement("SQL");
            Element item = doc.createElement("ACTIVITY");
            item.appendChild(doc.createTextNode("QUERY"));
            root.appendChild(item);

            item = doc.createElement("DATABASE");
            item.appendChild(doc.createTextNode(group));
            root.appendChild(item);

            item = doc.createElement("TABLE");
            item.appendChild(doc.createTextNode(getTableName()));
            root.appendChild(item);

            String criteriaString = "";
            // With listLeaf true every active child, file or folder, matches; with false only
            // folders do. Example: dirId 5 and listLeaf false give "WHERE PARENT_FOLDER_ID = 5 AND
            // AS_DIRECTORY_FLAG = 1  AND ACTIVE_FLAG = 1".
            if (listLeaf) {
                item = doc.createElement("CRITERIA");
                criteriaString = new StringBuffer("WHERE ").append(getParentIdName()).append(" = ").append(dirId).append(" AND ACTIVE_FLAG = 1").toString();
            } else {
                item = doc.createElement("CRITERIA");
                criteriaString = new StringBuffer("WHERE ").append(getParentIdName()).append(" = ").append(dirId)
                        .append(" AND AS_DIRECTORY_FLAG = 1 ").append(" AND ACTIVE_FLAG = 1").toString();
            }
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            // The root is attached only after all its children, so the request is complete when it
            // joins the document.
            doc.appendChild(root);

            // Sends the request and waits for the reply document; any failure lands in the catch
            // below.
            org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);
            // Passing the table name lets the converter decide which row type to build from the
            // reply.
            repVector = User.DocumentToObjects(repDocument, getTableName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return repVector;
    }

    /**
     * Fetches the active entry whose key equals id, as a Vector rather than a single object; the
     * result is empty when nothing matches or a call fails. Example: id 12 gives "WHERE
     * FILE_SYSTEM_ID = 12 AND ACTIVE_FLAG = 1".
     */
    public Vector getCatById(String database, int id) {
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
            // The TABLE text here is a literal, while the reply is still converted using
            // getTableName().
            item.appendChild(doc.createTextNode("koalafilesystem"));
            root.appendChild(item);

            item = doc.createElement("CRITERIA");
            String criteriaString = new StringBuffer("WHERE ").append(getIdName()).append(" = ").append(id).append(" AND ACTIVE_FLAG = 1").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            doc.appendChild(root);
            org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);

            repVector = User.DocumentToObjects(repDocument, getTableName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return repVector;
    }

    /**
     * setId
     *
     */
    public void setId(int newValue) {
        this.id = newValue;
    }

    /**
     * getId
     *
     * @return int
     */
    public int getId() {
        return this.id;
    }


    /**
     * setParentFolderId
     *
     */
    public void setParentFolderId(int newValue) {
        this.parentFolderId = newValue;
    }

    /**
     * getParentFolderId
     *
     * @return int
     */
    public int getParentFolderId() {
        return this.parentFolderId;
    }

    /**
     * setOwnerId
     *
     */
    public void setOwnerId(int newValue) {
        this.ownerId = newValue;
    }

    /**
     * getOwnerId
     *
     * @return int
     */
    public int getOwnerId() {
        return this.ownerId;
    }

    /**
     * setLastEditorId
     *
     */
    public void setLastEditorId(int newValue) {
        this.lastEditorId = newValue;
    }

    /**
     * getLastEditorId
     *
     * @return int
     */
    public int getLastEditorId() {
        return this.lastEditorId;
    }

    /**
     * setGroupId
     *
     */
    public void setGroupId(int newValue) {
        this.groupId = newValue;
    }

    /**
     * getGroupId
     *
     * @return int
     */
    public int getGroupId() {
        return this.groupId;
    }

    /**
     * setSize
     *
     */
    public void setSize(long newValue) {
        this.size = newValue;
    }

    /**
     * getSize
     *
     * @return long
     */
    public long getSize() {
        return this.size;
    }

    /**
     * setFullPathFileName
     *
     */
    public void setFullPathFileName(String newVAlue) {
        this.fullPathFileName = newVAlue;
    }

    /**
     * getFullPathFileName
     *
     * @return String
     */
    public String getFullPathFileName() {
        return this.fullPathFileName;
    }

    /**
     * getName
     *
     * @return String
     */
    public String getName() {
        // Returns the same field as getFullPathFileName, giving Hierarchical callers the full path
        // as the entry's name.
        return this.fullPathFileName;
    }

    /**
     * setPhysicalStoragePath
     *
     */
    public void setPhysicalStoragePath(String newVAlue) {
        this.physicalStoragePath = newVAlue;
    }

    /**
     * getPhysicalStoragePath
     *
     * @return String
     */
    public String getPhysicalStoragePath() {
        return this.physicalStoragePath;
    }

    /**
     * setCreatedTimestamp
     *
     */
    public void setCreatedTimestamp(String newVAlue) {
        this.createdTimestamp = newVAlue;
    }

    /**
     * getCreatedTimestamp
     *
     * @return String
     */
    public String getCreatedTimestamp() {
        return this.createdTimestamp;
    }

    /**
     * setModifiedTimestamp
     *
     */
    public void setModifiedTimestamp(String newVAlue) {
        this.modifiedTimestamp = newVAlue;
    }

    /**
     * getModifiedTimestamp
     *
     * @return String
     */
    public String getModifiedTimestamp() {
        return this.modifiedTimestamp;
    }

    /**
     * setReadShareFlag
     *
     */
    public void setReadShareFlag(boolean newVAlue) {
        this.readShareFlag = newVAlue;
    }

    /**
     * getReadShareFlag
     *
     * @return boolean
     */
    public boolean getReadShareFlag() {
        return this.readShareFlag;
    }

    /**
     * setWriteShareFlag
     *
     */
    public void setWriteShareFlag(boolean newVAlue) {
        this.writeShareFlag = newVAlue;
    }

    /**
     * getWriteShareFlag
     *
     * @return boolean
     */
    public boolean getWriteShareFlag() {
        return this.writeShareFlag;
    }

    /**
     * set isDirFlag
     *
     */
    public void setDirFlag(boolean newVAlue) {
        this.isDirFlag = newVAlue;
    }

    /**
     * is a directory
     *
     * @return boolean
     */
    public boolean isDir() {
        // Reports the flag set by setDirFlag; it is false until set.
        return this.isDirFlag;
    }

}
