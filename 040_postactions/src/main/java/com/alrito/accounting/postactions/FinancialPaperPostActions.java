/*
 * Server-side GUI logic for a financial paper record, in three kinds: button actions that build a
 * new bank portfolio, bank notice, paper cancellation, payment voucher or receipt voucher
 * pre-filled from the paper's fields; post-actors that return dependent field values after a field
 * changes; and searcher contexts that narrow lookup lists. Each create action asks the matching
 * web service for a fresh document and fills its header, either inline or through
 * fillPaperDocHeaderInfo or fillHeaderInfo. It then builds a one-element line list for a fill
 * helper to complete and returns the document as a flat object for a new record. The fill helpers
 * only ever touch the first element of the list they get, and no state is kept between calls.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.TransientCodeRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.TarnsientCode;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.BankNoticeWS;
import com.alrito.modules.accounting.contracts.BankPortfolioWS;
import com.alrito.modules.accounting.contracts.FPBookWS;
import com.alrito.modules.accounting.contracts.FinancialPaperCancelWS;
import com.alrito.modules.accounting.contracts.PaymentVoucherWS;
import com.alrito.modules.accounting.contracts.ReceiptVoucherWS;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.DTOBankNoticeLine;
import com.alrito.modules.accounting.contracts.details.DTOBankPortfolioLine;
import com.alrito.modules.accounting.contracts.details.DTOFinancialPaperCancelLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptFPDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOAbstractFinancialPaperDoc;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOBankNotice;
import com.alrito.modules.accounting.contracts.entities.DTOBankPortfolio;
import com.alrito.modules.accounting.contracts.entities.DTOFPBook;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaperCancel;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.basic.enums.FinancialPaperType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The annotated methods are the entry points for the FinancialPaper entity type; the unannotated
 * ones are fill helpers for the create actions.
 */
@ActionsClass(entityTypes = "FinancialPaper")
public class FinancialPaperPostActions {

	/**
	 * The ten contextFields line up in order with the parameters after the context, with "value"
	 * arriving as the money flat object and "bankAccount" as bankAcc.
	 */
	@GUIAction(id = "createBankPortfolio", mustBeSaved = true, contextFields = { "bankAccount", "id", "name1",
			"name2", "code", "value", "dueDate", "concernedParty", "rate", "subsidiary" })
	public GUIActionResult createBankPortfolio(ActionContext context,
			EntityReferenceData bankAcc, String id, String name1, String name2, String code,
			FlatObject moneyFaltObjvalue, Date dueDate, EntityReferenceData concernedParty,
			BigDecimal rate, EntityReferenceData subsidiary) {
		BankPortfolioWS webservice = (BankPortfolioWS) ServiceUtility.getServiceClient("BankPortfolio");
		// The portfolio comes from the service's createNew rather than a constructor, so its
		// starting values are whatever the service returns; the fields set below overwrite them.
		DTOBankPortfolio portfolio = webservice.createNew(new CreateNewRequest("BankPortfolio")).getData();
		fillPaperDocHeaderInfo(context, portfolio, bankAcc, moneyFaltObjvalue, subsidiary);
		DTOBankPortfolioLine line = new DTOBankPortfolioLine();
		List<DTOBankPortfolioLine> lines = new ArrayList();
		// A single line is created and fillPaperDocDetailsInfo fills index 0 only, so the
		// portfolio always carries exactly one paper line.
		lines.add(line);
		// The reference repeats code in three slots and carries both names, the same shape as the
		// references built in createFPCancel, createBankNotice and fillRVPVDetailLines.
		EntityReferenceData ref = new EntityReferenceData("FinancialPaper", id, code, code, code, name1,
				name2);
		lines = fillPaperDocDetailsInfo(lines, ref, moneyFaltObjvalue, dueDate, concernedParty, rate);
		portfolio.setLines(lines);
		// The DTO is flattened and handed back as a new record; this action makes no save call
		// itself.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(portfolio));
	}

