/*
 * Cabinet control servlet whose Service override has an empty body, so it writes nothing and sends
 * no redirect.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This servlet is for controling cabinet activities
 *
 */

public class CabinetControlServlet extends ControlServlet {

  private static Logger logger = KoalaLogger.createLogger(CabinetControlServlet.class);
  

  /**
   * Whatever the request, this returns without touching the response.
   */
  public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter) throws Exception {

  }

}
