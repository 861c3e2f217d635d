/*
 * Drives loan-document forms: it generates installments, derives payment end dates and picks
 * installments from a source loan. Installment lines are not computed here; generateInstallments
 * packs the form values into a request and returns what the HR utility service produces. Edits to
 * the start date or the installment count set paymentEndDate. The value goes to the top-level
 * field or the details. field, depending on whether the edited field id contains details. For
 * documents that reference a loan through fromDoc, the codes of installments not yet fully paid
 * are suggested. Choosing a code fills in that installment's remaining amount, due date and entry
 * id.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.HRCommonUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOHRLoanInstallmentSysEntry;
import com.alrito.modules.humanresource.requests.LoanInstallmentGenReq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "HRLoanDocument", "AggHRLoanDocument", "HRLoanPaymentDocument" })
public class LoanCommonPostActions {

	// Context fields arrive as parameters in the order listed, so adding or reordering a field
	// here needs the same change in the parameter list.
	@GUIAction(id = "GenerateInstallments", entityTypes = { "HRLoanDocument", "HRLoanRequest" }, contextFields = { "paymentStartDate", "loanAmount.amount", "loanAmount.currency",
			"installmentsCount", "roundingType", "roundingValue", "hrCalendar", "installmentFixedValue", "firstInstallmentValue", "lastInstallmentValue", "loanPeriodType",
			"calcInstallmentsFromPaymentStartDateNotPeriodStartDate" })
	public GUIActionResult genInstallments(ActionContext actionContext, Date instPaidStartDate, BigDecimal loanAmount, EntityReferenceData currency, Integer installmentsCount,
			String priceRoundingType, BigDecimal roundingValue, EntityReferenceData hrCalendar, BigDecimal installmentsFixedValue, BigDecimal firstInstallment, BigDecimal lastInstallment,
			String loanPeriodType, Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate) {
		GUIActionResult result = new GUIActionResult();
		FlatObjectList installmentsLines = generateInstallments(actionContext.getEntityType(), instPaidStartDate, loanAmount, currency, installmentsCount, priceRoundingType, roundingValue,
				hrCalendar, installmentsFixedValue, firstInstallment, lastInstallment, result, loanPeriodType, calcInstallmentsFromPaymentStartDateNotPeriodStartDate);

		// The whole installmentsLines grid is replaced by the generated list.
		result.addUpdatedValues("installmentsLines", installmentsLines);
		return result;
	}

	// Copies each argument, the action result included, into a LoanInstallmentGenReq and returns
	// the service's data unchanged. No computation or checking happens in this method.
	public static FlatObjectList generateInstallments(String entityType, Date instPaidStartDate, BigDecimal loanAmount, EntityReferenceData currency, Integer installmentsCount,
			String priceRoundingType, BigDecimal roundingValue, EntityReferenceData calendar, BigDecimal installmentFixedValue, BigDecimal firstInstallment, BigDecimal lastInstallment,
			GUIActionResult result, String loanPeriodType, Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate) {
		// Unlike the other calls in this file, this client is requested without the humanresource
		// module name.
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		LoanInstallmentGenReq req = new LoanInstallmentGenReq();
		req.setInstPaidStartDate(instPaidStartDate);
		req.setLoanAmount(loanAmount);
		req.setCurrency(currency);
		req.setInstallmentsCount(installmentsCount);
		req.setPriceRoundingType(priceRoundingType);
		req.setRoundingValue(roundingValue);
		req.setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(calcInstallmentsFromPaymentStartDateNotPeriodStartDate);
		req.setInstallmentFixedValue(installmentFixedValue);
		req.setFirstInstallment(firstInstallment);
		req.setLastInstallment(lastInstallment);
		req.setLoanPeriodType(loanPeriodType);
		req.setCalendar(calendar);
		req.setEntityType(entityType);
		req.setResult(result);
		GetResult<FlatObjectList> getResult = ws.generateLoanInstallments(new SendRequest(req));
		return getResult.getData();
	}

	@PostActors(value = {
			@PostActor(value = "details.installmentsCount", contextFields = { "details.paymentStartDate", "loanPeriodType" }),
			@PostActor(value = "installmentsCount", contextFields = { "paymentStartDate", "loanPeriodType" }) })
	public ListOfGenericValues postInstCountAction(ActionContext context, Date instPaidStartDate, String loanPeriodType) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited field value is the new installment count, and both it and the start date must
		// be present.
		if (ObjectChecker.areAllNotEmptyOrNull(context.fieldValue(), instPaidStartDate)) {
			Integer installmentsCount = (Integer) context.fieldValue();
			String fieldId;
			// The target end date follows the edited field. An edit under details updates
			// details.paymentEndDate, and a top-level edit updates paymentEndDate.
			if (context.getFieldId().contains("details"))
				fieldId = "details.paymentEndDate";
			else
				fieldId = "paymentEndDate";
			// A count of zero writes nothing. Otherwise the end date is count minus one periods of
			// loanPeriodType after the start, which places the first installment on the start
			// date. For 12 installments the offset is 11.
			if (installmentsCount != 0) {
				values.addValue(fieldId, HRCommonUtil.getDate(instPaidStartDate, installmentsCount - 1, loanPeriodType));
			}

		}
		return values;

	}

	// Start-date edits compute the end date in calendar months and do not read loanPeriodType.
	@PostActors(value = { @PostActor(value = "paymentStartDate", contextFields = "installmentsCount"), @PostActor(value = "details.paymentStartDate", contextFields = "details.installmentsCount") })
	public ListOfGenericValues postLoanStartDate(ActionContext context, Integer installmentCount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A value is produced only for a positive count with a start date; otherwise the list is
		// empty.
		if (installmentCount != null && installmentCount > 0 && context.fieldValue() != null) {
			Date startDate = (Date) context.fieldValue();
			Calendar cal = Calendar.getInstance();
			cal.setTime(startDate);
			// Adding months keeps the day of the month where it can. 15 Jan with 12 installments
			// gives 15 Dec, and 31 Jan with 2 installments gives the last day of February.
			cal.add(Calendar.MONTH, installmentCount - 1);
			Date endDate = cal.getTime();
			if (context.getFieldId().contains("details")) {
				values.addValue("details.paymentEndDate", endDate);
			} else {
				values.addValue("paymentEndDate", endDate);
			}
		}
		return values;
	}

	// This provider is not offered on HRLoanDocument itself, and it returns an empty list when no
	// source loan is selected.
	@SuggestionProvider(fieldId = "installmentsLines.code", contextFields = "fromDoc", excludeEntities = "HRLoanDocument")
	public SuggestionList suggestInstallmentsCode(ActionContext context, EntityReferenceData fromDoc) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return suggestionList;
		}

		suggestInstallmentCodes(context, fromDoc, suggestionList);
		return suggestionList;
	}

	@SuppressWarnings("unchecked")
	public static void suggestInstallmentCodes(ActionContext context, EntityReferenceData fromDoc, SuggestionList suggestionList) {
		// fromDoc must reference a loan document, or this cast fails.
		DTOHRLoanDocument loanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(context, fromDoc);

		List<String> codes = new ArrayList<>();
		// Codes are collected in line order, with duplicates kept.
		for (int i = 0; i < loanDocument.getInstallmentsLines().size(); i++) {
			codes.add(loanDocument.getInstallmentsLines().get(i).getCode());
		}

		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		// The service returns the codes of installments fully paid on this loan, and removeAll
		// drops every copy of each. Example: codes 1, 2 and 3 with 1 paid leaves 2 and 3 as
		// suggestions.
		ListResult<String> response = client.findCompletelyPaidInstallments(new SendRequest(fromDoc.getId()));
		List<String> completelyPaidInstallment = response.getList();
		codes.removeAll(completelyPaidInstallment);
		suggestionList.addItems(codes);
	}

	@PostActor(value = "installmentsLines.code", contextFields = "fromDoc", excludeEntities = "HRLoanDocument")
	public ListOfGenericValues postInstCode(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		postInstallmentCode(context, fromDoc, values);
		return values;
	}

	// Sets paymentValue, paymentDate and loanEntryId on the current installment line from the
	// loan's installment system entry. An empty code or a missing entry sets zero and nulls, which
	// clears any values left from an earlier choice.
	public static void postInstallmentCode(ActionContext context, EntityReferenceData fromDoc, ListOfGenericValues values) {
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTOCriteria criteria = new DTOCriteria();
			String code = (String) context.fieldValue();
			// An entry matches on its code and on an origin equal to the source loan id as text.
			// This criteria replaces the empty one created just above.
			criteria = DTOCriteriaBuilder.create().field("code").equal(code).and().field("origin").equal(fromDoc.getId().toString()).build();
			List<String> columnsToget = Arrays.asList("installmentDate", "installmentValue", "totalPaid", "id", "reliefValue");
			List<DTOTabularResult> foundEntries = ServiceUtility.searchFor(
					"humanresource", DTOHRLoanInstallmentSysEntry.class.getName(),
					columnsToget, criteria, -1);
			if (foundEntries == null || foundEntries.isEmpty()) {
				values.addValue("installmentsLines.paymentValue", BigDecimal.ZERO);
				values.addValue("installmentsLines.paymentDate", null);
				values.addValue("installmentsLines.loanEntryId", null);
				return;
			}
			// When several entries share the same code and origin, only the first is used.
			DTOTabularResult tabularResult = foundEntries.get(0);
			BigDecimal paymentValue = tabularResult.get("installmentValue");
			BigDecimal reliefValue = tabularResult.get("reliefValue");
			BigDecimal actualPaidValue = tabularResult.get("totalPaid");
			// Null and zero are both treated as zero for the paid and relief amounts, so the
			// subtraction below always has numbers.
			if (ObjectChecker.isEmptyOrZero(actualPaidValue)) {
				actualPaidValue = BigDecimal.ZERO;
			}
			if (ObjectChecker.isEmptyOrZero(reliefValue)) {
				reliefValue = BigDecimal.ZERO;
			}

			// The suggested payment is the amount still open: installmentValue minus totalPaid
			// minus reliefValue. For example, 500 with 200 paid and 50 relief gives 250.
			values.addValue("installmentsLines.paymentValue", paymentValue.subtract(actualPaidValue).subtract(reliefValue));
			values.addValue("installmentsLines.paymentDate", tabularResult.get("installmentDate"));
			values.addValue("installmentsLines.loanEntryId", tabularResult.get("id"));
		} else {
			values.addValue("installmentsLines.paymentValue", BigDecimal.ZERO);
			values.addValue("installmentsLines.paymentDate", null);
			values.addValue("installmentsLines.loanEntryId", null);
		}
	}

	// Source loans for fromDoc are those whose isDisabled is false or unset, so loans that were
	// never flagged are included.
	@SearcherContext(excludeEntities = "HRLoanDocument", fieldId = "fromDoc")
	public DTOCriteria filterLoans(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("isDisabled").equal("false").or().field("isDisabled").isNull().build();
	}
}
