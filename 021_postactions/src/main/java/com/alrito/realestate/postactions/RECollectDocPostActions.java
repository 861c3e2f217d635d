/*
 * Handles form events for real-estate collection, exemption and collection-request records. Post
 * actors fill fields from a chosen contract and its installment lines. Searcher contexts narrow
 * lookups, a suggestion provider lists installment codes, and GUI actions build receipt vouchers
 * or voucher requests. Most handlers resolve a reference with ActionContextUtils.getReference and
 * return a ListOfGenericValues of field path to value pairs. The tax handlers keep line value, tax
 * percentages, tax values and net value in step. They round to the currency's
 * fractionDecimalPlaces, or to 3 places when no currency is given.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.realestate.contracts.details.DTOAbsRECollectLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRERentContract;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One handler set serves all three entity types, so field paths such as details.installmentCode
 * must exist on each form that uses these handlers.
 */
@ActionsClass(entityTypes = {"RECollectDoc", "REExemptionDoc", "RECollectReq" })
public class RECollectDocPostActions {

	// Runs when fromDoc or type changes; dueDate is read only as context. When the referenced
	// contract is empty, an empty value list is returned and no field is touched.
	@PostActors({
			@PostActor(value = "fromDoc", contextFields = { "fromDoc", "dueDate", "type" }),
			@PostActor(value = "type", contextFields = { "fromDoc", "dueDate",	"type" })
	})
	public ListOfGenericValues postInf(ActionContext context, EntityReferenceData fromDoc, Date dueDate, String type) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The reference is cast to IDTOContract, so any entity type chosen in fromDoc must
		// implement it, including REReservationDoc.
		IDTOContract contractDoc = (IDTOContract) ActionContextUtils.getReference(context, fromDoc);
		if (ObjectChecker.isEmptyOrNull(contractDoc)) {
			return genericValues;
		}
		BigDecimal amount;
		// For a reservation, the amount is what was already paid on it, not an installment
		// balance, so dueDate and type are ignored.
		if (ObjectChecker.areEqual(fromDoc.getEntityType(), "REReservationDoc")) {
			DTOREReservationDoc reservationDo = (DTOREReservationDoc) ActionContextUtils.getReference(context, fromDoc);
			amount = reservationDo.getPaid();
		} else {
			amount = fetchInstallmentAmount(dueDate, type, contractDoc);

		}
		fetchLocationAndSite(contractDoc, genericValues);

