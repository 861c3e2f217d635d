/*
 * Renders a folder view by building a per-request XML document and transforming it with
 * newfolder.xsl. init compiles the stylesheet once. Service fetches the folder's file listing from
 * userX, imports it under the page node of the document returned by cloneDocument, and appends
 * user, error, disk usage, quota, admin flag, path, folder name, command, hierarchy and optional
 * reload elements there. The result is streamed to the response under a lock on the shared
 * transformer, and the elapsed time is logged.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.FileSystem;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.Calendar;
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

public class CabinetViewServlet extends ViewServlet{
	private static String myXSL = xslDir+Common.fileSeperator+"newfolder.xsl";
	private static File file = null;
	private static Source xslSource = null;
	/**
	 * One compiled newfolder.xsl per instance; requests share it, hence the synchronized block
	 * below.
	 */
	private Transformer transformer = null;

	// Define a static logger variable so that it references the logger
	private static Logger logger =
		KoalaLogger.createLogger(CabinetViewServlet.class);

	/**
	 * Compile errors are rethrown as ServletException so the servlet never serves with a null
	 * transformer.
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);
        logger.info("Entering CabinetViewServlet::init");
		File file = new File(myXSL);
		Source xslSource = new StreamSource(file);

		// create a transformer factory
		TransformerFactory tFactory = TransformerFactory.newInstance();

		try{
			transformer = tFactory.newTransformer(xslSource);
		}catch(TransformerConfigurationException eTrf){
			logger.error(eTrf.getStackTrace());
            throw new javax.servlet.ServletException(eTrf.getMessage());
		}
        logger.debug("Leaving CabinetViewServlet::init");

	}
	/**
	 * Service Method
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
		throws Exception {

        logger.debug("Entering CabinetViewServlet");
		long start = Calendar.getInstance().getTimeInMillis();
        String myURI = "CabinetViewServlet";
		String command = req.getParameter("command");
		String sortOn = req.getParameter("sortOn");
		String sortOrder = req.getParameter("sortOrder");
		// Without an id the view shows folder "1"; without a command an empty COMMAND element is
		// sent.
		String id = req.getParameter("id");
		if(id == null)
			id = "1";
		if(command == null)
			command = "";
		String reload = req.getParameter("reload");
		// Only element 0 of the returned Vector is used, and it must be a Document holding the
		// listing.
		Vector fileVector = userX.getFilesByParentId(currentGroup, id, true, sortOn, sortOrder);
		Document fileDoc = (Document)fileVector.elementAt(0);


		PrintWriter out = resp.getWriter();
		Document clone = cloneDocument(servletDoc, userX);
    	// All added data goes under the first element named Common.PAGE_TAG_NAME, so the servlet
    	// document must contain one.
    	NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
    	Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

    	Node fileDocRoot = fileDoc.getDocumentElement();
    	// The listing belongs to another Document, and DOM rejects appending a node from a
    	// different document, so it is imported (deep) first.
    	Node nodeToCopy = clone.importNode(fileDocRoot, true);
    	pageNode.appendChild(nodeToCopy);

		Element item = clone.createElement("USER_ID");
        item.appendChild(clone.createTextNode(userX.getUserId()));
        pageNode.appendChild(item);

		// Three cases: no errorMsg parameter gives errorFlag FALSE, an empty one gives an element
		// with no attributes, and any other value gives errorFlag TRUE plus the message.
		String errorMsg = req.getParameter("errorMsg");
		item = clone.createElement("ERROR_STATUS");
		if(errorMsg != null){
			if(errorMsg.length() != 0){
				item.setAttribute("errorFlag", "TRUE");
				item.setAttribute("errorMsg", errorMsg);
			}
		}else
			item.setAttribute("errorFlag", "FALSE");

        pageNode.appendChild(item);

		int usage = userX.getGroupDiskUsage(currentGroup);
		item = clone.createElement("DISK_USAGE");
        item.appendChild(clone.createTextNode(String.valueOf(usage)));
        pageNode.appendChild(item);

		// A numeric quota is sent only for the multiple-subdomain license type; every other type
		// gets the text "Unlimited".
		if(Common.getLicenseDomainType().equalsIgnoreCase(Common.MULTIPLE_SUBDOMAIN_LICENSE_DOMAIN_TYPE)){
			int quota = userX.getGroupDiskMegaQuota(currentGroup);
			item = clone.createElement("DISK_QUOTA");
    	    item.appendChild(clone.createTextNode(String.valueOf(quota)));
	        pageNode.appendChild(item);
		}else{
			item = clone.createElement("DISK_QUOTA");
    	    item.appendChild(clone.createTextNode("Unlimited"));
	        pageNode.appendChild(item);
		}

		item = clone.createElement("IS_ADMIN");
		if(userX.isAdmin())
			item.appendChild(clone.createTextNode("TRUE"));
		else
			item.appendChild(clone.createTextNode("FALSE"));
        pageNode.appendChild(item);


		item = clone.createElement("USER_NAME");
        item.appendChild(clone.createTextNode(userX.getFullName()));
        pageNode.appendChild(item);


		item = clone.createElement("FOLDER_ID");
        item.appendChild(clone.createTextNode(id));
        pageNode.appendChild(item);


		String fullPath = userX.getFullPath(currentGroup, id, new FileSystem());

		item = clone.createElement("FULL_PATH");
        item.appendChild(clone.createTextNode(fullPath));
        pageNode.appendChild(item);

		item = clone.createElement("FOLDER_NAME");
        item.appendChild(clone.createTextNode(userX.getFileNameByFileId(currentGroup, id)));
        pageNode.appendChild(item);


		item = clone.createElement("COMMAND");
        item.appendChild(clone.createTextNode(command));
        pageNode.appendChild(item);



		// The hierarchy is built from a fresh BookKeeper and a FileSystem with id 1, starting from
		// arguments 0, 0 and false, and is embedded as one text node.
		BookKeeper bk = new BookKeeper();
	    FileSystem fSys = new FileSystem();
		fSys.setId(1);

		String orgChart = new String();
		orgChart = userX.getHierarchy(currentGroup, 0, 0, bk, fSys, false);
		item = clone.createElement(Common.HIERARCHY_TAG_NAME);
		item.appendChild(clone.createTextNode(orgChart));
		pageNode.appendChild(item);

		// Any reload value, even empty, adds "?reload=" plus the current epoch milliseconds, a
		// value that differs on each request.
		if(reload != null){
			item = clone.createElement("RELOAD");
			Date now = new Date();
			item.appendChild(clone.createTextNode(new StringBuffer("?reload=").append(now.getTime()).toString()));
        	pageNode.appendChild(item);
		}
		// creating the source from a DOMSource
		DOMSource domSource = new DOMSource(clone);

		// transforming the source to a stream and sending the stream to the output stream of the servlet
		synchronized (transformer) {
			transformer.transform(domSource, new StreamResult(out));
		}
		// Elapsed time covers fetching, building and transforming, logged at debug level.
		long end = Calendar.getInstance().getTimeInMillis();
        logger.debug(new StringBuffer("Leaving CabinetViewServlet ").append(end-start).append(" milli seconds.").toString());

    }

}
