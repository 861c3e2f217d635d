/*
 * Renders the sign-in page by building a small DOM and running it through the loginView.xsl
 * stylesheet. init compiles the stylesheet once into the transformer field. Each service call then
 * fills a LOGIN root with a LOGIN_FORM element and a CURRENT_GRPUP element. Together they carry
 * the host name, the group looked up from that host, the form target and any msg text, so the
 * rendered page posts back to LoginControlServlet.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * Provides the user login.
 */
 
 public class LoginViewServlet extends HttpServlet
 {
 	private static String myXSL = Common.getXSLDir() + Common.fileSeperator + "loginView.xsl";
 	private static File file = null;
 	private static Source xslSource = null;
 	/**
 	 * Compiled once in init and shared by every request thread, which is why service locks on it.
 	 */
 	private Transformer transformer = null;
 
 	private static Logger logger = KoalaLogger.createLogger(LoginViewServlet.class);

 	public void init(ServletConfig config)
 		throws ServletException
 	{
 		super.init(config);
 		logger.debug("Entering LoginViewServlet::init");
 		File file = new File(myXSL);
 		Source xslSource = new StreamSource(file);
 
 		TransformerFactory tFactory = TransformerFactory.newInstance(); 
 
 		try
 		{
         	// A stylesheet that is missing or does not compile becomes a ServletException, so the
         	// container does not put the servlet into service.
         	transformer = tFactory.newTransformer(xslSource);
 		}
 		catch(javax.xml.transform.TransformerConfigurationException eTrf)
 		{
 			logger.error("Unable to load stylesheet " + myXSL, eTrf);
 			throw new ServletException(eTrf.getMessage(), eTrf);
 		}
 
 		logger.debug("Leaving LoginViewServlet::init");
 	}
 	
 	public void destroy()
 	{
 		
 	}
 	
 	public void service(HttpServletRequest req, HttpServletResponse resp)
 		throws ServletException, IOException
 	{
 		logger.debug("Entering LoginViewServlet::service()");
 		Document componentDoc = ServletBase.buildDocFromString("<LOGIN></LOGIN>");
 		
 		org.w3c.dom.Node docRoot = componentDoc.getDocumentElement();
 		org.w3c.dom.Element item = null;
 
 		String serverName = req.getServerName();
 
 		//Build the element for the login form
 		item = componentDoc.createElement("LOGIN_FORM");
 		
 		item.setAttribute("servername", serverName);
 		
 		item.setAttribute("action", "LoginControlServlet");
 		docRoot.appendChild(item);
 		
 		//So that UI can display the current group such as a company.
 		item = componentDoc.createElement("CURRENT_GRPUP");
 		// The group is looked up from the host name the browser used, so each host can show its
 		// own group.
 		item.setAttribute("name", Group.getGroupNameByServerName(serverName));
 				
 		String servletPrefix = null;
 		String URL = req.getRequestURL().toString();
 		int lastOccur = URL.lastIndexOf("/");
 		servletPrefix = URL.substring(0, lastOccur + 1);
 				
 		String action = servletPrefix + "LoginControlServlet";
 		item.setAttribute("action", action);
 				
 		String message = req.getParameter("msg");
 
 		if (message!=null)
 		{
 			// The container has already decoded the value that LoginControlServlet URL-encoded;
 			// with no msg parameter the attribute is left off.
 			item.setAttribute("message", message);
 		}	
 		
 		docRoot.appendChild(item);
 		
 		javax.xml.transform.dom.DOMSource domSource = new javax.xml.transform.dom.DOMSource(componentDoc);
 		try
 		{
 			// Transformer instances are not thread-safe and one servlet instance serves concurrent
 			// requests, so transforms run one at a time.
 			synchronized (transformer)
 			{
 				transformer.transform(domSource, new StreamResult(resp.getWriter()));
 			}
 		} 
 		catch (javax.xml.transform.TransformerException e)
 		{
 			logger.error("Transform failed in LoginViewServlet::service()", e);
 			throw new ServletException(e.getMessage());
 		}
 		
 		logger.debug("Leaving LoginViewServlet::service()");
 	}	
 	
 	/**
 	 * Serializes a DOM into an XML string through the Xerces serializer, writing into strWriter,
 	 * and returns null if writing fails.
 	 */
 	protected String DomToXMLString(org.w3c.dom.Document doc)
 	{
 		OutputFormat format = new OutputFormat();
 		StringWriter stringOut = new StringWriter();
 		// Serialize DOM
 		XMLSerializer serializer = new XMLSerializer(stringOut, format);
 		StringWriter strWriter = new StringWriter();
 		serializer.setOutputCharStream(strWriter);
 		try
 		{
 			serializer.asDOMSerializer();
 			serializer.serialize(doc);
 			strWriter.close();
 		} 
 		catch (IOException e)
 		{
 	 		return null;
 		}
 		
 		return strWriter.toString();
 	}
}
