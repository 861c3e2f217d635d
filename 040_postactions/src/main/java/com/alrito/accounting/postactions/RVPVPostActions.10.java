package com.alrito.accounting.postactions;
import static com.alrito.common.layout.WidgetState.Disabled;
import static com.alrito.common.layout.WidgetState.fromBoolean;
import static com.alrito.common.layout.edit.NaMaText.resource;
import static com.alrito.common.utilities.CollectionsUtility.filter;
import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.NaMaMath.sum;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;
import static java.lang.Boolean.FALSE;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.IDTOHasSubsidiary;
import com.alrito.modules.accounting.contracts.entities.DTOBankTransfer;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentOrder;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptOrder;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.accounting.contracts.entities.IDTORVPVVoucher;
import com.alrito.modules.basic.contracts.entities.DTOReceiptPaper;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {
		"ReceiptVoucher",
		"ReceiptOrder",
		"PaymentVoucher",
		"PaymentOrder",
		"BankTransfer"
})
@GUIFields(fields = {
		@GuiField(id = "invoices.net", type = FieldType.Decimal),
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text),
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal),
})
public class RVPVPostActions {

	// Copies header fields and the four detail lists of doc into values and returns the same
	// values object. Copied lines get new ids and are tagged with the target type's line classes.
	public static ListOfGenericValues copyRVPVVoucherData(ActionContext actionContext, ListOfGenericValues values,
			DTORVPVVoucher doc, FlatObject config, EntityReferenceData relatedSubidiary,
			String targetEntityType) {
		// The proxy only supplies the detail line classes of the target type. targetEntityType
		// must be one of the types createRVPVProxy knows; otherwise the proxy is null and the
		// first fetch...Class() call below throws.
		final IDTORVPVVoucher proxy = createRVPVProxy(targetEntityType);

		values.addValue("totalDebit", doc.getTotalDebit());
		values.addValue("totalCredit", doc.getTotalCredit());
		values.addValue("totalDiff", doc.getTotalDiff());
		values.addValue("firstSideAccount", doc.getFirstSideAccount());
		values.addValue("firstSideSubsidiary", doc.getFirstSideSubsidiary());
		values.addValue("amount", FlatObjectUtilies.createFlatObject(doc.getAmount()));
		values.addValue("ledger", doc.getLedger());
		values.addValue("entityDimension", doc.getEntityDimension());
		values.addValue("localCurrency", doc.getLocalCurrency());
		values.addValue("invoicesTotal", doc.getInvoicesTotal());
		values.addValue("rVremainigValue", doc.getRVremainigValue());
		values.addValue("installmentDoc", doc.getInstallmentDoc());
		values.addValue("description1", doc.getDescription1());
		values.addValue("description2", doc.getDescription2());
		values.addValue("description3", doc.getDescription3());
		values.addValue("description4", doc.getDescription4());
		values.addValue("description5", doc.getDescription5());
		values.addValue("collector", doc.getCollector());
		values.addValue("remarks", doc.getRemarks());


		// The related subsidiary is copied from doc only when the caller passed none. A
		// caller-supplied one is also what the line filters below compare against.
		if (isEmptyOrNull(relatedSubidiary)) {
			values.addValue("relatedSubsidiary", doc.fetchRelatedSubsidiary());
		}

		// Each flag is false when config is null, so without a config no list is filtered.
		final Boolean fetchInvoicesBasedOnRelatedSubsidiary = isOptioned(config,
				"fetchInvoicesBasedOnRelatedSubsidiary");
		final Boolean fetchFinanacialPaperBasedOnRelatedSubsidiary = isOptioned(config,
				"fetchFinancialPaperBasedOnRelatedSubsidiary");
		final Boolean fetchLinesBasedOnRelatedSubsidiary = isOptioned(config, "fetchLinesBasedOnRelatedSubsidiary");
		newIdsAndFlattenAndAdd(doc.fetchLines(), values, "lines", proxy.fetchLinesClass(),
				fetchLinesBasedOnRelatedSubsidiary, relatedSubidiary);
		newIdsAndFlattenAndAdd(doc.fetchFBLines(), values, "fblines", proxy.fetchFPLinesClass(),
				fetchFinanacialPaperBasedOnRelatedSubsidiary, relatedSubidiary);
		newIdsAndFlattenAndAdd(doc.fetchInvoicesLines(), values, "invoices", proxy.fetchInvoicesLinesClass(),
				fetchInvoicesBasedOnRelatedSubsidiary, relatedSubidiary);
		// Installment lines are never filtered by subsidiary.
		newIdsAndFlattenAndAdd(doc.fetchInstallmentLines(), values, "installmentLines",
				proxy.fetchInstallmentLinesClass(), false, relatedSubidiary);
		return values;
	}

