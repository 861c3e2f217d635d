/*
 * GUI action handlers for the loan interest calculation document. They limit the loan pickers to
 * released or in-progress loans, fill the interests grid from a search over bank loan interest
 * lines, and keep each grid row's currency and exchange rate in step with its loan.
 * collectInterests drives the flow: it requires a from loan, lets searchForUnPaidInterests build
 * the criteria and run the search, and maps each result row to a calculation line.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine;
import com.alrito.modules.accounting.contracts.details.DTOLoanInterestCalcLine;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoan;
import com.alrito.modules.accounting.enums.FixedDepositState;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "LoanInterestsCalculation")
public class LoanInterestsCalculationPostActions {
	/**
	 * Both loan pickers accept loans with status Released or InProgress, compared as strings.
	 */
	@SearcherContexts({
		@SearcherContext(fieldId = "fromLoan"),
		@SearcherContext(fieldId = "toLoan")
	})
	public DTOCriteria filterBabkLoans(ActionContext actionContext) {	
		return DTOCriteriaBuilder.create()
				.field("status").equal(FixedDepositState.Released.toString())
				.or().field("status").equal(FixedDepositState.InProgress.toString())
				.build();
	}
	
	/**
	 * Requires a from loan; without one it returns a failure with an Arabic and English message
	 * and changes no field. Each search row becomes one calculation line carrying its loan,
	 * interest value, bank account and source line id, flattened into the interests grid.
	 */
	@GUIAction(id = "collectInterests", contextFields = { "fromLoan", "toLoan","fromDate", "toDate" ,"id"})
	public GUIActionResult genInstallmentsTable(ActionContext actionContext, EntityReferenceData fromLoan ,EntityReferenceData toLoan ,Date fromDate ,Date toDate,String docId) {
		GUIActionResult result = new GUIActionResult();
		
		if(ObjectChecker.isEmptyOrNull(fromLoan)) {
			return result.failure(NaMaText.text("من فضلك أدخل من قرض", "Please enter from loan"));
		}
		
		List<DTOLoanInterestCalcLine> details = new ArrayList<DTOLoanInterestCalcLine>();
		
		List<DTOTabularResult> results = searchForUnPaidInterests(docId, fromLoan, toLoan, fromDate, toDate);
		
		for (DTOTabularResult dtoTabularResult : results) {
			DTOLoanInterestCalcLine line = new DTOLoanInterestCalcLine();
			line.setBankLoan((EntityReferenceData) dtoTabularResult.get("bankLoan"));
			line.setInterestValue((BigDecimal) dtoTabularResult.get("interestValue"));
			line.setBankAccount((EntityReferenceData) dtoTabularResult.get("bankAccount"));
			line.setSourceLineId((String) dtoTabularResult.get("id"));
			details.add(line);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "interests");
		result.addUpdatedValues("interests", flatLines);
		return result;
	}
	/**
	 * Searches the interest lines directly instead of loading loans; only the four listed columns
	 * are fetched, and the caller reads them back by name.
	 */
	private List<DTOTabularResult> searchForUnPaidInterests(String docId,EntityReferenceData fromLoan ,EntityReferenceData toLoan ,Date fromDate ,Date toDate) {
		List<String> columnsToget = Arrays.asList("bankLoan","interestValue","bankAccount","id");
		DTOExpressionBuilder criteria;
	
		// The criteria read: processedDocId equals the current document, OR a bracketed group
		// requiring the lower code bound AND a paid flag that is false or null. The outer bracket
		// is left open so the optional conditions below fall inside the group, and the final
		// closeBraket closes it. Lines already processed by this document are therefore returned
		// whatever their code, date or paid flag.
		criteria = DTOCriteriaBuilder.create()
				   .field("processedDocId").equal(docId)
				   .or()
		                .openBraket()
		                .field("bankLoan.code").greaterThanOrEqual(fromLoan.getCode().toString())
		                .and()
						.openBraket()
						.field("paid").equal("false")
						.or()
						.field("paid").isNull()
						.closeBraket();

		if (ObjectChecker.isNotEmptyOrNull(toLoan)) {
			criteria= criteria.and().field("bankLoan.code").lessThanOrEqual(toLoan.getCode().toString());
		}
		if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
			// Dates are compared in their serialized form, and both bounds are inclusive.
			criteria = criteria.and().field("paymentDate").greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate));
		}
		if (ObjectChecker.isNotEmptyOrNull(toDate)) {
			criteria = criteria.and().field("paymentDate").lessThanOrEqual(DateFieldUtils.serializedDate(toDate));
		}
		criteria= criteria.closeBraket();
					
		List<DTOTabularResult> results = ServiceUtility.searchFor("accounting",
				DTOBankLoanInterestLine.class.getName(), 
				 columnsToget, 
				 criteria.build(),-1);
		return results ;
	
	}
	
	/**
	 * Choosing a loan on a row fills the row's currency from the loan's subsidiary accounts and
	 * its rate for that currency, looked up by the context's legal entity, fiscal year, fiscal
	 * period and value date; an unresolved loan changes nothing.
	 */
	@PostActor("interests.bankLoan")
	ListOfGenericValues postBankLoan(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOBankLoan bankLoan = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(bankLoan))
			return values;
		EntityReferenceData currency = bankLoan.getSubsidiaryAccounts().getCurrency();
		values.addValue("interests.currency", currency);
		values.addValue("interests.rate", CurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(),
				context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate()));
		return values;
	}
	/**
	 * Changing a row's currency by hand refreshes only its rate, using the same lookup; a cleared
	 * currency leaves the rate as it is.
	 */
	@PostActor("interests.currency")
	ListOfGenericValues postLineCurrency(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
			EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
			if (ObjectChecker.isNotEmptyOrNull(currency)) 	
				values.addValue("interests.rate", CurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate()));	
		return values;
	}
}
