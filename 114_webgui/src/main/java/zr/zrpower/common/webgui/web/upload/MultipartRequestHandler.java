package zr.zrpower.common.webgui.web.upload;

import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Parses a multipart request into its text fields and files.
 */
public interface MultipartRequestHandler {
	void handleRequest(HttpServletRequest request) throws ServletException;

	/** Returns every field and file of the request, by name. */
	Hashtable getAllElements();
}
