/*
 * Builds the file search results page for a signed-in user and renders it through
 * lucenesearch.xsl. Service takes the fileNameCriteria pattern, turns "*" wildcards into "%", and
 * asks the User for matching files in the current group. It grafts the returned document into the
 * page document and adds the user's id, admin flag and name, plus the search text as typed. It
 * also adds the folder's id, path and name, the requested action and the group hierarchy, then
 * transforms the whole page to the response.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.FileSystem;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is in charge of displaying the search result page for index search
 */

public class LuceneIndexSearchViewServlet extends ViewServlet
{
	private static String myURI = "CabinetViewServlet";

	/**
	 * Resolved once at class load from the XSL directory that ServletBase provides.
	 */
	private static String myXSL = ServletBase.xslDir + Common.fileSeperator + "lucenesearch.xsl";
	private static File file = null;
	private static Source xslSource = null;
	/**
	 * Compiled in init and shared across request threads; Service locks on it while transforming.
	 */
	private Transformer transformer = null;

	public void init(ServletConfig config)
		throws ServletException
	{
		super.init(config);
		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);

		TransformerFactory tFactory = TransformerFactory.newInstance(); 

		try
		{
         	transformer = tFactory.newTransformer(xslSource);
		}
		catch(javax.xml.transform.TransformerConfigurationException eTrf)
		{
			throw new ServletException(eTrf.getMessage(), eTrf);
		}
	}
	
	public void Service(HttpServletRequest req, HttpServletResponse resp, User user)
		throws Exception
	{
		String myURI = "ScheduleViewServlet";
		String fullPath = new String("");
		
		String id = req.getParameter("id");
		String filenameCriteria = req.getParameter("fileNameCriteria");
		
		//By default, we will display all the files, since the
		//pattern "%" matches any file name
		if (filenameCriteria == null)
		{
			filenameCriteria = "%";
		}
		
		// Keeps the text exactly as the user typed it for display, before the wildcard rewrite
		// below; for example "rep*" is shown as "rep*" but searched as "rep%".
		String userSearchCriteria = filenameCriteria;
		
//		Do the wildcard substitution by switching the "*" with "%"
		filenameCriteria = filenameCriteria.replace('*','%');

		// The first element of the result must be a Document; an empty vector makes elementAt(0)
		// throw.
		Vector fileVector = user.searchFilesByNamePattern(currentGroup, filenameCriteria, true);

		Document fileDoc = (Document)fileVector.elementAt(0);
		Element item = null;
		PrintWriter out = resp.getWriter();

		Document clone = cloneDocument(servletDoc, user);
		org.w3c.dom.NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
		
		// Every element added below goes under the first PAGE_TAG_NAME element of the document
		// returned by cloneDocument.
		org.w3c.dom.Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);
		
		org.w3c.dom.Node fileDocRoot = fileDoc.getDocumentElement();
		// importNode with deep set to true copies the whole result tree into clone's document,
		// since a node owned by another document cannot be appended directly.
		org.w3c.dom.Node nodeToCopy = clone.importNode(fileDocRoot, true);
		pageNode.appendChild(nodeToCopy);
		
		item = clone.createElement("USER_ID");
		item.appendChild(clone.createTextNode(user.getUserId()));
		pageNode.appendChild(item);
		
		item = clone.createElement("IS_ADMIN");
		if (user.isAdmin())
		{
			item.appendChild(clone.createTextNode("TRUE"));
		}
		else
		{
			item.appendChild(clone.createTextNode("FALSE"));
		}
		pageNode.appendChild(item);
				
		item = clone.createElement("SEARCH_CRITERIA");
		item.appendChild(clone.createTextNode(userSearchCriteria));
		pageNode.appendChild(item);
		
		item = clone.createElement("USER_NAME");
		item.appendChild(clone.createTextNode(user.getFullName()));
		pageNode.appendChild(item);
		
		item = clone.createElement("FOLDER_ID");
		item.appendChild(clone.createTextNode(id));
		pageNode.appendChild(item);
		
		fullPath = user.getFullPath(currentGroup, id, new FileSystem());
		item = clone.createElement("FULL_PATH");
		item.appendChild(clone.createTextNode(fullPath));
		pageNode.appendChild(item);
		
		item = clone.createElement("FOLDER_NAME");
		item.appendChild(clone.createTextNode(user.getFileNameByFileId(currentGroup, id)));
		pageNode.appendChild(item);
		
		String action = req.getParameter("action");
		if (action==null)
		{
			// A missing action is sent as an empty ACTION element rather than being left out.
			action = "";
		}
		
		item = clone.createElement("ACTION");
		item.appendChild(clone.createTextNode(action));
		pageNode.appendChild(item);

		BookKeeper bk = new BookKeeper();
		FileSystem fSys = new FileSystem();
		fSys.setId(1);
		String orgChart = new String();
		orgChart = user.getHierarchy(currentGroup, 0, 0, bk, fSys, false);
		item = clone.createElement(Common.HIERARCHY_TAG_NAME);
		item.appendChild(clone.createTextNode(orgChart));
		pageNode.appendChild(item);	

		javax.xml.transform.dom.DOMSource domSource = new javax.xml.transform.dom.DOMSource(clone);	
		// Transformer is not thread-safe, so concurrent requests take turns on the shared
		// instance.
		synchronized (transformer)
		{
			transformer.transform(domSource, new StreamResult(out));
		}
		out.close();

	}
	
	/**
	 * Wraps the query in double quotes when it contains a space after the first character, so
	 * "annual report" becomes "\"annual report\"". By contrast, "report" and " report" (space at
	 * index 0) pass through unchanged.
	 */
	private String buildQuery(String oriQuery)
	{
		String newQuery = new String("");
		if (oriQuery.indexOf(' ')>0)
		{
			newQuery = "\"" + oriQuery +"\"";	
		}
		else
		{
			newQuery = oriQuery;
		}
		return newQuery;
	}
}
