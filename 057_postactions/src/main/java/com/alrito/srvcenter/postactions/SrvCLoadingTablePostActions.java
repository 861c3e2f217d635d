/*
 * Keeps a service loading table's capacity split consistent across its percent and hour fields.
 * Picking a work center fills the reception settings and the total available hours, and then calls
 * postPercentages directly with that new total. Editing any of the five percent fields recomputes
 * all five hour fields. Editing any hour field recomputes its own percent and the remaining share.
 * In both the percent and hour handlers, the remaining percent is never taken from input: it is
 * 100 minus the other four, with nulls counted as zero and negatives clamped to zero.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCWorkCenter;

import java.math.BigDecimal;

/**
 * The annotations bind each handler to SrvCLoadingTable fields, and each contextFields list
 * matches, in order, the extra parameters the handler receives.
 */
@ActionsClass(entityTypes = "SrvCLoadingTable")
public class SrvCLoadingTablePostActions {

  /**
   * Runs when the work center changes and returns its reception settings, bay data, total
   * available hours and the hours split derived from the current percents.
   */
  @PostActor(value = "workCenter", contextFields = { "carryOverPercent", "walkInPercent", "emergenciesPercent",
      "appointmentsPercent", "remainingPercent" })
  public ListOfGenericValues postWorkCenter(ActionContext actionContext, BigDecimal carryOverPercent,
      BigDecimal walkInPercent, BigDecimal emergenciesPercent, BigDecimal appointmentsPercent,
      BigDecimal remainingPercent) {
    ListOfGenericValues list = new ListOfGenericValues();
    // A cleared work center yields an empty list, so nothing is copied or recalculated.
    if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
      DTOSrvCWorkCenter workCenter = ActionContextUtils.getReference(actionContext,
          (EntityReferenceData) actionContext.fieldValue());
      list.addValue("receptionAverageTime", workCenter.getReceptionAverageTime());
      list.addValue("receptionEndTime", workCenter.getReceptionEndTime());
      list.addValue("receptionEngineersCount", workCenter.getReceptionEngineersCount());
      list.addValue("receptionStartTime", workCenter.getReceptionStartTime());
      list.addValue("workBaysCount", workCenter.getWorkBaysCount());
      list.addValue("hoursPerWorkBay", workCenter.getHoursPerWorkBay());
      // Total capacity is hours per bay times the bay count; for example, 8 hours per bay with 5
      // bays gives 40.
      BigDecimal totalAvaialbleHours = workCenter.getHoursPerWorkBay()
          .multiply(new BigDecimal(workCenter.getWorkBaysCount().intValue()));
      list.addValue("totalAvailableHours", totalAvaialbleHours);
      // Passes the newly computed total rather than the form's stale one, so the existing percent
      // split is re-applied to the new capacity.
      list.addAll(postPercentages(actionContext, totalAvaialbleHours, carryOverPercent, walkInPercent, emergenciesPercent,
          appointmentsPercent, remainingPercent).getDetails());
    }
    return list;
  }

  /**
   * Serves all five percent fields; whichever one changed, all five hour fields are rebuilt from
   * the total.
   */
  @PostActors(value = {
      @PostActor(value = "carryOverPercent", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "walkInPercent", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "emergenciesPercent", contextFields = { "totalAvailableHours", "carryOverPercent",
          "walkInPercent", "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "appointmentsPercent", contextFields = { "totalAvailableHours", "carryOverPercent",
          "walkInPercent", "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "remainingPercent", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }) })
  public ListOfGenericValues postPercentages(ActionContext actionContext, BigDecimal totalAvaialbleHours,
      BigDecimal carryOverPercent, BigDecimal walkInPercent, BigDecimal emergenciesPercent,
      BigDecimal appointmentsPercent, BigDecimal remainingPercent) {
    // The incoming remainingPercent is ignored and recomputed; for example, 20, 30, 10 and 15 give
    // 100 - 75 = 25.
    remainingPercent = new BigDecimal(100).subtract(ObjectChecker.toZeroIfNull(carryOverPercent)
        .add(ObjectChecker.toZeroIfNull(walkInPercent)).add(ObjectChecker.toZeroIfNull(emergenciesPercent))
        .add(ObjectChecker.toZeroIfNull(appointmentsPercent)));
    // Shares above 100 would go negative, such as 60 + 50 giving -10, so remaining is floored at
    // 0.
    remainingPercent = remainingPercent.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : remainingPercent;
    ListOfGenericValues list = new ListOfGenericValues();
    // Each hour value comes from NaMaMath.calcPercentageValue applied to the total and its
    // percent; remaining hours use the recomputed percent.
    list.addValue("carryOverHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, carryOverPercent));
    list.addValue("walkInHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, walkInPercent));
    list.addValue("emergenciesHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, emergenciesPercent));
    list.addValue("appointmentsHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, appointmentsPercent));
    list.addValue("remainingHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, remainingPercent));
    return list;
  }

  /**
   * Serves all five hour fields; it converts the edited hours back into that field's percent and
   * refreshes the remaining percent and hours.
   */
  @PostActors(value = {
      @PostActor(value = "carryOverHours", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "walkInHours", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "emergenciesHours", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "appointmentsHours", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }),
      @PostActor(value = "remainingHours", contextFields = { "totalAvailableHours", "carryOverPercent", "walkInPercent",
          "emergenciesPercent", "appointmentsPercent", "remainingPercent" }) })
  public ListOfGenericValues postHours(ActionContext actionContext, BigDecimal totalAvaialbleHours,
      BigDecimal carryOverPercent, BigDecimal walkInPercent, BigDecimal emergenciesPercent,
      BigDecimal appointmentsPercent, BigDecimal remainingPercent) {
    ListOfGenericValues list = new ListOfGenericValues();
    // The edited hour value, read as BigDecimal from the field that fired this handler.
    BigDecimal hours = (BigDecimal) actionContext.fieldValue();
    // Stays zero if the field id matches none of the cases below.
    BigDecimal thePercent = BigDecimal.ZERO;
    switch (actionContext.getFieldId()) {
    case "carryOverHours":
      // The chained assignment also updates the parameter, so the remaining computation below sees
      // the new percent instead of the old context value.
      thePercent = carryOverPercent = NaMaMath.calcPercentage(totalAvaialbleHours, hours);
      break;

    case "walkInHours":
      thePercent = walkInPercent = NaMaMath.calcPercentage(totalAvaialbleHours, hours);
      break;

    case "emergenciesHours":
      thePercent = emergenciesPercent = NaMaMath.calcPercentage(totalAvaialbleHours, hours);
      break;

    case "appointmentsHours":
      thePercent = appointmentsPercent = NaMaMath.calcPercentage(totalAvaialbleHours, hours);
      break;

    case "remainingHours":
      thePercent = remainingPercent = NaMaMath.calcPercentage(totalAvaialbleHours, hours);
      break;

    default:
      break;
    }

    // Remaining is again 100 minus the other four; for example, editing carryOverHours to 10 of 40
    // total makes carry-over the percent NaMaMath.calcPercentage returns for that pair.
    remainingPercent = new BigDecimal(100).subtract(ObjectChecker.toZeroIfNull(carryOverPercent)
        .add(ObjectChecker.toZeroIfNull(walkInPercent)).add(ObjectChecker.toZeroIfNull(emergenciesPercent))
        .add(ObjectChecker.toZeroIfNull(appointmentsPercent)));
    remainingPercent = remainingPercent.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : remainingPercent;
    // Maps the edited field to its percent key, for example walkInHours to walkInPercent.
    list.addValue(actionContext.getFieldId().replace("Hours", "Percent"), thePercent);
    list.addValue("remainingPercent", remainingPercent);
    // Remaining hours are recalculated from the clamped remaining percent.
    list.addValue("remainingHours", NaMaMath.calcPercentageValue(totalAvaialbleHours, remainingPercent));
    return list;
  }
}
