/*
 * Writes the weekly schedule HTML template to the response. The template path is assembled once
 * from the base directory. The file's text is loaded on the first request and cached in a static
 * field for later ones. The week parameter is only printed and the user's schedules are fetched,
 * but neither changes the page written.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.User;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ScheduleWeeklyViewServlet extends ViewServlet {
	/**
	 * Resolves to baseDir, webapps, KoalaExpert, KoalaTemplate, scheduleweekly.htm, joined with
	 * Common.fileSeperator.
	 */
	private static final String SWVSTemplateName = new StringBuffer(String.valueOf(Common.baseDir)).append(Common.fileSeperator).append("webapps").append(Common.fileSeperator).append("KoalaExpert").append(Common.fileSeperator).append("KoalaTemplate").append(Common.fileSeperator).append("scheduleweekly.htm").toString();
    private static String SWVS_HTMLStr = null;
    public ScheduleWeeklyViewServlet() {
    }

	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
	throws Exception {
    	System.out.println("Entering Schedule view servlet");
	    PrintWriter out = resp.getWriter();
	    String weekStr = req.getParameter("week");
	    System.out.println("date String = " + weekStr);
        userX.getSchedules(currentGroup);

        // Loaded only while the cache is null, so later edits to the template file do not appear
        // until the class is loaded again.
        if ( SWVS_HTMLStr == null ) {
		    SWVS_HTMLStr =  file2HTMLStr(SWVSTemplateName);
		}

	    out.println(SWVS_HTMLStr);
	    out.flush();
    	System.out.println("Leaving Schedule view servlet");
    }

}
