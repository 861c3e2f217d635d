/*
 * Registers integration endpoints under short keys and exposes them through getHandlers. The only
 * entry, "vacbal", computes an employee's remaining vacation balance on a given date. It resolves
 * the employee and the vacation type from their business codes through their own services, then
 * asks the HR utility service for the balance. The caller's login and hashed password go on all
 * three requests, and the result is written back as a JSON object.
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
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.VacationTypeWS;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationReminderValueObject;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HRIntegratorHandler implements IServiceHandlerUtils {

	/**
	 * Keyed by the short name used to pick a handler; getHandlers returns this same map, not a
	 * copy.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	public HRIntegratorHandler() {
		handlers.put("vacbal", this::calculateBalanceOnDate);
	}

	@SuppressWarnings({ "unchecked", "null" })
	private void calculateBalanceOnDate(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		String empCode = req.getParameter("empCode");
		String vacTypeCode = req.getParameter("vacTypeCode");
		// If either code is missing the handler returns without writing anything, leaving the
		// response empty.
		if (ObjectChecker.isAnyEmptyOrNull(empCode, vacTypeCode)) {
			return;
		}
		String date = req.getParameter("onDate");
		String user = req.getParameter("user");
		// The password is hashed once here and the same login and hash are set on every one of the
		// three service requests.
		String pass = ServerStringUtils.hash(req.getParameter("pass"));
		// onDate is expected as yyyyMMdd; when absent the current date and time is used, and a
		// malformed value throws ParseException out of the handler.
		Date onDate = ObjectChecker.isEmptyOrNull(date) ? new Date() : new SimpleDateFormat("yyyyMMdd").parse(date);
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		DTOVacationReminderValueObject vacReq=new DTOVacationReminderValueObject();
		EmployeeWS employeeService = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ByCodeRequest employeeReq = new ByCodeRequest("Employee", empCode);
		employeeReq.setLoginId(user);
		employeeReq.setPasswordHash(pass);
		EntityReferenceData empRef = employeeService.findRefByBusinessCode(employeeReq).getData();
		// The employee reference found by code is also read later for its alternate code in the
		// response.
		vacReq.setEmployee(empRef);
		VacationTypeWS vacationService = (VacationTypeWS) ServiceUtility.getServiceClient("VacationType");
		ByCodeRequest vacationReq = new ByCodeRequest("VacationType", vacTypeCode);
		vacationReq.setLoginId(user);
		vacationReq.setPasswordHash(pass);
		EntityReferenceData vacTypeRef = vacationService.findRefByBusinessCode(vacationReq).getData();
		vacReq.setVacationType(vacTypeRef);
		vacReq.setStartDate(onDate);
		
		// The request carries the employee, the vacation type and the start date set just above;
		// its own credentials are set separately from the two lookup requests.
		SendRequest<DTOVacationReminderValueObject> request = new SendRequest<>(vacReq);
		request.setLoginId(user);
		request.setPasswordHash(pass);
		GetResult<DTOEmpReminderVacationResult> result = ws.calcEmpReminderVacationBalance(request);
		Map<String, Object> response = new HashMap<>();
		// Example output:
		// {"empCode":"E1","empAltCode":…,"vacTypeCode":"ANN","date":…,"balance":…}, with the codes
		// echoed exactly as sent.
		response.put("empCode", empCode);
		response.put("empAltCode", empRef.getAltCode());
		response.put("vacTypeCode", vacTypeCode);
		// Formatted back with the same pattern, so when onDate was absent the response reports
		// today's date.
		response.put("date", new SimpleDateFormat("yyyyMMdd").format(onDate));
		response.put("balance", result.getData().getVacationRemainder());
        ServletsUtils.setEncodingToJavaScriptUTF8(resp);
        NamaJSON.write(resp, response);
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}
}
