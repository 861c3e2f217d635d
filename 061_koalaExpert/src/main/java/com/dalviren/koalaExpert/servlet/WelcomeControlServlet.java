/*
 * Control servlet whose four-argument Service, which also takes a Document, has an empty body; its
 * only work is creating a class logger when the class is loaded.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class WelcomeControlServlet extends ControlServlet {


	public WelcomeControlServlet() {

	}


	public void Service(HttpServletRequest req,
		HttpServletResponse resp,
		com.dalviren.koalaExpert.util.User _Xuser,
		Document		  doc)
		throws Exception {

	}


	static  {
		// The field is declared below, but because it has no initializer the value set here stays
		// in place.
		logger = KoalaLogger.createLogger(WelcomeControlServlet.class);

	}

	private static Logger logger;


}