	/**
	 * The contextFields order here (id, code, names first) differs from createBankPortfolio but
	 * still matches this method's parameter order one to one.
	 */
	@GUIAction(id = "createFPCancel", mustBeSaved = true, contextFields = { "id", "code", "name1", "name2",
			"bankAccount", "subsidiary", "dueDate", "concernedParty", "rate", "value" })
	public GUIActionResult createFPCancel(ActionContext context, String id, String code,
			String name1, String name2, EntityReferenceData bankAcc, EntityReferenceData subsidiary,
			Date dueDate, EntityReferenceData concernedParty, BigDecimal rate, FlatObject moneyFlatObjValue) {
		FinancialPaperCancelWS webservice = (FinancialPaperCancelWS) ServiceUtility
				.getServiceClient("FinancialPaperCancel");
		DTOFinancialPaperCancel fpCancel = webservice
				.createNew(new CreateNewRequest("FinancialPaperCancel")).getData();
		// These are the same header steps as fillPaperDocHeaderInfo, written inline on the cancel
		// document. The bank account is set as given, the bank only when the account reference
		// resolves, then the subsidiary and the total.
		fpCancel.setBankAccount(bankAcc);
		DTOBankAccount account = ActionContextUtils.getReference(context, bankAcc);
		if (account != null) {
			fpCancel.setBank(account.getBank());
		}

		fpCancel.setRelatedSubsidiary(subsidiary);
		DTOMoney money = (DTOMoney) FlatObjectUtilies.toRealObject(moneyFlatObjValue);
		// The header total is only the money's amount; the currency reaches the document only
		// through the line filled by fillPaperDocDetailsInfo.
		fpCancel.setTotal(money.getAmount());
		DTOFinancialPaperCancelLine line = new DTOFinancialPaperCancelLine();
		List<DTOFinancialPaperCancelLine> lines = new ArrayList();
		lines.add(line);
		EntityReferenceData ref = new EntityReferenceData("FinancialPaper", id, code, code, code, name1,
				name2);
		lines = fillPaperDocDetailsInfo(lines, ref, moneyFlatObjValue, dueDate, concernedParty, rate);
		fpCancel.setLines(lines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(fpCancel));
	}

	// Fills the first line of the list with the paper reference and its money details
	private <T extends DTOAbstractFinancialPaperLine> List<T> fillPaperDocDetailsInfo(List<T> lines,
			EntityReferenceData financialPaper, FlatObject moneyFlatObject, Date dueDate,
			EntityReferenceData concernedParty, BigDecimal rate) {
		// Precondition: the list must hold at least one element, or get(0) throws
		// IndexOutOfBoundsException; any further elements are left untouched.
		T line = lines.get(0);
		line.setPaper(financialPaper);
		// The flat object is turned back into a DTOMoney so currency and amount can go into two
		// separate line fields.
		DTOMoney money = (DTOMoney) FlatObjectUtilies.toRealObject(moneyFlatObject);
		line.setCurrency(money.getCurrency());
		line.setValue(money.getAmount());
		line.setDueDate(dueDate);
		line.setConcernedParty(concernedParty);
		// The rate is stored as given, even when null, unlike the voucher path where createMoney
		// replaces a missing rate with one.
		line.setRate(rate);
		// The same list object is returned, so the callers' reassignment keeps the instance they
		// created.
		return lines;
	}

