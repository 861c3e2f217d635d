/*
 * Renders the assignee editing page for one project. init compiles the projectassignee stylesheet
 * once into a Transformer that every request shares. Service takes the document cloneDocument
 * returns and adds these under its page node: the user id, one ASSIGNEE element per current
 * assignee, the selected and available member lists, the admin flag and the user's name. It then
 * transforms that document into the response. Any exception while building or rendering is logged,
 * and the client is redirected to the project view for the same id.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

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

public class ProjectAssigneeViewServlet extends ViewServlet
{

	private static Logger logger = KoalaLogger.createLogger(ProjectAssigneeViewServlet.class);

	/**
	 * Created once in init and reused by all requests; Transformer objects are not thread-safe, so
	 * Service only uses it inside a synchronized block.
	 */
	private Transformer transformer = null;

	private static String myXSL =
		ServletBase.xslDir + Common.fileSeperator + "projectassignee.xsl";
	private static File file = null;
	private static Source xslSource = null;

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		logger.debug("Entering ProjectAssigneeViewServlet::init");

		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);
		TransformerFactory tFactory = TransformerFactory.newInstance();
		try
		{
			// A missing or invalid stylesheet fails init with a ServletException, so the servlet
			// never serves a request.
			transformer = tFactory.newTransformer(xslSource);
		}
		catch (TransformerConfigurationException eTrf)
		{
			logger.error("Unable to load stylesheet " + myXSL, eTrf);
			throw new ServletException(eTrf.getMessage(), eTrf);
		}

		logger.debug("Leaving ProjectAssigneeViewServlet::init");

	}

	public void Service(
		HttpServletRequest req,
		HttpServletResponse resp,
		User userX)
		throws Exception
	{
		logger.debug("Entering ProjectAssigneeViewServlet::service");

		// Stays "0" for the catch block's log and redirect if getWriter throws before the
		// parameter is read.
		String id = "0"; 
		
		try
		{
			PrintWriter out = resp.getWriter();
			id = req.getParameter("id");

			Document clone = cloneDocument(ServletBase.servletDoc, userX);
			NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
			// Page data goes under the first element named Common.PAGE_TAG_NAME; if the template
			// has none, pageNode is null, the first appendChild throws, and the client is
			// redirected.
			Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

			String nodeValue = "";

			Element item = clone.createElement("USER_ID");
			item.appendChild(clone.createTextNode(userX.getUserId()));
			pageNode.appendChild(item);

			// get project assignee
			String assignees = userX.getAssignees(currentGroup, id);
			// After the loop this holds the last token read; it is tested below to decide how the
			// user's own id joins the list.
			String assignee = "";
			if (assignees != null)
			{
				try 
				{
					StringTokenizer assigneeToken = new StringTokenizer(assignees, ",");
					while (assigneeToken.hasMoreElements())
					{
						assignee = assigneeToken.nextToken();
						if (assignee != null)
						{
							item = clone.createElement("ASSIGNEE");
							item.appendChild(clone.createTextNode(assignee));
							pageNode.appendChild(item);
						}
					}
				}
				catch (Exception e)
				{
					logger.error(e.getStackTrace());
				}
			}

			// Only element 0 of the Vector is used, and it must be a Document; its root is
			// deep-imported because a node owned by another document cannot be appended directly.
			Vector selectedMemberVector = userX.getSelectedAssignee(currentGroup, id, assignees);
			Document selectedMemberDoc = (Document)selectedMemberVector.elementAt(0);
			item = clone.createElement("SELECTED_MEMBERS");
			Node selectedMemberDocRoot = selectedMemberDoc.getDocumentElement();
			Node selectedMemberNodeToCopy = clone.importNode(selectedMemberDocRoot, true);
			item.appendChild(selectedMemberNodeToCopy);
			pageNode.appendChild(item);

			// If any assignee token was read, the user id is appended, so "3,7" becomes "3,7,12"
			// for user 12; otherwise the list is just "12". getAvailableAssignee receives this
			// combined list.
			if (assignee.length() > 0)
			{
				assignees = assignees + "," + userX.getUserId();
			}
			else
			{
				assignees = userX.getUserId();
			}
			
			// get group member list 
			// calculate list of group member without assignee
			Vector memberVector = userX.getAvailableAssignee(currentGroup, id, assignees);
			Document memberDoc = (Document) memberVector.elementAt(0);

			item = clone.createElement("MEMBERS");
			Node memberDocRoot = memberDoc.getDocumentElement();
			Node nodeToCopy = clone.importNode(memberDocRoot, true);
			item.appendChild(nodeToCopy);
			pageNode.appendChild(item);

			// The stylesheet receives the admin flag as the text TRUE or FALSE.
			item = clone.createElement("IS_ADMIN");
			if (userX.isAdmin())
				item.appendChild(clone.createTextNode("TRUE"));
			else
				item.appendChild(clone.createTextNode("FALSE"));

			pageNode.appendChild(item);

			item = clone.createElement("USER_NAME");
			item.appendChild(clone.createTextNode(userX.getFullName()));
			pageNode.appendChild(item);

			item = clone.createElement("IS_ADMIN");
			if (userX.isAdmin())
				item.appendChild(clone.createTextNode("TRUE"));
			else
				item.appendChild(clone.createTextNode("FALSE"));	

			pageNode.appendChild(item);

			DOMSource domSource = new DOMSource(clone);
			// Locks the shared transformer so that concurrent requests do not run it at the same
			// time.
			synchronized (transformer)
			{
				transformer.transform(domSource, new StreamResult(out));
			}
		}
		catch (Exception anyException)
		{
			logger.error("ProjectAssigneeViewServlet::service failed for id " + id, anyException);
			String redirectString = servletPrefix + "ProjectViewServlet?id=" + id;
			resp.sendRedirect((resp.encodeRedirectURL(redirectString)));
		}

		logger.debug("Leaving ProjectAssigneeViewServlet::service");
	}
}
