/*
 * Fills payment vouchers and payment orders from a chosen source document, and limits which source
 * documents can be picked. The searcher-context methods build criteria for the source pickers. The
 * post actors postFromDoc and postLineFromDoc both route through copyDataFromFromDoc. That method
 * loads the source, copies installment lines, and then branches on the source's entity type to a
 * builder. Each builder writes header amounts, related subsidiary, and detail or cost lines into a
 * shared ListOfGenericValues keyed by field path, such as "amount.value.amount" and "lines". Term
 * options cached in the action context decide which parts are copied, and
 * removeUnneededValuesBasedOntermOptions drops excluded keys at the end.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsCostLine;
import com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine;
import com.alrito.modules.accounting.contracts.details.DTOBankNoticeInstallmetLine;
import com.alrito.modules.accounting.contracts.details.DTOBankPortfolioInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOBankTransferCostLine;
import com.alrito.modules.accounting.contracts.details.DTOCNInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTODNInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOElectronicRVInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTOPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOPVOrderInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOPVRequestInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOPVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentOrderCostLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentVoucherCostLine;
import com.alrito.modules.accounting.contracts.details.DTORVInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTORVOrderInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptVoucherCostLine;
import com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOConsolidatedPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.IDTORVPVVoucher;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.accounting.enums.POROStatus;
import com.alrito.modules.accounting.enums.RVPVReqStatus;
import com.alrito.modules.commonbasic.contracts.requests.DTOLedgerTransReqLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.contracting.contracts.entities.DTOAbsContrExtract;
import com.alrito.modules.humanresource.contracts.DuesLiquidationDocWS;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.SalaryDocumentWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggHRLoanDocumentLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationCompensationLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarActionLine;
import com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggHRLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOAggrResidenceRenewReq;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationCompensation;
import com.alrito.modules.humanresource.contracts.entities.DTOCarAction;
import com.alrito.modules.humanresource.contracts.entities.DTOHOPaymentRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResultLine;
import com.alrito.modules.realestate.contracts.details.DTOREInvestorExitLine;
import com.alrito.modules.realestate.contracts.details.DTORERevaluationProfitLine;
import com.alrito.modules.realestate.contracts.entities.DTOREInvestorExit;
import com.alrito.modules.realestate.contracts.entities.DTORERevaluationDoc;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptAdditionalCostLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptAdditionalCost;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The class-level entity types bind these actions to PaymentVoucher and PaymentOrder. Individual
 * post actors widen that through their own entityTypes list, for example to BankTransfer.
 */
@ActionsClass(entityTypes = { "PaymentVoucher", "PaymentOrder" })
public class PaymentVoucherPostActions {

