/*
 * Pulls one submission's grade from the remote API into the Blackboard grade center. syncUserGrade
 * finds the content item behind the line item and builds a signed POST. That POST asks, as
 * instructor with the stored user's details, for the inbox limited to the given student ids, and
 * the reply goes to processResponse. processResponse parses the XML reply. For the first entry
 * with a real student id and a nonzero object id, it creates or updates that student's score and
 * latest attempt, persists them and returns the object id; otherwise it returns null. An
 * unreadable reply raises IllegalStateException.
 */
package com.dorratro.blackboard;

import blackboard.base.InitializationException;
import blackboard.data.ValidationException;
import blackboard.data.content.Content;
import blackboard.data.course.Course;
import blackboard.data.course.CourseMembership;
import blackboard.data.gradebook.Lineitem;
import blackboard.data.gradebook.Score;
import blackboard.data.gradebook.impl.Attempt;
import blackboard.data.gradebook.impl.IAttempt;
import blackboard.data.user.User;
import blackboard.db.DbUtil;
import blackboard.persist.BbPersistenceManager;
import blackboard.persist.DatabaseContainer;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.content.ContentDbLoader;
import blackboard.persist.course.CourseMembershipDbLoader;
import blackboard.persist.gradebook.ScoreDbLoader;
import blackboard.persist.gradebook.ScoreDbPersister;

import java.io.InputStream;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class handles syncing a specific user with a specific content item to grade center
 */
public class SyncGradesHelper
{
    /**
     * The user whose details go out as the requesting instructor, plus the course and the grade
     * column being synced.
     */
    User currentUser;
    Course currentCourse;
    Lineitem lineItem;

    public SyncGradesHelper(User currentUser, Course currentCourse, Lineitem lineItem)
    {
        this.currentUser = currentUser;
        this.currentCourse = currentCourse;
        this.lineItem = lineItem;
    }

    /**
     * studentId is sent as uid_list, which is not covered by the MD5 signature. The line item's
     * assessment id is turned into a content Id and used to load the content item.
     */
    public String syncUserGrade(String studentId)
            throws KeyNotFoundException, PersistenceException, InitializationException, Exception
    {
        BbPersistenceManager bbpm = BbPersistenceManager.getInstance(DatabaseContainer.getDefaultInstance());
        Id contentId = bbpm.generateId(Content.DATA_TYPE, lineItem.getAssessmentId().toString());
        Content currentContent = ContentDbLoader.Default.getInstance().loadById(contentId);

        PostMethod postRequest = new PostMethod("/api.asp");
        RequestAttributes ra = initialiseRequestAttributes(postRequest, currentContent, studentId);
        ra.executeRequest(postRequest);

        return processResponse(postRequest, currentCourse, lineItem);
    }

    /**
     * Order matters. Configuration comes first, then user, course and content fields, then the
     * role and function codes. calculateMD5 follows, because the hash covers utp, fid and fcmd.
     * setPostVariables comes last so the md5 form value is the fresh one.
     */
    private RequestAttributes initialiseRequestAttributes(PostMethod postRequest, Content currentContent,
                                                                        String studentIds)
            throws Exception
    {
        RequestAttributes ra = new RequestAttributes();
        ra.initializeParameters();
        ra.setParameters(currentUser, currentCourse, currentContent);

        ra.setUtp(TiiRequestDispatcher.INSTRUCTOR);
        ra.setFid(TiiRequestDispatcher.FID_VIEW_INBOX);
        ra.setFcmd(TiiRequestDispatcher.FCMD_NOT_LOGGED_IN);
        ra.setUidList(studentIds);

        ra.calculateMD5();

        ra.setPostVariables(postRequest);
        return ra;
    }

