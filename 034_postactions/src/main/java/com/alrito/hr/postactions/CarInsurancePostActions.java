/*
 * Fills car insurance form fields from user input. When a car is picked on a detail line, it
 * copies that car's attributes into the line and recomputes the header total. When a line's
 * estimated price changes, it derives the premium and the tax, then recomputes the total. No state
 * is kept between calls: each action reads from the ActionContext and returns its results in a new
 * ListOfGenericValues. A pre-validator locks the car-derived fields and the total.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsCarInsuranceOffer;

import java.math.BigDecimal;

/**
 * The seven entity types listed here are narrowed per action by each annotation's excludeEntities.
 */
@ActionsClass(entityTypes = {"CarInsuranceOfferReq","CarInsuranceOfferDoc","CarInsuranceAddingReq" , "CarInsuranceAddingDoc","CarInsuranceRemovingReq","CarInsuranceRemovingDoc","CarInsurancePolicy"})
public class CarInsurancePostActions {
	// Fires only for the offer request, the offer document and the adding request, since the other
	// four types are excluded.
	@PostActor(excludeEntities = {"CarInsuranceAddingDoc","CarInsuranceRemovingDoc","CarInsurancePolicy"},value = "details.car",contextFields = "maintenanceType",sums = "details.estimatedPrice")
	public ListOfGenericValues postCarFromDetails(ActionContext actionContext,String maintenanceType , BigDecimal sumOfTotal) {
		return postCarDetailsIntoLine(actionContext,maintenanceType,sumOfTotal);
	}

	public static ListOfGenericValues postCarDetailsIntoLine(ActionContext actionContext, String maintenanceType, BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Turns a null sum into zero, so the add on the total line cannot throw.
		sumOfTotal = NaMaMath.zeroIfNull(sumOfTotal);
		DTOCar dtoCar = (DTOCar) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.getFieldValue());
		// A missing car becomes a blank DTOCar, so the getters below run on an object instead of a
		// null.
		dtoCar = ObjectChecker.isEmptyOrNull(dtoCar) ? new DTOCar() : dtoCar;
		// Stores a zero price on the DTO, so a car without a price still gives a non-null operand
		// for the total.
		dtoCar.setPrice(NaMaMath.zeroIfNull(dtoCar.getPrice()));

