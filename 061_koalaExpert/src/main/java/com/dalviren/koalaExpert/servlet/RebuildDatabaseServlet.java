/*
 * Declares an HttpServlet with its own log4j logger; its service override has an empty body, so
 * requests reaching it get nothing written by this code.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class RebuildDatabaseServlet extends HttpServlet
{
  private static Logger logger = KoalaLogger.createLogger(RebuildDatabaseServlet.class);

  public void service(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException
  {

  }

}
