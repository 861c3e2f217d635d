/*
 * Supplies the GUI-server hooks shared by real-estate documents such as reservations, sales and
 * rent contracts, offers, collect, waiver, fine and cancel documents. Post actors return
 * ListOfGenericValues field updates when one field changes, GUI actions return a GUIActionResult
 * that opens a new record or fails with a message, and pre-validators and searcher contexts
 * control field state and lookup filters. Follow-up documents (fine, collect, return payment,
 * receipt and payment vouchers) start from a template got from the target service's createNew.
 * They are then filled from the current document, usually from its selected installment lines that
 * still have a remaining value. Estate choices pull the estate's contracts, site and price-list
 * price through the realestate utility service. Installment values are a percentage of a base
 * chosen by installment type in calcInstallmentBaseForLine. The class holds no fields, so each
 * hook works only on its context and arguments.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptFPDetailLine;
import com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.basic.enums.FinancialPaperType;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.realestate.contracts.RECollectDocWS;
import com.alrito.modules.realestate.contracts.REFineDocWS;
import com.alrito.modules.realestate.contracts.REReturnPaymentDocWS;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRECommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOFineInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTORECancelContractCommissionLine;
import com.alrito.modules.realestate.contracts.details.DTORECollectDocLine;
import com.alrito.modules.realestate.contracts.details.DTOREInitialSalesConInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREReturnDiscountInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferInsInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesPaymentMethodLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverFeesLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IDTORealEstate;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;
import com.alrito.modules.realestate.contracts.entities.DTOAbsREEstate;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRESales;
import com.alrito.modules.realestate.contracts.entities.DTOREBuilding;
import com.alrito.modules.realestate.contracts.entities.DTORECollectDoc;
import com.alrito.modules.realestate.contracts.entities.DTOREExpenseType;
import com.alrito.modules.realestate.contracts.entities.DTOREFeeType;
import com.alrito.modules.realestate.contracts.entities.DTOREFineDoc;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.entities.DTOREReturnPaymentDoc;
import com.alrito.modules.realestate.contracts.entities.DTORESalesPaymentMethod;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesPriceRequest;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesPriceResponse;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.RESalesPriceListType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

/**
 * Registers the hooks for every entity type listed; a hook can narrow the set with its own
 * entityTypes, as postFeeType does. Context fields are bound, in the order listed, to the
 * parameters that follow the ActionContext.
 */
@ActionsClass(entityTypes = { "REReservationDoc", "REReservationDocCancel", "RESalesDoc",
        "REOpeningSales", "REInitialSalesContract", "RERentContract", "REOpeningRentContract",
        "RESalesOffer", "RERentOffer", "RETempReservation", "RECollectDoc", "REWaiverDoc",
        "RECancelContract", "REFineDoc", "RECancelContractReq", "RERentOfferCancel",
        "REPurchaseContract", "RERentInstallmentLedger" })

public class CommonRealEstatePostAction {

	// Fires when a detail row's discount percentage changes. The discount value is computed with
	// the currency's fractionDecimalPlaces, or 2 when there is no currency. If amount, percentage
	// or netValue is empty nothing is returned, so the row keeps its old discount and net values.
	@PostActor(value = "details.discountPercentage", contextFields = { "details.amount", "currency",
			"details.netValue" })
	public ListOfGenericValues postDiscountAction(ActionContext context, BigDecimal amount,
			EntityReferenceData currency, BigDecimal netValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discPercentage = (BigDecimal) context.fieldValue();
		Integer decimalPlaces = 2;
		if (currency != null) {
			// Whenever a currency is set, its own scale replaces the default of 2.
			decimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
		}
		if (ObjectChecker.areAllNotEmptyOrNull(amount, discPercentage, netValue)) {

			BigDecimal discountValue = NaMaMath.calcPercentageValue(amount, discPercentage, decimalPlaces);
			values.addValue("details.discountValue", discountValue);
			// The new net value is the row's current netValue minus the discount, whereas
			// recalculateLines starts from amount.
			values.addValue("details.netValue", netValue.subtract(discountValue));
		}
		return values;
	}

	// Reapplies each line's discount percentage across the whole details grid and sends the full
	// collection back under details. Lines with an empty or zero percentage are skipped and keep
	// their existing discount and net values. For the other lines the net value becomes amount
	// minus discount, with a null amount counted as zero; amount 500 with a discount of 50 ends
	// with net 450.
	@GUIAction(id = "RecalculateLinesFromDiscountPercentage", contextFields = { "details", "currency" })
	public GUIActionResult recalculateLines(ActionContext context, List<DTOREPaymentLine> lines,
			EntityReferenceData currency) {
		GUIActionResult result = new GUIActionResult();
		for (DTOREPaymentLine line : lines) {
			if (ObjectChecker.isEmptyOrZero(line.getDiscountPercentage())) {
				continue;
			}
			BigDecimal amount = line.getAmount();
			BigDecimal discPercentage = line.getDiscountPercentage();
			Integer decimalPlaces = 2;
			if (currency != null) {
				decimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
			}
			BigDecimal discountValue = NaMaMath.calcPercentageValue(amount, discPercentage, decimalPlaces);
			line.setDiscountValue(discountValue);
			line.setNetValue(ObjectChecker.toZeroIfNull(amount).subtract(discountValue));
		}
		// Turns the edited DTO lines back into a FlatObjectList under the details field id, which
		// is the form the result carries for the grid.
		FlatObjectList newLines = processCollection(lines, "details");
		result.addUpdatedValues("details", newLines);
		return result;
	}

