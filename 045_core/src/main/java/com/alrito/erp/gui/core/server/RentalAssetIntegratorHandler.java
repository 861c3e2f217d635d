/*
 * Answers two integrator actions about a rental asset's bookable times, as JSON. Both go through
 * rentalTimeAssets, which finds the asset reference by its code and then asks the service-center
 * utility service for that asset's times on a given day. Both also go through
 * extractAssetTimesFromResponse, which turns the result into a map of asset fields, formatted
 * reservations and prices. The slots variant then adds an availableSlots list of from/to pairs.
 * Callers reach either action by name through getHandlers.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.server.mobile.IntegratorServiceHandler;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.RentalAssetWS;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetAvailableSlot;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetReservation;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetTimes;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetTimesRequest;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentalAssetIntegratorHandler implements IServiceHandlerUtils {

	/**
	 * Maps each action name to its handler. It is filled once in the constructor, and getHandlers
	 * returns this same map, so a caller's changes to it are seen here.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();
	/**
	 * Local date-time with a literal T and no zone or fraction, used for reservation bounds.
	 */
	private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	public RentalAssetIntegratorHandler() {
		handlers.put("assetTimes", this::fetchRentalAssetTimes);
		handlers.put("assetTimesWithSlots", this::fetchRentalAssetTimesWithSlots);
	}

	private void fetchRentalAssetTimes(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ServletsUtils.setEncodingToJavaScriptUTF8(resp);
		NamaJSON.write(req, resp, extractAssetTimesFromResponse(rentalTimeAssets(req)));
	}

	private void fetchRentalAssetTimesWithSlots(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		GetResult<DTORentalAssetTimes> result = rentalTimeAssets(req);
		Map<String, Object> map = extractAssetTimesFromResponse(result);
		// extractAssetTimesFromResponse never puts availableSlots, so computeIfAbsent always adds
		// a new list here and clear has nothing to remove; the cast is unchecked.
		var availableSlots = (List<Map<String, String>>) map.computeIfAbsent("availableSlots", k -> new ArrayList<>());
		availableSlots.clear();
		DTORentalAssetTimes data = result.getData();
		// A null slot list is replaced on the DTO itself, so the loop below gives an empty JSON
		// array instead of failing.
		if (data.getAvailableSlots() == null) {
			data.setAvailableSlots(new ArrayList<>());
		}
		for (DTORentalAssetAvailableSlot slot : data.getAvailableSlots()) {
			// Each slot becomes a {from, to} map holding the service's time strings unchanged.
			Map<String, String> range = new HashMap<>();
			availableSlots.add(range);
			range.put("from", slot.getFromTime());
			range.put("to", slot.getToTime());
		}
		ServletsUtils.setEncodingToJavaScriptUTF8(resp);
		NamaJSON.write(req, resp, map);
	}

	private Map<String, Object> extractAssetTimesFromResponse(GetResult<DTORentalAssetTimes> result) {
		DTORentalAssetTimes data = result.getData();
		Map<String, Object> map = new HashMap<>();
		map.put("assetCode", data.getCode());
		map.put("assetName1", data.getName1());
		map.put("assetName2", data.getName2());
		map.put("availableFromTime", data.getAvailableFromTime());
		map.put("availableToTime", data.getAvailableToTime());

		List<Map<String, Object>> reservations = new ArrayList<>();

		var reservationsList = data.getReservations();
		// Null or empty reservations become an empty list, so the JSON always carries a
		// reservations array.
		if (ObjectChecker.isEmptyOrNull(reservationsList)) {
			reservationsList = new ArrayList<>();
		}
		for (DTORentalAssetReservation reservation : reservationsList) {
			Map<String, Object> line = new HashMap<>();
			// Each bound is converted in the JVM's default zone and left out when null, so a
			// reservation map can have fewer than two keys.
			if (reservation.getFromDateTime() != null) {
				line.put("fromDateTime", DATE_TIME_FORMATTER.format(reservation.getFromDateTime().toInstant()
						.atZone(ZoneId.systemDefault()).toLocalDateTime()));
			}
			if (reservation.getToDateTime() != null) {
				line.put("toDateTime", DATE_TIME_FORMATTER.format(reservation.getToDateTime().toInstant()
						.atZone(ZoneId.systemDefault()).toLocalDateTime()));
			}
			reservations.add(line);
		}
		map.put("reservations", reservations);
		map.put("serviceItemCode", data.getServiceItemCode());
		map.put("prices", data.getHourPrices());
		return map;
	}

	@SuppressWarnings("deprecation")
	private static GetResult<DTORentalAssetTimes> rentalTimeAssets(HttpServletRequest req) throws Exception {
		String assetCode = req.getParameter("assetCode");
		String date = req.getParameter("onDate");
		// A missing or empty onDate means the current moment; otherwise the value must be
		// yyyyMMdd, and a ParseException propagates out of the handler.
		Date onDate = ObjectChecker.isEmptyOrNull(date) ? new Date() : new SimpleDateFormat("yyyyMMdd").parse(date);
		String user = req.getParameter("user");
		// The password is hashed here, and that hash goes with the login on both service requests
		// below.
		String pass = ServerStringUtils.hash(req.getParameter("pass"));

		ByCodeRequest assetReq = new ByCodeRequest("RentalAsset", assetCode);
		assetReq.setLoginId(user);
		assetReq.setPasswordHash(pass);

		RentalAssetWS assetWS = (RentalAssetWS) ServiceUtility.getServiceClient("RentalAsset");
		// The asset code is first turned into an EntityReferenceData, because the times request
		// takes that reference and not the raw code.
		EntityReferenceData assetRef = assetWS.findRefByBusinessCode(assetReq).getData();

		DTORentalAssetTimesRequest assetTimesRequest = new DTORentalAssetTimesRequest();
		assetTimesRequest.setRentalAsset(assetRef);
		assetTimesRequest.setOnDate(onDate);
		SendRequest<DTORentalAssetTimesRequest> request = new SendRequest<DTORentalAssetTimesRequest>(
				assetTimesRequest);
		request.setLoginId(user);
		request.setPasswordHash(pass);

		ServiceCenterUtilityWS ws = ServiceUtility
				.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		return ws.fetchRentalAssetTimes(request);
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}
}
