package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The account activation page, shown before any sign-in: the group's first account sets its password
 * through LoginControlServlet with cmd=activate.
 */
public class ActivateAcctViewServlet extends HttpServlet
{
	private static String myXSL = Common.getXSLDir() + Common.fileSeperator + "activateAcct.xsl";
	private Transformer transformer = null;

	private static Logger logger = KoalaLogger.createLogger(ActivateAcctViewServlet.class);

	public void init(ServletConfig config)
		throws ServletException
	{
		super.init(config);
		try
		{
			transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(new File(myXSL)));
		}
		catch(javax.xml.transform.TransformerConfigurationException eTrf)
		{
			logger.error("Unable to load stylesheet " + myXSL, eTrf);
			throw new ServletException(eTrf.getMessage(), eTrf);
		}
	}

	public void service(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException
	{
		logger.debug("Entering ActivateAcctViewServlet::service()");
		Document componentDoc = ServletBase.buildDocFromString("<ACTIVATE></ACTIVATE>");

		String serverName = req.getServerName();
		Element item = componentDoc.createElement("CURRENT_GRPUP");
		item.setAttribute("name", Group.getGroupNameByServerName(serverName));

		String URL = req.getRequestURL().toString();
		item.setAttribute("action", URL.substring(0, URL.lastIndexOf("/") + 1) + "LoginControlServlet");

		String message = req.getParameter("msg");
		if (message!=null)
		{
			item.setAttribute("message", message);
		}
		componentDoc.getDocumentElement().appendChild(item);

		try
		{
			synchronized (transformer)
			{
				transformer.transform(new DOMSource(componentDoc), new StreamResult(resp.getWriter()));
			}
		}
		catch (javax.xml.transform.TransformerException e)
		{
			logger.error("Transform failed in ActivateAcctViewServlet::service()", e);
			throw new ServletException(e.getMessage());
		}
		logger.debug("Leaving ActivateAcctViewServlet::service()");
	}
}
