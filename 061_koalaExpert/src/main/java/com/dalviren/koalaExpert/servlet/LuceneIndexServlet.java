package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Looks up the full path of the file to be indexed.
 */
public class LuceneIndexServlet extends ServletBase
{
	public void init(ServletConfig config)
		throws ServletException
	{
		super.init(config);
		
	}
	
	public void destroy()
	{
		
	}
	
	
	public void Service(HttpServletRequest req, HttpServletResponse resp, User user)
		throws Exception
	{
		PrintWriter out = resp.getWriter();
		String fileId = req.getParameter("fileId");
		String myFolderId = req.getParameter("folderId");
		
		//Get the full path for the file by its id
		String absPathFileName = user.getMappedFullPathFileNameById(currentGroup, fileId);
		System.out.println("******LuceneIndexServlet " + absPathFileName);
		File newFile = null;
	}
}
