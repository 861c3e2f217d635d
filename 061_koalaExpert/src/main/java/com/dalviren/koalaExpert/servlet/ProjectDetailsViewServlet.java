/*
 * Renders the details page for one project or task. init compiles prjtaskdetails.xsl once into a
 * Transformer that all requests share. Service defaults a missing id and type, and appends the
 * user id, type and folder id to the document cloneDocument returns. It then loads the item by id,
 * and if isMyProject rejects the item's project, it redirects to the project view and stops.
 * Otherwise it appends name, modification time and editor, dates, notes, progress and owner, then
 * transforms the document into the response under a lock on the shared transformer.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.Project;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Timestamp;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjectDetailsViewServlet extends ViewServlet
{

	private static Logger logger = KoalaLogger.createLogger(ProjectDetailsViewServlet.class);

	/**
	 * Created in init and shared by all requests; Service only uses it inside a synchronized
	 * block.
	 */
	private Transformer transformer = null;

	private static String myXSL = 
		ServletBase.xslDir + Common.fileSeperator + "prjtaskdetails.xsl";
	private static File file = null;
	private static Source xslSource = null;

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		logger.debug("Entering ProjectDetailsViewServlet::init");
		
		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);
		TransformerFactory tFactory = TransformerFactory.newInstance();
		try 
		{
			transformer = tFactory.newTransformer(xslSource);
		}
		catch (TransformerConfigurationException eTrf)
		{
			logger.error("Unable to load stylesheet " + myXSL, eTrf);
			// A stylesheet that fails to compile aborts init, so the servlet is never put into
			// service.
			throw new ServletException(eTrf.getMessage(), eTrf);
		}

		logger.debug("Leaving ProjectDetailsViewServlet::init");

	}

	public void Service(
		HttpServletRequest req,
		HttpServletResponse resp,
		User userX)
		throws Exception
	{
		logger.debug("Entering ProjectDetailsViewServlet::service");

		PrintWriter out = resp.getWriter();
		String id = req.getParameter("id");
		// A missing id becomes "0", which is used for both FOLDER_ID and the lookup below.
		if (id == null)
			id = "0";

		String command = req.getParameter("command");
		if (command == null)
			command = "view";
		
		String type = req.getParameter("type");
		// A missing type defaults to TASK, and the value is upper-cased for output, so "project"
		// is written as PROJECT.
		if (type == null)
		{
			type = "TASK";
		}
		
		Document clone = cloneDocument(ServletBase.servletDoc, userX);
		NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
		Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

		Element item = clone.createElement("USER_ID");
		item.appendChild(clone.createTextNode(userX.getUserId()));
		pageNode.appendChild(item);

		item = clone.createElement("TYPE");
		item.appendChild(clone.createTextNode(type.toUpperCase()));
		pageNode.appendChild(item);
		
		item = clone.createElement("FOLDER_ID");
		item.appendChild(clone.createTextNode(id));
		pageNode.appendChild(item);
		
		// Elements already appended are discarded if the check below fails, because Service
		// returns without transforming.
		Project prj = userX.getPrjTaskById(
			currentGroup,
			id);		
		// Only a project assigned to the user, or a task of one, is shown.
		if (!userX.isMyProject(currentGroup, String.valueOf(prj.isPrj() ? prj.getId() : prj.getParentPrjId())))
		{
			// The redirect carries no id, and return skips all rendering for this request.
			resp.sendRedirect(resp.encodeRedirectURL(servletPrefix + "ProjectViewServlet"));
			return;
		}
	
		String prjName = prj.getName();
		item = clone.createElement("PROJECT_NAME");
		item.appendChild(clone.createTextNode(prjName)); 
		pageNode.appendChild(item);
		
		// last modified
		String lastModified = prj.getModifiedTimestamp();
		if (lastModified == null) lastModified = "";
		item = clone.createElement("LAST_MODIFIED");
		// A non-empty value must be in JDBC timestamp form, yyyy-mm-dd hh:mm:ss with optional
		// fraction, or Timestamp.valueOf throws and the exception leaves Service; the result is
		// formatted in the server's default locale.
		if (lastModified.length() > 0)
		{
			Timestamp timeStamp = Timestamp.valueOf(lastModified);
			item.appendChild(clone.createTextNode(timeStamp.toLocaleString())); 
		}
		else
			item.appendChild(clone.createTextNode(""));
		pageNode.appendChild(item);
		
		// modified by
		String modifiedBy = prj.getLastEditorName();
		if (modifiedBy == null) modifiedBy = "";
		item = clone.createElement("MODIFIED_BY");
		item.appendChild(clone.createTextNode(modifiedBy)); 
		pageNode.appendChild(item);
		
		// start date
		String startDate = prj.getStartDateTimestamp();
		if (startDate == null) startDate = "";
		// The stored yyyymmdd stamp is converted to ddmmyyyy form for display, and null is first
		// replaced with an empty string.
		startDate = userX.convertYyyymmddToDdmmyyyyTimestamp(startDate);
		item = clone.createElement("START_DATE");
		item.appendChild
			(clone.createTextNode(startDate)); 
		pageNode.appendChild(item);
		
		// end date
		String endDate = prj.getEndDateTimestamp();
		if (endDate == null) endDate = "";
		endDate = userX.convertYyyymmddToDdmmyyyyTimestamp(endDate);
		item = clone.createElement("END_DATE");
		item.appendChild
			(clone.createTextNode(endDate)); 
		pageNode.appendChild(item);
		
		// notes
		String notes = prj.getNotes();
		if (notes == null) notes = "";
		item = clone.createElement("NOTES");
		item.appendChild
			(clone.createTextNode(notes)); 
		pageNode.appendChild(item);
		
		// percentage 
		float progress = prj.getPercentage();
		item = clone.createElement("PROGRESS");
		// The float is printed through String.valueOf, so 50 appears as "50.0".
		item.appendChild
			(clone.createTextNode(String.valueOf(progress))); 
		pageNode.appendChild(item);
		
		// owner id 
		int ownerId = prj.getOwnerId();
		item = clone.createElement("OWNER_ID");
		item.appendChild
			(clone.createTextNode(String.valueOf(ownerId))); 
		pageNode.appendChild(item);

		// owner name 
		String ownerName = prj.getOwnerName();		
		item = clone.createElement("OWNER_NAME");
		// A null owner name still yields an empty OWNER_NAME element, so the stylesheet always
		// finds one.
		if (ownerName == null)
			item.appendChild(clone.createTextNode("")); 
		else
			item.appendChild(clone.createTextNode(ownerName)); 
		pageNode.appendChild(item);

		DOMSource domSource = new DOMSource(clone);
		// Locks the shared transformer so that two requests never transform with it at the same
		// time.
		synchronized (transformer)
		{
			transformer.transform(domSource, new StreamResult(out));
		}
		
		logger.debug("Leaving ProjectDetailsViewServlet::Service");
	}
}
