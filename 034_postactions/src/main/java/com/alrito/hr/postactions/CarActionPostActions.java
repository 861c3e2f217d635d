/*
 * Server-side form reactions for car action documents and car action requests: each annotated
 * method runs when the named field changes, or when a detail line is deleted, and returns a
 * ListOfGenericValues of field ids mapped to new values for the form. The document term decides
 * two things shared across the methods: the tax percentage, via calcTax, and whether
 * responsibility is charged on the cost before tax, via isResBeforeTax. Cost edits recompute the
 * line cost and the document totals. Picking a problem, car or source request fills dependent
 * fields, and the two meter readings keep readingDifference as meterReading minus
 * previousMeterReading.
 */
package com.alrito.hr.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.humanresource.contracts.details.DTOCarActionLine;
import com.alrito.modules.humanresource.contracts.details.DTOCarActionRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOCarActionRequest;
import com.alrito.modules.humanresource.contracts.entities.DTOCarProblem;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCarActionCost;
import com.alrito.modules.humanresource.enums.CarActionType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "CarAction", "CarActionRequest" })
public class CarActionPostActions {

	// Runs when the term changes: every detail line with a cost is recalculated with the new tax
	// percentage and before-tax flag, and the whole details collection is sent back. An empty term
	// returns no values, so the lines keep their old figures.
	@PostActor(value = "term", contextFields = "details")
	public ListOfGenericValues postTermAction(ActionContext actionContext, List<DTOCarActionLine> lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(term)) {
			// The percentage is resolved once before the loop, but isResBeforeTax(term) sits
			// inside the lambda and is evaluated again for each line.
			BigDecimal taxPercentage = calcTax(term, actionContext);
			lines.forEach(e -> {
				if (ObjectChecker.isNotEmptyOrNull(e.getCost())) {
					e.getCost().updateValues(taxPercentage, isResBeforeTax(term));
				}
			});
			listOfGenericValues.addValue("details",
					FlatObjectUtilies.processCollection(lines, "details"));
		}
		return listOfGenericValues;
	}

	// Resolves the term through DocumentTermWS, reads the tax plan from its term configuration and
	// returns that plan's tax1 for the context's legal entity. It returns zero when the term has
	// no tax plan or the plan has no entry for the legal entity, so callers always get a number.
	public static BigDecimal calcTax(EntityReferenceData term, ActionContext context) {
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		EntityReferenceData taxPlan = (EntityReferenceData) FlatObjectUtilies
				.toRealObject((FlatObject) config.getFieldValue("taxPlan"));
		if (ObjectChecker.isEmptyOrNull(taxPlan)) {
			return BigDecimal.ZERO;
		}
		DTOTaxPlan dtoTaxPlan = (DTOTaxPlan) ActionContextUtils.getReference(context, taxPlan);
		DTOLegalEntityTax plan = dtoTaxPlan.findPlan(context.getLegalEntity());
		if (ObjectChecker.isEmptyOrNull(plan)) {
			return BigDecimal.ZERO;
		}
		return plan.getTax1();
	}

	// Returns false for an empty term; otherwise reads the responsible-before-tax flag from the
	// term configuration, using the field id with its termConfig prefix removed. The result picks
	// the base amount for the responsible share.
	public boolean isResBeforeTax(EntityReferenceData term) {
		if (ObjectChecker.isEmptyOrNull(term))
			return false;
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		return (Boolean) config.getFieldValue(Fields.removeTermConfig("termConfig.responsibleBeforTax"));
	}

	// Fires when a line's tax percent or before-tax cost changes. Parameters follow the context
	// fields in order (term, cost, taxPercent, actionCostBeforeTax) and then the three sums.
	// Returned totals are the sums plus this line's recomputed values: a before-tax sum of 200 and
	// a line before-tax cost of 100 give totalCostBeforeTax 300.
	@PostActors(value = {
			@PostActor(value = "details.cost.taxPercent",
					contextFields = { "term", "details.cost", "details.cost.taxPercent",
							"details.cost.actionCostBeforeTax" },
					sums = { "details.cost.actionCostBeforeTax", "details.cost.taxValue",
							"details.cost.actionCost" }),
			@PostActor(value = "details.cost.actionCostBeforeTax",
					contextFields = { "term", "details.cost", "details.cost.taxPercent",
							"details.cost.actionCostBeforeTax" },
					sums = { "details.cost.actionCostBeforeTax", "details.cost.taxValue",
							"details.cost.actionCost" }) })
	public ListOfGenericValues postTaxPercentage(ActionContext actionContext, EntityReferenceData term,
			FlatObject costs, BigDecimal taxPercent,
			BigDecimal valueBeforeTax, BigDecimal sumBeforeTax, BigDecimal sumTax, BigDecimal sumAction) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOCarActionCost carActionCosts = (DTOCarActionCost) FlatObjectUtilies.toRealObject(costs,
				DTOCarActionCost.class.getName());
		// The changed before-tax value is set on the rebuilt cost before updateValues, so the tax
		// and total are derived from the value just entered.
		carActionCosts.setActionCostBeforeTax(valueBeforeTax);
		// A cleared percent becomes zero so updateValues always gets a number.
		taxPercent = ObjectChecker.toZeroIfNull(taxPercent);
		carActionCosts.updateValues(taxPercent, isResBeforeTax(term));
		listOfGenericValues.addValue("details.cost",
				FlatObjectUtilies.createFlatObject(carActionCosts));
		listOfGenericValues.addValue("totalCostBeforeTax",
				sumBeforeTax.add(ObjectChecker.toZeroIfNull(carActionCosts.getActionCostBeforeTax())));
		listOfGenericValues.addValue("totalTaxValue", sumTax.add(carActionCosts.getTaxValue()));
		listOfGenericValues.addValue("totalCost", sumAction.add(carActionCosts.getActionCost()));
		return listOfGenericValues;
	}

	// Fires when a line's action type changes and refreshes the responsible percentage and value.
	// With a before-tax term the base is actionCostBeforeTax, otherwise actionCost.
	@PostActor(value = "details.actionType",
			contextFields = { "term", "details.cost.actionCostBeforeTax", "details.cost.actionCost",
					"details.cost.responsiblePercentage" })
	public ListOfGenericValues postActionType(ActionContext actionContext, EntityReferenceData term,
			BigDecimal actionBeforeTax, BigDecimal costAmount, BigDecimal responsiblePercent) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal amount = BigDecimal.ZERO;
		if (isResBeforeTax(term)) {
			amount = actionBeforeTax;
		} else {
			amount = costAmount;
		}
		responsiblePercent = ObjectChecker.toZeroIfNull(responsiblePercent);
		// For Accident, Repair and Violation lines with no or zero responsible percentage, the
		// default becomes 100; any percentage already entered is kept, and other action types keep
		// zero.
		if (ObjectChecker.isAnyEqualToFirst(actionContext.fieldValueStr(),
				new Serializable[] { CarActionType.Accident, CarActionType.Repair, CarActionType.Violation })
				&& ObjectChecker.isEmptyOrZero(responsiblePercent)) {
			responsiblePercent = BigDecimal.valueOf(100);
		}
		updateResponsibleValueFromPercentage(listOfGenericValues, amount, responsiblePercent);
		return listOfGenericValues;
	}

	// Null amount and percentage are treated as zero, and both the percentage and the value
	// derived from it through NaMaMath.calcPercentageValue are written back.
	private void updateResponsibleValueFromPercentage(ListOfGenericValues listOfGenericValues,
			BigDecimal costAmount, BigDecimal responsiblePercent) {
		if (ObjectChecker.isEmptyOrNull(costAmount)) {
			costAmount = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(responsiblePercent)) {
			responsiblePercent = BigDecimal.ZERO;
		}
		listOfGenericValues.addValue("details.cost.responsiblePercentage", responsiblePercent);
		listOfGenericValues.addValue("details.cost.responsibleValue",
				NaMaMath.calcPercentageValue(costAmount, responsiblePercent));
	}

	// The inverse direction: the percentage is derived from the responsible value and the base
	// cost to two decimals. A missing or zero cost writes nothing, so the percentage field keeps
	// its current value.
	private void updateResponsiblePercentageFromValue(ListOfGenericValues listOfGenericValues,
			BigDecimal cost, BigDecimal responsibleValue) {
		if (ObjectChecker.isEmptyOrNull(responsibleValue)) {
			responsibleValue = BigDecimal.ZERO;
		}
		if (ObjectChecker.isNotEmptyOrNull(cost) && cost.compareTo(BigDecimal.ZERO) != 0) {
			listOfGenericValues.addValue("details.cost.responsiblePercentage",
					NaMaMath.calcPercentage(cost, responsibleValue, 2));
		}
	}

	// Shared handler for edits to either the responsible percentage or the responsible value. The
	// base amount is chosen by the term as in postActionType, and totalCost is the summed
	// actionCost plus this line's actionCost.
	@PostActors({
			@PostActor(value = "details.cost.responsiblePercentage",
					contextFields = { "term", "details.cost.actionCostBeforeTax", "details.cost.actionCost" },
					sums = "details.cost.actionCost"),
			@PostActor(value = "details.cost.responsibleValue",
					contextFields = { "term", "details.cost.actionCostBeforeTax", "details.cost.actionCost" },
					sums = "details.cost.actionCost") })
	public ListOfGenericValues postResponsibleValueAndPercent(ActionContext actionContext,
			EntityReferenceData term, BigDecimal actionBeforeTax, BigDecimal costAmount,
			BigDecimal totalAmount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal amount = BigDecimal.ZERO;
		if (isResBeforeTax(term)) {
			amount = actionBeforeTax;
		} else {
			amount = costAmount;
		}
		// "details.cost.responsibleValue" contains "Value" and
		// "details.cost.responsiblePercentage" does not, so the field id alone picks the direction
		// of the calculation.
		if (actionContext.getFieldId().contains("Value")) {
			updateResponsiblePercentageFromValue(listOfGenericValues, amount,
					(BigDecimal) actionContext.fieldValue());
		} else {
			updateResponsibleValueFromPercentage(listOfGenericValues, amount,
					(BigDecimal) actionContext.fieldValue());
		}
		listOfGenericValues.addValue("totalCost", totalAmount.add(costAmount));
		return listOfGenericValues;
	}

	// The tax value is always disabled for editing, because postTaxPercentage derives it from the
	// tax percent and the before-tax cost.
	@PreValidators({ @PreValidator(value = "details.cost.taxValue") })
	public WidgetState prevalidateCosts(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// When a line's problem is chosen, the line takes the problem's type as its action type and,
	// if a term is set, the term's tax percent. An unresolved problem returns no values.
	@PostActor(value = "details.problem", contextFields = "term")
	public ListOfGenericValues postActionCost(ActionContext actionContext, EntityReferenceData term) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData carProblemRef = (EntityReferenceData) actionContext.fieldValue();
		DTOCarProblem problem = (DTOCarProblem) ActionContextUtils.getReference(actionContext, carProblemRef);
		if (problem == null) {
			return values;
		}
		values.addValue("details.actionType", problem.getType());
		if (ObjectChecker.isNotEmptyOrNull(term)) {
			values.addValue("details.cost.taxPercent", calcTax(term, actionContext));
		}
		return values;
	}

	// Choosing a car copies its running kilometres into previousMeterReading and its custodian
	// into responsible; an unresolved car changes nothing.
	@PostActor("car")
	public ListOfGenericValues postCar(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOCar car = (DTOCar) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (car == null) {
			return listOfGenericValues;
		}
		listOfGenericValues.addValue("previousMeterReading", NaMaMath.toBigDecimal(car.getRunningKM()));
		listOfGenericValues.addValue("responsible", car.getCustodian());
		return listOfGenericValues;
	}

	// Limits the problem searcher to problems whose type equals the line's action type or have no
	// type; with no action type the dummy expression is left unrestricted.
	@SearcherContext(fieldId = "details.problem", contextFields = "details.actionType")
	public DTOCriteria filterFloors(ActionContext actionContext, String actionType) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(actionType)) {
			builder = builder.and().field("type").equal(actionType).or().field("type").isNull();
		}
		return builder.build();
	}

	// Fills the document from a source document only when it references a CarActionRequest; other
	// entity types and empty references return no values.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData RequestRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(RequestRef)
				&& ObjectChecker.areEqual(RequestRef.getEntityType(), "CarActionRequest")) {
			DTOCarActionRequest requst = (DTOCarActionRequest) ActionContextUtils.getReference(actionContext,
					RequestRef);
			listOfGenericValues.addValue("car", requst.getCar());
			listOfGenericValues.addValue("responsible", requst.getResponsible());
			listOfGenericValues.addValue("meterReading", requst.getMeterReading());
			listOfGenericValues.addValue("previousMeterReading", requst.getPreviousMeterReading());
			listOfGenericValues.addValue("readingDifference", requst.getReadingDifference());
			listOfGenericValues.addValue("currency", requst.getCurrency());
			listOfGenericValues.addValue("totalCost", requst.getTotalCost());
			listOfGenericValues.addValue("remarks", requst.getRemarks());
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(
					CollectionsUtility.convert(requst.getDetails(),
							new Converter<DTOCarActionRequestLine, DTOCarActionLine>() {
								@Override
								public DTOCarActionLine convert(DTOCarActionRequestLine object) {
									// Each request line becomes a new action line with a fresh
									// cost. Only actionCost and the responsible percentage and
									// value are copied into the cost, so before-tax and tax
									// figures are left as a new DTOCarActionCost holds them.
									DTOCarActionLine line = new DTOCarActionLine();
									line.setCost(new DTOCarActionCost());
									line.getCost().setActionCost(object.getCost().getActionCost());
									line.setActionType(object.getActionType());
									line.setFromDate(object.getFromDate());
									line.setToDate(object.getToDate());
									line.getCost().setResponsiblePercentage(
											object.getCost().getResponsiblePercentage());
									line.getCost()
											.setResponsibleValue(object.getCost().getResponsibleValue());
									line.setProblem(object.getProblem());
									line.setRemarks(object.getRemarks());
									return line;
								}
							}),
					"details"));
		}
		return listOfGenericValues;
	}

	// After a detail line is deleted, the three totals are replaced by the column sums supplied
	// for the remaining lines.
	@GridActor(fieldId = "details", actions = GridAction.DeleteLine, sums = {
			"details.cost.actionCostBeforeTax", "details.cost.taxValue", "details.cost.actionCost" })
	public ListOfGenericValues postGridActor(ActionContext actionContext, BigDecimal beforeTaxSum,
			BigDecimal taxValue, BigDecimal actionCost) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("totalTaxValue", taxValue);
		listOfGenericValues.addValue("totalCost", actionCost);
		listOfGenericValues.addValue("totalCostBeforeTax", beforeTaxSum);

		return listOfGenericValues;
	}

	// reading holds the other of the two meter readings
	@PostActors(value = {
			@PostActor(value = "previousMeterReading", contextFields = { "meterReading" }),
			@PostActor(value = "meterReading", contextFields = { "previousMeterReading" }) })
	public ListOfGenericValues postMeterReading(ActionContext actionContext, BigDecimal reading) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Whichever reading changed, the difference is meterReading minus previousMeterReading: a
		// previous reading of 1200 and a meter reading of 1500 give 300 on either branch.
		if ("previousMeterReading".equals(actionContext.getFieldId())) {
			listOfGenericValues.addValue("readingDifference",
					reading.subtract((BigDecimal) actionContext.fieldValue()));
		} else {
			listOfGenericValues.addValue("readingDifference",
					((BigDecimal) actionContext.fieldValue()).subtract(reading));
		}
		return listOfGenericValues;
	}

}
