/*
 * Server-side form logic for real-estate rent contracts, opening rent contracts and rent offers;
 * some handlers are shared with sales, reservation, waiver and fine documents. Post actors react
 * to a changed field by returning derived values: yearly rent, currency rate, percentage and
 * amount pairs, dates and periods, and lines copied from a related document. Prevalidators enable
 * or disable the yearly increase fields, and searcher contexts build lookup criteria. GUI actions
 * extend a contract, open a prefilled cancellation or generate installment lines, which then pass
 * through doNotAddToInstallments and fillTotalAfterTaxes. No state is kept between calls.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.common.hijri.HijriDate;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CalcFiscalPeriodAndYearRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.results.CalculatedFiscalYearAndPeriod;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.realestate.contracts.RECancelContractWS;
import com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRECommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsREYearlyContractPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOFineInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTORECancelContrPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREInitialSalesConInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpenRentContractExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractTermConds;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelDiscountLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferCancelTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferDiscountsLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferLine;
import com.alrito.modules.realestate.contracts.details.DTORERentOfferTermsCond;
import com.alrito.modules.realestate.contracts.details.DTOREReservationDocCancelLine;
import com.alrito.modules.realestate.contracts.details.DTOREReserveDocCancelTermsCond;
import com.alrito.modules.realestate.contracts.details.DTOREReserveDocTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferInsInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocCommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocTermCondsLine;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContrDocTermsConds;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContractLine;
import com.alrito.modules.realestate.contracts.details.DTORealEstateTaxPlan;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.entities.DTOAbsREEstate;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRERentContract;
import com.alrito.modules.realestate.contracts.entities.DTOAbsREReservation;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRESales;
import com.alrito.modules.realestate.contracts.entities.DTORECancelContract;
import com.alrito.modules.realestate.contracts.entities.DTORECancelContractReq;
import com.alrito.modules.realestate.contracts.entities.DTOREExpenseType;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;
import com.alrito.modules.realestate.contracts.entities.DTOREOwner;
import com.alrito.modules.realestate.contracts.entities.DTORERentOffer;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.modules.realestate.contracts.entities.DTOREStandardTermsConditions;
import com.alrito.modules.realestate.contracts.entities.DTOREUnitModel;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;
import com.alrito.modules.realestate.contracts.valueobjects.PaymentAndTermsConverter;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.YearlyAddedValueType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the handlers with the GUI action framework for the four listed rent entity types,
 * while individual annotations below carry their own entityTypes lists. The class has no fields,
 * so each handler works only from its ActionContext, its declared context fields and the services
 * it looks up. It returns a ListOfGenericValues, a GUIActionResult, a WidgetState or a DTOCriteria
 * for the framework to apply.
 */
@ActionsClass(entityTypes = { "RERentContract", "REOpeningRentContract", "RERentOffer",
		"RERentOfferCancel" })
public class RERentContractPostactions {