	/**
	 * Built exactly like createBankPortfolio, with the same context field order, but against the
	 * BankNotice service and line type.
	 */
	@GUIAction(id = "createBankNotice", mustBeSaved = true, contextFields = { "bankAccount", "id", "name1",
			"name2", "code", "value", "dueDate", "concernedParty", "rate", "subsidiary" })
	public GUIActionResult createBankNotice(ActionContext context,
			EntityReferenceData bankAcc, String id, String name1, String name2, String code, FlatObject moneyFaltObjvalue,
			Date dueDate, EntityReferenceData concernedParty, BigDecimal rate, EntityReferenceData subsidiary) {
		BankNoticeWS webservice = (BankNoticeWS) ServiceUtility.getServiceClient("BankNotice");
		DTOBankNotice notice = webservice.createNew(new CreateNewRequest("BankNotice")).getData();
		fillPaperDocHeaderInfo(context, notice, bankAcc, moneyFaltObjvalue, subsidiary);
		DTOBankNoticeLine line = new DTOBankNoticeLine();
		List<DTOBankNoticeLine> lines = new ArrayList();
		lines.add(line);
		lines = fillPaperDocDetailsInfo(lines,
				new EntityReferenceData("FinancialPaper", id, code, code, code, name1, name2),
				moneyFaltObjvalue, dueDate, concernedParty, rate);
		notice.setLines(lines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(notice));
	}

	/**
	 * Shared by the portfolio and notice actions. The bank is copied only when getReference
	 * returns a DTOBankAccount, so an empty or unresolved account leaves the bank as createNew
	 * returned it while the bank account reference itself is still set.
	 */
	void fillPaperDocHeaderInfo(ActionContext context, DTOAbstractFinancialPaperDoc finPaperDoc,
			EntityReferenceData bankAcc, FlatObject moneyFaltObjvalue, EntityReferenceData subsidiary) {
		finPaperDoc.setBankAccount(bankAcc);
		DTOBankAccount account = ActionContextUtils.getReference(context, bankAcc);
		if (account != null) {
			finPaperDoc.setBank(account.getBank());
		}

		finPaperDoc.setRelatedSubsidiary(subsidiary);
		DTOMoney money = (DTOMoney) FlatObjectUtilies.toRealObject(moneyFaltObjvalue);
		finPaperDoc.setTotal(money.getAmount());
	}