	// Returns null for any type not listed, because the default branch leaves o null. A null
	// entityType throws NullPointerException in the String switch.
	public static IDTORVPVVoucher createRVPVProxy(String entityType) {
		Object o = null;
		switch (entityType) {
		case "PaymentVoucher" ->
		o = new DTOPaymentVoucher();
		case "PaymentOrder" ->
		o = new DTOPaymentOrder();
		case "ReceiptOrder" ->
		o = new DTOReceiptOrder();
		case "ReceiptVoucher" ->
		o = new DTOReceiptVoucher();
		case "PVRequest" ->
		o = new DTOPVRequest();
		case "RVRequest" ->
		o = new DTORVRequest();
		case "BankTransfer" ->
		o = new DTOBankTransfer();
		default -> {
		}
		}
		return (IDTORVPVVoucher) o;
	}

	// A null config counts as not optioned.
	public static boolean isOptioned(FlatObject config, String id) {
		return config == null ? FALSE : isTrue(config.getFieldValue_Boolean(id));
	}

	// Adds nothing under id when the list is empty or klass is null, so that key stays absent from
	// values. The new ids are set on the source line objects themselves.
	private static <T extends DTODetailLine> void newIdsAndFlattenAndAdd(List<T> list, ListOfGenericValues values,
			String id, Class<?> klass, Boolean filterBasedOnSubsidiary, EntityReferenceData relatedSubidiary) {
		if (isEmptyOrNull(list) || klass == null) {
			return;
		}
		// Filtering comes first so only the kept lines receive new ids and are flattened.
		list = filterBasedOnSubsidiaryIfNeeded(list, filterBasedOnSubsidiary, relatedSubidiary);

		for (T l : list) {
			if (l == null) {
				continue;
			}
			l.setId(SequentialUUID.guiUUID());
		}
		final FlatObjectList flatList = processCollection(list, id);
		// The class name is set on the list and on every flattened line, so they are read as the
		// target type's lines rather than the source's.
		flatList.setActualClassName(klass.getName());
		for (Object o : flatList.getList()) {
			if (o instanceof FlatObject) {
				((FlatObject) o).setActualClassName(klass.getName());
			}
		}
		values.addValue(id, flatList);

	}

	// Returns the list unchanged unless the flag is true and a related subsidiary is given. Lines
	// that do not implement IDTOHasSubsidiary are always kept.
	private static <T extends DTODetailLine> List<T> filterBasedOnSubsidiaryIfNeeded(List<T> list,
			Boolean filterBasedOnSubsidiary, EntityReferenceData relatedSubidiary) {
		if (isFalseOrNull(filterBasedOnSubsidiary)) {
			return list;
		}
		if (isEmptyOrNull(relatedSubidiary)) {
			return list;
		}
		return filter(list, detailLine -> !(detailLine instanceof IDTOHasSubsidiary)
				|| areEqual(relatedSubidiary, ((IDTOHasSubsidiary) detailLine).getSubsidiary()));
	}

