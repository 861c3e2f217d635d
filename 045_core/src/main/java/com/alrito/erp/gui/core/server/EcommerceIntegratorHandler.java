/*
 * Maps named HTTP integration calls to private methods that read servlet parameters and bodies,
 * build request objects, pass them to remote MagentoUtilityWs or MAGMagentoSiteWS clients and
 * write the results back. Every remote call sends the "user" parameter as the login id and a hash
 * of the "pass" parameter, never the password as given. Order-style calls read the raw body as
 * JSON text into a DTOEcommmerceOrderCreationReq, may change it, and then go through saveOrder,
 * which adds the site code and order id from query parameters. The price and stock calls take a
 * JSON list of up to 50 item codes and split the results into found and not-found groups.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.DownloadPurpose;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.server.mobile.IntegratorServiceHandler;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MAGMagentoSiteWS;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.entities.DTOMAGMagentoSite;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommercePricesAndQuantitiesRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommercePricesResult;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommerceQuantityResult;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommmerceOrderCreationReq;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;

public class EcommerceIntegratorHandler implements IServiceHandlerUtils {
	
	/**
	 * Call name to handler. The initializer fills it once per instance, and getHandlers returns
	 * this same map rather than a copy.
	 */
	private final Map<String, IntegratorServiceHandler> handlers;

	{
		handlers = new HashMap<>();
		handlers.put("MAGSaveOrder", this::saveMagentoOrder);
		handlers.put("postecommerceorder", this::postEcommerceOrder);
		handlers.put("postecommercereservation", this::postEcommerceReservation);
		handlers.put("MAGQuickForm", this::saveMagentoQuickForm);
		handlers.put("lastEcommerceSyncTime", this::findEcommerceLastReadOrderTime);
		handlers.put("lastEcommerceOrderId", this::findEcommerceLastOrderId);
		handlers.put("ReadMAGQty", this::readMagentoQuantities);
		handlers.put("readQtyBySku", this::readEcommerceQtyBySKU);
		handlers.put("atheer", this::atheerIntegration);
		handlers.put("calcecommerceprices", this::calculateEcommercePrices);
		handlers.put("calcecommercestock", this::calculateEcommerceQuantities);

		// The six document operations share one path and differ only in the operation string that
		// is set on the request before saving.
		handlers.put("createecommerceorder",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "CreateOrder"));
		handlers.put("refundecommerceorder",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "RefundOrder"));
		handlers.put("cancelecommerceorder",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "CancelOrder"));
		handlers.put("createecommerceinvoice",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "CreateInvoice"));
		handlers.put("refundecommerceinvoice",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "RefundInvoice"));
		handlers.put("cancelecommerceinvoice",
				(req, resp) -> handleEcommerceDocumentOperation(req, resp, "CancelInvoice"));
	}

	private void saveMagentoOrder(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOEcommmerceOrderCreationReq request = createRequestAndReadPayloadFromRequestAsJSON(req);
		// The object returned by readOrderById replaces the parsed request, so that object is the
		// one saveOrder sends.
		request = request.readOrderById();
		saveOrder(req, resp, request);
	}

	private void saveMagentoQuickForm(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOEcommmerceOrderCreationReq request = createRequestAndReadPayloadFromRequestAsJSON(req);
		saveOrder(req, resp, request);
	}

	private void handleEcommerceDocumentOperation(HttpServletRequest req, HttpServletResponse resp,
			String ecommerceDocumentOperation) throws IOException {
		DTOEcommmerceOrderCreationReq request = createRequestAndReadPayloadFromRequestAsJSON(req);
		request.setEcommerceDocumentOperation(ecommerceDocumentOperation);
		saveOrder(req, resp, request);
	}

	private void postEcommerceOrder(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOEcommmerceOrderCreationReq request = createRequestAndReadPayloadFromRequestAsJSON(req);
		saveOrder(req, resp, request);
	}

	private void postEcommerceReservation(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOEcommmerceOrderCreationReq request = createRequestAndReadPayloadFromRequestAsJSON(req);
		// What gets saved is the object returned by reservation(), not the request as parsed.
		saveOrder(req, resp, request.reservation());
	}

	private DTOEcommmerceOrderCreationReq createRequestAndReadPayloadFromRequestAsJSON(HttpServletRequest req) {
		DTOEcommmerceOrderCreationReq request = new DTOEcommmerceOrderCreationReq();
		try {
			// Consumes the whole body as UTF-8 text, so nothing later in the same call can read
			// the input stream again.
			request.setJsonData(IOUtils.toString(req.getInputStream(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			// an unreadable body cannot be turned into an order request
			throw new UncheckedIOException(e);
		}
		return request;
	}

	private void saveOrder(HttpServletRequest req, HttpServletResponse resp, DTOEcommmerceOrderCreationReq request)
			throws IOException {
		// These query parameters are set after any change made by the calling handler, so they are
		// applied last.
		request.setMagentoSiteCode(req.getParameter("siteCode"));
		request.setOrderId(ObjectChecker.toLongValue(req.getParameter("orderId")));
		try {
			MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
			SendRequest<DTOEcommmerceOrderCreationReq> sendRequest = new SendRequest<>(request);
			sendRequest.setLoginId(req.getParameter("user"));
			// Only the hash of the password is sent to the service.
			sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
			sendRequest.setTrackLogs(ObjectChecker.isTrue(req.getParameter("tracklogs")));
			EntityReferenceData data = ws.saveMagentoOrder(sendRequest).getData();
			NaMaLogger.info("Order with entity id {0} is saved to nama with document code {1} - id {2}",
					request.getOrderId(), data.getCode(), data.getId());
			NamaJSON.write(resp, data);
		} catch (Exception e) {
			NaMaLogger.info("Order with entity id {0} could not saved to nama : error {1}", request.getOrderId(), e);
			throw e;
		}
	}

	private void findEcommerceLastReadOrderTime(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOMAGMagentoSite site = findMagentoSite(req);
		// A null date is written as the text "null", because PrintWriter.println prints a null
		// String that way. Otherwise the date is formatted in the server's default time zone, for
		// example 2023-04-01 14:05:09.
		Date date = site.getSyncSysFields().getLastSalesReadDate();
		String formatedDate = null;
		if (date != null) {
			formatedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		}
		resp.getWriter().println(formatedDate);
	}

	private void findEcommerceLastOrderId(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOMAGMagentoSite site = findMagentoSite(req);
		// println turns the value into text with String.valueOf, so a null id is also written as
		// "null".
		resp.getWriter().println(site.getSyncSysFields().getLastIncrementedId());
	}

	/**
	 * Fails with a RuntimeException when siteCode is empty or missing, and again when the lookup
	 * returns no site, so callers never get null.
	 */
	private DTOMAGMagentoSite findMagentoSite(HttpServletRequest req) {
		String code = req.getParameter("siteCode");
		if (ObjectChecker.isEmptyOrNull(code)) {
			throw new RuntimeException("siteCode is empty");
		}
		MAGMagentoSiteWS ws = ServiceUtility.getServiceClient(MAGMagentoSiteWS.class);
		FindByBusinessCodeRequest request = new FindByBusinessCodeRequest("MAGMagentoSite", code);
		request.setLoginId(req.getParameter("user"));
		request.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		DTOMAGMagentoSite site = ws.findByBusinessCode(request).getData();
		if (site == null) {
			throw new RuntimeException("Could not found MAGMagentoSite with code " + code);
		}
		return site;
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	private void readMagentoQuantities(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// The download headers and the CSV file name are set first, because headers cannot change
		// once body bytes are written.
		ServletsUtils.setContentDispositionANdMimeType(resp, null, DownloadPurpose.DOWNLOAD, "nama-items.csv");
		DTOEcommmerceOrderCreationReq request = new DTOEcommmerceOrderCreationReq();
		request.setMagentoSiteCode(req.getParameter("siteCode"));
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		SendRequest<DTOEcommmerceOrderCreationReq> sendRequest = new SendRequest<>(request);
		sendRequest.setLoginId(req.getParameter("user"));
		sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		GetResult<String> result = ws.readMagentoQuantities(sendRequest);
		
		// The service returns the CSV as one string, which is written out as UTF-8 bytes.
		resp.getOutputStream().write(result.getData().getBytes(StandardCharsets.UTF_8));
		
	}

	@SuppressWarnings("unchecked")
	private void readEcommerceQtyBySKU(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOEcommercePricesAndQuantitiesRequest request = new DTOEcommercePricesAndQuantitiesRequest();
		request.setMagentoSiteCode(req.getParameter("siteCode"));
		// Only one SKU per call: the single "sku" parameter is wrapped in a one-element list.
		request.setItemCodes(CollectionsUtility.asList(req.getParameter("sku")));
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		SendRequest<DTOEcommercePricesAndQuantitiesRequest> sendRequest = new SendRequest<>(request);
		sendRequest.setLoginId(req.getParameter("user"));
		sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		MapResult<String, Object> result = ws.readEcommerceQtyBySKU(sendRequest);
		NamaJSON.write(resp, result.getData());
	}

	@SuppressWarnings("unchecked")
	private void atheerIntegration(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Map<String, Object> body = new HashMap<>();
		// The body is optional. When Content-Length is zero, or -1 because the length is unknown,
		// the call starts from an empty map and the body is not read.
		if (req.getContentLength() > 0) {
			body = NamaJSON.instance().readValue(req.getInputStream(), Map.class);
		}
		// Added after parsing, so the "operation" parameter overwrites any "atheerCallType" key in
		// the body.
		body.put("atheerCallType", req.getParameter("operation"));
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		DTOEcommmerceOrderCreationReq request = new DTOEcommmerceOrderCreationReq();
		request.setJsonData(NamaJSON.toString(body));
		request.setMagentoSiteCode(req.getParameter("siteCode"));
		SendRequest<DTOEcommmerceOrderCreationReq> sendRequest = new SendRequest<>(request);
		sendRequest.setLoginId(req.getParameter("user"));
		sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		// The clientId and clientSecret headers are passed as the API key and secret.
		sendRequest.setApiKey(req.getHeader("clientId"));
		sendRequest.setApiSecret(req.getHeader("clientSecret"));
		NamaJSON.write(req, resp, ws.handleAtheerCall(sendRequest).getData());
	}

	private void calculateEcommercePrices(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		List<String> codes = validatePayloadByMaximum50PerRequest(req);
		SendRequest<DTOEcommercePricesAndQuantitiesRequest> sendRequest = createCalculatePriceOrQuantityRequest(req,
				codes);
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		List<DTOEcommercePricesResult> results = ws.calculateEcommercePrices(sendRequest).getList();
		Map<String, Object> map = new HashMap<>();
		// Results whose notFound is null or false go under "data" as full objects. Those flagged
		// true go under "notFound" as SKUs only. For example, A(null) and B(true) give data [A]
		// and notFound ["B"].
		map.put("data", results.stream().filter(r -> ObjectChecker.isFalseOrNull(r.getNotFound()))
				.collect(Collectors.toList()));
		map.put("notFound", results.stream().filter(r -> r.getNotFound() != null && r.getNotFound())
				.map(DTOEcommercePricesResult::getSku).collect(Collectors.toList()));
		NamaJSON.write(req, resp, map);
	}

	private void calculateEcommerceQuantities(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		List<String> codes = validatePayloadByMaximum50PerRequest(req);
		SendRequest<DTOEcommercePricesAndQuantitiesRequest> sendRequest = createCalculatePriceOrQuantityRequest(req,
				codes);
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		List<DTOEcommerceQuantityResult> results = ws.calculateEcommerceQuantities(sendRequest).getList();
		List<DTOEcommerceQuantityResult> notFound = new ArrayList<>();
		// Each found row's quantity is rounded to two places, half up, with null counted as zero:
		// 3.455 becomes 3.46 and null becomes 0.00. Not-found rows are only collected here.
		for (DTOEcommerceQuantityResult result : results) {
			if (result.getNotFound() != null && result.getNotFound()) {
				notFound.add(result);
				continue;
			}
			result.setQuantity(NaMaMath.zeroIfNull(result.getQuantity()).setScale(2, RoundingMode.HALF_UP));
		}
		// Not-found rows are removed after the loop, because removing them from the list inside
		// the for-each would throw ConcurrentModificationException.
		results.removeAll(notFound);
		// Groups the remaining rows by SKU, so each SKU key holds all its rows, for example one
		// row per warehouse.
		Map<String, List<DTOEcommerceQuantityResult>> map = CollectionsUtility.mapList(results,
				DTOEcommerceQuantityResult::getSku);
		Map<String, Object> response = new HashMap<>();
		for (Map.Entry<String, List<DTOEcommerceQuantityResult>> entry : map.entrySet()) {
			Map<String, Object> skuMap = new HashMap<>();
			// Rows are listed under "details" only when at least one row of the SKU has a
			// warehouse. totalQuantity always sums every row: rows of 2.00 and 3.50 give 5.50.
			long count = entry.getValue().stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getWarehouse())).count();
			if (count > 0) {
				skuMap.put("details", entry.getValue());
			} else {
				skuMap.put("details", new ArrayList<>());
			}
			skuMap.put("totalQuantity", NaMaMath
					.totalizeDecimalStream(entry.getValue().stream().map(DTOEcommerceQuantityResult::getQuantity)));
			response.put(entry.getKey(), skuMap);
		}
		// Collected as a set, so a SKU flagged in several rows appears once.
		response.put("notFound", notFound.stream().map(DTOEcommerceQuantityResult::getSku).collect(Collectors.toSet()));
		NamaJSON.write(resp, response);
	}

	/**
	 * Shared by the price and stock calls: the site code and item codes go in the payload, and the
	 * credentials go on the send request.
	 */
	private static SendRequest<DTOEcommercePricesAndQuantitiesRequest> createCalculatePriceOrQuantityRequest(
			HttpServletRequest req, List<String> codes) {
		DTOEcommercePricesAndQuantitiesRequest data = new DTOEcommercePricesAndQuantitiesRequest();
		data.setItemCodes(codes);
		data.setMagentoSiteCode(req.getParameter("siteCode"));
		SendRequest<DTOEcommercePricesAndQuantitiesRequest> sendRequest = new SendRequest<>(data);
		sendRequest.setLoginId(req.getParameter("user"));
		sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		return sendRequest;
	}

	@SuppressWarnings("unchecked")
	private static List<String> validatePayloadByMaximum50PerRequest(HttpServletRequest req) throws IOException {
		if (req.getContentLength() <= 0) {
			throw new NaMaServiceExcepption("Please provide a body for the request");
		}
		Object object = NamaJSON.instance().readValue(req.getInputStream(), Object.class);
		if (!(object instanceof List<?> list)) {
			throw new NaMaServiceExcepption("Please provide a valid body containing a list of nama item codes");
		}
		if (list.size() > 50) {
			throw new NaMaServiceExcepption("The maximum products is 50 per request");
		}
		return (List<String>) list;
	}
	
}
