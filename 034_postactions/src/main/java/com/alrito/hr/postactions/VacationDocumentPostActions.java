/*
 * Supplies form-side hooks for vacation documents and vacation requests. Searcher criteria narrow
 * the lookups for the source request, the vacation reason and the vacation type. A post-action
 * copies a chosen request's fields into the form, and a pre-validator and a post-action tie the
 * time fields and the vacation period to the day-percentage value. Vacation types are limited by a
 * list fetched from the HR utility service, while reasons are limited by the chosen vacation type
 * through a shared helper.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationRequest;
import com.alrito.modules.humanresource.enums.HRRequestState;
import com.alrito.modules.humanresource.enums.LeaveReasonApplyOn;
import com.alrito.modules.humanresource.enums.VacationUnderDay;

import java.math.BigDecimal;

@ActionsClass(entityTypes = {"VacationDocument", "VacationRequest"})
public class VacationDocumentPostActions {

	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterRequests(ActionContext actionContext) {
		// Only requests whose systemRequestStatus equals the Accepted name can be picked as the
		// source document.
		return DTOCriteriaBuilder.create().field("systemRequestStatus").equal(HRRequestState.Accepted.toString()).build();
	}

	@SearcherContext(fieldId = "vacationReason", contextFields = "vacationType")
	public static DTOCriteria filterVacationReason(ActionContext actionContext, EntityReferenceData vacationType) {
		// Reasons must apply to vacations, and the helper then narrows them further by the chosen
		// vacation type, if any.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("applyOn")
				.equal(LeaveReasonApplyOn.Vacation.toString());
		return addReasonVacationTypeCondition(builder, vacationType).build();
	}

	public static DTOCriteria filterReasonsByVacationType(EntityReferenceData vacationType) {
		// Starts from dummy() instead of the applyOn condition, so only the vacation-type part is
		// applied; with an empty type the criteria carry nothing beyond the dummy expression.
		return addReasonVacationTypeCondition(DTOCriteriaBuilder.create().dummy(), vacationType).build();
	}

	private static DTOCriteriaBuilder.DTOExpressionBuilder addReasonVacationTypeCondition(DTOCriteriaBuilder.DTOExpressionBuilder builder,
			EntityReferenceData vacationType) {
		// With no type the builder is returned unchanged. Otherwise the appended group keeps
		// reasons bound to the type's id as well as reasons with no type at all: for type T, a
		// reason of type T or of no type matches, but one of type U does not.
		if (ObjectChecker.isEmptyOrNull(vacationType))
			return builder;
		else
			return builder.and().openBraket().field("vacationType").equal(vacationType.getId()).or()
					.field("vacationType").isNull().closeBraket();
	}

	@SearcherContext(fieldId = "vacationType", contextFields = "employee")
	public DTOCriteria filterVacationType(ActionContext actionContext, EntityReferenceData employeeRef) {
		return filterVacationTypeByEmployee(actionContext, employeeRef);
	}

	public static DTOCriteria filterVacationTypeByEmployee(ActionContext actionContext, EntityReferenceData employeeRef) {
		// A null result is returned when no employee is chosen or when the reference cannot be
		// resolved.
		if (ObjectChecker.isEmptyOrNull(employeeRef))
			return null;

		DTOEmployee employee = ActionContextUtils.getReference(actionContext, employeeRef);
		if (ObjectChecker.isEmptyOrNull(employee))
			return null;

		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		// The HR utility service returns the ids of the vacation types linked to this employee.
		ListResult<String> vacations = ws.findEmployeeVacations(new ByIdRequest("Employee", employee.getId()));

		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		// The id IN clause is added only for a non-empty list; an empty list leaves just the
		// general condition below.
		if (ObjectChecker.isNotEmptyOrNull(vacations.getList()))
			expression = expression.or().field("id").in(vacations.getList());

		// Any type that allows going over balance and need not be added to the contract is offered
		// to every employee, ORed with the employee's own types.
		return expression.or().openBraket().field("allowOverBalance").equal(true)
				.and().field("mustAddedToContract").equal(false).closeBraket().build();
	}

	@PostActor("fromDoc")
	public ListOfGenericValues postVacationReq(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData requestRef = actionContext.fieldValue();

		// A chosen request fills the document with its employee, type, reason, dates, period,
		// substitute and times, and clearing the field resets the same nine fields.
		if (ObjectChecker.isNotEmptyOrNull(requestRef)) {
			DTOVacationRequest dtoVacationRequest = ActionContextUtils.getReference(actionContext, requestRef);
			values.addValue("employee", dtoVacationRequest.getEmployee());
			values.addValue("vacationType", dtoVacationRequest.getVacationType());
			values.addValue("vacationReason", dtoVacationRequest.getVacationReason());
			values.addValue("startDate", dtoVacationRequest.getStartDate());
			values.addValue("returnDate", dtoVacationRequest.getReturnDate());
			values.addValue("vacationPeriod", dtoVacationRequest.getVacationPeriod());
			values.addValue("alternativeEmployee", dtoVacationRequest.getAlternativeEmployee());
			values.addValue("fromTime", dtoVacationRequest.getFromTime());
			values.addValue("toTime", dtoVacationRequest.getToTime());
		} else {
			values.addValue("employee", null);
			values.addValue("vacationType", null);
			values.addValue("vacationReason", null);
			values.addValue("startDate", null);
			values.addValue("returnDate", null);
			// The period is reset to 0 rather than null, unlike the other fields.
			values.addValue("vacationPeriod", 0);
			values.addValue("alternativeEmployee", null);
			values.addValue("fromTime", null);
			values.addValue("toTime", null);
		}

		return values;
	}

	@PreValidators({
		@PreValidator(value = "fromTime", contextFields = "dayPercentage"),
		@PreValidator(value = "toTime", contextFields = "dayPercentage") })
	public static WidgetState disabledFields(ActionContext context, String dayPercentage) {

		// The time fields are editable only when a day percentage is set and differs from Normal;
		// with no value they stay disabled.
		if (!ObjectChecker.isEmptyOrNull(dayPercentage) && !ObjectChecker.areEqual(dayPercentage, VacationUnderDay.Normal)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	@PostActor(value = "dayPercentage", fieldsToPrevalidate = { "fromTime", "toTime" })
	public ListOfGenericValues postDayPercentage(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String dayPercentage = actionContext.fieldValue();
		// An empty value leaves the form untouched.
		if (ObjectChecker.isEmptyOrNull(dayPercentage))
			return values;
		// valueOf throws IllegalArgumentException for a name that is not a VacationUnderDay
		// constant.
		VacationUnderDay dayPercent = VacationUnderDay.valueOf(dayPercentage);
		switch (dayPercent) {
			case HalfDay :
				values.addValue("vacationPeriod", BigDecimal.valueOf(0.5));
				break;
			case QuarterDay :
				values.addValue("vacationPeriod", BigDecimal.valueOf(0.25));
				break;
			// Other values, such as Normal, leave vacationPeriod as it is.
			default :
				break;
		}

		return values;
	}

}
