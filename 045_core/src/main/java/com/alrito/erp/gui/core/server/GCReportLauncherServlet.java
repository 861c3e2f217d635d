/*
 * Serves report output over HTTP and gives GUI callers report run results as PrintingParams, in
 * both cases by building a print or run request and sending it to a ReportingWS client. doGet0
 * first serves image files from the temp folder. Otherwise it streams a result cached under its
 * temp print id, or calls the service; after a fresh success with no tmpprnt, it caches the result
 * and redirects the browser to a second GET that streams the file. runReport builds the same
 * requests from a LaunchReportRequest and caches results the same way so a later GET can stream
 * them. fetchReportTaskResult and killReport pass a task id to the default utility ReportingWS.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.constants.Language;
import com.alrito.common.constants.OutputFormat;
import com.alrito.common.constants.PrintingOption;
import com.alrito.common.urlutils.CriteriaAndQuestionsURLParser;
import com.alrito.common.utilities.CommonFilesUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.PrintingParams;
import com.alrito.contracts.common.dtos.requests.PrintReportRequest;
import com.alrito.contracts.common.dtos.requests.RunReportRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTORunReportResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.shared.validation.LaunchReportRequest;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.utils.ServerSideExceptionDescriber;

import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.isTrueOrNull;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.common.utilities.ObjectChecker.valueOfBoolean;
import static com.alrito.specialserialization.FlatObjectUtilies.tryParse;

public class GCReportLauncherServlet {
	/**
	 * Shared by all instances and threads, keyed by temp print id; doGet0 removes an entry when it
	 * streams it on the redirect=false path, and addTempPrintIdsForRedirects adds entries.
	 */
	private static final ConcurrentHashMap<String, DTORunReportResult> tempMapForRedirects = new ConcurrentHashMap<>();
	private static final String REPORT_THEME_COLOR_URL_PARAM = "rptThemeColor";
	private static final String REPORT_DESIGN_URL_PARAM = "rptDesign";

	public GCReportLauncherServlet() {
		super();
	}

	/**
	 * Handles one GET in four possible ways: an image download (i and f), a replay of a cached
	 * result (redirect=false plus a cached tmpprnt), a print by entity (entity and eid), or a run
	 * by report id. Every failure, thrown or reported by the service, ends in errorAndExit with
	 * status 200 rather than an error status.
	 */
	public void doGet0(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest,
			ServletContext servletContext) throws ServletException, IOException {
		// Binds per-request data before any service call; the finally block's cleanup undoes it
		// even when an early return or exception leaves the try.
		CommonServerUtils.setCurrentData(req, resp, currentRequest);
		try {

			String image = req.getParameter("i");
			String folder = req.getParameter("f");
			// Both parameters must be non-empty, so a request with only one of them falls through
			// to report handling.
			if (areAllNotEmptyOrNull(image, folder)) {
				writeImage(folder, image, servletContext, req, resp);
				return;
			}

			String questions = req.getParameter("questions");
			String reportId = req.getParameter("id");
			String outputFormat = req.getParameter("frmt");
			String printingOption = req.getParameter("prntopt");
			String tempPrintId = req.getParameter("tmpprnt");
			String downloadPurpose = req.getParameter("dwnldprp");
			String entityType = req.getParameter("entity");
			String entityId = req.getParameter("eid");
			String tabId = req.getParameter("pgid");
			String viewName = req.getParameter("view");
			String monitorId = req.getParameter("mntr");
			String formReportId = req.getParameter("formReportId");
			// isTrueOrNull and isTrue differ on an unparsed value, so a missing isForm selects
			// form printing while a missing runWithNoAuth selects the authenticated run.
			boolean isForm = isTrueOrNull(valueOfBoolean(req.getParameter("isForm")));
			boolean runWithNoAuth = isTrue(valueOfBoolean(req.getParameter("runWithNoAuth")));
			Language lang = tryParse(Language.class, req.getParameter("lang"));
			String menuCode = req.getParameter("menu");
			String reportThemeColor = req.getParameter(REPORT_THEME_COLOR_URL_PARAM);
			String reportDesign = req.getParameter(REPORT_DESIGN_URL_PARAM);

			if (lang == null) {
				lang = Language.Arabic;
			}

			// The second leg of the redirect: the cached result is removed as it is served, so
			// repeating the same URL finds no entry and runs the report again with that tmpprnt.
			if (areEqual(req.getParameter("redirect"), "false") && isNotEmptyOrNull(tempPrintId)) {
				if (tempMapForRedirects.containsKey(tempPrintId)) {
					writeResponse(req, resp, tempMapForRedirects.remove(tempPrintId),
							tryParse(DownloadPurpose.class, downloadPurpose), servletContext, outputFormat);
					return;
				}
			}

			// Both entity and eid must be present for a print; with either missing, the request is
			// treated as a run by report id and the entity parameters are ignored.
			boolean isPrintRequest = ObjectChecker.isNotEmptyOrNull(entityType)
					&& ObjectChecker.isNotEmptyOrNull(entityId);
			DTORunReportResult response;

			if (isPrintRequest) {
				// Print Request
				PrintReportRequest printRequest;
				if (isForm) {
					printRequest = PrintReportRequest.createPrintFormRequest(tryParse(OutputFormat.class, outputFormat),
							tryParse(PrintingOption.class, printingOption), entityType, entityId, tabId, viewName,
							monitorId, formReportId);
				} else {
					printRequest = PrintReportRequest.createPrintListRequest(tryParse(OutputFormat.class, outputFormat),
							tryParse(PrintingOption.class, printingOption), entityType,
							StringUtils.csvLineToList(entityId), viewName, monitorId, menuCode);
				}
				printRequest.setLang(lang);
				printRequest.setReportThemeColor(reportThemeColor);
				printRequest.setReportDesign(reportDesign);
				// The print client is chosen by the module that owns the entity type, while runs
				// below use the default utility client.
				ReportingWS reportingWS = GCReportingServiceImpl.getReportingWSClientFromEntityType(entityType);
				response = reportingWS.printReport(printRequest);
			} else {
				// Run Request
				RunReportRequest runRequest = PrintReportRequest.createRunRequest(
						CriteriaAndQuestionsURLParser.questionsFromURL(questions), reportId,
						tryParse(OutputFormat.class, outputFormat), tryParse(PrintingOption.class, printingOption),
						tempPrintId, monitorId, false);
				runRequest.setLang(lang);
				runRequest.setReportThemeColor(reportThemeColor);
				runRequest.setReportDesign(reportDesign);
				ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
				if (runWithNoAuth)
					response = reportingWS.runReportWithoutAuth(runRequest);
				else
					response = reportingWS.runReport(runRequest);
			}

			if (response.getResult().isSucceded()) {
				// With no tmpprnt the browser is redirected rather than sent the file. For
				// example, if the full URL ends in ?id=R1 and the result's temp id is T7, the
				// target ends in ?id=R1&redirect=false&tmpprnt=T7&prntrname= plus the UTF-8
				// encoded printer name, or nothing after prntrname= when it is null.
				if (isEmptyOrNull(tempPrintId)) {
					addTempPrintIdsForRedirects(response);
					String redirectURL = ServletsUtils.getFullUrl(req)
							+ "&redirect=false&tmpprnt=" + response.getTempPrintId() + "&prntrname="
							+ URLEncoder.encode(toStringOrEmpty(response.getPrinterName()), StandardCharsets.UTF_8);
					resp.sendRedirect(resp.encodeRedirectURL(redirectURL));
				} else {
					writeResponse(req, resp, response, tryParse(DownloadPurpose.class, downloadPurpose), servletContext,
							outputFormat);
				}
			} else {
				String msg = ServerSideExceptionDescriber.describeResult(response.getResult(),
						TranslationUtil.getCurrentLanguage());
				ServletsUtils.errorAndExit(resp, req, null, msg, HttpServletResponse.SC_OK);
			}
		} catch (Exception e) {
			String msg = TranslationUtil.translate(ServerSideExceptionDescriber.describeException(e),
					TranslationUtil.getCurrentLanguage());
			ServletsUtils.errorAndExit(resp, req, e, msg, HttpServletResponse.SC_OK);
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * Resolves f/i under java.io.tmpdir and answers 404 when CommonFilesUtil.isInsideFolder
	 * rejects the resolved file; otherwise the file is sent with PREVIEW disposition.
	 */
	private void writeImage(String folder, String image, ServletContext ctx, HttpServletRequest req,
			HttpServletResponse resp) throws IOException {
		File tempFolder = new File(System.getProperty("java.io.tmpdir"));
		File imageFile = new File(new File(tempFolder, folder), image);
		if (!CommonFilesUtil.isInsideFolder(tempFolder, imageFile)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		ServletsUtils.setContentDispositionANdMimeType(resp, ctx, DownloadPurpose.PREVIEW, image);
		ServletsUtils.writeFileToOutput(imageFile.getAbsolutePath(), req, resp);
	}

	/**
	 * Caches the main result and each related result under its own temp print id, so each can be
	 * fetched by a separate redirect=false GET; an existing entry with the same id is replaced.
	 */
	private void addTempPrintIdsForRedirects(DTORunReportResult response) {
		tempMapForRedirects.put(response.getTempPrintId(), response);
		if (isNotEmptyOrNull(response.getRelatedResults())) {
			for (DTORunReportResult relatedResult : response.getRelatedResults()) {
				tempMapForRedirects.put(relatedResult.getTempPrintId(), relatedResult);
			}
		}
	}

	/**
	 * Sets headers from the download purpose and the output name, then streams the file at the
	 * result's output path; a TXT format also sets UTF-8 text/plain before the body is written.
	 */
	private void writeResponse(HttpServletRequest req, HttpServletResponse resp, DTORunReportResult response,
			DownloadPurpose purpose, ServletContext servletContext, String outputFormat) throws IOException {
		ServletsUtils.setContentDispositionANdMimeType(resp, servletContext, purpose, response.getOutputName());
		String outputFile = response.getOutputPath();
		if (areEqual(tryParse(OutputFormat.class, outputFormat), OutputFormat.TXT))
			ServletsUtils.setEncodingToUTF8(resp, "text/plain");
		ServletsUtils.writeFileToOutput(outputFile, req, resp);
	}

	/**
	 * Non-HTTP counterpart of doGet0 that returns PrintingParams instead of streaming.
	 * Differences: form prints get an empty form report id, runs get no temp print id and may be
	 * asynchronous, and there is no unauthenticated run.
	 */
	public ListResult<PrintingParams> runReport(LaunchReportRequest request) {
		Language lang = request.getLang();
		if (lang == null) {
			lang = Language.Arabic;
		}

		boolean isPrintRequest = ObjectChecker.isNotEmptyOrNull(request.getEntityType())
				&& ObjectChecker.isNotEmptyOrNull(request.getEntityId());
		DTORunReportResult response;

		if (isPrintRequest) {
			PrintReportRequest printRequest;
			if (request.getIsForm()) {
				printRequest = PrintReportRequest.createPrintFormRequest(
						tryParse(OutputFormat.class, request.getOutputFormat()),
						tryParse(PrintingOption.class, request.getPrintingOption()), request.getEntityType(),
						request.getEntityId(), request.getTabId(), request.getViewName(), request.getMonitorId(), "");
			} else {
				printRequest = PrintReportRequest.createPrintListRequest(
						tryParse(OutputFormat.class, request.getOutputFormat()),
						tryParse(PrintingOption.class, request.getPrintingOption()), request.getEntityType(),
						StringUtils.csvLineToList(request.getEntityId()), request.getViewName(), request.getMonitorId(),
						request.getMenuCode());
			}
			printRequest.setLang(lang);
			printRequest.setReportThemeColor(request.getReportThemeColor());
			printRequest.setReportDesign(request.getReportDesign());
			ReportingWS reportingWS = GCReportingServiceImpl.getReportingWSClientFromEntityType(request.getEntityType());
			response = reportingWS.printReport(printRequest);
		} else {
			// Run Request
			RunReportRequest runRequest = PrintReportRequest.createRunRequest(
					CriteriaAndQuestionsURLParser.questionsFromURL(request.getQuestions()), request.getReportId(),
					tryParse(OutputFormat.class, request.getOutputFormat()),
					tryParse(PrintingOption.class, request.getPrintingOption()), null, request.getMonitorId(),
					request.getRunAsynchronous());
			runRequest.setLang(lang);
			runRequest.setReportThemeColor(request.getReportThemeColor());
			runRequest.setReportDesign(request.getReportDesign());
			ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
			response = reportingWS.runReport(runRequest);
		}

		return createAndGetPrintingParamsListResult(response);
	}

	/**
	 * A null response yields an empty list. Results are cached only when the call succeeded and is
	 * processed, so an unfinished asynchronous run is cached later, when fetchReportTaskResult
	 * polls it to completion.
	 */
	private ListResult<PrintingParams> createAndGetPrintingParamsListResult(DTORunReportResult response) {
		if (response == null) {
			return new ListResult<>();
		}
		if (response.getResult().isSucceded() && response.isProcessed()) {
			addTempPrintIdsForRedirects(response);
		}

		List<PrintingParams> printingParams = new ArrayList<>();
		// The first entry carries the task id, processed flag and page count used for polling;
		// related entries below carry only temp print id and printer name.
		PrintingParams params = new PrintingParams();
		params.setTempPrintId(response.getTempPrintId());
		params.setPrinterName(response.getPrinterName());
		params.setTaskId(response.getTaskId());
		params.setProcessed(response.isProcessed());
		params.setCurrentPagesCount(response.getCurrentPagesCount());
		printingParams.add(params);

		if (ObjectChecker.isNotEmptyOrNull(response.getRelatedResults())) {
			for (DTORunReportResult relatedResult : response.getRelatedResults()) {
				PrintingParams printingParam = new PrintingParams();
				printingParam.setTempPrintId(relatedResult.getTempPrintId());
				printingParam.setPrinterName(relatedResult.getPrinterName());
				printingParams.add(printingParam);
			}
		}
		return new ListResult<>(printingParams);
	}

	/**
	 * Polls an asynchronous run by task id and reuses the same conversion, which caches the result
	 * once the service reports it processed.
	 */
	public ListResult<PrintingParams> fetchReportTaskResult(String taskId) {
		ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		DTORunReportResult response = reportingWS.fetchReportTaskResult(new SendRequest<>(taskId));
		return createAndGetPrintingParamsListResult(response);
	}

	public ServiceResponse killReport(String taskId) {
		ReportingWS reportingWS = ServiceUtility.getUtilityServiceClient(ReportingWS.class);
		return reportingWS.killReport(new SendRequest<>(taskId));
	}
}