	// Choosing a paper fills the line's receipt book from it. Clearing the paper changes nothing,
	// so the book keeps its value.
	@PostActor(value = { "lines.rpaper" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" })
	public ListOfGenericValues postReceiptPaperLines(ActionContext context) {
		final ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData paperRef = (EntityReferenceData) context.fieldValue();
		if (paperRef == null)
			return values;
		DTOReceiptPaper rPaper = ActionContextUtils.getReference(context, paperRef);
		return values.addValue("lines.rbook", rPaper.getReceiptBook());
	}

	// Returns no values, so a change to rpaper updates no other field.
	@PostActor(value = { "rpaper" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" }, contextFields = { "lines" })
	public ListOfGenericValues postReceiptPaper(ActionContext context, List<DTORVPVDetailLine> lines) {
		final ListOfGenericValues values = new ListOfGenericValues();
		return values;
	}

	// Returns no values, so a change to rbook updates no other field.
	@PostActor(value = { "rbook" }, entityTypes = { "ReceiptVoucher", "PaymentVoucher" }, contextFields = { "lines" })
	public ListOfGenericValues postReceiptBook(ActionContext context, List<DTORVPVDetailLine> lines) {
		final ListOfGenericValues values = new ListOfGenericValues();
		return values;
	}

	@SearcherContext(fieldId = "lines.rbook", contextFields = { "entityType", "collector" })
	public DTOCriteria filterRBook(ActionContext actionContext, String entityType, EntityReferenceData collector) {
		// Starting from dummy() lets every condition below begin with and().
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		// Offers only books with at least one unused paper. A blank docType marks a book usable by
		// any entity type, and a book with no collector is offered to every collector.
		criteria = criteria.and().field("unusedRPaperCount").greaterThan("0");
		criteria = criteria.and().openBraket().field("docType").equal(entityType).or().field("docType").equal("")
				.closeBraket();

		if (collector != null) {
			criteria = criteria.and().openBraket().field("collector").equal(collector.getId()).or().field("collector")
					.isNull().closeBraket();
		}

		return criteria.build();
	}

	@SearcherContext(fieldId = "lines.rpaper", contextFields = { "entityType", "lines.rbook",
			"collector" }, genericSearcher = true)
	public DTOCriteria filterRPaper(ActionContext actionContext, String entityType,
			EntityReferenceData receiptBook, EntityReferenceData collector) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		// A paper must be unused both directly and through a financial paper. It must also match
		// the doc type or leave it blank, and match the collector or have none.
		criteria = criteria.and().field("isUsed").equal(false);
		criteria = criteria.and().openBraket().field("docType").equal(entityType).or().field("docType").equal("")
				.closeBraket();
		criteria = criteria.and().field("usedWithFinancialPaper").equal(false);

		if (collector != null) {
			criteria = criteria.and().openBraket().field("collector").equal(collector.getId()).or().field("collector")
					.isNull().closeBraket();
		}

		// With no book chosen on the line, papers from all matching books are offered.
		if (receiptBook != null) {
			criteria = criteria.and().field("receiptBook").equal(receiptBook.getId());
		}

		return criteria.build();
	}

	// remainingCash = paidCash - paymentValue, e.g. paid 100 on a payment of 80 gives 20. An empty
	// or zero paid value gives 0 rather than a negative amount. A nonzero paid value needs a
	// non-null paymentValue, since subtract(null) throws.
	@PostActor(value = { "paymentLines.paidCash" }, contextFields = { "paymentLines.paymentValue" })
	public ListOfGenericValues postPaidCash(ActionContext actionContext, BigDecimal paymentValue) {
		final ListOfGenericValues values = new ListOfGenericValues();
		final BigDecimal paidValue = (BigDecimal) actionContext.fieldValue();
		if (isEmptyOrZero(paidValue)) {
			values.addValue("paymentLines.remainingCash", BigDecimal.ZERO);
			return values;
		}
		return values.addValue("paymentLines.remainingCash", zeroIfNull(paidValue).subtract(paymentValue));
	}

	@PreValidators(value = {
			@PreValidator(value = { "paymentLines.paidCash" }, contextFields = { "paymentLines.paymentMethod" }),
			@PreValidator(value = { "paymentLines.remainingCash" }, contextFields = { "paymentLines.paymentMethod" })
	})
	public WidgetState preValidatePaidAndRemainingCash(ActionContext actionContext,
			EntityReferenceData paymentMethodRef) {
		// Both cash fields stay disabled until a payment method is chosen. After that they are
		// enabled only by its cashPaymentMethod flag.
		if (paymentMethodRef == null) {
			return Disabled;
		}
		return fromBoolean((Boolean) paymentMethodRef.get("cashPaymentMethod"));
	}

	@GUIAction(entityTypes = { "ReceiptVoucher", "PaymentVoucher", "CreditNote",
			"DebitNote" }, id = "ownerPayReceiptEntries")
	public GUIActionResult viewOwnerPayReceiptEntries(ActionContext context) {
		GUIActionResult guiActionResult = new GUIActionResult();
		guiActionResult.popupListView(new EditScreenList().questionFieldId("id").listViewEntityType("DocumentBook")
				.listViewId("ownerPayReceiptEntries").collapsible().title(resource("ownerPayReceiptEntries")));
		return guiActionResult;
	}

	@PostActor(value = { "lines.unitPrice", "lines.quantity" }, contextFields = { "lines.unitPrice", "lines.quantity" })
	public ListOfGenericValues postUnitPriceOrQuantity(ActionContext context, BigDecimal unitPrice,
			BigDecimal quantity) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Asking for the tax post actor afterwards recomputes taxes, net value and amount from the
		// new total.
		values.addValue("lines.totalPrice", multiply(unitPrice, quantity));

		values.addCalledPostActor("lines.tax1Percentage");

		return values;
	}
	
	@PostActor(value = {"lines.totalPrice"})
	public ListOfGenericValues postTotalPrice(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		// Same chain as for unit price and quantity, so a directly typed total also refreshes
		// taxes and amounts.
		values.addCalledPostActor("lines.tax1Percentage");
		
		return values;
	}

	@PostActor(value = { "lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage",
			"lines.tax2Value" }, contextFields = { "lines.tax1Percentage", "lines.tax1Value", "lines.tax2Percentage",
					"lines.tax2Value", "lines.totalPrice", "lines.amount.rate" })
	public ListOfGenericValues postTaxPercentageOrValue(ActionContext context, BigDecimal tax1Percent,
			BigDecimal tax1Value, BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal totalPrice,
			BigDecimal rate) {
		final ListOfGenericValues values = new ListOfGenericValues();

		// Editing tax1Value or tax2Value recomputes both percentages from the values. Editing
		// either percentage recomputes both values, so both taxes follow the direction of the
		// edited field.
		final boolean fromValue = context.getFieldId().contains("Value");

		BigDecimal tax1 = calcPercentageValue(totalPrice, tax1Percent);
		BigDecimal tax2 = calcPercentageValue(totalPrice, tax2Percent);

		if (fromValue) {
			tax1Percent = calcPercentage(totalPrice, tax1Value);
			tax2Percent = calcPercentage(totalPrice, tax2Value);
			tax1 = tax1Value;
			tax2 = tax2Value;
		}

		// The field written is always the opposite kind of the one edited, so the edited field is
		// never overwritten.
		values.addValue(decideTaxOrPercentageFieldId(true, fromValue), fromValue ? tax1Percent : tax1);
		values.addValue(decideTaxOrPercentageFieldId(false, fromValue), fromValue ? tax2Percent : tax2);

		final Boolean tax1IsDeduction = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.tax1IsDeduction");
		final Boolean tax2IsDeduction = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.tax2IsDeduction");

		final EntityReferenceData tax1Credit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax1Credit"));
		final EntityReferenceData tax1Debit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax1Debit"));
		final EntityReferenceData tax2Credit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax2Credit"));
		final EntityReferenceData tax2Debit = (EntityReferenceData) toRealObject(
				(FlatObject) ActionContextUtils.getTermCachedField(context, "termConfig.tax2Debit"));

		// A deduction tax is negated so it lowers the totals. For example, total 1000, tax1 140
		// and a deduction tax2 of 10 give a net value of 1130.
		tax1 = isTrue(tax1IsDeduction) ? tax1.negate() : tax1;
		tax2 = isTrue(tax2IsDeduction) ? tax2.negate() : tax2;

		values.addValue("lines.netValue", sum(totalPrice, tax1, tax2));

		// a tax that has its own credit or debit account is left out of the line amount
		if (isAnyNotEmptyOrNull(tax1Credit, tax1Debit)) {
			tax1 = BigDecimal.ZERO;
		}

		if (isAnyNotEmptyOrNull(tax2Credit, tax2Debit)) {
			tax2 = BigDecimal.ZERO;
		}

		// Continuing the example, if tax1 has its own credit account, amount is 1000 - 10 = 990
		// while net value stays 1130.
		BigDecimal amount = sum(totalPrice, tax1, tax2);
		
		values.addValue("lines.amount.value.amount", amount);
		// A missing rate is taken as 1 and written back. Local amount is amount times rate, e.g.
		// 990 at rate 3 gives 2970.
		values.addValue("lines.amount.rate", rate = rate == null ? BigDecimal.ONE : rate);
		values.addValue("lines.amount.localAmount", rate.multiply(amount));
		return values;
	}

	// Picks the target field for post tax calculation: the percentage field when the value was
	// edited, the value field otherwise.
	private String decideTaxOrPercentageFieldId(boolean tax1, boolean fromValue) {
		if (tax1)
			return fromValue ? "lines.tax1Percentage" : "lines.tax1Value";
		return fromValue ? "lines.tax2Percentage" : "lines.tax2Value";
	}

	@GUIAction(id = "copyLinesAccountsFromSubsidiariesWithTermConfig", contextFields = { "term", "lines" })
	public GUIActionResult copyLinesAccountsFromSubsidiariesWithTermConfig(ActionContext context,
			EntityReferenceData term, List<DTORVPVDetailLine> lines) {
		GUIActionResult result = new GUIActionResult();

		// Without a resolvable term the lines are left untouched and no values are returned.
		final DTODocumentTerm documentTerm = ActionContextUtils.getReference(context, term);

		if (documentTerm == null) {
			return result;
		}

		final FlatObject config = documentTerm.getTermConfig();

		final String otherSideBagCode = config.getFieldValue_Str("otherSideSubsidAccBagCode");
		final String accountType = (String) config.getFieldValue("otherSideSubsidAccountType");

		// Every line gets a non-null amount with its nulls filled, even one without a subsidiary.
		// Lines with a subsidiary get their account resolved for the amount's currency. The whole
		// modified list is sent back as lines.
		for (DTORVPVDetailLine line : lines) {
			if (line.getAmount() == null) {
				line.setAmount(new DTOTransactionMoney());
			}
			line.getAmount().updateNulls();
			if (isEmptyOrNull(line.getSubsidiary())) {
				continue;
			}
			final EntityReferenceData account = subsidiaryAccount(context,
					line.getAmount().getValue().getCurrency(), otherSideBagCode, null, line.getSubsidiary(),
					accountType);
			line.setAccount(account);
		}

		result.addUpdatedValues("lines", processCollection(lines, "lines"));

		return result;
	}

}
