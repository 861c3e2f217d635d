/*
 * Applies one project or task change taken from request parameters, then picks which project the
 * view opens next. For "add", folderId is the parent of the new item. For "edit" and "del",
 * folderId is the item itself: it is loaded with getPrjTaskById, and then updated or deleted. Each
 * branch sets targetPrjId, and a random token is appended to the redirect URL. Exceptions are
 * logged and rethrown, so no redirect is sent when a command fails.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.Project;
import com.dalviren.koalaExpert.util.User;

import java.util.Date;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Handles the add, edit and del commands, then redirects to the project view.
 */
public class ProjectControlServlet extends ControlServlet
{
	private static Logger logger = KoalaLogger.createLogger(ProjectControlServlet.class);
	
	public void Service(
		HttpServletRequest req,
		HttpServletResponse resp,
		User userX,
		Document parameter)
		throws Exception
	{
		logger.debug("Entering ProjectControlServlet");
		// Placeholder for the id that createNewProject returns in the add branch.
		int newPrjId = -1;
		// Stays 0 when the command matches none of the three branches, so the redirect opens id 0.
		int targetPrjId= 0;
		int rndInt = 0;
		
		try
		{
			// get Parameters
			String command = req.getParameter("command");
			String folderId = req.getParameter("folderId");
			// A missing or empty folderId is treated as the root "0". A value that is not a number
			// makes Integer.valueOf throw, and the catch block logs and rethrows it.
			if (folderId == null)
				folderId = "0";
			else if (folderId.length() == 0)
				folderId = "0";

			// A missing command throws here, and the catch block logs and rethrows it.
			if (command.equalsIgnoreCase("add"))
			{
				String newPrjName = req.getParameter("newPrjName");
				String startDate = req.getParameter("startDate");
				String endDate = req.getParameter("endDate");
				String type = req.getParameter("type");
				String progress = req.getParameter("progress");
				String notes = req.getParameter("notes");
				String assignee = req.getParameter("assignee");
				
				// The current user always comes first in the assignee list; for user 12, assignee
				// "3,7" gives "12,3,7", and a missing assignee gives "12".
				if (assignee != null)
					assignee = userX.getUserId() + "," + assignee;
				else
					assignee = userX.getUserId();
				
				String startDateTimestamp = "";
				String endDateTimestamp = "";
				
				logger.debug("type " + type);
				
				// Only tasks use the submitted dates, converted from ddmmyyyy form; any other type
				// gets fixed wide start and end stamps. A missing type throws here.
				if (type.equalsIgnoreCase("task"))
				{
					startDateTimestamp = userX.convertDdmmyyyyToYyyymmddTimestamp(startDate);
					endDateTimestamp = userX.convertDdmmyyyyToYyyymmddTimestamp(endDate);									
				}
				else 
				{
					startDateTimestamp = "19760101";
					endDateTimestamp = "20351231";
					logger.debug("Project timestamp " + startDateTimestamp + ":" + endDateTimestamp);
				}
				
				if (progress == null)
					progress = "0";
					
				float progressFloatVal = -1;
				try 
				{
					progressFloatVal = Float.valueOf(progress);
				}
				catch (NumberFormatException eNf)
				{
					progressFloatVal = 0;
				}
						
				// Progress is passed as the raw string, after a missing value has been replaced
				// with "0".
				newPrjId = userX.createNewProject( 
					currentGroup,
					folderId,
					newPrjName,
					startDateTimestamp,
					endDateTimestamp,
					notes,
					type,
					progress,
					assignee);
				
				// A negative id from createNewProject is clamped to 0.
				if (newPrjId < 0)
				{
					newPrjId = 0;
				}
				// After adding a task, the view returns to the parent given as folderId; after
				// adding a project, it opens the new project itself.
				if (type.equalsIgnoreCase("task"))
					targetPrjId = Integer.valueOf(folderId);
				else
					targetPrjId = newPrjId;
			}
			else if (command.equalsIgnoreCase("edit"))
			{
				String prjName = req.getParameter("projectName");
				String startDate = req.getParameter("startDate");
				String endDate = req.getParameter("endDate");
				String notes = req.getParameter("notes");
				String progress = req.getParameter("progress");
				String assignee = req.getParameter("assignee");
				
				if (assignee != null)
					assignee = userX.getUserId() + "," + assignee;
				else
					assignee = userX.getUserId();
					
				
				if (progress == null)
					progress = "0";
					
				float progressFloatVal = -1;
				try 
				{
					// Unparsable text such as "abc" becomes 0; "42.5" becomes 42.5f, and
					// setPercentage stores it.
					progressFloatVal = Float.valueOf(progress);
				}
				catch (NumberFormatException eNf)
				{
					progressFloatVal = 0;
				}
								
				String startDateTimestamp =
					userX.convertDdmmyyyyToYyyymmddTimestamp(startDate);
					
				String endDateTimestamp =
					userX.convertDdmmyyyyToYyyymmddTimestamp(endDate);
									
				Project updatedPrj = 
					userX.getPrjTaskById(
						currentGroup,
						folderId);
				
				updatedPrj.setId(Integer.valueOf(folderId));
				updatedPrj.setName(prjName);
				updatedPrj.setStartDateTimestamp(startDateTimestamp);
				updatedPrj.setEndDateTimestamp(endDateTimestamp);
				updatedPrj.setNotes(notes);
				updatedPrj.setPercentage(progressFloatVal);
				
				userX.updatePrjTask(
					currentGroup,
					updatedPrj,
					assignee);
				
				// An edited task sends the view to its parent project, and an edited project sends
				// it to itself.
				if (!updatedPrj.isPrj())
					targetPrjId = updatedPrj.getParentPrjId();
				else
					targetPrjId = Integer.valueOf(folderId);
			}
			else if (command.equalsIgnoreCase("del"))
			{
				Project deletedPrj = 
					userX.getPrjTaskById(
						currentGroup, 
						folderId);
					
				// The item is loaded before the delete call, so its parent id and isPrj can still
				// be read afterwards.
				int parentPrjId = 
					deletedPrj.getParentPrjId();
					
				userX.deleteProjectTask(
					currentGroup, 
					folderId);
					
				// Deleting a project redirects to id 0, because the project no longer exists to be
				// viewed.
				if (!deletedPrj.isPrj())
					targetPrjId = parentPrjId;
				else
					targetPrjId = 0;
			}
			
			// random token appended to the redirect URL
			Random rnd = new Random();
			Date now = new Date();
			// The seed is the current time in milliseconds, so successive redirects usually carry
			// different token values.
			rnd.setSeed(now.getTime());
			rndInt = rnd.nextInt();
		}
		catch (Exception anyException)
		{
			logger.error("Project command failed", anyException);
			// Because the exception is rethrown, the redirect below is reached only after a
			// successful command.
			throw anyException;
		}
		String redirectString = servletPrefix + "ProjectViewServlet?id=" + targetPrjId + "&token=" + rndInt;
		resp.sendRedirect((resp.encodeRedirectURL(redirectString)));
		
		logger.debug("Leaving ProjectControlServlet");
	}
	
	private String createNewProject(
		User userX,
		String parentFolder,
		String newPrjName)
	{
		String errorMsg = null;	

		return errorMsg;
		
	}
}
