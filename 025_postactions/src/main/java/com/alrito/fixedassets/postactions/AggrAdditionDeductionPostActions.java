/*
 * Keeps the money, discount, tax and net-value fields of an AggrAdditionDeduction detail line
 * consistent whenever one of them is edited. Each annotated method receives the edited value from
 * the ActionContext, plus the context fields it names, and returns a ListOfGenericValues of field
 * ids and new values to apply. The methods that take the whole line rebuild it as a
 * DTOAggrAdditionDeductionLine and recompute all four taxes on the amount less the discount
 * through changeLineValue. They then adjust the edited tax and derive the net value, so the taxes
 * must be set before calcNetValue reads them. Currency, rate and local-amount edits work only on
 * plain values and never touch the line object.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.constants.CommonConstants;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOAggrAdditionDeductionLine;
import com.alrito.modules.fixedassets.contracts.valueobjects.DTOFATax;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Registered for AggrAdditionDeduction documents; the class holds no fields, so every method works
 * only from its arguments and the context.
 */
@ActionsClass(entityTypes = "AggrAdditionDeduction")
public class AggrAdditionDeductionPostActions {
  /**
   * Delegates to the static overload below, passing the newly chosen currency taken from the
   * context.
   */
  @PostActor(
      value = "details.money.value.currency",
      contextFields = {
        "details.money.value.amount",
        "legalEntity",
        "fiscalYear",
        "fiscalPeriod",
        "valueDate",
      })
  public ListOfGenericValues postCurrency(
      ActionContext context,
      BigDecimal amount,
      EntityReferenceData legalE,
      EntityReferenceData fiscaYear,
      EntityReferenceData fiscaPeriod,
      Date valueDate) {
    EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
    return postCurrency(currency, amount, legalE, fiscaYear, fiscaPeriod, valueDate);
  }

  /**
   * Runs when the line amount changes. A null rate counts as zero. If the line has no currency,
   * the legal entity's currency is used, and a line with neither returns no changes. Taxes are
   * recomputed on the amount minus the discount; for example, 1000 less a 100 discount gives a
   * base of 900.
   */
  @PostActor(
      value = "details.money.value.amount",
      contextFields = {"____ALL_LINE___details"})
  public ListOfGenericValues postMoneyAmount(ActionContext context, FlatObject detailsLine) {
    DTOAggrAdditionDeductionLine line =
        (DTOAggrAdditionDeductionLine) FlatObjectUtilies.toRealObject(detailsLine);
    if (ObjectChecker.isEmptyOrNull(line) || ObjectChecker.isEmptyOrNull(line.getMoney()))
      return new ListOfGenericValues();
    BigDecimal rate = line.getMoney().getRate();
    EntityReferenceData currency = line.getMoney().getValue().getCurrency();
    BigDecimal amount = (BigDecimal) context.fieldValue();
    rate = ObjectChecker.toZeroIfNull(rate);
    // The rate becomes one only in this fallback, so a local amount is still produced for the
    // entity's own currency; a line that already has a currency keeps its rate, even when that
    // rate is zero.
    if (ObjectChecker.isEmptyOrNull(currency)) {
      currency = CurrencyUtils.getCurrencyOfLegalEntity(context.getLegalEntity());
      if (ObjectChecker.isEmptyOrNull(currency)) return new ListOfGenericValues();
      rate = ObjectChecker.toOneIfZero(rate);
    }
    changeLineValue(
        line,
        ObjectChecker.toZeroIfNull(amount)
            .subtract(ObjectChecker.toZeroIfNull(line.getDiscountValue())));
    // Net value is computed after the taxes were recomputed, and the four taxes are returned as
    // flat objects so their new values reach the line.
    ListOfGenericValues values =
        postMoneyAmount(amount, rate, currency).addValue("details.netValue", calcNetValue(line));
    values.addValue(
        "details.discountTax1", FlatObjectUtilies.createFlatObject(line.getDiscountTax1()));
    values.addValue(
        "details.discountTax2", FlatObjectUtilies.createFlatObject(line.getDiscountTax2()));
    values.addValue(
        "details.additionTax1", FlatObjectUtilies.createFlatObject(line.getAdditionTax1()));
    values.addValue(
        "details.additionTax2", FlatObjectUtilies.createFlatObject(line.getAdditionTax2()));
    return values;
  }

