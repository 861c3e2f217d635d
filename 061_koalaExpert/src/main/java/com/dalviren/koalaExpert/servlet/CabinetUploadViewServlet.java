/*
 * Renders the upload form for a folder by running uploadfile.xsl over a per-request document. init
 * compiles the stylesheet once into a Transformer; Service adds USER_ID, USER_NAME and FOLDER_ID
 * to the document returned by cloneDocument and streams the transform result to the response. The
 * elements are appended directly under the root element, not under a page node.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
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

public class CabinetUploadViewServlet extends ViewServlet{
	/**
	 * Resolved once when the class loads, from the inherited xslDir.
	 */
	private static String myXSL = xslDir+Common.fileSeperator+"uploadfile.xsl";
	private static File file = null;
	private static Source xslSource = null;
	/**
	 * One compiled stylesheet per servlet instance, shared by all concurrent requests.
	 */
	private Transformer transformer = null;

	// Define a static logger variable so that it references the logger
	private static Logger logger =
		KoalaLogger.createLogger(CabinetUploadViewServlet.class);

	/**
	 * A stylesheet that fails to compile is rethrown as ServletException, so init fails rather
	 * than leaving transformer null.
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);
        logger.info("Entering CabinetUploadViewServlet::init");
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
        logger.info("Leaving CabinetUploadViewServlet::init");

	}
	/**
	 * Service Method
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
		throws Exception {

        logger.debug("Entering CabinetUploadViewServlet");
        String myURI = "CabinetViewServlet";
		String xslFile = xslDir+Common.fileSeperator+"newfolderupload.xsl";
		// A missing id becomes "0" and is echoed as FOLDER_ID.
		String id = req.getParameter("id");
		if(id == null)
			id = "0";
		PrintWriter out = resp.getWriter();
		// Elements are added to the document returned by cloneDocument, not to servletDoc
		// directly.
		Document clone = cloneDocument(servletDoc, userX);
    	Node cloneRoot = clone.getDocumentElement();
		Element item = clone.createElement("USER_ID");
        item.appendChild(clone.createTextNode(userX.getUserId()));
        cloneRoot.appendChild(item);

		item = clone.createElement("USER_NAME");
        item.appendChild(clone.createTextNode(userX.getFullName()));
        cloneRoot.appendChild(item);


		item = clone.createElement("FOLDER_ID");
        item.appendChild(clone.createTextNode(id));
        cloneRoot.appendChild(item);


		// creating the source from a DOMSource
		DOMSource domSource = new DOMSource(clone);

		// transforming the source to a stream and sending the stream to the output stream of the servlet
		synchronized (transformer) {
			transformer.transform(domSource, new StreamResult(out));
		}
        logger.debug("leaving CabinetViewServlet");

    }

}
