package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Control servlet for the admin commands: creating, editing and removing users,
 * and creating, renaming and deleting groups.
 */
public class AdminControlServlet extends ControlServlet {
	private static Logger logger =
		KoalaLogger.createLogger(AdminControlServlet.class);
	/**
	 * Method called by superclass to handle request
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User user, Document parameter)
		throws Exception {
		logger.debug("Entering AdminControlServlet::service");

		String id = "0";
		String redirectString = "";

		try {
			// get request params

			id = req.getParameter("folderId");
			String command = req.getParameter("command");
			String firstName = "", lastName = "", mi = "", adminFlag = "";

			// Quit if not admin
			if (user.isAdmin()) {

				// if command is new user then retrieve all req parameters and call insert user method.

				if (command.equalsIgnoreCase("NEWUSER")) {
					// check quota exceed?
					int userNumbers = user.getAccountUsers(currentGroup, null).size();
					if (Common.getMaxUserAccounts() <= userNumbers) {
						// redirect to parent with error message
						String errorMsg =
							userNumbers + " accounts created. Please contact help desk to increase account/quota.";
						redirectString =
							servletPrefix + "AdminViewServlet?id=" + id + "&errorMsg=" + URLEncoder.encode(errorMsg, "UTF-8");
						resp.sendRedirect(resp.encodeRedirectURL(redirectString));
						logger.debug("Leaving AdminControlServlet::service");
						return;
					}
					firstName = req.getParameter("firstName");
					lastName = req.getParameter("lastName");
					mi = req.getParameter("middleInitial");
					adminFlag = req.getParameter("adminFlag");

					// Construct the user
					User newUser = new User();
					newUser.setFirstName(firstName);
					newUser.setLastName(lastName);
					newUser.setMI(mi);

					newUser.setGroupId(id);

					String phoneNumber = req.getParameter("phoneNumber");
					newUser.setPhoneNumber(phoneNumber);
					String faxNumber = req.getParameter("faxNumber");
					newUser.setFaxNumber(faxNumber);
					String emailAddress = req.getParameter("emailAddress");
					newUser.setEmailAddress(emailAddress);
					if (adminFlag.equalsIgnoreCase("TRUE"))
						newUser.setAdminFlag(true);
					else
						newUser.setAdminFlag(false);

					user.createUser(currentGroup, newUser, null, "");

					// if command is delete user delete.
				} else if (command.equalsIgnoreCase("REMOVEUSER")) {
					String userId = req.getParameter("userId");
					if (user.isAdmin()) {
						// Call delete method to remove id
						user.deleteUser(currentGroup, userId);
					}
					// if command is delete group then call delete group.
				} else if (command.equalsIgnoreCase("DELETEGROUP")) {
					// Delete group
					user.deleteGroup(currentGroup, id);
					// Reset id to '1'
					id = "1";
				} else if (command.equalsIgnoreCase("RENAMEGROUP")) {
					// Rename Group
					String folderName = req.getParameter("folderName");

					// check for errors
					if (folderName != null && folderName.length() > 0) {
						Group renamedGroup =
							(Group) user
								.getGroupById(currentGroup, Integer.valueOf(id))
								.get(Common.FIRST_ITEM_INDEX);
						String errorMsg = user.renameGroup(currentGroup, renamedGroup, folderName);
						if (errorMsg != null) {
							// redirect to parent with error message
							redirectString =
								servletPrefix
									+ "AdminViewServlet?id="
									+ id
									+ "&errorMsg="
									+ URLEncoder.encode(errorMsg, "UTF-8");
							resp.sendRedirect(resp.encodeRedirectURL(redirectString));

							logger.debug("Leaving AdminControlServlet::service");
							return;
						}
					}

				} else if (command.equalsIgnoreCase("NEWGROUP")) {
					//get parent group

					String groupName = req.getParameter("groupName");
					Group parentGroup =
						(Group) user.getGroupById(currentGroup, Integer.valueOf(id)).get(Common.FIRST_ITEM_INDEX);

					Group newGroup = new Group();
					newGroup.setParentGId(Integer.valueOf(id));
					newGroup.setGroupName(groupName);
					newGroup.setGroupLevel(parentGroup.getGroupLevel() + 1);
					
					// check for errors
					String errorMsg = user.createNewGroup(currentGroup, newGroup);
					if (errorMsg != null) {
							// redirect to parent with error message
						redirectString =
							servletPrefix
								+ "AdminViewServlet?id="
								+ id
								+ "&errorMsg="
								+ URLEncoder.encode(errorMsg, "UTF-8");
						resp.sendRedirect(resp.encodeRedirectURL(redirectString));

						logger.debug("Leaving AdminControlServlet::service");
						return;
					}

				} else if (command.equalsIgnoreCase("EDITUSER")) {
					if (user.isAdmin()) {
						adminFlag = req.getParameter("adminFlag");
						String userId = req.getParameter("userId");
						// get edited user
						User editedUser = (User) User.getUserById(currentGroup, userId, false).get(Common.FIRST_ITEM_INDEX);

						firstName = req.getParameter("firstName");
						editedUser.setFirstName(firstName);
						lastName = req.getParameter("lastName");
						editedUser.setLastName(lastName);
						mi = req.getParameter("middleInitial");
						editedUser.setMI(mi);
						String userName = req.getParameter("userName");
						editedUser.setUserName(userName);
						String password = req.getParameter("password");
						// an empty password field keeps the stored password, which the edit page does not show
						if (password != null && password.length() > 0)
							editedUser.setPassword(password);
						String phoneNumber = req.getParameter("phoneNumber");
						editedUser.setPhoneNumber(phoneNumber);
						String faxNumber = req.getParameter("faxNumber");
						editedUser.setFaxNumber(faxNumber);
						String emailAddress = req.getParameter("emailAddress");
						editedUser.setEmailAddress(emailAddress);
						editedUser.setAdminFlag("TRUE".equalsIgnoreCase(adminFlag));
						user.updateUser(currentGroup, editedUser);
					}
				}
			} // end is admin block

			// any other command is ignored
		} catch (Exception e) {
			logger.error("Admin command failed", e);
			redirectString =
				servletPrefix + "AdminViewServlet?id=" + id + "&errorMsg=" + URLEncoder.encode("Admin command failed.", "UTF-8");
			resp.sendRedirect(resp.encodeRedirectURL(redirectString));
			logger.debug("Leaving AdminControlServlet::service");
			return;
		}

		// redirect to admin view servlet
		redirectString = servletPrefix + "AdminViewServlet?id=" + id;
		resp.sendRedirect(resp.encodeRedirectURL(redirectString));
		logger.debug("Leaving AdminControlServlet::service");
	}
}
