/*
 * Fills receipt-side voucher fields on the server when a user picks a source document, and
 * collects real-estate installment lines for financial papers. postFromDoc and postLineFromDoc
 * both call copyDataFromFromDoc. It loads the referenced document, branches on its class or entity
 * type, and writes field-path/value pairs into a ListOfGenericValues, which the GUI applies to the
 * open document. Much of the work goes to PaymentVoucherPostActions and RVPVPostActions.
 * collectInstallments shares one mutable budget across several remote table searches, so the order
 * of those searches decides which installments get paid first.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.NamaSingleValue;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.DTOBankNoticeInstallmetLine;
import com.alrito.modules.accounting.contracts.details.DTOBankPortfolioInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOFPPartialPaymentInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOJournalEntryLine;
import com.alrito.modules.accounting.contracts.details.DTOPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOPrepaidExpenseLedgerLine;
import com.alrito.modules.accounting.contracts.details.DTORVInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine;
import com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;
import com.alrito.modules.accounting.contracts.entities.DTOJournalEntry;
import com.alrito.modules.accounting.contracts.entities.DTOPrepaidExpenseLedger;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.accounting.enums.InvoicesUsage;
import com.alrito.modules.accounting.enums.POROStatus;
import com.alrito.modules.accounting.enums.RVPVReqStatus;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.humanresource.contracts.details.DTOAggrRewardPenaltieLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggrRewardAndPenaltieDoc;
import com.alrito.modules.humanresource.contracts.entities.DTORewardAndPenaltieDocument;
import com.alrito.modules.realestate.contracts.details.DTOREFundFinanceAdditionLine;
import com.alrito.modules.realestate.contracts.entities.DTOREFundFinanceAddition;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.alrito.accounting.postactions.RVPVPostActions.createRVPVProxy;
import static com.alrito.common.utilities.NaMaMath.totalizeDecimalStream;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNegative;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.server.ActionContextUtils.findInvoiceEntitiesWithMoneyObject_Sorted;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;
import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

/**
 * These actions are registered for ReceiptVoucher and ReceiptOrder; individual annotations below
 * widen the entity types for single actions.
 */
@ActionsClass(entityTypes = {"ReceiptVoucher", "ReceiptOrder"})
public class ReceiptVoucherPostActions {
	private static final String usedWithInvoices = "term.invoicesUsage";

	// Builds the search filter for the fromDoc searcher; the two context fields arrive, in order,
	// as ref (relatedSubsidiary) and useWithInv (term.invoicesUsage), and each condition depends
	// on which entity type the searcher is currently listing.
	@SearcherContexts(value = {@SearcherContext(fieldId = "fromDoc", contextFields = {"relatedSubsidiary",
			"term.invoicesUsage" })})
	public DTOCriteria filterInvoices(ActionContext context, EntityReferenceData ref, String useWithInv) {
		// Starting from a dummy expression lets every optional condition below begin with and(),
		// whichever of them apply.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		String filteredType = context.getFilteredTypeForSearcherContext();
		// Collections.binarySearch only answers reliably if the returned list is sorted in natural
		// String order; a non-negative result means the searched type carries a money object, so
		// only documents with something left to pay are offered.
		if (Collections.binarySearch(findInvoiceEntitiesWithMoneyObject_Sorted(), filteredType) >= 0)
			builder = builder.and().field("money.remaining")
					.greaterThan(FieldTypesUtils.toString(FieldType.Decimal, BigDecimal.ZERO));
		// Requests are offered only once accepted and while part of their value is still
		// uncollected.
		if (ObjectChecker.areEqual(filteredType, "RVRequest"))
			builder = builder.and().field("systemRequestStatus").equal(RVPVReqStatus.Accepted.toString()).and()
					.field("remainingValue").greaterThan("0");
		// Receipt orders are offered only while still in their initial status.
		if (ObjectChecker.areEqual(filteredType, "ReceiptOrder")) {
			builder = builder.and().field("poroStatus").equal(POROStatus.Initial.toString());
		}
		if (ObjectChecker.areEqual(filteredType, "ConsolidatedPVRequest")) {
			builder = builder.and().field("systemRequestStatus").equal(RVPVReqStatus.Accepted.toString());
		}

		// The invoices-usage option limits the candidates to one entity type, job orders or sales
		// invoices, on top of the type-specific filters above.
		if (ObjectChecker.areEqual(useWithInv, InvoicesUsage.WithJobOrders)) {
			builder = builder.and().field("entityType").equal("GlassJobOrder");
		}
		if (ObjectChecker.areEqual(useWithInv, InvoicesUsage.WithInvoices)) {
			builder = builder.and().field("entityType").equal("SalesInvoice");
		}

		// With a related subsidiary chosen, sales invoices are narrowed to that customer by
		// comparing the customer field with the subsidiary's id.
		if (isNotEmptyOrNull(ref) && ObjectChecker.areEqual(filteredType, "SalesInvoice")) {
			builder = builder.and().field("customer").equal(ref.getId());
		}
		return builder.build();
	}


