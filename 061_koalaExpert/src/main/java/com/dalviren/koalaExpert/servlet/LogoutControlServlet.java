/*
 * Signs a user out and sends the browser back to the login page. It looks for the cookie named
 * after the host, overwrites it with a placeholder value, and removes the session attribute of the
 * same name that the login handler set. When the request carries no cookies it only redirects.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This component processes a user's logout request.
 */

public class LogoutControlServlet extends HttpServlet
{
	private static Logger logger = KoalaLogger.createLogger(LogoutControlServlet.class);
	
	public void init(ServletConfig config)
		throws ServletException
	{
		super.init(config);
	}
	
	public void destroy()
	{
		
	}
		
	public void service(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException
	{
		logger.debug("Entering LogoutControlServlet");
		/**
			We need to redirect the user to the login view page.
		 */

		String URL = req.getRequestURI().toString();
		int lastOccur = URL.lastIndexOf("/");
		// Builds a path-only prefix from the request URI; for example
		// "/app/servlet/LogoutControlServlet" gives "/app/servlet/", so the redirect stays on the
		// same host.
		String servletPrefix = URL.substring(0, lastOccur + 1);
		String loginURI = servletPrefix + "LoginViewServlet";
		
		String sName = null;
			
   		Cookie[] cookies = req.getCookies();
   		if (cookies!=null)
		{
			sName = req.getServerName();
			
			for (int ii = 0; ii < cookies.length; ii++)
			{
				Cookie thisCookie = cookies[ii];
				
				//Only interested in our application's cookie.
				if ((cookies[ii]).getName().equals(sName))
				{
					// Uses the same name as the sign-in cookie, so the browser replaces the stored
					// user id with this value.
					Cookie userCookie = new Cookie(sName, "-9999");
					resp.addCookie(userCookie);
 						
	  				thisCookie.setMaxAge(0);							
					req.getSession().removeAttribute(sName);
      				
      			}
   			}
  
   		}

		
		resp.sendRedirect(resp.encodeRedirectURL(loginURI));  
		  
		logger.debug("Leaving LogoutControlServlet");
	}
	
	
	
}