  /**
   * Turns a new discount percentage into a discount value, stores both on the line and recomputes
   * the taxes on the amount minus that discount. Nothing changes when the line amount is missing
   * or zero. The echoed key is the field id itself, since "details.discountPercentage" has no
   * ".value" for addGenericValues to replace.
   */
  @PostActor(
      value = "details.discountPercentage",
      contextFields = {"____ALL_LINE___details"})
  public ListOfGenericValues postDiscountPercentage(ActionContext context, FlatObject detailsLine) {
    DTOAggrAdditionDeductionLine line =
        (DTOAggrAdditionDeductionLine) FlatObjectUtilies.toRealObject(detailsLine);
    if (ObjectChecker.isEmptyOrNull(line) || ObjectChecker.isEmptyOrNull(line.getMoney()))
      return new ListOfGenericValues();
    BigDecimal amount = line.getMoney().getValue().getAmount();
    if (ObjectChecker.isEmptyOrZero(amount)) {
      return new ListOfGenericValues();
    }
    BigDecimal discountPercentage = (BigDecimal) context.fieldValue();
    BigDecimal discountValue = NaMaMath.calcPercentageValue(amount, discountPercentage);
    line.setDiscountPercentage(discountPercentage);
    line.setDiscountValue(discountValue);
    changeLineValue(line, amount.subtract(discountValue));
    ListOfGenericValues values = addGenericValues(context, line, discountPercentage);
    values.addValue("details.discountValue", discountValue);
    return values;
  }

  /**
   * Inverse of the percentage action: a cleared discount value counts as zero, the percentage is
   * derived from it and the amount, and the taxes are recomputed on the amount minus the value.
   * The echoed key stays details.discountValue because the replace in addGenericValues is
   * case-sensitive and finds no lower-case ".value" in it.
   */
  @PostActor(
      value = "details.discountValue",
      contextFields = {"____ALL_LINE___details"})
  public ListOfGenericValues postDiscountValue(ActionContext context, FlatObject detailsLine) {
    DTOAggrAdditionDeductionLine line =
        (DTOAggrAdditionDeductionLine) FlatObjectUtilies.toRealObject(detailsLine);
    if (ObjectChecker.isEmptyOrNull(line) || ObjectChecker.isEmptyOrNull(line.getMoney()))
      return new ListOfGenericValues();
    BigDecimal amount = line.getMoney().getValue().getAmount();
    if (ObjectChecker.isEmptyOrZero(amount)) return new ListOfGenericValues();
    BigDecimal discountValue = ObjectChecker.toZeroIfNull((BigDecimal) context.fieldValue());
    BigDecimal discountPercentage = NaMaMath.calcPercentage(amount, discountValue);
    line.setDiscountPercentage(discountPercentage);
    line.setDiscountValue(discountValue);
    changeLineValue(line, amount.subtract(discountValue));
    ListOfGenericValues values = addGenericValues(context, line, discountValue);
    values.addValue("details.discountPercentage", discountPercentage);
    return values;
  }

  /**
   * Recomputes only the local amount from the new rate and the current amount; the line's taxes
   * and net value are left as they are.
   */
  @PostActor(
      value = "details.money.rate",
      contextFields = {"details.money.value.amount"})
  public ListOfGenericValues postRate(ActionContext context, BigDecimal amount) {
    BigDecimal rate = (BigDecimal) context.fieldValue();
    return postRate(rate, amount);
  }

