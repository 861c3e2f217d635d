/*
 * Exposes Blackboard operations to a remote caller: creating and updating assignment content items
 * with their grade center columns, writing or deleting a student's score and attempt, checking
 * membership and role, listing course members, and reporting reachability and platform version.
 * Each operation looks up the ContextManager, verifies the request key with checkKey (salted with
 * the course identifier, or with an empty salt for service-wide calls), performs its loads and
 * persists, and wraps either a result or an ErrorCodes value in a TiiBbWebServiceResponse, using 0
 * for success. Checked exceptions are caught step by step and mapped to specific codes, and
 * RuntimeException becomes RUNTIME_ERROR, so these failures end in a response rather than
 * propagating. The context is released in a finally block whenever its lookup succeeded. The key
 * check rereads the plugin's properties file on every call to obtain the account id and shared
 * secret.
 */
package com.dorratro.bb.ws;

import blackboard.base.BbList;
import blackboard.base.FormattedText;
import blackboard.base.InitializationException;
import blackboard.data.ValidationException;
import blackboard.data.content.Content;
import blackboard.data.content.CourseDocument;
import blackboard.data.course.Course;
import blackboard.data.course.CourseMembership;
import blackboard.data.gradebook.Lineitem;
import blackboard.data.gradebook.Score;
import blackboard.data.gradebook.impl.Attempt;
import blackboard.data.gradebook.impl.IAttempt;
import blackboard.data.user.User;
import blackboard.db.DbUtil;
import blackboard.persist.BbPersistenceManager;
import blackboard.persist.Id;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.PersistenceException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.persist.content.ContentDbLoader;
import blackboard.persist.content.ContentDbPersister;
import blackboard.persist.course.CourseDbLoader;
import blackboard.persist.course.CourseMembershipDbLoader;
import blackboard.persist.gradebook.LineitemDbPersister;
import blackboard.persist.gradebook.ScoreDbLoader;
import blackboard.persist.gradebook.ScoreDbPersister;
import blackboard.persist.user.UserDbLoader;
import blackboard.platform.BbServiceException;
import blackboard.platform.BbServiceManager;
import blackboard.platform.context.ContextManager;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.impl.AttemptDAO;
import blackboard.platform.gradebook2.impl.GradableItemDAO;
import blackboard.platform.plugin.PlugInConfig;
import blackboard.platform.plugin.PlugInException;
import blackboard.platform.plugin.PlugInManager;
import blackboard.platform.plugin.PlugInUtil;
import blackboard.platform.plugin.Version;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import md5.HexString;

import org.apache.log4j.Logger;

/**
 * This class contains the various Web Service functions of the plugin.
 */
public class TiiBbWebService {

	/**
	 * URL encodes the given string as UTF-8 while leaving spaces as plain spaces.
	 * 
	 * @param stringToBeEncoded
	 * @return
	 */
	public static String urlEnc(String stringToBeEncoded) {
		// Spaces are swapped for a marker so the encoder does not turn them into '+'
		String s = stringToBeEncoded.replaceAll(" ", "___---");
		// URLEncoder.encode with "UTF-8" is only declared to throw UnsupportedEncodingException;
		// if it does throw, s keeps its marker form and the marker is still turned back into
		// spaces below. The input must be non-null, because replaceAll is called on it before
		// anything else.
		try {
			s = URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			System.out.println("Could not encode! " + e);
		}
		// Example: "a b&c" becomes "a___---b&c", the encoder gives "a___---b%26c", and this line
		// gives "a b%26c". Underscores and hyphens pass through URLEncoder unchanged, which is
		// what lets the marker survive encoding.
		s = s.replaceAll("___---", " ");
		return s;
	}

