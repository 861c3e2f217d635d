/*
 * Supplies the screen behaviour for car insurance adding documents, removing documents and
 * policies. Pre-validators lock fields whose values are calculated. Post-actors run when a field
 * changes: each reads the new value from the ActionContext, receives its declared contextFields as
 * parameters in the same order, and returns a ListOfGenericValues of field paths and values for
 * the form. Most actors follow one chain per detail line: insurance value, day cost, added value
 * over the days, discount, value after discount, tax and value after tax. Header totals are built
 * by adding the line's new figure to a framework-supplied sum. The entity type picks the branch:
 * adding documents pro-rate over the policy period and round to the currency scale, removing
 * documents copy policy and adding-document figures, and policies are filled from offers.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.humanresource.contracts.CarInsuranceAddingDocWS;
import com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceOfferLine;
import com.alrito.modules.humanresource.contracts.details.DTOAbsInstallmentLine;
import com.alrito.modules.humanresource.contracts.details.DTOAddingDocInstallmentLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInsPolicyInstallLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceAddingDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInsurancePolicyLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOCarInsuranceOfferDocLine;
import com.alrito.modules.humanresource.contracts.details.ICarInsAddRemovInstallLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsCarInsuranceOffer;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceAddingDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceAddingReq;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceOfferDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceOfferReq;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsurancePolicy;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceRemovingReq;
import com.alrito.modules.humanresource.contracts.valueobjects.DTODiscountValueAndPercent;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registered for the three entity types listed; individual actors narrow this with entityTypes or
 * excludeEntities. The class holds no fields, so each method works only on its arguments, the
 * ActionContext and what it loads through ActionContextUtils or service clients.
 */
@ActionsClass(entityTypes = { "CarInsuranceAddingDoc", "CarInsuranceRemovingDoc",
		"CarInsurancePolicy" })
public class CarInsAddRemvPolcyPostActions {

