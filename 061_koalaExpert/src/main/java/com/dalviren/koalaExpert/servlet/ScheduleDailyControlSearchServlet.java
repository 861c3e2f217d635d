/*
 * Subclass of ControlServlet whose constructor and Service handler both do nothing, so a request
 * routed here reads no input and produces no response.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

public class ScheduleDailyControlSearchServlet extends ControlServlet {
    public ScheduleDailyControlSearchServlet() {
    }

    public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter) throws Exception
    {
    }
}
