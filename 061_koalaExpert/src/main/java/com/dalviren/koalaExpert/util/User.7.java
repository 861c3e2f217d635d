package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

/** 
 * Builds directory and group hierarchy strings, runs lookups for directories,
 * groups and schedules against the database, and creates new groups.
 */
public class User {

	private static Logger logger=Logger.getLogger(User.class.getName());
   /**
   	* Fetches the Document Hierarchy as a String for use in the XTree JavaScript
   	*
   	*/
	public String getFileSystemHierarchy(String database, int rootDirId,int depth,int parentSequence,BookKeeper bk){
		logger.debug("Entering getFileSystemHierarchy");
		int nodeSequence=0;
		if(depth>19) {return "";}
		Vector subDirs=this.getSubDirs(database,rootDirId);
		FileSystem thisDir=(FileSystem)this.getDirById(database,rootDirId).elementAt(0);

		int myLevel=depth+1;
		int myId=-1;
		String gString="";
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
			
			gString=header+"foldersTree = gFld(\"<i>Folder(s)</i>\", \"-1\")"+'\n'+gString+
			"insFld(foldersTree, gFld(\""+thisDir.getFullPathFileName()+"\", \""+thisDir.getId()+"\"))"+'\n';
		}
		else{
			nodeSequence=bk.getNextSequenceNumber();
			myId=nodeSequence;
			
			gString="aux"+nodeSequence+"=";

			gString+="insFld(aux"+parentSequence+",";
			gString+="gFld(\""+thisDir.getFullPathFileName();
			gString+="\", \""+"javaScript:alert("+thisDir.getId()+")"+"\"))"+'\n';
		}

		int dirSize=subDirs.size();
		
		if (dirSize>0){
			for (int index=0;index<dirSize;index++){
				FileSystem obj=(FileSystem)subDirs.elementAt(index);
				gString=gString+'\n'+getFileSystemHierarchy(database, obj.getId(),depth,myId,bk);
			}
		}
		logger.debug("Leaving getFileSystemHierarchy");
		return gString;
	}
   /**
   	* Returns the given directory id followed by the ids of its descendant
   	* directories, comma separated
   	*/
	public String getDescendentFileIds(String database, int rootDirId,int depth,int parentSequence,BookKeeper bk){
		logger.debug("Entering getDescendentFileIds");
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
				gString+=','+getDescendentFileIds(database, obj.getId(),depth,myId,bk);
			}
		}
		logger.debug("Leaving getDescendentGroupIds");
		return gString;
	}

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
			String criteriaString="WHERE FILE_SYSTEM_ID = "+id+" AND ACTIVE_FLAG = 1";
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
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
		logger.debug("Entering getGroupHierarchy");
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

			gString=header+"foldersTree = gFld(\"<B>Quick Finder</B>\", \"\")"+'\n'+gString+
				"insFld(foldersTree, gFld(\""+"<b>"+thisGroup.getGroupName()+"</b>"+"\", \""+"\"))"+'\n';
			}

		else{
			gString+="insFld(aux"+(myLevel-1)+",";
			gString+="gFld(\""+"<b>"+thisGroup.getGroupName()+"</b>"+"\", \""+"\"))"+'\n';
		}


		Vector groupMembers=thisGroup.getGroupMembers(database,false);
		for(int userIndex=0; userIndex<groupMembers.size();userIndex++){
			User userX=(User)groupMembers.elementAt(userIndex);

			gString+="insFld(aux"+myLevel+",";
			gString+="gFld(\""+userX.getFullName();
			gString+="\", \""+"javaScript:addToList("+userX.getUserId()+")"+"\"))"+'\n';
		}

		int groupSize=subGroups.size();
		if (groupSize>0){
			for (int index=0;index<groupSize;index++){
				Group obj=(Group)subGroups.elementAt(index);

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

			gString=header+"foldersTree = gFld(\"<i>Organization Chart</i>\", \"-1\")"+'\n'+gString+
				"insFld(foldersTree, gFld(\""+thisGroup.getGroupName()+"\", \"javaScript:select("+thisGroup.getId()+");"+"\"))"+'\n';
				System.out.println("Group Name "+thisGroup.getGroupName()+" Group id "+thisGroup.getGroupId());
			}

		else{
			gString+="insFld(aux"+(myLevel-1)+",";
			gString+="gFld(\""+thisGroup.getGroupName()+"\", \""+thisGroup.getGroupId()+"\"))"+'\n';
			System.out.println("Group Name "+thisGroup.getGroupName()+" Group id "+thisGroup.getGroupId());
		}

		int groupSize=subGroups.size();
		System.out.println("There are "+groupSize+" subgroups");
		
		if (groupSize>0){
			for (int index=0;index<groupSize;index++){
				Group obj=(Group)subGroups.elementAt(index);

				gString=gString+'\n'+getOnlyGroupHierarchy(database, obj.getGroupId());
			}
		}
		logger.debug("Leaving getOnlyGroupHierarchy");
		return gString;
	}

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
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getGroupById");
		return repVector;
	}


   /**
   	* Fetches schedules between a range of days
   	*
   	*/
	public Vector getSchedulesBetweenDays(String database, String startDate, String endDate){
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
 			String criteriaString="WHERE  START_DATE_TIME BETWEEN TIMESTAMP '"+quoteLiteral(startDate)+"' AND  TIMESTAMP '"+quoteLiteral(endDate)+
					"' AND  ACTIVE_FLAG = 1"+
					" AND ((OWNER_ID ="+this.getUserId()+" AND USER_ID="+getUserId()+" ) OR"+ 
					" ( OWNER_ID <> "+this.getUserId()+" AND USER_ID = "+getUserId()+" AND ACCEPT_INVITATION_FLAG = 1))";
 
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);

			doc.appendChild(root);
			repDocument=KoalaDBManager.DBAccess(doc);
			repVector.addElement(repDocument);
		}
		catch(Exception ex){
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getSchedulesBetweenDays");
		return repVector;
	}

	private static String quoteLiteral(String value){
		if(value==null){
			return value;
		}
		return value.replace("\\","\\\\").replace("'","''");
	}

   /**
   	* Fetches the subgroups of a group
   	* If the boolean flag is true will return XML if false will return vector
   	*/
	public Vector getSubgroups(String database, int rootGroupId, boolean documentFlag){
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
			logger.error(ex.getStackTrace());
		}
		logger.debug("Leaving getSubgroups");
		return repVector;
	}

 	/**
  	* Creates a new group
  	* Returns a String message (if duplicate) or null otherwise
 	*/
  	public String createNewGroup(String database, Group newGroup) {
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

  		java.util.Date currentTime = new java.util.Date();
  		Timestamp sqlNowDate = new Timestamp(currentTime.getTime());
  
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
  			if (rowCount == 0) {
  				con.setAutoCommit(false);
  				PreparedStatement insertStmt = con.prepareStatement(sqlStr);
  				insertStmt.setString(1, newGroup.getGroupName());
  				insertStmt.executeUpdate();
  				insertStmt.close();
  				con.commit();
  				}
  			else{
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
}
