/*
 * Handles the insurance offer document form. Totals and the installment value are kept read-only.
 * Editing a line's open-file charges, estimated price, insurance percent or minimum recomputes the
 * matching header total, and the percent and minimum handlers also recompute that line's insurance
 * value. Choosing a source offer request rebuilds the details as one summary line per car type. A
 * running total arrives through the sums attribute, and each handler adds the edited line's value
 * to it to form the header total. Header fields and the total helper come from
 * CarInsurancePostActions.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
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
import com.alrito.modules.commonbasic.enums.CarType;
import com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceOfferLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferReqLine;
import com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceOfferReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "CarInsuranceOfferDoc")
public class CarInsuranceOfferDocPostActions {

	@PreValidators({@PreValidator("totalInsurancePrice"), @PreValidator("totalOpenFileCharges")})
	public WidgetState disableTotals(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PreValidator("details.installment.value")
	public WidgetState disableCalculatedFields(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Adds the edited line's open-file charge to the summed charges through
	 * calcTotalAndAssignToValues, where a null charge counts as zero.
	 */
	@PostActor(value = "details.openFileCharges", sums = "details.openFileCharges")
	public ListOfGenericValues postOpenFileCharges(ActionContext actionContext, BigDecimal sumOfTotal) {
		return CarInsurancePostActions.calcTotalAndAssignToValues(new ListOfGenericValues(), "totalOpenFileCharges", sumOfTotal, (BigDecimal) actionContext.fieldValue());
	}

	/**
	 * The line's insurance value combines the minimum insurance with the percentage of the
	 * estimated price through NaMaMath.getMax. The header total adds that value to the summed
	 * insurance values.
	 */
	@PostActor(value = "details.insurancePercent", contextFields = {"details.estimatedPrice", "details.minInsurance"},sums = "details.insuranceValue" )
	public ListOfGenericValues postInsurancePercent(ActionContext actionContext, BigDecimal estimatedPrice, BigDecimal minInsurance, BigDecimal sumOfInsuranceValues) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal insurancePercent = (BigDecimal) actionContext.fieldValue();
		BigDecimal insuranceValue = NaMaMath.getMax(minInsurance, NaMaMath.calcPercentageValue(estimatedPrice, insurancePercent));
		values.addValue("details.insuranceValue",insuranceValue);
		values.addValue("totalInsurancePrice",sumOfInsuranceValues.add(insuranceValue));
		return values;
	}
	/**
	 * Same calculation as postInsurancePercent, run when the minimum is edited; the percent and
	 * price are taken from context instead.
	 */
	@PostActor(value = "details.minInsurance" , contextFields = {"details.insurancePercent","details.estimatedPrice"},sums = "details.insuranceValue")
	public ListOfGenericValues postMinInsurance(ActionContext actionContext, BigDecimal insurancePercent, BigDecimal totalEstimatedPriceOfCars, BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal minInsurance = (BigDecimal) actionContext.fieldValue();
		//insurance calc
		BigDecimal value = NaMaMath.calcPercentageValue(totalEstimatedPriceOfCars, insurancePercent);
		BigDecimal insuranceValue = NaMaMath.getMax(value, minInsurance);
		values.addValue("details.insuranceValue",insuranceValue);
		values.addValue("totalInsurancePrice",sumOfTotal.add(insuranceValue));
		return values;

	}

	/**
	 * A null edited price counts as zero, but sumOfTotal is used directly and must not be null.
	 */
	@PostActor(value = "details.estimatedPrice" , sums = "details.estimatedPrice")
	public ListOfGenericValues postEstimatedPrice(ActionContext actionContext, BigDecimal sumOfTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalEstimatedPrice",sumOfTotal.add(NaMaMath.zeroIfNull((BigDecimal) actionContext.fieldValue())));
		return values;
	}
	@PostActor(value = "basedOnRequest" , contextFields = "details")
	public ListOfGenericValues postBasedOnRequest(ActionContext actionContext, List<DTOAbsCarInsuranceOfferLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The selected request is loaded from the field's reference, and the handler returns an
		// empty list if it cannot be found.
		DTOCarInsuranceOfferReq offerReq = (DTOCarInsuranceOfferReq) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if(ObjectChecker.isEmptyOrNull(offerReq)){return values;}
		// Header fields are added first, then the details. The details step adds a second
		// totalEstimatedPrice, computed from the summary lines, after the one copied from the
		// request header.
		CarInsurancePostActions.assignRequestHeaderValues(values,offerReq);
		collectOfferRequestDetailsToOfferDocDetails(values, offerReq);
		return values;
	}
	private void collectOfferRequestDetailsToOfferDocDetails(ListOfGenericValues values, DTOCarInsuranceOfferReq dtoOfferReq) {
		// Each CarType constant is tried by name, so request lines whose car type matches no
		// constant are left out of the summary.
		CarType[] carTypes = CarType.values();
		List<DTOCarInsuranceOfferDocLine> docLines = new ArrayList<>();
		BigDecimal totalOfEstimatedPrices = BigDecimal.ZERO;
		totalOfEstimatedPrices = filterResultFromOfferRequestAndCalcTotalPrice(carTypes,docLines,dtoOfferReq,totalOfEstimatedPrices);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(docLines, "details");
		values.addValue("details",flatObjectList);
		values.addValue("totalEstimatedPrice",totalOfEstimatedPrices);
	}

	// Builds one doc line per car type: summed estimated price, car count, and the maintenance type only when all cars of that type share it
	private BigDecimal filterResultFromOfferRequestAndCalcTotalPrice(CarType[] carTypes,List<DTOCarInsuranceOfferDocLine> docLines, DTOCarInsuranceOfferReq dtoOfferReq,
			BigDecimal totalOfEstimatedPrices) {
		HashMap<CarType, List<DTOCarInsuranceOfferReqLine>> carTypeListHashMap = new HashMap<>();
		HashMap<CarType, BigDecimal> carTypeTotalPriceOfCarsHashMap = new HashMap<>();
		HashMap<CarType, String> carTypeMaintenanceTypeOfCarsHashMap = new HashMap<>();
		// Example: lines A/100/X, A/200/X and B/50/Y give A with 2 cars, 300 and X, and B with 1
		// car, 50 and Y, and the method returns 350. If the second A line had maintenance Z, A's
		// maintenance type would be null.
		for (CarType carType : carTypes) {
			List<DTOCarInsuranceOfferReqLine> listOfCarWithTheSameCarType = dtoOfferReq.getDetails().stream().filter(l->ObjectChecker.areEqual(l.getCarType(),carType.name())).collect(Collectors.toList());
			carTypeListHashMap.put(carType,listOfCarWithTheSameCarType);
			if(ObjectChecker.isNotEmptyOrNull(listOfCarWithTheSameCarType)){
				BigDecimal collectiveNeutrality = BigDecimal.ZERO;
				// Prices are summed from zero with BigDecimal.add, so each line in a group needs a
				// non-null estimated price.
				BigDecimal totalEstimatedPriceOfCarsWithTheSameType = listOfCarWithTheSameCarType.stream().map(DTOAbsCarInsuranceOfferLine::getEstimatedPrice).reduce(collectiveNeutrality,BigDecimal::add);
				carTypeTotalPriceOfCarsHashMap.put(carType,totalEstimatedPriceOfCarsWithTheSameType);
				// The first line's maintenance type is the reference value; it is kept only if
				// every line in the group equals it, otherwise null is stored.
				List<DTOCarInsuranceOfferReqLine> collectedListBasedOnCarType = listOfCarWithTheSameCarType.stream().filter(l->ObjectChecker.areEqual(l.getMaintenanceType(),listOfCarWithTheSameCarType.get(0).getMaintenanceType())).collect(Collectors.toList());
				if(collectedListBasedOnCarType.size() == listOfCarWithTheSameCarType.size()){
					carTypeMaintenanceTypeOfCarsHashMap.put(carType,listOfCarWithTheSameCarType.get(0).getMaintenanceType());
				} else {
					carTypeMaintenanceTypeOfCarsHashMap.put(carType,null);
				}
			}
		}
		// Only car types with at least one line have a price entry, so empty types produce no doc
		// line. HashMap iteration leaves the order of the resulting lines unspecified.
		for (Map.Entry<CarType,BigDecimal> entry : carTypeTotalPriceOfCarsHashMap.entrySet()) {
			DTOCarInsuranceOfferDocLine line = new DTOCarInsuranceOfferDocLine();
			line.setCarType(entry.getKey().name());
			line.setNumberOfCars(carTypeListHashMap.get(entry.getKey()).size());
			line.setEstimatedPrice(entry.getValue());
			line.setMaintenanceType(carTypeMaintenanceTypeOfCarsHashMap.get(entry.getKey()));
			// The returned total is the sum of the group prices, that is, of every request line
			// whose car type matched a constant.
			totalOfEstimatedPrices = totalOfEstimatedPrices.add(line.getEstimatedPrice());
			docLines.add(line);
		}
		return totalOfEstimatedPrices;
	}
}
