package com.dalviren.koalaExpert.util;

import com.dalviren.koalaExpert.database.KoalaDBManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.NodeList;

public class User {
    private static Logger logger;

    //UTILITY
    public static FileSystem DocumentToKoalaFileSystem(NodeList attrElements) {
        logger.debug("Entering DocumentToKoalaFileSystem");
        FileSystem fileX = new FileSystem();
        String nodeName = null;
        String nodeValue = null;

        int attrNumbers = attrElements.getLength();

        for (int attrIndex = 0; attrIndex < attrNumbers; attrIndex++) {
            nodeName = attrElements.item(attrIndex).getNodeName();
            nodeValue = attrElements.item(attrIndex).getFirstChild().getNodeValue();

            if (nodeName.equalsIgnoreCase("FILE_SYSTEM_ID")) {
                fileX.setId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("PARENT_FOLDER_ID")) {
                fileX.setParentFolderId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("OWNER_ID")) {
                fileX.setOwnerId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("LAST_EDITOR_ID")) {
                fileX.setLastEditorId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("GROUP_ID")) {
                fileX.setGroupId(new Integer(nodeValue));
            } else if (nodeName.equalsIgnoreCase("DATE_CREATED")) {
                fileX.setCreatedTimestamp(nodeValue);
            } else if (nodeName.equalsIgnoreCase("LAST_MODIFIED")) {
                fileX.setModifiedTimestamp(nodeValue);
            } else if (nodeName.equalsIgnoreCase("FULL_PATH_FILE_NAME")) {
                fileX.setFullPathFileName(nodeValue);
            } else if (nodeName.equalsIgnoreCase("READ_SHARE_FLAG")) {
                fileX.setReadShareFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("WRITE_SHARE_FLAG")) {
                fileX.setWriteShareFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("AS_DIRECTORY_FLAG")) {
                fileX.setDirFlag(new Boolean(nodeValue));
            } else if (nodeName.equalsIgnoreCase("SIZE")) {
                fileX.setSize(new Integer(nodeValue).intValue());
            } else {
                logger.debug("X column: " + nodeName);
            }
        }

        logger.debug("Leaving DocumentToKoalaFileSystem");
        return fileX;
    }

