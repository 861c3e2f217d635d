package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;

import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A user group in the group hierarchy
 *
 */
public class Group implements Hierarchical {

    int groupId;

    int parentGroupId;

    int groupLevel;

    String groupName;

    String groupDesc;

    public User myUser;

    /**
     * Constructor
     */
    public Group() {
        super();
    }

    public String getTableName() {
        return "KoalaGroup";
    }

    public String getIdName() {
        return "GROUP_ID";
    }

    public String getParentIdName() {
        return "PARENT_GROUP_ID";
    }

    public String getNameField() {
        return "GROUP_NAME";
    }

    public String getHierarchyType() {
        return "GROUPS";
    }

    /**
     * setId and setGroupId write the same field; getId and getGroupId read it.
     */
    public void setId(int newValue) {
        this.groupId = newValue;
    }


    public int getId() {
        return this.groupId;
    }

    /**
     * Same value as getGroupName, which may be null if never set.
     */
    public String getName() {
        return this.getGroupName();
    }

    /**
     * listLeaf has no effect here: every active child group is returned, sorted by GROUP_NAME
     * ascending.
     */
    public Vector getSubCat(String database, int dirId, boolean listLeaf) {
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
            item.appendChild(doc.createTextNode(getTableName()));
            root.appendChild(item);

            String criteriaString = "";

            item = doc.createElement("CRITERIA");
            // For dirId 3 this gives "WHERE PARENT_GROUP_ID = 3 AND ACTIVE_FLAG = 1 ORDER BY
            // GROUP_NAME ASC".
            criteriaString = new StringBuffer("WHERE ").append(getParentIdName()).append(" = ").append(dirId).append(" AND ACTIVE_FLAG = 1 ORDER BY GROUP_NAME ASC").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            doc.appendChild(root);
            // Any exception is rethrown unchecked, so failure is distinct from having no child
            // groups.
            org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);
            repVector = User.DocumentToObjects(repDocument, getTableName());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return repVector;
    }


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
            item.appendChild(doc.createTextNode(getTableName()));
            root.appendChild(item);

            item = doc.createElement("CRITERIA");
            // For id 4 this gives "WHERE GROUP_ID = 4 AND ACTIVE_FLAG = 1".
            String criteriaString = new StringBuffer("WHERE ").append(getIdName()).append(" = ").append(id).append(" AND ACTIVE_FLAG = 1").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            doc.appendChild(root);
            org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);
            repVector = User.DocumentToObjects(repDocument, getTableName());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        return repVector;
    }

    /**
     * Sets the groupLevel attribute of the Group object
     */
    public void setGroupLevel(int level) {
        // Stored as given; no range check ties it to the parent's level.
        groupLevel = level;
    }


    /**
     * Gets the groupLevel attribute of the Group object
     */
    public int getGroupLevel() {
        return groupLevel;
    }

    /**
     * Sets the groupId attribute of the Group object
     */
    public void setGroupId(int id) {
        groupId = id;
    }


    /**
     * Gets the groupId attribute of the Group object
     */
    public int getGroupId() {
        return groupId;
    }


    /**
     * Sets the parentGroupId attribute of the Group object
     */
    public void setParentGId(int pgId) {
        parentGroupId = pgId;
    }


    /**
     * Gets the parentGroupId attribute of the Group object
     */
    public int getParentGId() {
        return parentGroupId;
    }


    /**
     * Sets the description attribute of the Group object
     */
    public void setGroupDesc(String desc) {
        groupDesc = desc;
    }


    /**
     * Gets the description attribute of the Group object
     */
    public String getGroupDesc() {
        return groupDesc;
    }


    /**
     * Sets the groupName attribute of the Group object
     */
    public void setGroupName(String name) {
        groupName = name;
    }


    /**
     * Gets the groupName attribute of the Group object
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Turns each OBJECT element of a response into a user via User.DocumentToKoalaUser, keeping
     * response order.
     */
    private Vector DocumentToUsers(org.w3c.dom.Document doc) {

        Vector objects = new Vector();
        NodeList objectElements = doc.getElementsByTagName("OBJECT");
        int objectNumber = objectElements.getLength();
        // A response with no OBJECT elements yields an empty Vector.
        if (objectNumber == 0) return objects;
        for (int objectIndex = 0; objectIndex < objectNumber; objectIndex++) {
            NodeList objectLists = objectElements.item(objectIndex).getChildNodes();
            objects.addElement(User.DocumentToKoalaUser(objectLists));
        }
        return objects;
    }

    // the part of the server name before the first dot, in lower case
    public static String getGroupNameByServerName(String serverName) {
        // A name without a dot is returned whole in lower case; a null name throws
        // NullPointerException.
        int index = serverName.indexOf(".");
        if (index < 0) index = serverName.length();
        // For "Sales.Intranet" this returns "sales".
        return serverName.substring(0, index).toLowerCase();
    }

    /**
     * return a vector of elements ( either documents of users), depending on the incoming flag
     *
     * @param database     String the database schema of this group
     * @param documentFlag boolean the return will hold the result document if true, otherwise users
     */
    public Vector getGroupMembers(String database, boolean documentFlag) {
        // Any exception is rethrown unchecked, so a caller can tell failure from a group with no
        // members.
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
            item.appendChild(doc.createTextNode("KoalaUser"));
            root.appendChild(item);

            item = doc.createElement("CRITERIA");
            // For group 2 this selects active KoalaUser rows with GROUP_ID = 2, ordered by first
            // then last name.
            String criteriaString = new StringBuffer("WHERE ").append("GROUP_ID = ").append(getGroupId()).append(" AND ACTIVE_FLAG = 1 ORDER BY FIRST_NAME, LAST_NAME ASC").toString();
            item.appendChild(doc.createTextNode(criteriaString));
            root.appendChild(item);

            doc.appendChild(root);
            org.w3c.dom.Document repDocument = KoalaDBManager.DBAccess(doc);
            if (documentFlag) {
                // In document mode the Vector holds exactly one element, the raw response
                // document.
                repVector.addElement(repDocument);
            } else {
                repVector = DocumentToUsers(repDocument);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return repVector;

    }


}
