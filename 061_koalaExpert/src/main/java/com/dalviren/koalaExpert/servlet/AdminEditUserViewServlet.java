/*
 * Renders the admin page for editing one user account. init compiles adminEditUser.xsl into one
 * Transformer per servlet instance. Each Service call clones the shared skeleton document and
 * appends under its Page element the edited user's fields, the requester's identity, the folder
 * path and name, the command and the group hierarchy. It then runs that Transformer to write the
 * result to the response.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;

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

/*
 * This servlet renders the page for editing an existing user account.
 */
public class AdminEditUserViewServlet extends ViewServlet {
	private static String myXSL =
		ServletBase.xslDir + Common.fileSeperator + "adminEditUser.xsl";
	private static File file = null;
	private static Source xslSource = null;
	private Transformer transformer = null;
	private static Logger logger =
		KoalaLogger.createLogger(AdminEditUserViewServlet.class);

	/**
	 * Throwing ServletException when the stylesheet cannot be compiled keeps the container from
	 * putting this servlet into service, so Service does not run with a null transformer.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		logger.debug("Entering AdminEditUserViewServle::init");

		// Create the Transformer
		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);
		TransformerFactory tFactory = TransformerFactory.newInstance();

		try {
			transformer = tFactory.newTransformer(xslSource);
		} catch (TransformerConfigurationException eTrf) {
			logger.error(eTrf.getMessage());
			eTrf.printStackTrace();

			throw new ServletException(eTrf.getMessage());
		}

		logger.debug("Leaving AdminEditUserViewServle::init");
	}

	/**
	 * Override base class method
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User user)
		throws Exception {
		logger.debug("Entering AdminViewServlet::service");
		// Get Parameters
		String myURI = "CabinetViewServlet";
		String command = req.getParameter("command");
		String sortOn = req.getParameter("sortOn");
		String sortOrder = req.getParameter("sortOrder");

		// get id of the edited user
		String id = req.getParameter("id");
		// The single id parameter serves both as the edited user's id and as the folder id shown
		// on the page; when it is absent, both use "0".
		if (null == id) {
			id = "0";
		}
		if (null == command) {
			command = "";
		}

		PrintWriter out = resp.getWriter();

		// create clone of the skeleton doc so we don't write over this
		Document clone = cloneDocument(ServletBase.servletDoc, user);

		// Get the document's root node Page.
		NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
		Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

		// get edited user
		User editedUser = (User) User.getUserById(currentGroup, id, false).get(Common.FIRST_ITEM_INDEX);

		Element item = clone.createElement("USER_ID");
			item.appendChild(clone.createTextNode(user.getUserId()));
			pageNode.appendChild(item);

		// get the requesting user's name
		item = clone.createElement("USER_NAME");
		item.appendChild(clone.createTextNode(user.getFullName()));
		pageNode.appendChild(item);

		item = clone.createElement("FOLDER_ID");
		// FOLDER_ID, FULL_PATH and FOLDER_NAME are all derived from the same id that selected the
		// edited user.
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

		item = clone.createElement("EDIT_USER");
		item.setAttribute("firstName", editedUser.getFirstName());
		// A missing middle initial, or one stored as the literal text "null", is sent as a single
		// space instead of being passed through.
		if (editedUser.getMI() == null || editedUser.getMI().equalsIgnoreCase("null"))
			item.setAttribute("middleInitial", " ");
		else
			item.setAttribute(
				"middleInitial",
				editedUser.getMI());
		item.setAttribute("lastName", editedUser.getLastName());
		item.setAttribute("userName", editedUser.getUserName());
		// The stored password is not sent to the page; an empty field keeps it (AdminControlServlet).
		item.setAttribute("password", "");
		item.setAttribute("phoneNumber", editedUser.getPhoneNumber());
		item.setAttribute("faxNumber", editedUser.getFaxNumber());
		item.setAttribute("emailAddress", editedUser.getEmailAddress());
		pageNode.appendChild(item);

		// This flag describes the edited account, not the requester. It is written as TRUE or
		// FALSE, the spelling AdminControlServlet compares against case-insensitively when the
		// form is posted.
		item = clone.createElement("IS_ADMIN");
		if (editedUser.isAdmin())
			item.appendChild(clone.createTextNode("TRUE"));
		else
			item.appendChild(clone.createTextNode("FALSE"));
		pageNode.appendChild(item);

		// Get the Cabinet Hierarchy
		BookKeeper bk = new BookKeeper();
		// The hierarchy is requested with a new BookKeeper and a fresh Group whose id is set to 0,
		// and the whole returned string becomes one text node under the hierarchy tag.
		Group group = new Group();
		group.setId(0);
		String orgChart = new String();
		orgChart = user.getHierarchy(currentGroup, 0, 0, bk, group, false);
		item = clone.createElement(Common.HIERARCHY_TAG_NAME);
		item.appendChild(clone.createTextNode(orgChart));
		pageNode.appendChild(item);

		DOMSource domSource = new DOMSource(clone);
		// All requests to this servlet instance share one Transformer, and Transformer objects are
		// not thread-safe, so transforms are serialized on it.
		synchronized (transformer) {
			transformer.transform(domSource, new StreamResult(out));
		}

		out.close();
		logger.debug("Leaving AdminViewServlet::service");
	}
}
