package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class User {
	private static Logger logger;

	/**retrieve a users scheduele based on User's Id from a dabase
	 * @param database the database to find the Schedule
	 * @return vector of user Schedule objects, If nothing was found returns a simply empty but non-null vector
	 */
	public Vector getSchedules(String database) {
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
				item.appendChild(doc.createTextNode("KoalaSchedule"));
				root.appendChild(item);

				//set where condition and write it to a pocument as an attribute under 'CRITERIA'
				item = doc.createElement("CRITERIA");
				String criteriaString = new StringBuffer("WHERE USER_ID = ").append(this.getUserId()).append(" AND ACTIVE_FLAG = 1").toString();
				item.appendChild(doc.createTextNode(criteriaString));
				root.appendChild(item);
				
				//append everything a pocument as one whole and forward everything to DBAccess which is an interface between Object and DB
				doc.appendChild(root);
				
				//Get back the result and send it as a xml document which is then transformer into Object              
				repDocument = KoalaDBManager.DBAccess(doc);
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
		logger.debug("Entering getSchedulesByYearMonthDate");
        Vector repVector = new Vector();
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
            appendAttendeeToScheduleDoc(database, repDocument); 
            repVector.addElement(repDocument);
        }
        catch (Exception ex) {
        	logger.error(ex.getStackTrace());
        }
        logger.debug("Leaving getSchedulesByYearMonthDate");
        return repVector;
    }
	
	private void appendAttendeeToScheduleDoc(String group,
			org.w3c.dom.Document repDocument) {
		logger.debug("Entering appendAttendeeToScheduleDoc");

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
		for (int objIndex = 0; objIndex < nodeNbr; objIndex++) {
			objNode = objList.item(objIndex);
			if (objNode != null) {
				NodeList nodesInObject = objNode.getChildNodes();
				for (int inObjNodeIndex = 0; inObjNodeIndex < nodesInObject
						.getLength(); inObjNodeIndex++) {
					nodeInObject = nodesInObject.item(inObjNodeIndex);
					if (nodeInObject != null
							&& (nodeName = nodeInObject.getNodeName()) != null
							&& nodeName.equalsIgnoreCase("KOALA_ID")) {
						id = nodeInObject.getFirstChild().getNodeValue();
						statusArray = getInviteesByKoalaId(group, id);
						for (int index = 0; index < statusArray.size(); index++) {
							statusString = (String) statusArray.get(index);
							statusToken = new StringTokenizer(statusString, ",");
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
		logger.debug("Entering getSchedulesByUserIdYearMonthDateListHour");
        Vector repVector = new Vector();
        String startHourStr = "0"; 
        String endHourStr   = "23";
        int totalHourToList = 11;
        int endHour         = Integer.valueOf(listHour).intValue() + totalHourToList;
        
        String startStr = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(startHourStr).append(":").append("00:00.00").toString();
        String endStr   = new StringBuffer(escapeStringLiteral(String.valueOf(yymmddStr))).append(" ").append(endHourStr).append(":").append("59:59.99").toString();
        
        //limit the period to the chosen starting hour
        if(listHour != null && !listHour.equals("")){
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
			criteriaString = new StringBuffer("WHERE START_DATE_TIME < TIMESTAMP '").append(escapeStringLiteral(yearStr)).append("-").append(escapeStringLiteral(monthStr)).append(
					"-31 24:00:00.0' AND USER_ID = ").append(this.getUserId()).append(" AND ACTIVE_FLAG = 1").toString();
			item.appendChild(doc.createTextNode(criteriaString));
			root.appendChild(item);
			//append everything a pocument as one whole
			doc.appendChild(root);
			
			//Get back the result and send it as a xml document which is then transformer into Object			
			repDocument = KoalaDBManager.DBAccess(doc);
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
		logger.debug("Entering getUserByUsernamePassword");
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
		logger.debug("Entering getUserById");
        Vector repVector = new Vector();
        org.w3c.dom.Document repDocument = null;
        Element item = null;
                
        //if found not be an integer which means this pre-condition is violated so simply return a null
        try{
        	Integer.valueOf(userId).intValue();
        }catch(Exception e){
        	logger.error(e.getStackTrace());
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
		if (value == null) {
			return null;
		}
		StringBuffer escaped = new StringBuffer(value.length() + 8);
		for (int index = 0; index < value.length(); index++) {
			char c = value.charAt(index);
			if (c == '\'') {
				escaped.append("''");
			} else if (c == '\\') {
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
		Long.parseLong(value);
		return value;
	}

	/**create a random password based on the size of a password passed from a parameter
	 * @param length size to be randomized
	 * @return generated password
	 */
	private String createRandomPassword(int length) {
		logger.debug("Entering createRandomPassword");
		java.security.SecureRandom ran = new java.security.SecureRandom();
		char[] buffer = new char[length];
		String password = "";
		int intValue = -1;

		for (int index = 0; index < length; index++) {
			while (!AlphabeticalNumericChecker.isAlphabet(intValue)
					&& !AlphabeticalNumericChecker.isNumber(intValue)) {
				// 122 is maximum number in Alphabetical and numerical
				// character set of ASCII.
				intValue = ran.nextInt() % 122;
			}
			buffer[index] = (char) intValue;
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
		logger.debug("Entering createAutoUsername");
		String userId = new StringBuffer(String.valueOf(userX.getFirstName())).append(
				userX.getLastName()).toString();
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
			while (rs.next()) {
				count++;
			}
			if (count != 0) {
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
		logger.debug("Entering resetPassword");
		String useClause = new StringBuffer("USE ").append(group).toString();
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
}
