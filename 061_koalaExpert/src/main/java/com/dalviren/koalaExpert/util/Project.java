/*
 * Holds one row of the koalatask table as a task or project, and reads such rows through a
 * database gateway. The Hierarchical methods name the table, id, name and parent columns for
 * callers that work through that interface. getSubCat and getCatById both build an XML request,
 * with an SQL root holding ACTIVITY, DATABASE, TABLE and CRITERIA elements. They pass it to
 * KoalaDBManager.DBAccess and turn the reply into objects with User.DocumentToObjects. Any
 * exception on that path is printed, and an empty Vector is returned.
 */
package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;

import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Project implements Hierarchical{
	private int parentPrjId;
	private User userX;
	private int id;
	private String notes;
	private int ownerId;
	private String taskName;
	private int lastEditorId;
	private int groupId;
	private String priority;
	private String createdTimestamp;
	private String modifiedTimestamp;
	private String lastEditorName;
	/**
	 * Read through isPrj and written only by setPrjFlag, so it stays false until that setter is
	 * called.
	 */
	private boolean isPrjlag;
	private String startDate;
	private String endDate;
	private String ownerName;
	private float percentage;
	
	
	public void setLastEditorName(String newVAlue) {
		this.lastEditorName = newVAlue;
	}
	public String getLastEditorName() {
		return lastEditorName;
	}

	public void setName(String newVAlue) {
		this.taskName = newVAlue;
	}
	public String getName() {
		return taskName;
	}

	public void setNotes(String newVAlue) {
		this.notes = newVAlue;
	}
	public String getNotes() {
		return notes;
	}
	
	public void setOwnerId(int newValue) {
		this.ownerId = newValue;
	}
	public int getOwnerId() {
		return ownerId;
	}
	
	public void setPrjFlag(boolean newVAlue) {
		this.isPrjlag = newVAlue;
	}
	public boolean isPrj() {
		return isPrjlag;
	}
	
	public void setLastEditorId(int newValue) {
		this.lastEditorId = newValue;
	}
	public int getLastEditorId() {
		return lastEditorId;
	}
	
	
	public void setGroupId(int newValue) {
		this.groupId = newValue;
	}
	public int getGroupId() {
		return groupId;
	}
	
	public void setParentPrjId(int pId) {
		this.parentPrjId = pId;
	}
	public int getParentPrjId() {
		 return parentPrjId;
	}
	
	/**
	 * These fixed labels and column names are what the Hierarchical contract reads;
	 * getParentIdName matches the column getSubCat filters on.
	 */
	public String getHierarchyType() {
		 return "Project";
	}
	public String getParentIdName() {
		 return "PARENT_TASK_ID";
	}
	
	public void setId(int newValue) {
		this.id = newValue;
	}
	public int getId() {
		return id;
	}
	
	/**
	 * Lower-cases to "koalatask", the same table name both queries send and pass to
	 * DocumentToObjects.
	 */
	public String getTableName() {
		return "KoalaTask".toLowerCase();
	}
	public String getNameField() {
		return "TASK_NAME";
	}
	public String getIdName() {
		return "TASK_ID";
	}
	
	
	/**
	 * Lists the children of dirId in the given database. The request elements are added in the
	 * order ACTIVITY, DATABASE, TABLE, CRITERIA, and the root is attached to the document only
	 * after CRITERIA. Example: dirId 7 with listLeaf false sends WHERE PARENT_TASK_ID = 7 AND
	 * AS_PROJECT_FLAG = 1 AND ACTIVE_FLAG = 1 ORDER BY TASK_NAME ASC.
	 */
	public Vector getSubCat(String database, int dirId, boolean listLeaf) {
		// Starts empty, so a failure anywhere below still returns a non-null, empty Vector.
		Vector repVector = new Vector();
		try{
			Document doc = new DocumentImpl();
			Element root =  doc.createElement("SQL");
			Element item = doc.createElement("ACTIVITY");
			item.appendChild( doc.createTextNode("QUERY"));
			root.appendChild( item );
			
			item = doc.createElement("DATABASE");
			item.appendChild( doc.createTextNode(database));
			root.appendChild( item );
			
			item = doc.createElement("TABLE");
			item.appendChild( doc.createTextNode("KoalaTask".toLowerCase()));
			root.appendChild( item );
			
			String criteriaString = "";
			// Both branches select active rows under dirId, sorted by name. With listLeaf, leaf
			// tasks are included as well as project rows.
			if (listLeaf) {
				item = doc.createElement("CRITERIA");
				criteriaString = 
					new StringBuffer("WHERE PARENT_TASK_ID = ")
					.append(dirId).append(" AND ACTIVE_FLAG = 1 ORDER BY TASK_NAME ASC")
					.toString();
			} else {
				item = doc.createElement("CRITERIA");
				criteriaString = 
					new StringBuffer("WHERE PARENT_TASK_ID = ").append(dirId).append(" AND AS_PROJECT_FLAG = 1 AND ACTIVE_FLAG = 1")
						.append(" ORDER BY TASK_NAME ASC")
						.toString();
			}
			// Both branches create a fresh CRITERIA element, so item no longer points at the TABLE
			// element when the text is attached.
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild( item );
			doc.appendChild(root);
			
			// DBAccess or DocumentToObjects may throw, and the catch swallows the exception, so
			// callers cannot tell an error from an empty result.
			Document repDocument = KoalaDBManager.DBAccess(doc);		
			repVector = User.DocumentToObjects(repDocument, "KoalaTask".toLowerCase());
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return repVector;
	}

	/**
	 * Fetches active rows whose TASK_ID equals id, using the same request layout and error
	 * handling as getSubCat. For example, id 12 sends WHERE TASK_ID = 12 AND ACTIVE_FLAG = 1, with
	 * no ORDER BY.
	 */
	public Vector getCatById(String database, int id) {
		Vector repVector = new Vector();
		try{
			Document doc = new DocumentImpl();
			Element root =  doc.createElement("SQL");
			Element item = doc.createElement("ACTIVITY");
			item.appendChild( doc.createTextNode("QUERY"));
			root.appendChild( item );
			
			item = doc.createElement("DATABASE");
			item.appendChild( doc.createTextNode(database));
			root.appendChild( item );
			
			item = doc.createElement("TABLE");
			item.appendChild( doc.createTextNode("KoalaTask".toLowerCase()));
			root.appendChild( item );
			
			item = doc.createElement("CRITERIA");
			String criteriaString = 	new StringBuffer("WHERE TASK_ID = ").append(id).append(" AND ACTIVE_FLAG = 1")
						.toString();
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild( item );
			doc.appendChild(root);
			
			Document repDocument = KoalaDBManager.DBAccess(doc);		
			repVector = User.DocumentToObjects(repDocument, "KoalaTask".toLowerCase());
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return repVector;
	}
	
	public void setCreatedTimestamp(String newVAlue) {
		this.createdTimestamp = newVAlue;
	}

	public String getCreatedTimestamp() {
		return createdTimestamp;
	}
	public void setModifiedTimestamp(String newVAlue) {
		this.modifiedTimestamp = newVAlue;
	}
	public String getModifiedTimestamp() {
		return modifiedTimestamp;
	}

	public void setPriority(String nodeValue) {
		this.priority = nodeValue;
	}

	public String getPriority() {
		return priority;
	}
	/**
	 * The start and end dates are stored as the strings given, with no parsing or range check.
	 */
	public void setStartDateTimestamp(String nodeValue) {
		this.startDate = nodeValue;
	}
	public String getStartDateTimestamp() {
		return startDate;
	}
	public void setEndDateTimestamp(String nodeValue) {
		this.endDate = nodeValue;
		
	}
	public String getEndDateTimestamp() {
		return endDate;
	}
	
	public void setOwnerName(String nodeValue) {
		this.ownerName = nodeValue;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setPercentage(float f) {
		
		this.percentage = f;
	}
	public float getPercentage() {
		return percentage;
	}
	

}
