/*
 * Serves a file named by the "src" request parameter, resolved against the temp folder. Only when
 * CommonFilesUtil.isInsideFolder accepts the resulting path are the preview headers set and the
 * bytes streamed through ServletsUtils.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.utilities.CommonFilesUtil;
import com.alrito.common.utils.GeneralSettings;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;

public class RPTImagesServlet extends HttpServlet {
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String imageRelativePath = req.getParameter("src");
		String outputFile = GeneralSettings.getTempFolder() + "/" + imageRelativePath;

		File file = new File(outputFile);
		// If the path is not inside the temp folder, the response is a 404, and it returns before
		// any header or body is written.
		if (!CommonFilesUtil.isInsideFolder(new File(GeneralSettings.getTempFolder()), file)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		ServletsUtils.setContentDispositionANdMimeType(resp, getServletContext(), DownloadPurpose.PREVIEW,
				file.getName());
		ServletsUtils.writeFileToOutput(outputFile, req, resp);
	}
}