		values.addValue("details.carType", dtoCar.getCarType());
		values.addValue("details.serialNumber", dtoCar.getCarSerial());
		values.addValue("details.carBrand", dtoCar.getBrand());
		values.addValue("details.carModel", dtoCar.getCarModel());
		values.addValue("details.numberOfPassengers", dtoCar.getNumberOfPassangers());
		values.addValue("details.color", dtoCar.getColor());
		values.addValue("details.estimatedPrice", dtoCar.getPrice());
		values.addValue("details.plateNumber", dtoCar.getCarNumber());
		values.addValue("details.chassisNumber", dtoCar.getCarStructNumber());
		values.addValue("details.maintenanceType", maintenanceType);
		// When insurance info exists, estimatedPrice is written a second time with the insured
		// value. For example, with a sum of 1000 and a price of 200 and no insurance info, the
		// total is 1200. With insurance info whose value is null, the total stays at 1000.
		if(ObjectChecker.isNotEmptyOrNull(dtoCar.getInsuranceInfo())){
			values.addValue("details.estimatedPrice",dtoCar.getInsuranceInfo().getCarInsuranceValue());
		}
		// The header total uses the same price as the line, the insured value when insurance info exists.
		values.addValue("totalEstimatedPrice" , sumOfTotal.add(ObjectChecker.isNotEmptyOrNull(dtoCar.getInsuranceInfo()) ? NaMaMath.zeroIfNull(dtoCar.getInsuranceInfo().getCarInsuranceValue()) : dtoCar.getPrice()));
		return values;
	}

	// Excluded only for the offer document, so it also runs for the adding, removing and policy
	// types.
	@PostActor(excludeEntities = "CarInsuranceOfferDoc", value = "details.estimatedPrice",
			contextFields = {"details.insurancePercent", "details.taxPercent",
					"details.insurancePerMinimum", "details.addDriverInsurance",
					"details.driverInsuranceValue", "details.addPassengersInsurance", "details.passengersInsuranceValue"}, sums = "details.estimatedPrice")
	public ListOfGenericValues postEstimatedPrice(ActionContext actionContext, BigDecimal insurancePercent, BigDecimal taxPercent,
												  BigDecimal insurancePerMinimum, Boolean addDriverInsurance, BigDecimal driverInsuranceValue,
												  Boolean addPassengersInsurance, BigDecimal passengersInsuranceValue, BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal estimatedPrice = (BigDecimal) actionContext.fieldValue();

		BigDecimal insurancePerInsurancePercent = NaMaMath.calcPercentageValue(estimatedPrice, insurancePercent);
		values.addValue("details.insurancePerInsurancePercent", insurancePerInsurancePercent);

		// The premium is the larger of the minimum and the percentage-based value. For example, a
		// percentage value of 500 with a minimum of 600 gives 600. A null minimum counts as zero.
		BigDecimal insuranceValue = ObjectChecker.toZeroIfNull(insurancePerMinimum).max(insurancePerInsurancePercent);
		if (ObjectChecker.isTrue(addDriverInsurance)) {
			insuranceValue = insuranceValue.add(driverInsuranceValue);
		}
		if (ObjectChecker.isTrue(addPassengersInsurance)) {
			insuranceValue = insuranceValue.add(passengersInsuranceValue);
		}
		values.addValue("details.insuranceValue", insuranceValue);

		// Tax is taken on the premium including any driver and passenger extras, not on the car
		// price.
		values.addValue("details.taxValue", NaMaMath.calcPercentageValue(insuranceValue, taxPercent));
		// The header total adds this line's estimated price, not its premium.
		return calcTotalAndAssignToValues(values,"totalEstimatedPrice",sumOfTotal,estimatedPrice);
	}

	// A null value counts as zero, but sumOfTotal is not zeroed here, so callers must pass a
	// non-null sum.
	public static ListOfGenericValues calcTotalAndAssignToValues(ListOfGenericValues values,String field, BigDecimal sumOfTotal,BigDecimal value) {
		values.addValue(field, sumOfTotal.add(NaMaMath.zeroIfNull(value)));
		return values;
	}

	// Every listed field is always disabled, because the method ignores the context; these fields
	// are filled by car selection or computed.
	@PreValidators({
			@PreValidator("details.carType") ,
			@PreValidator("details.carBrand") ,
			@PreValidator("details.carModel") ,
			@PreValidator("details.serialNumber") ,
			@PreValidator("details.numberOfPassengers"),
			@PreValidator("totalEstimatedPrice")})
	private WidgetState disableCommonFields(ActionContext actionContext) {
		return  WidgetState.Disabled;
	}

	// Copies the header fields from an existing offer. The reference and its insurancePeriod must
	// be non-null, or the period lookups throw.
	public static void assignRequestHeaderValues (ListOfGenericValues values, DTOAbsCarInsuranceOffer reference) {
		values.addValue("insuranceCompany", reference.getInsuranceCompany());
		values.addValue("requestType", reference.getRequestType());
		values.addValue("insurancePeriod.issue", reference.getInsurancePeriod().getIssue());
		values.addValue("insurancePeriod.end",  reference.getInsurancePeriod().getEnd());
		values.addValue("insuranceType", reference.getInsuranceType());
		values.addValue("maintenanceType", reference.getMaintenanceType());
		values.addValue("totalEstimatedPrice", reference.getTotalEstimatedPrice());
		values.addValue("currency", reference.getCurrency());
		values.addValue("remarks", reference.getRemarks());
	}
}
