/*
 * Supplies form behaviour for leave permissions, leave permission requests and mission documents.
 * A lookup filter limits the reason field by applyOn. Post actors react to edits of employee,
 * fromDate, toDate and fromDoc by returning field values for the form to apply. Date edits compute
 * the leave period and then call the seven-argument postEmployee with the same value list, so the
 * period and the default hours come back together. A separate action reads a saved request through
 * its service, copies its fields into a newly created leave permission and opens that unsaved
 * record in a popup.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.LeavePermissionReqWS;
import com.alrito.modules.humanresource.contracts.LeavePermissionWS;
import com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractLeavePermission;
import com.alrito.modules.humanresource.contracts.entities.DTOLeavePermission;
import com.alrito.modules.humanresource.contracts.entities.DTOLeavePermissionReq;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttPlanRequestLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceLinesReq;
import com.alrito.modules.humanresource.enums.LeaveReasonApplyOn;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "LeavePermission", "LeavePermissionReq", "MissionDocument" })
public class LeavePermissionPostActions {

	// The criterion compares applyOn with the text of the enum constant, so it only matches
	// reasons whose stored value uses that exact text.
	@SearcherContext(fieldId = "reason")
	public DTOCriteria filterVacationReason(ActionContext actionContext) {
		// LeavePermission and LeavePermissionReq offer reasons that apply to Leave. Every other
		// type handled here offers Mission reasons.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "LeavePermission") || ObjectChecker.areEqual(actionContext.getEntityType(), "LeavePermissionReq")) {
			return DTOCriteriaBuilder.create().field("applyOn").equal(LeaveReasonApplyOn.Leave.toString()).build();
		} else {
			return DTOCriteriaBuilder.create().field("applyOn").equal(LeaveReasonApplyOn.Mission.toString()).build();
		}
	}

	// Entry point for employee edits. It wraps the overload below in a fresh value list and
	// ignores its boolean, so the form receives hours only when some were found.
	@PostActor(value = "employee", contextFields = { "fromDate", "toDate", "employee", "fromHour", "toHour" })
	public ListOfGenericValues postEmployee(ActionContext context, Date leaveFrom, Date leaveTo, EntityReferenceData empRef, Date fromHour, Date toHour) {
		ListOfGenericValues values = new ListOfGenericValues();
		postEmployee(context, leaveFrom, leaveTo, empRef, fromHour, toHour, values);
		return values;
	}

	// Fills fromHour and toHour from the employee's attendance plan. It returns false only when it
	// added them, and every early exit returns true with values untouched. It acts only for
	// MissionDocument, and only when both hours are still empty, so hours the user already entered
	// are never overwritten.
	public boolean postEmployee(ActionContext context, Date leaveFrom, Date leaveTo, EntityReferenceData empRef, Date fromHour, Date toHour, ListOfGenericValues values) {
		if (ObjectChecker.areNotEqual(context.getEntityType(), "MissionDocument")) {
			return true;
		}
		if (ObjectChecker.isAnyNotEmptyOrNull(fromHour, toHour)) {
			return true;
		}

		// prepare request for employee attendance plan.
		DTOEmpAttendanceLinesReq req = new DTOEmpAttendanceLinesReq();
		List<DTOEmpAttPlanRequestLine> reqLines = new ArrayList<DTOEmpAttPlanRequestLine>();
		DTOEmpAttPlanRequestLine reqLine = new DTOEmpAttPlanRequestLine();
		reqLine.setEmployee(empRef);
		// A missing date falls back to the current time, so the plan is still read when one end of
		// the range is blank.
		reqLine.setFromDate(ObjectChecker.getFirstNotEmptyObj(leaveFrom, new Date()));
		reqLine.setToDate(ObjectChecker.getFirstNotEmptyObj(leaveTo, new Date()));

		reqLines.add(reqLine);

		req.setLines(reqLines);

		// The HR utility client for the humanresource module is looked up on every call, and
		// nothing is cached in this class.
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		ListResult<DTOTimeAttendanceLine> response = utilityService.readEmployeeTimeAttendanceLines(new SendRequest(req));

		// check if plan not generated
		if (ObjectChecker.isEmptyOrNull(response) || ObjectChecker.isEmptyOrNull(response.getList())) {
			return true;
		}

		// prepare from hour and to hour values
		DTOTimeAttendanceLine line = response.getList().stream().filter(l -> leaveFrom == null || l.getFromDate().before(leaveFrom) || l.getFromDate().equals(leaveFrom)).findFirst().orElse(null);
		if (line == null) {
			return true;
		}

		values.addValue("fromHour", line.getFromTime());
		values.addValue("toHour", line.getToTime());
		// false tells callers that fromHour and toHour were written into values.
		return false;

	}

	// One handler serves both date fields, and each receives the same five context fields in
	// parameter order.
	@PostActors(value = { @PostActor(value = "fromDate", contextFields = { "fromDate", "toDate", "employee", "fromHour", "toHour" }), @PostActor(value = "toDate", contextFields = { "fromDate", "toDate", "employee", "fromHour", "toHour" }) })
	public ListOfGenericValues postTimeAction(ActionContext context, Date leaveFrom, Date leaveTo, EntityReferenceData empRef, Date fromHour, Date toHour) {
		ListOfGenericValues values = new ListOfGenericValues();
		// If either date is empty, nothing is computed and an empty list is returned, so the
		// existing period and hours are left as they are.
		if (ObjectChecker.areAllNotEmptyOrNull(leaveFrom, leaveTo)) {
			// calcPeriod returns the amount as key and its unit as value, and these are sent as
			// the two parts of leavePeriod.
			SimpleEntry<BigDecimal, String> leavePeriodEntry = TimePeriodUtils.calcPeriod(leaveFrom, leaveTo);
			BigDecimal periodValue = leavePeriodEntry.getKey();
			String periodUOM = leavePeriodEntry.getValue();
			values.addValue("leavePeriod.value", periodValue);
			values.addValue("leavePeriod.uom", periodUOM);
			// get employee default time action

			if (ObjectChecker.isNotEmptyOrNull(empRef)) {
				// Passing the same values list appends fromHour and toHour next to the period. The
				// MissionDocument and empty-hours checks inside still apply, and the return value
				// is not needed here.
				postEmployee(context, leaveFrom, leaveTo, empRef, fromHour, toHour, values);
			}

		}
		return values;
	}

	// mustBeSaved makes sure the request exists under its id, and the request is read back by that
	// id instead of being taken from the form.
	@GUIAction(id = "convertToLeavePermission", mustBeSaved = true, contextFields = "id")
	public GUIActionResult convertToLeavePermission(ActionContext context, String permissionReqId) {
		GUIActionResult result = new GUIActionResult();

		LeavePermissionReqWS ws = ServiceUtility.getServiceClient("LeavePermissionReq");
		DTOLeavePermissionReq permissionReq = ws.findByID(new FindByIDRequest("LeavePermissionReq", permissionReqId)).getData();

		LeavePermissionWS service = ServiceUtility.getServiceClient("LeavePermission");
		// createNew returns a fresh LeavePermission carrying whatever defaults the service sets,
		// and the request's values then overwrite the copied fields.
		DTOLeavePermission document = service.createNew(new CreateNewRequest("LeavePermission")).getData();
		document.setEmployee(permissionReq.getEmployee());
		document.setPermissionType(permissionReq.getPermissionType());
		document.setHrPeriod(permissionReq.getHrPeriod());
		document.setFromDate(permissionReq.getFromDate());
		document.setToDate(permissionReq.getToDate());
		document.setFromHour(permissionReq.getFromHour());
		document.setToHour(permissionReq.getToHour());
		document.setReason(permissionReq.getReason());
		document.setExtendedMultiDayPermission(permissionReq.getExtendedMultiDayPermission());
		// Nothing is saved here. The filled document is flattened and opened as a new record in a
		// popup for the user to finish and save.
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(document));

	}

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited field's value is the chosen source document reference, resolved here to its
		// full entity.
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// A source that is not a leave permission type, including a reference that resolves to
		// null, returns an empty list and leaves the form unchanged.
		if (fromDoc instanceof DTOAbstractLeavePermission) {
			DTOAbstractLeavePermission req = (DTOAbstractLeavePermission) fromDoc;
			values.addValue("permissionType", req.getPermissionType());
			values.addValue("employee", req.getEmployee());
			values.addValue("hrPeriod", req.getHrPeriod());
			values.addValue("fromDate", req.getFromDate());
			values.addValue("toDate", req.getToDate());
			values.addValue("fromHour", req.getFromHour());
			values.addValue("toHour", req.getToHour());
			values.addValue("reason", req.getReason());
		}
		return values;
	}

}
