/*
 * Logs entry, a greeting with the signed-in user's last name, and exit to standard output when
 * Service is called; it reads neither the request nor the parameter document and writes no
 * response.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

public class ScheduleControlServlet extends ControlServlet {
    public ScheduleControlServlet() {
       	super();
    }

	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter)
	throws Exception {
    	System.out.println("**Entering Schedule control ");
    	System.out.println("Welcome " + userX.getLastName());
    	System.out.println("**Leaving Schedule control ");
    }
}
