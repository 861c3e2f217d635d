/*
 * Fills in and recalculates fields on the loan request screen for the "HRLoanRequest" entity type,
 * filters the loan type lookup, locks the end date field, and offers accept and reject actions.
 * Choosing a loan type supplies its default amount, installment count and installment value.
 * Changing the amount, the installment count or the payment start date recomputes the installment
 * value and the end date from the other fields passed in as context. Each handler returns only the
 * values it derives, in a ListOfGenericValues. Accept and reject both refuse a request whose
 * system status is Processed.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.HRCommonUtil;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanType;
import com.alrito.modules.humanresource.enums.HRRequestState;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "HRLoanRequest")
public class LoanRequestPostActions {

	@PostActor(value = "loanType", contextFields = { "loanAmount.amount", "loanAmount.currency" })
	public ListOfGenericValues postHRLoanType(ActionContext actionContext, BigDecimal loanAmount,
			EntityReferenceData currency) {
		ListOfGenericValues result = new ListOfGenericValues();
		// The field value is the newly chosen loan type reference. If it resolves to no loan type,
		// an empty result is returned, so no field changes.
		EntityReferenceData loanTypeRef = (EntityReferenceData) actionContext.fieldValue();
		DTOHRLoanType dtoLoanType = ActionContextUtils.getReference(actionContext, loanTypeRef);
		if (ObjectChecker.isEmptyOrNull(dtoLoanType)) {
			return result;
		}
		Integer defaultInstallmentsCount = dtoLoanType.getDefaultInstallmentsCount();
		// The installment value comes from the loan type's own defaults, not from the amount
		// passed in. For example, a default of 1200 over 12 installments gives 100, rounded to the
		// percentage scale.
		if (ObjectChecker.isNotEmptyOrZero(dtoLoanType.getDefaultLoanAmount())) {
			result.addValue("loanAmount.amount", dtoLoanType.getDefaultLoanAmount());

			if (defaultInstallmentsCount != null) {
				BigDecimal divisor = BigDecimal.valueOf((dtoLoanType.getDefaultInstallmentsCount().intValue()));
				BigDecimal quotient = NaMaMath.divide(dtoLoanType.getDefaultLoanAmount(), divisor,
						ActionContextUtils.getPercentageSacle());
				result.addValue("installmentValue", quotient);
			}
		}
		// The installment count is sent on its own check, so it is filled even when the loan type
		// has no default amount.
		if (ObjectChecker.isNotEmptyOrNull(defaultInstallmentsCount) && !defaultInstallmentsCount.equals(0)) {
			result.addValue("installmentsCount", defaultInstallmentsCount);
		}
		return result;
	}

	@PostActor(value = "loanAmount.amount", contextFields = { "installmentsCount", "loanAmount.currency" })
	public ListOfGenericValues postHRLoanAmount(ActionContext actionContext, Integer installmentsCount,
			EntityReferenceData currency) {
		BigDecimal loanAmount = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues result = new ListOfGenericValues();
		// The new amount is divided by the installment count already on the form. For example,
		// 5000 over 10 gives 500. With no count, nothing is returned.
		if (ObjectChecker.isNotEmptyOrNull(installmentsCount)) {
			result.addValue("installmentValue", NaMaMath.divide(loanAmount,
					BigDecimal.valueOf((installmentsCount.intValue())), ActionContextUtils.getPercentageSacle()));
		}
		return result;
	}

	@PostActor(value = "paymentStartDate", contextFields = { "installmentsCount", "loanPeriodType" })
	public ListOfGenericValues postStartDate(ActionContext actionContext, Integer installmentsCount,
			String loanPeriodType) {
		ListOfGenericValues result = new ListOfGenericValues();
		Date loanStartDate = (Date) actionContext.fieldValue();
		Date endDate = null;
		if (ObjectChecker.isNotEmptyOrNull(loanStartDate)) {
			// The offset is installmentsCount - 1 periods of loanPeriodType, because the start
			// date counts as the first installment. With 3 installments, the end date is 2 periods
			// after the start.
			if (installmentsCount != null && installmentsCount > 0) {
				endDate = HRCommonUtil.getDate(loanStartDate, installmentsCount - 1, loanPeriodType);
			}
			// When the count is missing or not positive, paymentEndDate is sent as null, which
			// clears any earlier end date. Nothing is sent when the start date is empty.
			result.addValue("paymentEndDate", endDate);
		}
		return result;
	}

	@PostActor(value = "installmentsCount", contextFields = { "loanAmount.amount", "paymentStartDate",
			"loanPeriodType" })
	public ListOfGenericValues postInstallmentCount(ActionContext actionContext, BigDecimal loanAmount,
			Date loanStartDate, String loanPeriodType) {
		ListOfGenericValues result = new ListOfGenericValues();
		Integer installmentCount = (Integer) actionContext.fieldValue();
		// The installment value needs a non-zero amount and a count. The end date below needs only
		// a start date and a count, so either value can be returned without the other.
		if (ObjectChecker.isNotEmptyOrZero(loanAmount) && installmentCount != null) {
			BigDecimal installmentValue = NaMaMath.divide(loanAmount,
					BigDecimal.valueOf((installmentCount.intValue())), ActionContextUtils.getPercentageSacle());
			result.addValue("installmentValue", installmentValue);
		}
		if (ObjectChecker.isNotEmptyOrNull(loanStartDate) && installmentCount != null) {
			Date loanEndDate = HRCommonUtil.getDate(loanStartDate, installmentCount - 1, loanPeriodType);
			result.addValue("paymentEndDate", loanEndDate);
		}
		return result;
	}

	@SearcherContext(fieldId = "loanType", contextFields = { "employee" })
	public DTOCriteria filterRewardAndPenaltie(ActionContext actionContext, EntityReferenceData employee) {
		// With no employee selected, null is returned instead of a criteria.
		if (ObjectChecker.isEmptyOrNull(employee))
			return null;
		// dummy() opens the expression so that every condition below can be joined with and().
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		DTOEmployee dtoEmployee = ActionContextUtils.getReference(actionContext, employee);
		EntityReferenceData employeeDepartment = dtoEmployee.getEmployeeDepartment();
		EntityReferenceData organizationPosition = dtoEmployee.getOrganizationPosition();
		// A loan type with no department applies to everyone. If the employee has a department,
		// types tied to that department also match. If the employee has none, only unrestricted
		// types remain. Position is filtered the same way.
		if (employeeDepartment != null) {
			dummy = dummy.and().openBraket().field("employeeDepartment").isNull().or().field("employeeDepartment")
					.equal(employeeDepartment.getId()).closeBraket();
		} else
			dummy = dummy.and().field("employeeDepartment").isNull();
		if (organizationPosition != null) {
			dummy = dummy.and().openBraket().field("organizationPosition").isNull().or()
					.field("organizationPosition").equal(organizationPosition.getId()).closeBraket();
		} else
			dummy = dummy.and().field("organizationPosition").isNull();
		return dummy.build();
	}

	@PreValidator(value = "paymentEndDate")
	public WidgetState disableLoanEndDate(ActionContext actionContext) {
		// Returned unconditionally, so paymentEndDate can only change through the handlers above.
		return WidgetState.Disabled;
	}

	@GUIAction(id = "rejectReq", mustBeSaved = true, contextFields = { "systemRequestStatus" })
	public GUIActionResult rejectReq(ActionContext actionContext, String systemStatus) {
		GUIActionResult result = new GUIActionResult();
		// The status is compared as the enum's string form. Any status other than Processed is
		// overwritten, and system and user status are set together.
		if (systemStatus.equals(HRRequestState.Processed.toString())) {
			result.failure(NaMaText.resource("CanNotAcceptOrRejectProcessedRequests"));
		} else {
			result.addUpdatedValues("systemRequestStatus", HRRequestState.Rejected.toString());
			result.addUpdatedValues("userRequestStatus", HRRequestState.Rejected.toString());
		}
		return result;
	}

	@GUIAction(id = "accReq", mustBeSaved = true, contextFields = { "systemRequestStatus" })
	public GUIActionResult accReq(ActionContext actionContext, String systemStatus) {
		GUIActionResult result = new GUIActionResult();
		// Same rule as rejectReq, except that both statuses become Accepted.
		if (systemStatus.equals(HRRequestState.Processed.toString())) {
			result.failure(NaMaText.resource("CanNotAcceptOrRejectProcessedRequests"));
		} else {
			result.addUpdatedValues("systemRequestStatus", HRRequestState.Accepted.toString());
			result.addUpdatedValues("userRequestStatus", HRRequestState.Accepted.toString());
		}
		return result;
	}
}
