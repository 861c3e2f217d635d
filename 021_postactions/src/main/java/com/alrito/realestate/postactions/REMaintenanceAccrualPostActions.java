/*
 * Fills the maintenance accrual form. Choosing a maintenance fund loads that fund's rental units
 * that are subject to maintenance as detail lines. Changing the annual value, accrual basis,
 * maintenance difference or cost basis then reprices every line. The cost basis is the annual
 * maintenance value divided by the total area of the loaded units. A line's unit maintenance value
 * is its area times the cost basis under YearMaintenance, or times the maintenance difference
 * under either difference basis. Its remaining value is that amount minus what has been paid.
 * recalculateLines changes the given line objects in place, and they are then flattened back into
 * "details".
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RERentalUnitWS;
import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceAccrualLine;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.enums.REMaintenanceAccrualBasis;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Post actions for REMaintenanceAccrual
 */
@ActionsClass(entityTypes = "REMaintenanceAccrual")
public class REMaintenanceAccrualPostActions {

	/**
	 * Rebuilds the detail lines from the chosen fund's units; an empty fund reference returns no
	 * updates. New lines carry no paid amount, so each remaining value equals its unit value.
	 */
	@PostActor(value = "maintenanceFund", contextFields = { "annualMaintenanceValue", "accrualBasis",
			"maintenanceDifference" })
	public ListOfGenericValues postMaintenanceFund(ActionContext context, BigDecimal annualMaintenanceValue,
			String accrualBasis, BigDecimal maintenanceDifference) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData fundRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fundRef)) {
			return genericValues;
		}
		List<DTORERentalUnit> units = listMaintenanceUnits(fundRef.getId());
		// Units with no unit info or no area add nothing to the total area.
		BigDecimal totalProjectArea = sumUnitAreas(units);
		genericValues.addValue("totalProjectArea", totalProjectArea);
		List<DTOREMaintenanceAccrualLine> lines = new ArrayList<>();
		for (DTORERentalUnit unit : units) {
			DTOREMaintenanceAccrualLine line = new DTOREMaintenanceAccrualLine();
			line.setEstate(unit.toRef());
			if (ObjectChecker.isNotEmptyOrNull(unit.getUnitInfo())) {
				line.setUnitArea(unit.getUnitInfo().getUnitArea());
			}
			line.setBuyerOrTenant(unit.getBuyer());
			lines.add(line);
		}
		BigDecimal maintenanceCostBasis = calcMaintenanceCostBasis(annualMaintenanceValue, totalProjectArea);
		// The cost basis is written only when it can be computed, so the form otherwise keeps its
		// current value. The lines are still recalculated with a null basis; under YearMaintenance
		// the new lines then get no unit value and a remaining value of 0 - 0 = 0.
		if (maintenanceCostBasis != null) {
			genericValues.addValue("maintenanceCostBasis", maintenanceCostBasis);
		}
		recalculateLines(lines, accrualBasis, maintenanceCostBasis, maintenanceDifference);
		genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return genericValues;
	}

	/**
	 * Uses the total area already on the form rather than reloading the units. The raw line list
	 * from the context is repriced in place and sent back.
	 */
	@PostActor(value = "annualMaintenanceValue", contextFields = { "totalProjectArea", "accrualBasis",
			"maintenanceDifference", "details" })
	public ListOfGenericValues postAnnualMaintenanceValue(ActionContext context, BigDecimal totalProjectArea,
			String accrualBasis, BigDecimal maintenanceDifference, List lines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal annualMaintenanceValue = (BigDecimal) context.fieldValue();
		BigDecimal maintenanceCostBasis = calcMaintenanceCostBasis(annualMaintenanceValue, totalProjectArea);
		if (maintenanceCostBasis != null) {
			genericValues.addValue("maintenanceCostBasis", maintenanceCostBasis);
		}
		recalculateLines(lines, accrualBasis, maintenanceCostBasis, maintenanceDifference);
		genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return genericValues;
	}

	/**
	 * A new accrual basis reprices all lines using the cost basis and difference already on the
	 * form.
	 */
	@PostActor(value = "accrualBasis", contextFields = { "maintenanceCostBasis", "maintenanceDifference", "details" })
	public ListOfGenericValues postAccrualBasis(ActionContext context, BigDecimal maintenanceCostBasis,
			BigDecimal maintenanceDifference, List lines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		String accrualBasis = (String) context.fieldValue();
		recalculateLines(lines, accrualBasis, maintenanceCostBasis, maintenanceDifference);
		genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return genericValues;
	}

	/**
	 * Passes a null cost basis, so under YearMaintenance calcUnitMaintenanceValue returns null and
	 * each line keeps its unit value. Only the difference bases are repriced here, although every
	 * remaining value is still recomputed.
	 */
	@PostActor(value = "maintenanceDifference", contextFields = { "accrualBasis", "details" })
	public ListOfGenericValues postMaintenanceDifference(ActionContext context, String accrualBasis, List lines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal maintenanceDifference = (BigDecimal) context.fieldValue();
		recalculateLines(lines, accrualBasis, null, maintenanceDifference);
		genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return genericValues;
	}

	/**
	 * Mirror of the difference handler: the null difference means only YearMaintenance lines get
	 * new unit values.
	 */
	@PostActor(value = "maintenanceCostBasis", contextFields = { "accrualBasis", "details" })
	public ListOfGenericValues postMaintenanceCostBasis(ActionContext context, String accrualBasis, List lines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal maintenanceCostBasis = (BigDecimal) context.fieldValue();
		recalculateLines(lines, accrualBasis, maintenanceCostBasis, null);
		genericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return genericValues;
	}

	/**
	 * Fills a single line when its estate is picked by hand: area and buyer come from the unit,
	 * and the value is priced with the form's basis figures. Remaining is set equal to the value
	 * and totalPaid is cleared, so the line starts with nothing paid.
	 */
	@PostActor(value = "details.estate", contextFields = { "accrualBasis", "maintenanceCostBasis",
			"maintenanceDifference" })
	public ListOfGenericValues postEstate(ActionContext context, String accrualBasis, BigDecimal maintenanceCostBasis,
			BigDecimal maintenanceDifference) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData estateRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(estateRef)) {
			return genericValues;
		}
		DTORERentalUnit unit = (DTORERentalUnit) ActionContextUtils.getReference(context, estateRef);
		if (ObjectChecker.isEmptyOrNull(unit)) {
			return genericValues;
		}
		BigDecimal unitArea = null;
		if (ObjectChecker.isNotEmptyOrNull(unit.getUnitInfo())) {
			unitArea = unit.getUnitInfo().getUnitArea();
		}
		genericValues.addValue("details.unitArea", unitArea);
		genericValues.addValue("details.buyerOrTenant", unit.getBuyer());
		BigDecimal unitMaintenanceValue = calcUnitMaintenanceValue(unitArea, accrualBasis, maintenanceCostBasis,
				maintenanceDifference);
		genericValues.addValue("details.unitMaintenanceValue", unitMaintenanceValue);
		genericValues.addValue("details.remainingMaintenanceValue", unitMaintenanceValue);
		genericValues.addValue("details.totalPaid", null);
		return genericValues;
	}

	/**
	 * Estate lookup on detail lines always requires subjectToMaintenance; the fund condition is
	 * added only once a fund is chosen, so before that every maintainable unit is offered.
	 */
	@SearcherContext(fieldId = "details.estate", contextFields = "maintenanceFund")
	public DTOCriteria filterEstateByMaintenanceFund(ActionContext context, EntityReferenceData maintenanceFund) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.field("subjectToMaintenance").equal(true);
		if (ObjectChecker.isNotEmptyOrNull(maintenanceFund)) {
			criteria = criteria.and().field("maintenanceFund").equal(maintenanceFund.getId());
		}
		return criteria.build();
	}

	/**
	 * Loads units through the RERentalUnit service using the same two conditions as the estate
	 * lookup (this fund's id and subjectToMaintenance), so loaded lines match what the lookup
	 * offers.
	 */
	private List<DTORERentalUnit> listMaintenanceUnits(String fundId) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.dummy().and()
				.field("maintenanceFund").equal(fundId)
				.and()
				.field("subjectToMaintenance").equal(true);
		RERentalUnitWS ws = (RERentalUnitWS) ServiceUtility.getServiceClient("RERentalUnit");
		return ws.listPageMatching(new ListPageMatchingRequest("RERentalUnit", criteria.build())).getList();
	}

	private BigDecimal sumUnitAreas(List<DTORERentalUnit> units) {
		BigDecimal total = BigDecimal.ZERO;
		for (DTORERentalUnit unit : units) {
			if (ObjectChecker.isEmptyOrNull(unit.getUnitInfo())) {
				continue;
			}
			BigDecimal unitArea = unit.getUnitInfo().getUnitArea();
			if (ObjectChecker.isNotEmptyOrNull(unitArea)) {
				total = total.add(unitArea);
			}
		}
		return total;
	}

	/**
	 * Returns null when the annual value or area is missing or the area is zero, which also avoids
	 * division by zero. Example: 120000 over an area of 4000 gives 30.
	 */
	private BigDecimal calcMaintenanceCostBasis(BigDecimal annualMaintenanceValue, BigDecimal totalProjectArea) {
		if (ObjectChecker.isEmptyOrNull(annualMaintenanceValue) || ObjectChecker.isEmptyOrNull(totalProjectArea)
				|| totalProjectArea.compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}
		return NaMaMath.divide(annualMaintenanceValue, totalProjectArea, 5);
	}

	/**
	 * Returns null when the area or basis is missing, when the basis needs a figure that is
	 * missing, or when the basis matches none of the three known names. Example: area 150 under
	 * YearMaintenance with cost basis 30 gives 4500; under DebitMaintenanceDifference with
	 * difference 2 it gives 300. Debit and credit are multiplied the same way, with no sign change
	 * here.
	 */
	private BigDecimal calcUnitMaintenanceValue(BigDecimal unitArea, String accrualBasis, BigDecimal maintenanceCostBasis,
			BigDecimal maintenanceDifference) {
		if (ObjectChecker.isEmptyOrNull(unitArea) || ObjectChecker.isEmptyOrNull(accrualBasis)) {
			return null;
		}
		if (REMaintenanceAccrualBasis.YearMaintenance.name().equals(accrualBasis)
				&& ObjectChecker.isNotEmptyOrNull(maintenanceCostBasis)) {
			return unitArea.multiply(maintenanceCostBasis);
		} else if ((REMaintenanceAccrualBasis.DebitMaintenanceDifference.name().equals(accrualBasis)
				|| REMaintenanceAccrualBasis.CreditMaintenanceDifference.name().equals(accrualBasis))
				&& ObjectChecker.isNotEmptyOrNull(maintenanceDifference)) {
			return unitArea.multiply(maintenanceDifference);
		}
		return null;
	}

	/**
	 * Does nothing when there are no lines or no basis. A null unit value leaves the line's
	 * previous value in place, but remaining is always recomputed from whatever value the line
	 * holds. For example, value 4500 with 1000 paid gives 3500, and a missing paid amount counts
	 * as zero.
	 */
	private void recalculateLines(List<DTOREMaintenanceAccrualLine> lines, String accrualBasis,
			BigDecimal maintenanceCostBasis, BigDecimal maintenanceDifference) {
		if (ObjectChecker.isEmptyOrNull(lines) || ObjectChecker.isEmptyOrNull(accrualBasis)) {
			return;
		}
		for (DTOREMaintenanceAccrualLine line : lines) {
			BigDecimal unitMaintenanceValue = calcUnitMaintenanceValue(line.getUnitArea(), accrualBasis,
					maintenanceCostBasis, maintenanceDifference);
			if (unitMaintenanceValue != null) {
				line.setUnitMaintenanceValue(unitMaintenanceValue);
			}
			BigDecimal paid = ObjectChecker.toZeroIfNull(line.getTotalPaid());
			BigDecimal value = ObjectChecker.toZeroIfNull(line.getUnitMaintenanceValue());
			line.setRemainingMaintenanceValue(value.subtract(paid));
		}
	}

}
