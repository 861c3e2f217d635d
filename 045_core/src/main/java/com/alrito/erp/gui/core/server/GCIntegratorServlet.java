/*
 * Routes integrator HTTP calls: the first registered handler that accepts the "type" parameter
 * takes the request, and otherwise the request becomes an IntegratorRequest sent to the core
 * utilities service as a read, a plain write or a file import. For an import, the request body is
 * copied to a temp file, run through ServerRecordImporter, and the saved records are re-exported
 * as JSON through the service. Per-request context set by CommonServerUtils.setCurrentData is
 * cleared in finally blocks, and errors become JSON failure bodies with a matching HTTP status.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GCFailure;
import com.alrito.common.flatobjects.KeyList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerCommonUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.importer.parser.ImporterSupportedFormats;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOImportIntegratorResponse;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ServerRecordImporter;
import com.alrito.erp.gui.utils.ImportEntitiesRequest;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.ImportingExportingType;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GCIntegratorServlet {

	/**
	 * Order matters: handleRequest takes the first handler whose canHandleRequest accepts the
	 * type, so the constructor's add order decides which handler wins when several accept it.
	 */
	private final List<IServiceHandlerUtils> handlerUtils = new ArrayList<>();

	public GCIntegratorServlet() {
		handlerUtils.add(new EcommerceIntegratorHandler());
		handlerUtils.add(new HRIntegratorHandler());
		handlerUtils.add(new ShippingSiteHandler());
		handlerUtils.add(new RentalAssetIntegratorHandler());
		handlerUtils.add(new WhatsAppServletIntegratorHandler());
		handlerUtils.add(new TelegramServletIntegratorHandler());
	}

	public void handleRequest(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest) throws IOException {
		try {
			ServletsUtils.allowCrossOriginRequests(resp);
			String type = req.getParameter("type");
			// The type is null when the parameter is absent, and it is passed to each handler as
			// is; if no handler accepts it, the generic integrator path runs.
			var handler = handlerUtils.stream().filter(u -> u.canHandleRequest(type)).findFirst().orElse(null);
			if (handler == null) {
				readWriteIntegrator(req, resp, currentRequest);
				return;
			}
			handler.handle(req, resp, "type");
		} catch (NaMaServiceExcepption e) {
			resp.setStatus(ServletsUtils.calcHTTPStatusCodeFromResult(e.getFaultInfo()));
			NamaJSON.write(req, resp, ServerCommonUtils.create(e));
		} catch (Exception e) {
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			NamaJSON.write(req, resp, GCFailure.fromThrowable(e));
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	private void readWriteIntegrator(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest) {
		try {
			// The request context is set before any service call below so those calls run under
			// this request's data.
			CommonServerUtils.setCurrentData(req, resp, currentRequest);
			CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
			IntegratorRequest request = new IntegratorRequest();
			request.setAuthenticateRequest(ObjectChecker.isTrue(req.getParameter("authenticate")));
			request.setIntegratorId(req.getParameter("integrator"));
			request.setUrlUser(req.getParameter("user"));
			String mode = req.getParameter("mode");
			request.setUrlPassword(req.getParameter("pass"));
			// Every request parameter, including integrator, user, pass and mode, is copied with
			// its full value array.
			req.getParameterMap().forEach((k, v) -> request.getParameters().add(new KeyList(k, v)));

			// Only the exact mode "read" takes the read path; any other value, or no mode at all,
			// is treated as a write.
			if (ObjectChecker.areEqual(mode, "read")) {
				handleReadIntegrator(resp, ws, request);
			} else {
				hadelWriteIntegrator(req, resp, ws, request);
			}
		} catch (NaMaServiceExcepption ex) {
			throw ex;
		} catch (Exception e) {
			// Checked and other exceptions are wrapped so they reach the generic 500 branch in
			// handleRequest.
			throw new RuntimeException(e);
		}
	}

	public void handleReadIntegrator( HttpServletResponse resp, CoreUtilitiesWS ws, IntegratorRequest request) throws Exception {
		// The service's result is JSON text and is written to the response unchanged.
		var data = (String) ws.handleReadIntegrator(new SendRequest(request)).getData();
		resp.setContentType("application/json;charset=UTF-8");
		resp.getWriter().write(data);
	}

	public void hadelWriteIntegrator(HttpServletRequest req, HttpServletResponse resp, CoreUtilitiesWS ws, IntegratorRequest request) throws Exception {
		// Null data from findImportIntegrator means a plain integrator; otherwise the returned DTO
		// holds the file-import settings.
		var importIntegrator = ws.findImportIntegrator(new SendRequest(request));
		var response = importIntegrator.getData();
		if (response == null) {
			handleNormalIntegrator(resp, ws, request);
		} else {
			handleImportIntegrator(req, request, resp, importIntegrator.getData(), ws);
		}
	}

	private void handleNormalIntegrator(HttpServletResponse resp, CoreUtilitiesWS ws, IntegratorRequest request) throws Exception {
		String response = (String) ws.handleIntegrator(new SendRequest(request)).getData();
		String responseHTML = response;
		// A marker prefix means the result is a flag telling whether to close the browser window
		if (response.startsWith(":@:#")) {
			// For example, ":@:#true" leaves "true" after the marker, so the window.close script
			// is added if ObjectChecker.isTrue accepts it; a response without the marker is
			// printed unchanged as HTML.
			boolean closeBrowserWindow = ObjectChecker.isTrue(response.substring(":@:#".length()));
			responseHTML = "<html>\n" + "<head>\n" + "<title>Nama ERP Integrator</title>\n";
			if (ObjectChecker.isTrue(closeBrowserWindow)) {
				responseHTML += "<script>\n" + "window.close();\n" + "</script>\n";
			}
			responseHTML = responseHTML + "</head>\n" + "<body>\n"
					+ "<a href=\"javascript:window.close()\">Close Window (Modern Browsers will not allow closing the window automatically)</a>\n"
					+ "</body>\n" + "</html>";
		}
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		resp.getWriter().print(responseHTML);
	}

	private void handleImportIntegrator(HttpServletRequest request, IntegratorRequest integratorRequest, HttpServletResponse resp,
			DTOImportIntegratorResponse response, CoreUtilitiesWS ws) throws Exception {
		ServiceRequest currentRequest = createRequest(integratorRequest, response);
		// Types other than JSON or EXCEL give a null format; JSON gives a temp file suffix of
		// "tmp.json".
		ImporterSupportedFormats format = calculateFormat(response.getImportingType());
		File importFile = File.createTempFile("nama", "tmp." + format);
		try {
			CommonServerUtils.setCurrentData(request, resp, currentRequest);
			ImportEntitiesRequest req = new ImportEntitiesRequest();
			req.setAddRecord(response.getAddRecord());
			req.setUpdateRecord(response.getUpdateRecord());
			req.setTrimExtraSpaces(response.getTrimExtraSpaces());
			req.setContinueOnErrors(response.getContinueOnErrors());
			req.setUseUserDimension(response.getUseUserDimensions());
			req.setIgnoredUnFoundRefs(response.getIgnoreUnfoundRefs());
			List<String> responseFields = response.getResponseFields();
			// When no response fields are configured, the import reports each record's code and
			// id.
			if (ObjectChecker.isEmptyOrNull(responseFields)) {
				responseFields = Arrays.asList("code", "id");
			}
			req.setResponseFields(responseFields);
			req.setFileFormat(format);
			req.setSaveAsDraft(response.getSaveAsDraft());
			// valueOf throws IllegalArgumentException if the stored type name matches no constant.
			req.setImportType(ImportingExportingType.valueOf(response.getImportingType()));
			// The whole request body becomes the import file, overwriting the empty file
			// createTempFile made.
			Files.copy(request.getInputStream(), importFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			req.setImportedFile(importFile);
			var map = ServerRecordImporter.importRecords(req);
			if (ObjectChecker.isNotEmptyOrNull(map.get("saved_records"))) {
				// The saved records are serialized to JSON, passed to exportRecordsAsJson, and the
				// JSON it returns is parsed back into a Map that replaces the entry.
				map.put("saved_records", NamaJSON.read((String) ws.exportRecordsAsJson(new SendRequest(NamaJSON.toString(map.get("saved_records")))).getData(), Map.class));
			}
			NamaJSON.write(request, resp, map);
		} finally {
			// This runs on success and failure alike, clearing the import's context and removing
			// the temp file.
			CommonServerUtils.cleanup();
			importFile.delete();
		}
	}

	private ImporterSupportedFormats calculateFormat(String importingType) {
		// Matching uses the enum constant names, so the stored type must equal "JSON" or "EXCEL"
		// exactly.
		if (ObjectChecker.areEqual(importingType, ImportingExportingType.JSON.name())) {
			return ImporterSupportedFormats.json;
		}
		if (ObjectChecker.areEqual(importingType, ImportingExportingType.EXCEL.name())) {
			return ImporterSupportedFormats.xlsx;
		}
		return null;
	}

	private ServiceRequest createRequest(IntegratorRequest request, DTOImportIntegratorResponse response) {
		ServiceRequest currentRequest = new ServiceRequest();
		String loginId = ObjectChecker.toStringOrEmpty(request.getUrlUser());
		// By default the URL user and a hash of the URL password are used; an absent value becomes
		// an empty string.
		String hashedPassword = ObjectChecker.toStringOrEmpty(ServerStringUtils.hash(request.getUrlPassword()));
		// When the DTO says not to authenticate from the URL, its stored login and password
		// replace the URL values, and that password is set directly as the hash.
		if (ObjectChecker.isFalse(response.getAuthenticateFromURL())) {
			loginId = response.getLoginId();
			hashedPassword = response.getPassword();
		}
		currentRequest.setLoginId(loginId);
		currentRequest.setPasswordHash(hashedPassword);
		return currentRequest;
	}

}