	/**
	 * Builds a two-sided voucher: fblines records the paper itself and lines records the
	 * counter-party entry, both valued from the same money flat object.
	 */
	@GUIAction(id = "createPaymentVoucher", mustBeSaved = true, contextFields = { "bankAccount",
			"concernedParty", "value", "subsidiary", "subsidiaryAccForRVPV", "concernedPartyAccForRVPV", "id",
			"code", "name1", "name2", "dueDate", "paperType", "rate", "remarks" })
	public GUIActionResult createPaymentVoucher(ActionContext context,
			EntityReferenceData bankAcc, EntityReferenceData concernedParty, FlatObject flatObjectMoney,
			EntityReferenceData subsidiary, EntityReferenceData subsidiaryAccForRVPV,
			EntityReferenceData concernedPartyAccForRVPV, String id,
			String code, String name1, String name2, Date dueDate, String type,
			BigDecimal rate, String remarks) {
		PaymentVoucherWS webservice = (PaymentVoucherWS) ServiceUtility.getServiceClient("PaymentVoucher");
		DTOPaymentVoucher voucher = webservice.createNew(new CreateNewRequest("PaymentVoucher")).getData();
		// fillHeaderInfo receives as its subsidiary whatever getFirstNotEmptyObj picks from
		// subsidiary and bankAcc, so the bank account can end up as the first-side subsidiary
		// candidate.
		fillHeaderInfo(context, ObjectChecker.getFirstNotEmptyObj(subsidiary, bankAcc), subsidiaryAccForRVPV,
				rate, voucher, flatObjectMoney, remarks);
		DTOPaymentFPDetailLine paymentLine = new DTOPaymentFPDetailLine();
		List<DTOPaymentFPDetailLine> paymentLines = new ArrayList();
		paymentLines.add(paymentLine);
		// The paper line gets the bare amount from fillRVPVDetailLines, while the detail line
		// below gets a DTOTransactionMoney with rate and local amount.
		voucher.setFblines(
				fillRVPVDetailLines(paymentLines, type, id, name1, name2, code, flatObjectMoney, dueDate));
		DTOPaymentDetailLine paymentDetailLine = new DTOPaymentDetailLine();
		List<DTOPaymentDetailLine> paymentDetailLines = new ArrayList();
		paymentDetailLines.add(paymentDetailLine);
		// Not to be confused with fillRVPVDetailLines: this helper resolves the counter-party's
		// account and subsidiary on the first detail line.
		paymentDetailLines = filRVPVDetailLines(context, paymentDetailLines, concernedParty,
				concernedPartyAccForRVPV, flatObjectMoney, rate);
		voucher.setLines(paymentDetailLines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}

	/**
	 * Takes any DTORVPVVoucher, so the payment and receipt actions share it unchanged.
	 */
	public void fillHeaderInfo(ActionContext actionContext,
			EntityReferenceData subsidiary, EntityReferenceData subsidiaryAccForRVPV,
			BigDecimal rate, DTORVPVVoucher dtoRVPVVoucher, FlatObject flatObjectMoney, String remarks) {
		 // A null or empty rate becomes one before the amount is built; for example 250.00 with no
		 // rate gives a local amount of 250.00.
		 if (ObjectChecker.isEmptyOrNull(rate)) {
			rate=BigDecimal.ONE;
		}
		dtoRVPVVoucher.setAmount(createMoney(flatObjectMoney, rate));
		
		dtoRVPVVoucher.setRemarks(remarks);
		
		// The explicit account is written first and the fallback below only runs when that leaves
		// the first-side account empty. So an explicit account always wins, and in that case this
		// method never sets the first-side subsidiary.
		dtoRVPVVoucher.setFirstSideAccount(subsidiaryAccForRVPV);
		// Without an explicit account, fall back to the subsidiary's main account
		if ((ObjectChecker.isEmptyOrNull(dtoRVPVVoucher.getFirstSideAccount()))
				&& (ObjectChecker.isNotEmptyOrNull(subsidiary))) {
			dtoRVPVVoucher.setFirstSideSubsidiary(subsidiary);
			// The reference is loaded through the action context, and only an entity implementing
			// DTOHasSubsidiaryAccounts can supply a main account. When no accounts are found, the
			// first side keeps the subsidiary with an empty account.
			Object realSubsdiary = ActionContextUtils.getReference(actionContext, subsidiary);
			if (realSubsdiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext,
						(DTOHasSubsidiaryAccounts) realSubsdiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					dtoRVPVVoucher.setFirstSideAccount(subsidiaryAccounts.getMainAccount());
				}
			}
		}
	}

	/**
	 * Fills the first invoice line from the concerned party. A party whose entity type is
	 * "Account" goes into the account field through toMasterRef, and any other typed party goes
	 * into the subsidiary field. A null party or one without an entity type sets neither. The net
	 * is set in every case from the money amount, so money must not be null and the list must not
	 * be empty.
	 */
	List<? extends DTORVPVInvoiceLine> fillRVPVInvoiceLines(List<? extends DTORVPVInvoiceLine> lines,
			EntityReferenceData concernedParty, DTOMoney money) {
		if (ObjectChecker.isNotEmptyOrNull(concernedParty)
				&& (ObjectChecker.isNotEmptyOrNull(concernedParty.getEntityType()))) {
			if (ObjectChecker.areEqual(concernedParty.getEntityType(), "Account")) {
				EntityReferenceData ref = concernedParty.toMasterRef();
				lines.get(0).setAccount(ref);
			} else {
				lines.get(0).setSubsidiary(concernedParty);
			}
		}
		lines.get(0).setNet(money.getAmount());
		return lines;
	}

