/*
 * Sends a stored file to the client as an attachment after an access check. Service takes id and
 * an optional password, lets admins through and others only when getFileReadAccess approves, then
 * looks up the display name and the mapped path on disk. It sets the content type and headers,
 * reads the whole file into memory and writes it in a single call. Failures are logged and, if
 * nothing has been sent yet, turned into a redirect to the cabinet view at id 0 with an encoded
 * message.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This servlet is for handling file  downloads
 *
 */

public class CabinetFileDownloadControlServlet extends ControlServlet {

    private static Logger logger = KoalaLogger.createLogger(CabinetFileDownloadControlServlet.class);


    public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter) throws Exception {
       
        logger.debug("Entering CabinetFileDownloadControlServlet::service");

            // Declared outside the try so the catch blocks and the final redirect can read them.
            String filename   = "";
            String mappedFullPathFileName = "";
            boolean errorFlag = false;

        try {
            String id = req.getParameter("id");
            String password = req.getParameter("password");

            // A request without id gets an empty response: no headers and no redirect.
            if (id == null) {
                return;
            }

            //Only admins or users with read access may download the file
            if (!userX.isAdmin() && !userX.getFileReadAccess(currentGroup,id, password)) {
                String errorMsg = "Access protection set on " + filename + ". Access denied.";
                String redirectString = servletPrefix + "CabinetViewServlet?id=" +
                                        0 + "&errorMsg=" + URLEncoder.encode(errorMsg, "UTF-8");
                resp.sendRedirect(resp.encodeRedirectURL(redirectString));
                logger.debug("Leaving CabinetFileDownloadControlServlet::service");
                return;
            }


            filename =   userX.getFileNameByFileId(currentGroup,id);
            System.out.println("Downloaded file name " +filename);

                mappedFullPathFileName =  userX.getMappedFullPathFileNameById(currentGroup,id);

             System.out.println("Will read file name " +mappedFullPathFileName);

            // Only a name ending in ".pdf", in any case, gets application/pdf; every other name
            // gets a generic download type.
            if (filename.toLowerCase().endsWith(".pdf")) {
                resp.setContentType("application/pdf");
            } else {
                resp.setContentType("application/x-msdownload");
            }


		    // CR and LF are stripped, and backslashes and double quotes escaped, so the name stays
		    // one quoted header value; a"b.txt becomes a\"b.txt.
		    resp.setHeader("Content-disposition",
		    		"attachment; filename=\"" + filename.replaceAll("[\\r\\n]", "")
		    		.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");

            String converter = "";

            byte[] bytes = null;

            File inFile = new File(mappedFullPathFileName);

            long fileSize = inFile.length();
            // File.length gives 0 for a missing path; the int cast is exact for sizes up to
            // Integer.MAX_VALUE bytes.
            resp.setContentLength((int) fileSize);

            logger.debug("File size " + fileSize);

            // A missing or unreadable path throws FileNotFoundException here, handled by the first
            // catch.
            InputStream is = new FileInputStream(inFile);
            try {

            bytes = new byte[(int) fileSize];

            int numRead = 0;
            int offset = 0;

            // read may return fewer bytes than requested, so the loop keeps filling from offset
            // until the buffer is full or read returns -1; a 10-byte file read as 6 then 4 stops
            // with offset 10.
            while ((offset < bytes.length) &&
                   ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {

                offset += numRead;

            }

            } finally {
                // Closing in finally releases the file handle even when a read throws.
                is.close();
            }

            ServletOutputStream outStr = resp.getOutputStream();

            // Writing the body commits the response, so a later failure can no longer redirect.
            outStr.write(bytes);

            outStr.close();

        } catch (java.io.FileNotFoundException eFNFHomePage) {
            logger.error("File not found while downloading " + filename, eFNFHomePage);
            errorFlag = true;
        } catch (java.io.IOException eIOHomePage) {
            logger.error("I/O error while downloading " + filename, eIOHomePage);
            errorFlag = true;
        } catch (Exception anyException) {
            logger.error("Error while downloading " + filename, anyException);
            errorFlag = true;
        }


        // The redirect is attempted only while the response is uncommitted, since headers can't
        // change once bytes have been sent.
        if (errorFlag && !resp.isCommitted()){
            String errorMsg = "Error occurs while downloading \"" + filename +
                    "\"." +
                    "Your browser window will redirected to the root folder! " +
                    "Contact tech support to correct this problem. ";
            String redirectString = servletPrefix + "CabinetViewServlet?id=" +
                                          0 + "&errorMsg=" + URLEncoder.encode(errorMsg, "UTF-8");
            resp.sendRedirect(resp.encodeRedirectURL(redirectString));
        }
        logger.debug("Leaving CabinetFileDownloadControlServlet");
    }

}