  /**
   * Works backward from an edited local amount: the line amount becomes the local amount divided
   * by the rate. All four tax values are then recalculated on that amount with the given
   * percentages, without subtracting any discount. For example, 150 at rate 1.5 with two decimal
   * places gives 100.00.
   */
  @PostActor(
      value = "details.money.localAmount",
      contextFields = {
        "details.money.rate",
        "details.money.value.currency",
        "details.additionTax1.percentage",
        "details.additionTax2.percentage",
        "details.discountTax1.percentage",
        "details.discountTax2.percentage",
      })
  public ListOfGenericValues postLocalAmount(
      ActionContext context,
      BigDecimal rate,
      EntityReferenceData currency,
      BigDecimal aTax1P,
      BigDecimal aTax2P,
      BigDecimal dTax1P,
      BigDecimal dTax2P) {
    BigDecimal localAmount = (BigDecimal) context.fieldValue();
    ListOfGenericValues values = postLocalAmount(localAmount, rate, currency);
    // One decimal place is used when no currency is given; otherwise the currency's own
    // fractionDecimalPlaces entry is read.
    Integer fractionDecimalPlaces = 1;
    if (currency != null) {
      fractionDecimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
    }
    // Reads back the amount just derived, so the taxes follow the rounded figure rather than the
    // raw quotient.
    BigDecimal amount = (BigDecimal) values.findValue("details.money.value.amount");
    values.addValue(
        "details.additionTax1.value",
        NaMaMath.calcPercentageValue(amount, aTax1P, fractionDecimalPlaces));
    values.addValue(
        "details.additionTax2.value",
        NaMaMath.calcPercentageValue(amount, aTax2P, fractionDecimalPlaces));
    values.addValue(
        "details.discountTax1.value",
        NaMaMath.calcPercentageValue(amount, dTax1P, fractionDecimalPlaces));
    values.addValue(
        "details.discountTax2.value",
        NaMaMath.calcPercentageValue(amount, dTax2P, fractionDecimalPlaces));
    return values;
  }

  /**
   * Shared by the four tax percentage fields; taxOfField picks the tax by the edited field id. A
   * missing amount returns no changes, while a zero amount is let through.
   */
  @PostActors({
    @PostActor(
        value = "details.additionTax1.percentage",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.additionTax2.percentage",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.discountTax1.percentage",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.discountTax2.percentage",
        contextFields = {"____ALL_LINE___details"}),
  })
  public ListOfGenericValues postPercentageAction(ActionContext context, FlatObject detailsLine) {
    DTOAggrAdditionDeductionLine line =
        (DTOAggrAdditionDeductionLine) FlatObjectUtilies.toRealObject(detailsLine);
    if (ObjectChecker.isEmptyOrNull(line) || ObjectChecker.isEmptyOrNull(line.getMoney()))
      return new ListOfGenericValues();
    BigDecimal amount = line.getMoney().getValue().getAmount();
    EntityReferenceData currency = line.getMoney().getValue().getCurrency();
    if (ObjectChecker.isEmptyOrNull(amount)) return new ListOfGenericValues();
    amount = amount.subtract(ObjectChecker.toZeroIfNull(line.getDiscountValue()));
    BigDecimal percentage = (BigDecimal) context.fieldValue();
    // changeLineValue runs first: it recomputes every tax on the discounted base and creates any
    // missing tax object, so the tax taxOfField returns exists. The edited tax is then overwritten
    // with its new percentage and a value rounded to the currency's decimal places, for example 10
    // percent of a 900 base.
    changeLineValue(line, amount);
    Integer fractionDecimalPlaces = 1;
    if (currency != null) {
      fractionDecimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
    }
    BigDecimal value = NaMaMath.calcPercentageValue(amount, percentage, fractionDecimalPlaces);
    DTOFATax tax = taxOfField(line, context.getFieldId());
    tax.setPercentage(percentage);
    tax.setValue(value);
    return addGenericValues(context, line, percentage);
  }