	/**
	 * @see createAssignment(String bb_course_id, String bb_folder_id,...)
	 * @param bb_course_id
	 * @param bb_folder_id
	 * @param title
	 * @param instructions
	 * @param startDate
	 * @param endDate
	 * @param pointValue
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse createAssignment(String bb_course_id, String bb_folder_id,
			String title, String instructions, String startDate, String endDate,
			String pointValue, String key) {
		// Passes "0" for hide_grade_from_students, so a column made through this overload is
		// available to students and scorable.
		return createAssignment(bb_course_id, bb_folder_id, title, instructions, 
				startDate, endDate, pointValue, "0", key);
	}
	
	/**
	 * This function will create an assignment in the folder designated by bb_folder_id in the course bb_course_id
	 * with the title, instructions and startDate as specified, together with its grade center column.
	 * The key will be checked as well as apart of verifying this request is legit.
	 * 
	 * @param bb_course_id
	 * @param bb_folder_id
	 * @param title
	 * @param instructions
	 * @param startDate
	 * @param endDate
	 * @param pointValue
	 * @param hide_grade_from_students
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse createAssignment(String bb_course_id, String bb_folder_id,
			String title, String instructions, String startDate, String endDate,
			String pointValue, String hide_grade_from_students, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		ContextManager ctxMgr = null;
		BbPersistenceManager bbPm = null;
		Id courseId = null;
		Id folderId = null;
		ContentDbPersister persister = null;	
		LineitemDbPersister gbpersister = null;
		
		// The outer try turns any RuntimeException from the steps below into RUNTIME_ERROR while
		// the finally still releases the context; the inner catches map each checked failure to
		// its own code.
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				e.printStackTrace();
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				e.printStackTrace();
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
			
			log.info("TiiWS createAssignment method called");
			
			// The course id string is itself the salt, so a key built for one course is refused
			// for any other; a mismatch returns ERR_ACCESS_DENIED before any id is generated or
			// anything is written.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			
			bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();
			try {
				// bb_course_id is parsed here as an external id string through generateId, whereas
				// Isa and getUsersInCourseByRole treat their course argument as a batch UID and
				// load the course by it.
				courseId = bbPm.generateId(Course.DATA_TYPE, bb_course_id);
			} catch (PersistenceException e1) {
				e1.printStackTrace();
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
			try {
				// Typing the folder id as CourseDocument lets the same Id serve as the parent of
				// the new item and as the key for loading the folder's children.
				folderId = bbPm.generateId(CourseDocument.DATA_TYPE, bb_folder_id);
			} catch (PersistenceException e3) {
				e3.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
			}

			ContentDbLoader courseDocumentLoader = null;
			int numItems = 0;
			try {
				courseDocumentLoader = ContentDbLoader.Default
						.getInstance();			
			}catch (PersistenceException e9) {
				e9.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e9);
			}

			try {
							
				// The child count becomes the new item's position, so a folder that already holds
				// 3 items gives the new item position 3, placing it after them.
				BbList docList = courseDocumentLoader.loadChildren(folderId);
				numItems = docList.size();
				
			} catch (KeyNotFoundException e10) {
				e10.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e10);
			}
			catch (PersistenceException e10) {
				e10.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e10);
			}

			// Create the assignment document
			CourseDocument courseDoc = new CourseDocument();

			// Set the title
			courseDoc.setTitle(title);

			// Set the body
			FormattedText bodyText = new FormattedText("text", FormattedText.Type.HTML);
			// Body is being set after the initial save.

			courseDoc.setContentHandler("resource/x-turnitin-assignment");

			// Attach the document to this course
			courseDoc.setCourseId(courseId);

			// Our content must _always_ have a parent root.
			courseDoc.setParentId(folderId);

			courseDoc.setPosition(numItems);

			// The item is made available at once; a non-blank startDate set just below can still
			// delay when it shows.
			courseDoc.setIsAvailable(true);
			// A null, empty or whitespace-only startDate clears the start date; any other text
			// goes through DbUtil.stringToCalendar, so it must be in the form that method parses.
			if (startDate != null && !startDate.trim().equals("")) {
				courseDoc.setStartDate(DbUtil.stringToCalendar(startDate));
			} else {
				courseDoc.setStartDate(null);
			}

			courseDoc.setEndDate(null);
			try {
				// Persisters are fetched by name from the persistence manager; a failure to get
				// this one and both content saves below all report MULTIPLE_ERRORS.
				persister = (ContentDbPersister) bbPm.getPersister("ContentDbPersister");
			} catch (PersistenceException e5) {
				e5.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e5);
			}
			try {
				// This first save assigns the document its Id; the body is still unset at this
				// point and is filled in and saved in a second step.
				persister.persist(courseDoc);
			} catch (PersistenceException e6) {
				e6.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			} catch (ValidationException e6) {
				e6.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			}
			// The body links to the document by its id, so it is set once the
			// document has been saved and has an id.
			String tii_body = instructions+"<br>>>&nbsp;<a onclick=\"this.placeholderhref='placeholder'\" href='"
					+ PlugInUtil.getUri("turn", "plgnhndl", "links/submit.jsp")
					+ "?course_id=@X@course.pk_string@X@&content_id=@X@content.pk_string@X@&orig_id="
					+ courseDoc.getId().toExternalString()
					+ "'>View/Complete</a>";
			// The @X@...@X@ tokens are written into the stored HTML exactly as they appear;
			// nothing in this class replaces them. The link target comes from PlugInUtil.getUri
			// with the same "turn"/"plgnhndl" pair that getPluginProperty uses.
			bodyText = new FormattedText(tii_body, FormattedText.Type.HTML);
			courseDoc.setBody(bodyText);
			try {
				// The second persist works on the same object, which now carries an Id. If it
				// fails, the method returns and the document from the first save stays in the
				// folder with no body, since nothing here removes it.
				persister.persist(courseDoc);
			} catch (PersistenceException e6) {
				e6.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			} catch (ValidationException e6) {
				e6.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			}

			// Points default to 0: a null or unparseable pointValue still creates the column with
			// 0 points possible, whereas modifyAssignment rejects an unparseable value. Example:
			// "25" gives 25.0, while "25pts" logs an error and leaves 0.
			float pts = 0;
			if (pointValue != null) {
				try {
					pts = Float.parseFloat(pointValue);
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					log.error("Point value not parseable");
				}
			}

			Lineitem entry = new Lineitem();
			// The column takes its name from the document's title, so both show the same text;
			// setDateAdded with no argument stamps the column when it is built.
			entry.setName(courseDoc.getTitle());
			entry.setCourseId(courseId);
			entry.setDateAdded();
			log.info("TiiWS createAssignment - hide_grade_from_students is "+hide_grade_from_students);
			// Only the exact string "1" hides the column: it then becomes unavailable and its
			// outcome definition unscorable. Null, "0", "true" or any other value makes it
			// available and scorable.
			if (hide_grade_from_students != null && hide_grade_from_students.equals("1")) {
				entry.setIsAvailable(false);
				entry.getOutcomeDefinition().setScorable(false);
			} else {
				entry.setIsAvailable(true);
				entry.getOutcomeDefinition().setScorable(true);
			}
			// The type label is stored on the line item as plain text.
			entry.setType("Turnitin Assignment");
		
			entry.setPointsPossible(pts);
			
			// Grading an attempt in this column is routed to the plugin's grading page, resolved
			// from the same "turn"/"plgnhndl" pair.
			entry.setAttemptHandlerUrl(PlugInUtil.getUri("turn",
			"plgnhndl", "links/grade_tii_assignment.jsp"));

			// This is the call that saves the ContentId into the assessmentRef
			// portion of the grade center Column
			entry.setAssessmentId(courseDoc.getId().toExternalString(), Lineitem.AssessmentLocation.EXTERNAL);
			try {
				// Validation runs after both document saves, so a column that fails here returns
				// VALIDATION_ERROR while the assignment document already exists.
				entry.validate();
			} catch (ValidationException e7) {
				e7.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR, e7);
			}

			try {
				gbpersister = (LineitemDbPersister) bbPm.getPersister("LineitemDbPersister");
			} catch (PersistenceException e2) {
				e2.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e2);
			}
			try {
				// Unlike the content saves, the two failures are told apart here: a
				// PersistenceException reports BB_PERSISTENCE_ERR and a ValidationException
				// reports VALIDATION_ERROR.
				gbpersister.persist(entry);
			} catch (PersistenceException e8) {
				e8.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e8);
			} catch (ValidationException e8) {
				e8.printStackTrace();
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR, e8);
			}						
			
			// The payload carries two external id strings, in the form modifyAssignment later
			// takes as bb_content_id and bb_gradebook_col_id.
			HashMap<String,String> results = new HashMap<String,String>();
			results.put("assignment_id", courseDoc.getId().toExternalString());
			results.put("column_id", entry.getId().toExternalString());
			return new TiiBbWebServiceResponse(0, results);
		} 
		catch (RuntimeException re) {
			re.printStackTrace();
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR, re);
		} finally {
			// The context is released only when its lookup succeeded; a failed lookup has already
			// returned INITIALIZATION_ERR with ctxMgr still null.
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/** 
	 * @see modifyAssignment(String bb_content_id, String bb_gradebook_col_id,...)
	 * @param bb_content_id
	 * @param bb_gradebook_col_id
	 * @param bb_course_id
	 * @param title
	 * @param instructions
	 * @param startDate
	 * @param endDate
	 * @param pointValue
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse modifyAssignment(String bb_content_id, String bb_gradebook_col_id,
			String bb_course_id, String title, String instructions, String startDate, String endDate,
			String pointValue, String key) {
		// Passes "0", which modifyAssignment treats explicitly: the column is set visible and
		// scorable on every call through this overload.
		return modifyAssignment(bb_content_id, bb_gradebook_col_id, bb_course_id, title, instructions, 
				startDate, endDate, pointValue, "0", key);
	}
	
	/**
	 * This function will update the assignment content bb_content_id and its grade center column
	 * bb_gradebook_col_id with the title, instructions, startDate and pointValue as specified.
	 * 
	 * @param bb_content_id
	 * @param bb_gradebook_col_id
	 * @param bb_course_id
	 * @param title
	 * @param instructions
	 * @param startDate
	 * @param endDate
	 * @param pointValue
	 * @param hide_grade_from_students
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse modifyAssignment(String bb_content_id, String bb_gradebook_col_id,
			String bb_course_id, String title, String instructions, String startDate, String endDate,
			String pointValue, String hide_grade_from_students, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		ContextManager ctxMgr = null;
		BbPersistenceManager bbPm = null;
		
		ContentDbPersister persister = null;	
		LineitemDbPersister gbpersister = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
			
			log.info("TiiWS modifyAssignment method called");
			
			// As in createAssignment, the course id string is the salt, so the key has to match
			// the course given, even though the content and column ids are not checked against
			// that course here.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			
			bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();
			Id courseDocId = null;
			try {
				log.info("bb_content_id:"+bb_content_id);
				// The id is typed as generic Content rather than CourseDocument, and the loader
				// below resolves it by that Id.
				courseDocId = bbPm.generateId(Content.DATA_TYPE, bb_content_id);
			} catch (PersistenceException e1) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e1);
			}

			ContentDbLoader courseDocumentLoader = null;
			Content courseDoc=null;
			
			try {
				courseDocumentLoader = ContentDbLoader.Default
						.getInstance();			
			}catch (PersistenceException e9) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e9);
			}

			try {
				
				// A missing item (KeyNotFoundException) and other load failures both report
				// MULTIPLE_ERRORS, so a wrong bb_content_id and a database error share one code.
				courseDoc = courseDocumentLoader.loadById(courseDocId);
				
			} catch (KeyNotFoundException e3) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e3);
			}
			catch (PersistenceException e3) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e3);
			}


			// Title, content handler, start date, end date and availability are overwritten on
			// every call; the parent folder and position keep their loaded values.
			courseDoc.setTitle(title);
			FormattedText bodyText = new FormattedText("text", FormattedText.Type.HTML);

			// Setting the handler again gives the loaded item the assignment handler whatever it
			// held before.
			courseDoc.setContentHandler("resource/x-turnitin-assignment");

			// Start date follows the same rule as in createAssignment: blank or null clears it,
			// other text goes through DbUtil.stringToCalendar.
			if (startDate != null && !startDate.trim().equals("")) {
				courseDoc.setStartDate(DbUtil.stringToCalendar(startDate));
			} else {
				courseDoc.setStartDate(null);
			}

			courseDoc.setEndDate(null);
			courseDoc.setIsAvailable(true);
			try {
				persister = (ContentDbPersister) bbPm.getPersister("ContentDbPersister");
			} catch (PersistenceException e5) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e5);
			}
			
			// The body is rebuilt from the new instructions. The item already has an Id, so the
			// link can be built before saving and one persist is enough, unlike the two saves in
			// createAssignment.
			String tii_body = instructions+"<br>>>&nbsp;<a onclick=\"this.placeholderhref='placeholder'\" href='"
					+ PlugInUtil.getUri("turn", "plgnhndl", "links/submit.jsp")
					+ "?course_id=@X@course.pk_string@X@&content_id=@X@content.pk_string@X@&orig_id="
					+ courseDoc.getId().toExternalString()
					+ "'>View/Complete</a>";
			bodyText = new FormattedText(tii_body, FormattedText.Type.HTML);
			courseDoc.setBody(bodyText);
			try {
				// This save comes before the column is looked up, so a bad column id or point
				// value below returns an error while the content changes remain stored.
				persister.persist(courseDoc);
			} catch (PersistenceException e6) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			} catch (ValidationException e6) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e6);
			}

			Id liId = null;
			try {
				// The column id is typed as a GradableItem and loaded through GradableItemDAO,
				// while createAssignment wrote the column with LineitemDbPersister.
				liId = bbPm.generateId(GradableItem.DATA_TYPE, bb_gradebook_col_id);
			} catch (PersistenceException e10) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, e10);
			}

			GradableItem gbColumn;
			
			try{
				// PersistenceRuntimeException is caught here so a load failure reports
				// MULTIPLE_ERRORS instead of falling through to the outer RUNTIME_ERROR handler.
				gbColumn = GradableItemDAO.get().loadById(liId);
			} catch (PersistenceRuntimeException ex){
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, ex);
			} catch (KeyNotFoundException ex) {
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.MULTIPLE_ERRORS, ex);
			}

			// A null pointValue sets the column to 0 points; an unparseable one returns
			// VALIDATION_ERROR with the content already saved and the column unchanged. Example:
			// "10.5" gives 10.5 points.
			float pts = 0;
			if (pointValue != null) {
				try {
					pts = Float.parseFloat(pointValue);
				} catch (NumberFormatException ne) {
					log.error("Point value not parseable");
					return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR, ne);
				}
			}
			// The column title is copied from the just-updated content, so renaming the assignment
			// renames its column too.
			gbColumn.setTitle(courseDoc.getTitle());
			gbColumn.setDateModified(new GregorianCalendar());
			gbColumn.setPoints(pts);

			// Pointing the column's assessment id at the content's Id keeps the link that
			// createAssignment set up as an external assessment reference.
			gbColumn.setAssessmentId(courseDoc.getId());
			log.info("TiiWS modifyAssignment - hide_grade_from_students is "+hide_grade_from_students);
			// Three cases: "1" hides the column and makes it unscorable; "0" or null shows it and
			// makes it scorable; any other value, such as "yes", leaves both settings as loaded.
			if ( hide_grade_from_students != null ) {
				if (hide_grade_from_students.equals("1")) {
					gbColumn.setVisibleToStudents(false);
					gbColumn.setScorable(false);
				} else if (hide_grade_from_students.equals("0")){
					gbColumn.setVisibleToStudents(true);
					gbColumn.setScorable(true);
				}
			} else {
				gbColumn.setVisibleToStudents(true);
				gbColumn.setScorable(true);
			}
			try{
				// Both PersistenceRuntimeException and any other exception from this save report
				// BB_PERSISTENCE_ERR.
				GradableItemDAO.get().persist(gbColumn);
			} catch (PersistenceRuntimeException pre){
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, pre);
			}
			catch(Exception e){
				log.fatal("Error");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}
			// Result keys match createAssignment, so callers can read both operations' payloads
			// the same way.
			HashMap<String,String> results = new HashMap<String,String>();
			results.put("assignment_id", courseDoc.getId().toExternalString());
			results.put("column_id", gbColumn.getId().toExternalString());
			return new TiiBbWebServiceResponse(0, results);
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR, re);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This function sets a grade for a given user in a given Blackboard course/column
	 * 
	 * @param bb_user_id
	 * @param bb_course_id
	 * @param bb_column_id
	 * @param grade
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse editGrade(String bb_user_id, String bb_course_id,
			String bb_column_id, String grade, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		CourseMembershipDbLoader cmLoader = null;
		CourseMembership cm = null;
		ContextManager ctxMgr = null;
		BbPersistenceManager bbPm = null;
		Id courseId = null;
		Id lineItemId = null;
		Id userID = null;
		ScoreDbLoader scoreLoader = null;
		Score theScore = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS editGrade method called");
			// The salt is bb_course_id, so the key must match the course whose membership is used
			// to find the score.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();
			
			try {
				courseId = bbPm.generateId(Course.DATA_TYPE, bb_course_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			try {
				// bb_user_id is parsed as an external id string here, whereas Isa loads its user
				// by batch UID.
				userID = bbPm.generateId(User.DATA_TYPE, bb_user_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			// Verify the User in the course
			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				log.fatal("Error getting the CourseMembershipDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
	
			try {
				// The membership Id, not the user Id, keys the score below. A user not on the
				// course returns code 0 with Boolean.FALSE, so the response code alone does not
				// show that no grade was written.
				cm = cmLoader.loadByCourseAndUserId(courseId, userID);
			} catch (KeyNotFoundException e2) {
				// User isn't on the course
				log.fatal("CourseMembership key not found");
				return new TiiBbWebServiceResponse(0, Boolean.FALSE);
			} catch (PersistenceException e2) {
				log.fatal("Error getting the CourseMembership");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				// The column id is typed as a Lineitem here, matching how createAssignment saved
				// the column.
				lineItemId = bbPm.generateId(Lineitem.LINEITEM_DATA_TYPE, bb_column_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
				
			try {
				scoreLoader = (ScoreDbLoader)bbPm.getLoader("ScoreDbLoader");
			} catch (PersistenceException e2) {
				log.fatal("Error getting the ScoreDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				// A missing score is not an error: a fresh Score linked to this membership and
				// column is built and saved below, so a student's first grade creates the score.
				theScore = scoreLoader.loadByCourseMembershipIdAndLineitemId(cm.getId(), lineItemId);
			} catch (KeyNotFoundException e3) {
				// Score doesn't exist yet.  We will have to create it
				theScore = new Score();
				theScore.setCourseMembershipId(cm.getId());
				theScore.setLineitemId(lineItemId);
			} catch (PersistenceException e3) {
				log.fatal("Error getting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
			}
			
			// The grade is stored as the text given, with no parsing or range check in this
			// method.
			theScore.setGrade(grade);
			
			// Attempts are indexed from 0, so the last one is at attemptCount - 1: with 2
			// attempts, index 1 is marked completed. With no attempts, or a new score, lastAttempt
			// stays null and no status changes.
			int attemptCount = theScore.getOutcome().getAttemptCount();
			Attempt lastAttempt = null;
			if (attemptCount > 0)
				lastAttempt = theScore.getOutcome().getAttempt(
						attemptCount - 1);
			if (lastAttempt != null) {
				lastAttempt.setStatus(IAttempt.Status.COMPLETED);
			}
				
			theScore.setDateChanged();
					
			try {
				// A failed validation returns VALIDATION_ERROR without the exception, unlike the
				// persist failure below, which attaches it.
				theScore.validate();
			} catch (ValidationException e9) {
				log.fatal("Eror validating the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR);
			}
			
			ScoreDbPersister scorePersister = null;
			try {
				scorePersister = (ScoreDbPersister)bbPm.getPersister("ScoreDbPersister");
			} catch (PersistenceException e7) {
				log.fatal("Error getting the score persister");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e7);
			}
			try {
				// Persisting the score also carries the attempt status set above, since that
				// attempt was reached through the score's outcome.
				scorePersister.persist(theScore);
			} catch (PersistenceException e8) {
				log.fatal("Error persisting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e8);
			} catch (ValidationException e8) {
				log.fatal("Error validating the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR, e8);
			}
			
			// A "null" grade puts the last attempt back into the needs-grading state
			if(grade.equals("null") && lastAttempt != null){
				// This runs only after the score is saved and only when an attempt exists; it
				// moves that attempt by Id back to needs-grading, undoing the COMPLETED status set
				// above. A score with no attempts keeps the text "null" as its grade.
				AttemptDAO.get().setAttemptToNeedsGrading(lastAttempt.getId());
			}
			// The payload is the grade as read back from the score object after saving.
			return new TiiBbWebServiceResponse(0, theScore.getGrade());
		} 		
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR, re);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This function set the paper_id in a Blackboard course/column for a given user
	 * 
	 * @param bb_user_id
	 * @param bb_course_id
	 * @param bb_column_id
	 * @param paper_id
	 * @param paper_title
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse setPaperId(String bb_user_id, String bb_course_id,
	String bb_column_id, String paper_id, String paper_title, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		
		CourseMembershipDbLoader cmLoader = null;
		CourseMembership cm = null;
		ContextManager ctxMgr = null;
		BbPersistenceManager bbPm = null;
		Id courseId = null;
		Id lineItemId = null;
		Id userID = null;
		ScoreDbLoader scoreLoader = null;
		Score theScore = null;
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS setNeedsGrade method called");
			// The course id is the salt here too, so a key for one course cannot attach papers in
			// another.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();
			
			try {
				courseId = bbPm.generateId(Course.DATA_TYPE, bb_course_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			try {
				userID = bbPm.generateId(User.DATA_TYPE, bb_user_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			// Verify the User in the course
			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				log.fatal("Error getting the CourseMembershipDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
	
			try {
				// A user not on the course returns code 0 with Boolean.FALSE and nothing is
				// written.
				cm = cmLoader.loadByCourseAndUserId(courseId, userID);
			} catch (KeyNotFoundException e2) {
				// User isn't on the course
				log.fatal("CourseMembership key not found");
				return new TiiBbWebServiceResponse(0, Boolean.FALSE);
			} catch (PersistenceException e2) {
				log.fatal("Error getting the CourseMembership");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				lineItemId = bbPm.generateId(Lineitem.LINEITEM_DATA_TYPE, bb_column_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
				
			try {
				scoreLoader = (ScoreDbLoader)bbPm.getLoader("ScoreDbLoader");
			} catch (PersistenceException e2) {
				log.fatal("Error getting the ScoreDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				// As in editGrade, a missing score is created here, so the first paper for a
				// student also creates the score.
				theScore = scoreLoader.loadByCourseMembershipIdAndLineitemId(cm.getId(), lineItemId);
			} catch (KeyNotFoundException e3) {
				// Score doesn't exist yet.  We will have to create it
				theScore = new Score();
				theScore.setCourseMembershipId(cm.getId());
				theScore.setLineitemId(lineItemId);
			} catch (PersistenceException e3) {
				log.fatal("Error getting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
			}
			
			// A null title becomes an empty string before it is stored as student comments.
			if( paper_title == null ){
				paper_title = "";
			}
			
			// The last attempt is picked the same way as in editGrade: index attemptCount - 1, or
			// none when the count is 0.
			int attemptCount = theScore.getOutcome().getAttemptCount();
			Attempt theAttempt = null;
			if (attemptCount > 0)
				theAttempt = theScore.getOutcome().getAttempt(attemptCount-1);
			
			// With no attempt, a new one is created in NEEDS_GRADING state holding paper_id as its
			// link reference and the title as student comments, and placed at index 0. With an
			// existing attempt only the link reference and comments change; its status stays as it
			// was, so a completed attempt stays completed.
			if(theAttempt == null){
				Attempt newAttempt = theScore.getOutcome().createAttempt();
				newAttempt.setStatus(IAttempt.Status.NEEDS_GRADING);
				newAttempt.setLinkRefId(paper_id);
				newAttempt.setStudentComments(paper_title);
				// The new attempt is tied to the score's outcome by id before setAttempt places it
				// at index 0 of that outcome.
				newAttempt.setOutcomeId(theScore.getOutcome().getId());
				theScore.getOutcome().setAttempt(0, newAttempt);
			}
			else {
				theAttempt.setLinkRefId(paper_id);
				theAttempt.setStudentComments(paper_title);
			}

			// The change date is set to now, so the score shows as changed even when only the
			// paper reference moved.
			theScore.setDateChanged(Calendar.getInstance());					
			
			try {
				theScore.validate();
			} catch (ValidationException e9) {
				log.fatal("Eror validating the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR);
			}
			
			ScoreDbPersister scorePersister = null;
			try {
				scorePersister = (ScoreDbPersister)bbPm.getPersister("ScoreDbPersister");
			} catch (PersistenceException e7) {
				log.fatal("Error getting the score persister");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e7);
			}
			try {
				scorePersister.persist(theScore);
			} catch (PersistenceException e8) {
				log.fatal("Error persisting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e8);
			} catch (ValidationException e8) {
				log.fatal("Error validating the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.VALIDATION_ERROR, e8);
			}
					
			// The payload is the score's grade, not the paper id; for a newly created score it is
			// whatever a fresh Score holds.
			return new TiiBbWebServiceResponse(0, theScore.getGrade());
		}

	catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR, re);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This function removes the score holding the paper_id in a Blackboard course/column for a given user
	 * 
	 * @param bb_user_id
	 * @param bb_course_id
	 * @param bb_column_id
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse removePaperId(String bb_user_id, String bb_course_id,
			String bb_column_id,String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		CourseMembershipDbLoader cmLoader = null;
		CourseMembership cm = null;
		ContextManager ctxMgr = null;
		BbPersistenceManager bbPm = null;
		Id courseId = null;
		Id lineItemId = null;
		Id userID = null;
		ScoreDbLoader scoreLoader = null;
		Score theScore = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS setRemovePaperId method called");
			// The course id is the salt, the same rule as for setPaperId.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();
			
			try {
				courseId = bbPm.generateId(Course.DATA_TYPE, bb_course_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			try {
				userID = bbPm.generateId(User.DATA_TYPE, bb_user_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
	
			// Verify the User in the course
			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				log.fatal("Error getting the CourseMembershipDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
	
			try {
				// A user not on the course returns code 0 with Boolean.FALSE; nothing is deleted.
				cm = cmLoader.loadByCourseAndUserId(courseId, userID);
			} catch (KeyNotFoundException e2) {
				// User isn't on the course
				log.fatal("CourseMembership key not found");
				return new TiiBbWebServiceResponse(0, Boolean.FALSE);
			} catch (PersistenceException e2) {
				log.fatal("Error getting the CourseMembership");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				lineItemId = bbPm.generateId(Lineitem.LINEITEM_DATA_TYPE, bb_column_id);
			} catch (PersistenceException e1) {
				log.fatal("Error getting the Persistence Manager");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e1);
			}
				
			try {
				scoreLoader = (ScoreDbLoader)bbPm.getLoader("ScoreDbLoader");
			} catch (PersistenceException e2) {
				log.fatal("Error getting the ScoreDbLoader");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			
			try {
				theScore = scoreLoader.loadByCourseMembershipIdAndLineitemId(cm.getId(), lineItemId);
			} catch (KeyNotFoundException e3) {
				// A missing score returns success with an empty string, the same payload as a real
				// deletion, so repeating the call gives the same response.
				return new TiiBbWebServiceResponse(0, "");
			} catch (PersistenceException e3) {
				log.fatal("Error getting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
			}		
								
			ScoreDbPersister scorePersister = null;
			try {
				scorePersister = (ScoreDbPersister)bbPm.getPersister("ScoreDbPersister");
			} catch (PersistenceException e7) {
				log.fatal("Error getting the score persister");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e7);
			}
			try {
				// The whole score is deleted by its Id, so its grade goes too, not only the
				// attempt's paper reference.
				scorePersister.deleteById(theScore.getId());
			} catch (PersistenceException e8) {
				log.fatal("Error persisting the score");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e8);
			}
					
			return new TiiBbWebServiceResponse(0, "");
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR, re);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This function validates that a user is in a course and also verifies the key. If the user is in the course with
	 * the specified role then TRUE is return.  Otherwise, FALSE.
	 *  
	 * @param bb_user_id
	 * @param bb_course_id
	 * @param role
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse Isa(String bb_user_id, String bb_course_id,
			String role, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		CourseMembershipDbLoader cmLoader = null;
		User user = null;
		Course c = null;
		CourseMembership cm = null;
		ContextManager ctxMgr = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS Isa method called");
			// The salt is bb_course_id as given, the same string that is loaded as a batch UID
			// below.
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			
			try {
				// The course is loaded by batch UID; no course with that batch UID gives
				// NO_COURSE_FOUND.
				c = __getCourseByBatchUID(bb_course_id);
			} catch (KeyNotFoundException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e);
			} catch (PersistenceException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}
	
			try {
				// Despite the helper's name, the user is loaded by batch UID, so bb_user_id here
				// is a batch UID rather than an external id string.
				user = __getUserByUserID(bb_user_id);
			} catch (KeyNotFoundException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.USER_NOT_FOUND, e);
			} catch (PersistenceException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}
	
			// Verify the User in the course
			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
	
			try {
				// A user who exists but is not on the course returns Boolean.FALSE with code 0 and
				// is not logged.
				cm = cmLoader.loadByCourseAndUserId(c.getId(), user.getId());
			} catch (KeyNotFoundException e2) {
				// This is not an error, so we don't need to log here
				// User isn't on the course
				return new TiiBbWebServiceResponse(0, Boolean.FALSE);
			} catch (PersistenceException e2) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
		
			// The member's role field name is compared with the given role using equals, so the
			// match is exact: any difference, letter case included, gives FALSE.
			return new TiiBbWebServiceResponse(0, new Boolean(cm.getRole().toFieldName().equals(role)));
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			// Unlike createAssignment and modifyAssignment, this handler returns RUNTIME_ERROR
			// without attaching the exception.
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This returns a HashMap of batch UID to role for each member of the course
	 * 
	 * @param bb_course_id
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse getUsersInCourse(String bb_course_id, String key) {

		Logger log = Logger.getLogger("TiiWS");
		HashMap enrollments = new HashMap();
		ContextManager ctxMgr = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}

			log.info("TiiWS getUsersInCourse method called");
			if (!checkKey(bb_course_id, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
	
			try {
				// A KeyNotFoundException from any lookup inside the helper, whether the course or
				// a member's user record, is reported as NO_COURSE_FOUND.
				enrollments = __getUsersInCourse(bb_course_id);
			} catch (KeyNotFoundException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e);
			} catch (PersistenceException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
		// Reached only when the try block did not return; the context has already been released by
		// the finally.
		return new TiiBbWebServiceResponse(0, enrollments);
	}

	/**
	 * This function returns whether the given API key is correct.  It is used to validate the key as well
	 * as to test communications to this web service.
	 * 
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse getServiceIsReachable(String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		ContextManager ctxMgr = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS getServiceIsReachable method called");
			// The key is checked with an empty salt, the same form getBbVersionNumber accepts. A
			// wrong key gives Boolean.FALSE with code 0 rather than ERR_ACCESS_DENIED, so this
			// call answers even for a bad key.
			return new TiiBbWebServiceResponse(0, new Boolean(checkKey("", key)));
		} catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			log.info(re.fillInStackTrace());
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This will return the version number of BlackBoard
	 * 
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse getBbVersionNumber(String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		ContextManager ctxMgr = null;
		
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS getVersionNumber method called");
			// The empty salt means the key depends only on the account id and shared secret, not
			// on any course.
			if (!checkKey("", key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}

			PlugInManager pim = null;
			try {
				 // Here InitializationException maps to INITIALIZATION_ERR and BbServiceException
				 // to BB_SERVICE_EXCEPTION, whereas the context lookup above maps both to
				 // INITIALIZATION_ERR.
				 pim = (PlugInManager) BbServiceManager.lookupService(PlugInManager.class);
			} catch (InitializationException e1) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR);
			} catch (BbServiceException e1) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_SERVICE_EXCEPTION);
			}
			Version platformVersion = pim.getPlatformVersion();
			// The version goes back as its toString text; this method does no parsing of it.
			String versionString = platformVersion.toString();
			return new TiiBbWebServiceResponse(0, versionString);
		} catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This will return a HashMap that contains batch UID,Role for the members of the Blackboard course
	 * specified by courseID
	 * 
	 * @param courseID
	 * @return
	 * @throws KeyNotFoundException
	 * @throws PersistenceException
	 */
	protected HashMap __getUsersInCourse(String courseID)
			throws KeyNotFoundException, PersistenceException {

		HashMap enrollments = new HashMap();
		CourseMembershipDbLoader cmLoader = null;
		BbList memberships = null;
		Course c = null;
		String role = null;

		// courseID is a batch UID here. The helper adds no exception handling, so the caller
		// decides how each failure is reported.
		c = __getCourseByBatchUID(courseID);

		cmLoader = CourseMembershipDbLoader.Default.getInstance();

		// All memberships are loaded, whatever their role.
		memberships = cmLoader.loadByCourseId(c.getId());
		User u = null;
		for (Iterator iter = memberships.iterator(); iter.hasNext();) {
			CourseMembership membership = (CourseMembership) iter.next();
			// Each member costs a separate user load; one missing user record throws and ends the
			// whole listing.
			u = __getUserByID(membership.getUserId());
			// Users whose user name contains "_previewuser" are left out. Two members with the
			// same batch UID collapse into one entry, the later one overwriting the earlier; a
			// course with no members gives an empty map.
			role = membership.getRole().toFieldName();
			// Skip preview users
			if (!u.getUserName().contains("_previewuser"))
				enrollments.put(u.getBatchUid(), role);
		}
		return enrollments;
	}

