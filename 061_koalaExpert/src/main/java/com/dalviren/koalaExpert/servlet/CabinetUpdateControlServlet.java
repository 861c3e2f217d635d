/*
 * Carries out folder and file changes chosen by the command parameter: add, delete, attrUpdate,
 * rename, lock, unlock and move, each handed to a User method for currentGroup. Most commands end
 * in a redirect to the cabinet view for folderId. add instead writes a small script page that
 * either reloads the top window or opens an error dialog, and clears the redirect flag. Any
 * exception switches to a redirect carrying a generic message, and escapeJs prepares values placed
 * inside single-quoted script strings.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.DuplicateFolderException;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This servlet is for controling the update activities including deletion, adding and rename 
 *
 */

public class CabinetUpdateControlServlet extends ControlServlet {

  private static Logger logger = KoalaLogger.createLogger(CabinetUpdateControlServlet.class);

    
  public void Service( HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter )
      throws Exception {

      logger.info("Entering CabinetUpdateControlServlet");

      String folderId = req.getParameter("folderId");
      String command = req.getParameter("command");

      // Only the add branch clears this, because it writes its own page.
      boolean redirect = true;
      String errorMessage = null;
      // The default target keeps folderId as given; rename and the catch block may replace it.
      String redirectString = servletPrefix + "CabinetViewServlet?id=" + folderId ;

      try {

        // A missing command throws here and ends in the generic error redirect; a command matching
        // no branch just redirects.
        if (command.equalsIgnoreCase("add")) {
            System.out.println("Adding!!");
          String newFolderName =  req.getParameter("newFolderName");
          // A missing or empty name skips creation; a DuplicateFolderException becomes
          // errorMessage instead of a failure, so the script shows it.
          if (newFolderName != null && newFolderName.length() > 0) {
            try {
                userX.createNewFolder( currentGroup, folderId , newFolderName);
            } catch (DuplicateFolderException dfe) {
              errorMessage = newFolderName + " already exists and can not be created again." ;
            }
          }

          PrintWriter out = resp.getWriter();

          out.println("<HTML>");
          out.println("<HEAD>");
          out.println("<SCRIPT>");
          // Three outcomes: an empty name opens an error window with a fixed text, a duplicate
          // shows errorMessage, and success moves the top window to the cabinet view with the
          // folder id and command.
          if (newFolderName == null || newFolderName.length() == 0) {
            out.println("window.top.frames['functionFrame'].location='uploadfile.htm'");
            out.println("window.top.openModalWindow('ErrorMessageViewServlet?message=Folder name cannot be empty.',window,450,200);");
          } else {
              if (errorMessage != null) {
                  out.println("window.top.frames['functionFrame'].location='uploadfile.htm'");
                  // Escaping keeps a quote or "<" in the name from ending the string or the
                  // script; it's becomes it\'s.
                  out.println("window.top.openModalWindow('ErrorMessageViewServlet?message=" + escapeJs(errorMessage) + "'" + ",window,450,200);");
              } else {
                  out.println("window.top.location='CabinetViewServlet?id=" + escapeJs(folderId) + "&command=" + command + "';");
              }
          }

          out.println("</SCRIPT>");
          out.println("</HEAD>");
          out.println("</HTML>");

          out.close();
          // The body is already written and closed, so no redirect may follow.
          redirect = false;

        } else if (command.equalsIgnoreCase("delete")) {
            System.out.println("Deleting 3!!");

            String selectedFileFolder = req.getParameter("selectedFileFolder");
            // selectedFileFolder must be a decimal int; anything else throws NumberFormatException
            // into the catch.
            int folderIdValue = Integer.valueOf(selectedFileFolder).intValue();



                BookKeeper bk = new BookKeeper();
                    String orgChart = new String();
                    // The string built from that folder id is passed unchanged to
                    // deleteFileFolders.
                    orgChart =
                            userX.getDescendentFileIds(currentGroup,folderIdValue,
                                                        0, 0, bk);

                                    System.out.println(orgChart);

                                    userX.deleteFileFolders(currentGroup,orgChart);


        } else if (command.equalsIgnoreCase("attrUpdate")) {
            System.out.println("Adding Attribute!!");
            // Values come from the parameter Document, not the request: the text of the first
            // ATTRUPDATED and SHAREOPTION elements; a missing element or empty text throws into
            // the catch.
            String updatedFileId =  parameter.getElementsByTagName("ATTRUPDATED").item(0).getFirstChild().getNodeValue();
            String shareOption =  parameter.getElementsByTagName("SHAREOPTION").item(0).getFirstChild().getNodeValue();

            // Only these four options, in any case, reach setFileFolderShared; any other value is
            // ignored and the request still redirects.
            if (shareOption.equalsIgnoreCase("RDSHARE") ||
                shareOption.equalsIgnoreCase("RDUNSHARE") ||
                shareOption.equalsIgnoreCase("WRSHARE") ||
                shareOption.equalsIgnoreCase("WRUNSHARE"))
            {
              logger.debug("Will update attribute");
              userX.setFileFolderShared(currentGroup,updatedFileId,shareOption);
            }
        } else if (command.equalsIgnoreCase("rename")) {
            System.out.println("Renaming!!");

            String parentFolder = req.getParameter("folderId");
            String fileFolderId = req.getParameter("fileFolderId");
            String folderName = req.getParameter("folderName");

            // A non-null result is a message for the user, URL-encoded into errorMsg on the
            // redirect.
            String errorMsg = userX.renameFileFolder(currentGroup,parentFolder, fileFolderId, folderName);

            PrintWriter out = resp.getWriter();

            if (errorMsg != null) {
                redirectString = servletPrefix + "CabinetViewServlet?id=" + folderId + "&errorMsg=" + URLEncoder.encode(errorMsg, "UTF-8");
            }
        }
          else if (command.equalsIgnoreCase("lock")) {
              String password = req.getParameter("password");
              String fileId = req.getParameter("fileId");
              boolean lockFlag = true;

              // Locking passes the given password and true; unlocking passes null and false.
              userX.lockFile(currentGroup, fileId, password, lockFlag);

          } else if (command.equalsIgnoreCase("unlock")) {
              String fileId = req.getParameter("fileId");
              boolean lockFlag = false;

              userX.lockFile(currentGroup, fileId, null, lockFlag);

          } else if (command.equalsIgnoreCase("move")) {
              System.out.println("Moving!!");
            String selectedFileFolder = req.getParameter("selectedFileFolder");

            // A move runs only when a selection is present, with folderId as the first argument.
            if (selectedFileFolder != null && selectedFileFolder.length() != 0) {
                 userX.moveFileFolder(currentGroup, folderId, selectedFileFolder);
            }
        }
      } catch (Exception e) {
        logger.error("Cabinet update command " + command + " failed", e);
        // The page gets only a fixed message; the exception detail goes to the log.
        redirectString = servletPrefix + "CabinetViewServlet?id=" + folderId + "&errorMsg=" + URLEncoder.encode("The operation could not be completed.", "UTF-8");
        redirect = true;
      }

      if (redirect) {
          resp.sendRedirect(resp.encodeRedirectURL(redirectString));
      }

      logger.debug("Leaving CabinetUpdateControlServlet");
  }

  // escapes a value for use inside a single-quoted script string
  private static String escapeJs(String value) {
      // Null passes through unchanged.
      if (value == null) {
          return null;
      }
      // Backslashes are doubled first so the backslashes added next are not doubled again; "<"
      // becomes \x3C so a "</script>" inside the value cannot close the script element, e.g. a'b<c
      // becomes a\'b\x3Cc.
      return value.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3C");
  }
}