  /**
   * Shared by the four tax value fields. The percentage is derived back as value × 100 ÷ (amount −
   * discount) at the configured percentage scale: a tax value of 90 on a 1000 amount with a 100
   * discount gives 10. addGenericValues then reports it under the matching .percentage field id.
   */
  @PostActors({
    @PostActor(
        value = "details.additionTax1.value",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.additionTax2.value",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.discountTax1.value",
        contextFields = {"____ALL_LINE___details"}),
    @PostActor(
        value = "details.discountTax2.value",
        contextFields = {"____ALL_LINE___details"}),
  })
  public ListOfGenericValues postTaxValueAction(ActionContext context, FlatObject detailsLine) {
    DTOAggrAdditionDeductionLine line =
        (DTOAggrAdditionDeductionLine) FlatObjectUtilies.toRealObject(detailsLine);
    if (ObjectChecker.isEmptyOrNull(line) || ObjectChecker.isEmptyOrNull(line.getMoney()))
      return new ListOfGenericValues();
    BigDecimal amount = line.getMoney().getValue().getAmount();
    amount = amount.subtract(ObjectChecker.toZeroIfNull(line.getDiscountValue()));
    changeLineValue(line, amount);
    BigDecimal taxValue = (BigDecimal) context.fieldValue();
    BigDecimal taxPercentage =
        NaMaMath.divide(
            taxValue.multiply(BigDecimal.valueOf(100)),
            amount,
            ActionContextUtils.getPercentageSacle());
    // As in the percentage action, changeLineValue has already created the tax object, so it can
    // be set directly.
    DTOFATax tax = taxOfField(line, context.getFieldId());
    tax.setPercentage(taxPercentage);
    tax.setValue(taxValue);
    return addGenericValues(context, line, taxPercentage);
  }

  /**
   * Recomputes all four taxes on the same base from their current percentages, replacing null
   * taxes with new zero-percentage ones; callers pass the amount less the discount.
   */
  private void changeLineValue(DTOAggrAdditionDeductionLine line, BigDecimal amount) {
    line.setDiscountTax1(calcTax(line.getDiscountTax1(), amount));
    line.setDiscountTax2(calcTax(line.getDiscountTax2(), amount));
    line.setAdditionTax1(calcTax(line.getAdditionTax1(), amount));
    line.setAdditionTax2(calcTax(line.getAdditionTax2(), amount));
  }

  /**
   * Chooses the tax by field-id prefix; any id that matches none of the first three prefixes falls
   * through to discountTax2.
   */
  private static DTOFATax taxOfField(DTOAggrAdditionDeductionLine line, String fieldId) {
    if (fieldId.startsWith("details.additionTax1.")) return line.getAdditionTax1();
    if (fieldId.startsWith("details.additionTax2.")) return line.getAdditionTax2();
    if (fieldId.startsWith("details.discountTax1.")) return line.getDiscountTax1();
    return line.getDiscountTax2();
  }

