/*
 * Renders a message dialog, such as the upload error popup, by running errorMessage.xsl over a
 * document with one MESSAGE_DETAILS element. init compiles the stylesheet once. Service copies the
 * message, messageType, height, width and bgcolor request parameters onto that element's
 * attributes, appends it under the page node and streams the transform result before closing the
 * writer.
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
import org.w3c.dom.NodeList;

public class ErrorMessageViewServlet extends ViewServlet{
	/**
	 * Resolved at class load from the inherited xslDir.
	 */
	private static String myXSL = xslDir+Common.fileSeperator+"errorMessage.xsl";
	private static File file = null;
	private static Source xslSource = null;
	/**
	 * Shared by concurrent requests, so each transform runs inside a synchronized block.
	 */
	private Transformer transformer = null;

	// Define a static logger variable so that it references the logger
	private static Logger logger =
		KoalaLogger.createLogger(ErrorMessageViewServlet.class);

	/**
	 * A stylesheet compile failure becomes ServletException and the servlet does not start.
	 */
	public void init(ServletConfig config) throws ServletException {

		super.init(config);
        logger.info("Entering ErrorMessageViewServlet::init");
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
        logger.info("Leaving ErrorMessageViewServlet::init");

	}
	/**
	 * Service Method
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
		throws Exception {

        logger.info("Entering ErrorMessageViewServlet");
        // message, messageType and bgcolor are copied as received; the upload servlet's popup
        // sends only message.
        String message		= req.getParameter("message");
        String messageType  = req.getParameter("messageType");
        String height		= req.getParameter("height");
        String width		= req.getParameter("width");
        String bgcolor		= req.getParameter("bgcolor");


		PrintWriter out = resp.getWriter();
		Document clone = cloneDocument(servletDoc, userX);
    	NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
    	// MESSAGE_DETAILS is placed under the first page-tag element, so the servlet document must
    	// contain one.
    	Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

		Element item = clone.createElement("MESSAGE_DETAILS");
		item.setAttribute("message", message);
		item.setAttribute("messageType", messageType);
		// A missing or empty height becomes "0"; any other text is passed through unchecked.
		if(height != null){
			if(height.length() != 0){
				item.setAttribute("height", height);
			}else
				item.setAttribute("height", "0");
		}else
			item.setAttribute("height", "0");

		// Same rule as height: a missing or empty width becomes "0".
		if(width != null){
			if(width.length() != 0){
				item.setAttribute("width", width);
			}else
				item.setAttribute("width", "0");
		}else
			item.setAttribute("width", "0");

		item.setAttribute("bgcolor", bgcolor);
        pageNode.appendChild(item);

		// creating the source from a DOMSource
		DOMSource domSource = new DOMSource(clone);

		// transforming the source to a stream and sending the stream to the output stream of the servlet
		synchronized (transformer) {
			// Serialised on the shared instance because Transformer is not thread-safe.
			transformer.transform(domSource, new StreamResult(out));
		}
		// The writer is closed once the whole dialog page has been written.
		out.close();
        logger.debug("Leaving ErrorMessageViewServlet");

    }

}
