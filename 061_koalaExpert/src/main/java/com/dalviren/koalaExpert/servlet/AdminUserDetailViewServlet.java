/*
 * Renders the admin page that lists the users of one group, using one Transformer per servlet
 * instance compiled from adminuserdetail.xsl in init. Each Service call fetches the group's users
 * as an XML document, sorted as the request asks, and copies its root into a clone of the shared
 * skeleton under the Page element. It then adds the requester's id, admin flag and name, the
 * folder id, path and name, the command, the group hierarchy and an optional reload marker, and
 * transforms the result to the response.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.Date;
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

public class AdminUserDetailViewServlet extends ViewServlet {
	private static String myXSL =
		ServletBase.xslDir
			+ Common.fileSeperator
			+ "adminuserdetail.xsl";
	private static File file = null;
	private static Source xslSource = null;
	private Transformer transformer = null;
	private static Logger logger =
		KoalaLogger.createLogger(AdminUserDetailViewServlet.class);

	/**
	 * A ServletException here keeps the container from placing the servlet in service, so Service
	 * only runs once the transformer exists.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		logger.debug("Entering AdminUserDetailViewServlet::init");

		// Create the Transformer
		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);
		TransformerFactory tFactory = TransformerFactory.newInstance();

		try {
			transformer = tFactory.newTransformer(xslSource);
		} catch (TransformerConfigurationException eTrf) {
			logger.error(eTrf.getStackTrace());

			throw new ServletException(eTrf.getMessage());
		}

		logger.debug("Leavingg AdminUserDetailViewServlet::init");
	}

	public void Service(HttpServletRequest req, HttpServletResponse resp, User user)
		throws Exception {
		logger.debug("Entering AdminUserDetailViewServlet");
		// Get Parameters
		String myURI = "CabinetViewServlet";
		String command = req.getParameter("command");
		String sortOn = req.getParameter("sortOn");
		String sortOrder = req.getParameter("sortOrder");

		// An absent id falls back to "0", which then selects the listed users and also supplies
		// the folder id, path and name shown on the page.
		String id = req.getParameter("id");
		if (null == id) {
			id = "0";
		}
		if (null == command) {
			command = "";
		}
		String reload = req.getParameter("reload");

		// get the users of the group as a document
		Vector fileVector = user.getUsersByGroupId(currentGroup, id, true, sortOn, sortOrder);
		Document fileDoc = (Document) fileVector.elementAt(0);

		PrintWriter out = resp.getWriter();

		// create clone of the skeleton doc so we don't write over this
		Document clone = cloneDocument(ServletBase.servletDoc, user);

		// Get the document's root node Page.
		NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
		Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

			Node fileDocRoot = fileDoc.getDocumentElement();
			// importNode with deep set to true copies the whole user list into the clone. A node
			// owned by another document cannot be appended directly; the DOM rejects that with
			// WRONG_DOCUMENT_ERR.
			Node nodeToCopy = clone.importNode(fileDocRoot, true);
			pageNode.appendChild(nodeToCopy);

			Element item = clone.createElement("USER_ID");
			item.appendChild(clone.createTextNode(user.getUserId()));
			pageNode.appendChild(item);

			// IS_ADMIN on this page reflects the requesting user, not any listed user.
			item = clone.createElement("IS_ADMIN");
			if (user.isAdmin())
				item.appendChild(clone.createTextNode("TRUE"));
			else
				item.appendChild(clone.createTextNode("FALSE"));
			pageNode.appendChild(item);

		// get the requesting user's name
		item = clone.createElement("USER_NAME");
		item.appendChild(clone.createTextNode(user.getFullName()));
		pageNode.appendChild(item);

		item = clone.createElement("FOLDER_ID");
		item.appendChild(clone.createTextNode(id));
		pageNode.appendChild(item);
  		// The path for the file
		String fullPath = user.getFullPath(currentGroup, id, new Group());
		item = clone.createElement("FULL_PATH");
		item.appendChild(clone.createTextNode(fullPath));
		pageNode.appendChild(item);

		item = clone.createElement("FOLDER_NAME");
		item.appendChild(
			clone.createTextNode(user.getFileNameByFileId(currentGroup, id)));
		pageNode.appendChild(item);

		item = clone.createElement("COMMAND");
		item.appendChild(clone.createTextNode(command));
		pageNode.appendChild(item);

		// Get the Cabinet Hierarchy
		BookKeeper bk = new BookKeeper();
		Group group = new Group();
		group.setId(0);
		String orgChart = new String();
		orgChart = user.getHierarchy(currentGroup, 0, 0, bk, group, false);
		item = clone.createElement(Common.HIERARCHY_TAG_NAME);
		item.appendChild(clone.createTextNode(orgChart));
		pageNode.appendChild(item);

		// Append reload info
		if (null != reload) {
			item = clone.createElement("RELOAD");
			// Current time as the reload marker
			java.util.Date now = new java.util.Date();
			item.appendChild(
				clone.createTextNode(
					"?reload=" + now.getTime()));
			pageNode.appendChild(item);
		}

		DOMSource domSource = new DOMSource(clone);
		// Transforms are serialized on the shared Transformer because one instance serves all
		// concurrent requests and Transformer is not thread-safe.
		synchronized (transformer) {
			transformer.transform(domSource, new StreamResult(out));
		}

		out.close();
		logger.debug("leaving AdminViewServlet");
	}
}
