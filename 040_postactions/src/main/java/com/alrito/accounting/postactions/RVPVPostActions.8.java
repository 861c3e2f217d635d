package com.alrito.accounting.postactions;

import static com.alrito.common.utilities.ObjectChecker.*;

import com.alrito.common.Pair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOTranslatedText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODebtLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges;
import com.alrito.modules.commonbasic.enums.LedgerEffectType;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Suggestion and search-filter actions for settling debt ages from invoice lines on these voucher
 * types. The listed GUI fields are extra fields these actions fill in.
 */
@ActionsClass(entityTypes = { "ReceiptVoucher", "ReceiptOrder", "PaymentVoucher", "PaymentOrder", "BankTransfer" })
@GUIFields(fields = {
		@GuiField(id = "invoices.net", type = FieldType.Decimal),
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text),
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal)
})
public class RVPVPostActions {

	// Every column read in suggestDebtAges must be listed here, because only these columns are
	// fetched.
	private static final List<String> columnsForDebtAgesSuggestion = Arrays.asList("accountRef",
			"valueDate", "subsidiary", "remainingDebit", "remainingCredit", "manualValues", "debit", "credit",
			"accountRef.currency", "origin");

	@SearcherContext(fieldId = "invoices.account", contextFields = { "firstSideAccount", "lines" })
	public static DTOCriteria filterInvoiceAccount(ActionContext context, EntityReferenceData account, List<DTORVPVDetailLine> lines) {
		List<String> ids = collectAccountIdsForDebtsSearch(account, lines);
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}
	
	@SuggestionProvider(fieldId = "invoices.invoice", contextFields = { "invoices.invoice", "invoices", "amount.value.amount",
			"invoices.account", "invoices.subsidiary", "firstSideAccount", "relatedSubsidiary", "firstSideSubsidiary", "lines",
			"amount.value.currency", "amount.rate" })
	public static SuggestionList suggestInvoices(ActionContext context, EntityReferenceData invoice, List<DTORVPVInvoiceLine> invoices,
			BigDecimal amount, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary,
			EntityReferenceData account, EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid,
			List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		// With no account or subsidiary on the invoice line, the search widens to the header
		// account, the subsidiaries and every detail line's account and subsidiary. Otherwise it
		// is limited to the line's own account and subsidiary.
		if (!isNotEmptyOrNull(invoiceAcount) && !isNotEmptyOrNull(invoiceSubsidiary)) {
			List<String> accountids = collectAccountIdsForDebtsSearch(account, lines);
			List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
			// The dummy expression is a starting point that lets every optional condition be
			// appended with and().
			DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
			if (isNotEmptyOrNull(accountids))
				criteria = criteria.and().field("accountRef.id").in(accountids);
			if (isNotEmptyOrNull(subsidIds))
				criteria = criteria.and().field("subsidiary.id").in(subsidIds);
			if (invoice != null && isNotEmptyOrNull(invoice.getEntityType()))
				criteria = criteria.and().field("origin.entityType").equal(invoice.getEntityType());
			// Text typed into the field narrows results to debts whose origin code contains it.
			if (isNotEmptyOrNull(context.getFieldValue()))
				criteria = criteria.and().field("origin.code").contains(context.fieldValueStr());
			return suggestDebtAges(context, criteria, amount, totalizeInvoiceLinesExceptCurrent(context, invoices), lines, currency, rate).getX();
		} else {
			return suggestDebtAgesFor(context, invoiceAcount, invoiceSubsidiary, amount, totalizeInvoiceLinesExceptCurrent(context, invoices), lines, currency, rate);
		}
	}