	private <T extends DTORVPVDetailLine> List<T> filRVPVDetailLines(ActionContext actionContext,
			List<T> lines, EntityReferenceData concernedParty, EntityReferenceData concernedPartyAccForRVPV,
			FlatObject flatObjectMoney, BigDecimal rate) {
		// The explicit counter-party account is written first as the default. An "Account" party
		// replaces it with its master reference, while any other party keeps it and only looks up
		// a main account when the field is still empty.
		lines.get(0).setAccount(concernedPartyAccForRVPV);
		if ((ObjectChecker.isNotEmptyOrNull(concernedParty))
				&& (ObjectChecker.isNotEmptyOrNull(concernedParty.getEntityType()))) {
			if (ObjectChecker.areEqual(concernedParty.getEntityType(), "Account")) {
				EntityReferenceData ref = concernedParty.toMasterRef();
				lines.get(0).setAccount(ref);
			} else {
				lines.get(0).setSubsidiary(concernedParty);
				// The party is loaded even when an account is already set, but its accounts are
				// only consulted when the account is empty and the loaded object implements
				// DTOHasSubsidiaryAccounts.
				Object realconcernedParty = ActionContextUtils.getReference(actionContext, concernedParty);
				if (ObjectChecker.isEmptyOrNull(lines.get(0).getAccount())
						&& realconcernedParty instanceof DTOHasSubsidiaryAccounts) {
					DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(actionContext,
							(DTOHasSubsidiaryAccounts) realconcernedParty);
					if (subsidiaryAccounts != null) {
						lines.get(0).setAccount(subsidiaryAccounts.getMainAccount());
					}
				}
			}
		}
		// The amount comes from createMoney, so a null rate here is treated as one, just as
		// fillHeaderInfo does for the header.
		lines.get(0).setAmount(createMoney(flatObjectMoney, rate));
		return lines;
	}

 	/**
 	 * Wraps the money with a rate and computes localAmount as amount times rate, using one when
 	 * the rate is null or empty. For example, 250.00 at rate 3.75 gives 937.5000, since
 	 * BigDecimal.multiply adds the two scales (2 + 2).
 	 */
 	private DTOTransactionMoney createMoney(FlatObject flatObjectMoney, BigDecimal rate) {
		DTOMoney money = (DTOMoney) FlatObjectUtilies.toRealObject(flatObjectMoney);
		DTOTransactionMoney transactionMoney = new DTOTransactionMoney();
		transactionMoney.setValue(money);
		if (ObjectChecker.isNotEmptyOrNull(rate)) {
			transactionMoney.setRate(rate);
		}else {
			transactionMoney.setRate(BigDecimal.ONE);
		}
		BigDecimal localAmount = transactionMoney.getValue().getAmount().multiply(transactionMoney.getRate());
		transactionMoney.setLocalAmount(localAmount);
		return transactionMoney;
	}

	<T extends DTOAbstractFPDetailLine> List<T> fillRVPVDetailLines(List<T> lines, String type, String id,
			String name1, String name2, String code, FlatObject flatObjectMoney, Date dueDate) {
		// Only the amount is taken from the money object; the line also gets a paper reference
		// built from id, code and names, the paper type string and the due date, all on element 0.
		DTOMoney money = (DTOMoney) FlatObjectUtilies.toRealObject(flatObjectMoney);
		lines.get(0).setFinancialPaper(
				new EntityReferenceData("FinancialPaper", id, code, code, code, name1, name2));
		lines.get(0).setAmount(money.getAmount());
		lines.get(0).setPaperType(type);
		
		lines.get(0).setDueDate(dueDate);
		return lines;
	}