	// Filters the header fromDoc picker. It shares fromDocCriteria with the line-level picker, so
	// a source chosen on the header or on a line obeys the same rules.
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext actionContext) {
		return fromDocCriteria(actionContext);
	}

	// Starts from a dummy expression so every condition can be chained with and(), whichever
	// branches apply. The invoice check and the type chain are independent, so one type can gain
	// both conditions. A type that matches neither gets criteria with no real restriction.
	private DTOCriteria fromDocCriteria(ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		// The entity type currently being searched in the picker; every branch below compares
		// against it.
		var filteredType = actionContext.getFilteredTypeForSearcherContext();
		// Collections.binarySearch returns a non-negative index only when the list is sorted,
		// which the helper's name promises. ReceiptAdditionalCost is kept out here because it gets
		// its own "remaining" condition further down instead of money.remaining.
		if (Collections.binarySearch(ActionContextUtils.findInvoiceEntitiesWithMoneyObject_Sorted(), filteredType) >= 0
				&& ObjectChecker.areNotEqual(filteredType, "ReceiptAdditionalCost")) {
			// Zero is formatted through FieldTypesUtils as a Decimal value, while the later
			// branches compare against the literal "0".
			expression = expression.and().field("money.remaining").greaterThan(FieldTypesUtils.toString(FieldType.Decimal, BigDecimal.ZERO));
		}
		if (ObjectChecker.areEqual(filteredType, "PaymentOrder")) {
			// Payment orders are offered only while their status is Initial.
			expression = expression.and().field("poroStatus").equal(POROStatus.Initial.toString());
		} else if (ObjectChecker.isAnyEqualToFirst(filteredType, "PVRequest", "ConsolidatedPVRequest")) {
			// Single and consolidated payment requests must be Accepted and still have a positive
			// remaining value.
			expression = expression.and().field("systemRequestStatus").equal(RVPVReqStatus.Accepted.name())
					.and().field("remainingValue").greaterThan("0");
		} else if (ObjectChecker.areEqual(filteredType, "SalaryDocument")) {
			expression = expression.and().field("remainingValue").greaterThan("0");
		} else if (ObjectChecker.areEqual(filteredType, "SalarySheet")) {
			// Salary sheets keep their remainder in totalRemainingValue, not remainingValue as
			// salary documents do.
			expression = expression.and().field("totalRemainingValue").greaterThan("0");
		} else if (ObjectChecker.isAnyEqualToFirst(filteredType, "DuesLiquidationDoc")) {
			// isAnyEqualToFirst with one candidate acts as a plain equality test against
			// DuesLiquidationDoc.
			expression = expression.and().field("allMoney.remainingValue").greaterThan("0");
		} else if (ObjectChecker.isAnyEqualToFirst(filteredType, "ContractorAdvancePayment", "ProjectAdvancePayment", "ContractorOtherPayment")) {
			// The contracting payment types are offered only while something remains after
			// vouchers already issued against them.
			expression = expression.and().field("remainingAfterVouchers").greaterThan("0");
		} else if (ObjectChecker.areEqual(filteredType, "ReceiptAdditionalCost")) {
			expression = expression.and().field("remaining").greaterThan("0");
		}
		return expression.build();
	}

	// Line-level twin of filterFromDoc; it reuses fromDocCriteria unchanged.
	@SearcherContext(fieldId = "lines.fromDoc")
	public DTOCriteria filterLinesFromDoc(ActionContext actionContext) {
		return fromDocCriteria(actionContext);
	}

	// Removes keys from values according to the term's copy options. It runs after the builders,
	// so they can add freely and exclusions are applied in one place. Each option is read as a
	// Boolean that may be null, and isTrue treats a missing option as not set, so nothing is
	// removed for it.
	public static void removeUnneededValuesBasedOntermOptions(ActionContext actionContext, ListOfGenericValues values) {
		Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyDetailsOfFromDoc");
		Boolean doNotCopyInvoices = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyInvoices");
		Boolean doNotCopyFinancialPaper = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyFinancialPapers");
		Boolean doNotCopyInstallments = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyInstallments");
		// An empty first-side subsidiary is dropped, so no empty value is posted into that field.
		if (ObjectChecker.isEmptyOrNull(values.findValue("firstSideSubsidiary"))) {
			values.remove("firstSideSubsidiary");
		}
		// The same rule applies to the first-side account.
		if (ObjectChecker.isEmptyOrNull(values.findValue("firstSideAccount"))) {
			values.remove("firstSideAccount");
		}
		if (ObjectChecker.isTrue(doNotCopyDetails)) {
			// doNotCopyDetailsOfFromDoc drops the detail lines even if a builder already produced
			// them.
			values.remove("lines");
		}
		if (ObjectChecker.isTrue(doNotCopyInvoices)) {
			values.remove("invoices");
		}
		if (ObjectChecker.isTrue(doNotCopyFinancialPaper)) {
			// Financial papers are posted under the key "fblines", so that is the key removed for
			// doNotCopyFinancialPapers.
			values.remove("fblines");
		}
		if (ObjectChecker.isTrue(doNotCopyInstallments)) {
			// doNotCopyInstallments removes what fillInstallmentLineIfNeeded posted.
			values.remove("installmentLines");
		}
	}

	// Runs when a line's originDoc changes. It copies data from the chosen document as the header
	// action does, then puts the copied lines where the edited line was. Header totals are
	// recomputed over all lines. For example, with lines [100, edited] where the edited line at
	// index 1 yields copied lines of 30 and 20, the posted lines are [100, 30, 20] and
	// amount.value.amount is 150.
	@SuppressWarnings("rawtypes")
	@PostActor(value = "lines.originDoc", entityTypes = { "BankTransfer", "PaymentVoucher", "PaymentOrder" }, contextFields = { "subsidiaryAccountType", "term", "amount.rate", "relatedSubsidiary", "partialSalaryPaymentRef", "otherSideSubsidAccBagCode", "amount", "lines" })
	public static <T extends DTORVPVInvoiceLine> ListOfGenericValues postLineFromDoc(ActionContext actionContext, String otherSubsidiaryAccountType, EntityReferenceData termRef, BigDecimal rate, EntityReferenceData relatedSubidiary, EntityReferenceData partialSalaryPaymentRef,
			String otherSubsidiaryBagCode, FlatObject flatHeaderAmount, List<DTORVPVDetailLine> details) {
		// This list is handed to copyDataFromFromDoc as its target and is also the list returned,
		// so values written there reach the form.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared originDoc returns an empty value list, so no field is posted.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return listOfGenericValues;
		}
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		// The header amount arrives as a flat object and may be absent on a new document. In that
		// case a fresh DTOTransactionMoney is used, and updateNulls is called before
		// copyDataFromFromDoc reads getValue().getAmount() from it.
		DTOTransactionMoney headerAmount = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(flatHeaderAmount, DTOTransactionMoney.class.getName());
		if (headerAmount == null) {
			headerAmount = new DTOTransactionMoney();
		}
		headerAmount.updateNulls();

		// Builds the other-side info from the form's account type and bag code and the chosen
		// document. Its calculatedSubsidiary, otherSubsidiaryAccountType and
		// otherSubsidiaryBagCode fields steer subsidiary and account choice in the builders.
		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(otherSubsidiaryAccountType, otherSubsidiaryBagCode, fromDoc, actionContext);

		Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyDetailsOfFromDoc");
		// A subsidiary computed by osi takes precedence over the related subsidiary already on the
		// form.
		relatedSubidiary = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, relatedSubidiary);
		ListOfGenericValues values = copyDataFromFromDoc(actionContext, termRef, rate, relatedSubidiary, partialSalaryPaymentRef, osi, headerAmount, listOfGenericValues, doNotCopyDetails, fromDoc);
		GenericValue linesVal = values.findGenericValue("lines");
		// The edited line is replaced only when copying produced lines. Otherwise details stay as
		// they are, and the totals below are still recomputed.
		if (linesVal != null && ObjectChecker.isNotEmptyOrNull(linesVal.fieldValue())) {
			@SuppressWarnings({ "unchecked" })
			List<DTORVPVDetailLine> lines = FlatObjectUtilies.toRealList((FlatObjectList) linesVal.fieldValue());
			for (var line : lines) {
				// Each copied line is stamped with the chosen document as its origin, so the grid
				// records which source each line came from.
				line.setOriginDoc((EntityReferenceData) actionContext.fieldValue());
			}
			// intValue() selects List.remove(int) rather than remove(Object) with an Integer.
			// Inserting at the same index keeps the copied lines in the edited line's position.
			details.remove(actionContext.getObjectIndex().intValue());
			details.addAll(actionContext.getObjectIndex().intValue(), lines);
		}
		// updateNulls is used as a mapping step that returns the line, so getAmount().getValue()
		// can be read. The foreign and local totals are summed separately; neither is derived from
		// the other.
		BigDecimal amount = NaMaMath.totalizeDecimalStream(details.stream().map(DTORVPVDetailLine::updateNulls).map(l -> l.getAmount().getValue().getAmount()));
		BigDecimal localAmount = NaMaMath.totalizeDecimalStream(details.stream().map(DTORVPVDetailLine::updateNulls).map(l -> l.getAmount().getLocalAmount()));
		// The whole details list, not only the copied lines, is posted back as "lines", so the
		// grid is replaced in full.
		FlatObjectList list = FlatObjectUtilies.processCollection(details, "lines");
		listOfGenericValues.addValue("lines", list);
		listOfGenericValues.addValue("amount.value.amount", amount);
		listOfGenericValues.addValue("amount.localAmount", localAmount);
		return listOfGenericValues;
	}

	// Runs when the header fromDoc changes. It normalises the rate, copies data through
	// copyDataFromFromDoc, and re-stamps any copied lines with the chosen document as their
	// origin.
	@SuppressWarnings("rawtypes")
	@PostActor(value = "fromDoc", entityTypes = { "BankTransfer", "PaymentVoucher", "PaymentOrder" }, contextFields = { "subsidiaryAccountType", "term", "fiscalYear", "fiscalPeriod", "valueDate", "amount.rate", "relatedSubsidiary", "partialSalaryPaymentRef", "otherSideSubsidAccBagCode", "amount" })
	public static <T extends DTORVPVInvoiceLine> ListOfGenericValues postFromDoc(ActionContext actionContext, String otherSubsidiaryAccountType, EntityReferenceData termRef, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal rate,
			EntityReferenceData relatedSubidiary, EntityReferenceData partialSalaryPaymentRef, String otherSubsidiaryBagCode, FlatObject flatHeaderAmount) {
		// Same handling of a missing header amount as in postLineFromDoc: a fresh
		// DTOTransactionMoney is used and its nulls are filled before use.
		DTOTransactionMoney headerAmount = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(flatHeaderAmount, DTOTransactionMoney.class.getName());
		if (headerAmount == null) {
			headerAmount = new DTOTransactionMoney();
		}
		headerAmount.updateNulls();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyDetailsOfFromDoc");
		// A rate of zero or below becomes 1, because local amounts are computed as amount × rate.
		// For example, 200 with rate 0 would give a local amount of 0; with rate 1 it gives 200.
		if (ObjectChecker.isNegativeOrZero(rate)) {
			rate = BigDecimal.ONE;
		}
		fieldGenericValueList.addValue("amount.rate", rate);
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();

		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(otherSubsidiaryAccountType, otherSubsidiaryBagCode, fromDoc, actionContext);

		// On every non-voucher path copyDataFromFromDoc returns fieldGenericValueList itself. The
		// lines re-posted below therefore land in the list that is returned.
		ListOfGenericValues values1 = copyDataFromFromDoc(actionContext, termRef, rate, relatedSubidiary, partialSalaryPaymentRef, osi, headerAmount, fieldGenericValueList, doNotCopyDetails, fromDoc);
		GenericValue linesVal = values1.findGenericValue("lines");
		if (linesVal != null && ObjectChecker.isNotEmptyOrNull(linesVal.fieldValue())) {
			@SuppressWarnings({ "unchecked" })
			List<DTORVPVDetailLine> lines = FlatObjectUtilies.toRealList((FlatObjectList) linesVal.fieldValue());
			for (var line : lines) {
				// The copied lines are tagged with the chosen document before being written back
				// under "lines".
				line.setOriginDoc((EntityReferenceData) actionContext.fieldValue());
			}
			FlatObjectList list = FlatObjectUtilies.processCollection(lines, "lines");
			fieldGenericValueList.addValue("lines", list);
		}
		// When copyDataFromFromDoc returns a list, that list is the result, and term-option
		// stripping has already been applied inside it. The stripping below runs only for a null
		// result.
		if (values1 != null) {
			return values1;
		}
		removeUnneededValuesBasedOntermOptions(actionContext, fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Central dispatch for copying from a source document. An RV/PV voucher source is handed
	// entirely to RVPVPostActions. Otherwise installments are filled, salary and AggHRLoanDocument
	// sources are handled, and an if/else chain picks a builder by entity type. Salary and
	// AggHRLoanDocument are not part of that chain, so they also reach its final else. That final
	// step changes values only when the loaded document implements DTOHasSubsidiaryAndMoney.
	@SuppressWarnings({ "unchecked", "unused" })
	private static ListOfGenericValues copyDataFromFromDoc(ActionContext actionContext, EntityReferenceData termRef, BigDecimal rate, EntityReferenceData relatedSubidiary, EntityReferenceData partialSalaryPaymentRef, RVPVOtherSubsidiaryInfo osi, DTOTransactionMoney headerAmount,
			ListOfGenericValues fieldGenericValueList, Boolean doNotCopyDetails, EntityReferenceData fromDoc) {
		// With no source document, only the term-option stripping below runs.
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			BaseEntityDTO dto = ActionContextUtils.getReference(actionContext, fromDoc);
			FlatObject config = null;
			// The term's configuration is loaded here but is passed on only to the voucher copy.
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(actionContext, termRef);
			if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
				config = documentTerm.getTermConfig();
			}
			// A voucher source returns early. Installments and every later branch are skipped, but
			// the term-option stripping is still applied to the returned values.
			if (dto instanceof DTORVPVVoucher voucher) {
				ListOfGenericValues values = RVPVPostActions.copyRVPVVoucherData(actionContext, fieldGenericValueList, voucher, config, relatedSubidiary, actionContext.getEntityType());
				removeUnneededValuesBasedOntermOptions(actionContext, values);
				return values;
			}
			// Installments are filled for every non-voucher source. The header amount is the
			// budget when considerAmountWhenCopyInstallments is set, and null current lines mean
			// the list starts empty.
			fillInstallmentLineIfNeeded(actionContext, fromDoc, fieldGenericValueList, null, headerAmount.getValue().getAmount());

			if (ObjectChecker.isAnyEqualToFirst(fromDoc.getEntityType(), "SalarySheet", "SalaryDocument")) {
				// The HR service computes the salary payment for the chosen document. A null
				// result returns at once, which also skips every branch below.
				DTOSalaryPaymentResult data = getSalaryPayments(actionContext, partialSalaryPaymentRef, fromDoc);
				if (data == null) {
					removeUnneededValuesBasedOntermOptions(actionContext, fieldGenericValueList);
					return fieldGenericValueList;
				}
				List<DTOSalaryPaymentResultLine> lines = data.getLines();
				List<DTOPaymentDetailLine> detailsLines = createPVDetailsLines(actionContext, lines, osi);
				// The header amount is the total salaries, and the local amount is that total
				// times the rate. For example, 5000 at rate 1.25 gives 6250.
				fieldGenericValueList.addValue("amount.value.amount", data.getTotalSalaries());
				fieldGenericValueList.addValue("amount.localAmount", NaMaMath.multiply(data.getTotalSalaries(), rate));
				if (ObjectChecker.isFalseOrNull(doNotCopyDetails)) {
					fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(detailsLines, "lines"));
				}
			}
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "AggHRLoanDocument")) {
				// Reloads the document as its concrete type. Lines use the header currency for the
				// account lookup, and no header amount is set in this branch.
				DTOAggHRLoanDocument aggHRLoanDocument = ActionContextUtils.getReference(actionContext, fromDoc);
				if (aggHRLoanDocument != null) {
					List<DTOAggHRLoanDocumentLine> details = aggHRLoanDocument.getDetails();
					List<DTOPaymentDetailLine> detailsLines = createPVLinesFromAggLoanDoc(actionContext, details, headerAmount.getValue().getCurrency());
					fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(detailsLines, "lines"));
				}
			}
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "PVRequest")) {
				// The request amount is the sum of its non-rejected lines. The value already
				// covered by payment vouchers is passed on so postPVReq can post only the rest.
				// Cost lines are copied after the header and lines.
				var dtopvRequest = (DTOPVRequest) ActionContextUtils.getReference(actionContext, fromDoc);
				EntityReferenceData from = dtopvRequest.getFrom();
				EntityReferenceData to = dtopvRequest.getTo();
				DTOTransactionMoney money = dtopvRequest.getMoney();
				BigDecimal paymentVouchersValue = ObjectChecker.toZeroIfNull(dtopvRequest.getPaymentVouchersValue());
				BigDecimal amount = RVPVReqPostActions.calcNotRejectedLinesAmount(dtopvRequest.getDetails());
				// As elsewhere, the osi subsidiary wins over the request's own beneficiary.
				to = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, to);
				postPVReq(actionContext, fieldGenericValueList, from, to, money, amount, paymentVouchersValue, dtopvRequest.getRemarks(), dtopvRequest.getDetails(), dtopvRequest.getFromDoc());
				copyCostLinesFromRequest(dtopvRequest.getCostLines(), fieldGenericValueList, actionContext);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ConsolidatedPVRequest")) {
				var consolidatedRequest = (DTOConsolidatedPVRequest) ActionContextUtils.getReference(actionContext, fromDoc);
				EntityReferenceData from = consolidatedRequest.getFrom();
				EntityReferenceData to = consolidatedRequest.getTo();
				DTOTransactionMoney money = consolidatedRequest.getMoney();
				BigDecimal amount = RVPVReqPostActions.calcNotRejectedLinesAmount(consolidatedRequest.getDetails());
				BigDecimal paymentVouchersValue = ObjectChecker.toZeroIfNull(consolidatedRequest.getPaymentVouchersValue());
				to = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, to);
				postPVRequestOrConsolidatedPVReq(actionContext, fieldGenericValueList, from, to, money, amount, paymentVouchersValue, consolidatedRequest.getRemarks(), consolidatedRequest.getFromDoc(), actionContext.getEntityType());
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "DuesLiquidationDoc")) {
				// A new empty list means the posted lines are only those produced for the dues
				// document, and the header amount is updated from them.
				postDuesLiquidationDoc(new ArrayList<>(), fieldGenericValueList, fromDoc, true);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "AggrResidenceRenewReq")) {
				// One line per renewal detail, with the employee as subsidiary. Only the line's
				// amount value is set; currency, rate and local amount are left unset.
				var aggrResidenceRenewReq = (DTOAggrResidenceRenewReq) ActionContextUtils.getReference(actionContext, fromDoc);
				if (aggrResidenceRenewReq != null) {
					fieldGenericValueList.addValue("amount.value.amount", aggrResidenceRenewReq.getTotal());
					var lines = new ArrayList<DTOPaymentDetailLine>();
					for (DTOAggrResidenceRenewReqLine detail : aggrResidenceRenewReq.getDetails()) {
						var line = new DTOPaymentDetailLine();
						line.setAmount(new DTOTransactionMoney());
						line.getAmount().setValue(new DTOMoney());
						line.getAmount().getValue().setAmount(detail.getTotal());
						line.setSubsidiary(detail.getEmployee());
						lines.add(line);
					}
					fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
				}
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "HOPaymentRequest")) {
				// The header amount comes from the request's money. Each detail becomes a line
				// against its receiving party with only the amount value set.
				var hoPaymentRequest = (DTOHOPaymentRequest) ActionContextUtils.getReference(actionContext, fromDoc);
				if (hoPaymentRequest != null) {
					fieldGenericValueList.addValue("amount.value.amount", hoPaymentRequest.getMoney().getAmount());
					var lines = new ArrayList<DTOPaymentDetailLine>();
					for (DTOHOPaymentRequestLine detail : hoPaymentRequest.getDetails()) {
						var line = new DTOPaymentDetailLine();
						line.setAmount(new DTOTransactionMoney());
						line.getAmount().setValue(new DTOMoney());
						line.getAmount().getValue().setAmount(detail.getAmount());
						line.setSubsidiary(detail.getReceivingParty());
						lines.add(line);
					}
					fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
				}
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "JournalEntry")) {
				ReceiptVoucherPostActions.createAndAddRVPVLinesFromJournalEntry(actionContext, fromDoc, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "AggrRewardAndPenaltieDoc")) {
				ReceiptVoucherPostActions.createRVPVLinesFromAggrRewardPenalty(actionContext, fromDoc, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "AggregatedVacationCompensation")) {
				createLinesFromAggregatedVacationCompensation(actionContext, fromDoc, osi, fieldGenericValueList, rate);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ReceiptAdditionalCost")) {
				createLinesFromReceiptAdditionalCost(actionContext, fromDoc, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "CarAction")) {
				createLinesFromCarAction(actionContext, fromDoc, osi, fieldGenericValueList, rate, doNotCopyDetails);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "RERevaluationDoc")) {
				createLinesFromRERevaluationDoc(actionContext, fromDoc, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "REInvestorExit")) {
				createLinesFromREInvestorExitDoc(actionContext, fromDoc, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(fromDoc.getEntityType(), "PrepaidExpenseLedger")) {
				ReceiptVoucherPostActions.createRVPVLinesFromPrepaidExpenseLedger(actionContext, fromDoc, osi, fieldGenericValueList);
			} else {
				// Any other source type is treated as a sales or purchase document with money and
				// a subsidiary.
				updateFromSalesOrPurchaseDocs(actionContext, fieldGenericValueList, fromDoc, osi, headerAmount);
			}
		}
		// Term-option stripping is applied once here for every path that reaches the end.
		removeUnneededValuesBasedOntermOptions(actionContext, fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Builds one payment line per investor exit line, using the exit value and the investor. If
	// the document does not load, nothing is posted; the header amount is not touched in either
	// case.
	private static void createLinesFromREInvestorExitDoc(ActionContext context, EntityReferenceData fromDoc, RVPVOtherSubsidiaryInfo osi, ListOfGenericValues values) {
		DTOREInvestorExit investorExit = ActionContextUtils.getReference(context, fromDoc);
		if (investorExit == null) {
			return;
		}
		List<DTOPaymentDetailLine> paymentLines = new ArrayList<>();
		for (DTOREInvestorExitLine exitLine : investorExit.getDetails()) {
			updatePaymentLineData(exitLine.getExitValue(), exitLine.getInvestor(), osi, paymentLines, context);
		}
		values.addValue("lines", FlatObjectUtilies.processCollection(paymentLines, "lines"));
	}

	// Builds a line whose money carries only the amount value, with no currency, rate or local
	// amount. The line's nulls are filled first, then amount, subsidiary and account are applied
	// through the update methods. The account is looked up for the investor with no currency.
	private static void updatePaymentLineData(BigDecimal value, EntityReferenceData investor, RVPVOtherSubsidiaryInfo osi, List<DTOPaymentDetailLine> paymentLines, ActionContext context) {
		DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
		paymentLine.updateNulls();
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setValue(new DTOMoney());
		money.getValue().setAmount(value);
		paymentLine.updateAmount(money);
		paymentLine.updateSubsidiary(investor);
		paymentLine.updateAccount(fetchAccount(context, investor, osi,null));
		paymentLines.add(paymentLine);
	}

	// Same line building as the investor exit, fed with each investor's distributed profit.
	private static void createLinesFromRERevaluationDoc(ActionContext context, EntityReferenceData fromDoc, RVPVOtherSubsidiaryInfo osi, ListOfGenericValues values) {
		DTORERevaluationDoc revaluationDoc = ActionContextUtils.getReference(context, fromDoc);
		if (revaluationDoc == null) {
			return;
		}
		List<DTOPaymentDetailLine> paymentLines = new ArrayList<>();
		for (DTORERevaluationProfitLine profitLine : revaluationDoc.getProfitsDistribution()) {
			updatePaymentLineData(profitLine.getDistributedProfit(), profitLine.getInvestor(), osi, paymentLines, context);
		}
		values.addValue("lines", FlatObjectUtilies.processCollection(paymentLines, "lines"));
	}

	// Builds one payment line per cost line. The account found for the line's subsidiary in the
	// cost document's currency is preferred, with the cost line's own account as fallback. Each
	// new line gets a fresh id instead of the source line's. The total, numeric and text fields,
	// attachment and two references are copied across.
	private static void createLinesFromReceiptAdditionalCost(ActionContext context, EntityReferenceData fromDoc, RVPVOtherSubsidiaryInfo osi, ListOfGenericValues values) {
		List<DTOPaymentDetailLine> paymentVoucherLines = new ArrayList<>();
		DTOReceiptAdditionalCost receiptAdditionalCost = ActionContextUtils.getReference(context, fromDoc);
		if (receiptAdditionalCost == null) {
			return;
		}
		for (DTOReceiptAdditionalCostLine receiptAdditionalCostLine : receiptAdditionalCost.getLines()) {
			DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
			paymentLine.setId(SequentialUUID.guiUUID());
			EntityReferenceData account = ObjectChecker.getFirstNotEmptyObj(fetchAccount(context, receiptAdditionalCostLine.getSubsidiary(), osi, receiptAdditionalCost.getCurrency()), receiptAdditionalCostLine.getAccount());
			paymentLine.setAccount(account);
			paymentLine.setSubsidiary(receiptAdditionalCostLine.getSubsidiary());
			paymentLine.updateAmount(receiptAdditionalCostLine.getTotal());
			paymentLine.setN1(receiptAdditionalCostLine.getN1());
			paymentLine.setN2(receiptAdditionalCostLine.getN2());
			paymentLine.setN3(receiptAdditionalCostLine.getN3());
			paymentLine.setNetValue(receiptAdditionalCostLine.getNetValue());
			paymentLine.setText1(receiptAdditionalCostLine.getText1());
			paymentLine.setText2(receiptAdditionalCostLine.getText2());
			paymentLine.setText3(receiptAdditionalCostLine.getText3());
			paymentLine.setAttachment(receiptAdditionalCostLine.getAttachment());
			paymentLine.setRef1(receiptAdditionalCostLine.getRef1());
			paymentLine.setRef2(receiptAdditionalCostLine.getRef2());
			paymentVoucherLines.add(paymentLine);
		}
		values.addValue("lines", FlatObjectUtilies.processCollection(paymentVoucherLines, "lines"));
	}

	// Posts the car action's total cost, currency and subsidiary as header values, with local
	// amount = total × rate. Unless details are excluded, it adds one line per car line, each
	// against the action's subsidiary and currency. The account lookup uses the same arguments for
	// every line.
	private static void createLinesFromCarAction(ActionContext context, EntityReferenceData fromDoc, RVPVOtherSubsidiaryInfo osi, ListOfGenericValues values, BigDecimal rate, Boolean doNotCopyDetails) {
		DTOCarAction carAction = ActionContextUtils.getReference(context, fromDoc);
		if (carAction == null) {
			return;
		}
		values.addValue("amount.value.amount", carAction.getTotalCost());
		values.addValue("amount.value.currency", carAction.getCurrency());
		values.addValue("amount.localAmount", NaMaMath.multiply(carAction.getTotalCost(), rate));
		values.addValue("relatedSubsidiary", carAction.getSubsidiary());
		if (ObjectChecker.isFalseOrNull(doNotCopyDetails)) {
			List<DTOPaymentDetailLine> paymentLines = new ArrayList<>();
			for (DTOCarActionLine carLine : carAction.getDetails()) {
				DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
				paymentLine.setId(SequentialUUID.guiUUID());
				EntityReferenceData account = fetchAccount(context, carAction.getSubsidiary(), osi, carAction.getCurrency());
				paymentLine.setAccount(account);
				paymentLine.setSubsidiary(carAction.getSubsidiary());
				paymentLine.setAmount(new DTOTransactionMoney());
				paymentLine.getAmount().setValue(new DTOMoney());
				paymentLine.getAmount().getValue().setCurrency(carAction.getCurrency());
				paymentLine.getAmount().setRate(rate);
				paymentLine.setNarration(carLine.getRemarks());
				paymentLine.setRef1(carLine.getProblem());
				// Without a cost record, the line's amount, price and tax fields stay unset.
				if (carLine.getCost() != null) {
					paymentLine.getAmount().getValue().setAmount(carLine.getCost().getActionCost());
					paymentLine.setTotalPrice(carLine.getCost().getActionCostBeforeTax());
					paymentLine.setTax1Percentage(carLine.getCost().getTaxPercent());
					paymentLine.setTax1Value(carLine.getCost().getTaxValue());
					paymentLine.setNetValue(carLine.getCost().getActionCost());
				}
				// Local amount = line amount × rate. For example, 80 at rate 3.75 gives 300.
				paymentLine.getAmount().setLocalAmount(NaMaMath.multiply(paymentLine.getAmount().getValue().getAmount(), rate));
				paymentLines.add(paymentLine);
			}
			values.addValue("lines", FlatObjectUtilies.processCollection(paymentLines, "lines"));
		}
	}

	// Creates a line for every compensation detail, but the header total adds only details that
	// carry a compensation. For example, lines of 1000 and 500 at rate 2 give a header of 1500
	// with a local amount of 3000. The account is looked up for the employee, while the line's
	// subsidiary is the detail's subsidiary.
	private static void createLinesFromAggregatedVacationCompensation(ActionContext context, EntityReferenceData fromDoc, RVPVOtherSubsidiaryInfo osi, ListOfGenericValues values, BigDecimal rate) {
		DTOAggregatedVacationCompensation aggrVacationCompensation = ActionContextUtils.getReference(context, fromDoc);
		if (aggrVacationCompensation == null) {
			return;
		}
		BigDecimal totalAmount = BigDecimal.ZERO;
		List<DTOPaymentDetailLine> paymentDetailLines = new ArrayList<>();
		for (DTOAggregatedVacationCompensationLine compensationLine : aggrVacationCompensation.getDetails()) {
			if (ObjectChecker.isNotEmptyOrNull(compensationLine.getTotalCompensation())) {
				totalAmount = totalAmount.add(compensationLine.getTotalCompensation().getAmount());
			}
			var compensation = compensationLine.getTotalCompensation();
			DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
			EntityReferenceData account = fetchAccount(context, compensationLine.getEmployee(), osi, compensation == null ? null : compensation.getCurrency());
			paymentLine.setAccount(account);
			paymentLine.updateSubsidiary(compensationLine.getSubsidiary());
			paymentLine.setAmount(new DTOTransactionMoney());
			// The compensation money object becomes the line's value, so amount and currency come
			// from it directly.
			paymentLine.getAmount().setValue(compensationLine.getTotalCompensation());
			paymentLine.getAmount().setRate(rate);
			paymentLine.getAmount().setLocalAmount(compensation == null ? null : compensation.getAmount().multiply(rate));
			paymentDetailLines.add(paymentLine);
		}
		values.addValue("amount.value.amount", totalAmount);
		values.addValue("amount.localAmount", NaMaMath.multiply(totalAmount, rate));
		values.addValue("lines", FlatObjectUtilies.processCollection(paymentDetailLines, "lines"));
	}

	// Resolves a subsidiary's account. The account type from osi is preferred over the term's
	// otherSideSubsidAccountType. The related entity and bag code come only from the term cache,
	// and currency may be null.
	private static EntityReferenceData fetchAccount(ActionContext context, EntityReferenceData subsidiary, RVPVOtherSubsidiaryInfo osi, EntityReferenceData currency) {
		String relatedEntity = (String) ActionContextUtils.getTermCachedField(context, "otherSideRelatedEntity");
		String accountType = ObjectChecker.getFirstNotEmptyObj(osi.otherSubsidiaryAccountType, (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccountType"));
		String bagCode = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccBagCode");
		return RVPVPostActions.subsidiaryAccount(context, currency, bagCode, relatedEntity, subsidiary, accountType);
	}

	// Copies request cost lines into the cost-line class of the current entity type. An
	// unsupported type throws before any line is built. Each converted line gets a new id, and the
	// result is posted under "costLines"; an empty input posts an empty list.
	public static void copyCostLinesFromRequest(List<? extends DTOAbsCostLine> costLines, ListOfGenericValues values, ActionContext context) {
		List<DTOAbsCostLine> lines = new ArrayList<>();
		Class<? extends DTOAbsCostLine> klass = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "PaymentVoucher")) {
			klass = DTOPaymentVoucherCostLine.class;
		}
		// The entity-type checks are separate ifs, but at most one can match, so klass is set
		// once.
		if (ObjectChecker.areEqual(context.getEntityType(), "ReceiptVoucher")) {
			klass = DTOReceiptVoucherCostLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "BankTransfer")) {
			klass = DTOBankTransferCostLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "PaymentOrder")) {
			klass = DTOPaymentOrderCostLine.class;
		}
		if (klass == null) {
			throw new NaMaServiceExcepption("Could not handle entity type " + context.getEntityType() + " for line creation");
		}
		for (var costLine : costLines) {
			var line = FlatObjectUtilies.convertBetweenCompatibleTypes(costLine, klass);
			line.setId(SequentialUUID.guiUUID());
			lines.add(line);
		}
		values.addValue("costLines", FlatObjectUtilies.processCollection(lines, "costLines"));
	}

	// Maps a ledger request line to a payment line. The credit side becomes the amount and the
	// debit side the other amount. The salary-document reference is resolved only for
	// SalaryDocument and DuesLiquidationDoc origins and is null otherwise.
	public static DTOPaymentDetailLine toPaymentDetailLine(DTOLedgerTransReqLine r, EntityReferenceData fromDoc) {
		DTOPaymentDetailLine l = new DTOPaymentDetailLine();
		l.setId(SequentialUUID.guiUUID());
		l.setAccount(r.getAccount());
		l.setSubsidiary(r.getSubsidiary());
		l.setSector(r.getSector());
		l.setBranch(r.getBranch());
		l.setDepartment(r.getDepartment());
		l.setAnalysisSet(r.getAnalysisSet());
		l.setEntityDimension(r.getEntityDimension());
		l.setRef1(r.getRef1());
		l.setRef2(r.getRef2());
		l.setRef3(r.getRef3());
		l.setNarration(r.getNarration());
		l.setNarration2(r.getNarration2());
		l.setAmount(r.getCredit());
		l.setOtherAmount(r.getDebit());

		// When the credit's local amount is negative, the sides swap and the new other amount has
		// its sign flipped. For example, a credit of -120 and a debit of 0 give amount = the debit
		// and other amount = 120.
		if (NaMaMath.isNegative(r.getCredit().getLocalAmount())) {
			l.setAmount(r.getDebit());
			l.setOtherAmount(r.getCredit());
			// @formatter:off
			l.getOtherAmount().updateNulls();
			l.getOtherAmount().setLocalAmount(l.getOtherAmount().getLocalAmount().negate());
			l.getOtherAmount().getValue().setAmount(l.getOtherAmount().getValue().getAmount().negate());
			// @formatter:on
		}
		EntityReferenceData data = null;
		if (ObjectChecker.areEqual(r.getOriginType(), "SalaryDocument")) {
			// The service client is obtained by the origin type's name and cast to that document's
			// service.
			SalaryDocumentWS service = (SalaryDocumentWS) ServiceUtility.getServiceClient(r.getOriginType());
			data = service.findRefById(new ByIdRequest(r.getOriginType(), r.getOriginId())).getData();
		}
		if (ObjectChecker.areEqual(r.getOriginType(), "DuesLiquidationDoc")) {
			DuesLiquidationDocWS service = (DuesLiquidationDocWS) ServiceUtility.getServiceClient(r.getOriginType());
			data = service.findRefById(new ByIdRequest(r.getOriginType(), r.getOriginId())).getData();
		}
		l.setSalaryDocument(data);
		l.setFromDoc(fromDoc);
		return l;
	}

	// Maps a ledger request line to a PV request line. The subsidiary goes to the "to" field, and
	// only the credit's value amount is carried as the line amount; the debit is ignored.
	public static DTOPVRequestLine toPVRequestLine(DTOLedgerTransReqLine r) {
		DTOPVRequestLine l = new DTOPVRequestLine();
		l.setId(SequentialUUID.guiUUID());
		l.setAccount(r.getAccount());
		l.setTo(r.getSubsidiary());
		l.setSector(r.getSector());
		l.setBranch(r.getBranch());
		l.setDepartment(r.getDepartment());
		l.setAnalysisSet(r.getAnalysisSet());
		l.setRef1(r.getRef1());
		l.setRef2(r.getRef2());
		l.setRef3(r.getRef3());
		l.setAmount(r.getCredit().getValue().getAmount());
		return l;
	}

	// Asks the HR utility service for the salary payment of a salary document or sheet. The
	// request carries the context's dimensions, fiscal year and period, term and value date. The
	// other-side account type is added only when the context's term loads. Callers treat a null
	// result as nothing to pay.
	public static DTOSalaryPaymentResult getSalaryPayments(ActionContext actionContext, EntityReferenceData partialSalaryPaymentRef, EntityReferenceData fromDoc) {
		FlatObject config = null;
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(actionContext, actionContext.getTerm());
		if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
			config = documentTerm.getTermConfig();
		}
		DTOSalaryPaymentRequest paymentRequest = new DTOSalaryPaymentRequest();
		paymentRequest.setDimensions(new DTOGenericDimensions());
		paymentRequest.getDimensions().setAnalysisSet(actionContext.getAnalysisSet());
		paymentRequest.getDimensions().setBranch(actionContext.getBranch());
		paymentRequest.getDimensions().setDepartment(actionContext.getDepartment());
		paymentRequest.getDimensions().setLegalEntity(actionContext.getLegalEntity());
		paymentRequest.getDimensions().setSector(actionContext.getSector());
		paymentRequest.setFiscalPeriod(actionContext.getFiscalPeriod());
		paymentRequest.setFiscalYear(actionContext.getFiscalYear());
		paymentRequest.setTerm(actionContext.getTerm());
		paymentRequest.setValueDate(actionContext.getValueDate());
		paymentRequest.setFromDoc(fromDoc);
		paymentRequest.setPartialSalaryPayment(partialSalaryPaymentRef);
		if (config != null) {
			paymentRequest.setSubsidiaryAccountType(config.getFieldValue_Str("otherSideSubsidAccountType"));
		}
		HRUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		return utilityWs.salaryPayment(new SendRequest<DTOSalaryPaymentRequest>(paymentRequest)).getData();
	}

	// Fills the header from a payment request, then adds lines built from the request lines unless
	// details are excluded.
	public static void postPVReq(ActionContext actionContext, ListOfGenericValues fieldGenericValueList, EntityReferenceData from, EntityReferenceData to, DTOTransactionMoney money, BigDecimal amount, BigDecimal paymentVouchersValue, String remarks, List<? extends DTOAbsRVPVReqLine> PVReqLines,
			EntityReferenceData fromDoc) {
		updatePVHeader(fieldGenericValueList, from, to, money, amount, paymentVouchersValue, remarks);
		Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyDetailsOfFromDoc");
		if (ObjectChecker.isFalseOrNull(doNotCopyDetails)) {
			// "to" is passed before "from" here, matching the parameter order of
			// updatRVPVReqLines.
			updatRVPVReqLines(actionContext, fieldGenericValueList, to, from, money, "", PVReqLines, fromDoc, actionContext.getEntityType());
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void updatRVPVReqLines(ActionContext actionContext, ListOfGenericValues fieldGenericValueList, EntityReferenceData to, EntityReferenceData from, DTOTransactionMoney money, String s, List<? extends DTOAbsRVPVReqLine> PVReqLines, EntityReferenceData fromDoc,
			String targetEntityType) {
		// Line construction is delegated to RVPVReqPostActions.constructLines for the target
		// entity type.
		List<? extends DTORVPVDetailLine> lines = RVPVReqPostActions.constructLines(PVReqLines, actionContext, to, from, money, fromDoc, targetEntityType);
		FlatObjectList list = FlatObjectUtilies.processCollection(lines, "lines");
		fieldGenericValueList.addValue(new GenericValue("lines", list));
	}

	// Fills the header, then posts a single summary line. Empty other-side info is passed because
	// "to" has already been resolved by the caller.
	private static void postPVRequestOrConsolidatedPVReq(ActionContext actionContext, ListOfGenericValues fieldGenericValueList, EntityReferenceData from, EntityReferenceData to, DTOTransactionMoney money, BigDecimal amount, BigDecimal paymentVouchersValue, String remarks,
			EntityReferenceData fromDoc, String targetEntityType) {
		updatePVHeader(fieldGenericValueList, from, to, money, amount, paymentVouchersValue, remarks);
		addLineWithAmount(actionContext, fieldGenericValueList, to, money, RVPVOtherSubsidiaryInfo.empty(), fromDoc, targetEntityType);
	}

	// Writes the request's payable header values. The header amount is amount minus what vouchers
	// already paid, and local = that difference × rate. For example, amount 1000, paid 400 and
	// rate 3.75 give 600 and 2250.
	private static void updatePVHeader(ListOfGenericValues fieldGenericValueList, EntityReferenceData from, EntityReferenceData to, DTOTransactionMoney money, BigDecimal amount, BigDecimal paymentVouchersValue, String remarks) {
		// The passed money object itself is changed to hold the full amount and its local value.
		// Later steps, such as addLineWithAmount, read these updated values.
		money.getValue().setAmount(amount);
		money.setLocalAmount(SafeBigDecimal.n(amount).multiply(money.getRate()).v());
		if (ObjectChecker.isNotEmptyOrNull(to)) {
			// The subsidiary reference and its entity type are posted as two separate field paths;
			// the same is done for the first side below.
			fieldGenericValueList.addValue("relatedSubsidiary", to);
			fieldGenericValueList.addValue("relatedSubsidiary.entityType", to.getEntityType());
		}
		if (ObjectChecker.isNotEmptyOrNull(from)) {
			fieldGenericValueList.addValue("firstSideSubsidiary", from);
			fieldGenericValueList.addValue("firstSideSubsidiary.entityType", from.getEntityType());
		}

		fieldGenericValueList.addValue("amount.localAmount", SafeBigDecimal
				.n(money.getValue().getAmount().subtract(paymentVouchersValue)).multiply(money.getRate()).v());
		fieldGenericValueList.addValue("amount.value.amount", money.getValue().getAmount().subtract(paymentVouchersValue));
		fieldGenericValueList.addValue("amount.rate", money.getRate());
		fieldGenericValueList.addValue("amount.value.currency", money.getValue().getCurrency());
		fieldGenericValueList.addValue("remarks", remarks);
	}

	// Adds one installment line for each unpaid installment of the source's installment document.
	// Nothing happens if there is no such document or the current entity type has no
	// installment-line class. Existing lines are kept, and their paid amounts are taken out of the
	// header budget first.
	public static void fillInstallmentLineIfNeeded(ActionContext actionContext, EntityReferenceData fromDoc, ListOfGenericValues values, List<IDTOInstallmentLine> currentLines, BigDecimal headerAmount) {
		IDTOHasInstallmentLines hasInstallments = RVPVPostActions.fetchInstallmentDoc(actionContext, null, fromDoc);
		// A null header amount counts as zero. With considerAmountWhenCopyInstallments set, every
		// installment is then skipped.
		headerAmount = ObjectChecker.toZeroIfNull(headerAmount);
		if (hasInstallments != null) {
			ObjectCreator<? extends IDTOInstallmentLine> creator = null;
			if (currentLines == null) {
				currentLines = new ArrayList<>();
			}
			// A lone existing line without an installment code is dropped before paid amounts are
			// totalled, so it neither reduces the budget nor is posted.
			if (currentLines.size() == 1 && currentLines.get(0) != null && ObjectChecker.isEmptyOrNull(currentLines.get(0).fetchCode())) {
				currentLines.remove(0);
			}

			// Paid amounts already on current lines reduce the budget, with null counted as zero.
			headerAmount = headerAmount.subtract(NaMaMath.totalizeDecimalStream(currentLines.stream().map(IDTOInstallmentLine::fetchPaidAmount).map(ObjectChecker::toZeroIfNull)));

			if (ObjectChecker.areEqual("ReceiptVoucher", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTORVInstallmentLines.class);
			} else if (ObjectChecker.areEqual("ReceiptOrder", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTORVOrderInstallmentLines.class);
			} else if (ObjectChecker.areEqual("PaymentVoucher", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOPVInstallmentLine.class);
			} else if (ObjectChecker.areEqual("PaymentOrder", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOPVOrderInstallmentLine.class);
			} else if (ObjectChecker.areEqual("PVRequest", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOPVRequestInstallmentLine.class);
			} else if (ObjectChecker.areEqual("BankNotice", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOBankNoticeInstallmetLine.class);
			} else if (ObjectChecker.areEqual("BankPortfolio", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOBankPortfolioInstallmentLine.class);
			} else if (ObjectChecker.areEqual("CreditNote", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOCNInstallmentLine.class);
			} else if (ObjectChecker.areEqual("DebitNote", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTODNInstallmentLine.class);
			} else if (ObjectChecker.areEqual("ElectronicReceiptVoucher", actionContext.getEntityType())) {
				creator = ObjectCreatorUtil.creator(DTOElectronicRVInstallmentLines.class);
			}
			if (creator == null) {
				return;
			}

			// The installment document returns the lines relevant to the current entity type. A
			// null result is treated as empty, so only the current lines are posted.
			List<? extends IDTOInstallmentLine> idtoInstallmentLines = hasInstallments.fetchInstallmentLines(actionContext.getEntityType());
			if (idtoInstallmentLines == null) {
				idtoInstallmentLines = new ArrayList<IDTOInstallmentLine>();
			}
			Boolean considerAmountInInstallments = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "considerAmountWhenCopyInstallments");
			for (IDTOInstallmentLine original : idtoInstallmentLines) {
				IDTOInstallmentLine line = creator.create();
				// Fully paid installments are skipped.
				if (ObjectChecker.isTrue(original.fullyPaid())) {
					continue;
				}

				BigDecimal valueToPay = original.fetchValueToPay();
				BigDecimal remainig = original.fetchRemaining();

				if (ObjectChecker.isTrue(considerAmountInInstallments)) {
					// Each paid amount is capped by the budget left. With a budget of 1000 and
					// three installments of 600, the lines get 600 and 400, and the third is
					// skipped at 0. A negative budget is raised to zero, so the installment is
					// skipped.
					valueToPay = ObjectChecker.toZeroIfNegative(NaMaMath.getMin(valueToPay, headerAmount));
					headerAmount = headerAmount.subtract(valueToPay);
					if (ObjectChecker.isEmptyOrZero(valueToPay)) {
						continue;
					}
				}

				line.setInstallmentCode(original.fetchCode());
				line.setNetValue(original.fetchTotalForInstallmentTracking());
				line.setDueDate(original.fetchDueDate());
				line.setPaidAmount(valueToPay);
				// Remaining is copied from the source installment and is not reduced by the paid
				// amount set here.
				line.updateRemaining(remainig);
				// The installment document reference is built from its type, id, code and value
				// date.
				line.setInstallmentDoc(new EntityReferenceData(hasInstallments.getEntityType(), hasInstallments.getId(), hasInstallments.getCode(), hasInstallments.getValueDate()));
				line.setFinancialPaper(original.fetchFinancialPaper());
				currentLines.add(line);
			}
			FlatObjectList solidList = FlatObjectUtilies.processCollection(currentLines, "installmentLines");
			values.addValue("installmentLines", solidList);
		}
	}

	// Posts rate, amount, currency, local amount and related subsidiary from any source that
	// implements DTOHasSubsidiaryAndMoney, then adds one line for the amount unless details are
	// excluded. Other source types post nothing.
	public static void updateFromSalesOrPurchaseDocs(ActionContext actionContext, ListOfGenericValues fieldGenericValueList, EntityReferenceData ref, RVPVOtherSubsidiaryInfo osi, DTOTransactionMoney docAmount) {
		BaseEntityDTO dto = ActionContextUtils.getReference(actionContext, ref);
		if (dto instanceof DTOHasSubsidiaryAndMoney dtoHasSubsidiaryAndMoney) {
			DTOInvoiceMoney money = dtoHasSubsidiaryAndMoney.fetchMoney(actionContext.getEntityType());
			boolean doNotUpdateAmountWhenSelectFromDoc = ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotUpdateAmountWhenSelectFromDoc"));
			boolean doNotCopyAmountWithFromDoc = ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyAmountWithFromDoc"));
			if (!(dtoHasSubsidiaryAndMoney instanceof DTOAbsContrExtract)) {
				// Contract extracts keep their money as loaded; other sources recompute their
				// invoice money first.
				money.updateInvoiceMoney();
			}
			// A zero source rate becomes 1 before it is posted and used in the multiplications
			// below.
			BigDecimal currencyRate = ObjectChecker.toOneIfZero(money.getCurrencyRate());
			fieldGenericValueList.addValue("amount.rate", currencyRate);

			// The rounding scale is the currency's fractionDecimalPlaces, or 2 when the source has
			// no currency.
			Integer scale = money.getCurrency() == null ? Integer.valueOf(2) : (Integer) money.getCurrency().get("fractionDecimalPlaces");
			BigDecimal netValue = BigDecimal.ZERO, localAmount = BigDecimal.ZERO;
			// With doNotUpdateAmountWhenSelectFromDoc, the amount already on the form replaces the
			// source's remaining amount. The rate and scale were taken from the source before this
			// swap, so they stay the source's.
			if (doNotUpdateAmountWhenSelectFromDoc && docAmount != null) {
				money = new DTOInvoiceMoney();
				money.setRemaining(docAmount.getValue().getAmount());
				money.setCurrency(docAmount.getValue().getCurrency());
				money.setCurrencyRate(docAmount.getRate());
				money.updateNulls();
			}

			// If the remaining amount is zero or doNotCopyAmountWithFromDoc is set, net and local
			// stay zero and are still posted as zero below.
			if (ObjectChecker.isNotEmptyOrZero(money.getRemaining()) && !doNotCopyAmountWithFromDoc) {
				if (ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "calcPaidValueInsteadOfRemainingOfFromDoc"))) {
					netValue = NaMaMath.round(money.getTotalPaid(), scale);
					// The paid total is used instead of the remaining amount when the term asks
					// for it.
					localAmount = money.getTotalPaid().multiply(currencyRate);
				} else {
					netValue = NaMaMath.round(money.getRemaining(), scale);
					localAmount = money.getRemaining().multiply(currencyRate);
				}
				// Local is computed from the unrounded value and then rounded. For example,
				// remaining 100.456 at rate 3.75 with scale 2 gives net 100.46 and local 376.71.
				localAmount = NaMaMath.round(localAmount, scale);
			}
			// The osi subsidiary wins over the subsidiary the source reports for this entity type.
			EntityReferenceData relatedSubsidiary = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, dtoHasSubsidiaryAndMoney.fetchSubsidiary(actionContext.getEntityType()));
			fieldGenericValueList.addValue("amount.value.amount", netValue);
			fieldGenericValueList.addValue("amount.value.currency", money.getCurrency());
			fieldGenericValueList.addValue("amount.localAmount", localAmount);
			fieldGenericValueList.addValue("relatedSubsidiary", relatedSubsidiary);

			// The single line's money mirrors the posted header values.
			DTOTransactionMoney transactionMoney = new DTOTransactionMoney();
			transactionMoney.setRate(currencyRate);
			transactionMoney.setLocalAmount(localAmount);
			DTOMoney value = new DTOMoney();
			value.setAmount(netValue);
			value.setCurrency(money.getCurrency());
			transactionMoney.setValue(value);
			Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "doNotCopyDetailsOfFromDoc");
			if (doNotCopyDetails == null || !doNotCopyDetails) {
				// The line is created for the source's own subsidiary; createPVAccountLine applies
				// the osi preference itself.
				addLineWithAmount(actionContext, fieldGenericValueList, dtoHasSubsidiaryAndMoney.fetchSubsidiary(actionContext.getEntityType()), transactionMoney, osi, null, actionContext.getEntityType());
			}
		}
	}

	// Posts a one-element "lines" collection holding the account line built for the given money.
	public static void addLineWithAmount(ActionContext actionContext, ListOfGenericValues fieldGenericValueList, EntityReferenceData to, DTOTransactionMoney money, RVPVOtherSubsidiaryInfo osi, EntityReferenceData fromDoc, String targetEntityType) {
		List<IDTORVPVReqDetailLine> details = new ArrayList<>();
		var line = createPVAccountLine(actionContext, null, to, money, osi, fromDoc, targetEntityType);
		details.add(line);
		FlatObjectList list = FlatObjectUtilies.processCollection(details, "lines");
		fieldGenericValueList.addValue(new GenericValue("lines", list));
	}

	// Builds one voucher line of the target type's line class. An Account reference goes into the
	// line's account, and anything else into its subsidiary. The account is the explicit argument
	// when given; otherwise it is picked from the subsidiary's owner accounts found by the
	// accounting service, by osi account type when set and by main account or bag when not.
	public static IDTORVPVReqDetailLine createPVAccountLine(ActionContext actionContext, EntityReferenceData account, EntityReferenceData to, DTOTransactionMoney money, RVPVOtherSubsidiaryInfo osi, EntityReferenceData fromDoc, String targetEntityType) {
		to = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, to);
		IDTORVPVVoucher proxy = RVPVPostActions.createRVPVProxy(targetEntityType);
		ObjectCreator<IDTORVPVReqDetailLine> creator = ObjectCreatorUtil.creator(proxy.fetchLinesClass());
		IDTORVPVReqDetailLine line = creator.create();
		if (to != null && to.getEntityType().equals("Account")) {
			line.updateAccount(to);
		} else {
			line.updateSubsidiary(to);
		}
		DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(to);
		AccountingUtilityWS accountService = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
		SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(subsidiaryOwnerRequest);
		GetResult<DTOFindSubsidiaryOwnerResult> result = accountService.findSubsidiaryOwnerAccounts(sendRequest);
		DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
		if (account != null) {
			line.updateAccount(account);
		} else if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
			if (ObjectChecker.isEmptyOrNull(osi.otherSubsidiaryAccountType)) {
				line.updateAccount(RVPVPostActions.getMainAccountOrFromBag(actionContext, subsidiaryAccounts));
			} else {
				line.updateAccount(RVPVPostActions.getAccountBasedOnType(osi.otherSubsidiaryAccountType, subsidiaryAccounts, osi.otherSubsidiaryBagCode, null, actionContext));
			}
		}
		DTOTransactionMoney amount = new DTOTransactionMoney();
		DTOMoney lineMoney = new DTOMoney();
		// fieldValue is the field being edited, which is the source document. A payment request
		// source has its voucher-paid value taken off again here.
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "PVRequest")) {
			var dtopvRequest = (DTOPVRequest) ActionContextUtils.getReference(actionContext, ref);
			BigDecimal paymentVouchersValue = ObjectChecker.toZeroIfNull(dtopvRequest.getPaymentVouchersValue());
			// For example, money of 1000 with 400 already paid gives a line amount of 600.
			amount.setLocalAmount(money.getLocalAmount().subtract(paymentVouchersValue));
			lineMoney.setAmount(money.getValue().getAmount().subtract(paymentVouchersValue));
			amount.setValue(lineMoney);
			amount.setRate(money.getRate());
		} else if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "ConsolidatedPVRequest")) {
			var dtoConsolidatedPVRequest = (DTOConsolidatedPVRequest) ActionContextUtils.getReference(actionContext, ref);
			BigDecimal paymentVouchersValue = ObjectChecker.toZeroIfNull(dtoConsolidatedPVRequest.getPaymentVouchersValue());
			amount.setLocalAmount(money.getLocalAmount().subtract(paymentVouchersValue));
			lineMoney.setAmount(money.getValue().getAmount().subtract(paymentVouchersValue));
			amount.setValue(lineMoney);
			amount.setRate(money.getRate());
		} else {
			// Any other source uses the passed money object itself, so its local amount is
			// overwritten just below.
			amount = money;
		}

		// Local amount is recomputed as value × rate for every branch, replacing the subtraction
		// above. For example, 600 at rate 3.75 gives 2250.
		amount.setLocalAmount(SafeBigDecimal.n(amount.getValue().getAmount()).multiply(amount.getRate()).v());
		line.updateAmount(amount);
		amount.setRate(money.getRate());
		lineMoney.setCurrency(money.getValue().getCurrency());
		// Dimensions come from the action context, not from the source document.
		line.updateSector(actionContext.getSector());
		line.updateBranch(actionContext.getBranch());
		line.updateDepartment(actionContext.getDepartment());
		line.updateAnalysisSet(actionContext.getAnalysisSet());
		if (fromDoc != null) {
			// Only salary sources set the line's salary document.
			if (ObjectChecker.isAnyEqualToFirst(fromDoc.getEntityType(), "SalaryDocument", "SalarySheet")) {
				line.updateSalaryDocument(fromDoc);
			}
		}

		return line;
	}

	// Maps each salary payment result line to a payment line; null or empty input gives an empty
	// list.
	private static List<DTOPaymentDetailLine> createPVDetailsLines(ActionContext actionContext, List<DTOSalaryPaymentResultLine> lines, RVPVOtherSubsidiaryInfo osi) {
		List<DTOPaymentDetailLine> paymentLines = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return paymentLines;
		}
		for (DTOSalaryPaymentResultLine salaryLine : lines) {
			paymentLines.add(createPVDetailLine(actionContext, salaryLine, osi));

		}
		return paymentLines;

	}

	// Maps each loan line to a payment line; null or empty input gives an empty list.
	private static List<DTOPaymentDetailLine> createPVLinesFromAggLoanDoc(ActionContext context, List<DTOAggHRLoanDocumentLine> lines, EntityReferenceData currency) {
		List<DTOPaymentDetailLine> paymentLines = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return paymentLines;
		}
		for (DTOAggHRLoanDocumentLine loanDocumentLine : lines) {
			paymentLines.add(createPVFromAggLoanDocLine(context, loanDocumentLine, currency));
		}
		return paymentLines;
	}

	// The account is resolved from the term's other-side settings with the header currency. The
	// line's amount and currency come from the loan amount, so the two currencies can differ.
	private static DTOPaymentDetailLine createPVFromAggLoanDocLine(ActionContext context, DTOAggHRLoanDocumentLine loanDocumentLine, EntityReferenceData currency) {
		DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
		String relatedEntity = (String) ActionContextUtils.getTermCachedField(context, "otherSideRelatedEntity");
		String accountType = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccountType");
		String bagCode = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccBagCode");

		EntityReferenceData account = RVPVPostActions.subsidiaryAccount(context, currency, bagCode, relatedEntity, loanDocumentLine.getEmployee(), accountType);
		paymentLine.setAccount(account);
		paymentLine.setSubsidiary(loanDocumentLine.getEmployee());
		// Both null checks guard the line's money before the loan amount is written into it.
		if (ObjectChecker.isEmptyOrNull(paymentLine.getAmount())) {
			paymentLine.setAmount(new DTOTransactionMoney());
		}
		if (ObjectChecker.isEmptyOrNull(paymentLine.getAmount().getValue())) {
			paymentLine.getAmount().setValue(new DTOMoney());
		}
		paymentLine.getAmount().getValue().setAmount(loanDocumentLine.getLoanAmount().getAmount());
		paymentLine.getAmount().getValue().setCurrency(loanDocumentLine.getLoanAmount().getCurrency());

		return paymentLine;
	}

	// An other-side account for the salary line's subsidiary is preferred over the account the HR
	// service returned. The amount object is taken from the salary line as is.
	private static DTOPaymentDetailLine createPVDetailLine(ActionContext actionContext, DTOSalaryPaymentResultLine salaryLine, RVPVOtherSubsidiaryInfo osi) {
		DTOPaymentDetailLine paymentLine = new DTOPaymentDetailLine();
		var otherSideSubsidiaryAccount = ReceiptVoucherPostActions.findOtherSideSubsidiaryAccount(actionContext, osi, salaryLine.getSubsidiary());
		EntityReferenceData account = ObjectChecker.getFirstNotEmptyObj(otherSideSubsidiaryAccount, salaryLine.getAccount());
		paymentLine.setAccount(account);
		paymentLine.setAmount(salaryLine.getAmount());
		paymentLine.setAnalysisSet(salaryLine.getAnalysisSet());
		paymentLine.setBranch(salaryLine.getBranch());
		paymentLine.setDepartment(salaryLine.getDepartment());
		paymentLine.setNarration(salaryLine.getNarration());
		paymentLine.setSector(salaryLine.getSector());
		paymentLine.setSubsidiary(salaryLine.getSubsidiary());
		return paymentLine;

	}

	// Runs when a line's salaryDocument changes. The edited line is removed, and lines for the
	// document are appended at the end of the list rather than at the removed position. The header
	// amount becomes amountSums plus the total salaries unless the term forbids it; for example,
	// 2000 plus 3000 gives 5000. If the HR service returns nothing, an empty value list is
	// returned and the removal is not posted.
	@PostActor(value = "lines.salaryDocument", contextFields = { "lines", "____SELECTED_LINE___lines", "partialSalaryPaymentRef" }, sums = { "lines.amount.value.amount" })
	public ListOfGenericValues postSalaryDoc(ActionContext actionContext, List<DTORVPVDetailLine> lines, FlatObject flatLine, EntityReferenceData partialSalaryPaymentRef, BigDecimal amountSums) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData salaryDoc = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(salaryDoc)) {
			return values;
		}
		// This option is read with its "termConfig." prefix, unlike the other cached term fields.
		Boolean doNotAllowSalaryDocInfluenceAmount = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.doNotChangeAmountWhenSelectingSalaryDocumentInLines");
		// intValue() selects List.remove(int) rather than remove(Object).
		lines.remove(actionContext.getObjectIndex().intValue());

		// Dues documents take the ledger-line path, with the amount updated unless the term option
		// forbids it.
		if (ObjectChecker.areEqual(salaryDoc.getEntityType(), "DuesLiquidationDoc")) {
			postDuesLiquidationDoc(lines, values, salaryDoc, ObjectChecker.isFalseOrNull(doNotAllowSalaryDocInfluenceAmount));
			return values;
		}
		DTOSalaryPaymentResult salaryPayments = getSalaryPayments(actionContext, partialSalaryPaymentRef, salaryDoc);
		if (salaryPayments == null) {
			return values;
		}
		// Empty other-side info is passed here, not info computed from the form.
		List<DTOPaymentDetailLine> detailsLines = createPVDetailsLines(actionContext, salaryPayments.getLines(), RVPVOtherSubsidiaryInfo.empty());

		lines.addAll(detailsLines);
		for (var l : detailsLines) {
			// Each appended line is tied to the chosen salary document.
			l.setSalaryDocument(salaryDoc);
		}
		if (ObjectChecker.isFalseOrNull(doNotAllowSalaryDocInfluenceAmount)) {
			values.addValue("amount.value.amount", amountSums.add(salaryPayments.getTotalSalaries()));
		}

		values.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
		return values;
	}

	// Fetches the payment account lines the HR service creates for a dues document and appends
	// them to lines. When none come back, a single empty line referencing the document is appended
	// instead. All lines are then posted, and when updateAmount is set the header amount becomes
	// the sum of their value amounts, with a missing amount counted as zero. For example, 300,
	// none and 200 give 500.
	@SuppressWarnings("unchecked")
	private static void postDuesLiquidationDoc(List<DTORVPVDetailLine> lines, ListOfGenericValues values, EntityReferenceData duesDoc, boolean updateAmount) {
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		ListResult<DTOLedgerTransReqLine> result = ws.createAndFetchPaymentAccountLines(new SendRequest(duesDoc.getId()));

		// Each ledger line is mapped with the dues document as its fromDoc.
		List<DTOPaymentDetailLine> list = result.getList().stream().map(l -> toPaymentDetailLine(l, duesDoc)).collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(list)) {
			var line = new DTOPaymentDetailLine();
			line.setSalaryDocument(duesDoc);
			list = new ArrayList<>(Collections.singleton(line));
		}

		lines.addAll(list);
		values.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
		if (ObjectChecker.isNotEmptyOrNull(lines) && updateAmount) {
			values.addValue("amount.value.amount", lines.stream().map(l -> {
				if (l.getAmount() == null) {
					return BigDecimal.ZERO;
				}
				return l.getAmount().getValue().getAmount();
			}).reduce(BigDecimal.ZERO, BigDecimal::add));
			// Currency and rate are taken from the first line, and only when that line has money.
			if (ObjectChecker.isNotEmptyOrNull(lines.getFirst().getAmount())) {
				values.addValue("amount.value.currency", lines.getFirst().getAmount().getValue().getCurrency());
				values.addValue("amount.rate", lines.getFirst().getAmount().getRate());
			}
		}
	}

	// Filters the financial-paper book picker by bank account id. A first-side subsidiary that is
	// a BankAccount takes precedence over the line's bank account. With neither set, null is
	// returned and the picker gets no criteria.
	@SearcherContext(fieldId = "fblines.fpCreationInfo.fpbook", contextFields = { "fblines.fpCreationInfo.bankAccount", "firstSideSubsidiary" })
	public DTOCriteria filterFPBook(ActionContext actionContext, EntityReferenceData bankAccount, EntityReferenceData firstSideSubsidiary) {
		if (ObjectChecker.isNotEmptyOrNull(firstSideSubsidiary) && ObjectChecker.areEqual(firstSideSubsidiary.getEntityType(), "BankAccount")) {
			return DTOCriteriaBuilder.create().field("bankAccount").equal(firstSideSubsidiary.getId()).build();
		}
		if (bankAccount == null) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("bankAccount").equal(bankAccount.getId()).build();
	}

	// Applies the same remaining-value thresholds as fromDocCriteria for the salary and dues
	// types; any other type gets no real restriction.
	@SearcherContext(fieldId = "lines.salaryDocument")
	public DTOCriteria filterLinesSalaryDocument(ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "SalaryDocument")) {
			expression = expression.and().field("remainingValue").greaterThan("0");
		} else if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "SalarySheet")) {
			expression = expression.and().field("totalRemainingValue").greaterThan("0");
		} else if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "DuesLiquidationDoc")) {
			expression = expression.and().field("allMoney.remainingValue").greaterThan("0");
		}
		return expression.build();
	}
}