	// Defaults a fee line's value, subsidiary and addToInstallments flag from the chosen fee type,
	// only for the listed sales, waiver and rent entities. If the reference resolves to nothing,
	// no values are returned and the row is left as typed.
	@PostActor(value = "otherFeesLines.feeType", entityTypes = { "RESalesDoc", "REWaiverDoc", "REOpeningSales",
			"RERentContract", "REOpeningRentContract" })
	public ListOfGenericValues postFeeType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOREFeeType feeType = getReference(context, (EntityReferenceData) context.fieldValue());
		if (feeType == null) {
			return values;
		}
		values.addValue("otherFeesLines.feeValue", feeType.getDefaultFeeValue());
		values.addValue("otherFeesLines.lineSubsidiary", feeType.getSubsidiary());
		values.addValue("otherFeesLines.addToInstallments", feeType.getAddToInstallments());
		return values;
	}

	// Opens a new fine document in a popup, linked through relatedTo to the current document and
	// carrying its parties and site. Every payment line is copied, selected or not, unless the
	// fine doc's term sets termConfig.doNotCopyInstallmentsWithRelatedTo to true. A fine doc
	// without a term always gets the lines. createREFineDocFromSelectedLine is the variant that
	// copies only selected lines.
	@GUIAction(id = "createREFineDoc", contextFields = { "id", "code", "details", "owner", "buyer", "project", "square",
			"block", "land", "building", "floor", "unit", "soldEstate", "rentedEstate" })
	public GUIActionResult createREFinDoc(ActionContext actionContext, String id, String code,
			List<DTOREPaymentLine> lines, EntityReferenceData owner, EntityReferenceData buyer,
			EntityReferenceData project, EntityReferenceData square, EntityReferenceData block,
			EntityReferenceData land, EntityReferenceData building, EntityReferenceData floor, EntityReferenceData unit,
			EntityReferenceData soldEstate, EntityReferenceData rentedEstate) {

		DTOREFineDoc fineDoc = createREFineDoc(actionContext, id, code, owner, buyer, project, block, land, building,
				floor, unit, soldEstate, rentedEstate);
		// The term comes from the template returned by the fine doc service, so this flag is read
		// from the fine doc's term configuration, not from the current document's.
		if (fineDoc.getTerm() == null || ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(actionContext,
				fineDoc.getTerm(), "termConfig.doNotCopyInstallmentsWithRelatedTo"))) {
			List<DTOFineInstallmentLine> fineLines = fetchFineDocLines(lines);
			fineDoc.setDetails(fineLines);
		}
		return new GUIActionResult().newRecordInPopup(createFlatObject(fineDoc));

	}

	// Builds the fine doc template from the REFineDoc service's createNew, so defaults such as the
	// term come from that service. It then sets owner, buyer, estate and a fresh site object
	// holding the given project, block, land, building, floor and unit. relatedTo points back at
	// the calling document through its entity type, id and code.
	private static DTOREFineDoc createREFineDoc(ActionContext actionContext, String id, String code,
			EntityReferenceData owner, EntityReferenceData buyer, EntityReferenceData project,
			EntityReferenceData block, EntityReferenceData land, EntityReferenceData building,
			EntityReferenceData floor, EntityReferenceData unit, EntityReferenceData soldEstate,
			EntityReferenceData rentedEstate) {
		REFineDocWS ws = ServiceUtility.getServiceClient("REFineDoc");
		String entity = actionContext.getEntityType();
		DTOREFineDoc fineDoc = ws.createNew(new CreateNewRequest("REFineDoc")).getData();
		fineDoc.setOwner(owner);
		fineDoc.setBuyer(buyer);
		// Takes the first non-empty of the two estates, so a sold estate wins over a rented one
		// and rent documents still fill soldEstate.
		fineDoc.setSoldEstate(ObjectChecker.getFirstNotEmptyObj(soldEstate, rentedEstate));
		fineDoc.setSite(new DTOSiteDimensions());
		fineDoc.getSite().setProject(project);
		fineDoc.getSite().setBlock(block);
		fineDoc.getSite().setLand(land);
		fineDoc.getSite().setBuilding(building);
		fineDoc.getSite().setFloor(floor);
		fineDoc.getSite().setUnit(unit);
		fineDoc.setRelatedTo(new EntityReferenceData(entity, id, code));
		return fineDoc;
	}

	// Copies installment code, remarks, amount, type, due date and penalty value from each payment
	// line into a new fine line, keeping their order. A null or empty input yields an empty
	// mutable list, so callers can still set it or addAll it.
	private List<DTOFineInstallmentLine> fetchFineDocLines(List<DTOREPaymentLine> lines) {
		List<DTOFineInstallmentLine> newLines = new ArrayList<>();
		if (isEmptyOrNull(lines)) {
			return newLines;
		}
		for (DTOREPaymentLine paymentLine : lines) {
			DTOFineInstallmentLine line = new DTOFineInstallmentLine();
			line.setInstallmentCode(paymentLine.getInstallmentCode());
			line.setRemarks(paymentLine.getRemarks());
			line.setAmount(paymentLine.getAmount());
			line.setType(paymentLine.getType());
			line.setDueDate(paymentLine.getDueDate());
			line.setPenaletyValue(paymentLine.getPenaletyValue());
			newLines.add(line);
		}
		return newLines;
	}

	// Fires when the sales payment method changes and rebuilds installmentInfo, price and
	// installmentInfoLines from that method. Nothing is returned when either the method or the
	// price is missing. The price-list price of the sold estate for the value date and document
	// category replaces the typed price when it is non-zero. This happens before the method's
	// receipt, maintenance-deposit and down-payment periods are applied, so those rules work on
	// the listed price.
	@PostActor(value = "salesPaymentMethod", contextFields = { "price", "valueDate", "currency", "soldEstate",
			"docCategory" })
	public ListOfGenericValues postSalesDocument(ActionContext actionContext, FlatObject flatPrice, Date valueDate,
			EntityReferenceData currency, EntityReferenceData soldEstate, EntityReferenceData docCategory) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (isAnyEmptyOrNull(ref, flatPrice)) {
			return genericValues;
		}
		DTORESalesPaymentMethod paymentMethod = getReference(actionContext, ref);
		// The method's header installment info is adjusted in place for the value date and the
		// method's start period, then sent back as installmentInfo.
		paymentMethod.getInstallmentInfo().updateValuesForPaymentMethod(valueDate,
				paymentMethod.getInstallmentStartPeriod());
		genericValues.addValue("installmentInfo", createFlatObject(paymentMethod.getInstallmentInfo()));
		DTORESalesDocPrice docPrice = toRealObject(flatPrice);
		BigDecimal listPrice = fetchEstateListPrice(soldEstate, valueDate, docCategory,
				RESalesPriceListType.RESalesPrice.toString(), ref);
		if (ObjectChecker.isNotEmptyOrZero(listPrice))
			docPrice.setPrice(listPrice);
		DTORESalesDocPrice.updateValuesForPaymentMethod(paymentMethod.getPrice(), docPrice, valueDate,
				paymentMethod.getReceiptInstallmentPeriod(), paymentMethod.getMaintenanceDepositPeriod(),
				paymentMethod.getDownPaymentPeriod());
		// A missing realestate module configuration falls back to a default-constructed one, so
		// updateValues always receives a configuration.
		DTORealEstateConfiguration config = fetchModuleConfig("realestate",
				DTORealEstateConfiguration.class);
		if (config == null) {
			config = new DTORealEstateConfiguration();
		}
		// updateValues gets an empty line list and a throwaway ListOfGenericValues. Whatever it
		// adds to that list is discarded, and only the changes made on docPrice itself are sent
		// back under price.
		docPrice.updateValues(new ArrayList<>(), new ListOfGenericValues(), "", config);
		genericValues.addValue("price", createFlatObject(docPrice));

		List<DTORESalesPaymentMethodLine> installmentInfoLines = paymentMethod.getInstallmentInfoLines();
		List<DTOAbsInstallmentInfoLine> lines = new ArrayList<>();
		String entity = actionContext.getEntityType();
		// Builds one new line per payment-method line, of the class fetchStableLine picks for this
		// entity. Each method line's installment info is adjusted for the value date and placed on
		// the new line, then calcLineInstallment sets its value from the percentage and the
		// updated docPrice. With no currency the scale passed is null.
		for (int i = 0; i < installmentInfoLines.size(); i++) {
			DTOAbsInstallmentInfoLine line = fetchStableLine(entity);
			installmentInfoLines.get(i).getInstallmentInfo().updateValuesForPaymentMethod(valueDate,
					installmentInfoLines.get(i).getInstallmentStartPeriod());
			line.setInstallmentInfo(installmentInfoLines.get(i).getInstallmentInfo());
			calcLineInstallment(docPrice, line, currency == null ? null : (Integer) currency.get("fractionDecimalPlaces"));
			line.setRemarks(installmentInfoLines.get(i).getRemarks());
			lines.add(line);
		}
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "installmentInfoLines");
		genericValues.addValue("installmentInfoLines", flatList);
		return genericValues;
	}

	/**
	 * Computes {@code installmentInfo.installmentValue} on a freshly built installment line
	 * according to the line's configured percentage and the effective base for its installment
	 * type (see {@link #calcInstallmentBaseForLine(String, DTORESalesDocPrice)}).
	 * <p>If the line has no percentage, the value is left untouched.
	 */
	public static void calcLineInstallment(DTORESalesDocPrice docPrice, DTOAbsInstallmentInfoLine line,
			Integer currencyScale) {
		BigDecimal installmentPercentage = line.getInstallmentInfo().getInstallmentPercentage();
		if (ObjectChecker.isNotEmptyOrZero(installmentPercentage)) {
			// For example, a DownPaymentRemaining line at 20% on price 1000, with
			// advance-payment-after-discount not true, uses base 1000 and gets the 20% share of it
			// as its value.
			BigDecimal base = calcInstallmentBaseForLine(line.getInstallmentInfo().getInstallmentType(), docPrice);
			line.getInstallmentInfo()
					.setInstallmentValue(NaMaMath.calcPercentageValue(base, installmentPercentage, currencyScale));
		}
	}

	// Picks the installment-info line class from the current entity type: sales doc, opening
	// sales, sales offer and waiver doc each have their own. Every other entity, including
	// REInitialSalesContract, gets DTOREInitialSalesConInstInfoLine.
	private static DTOAbsInstallmentInfoLine fetchStableLine(String entity) {
		if (ObjectChecker.areEqual(entity, "RESalesDoc")) {
			return new DTORESalesDocInstInfoLine();
		} else if (ObjectChecker.areEqual(entity, "REOpeningSales")) {
			return new DTOREOpeningSalesInstInfoLine();
		} else if (ObjectChecker.areEqual(entity, "RESalesOffer")) {
			return new DTORESalesOfferInsInfoLine();
		} else if (ObjectChecker.areEqual(entity, "REWaiverDoc")) {
			return new DTOREWaiverDocInstallmentInfoLine();
		}
		return new DTOREInitialSalesConInstInfoLine();
	}

	// Returns Disabled unconditionally, so the total contract value, total rent value and detail
	// net value are read-only on every entity this class serves.
	@PreValidators({ @PreValidator("values.totalContractValue"), @PreValidator("values.totalRentValue"),
			@PreValidator("details.netValue") })
	public WidgetState disabledFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	// Builds a receipt voucher from the selected installment lines and refuses when the term's
	// termConfig.rentalContract is true. The amount bound from price.price is not the voucher
	// amount, because createRVPVDoc replaces it with the sum of remaining values.
	@GUIAction(id = "createRVFromSelectedLine", contextFields = { "price.price", "currency", "id", "code", "buyer",
			"details" })
	public GUIActionResult createReceiptVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency,
			String id, String code, EntityReferenceData buyer, List<DTOREPaymentLine> installmentLines) {

		Boolean rentalContract = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.rentalContract");
		if (ObjectChecker.isTrue(rentalContract)) {
			return new GUIActionResult().failure(NaMaText.resource("youCanNotCreateReceiptVoucherFromLinesBecauseItIsARentalContract"));
		}
		return createRVPVDoc(context, amount, currency, id, code, buyer, installmentLines);
	}

	// Builds a payment voucher from the selected installment lines. It is refused when the term is
	// not flagged as a rental contract and the entity is neither REReservationDocCancel nor
	// REPurchaseContract. Those two entities therefore get payment vouchers even without a rental
	// term.
	@GUIAction(id = "createPVFromSelectedLine", contextFields = { "price.price", "currency", "id", "code", "buyer",
			"details" })
	public GUIActionResult createPaymentVoucher(ActionContext context, BigDecimal amount, EntityReferenceData currency,
			String id, String code, EntityReferenceData buyer, List<DTOREPaymentLine> installmentLines) {

		Boolean rentalContract = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.rentalContract");
		if (ObjectChecker.isFalseOrNull(rentalContract) && NOTisAnyEqualToFirst(context.getEntityType(), "REReservationDocCancel", "REPurchaseContract")) {
			return new GUIActionResult().failure(NaMaText.resource("youCanNotCreatePaymentVoucherFromLinesBecauseItIsNotARentalContract"));
		}
		return createRVPVDoc(context, amount, currency, id, code, buyer, installmentLines);
	}

	// Shared by both voucher actions; the action id on the context decides the kind, with
	// createRVFromSelectedLine giving a receipt voucher and any other id a payment voucher. Only
	// selected lines with a remaining value take part. The sum of their remaining values becomes
	// the voucher amount at rate one. The result opens as a new record, not a popup.
	private GUIActionResult createRVPVDoc(ActionContext context, BigDecimal amount, EntityReferenceData currency,
			String id, String code, EntityReferenceData buyer, List<DTOREPaymentLine> installmentLines) {
		boolean isReceiptVoucher = ObjectChecker.areEqual(context.getFieldId(), "createRVFromSelectedLine");
		installmentLines = collectSelectedLinesWithRemaining(installmentLines);
		if (ObjectChecker.isEmptyOrNull(installmentLines)) {
			return GUIActionResult.create().failure(NaMaText.resource("Please select installment line with remaining value"));
		}
		// For example, remaining values 300 and 200 give a voucher amount of 500, whatever
		// price.price held.
		amount = sumRemaining(installmentLines);
		Object o;
		if (isReceiptVoucher) {
			DTOReceiptVoucher receiptVoucher = RVPVUtils.createRVVoucher(context, id, code, currency, BigDecimal.ONE,
					amount, buyer);
			// Only the receipt voucher has its account lines regrouped per account; the payment
			// voucher keeps the lines RVPVUtils created.
			replaceWithMergedAccountLines(receiptVoucher, installmentLines, currency, buyer);
			o = receiptVoucher;
		} else {
			o = RVPVUtils.createPVFromDoc(context, id, code, currency, BigDecimal.ONE, amount, buyer);
		}
		List<DTORVPVInstallmentLine> voucherLines = CollectionsUtility.convert(installmentLines,
				x -> createRVInstallmentFromInstallmentLine(x, isReceiptVoucher));

		// Lines with no financial paper add no paper line, and several installments on one paper
		// produce a single paper line.
		List<DTOAbstractFPDetailLine> fbLines = aggregateFPLinesByCodeAndDueDate(context, installmentLines, isReceiptVoucher);

		// Both voucher kinds are cast to DTORVPVVoucher. Their installment and paper lists are
		// cleared and refilled instead of being replaced, so the voucher keeps its own list
		// objects.
		List<DTORVPVInstallmentLine> installmentList = ((DTORVPVVoucher) o).fetchInstallmentLines();
		installmentList.clear();
		installmentList.addAll(voucherLines);
		List<IHasFinPaperDetails> fbList = ((DTORVPVVoucher) o).fetchFBLines();
		fbList.clear();
		fbList.addAll(fbLines);

		return new GUIActionResult().newRecord(createFlatObject(o));
	}

	// Opens a fine doc in a popup carrying only the selected lines that still have a remaining
	// value, and fails with a message when there are none. Unlike createREFinDoc it does not check
	// the term's copy flag and passes no rented estate, so soldEstate is used as is.
	@GUIAction(id = "createREFineDocFromSelectedLine", contextFields = { "id", "code", "owner", "buyer", "project",
			"block", "land", "building", "floor", "unit", "soldEstate", "details" })
	public GUIActionResult createREFineDocFromSelectedLine(ActionContext context, String id, String code,
			EntityReferenceData owner, EntityReferenceData buyer, EntityReferenceData project,
			EntityReferenceData block, EntityReferenceData land, EntityReferenceData building,
			EntityReferenceData floor, EntityReferenceData unit, EntityReferenceData soldEstate,
			List<DTOREPaymentLine> installmentLines) {
		installmentLines = collectSelectedLinesWithRemaining(installmentLines);
		if (ObjectChecker.isEmptyOrNull(installmentLines)) {
			return GUIActionResult.create().failure(NaMaText.resource("Please select installment line with remaining value"));
		}
		DTOREFineDoc fineDoc = createREFineDoc(context, id, code, owner, buyer, project, block, land, building, floor,
				unit, soldEstate, null);
		List<DTOFineInstallmentLine> fineLines = fetchFineDocLines(installmentLines);
		// The template's details list is cleared and refilled, so any default lines from createNew
		// are dropped.
		fineDoc.getDetails().clear();
		fineDoc.getDetails().addAll(fineLines);
		return new GUIActionResult().newRecordInPopup(createFlatObject(fineDoc));
	}

	/**
	 * Replaces the lines of the freshly created
	 * {@link DTOReceiptVoucher} with one line per distinct effective
	 * account (see {@link #accountForLine}), summing the remaining
	 * amounts of the lines that share the same account.
	 * <p>
	 * The voucher's top-level amount is recomputed to the sum of the
	 * merged lines, rounded to the currency's fraction scale.
	 */
	private static void replaceWithMergedAccountLines(DTOReceiptVoucher voucher,
			List<DTOREPaymentLine> installmentLines, EntityReferenceData currency, EntityReferenceData buyer) {
		// The first line RVPVUtils put on the voucher supplies the buyer's account, which is used
		// for lines that name no account of their own. With no lines it is null.
		EntityReferenceData buyerAccount = isEmptyOrNull(voucher.getLines()) ? null
				: voucher.getLines().getFirst().getAccount();
		// The LinkedHashMap keeps accounts in first-seen order. For example, remaining 100 on
		// account A, 50 with no account and 30 on A give A 130 first, then the buyer account 50.
		Map<EntityReferenceData, BigDecimal> amountPerAccount = new LinkedHashMap<>();
		for (DTOREPaymentLine line : installmentLines) {
			EntityReferenceData account = accountForLine(line, buyerAccount);
			amountPerAccount.merge(account, line.getRemainingValue(), BigDecimal::add);
		}
		int scale = currencyScale(currency);
		BigDecimal total = BigDecimal.ZERO;
		voucher.getLines().clear();
		for (Map.Entry<EntityReferenceData, BigDecimal> accountAmount : amountPerAccount.entrySet()) {
			// Each account total is rounded to the currency scale before it is added. The header
			// amount is therefore the sum of the rounded lines, so 130 and 50 give 180.
			BigDecimal lineAmount = NaMaMath.round(accountAmount.getValue(), scale);
			voucher.getLines().add(createReceiptAccountLine(accountAmount.getKey(), lineAmount, currency, buyer));
			total = total.add(lineAmount);
		}
		// The transaction amount and the local amount are both set to the same total, matching the
		// rate of one used when the voucher was created.
		voucher.getAmount().getValue().setAmount(total);
		voucher.getAmount().setLocalAmount(total);
	}

	/**
	 * Effective account to put a line under: the line's
	 * {@code refpCreationInfo.concernedPartyAccForRVPV} when set,
	 * otherwise the buyer's account.
	 */
	private static EntityReferenceData accountForLine(DTOREPaymentLine line, EntityReferenceData buyerAccount) {
		if (line.getRefpCreationInfo() != null && isNotEmptyOrNull(line.getRefpCreationInfo().getConcernedPartyAccForRVPV())) {
			return line.getRefpCreationInfo().getConcernedPartyAccForRVPV();
		}
		return buyerAccount;
	}

	// Returns the currency's fractionDecimalPlaces, or 2 when there is no currency or the value is
	// missing.
	private static int currencyScale(EntityReferenceData currency) {
		if (currency != null && currency.get("fractionDecimalPlaces") != null) {
			return (Integer) currency.get("fractionDecimalPlaces");
		}
		return 2;
	}

	// Builds one receipt detail line at rate one, so local amount equals amount, posted to the
	// given account with the buyer as subsidiary.
	private static DTOReceiptDetailLine createReceiptAccountLine(EntityReferenceData account, BigDecimal amount,
			EntityReferenceData currency, EntityReferenceData buyer) {
		DTOTransactionMoney lineAmount = new DTOTransactionMoney();
		lineAmount.setValue(new DTOMoney());
		lineAmount.getValue().setAmount(amount);
		lineAmount.getValue().setCurrency(currency);
		lineAmount.setRate(BigDecimal.ONE);
		lineAmount.setLocalAmount(amount);
		DTOReceiptDetailLine line = new DTOReceiptDetailLine();
		line.setSubsidiary(buyer);
		line.setAccount(account);
		line.setAmount(lineAmount);
		return line;
	}

	// Adds up the remaining values. Callers pass lines already filtered by
	// collectSelectedLinesWithRemaining, which dropped those with an empty or zero remaining
	// value.
	private BigDecimal sumRemaining(List<DTOREPaymentLine> installmentLines) {
		BigDecimal s = BigDecimal.ZERO;
		for (DTOREPaymentLine l : installmentLines)
			s = s.add(l.getRemainingValue());
		return s;
	}

	// Keeps lines whose selectedLine is true and whose remaining value is non-zero, in their
	// original order. It returns null, not an empty list, for null or empty input, and callers
	// check both cases with isEmptyOrNull.
	private List<DTOREPaymentLine> collectSelectedLinesWithRemaining(List<DTOREPaymentLine> installmentLines) {
		if (isEmptyOrNull(installmentLines)) {
			return null;
		}
		List<DTOREPaymentLine> tempList = new ArrayList<>();
		for (DTOREPaymentLine line : installmentLines) {
			if (!isTrue(line.getSelectedLine()) || isEmptyOrZero(line.getRemainingValue())) {
				continue;
			}
			tempList.add(line);
		}
		return tempList;
	}

	// Opens a collect doc in a popup when either a current row or the details list is present, and
	// otherwise fails asking for a line. The source document is looked up through a reference
	// built from entity type, id, code and value date. It is cast to both IHasMoneyProperty and
	// IDTOContract, so it must implement both. Its currency, estate and site parts are copied onto
	// the collect doc.
	@GUIAction(id = "createCollectDocFromSelectedLine", contextFields = { "valueDate", "code", "id", "buyer",
			"____SELECTED_LINE___details", "details", "values.rentValuePerYear.currency" })
	public GUIActionResult createCollectDoCOnLine(ActionContext context, Date valueDate, String code, String id,
			EntityReferenceData buyer, FlatObject selectedLine, List<? extends DTOREPaymentLine> lines,
			EntityReferenceData currency) {

		if (isAnyNotEmptyOrNull(selectedLine, lines)) {

			RECollectDocWS webservice = ServiceUtility.getServiceClient("RECollectDoc");
			DTORECollectDoc collectDoc = webservice
					.createNew(new CreateNewRequest("RECollectDoc")).getData();
			DTOREPaymentLine line = (DTOREPaymentLine) FlatObjectUtilies.toRealObject(selectedLine);

			EntityReferenceData ref = new EntityReferenceData(context.getEntityType(), id, code,valueDate);
			DocumentFileDTO docFileDTO = getReference(context, ref);
			IHasMoneyProperty contract = (IHasMoneyProperty) docFileDTO;
			IDTOContract estateProperty = (IDTOContract) docFileDTO;
			DTOMoney money = new DTOMoney();
			// The current row's net value is only a provisional amount. buildCollectDocDetails
			// later writes the summed net value into this same money object.
			money.setAmount(line == null ? null : line.getNetValue());
			money.setCurrency(contract.fetchDtoMoney().getCurrency());
			collectDoc.setAmount(money);
			collectDoc.setBuyer(buyer);
			collectDoc.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code));
			collectDoc.setSoldEstate(estateProperty.fetchEstate());
			collectDoc.getSite().setBuilding(estateProperty.fetchBuilding());
			collectDoc.getSite().setFloor(estateProperty.fetchFloor());
			collectDoc.getSite().setUnit(estateProperty.fetchUnit());
			collectDoc.getSite().setBlock(estateProperty.fetchBlock());
			collectDoc.getSite().setSquare(estateProperty.fetchSquare());
			collectDoc.getSite().setProject(estateProperty.fetchProject());
			collectDoc.getSite().setLand(estateProperty.fetchLand());
			buildCollectDocDetails(lines, collectDoc, selectedLine, context, currency);

			return new GUIActionResult().newRecordInPopup(createFlatObject(collectDoc));
		} else {
			return GUIActionResult.create().failure(NaMaText.resource("Please select installment line"));
		}

	}

	// Opens a return payment document in a popup for the selected lines that have a remaining
	// value, or fails when there are none. Each return line records the remaining value as its
	// paid value, together with the line's due date, code, type, amount and net value.
	@GUIAction(id = "createREReturnDocFromSelectedLine", contextFields = { "code", "id", "buyer", "details", "currency" })
	public GUIActionResult createREReturnDocFromSelectedLine(ActionContext context, String code, String id, EntityReferenceData buyer, List<? extends DTOREPaymentLine> lines, EntityReferenceData currency) {
		// Applies the same rule as collectSelectedLinesWithRemaining: the line must be selected
		// and have a non-zero remaining value.
		lines = lines.stream().filter(l -> isTrue(l.getSelectedLine()) && isNotEmptyOrZero(l.getRemainingValue())).collect(Collectors.toList());
		if (isEmptyOrNull(lines)) {
			return new GUIActionResult().failure(NaMaText.resource("Please select installment line with remaining value"));
		}
		REReturnPaymentDocWS ws = ServiceUtility.getServiceClient("REReturnPaymentDoc");
		DTOREReturnPaymentDoc returnPaymentDoc = ws.createNew(new CreateNewRequest("REReturnPaymentDoc")).getData();
		returnPaymentDoc.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code));
		returnPaymentDoc.setBuyer(buyer);
		returnPaymentDoc.setCurrency(currency);
		// The contract is looked up by entity type and id alone. If it cannot be resolved, the
		// return doc simply gets no estate.
		EntityReferenceData contractRef = ActionContextUtils.findRefById(context.getEntityType(), id);
		IDTOContract contract = ActionContextUtils.getReference(context, contractRef);
		if (contract != null) {
			returnPaymentDoc.setEstate(contract.fetchEstate());
		}
		List<DTOREReturnDiscountInstallmentLine> returnLines = new ArrayList<>();
		for (DTOREPaymentLine installmentLine : lines) {
			DTOREReturnDiscountInstallmentLine line = new DTOREReturnDiscountInstallmentLine();
			line.setDueDate(installmentLine.getDueDate());
			line.setInstallmentCode(installmentLine.getInstallmentCode());
			line.setType(installmentLine.getType());
			line.setPaidValue(installmentLine.getRemainingValue());
			BigDecimal amount = installmentLine.getAmount();
			BigDecimal netValue = installmentLine.getNetValue();
			DTOREFeeType feeType = getReference(context, installmentLine.getFeeType());
			// For lines whose fee type is marked addToInstallments, amount and net value are sent
			// as absolute values, so -250 becomes 250. Other lines keep their sign.
			if (feeType != null && isTrue(feeType.getAddToInstallments())) {
				amount = amount.abs();
				netValue = netValue.abs();
			}
			line.setInstallmentValue(amount);
			line.setNetValue(netValue);
			returnLines.add(line);
		}
		returnPaymentDoc.getReturnLines().clear();
		returnPaymentDoc.getReturnLines().addAll(returnLines);
		return new GUIActionResult().newRecordInPopup(createFlatObject(returnPaymentDoc));
	}

	// Builds the collect doc lines and total, using the selected lines when there are any and
	// otherwise the current row alone. Each collect line takes the remaining value as its value
	// after tax. It gets taxes from its expense type's tax plan when there is one, and otherwise
	// inherits the installment line's own tax1 and tax2.
	private void buildCollectDocDetails(List<? extends DTOREPaymentLine> lines, DTORECollectDoc collectDoc,
			FlatObject selectedLine, ActionContext context, EntityReferenceData currency) {

		List<DTOREPaymentLine> newLines = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			DTOREPaymentLine paymentLine = lines.get(i);
			if (isTrue(paymentLine.getSelectedLine())) {
				newLines.add(paymentLine);
			}
		}
		// Falls back to the grid's current row when no line is selected, so the action can work on
		// a single focused line.
		if (isEmptyOrNull(newLines)) {
			DTOREPaymentLine line = (DTOREPaymentLine) FlatObjectUtilies.toRealObject(selectedLine);
			newLines.add(line);
		}

		List<DTORECollectDocLine> collectDocLines = new ArrayList<>();
		BigDecimal netVal = BigDecimal.ZERO;
		for (int i = 0; i < newLines.size(); i++) {
			DTORECollectDocLine collectDocLine = new DTORECollectDocLine();
			DTOREPaymentLine installmentLine = newLines.get(i);
			collectDocLine.setDueDate(installmentLine.getDueDate());
			collectDocLine.setInstallmentCode(installmentLine.getInstallmentCode());
			collectDocLine.setType(installmentLine.getType());
			collectDocLine.setInstallmentValue(installmentLine.getAmount());
			collectDocLine.setPenaltyValue(installmentLine.getPenaletyValue());
			collectDocLine.setDiscountValue(installmentLine.getDiscountValue());
			collectDocLine.setNetValue(installmentLine.getNetValue());
			// The remaining value is treated as a tax-inclusive amount, and
			// fillCollectDocLineTaxes splits the taxes out of it.
			BigDecimal valueAfterTax = installmentLine.getRemainingValue();
			collectDocLine.setValue(valueAfterTax);
			collectDocLine.setReExpenseType(installmentLine.getExpenseType());
			// get tax value
			fillCollectDocLineTaxes(context, collectDocLine, valueAfterTax, currency);
			// Without an expense type no tax plan was applied. Both the collect-side taxes and the
			// installment taxes then copy the installment line's tax1 and tax2 percent and value.
			// The installment value after taxes is the installment value plus both tax values, for
			// example 1000 + 140 + 0 = 1140.
			if (isEmptyOrNull(collectDocLine.getReExpenseType())) {
				if (collectDocLine.getTax1() == null) {
					collectDocLine.setTax1(new DTOMoneyEffectDetails());
				}
				if (collectDocLine.getTax2() == null) {
					collectDocLine.setTax2(new DTOMoneyEffectDetails());
				}
				collectDocLine.getTax1().setMaxNormalPercent(installmentLine.getTax1().getMaxNormalPercent());
				collectDocLine.getTax1().setValue(installmentLine.getTax1().getValue());
				collectDocLine.getTax2().setMaxNormalPercent(installmentLine.getTax2().getMaxNormalPercent());
				collectDocLine.getTax2().setValue(installmentLine.getTax2().getValue());

				if (collectDocLine.getInstallmentTax1() == null) {
					collectDocLine.setInstallmentTax1(new DTOMoneyEffectDetails().updateNulls());
				}
				if (collectDocLine.getInstallmentTax2() == null) {
					collectDocLine.setInstallmentTax2(new DTOMoneyEffectDetails().updateNulls());
				}

				collectDocLine.getInstallmentTax1().setMaxNormalPercent(installmentLine.getTax1().getMaxNormalPercent());
				collectDocLine.getInstallmentTax1().setValue(installmentLine.getTax1().getValue());
				collectDocLine.getInstallmentTax2().setMaxNormalPercent(installmentLine.getTax2().getMaxNormalPercent());
				collectDocLine.getInstallmentTax2().setValue(installmentLine.getTax2().getValue());

				collectDocLine.setInstallmentValueAfterTaxes(collectDocLine.getInstallmentValue()
						.add(collectDocLine.getInstallmentTax1().getValue())
						.add(collectDocLine.getInstallmentTax2().getValue()));
			}
			collectDocLines.add(collectDocLine);
			// get net value
			netVal = collectDocLine.getNetValue().add(netVal);
		}

		// Writes into the DTOMoney object that createCollectDoCOnLine set, replacing its
		// provisional amount.
		collectDoc.getAmount().setAmount(netVal);
		collectDoc.setDetails(collectDocLines);
	}

	// Resolves the expense type, then its tax plan, then the plan for the context's legal entity.
	// If any step is empty the line's taxes are left untouched. Otherwise the pre-tax value is
	// derived from the tax-inclusive value and each tax percentage is taken of it.
	private void fillCollectDocLineTaxes(ActionContext context, DTORECollectDocLine collectDocLine,
			BigDecimal valueAfterTax, EntityReferenceData currency) {
		DTOREExpenseType expenseType = getReference(context, collectDocLine.getReExpenseType());
		if (isEmptyOrNull(expenseType)) {
			return;
		}
		DTOTaxPlan taxPlan = getReference(context, expenseType.getTaxPlan());
		if (isEmptyOrNull(taxPlan)) {
			return;
		}
		DTOLegalEntityTax plan = taxPlan.findPlan(context.getLegalEntity());
		if (isEmptyOrNull(plan)) {
			return;
		}
		// Fresh tax objects replace whatever the line had. The installment taxes go through
		// updateNulls and the collect-side ones do not.
		collectDocLine.setTax1(new DTOMoneyEffectDetails());
		collectDocLine.setTax2(new DTOMoneyEffectDetails());
		collectDocLine.setInstallmentTax1(new DTOMoneyEffectDetails().updateNulls());
		collectDocLine.setInstallmentTax2(new DTOMoneyEffectDetails().updateNulls());
		collectDocLine.getTax1().setMaxNormalPercent(plan.getTax1());
		collectDocLine.getTax2().setMaxNormalPercent(plan.getTax2());
		collectDocLine.getInstallmentTax1().setMaxNormalPercent(plan.getTax1());
		collectDocLine.getInstallmentTax2().setMaxNormalPercent(plan.getTax2());
		// Scale defaults to 3 here when there is no currency, against the 2 used elsewhere in this
		// class; a currency's fractionDecimalPlaces replaces it.
		Integer scale = 3;
		if (currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");
		}
		// Backs tax out of the inclusive amount as before = after × 100 / (100 + tax1 + tax2). For
		// example, 1140 after tax with tax1 14 and tax2 0 gives 114000 / 114 = 1000, and tax1 is
		// then 14% of 1000, which is 140.
		BigDecimal valueBeforeTax = NaMaMath.divide(NaMaMath.multiply(valueAfterTax, BigDecimal.valueOf(100)),
				NaMaMath.add(BigDecimal.valueOf(100), collectDocLine.getTax1().getMaxNormalPercent(),
						collectDocLine.getTax2().getMaxNormalPercent()),
				scale);
		BigDecimal tax1Value = NaMaMath.calcPercentageValue(valueBeforeTax, plan.getTax1());
		collectDocLine.getTax1().setValue(tax1Value);
		BigDecimal tax2Value = NaMaMath.calcPercentageValue(valueBeforeTax, plan.getTax2());
		collectDocLine.getTax2().setValue(tax2Value);

		// The installment taxes use the same percentages and the same tax-inclusive value, so they
		// end with the same figures as tax1 and tax2.
		BigDecimal installmentValueBeforeTax = NaMaMath.divide(NaMaMath.multiply(valueAfterTax, BigDecimal.valueOf(100)),
				NaMaMath.add(BigDecimal.valueOf(100), collectDocLine.getInstallmentTax1().getMaxNormalPercent(),
						collectDocLine.getInstallmentTax2().getMaxNormalPercent()),
				scale);
		collectDocLine.getInstallmentTax1()
				.setValue(NaMaMath.calcPercentageValue(installmentValueBeforeTax, plan.getTax1()));
		collectDocLine.getInstallmentTax2()
				.setValue(NaMaMath.calcPercentageValue(installmentValueBeforeTax, plan.getTax2()));

	}

	// Marks every row of the details grid as selected and sends the whole collection back, so the
	// selected-line actions then act on all lines.
	@GUIAction(id = "selectAllInstallmentLines", contextFields = "details")
	public GUIActionResult selectAllInstallmentLines(ActionContext actionContext,
			List<? extends DTOREPaymentLine> lines) {

		GUIActionResult result = new GUIActionResult();
		for (int i = 0; i < lines.size(); i++) {
			lines.get(i).setSelectedLine(Boolean.TRUE);
		}
		FlatObjectList solidList = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", solidList);
		return result;
	}

	// A rented estate looks up the rent price list and passes no payment method. Both estate post
	// actors start from an empty value list.
	@PostActor(value = "rentedEstate", contextFields = { "valueDate", "docCategory", "price", "currency" })
	public ListOfGenericValues postRentedEstate(ActionContext context, Date valueDate, EntityReferenceData docCategory,
			FlatObject flatPrice, EntityReferenceData currency) {
		return postEstate(context, valueDate, docCategory, flatPrice, currency, new ListOfGenericValues(),
				RESalesPriceListType.RERentPrice.toString(), null);
	}

	// A sold estate looks up the sales price list and also passes the document's current sales
	// payment method.
	@PostActor(value = "soldEstate", contextFields = { "valueDate", "docCategory", "price", "currency",
			"salesPaymentMethod" })
	public ListOfGenericValues postSoldEstate(ActionContext context, Date valueDate, EntityReferenceData docCategory,
			FlatObject flatPrice, EntityReferenceData currency, EntityReferenceData salesPaymentMethod) {
		return postEstate(context, valueDate, docCategory, flatPrice, currency, new ListOfGenericValues(),
				RESalesPriceListType.RESalesPrice.toString(), salesPaymentMethod);
	}

	// Fills a document from the chosen estate: owner, site levels and prices, plus, by entity
	// type, the source document, parties or a copy of the sold contract. Field ids carry a prefix,
	// site. for RECollectDoc and REFineDoc, whose site fields sit under site, and none otherwise.
	// The price-list lookup runs last; a non-zero result overrides price.price, or for rent
	// values.rentValuePerYear.amount, winning over the unit price set before it. An estate
	// reference that resolves to nothing returns the values unchanged.
	public ListOfGenericValues postEstate(ActionContext context, Date valueDate, EntityReferenceData docCategory,
			FlatObject flatPrice, EntityReferenceData currency, ListOfGenericValues values, String priceListType,
			EntityReferenceData salesPaymentMethod) {

		EntityReferenceData estateRef = (EntityReferenceData) context.fieldValue();
		IDTORealEstate estate = getReference(context, estateRef);
		if (isEmptyOrNull(estate)) {
			return values;
		}
		// The sales contract takes precedence over the opening sales contract as the contract to
		// copy from.
		IDTOContract salesContract = getReference(context, estate.fetchSalesDocContract());
		IDTOContract openingSales = getReference(context, estate.fetchOpeningSalesContract());
		IDTOContract contract = salesContract == null ? openingSales : salesContract;
		IDTOContract rentContract = getReference(context, estate.fetchRentContract());
		// previousContract is the rent contract, or the opening rent contract when there is none.
		values.addValue("previousContract",
				ObjectChecker.getFirstNotEmptyObj(estate.fetchRentContract(), estate.fetchOpeningRentContract()));
		String id = "";
		// For collect docs, fromDoc is the first that the estate has of sales, opening sales,
		// rent, opening rent and reservation. Buyer and owner are also taken from the rent
		// contract when there is one.
		if (ObjectChecker.areEqual(context.getEntityType(), "RECollectDoc")) {
			id = "site.";
			if (estate.fetchSalesDocContract() != null) {
				values.addValue("fromDoc", estate.fetchSalesDocContract());
			} else if (estate.fetchOpeningSalesContract() != null) {
				values.addValue("fromDoc", estate.fetchOpeningSalesContract());
			} else if (estate.fetchRentContract() != null) {
				values.addValue("fromDoc", estate.fetchRentContract());
			} else if (estate.fetchOpeningRentContract() != null) {
				values.addValue("fromDoc", estate.fetchOpeningRentContract());
			} else if (estate.fetchReservationDoc() != null) {
				values.addValue("fromDoc", estate.fetchReservationDoc());
			}
			if (rentContract != null) {
				values.addValue("buyer", rentContract.fetchbuyer());
				values.addValue("owner", rentContract.fetchOwner());
			}
		} else if (ObjectChecker.areEqual(context.getEntityType(), "RECancelContract")) {
			if (estate.fetchRentContract() != null) {
				values.addValue("fromDoc", estate.fetchRentContract());
			} else if (estate.fetchOpeningRentContract() != null) {
				values.addValue("fromDoc", estate.fetchOpeningRentContract());
			}
		} else if (ObjectChecker.areEqual(context.getEntityType(), "REFineDoc")) {
			id = "site.";
			if (estate.fetchSalesDocContract() != null) {
				values.addValue("relatedTo", estate.fetchSalesDocContract());
			} else if (estate.fetchOpeningSalesContract() != null) {
				values.addValue("relatedTo", estate.fetchOpeningSalesContract());
			} else if (estate.fetchRentContract() != null) {
				values.addValue("relatedTo", estate.fetchRentContract());
			} else if (estate.fetchOpeningRentContract() != null) {
				values.addValue("relatedTo", estate.fetchOpeningRentContract());
			} else if (estate.fetchWaiverDoc() != null) {
				values.addValue("relatedTo", estate.fetchWaiverDoc());
			}
		} else if (ObjectChecker.areEqual(context.getEntityType(), "REWaiverDoc")) {
			if (estate.fetchSalesDocContract() != null) {
				values.addValue("fromDoc", estate.fetchSalesDocContract());
			} else if (estate.fetchOpeningSalesContract() != null) {
				values.addValue("fromDoc", estate.fetchOpeningSalesContract());
			}
		}

		// A waiver doc on an estate whose contract is a DTOAbsRESales is prefilled from that
		// contract. It gets the unpaid installments as details, the buyer as the new owner, the
		// price and original price, and installment info. It also gets copies of the
		// installment-info and fee lines, and the currency.
		if (ObjectChecker.areEqual(context.getEntityType(), "REWaiverDoc")
				&& contract instanceof DTOAbsRESales) {

			List<DTOREPaymentLine> unPaidinstallments = RERentContractPostactions.fetchUnPaidInstallment(contract.fetchInstallmentLines());
			values.addValue("details", processCollection(unPaidinstallments, "details"));
			values.addValue("owner", contract.fetchbuyer());
			values.addValue("price", createFlatObject(contract.fetchPrice()));
			values.addValue("originalPrice", contract.fetchPrice().getPrice());
			values.addValue("price", createFlatObject(contract.fetchPrice()));
			values.addValue("installmentInfo", createFlatObject(((DTOAbsRESales) contract).fetchInstallment()));
			List<? extends DTOAbsInstallmentInfoLine> installmentInfoLines = fetchInstallmentInfoLines(contract);
			values.addValue("installmentInfoLines",
					processCollection(installmentInfoLines, "installmentInfoLines"));
			List<DTOAbsREFeesLine> feesLines = fetchFeesLines(contract);
			values.addValue("otherFeesLines", processCollection(feesLines, "otherFeesLines"));
			values.addValue("currency", ((DTOAbsRESales) contract).getCurrency());

			id = "";
		} else {
			// Every other case takes the owner from the estate itself.
			values.addValue("owner", estate.fetchOwner());
		}
		// The estate's sales payment method is applied only for opening sales, sales docs and
		// waiver docs.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "REOpeningSales",
				"RESalesDoc", "RESalesDoc", "REWaiverDoc")) {
			postEstateSalesPaymentMethod(context, valueDate, flatPrice, values, estate, currency);
		}

		values.addValue(id + "floor", estate.fetchFloor());
		values.addValue(id + "building", estate.fetchBuilding());
		// Floor and building are always sent. An estate without a site returns here, so no other
		// site levels, estate field, unit price or price-list price are sent for it.
		if (ObjectChecker.isEmptyOrNull(estate.fetchSite())) {
			return values;
		}
		DTOSiteDimensions site = estate.fetchSite();
		// When the estate belongs to a building, the building's site replaces the estate's own as
		// the source of project, square and block.
		if (ObjectChecker.isNotEmptyOrNull(estate.fetchBuilding())) {
			DTOREBuilding building = (DTOREBuilding) ActionContextUtils.getReference(context, estate.fetchBuilding());
			site = building.getSite();
		}
		if (ObjectChecker.isNotEmptyOrNull(site)) {
			values.addValue(id + "project", site.getProject());
			values.addValue(id + "square", site.getSquare());
			values.addValue(id + "block", site.getBlock());
		}
		// The estate reference goes to the field that matches its type; for example, a
		// RERentalUnit on a collect doc goes to site.unit.
		values.addValue(fetchFieldIDAccordingToEntity(estateRef, id), estateRef);
		if (estate instanceof DTORERentalUnit) {
			values.addValue("price.gardenArea", ((DTORERentalUnit) estate).getGardenArea());
			values.addValue("price.unitArea", ((DTORERentalUnit) estate).getUnitInfo().getUnitArea());
		}
		// The estate is cast to DTOAbsREEstate for its unit price. That price is sent as
		// price.price and also set on docPrice, and updateValues receives values so that anything
		// it adds lands in the same result.
		values.addValue("price.price", ((DTOAbsREEstate) estate).getUnitPrice());
		DTORESalesDocPrice docPrice = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrice);
		if (docPrice == null) {
			docPrice = new DTORESalesDocPrice();
		}
		docPrice.setPrice(((DTOAbsREEstate) estate).getUnitPrice());
		docPrice.updateValues(new ArrayList<>(), values, "", RESalesDocPostActions.getRealEstateConfiguration());

		// The estate's default sales payment method is sent and also recorded as a called post
		// actor.
		if (estate.getSalesPaymentMethod() != null) {
			values.addValue("salesPaymentMethod", estate.getSalesPaymentMethod());
			values.addCalledPostActor("salesPaymentMethod");
		}
		RealestateUtilityWs ws = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
				"realestate");
		DTORESalesPriceRequest request = new DTORESalesPriceRequest();
		request.setContractCategory(docCategory);
		request.setEstate(estateRef);
		request.setValueDate(valueDate);
		request.setPriceListType(priceListType);
		request.setSalesPaymentMethod(salesPaymentMethod);
		DTORESalesPriceResponse response = (DTORESalesPriceResponse) ws.fetchEstatePrice(new SendRequest(request))
				.getData();
		// A zero or empty price-list price leaves the unit price in place. Rent prices update
		// values.rentValuePerYear.amount, and every other type replaces price.price.
		if (isNotEmptyOrZero(response.getPrice())) {
			if (ObjectChecker.areEqual(priceListType, RESalesPriceListType.RERentPrice)) {
				values.updateValue("values.rentValuePerYear.amount", response.getPrice());
			} else {
				values.updateValue("price.price", response.getPrice());
			}
		}
		return values;
	}

	// Returns the price-list price for the estate, or null when no estate is given or the service
	// returns no response. A zero price is returned as is, and the caller ignores it.
	private static BigDecimal fetchEstateListPrice(EntityReferenceData estateRef, Date valueDate,
			EntityReferenceData docCategory, String priceListType, EntityReferenceData salesPaymentMethod) {
		if (isEmptyOrNull(estateRef)) {
			return null;
		}
		RealestateUtilityWs ws = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
				"realestate");
		DTORESalesPriceRequest request = new DTORESalesPriceRequest();
		request.setContractCategory(docCategory);
		request.setEstate(estateRef);
		request.setValueDate(valueDate);
		request.setPriceListType(priceListType);
		request.setSalesPaymentMethod(salesPaymentMethod);
		DTORESalesPriceResponse response = (DTORESalesPriceResponse) ws.fetchEstatePrice(new SendRequest(request))
				.getData();
		return response == null ? null : response.getPrice();
	}

	// Copies each installment-info line of the contract into a new waiver line with its own
	// DTOInstallmentInfo, field by field. The waiver's installment settings are therefore separate
	// objects from the contract's.
	private List<? extends DTOAbsInstallmentInfoLine> fetchInstallmentInfoLines(IDTOContract contract) {

		List<DTOAbsInstallmentInfoLine> lines = new ArrayList<>();
		for (DTOAbsInstallmentInfoLine infoLine : contract.fetcInstallmentInfoLines()) {
			DTOREWaiverDocInstallmentInfoLine line = new DTOREWaiverDocInstallmentInfoLine();
			line.setInstallmentInfo(new DTOInstallmentInfo());
			line.getInstallmentInfo()
					.setInstallmentPercentage(infoLine.getInstallmentInfo().getInstallmentPercentage());
			line.getInstallmentInfo()
					.setFirstInstallmentValue(infoLine.getInstallmentInfo().getFirstInstallmentValue());
			line.getInstallmentInfo().setInstallmentValue(infoLine.getInstallmentInfo().getInstallmentValue());
			line.getInstallmentInfo()
					.setInstallmentsMultiplesOf(infoLine.getInstallmentInfo().getInstallmentsMultiplesOf());
			line.getInstallmentInfo().setLastInstallmentValue(infoLine.getInstallmentInfo().getLastInstallmentValue());
			line.getInstallmentInfo().setInstallmentStartDate(infoLine.getInstallmentInfo().getInstallmentStartDate());
			line.getInstallmentInfo().setNumberofInstallments(infoLine.getInstallmentInfo().getNumberofInstallments());
			line.getInstallmentInfo().setInstallmentPeriod(infoLine.getInstallmentInfo().getInstallmentPeriod());
			line.getInstallmentInfo().setInstallmentType(infoLine.getInstallmentInfo().getInstallmentType());
			line.getInstallmentInfo().setMultiplesRoundingMode(infoLine.getInstallmentInfo().getMultiplesRoundingMode());
			line.getInstallmentInfo()
					.setRemainingProcessingPolicy(infoLine.getInstallmentInfo().getRemainingProcessingPolicy());
			lines.add(line);
		}
		return lines;
	}

	// Copies the contract's fee lines into new waiver fee lines, carrying over addToInstallments,
	// fee date, fee value and subsidiary.
	private List<DTOAbsREFeesLine> fetchFeesLines(IDTOContract contract) {

		List<DTOAbsREFeesLine> feesLines = new ArrayList<>();
		for (DTOAbsREFeesLine feesLine : contract.fetchFeesLines()) {
			DTOREWaiverFeesLine line = new DTOREWaiverFeesLine();
			line.setAddToInstallments(feesLine.getAddToInstallments());
			line.setFeeDate(feesLine.getFeeDate());
			line.setFeeValue(feesLine.getFeeValue());
			line.setLineSubsidiary(feesLine.getLineSubsidiary());
			feesLines.add(line);
		}
		return feesLines;

	}

	// Sends the estate's sales payment method and, when it has one, rebuilds installmentInfo,
	// price and installmentInfoLines from it. Unlike postSalesDocument it does no price-list
	// lookup and no docPrice.updateValues. Only the header installment info is adjusted for the
	// value date; the line infos are reused as the method holds them.
	public static void postEstateSalesPaymentMethod(ActionContext context, Date valueDate, FlatObject flatPrice,
			ListOfGenericValues values, IDTORealEstate estate, EntityReferenceData currency) {

		EntityReferenceData salesPaymentMethods = estate.getSalesPaymentMethod();
		values.addValue("salesPaymentMethod", estate.getSalesPaymentMethod());
		if (ObjectChecker.isNotEmptyOrNull(estate.getSalesPaymentMethod())) {
			DTORESalesPaymentMethod method = getReference(context, salesPaymentMethods);
			method.getInstallmentInfo().updateValuesForPaymentMethod(valueDate, method.getInstallmentStartPeriod());
			values.addValue("installmentInfo", createFlatObject(method.getInstallmentInfo()));
			DTORESalesDocPrice docPrice = toRealObject(flatPrice);
			DTORESalesDocPrice.updateValuesForPaymentMethod(method.getPrice(), docPrice, valueDate,
					method.getReceiptInstallmentPeriod(), method.getMaintenanceDepositPeriod(),
					method.getDownPaymentPeriod());
			values.addValue("price", createFlatObject(docPrice));
			List<DTOAbsInstallmentInfoLine> lines = new ArrayList<>();
			List<? extends DTOAbsInstallmentInfoLine> details = method.getInstallmentInfoLines();
			String entity = context.getEntityType();
			for (int i = 0; i < details.size(); i++) {
				DTOAbsInstallmentInfoLine line = details.get(i);
				DTOAbsInstallmentInfoLine newLine = fetchStableLine(entity);
				newLine.setInstallmentInfo(line.getInstallmentInfo());
				calcLineInstallment(docPrice, newLine, currency == null ? null : (Integer) currency.get("fractionDecimalPlaces"));
				newLine.setRemarks(line.getRemarks());
				lines.add(newLine);
			}
			FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "installmentInfoLines");
			values.addValue("installmentInfoLines", flatList);
		}
	}

	// Maps the estate's entity type to the field that receives it, adding the site prefix when
	// there is one; REBlock with prefix site. gives site.block. REUnitGroup always maps to
	// unitGroup and any other type to soldEstate, both without the prefix.
	private String fetchFieldIDAccordingToEntity(EntityReferenceData estateRef, String id) {
		switch (estateRef.getEntityType()) {
		case "REBlock":
			return id + "block";
		case "RELand":
			return id + "land";
		case "RERentalUnit":
			return id + "unit";
		case "REBuilding":
			return id + "building";
		case "REUnitGroup":
			return "unitGroup";
		case "REFloor":
			return id + "floor";
		default:
			return "soldEstate";
		}
	}

	// Limits squares to those of the chosen project; with no project it returns null and adds no
	// condition.
	@SearcherContexts({ @SearcherContext(fieldId = "site.square", contextFields = { "site.project" }),
			@SearcherContext(fieldId = "square", contextFields = { "project" }) })
	public DTOCriteria filterSquare(ActionContext actionContext, EntityReferenceData project) {
		if (project == null) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("site.project").equal(project.getId()).build();
	}

	// Each parent that is set adds an equality on the matching site field, chained with and()
	// after the dummy() start. Parents that are not set add nothing.
	@SearcherContexts({ @SearcherContext(fieldId = "site.block", contextFields = { "site.square", "site.project" }),
			@SearcherContext(fieldId = "block", contextFields = { "square", "project" }) })
	public DTOCriteria filterBlock(ActionContext actionContext, EntityReferenceData square,
			EntityReferenceData project) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (square != null) {
			criteria.and().field("site.square").equal(square.getId());
		}
		if (project != null) {
			criteria.and().field("site.project").equal(project.getId());
		}
		return criteria.build();
	}

	// Lands are filtered the same way by whichever of block, square and project are set.
	@SearcherContexts({
			@SearcherContext(fieldId = "site.land", contextFields = { "site.block", "site.square", "site.project" }),
			@SearcherContext(fieldId = "land", contextFields = { "block", "square", "project" }) })
	public DTOCriteria filterLand(ActionContext actionContext, EntityReferenceData block, EntityReferenceData square,
			EntityReferenceData project) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (block != null) {
			criteria.and().field("site.block").equal(block.getId());
		}
		if (square != null) {
			criteria.and().field("site.square").equal(square.getId());
		}
		if (project != null) {
			criteria.and().field("site.project").equal(project.getId());
		}
		return criteria.build();
	}

	// Buildings are filtered the same way by whichever of block, square and project are set.
	@SearcherContexts({
			@SearcherContext(fieldId = "site.building", contextFields = { "site.block", "site.square", "site.project" }),
			@SearcherContext(fieldId = "building", contextFields = { "block", "square", "project" }) })
	public DTOCriteria filterBuilding(ActionContext actionContext, EntityReferenceData block,
			EntityReferenceData square, EntityReferenceData project) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (block != null) {
			criteria.and().field("site.block").equal(block.getId());
		}
		if (square != null) {
			criteria.and().field("site.square").equal(square.getId());
		}
		if (project != null) {
			criteria.and().field("site.project").equal(project.getId());
		}
		return criteria.build();
	}

	// Delegates to createFloorCriteria, which other code can call directly because it is public
	// and static.
	@SearcherContexts({ @SearcherContext(fieldId = "site.floor", contextFields = { "site.building", "site.block",
			"site.square", "site.project" }), @SearcherContext(fieldId = "floor", contextFields = { "building", "block",
					"square", "project" }) })
	public DTOCriteria filterFloor(ActionContext actionContext, EntityReferenceData building,
			EntityReferenceData block, EntityReferenceData square, EntityReferenceData project) {
		return createFloorCriteria(building, block, square, project);
	}

	// Floor criteria accept more than the other filters: each chosen parent matches either that
	// parent's id or an empty value. Floors not tied to a building, block, square or project
	// therefore still show. For example, building B and project P give (building = B or building
	// is null) and (project = P or project is null).
	public static DTOCriteria createFloorCriteria(EntityReferenceData building, EntityReferenceData block,
			EntityReferenceData square, EntityReferenceData project) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (building != null) {
			criteria.and().openBraket().field("site.building").equal(building.getId()).or().field("site.building")
					.isNull().closeBraket();
		}
		if (block != null) {
			criteria.and().openBraket().field("site.block").equal(block.getId()).or().field("site.block").isNull()
					.closeBraket();
		}
		if (square != null) {
			criteria.and().openBraket().field("site.square").equal(square.getId()).or().field("site.square").isNull()
					.closeBraket();
		}
		if (project != null) {
			criteria.and().openBraket().field("site.project").equal(project.getId()).or().field("site.project").isNull()
					.closeBraket();
		}
		return criteria.build();
	}

	// Unlike floors, units must equal each chosen parent exactly, from floor up to project, with
	// every condition joined by and.
	@SearcherContexts({ @SearcherContext(fieldId = "site.unit", contextFields = { "site.floor", "site.building",
			"site.block", "site.square", "site.project" }), @SearcherContext(fieldId = "unit", contextFields = {
					"floor", "building", "block", "square", "project" }) })
	public DTOCriteria filterUnit(ActionContext actionContext, EntityReferenceData floor,
			EntityReferenceData building, EntityReferenceData block, EntityReferenceData square,
			EntityReferenceData project) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (floor != null) {
			criteria.and().field("site.floor").equal(floor.getId());
		}
		if (building != null) {
			criteria.and().field("site.building").equal(building.getId());
		}
		if (block != null) {
			criteria.and().field("site.block").equal(block.getId());
		}
		if (block != null) {
			criteria.and().field("site.block").equal(block.getId());
		}
		if (square != null) {
			criteria.and().field("site.square").equal(square.getId());
		}
		if (project != null) {
			criteria.and().field("site.project").equal(project.getId());
		}
		return criteria.build();
	}

	// Quick-creates a financial paper from a details row: a received cheque for the row's net
	// value, with the buyer as concerned party and the row's rate and due date. The currency is
	// set only when one is given; otherwise the created object keeps whatever currency it already
	// had.
	@QuickCreator(fieldId = "details.financialPaper", contextFields = { "buyer", "details.netValue", "currency",
			"details.currencyRate", "details.dueDate" })
	public Object createFinancialPaper(ActionContext actionContext, EntityReferenceData buyerRef, BigDecimal netValue,
			EntityReferenceData currencyRef, BigDecimal rate, Date date) {
		DTOFinancialPaper createdObject = (DTOFinancialPaper) actionContext.createdObject();
		if (createdObject.getValue() == null) {
			createdObject.setValue(new DTOMoney());
		}
		if (currencyRef != null)
			createdObject.getValue().setCurrency(currencyRef);
		createdObject.getValue().setAmount(netValue);
		createdObject.setPaperDirection(PaperDirection.Received.name());
		createdObject.setPaperType(FinancialPaperType.Cheque.name());
		createdObject.setConcernedParty(buyerRef);
		createdObject.setRate(rate);
		createdObject.setDueDate(date);
		return createdObject;
	}

	/**
	 * Creates a RVPV installment line from an installment line.
	 *
	 * @param object the installment line
	 * @param isReceiptVoucher true if ReceiptVoucher, false if PaymentVoucher
	 * @return the created RVPV installment line
	 */
	public static DTORVPVInstallmentLine createRVInstallmentFromInstallmentLine(IDTOInstallmentLine object, boolean isReceiptVoucher) {
		ObjectCreator<? extends DTORVPVInstallmentLine> creator;

		if (isReceiptVoucher) {
			creator = ObjectCreatorUtil.creator(DTORVInstallmentLines.class);
		} else {
			creator = ObjectCreatorUtil.creator(DTOPVInstallmentLine.class);
		}
		return createInstallmentLine(object, creator);
	}

	// Copies due date, code, description, installment document and net value, and uses the line's
	// value to pay as the paid amount. The creator decides whether a receipt or a payment
	// installment line is built.
	public static <T extends DTORVPVInstallmentLine> T createInstallmentLine(IDTOInstallmentLine object, ObjectCreator<T> creator) {
		T installmentLine = creator.create();
		installmentLine.setDueDate(object.fetchDueDate());
		installmentLine.setInstallmentCode(object.fetchCode());
		installmentLine.setInstallmentDescription(object.fetchInstallmentDescription());
		installmentLine.setInstallmentDoc(object.getInstallmentDoc());
		installmentLine.setNetValue(object.fetchNetValue());
		installmentLine.setPaidAmount(object.fetchValueToPay());
		return installmentLine;
	}

	/**
	 * Creates a payment or receipt paper line from an installment line.
	 *
	 * @param context the action context
	 * @param object the installment line
	 * @param isReceiptVoucher true if ReceiptVoucher, false if PaymentVoucher
	 * @return the created paper detail line
	 */
	public static DTOAbstractFPDetailLine createRVPaperLineFromInstallmentLine(ActionContext context,
			IDTOInstallmentLine object, boolean isReceiptVoucher) {
		ObjectCreator<? extends DTOAbstractFPDetailLine> creator;
		if (isReceiptVoucher)
			creator = ObjectCreatorUtil.creator(DTOReceiptFPDetailLine.class);
		else
			creator = ObjectCreatorUtil.creator(DTOPaymentFPDetailLine.class);
		DTOAbstractFPDetailLine line = creator.create();
		line.setFpCreationInfo(new DTOFPCreationInfo());

		line.setFinancialPaper(object.fetchFinancialPaper());
		// The paper is resolved to fill the creation info with its code, amount, due date and
		// concerned party. The line also keeps the paper reference itself.
		DTOFinancialPaper paper = getReference(context, object.fetchFinancialPaper());
		line.getFpCreationInfo().setPaperCode(paper.getCode());
		line.getFpCreationInfo().setAmount(paper.getValue().getAmount());
		line.getFpCreationInfo().setDueDate(paper.getDueDate());
		line.getFpCreationInfo().setConcernedParty(paper.getConcernedParty());
		return line;
	}

	/**
	 * Aggregates FP lines by unique financial paper (by ID).
	 * Each unique financial paper gets one line in the RV/PV.
	 *
	 * @param context the action context
	 * @param installmentLines the list of installment lines
	 * @param isReceiptVoucher true if ReceiptVoucher, false if PaymentVoucher
	 * @return list of aggregated FP lines (one per unique financial paper)
	 */
	private List<DTOAbstractFPDetailLine> aggregateFPLinesByCodeAndDueDate(ActionContext context,
			List<DTOREPaymentLine> installmentLines, boolean isReceiptVoucher) {
		Map<String, DTOAbstractFPDetailLine> aggregatedMap = new LinkedHashMap<>();

		for (DTOREPaymentLine installmentLine : installmentLines) {
			if (installmentLine.getFinancialPaper() == null) {
				continue;
			}

			String paperId = installmentLine.getFinancialPaper().getId();

			// Group by paper ID only - one line per unique financial paper
			DTOAbstractFPDetailLine existing = aggregatedMap.get(paperId);

			// Only the first installment line for a paper builds its line; later lines on the same
			// paper add nothing, so amounts are not summed. For example, papers P1, P1, P2 give
			// two lines, P1 then P2, in first-seen order.
			if (existing == null) {
				// Create one line per unique financial paper
				existing = createRVPaperLineFromInstallmentLine(context, installmentLine, isReceiptVoucher);
				aggregatedMap.put(paperId, existing);
			}
		}

		return new ArrayList<>(aggregatedMap.values());
	}

	// Fills a cancellation from the chosen contract: its estate, all site levels, unit group,
	// owner, buyer and commissions. A reference that resolves to nothing returns no values.
	@PostActor("contractToBeCancelled")
	public ListOfGenericValues postContractToBeCancelled(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		IDTOContract contract = getReference(context, (EntityReferenceData) context.fieldValue());
		if (isEmptyOrNull(contract)) {
			return values;
		}
		values.addValue("soldEstate", contract.fetchEstate());
		values.addValue("block", contract.fetchBlock());
		values.addValue("building", contract.fetchBuilding());
		values.addValue("floor", contract.fetchFloor());
		values.addValue("land", contract.fetchLand());
		values.addValue("square", contract.fetchSquare());
		values.addValue("project", contract.fetchProject());
		values.addValue("unit", contract.fetchUnit());
		values.addValue("unitGroup", contract.fetchUnitGroup());
		values.addValue("owner", contract.fetchOwner());
		values.addValue("buyer", contract.fetchbuyer());
		copyCommissions(values, contract);
		return values;
	}

	// Copies commission type, recipient, recipient name and value into new cancel-contract
	// commission lines and sends them under commissions.
	private void copyCommissions(ListOfGenericValues values, IDTOContract contract) {
		List<? extends DTOAbsRECommissionLine> commissionLines = contract.fetchCommissions();
		List<DTORECancelContractCommissionLine> cancelReqCommissionLines = new ArrayList<>();
		for (DTOAbsRECommissionLine commissionLine : commissionLines) {
			DTORECancelContractCommissionLine cancelReqCommissionLine = new DTORECancelContractCommissionLine();
			cancelReqCommissionLine.setCommissionType(commissionLine.getCommissionType());
			cancelReqCommissionLine.setCommissionRecipient(commissionLine.getCommissionRecipient());
			cancelReqCommissionLine.setCommissionRecipientName(commissionLine.getCommissionRecipientName());
			cancelReqCommissionLine.setValue(commissionLine.getValue());
			cancelReqCommissionLines.add(cancelReqCommissionLine);
		}
		values.addValue("commissions", processCollection(cancelReqCommissionLines, "commissions"));
	}

	/**
	 * Recomputes {@code installmentInfo.installmentValue} when the percentage cell changes,
	 * using the base appropriate for the row's installment type.
	 */
	@PostActor(value = "installmentInfoLines.installmentInfo.installmentPercentage", contextFields = { "installmentInfoLines.installmentInfo.installmentType", "price", "details" })
	public ListOfGenericValues postInstallmentPercentage(ActionContext context, String installmentType, FlatObject flatPrices, List<? extends DTOREPaymentLine> details) {
		return calcInstallmentValueFromPercentage((BigDecimal) context.fieldValue(), installmentType, flatPrices, details);
	}

	/**
	 * Recomputes {@code installmentInfo.installmentValue} when the installment type changes,
	 * since the base depends on the type.
	 */
	@PostActor(value = "installmentInfoLines.installmentInfo.installmentType", contextFields = { "installmentInfoLines.installmentInfo.installmentPercentage", "price", "details" })
	public ListOfGenericValues postInstallmentType(ActionContext context, BigDecimal installmentPercentage, FlatObject flatPrices, List<? extends DTOREPaymentLine> details) {
		return calcInstallmentValueFromPercentage(installmentPercentage, (String) context.fieldValue(), flatPrices, details);
	}

	/**
	 * Shared by the {@code installmentType} and {@code installmentPercentage} post actions.
	 * Takes the base from {@link #calcInstallmentBaseForLine} (computed before the price is
	 * updated), refreshes the price values through {@link DTORESalesDocPrice#updatePrice}, and
	 * returns the percentage of the base as the line's installment value.
	 */
	private static ListOfGenericValues calcInstallmentValueFromPercentage(BigDecimal installmentPercentage, String installmentType, FlatObject flatPrices, List<? extends DTOREPaymentLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTORESalesDocPrice dtoPrice = FlatObjectUtilies.toRealObject(flatPrices);
		BigDecimal base = calcInstallmentBaseForLine(installmentType, dtoPrice);
		dtoPrice.updatePrice(details, values, RESalesDocPostActions.getRealEstateConfiguration());
		// calcPercentageValue is called here without a scale, while calcLineInstallment passes the
		// currency scale.
		values.addValue("installmentInfoLines.installmentInfo.installmentValue",
				NaMaMath.calcPercentageValue(base, installmentPercentage));
		return values;
	}

	/**
	 * Base for an installment percentage:
	 * <ul>
	 *   <li>{@code MaintanceCost}: the price, reduced by the header discount unless
	 *       maintenance-deposit-after-discount is explicitly off;</li>
	 *   <li>{@code DownPaymentRemaining}: the price, reduced by the header discount when
	 *       advance-payment-after-discount is on;</li>
	 *   <li>any other type: the remaining value.</li>
	 * </ul>
	 */
	public static BigDecimal calcInstallmentBaseForLine(String installmentType, DTORESalesDocPrice dtoPrice) {
		// Take price 1000 and header discount 100. MaintanceCost gives 900 unless the
		// after-discount flag is false, and gives 1000 when the discount is zero.
		// DownPaymentRemaining gives 900 only when its flag is true and 1000 otherwise. Any other
		// type returns the remaining value, or 0 if it is unset.
		BigDecimal price = ObjectChecker.toZeroIfNull(dtoPrice.getPrice());
		BigDecimal hdrDiscountValue = ObjectChecker.toZeroIfNull(dtoPrice.getHdrDiscountValue());
		if (ObjectChecker.areEqual(installmentType, REInstallmentType.MaintanceCost)) {
			if (!ObjectChecker.isEmptyOrZero(hdrDiscountValue) && !ObjectChecker.isFalse(dtoPrice.getMaintenanceDepositAfterDiscount())) {
				return price.subtract(hdrDiscountValue);
			}
			return price;
		} else if (ObjectChecker.areEqual(installmentType, REInstallmentType.DownPaymentRemaining)) {
			if (ObjectChecker.isTrue(dtoPrice.getAdvancePaymentAfterDiscount())) {
				return price.subtract(hdrDiscountValue);
			}
			return price;
		}
		return ObjectChecker.toZeroIfNull(dtoPrice.getRemainingValue());
	}

	/**
	 * Recomputes {@code installmentInfo.installmentValue} on every line whose type is
	 * {@code targetType} and whose percentage is set, as that percentage of the base from
	 * {@link #calcInstallmentBaseForLine}. If any line changed, the lines are added to
	 * {@code genericValues} under {@code collectionFieldId}.
	 *
	 * @param genericValues       the values the updated lines are added to
	 * @param collectionFieldId   the collection id under which the updated rows are pushed
	 */
	public static void recomputeInstallmentLinesForType(List<? extends DTOAbsInstallmentInfoLine> lines,
			REInstallmentType targetType, DTORESalesDocPrice dtoPrice, ListOfGenericValues genericValues,
			String collectionFieldId) {
		// Lines are updated in place. Lines without info, of another type or with no percentage
		// are left as they are.
		if (isEmptyOrNull(lines)) {
			return;
		}
		boolean changed = false;
		for (DTOAbsInstallmentInfoLine line : lines) {
			DTOInstallmentInfo info = line.getInstallmentInfo();
			if (info == null || ObjectChecker.areNotEqual(info.getInstallmentType(), targetType)
					|| ObjectChecker.isEmptyOrZero(info.getInstallmentPercentage())) {
				continue;
			}
			BigDecimal base = calcInstallmentBaseForLine(info.getInstallmentType(), dtoPrice);
			info.setInstallmentValue(NaMaMath.calcPercentageValue(base, info.getInstallmentPercentage()));
			changed = true;
		}
		// The collection is pushed only if at least one line changed, so an unaffected grid is not
		// sent again.
		if (changed) {
			genericValues.addValue(collectionFieldId, processCollection(lines, collectionFieldId));
		}
	}

	// Sets the fee value to the entered percentage of price.remainingValue, with no scale passed.
	// For example, 5% of a remaining 20000 is 1000.
	@PostActor(value = "feesInfoLines.feePercentage", contextFields = "price.remainingValue")
	public ListOfGenericValues postFeePercentage(ActionContext context, BigDecimal remainingValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal installmentPercentage = (BigDecimal) context.fieldValue();
		values.addValue("feesInfoLines.feeValue", NaMaMath.calcPercentageValue(remainingValue, installmentPercentage));
		return values;
	}

}