	/**
	 * This will return a HashMap of batch UID to role for the members of the Blackboard course
	 * specified by courseID that have the role specified by the parameter role being passed
	 * into the function.
	 *  
	 * @param courseID
	 * @param role
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse getUsersInCourseByRole(String courseID, String role, String key) {

		Logger log = Logger.getLogger("TiiWS");
		HashMap enrollments = new HashMap();
		CourseMembershipDbLoader cmLoader = null;
		BbList memberships = null;
		Course c = null;
		CourseMembership.Role bbRole = null;
		ContextManager ctxMgr = null;
	
		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}
		
			log.info("TiiWS getUsersInCourse method called");
			// The role is parsed before the key is checked, so an unknown role name returns
			// INVALID_ROLE_TYPE even when the key is wrong; a null result from fromFieldName marks
			// an unknown name.
			bbRole = CourseMembership.Role.fromFieldName(role, CourseMembership.Role.class);
			if (bbRole == null) {
				log.fatal("Invalid role type");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INVALID_ROLE_TYPE);
			}
			if (!checkKey(courseID, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
	
			try {
				// courseID is loaded as a batch UID here, unlike getUsersInCourseWithUserInfo,
				// which treats it as an external id string.
				c = __getCourseByBatchUID(courseID);
			} catch (KeyNotFoundException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e);
			} catch (PersistenceException e) {
				e.printStackTrace();
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}
	
			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
			
			try {
				// Filtering by role is done by the loader, so only members holding bbRole come
				// back.
				memberships = cmLoader.loadByCourseIdAndRole(c.getId(), bbRole);
			} catch (KeyNotFoundException e2) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e2);
			} catch (PersistenceException e2) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			User u = null;
			// A member whose user record is missing ends the whole call with USER_NOT_FOUND,
			// whereas getUsersInCourseWithUserInfo records such members and carries on.
			for (Iterator iter = memberships.iterator(); iter.hasNext();) {
				CourseMembership membership = (CourseMembership) iter.next();
				try {
					u = __getUserByID(membership.getUserId());
					// The role parameter is overwritten with each member's own role field name
					// before it is stored as the map value.
					role = membership.getRole().toFieldName();
				} catch (KeyNotFoundException e3) {
					return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.USER_NOT_FOUND, e3);
				} catch (PersistenceException e3) {
					return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
				}
				// Skip preview users
				if (!u.getUserName().contains("_previewuser"))
					enrollments.put(u.getBatchUid(), role);
			}
			return new TiiBbWebServiceResponse(0, enrollments);
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This will return a HashMap that maps the URL encoded user name of each member of the Blackboard
	 * course with the internal id courseID that has the role specified by the parameter role to a HashMap
	 * of that user's attributes.
	 *  
	 * @param courseID
	 * @param role
	 * @param key
	 * @return
	 */
	public TiiBbWebServiceResponse getUsersInCourseWithUserInfo(String courseID, String role, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		HashMap enrollments = new HashMap();
		CourseMembershipDbLoader cmLoader = null;
		BbList memberships = null;
		Course c = null;
		CourseMembership.Role bbRole = null;
		ContextManager ctxMgr = null;

		try {
			try {
				ctxMgr = getContextManager();
			} catch (InitializationException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			} catch (BbServiceException e) {
				log.fatal("Error loading persistence manager.", e);
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INITIALIZATION_ERR, e);
			}

			log.info("TiiWS getUsersInCourse method called");
			// As in getUsersInCourseByRole, an unknown role returns INVALID_ROLE_TYPE before the
			// key is checked.
			bbRole = CourseMembership.Role.fromFieldName(role, CourseMembership.Role.class);
			if (bbRole == null) {
				log.fatal("Invalid role type");
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.INVALID_ROLE_TYPE);
			}
	
