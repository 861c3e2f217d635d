/*
 * Server-side GUI handlers for receipt and payment voucher request screens (RVRequest, PVRequest).
 * Post-actors react to a changed field by returning the values to write back, a searcher narrows
 * account lookups, and GUI actions build new records. Picking a source document fills header money
 * and subsidiaries and generates request lines, whether the document carries subsidiary and money,
 * is an existing voucher, or is an HR document such as a salary, loan, residence-renewal or
 * head-office payment. The generate actions take a blank voucher from the voucher service, copy
 * header data, total the non-rejected line amounts and let an RVPVLinesCreator turn request lines
 * into voucher lines.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.CommonMoneyPostActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.PaymentVoucherWS;
import com.alrito.modules.accounting.contracts.ReceiptVoucherWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine;
import com.alrito.modules.accounting.contracts.details.DTOConsolidatedRVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOPVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.accounting.enums.RVPVReqStatus;
import com.alrito.modules.commonbasic.contracts.requests.DTOLedgerTransReqLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggHRLoanDocumentLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggHRLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOAggrResidenceRenewReq;
import com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOHOPaymentRequest;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOSalarySheet;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResultLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"RVRequest", "PVRequest"})
public class RVPVReqPostActions {
	// Fills the request from the document picked in the header fromDoc field and returns the
	// values to write back. The passed details list is changed in place but is re-sent only in the
	// first branch. A document that is neither a subsidiary-and-money document nor a voucher falls
	// through to linesFrom, which may also add header money values.
	@PostActor(value = "fromDoc", contextFields = "details")
	public ListOfGenericValues postFromDoc(ActionContext actionContext, List<DTOAbsRVPVReqLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The chosen document reference is loaded in full so its type decides which branch runs.
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
		if (fromDoc instanceof DTOHasSubsidiaryAndMoney) {
			DTOHasSubsidiaryAndMoney subsidiaryAndMoney = (DTOHasSubsidiaryAndMoney) fromDoc;
			// Returns no updates when the loaded document counts as empty, before any fetch call
			// is made on it.
			if (ObjectChecker.isEmptyOrNull(subsidiaryAndMoney)) {
				return values;
			}
			EntityReferenceData subsidiary = subsidiaryAndMoney.fetchSubsidiary(actionContext.getEntityType());
			DTOInvoiceMoney money = subsidiaryAndMoney.fetchMoney(actionContext.getEntityType());
			if (ObjectChecker.isNotEmptyOrNull(money)) {
				// Only the net value and currency are written here; rate and local amount are not
				// set by this branch.
				values.addValue("money.value.amount", money.getNetValue());
				values.addValue("money.value.currency", money.getCurrency());
			}
			// The first-side subsidiary goes to the opposite header side per request type: "from"
			// for a PVRequest and "to" otherwise. Presence is checked with the entity-type-aware
			// fetch, but the value written comes from the no-argument fetch.
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAndMoney.fetchFirstSideSubsidiary(actionContext.getEntityType()))) {
				if (ObjectChecker.areEqual(actionContext.getEntityType(), "PVRequest")) {
					values.addValue("from", subsidiaryAndMoney.fetchFirstSideSubsidiary());
				} else {
					values.addValue("to", subsidiaryAndMoney.fetchFirstSideSubsidiary());
				}
			}
			// The document's own subsidiary is written onto every existing line, as "to" on a
			// PVRequest and as "from" otherwise. Details are re-sent only when this happened.
			if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {
				for (DTOAbsRVPVReqLine line : details) {
					if (ObjectChecker.areEqual(actionContext.getEntityType(), "PVRequest")) {
						line.setTo(subsidiary);
					} else {
						line.setFrom(subsidiary);
					}
				}
				values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
			}

		} else if (fromDoc instanceof DTORVPVVoucher) {
			// From an existing voucher, the header "to" is the voucher's first-side subsidiary and
			// "from" its related subsidiary. The amount is cloned both for the flat header value
			// and for line creation, so the request never holds the voucher's own money object.
			DTORVPVVoucher voucher = (DTORVPVVoucher) fromDoc;
			values.addValue("money", FlatObjectUtilies.createFlatObject(voucher.getAmount().cloneData()));
			values.addValue("to", voucher.getFirstSideSubsidiary());
			values.addValue("from", voucher.fetchRelatedSubsidiary());
			values.addValue("projContract", voucher.getProjContract());
			values.addValue("remarks", voucher.getRemarks());
			// PV_LINES_CREATOR ignores the voucher lines passed in and returns one account line
			// for the voucher's first-side subsidiary and amount, tagged with the chosen document
			// and the current entity type.
			final List<IDTORVPVReqDetailLine> lines = RVPVLinesCreator.PV_LINES_CREATOR.createLines(voucher.fetchLines(), actionContext, voucher.getFirstSideSubsidiary(), voucher.fetchRelatedSubsidiary(), voucher.getAmount().cloneData(), (EntityReferenceData) actionContext.fieldValue(), actionContext.getEntityType());
			values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		} else {
			values.addValue("details", FlatObjectUtilies.processCollection(linesFrom(actionContext, fromDoc, values), "details"));
		}
		return values;
	}

	// Builds request lines from HR documents. The line class follows the entity type:
	// DTOPVRequestLine for PVRequest and DTORVRequestLine otherwise. Only the dues-liquidation
	// branch writes header money into values, and a document type not listed here yields an empty
	// list.
	private List<DTOAbsRVPVReqLine> linesFrom(ActionContext actionContext, BaseEntityDTO fromDoc,
			ListOfGenericValues values) {
		final List<DTOAbsRVPVReqLine> addedLines = new ArrayList<>();
		ObjectCreator<DTOAbsRVPVReqLine> creator = ObjectChecker.areEqual(actionContext.getEntityType(),
				"PVRequest") ? DTOPVRequestLine::new : DTORVRequestLine::new;
		// Dues liquidation is handled only for payment requests. The HR service creates and
		// returns payment account lines, and each one is converted with
		// PaymentVoucherPostActions.toPVRequestLine.
		if (fromDoc instanceof DTODuesLiquidationDoc
				&& ObjectChecker.areEqual(actionContext.getEntityType(), "PVRequest")) {
			DTODuesLiquidationDoc doc = (DTODuesLiquidationDoc) fromDoc;
			HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
			ListResult<DTOLedgerTransReqLine> result = ws
					.createAndFetchPaymentAccountLines(new SendRequest(doc.getId()));
			List<DTOPVRequestLine> lines = result.getList().stream().map(PaymentVoucherPostActions::toPVRequestLine)
					.collect(Collectors.toList());
			addedLines.addAll(lines);
			if (ObjectChecker.isNotEmptyOrNull(lines)) {
				// The header amount is the sum of line amounts, so lines of 200 and 300 give 500.
				// Currency and rate are taken from the first returned line's debit only.
				values.addValue("money.value.amount", lines.stream()
						.map(DTOPVRequestLine::getAmount)
						.reduce(BigDecimal.ZERO, BigDecimal::add));
				values.addValue("money.value.currency",
						result.getList().get(0).getDebit().getValue().getCurrency());
				values.addValue("money.rate",
						result.getList().get(0).getDebit().getRate());
			}
		} else if (fromDoc instanceof DTOSalarySheet || fromDoc instanceof DTOSalaryDocument) {
			// Salary payments are fetched through the field's document reference, with null as the
			// second argument. A null result ends with no lines.
			var data = PaymentVoucherPostActions.getSalaryPayments(actionContext, null, (EntityReferenceData) actionContext.fieldValue());
			if (data == null) {
				return addedLines;
			}
			var lines =  data.getLines();
			addedLines.addAll(createPVRequestLines(lines, creator));
		} else if (fromDoc instanceof DTOAggHRLoanDocument ) {
			DTOAggHRLoanDocument doc = (DTOAggHRLoanDocument) fromDoc;
			List<DTOAbsRVPVReqLine> lines = new ArrayList<>();
			for (DTOAggHRLoanDocumentLine loanDocumentLine : doc.getDetails()) {
				DTOAbsRVPVReqLine line = creator.create();
				// The subsidiary account type is read from the term configuration on each
				// iteration and used to resolve the employee's account for the line.
				String accType =  (String) ActionContextUtils.getTermCachedField (actionContext, "termConfig.sideSubsidAccountType");
				line.setId(SequentialUUID.guiUUID());
				line.setTo(loanDocumentLine.getEmployee());
				line.setAmount(loanDocumentLine.getLoanAmount().getAmount());
				line.setAccount(RVPVPostActions.subsidiaryAccount(actionContext, loanDocumentLine.getEmployee(), accType));
				lines.add(line);
			}
			addedLines.addAll(lines);
		} else if (fromDoc instanceof DTOAggrResidenceRenewReq) {
			DTOAggrResidenceRenewReq aggrResidenceRenewReq = (DTOAggrResidenceRenewReq) fromDoc;
			List<DTOAbsRVPVReqLine> lines = new ArrayList<>();
			// Residence-renewal lines carry only the employee and the total; no account is
			// resolved, unlike loan lines.
			for (DTOAggrResidenceRenewReqLine detail : aggrResidenceRenewReq.getDetails()) {
				DTOAbsRVPVReqLine line = creator.create();
				line.setId(SequentialUUID.guiUUID());
				line.setAmount(detail.getTotal());
				line.setTo(detail.getEmployee());
				lines.add(line);
			}
			addedLines.addAll(lines);
		} else if (fromDoc instanceof DTOHOPaymentRequest) {
			DTOHOPaymentRequest hoPaymentRequest = (DTOHOPaymentRequest) fromDoc;
			List<DTOAbsRVPVReqLine> lines = new ArrayList<>();

			// Head-office payment lines likewise set only the amount and the receiving party as
			// "to".
			for (DTOHOPaymentRequestLine detail : hoPaymentRequest.getDetails()) {
				DTOAbsRVPVReqLine line = creator.create();
				line.setId(SequentialUUID.guiUUID());
				line.setAmount(detail.getAmount());
				line.setTo(detail.getReceivingParty());
				lines.add(line);
			}
			addedLines.addAll(lines);
		}
		return addedLines;
	}
	// Handles a fromDoc picked on a single detail row. Generated lines are appended, PV lines get
	// that document as their fromDoc, and the triggering row is then removed so the generated
	// lines replace it. Any header money that linesFrom added is returned together with the
	// details.
	@PostActor(value = "details.fromDoc", contextFields = "details")
	public ListOfGenericValues postDetailFromDoc(ActionContext context, List<DTOAbsRVPVReqLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context,  (EntityReferenceData) context.fieldValue());
		List<DTOAbsRVPVReqLine> retLines =  linesFrom (context, fromDoc, values);
		for (DTOAbsRVPVReqLine line : retLines) {
			if(line instanceof DTOPVRequestLine){
				((DTOPVRequestLine)line).setFromDoc ( (EntityReferenceData) context.fieldValue());
			}
		}
		// Appending at the end keeps the triggering row's index valid for the removal below. For
		// example, with rows 0 to 2 and fromDoc picked on row 1, two generated lines make five
		// rows; removing index 1 leaves old rows 0 and 2 followed by the two new lines.
		details.addAll(retLines);
		// When nothing was generated, the triggering row is kept. The bounds check skips removal
		// for a negative or out-of-range object index.
		if (ObjectChecker.isNotEmptyOrNull(retLines)) {
			if(context.getObjectIndex() >= 0 && context.getObjectIndex() < details.size()) {
				// intValue() selects remove(int), which removes by position; passing the Integer
				// would call remove(Object) and search for an equal element instead.
				details.remove(context.getObjectIndex().intValue());
			}
		}
		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return values;
	}

	// Maps each salary payment result line to one request line and returns an empty list for null
	// or empty input.
	private static List<DTOAbsRVPVReqLine> createPVRequestLines(List<DTOSalaryPaymentResultLine> lines, ObjectCreator<DTOAbsRVPVReqLine> creator) {
		List<DTOAbsRVPVReqLine> requestLines = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return requestLines;
		}
		for (DTOSalaryPaymentResultLine salaryLine : lines) {
			requestLines.add(createPVReqDetailLine(salaryLine, creator));
		}
		return requestLines;
	}

	// The line amount is the payment's local amount, not its currency value, and each line gets a
	// fresh GUI UUID.
	private static DTOAbsRVPVReqLine createPVReqDetailLine(DTOSalaryPaymentResultLine salaryLine, ObjectCreator<DTOAbsRVPVReqLine> creator) {
		DTOAbsRVPVReqLine requestLine = creator.create();
		requestLine.setId(SequentialUUID.guiUUID());
		requestLine.setAccount(salaryLine.getAccount());
		requestLine.setTo(salaryLine.getSubsidiary());
		requestLine.setAmount(salaryLine.getAmount().getLocalAmount());
		requestLine.setAnalysisSet(salaryLine.getAnalysisSet());
		requestLine.setBranch(salaryLine.getBranch());
		requestLine.setDepartment(salaryLine.getDepartment());
		requestLine.setSector(salaryLine.getSector());
		return requestLine;
	}
	// When a line's account changes, the entity type of that line's "to" reference becomes the
	// account's subsidiary type. The action also applies on ConsolidatedPVRequest screens, and the
	// cast expects the reference to resolve to a DTOAccount.
	@PostActor(entityTypes = { "RVRequest",  "PVRequest", "ConsolidatedPVRequest" }, value = "details.account" )
	public ListOfGenericValues postAccountAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		DTOAccount dtoAccount = (DTOAccount) ActionContextUtils.getReference(actionContext, account);
		listOfGenericValues.addValue("details.to.entityType", dtoAccount.getSubsidiaryType());
		return listOfGenericValues ;
	}
	// Account search on a line is narrowed by that line's "to" subsidiary through the shared
	// accounting search builder, with null as its third argument.
	@SearcherContext(fieldId = "details.account", contextFields = { "details.to" })
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, null);
	}
	// Creates a receipt voucher whose single line comes from RV_LINES_CREATOR for the header
	// "from" and the entered money. No request lines are passed.
	@GUIAction(entityTypes = "RVRequest", id = "GenerateReceiptVoucher", contextFields = { "from", "to",
			"money.localAmount", "money.rate", "money.value.amount",
			"money.value.currency", "remarks", "id", "code", "valueDate", "fromDoc" })
	public GUIActionResult generateReceiptVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal localAmount, BigDecimal rate, BigDecimal amount,
			EntityReferenceData currency, String remarks, String id, String code, Date valueDate, EntityReferenceData fromDoc) {
		return createReceiptVoucher(actionContext, from, to, localAmount, rate, amount, currency, remarks, id, code,
				valueDate, RVPVLinesCreator.RV_LINES_CREATOR, null, fromDoc);
	}

	// Variant that turns the request's detail lines into voucher lines through constructLines,
	// which skips rejected lines and lines without an amount.
	@GUIAction(entityTypes = "RVRequest", id = "GenerateReceiptVoucherForLines", contextFields = { "from", "to",
			"money.localAmount", "money.rate", "money.value.amount",
			"money.value.currency", "remarks", "id", "code", "valueDate", "details", "fromDoc"})
	public GUIActionResult generateReceiptVoucherForLines(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal localAmount, BigDecimal rate, BigDecimal amount,
			EntityReferenceData currency, String remarks, String id, String code, Date valueDate,
			List<DTOAbsRVPVReqLine> lines, EntityReferenceData fromDoc) {
		return createReceiptVoucher(actionContext, from, to, localAmount, rate, amount, currency, remarks, id, code,
				valueDate, RVPVReqPostActions::constructLines, lines, fromDoc);
	}
	// Turns request lines plus header data into voucher lines. The generic return type lets one
	// implementation fill both receipt and payment voucher line lists through an unchecked cast,
	// and constructLines matches the signature so it can be passed as a method reference.
	public static interface RVPVLinesCreator {
		/**
		 * Ignores the request lines and the "to" side and returns one receipt account line for the
		 * header "from" and the whole money. Arrays.asList returns a fixed-size list, which
		 * callers only read through addAll.
		 */
		public static RVPVLinesCreator RV_LINES_CREATOR = new RVPVLinesCreator() {
			@Override
			public <T extends IDTORVPVReqDetailLine> List<T> createLines(List<? extends IDTORVPVReqDetailLine> lines,
					ActionContext actionContext, EntityReferenceData headerTo, EntityReferenceData headerFrom,
					DTOTransactionMoney money, EntityReferenceData fromDoc, String targetEntityType) {
				return (List<T>) Arrays.asList(
						ReceiptVoucherPostActions.createRVAccountLine(actionContext, headerFrom, money));
			}
		};

		/**
		 * Also ignores the request lines and returns one payment account line with no account, the
		 * header "to" subsidiary, the whole money and empty other-subsidiary info.
		 */
		public static RVPVLinesCreator PV_LINES_CREATOR = new RVPVLinesCreator() {
			@Override
			public <T extends IDTORVPVReqDetailLine> List<T> createLines(List<? extends IDTORVPVReqDetailLine> lines,
					ActionContext actionContext, EntityReferenceData headerTo, EntityReferenceData headerFrom,
					DTOTransactionMoney money, EntityReferenceData fromDoc, String targetEntityType) {
				return (List<T>) Arrays.asList(PaymentVoucherPostActions.createPVAccountLine(actionContext, null,
						headerTo, money, RVPVOtherSubsidiaryInfo.empty(), fromDoc, targetEntityType));
			}
		};

		public <T extends IDTORVPVReqDetailLine> List<T> createLines(List<? extends IDTORVPVReqDetailLine> lines,
				ActionContext actionContext, EntityReferenceData headerTo, EntityReferenceData headerFrom,
				DTOTransactionMoney money, EntityReferenceData fromDoc, String targetEntityType);
	}

	// Header amounts are used as entered on screen rather than summed from lines. Here "to"
	// becomes the voucher's first-side subsidiary and "from" the related subsidiary. The voucher's
	// fromDoc points back to the RVRequest by id, code and value date, and the result is the
	// flattened voucher as a new record.
	private GUIActionResult createReceiptVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal localAmount, BigDecimal rate, BigDecimal amount,
			EntityReferenceData currency, String remarks, String id, String code, Date valueDate,
			RVPVLinesCreator creator, List<? extends DTOAbsRVPVReqLine> reqLines, EntityReferenceData fromDoc) {
		// Starts from the service's createNew result and overwrites header fields on it.
		ReceiptVoucherWS ws = (ReceiptVoucherWS) ServiceUtility
				.getServiceClient("ReceiptVoucher");
		DTOReceiptVoucher voucher = ws.createNew(new CreateNewRequest("ReceiptVoucher"))
				.getData();
		voucher.setFromDoc(new EntityReferenceData("RVRequest", id, code, valueDate));
		voucher.setFirstSideSubsidiary(to);
		voucher.setRelatedSubsidiary(from);
		voucher.setRemarks(remarks);
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setLocalAmount(localAmount);
		money.setRate(rate);
		DTOMoney value = new DTOMoney();
		value.setAmount(amount);
		value.setCurrency(currency);
		money.setValue(value);
		voucher.setAmount(money);
		// The same money object goes to the line creator; constructLines clones it before changing
		// any amount.
		List<DTOReceiptDetailLine> lines = creator.createLines(reqLines, actionContext, to, from, money, fromDoc, "ReceiptVoucher");
		voucher.getLines().addAll(lines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}

	// Uses PV_LINES_CREATOR, so the voucher gets one line for the header "to" with the
	// non-rejected total, whatever the number of detail rows. Amounts are not context fields here
	// because createPaymentVoucher sums them from the details.
	@GUIAction(entityTypes = "PVRequest", id = "GeneratePaymentVoucher", contextFields = { "from", "to",
			"money.rate", "money.value.currency", "remarks", "id", "code", "valueDate",
			"details", "fromDoc" })
	public GUIActionResult generatePaymentVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, EntityReferenceData fromDoc) {
		return createPaymentVoucher(actionContext, from, to, rate, currency, remarks, id, code, valueDate, details,
				RVPVLinesCreator.PV_LINES_CREATOR, fromDoc);
	}
	
	// Takes the same inputs as GeneratePaymentVoucher but builds one voucher line per usable
	// detail row through constructLines.
	@GUIAction(entityTypes = "PVRequest", id = "GeneratePaymentVoucherForLines", contextFields = { "from", "to",
			"money.rate", "money.value.currency", "remarks", "id", "code", "valueDate",
			"details", "fromDoc" })
	public GUIActionResult generatePaymentVoucherForLines(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, EntityReferenceData fromDoc) {
		return createPaymentVoucher(actionContext, from, to, rate, currency, remarks, id, code, valueDate, details,
				RVPVReqPostActions::constructLines, fromDoc);
	}
	// Converts request lines into voucher lines of the caller's type, skipping lines with an empty
	// amount or Rejected status. Each line is built with
	// PaymentVoucherPostActions.createPVAccountLine, and targetEntityType tells it which voucher
	// type is being built.
	public static<T extends IDTORVPVReqDetailLine> List<T> constructLines(List<? extends IDTORVPVReqDetailLine> lines,
			ActionContext actionContext, EntityReferenceData headerTo, EntityReferenceData headerFrom,
			DTOTransactionMoney money, EntityReferenceData fromDoc, String targetEntityType) {
		List<T> paymentDetailLines = new ArrayList<>();
		for (IDTORVPVReqDetailLine l : lines) {
			// The first clone detaches from the caller's money, which is the voucher's header
			// amount, and each later clone detaches from the previous line's copy. For example, a
			// header of 900 with lines of 400 and 500 gives line amounts 400 and 500 while the
			// header stays 900.
			money = money.cloneData();
			money.getValue().setAmount(l.fetchAmount());
			// Rejected lines are dropped here as they are in calcNotRejectedLinesAmount, which
			// sets the header total.
			if (ObjectChecker.isNotEmptyOrNull(l.fetchAmount())
					&& ObjectChecker.areNotEqual(l.fetchStatus(), RVPVReqStatus.Rejected)) {

				EntityReferenceData lineSubsidiary;
				// Receipt-side request lines use their own "from", falling back to the header
				// "from"; all other lines use "to", falling back to the header "to". For example,
				// a PV line with no "to" takes the header "to".
				if ((l instanceof DTORVRequestLine) || (l instanceof DTOConsolidatedRVRequestLine)) {
					lineSubsidiary = ObjectChecker.getFirstNotNullObj(l.fetchFrom(), headerFrom);
				} else {
					lineSubsidiary = ObjectChecker.getFirstNotNullObj(l.fetchTo(), headerTo);
				}

				// The other-side account type and bag code are read from the term cache for each
				// line and wrapped with fromDoc into RVPVOtherSubsidiaryInfo.
				String headerSubsidiaryAccountType =  (String) ActionContextUtils.getTermCachedField (actionContext, "otherSideSubsidAccountType");
				String bagCode =  (String) ActionContextUtils.getTermCachedField (actionContext, "otherSideSubsidAccBagCode");
				RVPVOtherSubsidiaryInfo osi = RVPVOtherSubsidiaryInfo.create(headerSubsidiaryAccountType, bagCode, fromDoc, actionContext);
				T rvAccountLine = (T) PaymentVoucherPostActions.createPVAccountLine(actionContext, l.fetchAccount(), lineSubsidiary, money, osi, fromDoc, targetEntityType);
				// Only payment detail lines receive the header fromDoc and the salary-document
				// link.
				if(rvAccountLine instanceof DTOPaymentDetailLine) {
					((DTOPaymentDetailLine) rvAccountLine).setFromDoc(fromDoc);
					rvAccountLine.updateSalaryDocument(fromDoc);
				}
				// The remaining calls copy references, dimensions, narration, pricing, and the
				// B1–B5, text, N and date fields from the request line one to one.
				rvAccountLine.updateRef1(l.fetchRef1());
				rvAccountLine.updateRef2(l.fetchRef2());
				rvAccountLine.updateRef3(l.fetchRef3());
				rvAccountLine.updateEntityDimension(l.fetchEntityDimension());
				rvAccountLine.updateNarration(l.fetchRemarks());
				rvAccountLine.updateAnalysisSet(l.fetchAnalysisSet());
				rvAccountLine.updateBranch(l.fetchBranch());
				rvAccountLine.updateDepartment(l.fetchDepartment());
				rvAccountLine.updateSector(l.fetchSector());
				rvAccountLine.updateFromDoc(l.fetchFromDoc());
				rvAccountLine.updateTotalPrice(l.fetchTotalPrice());
				rvAccountLine.updateQuantity(l.fetchQuantity());
				rvAccountLine.updateUnitPrice(l.fetchUnitPrice());
				
				rvAccountLine.setB1(l.getB1());
				rvAccountLine.setB2(l.getB2());
				rvAccountLine.setB3(l.getB3());
				rvAccountLine.setB4(l.getB4());
				rvAccountLine.setB5(l.getB5());

				rvAccountLine.updateText1(l.fetchText1());
				rvAccountLine.updateText2(l.fetchText2());
				rvAccountLine.updateText3(l.fetchText3());
				rvAccountLine.updateText4(l.fetchText4());
				rvAccountLine.updateText5(l.fetchText5());

				rvAccountLine.updateN1(l.fetchN1());
				rvAccountLine.updateN2(l.fetchN2());
				rvAccountLine.updateN3(l.fetchN3());

				rvAccountLine.updateDate1(l.fetchDate1());
				rvAccountLine.updateDate2(l.fetchDate2());

				paymentDetailLines.add(rvAccountLine);
			}
		}
		return paymentDetailLines;
	}
	// "from" becomes the first-side subsidiary and "to" the related one, the reverse of the
	// private receipt builder. The voucher's fromDoc names PVRequest, or ConsolidatedPVRequest
	// when that is the screen's entity type. Local amount and value amount both get the
	// non-rejected total, so the rate is stored but not applied here; lines of 100, 50 Rejected
	// and 25 give 125 in both fields.
	public static GUIActionResult createPaymentVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, RVPVLinesCreator creator, EntityReferenceData fromDoc) {
		PaymentVoucherWS ws = (PaymentVoucherWS) ServiceUtility.getServiceClient("PaymentVoucher");
		DTOPaymentVoucher voucher = ws
				.createNew(new CreateNewRequest("PaymentVoucher")).getData();
		String entityType = "PVRequest"; 
		if(ObjectChecker.areEqual(actionContext.getEntityType(), "ConsolidatedPVRequest")) {
			entityType = "ConsolidatedPVRequest";
		}
		voucher.setFromDoc(new EntityReferenceData(entityType, id, code, valueDate));
		voucher.setFirstSideSubsidiary(from);
		voucher.setRelatedSubsidiary(to);
		voucher.setRemarks(remarks);
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setLocalAmount(calcNotRejectedLinesAmount(details));
		money.setRate(rate);
		DTOMoney value = new DTOMoney();
		value.setAmount(calcNotRejectedLinesAmount(details));
		value.setCurrency(currency);
		money.setValue(value);
		voucher.setAmount(money);
		List<DTOPaymentDetailLine> lines = creator.createLines(details, actionContext, to, from, money, fromDoc, "PaymentVoucher");
		voucher.getLines().addAll(lines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}
	
	// Unlike the private overload, it sums non-rejected line amounts into both local and value
	// amount and puts "from" on the first side and "to" on the related side. It passes null as
	// fromDoc to the line creator.
	public static GUIActionResult createReceiptVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, RVPVLinesCreator creator) {
		ReceiptVoucherWS ws = 
				(ReceiptVoucherWS) ServiceUtility.getServiceClient("ReceiptVoucher");
		DTOReceiptVoucher voucher = ws
				.createNew(new CreateNewRequest("ReceiptVoucher")).getData();
		voucher.setFromDoc(new EntityReferenceData("RVRequest", id, code, valueDate));
		voucher.setFirstSideSubsidiary(from);
		voucher.setRelatedSubsidiary(to);
		voucher.setRemarks(remarks);
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setLocalAmount(calcNotRejectedLinesAmount(details));
		money.setRate(rate);
		DTOMoney value = new DTOMoney();
		value.setAmount(calcNotRejectedLinesAmount(details));
		value.setCurrency(currency);
		money.setValue(value);
		voucher.setAmount(money);
		List<DTOReceiptDetailLine> lines = creator.createLines(details, actionContext, to, from, money, null, "ReceiptVoucher");
		voucher.getLines().addAll(lines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}
	// Sums line amounts, skipping only lines whose status is Rejected; an empty list gives zero.
	public static BigDecimal calcNotRejectedLinesAmount(List<? extends DTOAbsRVPVReqLine> details) {
		BigDecimal sum = BigDecimal.ZERO;
		for (DTOAbsRVPVReqLine line : details) {
			if (ObjectChecker.areEqual(line.getStatus(), RVPVReqStatus.Rejected)) {
				continue;
			}
			sum = NaMaMath.add(sum, line.getAmount());
		}
		return sum;
	}
	// Marks the request rejected by writing Rejected into both the system and the user status
	// fields.
	@GUIAction(id = "rejectReq", contextFields = "systemRequestStatus")
	public GUIActionResult rejectReq(ActionContext actionContext, String systemStatus) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("systemRequestStatus", RVPVReqStatus.Rejected.toString());
		result.addUpdatedValues("userRequestStatus", RVPVReqStatus.Rejected.toString());
		return result;
	}
	// Marks the request accepted by writing Accepted into both the system and the user status
	// fields.
	@GUIAction(id = "accReq", contextFields = "systemRequestStatus")
	public GUIActionResult accReq(ActionContext actionContext, String systemStatus) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("systemRequestStatus", RVPVReqStatus.Accepted.toString());
		result.addUpdatedValues("userRequestStatus", RVPVReqStatus.Accepted.toString());
		return result;
	}
	// Runs when either the amount or the local amount changes and computes the other one with
	// PostActionsCommon.ammountPostActions, with inverse set for the local amount. It then runs
	// the shared currency post-action with the entered amount and the field prefix.
	@PostActors(value = { @PostActor(value = "money.value.amount", contextFields = { "money.rate",
			"money.value.currency", "legalEntity", "fiscalYear", "fiscalPeriod",
			"valueDate" }),
			@PostActor(value = "money.localAmount", contextFields = { "money.rate",
					"money.value.currency", "legalEntity", "fiscalYear", "fiscalPeriod",
					"valueDate" }) })
	public ListOfGenericValues postAmount(ActionContext actionContext, BigDecimal rate, EntityReferenceData currency,
			EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// the field may be either the amount or the local amount, strip whichever one fired
		String fieldSuffix = actionContext.getFieldId().endsWith("money.localAmount") ? "money.localAmount"
				: "money.value.amount";
		// The prefix is whatever precedes the suffix that fired: "money.localAmount" gives "" and
		// "x.money.value.amount" gives "x.".
		String prefix = actionContext.getFieldId().substring(0,
				actionContext.getFieldId().length() - fieldSuffix.length());
		BigDecimal amount = (BigDecimal) actionContext.fieldValue();
		// A zero or empty amount produces no updates, so the other amount field keeps its value.
		if (ObjectChecker.isNotEmptyOrZero(amount)) {
			boolean inverse = false;
			// inverse is set when "local" appears anywhere in the field id, not only in the
			// suffix.
			if (actionContext.getFieldId().contains("local")) {
				inverse = true;
			}
			BigDecimal calcAmount = PostActionsCommon.ammountPostActions(amount, rate, currency, inverse, null,
					legalEntity);
			if (inverse) {
				values.addValue("money.value.amount", calcAmount);
			} else {
				values.addValue("money.localAmount", calcAmount);
			}
			values.addAll(CommonMoneyPostActions
					.postCurrency(currency, amount, legalEntity, fiscalYear, fiscalPeriod, valueDate, prefix)
					.getDetails());
		}
		return values;
	}

	// On a currency change, the prefix is found by stripping "money.value.currency" from the field
	// id, and the work goes to the shared currency post-action with the current amount.
	@PostActor(value = "money.value.currency", contextFields = { "money.value.amount", "legalEntity",
			"fiscalYear", "fiscalPeriod", "valueDate" })
	public ListOfGenericValues postCurrency(ActionContext actionContext, BigDecimal moneyValue,
			EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate) {
		String prefix = actionContext.getFieldId().substring(0,
				actionContext.getFieldId().length() - "money.value.currency".length());
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		return CommonMoneyPostActions.postCurrency(currency, moneyValue, legalEntity, fiscalYear, fiscalPeriod,
				valueDate, prefix);
	}

	// When the header "to" changes, the currency becomes that subsidiary's account currency if it
	// has one and otherwise stays the screen's currency. The rate is then looked up for that
	// currency, legal entity, fiscal year, fiscal period and value date. A subsidiary that is not
	// a DTOHasSubsidiaryAccounts resolves to null and keeps the screen currency.
	@PostActor(value = "to", contextFields = { "money.value.currency", "valueDate" })
	public ListOfGenericValues postTo(ActionContext context, EntityReferenceData currency, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData subsidiaryRef = (EntityReferenceData) context.fieldValue();
		DTOHasSubsidiaryAccounts subsidiary = ActionContextUtils
				.getReferenceIfInstanceOf(context, subsidiaryRef, DTOHasSubsidiaryAccounts.class);
		EntityReferenceData currencyRef = currency;
		if (subsidiary != null && ObjectChecker.isNotEmptyOrNull(subsidiary.getSubsidiaryAccounts().getCurrency())) {
			currencyRef = subsidiary.getSubsidiaryAccounts().getCurrency();
		}
		values.addValue("money.value.currency", currencyRef);
		values.addValue("money.rate",
				GUICurrencyUtils.getCurrencyRate(
						currencyRef,
						context.getLegalEntity(),
						context.getFiscalYear(),
						context.getFiscalPeriod(),
						valueDate));
		return values;
	}

}