	// @formatter:off
	@PreValidators({ //
			// Paths without entityTypes are governed for every registered entity type. The later
			// entries limited to CarInsuranceRemovingDoc lock extra fields, such as policy dates,
			// estimated price and driver or passenger flags, that a removing document receives
			// from the policy or adding documents in fillRemovingDocLine. All of these fields
			// follow the same term setting.
			@PreValidator("details.insuranceValue")
			, @PreValidator("details.taxValue") //
			, @PreValidator("details.insurancePerMinimum") //
			, @PreValidator("details.insurancePerInsurancePercent")//
			, @PreValidator("details.plateNumber") //
			, @PreValidator("details.chassisNumber") //
			, @PreValidator("details.color") //
			, @PreValidator("details.insurancePercent") //
			, @PreValidator("details.driverInsuranceValue") //
			, @PreValidator("details.passengersInsuranceValue") //
			, @PreValidator("details.valueAfterDiscount") //
			, @PreValidator("details.valueAfterTax") //
			, @PreValidator("details.daysCount") //
			, @PreValidator("details.dayCost") //
			, @PreValidator("details.insuranceAddedValue") //
			, @PreValidator("totalAddedCarsInsurance") //
			
			, @PreValidator(entityTypes = {"CarInsuranceRemovingDoc"}, value = "details.insuranceDoc.issue") //
			, @PreValidator(entityTypes = {"CarInsuranceRemovingDoc"}, value = "details.insuranceDoc.end") //
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.taxPercent")
																					//
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.estimatedPrice")
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.addDriverInsurance") //
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.addPassengersInsurance") //
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.maintenanceType") //
			, @PreValidator(entityTypes = { "CarInsuranceRemovingDoc" }, value = "totalRecoveredPrice") //
	
	})
	// @formatter:on
	public WidgetState disableDetailsCalculateFields(ActionContext context) {

		// if this field value being true then widget state will be enabled otherwise will be disabled

		if (ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.allowAddingInsuranceWithoutRequestOrOffer")))
			return WidgetState.Enabled;

		return WidgetState.Disabled;
	}

	// Installment amounts are never typed in. Policies keep their offer amounts under
	// paymentsFromOffer, and the other two entity types keep theirs under installmentValAndPerc.
	// The value half of installmentValAndPerc is written by postInstallmentPercent from the
	// percent.
	@PreValidators({ //
			@PreValidator(excludeEntities = { "CarInsurancePolicy" }, value = "installmentDetails.installmentValAndPerc.value"),
			@PreValidator(excludeEntities = { "CarInsurancePolicy" }, value = "installmentDetails.installmentValAndPerc.percent"),
			@PreValidator(entityTypes = { "CarInsurancePolicy" }, value = "installmentDetails.paymentsFromOffer.percent"), //
			@PreValidator(entityTypes = { "CarInsurancePolicy" }, value = "installmentDetails.paymentsFromOffer.value") //
	})
	public WidgetState disableCalculatedInstallmentFields(ActionContext context) {
		// Returned unconditionally, whatever the term or document state.
		return WidgetState.Disabled;
	}

	// These header totals are written only by post-actors. totalPolicyPrice comes from
	// postInsurancePercentForPolicy and assignInsurancePolicyDetails, totalInstallOfferPay comes
	// from assignInsurancePolicyHeader, and tax comes from most tax-related actors. So the totals
	// are always locked.
	@PreValidators({ //
			@PreValidator("totalPolicyPrice")
			, @PreValidator("totalInstallOfferPay") //
			, @PreValidator("tax") //
	})
	public WidgetState disableTotals(ActionContext context) {
		return WidgetState.Disabled;
	}

	// Runs when a car is chosen on a detail line. It builds the line's base values in the shared
	// helper, then takes percent and tax from the selected policy or its offer, then the offer
	// minimum for the car type. Next it takes the tax percent from the term's tax plan when the
	// line has none. Finally it branches by entity type: removing documents copy earlier figures,
	// adding documents pro-rate over the policy period, and policies compute tax on the insurance
	// value. sumOfTotal receives the sum supplied for details.estimatedPrice.
	@PostActor(value = "details.car", contextFields = { "maintenanceType", "carInsurancePolicy",
			"term", "details.taxPercent", "legalEntity", "valueDate", "details.insuranceValue",
			"basedOnOffer", "currency" }, sums = "details.estimatedPrice")
	public ListOfGenericValues postCarFromDetails(ActionContext context, String maintenanceType,
			EntityReferenceData carInsurancePolicyReference, EntityReferenceData term,
			BigDecimal taxPercent, EntityReferenceData legalEntity, Date valueDate,
			BigDecimal insuranceValue, EntityReferenceData basedOnOffer,
			EntityReferenceData currency, BigDecimal sumOfTotal) {
		// Every later step adds its keys to this same result. Some steps, like the tax branch
		// below, read values back from it with findValue, so the order of the calls matters.
		ListOfGenericValues result = CarInsurancePostActions.postCarDetailsIntoLine(context, maintenanceType,
				sumOfTotal);
		// Resolves to null when no policy is selected. setCarInsuranceAndTax and
		// setAddedInsuranceValue then return without adding anything.
		DTOCarInsurancePolicy carInsurancePolicy = ActionContextUtils
				.getReference(context, carInsurancePolicyReference);
		// set car insurance and tax
		setCarInsuranceAndTax(context, result, carInsurancePolicy,
				(String) result.findValue("details.carType"));
		// The term and the offer are resolved before the car check. The offer is used only when
		// basedOnOffer is not empty.
		DTODocumentTerm dtoTerm = ActionContextUtils.getReference(context, term);
		DTOCarInsuranceOfferDoc dtoCarInsOfferDoc = ActionContextUtils.getReference(context,
				basedOnOffer);
		// The car comes from the changed field itself, not from a context field.
		DTOCar car = ActionContextUtils.getReference(context, (EntityReferenceData) context
				.fieldValue());
		// Clearing the car leaves only the base values from the shared helper, with no minimum,
		// tax or pro-rating.
		if (ObjectChecker.isEmptyOrNull(car))
			return result;
		// get min insurance from offer
		if (ObjectChecker.isNotEmptyOrNull(basedOnOffer)) {
			// Takes the first offer line whose car type equals the car's, or zero if none matches.
			// For example, offer lines of type A with minimum 500 and type B with minimum 700 give
			// 700 for a type B car.
			BigDecimal minInsuranceAfterOffer = dtoCarInsOfferDoc.getDetails().stream()
					.filter(ObjectChecker.equalsPredicate(car.getCarType(),
							GeneratedDTOCarInsuranceOfferDocLine::getCarType))
					.map(GeneratedDTOCarInsuranceOfferDocLine::getMinInsurance).findFirst()
					.orElse(BigDecimal.ZERO);
			// Must be added before setAddedInsuranceValue runs, because that method reads
			// details.insurancePerMinimum back from the result to apply the floor.
			result.addValue("details.insurancePerMinimum", minInsuranceAfterOffer);
		}
		// Without a term or a car type, nothing about tax or pro-rating is added; the result so
		// far is returned at the end.
		if (dtoTerm != null && !ObjectChecker.isEmptyOrNull(car.getCarType())) {
			BigDecimal planTaxPercent = BigDecimal.ZERO;
			// take the tax percent from the term's tax plan when the line has none
			if (ObjectChecker.isEmptyOrZero(taxPercent)) {
				// termConfig is a FlatObject, so its taxPlan field is turned back into a real
				// reference before the plan can be loaded.
				EntityReferenceData termConfigRef = (EntityReferenceData) FlatObjectUtilies
						.toRealObject((FlatObject) dtoTerm.getTermConfig().getFieldValue("taxPlan"));
				DTOTaxPlan taxPlan = ActionContextUtils.getReference(context, termConfigRef);
				// The plan entry is picked by legal entity, value date and entity type. A missing
				// tax plan and a plan with no matching entry both end up as a zero percent.
				DTOLegalEntityTax plan = (taxPlan == null) ? null : taxPlan.findPlan(legalEntity, valueDate, context.getEntityType());
				planTaxPercent = (plan == null) ? BigDecimal.ZERO : plan.getTax1();
				// Replaces the parameter, so every later step in this method uses the plan's
				// percent.
				taxPercent = planTaxPercent;
			}
			// Removing documents copy dates, day cost, insurance value and flags from the policy
			// line and adding-document lines for this car. This copy happens before the tax
			// percent is added.
			if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceRemovingDoc")) {
				fillRemovingDocLine(result, carInsurancePolicy, car);
			}
			// A non-zero percent already on the line is kept; otherwise the plan's percent, or
			// zero, is added.
			result.addValue("details.taxPercent", taxPercent);
			if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceAddingDoc")) {
				// Adding documents compute their tax on the pro-rated added value. Other documents
				// compute it on the whole insurance value.
				setAddedInsuranceValue(currency, result, carInsurancePolicy, car, taxPercent);
			} else {
				// Prefers an insurance value already added to the result, copied from the policy
				// line or by fillRemovingDocLine. It falls back to the value currently on the
				// form.
				BigDecimal lineInsuranceValue = (BigDecimal) result.findValue("details.insuranceValue");
				result.addValue("details.taxValue", NaMaMath.calcPercentageValue(lineInsuranceValue != null ? lineInsuranceValue : insuranceValue, taxPercent));
			}
			return result;
		}
		return result;
	}

	// Pro-rates a newly added car over the policy's insurance period. It first takes
	// insurancePercent of the car's own insurance value and raises that to the offer minimum. It
	// then spreads the result over the inclusive day count and recomputes tax on the added value.
	// It expects car.getInsuranceInfo() to be present and reads percent and minimum from result,
	// so setCarInsuranceAndTax and the offer-minimum step must run first.
	private void setAddedInsuranceValue(EntityReferenceData currency, ListOfGenericValues result, DTOCarInsurancePolicy carInsurancePolicy, DTOCar car,
			BigDecimal planTaxPercent) {
		// The scale defaults to 3 decimal places when no currency is set; otherwise the currency's
		// fractionDecimalPlaces is used. The same rule appears in every method that rounds.
		Integer scale = 3;
		if (currency != null)
			scale = (Integer) currency.get("fractionDecimalPlaces");
		// Without a policy there is no period to pro-rate over.
		if (carInsurancePolicy == null)
			return;
		// Gives the referenced policy object an empty DTOLegalDoc so the two date reads below do
		// not dereference null. Both dates are then null and the calculation is skipped.
		if (carInsurancePolicy.getInsuranceDoc() == null)
			carInsurancePolicy.setInsuranceDoc(new DTOLegalDoc());
		Date issueDate = carInsurancePolicy.getInsuranceDoc().getIssue();
		Date endDate = carInsurancePolicy.getInsuranceDoc().getEnd();
		// Both policy dates are required; a half-filled period leaves the line without day cost or
		// added value.
		if (ObjectChecker
				.areAllNotEmptyOrNull(new Object[]{ issueDate, endDate })) {
			// Nulls become zero on both sides, so a car with no insurance value yields zero here
			// and the minimum decides.
			BigDecimal insurancePerInsurancePercent =NaMaMath.calcPercentageValue(
					ObjectChecker.toZeroIfNull(car.getInsuranceInfo().getCarInsuranceValue()),
					ObjectChecker.toZeroIfNull((BigDecimal) result.findValue("details.insurancePercent")));
			result.addValue("details.insurancePerInsurancePercent", ObjectChecker.toZeroIfNull(insurancePerInsurancePercent));

			// The larger of the two wins. A percent-based 800 against a minimum of 1000 gives
			// 1000. This unrounded value feeds dayCost, while the rounded copy is what the line
			// shows.
			BigDecimal insuranceValue = ObjectChecker.toZeroIfNull(insurancePerInsurancePercent).max(ObjectChecker.toZeroIfNull((BigDecimal) result.findValue("details.insurancePerMinimum")));
			result.addValue("details.insuranceValue", NaMaMath.round(insuranceValue, scale));
			result.addValue("details.insuranceDoc.issue", issueDate);
			result.addValue("details.insuranceDoc.end", endDate);
			// The count includes both ends. If getDaysBetween returns 364, daysCount is 365.
			BigDecimal daysCount = BigDecimal.valueOf(CalendarUtils.getDaysBetween(issueDate, endDate)).add(BigDecimal.ONE);
			result.addValue("details.daysCount", daysCount);

			// Keeps 8 fraction digits so that multiplying back by daysCount loses little. For
			// example, 3650 over 365 days gives 10.00000000.
			BigDecimal dayCost = NaMaMath.divide(insuranceValue, daysCount, 8);
			result.addValue("details.dayCost", dayCost);
			// Because daysCount is the whole policy period, this gives back insuranceValue up to
			// division rounding. For example, 1000 over 3 days gives 333.33333333, times 3 is
			// 999.99999999, and rounding to scale 3 shows 1000.000.
			BigDecimal insuranceAddedValue = NaMaMath.multiply(dayCost, daysCount);
			BigDecimal taxValue = NaMaMath.calcPercentageValue(insuranceAddedValue, planTaxPercent, scale);
			result.addValue("details.taxValue", taxValue);
			result.addValue("details.insuranceAddedValue", NaMaMath.round(insuranceAddedValue, scale));
			// No discount is applied at this point, so the value after discount equals the added
			// value.
			result.addValue("details.valueAfterDiscount", NaMaMath.round(insuranceAddedValue, scale));
			// Adds the unrounded added value and the already-rounded tax, then rounds the sum
			// once.
			result.addValue("details.valueAfterTax", NaMaMath.round(insuranceAddedValue.add(taxValue), scale));
		}
	}

	// Collects what a removing line needs about its car. It first looks at the policy line with
	// the same car id, then at every line with that car id in each adding document linked to the
	// policy. Each match adds the same set of paths to result again, in
	// policy-then-adding-document order.
	private void fillRemovingDocLine(ListOfGenericValues result, DTOCarInsurancePolicy carInsurancePolicy, DTOCar car) {
		// Matches by car id, unlike setCarInsuranceAndTax which matches by car type. Each policy
		// line's car is dereferenced, so every policy line must have a car.
		DTOCarInsurancePolicyLine carInsLine = carInsurancePolicy.getDetails().stream().filter(l -> ObjectChecker.areEqual(car.getId(), l.getCar().getId())).findFirst().orElse(null);
		// If the car is not on the policy itself, only adding documents can supply its figures.
		if (ObjectChecker.isNotEmptyOrNull(carInsLine)) {
			updateRemovingDocLineFromPolicyOrAddingDoc(result, carInsLine.getInsuranceDoc(), carInsLine.getAddDriverInsurance(),
					carInsLine.getAddPassengersInsurance(), carInsLine.getDayCost(), carInsLine.getInsuranceValue(), carInsLine.getInsurancePercent(),
					carInsLine.getInsurancePerInsurancePercent(), carInsLine.getMaintenanceType(), carInsLine.getDriverInsuranceValue(),
					carInsLine.getPassengersInsuranceValue());
		}

		// Asks the server for every adding document whose carInsurancePolicy equals this policy's
		// id.
		CarInsuranceAddingDocWS ws = ServiceUtility.getServiceClient("CarInsuranceAddingDoc");
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("carInsurancePolicy").equal(carInsurancePolicy.getId()).build();
		ListResult<DTOCarInsuranceAddingDoc> addingDocs = ws.listPageMatching(new ListPageMatchingRequest("CarInsuranceAddingDoc", criteria));
		List<DTOCarInsuranceAddingDoc> addingDocList = addingDocs.getList();
		List<DTOCarInsuranceAddingDocLine> addingDocLines = new ArrayList<>();
		// Flattens the details of all returned documents into one list, so a car added several
		// times gives several matches.
		addingDocList.forEach(l -> addingDocLines.addAll(l.getDetails()));
		for (int i = 0; i < addingDocLines.size(); i++) {

			DTOCarInsuranceAddingDocLine line = addingDocLines.get(i);
			if (ObjectChecker.areEqual(car.getId(), line.getCar().getId())) {
				updateRemovingDocLineFromPolicyOrAddingDoc(result, line.getInsuranceDoc(), line.getAddDriverInsurance(), line.getAddPassengersInsurance(),
						line.getDayCost(), line.getInsuranceValue(), line.getInsurancePercent(),
						line.getInsurancePerInsurancePercent(), line.getMaintenanceType(), line.getDriverInsuranceValue(),
						line.getPassengersInsuranceValue());

			}
		}
	}

	// Copies stored figures onto the removing line without any arithmetic. The tax percent and tax
	// value are not copied here; postCarFromDetails sets them after this call. insuranceDoc is
	// dereferenced, so a source line must carry its insurance document.
	private void updateRemovingDocLineFromPolicyOrAddingDoc(ListOfGenericValues result, DTOLegalDoc insuranceDoc, Boolean addDriverInsurance,
			Boolean addPassengersInsurance, BigDecimal dayCost, BigDecimal insuranceValue, BigDecimal insurancePercent,
			BigDecimal insurancePerInsurancePercent, String maintenanceType, BigDecimal driverInsuranceValue,
			BigDecimal PassengersInsuranceValue) {
		Date issue = insuranceDoc.getIssue();
		Date end = insuranceDoc.getEnd();
		result.addValue("details.insuranceDoc.issue", issue);
		result.addValue("details.insuranceDoc.end", end);

		result.addValue("details.addDriverInsurance", addDriverInsurance);
		result.addValue("details.addPassengersInsurance", addPassengersInsurance);
		result.addValue("details.dayCost", dayCost);
		result.addValue("details.insuranceValue", insuranceValue);
		result.addValue("details.insurancePercent", insurancePercent);
		result.addValue("details.insurancePerInsurancePercent", insurancePerInsurancePercent);
		result.addValue("details.maintenanceType", maintenanceType);
		result.addValue("details.driverInsuranceValue", driverInsuranceValue);
		result.addValue("details.passengersInsuranceValue", PassengersInsuranceValue);

	}

	// Seeds a line's pricing inputs from the policy by car type. Adding documents take the
	// insurance percent, minimum, driver and passenger values from the first matching line of the
	// policy's offer. Other documents take the insurance percent, insurance value, tax percent and
	// tax value from the first matching policy line. It stops quietly when the policy, the offer
	// or a matching line is missing.
	private void setCarInsuranceAndTax(ActionContext actionContext, ListOfGenericValues result, DTOCarInsurancePolicy carInsurancePolicy, String carType) {
		if (carInsurancePolicy == null) {
			return;
		}
		DTOCarInsurancePolicyLine carInsurancePolicyLine = null;
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "CarInsuranceAddingDoc")) {
			var basedOnOffer = carInsurancePolicy.getBasedOnOffer();
			// For adding documents the rates come from the offer the policy was based on, not from
			// the policy lines.
			DTOCarInsuranceOfferDoc carDoc = ActionContextUtils.getReference(actionContext, basedOnOffer);
			if (carDoc == null)
				return;
			var firstMatchingLinedoc = carDoc.getDetails().stream().filter(line -> ObjectChecker.areEqual(line.getCarType(), carType)).findFirst()
					.orElse(null);

			// Both the offer reference and a line for this car type must exist; a car type the
			// offer does not price gets no rates.
			if (ObjectChecker.areAllNotEmptyOrNull(new Object[] { basedOnOffer, firstMatchingLinedoc })) {

				result.addValue("details.insurancePercent", firstMatchingLinedoc.getInsurancePercent());
				result.addValue("details.insurancePerMinimum", firstMatchingLinedoc.getMinInsurance());
				result.addValue("details.driverInsuranceValue", firstMatchingLinedoc.getDriverInsuranceValue());
				result.addValue("details.passengersInsuranceValue", firstMatchingLinedoc.getPassengersInsuranceValue());
			}

		} else {
			// The first policy line with the same car type supplies the figures, even when several
			// cars share that type.
			carInsurancePolicyLine = carInsurancePolicy.getDetails().stream().filter(line -> ObjectChecker.areEqual(line.getCarType(), carType))
					.findFirst().orElse(null);
			if (carInsurancePolicyLine == null) {
				return;
			}
			result.addValue("details.insurancePercent", carInsurancePolicyLine.getInsurancePercent());
			result.addValue("details.insuranceValue", carInsurancePolicyLine.getInsuranceValue());
			// postCarFromDetails later adds details.taxPercent again with the line's or the plan's
			// percent.
			result.addValue("details.taxPercent", carInsurancePolicyLine.getTaxPercent());
			result.addValue("details.taxValue", carInsurancePolicyLine.getTaxValue());
		}
	}

	// Recomputes the installment total after a manual adjustment: valueAfterModifying is the
	// installment value plus the changed added value. For example, 400 plus 50 gives 450. The
	// addition goes through the SafeBigDecimal wrapper.
	@PostActor(value = "installmentDetails.addedValue", contextFields = { "installmentDetails.installmentValAndPerc.value" })
	public ListOfGenericValues postAddedValue(ActionContext context, BigDecimal installmentValue) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		genericValues.addValue("installmentDetails.valueAfterModifying",
				SafeBigDecimal.n(installmentValue).add((BigDecimal) context.fieldValue()).v());

		return genericValues;

	}

	// Runs when the term changes. It loads the term's tax plan entry for the legal entity, value
	// date and entity type, fills the tax percent on lines that have none, recomputes every line's
	// tax, and returns the header tax total with the updated lines. The line objects in details
	// are changed in place before being flattened into the result.
	@PostActor(value = "term", contextFields = { "legalEntity", "valueDate", "details" })
	public ListOfGenericValues postTerm(ActionContext actionContext, EntityReferenceData legalEntity, Date valueDate,
			List<DTOAbsCarInsuranceLine> details) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTODocumentTerm dtoTerm = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());

		// A cleared term returns nothing, so the lines keep their current tax figures.
		if (ObjectChecker.isEmptyOrNull(dtoTerm))
			return result;

		FlatObject termConfig = dtoTerm.getTermConfig();
		EntityReferenceData taxPlanRef = (EntityReferenceData) FlatObjectUtilies.toRealObject((FlatObject) termConfig.getFieldValue("taxPlan"));

		DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, taxPlanRef);

		// With no plan or no matching entry the percent is zero. Only lines without a percent of
		// their own receive it.
		DTOLegalEntityTax plan = (taxPlan == null) ? null : taxPlan.findPlan(legalEntity, valueDate, actionContext.getEntityType());

		BigDecimal totalTax = BigDecimal.ZERO;

		BigDecimal taxPercent = (plan == null) ? BigDecimal.ZERO : plan.getTax1();

		for (DTOAbsCarInsuranceLine line : details) {
			// A non-zero percent already on the line is kept, so changing the term never
			// overwrites it.
			if (ObjectChecker.isEmptyOrZero(line.getTaxPercent())) {
				line.setTaxPercent(taxPercent);
			}

			// Tax is taken on valueAfterDiscount, so any discount already on the line lowers the
			// tax.
			line.setTaxValue(NaMaMath.calcPercentageValue(line.getValueAfterDiscount(), line.getTaxPercent()));
			// The total covers every line, including those that kept their own percent.
			totalTax = totalTax.add(line.getTaxValue());

		}
		result.addValue("tax", totalTax);
		// The changed line objects are flattened back into the details table format the form
		// expects.
		FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
		result.addValue("details", processCollection);

		return result;
	}

	// Two triggers share one calculation. For entity types other than policies it is a change of
	// insurance percent; for policies and adding documents it is a change of insurance value.
	// minDiscount receives the line's insurancePerMinimum, and sumOfTaxValues receives the sum
	// supplied for details.taxValue.
	@PostActors({ @PostActor(excludeEntities = { "CarInsurancePolicy" }, value = "details.insurancePercent", contextFields = { "details.estimatedPrice",
			"details.taxPercent", "details.insurancePerMinimum" }, sums = "details.taxValue"),
			@PostActor(entityTypes = { "CarInsurancePolicy", "CarInsuranceAddingDoc" }, value = "details.insuranceValue", contextFields = {
					"details.estimatedPrice", "details.taxPercent", "details.insurancePerMinimum" }, sums = "details.taxValue") })
	public ListOfGenericValues postInsurancePercentForAddingAndRemoving(ActionContext context, BigDecimal estimatedPrice, BigDecimal taxPercent,
			BigDecimal minDiscount, BigDecimal sumOfTaxValues) {

		return postCommonFields(context, estimatedPrice, taxPercent, minDiscount, sumOfTaxValues);

	}

	// Keeps insurance percent and insurance value consistent in whichever direction the user
	// edited, applies the minimum as a floor, and recomputes the tax. It is public and also used
	// by postInsurancePercentForPolicy. sumOfTaxValues is used in an addition without a null
	// check.
	public ListOfGenericValues postCommonFields(ActionContext context, BigDecimal estimatedPrice, BigDecimal taxPercent, BigDecimal minDiscount,
			BigDecimal sumOfTaxValues) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal insuranceValue;
		BigDecimal insurancePercent;
		// validate that the started field is value field or percentage field
		// and assign the fields accordingly
		if (ObjectChecker.areEqual(context.getFieldId(), "details.insurancePercent")) {
			// Editing the percent derives the value from the estimated price.
			insurancePercent = (BigDecimal) context.fieldValue();
			insuranceValue = NaMaMath.calcPercentageValue(estimatedPrice, insurancePercent);
		} else {
			// Editing the value derives the percent relative to the estimated price.
			insuranceValue = (BigDecimal) context.fieldValue();
			insurancePercent = NaMaMath.calcPercentage(estimatedPrice, insuranceValue);
		}
		// calculate the tax value
		BigDecimal taxValue = NaMaMath.calcPercentageValue(ObjectChecker.toZeroIfNull(insuranceValue).max(ObjectChecker.toZeroIfNull(minDiscount)), taxPercent);

		// check if min insurance is empty or null then convert it to 0 to avoid null
		// point exception
		minDiscount = ObjectChecker.toZeroIfNull(minDiscount);
		insuranceValue = ObjectChecker.toZeroIfNull(insuranceValue);
		insurancePercent = ObjectChecker.toZeroIfNull(insurancePercent);
		// Keeps the raw percent-based figure, while insuranceValue is raised to the minimum. For
		// example, a value of 800 with a minimum of 1000 stores 800 here and 1000 as the insurance
		// value, and the tax above is taken on 1000.
		genericValues.addValue("details.insurancePerInsurancePercent", insuranceValue);
		genericValues.addValue("details.insuranceValue", insuranceValue.max(minDiscount));
		genericValues.addValue("details.insurancePercent", insurancePercent);
		genericValues.addValue("details.taxValue", taxValue);
		// The header tax is the framework-supplied sum plus this line's freshly computed tax.
		genericValues.addValue("tax", sumOfTaxValues.add(taxValue));

		return genericValues;

	}

	// Policy-only version of the percent trigger. It runs the common calculation with a null
	// minimum turned into zero, then sets totalPolicyPrice to the sum supplied for
	// details.insuranceValue plus the floored insurance value just computed for this line.
	@PostActor(entityTypes = "CarInsurancePolicy", value = "details.insurancePercent", contextFields = { "details.estimatedPrice",
			"details.taxPercent", "details.insurancePerMinimum" }, sums = { "details.insuranceValue",
					"details.taxValue" })
	public ListOfGenericValues postInsurancePercentForPolicy(ActionContext context, BigDecimal estimatedPrice, BigDecimal taxPercent,
			BigDecimal minDiscount, BigDecimal sumOfInsuranceValues, BigDecimal sumOfTaxValues) {
		// check if min insurance is empty or null then convert it to 0 to avoid null point
		// exception
		ListOfGenericValues genericValues = postCommonFields(context, estimatedPrice, taxPercent,
				ObjectChecker.toZeroIfNull(minDiscount), sumOfTaxValues);
		
		// calculate the total price
		genericValues.addValue("totalPolicyPrice",
				sumOfInsuranceValues.add((BigDecimal) genericValues.findValue("details.insuranceValue")));

		return genericValues;

	}

	// Recomputes the tax after the tax percent changes. Adding documents take it on the pro-rated
	// insuranceAddedValue and round to the currency scale. Other documents take it on the whole
	// insurance value and do not round. In both cases the header tax is rebuilt from sumOfTotal.
	@PostActor(value = "details.taxPercent", contextFields = { "details.insuranceValue", "details.valueAfterDiscount", "details.insuranceAddedValue",
			"currency" }, sums = "details.taxValue")
	public ListOfGenericValues postTaxPercent(ActionContext context, BigDecimal insuranceValue, BigDecimal valueAfterDiscount,
			BigDecimal insuranceAddedValue, EntityReferenceData currency, BigDecimal sumOfTotal) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal taxPercent = (BigDecimal) context.fieldValue();

		// Computed for every entity type but used only outside the adding-document branch.
		BigDecimal taxValue = NaMaMath.calcPercentageValue(insuranceValue, taxPercent);
		// Adding documents compute tax on the added value, the part of the premium for the added
		// days.
		if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceAddingDoc")) {
			// get scale from currency
			Integer scale = 3;
			if (currency != null) {
				scale = (Integer) currency.get("fractionDecimalPlaces");
			}
			BigDecimal taxValueAfterInsurance = NaMaMath.calcPercentageValue(insuranceAddedValue, taxPercent);
			genericValues.addValue("details.taxValue", NaMaMath.round(taxValueAfterInsurance, scale));
			genericValues.addValue("details.valueAfterTax",
					NaMaMath.round(insuranceAddedValue.add(taxValueAfterInsurance), scale));
		} else {
			// Here valueAfterTax is valueAfterDiscount plus the tax computed on insuranceValue
			// above.
			genericValues.addValue("details.valueAfterTax", valueAfterDiscount.add(taxValue));
			genericValues.addValue("details.taxValue", taxValue);
		}
		// Reads the tax back from the result, so adding documents total the rounded figure.
		genericValues.addValue("tax", sumOfTotal.add((BigDecimal) genericValues.findValue("details.taxValue")));
		return genericValues;

	}

	// Runs when the removing date of a car changes. The refund covers the days from the removing
	// date to the end date, both included, multiplied by the stored day cost. For example, if
	// getDaysBetween returns 29 and dayCost is 10, then daysCount is 30 and recovered is 300. A
	// discount of 50 then leaves 250 before tax.
	@PostActor(entityTypes = { "CarInsuranceRemovingDoc" }, value = "details.removingDate", contextFields = { "details.insuranceDoc.end", "details.dayCost",
			"details.discount.value", "details.taxPercent", }, sums = "details.recoveredPrice")
	public ListOfGenericValues postRemovingDate(ActionContext context, Date endDate, BigDecimal dayCost, BigDecimal discountValue,
			BigDecimal taxPercent, BigDecimal sumOfTotal) {
		var result = new ListOfGenericValues();

		// The removing date comes first and the end date second, so the count runs forward to the
		// end of the period.
		BigDecimal daysCount = BigDecimal.valueOf(CalendarUtils.getDaysBetween((Date) context.fieldValue(), endDate)).add(BigDecimal.ONE);
		result.addValue("details.daysCount", daysCount);
		BigDecimal recovered = daysCount.multiply(dayCost);
		result.addValue("details.recoveredPrice", recovered);
		BigDecimal valueAfterDiscount = recovered.subtract(ObjectChecker.toZeroIfNull(discountValue));
		result.addValue("details.valueAfterDiscount", valueAfterDiscount);
		BigDecimal TaxValue = NaMaMath.calcPercentageValue(valueAfterDiscount, taxPercent);
		result.addValue("details.taxValue", TaxValue);
		result.addValue("details.valueAfterTax", TaxValue.add(valueAfterDiscount));
		// The header total is the supplied sum plus this line's recovered price.
		result.addValue("totalRecoveredPrice", sumOfTotal.add(recovered));
		return result;
	}

	// Runs when an adding or removing document selects a policy. It copies the policy's subsidiary
	// and driver and passenger flags to the header. It then updates each detail line from the
	// policy lines of the same car type. Finally it rebuilds the installment table from the policy
	// installments that came from this document.
	@PostActor(excludeEntities = { "CarInsurancePolicy" }, value = "carInsurancePolicy", contextFields = { "details", "id" })
	public ListOfGenericValues postCarInsurancePolicy(ActionContext actionContext, List<DTOAbsCarInsuranceLine> details, String docId) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOCarInsurancePolicy insurancePolicy = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isEmptyOrNull(insurancePolicy))
			return result;

		result.addValue("subsidiary", insurancePolicy.getSubsidiary());
		result.addValue("addDriverInsurance", insurancePolicy.getAddDriverInsurance());
		result.addValue("addPassengersInsurance", insurancePolicy.getAddPassengersInsurance());
		// here we will fill all the fields required for the details

		for (DTOAbsCarInsuranceLine line : details) {

			// Every policy line is tried against this line. When the policy has several lines of
			// the same car type, fields guarded by an empty check keep the first match's value,
			// while the fields set unconditionally take the last match's value.
			setAddingAndRemovingLinesFromPolicyDoc(result, insurancePolicy.getDetails(), line);

		}

		// Set installment details
		List<DTOAbsInstallmentLine> installmentLines = new ArrayList<>();
		for (DTOCarInsPolicyInstallLine dtoCarInsPolicyInstallLine : insurancePolicy.getInstallmentDetails()) {

			// Only installments whose originDoc id equals this document's id (the id context
			// field) are brought back.
			if (dtoCarInsPolicyInstallLine.getOriginDoc() != null
					&& ObjectChecker.areEqual(dtoCarInsPolicyInstallLine.getOriginDoc().getId(), docId)) {

				// A DTOAddingDocInstallmentLine is built for every entity type this actor runs on.
				// It is cast to ICarInsAddRemovInstallLine to set the origin document.
				DTOAbsInstallmentLine line = new DTOAddingDocInstallmentLine();
				((ICarInsAddRemovInstallLine)line).setOriginDoc(dtoCarInsPolicyInstallLine.getOriginDoc());
				line.setInstallmentCode(dtoCarInsPolicyInstallLine.getInstallmentCode());
				line.setInstallmentDate(dtoCarInsPolicyInstallLine.getInstallmentDate());
				line.setAddedValue(dtoCarInsPolicyInstallLine.getAddedValue());
				line.setValueAfterModifying(dtoCarInsPolicyInstallLine.getValueAfterModifying());
				// The policy's approved payment becomes the document's installment value and
				// percent.
				line.setInstallmentValAndPerc(dtoCarInsPolicyInstallLine.getPaymentsApproved());
				
				installmentLines.add(line);
			}
		}
		// Codes are replaced by the 1-based position in list order, left-padded with a width
		// argument of 3, so the codes copied from the policy do not survive.
		for (int i = 0; i < installmentLines.size(); i++) {
			installmentLines.get(i).setInstallmentCode(ServerStringUtils.leftPad(i + 1, 3));
		}

		// SET DETAILS
		FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
		// set details value to result
		result.addValue("details", processCollection);
		// set installments details value to result
		processCollection = FlatObjectUtilies.processCollection(installmentLines, "installmentDetails");
		result.addValue("installmentDetails", processCollection);
		return result;

	}

	// Applies every policy line to one destination line in policy order. All the work is done on
	// the destination line object.
	private void setAddingAndRemovingLinesFromPolicyDoc(ListOfGenericValues result, List<DTOCarInsurancePolicyLine> details,
			DTOAbsCarInsuranceLine destinationLine) {
		BigDecimal totalTax = BigDecimal.ZERO;
		for (DTOCarInsurancePolicyLine line : details) {

			setAddingAndRemovingLineBasedOnCarType(line, destinationLine);

			totalTax = totalTax.add(ObjectChecker.toZeroIfNull(line.getTaxValue()));

		}

	}

	// Copies a policy line's rates onto a detail line of the same car type and recomputes that
	// line's insurance value. The policy line's car type must not be null, because equals is
	// called on it.
	private void setAddingAndRemovingLineBasedOnCarType(DTOCarInsurancePolicyLine line, DTOAbsCarInsuranceLine destinationLine) {
		// only policy lines of the same car type are copied
		if (ObjectChecker.isFalse(line.getCarType().equals(destinationLine.getCarType()))) {
			return;
		}

		// A non-zero percent already on the line is kept.
		if (ObjectChecker.isEmptyOrZero(destinationLine.getInsurancePercent())) {

			destinationLine.setInsurancePercent(line.getInsurancePercent());
		}

		// The tax percent and tax value are copied as a pair, and only when the line has no tax
		// percent yet.
		if (ObjectChecker.isEmptyOrZero(destinationLine.getTaxPercent())) {
			destinationLine.setTaxPercent(line.getTaxPercent());
			destinationLine.setTaxValue(line.getTaxValue());

		}

		// When the policy line has both a tax percent and an insurance value, the tax is
		// recomputed from them. This replaces both the copied tax value and any tax the line
		// already had.
		if (ObjectChecker.areAllNotEmptyOrZero(new BigDecimal[] { line.getTaxPercent(), line.getInsuranceValue() })) {
			destinationLine.setTaxValue(NaMaMath.calcPercentageValue(line.getInsuranceValue(), line.getTaxPercent()));
		}

		// Uses the line's estimated price with its percent, which may have just been copied from
		// the policy.
		if (ObjectChecker.isEmptyOrZero(destinationLine.getInsurancePerInsurancePercent())) {

			destinationLine.setInsurancePerInsurancePercent(NaMaMath.calcPercentageValue(destinationLine.getEstimatedPrice(), destinationLine.getInsurancePercent()));
		}

		// The driver flag, minimum and add-on amounts always come from the policy line. The
		// passengers flag is not copied, so the line keeps its own.
		destinationLine.setAddDriverInsurance(line.getAddDriverInsurance());

		destinationLine.setInsurancePerMinimum(line.getInsurancePerMinimum());

		destinationLine.setDriverInsuranceValue(line.getDriverInsuranceValue());
		destinationLine.setPassengersInsuranceValue(line.getPassengersInsuranceValue());

		BigDecimal driverInsuranceValue = BigDecimal.ZERO;
		BigDecimal passengersInsuranceValue = BigDecimal.ZERO;

		// An add-on amount counts only when its flag on the line is true.
		if (ObjectChecker.isTrue(destinationLine.getAddDriverInsurance())) {
			driverInsuranceValue = destinationLine.getDriverInsuranceValue();
		}

		if (ObjectChecker.isTrue(destinationLine.getAddPassengersInsurance())) {
			passengersInsuranceValue = destinationLine.getPassengersInsuranceValue();
		}

		// For example, a minimum of 1000 and a percent-based 800 give 1000. Adding a driver value
		// of 50 with its flag on, and a passengers value of 30 with its flag off, gives 1050.
		BigDecimal insuranceValue = ObjectChecker.toZeroIfNull(destinationLine.getInsurancePerMinimum())
				.max(destinationLine.getInsurancePerInsurancePercent())
				.add(driverInsuranceValue).add(passengersInsuranceValue);
		destinationLine.setInsuranceValue(insuranceValue);

	}

	// Lets a removing line's recovered price be entered directly instead of being derived from the
	// removing date. The discount, tax and header total then follow from it the same way as in
	// postRemovingDate.
	@PostActor(entityTypes = {
			"CarInsuranceRemovingDoc" }, value = "details.recoveredPrice", contextFields = { "details.discount.value", "details.taxPercent" }, sums = "details.recoveredPrice")
	public ListOfGenericValues postRecoveredPrice(ActionContext context, BigDecimal discountValue, BigDecimal taxPercent, BigDecimal sumOfTotal) {
		ListOfGenericValues result = new ListOfGenericValues();
		// An empty recovered price counts as zero.
		BigDecimal recoveredPrice = NaMaMath.zeroIfNull((BigDecimal) context.fieldValue());
		result.addValue("totalRecoveredPrice", sumOfTotal.add(NaMaMath.zeroIfNull(recoveredPrice)));
		// A missing discount counts as zero, so the value after discount is then the whole
		// recovered price.
		BigDecimal valueAfterDiscount = recoveredPrice.subtract(ObjectChecker.toZeroIfNull(discountValue));
		result.addValue("details.valueAfterDiscount", valueAfterDiscount);
		BigDecimal TaxValue = NaMaMath.calcPercentageValue(valueAfterDiscount, taxPercent);
		result.addValue("details.taxValue", TaxValue);
		result.addValue("details.valueAfterTax", TaxValue.add(valueAfterDiscount));
		result.addValue("totalRecoveredPrice", sumOfTotal.add(recoveredPrice));
		return result;
	}

	// Fills a policy installment's approved value as the edited percent of totalPolicyPrice.
	@PostActor(entityTypes = "CarInsurancePolicy", value = "installmentDetails.paymentsApproved.percent", contextFields = { "totalPolicyPrice" })
	public ListOfGenericValues postPolicyInstallmentPercent(ActionContext actionContext, BigDecimal totalPolicyPrice) {

		ListOfGenericValues resultValues = new ListOfGenericValues();
		BigDecimal installmentPercent = (BigDecimal) actionContext.fieldValue();
		resultValues.addValue("installmentDetails.paymentsApproved.value", NaMaMath.calcPercentageValue(totalPolicyPrice, installmentPercent));
		return resultValues;

	}

	// Runs when an adding document selects a request. It copies the header through the shared
	// helper and replaces all detail lines with lines built from the request. The reference is
	// later cast to DTOCarInsuranceAddingReq, so it must be an adding request.
	@PostActor(entityTypes = "CarInsuranceAddingDoc", value = "basedOnRequest", contextFields = { "details" })
	public ListOfGenericValues postBasedOnRequestAddingDoc(ActionContext context, List<DTOAbsCarInsuranceOfferLine> details) {

		ListOfGenericValues result = new ListOfGenericValues();

		DTOAbsCarInsuranceOffer headerValues = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (ObjectChecker.isEmptyOrNull(headerValues))
			return result;
		// Set the header values
		CarInsurancePostActions.assignRequestHeaderValues(result, headerValues);

		// Copy Adding Request details into Adding Doc details
		assignAddingReqDetailsToAddingDocDetails(result, headerValues, details);

		return result;
	}

	// Removing-document counterpart of the request copy. The reference must be a
	// DTOCarInsuranceRemovingReq for the cast in the helper.
	@PostActor(entityTypes = "CarInsuranceRemovingDoc", value = "basedOnRequest", contextFields = { "details" })
	public ListOfGenericValues postBasedOnRequestRemovingDoc(ActionContext context, List<DTOAbsCarInsuranceOfferLine> details) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOAbsCarInsuranceOffer headerValues = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (ObjectChecker.isEmptyOrNull(headerValues))
			return result;
		// Set the header values
		CarInsurancePostActions.assignRequestHeaderValues(result, headerValues);

		// Copy Removing Request details into Removing Doc details
		assignRemovingReqDetailsToRemovingDocDetails(result, headerValues, details);
		return result;
	}

	// Clears the form's details list in place, so any lines already entered are discarded. It then
	// builds one adding-document line per request line and totals the estimated prices and taxes.
	private void assignAddingReqDetailsToAddingDocDetails(ListOfGenericValues result, BaseEntityDTO reference,
			List<DTOAbsCarInsuranceOfferLine> details) {
		details.clear();

		List<BigDecimal> totalOfEstimatedPrices = new ArrayList<BigDecimal>();
		List<BigDecimal> totalOfTaxes = new ArrayList<BigDecimal>();

		DTOCarInsuranceAddingReq dtoCarAddingReq = (DTOCarInsuranceAddingReq) reference;
		dtoCarAddingReq.getDetails().forEach(line -> {

			DTOCarInsuranceAddingDocLine carInsuranceAddingDocLine = new DTOCarInsuranceAddingDocLine();
			setLines(line, carInsuranceAddingDocLine, totalOfTaxes, totalOfEstimatedPrices, details);
		});
		totalizeAndAssignResultsToValues(result, details, totalOfTaxes, totalOfEstimatedPrices);

	}

	// Sums the collected figures into totalEstimatedPrice and tax, and returns the rebuilt lines
	// in table form.
	private void totalizeAndAssignResultsToValues(ListOfGenericValues result, List<DTOAbsCarInsuranceOfferLine> details,
			List<BigDecimal> totalOfTaxes, List<BigDecimal> totalOfEstimatedPrices) {
		BigDecimal totalCarsPrice = BigDecimal.ZERO;
		for (BigDecimal totalEstimatedPrice : totalOfEstimatedPrices) {
			totalCarsPrice = totalCarsPrice.add(totalEstimatedPrice);
		}

		BigDecimal totalTaxes = BigDecimal.ZERO;
		for (BigDecimal totalTax : totalOfTaxes) {
			totalTaxes = totalTaxes.add(totalTax);
		}

		result.addValue("totalEstimatedPrice", totalCarsPrice);
		result.addValue("tax", totalTaxes);
		FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
		result.addValue("details", processCollection);
	}

	// Removing documents are rebuilt with DTOCarInsuranceAddingDocLine objects as well, then
	// totalled the same way.
	private void assignRemovingReqDetailsToRemovingDocDetails(ListOfGenericValues result, BaseEntityDTO reference,
			List<DTOAbsCarInsuranceOfferLine> details) {
		details.clear();

		List<BigDecimal> totalOfEstimatedPrices = new ArrayList<BigDecimal>();
		List<BigDecimal> totalOfTaxes = new ArrayList<BigDecimal>();

		DTOCarInsuranceRemovingReq dtoCarRemovingReq = (DTOCarInsuranceRemovingReq) reference;
		dtoCarRemovingReq.getDetails().forEach(line -> {

			DTOCarInsuranceAddingDocLine carInsuranceRemovingDocLine = new DTOCarInsuranceAddingDocLine();
			setLines(line, carInsuranceRemovingDocLine, totalOfTaxes, totalOfEstimatedPrices, details);
		});
		totalizeAndAssignResultsToValues(result, details, totalOfTaxes, totalOfEstimatedPrices);

	}

	// Copies a request line's car data into a new line, appends that line to details, and records
	// the figures the header totals need.
	private void setLines(DTOAbsCarInsuranceOfferLine sourceLine, DTOAbsCarInsuranceOfferLine destinationLine, List<BigDecimal> totalOfTaxes,
			List<BigDecimal> totalEstimatedPrice, List<DTOAbsCarInsuranceOfferLine> details) {

		setCarLineValues(sourceLine, destinationLine);

		totalEstimatedPrice.add(sourceLine.getEstimatedPrice());
		// Only sources that are DTOAbsCarInsuranceLine carry a tax value; other source lines add
		// nothing to the tax total.
		if (sourceLine instanceof DTOAbsCarInsuranceLine) {
			totalOfTaxes.add(sourceLine.getTaxValue());
		}

		details.add(destinationLine);

	}

	// Runs when a policy selects an offer. It copies the offer header, loads the tax plan through
	// the term, and rebuilds both the car lines and the installment lines from the offer and its
	// request. The tax plan entry is matched by legal entity, value date and entity type.
	@PostActor(entityTypes = "CarInsurancePolicy", value = "basedOnOffer", contextFields = { "details", "installmentDetails", "term", "legalEntity",
			"valueDate" })
	public ListOfGenericValues postBasedOnOffer(ActionContext actionContext, List<DTOCarInsurancePolicyLine> carDetails,
			List<DTOCarInsPolicyInstallLine> installmentDetails, EntityReferenceData term, EntityReferenceData legalEntity, Date valueDate) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOCarInsuranceOfferDoc dtoCarInsuranceOfferDoc = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isEmptyOrNull(dtoCarInsuranceOfferDoc))
			return result;

		// Set Header Values
		assignInsurancePolicyHeader(result, dtoCarInsuranceOfferDoc);

		// Get Tax Plan
		DTODocumentTerm dtoTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		EntityReferenceData termConfigRef = null;
		// termConfigRef stays null when the term is empty. The plan passed on is null whenever no
		// tax plan is resolved, and assignInsurancePolicyDetails then skips tax.
		if (ObjectChecker.isNotEmptyOrNull(dtoTerm))
			termConfigRef = (EntityReferenceData) FlatObjectUtilies.toRealObject((FlatObject) dtoTerm.getTermConfig().getFieldValue("taxPlan"));
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, termConfigRef);

		// Set Detail Values
		assignInsurancePolicyDetails(actionContext, result, dtoCarInsuranceOfferDoc, carDetails, installmentDetails,
				(ObjectChecker.isEmptyOrNull(taxPlan)) ? null : taxPlan.findPlan(legalEntity, valueDate, actionContext.getEntityType()));

		return result;

	}

	// totalInstallOfferPay takes the offer's total insurance price. The policy period is copied
	// only when the offer has one.
	private void assignInsurancePolicyHeader(ListOfGenericValues result, DTOCarInsuranceOfferDoc dtoCarInsuranceOfferDoc) {
		result.addValue("insuranceCompany", dtoCarInsuranceOfferDoc.getInsuranceCompany());
		result.addValue("remarks", dtoCarInsuranceOfferDoc.getRemarks());
		result.addValue("totalInstallOfferPay", dtoCarInsuranceOfferDoc.getTotalInsurancePrice());
		DTOLegalDoc insurancePeriod = dtoCarInsuranceOfferDoc.getInsurancePeriod();
		if (insurancePeriod != null) {
			result.addValue("insuranceDoc.issue", insurancePeriod.getIssue());
			result.addValue("insuranceDoc.end", insurancePeriod.getEnd());
		}

	}

	// Clears both lists the form passed in and refills them. Installments come from the offer's
	// installment lines as paymentsFromOffer amounts. Car lines come from the offer's request,
	// priced with the offer's per-car-type rates. Tax is applied only when a plan entry was found.
	private void assignInsurancePolicyDetails(ActionContext actionContext, ListOfGenericValues result, DTOCarInsuranceOfferDoc dtoCarInsuranceOfferDoc,
			List<DTOCarInsurancePolicyLine> carDetails, List<DTOCarInsPolicyInstallLine> installmentDetails, DTOLegalEntityTax plan) {

		installmentDetails.clear();
		carDetails.clear();
		dtoCarInsuranceOfferDoc.getInstallmentDetails().forEach(line -> {
			DTOCarInsPolicyInstallLine installPolicyLine = new DTOCarInsPolicyInstallLine();
			installPolicyLine.setInstallmentCode(line.getInstallmentCode());
			installPolicyLine.setInstallmentDate(line.getInstallmentDate());
			installPolicyLine.setPaymentsFromOffer(line.getInstallmentValAndPerc());

			installmentDetails.add(installPolicyLine);
		});

		FlatObjectList installmentsProcessedCollection = FlatObjectUtilies.processCollection(installmentDetails, "installmentDetails");
		result.addValue("installmentDetails", installmentsProcessedCollection);

		// Car lines come from the request the offer was based on, not from the offer lines, which
		// only supply rates.
		DTOCarInsuranceOfferReq dtoCarInsuranceOfferReq = ActionContextUtils.getReference(actionContext, dtoCarInsuranceOfferDoc.getBasedOnRequest());
		// Map to retrieve details related to each car type
		HashMap<String, BigDecimal> insurancePercentsBasedOnType = new HashMap<>();
		// Keyed by car type. If the offer has two lines with the same type, the later one's rates
		// win.
		HashMap<String, BigDecimal> insurancePerMinimumBasedOnType = new HashMap<>();
		HashMap<String, BigDecimal> driverInsuranceBasedOnType = new HashMap<>();
		HashMap<String, BigDecimal> passengerInsuranceBasedOnType = new HashMap<>();

		dtoCarInsuranceOfferDoc.getDetails().forEach(line -> {
			insurancePercentsBasedOnType.put(line.getCarType(), line.getInsurancePercent());
			insurancePerMinimumBasedOnType.put(line.getCarType(), line.getMinInsurance());
			driverInsuranceBasedOnType.put(line.getCarType(), line.getDriverInsuranceValue());
			passengerInsuranceBasedOnType.put(line.getCarType(), line.getPassengersInsuranceValue());
		});

		dtoCarInsuranceOfferReq.getDetails().forEach(line -> {

			DTOCarInsurancePolicyLine carInsurancePolicyLine = new DTOCarInsurancePolicyLine();
			setCarLineValues(line, carInsurancePolicyLine);
			// A request car type that the offer does not price gets a null percent and minimum.
			carInsurancePolicyLine.setInsurancePercent(insurancePercentsBasedOnType.get(line.getCarType()));
			carInsurancePolicyLine.setInsurancePerMinimum(insurancePerMinimumBasedOnType.get(line.getCarType()));
			carInsurancePolicyLine.setAddDriverInsurance(line.getAddDriverInsurance());
			carInsurancePolicyLine.setAddPassengersInsurance(line.getAddPassengersInsurance());
			// Driver and passenger amounts are stored as zero when the offer has none for the
			// type.
			carInsurancePolicyLine.setDriverInsuranceValue(ObjectChecker.toZeroIfNull(driverInsuranceBasedOnType.get(line.getCarType())));
			carInsurancePolicyLine.setPassengersInsuranceValue(ObjectChecker.toZeroIfNull(passengerInsuranceBasedOnType.get(line.getCarType())));
			BigDecimal driverInsuranceValue = BigDecimal.ZERO;
			BigDecimal passengersInsuranceValue = BigDecimal.ZERO;

			if (ObjectChecker.isTrue(line.getAddDriverInsurance())) {
				driverInsuranceValue = ObjectChecker.toZeroIfNull(driverInsuranceBasedOnType.get(line.getCarType()));
			}

			if (ObjectChecker.isTrue(line.getAddPassengersInsurance())) {
				passengersInsuranceValue = ObjectChecker.toZeroIfNull(passengerInsuranceBasedOnType.get(line.getCarType()));
			}
			// The percent-based value is the request's estimated price taken at the offer's
			// percent for the type.
			carInsurancePolicyLine.setInsurancePerInsurancePercent(NaMaMath.calcPercentageValue(line.getEstimatedPrice(),
					carInsurancePolicyLine.getInsurancePercent()));
			carInsurancePolicyLine.setInsurancePercent(insurancePercentsBasedOnType.get(carInsurancePolicyLine.getCarType()));
			// calculate insuranceValue from the start
			BigDecimal insuranceValue = ObjectChecker.toZeroIfNull(carInsurancePolicyLine.getInsurancePerMinimum())
					.max(carInsurancePolicyLine.getInsurancePerInsurancePercent())
					.add(driverInsuranceValue).add(passengersInsuranceValue);
			// For example, a minimum of 1000 against a percent-based 1200 gives 1200. A driver
			// value of 50 with its flag on adds 50, and a passenger value of 40 with its flag off
			// adds nothing, for a total of 1250. With no discount yet, the value after discount
			// equals the insurance value.
			carInsurancePolicyLine.setInsuranceValue(insuranceValue);
			carInsurancePolicyLine.setValueAfterDiscount(insuranceValue);

			// The line is added before the plan check, so it appears even without tax. Because the
			// object is already in the list, the tax setters below still reach it.
			carDetails.add(carInsurancePolicyLine);
			// This return ends only the current lambda call, so the remaining request lines are
			// still processed.
			if (ObjectChecker.isEmptyOrNull(plan))
				return;

			// The plan's tax1 is applied to every line, whatever percent it had.
			carInsurancePolicyLine.setTaxPercent(plan.getTax1());
			carInsurancePolicyLine.setTaxValue(NaMaMath.calcPercentageValue(carInsurancePolicyLine.getInsuranceValue(), carInsurancePolicyLine.getTaxPercent()));
			carInsurancePolicyLine
					.setValueAfterTax(carInsurancePolicyLine.getValueAfterDiscount().add(carInsurancePolicyLine.getTaxValue()));

		});

		// Null figures count as zero. totalPolicyPrice sums the insurance values before tax.
		BigDecimal totalEstimatedPrice = BigDecimal.ZERO;
		BigDecimal totalPolicyPrice = BigDecimal.ZERO;
		for (DTOCarInsurancePolicyLine line : carDetails) {
			totalEstimatedPrice = totalEstimatedPrice.add(ObjectChecker.isEmptyOrNull(line.getEstimatedPrice()) ? BigDecimal.ZERO : line.getEstimatedPrice());
			totalPolicyPrice = totalPolicyPrice.add(ObjectChecker.isEmptyOrNull(line.getInsuranceValue()) ? BigDecimal.ZERO : line.getInsuranceValue());
		}

		FlatObjectList detailsProcessedCollection = FlatObjectUtilies.processCollection(carDetails, "details");
		result.addValue("details", detailsProcessedCollection);
		result.addValue("totalEstimatedPrice", totalEstimatedPrice);
		result.addValue("totalPolicyPrice", totalPolicyPrice);

	}

	// Copies the car identity and estimated price, plus maintenance type, passenger count and
	// serial number. No pricing or tax fields are copied.
	public void setCarLineValues(DTOAbsCarInsuranceOfferLine sourceLine, DTOAbsCarInsuranceOfferLine destinationLine) {

		// setting car respective lines and be fetched from request details
		destinationLine.setCarType(sourceLine.getCarType());
		destinationLine.setCar(sourceLine.getCar());
		destinationLine.setCarBrand(sourceLine.getCarBrand());
		destinationLine.setCarModel(sourceLine.getCarModel());
		destinationLine.setPlateNumber(sourceLine.getPlateNumber());
		destinationLine.setChassisNumber(sourceLine.getChassisNumber());
		destinationLine.setColor(sourceLine.getColor());
		destinationLine.setEstimatedPrice(sourceLine.getEstimatedPrice());
		destinationLine.setMaintenanceType(sourceLine.getMaintenanceType());
		destinationLine.setNumberOfPassengers(sourceLine.getNumberOfPassengers());
		destinationLine.setSerialNumber(sourceLine.getSerialNumber());
	}

	// For entity types other than policies, fills the installment value as the edited percent of
	// totalInsurancePrice.
	@PostActor(excludeEntities = { "CarInsurancePolicy" }, value = "installmentDetails.installmentValAndPerc.percent", contextFields = {
			"totalInsurancePrice" })
	public ListOfGenericValues postInstallmentPercent(ActionContext actionContext, BigDecimal totalInsurancePrice) {

		ListOfGenericValues resultValues = new ListOfGenericValues();
		resultValues.addValue("installmentDetails.installmentValAndPerc.value",
				NaMaMath.calcPercentageValue(totalInsurancePrice, (BigDecimal) actionContext.fieldValue()));
		return resultValues;

	}

	// Pushes the header maintenance type down to the detail lines. An empty value returns nothing,
	// so the lines keep their own.
	@PostActor("maintenanceType")
	public ListOfGenericValues postMaintenanceType(ActionContext context) {

		ListOfGenericValues resultValues = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			return resultValues;
		}

		resultValues.addValue("details.maintenanceType", context.fieldValue());
		return resultValues;
	}

	// Pushes the header subsidiary down to the detail lines. An empty value returns nothing.
	@PostActor("subsidiary")
	public ListOfGenericValues postSubsidiary(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			return result;
		}
		result.addValue("details.subsidiary", context.fieldValue());
		return result;
	}

	// Recomputes the discount value and what follows from it when the discount percent changes.
	// Removing documents discount the recovered price and adding documents the added value, both
	// with rounding to the currency scale. Policies discount the whole insurance value without
	// rounding.
	@PostActor(value = "details.discount.percent", contextFields = { "details.insuranceValue", "details.taxPercent", "details.insuranceAddedValue",
			"currency", "details.recoveredPrice" })
	public ListOfGenericValues postDiscountPercent(ActionContext context, BigDecimal insuranceValue, BigDecimal taxPercent,
			BigDecimal insuranceAddedValue, EntityReferenceData currency, BigDecimal recoveredPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared percent changes nothing.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return values;
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(),
				new String[] { "CarInsuranceAddingDoc", "CarInsuranceRemovingDoc" })) {

			Integer scale = 3;
			if (currency != null)
				scale = (Integer) currency.get("fractionDecimalPlaces");
			BigDecimal discountValueAdded;
			BigDecimal valueAfterDiscountAdded;
			// The base to discount depends on the document: the recovered price for removing
			// documents and the insurance added value for adding documents.
			if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceRemovingDoc")) {

				// calculate discount value with respect to recovered price as it is in removing
				// doc
				discountValueAdded = NaMaMath.zeroIfNull(
						NaMaMath.calcPercentageValue(NaMaMath.zeroIfNull(recoveredPrice), (BigDecimal) context.fieldValue()));
				valueAfterDiscountAdded = NaMaMath.zeroIfNull(NaMaMath.zeroIfNull(recoveredPrice).subtract(discountValueAdded));
			} else {
				discountValueAdded = NaMaMath.calcPercentageValue(NaMaMath.zeroIfNull(insuranceAddedValue), (BigDecimal) context.fieldValue());

				valueAfterDiscountAdded = NaMaMath.zeroIfNull(insuranceAddedValue.subtract(discountValueAdded));

			}

			values.addValue("details.discount.value", discountValueAdded);
			BigDecimal TaxValueAdded = NaMaMath.calcPercentageValue(valueAfterDiscountAdded, taxPercent);
			// Tax and value after tax are rounded to the currency scale, while the discount value
			// and the value after discount are returned unrounded.
			values.addValue("details.taxValue", NaMaMath.round(TaxValueAdded, scale));
			values.addValue("details.valueAfterDiscount", valueAfterDiscountAdded);
			values.addValue("details.valueAfterTax", NaMaMath.round(TaxValueAdded.add(valueAfterDiscountAdded), scale));

		} else {
			// Policy branch: the discount, tax and totals are all taken on the full insurance
			// value.
			BigDecimal discountValue = NaMaMath.calcPercentageValue(insuranceValue, (BigDecimal) context.fieldValue());
			BigDecimal valueAfterDiscount = insuranceValue.subtract(discountValue);
			BigDecimal taxValue = NaMaMath.calcPercentageValue(valueAfterDiscount, taxPercent);

			values.addValue("details.discount.value", discountValue);
			values.addValue("details.taxValue", taxValue);
			values.addValue("details.valueAfterDiscount", valueAfterDiscount);
			values.addValue("details.valueAfterTax", taxValue.add(valueAfterDiscount));
		}

		return values;

	}

	// Inverse of postDiscountPercent: the entered discount value sets the percent, and the value
	// after discount, tax and value after tax are recomputed. In this method every branch passes
	// the currency scale to calcPercentage and rounds its outputs.
	@PostActor(value = "details.discount.value", contextFields = {
			"details.insuranceValue",
			"details.taxPercent",
			"currency",
			"details.insuranceAddedValue",
			"details.recoveredPrice"
	})
	public ListOfGenericValues postDiscountValue(
			ActionContext context,
			BigDecimal insuranceValue,
			BigDecimal taxPercent,
			EntityReferenceData currency,
			BigDecimal insuranceAddedValue,
			BigDecimal recoveredPrice
	) {
		ListOfGenericValues values = new ListOfGenericValues();
		Integer scale = 3;
		if (currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");
		}
		BigDecimal discountValue = (BigDecimal) context.fieldValue();
		// A cleared discount value changes nothing.
		if (ObjectChecker.isEmptyOrNull(discountValue))
			return values;

		if (ObjectChecker.isAnyEqualToFirst(
				context.getEntityType(),
				new String[] {
						"CarInsuranceAddingDoc",
						"CarInsuranceRemovingDoc"
				}
		)) {
			BigDecimal discountPercent;
			BigDecimal valueAfterDiscountAdded;
			if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceRemovingDoc")) {
				// For removing documents the percent is measured against the recovered price.
				discountPercent = NaMaMath.zeroIfNull(
						NaMaMath.calcPercentage(
								NaMaMath.zeroIfNull(recoveredPrice),
								discountValue,
								scale
						)
				);
				valueAfterDiscountAdded = NaMaMath.zeroIfNull(recoveredPrice.subtract(discountValue));
			} else {
				discountPercent = NaMaMath.calcPercentage(NaMaMath.zeroIfNull(insuranceAddedValue), discountValue, scale);
				valueAfterDiscountAdded = NaMaMath.zeroIfNull(NaMaMath.zeroIfNull(insuranceAddedValue).subtract(discountValue));
			}
			values.addValue("details.discount.percent", discountPercent);
			values.addValue("details.valueAfterDiscount", NaMaMath.round(valueAfterDiscountAdded, scale));
			BigDecimal taxValueAdded = NaMaMath.calcPercentageValue(valueAfterDiscountAdded, taxPercent);
			values.addValue("details.taxValue", NaMaMath.round(taxValueAdded, scale));
			values.addValue("details.valueAfterTax", NaMaMath.round(taxValueAdded.add(valueAfterDiscountAdded), scale));

		} else {
			// Policies measure the percent against the full insurance value.
			values.addValue("details.discount.percent", NaMaMath.calcPercentage(insuranceValue, discountValue, scale));
			BigDecimal valueAfterDiscount = insuranceValue.subtract(discountValue);
			values.addValue("details.valueAfterDiscount", NaMaMath.round(valueAfterDiscount, scale));
			BigDecimal taxValue = NaMaMath.calcPercentageValue(valueAfterDiscount, taxPercent);
			values.addValue("details.taxValue", NaMaMath.round(taxValue, scale));
			values.addValue("details.valueAfterTax", NaMaMath.round(taxValue.add(valueAfterDiscount), scale));
		}

		return values;

	}

	// Either policy date on a line triggers the same recalculation. The days, both included, times
	// the stored day cost give the added value; the discount comes from the discount percent, and
	// the tax follows. For example, if getDaysBetween returns 89 and dayCost is 10, then daysCount
	// is 90 and the added value is 900.
	@PostActors({ @PostActor(value = "details.insuranceDoc.issue", contextFields = { "details.insuranceDoc.issue", "details.insuranceDoc.end",
			"details.dayCost", "currency", "details.discount.percent", "details.taxPercent" }),
			@PostActor(value = "details.insuranceDoc.end", contextFields = { "details.insuranceDoc.issue", "details.insuranceDoc.end", "details.dayCost",
					"currency", "details.discount.percent", "details.taxPercent" }) })
	public ListOfGenericValues postIssueAndEndDate(ActionContext context, Date issueDate, Date endDate, BigDecimal dayCost, EntityReferenceData currency,
			BigDecimal discountpercent,BigDecimal taxpercent) {
		var result = new ListOfGenericValues();
		Integer scale = 3;
		if (currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");
		}
		// Both dates are needed; with either one missing nothing is changed.
		if (ObjectChecker.isAnyEmptyOrNull(new Object[] { issueDate, endDate })) {
			return result;
		}
		BigDecimal daysCount = BigDecimal.valueOf(CalendarUtils.getDaysBetween(issueDate, endDate)).add(BigDecimal.ONE);
		result.addValue("details.daysCount", NaMaMath.zeroIfNull(daysCount));
		BigDecimal insuranceAddedValue = NaMaMath.multiply(NaMaMath.zeroIfNull(daysCount), NaMaMath.zeroIfNull(dayCost)); // days * cost per day
		
		
		result.addValue("details.insuranceAddedValue", NaMaMath.round(insuranceAddedValue, scale));
		// The percent is kept as the input and the discount value is recomputed from it, so a date
		// change keeps the same discount rate.
		BigDecimal discountValue=NaMaMath.calcPercentageValue(insuranceAddedValue, discountpercent);
		result.addValue("details.discount.value", NaMaMath.round(discountValue, scale));
		// The unrounded figures carry through the chain; each one is rounded only when it is added
		// to the result.
		BigDecimal valueAfterDiscount=insuranceAddedValue.subtract(discountValue);
		result.addValue("details.valueAfterDiscount", NaMaMath.round(valueAfterDiscount, scale));
		BigDecimal taxValue= NaMaMath.calcPercentageValue(valueAfterDiscount, taxpercent) ;
		result.addValue("details.taxValue", NaMaMath.round(taxValue, scale));
		result.addValue("details.valueAfterTax", NaMaMath.round(valueAfterDiscount.add(taxValue), scale));

		return result;
	}

	// Runs when a line's driver or passenger flag changes. It builds a temporary line from the
	// context values and runs the shared add-on calculation on it. Only the computed figures are
	// returned; the flags and insuranceAddedValue are not. A DTOCarInsurancePolicyLine is used as
	// the carrier for every entity type.
	@PostActors({ @PostActor(value = "details.addPassengersInsurance", contextFields = { "details.addDriverInsurance", "details.addPassengersInsurance",
			"details.driverInsuranceValue", "details.passengersInsuranceValue", "details.insurancePerInsurancePercent",
			"details.insurancePerMinimum", "details.discount.percent", "details.taxPercent", "details.daysCount", "currency",
			"details.numberOfPassengers", "carInsurancePolicy", "details.discount" }),
			@PostActor(value = "details.addDriverInsurance", contextFields = { "details.addDriverInsurance", "details.addPassengersInsurance",
					"details.driverInsuranceValue", "details.passengersInsuranceValue", "details.insurancePerInsurancePercent",
					"details.insurancePerMinimum", "details.discount.percent", "details.taxPercent", "details.daysCount", "currency",
					"details.numberOfPassengers", "carInsurancePolicy", "details.discount" }) })
	public ListOfGenericValues postAddDriverAndAddPassengers(ActionContext context, Boolean addDriver, Boolean addPassengersInsurance,
			BigDecimal driverInsurance, BigDecimal passengerInsurance, BigDecimal insurancePerInsurancePercent, BigDecimal insurancePerMinimum,
			BigDecimal discountPercent, BigDecimal taxPercent, BigDecimal daysCount, EntityReferenceData currency, Integer numberOfPassengers,
			EntityReferenceData carInsurancePolicy, FlatObject discount) {
		ListOfGenericValues result = new ListOfGenericValues();

		DTOAbsCarInsuranceLine line = new DTOCarInsurancePolicyLine();
		line.setAddDriverInsurance(addDriver);
		line.setAddPassengersInsurance(addPassengersInsurance);
		line.setDriverInsuranceValue(driverInsurance);
		line.setPassengersInsuranceValue(passengerInsurance);
		line.setInsurancePerInsurancePercent(insurancePerInsurancePercent);
		line.setInsurancePerMinimum(insurancePerMinimum);
		// The discount arrives as a FlatObject and is converted back to a DTO. An empty one is
		// created when conversion gives null, and the percent from the context field is then set
		// on it.
		DTODiscountValueAndPercent disc = (DTODiscountValueAndPercent) FlatObjectUtilies.toRealObject(discount,
				DTODiscountValueAndPercent.class.getName());
		line.setDiscount(disc);
		if (line.getDiscount() == null)
			line.setDiscount(new DTODiscountValueAndPercent());
		line.getDiscount().setPercent(discountPercent);
		line.setTaxPercent(taxPercent);
		line.setDaysCount(daysCount);
		line.setNumberOfPassengers(numberOfPassengers);

		// Works on the temporary line in place; the figures are then read back from it.
		addDriverAndAddPassengersInsurance(context, addDriver, addPassengersInsurance, currency, carInsurancePolicy, line);
		result.addValue("details.dayCost", line.getDayCost());
		result.addValue("details.insuranceValue", line.getInsuranceValue());
		if (ObjectChecker.isNotEmptyOrNull(line.getDiscount()))
			result.addValue("details.discount.value", line.getDiscount().getValue());
		result.addValue("details.valueAfterDiscount", line.getValueAfterDiscount());
		result.addValue("details.taxValue", line.getTaxValue());
		result.addValue("details.valueAfterTax", line.getValueAfterTax());
		return result;

	}

	// Runs when a header driver or passenger flag changes and applies the header flags to every
	// detail line. The lines are then returned whole in table form.
	@PostActors({
			@PostActor(value = "addDriverInsurance", contextFields = { "details", "addDriverInsurance", "addPassengersInsurance",
					"currency", "carInsurancePolicy" }),
			@PostActor(value = "addPassengersInsurance", contextFields = { "details", "addDriverInsurance",
					"addPassengersInsurance", "currency", "carInsurancePolicy" })

	})
	public ListOfGenericValues postAddDriverInsurance(ActionContext context, List<? extends DTOAbsCarInsuranceLine> lines,
			Boolean addDriver, Boolean addPassengersInsurance, EntityReferenceData currency, EntityReferenceData carInsurancePolicy) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Each line's own flags are replaced by the header flags inside
		// addDriverAndAddPassengersInsurance.
		for (DTOAbsCarInsuranceLine line : lines) {

			addDriverAndAddPassengersInsurance(context, addDriver, addPassengersInsurance, currency, carInsurancePolicy, line);

		}
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;

	}

	// Recomputes one line's insurance value and the figures that follow from it. The base is the
	// larger of the percent-based value and the minimum. The passenger amount per passenger times
	// the number of passengers is added when passengers are on, and the driver amount when the
	// driver is on. For example, a base of 1000 with 4 passengers at 20 and a driver at 50 gives
	// 1130.
	private void addDriverAndAddPassengersInsurance(ActionContext context, Boolean addDriver, Boolean addPassengersInsurance,
			EntityReferenceData currency, EntityReferenceData carInsurancePolicy, DTOAbsCarInsuranceLine line) {

		// set insuranceValue value according to the passenger, and driver value
		// of the
		// selected part of insurance and minDiscount
		BigDecimal insuranceValue = ObjectChecker.toZeroIfNull(line.getInsurancePerInsurancePercent())
				.max(ObjectChecker.toZeroIfNull(line.getInsurancePerMinimum()));

		if (ObjectChecker.isTrue(addPassengersInsurance)) {
			BigDecimal totalPassengersInsurance = ObjectChecker.toZeroIfNull(line.getPassengersInsuranceValue())
					.multiply(BigDecimal.valueOf(line.getNumberOfPassengers() == null ? 0 : line.getNumberOfPassengers()));
			insuranceValue = insuranceValue.add(ObjectChecker.toZeroIfNull(totalPassengersInsurance));
			// The flags are written back onto the line so that it records which add-ons were
			// priced in. Any value isTrue rejects is stored as false.
			line.setAddPassengersInsurance(true);
		} else {
			line.setAddPassengersInsurance(false);

		}

		if (ObjectChecker.isTrue(addDriver)) {

			insuranceValue = insuranceValue.add(ObjectChecker.toZeroIfNull(line.getDriverInsuranceValue()));
			line.setAddDriverInsurance(true);
		} else {
			line.setAddDriverInsurance(false);

		}

		// check if it's adding doc or something else
		if (ObjectChecker.areEqual(context.getEntityType(), "CarInsuranceAddingDoc")) {
			// Adding documents pro-rate the value over the policy period; policies and removing
			// documents divide by the line's own day count.
			upateAddingDocLine(context, currency, carInsurancePolicy, line, insuranceValue);

		} else {
			updatePolicyAndRemovingDocLine(line, insuranceValue);
		}
	}

	// Sets the full insurance value, then derives the day cost from the policy period and the
	// added value from the line's daysCount. The discount, tax and totals are rounded to the
	// currency scale. For example, 3650 over a 365-day policy gives a dayCost of 10, and a line
	// with 90 days gets an added value of 900.
	private void upateAddingDocLine(ActionContext context, EntityReferenceData currency, EntityReferenceData carInsurancePolicy, DTOAbsCarInsuranceLine line,
			BigDecimal insuranceValue) {
		DTOCarInsurancePolicy dtoPolicy = ActionContextUtils.getReference(context, carInsurancePolicy);
		// Without a policy period the pro-rated values cannot be computed, so only the insurance
		// value is set.
		if (dtoPolicy == null || dtoPolicy.getInsuranceDoc() == null || ObjectChecker
				.isAnyEmptyOrNull(new Object[] { dtoPolicy.getInsuranceDoc().getIssue(), dtoPolicy.getInsuranceDoc().getEnd() })) {
			line.setInsuranceValue(insuranceValue);
			return;
		}

		// The policy period, with both ends included, is the divisor. The line's own day count is
		// used only for the added value.
		BigDecimal daysCountAddingDoc = BigDecimal.valueOf(
				CalendarUtils.getDaysBetween(dtoPolicy.getInsuranceDoc().getIssue(), dtoPolicy.getInsuranceDoc().getEnd())).add(BigDecimal.ONE);

		// dayCost is per day, so it keeps 8 fraction digits instead of the currency scale

		BigDecimal dayCostAddingDoc = NaMaMath.divide(insuranceValue, daysCountAddingDoc, 8);

		line.setDayCost(dayCostAddingDoc);

		Integer scale = 3;
		if (currency != null) {
			scale = (Integer) currency.get("fractionDecimalPlaces");
		}
		// The full-period value is kept as the insurance value; the pro-rated part goes to
		// insuranceAddedValue.
		line.setInsuranceValue(insuranceValue);
		// set InsuranceAddedValue
		BigDecimal insuranceAddedValue = NaMaMath.multiply(NaMaMath.zeroIfNull(line.getDaysCount()), NaMaMath.zeroIfNull(dayCostAddingDoc)); // days * cost per day
		line.setInsuranceAddedValue(NaMaMath.round(insuranceAddedValue, scale));

		// Ensures a discount object exists so that its percent can be read below.
		if (ObjectChecker.isEmptyOrNull(line.getDiscount())) {
			line.setDiscount(new DTODiscountValueAndPercent());
		}

		// set discount value (a.k.a) insurance discount value
		BigDecimal discountValueAdded = NaMaMath.calcPercentageValue(insuranceAddedValue, line.getDiscount().getPercent());
		// Only the output is rounded; the unrounded discount carries on to the value after
		// discount.
		line.getDiscount().setValue(NaMaMath.round(discountValueAdded, scale));

		// set value after discount value
		BigDecimal valueAfterDiscountAdded = insuranceAddedValue.subtract(discountValueAdded);
		line.setValueAfterDiscount(NaMaMath.round(valueAfterDiscountAdded, scale));

		// set tax value
		BigDecimal taxValueAdded = NaMaMath.calcPercentageValue(valueAfterDiscountAdded, line.getTaxPercent());
		line.setTaxValue(NaMaMath.round(taxValueAdded, scale));

		// set value after tax
		line.setValueAfterTax(NaMaMath.round(valueAfterDiscountAdded.add(taxValueAdded), scale)); // AfterDiscount + tax

	}

	// In Policy and Removing Doc, we calculate insuranceValue based on addDriver,
	// Addpassenger, daysCount
	private void updatePolicyAndRemovingDocLine(DTOAbsCarInsuranceLine line, BigDecimal insuranceValue) {
		// The day cost here is the insurance value spread over the line's own daysCount, not a
		// policy period. For example, 1130 over 365 days is about 3.09589041.
		BigDecimal dayCost = NaMaMath.divide(insuranceValue, line.getDaysCount(), 8);

		line.setDayCost(dayCost);

		// set insuranceValue
		line.setInsuranceValue(insuranceValue);

		// set discount value (a.k.a) insurance discount value
		BigDecimal discountValue = BigDecimal.ZERO;
		// Without a discount object the discount stays zero, so the value after discount equals
		// the insurance value.
		if (ObjectChecker.isNotEmptyOrNull(line.getDiscount())) {
			discountValue = NaMaMath.calcPercentageValue(insuranceValue, ObjectChecker.toZeroIfNull(line.getDiscount().getPercent()));
			line.getDiscount().setValue(discountValue);
		}

		// set value after discount value
		BigDecimal valueAfterDiscount = insuranceValue.subtract(discountValue);
		// Unlike the adding-document path, nothing here is rounded to the currency scale.
		line.setValueAfterDiscount(valueAfterDiscount);

		// set tax value
		BigDecimal taxValue = NaMaMath.calcPercentageValue(valueAfterDiscount, line.getTaxPercent());
		line.setTaxValue(taxValue);

		// set value after tax
		line.setValueAfterTax(taxValue.add(valueAfterDiscount)); // valueAfterDiscount + tax

	}

}
