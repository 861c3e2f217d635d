package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.database.KoalaDBManager;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * This component processes a user's login request.
 */

public class LoginControlServlet extends HttpServlet
{
	private static Logger logger = KoalaLogger.createLogger(LoginControlServlet.class);

	public void init(ServletConfig config)
		throws ServletException
	{
		super.init(config);
	}
	
	public void destroy()
	{
		KoalaDBManager.cleanUpDbResources();
	}
		
	public void service(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException
	{
		logger.debug("Entering LoginControlServlet");

		String userName = req.getParameter("user");
		String password = req.getParameter("password");
		
		//The command is "activate" when an account is being activated.
		String command = req.getParameter("cmd");
		
		logger.debug("User="+userName+","+"command="+command);

   		if (command==null)
		{	
			command = "";
		}	
		
		String pathInfo = req.getPathInfo();
		java.util.Properties props = System.getProperties();
		String userDir = (String)props.get("user.dir");
		String redirectString = null;
		String sName = null;
		String servletPrefix = null;

		String URL = req.getRequestURI().toString();
		
		int lastOccur = URL.lastIndexOf("/");
		sName = req.getServerName();
		
		String dataBaseName = "jintranet";

		//Look up the group's database name by the server name.
		if (Common.getLicenseDomainType().equalsIgnoreCase(Common.MULTIPLE_SUBDOMAIN_LICENSE_DOMAIN_TYPE))
		{
			dataBaseName = Group.getGroupNameByServerName(sName);
		}

		Vector userVector = null; 
		
		servletPrefix = URL.substring(0, lastOccur + 1);
		
		if (!Common.validateLicense())
		{
			String invlidLicRedirectString = "http://vendor-home.example/index-3.html";
			resp.sendRedirect(resp.encodeRedirectURL(invlidLicRedirectString));
			logger.fatal("License validation failed.");
			return;
		}
		
		//See if we need to redirect to the welcome view or the page asking for password.
		try
		{ 
			if (command.equalsIgnoreCase("activate"))
			{
				userVector = User.getUserById(dataBaseName, "1", false);
			}
			else
			{
				userVector = User.getUserByUsernamePassword(dataBaseName, userName, password);
			}
		}
		catch (Exception e)
		{
			if (command.equalsIgnoreCase("activate"))
			{
   				redirectString = servletPrefix + "ActivateAcctViewServlet?msg=" + URLEncoder.encode("Password doesn't match our record. Please sign in again.", "UTF-8");
   			}
   			else
   			{
	   			redirectString = servletPrefix + "LoginViewServlet?msg=" + URLEncoder.encode("Password doesn't match our record. Please sign in again.", "UTF-8");
   			}
		}

		//if we have a result, let see if we need to activate the account.
		if (userVector!=null && userVector.size() > 0)
		{
			//Compare against the stored user name of the first matching user.
			User retrievedUser = (User)userVector.firstElement();
		
			if (retrievedUser.getUserName().equalsIgnoreCase(userName))
			{
				String realPath = req.getPathTranslated();

				redirectString = servletPrefix + "WelcomeViewServlet";
				
				//Set the cookie to identify this user. The cookie's name is the server name.
				System.out.println("LoginControl server name " + sName);
				Cookie userCookie = new Cookie(sName, retrievedUser.getUserId());
				resp.addCookie(userCookie);
				//The session keeps the signed-in id, which the cookie must match.
				req.getSession().setAttribute(sName, retrievedUser.getUserId());
				
				if (command.equalsIgnoreCase("activate"))
				{
					retrievedUser.resetPassword(dataBaseName, password);					
				}
				
			}
			else
			{
				markFailureCount(req);
				redirectString = servletPrefix + "LoginViewServlet?msg=" + URLEncoder.encode("Password doesn't match our record. Please sign in again.", "UTF-8");
			}
		}
		else
		{
			markFailureCount(req);
			
			if (command.equalsIgnoreCase("activate"))
			{
   				redirectString = servletPrefix + "ActivateAcctViewServlet?msg=" + URLEncoder.encode("Password doesn't match our record. Please sign in again.", "UTF-8");
   			}
   			else
   			{
				redirectString = servletPrefix + "LoginViewServlet?msg=" + URLEncoder.encode("Password doesn't match our record. Please sign in again.", "UTF-8");
   			}
		}

		resp.sendRedirect(resp.encodeRedirectURL(redirectString));
		
		logger.debug("Leaving LoginControlServlet");
	}
	
	//Keep track of a user's failed login attempts in the session.
	private int markFailureCount(HttpServletRequest req)
	{
		logger.warn("Entering LoginControlServlet::markFailureCount");
		int retValue = 0;

		HttpSession session = req.getSession();
		Integer failureCount = (Integer)session.getAttribute("FAILURE_COUNT"); 
		if (failureCount==null)
		{
			failureCount = new Integer(1);
			session.setAttribute("FAILURE_COUNT", failureCount);
			retValue = 1;
		}
		else
		{
			retValue = failureCount.intValue();
			retValue++;
			failureCount = new Integer(retValue);
			session.setAttribute("FAILURE_COUNT", failureCount);
		}
			
		logger.warn("Leaving LoginControlServlet::markFailureCount");

		return retValue;
	}
}