			if (!checkKey(courseID, key)) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED);
			}
			try {
				// courseID is parsed as an external id string and loaded by Id, while the key salt
				// is still courseID exactly as given.
				BbPersistenceManager bbPm = BbServiceManager.getPersistenceService().getDbPersistenceManager();		
				Id courseId = bbPm.generateId(Course.DATA_TYPE, courseID);
				CourseDbLoader cLoader = (CourseDbLoader)bbPm.getLoader("CourseDbLoader");				
				c = cLoader.loadById(courseId);
			} catch (KeyNotFoundException e) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e);
			} catch (PersistenceException e) {
				e.printStackTrace();
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e);
			}

			try {
				cmLoader = CourseMembershipDbLoader.Default.getInstance();
			} catch (PersistenceException e1) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_LOADER_ERR, e1);
			}
			
			try {
				// Every membership is loaded here; the role filter is applied in the loop below.
				memberships = cmLoader.loadByCourseId(c.getId());		
			} catch (KeyNotFoundException e2) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.NO_COURSE_FOUND, e2);
			} catch (PersistenceException e2) {
				return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e2);
			}
			User u = null;
			for (Iterator iter = memberships.iterator(); iter.hasNext();) {
				CourseMembership membership = (CourseMembership) iter.next();
				Id userId = null;
				try {
					userId = membership.getUserId();
					// A missing user record does not stop the listing: an entry keyed "SKIPPED
					// user " plus the membership's user id is added with the exception text as its
					// value. Because this happens before the role test, such entries appear
					// whatever the member's role.
					u = __getUserByID(userId);
					role = membership.getRole().toFieldName();
				} catch (KeyNotFoundException e3) {
					enrollments.put("SKIPPED user "+userId.toExternalString(), e3.toString());
					continue;					
				} catch (PersistenceException e3) {
					return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.BB_PERSISTENCE_ERR, e3);
				}
				// Role match uses equals against the parsed bbRole, so only members holding
				// exactly that role are listed.
				if( membership.getRole().equals(bbRole) ) {
					// Map keys are urlEnc user names: "j smith" stays "j smith" and "a&b" becomes
					// "a%26b". Preview users are skipped after their attributes are built, and
					// equal encoded names overwrite one another.
					HashMap userAttrs = __getUserAttrs(u);
					if (!u.getUserName().contains("_previewuser"))
						enrollments.put(TiiBbWebService.urlEnc(u.getUserName()), userAttrs);
				}
			}
			// The map can mix value types: String exception text for skipped users and a HashMap
			// of attributes for listed ones.
			return new TiiBbWebServiceResponse(0, enrollments);
		} 
		catch (RuntimeException re) {
			log.fatal("Unknown Error",re);
			return new TiiBbWebServiceResponse(TiiBbWebService.ErrorCodes.RUNTIME_ERROR);
		} finally {
			if (ctxMgr != null)
				ctxMgr.releaseContext();
		}
	}

	/**
	 * This will return a Course object with the specified batchUID
	 * 
	 * @param batchUID
	 * @return Course
	 * @throws PersistenceException
	 * @throws KeyNotFoundException
	 */
	protected Course __getCourseByBatchUID(String batchUID) 
			throws PersistenceException, KeyNotFoundException {

		CourseDbLoader cdb = null;
		// Callers map the KeyNotFoundException thrown for an unknown batch UID to NO_COURSE_FOUND,
		// and other persistence failures to BB_PERSISTENCE_ERR.
		cdb = CourseDbLoader.Default.getInstance();
		return cdb.loadByBatchUid(batchUID);
	}

	/**
	 * This will return a User object with the specified batchUID
	 * 
	 * @param UserID
	 * @return User
	 * @throws PersistenceException
	 * @throws KeyNotFoundException
	 */
	protected User __getUserByUserID(String UserID) 
			throws PersistenceException, KeyNotFoundException {
		
		UserDbLoader udb = null;
		User u = null;
		udb = UserDbLoader.Default.getInstance();
		// Despite the parameter name, the lookup is by batch UID, so callers pass a batch UID
		// here.
		u = udb.loadByBatchUid(UserID);
		return u;
	}

	/**
	 * This will return a User object with the specified internal id
	 *  
	 * @param UID
	 * @return
	 * @throws PersistenceException
	 * @throws KeyNotFoundException
	 */
	protected User __getUserByID(Id UID) 
		throws PersistenceException, KeyNotFoundException {
		UserDbLoader udb = null;
		udb = UserDbLoader.Default.getInstance();
		// Loads by internal Id, which is how the member lists resolve each membership's user.
		return udb.loadById(UID);
	}

	/**
	 * This will return the hostname of this server
	 * 
	 * @return
	 */
	protected String __getHostname() {
		
		Logger log = Logger.getLogger("TiiWS");
		String hostname = null;
		if (hostname != null)
			return hostname;
		InetAddress inetAdd;
		try {
			// Returns the local machine's host name, or null when the lookup throws
			// UnknownHostException.
			inetAdd = InetAddress.getLocalHost();
			hostname = inetAdd.getHostName();
		} catch (UnknownHostException uhe) {
			log.fatal("Can't get hostname",uhe);
		}
		return hostname;
	}

	/**
	 * This will return a HashMap that contains the GivenName, FamilyName, EmailAddress
	 * and UserId of the user
	 * 
	 * @param user
	 * @return
	 */
	protected HashMap __getUserAttrs(User user) {
		HashMap UserInfo = new HashMap();
		// Given and family names are passed through urlEnc, so spaces stay as spaces and other
		// reserved characters are percent-encoded; the email address is stored as is. A null name
		// throws inside urlEnc, which the calling method reports as RUNTIME_ERROR.
		UserInfo.put("GivenName", TiiBbWebService.urlEnc(user.getGivenName()));
		UserInfo.put("FamilyName", TiiBbWebService.urlEnc(user.getFamilyName()));
		UserInfo.put("EmailAddress", user.getEmailAddress());
		// UserId is the external id string of the user's internal Id, not a batch UID.
		UserInfo.put("UserId", user.getId().toExternalString());
		return UserInfo;
	}
	
	/**
	 * This method will look up the blackboard context manager.
	 * 
	 * @return Blackboard context manager
	 * @throws InitializationException 
	 */
	protected ContextManager getContextManager() throws InitializationException, BbServiceException {
		ContextManager ctxMgr = null;
		// The service is looked up fresh on each call; callers release the context in their
		// finally blocks.
		ctxMgr = (ContextManager)BbServiceManager.lookupService(ContextManager.class);
		return(ctxMgr);
	}
	
	/**
	 * This function will load a property out of the configuration file.  If the plugin configuration
	 * cannot be loaded an empty string is returned; if the file is missing or unreadable, null.
	 * 
	 * @param prop
	 * @return String: 
	 */
	protected String getPluginProperty(String prop) {
		
		Logger log = Logger.getLogger("TiiWS");
		File _configFile = null;
		String gotProp = null;
		
		PlugInConfig pic = null;
		try {
			// The configuration is located through the "turn"/"plgnhndl" pair; if it cannot be
			// loaded the method returns an empty string instead of null.
			pic = new PlugInConfig("turn","plgnhndl");
		} catch (PlugInException e1) {
			log.fatal("Could not load plugin",e1);
			return "";
		}
		
		if (_configFile == null)
			_configFile = new File(pic.getConfigDirectory(),
					"turnitin.properties");
		Properties props = new Properties();
		// When the file does not exist, gotProp stays null and is returned as is.
		if (_configFile.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(_configFile);
				props.load(fis);
				// getProperty returns null for a key absent from the file. The file is read afresh
				// on every call with no caching, so a single checkKey reads it twice.
				gotProp = props.getProperty(prop);
				fis.close();
			} catch (FileNotFoundException e) {
				log.fatal("Could not load properties file",e);
			} catch (IOException e) {
				log.fatal("Could not read properties file",e);
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						log.error("Could not close properties file",e);
					}
				}
			}
		}
		return gotProp;
	}
	
	/**
	 * This will return the shared secret from the plugin configuration
	 * 
	 * @return String: 
	 */
	protected String getSharedSecretKey() {
		// Supplies the secret part of the string that checkKey digests.
		return(this.getPluginProperty("turnitin.prop.key"));
	}

	/**
	 * This will return the account ID from the plugin configuration
	 * 
	 * @return String: 
	 */
	protected String getAccountId() {
		// Supplies the account part of that string, placed between the salt and the secret.
		return(this.getPluginProperty("turnitin.prop.accountid"));
	}

	/**
	 * This will return the URL that has been configured for TurnItIn
	 * 
	 * @return String: 
	 */
	protected String getWebServicesURL() {
		return(this.getPluginProperty("turnitin.prop.webservicesurl"));
	}
	
	/**
	 * This verifies the API key against the MD5 of salt, account id and shared secret.
	 * 
	 * @param salt
	 * @param key
	 * @return boolean
	 */
	protected boolean checkKey(String salt, String key) {
		
		Logger log = Logger.getLogger("TiiWS");
		
		try {
			// The digested string is salt, account id and shared secret joined in that order with
			// no separator: salt "C1", account "A7" and secret "s" give "C1A7s". Comparing with
			// equalsIgnoreCase accepts the hex digest in upper or lower case.
			String check = HexString.getMD5(salt+getAccountId()+getSharedSecretKey());
			return(check.equalsIgnoreCase(key));
		} catch (NoSuchAlgorithmException e) {
			// If the digest algorithm is unavailable, every key is refused.
			log.fatal(e.getMessage(),e);
			return(false);
		}
	}
	
	/**
	 * Numeric failure codes placed in responses. Success is reported as 0, which is not one of
	 * these constants, and changing a value changes what responses report for that failure.
	 */
	public final static class ErrorCodes {
		public final static int BB_SERVICE_EXCEPTION = 22;
		public final static int NO_COURSE_FOUND = 2;
		public final static int BB_PERSISTENCE_ERR = 3;
		public final static int USER_NOT_IN_COURSE = 4;
		public final static int USER_NOT_FOUND = 5;
		public final static int GROUP_NOT_FOUND = 6;
		public final static int INITIALIZATION_ERR = 7;
		public final static int BB_PERSISTENCE_LOADER_ERR = 8;
		public final static int ERR_ACCESS_DENIED = 9;
		public final static int USER_ALREADY_EXISTS = 10;
		public final static int COURSE_ALREADY_EXISTS = 11;

		public final static int ENROLLMENT_ALREADY_EXISTS = 12;
		public final static int INVALID_ROLE_TYPE = 13;
		public final static int ENROLLMENT_NOT_FOUND = 14;
		public final static int VALIDATION_ERROR = 15;
		public final static int ROLE_NOT_FOUND = 16;
		public final static int INVALID_ORG_NAME = 17;
		public final static int MULTIPLE_ERRORS = 18;
		public final static int RUNTIME_ERROR = 19;
		public final static int LINE_ITEM_NOT_FOUND = 20;
		public final static int SCORE_NOT_FOUND = 21;
	}

}