    public static Vector DocumentToObjects(org.w3c.dom.Document doc, String objectType) {
        logger.debug("Entering DocumentToObjects");
        Vector objects = new Vector();
        NodeList objectElements = doc.getElementsByTagName("OBJECT");

        int objectNumber = objectElements.getLength();

        if (objectNumber == 0) {
            return objects;
        }

        for (int objectIndex = 0; objectIndex < objectNumber; objectIndex++) {
            NodeList objectLists = objectElements.item(objectIndex).getChildNodes();

            if (objectType.equalsIgnoreCase("KoalaUser")) {
                objects.addElement(DocumentToKoalaUser(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaSchedule")) {
                objects.addElement(DocumentToKoalaSchedule(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaGroup")) {
                objects.addElement(DocumentToKoalaGroup(objectLists));
            } else if (objectType.equalsIgnoreCase("KoalaFileSystem")) {
                objects.addElement(DocumentToKoalaFileSystem(objectLists));
            } else if (objectType.equalsIgnoreCase("koalatask")) {
                objects.addElement(DocumentToProject(objectLists));
            } else {
                logger.error("Unkonwn Object Type : " + objectType);
            }
        }

        logger.debug("Leaving DocumentToObjects");
        return objects;
    }

    public void deleteSchedule(String database, Schedule scheduleX) {
        logger.debug("Entering deleteSchedule");
        String sqlStr = new StringBuffer("UPDATE koalaschedule SET ACTIVE_FLAG = 0 ").append(" WHERE OWNER_ID = ").
                append(getUserId()).append(" AND SEQUENCE_ID = ").append(scheduleX.getSequenceId()).toString();
        Connection con = null;
        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);
            stmt.executeUpdate(sqlStr);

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
        logger.debug("Leaving deleteSchedule");
    }

    public void acceptSchedule(String database, Schedule scheduleX) {
        logger.debug("Entering acceptSchedule");

        String sqlStr = new StringBuffer("UPDATE koalaschedule SET ACCEPT_INVITATION_FLAG = TRUE ").
                append(" WHERE APPOINTMENT_ID = ").append(scheduleX.getId()).
                append(" AND USER_ID = ").append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);
            stmt.executeUpdate(sqlStr);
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
        logger.debug("Leaving acceptSchedule");
    }

    public void rejectAppointment(String database, String id) {
        logger.debug("Entering rejectAppointment");
        String sqlGetOriTimestamp = new StringBuffer(
                "SELECT START_DATE_TIME, END_DATE_TIME FROM koalaschedule").
                append(" WHERE  Koala_Id = ").
                append("?").
                append(" AND USER_ID = ").
                append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            PreparedStatement selectStmt = con.prepareStatement(sqlGetOriTimestamp);
            selectStmt.setString(1, id);
            ResultSet rs = selectStmt.executeQuery();
            String strtDt = null;
            String endDt = null;

            while (rs.next()) {
                strtDt = rs.getString("START_DATE_TIME");
                endDt = rs.getString("END_DATE_TIME");
            }

            // the stored start and end times are written back unchanged
            String sqlStrReject = new StringBuffer("UPDATE koalaschedule").
                    append(" SET REJECT_INVITATION_FLAG = 1, ACCEPT_INVITATION_FLAG = 0, ").
                    append(" START_DATE_TIME= ?,").
                    append(" END_DATE_TIME= ?,").
                    append(" LAST_MODIFIED= NOW()").
                    append(" WHERE  Koala_Id = ").
                    append("?").
                    append(" AND USER_ID = ").
                    append(getUserId()).toString();

            PreparedStatement updateStmt = con.prepareStatement(sqlStrReject);
            updateStmt.setString(1, strtDt);
            updateStmt.setString(2, endDt);
            updateStmt.setString(3, id);
            updateStmt.executeUpdate();
            con.commit();
            updateStmt.close();
            selectStmt.close();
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
        logger.debug("Leaving rejectAppointment");
    }

    public void acceptAppointment(String database, String id) {
        logger.debug("Entering acceptAppointment");
        String sqlGetOriTimestamp = new StringBuffer(
                "SELECT START_DATE_TIME, END_DATE_TIME FROM koalaschedule").
                append(" WHERE  Koala_Id = ").
                append("?").
                append(" AND USER_ID = ").
                append(getUserId()).toString();

        Connection con = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            PreparedStatement selectStmt = con.prepareStatement(sqlGetOriTimestamp);
            selectStmt.setString(1, id);
            ResultSet rs = selectStmt.executeQuery();
            String strtDt = null;
            String endDt = null;

            while (rs.next()) {
                strtDt = rs.getString("START_DATE_TIME");
                endDt = rs.getString("END_DATE_TIME");
            }

            // the stored start and end times are written back unchanged
            String sqlStrAccept = new StringBuffer("UPDATE koalaschedule").
                    append(" SET REJECT_INVITATION_FLAG = 0, ACCEPT_INVITATION_FLAG = 1, ").
                    append(" START_DATE_TIME= ?,").
                    append(" END_DATE_TIME= ?,").
                    append(" LAST_MODIFIED= NOW()").
                    append(" WHERE  Koala_Id = ").
                    append("?").
                    append(" AND USER_ID = ").
                    append(getUserId()).toString();

            PreparedStatement updateStmt = con.prepareStatement(sqlStrAccept);
            updateStmt.setString(1, strtDt);
            updateStmt.setString(2, endDt);
            updateStmt.setString(3, id);
            updateStmt.executeUpdate();
            con.commit();

            rs.close();
            updateStmt.close();
            selectStmt.close();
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
        logger.debug("Leaving acceptAppointment");
    }

    public void cancelAppointment(String database, String id) {
        logger.debug("Entering cancelAppointment");
        Connection con = null;
        ResultSet rs = null;

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            String attendees = "";
            String sqlStr = null;

            if ((id != null) && (id.length() > 0)) {
                PreparedStatement cancelStmt = con.prepareStatement(new StringBuffer("UPDATE koalaschedule SET ACTIVE_FLAG = 0").
                        append(" WHERE Koala_Id = ").
                        append("?").toString());
                cancelStmt.setString(1, id);
                cancelStmt.executeUpdate();

                con.commit();
                cancelStmt.close();
                stmt.close();
            } else {
                return;
            }
        } catch (ParseException e2) {
            logger.error(e2.getStackTrace());
        } catch (Exception e1) {
            System.out.println(e1.getStackTrace());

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
        logger.debug("Leaving cancelAppointment");
    }

    public ArrayList getInviteesByKoalaId(String database, String koalaId) {
        logger.debug("Entering getInviteesByKoalaId");
        Connection con = null;
        ArrayList invitee = new ArrayList();

        try {
            con = KoalaDBManager.getConnection();
            con.setAutoCommit(false);

            Statement stmt = con.createStatement();
            con.setCatalog(database);

            PreparedStatement inviteeStmt = con.prepareStatement(
                    new StringBuffer("SELECT  koalauser.FIRST_NAME, koalauser.LAST_NAME, koalaschedule.USER_ID,").
                            append("koalaschedule.APPOINTMENT_ID, koalaschedule.REJECT_INVITATION_FLAG, koalaschedule.ACCEPT_INVITATION_FLAG").
                            append(" FROM koalauser, koalaschedule").
                            append(" WHERE (koalaschedule.USER_ID =  koalauser.USER_ID)").
                            append("  AND (koalaschedule.ACTIVE_FLAG=1) AND (koalauser.ACTIVE_FLAG=1) AND koalaschedule.Koala_ID = ").
                            append("?").toString());
            inviteeStmt.setString(1, koalaId);
            ResultSet rs = inviteeStmt.executeQuery();

            // each entry: first name, last name, user id, rejected flag, accepted flag
            while (rs.next()) {
                String attendeeSum = new String();

                attendeeSum = new StringBuffer(attendeeSum).append(rs.getString("FIRST_NAME")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getString("LAST_NAME")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getInt("USER_ID")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getBoolean("REJECT_INVITATION_FLAG")).toString();
                attendeeSum = new StringBuffer(attendeeSum).append(",").toString();
                attendeeSum = new StringBuffer(attendeeSum).append(rs.getBoolean("ACCEPT_INVITATION_FLAG")).toString();

                invitee.add(attendeeSum);
            }

            rs.close();
            inviteeStmt.close();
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

        logger.debug("Leaving getInviteesByKoalaId");
        return invitee;
    }

    public void initiateAndInvite(String database, Schedule scheduleX, String invitedUserId) {
        logger.debug("Entering initiateAndInvite");
        Connection con = null;

        try {
            // an empty or inverted time range is not saved
            if (scheduleX.getStartTimestamp().equals(scheduleX.getEndTimestamp())) {
                return;
            } else if (scheduleX.getStartTimestamp().after(scheduleX.getEndTimestamp())) {
                return;
            } else {
                Long seqNum = KoalaDBManager.getNextSequenceNbr(database, "SCHEDULE");

                con = KoalaDBManager.getConnection();
                con.setAutoCommit(false);

                Statement stmt = con.createStatement();
                String sqlStr = null;
                con.setCatalog(database);

                PreparedStatement ownerStmt = con.prepareStatement(new StringBuffer("INSERT INTO koalaschedule ").
                        append(" (KOALA_ID,USER_ID,OWNER_ID,GROUP_ID,EVENT,LOCATION,NOTE,START_DATE_TIME,END_DATE_TIME,LAST_MODIFIED) ").
                        append(" VALUES (").append(seqNum.longValue()).append(",").append(getUserId()).append(",").
                        append(getUserId()).append(",").
                        append(getGroupId()).append(",").
                        append("?,").
                        append("?,").
                        append("?,").
                        append(" TIMESTAMP '").append(scheduleX.getStartTimestamp()).append("',").
                        append(" TIMESTAMP '").append(scheduleX.getEndTimestamp()).append("'").append(",").
                        append(" NOW()").append(")").toString());
                ownerStmt.setString(1, scheduleX.getEvent());
                ownerStmt.setString(2, scheduleX.getLocation());
                ownerStmt.setString(3, scheduleX.getNote());
                ownerStmt.executeUpdate();
                ownerStmt.close();

                StringTokenizer invitedToken = new StringTokenizer(invitedUserId, ",");

                while (invitedToken.hasMoreTokens()) {
                    String uIdToken = invitedToken.nextToken();

                    if (uIdToken.equals("-1")) {
                        continue;
                    } else if (uIdToken.equals(getUserId())) {
                        continue;
                    } else {
                        PreparedStatement inviteStmt = con.prepareStatement(new StringBuffer("INSERT INTO koalaschedule ").
                                append(" (KOALA_ID,USER_ID,OWNER_ID,GROUP_ID,SEQUENCE_ID,EVENT,LOCATION,NOTE,START_DATE_TIME,END_DATE_TIME,LAST_MODIFIED) ").
                                append(" VALUES (").append(seqNum.longValue()).append(",").append("?").append(",").
                                append(getUserId()).append(",").
                                append("0,").
                                append(seqNum.longValue()).append(",").
                                append("?,").
                                append("?,").
                                append("?,").
                                append(" TIMESTAMP '").append(scheduleX.getStartTimestamp()).append("',").
                                append(" TIMESTAMP '").append(scheduleX.getEndTimestamp()).append("'").append(",").
                                append(" NOW()").append(")").toString());
                        inviteStmt.setString(1, uIdToken);
                        inviteStmt.setString(2, scheduleX.getEvent());
                        inviteStmt.setString(3, scheduleX.getLocation());
                        inviteStmt.setString(4, scheduleX.getNote());
                        inviteStmt.executeUpdate();
                        inviteStmt.close();
                    }
                }

                con.commit();
                stmt.close();
            }
        } catch (ParseException e2) {
            logger.error(e2.getStackTrace());
        } catch (Exception e1) {
            logger.error(e1.getStackTrace());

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

        logger.debug("Leaving initiateAndInvite");
    }

}