	// Runs when installmentDoc changes. It hands the chosen reference, the current installment
	// lines and the header amount to PaymentVoucherPostActions.fillInstallmentLineIfNeeded and
	// returns whatever values that call adds.
	@PostActor( //
			value = "installmentDoc", //
			contextFields = {"installmentLines", "amount.value.amount"}, //
			entityTypes = {"ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "BankNotice", "BankPortfolio"})
	public ListOfGenericValues postFromInstallmentDoc(ActionContext context, List<IDTOInstallmentLine> lines,
			BigDecimal amount) {
		ListOfGenericValues values = new ListOfGenericValues();
		PaymentVoucherPostActions.fillInstallmentLineIfNeeded(context, (EntityReferenceData) context.fieldValue(),
				values, lines, amount);
		return values;
	}

	// Runs when one detail line's originDoc changes; the context's object index identifies that
	// line. Data is copied from the chosen document, and any lines produced replace the edited
	// line in details. The header amount and local amount are then recomputed over the whole list.
	@PostActor( //
			value = "lines.originDoc", //
			contextFields = {"term", "fiscalYear", "fiscalPeriod", "valueDate", "amount.rate", "relatedSubsidiary",
					"subsidiaryAccountType", "otherSideSubsidAccBagCode", "amount", "lines"})
	public ListOfGenericValues postLineFromDoc(ActionContext actionContext, EntityReferenceData termRef,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal rate,
			EntityReferenceData relatedSubsidiary, String otherSubsidiaryAccountType, String otherSubsidiaryBagCode,
			FlatObject flatHeaderAmount, List<DTORVPVDetailLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared origin document changes nothing.
		if (isEmptyOrNull(actionContext.fieldValue()))
			return listOfGenericValues;
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		// A missing header amount becomes an empty DTOTransactionMoney, and updateNulls runs
		// before copyDataFromFromDoc reads headerAmount.getValue().getAmount().
		DTOTransactionMoney headerAmount = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(flatHeaderAmount,
				DTOTransactionMoney.class.getName());
		if (isNull(headerAmount))
			headerAmount = new DTOTransactionMoney();
		headerAmount.updateNulls();

		// The other-side account type and bag code, together with the chosen document, decide
		// which subsidiary and account the copied lines use.
		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(otherSubsidiaryAccountType,
				otherSubsidiaryBagCode, fromDoc, actionContext);

		// Cached term option; a null value is treated as false further down through isFalseOrNull.
		var doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"doNotCopyDetailsOfFromDoc");

		ListOfGenericValues values = copyDataFromFromDoc(actionContext, termRef, fiscalYear, fiscalPeriod, valueDate,
				rate, relatedSubsidiary, osi, headerAmount, listOfGenericValues, doNotCopyDetails, fromDoc);
		GenericValue linesVal = values.findGenericValue("lines");
		if (linesVal != null && isNotEmptyOrNull(linesVal.fieldValue())) {
			List<DTORVPVDetailLine> lines = FlatObjectUtilies.toRealList((FlatObjectList) linesVal.fieldValue());
			// Every copied line is stamped with the edited line's origin document, so each
			// replacement keeps the link to its source.
			for (DTORVPVDetailLine line : lines) {
				line.setOriginDoc((EntityReferenceData) actionContext.fieldValue());
			}
			// the edited line is replaced by the lines copied from its origin document
			details.remove(actionContext.getObjectIndex().intValue());
			// The remove above calls intValue() so List.remove(int) removes by position and not by
			// object. Inserting at the same index puts the copied lines where the edited line was:
			// editing index 2 with three copied lines fills positions 2 to 4, and later lines
			// shift down by three.
			details.addAll(actionContext.getObjectIndex(), lines);
		}
		// Each line passes through updateNulls before its amount is read, and the sum covers every
		// line, not only the copied ones; lines of 100 and 250 give a header amount of 350.
		BigDecimal amount = totalizeDecimalStream(
				details.stream().map(DTORVPVDetailLine::updateNulls).map(l -> l.getAmount().getValue().getAmount()));
		BigDecimal localAmount = totalizeDecimalStream(
				details.stream().map(DTORVPVDetailLine::updateNulls).map(l -> l.getAmount().getLocalAmount()));
		// The whole list is written back under "lines" together with both totals, so the header
		// follows the detail lines.
		FlatObjectList list = FlatObjectUtilies.processCollection(details, "lines");
		listOfGenericValues.addValue("lines", list);
		listOfGenericValues.addValue("amount.value.amount", amount);
		listOfGenericValues.addValue("amount.localAmount", localAmount);
		return listOfGenericValues;
	}

	// Runs when the header fromDoc changes. The context fields map in order onto the parameters
	// after actionContext, with term.invoicesUsage arriving as useWithJobOrder. It normalises the
	// rate, copies data from the chosen document and stamps the origin document on any copied
	// lines.
	@PostActor( //
			value = "fromDoc", //
			contextFields = {"term", "fiscalYear", "fiscalPeriod", "valueDate", "amount.rate", "term.invoicesUsage",
					"relatedSubsidiary", "subsidiaryAccountType", "otherSideSubsidAccBagCode", "amount"})
	@SuppressWarnings("unchecked")
	public static <T extends DTORVPVInvoiceLine> ListOfGenericValues postFromDoc(ActionContext actionContext,
			EntityReferenceData termRef, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate, BigDecimal rate, String useWithJobOrder, EntityReferenceData relatedSubsidiary,
			String otherSubsidiaryAccountType, String otherSubsidiaryBagCode, FlatObject flatHeaderAmount) {
		DTOTransactionMoney headerAmount = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(flatHeaderAmount,
				DTOTransactionMoney.class.getName());
		// Same defaulting as in postLineFromDoc: a missing header amount becomes an empty,
		// null-filled money object before copyDataFromFromDoc reads it.
		if (isNull(headerAmount))
			headerAmount = new DTOTransactionMoney();
		headerAmount.updateNulls();

		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		var doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"doNotCopyDetailsOfFromDoc");
		// A missing or zero rate becomes 1, so local amounts equal transaction amounts; a rate of
		// 0 is sent back to the form as 1.
		if (isEmptyOrNull(rate) || rate.compareTo(BigDecimal.ZERO) == 0)
			rate = BigDecimal.ONE;
		fieldGenericValueList.addValue("amount.rate", rate);
		// The reference may be empty; copyDataFromFromDoc then only applies the term's removal
		// options.
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();

		RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(otherSubsidiaryAccountType,
				otherSubsidiaryBagCode, ref, actionContext);

		ListOfGenericValues copiedValues = copyDataFromFromDoc(actionContext, termRef, fiscalYear, fiscalPeriod,
				valueDate, rate, relatedSubsidiary, osi, headerAmount, fieldGenericValueList, doNotCopyDetails, ref);

		GenericValue linesVal = copiedValues.findGenericValue("lines");
		// Copied lines are converted back to real objects so each can carry this document as its
		// origin, then flattened again under "lines".
		if (linesVal != null && isNotEmptyOrNull(linesVal.fieldValue())) {
			List<DTORVPVDetailLine> lines = FlatObjectUtilies.toRealList((FlatObjectList) linesVal.fieldValue());
			for (DTORVPVDetailLine line : lines) {
				line.setOriginDoc((EntityReferenceData) actionContext.fieldValue());
			}
			FlatObjectList list = FlatObjectUtilies.processCollection(lines, "lines");
			fieldGenericValueList.addValue("lines", list);
		}
		// The list from copyDataFromFromDoc is returned whenever it exists; fieldGenericValueList
		// is only the fallback.
		if (nonNull(copiedValues))
			return copiedValues;
		return fieldGenericValueList;
	}

