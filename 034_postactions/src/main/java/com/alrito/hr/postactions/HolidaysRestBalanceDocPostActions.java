/*
 * Fills a holidays and rest balance document with employees and their computed attendance on
 * holidays and rest days. collectEmployees requires both dates and then reuses the salary sheet
 * employee collection with the date range, the current lines and the employee range. It stamps the
 * range on every line and sends the lines to the HR utility service, whose returned lines become
 * the details. The two computed columns are disabled.
 */
package com.alrito.hr.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOHolidaysRestBalanceDocLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "HolidaysRestBalanceDoc")
public class HolidaysRestBalanceDocPostActions {
	
	@GUIAction(id = "collectEmployees", contextFields = {"fromDate","toDate","details","empRange"})
	public GUIActionResult collectEmployees(ActionContext actionContext,Date fromDate,Date toDate,List<DTOHolidaysRestBalanceDocLine> lines, FlatObject empRange) {
		GUIActionResult result = new GUIActionResult();
		// fromDate is checked first, so when both dates are missing only the fromDate message is
		// returned.
		if(ObjectChecker.isEmptyOrNull(fromDate)) {
			return GUIActionResult.create().failure(ResultDTO.fail("Field with id fromDate required"));
		}if(ObjectChecker.isEmptyOrNull(toDate)) {
			return GUIActionResult.create().failure(ResultDTO.fail("Field with id toDate required"));
		}
		// lines is replaced by the returned list, and every later step works on that list, not on
		// the incoming one.
		lines = SalarySheetPostActions.collectHrEmployees(actionContext, fromDate, toDate, null, lines, null, null, empRange);
		// Both dates are set on every line before the service call, so each line sent carries the
		// range.
		CollectionsUtility.setInDetails(lines, DTOHolidaysRestBalanceDocLine::setFromDate, fromDate);
		CollectionsUtility.setInDetails(lines, DTOHolidaysRestBalanceDocLine::setToDate, toDate);
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		ListResult<DTOHolidaysRestBalanceDocLine> response = ws.calculateAttendanceHolidaysAndWeekEnd(new SendListRequest(lines));
		// The details shown are the lines returned by the service, not the locally collected list.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(response.getList(), "details"));
		return result;
	}
	
	@PreValidators(value = {
			@PreValidator(value = "details.attendanceHolidays"),
			@PreValidator(value = "details.attendanceRestDays")
	})
	public WidgetState preValidateHolidaysAndWeekRest(ActionContext context) {
		// Both columns are disabled because their values come from the calculation in
		// collectEmployees.
		return WidgetState.Disabled;
	}
	
}