	// Yearly rent is the per-period rent multiplied by the number of periods in a year. Example:
	// if calcPeriodOnOnYear returns 12 for the type, 1000 per period gives 12000. contractType
	// must name a PeriodType constant when it is set. An empty type leaves the yearly amount as it is.
	@PostActor(value = { "values.rentValuePerPeriod" }, contextFields = "type")
	public ListOfGenericValues postrentValuePerYear(ActionContext context, String contractType) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// A null or empty rent returns the empty list, just as an empty type does. Clearing the
		// rent therefore leaves the old yearly amount on the form rather than resetting it to
		// zero.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue()) || ObjectChecker.isEmptyOrNull(contractType)) {
			return genericValues;
		}
		BigDecimal rentValue = (BigDecimal) context.fieldValue();
		int period = REContractInstallmentUtils.calcPeriodOnOnYear(PeriodType.valueOf(contractType));
		BigDecimal rentValuePerYear = rentValue.multiply(BigDecimal.valueOf(period));
		genericValues.addValue("values.rentValuePerYear.amount", rentValuePerYear);
		return genericValues;
	}

	// Fires only when the yearly rent currency changes. It refreshes values.currencyRate from
	// GUICurrencyUtils, looked up for the form's legal entity, fiscal year, fiscal period and
	// value date. A cleared currency (null) returns nothing, so the current rate stays in place.
	@PostActor("values.rentValuePerYear.currency")
	public ListOfGenericValues postValuesCurrency(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (context.fieldValue() == null) {
			return genericValues;
		}
		EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
		BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(),
				context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
		genericValues.addValue("values.currencyRate", currencyRate);
		return genericValues;
	}

	// Mirror of postrentValuePerYear, triggered from the type field instead of the rent, so
	// changing either side recomputes values.rentValuePerYear.amount. A zero or empty rent is
	// skipped and does not write zero. Example: if calcPeriodOnOnYear returns 4 for the chosen
	// type, a per-period rent of 2500 yields 10000. The type must name a PeriodType constant,
	// since it goes through valueOf.
	@PostActor(value = "type", contextFields = "values.rentValuePerPeriod")
	public ListOfGenericValues postType(ActionContext actionContext, BigDecimal rentValuePerPeriod) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return values;
		}
		if (ObjectChecker.isEmptyOrZero(rentValuePerPeriod)) {
			return values;
		}
		String contractType = actionContext.fieldValueStr();
		int period = REContractInstallmentUtils.calcPeriodOnOnYear(PeriodType.valueOf(contractType));
		BigDecimal rentValuePerYear = ObjectChecker.toZeroIfNull(rentValuePerPeriod)
				.multiply(BigDecimal.valueOf(period));
		values.addValue("values.rentValuePerYear.amount", rentValuePerYear);
		return values;
	}

	// Builds a follow-up contract for the period right after this one. The saved record is
	// duplicated, its end date and installment due dates are moved forward by one contract period,
	// payments are reset and some expense lines are dropped. The result is handed back as a new
	// record, and contracts already marked cancelled are refused before any service is called.
	@GUIAction(id = "rentContractExtension", mustBeSaved = true, contextFields = { "id", "cancelled", "term" }, entityTypes = {
			"RERentContract", "REOpeningRentContract" })
	public GUIActionResult extendRentContract(ActionContext context, String id, Boolean cancelled,
			EntityReferenceData term) {
		if (ObjectChecker.isTrue(cancelled)) {
			return new GUIActionResult().failure(NaMaText.resource("cancelledContractsCanNotBeExtended"));
		}

		// The service client is resolved from the current entity type, but duplicate is called
		// with the REOpeningRentContract type and this id. Any duplicate whose entity type is not
		// RERentContract goes through convertToRERentContract before its dates are touched.
		EntityService<DTOAbsRERentContract, EntityReferenceData> ws = ServiceUtility
				.getServiceClientWrapper(context.getEntityType());
		DTOAbsRERentContract duplicatedContract = ws
				.duplicate(new ByIdRequest("REOpeningRentContract", id)).getData();

		if (ObjectChecker.areNotEqual(duplicatedContract.getEntityType(), "RERentContract")) {
			duplicatedContract = duplicatedContract.convertToRERentContract();
		}
		Date newFromDate, newToDate;
		Date toDate = duplicatedContract.getToDate();
		// The period unit must be the name of a TimePeriodType constant, or valueOf throws
		// IllegalArgumentException. The same unit drives both the new end date and the shift of
		// every installment due date below.
		TimePeriodType uom = TimePeriodType.valueOf(duplicatedContract.getPeriod().getUom());
		// In the Hijri branch one HijriDate object is mutated in place. It first becomes the day
		// after the old end and is converted to newFromDate; then addTimeToCurrentDate adds the
		// period and steps back one day before the conversion to newToDate. The newFromDate
		// conversion must therefore happen before that call. Example: a one-year contract ends one
		// Hijri year after the new start, less one day.
		if (ObjectChecker.isTrue(duplicatedContract.getDatesInHijri())) {
			CmnHijrTable hijrTable = fetchHijrTable();
			HijriDate hijriDate = hijrTable.fromGregorian(duplicatedContract.getToDate());
			hijriDate.setD(hijriDate.getD() + 1);
			newFromDate = hijrTable.toGregorian(hijriDate);
			addTimeToCurrentDate(duplicatedContract, uom, hijriDate);
			newToDate = hijrTable.toGregorian(hijriDate);
		} else {
			// In the Gregorian branch the new start is the old end plus one day, and the new end
			// is that start plus the period value in the contract's unit.
			newFromDate = TimePeriodUtilsNormal.addTimePeriodToDate(toDate, TimePeriodType.Day, BigDecimal.ONE);
			newToDate = TimePeriodUtils.addTimePeriodToDate(newFromDate, uom,
					duplicatedContract.getPeriod().getValue());
		}

		duplicatedContract.setFromDate(newFromDate);
		duplicatedContract.setToDate(newToDate);
		// The value date follows the new start, and the fiscal year and period are then derived
		// from that value date. These steps must therefore stay in this order.
		duplicatedContract.setValueDate(duplicatedContract.getFromDate());

		CoreUtilitiesWS coreUtilities = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
		GetResult<CalculatedFiscalYearAndPeriod> result = coreUtilities
				.calcaulateFiscalPeriodAndYear(new CalcFiscalPeriodAndYearRequest(duplicatedContract.getLegalEntity(),
						duplicatedContract.getValueDate()));
		// If the fiscal lookup returns no data, an empty CalculatedFiscalYearAndPeriod is used
		// instead. The two setters below then still run rather than throwing a
		// NullPointerException.
		CalculatedFiscalYearAndPeriod data = result.getData();
		if (data == null)
			data = new CalculatedFiscalYearAndPeriod();
		duplicatedContract.setFiscalPeriod(data.getFiscalPeriod());
		duplicatedContract.setFiscalYear(data.getFiscalYear());
		// manualCoding stays false unless a document term is given, in which case it is read from
		// that term's configuration. Below, it decides whether the copied installment codes are
		// cleared and is also handed to fillIInstalmentCodeIfNeeded.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		Boolean manualCoding = false;
		if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
			FlatObject config = documentTerm.getTermConfig();
			manualCoding = (Boolean) config.getFieldValue(Fields.removeTermConfig("termConfig.manualCoding"));
		}
		// Each installment due date moves forward by one contract period, using the same Hijri or
		// Gregorian arithmetic as the contract end. In the Hijri branch addTimeToCurrentDate also
		// subtracts one day from each due date. The Hijri table is fetched again for every line.
		for (DTOREPaymentLine l : duplicatedContract.fetchDetails()) {
			if (ObjectChecker.isTrue(duplicatedContract.getDatesInHijri())) {
				CmnHijrTable cmnHijrTable = fetchHijrTable();
				HijriDate hijriDueDate = cmnHijrTable.fromGregorian(l.getDueDate());
				addTimeToCurrentDate(duplicatedContract, uom, hijriDueDate);
				l.setDueDate(cmnHijrTable.toGregorian(hijriDueDate));
			} else {
				l.setDueDate(TimePeriodUtilsNormal.addTimePeriodToDate(l.getDueDate(), uom,
						duplicatedContract.getPeriod().getValue()));
			}
			// Without manual coding, each old installment code is set to null before
			// fillIInstalmentCodeIfNeeded runs with the same flag. The duplicate therefore does
			// not keep the previous contract's codes.
			if (ObjectChecker.isFalse(manualCoding)) {
				l.setInstallmentCode(null);
			}
		}
		// Marking every copied expense line as copiedFromPrevContract must happen before the
		// installment filter below. doNotAddToInstallments only drops a line whose matching
		// expense line carries that mark.
		duplicatedContract.setAutoCancelPreviousContract(true);
		duplicatedContract.fetchExpenses().forEach(l -> l.setCopiedFromPrevContract(true));
		REContractInstallmentUtils.fillIInstalmentCodeIfNeeded(duplicatedContract.fetchDetails(),
				duplicatedContract.getDatesInHijri(), manualCoding);
		List<? extends DTOAbsREExpensesLine> expenses = duplicatedContract.fetchExpenses();

		// An installment line without an expense type is always kept. A line with an expense type
		// is dropped when that type's doNotCopyWithExtension flag is true. It is also dropped when
		// doNotAddToInstallments finds a matching copied expense line whose type asks for no
		// installment when copied from a previous contract.
		duplicatedContract.fetchDetails().removeIf(l -> {
			if (l.getExpenseType() == null) {
				return false;
			}
			return ObjectChecker.isTrue((Boolean) l.getExpenseType().get("doNotCopyWithExtension"))
					|| doNotAddToInstallments(l, expenses);
		});
		// Every remaining line is reset to unpaid with a paid value of zero. Payments recorded
		// against the old contract therefore do not appear on the new one.
		for (DTOREPaymentLine l : duplicatedContract.fetchDetails()) {
			l.setPayed(false);
			l.setPaidValue(BigDecimal.ZERO);
		}
		// Expense lines whose type has doNotCopyWithExtension are removed after the installment
		// filter, matching the first rule of that filter. Expense lines with no expense type stay.
		duplicatedContract.fetchExpenses().removeIf(l -> {
			if (l.getExpenseType() == null) {
				return false;
			}
			return ObjectChecker.isTrue((Boolean) l.getExpenseType().get("doNotCopyWithExtension"));
		});
		// The duplicate is flattened into a FlatObject and returned to the GUI as a new record.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(duplicatedContract));
	}

	// Decides whether an installment line is left out. Example: a line with expense type E is
	// dropped only when three things hold. The first expense line of type E in the list exists, it
	// has copiedFromPrevContract true, and E's noInstallmentIfFromPrev flag is true. If no such
	// expense line exists, or either flag is false or null, the line is kept. Used both by the
	// extension action and by generateLines.
	private boolean doNotAddToInstallments(DTOREPaymentLine line, List<? extends DTOAbsREExpensesLine> expenses) {
		if (line.getExpenseType() == null) {
			return false;
		}
		DTOAbsREExpensesLine expenseLine = expenses.stream()
				.filter(l -> ObjectChecker.areEqual(line.getExpenseType(), l.getExpenseType())).findFirst().orElse(null);
		if (expenseLine == null) {
			return false;
		}
		if (ObjectChecker.isFalseOrNull(expenseLine.getCopiedFromPrevContract())) {
			return false;
		}
		if (ObjectChecker.isFalseOrNull((Boolean) expenseLine.getExpenseType().get("noInstallmentIfFromPrev"))) {
			return false;
		}

		return true;
	}

	// Adds the contract period to the single Hijri field that matches the unit, then subtracts one
	// day, mutating the HijriDate it is given. Example: with a 3-month period, month 5 day 10
	// becomes month 8 day 9. intValue truncates the period, so 1.5 months adds one month. Any
	// other unit adds nothing but still steps back a day. Fields may leave their usual range, such
	// as day 0, and are passed on unchanged.
	private void addTimeToCurrentDate(DTOAbsRERentContract duplicatedContract, TimePeriodType uom, HijriDate hijriDate) {
		switch (uom) {
		case Day:
			hijriDate.setD(hijriDate.getD() + duplicatedContract.getPeriod().getValue().intValue());
			break;
		case Month:
			hijriDate.setM(hijriDate.getM() + duplicatedContract.getPeriod().getValue().intValue());
			break;
		case Year:
			hijriDate.setY(hijriDate.getY() + duplicatedContract.getPeriod().getValue().intValue());
			break;
		default:
			break;
		}
		hijriDate.setD(hijriDate.getD() - 1);
	}

	// Every Hijri conversion in this class uses the table from REMultiRentContractPostActions'
	// Hijri info, fetched anew on each call.
	private CmnHijrTable fetchHijrTable() {
		return REMultiRentContractPostActions.getHijriInfo().getHijrTable();
	}

	// Opens an RECancelContract in a popup, prefilled from the current contract's form fields.
	// These cover a reference back to this document, dates, parties, estate and location, currency
	// and rate, and insurance. They also include the total remaining rent and the non-installment
	// payment lines as expenses. Contracts already cancelled are refused with a fixed message.
	@GUIAction(id = "cancelRentContract", mustBeSaved = true, contextFields = { "id", "code", "valueDate", "fromDate",
			"toDate", "rentedEstate", "owner", "buyer", "cancelled", "details", "values.rentValuePerYear.currency",
			"values.currencyRate", "values.insuranceValue", "unit", "unitGroup",
			"building" }, entityTypes = { "RERentContract", "REOpeningRentContract" })
	public GUIActionResult cancelRentContract(ActionContext context, String id, String code, Date valueDate,
			Date fromDate, Date toDate, EntityReferenceData rentedEstate, EntityReferenceData owner,
			EntityReferenceData buyer, Boolean cancelled, List<? extends DTOREPaymentLine> lines,
			EntityReferenceData currency, BigDecimal currencyRate, BigDecimal insurance, EntityReferenceData unit,
			EntityReferenceData unitGroup, EntityReferenceData building) {
		if (ObjectChecker.isTrue(cancelled)) {
			return new GUIActionResult().failure(NaMaText.resOrText(null, "The Contract was cancelled before",
					" لقد تم الغاء العقد من قبل"));
		}

		RECancelContractWS recancelContractWS = ServiceUtility
				.<RECancelContractWS>getServiceClient("RECancelContract");
		// createNew returns the service's default new record, which is then filled field by field.
		// The reference built from entity type, id, code and value date becomes the cancellation's
		// fromDoc.
		DTORECancelContract data = recancelContractWS
				.createNew(new CreateNewRequest("RECancelContract")).getData();
		data.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, valueDate));
		data.setFromDate(fromDate);
		data.setToDate(toDate);
		data.setOwner(owner);
		data.setBuyer(buyer);
		// Only Installment-type lines count towards remaining, while every other line type goes to
		// the expenses list. Each payment line is therefore counted in exactly one of the two.
		data.setRemaining(calcRemaining(lines));
		data.setRentedEstate(rentedEstate);
		data.getValues().getRentValuePerYear().setCurrency(currency);
		data.getValues().setCurrencyRate(currencyRate);
		data.setValueInsurance(insurance);
		data.setUnit(unit);
		data.setUnitGroup(unitGroup);
		data.setBuilding(building);
		List<DTORECancelContrPaymentLine> expenses = fetchExpensesFromContract(lines);
		data.setExpenses(expenses);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(data));
	}

	// Copies every payment line that is not of type Installment into the cancellation's line class
	// through convertBetweenCompatibleTypes. Each copy gets a fresh GUI id, so the new document
	// does not share ids with the source lines. The list must not be null; an empty list yields an
	// empty result.
	private List<DTORECancelContrPaymentLine> fetchExpensesFromContract(List<? extends DTOREPaymentLine> lines) {
		List<DTORECancelContrPaymentLine> expenses = new ArrayList<DTORECancelContrPaymentLine>();
		for (DTOREPaymentLine paymentLine : lines) {
			if (ObjectChecker.areEqual(paymentLine.getType(), REInstallmentType.Installment)) {
				continue;
			}
			DTORECancelContrPaymentLine line = FlatObjectUtilies
					.convertBetweenCompatibleTypes(paymentLine, DTORECancelContrPaymentLine.class);
			line.setId(SequentialUUID.guiUUID());
			expenses.add(line);
		}
		return expenses;
	}

	// Sums remainingValue over the Installment-type lines; a null or empty list gives zero.
	// Example: installments with 500 and 300 remaining, plus an expense line with 100 remaining,
	// give 800. Each Installment line must have a non-null remainingValue, because BigDecimal.add
	// does not accept null.
	private BigDecimal calcRemaining(List<? extends DTOREPaymentLine> lines) {
		if (lines != null && lines.size() != 0) {
			BigDecimal remaining = BigDecimal.ZERO;
			for (DTOREPaymentLine line : lines) {
				if (ObjectChecker.areEqual(line.getType(), REInstallmentType.Installment)) {
					remaining = remaining.add(line.getRemainingValue());
				}
			}
			return remaining;
		} else
			return BigDecimal.ZERO;
	}

	// When a standard terms-and-conditions record is picked, its lines are converted into the
	// terms-line class of the current document type and sent as the lines collection. Nothing is
	// returned in three cases: the field is cleared, the record has doNotCopyLinesToDoc set, or
	// createLineConverter has no classes for this entity type.
	@PostActor(value = "standardTermsConditions", entityTypes = { "RERentOffer", "RESalesOffer",
			"REInitialSalesContract", "RESalesDoc", "REOpeningSales", "RERentContract", "REOpeningRentContract",
			"RERentOfferCancel" })
	public ListOfGenericValues postTermsConditionPostAction(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		EntityReferenceData termsConditionsRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(termsConditionsRef))
			return new ListOfGenericValues();
		DTOREStandardTermsConditions termsConditions = ActionContextUtils.getReference(actionContext,
				termsConditionsRef);
		if (ObjectChecker.isTrue(termsConditions.getDoNotCopyLinesToDoc()))
			return new ListOfGenericValues();
		// The converter is chosen by the form's own entity type, whereas postFromDoc picks its
		// converter by the referenced document's type.
		PaymentAndTermsConverter termsLinesConverter = createLineConverter(actionContext.getEntityType());
		if (ObjectChecker.isEmptyOrNull(termsLinesConverter)) {
			return new ListOfGenericValues();
		}
		List<DTOAbsTermsConditions> contractTermsLines = termsLinesConverter.convertTermsLines(termsConditions.getLines());
		genericValues.addValue("lines", FlatObjectUtilies.processCollection(contractTermsLines, "lines"));
		return genericValues;
	}

	// Fills a document from the one picked in relatedTo or fromDoc. It copies estate and location,
	// parties, and prices or rent values depending on the kind of contract the source is. It also
	// copies the source's payment, terms, installment info, expense, discount and increase lines,
	// converted into new line objects. An empty reference or a source that cannot be loaded
	// returns an empty result.
	@PostActors(value = {
			@PostActor(value = "relatedTo", entityTypes = { "REReservationDoc", "REReservationDocCancel",
					"REInitialSalesContract", "RESalesDoc", "REOpeningSales", "RERentContract", "REWaiverDoc",
					"REOpeningRentContract", "REFineDoc" }),
			@PostActor(value = "fromDoc", entityTypes = { "REReservationDocCancel", "REInitialSalesContract",
					"RESalesDoc", "REOpeningSales", "RERentContract", "REWaiverDoc", "REOpeningRentContract",
					"REFineDoc", "RERentOffer", "RERentOfferCancel" }) })
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
			// getReference loads the full source document, and assigning it to IDTOContract
			// requires every entity type offered in these fields to implement that interface.
			IDTOContract contract = ActionContextUtils.getReference(actionContext, ref);
			if (contract == null) {
				return genericValues;
			}
			if (contract != null) {
				genericValues.addValue("soldEstate", contract.fetchEstate());
				genericValues.addValue("rentedEstate", contract.fetchEstate());
			}
			// A rent-contract source supplies its dates, period, flattened price values, tax
			// totals, yearly added type and broker. It also sends period.value and period.uom
			// separately, in addition to the whole period.
			if (contract instanceof DTOAbsRERentContract) {
				genericValues.addValue("fromDate", ((DTOAbsRERentContract) contract).fetchFromDate());
				genericValues.addValue("toDate", ((DTOAbsRERentContract) contract).fetchToDate());
				genericValues.addValue("period", ((DTOAbsRERentContract) contract).fetchPeriod());
				genericValues.addValue("values",
						FlatObjectUtilies.createFlatObject(((DTOAbsRERentContract) contract).fetchPriceValues()));
				genericValues.addValue("unit", contract.fetchUnit());
				genericValues.addValue("unitGroup", contract.fetchUnitGroup());
				genericValues.addValue("project", contract.fetchProject());
				genericValues.addValue("block", contract.fetchBlock());
				genericValues.addValue("square", contract.fetchSquare());
				genericValues.addValue("building", contract.fetchBuilding());
				genericValues.addValue("floor", contract.fetchFloor());
				genericValues.addValue("tax1Total", ((DTOAbsRERentContract) contract).getTax1Total());
				genericValues.addValue("tax2Total", ((DTOAbsRERentContract) contract).getTax2Total());
				genericValues.addValue("totalAfterTaxes", ((DTOAbsRERentContract) contract).getTotalAfterTaxes());
				genericValues.addValue("period.value", ((DTOAbsRERentContract) contract).fetchPeriod().getValue());
				genericValues.addValue("period.uom", ((DTOAbsRERentContract) contract).fetchPeriod().getUom());
				genericValues.addValue("yearlyAddedType", ((DTOAbsRERentContract) contract).getYearlyAddedType());
				genericValues.addValue("broker", ((DTOAbsRERentContract) contract).getBroker());
			} else if (contract instanceof DTOAbsRESales) {
				FlatObject flatPrice = FlatObjectUtilies.createFlatObject(contract.fetchPrice());
				genericValues.addValue("price", flatPrice);
				genericValues.addValue("installmentInfo",
						FlatObjectUtilies.createFlatObject(((DTOAbsRESales) contract).fetchInstallment()));
				genericValues.addValue("buyer", null);
				genericValues.addValue("remarks", ((DTOAbsRESales) contract).getRemarks());
				genericValues.addValue("currency", ((DTOAbsRESales) contract).getCurrency());
				genericValues.addValue("broker", ((DTOAbsRESales) contract).getBroker());
				copyCommissions(genericValues, contract);

			}
			// A cancellation request source copies its commissions too. copyCommissions always
			// builds waiver-document commission lines, whatever the target type is.
			if (contract instanceof DTORECancelContractReq) {
				copyCommissions(genericValues, contract);
			}

			// A reservation source adds the loaded document itself as reservation, plus its price,
			// paid-with-reservation amount and installment info. The later block for initial sales
			// contracts and reservations adds reservation again, this time as the reference.
			if (contract instanceof DTOREReservationDoc) {
				genericValues.addValue("reservation", contract);
				genericValues.addValue("price", FlatObjectUtilies.createFlatObject(contract.fetchPrice()));
				genericValues.addValue("price.paidWithReservation", contract.fetchPaidWithReservation());
				genericValues.addValue("installmentInfo",
						FlatObjectUtilies.createFlatObject(((DTOAbsREReservation) contract).getInstallmentInfo()));
			}
			// Location fields get the site. prefix only when contractHasSiteDimension returns
			// true, which happens for REFineDoc. For example, project goes to site.project there
			// and to project elsewhere. owner and buyer are never prefixed.
			String id = "";
			if (contractHasSiteDimension(actionContext.getEntityType())) {
				id = "site.";
			}
			genericValues.addValue(id + "project", contract.fetchProject());
			genericValues.addValue(id + "square", contract.fetchSquare());
			genericValues.addValue(id + "block", contract.fetchBlock());
			genericValues.addValue("owner", contract.fetchOwner());
			// For a waiver document the source's buyer is sent as a second owner value, after the
			// source owner, and no buyer value is added here.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "REWaiverDoc")) {
				genericValues.addValue("owner", contract.fetchbuyer());
			} else {
				genericValues.addValue("buyer", contract.fetchbuyer());
			}
			genericValues.addValue(id + "land", contract.fetchLand());
			genericValues.addValue(id + "building", contract.fetchBuilding());
			genericValues.addValue(id + "unit", contract.fetchUnit());
			if (contract instanceof DTOREInitialSalesContract || contract instanceof DTOREReservationDoc) {
				genericValues.addValue("reservation", ref);
				genericValues.addValue("price", FlatObjectUtilies.createFlatObject(contract.fetchPrice()));
				genericValues.addValue("price.paidWithReservation", contract.fetchPaidWithReservation());
			}
			List<DTOREPaymentLine> paymentLine = new ArrayList<DTOREPaymentLine>();
			List<DTOAbsInstallmentInfoLine> infoLines = new ArrayList<DTOAbsInstallmentInfoLine>();
			List<DTOAbsTermsConditions> conditionLines = new ArrayList<DTOAbsTermsConditions>();
			List<DTOAbsRERentContractDiscounts> discountLines = new ArrayList<DTOAbsRERentContractDiscounts>();
			List<DTOAbsRERentContractIncreases> increaseLines = new ArrayList<DTOAbsRERentContractIncreases>();
			// Expense lines are produced only for RERentContract and REOpeningRentContract
			// targets; see fetchExpenseLinesFromRERentOffer.
			List<DTOAbsREExpensesLine> expensesLines = fetchExpenseLinesFromRERentOffer(actionContext, ref, contract);
			// The converter comes from the referenced document's entity type. Without a converter,
			// the terms, payment and info lists stay empty and are still sent below as empty
			// collections.
			PaymentAndTermsConverter converter = createLineConverter(ref.getEntityType());
			if (converter != null) {
				conditionLines = converter.convertTermsLines(contract.fetchlines());
				// Whether paid installments are carried over is decided by the module
				// configuration for the source kind, through shouldCopyPaidInstallments.
				paymentLine = converter.convertPaymenLines(contract.fetchInstallmentLines(),
						shouldCopyPaidInstallments(contract));
				infoLines = converter.convertInfosLines(contract.fetcInstallmentInfoLines());
				// Discount and increase lines are converted only when the target is a rent
				// contract. The source is then loaded again as DTOAbsRERentContract, so a
				// rent-contract target's source must be a rent type.
				if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "RERentContract",
						"REOpeningRentContract")) {
					DTOAbsRERentContract rentRef = ActionContextUtils.getReference(actionContext, ref);
					discountLines = converter.convertDiscountLines(rentRef.fetchDiscountLines());
					increaseLines = converter.convertIncreaseLines(rentRef.fetchIncreaseLines());
				}
			}
			// For a waiver document, originalPrice takes the source price, or null when the source
			// has none. The converted payment lines are then rebuilt as waiver installment lines
			// by fetchUnPaidInstallment.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "REWaiverDoc")) {
				genericValues.addValue("originalPrice",
						contract.fetchPrice() == null ? null : contract.fetchPrice().getPrice());
				paymentLine = fetchUnPaidInstallment(paymentLine);
			}
			genericValues.addValue("datesInHijri", contract.fetchDatesInHijri());
			// When the document term sets doNotCopyInstallmentsWithRelatedTo, no details value is
			// sent. A null or false setting sends the converted payment lines.
			Boolean doNotCopyInstallments = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
					"termConfig.doNotCopyInstallmentsWithRelatedTo");
			if (ObjectChecker.isFalseOrNull(doNotCopyInstallments)) {
				FlatObjectList flatDetail = FlatObjectUtilies.processCollection(paymentLine, "details");
				genericValues.addValue("details", flatDetail);
			}
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(conditionLines, "lines");
			genericValues.addValue("lines", flatLines);
			FlatObjectList expenses = FlatObjectUtilies.processCollection(expensesLines, "expenses");
			genericValues.addValue("expenses", expenses);
			FlatObjectList solidInfo = FlatObjectUtilies.processCollection(infoLines, "installmentInfoLines");
			genericValues.addValue("installmentInfoLines", solidInfo);
			FlatObjectList discounts = FlatObjectUtilies.processCollection(discountLines, "discounts");
			genericValues.addValue("discounts", discounts);
			FlatObjectList increases = FlatObjectUtilies.processCollection(increaseLines, "increases");
			genericValues.addValue("increases", increases);
		}
		return genericValues;
	}

	// Copies the type, recipient, recipient name and value of each source commission into new
	// DTOREWaiverDocCommissionLine objects, sent as the commissions collection. The source's
	// commission list must not be null; an empty one sends an empty collection.
	private void copyCommissions(ListOfGenericValues values, IDTOContract contract) {
		List<? extends DTOAbsRECommissionLine> commissionLines = contract.fetchCommissions();
		List<DTOREWaiverDocCommissionLine> waiverDocCommissionLines = new ArrayList<DTOREWaiverDocCommissionLine>();
		for (DTOAbsRECommissionLine commissionLine : commissionLines) {
			DTOREWaiverDocCommissionLine waiverCommissionLine = new DTOREWaiverDocCommissionLine();
			waiverCommissionLine.setCommissionType(commissionLine.getCommissionType());
			waiverCommissionLine.setCommissionRecipient(commissionLine.getCommissionRecipient());
			waiverCommissionLine.setCommissionRecipientName(commissionLine.getCommissionRecipientName());
			waiverCommissionLine.setValue(commissionLine.getValue());
			waiverDocCommissionLines.add(waiverCommissionLine);
		}
		values.addValue("commissions", FlatObjectUtilies.processCollection(waiverDocCommissionLines, "commissions"));
	}

	// Copies the source's expense lines field by field into the target's expense-line class,
	// giving each a new GUI id. RERentContract and REOpeningRentContract each have their own
	// class. Any other form type, when the source has expenses, logs an error and gets an empty
	// list. A source with a null or empty expense list gives an empty list without logging.
	private List<DTOAbsREExpensesLine> fetchExpenseLinesFromRERentOffer(ActionContext actionContext,
			EntityReferenceData ref, IDTOContract contract) {
		if (ObjectChecker.isEmptyOrNull(contract.fetchExpenses())) {
			return new ArrayList<>();
		}
		ObjectCreator<? extends DTOAbsREExpensesLine> creator = null;
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "RERentContract")) {
			creator = ObjectCreatorUtil.creator(DTORERentContractExpensesLine.class);
		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "REOpeningRentContract")) {
			creator = ObjectCreatorUtil.creator(DTOREOpenRentContractExpensesLine.class);
		}
		if (creator == null) {
			NaMaLogger.error("Unhandled type in Real Estate fetchExpenseLinesFromRERentOffer - {0}",
					actionContext.getEntityType());
			return new ArrayList<>();
		}
		List<DTOAbsREExpensesLine> expensesLines = new ArrayList<>();
		for (DTOAbsREExpensesLine expenseLine : contract.fetchExpenses()) {
			DTOAbsREExpensesLine line = creator.create();
			line.setId(SequentialUUID.guiUUID());
			line.setExpenseType(expenseLine.getExpenseType());
			line.setType(expenseLine.getType());
			line.setPaidEvery(expenseLine.getPaidEvery());
			line.setFromYearNumber(expenseLine.getFromYearNumber());
			line.setToYearNumber(expenseLine.getToYearNumber());
			line.setExpenseValueType(expenseLine.getExpenseValueType());
			line.setPercentBasis(expenseLine.getPercentBasis());
			line.setExpensePercentage(expenseLine.getExpensePercentage());
			line.setExpenseValue(expenseLine.getExpenseValue());
			expensesLines.add(line);
		}
		return expensesLines;
	}

	// Reads the real-estate module configuration, where initial sales contracts and rent offers
	// each have a flag for copying paid installments onward. Every other source kind, a missing
	// configuration and a null flag all give false.
	private boolean shouldCopyPaidInstallments(IDTOContract iContract) {
		DTORealEstateConfiguration config = ActionContextUtils.fetchModuleConfig("realestate",
				DTORealEstateConfiguration.class);
		if (config == null) {
			return false;
		}
		if (iContract instanceof DTOREInitialSalesContract) {
			return ObjectChecker.isTrue(config.getCopyPaidInstallmentsFromInitialContrToSalesDoc());
		} else if (iContract instanceof DTORERentOffer) {
			return ObjectChecker.isTrue(config.getCopyPaidInstallmentsFromRentOfferToRentContract());
		}
		return false;
	}

	// Recomputes the taxes and totalAfterTaxes of each given payment line in place. Taxes come
	// from the first matching entry of legalEntityTaxes, or of the module configuration's list
	// when none is passed. Only when both lists are empty does the unit's or buyer's tax plan
	// apply. Exemptions come from the subsidiary accounts of the unit and the buyer.
	public static <T extends DTOREPaymentLine> void fillTotalAfterTaxes(ActionContext context,
			List<? extends DTOREPaymentLine> details, Date valueDate, boolean taxByInstallmentDueDate,
			EntityReferenceData entityReferenceData, List<DTORealEstateTaxPlan> legalEntityTaxes,
			EntityReferenceData estate, EntityReferenceData buyerRef, Boolean modifiableTax) {

		DTORealEstateConfiguration config = ActionContextUtils.fetchModuleConfig("realestate",
				DTORealEstateConfiguration.class);
		// A missing module configuration is replaced by a new empty one, so the fallback tax list
		// can still be read from it.
		if (ObjectChecker.isEmptyOrNull(config)) {
			config = new DTORealEstateConfiguration();
		}
		if (ObjectChecker.isEmptyOrNull(legalEntityTaxes)) {
			legalEntityTaxes = config.getLegalEntityTaxes();
		}
		EntityReferenceData taxPlanRef = null;
		DTOREUnitModel unitModel = null;
		DTOAbsREEstate unit = ActionContextUtils.getReferenceIfInstanceOf(context, estate, DTOAbsREEstate.class);
		DTOREOwner buyer = ActionContextUtils.getReference(context, buyerRef);
		Boolean tax1Exempt = Boolean.FALSE, tax2Exempt = Boolean.FALSE;
		// The unit contributes its tax plan, its unit model (used to match tax lines) and its
		// subsidiary-account exemption flags.
		if (unit != null) {
			if (unit.getTaxPlan() != null) {
				taxPlanRef = unit.getTaxPlan();
			}

			unitModel = ActionContextUtils.getReference(context, unit.fetchUnitModel());

			if (ObjectChecker.isNotEmptyOrNull(unit.getSubsidiaryAccounts())) {
				tax1Exempt = unit.getSubsidiaryAccounts().getTax1Exempt();
				tax2Exempt = unit.getSubsidiaryAccounts().getTax2Exempt();
			}
		}
		// The buyer's tax plan, when set, replaces the unit's, while exemptions accumulate.
		// Example: unit tax1Exempt false and buyer tax1Exempt true give tax1Exempt true.
		if (buyer != null) {
			if (buyer.getTaxPlan() != null) {
				taxPlanRef = buyer.getTaxPlan();
			}
			if (ObjectChecker.isNotEmptyOrNull(buyer.getSubsidiaryAccounts())) {
				tax1Exempt = ObjectChecker.isAnyTrue(tax1Exempt, buyer.getSubsidiaryAccounts().getTax1Exempt());
				tax2Exempt = ObjectChecker.isAnyTrue(tax2Exempt, buyer.getSubsidiaryAccounts().getTax2Exempt());
			}
		}
		DTOTaxPlan taxPlanOfUnitOrBuyer = taxPlanRef == null ? null
				: ActionContextUtils.getReference(context, taxPlanRef);
		// For each line, the tax date is the line's due date when taxByInstallmentDueDate is set
		// and the due date exists; otherwise it is valueDate. This date selects both the unit or
		// buyer plan entry and the legal-entity tax line, so lines of one contract can fall under
		// different rates.
		for (DTOREPaymentLine line : details) {
			Date taxDate = taxByInstallmentDueDate
					? ObjectChecker.getFirstNotNullObj(line.getDueDate(), valueDate)
					: valueDate;
			DTOLegalEntityTax taxPlan = findTaxPlan(context, taxPlanOfUnitOrBuyer, taxDate);
			DTORealEstateTaxPlan taxPlanLine = entityIsMatched(legalEntityTaxes, taxDate, entityReferenceData,
					line.getType(), unitModel);
			// A matched legal-entity line wins and also passes on its calculate-from-total-price
			// and deduction flags. The unit or buyer plan applies only when no legal-entity taxes
			// are configured at all. A configured list with no match for a line therefore updates
			// neither tax on it.
			if (ObjectChecker.isNotEmptyOrNull(taxPlanLine)) {
				line.updateTax1(taxPlanLine.getTax1(), taxPlanLine.getCalculateTaxFromTotalPrice(),
						taxPlanLine.getTax1IsDeduction(), tax1Exempt, modifiableTax);
				line.updateTax2(taxPlanLine.getTax2(), taxPlanLine.getCalculateTaxFromTotalPrice(),
						taxPlanLine.getTax2IsDeduction(), tax2Exempt, modifiableTax);
			} else if (ObjectChecker.isEmptyOrNull(legalEntityTaxes) && taxPlan != null) {
				line.updateTax1(taxPlan.getTax1(), false, false, tax1Exempt, modifiableTax);
				line.updateTax2(taxPlan.getTax2(), false, false, tax2Exempt, modifiableTax);
			}

			// updateNulls runs before the total is summed. Example: net 1000 with tax1 150 and
			// tax2 0 gives totalAfterTaxes 1150.
			line.updateNulls();
			line.setTotalAfterTaxes(line.getNetValue().add(line.getTax1().getValue()).add(line.getTax2().getValue()));
		}
	}

	// Returns null when there is no unit or buyer tax plan. Otherwise the plan is asked for its
	// entry for the form's legal entity, the tax date and the entity type.
	private static DTOLegalEntityTax findTaxPlan(ActionContext context, DTOTaxPlan plan, Date taxDate) {
		if (plan == null) {
			return null;
		} else {
			return plan.findPlan(context.getLegalEntity(), taxDate, context.getEntityType());
		}
	}

	// Returns the first tax line, in list order, that passes every filter. The date must be in
	// range and the entity type allowed. The type and the unit model must also be equal whenever
	// the tax line names them. A blank type or unit model matches any installment, so a specific
	// line must come before a general one to be chosen.
	private static DTORealEstateTaxPlan entityIsMatched(List<DTORealEstateTaxPlan> legalEntityTaxes, Date valueDate,
			EntityReferenceData entityReferenceData, String type, DTOREUnitModel unitModel) {
		if (ObjectChecker.isEmptyOrNull(legalEntityTaxes)) {
			return null;
		}
		for (DTORealEstateTaxPlan taxLine : legalEntityTaxes) {
			if (!dateMatched(valueDate, taxLine.getEffectiveFrom(), taxLine.getEffectiveTo()) || !entityTypeMatched(entityReferenceData, taxLine)
					|| ObjectChecker.isNotEmptyOrNull(taxLine.getType()) && ObjectChecker.areNotEqual(type, taxLine.getType())
					|| ObjectChecker.isNotEmptyOrNull(taxLine.getUnitModel()) && ObjectChecker.areNotEqual(taxLine.getUnitModel(), unitModel)) {
				continue;
			}
			return taxLine;
		}
		return null;

	}

	// A tax line with neither a single entity type nor an entity type list applies everywhere.
	// Otherwise the given reference must equal the single type or appear among the values of the
	// list's extraData. generateLines passes the legal entity here.
	private static boolean entityTypeMatched(EntityReferenceData entityType, DTORealEstateTaxPlan tax) {
		if (ObjectChecker.areAllEmptyOrNull(tax.getEntityTypeList(), tax.getEntityType())) {
			return true;
		}
		if (ObjectChecker.areEqual(entityType, tax.getEntityType())) {
			return true;
		}
		if (tax.getEntityTypeList() != null && tax.getEntityTypeList().extraData().containsValue(entityType)) {
			return true;
		}
		return false;
	}

	// A missing value date matches every range; otherwise isBetweenIgnoringNulls decides.
	private static boolean dateMatched(Date valueDate, Date effectiveFrom, Date effectiveTo) {
		return ObjectChecker.isEmptyOrNull(valueDate)
				|| isBetweenIgnoringNulls(valueDate, effectiveFrom, effectiveTo);
	}

	// Inclusive range test in which a null bound is open on that side. Example: a target equal to
	// startDate with a null endDate returns true, while a null target returns false.
	public static boolean isBetweenIgnoringNulls(Date targetDate, Date startDate, Date endDate) {
		if (targetDate == null) {
			return false;
		}

		boolean isAfterOrEqualStart = startDate == null || targetDate.compareTo(startDate) >= 0;
		boolean isBeforeOrEqualEnd = endDate == null || targetDate.compareTo(endDate) <= 0;

		return isAfterOrEqualStart && isBeforeOrEqualEnd;
	}

	// Only REFineDoc stores its location fields under the site. prefix.
	public boolean contractHasSiteDimension(String entity) {
		return ObjectChecker.areEqual(entity, "REFineDoc");
	}

	// Builds a DTOREWaiverDocInstallmentLine copy of every given line, with paidValue set to
	// paidValue plus systemPaidValue, each null counted as zero. Example: paid 300 and system-paid
	// 200 give 500. paidAmount is filled from the source amount.
	public static List<DTOREPaymentLine> fetchUnPaidInstallment(List<? extends DTOREPaymentLine> fetchInstallmentLines) {
		List<DTOREPaymentLine> lines = new ArrayList<DTOREPaymentLine>();
		for (DTOREPaymentLine contractLine : fetchInstallmentLines) {
			DTOREPaymentLine line = new DTOREWaiverDocInstallmentLine();
			line.setAmount(contractLine.getAmount());
			line.setDiscountValue(contractLine.getDiscountValue());
			line.setDueDate(contractLine.getDueDate());
			line.setInstallmentCode(contractLine.getInstallmentCode());
			line.setInstallmentDoc(contractLine.getInstallmentDoc());
			line.setNetValue(contractLine.getNetValue());
			line.setPaidValue(
					ObjectChecker.toZeroIfNull(contractLine.getPaidValue()).add(ObjectChecker.toZeroIfNull(contractLine.getSystemPaidValue())));
			line.setPaidAmount(contractLine.getAmount());
			line.setRemainingValue(contractLine.getRemainingValue());
			line.setPenaletyValue(contractLine.getPenaletyValue());
			line.setType(contractLine.getType());
			line.setRemarks(contractLine.getRemarks());
			line.setPayed(contractLine.getPayed());
			lines.add(line);
		}
		return lines;
	}

	// Maps a document type to the line classes a PaymentAndTermsConverter builds for it. The
	// arguments run in the order payment, terms, installment info, discount and increase line, as
	// the class names show, and null marks a kind the type lacks. RERentContract and
	// REReservationDoc share DTORERentInstalmentLine for payments. Unlisted types return null,
	// which callers here treat as nothing to convert.
	public static PaymentAndTermsConverter createLineConverter(String entityType) {
		PaymentAndTermsConverter converter = null;
		if (ObjectChecker.areEqual(entityType, "RESalesDoc")) {
			converter = new PaymentAndTermsConverter(DTORESalesLine.class, DTORESalesDocTermsConditions.class,
					DTORESalesDocInstInfoLine.class, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REOpeningSales")) {
			converter = new PaymentAndTermsConverter(DTOREOpeningSalesLines.class,
					DTOREOpeningSalesTermsConditions.class, DTOREOpeningSalesInstInfoLine.class, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REInitialSalesContract")) {
			converter = new PaymentAndTermsConverter(DTOREinitialSalesContractLine.class,
					DTOREinitialSalesContrDocTermsConds.class, DTOREInitialSalesConInstInfoLine.class, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REReservationDoc")) {
			converter = new PaymentAndTermsConverter(DTORERentInstalmentLine.class, DTOREReserveDocTermsCond.class,
					null, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REReservationDocCancel")) {
			converter = new PaymentAndTermsConverter(DTOREReservationDocCancelLine.class,
					DTOREReserveDocCancelTermsCond.class, null, null, null);
		} else if (ObjectChecker.areEqual(entityType, "RERentContract")) {
			converter = new PaymentAndTermsConverter(DTORERentInstalmentLine.class, DTORERentContractTermsCond.class,
					null, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REOpeningRentContract")) {
			converter = new PaymentAndTermsConverter(DTOREOpeningRentContractLine.class,
					DTOREOpeningRentContractTermConds.class, null, null, null);
		} else if (ObjectChecker.areEqual(entityType, "RESalesOffer")) {
			converter = new PaymentAndTermsConverter(DTORESalesOfferLine.class, DTORESalesOfferTermsConditions.class,
					DTORESalesOfferInsInfoLine.class, null, null);
		} else if (ObjectChecker.areEqual(entityType, "RERentOffer")) {
			converter = new PaymentAndTermsConverter(DTORERentOfferLine.class, DTORERentOfferTermsCond.class, null,
					DTORERentOfferDiscountsLine.class, DTORERentOfferIncreasesLine.class);
		} else if (ObjectChecker.areEqual(entityType, "REWaiverDoc")) {
			converter = new PaymentAndTermsConverter(DTOREWaiverDocInstallmentLine.class,
					DTOREWaiverDocTermCondsLine.class, DTOREWaiverDocInstallmentInfoLine.class, null, null);
		} else if (ObjectChecker.areEqual(entityType, "REFineDoc")) {
			converter = new PaymentAndTermsConverter(DTOFineInstallmentLine.class, null, null, null, null);
		} else if (ObjectChecker.areEqual(entityType, "RERentOfferCancel")) {
			converter = new PaymentAndTermsConverter(DTORERentOfferCancelLine.class,
					DTORERentOfferCancelTermsCond.class, null, DTORERentOfferCancelDiscountLine.class,
					DTORERentOfferCancelIncreasesLine.class);
		}
		return converter;
	}

	// Limits the rentedEstate lookup on rent contracts to estates that are not unavailable for
	// rent, narrowed by the location fields. It runs in NotChecked mode and passes
	// autoCancelPreviousContract through.
	@SearcherContext(fieldId = "rentedEstate", contextFields = { "project", "square", "block", "land", "building",
			"floor", "autoCancelPreviousContract" }, entityTypes = { "RERentContract", "REOpeningRentContract" })
	public DTOCriteria filterRentedEstate(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData land,
			EntityReferenceData building, EntityReferenceData floor, Boolean autoCancelPreviousContract) {
		return filterRentedEstate(actionContext, project, square, block, building, floor, "rented",
				RESalesDocPostActions.CheckedOrNot.NotChecked, autoCancelPreviousContract);
	}

	// The cancellation form uses the same rent filter, but in Checked mode and with
	// autoCancelPreviousContract false.
	@SearcherContext(fieldId = "rentedEstate", contextFields = { "project", "square", "block", "land", "building",
			"floor" }, entityTypes = { "RECancelContract" })
	public DTOCriteria filterRented(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData land,
			EntityReferenceData building, EntityReferenceData floor) {
		return filterRentedEstate(actionContext, project, square, block, building, floor, "rented",
				RESalesDocPostActions.CheckedOrNot.Checked, false);
	}

	// Starts from a dummy expression so that each condition can be appended with and(). A type of
	// sold or rented adds the matching availability flag, and the searcher's filtered type then
	// picks a location filter from RESalesDocPostActions. Example: rented for an REFloor search
	// combines unavailableForRent false with filterFloor's conditions. Any other filtered type
	// gets only the availability condition.
	public static DTOCriteria filterRentedEstate(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, RESalesDocPostActions.CheckedOrNot checkedOrNot,
			Boolean autoCancelPreviousContract) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(type, "sold")) {
			criteria = criteria.and().field("unavailableForSale").equal(false);
		}
		if (ObjectChecker.areEqual(type, "rented")) {
			criteria = criteria.and().field("unavailableForRent").equal(false);
		}
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(),
				"RERentalUnit")) {
			criteria = RESalesDocPostActions.filterUnits(project, square, block, building, floor, type, checkedOrNot,
					autoCancelPreviousContract, criteria);
		} else if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(),
				"REBuilding")) {
			criteria = RESalesDocPostActions.filterBuilding(block, square, project, type, checkedOrNot,
					autoCancelPreviousContract, criteria);
		} else if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(),
				"REFloor")) {
			criteria = RESalesDocPostActions.filterFloor(project, square, block, building, floor, type, checkedOrNot,
					autoCancelPreviousContract, criteria);
		} else if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(),
				"REUnitGroup")) {
			criteria = RESalesDocPostActions.filterUnitGroups(project, square, block, building, floor, type,
					checkedOrNot, autoCancelPreviousContract, criteria);
		}
		return criteria.build();
	}

	// Generates installment lines from the rent values and contract dates, removes those rejected
	// by doNotAddToInstallments, fills taxes and sends the result as the new details collection.
	// Both action ids map to this method. The line class follows the entity type, with
	// DTORERentOfferLine for anything other than the two rent contract types.
	@GUIAction(id = { "CreateRents", "CreateReants" }, contextFields = { "id", "type", "term", "buyer", "values",
			"yearlyAddedType", "valueDate", "datesInHijri", "fromDate", "toDate", "period.uom", "period.value",
			"discounts", "increases", "expenses", "yearlyPeriodTypes", "values.rentValuePerYear.currency",
			"rentedEstate" })
	public GUIActionResult generateLines(ActionContext context, String id, String type, EntityReferenceData term,
			EntityReferenceData buyerRef, FlatObject values, String yearlyAddedType, Date valueDate,
			Boolean datesInHijri, Date fromDate, Date toDate, String uom, BigDecimal periodValue,
			List<DTOAbsRERentContractDiscounts> discounts, List<DTOAbsRERentContractIncreases> increases,
			List<DTOAbsREExpensesLine> expenses, List<DTOAbsREYearlyContractPaymentLine> yearlyPeriodTypes,
			EntityReferenceData currency, EntityReferenceData estate) {
		GUIActionResult result = new GUIActionResult();
		Class klassLine = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "RERentContract")) {
			klassLine = DTORERentInstalmentLine.class;
		} else if (ObjectChecker.areEqual(context.getEntityType(), "REOpeningRentContract")) {
			klassLine = DTOREOpeningRentContractLine.class;
		} else {
			klassLine = DTORERentOfferLine.class;
		}
		DTORentContractValues dtoValues = FlatObjectUtilies.toRealObject(values);
		// Only Year and Month period units are accepted, and anything else fails before any line
		// is generated.
		if (ObjectChecker.areNotEqual(uom, TimePeriodType.Year)
				&& ObjectChecker.areNotEqual(uom, TimePeriodType.Month)) {
			return new GUIActionResult().failure(NaMaText.resource("Contract period UOM must be yearly or monthly"));
		}

		// yearlyAddedType and type must name constants of YearlyAddedValueType and PeriodType,
		// since both go through valueOf.
		REContractInstallmentUtils contractProcess = new REContractInstallmentUtils(dtoValues, klassLine,
				YearlyAddedValueType.valueOf(yearlyAddedType), discounts, increases);
		// The tax list, modifiable-tax flag, manual coding, commission handling and fixed
		// maintenance all come from the cached configuration of the selected document term. A null
		// fixedMaintenance counts as false.
		List<DTORealEstateTaxPlan> taxes = FlatObjectUtilies.toRealList(
				(FlatObjectList) ActionContextUtils.getTermCachedField(context, "termConfig.legalEntityTaxes"));
		Boolean modifiableTax = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.modifiableTax");
		Boolean manualCoding = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.manualCoding");
		Boolean rentValueIncludeCommission = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.rentValueIncludeCommission");
		Boolean fixedMaintenance = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.fixedMaintenance");
		contractProcess.setFixedMaintenance(ObjectChecker.isTrue(fixedMaintenance));
		List<DTOREPaymentLine> installmentLines = contractProcess.generateInstallmentLines(rentValueIncludeCommission,
				fromDate, toDate, PeriodType.valueOf(type), valueDate, datesInHijri, manualCoding, expenses,
				yearlyPeriodTypes, ActionContextUtils.getCurrencyScale(currency));
		// expenses here is the form's own list. A line is dropped only if its matching form
		// expense line is marked copiedFromPrevContract, as lines brought over by the extension
		// action are.
		installmentLines.removeIf(l -> doNotAddToInstallments(l, expenses));
		// Only RERentContract taxes each installment at its own due date; the other entity types
		// use the value date for every line.
		boolean taxByInstallmentDueDate = ObjectChecker.areEqual(context.getEntityType(),
				"RERentContract");
		fillTotalAfterTaxes(context, installmentLines, valueDate, taxByInstallmentDueDate, context.getLegalEntity(),
				taxes, estate, buyerRef, modifiableTax);
		FlatObjectList solidList = FlatObjectUtilies.processCollection(installmentLines, "details");
		result.addUpdatedValues("details", solidList);
		return result;
	}

	// When the yearly added type changes, the per-year percentages and values for years 2 to 10
	// are set to zero. Unless the type is Fixed, the single yearly value and percentage are zeroed
	// too. Example: i = 10 turns values.addedYearPercentage2 into values.addedYearPercentage10,
	// which works because 2 appears once in each template. The same fields are listed in
	// fieldsToPrevalidate, and the prevalidators below govern them.
	@PostActor(value = "yearlyAddedType", fieldsToPrevalidate = { "values.addedYearPercentage2",
			"values.addedYearPercentage3", "values.addedYearPercentage4", "values.addedYearPercentage5",
			"values.addedYearPercentage6", "values.addedYearPercentage7", "values.addedYearPercentage8",
			"values.addedYearPercentage9", "values.addedYearPercentage10", "values.addedYearValue2",
			"values.addedYearValue3", "values.addedYearValue4", "values.addedYearValue5", "values.addedYearValue6",
			"values.addedYearValue7", "values.addedYearValue8", "values.addedYearValue9", "values.addedYearValue10",
			"values.yearlyAddedValue", "values.yearlyAddedPercentage" }, contextFields = { "yearlyAddedType" })
	public ListOfGenericValues updateFieldStatus(ActionContext actionContext, String type) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		for (int i = 2; i <= 10; i++) {
			genericValues.updateValue("values.addedYearPercentage2".replace("2", String.valueOf(i)), BigDecimal.ZERO);
			genericValues.updateValue("values.addedYearValue2".replace("2", String.valueOf(i)), BigDecimal.ZERO);
		}
		if (ObjectChecker.areNotEqual(type, YearlyAddedValueType.Fixed)) {
			genericValues.addValue("values.yearlyAddedValue", BigDecimal.ZERO);
			genericValues.addValue("values.yearlyAddedPercentage", BigDecimal.ZERO);
		}
		return genericValues;
	}

	// The single yearly added value and percentage are editable only for the Fixed type. Any other
	// or empty type disables them.
	@PreValidators(value = { @PreValidator(value = "values.yearlyAddedValue", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.yearlyAddedPercentage", contextFields = "yearlyAddedType") })
	public WidgetState prevalidateYearlyAddedValue(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, YearlyAddedValueType.Fixed)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Per-year fields for years 2 to 10 are editable only when the type equals the string form of
	// Variable. Every other value, including null, disables them.
	@PreValidators(value = { @PreValidator(value = "values.addedYearPercentage2", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage3", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage4", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage5", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage6", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage7", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage8", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage9", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearPercentage10", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue2", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue3", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue4", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue5", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue6", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue7", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue8", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue9", contextFields = "yearlyAddedType"),
			@PreValidator(value = "values.addedYearValue10", contextFields = "yearlyAddedType") })
	public WidgetState prevalidateFieldsAccordingToType(ActionContext context, String type) {
		if (ObjectChecker.areNotEqual(type, YearlyAddedValueType.Variable.toString())) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Editing the commission amount recomputes its percentage of the yearly rent through
	// NaMaMath.calcPercentage. On REMultiRentContract the result goes under lines.values,
	// elsewhere under values. No currency scale is passed here, unlike in
	// calculatePercentageFromValue.
	@PostActors(value = {
			@PostActor(value = "lines.values.commissionCollection", contextFields = "lines.values.rentValuePerYear.amount", entityTypes = {
					"REMultiRentContract" }),
			@PostActor(value = "values.commissionCollection", contextFields = "values.rentValuePerYear.amount", entityTypes = {
					"RERentContract", "REOpeningRentContract", "RERentOffer", "RERentOfferCancel" }) })
	public ListOfGenericValues postCommissionCollection(ActionContext actionContext, BigDecimal rentValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentage(rentValue, (BigDecimal) actionContext.getFieldValue());
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "REMultiRentContract")) {
			genericValues.addValue("values.commissionCollectionPercentage", val);
		} else {
			genericValues.addValue("lines.values.commissionCollectionPercentage", val);
		}
		return genericValues;
	}

	// Reverse of postCommissionCollection: editing the percentage recomputes the commission amount
	// from the yearly rent through calcPercentageValue. The lines. or values. target is chosen the
	// same way.
	@PostActors(value = {
			@PostActor(value = "lines.values.commissionCollectionPercentage", contextFields = "lines.values.rentValuePerYear.amount", entityTypes = {
					"REMultiRentContract" }),
			@PostActor(value = "values.commissionCollectionPercentage", contextFields = "values.rentValuePerYear.amount", entityTypes = {
					"RERentContract", "REOpeningRentContract", "RERentOffer", "RERentOfferCancel" }) })
	public ListOfGenericValues postCommissionPercentage(ActionContext actionContext, BigDecimal rentValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentageValue(rentValue, (BigDecimal) actionContext.getFieldValue());
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "REMultiRentContract")) {
			genericValues.addValue("values.commissionCollection", val);
		} else {
			genericValues.addValue("lines.values.commissionCollection", val);
		}
		return genericValues;
	}

	// Turns a percentage field into its amount, computed from the yearly rent with the currency's
	// scale passed to NaMaMath. The target id replaces Percentage with Value in the edited field
	// id. Example: values.addedYearPercentage3 writes values.addedYearValue3, and
	// expenses.expensePercentage writes expenses.expenseValue.
	@PostActors(value = {
			@PostActor(value = "values.commissionPercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.insurancePercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.yearlyAddedPercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.maintenancePercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.waterExpensePercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage2", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage3", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage4", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage5", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage6", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage7", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage8", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage9", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearPercentage10", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "increases.yearlyAddedPercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "expenses.expensePercentage", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }) })
	public ListOfGenericValues calculateValueFromPercentage(ActionContext context, BigDecimal rentValue,
			EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentageValue(rentValue, (BigDecimal) context.getFieldValue(),
				currencyScaleOrDefault(currency));
		genericValues.addValue(context.getFieldId().replace("Percentage", "Value"), val);
		return genericValues;
	}

	// Falls back to a scale of 2 when no scale is found for the currency. Example: a currency
	// reporting scale 3 gives 3, while a null scale gives 2.
	private static int currencyScaleOrDefault(EntityReferenceData currency) {
		Integer scale = ActionContextUtils.getCurrencyScale(currency);
		return scale == null ? 2 : scale;
	}

	// Counterpart of calculateValueFromPercentage, where the target id replaces Value with
	// Percentage. For example, values.yearlyAddedValue writes values.yearlyAddedPercentage.
	// Editing either field of a pair therefore updates the other.
	@PostActors(value = {
			@PostActor(value = "values.commissionValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.insuranceValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.yearlyAddedValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.maintenanceValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.waterExpenseValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue2", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue3", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue4", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue5", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue6", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue7", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue8", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue9", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "values.addedYearValue10", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "increases.yearlyAddedValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }),
			@PostActor(value = "expenses.expenseValue", contextFields = {
					"values.rentValuePerYear.amount",
					"values.rentValuePerYear.currency" }) })
	public ListOfGenericValues calculatePercentageFromValue(ActionContext context, BigDecimal rentValue,
			EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal val = NaMaMath.calcPercentage(rentValue, (BigDecimal) context.getFieldValue(),
				currencyScaleOrDefault(currency));
		genericValues.addValue(context.getFieldId().replace("Value", "Percentage"), val);
		return genericValues;
	}

	// A new start date recomputes period.value and period.uom through
	// REMultiRentContractPostActions.calcDatePeriode. It is given the existing end date and the
	// datesInHijri flag.
	@PostActor(value = { "fromDate" }, contextFields = { "toDate", "datesInHijri" })
	public ListOfGenericValues calcMonthperiod(ActionContext context, Date todate, Boolean datesInHijri) {
		return REMultiRentContractPostActions.calcDatePeriode(context, todate, "period.value", "period.uom",
				datesInHijri);
	}

	// An edit to one row's discount or penalty recomputes that row's net and remaining values and
	// the document totals. The row is found by the context's object index, and its new net is
	// written into the list so the totals loop sees it. Example: amount 1000, penalty 50 and
	// discount 100 give net 950. With 200 paid and 0 system-paid, remaining is 750.
	@PostActors(value = { @PostActor(value = "details.discountValue", contextFields = { "details" }),
			@PostActor(value = "details.penaletyValue", contextFields = { "details" }) })
	public ListOfGenericValues postRentDiscount(ActionContext context, List<DTOREPaymentLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTOREPaymentLine l = details.get(context.getObjectIndex());
		BigDecimal netValue = ObjectChecker.toZeroIfNull(l.getAmount())
				.add(ObjectChecker.toZeroIfNull(l.getPenaletyValue()))
				.subtract(ObjectChecker.toZeroIfNull(l.getDiscountValue()));
		l.setNetValue(netValue);
		genericValues.addValue("details.netValue", netValue);
		BigDecimal remainingValue = netValue
				.subtract(ObjectChecker.toZeroIfNull(l.getSystemPaidValue()).add(ObjectChecker.toZeroIfNull(l.getPaidValue())));
		genericValues.addValue("details.remainingValue", remainingValue);
		BigDecimal totalRentValues = BigDecimal.ZERO, totalContractValues = BigDecimal.ZERO,
				totalDiscount = BigDecimal.ZERO;
		// totalRentValue sums the net values of Installment lines only, totalContractValue sums
		// every line, and totalDiscount sums every discount with null as zero. Every line must
		// carry a net value, because it is added without a null check.
		for (DTOREPaymentLine line : details) {
			if (ObjectChecker.areEqual(line.getType(), REInstallmentType.Installment)) {
				totalRentValues = totalRentValues.add(line.getNetValue());
			}
			totalContractValues = totalContractValues.add(line.getNetValue());
			totalDiscount = totalDiscount.add(ObjectChecker.toZeroIfNull(line.getDiscountValue()));
		}

		genericValues.addValue("values.totalContractValue", totalContractValues);
		genericValues.addValue("values.totalRentValue", totalRentValues);
		genericValues.addValue("totalDiscount", totalDiscount);

		return genericValues;
	}

	// Same period recalculation as calcMonthperiod, fired by the end date and given the start
	// date.
	@PostActor(value = { "toDate" }, contextFields = { "fromDate", "datesInHijri" })
	public ListOfGenericValues postToDate(ActionContext context, Date fromdate, Boolean datesInHijri) {
		return REMultiRentContractPostActions.calcDatePeriode(context, fromdate, "period.value", "period.uom",
				datesInHijri);
	}

	// Picking an expense type copies its defaults onto the expense row. These are the kind,
	// frequency, value type, value, percentage, percent basis, year range and do-not-multiply
	// flag. A cleared reference copies nothing.
	@PostActor(value = { "expenses.expenseType" })
	public ListOfGenericValues postExpenseType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		DTOREExpenseType expenseTypeRef = ActionContextUtils.getReference(actionContext, ref);
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			values.addValue("expenses.type", expenseTypeRef.getType());
			values.addValue("expenses.paidEvery", expenseTypeRef.getPaidEvery());
			values.addValue("expenses.expenseValueType", expenseTypeRef.getExpenseValueType());
			values.addValue("expenses.expenseValue", expenseTypeRef.getExpenseValue());
			values.addValue("expenses.expensePercentage", expenseTypeRef.getExpensePercentage());
			values.addValue("expenses.percentBasis", expenseTypeRef.getPercentBasis());
			values.addValue("expenses.fromYearNumber", expenseTypeRef.getFromYearNumber());
			values.addValue("expenses.toYearNumber", expenseTypeRef.getToYearNumber());
			values.addValue("expenses.doNotMultiplyValueInPeriod", expenseTypeRef.getDoNotMultiplyValueInPeriod());
		}
		return values;
	}

	// Changing the period value or unit recomputes toDate from fromDate and the period through
	// REMultiRentContractPostActions.calcDate. postToDate and calcMonthperiod cover the opposite
	// direction.
	@PostActors(value = { @PostActor(value = "period.value", contextFields = { "fromDate", "toDate", "period.value",
			"datesInHijri", "period.uom" }),
			@PostActor(value = "period.uom", contextFields = { "fromDate", "toDate", "period.value", "datesInHijri",
					"period.uom" }) })
	public ListOfGenericValues postToDateBasedOnPeriod(ActionContext context, Date fromdate, Date todate,
			BigDecimal periode, Boolean datesInHijri, String uom) {
		return REMultiRentContractPostActions.calcDate(context, fromdate, todate, periode, "toDate", datesInHijri, uom);

	}

	// On a document term, both the cancel-contract term lookup and the book lookup offer only
	// records whose documentType is RECancelContract.
	@SearcherContexts({
			@SearcherContext(entityTypes = {
					"DocumentTerm" }, fieldId = "termConfig.cancelContractTerm"),
			@SearcherContext(entityTypes = {
					"DocumentTerm" }, fieldId = "termConfig.cancelContractBook") })
	public DTOCriteria filterCancelContractTermAndBook(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("RECancelContract")
				.build();
	}
}
