/*
 * Supplies the form behaviour for a BLC change document: which fields are read-only, which BLCs
 * can be picked, and how the new figures under toValues are kept in step. Each edit to the new
 * amount, to a covered or fees amount or percentage, or to the change fees triggers an actor. The
 * actor reads the edited value from the ActionContext and the context fields named in its
 * annotation, bound to its parameters in order. It returns a ListOfGenericValues of derived fields
 * to write back. Covered and fees each form an amount/percentage pair over
 * toValues.blcValue.amount, so editing either side recomputes the other.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

import java.math.BigDecimal;

import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

@ActionsClass(entityTypes = {"BLCChanging"})
public class BLCChangingPostActions {

  // Every listed path gets WidgetState.Disabled with no condition, so the current figures under
  // values, the bank, account, bank account, names and both deliveredTo fields cannot be edited.
  // The other toValues fields are not in the list.
  @PreValidators(value = {
      @PreValidator(value = "values.blcValue.amount"),
      @PreValidator(value = "values.blcValue.currency"),
      @PreValidator(value = "values.fromDate"),
      @PreValidator(value = "values.toDate"),
      @PreValidator(value = "values.coveredAmount"),
      @PreValidator(value = "values.coveredPercentage"),
      @PreValidator(value = "values.feesPercentage"),
      @PreValidator(value = "values.feesValue"),
      @PreValidator(value = "account"),
      @PreValidator(value = "bank"),
      @PreValidator(value = "values.changeFees"),
      @PreValidator(value = "values.changeFeesPercentage"),
      @PreValidator(value = "values.issueFees"),
      @PreValidator(value = "values.issueFeesPercentage"),
      @PreValidator(value = "bankAccount"),
      @PreValidator(value = "name1"),
      @PreValidator(value = "name2"),
      @PreValidator(value = "values.deliveredTo"),
      @PreValidator(value = "toValues.deliveredTo")
      })
  public WidgetState prevalidateCalcVal(ActionContext ac) {
    return WidgetState.Disabled;
  }

  // The BLC picker offers only letters whose status differs from LetterOfGuaranteeStatus.Initial,
  // compared by the enum's string form.
  @SearcherContext(fieldId = "blc")
  public DTOCriteria filterBLC(ActionContext ac) {
    DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("status")
        .notEqual(LetterOfGuaranteeStatus.Initial.toString());
    return builder.build();
  }

  @PostActor(
      value = "toValues.blcValue.amount",
      contextFields = {"toValues.blcValue.amount", "toValues.coveredPercentage",
          "toValues.feesPercentage"})
  public ListOfGenericValues postBLCAmontAction(ActionContext ac, BigDecimal oldAmount,
      BigDecimal coveredPerc, BigDecimal feesPerc) {
    // A new amount rescales both the covered and fees amounts from their current percentages, each
    // divided by 100 at the percentage scale. The two branches are independent, so an empty fees
    // percentage still lets the covered amount update. For example, 4000 with covered 10 and fees
    // 2 writes 400 and 80.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(coveredPerc) && isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal coveredValue =
          NaMaMath.divide(coveredPerc.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.coveredAmount", coveredValue);
    }
    if (isNotEmptyOrNull(feesPerc) && isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal feesValue =
          NaMaMath.divide(feesPerc.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.feesValue", feesValue);
    }
    return values;
  }

  // This fires when toValues.coveredPercentage changes and rewrites toValues.coveredAmount as
  // amount * percentage / 100, so 2000 at 25 gives 500. Nothing is written while the edited
  // percentage or newAmount is empty.
  @PostActor(
      value = "toValues.coveredPercentage",
      contextFields = {"toValues.blcValue.amount"})
  public ListOfGenericValues postFeesPercAction(ActionContext ac, BigDecimal newAmount) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(newAmount)) {
      BigDecimal feesValue =
          NaMaMath.divide(newAmount.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.coveredAmount", feesValue);
    }
    return values;
  }

  @PostActor(
      value = "toValues.coveredAmount",
      contextFields = {"toValues.blcValue.amount"})
  public ListOfGenericValues postCoveredAmount(ActionContext ac, BigDecimal newAmount) {
    // Inverse of the covered percentage actor: percentage = 100 * covered / newAmount at the
    // percentage scale, so 500 of 2000 gives 25. Only the edited covered amount is tested for
    // emptiness before newAmount is used as the divisor.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal coveredPercentage =
          NaMaMath.divide(BigDecimal.valueOf(100).multiply((BigDecimal) ac.fieldValue()), newAmount,
              ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.coveredPercentage", coveredPercentage);
    }
    return values;
  }

  @PostActor(
      value = "toValues.feesPercentage",
      contextFields = {"toValues.blcValue.amount"})
  public ListOfGenericValues postFeesPercentage(ActionContext ac, BigDecimal newAmount) {
    // Fees value = newAmount * fees percentage / 100, so 3000 at 1.5 gives 45. Nothing is written
    // while either value is empty.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(newAmount)) {
      BigDecimal feesValue =
          NaMaMath.divide(newAmount.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.feesValue", feesValue);
    }
    return values;
  }

  @PostActor(
      value = "toValues.feesValue",
      contextFields = {"toValues.blcValue.amount"})
  public ListOfGenericValues postFeesAmount(ActionContext ac, BigDecimal newAmount) {
    // Turns an edited fees value back into a percentage of newAmount, so 45 of 3000 gives 1.5.
    // Only the edited value is tested for emptiness.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal feesPercentage =
          NaMaMath.divide(BigDecimal.valueOf(100).multiply((BigDecimal) ac.fieldValue()), newAmount,
              ActionContextUtils.getPercentageSacle());
      values.addValue("toValues.feesPercentage", feesPercentage);
    }
    return values;
  }

  @PostActor(
      value = "toValues.changeFees",
      contextFields = {"toValues.blcValue.amount"})
  public ListOfGenericValues postChangeFees(ActionContext actionContext, BigDecimal totalAmount) {
    // Derives toValues.changeFeesPercentage from the edited fee and the new total through
    // NaMaMath.calcPercentage. There is no emptiness guard, so the value is added on every call.
    ListOfGenericValues genericValues = new ListOfGenericValues();
    BigDecimal changeFees = (BigDecimal) actionContext.fieldValue();

    genericValues.addValue("toValues.changeFeesPercentage",
        NaMaMath.calcPercentage(totalAmount, changeFees));
    return genericValues;
  }

  @PostActor(
      value = "toValues.changeFeesPercentage",
      contextFields = {"toValues.blcValue.amount", "toValues.blcValue.currency"})
  public ListOfGenericValues postIssueFeesPercentage(ActionContext actionContext,
      BigDecimal totalAmount, EntityReferenceData currency) {
    // Fires on toValues.changeFeesPercentage and writes the fee amount to toValues.changeFees
    // through NaMaMath.calcPercentageValue. It passes CurrencyUtils.getCurrencyPrecision for the
    // BLC currency, where the other actors pass the percentage scale.
    ListOfGenericValues genericValues = new ListOfGenericValues();
    BigDecimal changeFeesPercentage = (BigDecimal) actionContext.fieldValue();

    genericValues.addValue("toValues.changeFees", NaMaMath.calcPercentageValue(totalAmount,
        changeFeesPercentage, CurrencyUtils.getCurrencyPrecision(currency)));
    return genericValues;
  }

}