    private String processResponse(PostMethod postRequest, Course currentCourse, Lineitem myGbColumn)
            throws ParserConfigurationException, PersistenceException, InitializationException, ValidationException
    {
        // The NodeLists below come from an empty new document, so they hold no items until the
        // parsed reply replaces them.
        int rcodeInt = 0;
        String rcodeString = "", rmessageString = "";

        DocumentBuilderFactory tempFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder tempBuilder = tempFactory.newDocumentBuilder();
        Document xmlReturn = tempBuilder.newDocument();

        NodeList firstNames = xmlReturn.getElementsByTagName("");
        NodeList lastNames = xmlReturn.getElementsByTagName("");
        NodeList uids = xmlReturn.getElementsByTagName("");
        NodeList objects = xmlReturn.getElementsByTagName("");
        NodeList objectIDs = xmlReturn.getElementsByTagName("");
        NodeList titles = xmlReturn.getElementsByTagName("");
        NodeList grades = xmlReturn.getElementsByTagName("");
        NodeList datesSubmitted = xmlReturn.getElementsByTagName("");
        int objectLength = 0;

        // Attempt to parse the API return statement
        try {
            // Retrieve the post body as a stream
            InputStream postResponse = postRequest.getResponseBodyAsStream();

            // Setup an xml parsing factory and parse the return document into
            // a series on nodelists
            DocumentBuilderFactory docfactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs from the response
            docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docfactory.setExpandEntityReferences(false);
            DocumentBuilder docbuilder = docfactory.newDocumentBuilder();
            xmlReturn = docbuilder.parse(postResponse);

            NodeList rcodes = xmlReturn.getElementsByTagName("rcode");
            NodeList rmessages = xmlReturn.getElementsByTagName("rmessage");
            objects = xmlReturn.getElementsByTagName("object");
            objectIDs = xmlReturn.getElementsByTagName("objectID");
            titles = xmlReturn.getElementsByTagName("title");
            grades = xmlReturn.getElementsByTagName("score");
            uids = xmlReturn.getElementsByTagName("external_user_id");
            firstNames = xmlReturn.getElementsByTagName("firstname");
            lastNames = xmlReturn.getElementsByTagName("lastname");
            datesSubmitted = xmlReturn.getElementsByTagName("date_submitted");
            objectLength = objects.getLength();

            // Retrieve the Return Code
            Node rcodeNode = rcodes.item(0);
            // A missing rcode or rmessage element gives a null node here. That
            // NullPointerException, like a parse error or a non-numeric rcode, is caught below.
            rcodeString = ((Text)rcodeNode.getFirstChild()).getNodeValue();

            // Retrieve the Return Message
            Node rmessageNode = rmessages.item(0);
            rmessageString = ((Text)rmessageNode.getFirstChild()).getNodeValue();

            // Parse the Return Code as an Integer
            rcodeInt = Integer.parseInt(rcodeString);
        } catch (Exception e) {
            // These values only build the message, because this branch always throws. Callers
            // therefore get IllegalStateException with the cause attached, never a 9999 result.
            rcodeInt = 9999;
            rcodeString = "9999";
            rmessageString = "There was a problem contacting the Turnitin website. Please try again. " +
                    "If the problem persists, please contact the Turnitin helpdesk with your " +
                    "Blackboard email address, the institution name, the course title, the title " +
                    "of the assignment you are trying to view, and the error message below. " +
                    "<br> " + e.getMessage();
            throw new IllegalStateException(rmessageString, e);
        }

        // If we have a valid rcode, then process object nodes
        boolean success = true;
        // Return codes below 100 count as success; any other code skips the loop and the method
        // returns null.
        if (rcodeInt < 100) {
            Id studentId = null;
            BbPersistenceManager bbPm = BbPersistenceManager.getInstance(DatabaseContainer.getDefaultInstance());
            CourseMembershipDbLoader cmLoader = CourseMembershipDbLoader.Default.getInstance();
            ScoreDbLoader scoreLoader = (ScoreDbLoader) ScoreDbLoader.Default.getInstance();
            ScoreDbPersister scorePersister = (ScoreDbPersister) ScoreDbPersister.Default.getInstance();

            // Loop through all returned nodes
            for(int i=0; i < objectLength && success; i++) {

                // Retrieve the text values of the nodes
                Node objectIDsNode      = objectIDs.item(i);
                // Entries are matched by position, so each object needs exactly one of each
                // element, in order. A shorter list gives a null node and a NullPointerException
                // below.
                Node gradesNode         = grades.item(i);
                Node uidsNode		    = uids.item(i);
                Node titlesNode			= titles.item(i);
                Node firstNamesNode     = firstNames.item(i);
                Node lastNamesNode      = lastNames.item(i);
                Node datesSubmittedNode = datesSubmitted.item(i);

                // Retrieve the variables out of the nodes
                String objectID		    = ((Text)objectIDsNode.getFirstChild()).getNodeValue();
                String paper_title      = ((Text)titlesNode.getFirstChild()).getNodeValue();
                // An empty score or external_user_id element has no child, so the value falls back
                // to "-1". The other elements must contain text, or the cast and call throw.
                String grade            = ((Text)gradesNode.getFirstChild() != null) ?
                        ((Text)gradesNode.getFirstChild()).getNodeValue() : "-1";
                String uid              = ((Text)uidsNode.getFirstChild() != null) ?
                        ((Text)uidsNode.getFirstChild()).getNodeValue() : "-1";
                String firstName        = ((Text)firstNamesNode.getFirstChild()).getNodeValue();
                String lastName         = ((Text)lastNamesNode.getFirstChild()).getNodeValue();
                String dateSubmitted    = ((Text)datesSubmittedNode.getFirstChild()).getNodeValue();

                // If this is not the Anonymous Marking User and we have a user id
                if (!(firstName.equals("Anonymous Marking") && lastName.equals("Enabled")) &&
                        (!uid.isEmpty() && !uid.equals("-1"))) {
                    // Load the CourseMembership
                    studentId = bbPm.generateId(User.DATA_TYPE, uid);
                    // uid, the external user id from the reply, is turned into a Blackboard user
                    // Id and looked up within this course.
                    CourseMembership cm = cmLoader.loadByCourseAndUserId(currentCourse.getId(), studentId);

                    // If we have a turnitin objectID
                    if (!objectID.equals("0")) {
                        Score myScore;
                        // Load a score object
                        try {
                            myScore = scoreLoader.loadByCourseMembershipIdAndLineitemId(cm.getId(), myGbColumn.getId());
                        }
                        // If we have no score, create a new one
                        catch (KeyNotFoundException e3) {
                            myScore = new Score();
                            myScore.setCourseMembershipId(cm.getId());
                            myScore.setLineitemId(myGbColumn.getId());
                        }

                        paper_title = (paper_title != null) ? paper_title : "";

                        // Attempts are indexed from 0, so with 3 attempts the one at index 2 is
                        // updated.
                        int attemptCount = myScore.getOutcome().getAttemptCount();
                        Attempt theAttempt = null;

                        // Get the latest attempt
                        if (attemptCount > 0) {
                            theAttempt = myScore.getOutcome().getAttempt(attemptCount - 1);
                        }

                        // With no earlier attempt, a new one is created as NEEDS_GRADING and
                        // stored at index 0. An existing attempt only gets its link id and
                        // comments replaced, and keeps its status unless a grade follows.
                        if (theAttempt == null) {
                            theAttempt = myScore.getOutcome().createAttempt();
                            theAttempt.setStatus(IAttempt.Status.NEEDS_GRADING);
                            // The link ref id holds the remote object id, which is also what the
                            // method returns.
                            theAttempt.setLinkRefId(objectID);
                            theAttempt.setStudentComments(paper_title);
                            theAttempt.setOutcomeId(myScore.getOutcome().getId());
                            myScore.getOutcome().setAttempt(0, theAttempt);
                        } else {
                            theAttempt.setLinkRefId(objectID);
                            theAttempt.setStudentComments(paper_title);
                        }

                        // The submission date text must be in a form DbUtil.stringToCalendar
                        // accepts. The score's change date is set to the current server time.
                        theAttempt.setAttemptedDate(DbUtil.stringToCalendar(dateSubmitted));
                        myScore.setDateChanged(Calendar.getInstance());

                        // If the score is 0 or more, then set the student's grade and mark the status as graded.
                        if (Integer.parseInt(grade) >= 0) {
                            // grade must parse as an int. "85" is stored here and completes the
                            // attempt, the "-1" fallback skips this, and text such as "85.5" makes
                            // parseInt throw NumberFormatException.
                            myScore.setGrade(grade);
                            theAttempt.setStatus(IAttempt.Status.COMPLETED);
                        }

                        // validate runs before persist, so an invalid score throws
                        // ValidationException instead of being saved. Returning right after
                        // persisting means at most one entry is written per call.
                        myScore.validate();
                        scorePersister.persist(myScore);
                        return theAttempt.getLinkRefId();
                    }
                }
            } // end object loop
        }

        // Reached when the code is not a success code, when there are no objects, or when every
        // object is the anonymous-marking entry, lacks a user id or has objectID "0".
        return null;
    }

}
