/*
 * Fills and keeps in step the vacation-balance columns on the lines of a vacationChangingDocument,
 * returning each result as field values keyed by "vacationLines.*" paths. When an employee,
 * vacation type or work start date changes on a line, postEmpAction asks the HR utility service
 * for that employee's balance and seeds the current and new columns. The arithmetic actors then
 * hold newBalance = currentBalance + addedBalance and newRemainder = newBalance - newConsumed,
 * whichever of these the user edits. collectEmployees fills many lines at once: it gathers
 * employees, fetches all their balances in one list request and applies the header's addedBalance
 * to each line. The current columns are kept read-only by the prevalidator.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAssignedVacationLine;
import com.alrito.modules.humanresource.contracts.details.IDTOHasEmployeeLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationBalanceModRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "VacationChangingDocument")
public class VacationChangingPostActions {

	/**
	 * Serves three triggering fields with the same context. The parameters line up, in order, with
	 * the listed context fields, so workStartDocId receives vacationLines.id.
	 */
	@PostActors({ @PostActor(value = "vacationLines.employee",

			contextFields = { "vacationLines.vacationType",
					"vacationLines.employee",
					"valueDate",
					"vacationLines.workStartDate",
					"vacationLines.id" }),
			@PostActor(value = "vacationLines.vacationType",

					contextFields = { "vacationLines.vacationType",
							"vacationLines.employee",
							"valueDate",
							"vacationLines.workStartDate",
							"vacationLines.id" }),
			@PostActor(value = "vacationLines.workStartDate",

					contextFields = { "vacationLines.vacationType",
							"vacationLines.employee",
							"valueDate",
							"vacationLines.workStartDate",
							"vacationLines.id" }) })
	public ListOfGenericValues postEmpAction(ActionContext context, EntityReferenceData vacationType,
			EntityReferenceData employee, Date valueDate, Date workStartDate, String workStartDocId) {
		ListOfGenericValues Values = new ListOfGenericValues();

		// Without an employee nothing is filled, not even the hiring value.
		if (ObjectChecker.isEmptyOrNull(employee))
			return Values;
		// The line's own work start date wins; the document valueDate is the fallback. For
		// example, a null workStartDate with a set valueDate makes the lookup use valueDate.
		Date date = ObjectChecker.getFirstNotEmptyObj(workStartDate, valueDate);
		// The balance lookup needs both a vacation type and a date; without them only the hiring
		// value below is returned.
		if (ObjectChecker.areAllNotEmptyOrNull(vacationType, date)) {
			HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
			DTOVacationBalanceModRequest data = new DTOVacationBalanceModRequest();
			data.setWorkStartDocId(workStartDocId);
			data.setEmployeeID(employee.getId());
			data.setVacationTypeID(vacationType.getId());
			data.setValueDate(date);
			// Identifies the document being edited by its entity type and id.
			data.setCurrentDoc(EntityReferenceData.id(context.getEntityType(), context.getEntityId()));
			GetResult<DTOAssignedVacationLine> balanceData = client.updateEmployeeVactionsBalance(new SendRequest<>(data));

			DTOAssignedVacationLine dtoLine = balanceData.getData();
			Values.addValue("vacationLines.currentBalance",
					dtoLine.getCurrentBalance());
			Values.addValue("vacationLines.currentConsumed",
					dtoLine.getCurrentConsumed());
			Values.addValue("vacationLines.currentRemainder",
					dtoLine.getCurrentRemainder());
			// The new columns restart from the current balance with nothing consumed, so
			// newBalance - newConsumed = newRemainder holds at once. A current balance of 21 gives
			// 21, 0 and 21.
			Values.addValue("vacationLines.newBalance",
					dtoLine.getCurrentBalance());
			Values.addValue("vacationLines.newConsumed",
					BigDecimal.ZERO);
			Values.addValue("vacationLines.newRemainder",
					dtoLine.getCurrentBalance());

		}

		// Runs whenever an employee is present, whether or not the balance lookup ran.
		final DTOEmployee dtoEmployee = ActionContextUtils.getReference(context, employee);
		Values.addValue("vacationLines.hiring",
				dtoEmployee.getHiring());
		return Values;
	}

	/**
	 * Recomputes the new columns after addedBalance changes, with each null amount counted as
	 * zero. With current balance 21, added 5 and new consumed 3, newBalance becomes 26 and
	 * newRemainder 23.
	 */
	@PostActor(value = "vacationLines.addedBalance",

			contextFields = { "vacationLines.currentBalance",
					"vacationLines.newBalance",
					"vacationLines.newConsumed" })
	public ListOfGenericValues postAddedBalance(ActionContext actionContext, BigDecimal currentBalance, BigDecimal newBalance,
			BigDecimal newConsumed) {
		ListOfGenericValues Values = new ListOfGenericValues();

		BigDecimal addedBalance = actionContext.fieldValue();
		addedBalance = ObjectChecker.toZeroIfNull(addedBalance);
		newBalance = addedBalance.add(ObjectChecker.toZeroIfNull(currentBalance));
		String newBalanceId = "vacationLines.newBalance";
		Values.addValue(newBalanceId, newBalance);

		Values
				.addValue("vacationLines.newRemainder",
						newBalance.subtract(ObjectChecker.toZeroIfNull(newConsumed)));

		return Values;
	}

	/**
	 * Inverse of postAddedBalance: an edited newBalance yields addedBalance = newBalance -
	 * currentBalance and a fresh remainder. A new balance of 26 over a current balance of 21 gives
	 * addedBalance 5; with 3 consumed the remainder is 23.
	 */
	@PostActor(value = "vacationLines.newBalance",
			contextFields = { "vacationLines.currentBalance",
					"vacationLines.newConsumed" })
	public ListOfGenericValues postNewBalance(ActionContext actionContext, BigDecimal currentBalance, BigDecimal newConsumed) {
		ListOfGenericValues Values = new ListOfGenericValues();

		BigDecimal newBalance = actionContext.fieldValue();
		newBalance = ObjectChecker.toZeroIfNull(newBalance);
		BigDecimal addedBalance = newBalance.subtract(ObjectChecker.toZeroIfNull(currentBalance));
		String addedBalanceId = "vacationLines.addedBalance";

		Values.addValue(addedBalanceId, addedBalance);
		String newRemainderId = "vacationLines.newRemainder";
		Values.addValue(newRemainderId, newBalance.subtract(ObjectChecker.toZeroIfNull(newConsumed)));
		return Values;
	}

	/**
	 * One method serves both newConsumed and newRemainder: the edited one is subtracted from
	 * newBalance to give the other. With newBalance 26, a consumed value of 3 sets the remainder
	 * to 23, and a remainder of 20 sets consumed to 6.
	 */
	@PostActors({

			@PostActor(value = "vacationLines.newConsumed",
					contextFields = "vacationLines.newBalance"),
			@PostActor(value = "vacationLines.newRemainder",
					contextFields = "vacationLines.newBalance") })
	public ListOfGenericValues postVacationValues(ActionContext actionContext, BigDecimal balance) {
		ListOfGenericValues Values = new ListOfGenericValues();

		BigDecimal fieldValue = actionContext.fieldValue();
		fieldValue = ObjectChecker.toZeroIfNull(fieldValue);
		BigDecimal value = ObjectChecker.toZeroIfNull(balance).subtract(fieldValue);

		String newConsumedID = "vacationLines.newConsumed";
		String newRemainderID = "vacationLines.newRemainder";

		// The triggering field id picks which of the two columns to write; any other id returns no
		// values.
		if (ObjectChecker.areEqual(actionContext.getFieldId(), newConsumedID)) {

			Values.addValue(newRemainderID, value);
		} else if (ObjectChecker.areEqual(actionContext.getFieldId(), newRemainderID))

		{
			Values.addValue(newConsumedID, value);
		}
		return Values;
	}

	/**
	 * The current columns always come from the service, so they are always disabled for editing.
	 */
	@PreValidators({ @PreValidator("vacationLines.currentBalance"),
			@PreValidator("vacationLines.currentConsumed"),
			@PreValidator("vacationLines.currentRemainder") })
	public WidgetState prevalidateCurrentData(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * Builds vacation lines in bulk: one balance request per collected employee line, answered by
	 * a single list call, then flattened back into the vacationLines table.
	 */
	@GUIAction(id = "collectEmployees", contextFields = { "vacationLines",
			"empRange", "vacationType", "addedBalance",
			"valueDate" })
	public GUIActionResult collectEmployees(ActionContext actionContext, List<DTOAssignedVacationLine> lines,
			FlatObject empRange, EntityReferenceData vacationTypeRef, BigDecimal addedBalance, Date valueDate) {
		GUIActionResult result = new GUIActionResult();

		// Only the existing lines and the employee range are passed; the other filters are null.
		List<? extends IDTOHasEmployeeLine> empLines = SalarySheetPostActions.collectHrEmployees(actionContext, null, null, null,
				lines, null, null, empRange, null, null, null, null, null, null);
		// With no employees found, the result carries no updated values.
		if (ObjectChecker.isEmptyOrNull(empLines))
			return result;
		// Lines without an employee are dropped before any request is built.
		List<DTOVacationBalanceModRequest> data = empLines.stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getEmployee()))
				.map(l -> toVacationBalanceRequest(l, vacationTypeRef, valueDate, actionContext))
				.collect(Collectors.toList());

		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		ListResult<DTOAssignedVacationLine> listResult = client.fetchEmployeesVacationsBalance(new SendListRequest<>(data));

		// Each returned line gets the header's addedBalance applied through updateBalances before
		// display.
		List<DTOAssignedVacationLine> vacationLine = listResult.getList()
				.stream()
				.map(line -> line.updateBalances(addedBalance))
				.collect(Collectors.toList());

		// Flattens the lines under the "vacationLines" prefix so they can replace the table's
		// values.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(vacationLine, "vacationLines");

		result.addUpdatedValues("vacationLines", flatLines);

		return result;
	}

	/**
	 * The vacation type is optional here, unlike in postEmpAction. The line id is sent as the work
	 * start document id, matching postEmpAction's use of vacationLines.id.
	 */
	private DTOVacationBalanceModRequest toVacationBalanceRequest(IDTOHasEmployeeLine line, EntityReferenceData vacationTypeRef,
			Date valueDate, ActionContext context) {
		DTOVacationBalanceModRequest request = new DTOVacationBalanceModRequest();
		request.setEmployeeID(line.getEmployee().getId());
		if (ObjectChecker.isNotEmptyOrNull(vacationTypeRef)) {
			request.setVacationTypeID(vacationTypeRef.getId());
		}
		request.setValueDate(valueDate);
		request.setCurrentDoc(EntityReferenceData.id(context.getEntityType(), context.getEntityId()));
		request.setWorkStartDocId(line.getId());
		return request;
	}

}