	// Sums the invoice line amounts, skipping the line currently being edited
	private static BigDecimal totalizeInvoiceLinesExceptCurrent(ActionContext context, List<DTORVPVInvoiceLine> invoices) {
		BigDecimal total = BigDecimal.ZERO;
		if (isEmptyOrNull(invoices))
			return total;
		for (int i = 0; i < invoices.size(); i++) {
			// The line being edited is skipped so its old amount is not counted against the amount
			// while a new value is suggested for it.
			if (i == context.getObjectIndex())
				continue;
			if (isEmptyOrNull(invoices.get(i)))
				continue;
			if (isEmptyOrNull(invoices.get(i).getValue()))
				continue;
			if (isEmptyOrNull(invoices.get(i).getValue().getAmount()))
				continue;
			total = total.add(invoices.get(i).getValue().getAmount());
		}
		return total;
	}

	@SearcherContext(fieldId = "invoices.invoice", contextFields = {"invoices.account", "invoices.subsidiary","firstSideAccount", "relatedSubsidiary", "firstSideSubsidiary","lines" })
	public DTOCriteria filterInvoice(ActionContext context, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary,EntityReferenceData account, EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid,List<DTORVPVDetailLine> lines) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (context.getFieldValue() != null && isNotEmptyOrNull(context.<EntityReferenceData>fieldValue().getEntityType())) {
			criteria = criteria.and().field("origin.entityType").equal(context.<EntityReferenceData>fieldValue().getEntityType());
		}
		if (!isNotEmptyOrNull(invoiceAcount) && !isNotEmptyOrNull(invoiceSubsidiary)) {
			// Only detail-line accounts are used here, because no header account is passed.
			List<String> accountids = collectAccountIdsForDebtsSearch(null, lines);
			List<String> subsidIds = collectSubsidiaryIdsForDebtsSearch(relatedSubsisd, firstSideSubsid, lines);
			if (isNotEmptyOrNull(accountids))
				criteria = criteria.and().field("accountRef.id").in(accountids);
			if (isNotEmptyOrNull(subsidIds))
				criteria = criteria.and().field("subsidiary.id").in(subsidIds);
		} else {
			if (isNotEmptyOrNull(invoiceAcount))
				criteria = criteria.and().field("accountRef.id").equal(invoiceAcount.getId());
			if (isNotEmptyOrNull(invoiceSubsidiary))
				criteria = criteria.and().field("subsidiary.id").equal(invoiceSubsidiary.getId());
		}
		PagedDTOTabularResult searchResult = searchForDebtAges(context, criteria, Arrays.asList("origin.id"), getMaxInvoicesInSuggestionList(), lines, false);
		List<String> ids = CollectionsUtility.convert(searchResult.getList(), new Converter<DTOTabularResult, String>() {
			@Override
			public String convert(DTOTabularResult object) {
				return (String) object.get("origin.id");
			}
		});
		// Returns null instead of an empty id list when no debt line matches.
		if (isEmptyOrNull(ids))
			return null;
		return DTOCriteriaBuilder.create().field("id").in(ids).build();
	}

	// Header subsidiaries come first, followed by each detail line's subsidiary. Duplicates are
	// kept, and an empty list means the caller adds no subsidiary filter.
	private static List<String> collectSubsidiaryIdsForDebtsSearch(EntityReferenceData relatedSubsisd, EntityReferenceData firstSideSubsid, List<DTORVPVDetailLine> lines) {
		List<String> ids = new ArrayList<>();
		if (isNotEmptyOrNull(relatedSubsisd)) {
			ids.add(relatedSubsisd.getId());
		}
		if (isNotEmptyOrNull(firstSideSubsid)) {
			ids.add(firstSideSubsid.getId());
		}
		if (isNotEmptyOrNull(lines)) {
			for (DTORVPVDetailLine line : lines) {
				if (isNotEmptyOrNull(line) && isNotEmptyOrNull(line.getSubsidiary())) {
					ids.add(line.getSubsidiary().getId());
				}
			}
		}
		return ids;
	}

	// The header account comes first, followed by each detail line's account. Duplicates are kept.
	private static List<String> collectAccountIdsForDebtsSearch(EntityReferenceData account, List<DTORVPVDetailLine> lines) {
		List<String> ids = new ArrayList<>();
		if (isNotEmptyOrNull(account)) {
			ids.add(account.getId());
		}
		if (isNotEmptyOrNull(lines)) {
			for (DTORVPVDetailLine lineAccount : lines) {
				if (isNotEmptyOrNull(lineAccount) && isNotEmptyOrNull(lineAccount.getAccount())) {
					ids.add(lineAccount.getAccount().getId());
				}
			}
		}
		return ids;
	}
	
	private static SuggestionList suggestDebtAgesFor(ActionContext context, EntityReferenceData invoiceAcount, EntityReferenceData invoiceSubsidiary, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(invoiceAcount))
			criteria = criteria.and().field("accountRef.id").equal(invoiceAcount.getId());
		if (isNotEmptyOrNull(invoiceSubsidiary))
			criteria = criteria.and().field("subsidiary.id").equal(invoiceSubsidiary.getId());
		return suggestDebtAges(context, criteria, amount, totalInvoiceValues, lines, currency, rate).getX();
	}

	private static Pair<SuggestionList, PagedDTOTabularResult> suggestDebtAges(ActionContext context, DTOExpressionBuilder criteria, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate) {
		// Suggestions default to 15 debt lines.
		return suggestDebtAges(context, criteria, amount, totalInvoiceValues, lines, currency, rate, 15);
	}

	private static Pair<SuggestionList, PagedDTOTabularResult> suggestDebtAges(ActionContext context, DTOExpressionBuilder criteria, BigDecimal amount, BigDecimal totalInvoiceValues, List<DTORVPVDetailLine> lines, EntityReferenceData currency, BigDecimal rate, int maxRecords) {
		PagedDTOTabularResult searchResult = searchForDebtAges(context, criteria, columnsForDebtAgesSuggestion, maxRecords, lines, false);
		SuggestionList suggestions = new SuggestionList();
		for (DTOTabularResult line : searchResult.getList()) {
			SuggestionProvidedItem item = new SuggestionProvidedItem();
			BigDecimal net = calcNetOfDebtLine(line, currency, rate);
			BigDecimal netBeforeRate = (isEmptyOrZero(line.<BigDecimal>get("credit")) ? line.get("debit")
					: line.get("credit"));
			// The remaining value is the debt line's credit (or debit when credit is zero) minus
			// its manual values, converted like the net.
			BigDecimal remaining = calcLineRemaining(line, netBeforeRate.subtract(NaMaMath.toBigDecimal(line.get("manualValues"))), currency, rate);
			// The display reads "account - subsidiary - date - net (remaining)", with both amounts
			// rounded to two places.
			String displayStr = ((EntityReferenceData) line.get("accountRef")).getName1() + " - "
					+ ((EntityReferenceData) line.get("subsidiary")).getName1() + " - "
					+ FieldTypesUtils.toString(FieldType.Date, line.get("valueDate")) + " - " + NaMaMath.round(net, 2) + " ("
					+ NaMaMath.round(remaining, 2) + ")";
			item.setText(new DTOTranslatedText(((EntityReferenceData) line.get("origin")).getCode(), displayStr, displayStr));
			item.setValue(FlatObjectUtilies.createFlatObject(line.get("origin")));
			// Picking a suggestion also fills the line's account and subsidiary from the debt
			// line.
			item.addFieldToUpdate(new GenericValue("invoices.account", FlatObjectUtilies.createFlatObject(line.get("accountRef"))));
			item.addFieldToUpdate(new GenericValue("invoices.subsidiary", FlatObjectUtilies.createFlatObject(line.get("subsidiary"))));
			// The suggested value is capped by both the debt's remaining value and the part of the
			// amount not yet spread over other invoice lines, and never goes below zero. Example:
			// amount 1000 with other lines totalling 700 and remaining 500 gives 300, so
			// rVremainigValue becomes 0. With other lines totalling 1200 the minimum is -200,
			// which becomes 0.
			BigDecimal value = remaining.min(amount.subtract(totalInvoiceValues));
			if (isNegative(value))
				value = BigDecimal.ZERO;
			item.addFieldToUpdate(new GenericValue("invoices.net", net));
			item.addFieldToUpdate(new GenericValue("invoices.value.amount", value));
			item.addFieldToUpdate(new GenericValue("invoices.remaining", net.subtract(value)));
			item.addFieldToUpdate(new GenericValue("invoicesTotal", totalInvoiceValues.add(value)));
			item.addFieldToUpdate(new GenericValue("rVremainigValue", amount.subtract(totalInvoiceValues.add(value))));
			suggestions.addItem(item);
		}
		return new Pair<>(suggestions, searchResult);
	}

	// Takes the credit when it is nonzero, otherwise the debit. When the account currency differs
	// from the document currency, the result is divided by the rate and rounded to that currency's
	// fraction decimal places. Example: 1500 at rate 15 gives 100.
	private static BigDecimal calcNetOfDebtLine(DTOTabularResult line, EntityReferenceData currency, BigDecimal rate) {
		BigDecimal net = (isEmptyOrZero(line.<BigDecimal>get("credit")) ? line.get("debit") : line.get("credit"));
		if (isEmptyOrZero(net))
			net = BigDecimal.ZERO;
		// An empty or zero rate is treated as 1 so the division cannot fail.
		if (isEmptyOrZero(rate))
			rate = BigDecimal.ONE;
		if (currency != null)
			if (areNotEqual(line.get("accountRef.currency"), currency))
				net = NaMaMath.divide(net, rate, currency.<Integer>get("fractionDecimalPlaces"));
		return net;
	}

	private static BigDecimal calcLineRemaining(DTOTabularResult line, BigDecimal value, EntityReferenceData currency, BigDecimal rate) {
		if (currency != null)
			if (areNotEqual(line.get("accountRef.currency"), currency))
				value = NaMaMath.divide(value, rate, currency.<Integer>get("fractionDecimalPlaces"));
		return value;
	}

	private static PagedDTOTabularResult searchForDebtAges(ActionContext context, DTOExpressionBuilder criteria, List<String> columns, int max, List<DTORVPVDetailLine> lines, boolean forceConsiderManualDebts) {
		String entityTypeForDebtAges = context.getEntityType();
		// A debtAgesTreatment set on the term overrides the document's own entity type when
		// deciding which side of debt lines to match.
		String debtAgesTreatment  = ActionContextUtils.getTermCachedField(context, "debtAgesTreatment");
		if(isNotEmptyOrNull(debtAgesTreatment))
			entityTypeForDebtAges  = debtAgesTreatment;
		
		// The listed types settle credit-side debts, so only credit debt lines are searched for
		// them and debit lines for every other type.
		boolean	isPayment = isAnyEqualToFirst(entityTypeForDebtAges, "PaymentVoucher", "PaymentOrder", "SalesInvoice", "PurchaseReturn", "SIPurchaseReturn", "SalesOrder", "DebitNote");
		LedgerEffectType inverseEffectType = isPayment ? LedgerEffectType.Credit : LedgerEffectType.Debit;
		ModuleWS ws = ServiceUtility.getModuleServiceClient("basic");
		criteria = criteria.and().field("effectType").equal(inverseEffectType.name());
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		DTOTrackDebtAges trackDebtAgesOn = config.getInfo().getTrackDebtAgesOn();
		// When automatically matched ages are hidden, only lines with an open balance on the
		// searched side pass. Otherwise only lines fully matched by hand are excluded. Both
		// callers here pass false for forceConsiderManualDebts.
		if (trackDebtAgesOn != null && isTrue(trackDebtAgesOn.getDoNotDisplayAutomaticMatchedDebitAges()) && !forceConsiderManualDebts) {
			String remainingFieldId = isPayment ? "remainingCredit" : "remainingDebit";
			criteria = criteria.and().field(remainingFieldId).greaterThan("0");
		} else {
			criteria = criteria.and().field("manuallyFullyMatched").equal("false");
		}
		if (config.getInfo().getTrackDebtAgesOn().getDoNotShowUnpaidDebtsBefore() != null) {
			// Debts dated on or before the configured cutoff are left out.
			criteria = criteria.and().field("valueDate").greaterThan(DateFieldUtils.serializedDate(config.getInfo().getTrackDebtAgesOn().getDoNotShowUnpaidDebtsBefore()));
		}
		// Results are restricted to the context's legal entity only when it is a real, non-null
		// dimension.
		if (context.getLegalEntity() != null && DimensionsUtil.isNotNullDimension(context.getLegalEntity()))
			criteria = criteria.and().field("dimensions.legalEntity.id").equal(context.getLegalEntity().getId());
		
		// Each dimension restriction applies only when the global config tracks debt ages on that
		// dimension.
		if (isTrue(config.getInfo().getTrackDebtAgesOn().getTrackDebtAgesOnAnalysisSet()))
			criteria = addDimensionsCriteria(lines, criteria, context.getAnalysisSet(), "dimensions.analysisSet");
		if (isTrue(config.getInfo().getTrackDebtAgesOn().getTrackDebtAgesOnBranch()))
			criteria = addDimensionsCriteria(lines, criteria, context.getBranch(), "dimensions.branch");
		if (isTrue(config.getInfo().getTrackDebtAgesOn().getTrackDebtAgesOnDepartment()))
			criteria = addDimensionsCriteria(lines, criteria, context.getDepartment(), "dimensions.department");
		if (isTrue(config.getInfo().getTrackDebtAgesOn().getTrackDebtAgesOnSector()))
			criteria = addDimensionsCriteria(lines, criteria, context.getSector(), "dimensions.sector");

		SearchRequest req = SearchRequest.createValueObjectSearchRequest(DTODebtLine.class, criteria.build(), columns, max);
		// Oldest value dates come first, with creation date breaking ties, so the earliest debts
		// are suggested first.
		req.getSearchResultSettings().setSortByColumn("valueDate,originCreationDate");
		PagedDTOTabularResult searchResult = ws.searchFor(req);
		return searchResult;
	}

	// Builds an in() filter from the union of the header dimension and every detail line's
	// dimension of the given field. Duplicates collapse in the set, and when no id remains the
	// criteria are returned unchanged.
	private static DTOExpressionBuilder addDimensionsCriteria(List<DTORVPVDetailLine> lines, DTOExpressionBuilder criteria, EntityReferenceData headerDimension, String fieldID) {
		List<String> dimensions = CollectionsUtility.convert(lines, new Converter<DTORVPVDetailLine, String>() {
			@Override
			public String convert(DTORVPVDetailLine object) {
				// Null lines and lines without the dimension map to an empty string, which is
				// removed below.
				if (object == null)
					return "";
				EntityReferenceData dimension = null;
				
				switch (fieldID) {
				case "dimensions.analysisSet":
					dimension = object.getAnalysisSet();
					break;
				case "dimensions.branch":
					dimension = object.getBranch();
					break;
				case "dimensions.department":
					dimension = object.getDepartment();
					break;
				case "dimensions.sector":
					dimension = object.getSector();
					break;
				default:
					break;
				}
				if (dimension == null)
					return "";
				return dimension.getId();
			}
		});
		HashSet<String> dimensionsSet = new HashSet<>(dimensions);
		if (headerDimension != null)
			dimensionsSet.add(headerDimension.getId());
		dimensionsSet.remove("");
		dimensionsSet.remove(null);
		
		if (isEmptyOrNull(dimensionsSet))
			return criteria;
		return criteria.and().field(fieldID).in(new ArrayList<>(dimensionsSet));
	}


}