  /**
   * Builds the reply for the line-based actions. The first entry echoes value under the edited
   * field id with ".value" turned into ".percentage", so "details.additionTax1.value" becomes
   * "details.additionTax1.percentage", while ids without that lower-case text stay unchanged. It
   * then adds the net value, which calcNetValue also stores on the line, and the four taxes as
   * flat objects.
   */
  private ListOfGenericValues addGenericValues(
      ActionContext context, DTOAggrAdditionDeductionLine line, BigDecimal value) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    listOfGenericValues.addValue(
        context.getFieldId().replace(".value", ".percentage"), value);
    listOfGenericValues.addValue("details.netValue", calcNetValue(line));
    listOfGenericValues.addValue(
        "details.discountTax1", FlatObjectUtilies.createFlatObject(line.getDiscountTax1()));
    listOfGenericValues.addValue(
        "details.discountTax2", FlatObjectUtilies.createFlatObject(line.getDiscountTax2()));
    listOfGenericValues.addValue(
        "details.additionTax1", FlatObjectUtilies.createFlatObject(line.getAdditionTax1()));
    listOfGenericValues.addValue(
        "details.additionTax2", FlatObjectUtilies.createFlatObject(line.getAdditionTax2()));
    return listOfGenericValues;
  }

  /**
   * Updates the given tax in place, or a new one when it is null; a null percentage is stored as
   * zero before the value is computed from it and the amount.
   */
  private static DTOFATax calcTax(DTOFATax tax, BigDecimal amount) {
    if (tax == null) {
      tax = new DTOFATax();
    }
    tax.setPercentage(NaMaMath.zeroIfNull(tax.getPercentage()));
    tax.setValue(NaMaMath.calcPercentageValue(amount, tax.getPercentage()));
    return tax;
  }

  /**
   * Net value is the amount minus the discount, minus both discount taxes, plus both addition
   * taxes; absent taxes or values count as nothing. For example, 1000 − 100 − 9 + 90 = 981. The
   * line amount must be non-null, and the result is also written back to the line.
   */
  private BigDecimal calcNetValue(DTOAggrAdditionDeductionLine line) {
    BigDecimal netValue = line.getMoney().getValue().getAmount();
    netValue = netValue.subtract(ObjectChecker.toZeroIfNull(line.getDiscountValue()));
    if (ObjectChecker.isNotEmptyOrNull(line.getDiscountTax1())) {
      netValue = netValue.subtract(ObjectChecker.toZeroIfNull(line.getDiscountTax1().getValue()));
    }
    if (ObjectChecker.isNotEmptyOrNull(line.getDiscountTax2())) {
      netValue = netValue.subtract(ObjectChecker.toZeroIfNull(line.getDiscountTax2().getValue()));
    }
    if (ObjectChecker.isNotEmptyOrNull(line.getAdditionTax1())) {
      netValue = netValue.add(ObjectChecker.toZeroIfNull(line.getAdditionTax1().getValue()));
    }
    if (ObjectChecker.isNotEmptyOrNull(line.getAdditionTax2())) {
      netValue = netValue.add(ObjectChecker.toZeroIfNull(line.getAdditionTax2().getValue()));
    }
    line.setNetValue(netValue);
    return netValue;
  }

  /**
   * A cleared currency zeroes both the rate and the local amount; otherwise the rate looked up for
   * the legal entity, fiscal year, period and value date is applied to the amount through
   * SafeBigDecimal.
   */
  private static ListOfGenericValues postCurrency(
      EntityReferenceData currency,
      BigDecimal amount,
      EntityReferenceData legalE,
      EntityReferenceData fiscaYear,
      EntityReferenceData fiscaPeriod,
      Date valueDate) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (ObjectChecker.isEmptyOrNull(currency)) {
      values.addValue("details.money.rate", BigDecimal.ZERO);
      values.addValue("details.money.localAmount", BigDecimal.ZERO);
    } else {
      BigDecimal rate =
          CurrencyUtils.getCurrencyRate(currency, legalE, fiscaYear, fiscaPeriod, valueDate);
      values.addValue("details.money.rate", rate);
      values.addValue("details.money.localAmount", SafeBigDecimal.n(amount).multiply(rate).v());
    }
    return values;
  }

  /**
   * The rate must be non-null, which the caller ensures; a missing amount gives a zero local
   * amount. Currency and rate are echoed so a fallback currency reaches the line, and
   * details.netValue is set to the raw amount.
   */
  private static ListOfGenericValues postMoneyAmount(
      BigDecimal amount, BigDecimal rate, EntityReferenceData currency) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (ObjectChecker.isEmptyOrNull(amount))
      values.addValue("details.money.localAmount", BigDecimal.ZERO);
    else values.addValue("details.money.localAmount", amount.multiply(rate));
    values.addValue("details.money.value.currency", currency);
    values.addValue("details.money.rate", rate);
    values.addValue("details.netValue", amount);
    return values;
  }

  /**
   * A cleared rate gives a zero local amount, and a null amount is treated as zero so the
   * multiplication never receives null.
   */
  private static ListOfGenericValues postRate(BigDecimal rate, BigDecimal amount) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (ObjectChecker.isEmptyOrNull(rate))
      values.addValue("details.money.localAmount", BigDecimal.ZERO);
    else values.addValue("details.money.localAmount", rate.multiply(ObjectChecker.toZeroIfNull(amount)));
    return values;
  }

  /**
   * Returns no values when the local amount is empty or the rate is zero, which also avoids
   * dividing by zero; otherwise the quotient is rounded to the currency's precision with the
   * default rounding mode.
   */
  private static ListOfGenericValues postLocalAmount(
      BigDecimal localAmount, BigDecimal rate, EntityReferenceData currency) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (ObjectChecker.isNotEmptyOrNull(localAmount) && ObjectChecker.isNotZero(rate)) {
      Integer currencyPrecision = CurrencyUtils.getCurrencyPrecision(currency);
      values.addValue(
          "details.money.value.amount",
          localAmount.divide(rate, currencyPrecision, CommonConstants.DEFAULT_ROUNDING_MODE));
    }
    return values;
  }
}