	// Core of the fromDoc logic. It loads the referenced document and, when a term is given, reads
	// the term configuration and its account. Voucher sources are copied and returned early. Every
	// other source gets installment lines, then sales-order or job-order header data, then
	// type-specific lines. The term's removal options are applied last on each path.
	private static ListOfGenericValues copyDataFromFromDoc(ActionContext actionContext, EntityReferenceData termRef,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, BigDecimal rate,
			EntityReferenceData relatedSubsidiary, RVPVOtherSubsidiaryInfo osi, DTOTransactionMoney headerAmount,
			ListOfGenericValues fieldGenericValueList, Boolean doNotCopyDetails, EntityReferenceData ref) {
		if (isNotEmptyOrNull(ref)) {

			BaseEntityDTO dto = getReference(actionContext, ref);
			EntityReferenceData termAccount = null;
			FlatObject config = null;
			// Without a term, config and termAccount stay null; later code replaces config-based
			// values with empty strings in that case.
			if (isNotEmptyOrNull(termRef)) {
				DTODocumentTerm documentTerm = getReference(actionContext, termRef);
				config = documentTerm.getTermConfig();
				termAccount = CommonUtils.flatToEntityReference(config.getFieldValue("account"));
			}
			// Voucher sources return here, so installment filling and the type-specific branches
			// below are skipped for them.
			if (dto instanceof DTORVPVVoucher) {

				ListOfGenericValues values = copyAbsReceiptOrder(actionContext, fieldGenericValueList,
						(DTORVPVVoucher) dto, config, relatedSubsidiary, actionContext.getEntityType());
				PaymentVoucherPostActions.removeUnneededValuesBasedOntermOptions(actionContext, values);
				return values;
			} else {

				// An electronic receipt voucher yields the header amount, the first-side
				// subsidiary and one financial-paper line. The line class comes from the proxy for
				// the target entity type, and it takes the voucher's local amount and paper due
				// date.
				if (dto instanceof DTOElectronicReceiptVoucher) {
					DTOElectronicReceiptVoucher electronicReceiptVoucher = (DTOElectronicReceiptVoucher) dto;
					fieldGenericValueList.addValue("amount.value.amount",
							electronicReceiptVoucher.getAmount().getValue().getAmount());
					fieldGenericValueList.addValue("firstSideSubsidiary",
							electronicReceiptVoucher.getRelatedSubsidiary());
					DTOAbstractFPDetailLine line = creator(createRVPVProxy(actionContext.getEntityType())
							.fetchFPLinesClass()).create();
					line.setFinancialPaper(electronicReceiptVoucher.getFinancialPaper());
					line.setAmount(electronicReceiptVoucher.getAmount().getLocalAmount());
					line.setDueDate(electronicReceiptVoucher.getPaperDueDate());
					fieldGenericValueList.addValue("fblines", FlatObjectUtilies
							.processCollection(CollectionsUtility.asList(line), "fblines"));
				}
			}
			// Installment lines are prepared for every non-voucher source; null is passed for the
			// existing lines, and the header amount serves as the value to spread.
			PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, ref, fieldGenericValueList, null,
					headerAmount.getValue().getAmount());
			// This block is not part of the type chain further down, so sales orders and glass job
			// orders still go through updateFromSalesOrPurchaseDocs afterwards.
			if (ObjectChecker.isAnyEqualToFirst(ref.getEntityType(), "SalesOrder", "GlassJobOrder")) {
				DTOTabularResult dtoTabularResult = findInvoice(ref);

				EntityReferenceData invoiceSubsidiaryRef = (EntityReferenceData) dtoTabularResult
						.get("customer");
				// For a glass job order the cash amount may be the down payment or the remaining
				// value; extractInvoiceMoneyData makes that choice.
				DTOInvoiceMoney invoiceMoney = extractInvoiceMoneyData(ref, dtoTabularResult);
				BigDecimal cashAmount = invoiceMoney.getCashAmount();

				fillInvoiceHeaderData(rate, fieldGenericValueList, invoiceSubsidiaryRef, invoiceMoney);
				List<DTORVPVDetailLine> rvpvLines = new ArrayList<>();
				// Without an invoice customer no detail line is built and no lines or
				// firstSideAccount values are added, though the header data above is still
				// written.
				if (nonNull(invoiceSubsidiaryRef)) {
					String otherSideAccountType = config == null ? ""
							: config.getFieldValue_Str("otherSideSubsidAccountType");
					String otherSideBagCode = config == null ? ""
							: config.getFieldValue_Str("otherSideSubsidAccBagCode");
					createAndAddRVPVDetailLine(actionContext, fiscalYear, fiscalPeriod, valueDate,
							invoiceSubsidiaryRef, cashAmount, termAccount, rvpvLines, otherSideAccountType,
							otherSideBagCode);

					fieldGenericValueList.addValue("firstSideAccount", termAccount);

					// Lines are written only when the term does not forbid copying details; the
					// first-side account is set either way.
					if (isFalseOrNull(doNotCopyDetails))
						fieldGenericValueList.addValue("lines",
								FlatObjectUtilies.processCollection(rvpvLines, "lines"));
				}
			}

			if (ObjectChecker.areEqual(ref.getEntityType(), "RVRequest")) {
				DTORVRequest dtoRvRequest = getReference(actionContext, ref);
				EntityReferenceData from = dtoRvRequest.getFrom();
				EntityReferenceData to = dtoRvRequest.getTo();
				DTOTransactionMoney money = dtoRvRequest.getMoney();
				// A subsidiary already worked out from the other-side settings takes precedence
				// over the request's own "to" subsidiary.
				to = ObjectChecker.getFirstNotEmptyObj(osi.calculatedSubsidiary, to);
				// The entity type is written next to each reference so the GUI knows which type
				// the chosen subsidiary is.
				if (isNotEmptyOrNull(to)) {
					fieldGenericValueList.addValue("firstSideSubsidiary", to);
					fieldGenericValueList.addValue("firstSideSubsidiary.entityType", to.getEntityType());
				}
				if (isNotEmptyOrNull(from)) {
					fieldGenericValueList.addValue("relatedSubsidiary", from);
					fieldGenericValueList.addValue("relatedSubsidiary.entityType", from.getEntityType());
				}

				// What receipt vouchers have already collected is taken off the request. For
				// example, 1000 with 300 collected leaves 700. The local amount is the remaining
				// value multiplied by the request's rate.
				BigDecimal receiptVouchersValue = toZeroIfNull(dtoRvRequest.getReceiptVouchersValue());
				fieldGenericValueList.addValue("amount.localAmount", SafeBigDecimal
						.n(money.getValue().getAmount().subtract(receiptVouchersValue)).multiply(money.getRate()).v());
				fieldGenericValueList.addValue("amount.value.amount",
						money.getValue().getAmount().subtract(receiptVouchersValue));
				// Rate and currency come from the request, overriding the normalised rate the
				// caller added earlier.
				fieldGenericValueList.addValue("amount.rate", money.getRate());
				fieldGenericValueList.addValue("amount.value.currency", money.getValue().getCurrency());
				fieldGenericValueList.addValue("remarks", dtoRvRequest.getRemarks());

				// Detail lines are rebuilt from the request's own details, subsidiaries and money
				// for the target entity type, followed by its cost lines.
				PaymentVoucherPostActions.updatRVPVReqLines(actionContext, fieldGenericValueList, to, from, money, "",
						dtoRvRequest.getDetails(), dtoRvRequest.getFromDoc(), actionContext.getEntityType());
				PaymentVoucherPostActions.copyCostLinesFromRequest(dtoRvRequest.getCostLines(), fieldGenericValueList,
						actionContext);

			} else if (ObjectChecker.areEqual(ref.getEntityType(), "JournalEntry")) {
				createAndAddRVPVLinesFromJournalEntry(actionContext, ref, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(ref.getEntityType(), "AggrRewardAndPenaltieDoc")) {
				createRVPVLinesFromAggrRewardPenalty(actionContext, ref, osi, fieldGenericValueList);
			} else if (ObjectChecker.areEqual(ref.getEntityType(), "REFundFinanceAddition")) {
				createRVPVLinesFromREFundFinanceAddition(actionContext, ref, osi, fieldGenericValueList);
			}  else if (ObjectChecker.areEqual(ref.getEntityType(), "PrepaidExpenseLedger")) {
				createRVPVLinesFromPrepaidExpenseLedger(actionContext, ref, osi, fieldGenericValueList);
			}else {
				// Every other source type, including sales orders and glass job orders, is handled
				// by the shared sales/purchase document logic, using the header amount.
				PaymentVoucherPostActions.updateFromSalesOrPurchaseDocs(actionContext, fieldGenericValueList, ref, osi,
						headerAmount);
			}
		}
		// The term's options strip values as the last step, including when no document was chosen.
		PaymentVoucherPostActions.removeUnneededValuesBasedOntermOptions(actionContext, fieldGenericValueList);
		return fieldGenericValueList;
	}