		genericValues.addValue("amount.amount", amount);
		genericValues.addValue("owner", contractDoc.fetchOwner());
		genericValues.addValue("buyer", contractDoc.fetchbuyer());
		// Only rent contracts post a subsidiary, and it is filled with the contract's buyer.
		if (contractDoc instanceof DTOAbsRERentContract rentContract) {
			genericValues.addValue("subsidiary", rentContract.getBuyer());
		}
		return genericValues;
	}

	// Picks the first installment line whose due date and type both equal the given ones, and
	// returns its net value minus its paid value, counting a null paid value as zero. Example: net
	// 1000, paid 400 gives 600. When no line matches, or the contract has no lines, the result is
	// zero.
	private BigDecimal fetchInstallmentAmount(Date dueDate, String type, IDTOContract contractDoc) {
		for (DTOREPaymentLine lines : contractDoc.fetchInstallmentLines()) {
			if (ObjectChecker.areEqual(lines.getDueDate(), dueDate)
					&& ObjectChecker.areEqual(lines.getType(), type)) {
				return lines.getNetValue().subtract(ObjectChecker.toZeroIfNull(lines.getPaidValue()));
			}
		}
		return BigDecimal.ZERO;
	}

	// Runs when the installment code changes and fills the current detail line from the matching
	// contract line.
	@PostActor(value = "details.installmentCode", contextFields = { "details.installmentDoc", "fromDoc" , "currency"})
	public ListOfGenericValues postInstallmentCode(ActionContext actionContext, EntityReferenceData installmentDoc,
			EntityReferenceData fromDoc, EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// fromDoc is passed first to getFirstNotEmptyObj, with installmentDoc as the other
		// candidate, so the contract can come from either field.
		IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(actionContext,
				ObjectChecker.getFirstNotEmptyObj(fromDoc, installmentDoc));
		// The changed field's value is the installment code just entered.
		String installmentCode = (String) actionContext.fieldValue();
		if (contract != null && ObjectChecker.isNotEmptyOrNull(installmentCode)) {
			postDataBasedOnInstallmentCodeFromLines(genericValues, contract, installmentCode, currency, "details");
		}
		return genericValues;
	}

	// Matches on installment code and uses only the first match; if no line has the code, nothing
	// is added. Every posted key is the prefix plus a field name, so a prefix of "details" yields
	// keys like details.dueDate.
	public static void postDataBasedOnInstallmentCodeFromLines(ListOfGenericValues genericValues,
			IDTOContract contract, String installmentCode, EntityReferenceData currency, String prefix) {
		DTOREPaymentLine paymentLine = contract.fetchInstallmentLines().stream()
				.filter(l -> ObjectChecker.areEqual(l.getInstallmentCode(), installmentCode)).findFirst().orElse(null);
		if (paymentLine == null) {
			return;
		}
		genericValues.addValue(prefix + ".dueDate", paymentLine.getDueDate());
		// Installment value and net value are posted as absolute values, so a negative line amount
		// still shows as positive. Penalty and discount keep their sign.
		genericValues.addValue(prefix + ".installmentValue", paymentLine.getAmount().abs());
		genericValues.addValue(prefix + ".penaletyValue", paymentLine.getPenaletyValue());
		genericValues.addValue(prefix + ".discountValue", paymentLine.getDiscountValue());
		genericValues.addValue(prefix + ".netValue", paymentLine.getNetValue().abs());
		genericValues.addValue(prefix + ".type", paymentLine.getType());
		if (paymentLine.getTax1() != null) {
			// updateNulls is called before any tax field is read, so the posted percentages and
			// values are the ones left after that call.
			paymentLine.getTax1().updateNulls();
			genericValues.addValue(prefix + ".tax1.percentage", paymentLine.getTax1().getPercentage());
			genericValues.addValue(prefix + ".tax1.maxNormalPercent", paymentLine.getTax1().getMaxNormalPercent());
			genericValues.addValue(prefix + ".tax1.value", paymentLine.getTax1().getValue());
			// The same tax-1 figures are posted twice, under tax1 and under installmentTax1, so
			// both field groups start equal.
			genericValues.addValue(prefix + ".installmentTax1.percentage", paymentLine.getTax1().getPercentage());
			genericValues.addValue(prefix + ".installmentTax1.maxNormalPercent",
					paymentLine.getTax1().getMaxNormalPercent());
			genericValues.addValue(prefix + ".installmentTax1.value", paymentLine.getTax1().getValue());
		}
		if (paymentLine.getTax2() != null) {
			paymentLine.getTax2().updateNulls();
			genericValues.addValue(prefix + ".tax2.percentage", paymentLine.getTax2().getPercentage());
			genericValues.addValue(prefix + ".tax2.maxNormalPercent", paymentLine.getTax2().getMaxNormalPercent());
			genericValues.addValue(prefix + ".tax2.value", paymentLine.getTax2().getValue());
			genericValues.addValue(prefix + ".installmentTax2.percentage", paymentLine.getTax2().getPercentage());
			genericValues.addValue(prefix + ".installmentTax2.maxNormalPercent",
					paymentLine.getTax2().getMaxNormalPercent());
			genericValues.addValue(prefix + ".installmentTax2.value", paymentLine.getTax2().getValue());
		}
		// The line's value field gets the absolute remaining value, not the net value, so a partly
		// paid installment proposes only what is still due.
		BigDecimal payRestValue = paymentLine.getRemainingValue().abs();
		genericValues.addValue(prefix + ".value", payRestValue);

	}

	// When a contract is chosen on a detail line, the estate is posted inside details.
	// fetchLocationAndSite then also fills the header site fields and the header soldEstate.
	@PostActor(value = "details.installmentDoc")
	public ListOfGenericValues postInstallmentDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(context, ref);
		if (ObjectChecker.isNotEmptyOrNull(contract)) {
			values.addValue("details.soldEstate", contract.fetchEstate());
			fetchLocationAndSite(contract, values);
		}

		return values;
	}

	// Suggests installment codes from the contract's lines, filtered by the text typed so far.
	// With no contract, an empty list is returned.
	@SuggestionProvider(fieldId = "details.installmentCode", contextFields = { "details.installmentDoc", "fromDoc" })
	public SuggestionList listInstallmentCodeBasedOnFromDoc(ActionContext actionContext,
			EntityReferenceData installmentDoc, EntityReferenceData fromDoc) {
		EntityReferenceData contractRef = ObjectChecker.getFirstNotEmptyObj(fromDoc, installmentDoc);
		IDTOContract contract = (IDTOContract) ActionContextUtils.getReference(actionContext,
				contractRef);
		if (contract != null) {
			return DTOREInitialSalesContract.fetchInstallmentCodeList(contract.fetchInstallmentLines())
					.filter(actionContext.fieldValueStr());
		}
		return new SuggestionList();
	}

	// Adds criteria only when the searched type maps to a rent contract class: it keeps contracts
	// that are not cancelled and, when a buyer is set, only that buyer's contracts. Other types
	// get null.
	@SearcherContext(fieldId = "details.installmentDoc", contextFields = { "buyer" })
	public DTOCriteria filterInstallmentDoc(ActionContext context, EntityReferenceData buyer) {
		Class<?> klass = DTOClassCalculator.getDTOClassFor(context.getFilteredTypeForSearcherContext());
		if (DTOAbsRERentContract.class.isAssignableFrom(klass)) {
			DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("cancelled").equal(false);
			if (ObjectChecker.isNotEmptyOrNull(buyer)) {
				criteria = criteria.and().field("buyer.id").equal(buyer.getId());
			}
			return criteria.build();
		}
		return null;
	}

	// With no estate chosen, null is returned. Otherwise fromDoc lookups are limited to records
	// whose unit equals the estate's id.
	@SearcherContext(fieldId = "fromDoc", contextFields = { "soldEstate" })
	public DTOCriteria filterFomDoc(ActionContext context, EntityReferenceData soldEstate) {
		if (ObjectChecker.isEmptyOrNull(soldEstate)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("unit").equal(soldEstate.getId()).build();

	}

	// Posts seven top-level fields straight from the contract, whatever values it returns. It
	// writes site.* and soldEstate at header level, whatever line the caller is on.
	public static void fetchLocationAndSite(IDTOContract doc, ListOfGenericValues genericValues) {
		genericValues.addValue("site.block", doc.fetchBlock());
		genericValues.addValue("site.project", doc.fetchProject());
		genericValues.addValue("site.square", doc.fetchSquare());
		genericValues.addValue("site.building", doc.fetchBuilding());
		genericValues.addValue("site.unit", doc.fetchUnit());
		genericValues.addValue("site.floor", doc.fetchFloor());
		genericValues.addValue("soldEstate", doc.fetchEstate());
	}

	// Builds the voucher with the static overload and returns it as a new record. The subsidiary
	// context field is received here but is not passed on.
	@GUIAction(id = "createReceiptVoucher", contextFields = {"amount.amount", "amount.currency", "id", "code",
			"buyer", "subsidiary", "details" })
	public GUIActionResult createReceiptVoucher(ActionContext actionContext, BigDecimal amount, EntityReferenceData currencey,
			String id, String code, EntityReferenceData buyer, EntityReferenceData subsidiary,
			List<? extends DTOAbsRECollectLine> installmentLines) {
		var voucher = createReceiptVoucher(actionContext, amount, currencey, id, code, buyer,
				installmentLines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}

	// Creates the receipt voucher header through RVPVUtils. Every collection line becomes a
	// voucher installment line, but only lines with a financial paper also become paper lines.
	public static DTOReceiptVoucher createReceiptVoucher(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currencey, String id, String code, EntityReferenceData buyer,
			List<? extends DTOAbsRECollectLine> installmentLines) {
		DTOReceiptVoucher voucher = RVPVUtils.createRVVoucher(actionContext, id, code, currencey, BigDecimal.ONE, amount, buyer);
		List<? extends DTORVPVInstallmentLine> voucherLines = CollectionsUtility.convert(installmentLines, l -> CommonRealEstatePostAction.createRVInstallmentFromInstallmentLine(l, true));
		List<? extends DTOAbstractFPDetailLine> fbLines = installmentLines.stream().filter(l -> l.getFinancialPaper() != null)
				.map(l -> CommonRealEstatePostAction.createRVPaperLineFromInstallmentLine(actionContext, l, true))
				.collect(Collectors.toList());
		
		// Both voucher lists are cleared before filling, so the voucher holds only lines derived
		// from these installment lines, whatever createRVVoucher put there.
		voucher.getInstallmentLines().clear();
		voucher.getInstallmentLines().addAll(voucherLines);
		
		voucher.getFblines().clear();
		voucher.getFblines().addAll(fbLines);
		return voucher;
	}


	// Builds a voucher request from the header amount and currency only, copies no lines, and
	// opens it in a popup rather than as a new record.
	@GUIAction(id = "createReceiptVoucherReq", contextFields = { "amount.amount", "amount.currency", "id", "code",
			"buyer", "subsidiary"})
	public GUIActionResult createReceiptVoucherReq(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currencey, String id, String code, EntityReferenceData buyer,
			EntityReferenceData subsidiary) {
		DTORVRequest voucher = RVPVUtils.createRVVoucherEntity(actionContext, id, code, currencey, BigDecimal.ONE, amount);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(voucher));
	}
	
	// The owner field is always disabled, so it can only be set by posting, as postInf does.
	@PreValidator(value = "owner")
	public WidgetState prevalidatePercent(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	
	// The collector lookup keeps only records whose collector field equals the string "true".
	@SearcherContext(fieldId = "collector")
	public DTOCriteria filterCustomerCollector(ActionContext context) {
		return DTOCriteriaBuilder.create().field("collector").equal("true").build();
	}	
	
	// When a term is chosen, its configuration's type is copied to the type field, but only if
	// that type is non-empty. A cleared term returns no values.
	@PostActor(value = "term")
	public ListOfGenericValues getTermType(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return genericValues;
		}
		DTODocumentTerm dtoCollectDoc = (DTODocumentTerm) ActionContextUtils.getReference(context, ref);
		FlatObject config = dtoCollectDoc.getTermConfig();
		String type = (String) config.getFieldValue("type");
		if (ObjectChecker.isNotEmptyOrNull(type)) {
			genericValues.addValue("type", type);
		}

		return genericValues;
	}
	
	// Runs when a line value or installment value changes. sum receives the total named by the
	// annotation's sums attribute: details.value for the first actor and details.netValue for the
	// second.
	@PostActors({
		@PostActor(value = "details.value", contextFields = { "details.tax1.maxNormalPercent" , "details.tax2.maxNormalPercent" , "currency" }, sums = "details.value"),
		@PostActor(value = "details.installmentValue", contextFields = { "details.tax1.maxNormalPercent" , "details.tax2.maxNormalPercent" , "currency"}, sums = "details.netValue")
	})
	public ListOfGenericValues postValueAfterTax(ActionContext context, BigDecimal tax1Percent, BigDecimal tax2Percent , 
			EntityReferenceData currency , BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = (BigDecimal) context.fieldValue();
		if(ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		// The scale defaults to 3 and is replaced by the currency's fractionDecimalPlaces when a
		// currency is set.
		Integer scale = 3;
		if(currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");	
		}
		// when the term computes taxes from the installment value, a change in the line value leaves them as they are
		if(ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.useInstallmentValueToUpdateTaxes"))) {
			// Only a change of details.value is skipped under that term setting; a change of
			// installmentValue still recomputes taxes.
			if(ObjectChecker.areEqual("details.value", context.getFieldId())) 
				return values;
		}
		BigDecimal tax1Value = NaMaMath.calcPercentageValue(value, tax1Percent);
		values.addValue("details.tax1.value", NaMaMath.round(tax1Value, scale));
		BigDecimal tax2Value = NaMaMath.calcPercentageValue(value, tax2Percent);
		values.addValue("details.tax2.value", NaMaMath.round(tax2Value, scale));
		// The net value adds the unrounded tax values and is not itself rounded, so it can differ
		// in the last places from value plus the posted, rounded tax fields. Example: value 100
		// with tax values 14 and 5 gives net 119.
		values.addValue("details.netValue", value.add(tax1Value).add(tax2Value));
		// The header amount becomes this line's value plus the summed total passed in as sum.
		values.addValue("amount.amount", value.add(sum));		
		return values;
	}
	
	// Recomputes one tax value when its percentage changes. Under the term setting
	// useInstallmentValueToUpdateTaxes the base is the installment value; otherwise it is the line
	// value.
	@PostActors({
		@PostActor(value = "details.tax1.maxNormalPercent", contextFields = { "details.value", "currency", "details.tax1.value", "details.tax2.value" , "details.installmentValue"}),
		@PostActor(value = "details.tax2.maxNormalPercent", contextFields = { "details.value", "currency", "details.tax1.value", "details.tax2.value" , "details.installmentValue"})
	})
	public ListOfGenericValues taxPercentage(ActionContext context, BigDecimal value, EntityReferenceData currency
			, BigDecimal tax1Value, BigDecimal tax2Value , BigDecimal installmentValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal taxPercentage = (BigDecimal) context.fieldValue();
		if(ObjectChecker.isEmptyOrNull(taxPercentage)) {
			return values;
		}
		Integer scale = 3;
		if(currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");	
		}
		BigDecimal taxValue;
		if(ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.useInstallmentValueToUpdateTaxes"))){
			taxValue = NaMaMath.calcPercentageValue(installmentValue, taxPercentage);
		}else {
			taxValue = NaMaMath.calcPercentageValue(value, taxPercentage);  
		}	
		// The field id selects which tax is updated. The other tax's value is taken unchanged from
		// the context, and the rounded net is that value plus this tax plus the line value.
		if(ObjectChecker.areEqual(context.getFieldId(), "details.tax1.maxNormalPercent")) {
			values.addValue("details.tax1.value", NaMaMath.round(taxValue, scale));
			values.addValue("details.netValue", NaMaMath.round(NaMaMath.add(taxValue , value  ,tax2Value), scale));
		}
		if(ObjectChecker.areEqual(context.getFieldId(), "details.tax2.maxNormalPercent")) {
			values.addValue("details.tax2.value", NaMaMath.round(taxValue, scale));
			values.addValue("details.netValue", NaMaMath.round(NaMaMath.add(taxValue , value  ,tax1Value), scale));
		}
		
		return values;
	}
	
	// The reverse of taxPercentage: when a tax value is typed, the percentage is derived from it.
	// The line value is always the base here, even under the installment-value term setting.
	@PostActors({
		@PostActor(value = "details.tax1.value", contextFields = { "details.value", "details.tax1.value", "details.tax2.value" , "currency"}),
		@PostActor(value = "details.tax2.value", contextFields = { "details.value", "details.tax1.value", "details.tax2.value" , "currency"})
	})
	public ListOfGenericValues taxValue(ActionContext context, BigDecimal value, BigDecimal tax1Value, BigDecimal tax2Value , 
			EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal taxValue = (BigDecimal) context.fieldValue();
		if(ObjectChecker.isEmptyOrNull(taxValue)) {
			return values;
		}
		Integer scale = 3;
		if(currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");	
		}
		// The derived percentage is posted without rounding; only the net value is rounded to the
		// currency scale.
		BigDecimal taxPercentage = NaMaMath.calcPercentage(value , taxValue);
		if(ObjectChecker.areEqual(context.getFieldId(), "details.tax1.value")) {
			values.addValue("details.tax1.maxNormalPercent", taxPercentage);
			values.addValue("details.netValue", NaMaMath.round(NaMaMath.add(taxValue , value  ,tax2Value), scale));
		}
		
		if(ObjectChecker.areEqual(context.getFieldId(), "details.tax2.value")) {
			values.addValue("details.tax2.maxNormalPercent", taxPercentage);
			values.addValue("details.netValue", NaMaMath.round(NaMaMath.add(taxValue , value  ,tax1Value), scale));
		}
		
		return values;
	}
	
	

}
