/*
 * Concrete servlet on the base cookie login check; its Service body is empty, so signed-in
 * requests get no content written.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ViewServlet extends ServletBase {


	public ViewServlet() {

	}

	public void Service(HttpServletRequest req, HttpServletResponse resp, com.dalviren.koalaExpert.util.User userX)
		throws Exception {

	}

}
