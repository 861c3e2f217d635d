/*
 * Keeps the two tax pairs of a disposal line in step: editing a tax percent or a tax value
 * recomputes its counterpart against the line's dispose value, which arrives as the second
 * parameter.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "AggrFADisposalDoc")
public class AggrDisposalDocPostActions {
  @PostActors({
    @PostActor(
        value = "lines.tax1Percent",
        contextFields = {"lines.disposeValue"}),
    @PostActor(
        value = "lines.tax1Value",
        contextFields = {"lines.disposeValue"}),
    @PostActor(
        value = "lines.tax2Percent",
        contextFields = {"lines.disposeValue"}),
    @PostActor(
        value = "lines.tax2Value",
        contextFields = {"lines.disposeValue"}),
  })
  public ListOfGenericValues postTaxPercent(
      ActionContext context, BigDecimal disposeValue) {
    ListOfGenericValues values = new ListOfGenericValues();
    // The counterpart id comes from swapping the word in the field id, e.g. lines.tax1Percent
    // yields lines.tax1Value and lines.tax2Value yields lines.tax2Percent.
    if (context.getFieldId().contains("Percent"))
      values.addValue(
          context.getFieldId().replace("Percent", "Value"),
          NaMaMath.calcPercentageValue(disposeValue, (BigDecimal) context.fieldValue()));
    else
      values.addValue(
          context.getFieldId().replace("Value", "Percent"),
          NaMaMath.calcPercentage(disposeValue, (BigDecimal) context.fieldValue()));
    return values;
  }
}
