package com.alrito.erp.gui.core.server;

import java.io.File;
import java.io.IOException;

import com.alrito.common.constants.DownloadPurpose;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * Sends a stored file to the client, as an attachment or for viewing in place, with the type that
 * the servlet context gives its name.
 */
public class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static void processRequest(HttpServletRequest req, HttpServletResponse resp, boolean download, File file,
			HttpServlet servlet, String fileName) throws IOException {
		if (!file.isFile()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "File not found");
			return;
		}
		ServletsUtils.setContentDispositionANdMimeType(resp, servlet == null ? null : servlet.getServletContext(),
				download ? DownloadPurpose.DOWNLOAD : DownloadPurpose.PREVIEW,
				fileName == null ? file.getName() : fileName);
		ServletsUtils.writeFileToOutput(file.getPath(), req, resp);
	}
}
