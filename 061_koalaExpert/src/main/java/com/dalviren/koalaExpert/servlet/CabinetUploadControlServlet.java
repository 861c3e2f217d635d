/*
 * Handles a multipart upload of one or more files into the storage directory of the inherited
 * currentGroup, then answers with a small HTML page whose script redirects the browser. Items are
 * read in request order: the form fields folderid, id and password are saved into locals, and each
 * file part is written to disk and registered through userX.createNewFile. The folder id is read
 * while iterating, so a file part only picks up a folderid field that comes before it in the form.
 * Any Throwable becomes an error message, and the finally block always writes either the redirect
 * page or an error popup page.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class CabinetUploadControlServlet extends ControlServlet{

	// Define a static logger variable so that it references the logger
	private static Logger logger =
		KoalaLogger.createLogger(CabinetUploadControlServlet.class);

	/**
	 * Shared by every request; supplies the number that makes stored file names unique.
	 */
	private static Random rnd = new Random();

	/**
	 * Service Method
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter)
		throws Exception {

		logger.info("Entering CabinetUploadControlServlet");
		PrintWriter out = resp.getWriter();

		Date now = new Date();

		String errorMsg = null;
		String uploadedFileNameAttr = null;
		String uploadedFileName = null;
		String absFilePath = null;
		int newFileNameIndex = -1;
		InputStream is = null;
		String newFileId = null;
		String fileSize = null;
		long fileSizeNbr = 0;
		String folderId = "";
		String id = "";
		String mappedFileName = "";
		String password = "";
		try{
			boolean isMultipartContent =
				FileUpload.isMultipartContent(req);

		    DiskFileUpload upload       = new DiskFileUpload();
		    List items        = upload.parseRequest(req);
			// Files go to the web storage root plus the group name, e.g. root/sales for group
			// "sales".
			String storageDir = Common.getWebStoragePath()+Common.fileSeperator+currentGroup;
		    Iterator itr = items.iterator();
		    while (itr.hasNext()) {
				// The negation makes the number non-negative so the mapped name holds no minus
				// sign.
				int rndInt = rnd.nextInt();
				if(rndInt < 0)
					rndInt *= -1;
				String rndStr = new StringBuffer("_").append(rndInt).append("_").toString();
				// Built before the item is examined, so it uses folderId as parsed so far; user
				// "u7", folder "12", number 345 give "FILE_u7_12_345", and the original name is
				// appended later, e.g. "FILE_u7_12_345report.pdf".
				mappedFileName = new StringBuffer("FILE_").append(userX.getUserId()).append("_")
					.append(folderId).append("_").append(rndInt).toString();

				FileItem item =(FileItem)itr.next();
				// Only these three field names are kept; any other form field is ignored.
				if (item.isFormField()) {
					String fieldName = item.getFieldName();
					if(fieldName.equals("folderid"))
						folderId = item.getString();
					else
					if(fieldName.equals("id"))
						id = item.getString();
					else
					if(fieldName.equals("password"))
						password = item.getString();
				} else {

					uploadedFileName = item.getName();
			        // Wrapping the client-sent name in File and calling getName keeps only its
			        // last component by the server's separator.
			        File fullFile	   = new File(item.getName());
			        String fileName = fullFile.getName();
	    	        absFilePath = fullFile.getAbsolutePath();
	    	        newFileNameIndex = absFilePath.lastIndexOf(java.io.File.separator);
					// Size in kilobytes as passed to createNewFile: integer division then plus
					// one, so 500 bytes gives 0+1=1 and 2048 bytes gives 2+1=3.
					fileSizeNbr = item.getSize()/1024;
					long remainder = fileSizeNbr%1024;
					++fileSizeNbr;
					if(fileSizeNbr < 1)
						fileSizeNbr = 1;
					// The display string is not rounded up: 2048 bytes gives "2K".
					fileSize = new StringBuffer(String.valueOf(item.getSize()/1024)).append("K").toString();
					File savedFile = new File(storageDir, new StringBuffer(String.valueOf(mappedFileName)).append(fileName).toString());
					// Rejects any name whose canonical path would leave storageDir, such as one
					// containing "..", before anything is written.
					if(!isInsideDirectory(new File(storageDir), savedFile))
						throw new Exception("Invalid file name: " + fileName);
			        // The file is written first and only then registered, so a failing
			        // createNewFile leaves the written file on disk.
			        item.write( savedFile );
					newFileId = userX.createNewFile(currentGroup, folderId, fullFile.getName(), savedFile.getName(), fileSizeNbr, password);
				}
		    }

		}catch (Throwable th) {
			// Catching Throwable turns every failure, including parse and disk errors, into the
			// popup message; toString is the fallback when the message is null.
			logger.error(th.getMessage(), th);
			errorMsg = th.getMessage() != null ? th.getMessage() : th.toString();
		}finally{

	    	// Both branches reset functionFrame to uploadfile.htm; success sends the whole window
	    	// to the folder listing with folderId URL-encoded.
	    	if(errorMsg == null){
		    	out.println("<HTML>");
		    	out.println("<HEAD>");
		    	out.println("</HEAD>");
		    	out.println("<BODY>");
		    	out.println("<SCRIPT>");
		    	out.println("window.top.frames['functionFrame'].location='uploadfile.htm'");
		    	out.println(new StringBuffer("window.top.location='CabinetViewServlet?id=").append(URLEncoder.encode(folderId, "UTF-8")).append("'").toString());
		    	out.println("</SCRIPT>");
		    	out.println("</BODY>");
		    	out.println("</HTML>");
		    	out.close();
	    	}else{
		    	out.println("<HTML>");
		    	out.println("<HEAD>");
		    	out.println("</HEAD>");
		    	out.println("<BODY>");
		    	out.println("<SCRIPT>");
		    	out.println("window.top.frames['functionFrame'].location='uploadfile.htm'");
		    	// Opens ErrorMessageViewServlet in a 450 by 200 modal, passing only the encoded
		    	// message parameter.
		    	out.println(new StringBuffer("window.top.openModalWindow('ErrorMessageViewServlet?message=").append(URLEncoder.encode(errorMsg, "UTF-8")).append("'").append(",window,450,200);").toString());
		    	out.println("</SCRIPT>");
		    	out.println("</BODY>");
		    	out.println("</HTML>");
		    	out.close();
	    	}
		}

        logger.debug("Leaving CabinetUploadControlServlet");
    }

	/**
	 * Canonical paths resolve ".." and links before comparing; the trailing separator stops a base
	 * of /data/g1 from matching /data/g10/x.
	 */
	private static boolean isInsideDirectory(File dir, File target) throws IOException {
		String base = dir.getCanonicalPath();
		String path = target.getCanonicalPath();
		if(!base.endsWith(File.separator))
			base = base + File.separator;
		return path.startsWith(base);
	}

}