	// Builds one detail line per real-estate fund addition line. The amount is the added
	// investment value, with no currency, rate or local amount set, and the investor is the
	// subsidiary. The account comes from the investor's other-side subsidiary account and may be
	// null. If the document cannot be loaded, no lines value is added.
	private static void createRVPVLinesFromREFundFinanceAddition(ActionContext context, EntityReferenceData ref,
			RVPVOtherSubsidiaryInfo osi,
			ListOfGenericValues values) {
		var fundAdditionDoc = (DTOREFundFinanceAddition) getReference(context, ref);
		if(fundAdditionDoc == null) {
			return;
		}
		List<IDTORVPVReqDetailLine> details = new ArrayList<>();
		// The proxy for the target entity type decides the concrete line class, so the same loop
		// serves receipt and payment documents.
		var proxy = createRVPVProxy(context.getEntityType());
		var creator = creator(proxy.fetchLinesClass());
		for (DTOREFundFinanceAdditionLine line : fundAdditionDoc.getDetails()) {
			var detailLine = creator.create();
			DTOTransactionMoney money = new DTOTransactionMoney();
			money.setValue(new DTOMoney());
			money.getValue().setAmount(line.getAddedInvestmentValue());			
			detailLine.updateAmount(money);
			detailLine.updateSubsidiary(line.getInvestor());
			detailLine.updateAccount(findOtherSideSubsidiaryAccount(context, osi, line.getInvestor()));
			details.add(detailLine);
		}
		values.addValue("lines", FlatObjectUtilies.processCollection(details, "lines"));
	}