	/**
	 * Mirrors createPaymentVoucher on the receipt service and receipt line types; the
	 * contextFields are listed in a different order that matches this method's own parameters.
	 */
	@GUIAction(id = "createReceiptVoucher", mustBeSaved = true, contextFields = { "bankAccount", "concernedParty",
			"value", "subsidiary", "id", "code", "name1", "name2", "paperType", "dueDate",
			"subsidiaryAccForRVPV", "concernedPartyAccForRVPV", "rate", "remarks" })
	public GUIActionResult createReceiptVoucher(ActionContext context,
			EntityReferenceData bankAcc, EntityReferenceData concernedParty, FlatObject flatObjectMoney,
			EntityReferenceData subsidiary, String id, String code, String name1, String name2, String type,
			Date dueDate, EntityReferenceData subsidiaryAccForRVPV,
			EntityReferenceData concernedPartyAccForRVPV, BigDecimal rate, String remarks) {
		ReceiptVoucherWS webservice = (ReceiptVoucherWS) ServiceUtility
				.getServiceClient("ReceiptVoucher");
		DTOReceiptVoucher voucher = webservice.createNew(new CreateNewRequest("ReceiptVoucher"))
				.getData();
		fillHeaderInfo(context, ObjectChecker.getFirstNotEmptyObj(subsidiary, bankAcc), subsidiaryAccForRVPV,
				rate, voucher, flatObjectMoney, remarks);
		List<DTOReceiptFPDetailLine> fbDetailsLines = new ArrayList();
		DTOReceiptFPDetailLine detailLine = new DTOReceiptFPDetailLine();
		fbDetailsLines.add(detailLine);
		voucher.setFblines(
				fillRVPVDetailLines(fbDetailsLines, type, id, name1, name2, code, flatObjectMoney, dueDate));
		List<DTOReceiptDetailLine> paymentDetaiLines = new ArrayList();
		DTOReceiptDetailLine oneDetailLine = new DTOReceiptDetailLine();
		paymentDetaiLines.add(oneDetailLine);
		paymentDetaiLines = filRVPVDetailLines(context, paymentDetaiLines, concernedParty, concernedPartyAccForRVPV,
				flatObjectMoney, rate);
		voucher.setLines(paymentDetaiLines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));

	}

	/**
	 * Runs after the fpbook field changes and returns the values to put back on the form: a
	 * generated code when the core service yields one, and the chosen book's bank account.
	 */
	@PostActor(value = "fpbook", contextFields = { "_WHOLE_ENTITY__","paperType"})
	public ListOfGenericValues postValidateBook(ActionContext actionContext, FlatObject wholeEntity, String paperType) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData autoCoder = (EntityReferenceData) actionContext.fieldValue();
		// An empty book value returns an empty list, so neither code nor bank account is sent
		// back.
		if (ObjectChecker.isAnyEmptyOrNull(autoCoder)) {
			return fieldGenericValueList;
		}

		CoreUtilitiesWS coreUtilities = ServiceUtility
				.getServiceClient(CoreUtilitiesWS.class);
		
		// The entity type, the selected book and the whole entity go into the transient code
		// request. Each level of the result is null-checked before the code is added, so a missing
		// code simply leaves "code" out of the list.
		GetResult<TarnsientCode> transientCode = coreUtilities.createTransientCode(
				new TransientCodeRequest(actionContext.getEntityType(), autoCoder,wholeEntity));

		
		if (ObjectChecker.isNotEmptyOrNull(transientCode) && ObjectChecker.isNotEmptyOrNull(transientCode.getData()) 
				&& ObjectChecker.isNotEmptyOrNull(transientCode.getData().getCode())) {
			fieldGenericValueList.addValue("code", transientCode.getData().getCode());
		}
		// The book is loaded through FPBookWS, and its bank account is added to the list even when
		// it is null.
		DTOFPBook fPBook = (DTOFPBook) ActionContextUtils.getReference(autoCoder, FPBookWS.class);
		fieldGenericValueList.addValue("bankAccount", fPBook.getBankAccount());
		return fieldGenericValueList;
	}

	@PostActor(value = "paperType", fieldsToPrevalidate = { "bankAccount" })
	public ListOfGenericValues typePostAction(ActionContext actionContext) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		// The empty branch covers a type equal to FinancialPaperType.Cheque, which returns an
		// empty list. Any other type returns a list with bankAccount set to null.
		if (!ObjectChecker.areNotEqual(type, FinancialPaperType.Cheque)) {
		} else {
			fieldGenericValueList.addValue("bankAccount", null);
			return fieldGenericValueList;
		}
		return fieldGenericValueList;
	}

	@PostActor("paperDirection")
	public ListOfGenericValues postPaperDirectionAction(ActionContext actionContext) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		String paperDirection = (String) actionContext.fieldValue();
		// A direction equal to PaperDirection.Received returns an empty list; any other direction
		// returns fpbook set to null.
		if (!ObjectChecker.areNotEqual(paperDirection, PaperDirection.Received)) {

		} else {
			fieldGenericValueList.addValue("fpbook", null);
			return fieldGenericValueList;
		}
		return fieldGenericValueList;
	}

	@PostActor(value = ("concernedParty"),
			contextFields = { "paperDirection", "issuer",
					"beneficiary" })
	public ListOfGenericValues postConcernedPartyAction(ActionContext actionContext, String paperDirection,
			String issuer, String beneficiary) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData concernedPartyRef = (EntityReferenceData) actionContext.fieldValue();
		// instanceof is false for null, so a cleared party returns an empty list. Received fills
		// the issuer and Issued fills the beneficiary, each from the party's name1 and only when
		// that field is empty, so a value already typed is kept.
		if (concernedPartyRef instanceof EntityReferenceData) {
			if (ObjectChecker.areEqual(paperDirection, PaperDirection.Received)
					&& ObjectChecker.isEmptyOrNull(issuer)) {
				fieldGenericValueList.addValue("issuer", concernedPartyRef.getName1());
			}
			if (ObjectChecker.areEqual(paperDirection, PaperDirection.Issued)
					&& ObjectChecker.isEmptyOrNull(beneficiary)) {
				fieldGenericValueList.addValue("beneficiary", concernedPartyRef.getName1());
			}
		} else {
			return fieldGenericValueList;
		}
		return fieldGenericValueList;
	}

	/**
	 * Both account pickers share this one method, which delegates to
	 * AccCommonPostActors.accSearchContext with null as the third argument.
	 */
	@SearcherContexts(value = { @SearcherContext(fieldId = "subsidiaryAccForRVPV", contextFields = "subsidiary"),
			@SearcherContext(fieldId = "concernedPartyAccForRVPV", contextFields = "concernedParty") })
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, null);
	}

	@SearcherContext(fieldId = "fpbook", contextFields = {
			"paperDirection" })
	public DTOCriteria fbBookSearchContext(ActionContext context, String direction) {
		// No direction means null criteria, so the book list is not narrowed by direction.
		if (ObjectChecker.isEmptyOrNull(direction)) {
			return null;
		}
		if (ObjectChecker.areEqual(PaperDirection.Received, direction)) {
			return DTOCriteriaBuilder.create().field("receivedPapersBook")
					.equal(true)
					.build();
		} else {
			// Any direction other than Received matches books whose receivedPapersBook is false or
			// null, so books that never had the flag set fall on this side.
			return DTOCriteriaBuilder.create().field("receivedPapersBook")
					.equal(false)
					.or()
					.field("receivedPapersBook")
					.isNull()
					.build();
		}
	}

	/**
	 * Narrows receipt papers to those of the chosen book's receipt book that are flagged
	 * usedWithFinancialPaper and are either unused or already used by the document being edited. A
	 * reopened document therefore still lists its own paper.
	 */
	@SearcherContext(fieldId = "rpaper", contextFields = { "fpbook" })
	public DTOCriteria filterReceiptPapers(ActionContext context, EntityReferenceData fpBook) {
		DTOFPBook book = ActionContextUtils.getReference(context, fpBook);
		String rBookId = null;
		// If the book or its receipt book is missing, rBookId stays null and receiptBook.id is
		// compared against null.
		if (book != null && book.getRbook() != null) {
			rBookId = book.getRbook().getId();
		}

		// openBraket and closeBraket group the or, so it joins only isUsed and documentToUsedIn.id
		// and not the two conditions before them.
		return DTOCriteriaBuilder.create()
				.field("receiptBook.id")
				.equal(rBookId)
				.and()
				.field("usedWithFinancialPaper")
				.equal(true)
				.and()
				.openBraket()

				.field("isUsed")
				.equal(false)
				.or()
				.field("documentToUsedIn.id")
				.equal(context.getEntityId())
				.closeBraket()

				.build();
	}

}
