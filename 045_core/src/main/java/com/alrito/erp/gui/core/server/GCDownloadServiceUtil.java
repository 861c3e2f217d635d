/*
 * Serves stored files over GET. Parameters are read under several spellings, and the purpose and
 * redirect flags are derived from them. A PREVIEW with redirect, the default, sends the browser to
 * the pdf.js viewer, whose file argument is this same URL with redirect=false, so the second
 * request streams the file. Otherwise ExportHelperImpl.getFile supplies the file, which is
 * streamed with headers matching its name. Empty thumbnails and previews redirect to placeholder
 * images. Failures become an HTTP 401 page, except one message that is rethrown.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.constants.GUIDevMode;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.server.ExportHelperImpl;

import jakarta.activation.DataHandler;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class GCDownloadServiceUtil {

	public void doGet0(HttpServletRequest request, HttpServletResponse response, ServiceRequest currentRequest, ServletContext servletContext)
			throws ServletException, IOException, FileNotFoundException {

		// Cross-origin headers are added only in debug mode with a development app URL configured.
		if (LoggingConfigurator.isInDebugMode() && ObjectChecker.isNotEmptyOrNull(GUIDevMode.APP_URL)) {
			ServletsUtils.allowCrossOriginRequests(response);
		}

		try {
			CommonServerUtils.setCurrentData(request, response, currentRequest);
			// Takes the first non-empty of the listed spellings, e.g. fileId="" and fileid="42"
			// yield "42".
			String fileID = (String) ObjectChecker.getFirstNotEmptyObj(request.getParameter("fileID"), request.getParameter("fileId"),
					request.getParameter("fileid"));
			String entitytype = (String) ObjectChecker.getFirstNotEmptyObj(request.getParameter("entitytype"), request.getParameter("entityType"));
			String recordId = (String) ObjectChecker.getFirstNotEmptyObj(request.getParameter("recordid"), request.getParameter("recordId"));
			String itemCode = (String) ObjectChecker.getFirstNotEmptyObj(request.getParameter("itemCode"), request.getParameter("itemcode"));
			// Boolean.parseBoolean gives false for a missing value or anything but "true" in any
			// case.
			Boolean isChanged = Boolean.parseBoolean(request.getParameter("ischanged"));
			DownloadPurpose purpose = safeDownloadPurpose(request);
			boolean redirect = safeRedirectValue(request);

			if (redirect && purpose == DownloadPurpose.PREVIEW) {

				String encodeURL = URLEncoder.encode(ServletsUtils.getFullUrl(request) + "&redirect=false", "UTF-8");// to prevent forward recursion
				// The viewer locale defaults to "ar" only when the parameter is absent; an empty
				// value is passed on as empty.
				String defaultLocale = "ar";
				String localeVal = request.getParameter("locale");
				String locale = localeVal == null ? defaultLocale : localeVal;

				response.sendRedirect(response.encodeRedirectURL(ServletsUtils.getUrlUpToWebAppPath(request) + "/pdfjs/web/viewer.html?file=" + encodeURL + "#locale=" + locale));
				return;
			}
			writeFile(request, response, fileID, recordId, entitytype, itemCode, isChanged, purpose, servletContext);
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	private void writeFile(HttpServletRequest request, HttpServletResponse response, String fileID, String recordId, String entityType, String itemCode,
			Boolean isChanged, DownloadPurpose purpose, ServletContext servletContext) throws ServletException, FileNotFoundException, IOException {
		try {
			ExportHelperImpl.FileInfo fileInfo = ExportHelperImpl.getFile(fileID, entityType, isChanged, purpose, recordId, itemCode);
			// An empty thumbnail redirects in priority order. A true userImage flag gets the
			// default user image, then a present record id gets px.png, otherwise noPreview.jpg.
			if (purpose == DownloadPurpose.THUMBNAIL) {
				if (ObjectChecker.isEmptyOrNull(fileInfo) || ObjectChecker.isEmptyOrNull(fileInfo.data)) {
					if (ObjectChecker.isTrue(request.getParameter("userImage"))) {
						response.sendRedirect(response.encodeRedirectURL(ServletsUtils.getUrlUpToWebAppPath(request) + "/images/userDefaultImg.png"));
						return;
					}
					if (ObjectChecker.isNotEmptyOrNull(recordId)) {
						response.sendRedirect(response.encodeRedirectURL(ServletsUtils.getUrlUpToWebAppPath(request) + "/images/px.png"));
						return;
					}
					response.sendRedirect(response.encodeRedirectURL(ServletsUtils.getUrlUpToWebAppPath(request) + "/images/noPreview.jpg"));
					return;
				}
			} else if (purpose == DownloadPurpose.PREVIEW) {
				if (ObjectChecker.isEmptyOrNull(fileInfo) || ObjectChecker.isEmptyOrNull(fileInfo.data)) {
					response.sendRedirect(response.encodeRedirectURL(ServletsUtils.getUrlUpToWebAppPath(request) + "/images/noPreview.pdf"));
					return;
				}

			}
			// For a download with no file info nothing is written, leaving an empty response.
			// Headers are set whenever file info exists, even if its data is null.
			DataHandler file = fileInfo == null ? null : fileInfo.data;
			if (fileInfo != null) {
				ServletsUtils.setContentDispositionANdMimeType(response, servletContext, purpose, fileInfo.fileName);
			}
			if (file != null) {
				InputStream is = file.getInputStream();
				OutputStream os = response.getOutputStream();
				ServletsUtils.writeInputToOutput(is, os);
			}
		} catch (Exception e) {
			NaMaLogger.error(e);
			// Exceptions whose message contains "contains semicolon (;)" escape to the servlet
			// container instead of producing the 401 page.
			if (e.getMessage() != null && e.getMessage().contains("contains semicolon (;)")) {
				throw e;
			}
			// Every other failure, whatever its cause, is reported with the same authority message
			// and status 401.
			ServletsUtils.errorAndExit(response, request, e, "You do not have authority to Download this file", HttpURLConnection.HTTP_UNAUTHORIZED);
		}

	}

	/**
	 * Defaults to true when the parameter is absent. parseBoolean does not throw, so e.g. "yes"
	 * gives false.
	 */
	private boolean safeRedirectValue(HttpServletRequest request) {
		String redirectVal = request.getParameter("redirect");
		boolean redirect = true;
		try {
			if (redirectVal != null) {
				redirect = Boolean.parseBoolean(redirectVal);
			}
		} catch (Throwable e) {
			NaMaLogger.error(e);
		}
		return redirect;
	}

	/**
	 * A missing or empty purpose means DOWNLOAD. valueOf needs the exact constant name, so e.g.
	 * "preview" in lower case is logged and falls back to DOWNLOAD.
	 */
	private DownloadPurpose safeDownloadPurpose(HttpServletRequest request) {
		String purposeVal = request.getParameter("purpose");
		if (ObjectChecker.isEmptyOrNull(purposeVal))
			return DownloadPurpose.DOWNLOAD;

		DownloadPurpose purpose = DownloadPurpose.DOWNLOAD;
		try {
			purpose = DownloadPurpose.valueOf(purposeVal);
		} catch (Throwable e) {
			NaMaLogger.error(e);
		}
		return purpose;
	}

}