	// Builds one detail line per aggregated reward/penalty line that has a generated document and
	// a positive remaining value. Money and subsidiary come from the generated document for the
	// target entity type, and dimensions come from the current context. The account comes from the
	// other-side subsidiary lookup.
	public static void createRVPVLinesFromAggrRewardPenalty(ActionContext actionContext, EntityReferenceData ref,
			RVPVOtherSubsidiaryInfo osi, ListOfGenericValues fieldGenericValueList) {
		DTOAggrRewardAndPenaltieDoc doc = (DTOAggrRewardAndPenaltieDoc) getReference(actionContext, ref);
		// When the term option is set, calcAmount returns zero amounts but still carries the rate
		// and currency.
		var doNotCopyAmountWithFromDoc = isTrue((Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"doNotCopyAmountWithFromDoc"));
		List<IDTORVPVReqDetailLine> details = new ArrayList<>();
		var proxy = createRVPVProxy(actionContext.getEntityType());
		var creator = creator(proxy.fetchLinesClass());
		for (DTOAggrRewardPenaltieLine line : doc.getDetails()) {
			if (line.getGeneratedDocument() == null) {
				continue;
			}
			// remainingValue is preferred and finalValue used only when it is null: remaining null
			// with final 500 gives 500, while remaining 0 is kept and then skipped by the positive
			// check below.
			var remaining = ObjectChecker.getFirstNotNullObj(line.getRemainingValue(), line.getFinalValue());
			if (isEmptyOrNull(remaining) || remaining.signum() <= 0) {
				continue;
			}
			var detailLine = creator.create();
			var generatedDoc = (DTORewardAndPenaltieDocument) getReference(actionContext, line.getGeneratedDocument());
			var money = generatedDoc.fetchMoney(actionContext.getEntityType());
			// The fetched money's remaining is overwritten with this line's remaining so that
			// calcAmount prices only what is still open.
			money.setRemaining(remaining);
			detailLine.updateAmount(calcAmount(money, doNotCopyAmountWithFromDoc));
			detailLine.updateSubsidiary(generatedDoc.fetchSubsidiary(actionContext.getEntityType()));
			detailLine.updateSector(actionContext.getSector());
			detailLine.updateDepartment(actionContext.getDepartment());
			detailLine.updateAnalysisSet(actionContext.getAnalysisSet());
			detailLine.updateAccount(
					findOtherSideSubsidiaryAccount(actionContext, osi, generatedDoc.fetchSubsidiary(actionContext.getEntityType())));
			details.add(detailLine);
		}
		fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(details, "lines"));
	}

	// Turns invoice money into transaction money at the currency's decimal scale. Net value is the
	// remaining rounded to that scale; local amount is the unrounded remaining times the rate,
	// rounded to the same scale. For example, remaining 120.5 at rate 2 with scale 2 gives 120.50
	// and 241.00. A zero or missing remaining, or the do-not-copy flag, leaves both at zero while
	// rate and currency are still set.
	private static DTOTransactionMoney calcAmount(DTOInvoiceMoney money, boolean doNotCopyAmountWithFromDoc) {
		Integer scale = (Integer) money.getCurrency().get("fractionDecimalPlaces");
		BigDecimal netValue = BigDecimal.ZERO;
		BigDecimal localAmount = BigDecimal.ZERO;
		if (isNotEmptyOrZero(money.getRemaining()) && !doNotCopyAmountWithFromDoc) {
			netValue = NaMaMath.round(money.getRemaining(), scale);
			localAmount = money.getRemaining().multiply(money.getCurrencyRate());
			localAmount = NaMaMath.round(localAmount, scale);
		}
		DTOTransactionMoney amount = new DTOTransactionMoney();
		amount.setRate(money.getCurrencyRate());
		amount.setLocalAmount(localAmount);
		DTOMoney value = new DTOMoney();
		value.setAmount(netValue);
		value.setCurrency(money.getCurrency());
		amount.setValue(value);
		return amount;
	}


	// Builds one detail line per journal entry line, copying account, subsidiary, amounts,
	// dimensions, narration and the three references. The account found through the subsidiary's
	// other-side accounts wins over the journal line's own account.
	public static void createAndAddRVPVLinesFromJournalEntry(ActionContext actionContext, EntityReferenceData ref,
			RVPVOtherSubsidiaryInfo osi, ListOfGenericValues fieldGenericValueList) {
		List<IDTORVPVReqDetailLine> details = new ArrayList<>();
		var journalEntry = (DTOJournalEntry) getReference(actionContext, ref);
		var proxy = createRVPVProxy(actionContext.getEntityType());
		var creator = creator(proxy.fetchLinesClass());
		for (DTOJournalEntryLine line : journalEntry.getLines()) {
			var detailLine = creator.create();
			EntityReferenceData account = ObjectChecker.getFirstNotEmptyObj(
					findOtherSideSubsidiaryAccount(actionContext, osi, line.getSubsidiary()), line.getAccount());
			detailLine.updateAccount(account);
			detailLine.updateSubsidiary(line.getSubsidiary());
			// Receipt documents take the debit as the amount and the credit as the other amount;
			// every other target entity type takes them the other way round.
			if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "ReceiptVoucher", "ReceiptOrder")) {
				detailLine.updateOtherAmount(line.getCredit());
				detailLine.updateAmount(line.getDebit());
			} else {
				detailLine.updateOtherAmount(line.getDebit());
				detailLine.updateAmount(line.getCredit());
			}
			detailLine.updateAnalysisSet(line.getAnalysisSet());
			detailLine.updateBranch(line.getBranch());
			detailLine.updateDepartment(line.getDepartment());
			detailLine.updateEntityDimension(line.getEntityDimension());
			detailLine.updateNarration(line.getNarration());
			detailLine.updateRef1(line.getRef1());
			detailLine.updateRef2(line.getRef2());
			detailLine.updateRef3(line.getRef3());
			detailLine.updateSector(line.getSector());
			details.add(detailLine);
		}

		fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(details, "lines"));

	}
	// Builds one detail line per prepaid expense ledger line, with the line's total amount and no
	// currency or rate. The line's own account, subsidiary and text take precedence over the
	// other-side account and the ledger header's subsidiary and description. Dimensions are copied
	// only when the line has them. Both arguments of getFirstNotEmptyObj are evaluated, so the
	// other-side account lookup runs even when the line already has an account.
	public static void createRVPVLinesFromPrepaidExpenseLedger(ActionContext actionContext, EntityReferenceData ref,RVPVOtherSubsidiaryInfo osi, ListOfGenericValues fieldGenericValueList) {

		DTOPrepaidExpenseLedger prepaidExpenseLedger = getReference(actionContext, ref);
		if (prepaidExpenseLedger == null) {
			return;
		}
		List<IDTORVPVReqDetailLine> details = new ArrayList<>();
		var proxy = createRVPVProxy(actionContext.getEntityType());
		var creator = creator(proxy.fetchLinesClass());
		for (DTOPrepaidExpenseLedgerLine line : prepaidExpenseLedger.getDetails()) {
			var detailLine = creator.create();
			EntityReferenceData account = ObjectChecker.getFirstNotEmptyObj(line.getAccount(),
					findOtherSideSubsidiaryAccount(actionContext, osi, line.getSubsidiary()));
			detailLine.updateAccount(account);
			detailLine.updateSubsidiary(ObjectChecker.getFirstNotEmptyObj(line.getSubsidiary(), prepaidExpenseLedger.getSubsidiary()));
			detailLine.updateNarration(ObjectChecker.getFirstNotEmptyObj(line.getText1(), prepaidExpenseLedger.getDescription1()));
			var money = new DTOTransactionMoney();
			money.setValue(new DTOMoney());
			money.getValue().setAmount(line.getTotalAmount());
			detailLine.updateAmount(money);
			var dims = line.getGenericDimensions();
			if (dims != null) {
				detailLine.updateSector(dims.getSector());
				detailLine.updateBranch(dims.getBranch());
				detailLine.updateDepartment(dims.getDepartment());
				detailLine.updateAnalysisSet(dims.getAnalysisSet());
			}
			details.add(detailLine);
		}
		fieldGenericValueList.addValue("lines", FlatObjectUtilies.processCollection(details, "lines"));
	}

	// Looks up the account to use for a subsidiary from its owner accounts. The account type comes
	// from osi or else from the term, and the bag code comes only from the term. Null is returned
	// when the subsidiary cannot be loaded, does not hold subsidiary accounts, or has no owner
	// accounts.
	public static EntityReferenceData findOtherSideSubsidiaryAccount(ActionContext context,
			RVPVOtherSubsidiaryInfo osi, EntityReferenceData subsidiary) {
		var otherSideSubsidiaryAccountType = ObjectChecker.getFirstNotEmptyObj(osi.otherSubsidiaryAccountType,
				(String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccountType"));
		var bagCode = (String) ActionContextUtils.getTermCachedField(context, "otherSideSubsidAccBagCode");
		Object actualSubsidiary = getReference(context, subsidiary);
		if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
			DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context,
					(DTOHasSubsidiaryAccounts) actualSubsidiary);
			if (isNotEmptyOrNull(subsidiaryAccounts)) {
				return RVPVPostActions.getAccountBasedOnType(otherSideSubsidiaryAccountType, subsidiaryAccounts,
						bagCode, null, context);
			}
		}
		return null;
	}

	// Copies the data shared by all voucher sources through RVPVPostActions, then adds the
	// receipt-specific payment method, collector, fees and operation number to the list that call
	// returns.
	private static ListOfGenericValues copyAbsReceiptOrder(ActionContext actionContext, ListOfGenericValues values,
			DTORVPVVoucher doc, FlatObject config, EntityReferenceData relatedSubsidiary, String targetEntityType) {
		values = RVPVPostActions.copyRVPVVoucherData(actionContext, values, doc, config, relatedSubsidiary,
				targetEntityType);
		values.addValue("paymentMethod", doc.getPaymentMethod());
		values.addValue("collector", doc.getCollector());
		values.addValue("feesValue", doc.getFeesValue());
		values.addValue("operationNumber", doc.getOperationNumber());
		return values;

	}

	// Builds a receipt detail line for the subsidiary from. The account comes from the accounting
	// utility service's owner-accounts lookup, and the amount is either reduced by what is already
	// collected or taken from money as it is. Sector, branch, department and analysis set come
	// from the current context.
	public static DTOReceiptDetailLine createRVAccountLine(ActionContext actionContext, EntityReferenceData from,
			DTOTransactionMoney money) {
		DTOReceiptDetailLine line = new DTOReceiptDetailLine();
		line.setSubsidiary(from);
		DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(from);
		AccountingUtilityWS accountService = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<DTOFindSubsidiaryOwnerRequest>(
				subsidiaryOwnerRequest);
		GetResult<DTOFindSubsidiaryOwnerResult> result = accountService.findSubsidiaryOwnerAccounts(sendRequest);
		DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
		if (isNotEmptyOrNull(subsidiaryAccounts)) {
			line.setAccount(RVPVPostActions.getMainAccountOrFromBag(actionContext, subsidiaryAccounts));
		}
		DTOTransactionMoney amount = new DTOTransactionMoney();
		DTOMoney lineMoney = new DTOMoney();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// For a request source, what earlier receipt vouchers collected is deducted from the given
		// money.
		if (isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "RVRequest")) {
			DTORVRequest dtoRvRequest = getReference(actionContext, ref);
			BigDecimal receiptVouchersValue = toZeroIfNull(dtoRvRequest.getReceiptVouchersValue());
			amount.setLocalAmount(money.getLocalAmount().subtract(receiptVouchersValue));
			lineMoney.setAmount(money.getValue().getAmount().subtract(receiptVouchersValue));
			amount.setValue(lineMoney);
		} else
			amount = money;
		line.setAmount(amount);
		amount.setRate(money.getRate());
		// The local amount is always recomputed as value amount times rate; for example, 700 left
		// at rate 3.75 gives 2625.
		amount.setLocalAmount(SafeBigDecimal.n(amount.getValue().getAmount()).multiply(amount.getRate()).v());
		lineMoney.setCurrency(money.getValue().getCurrency());
		line.setSector(actionContext.getSector());
		line.setBranch(actionContext.getBranch());
		line.setDepartment(actionContext.getDepartment());
		line.setAnalysisSet(actionContext.getAnalysisSet());
		return line;
	}

	// Delegates to RVPVPostActions.createRVPVDetailLine and appends the result only when it is not
	// empty; the line is returned either way.
	private static DTORVPVDetailLine createAndAddRVPVDetailLine(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData invoiceSubsidiaryRef, BigDecimal cashAmount, EntityReferenceData termAccount,
			List<DTORVPVDetailLine> rvpvLines, String accountType, String bagCode) {
		DTORVPVDetailLine line = RVPVPostActions.createRVPVDetailLine(actionContext, invoiceSubsidiaryRef, accountType,
				termAccount, fiscalYear, fiscalPeriod, valueDate, cashAmount, bagCode);
		if (isNotEmptyOrNull(line)) {
			rvpvLines.add(line);
		}
		return line;
	}

	// Writes header money from the invoice's cash amount. A missing or zero rate becomes 1, and
	// the local amount is cash times rate, so 500 at 1.2 gives 600. The invoice customer, possibly
	// null, becomes the related subsidiary.
	private static void fillInvoiceHeaderData(BigDecimal rate, ListOfGenericValues fieldGenericValueList,
			EntityReferenceData invoiceSubsidiaryRef, DTOInvoiceMoney invoiceMoney) {
		if (isEmptyOrNull(rate) || rate.compareTo(BigDecimal.ZERO) == 0)
			rate = BigDecimal.ONE;
		fieldGenericValueList.addValue("amount.rate", rate);
		fieldGenericValueList.addValue("amount.value.amount", invoiceMoney.getCashAmount());
		fieldGenericValueList.addValue("amount.localAmount", invoiceMoney.getCashAmount().multiply(rate));
		fieldGenericValueList.addValue("relatedSubsidiary", invoiceSubsidiaryRef);
	}

	// A sales order pays its cash amount. A glass job order pays its down payment, unless that is
	// zero or at least what is already paid (net value minus remaining), in which case it pays the
	// remaining. For example, with net 1000 and remaining 800 (200 paid), a down payment of 300
	// yields 800 while 150 yields 150. Any other type keeps zero.
	private static DTOInvoiceMoney extractInvoiceMoneyData(EntityReferenceData ref, DTOTabularResult dtoTabularResult) {
		BigDecimal cashAmount = BigDecimal.ZERO;
		BigDecimal remaining = dtoTabularResult.get("money.remaining");
		BigDecimal netValue = dtoTabularResult.get("money.netValue");
		if (ObjectChecker.areEqual(ref.getEntityType(), "SalesOrder"))
			cashAmount = dtoTabularResult.get("money.cashAmount");
		else if (ObjectChecker.areEqual(ref.getEntityType(), "GlassJobOrder")) {
			cashAmount = dtoTabularResult.get("downPaymentValue");
			if (cashAmount.compareTo(BigDecimal.ZERO) == 0 || cashAmount.compareTo(netValue.subtract(remaining)) >= 0)
				cashAmount = dtoTabularResult.get("money.remaining");
		}
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		// updateNulls runs before the three values are set, so the setters below are not
		// overwritten.
		money.updateNulls();
		money.setCashAmount(cashAmount);
		money.setRemaining(remaining);
		money.setNetValue(netValue);
		return money;
	}

	// Reads the columns that extractInvoiceMoneyData needs for one sales order or glass job order
	// by id. The lookup expects at least one row, and get(0) takes the first; it is called only
	// for these two types, since columns stays null for any other.
	private static DTOTabularResult findInvoice(EntityReferenceData ref) {
		List<DTOTabularResult> columns = null;
		if (ObjectChecker.areEqual(ref.getEntityType(), "SalesOrder"))
			columns = ServiceUtility.getColumns(ref.getEntityType(),
					DTOCriteriaBuilder.create().field("id").equal(ref.getId()).build(), //
					new String[] {"customer", "money.cashAmount", "money.netValue",
							"money.remaining", "money.currency"});
		else if (ObjectChecker.areEqual(ref.getEntityType(), "GlassJobOrder"))
			columns = ServiceUtility.getColumns(ref.getEntityType(),
					DTOCriteriaBuilder.create().field("id").equal(ref.getId()).build(), //
					new String[] {"customer", "downPaymentValue", "downPaymentPercentage",
							"money.netValue", "money.remaining", "money.currency"});
		return columns.get(0);
	}

	// Collects installment lines for the financial papers listed in fblines. The combined value of
	// those lines is the budget to spread, and the result replaces installmentLines on the form.
	@GUIAction(id = "collectInstallmentsByPapers", contextFields = "fblines", entityTypes = {"ReceiptVoucher",
			"PaymentVoucher", "ReceiptOrder"})
	public GUIActionResult collectRVPVInstallmentsBasedOnFP(ActionContext actionContext,
			List<DTOAbstractFPDetailLine> fpLines) {
		GUIActionResult result = new GUIActionResult();
		var lines = collectInstallments(actionContext,
				fetchPapersFromRVDetailLines(fpLines),
				CollectionsUtility.totalize(fpLines, IHasFinPaperDetails::fetchValueForInstallmentTotalization));
		var flatObject = FlatObjectUtilies.processCollection(lines, "installmentLines");
		result.addUpdatedValues("installmentLines", flatObject);
		return result;
	}

	// Searches the four real-estate line tables in the order listed, all sharing one budget.
	// Installments in earlier tables are paid first, and later tables only get what remains.
	public List<DTORVPVInstallmentLine> collectInstallments(ActionContext actionContext,
			List<EntityReferenceData> papers, BigDecimal maxValueToPay) {
		var columnsToget = Arrays.asList("financialPaper", "installmentCode", "installmentDoc", "netValue", "dueDate");

		List<String> tablesList = Arrays.asList(
				"com.alrito.modules.realestate.contracts.details.DTORESalesLine",
				"com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines",
				"com.alrito.modules.realestate.contracts.details.DTORESalesOfferLine",
				"com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContractLine");
		List<DTORVPVInstallmentLine> lines = new ArrayList<>();
		// The mutable holder lets each table search reduce the same remaining budget.
		NamaSingleValue<BigDecimal> valueToPay = new NamaSingleValue<>(maxValueToPay);
		for (String table : tablesList) {
			List<? extends DTORVPVInstallmentLine> collectedLines = collectLinesBasedOnFP(actionContext.getEntityType(),
					table, papers, columnsToget, valueToPay);
			if (ObjectChecker.isNotEmptyOrNull(collectedLines)) {
				lines.addAll(collectedLines);
			}
		}
		return lines;
	}

	// Maps each paper line to its financial paper in order; empty ids are dropped later by
	// collectLinesBasedOnFP.
	public List<EntityReferenceData> fetchPapersFromRVDetailLines(List<DTOAbstractFPDetailLine> fpLines) {
		List<EntityReferenceData> papers = CollectionsUtility.convert(fpLines,
				new Converter<DTOAbstractFPDetailLine, EntityReferenceData>() {
					@Override
					public EntityReferenceData convert(DTOAbstractFPDetailLine object) {
						return object.getFinancialPaper();
					}
				});
		return papers;
	}

	// Same mapping for bank-notice style lines, which expose the paper through getPaper.
	public List<EntityReferenceData> fetchPapersFromBankNoticeDetailLines(List<DTOAbstractFinancialPaperLine> fpLines) {
		List<EntityReferenceData> papers = CollectionsUtility.convert(fpLines,
				(DTOAbstractFinancialPaperLine line) -> line.getPaper());
		return papers;
	}

	// Searches one value-object table in the real-estate module for installment lines of the given
	// papers and turns each row into an installment line for the target entity type, reducing the
	// shared budget as it goes.
	private List<? extends DTORVPVInstallmentLine> collectLinesBasedOnFP(String entityType, String className,
			List<EntityReferenceData> financialPapers, List<String> columnsToGet,
			NamaSingleValue<BigDecimal> maxValueToPay) {
		List<DTORVPVInstallmentLine> newLines = new ArrayList<>();
		ModuleWS moduleWS = ServiceUtility.getModuleServiceClient("realestate");
		List<String> papers = HasIDUtil.getIds(financialPapers);
		// List.remove(Object) drops only the first match, so the loop repeats until no empty id is
		// left.
		while (papers.contains("")) {
			papers.remove("");
		}
		// With no usable paper ids, an empty list is returned without a remote search.
		if (ObjectChecker.isEmptyOrNull(papers)) {
			return newLines;
		}
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("financialPaper.id").in(papers);
		SearchRequest searchRequest = SearchRequest.createValueObjectSearchRequest(className, criteria.build(),
				columnsToGet, -1);
		PagedDTOTabularResult tabularResult = moduleWS.searchFor(searchRequest);
		fillListFromTabularResult(entityType, tabularResult.getList(), newLines, maxValueToPay);
		return newLines;
	}

	// Creates one installment line per result row. The line class is chosen by the target entity
	// type, and one of the five listed types is required when rows exist, since creator otherwise
	// stays null.
	private void fillListFromTabularResult(String entityType, List<DTOTabularResult> tabularList,
			List<DTORVPVInstallmentLine> newLines, NamaSingleValue<BigDecimal> maxValueToPay) {
		ObjectCreator<? extends DTORVPVInstallmentLine> creator = null;
		if (ObjectChecker.areEqual(entityType, "ReceiptVoucher"))
			creator = creator(DTORVInstallmentLines.class);
		else
			if (ObjectChecker.areEqual(entityType, "PaymentVoucher"))
				creator = creator(DTOPVInstallmentLine.class);
			else
				if (ObjectChecker.areEqual(entityType, "BankNotice"))
					creator = creator(DTOBankNoticeInstallmetLine.class);
				else
					if (ObjectChecker.areEqual(entityType, "BankPortfolio"))
						creator = creator(DTOBankPortfolioInstallmentLine.class);
					else
						if (ObjectChecker.areEqual(entityType, "FPPartialPayment"))
							creator = creator(DTOFPPartialPaymentInstallmentLine.class);
		for (DTOTabularResult tabularline : tabularList) {
			var line = creator.create();
			EntityReferenceData paper = tabularline.get("financialPaper");
			line.setFinancialPaper(paper);
			String installmentCode = tabularline.get("installmentCode");
			line.setInstallmentCode(installmentCode);
			EntityReferenceData installmentDoc = tabularline.get("installmentDoc");
			line.setInstallmentDoc(installmentDoc);
			BigDecimal netVal = tabularline.get("netValue");
			line.setNetValue(netVal);

			// pay each installment up to what is left of the papers' total
			line.setPaidAmount(ObjectChecker.getMinValue(netVal, maxValueToPay.getValue()));
			// The budget is lowered by the line's paid value and never goes below zero, so once it
			// is used up, later installments are paid zero.
			maxValueToPay
					.setValue(toZeroIfNegative(maxValueToPay.getValue().subtract(line.getPaidValue())));

			// The due date is optional; a null value leaves the line's due date unset.
			DateWrapper date = tabularline.get("dueDate");
			if (date != null) {
				line.setDueDate(date.toDate());
			}
			newLines.add(line);
		}
	}

}
