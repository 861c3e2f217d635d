/*
 * Backs the loan installment payment screen. It narrows bank loan lookups, builds the installment
 * and interest payment tables from the loans that match a code range, bank and bank account, and
 * fills or locks row fields when an installment code or a source voucher is chosen.
 * genInstallmentsTable and genInterests both load loans through FetchBankLoansInRange. They keep
 * only schedule lines whose payment date passes isWithinRange and return the rows as flattened
 * updated values. When the term setting is on, the header paid amount is spread over the
 * installment rows in order.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.BankLoanWS;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine;
import com.alrito.modules.accounting.contracts.details.DTOInterestPaymentLine;
import com.alrito.modules.accounting.contracts.details.DTOLoanPaymentLine;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoan;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.enums.FixedDepositState;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "LoanInstallmentPayment")
public class LoanInstallmentsPayPostActions {
	@SearcherContexts({@SearcherContext(fieldId = "fromLoan",contextFields = {"bank", "bankAccount"}),
		@SearcherContext(fieldId = "toLoan",contextFields = {"bank", "bankAccount"}),
		@SearcherContext(fieldId = "details.bankLoan",contextFields = {"bank", "bankAccount"})})
	public DTOCriteria filterBankLoan(ActionContext actionContext,EntityReferenceData bank,EntityReferenceData bankAccount) {	
		// Only loans in Released or InProgress status are offered in the loan lookups.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("status").in(FixedDepositState.Released, FixedDepositState.InProgress);
		
		// The bank takes precedence, so the bank account condition is added only when no bank is
		// given.
		if(ObjectChecker.isNotEmptyOrNull(bank)) {
			builder = builder.and().field("bank.id").equal(bank.getId());
		}
		else
		if(ObjectChecker.isNotEmptyOrNull(bankAccount)) {
			builder = builder.and().field("bankAccount.id").equal(bankAccount.getId());
		}
		
		return builder.build();
	}
	
	@GUIAction(id = "genInstallments", contextFields = { "fromLoan", "toLoan", "fromDate", "toDate" ,"paidAmount" ,"bank", "bankAccount"})
	public GUIActionResult genInstallmentsTable(ActionContext actionContext, EntityReferenceData fromLoanRef ,
			EntityReferenceData toLoanRef ,Date fromDate ,Date toDate ,BigDecimal paidAmount,EntityReferenceData bankRef,EntityReferenceData bankAccount) {
		GUIActionResult result = new GUIActionResult();
		
		// Loans are selected by code range, bank and account, and only their unpaid installments
		// due in the date range become rows.
		List<DTOBankLoan> dtoBankLoans = FetchBankLoansInRange(fromLoanRef, toLoanRef, bankRef,bankAccount);
		List<DTOLoanPaymentLine> details = new ArrayList<DTOLoanPaymentLine>();
		
		for(DTOBankLoan dtoBankLoan : dtoBankLoans) {
			List<DTOBankLoanInstallmentLine> dtoBankLoanInstallmentLines = searchForUnPaidInstallments(dtoBankLoan, fromDate, toDate);
			for (int i = 0; i < dtoBankLoanInstallmentLines.size(); i++) {
				DTOBankLoanInstallmentLine installmentLine = dtoBankLoanInstallmentLines.get(i);
				DTOLoanPaymentLine  line = new DTOLoanPaymentLine();
				line.setBankLoan(dtoBankLoan.toRef());
				line.setPaymentDate(dtoBankLoanInstallmentLines.get(i).getPaymentDate());
				line.setCode(dtoBankLoanInstallmentLines.get(i).getCode());
				line.setRemaining(installmentLine.getRemaining());
				line.setInstallmentValue(installmentLine.getInstallmentValue());
				line.setBankAccount(installmentLine.getBankAccount());
				// The source line id ties each row back to the installment it pays.
				line.setSourceLineId(installmentLine.getId());
				details.add(line);
			}
		}
		
		// The setting may be null, which calcPaidAmountForLines treats the same as false.
		Boolean regardPaidAmountInDocHeader = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.regardPaidAmountInDocHeader");
		
		// This sets paid amounts in place and may drop rows, so it must run before the list is
		// flattened.
		calcPaidAmountForLines(paidAmount, regardPaidAmountInDocHeader, details);
		
		// The whole details grid is replaced by the generated rows.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	/**
	 * Spreads the header amount over the rows in list order. Each row is paid its full remaining
	 * until the amount runs out. Example: an amount of 150 with remainings 100, 80 and 50 leaves
	 * 50 after the first row (paid 100), then -30 after the second (paid 80 - 30 = 50), then -80
	 * after the third (paid 50 - 80 = -30). The third row is then removed. When the running amount
	 * reaches exactly zero, that row still gets its full remaining.
	 */
	private void calcPaidAmountForLines(BigDecimal paidAmount, Boolean regardPaidAmountInDocHeader,
			List<DTOLoanPaymentLine> details) {
		
		// With the setting off or no amount, rows keep no paid amount and none are removed.
		if(ObjectChecker.isFalseOrNull(regardPaidAmountInDocHeader) || ObjectChecker.isEmptyOrZero(paidAmount))
			return;
		
		BigDecimal amount = paidAmount;
		
		for (DTOLoanPaymentLine line : details) {
			amount = amount.subtract(line.getRemaining());
			if(amount.compareTo(BigDecimal.ZERO) > 0) {
				line.setPaidAmount(line.getRemaining());
			}else {
				line.setPaidAmount(line.getRemaining().add(amount));
			}
		}
		// Rows after the money ran out get zero or negative shares, so they are dropped.
		details.removeIf(detail -> ObjectChecker.isNegativeOrZero(detail.getPaidAmount()));
	}
	
	@GUIAction(id = "genInterests", contextFields = { "fromLoan", "toLoan", "fromDate", "toDate" ,"bank","bankAccount"})
	public GUIActionResult genInterests(ActionContext actionContext, EntityReferenceData fromLoanRef ,
			EntityReferenceData toLoanRef,Date fromDate ,Date toDate,EntityReferenceData bankRef
			,EntityReferenceData bankAccount) {
		GUIActionResult result = new GUIActionResult();
		
		List<DTOBankLoan> dtoBankLoans = FetchBankLoansInRange(fromLoanRef, toLoanRef, bankRef,bankAccount);
		List<DTOInterestPaymentLine> details = new ArrayList<DTOInterestPaymentLine>();
		
		for(DTOBankLoan dtoBankLoan : dtoBankLoans) {
			// The interest rows of all matched loans are combined into one list.
			details.addAll(fetchInterestLinesBasedOnDates(fromDate,toDate,dtoBankLoan)); 
		}
		
		// Interest rows go to the "lines" grid, not "details".
		FlatObjectList list = FlatObjectUtilies.processCollection(details, "lines");
		result.addUpdatedValues("lines", list);
		return result;
	}
	
	
	/**
	 * The interest value is copied from the loan schedule, so the user cannot edit it.
	 */
	@PreValidator("lines.interestValue")
	public WidgetState disableInterestValue(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	
	/**
	 * Turns the loan's interest schedule into payment rows. It skips entries outside the date
	 * range and entries with nothing remaining, and defaults each paid amount to the full
	 * remaining.
	 */
	private Collection<? extends DTOInterestPaymentLine> fetchInterestLinesBasedOnDates(Date fromDate, Date toDate, DTOBankLoan dtoBankLoan) {
		List<DTOBankLoanInterestLine> lines = dtoBankLoan.getInterests();
		List<DTOInterestPaymentLine> newlines = new ArrayList<DTOInterestPaymentLine>();
		
		for (DTOBankLoanInterestLine line :lines) {
			if(!isWithinRange(line.getPaymentDate(), fromDate, toDate))
				continue;
			if(ObjectChecker.isEmptyOrZero(line.getRemaining()))
				continue;
			
			DTOInterestPaymentLine interestPaymentLine = new DTOInterestPaymentLine();
			interestPaymentLine.setInterestValue(line.getInterestValue());
			interestPaymentLine.setBankLoan(line.getBankLoan());
			interestPaymentLine.setInterestDate(line.getPaymentDate());
			interestPaymentLine.setPaidAmount(line.getRemaining());
			interestPaymentLine.setRemaining(line.getRemaining());
			newlines.add(interestPaymentLine);
		}
		return newlines;
	}

	/**
	 * Builds the loan search. dummy() gives a starting expression so each optional filter can be
	 * chained with and(). A null reference adds no condition, so with no filters every loan is
	 * returned. The from and to bounds compare loan codes inclusively.
	 */
	private List<DTOBankLoan> FetchBankLoansInRange(EntityReferenceData fromLoanRef, EntityReferenceData toLoanRef,
			EntityReferenceData bankRef,EntityReferenceData bankAccount) {
		
		DTOExpressionBuilder dtoCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
		
		if(fromLoanRef != null) {
			dtoCriteriaBuilder = dtoCriteriaBuilder.and().field("code").greaterThanOrEqual(fromLoanRef.getCode());
		}
		
		if(toLoanRef != null) {
			dtoCriteriaBuilder = dtoCriteriaBuilder.and().field("code").lessThanOrEqual(toLoanRef.getCode());
		}
		
		if(bankRef != null) {
			// Unlike filterBankLoan, bank and account are each applied here when present, matched
			// by id.
			dtoCriteriaBuilder = dtoCriteriaBuilder.and().field("bank").equal(bankRef.getId());
		}
		if(bankAccount != null) {
			dtoCriteriaBuilder = dtoCriteriaBuilder.and().field("bankAccount").equal(bankAccount.getId());
		}
		
		
		// The loans come from the BankLoan service, not from the current document.
		BankLoanWS ws = ServiceUtility.getServiceClient("BankLoan");
		return ws.listPageMatching(new ListPageMatchingRequest("BankLoan", dtoCriteriaBuilder.build())).getList();
	}
	private List<DTOBankLoanInstallmentLine> searchForUnPaidInstallments(DTOBankLoan dtoBankLoan, Date fromDate,Date toDate) {
		List<DTOBankLoanInstallmentLine> dtoBankLoanInstallmentLines = new ArrayList<DTOBankLoanInstallmentLine>();
		for (DTOBankLoanInstallmentLine line :dtoBankLoan.getInstallments()) {
			// Installments already marked paid are never offered for payment.
			if(line.getPaid()) {
				continue;
			}
			if(!isWithinRange(line.getPaymentDate(), fromDate, toDate)) {
				continue;
			}
			dtoBankLoanInstallmentLines.add(line);
		}
		
		return dtoBankLoanInstallmentLines;
	}
	/**
	 * Both bounds are inclusive, and a null date on either side counts as an open bound. Example:
	 * a start with no end accepts any date on or after the start. If neither bound is given, or
	 * the payment date is null, it returns false. With no dates entered, therefore, no rows are
	 * generated.
	 */
	boolean isWithinRange(Date current, Date startDate, Date endDate) {
		if (current == null)
			return false;
		
		// A bound time of 0 is treated the same as a missing bound.
		long endDateTime = endDate != null ? endDate.getTime() : 0;
		long startDateTime = startDate != null ? startDate.getTime() : 0;
		long currentDatTime = current.getTime();
		
		if(startDateTime > 0 && endDateTime > 0 && (currentDatTime >= startDateTime && currentDatTime <= endDateTime))
			return true;
		
		if(startDateTime > 0 && (endDateTime == 0) && (currentDatTime >= startDateTime))
			return true;
		
		if(startDateTime == 0 && (endDateTime > 0) && (currentDatTime <= endDateTime))
			return true;
		
		return false;
	}

	/**
	 * Suggests codes for a detail row from the loan chosen on that same row.
	 */
	@SuggestionProvider(fieldId = "details.code", contextFields = "details.bankLoan")
	public SuggestionList suggestInstallmentsCode(ActionContext context, EntityReferenceData bankLoanRef) {
		SuggestionList suggestionList = new SuggestionList();
		suggestInstallmentCodes(context, bankLoanRef, suggestionList);
		return suggestionList;
	}

	/**
	 * Static so other screens can reuse it; it adds nothing when the loan reference cannot be
	 * resolved.
	 */
	public static void suggestInstallmentCodes(ActionContext context, EntityReferenceData bankLoanRef,
			SuggestionList suggestionList) {
		DTOBankLoan bankLoan = ActionContextUtils.getReference(context, bankLoanRef);
		if(bankLoan == null) {
			return;
		}
		List<String> codes = new ArrayList<String>();
		for(int i=0;i<bankLoan.getInstallments().size();i++) {
			// Only installments whose paid flag equals false are suggested.
			if(ObjectChecker.areEqual(bankLoan.getInstallments().get(i).getPaid(), false)) {
				codes.add(bankLoan.getInstallments().get(i).getCode());
			}
		}
		suggestionList.addItems(codes);
	}	
	
	@PostActor(value = "details.code", contextFields = "details.bankLoan")
	public ListOfGenericValues postInstallmentsCode(ActionContext context, EntityReferenceData bankLoanRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is the installment code the user just chose.
		String code = (String) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(code)) {
			DTOBankLoan bankLoan = ActionContextUtils.getReference(context, bankLoanRef);
			if (bankLoan == null) {
				return values;
			}
			for (DTOBankLoanInstallmentLine line : bankLoan.getInstallments()) {
				// Every installment whose code matches writes its values into the row's fields.
				if (ObjectChecker.areEqual(line.getCode(), code)) {
					values.addValue("details.paymentDate", line.getPaymentDate());
					BigDecimal installmentValue = line.getInstallmentValue();
					values.addValue("details.installmentValue", installmentValue);
					BigDecimal remaining = line.getRemaining();
					values.addValue("details.remaining", remaining);
					// The paid amount is filled with what has already been paid. Example: an
					// installment of 1000 with 400 remaining gives 600.
					values.addValue("details.paidAmount", installmentValue.subtract(remaining));
					values.addValue("details.sourceLineId", line.getId());
					values.addValue("details.bankAccount", line.getBankAccount());
				}
			}
		}
		return values;
	}
	
	/**
	 * These columns are copied from the chosen installment, so they stay read-only.
	 */
	@PreValidators({ @PreValidator("details.paymentDate"), 
					 @PreValidator("details.installmentValue"), 
					 @PreValidator("details.remaining"),
					 @PreValidator("details.bankAccount") })
	 public WidgetState prevalidateInstDetails(ActionContext actionContext) {
		 return WidgetState.Disabled;
	}
	/**
	 * When a source document is chosen, its amount is copied into the header paid amount.
	 */
	@PostActor(value = "fromDoc", contextFields = { "paidAmount" })
	public ListOfGenericValues postFromDoc(ActionContext actionContext, BigDecimal paidAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData paymentVoucherRef = (EntityReferenceData) actionContext.fieldValue();
		BaseEntityDTO entity = ActionContextUtils.getReference(actionContext, paymentVoucherRef);
		// A null or non-voucher reference fails this check and leaves the paid amount unchanged.
		if (!(entity instanceof DTOPaymentVoucher))
			return values;
		else {
			DTOPaymentVoucher paymentVoucher = (DTOPaymentVoucher) entity;
			values.addValue("paidAmount", paymentVoucher.getAmount().getValue().getAmount());
		}
		return values;
	}
}
