/*
 * Holds the form actions shared by the BLC document types: pickers, reference lookups, and the
 * arithmetic that keeps a BLC's amount, covered, facilities and fees figures consistent. Picking a
 * bank account, project contract extract or BLC resolves the reference through
 * ActionContextUtils.getReference and copies fields from the loaded DTO into the form. Most figure
 * actors are registered twice, once for the initialBLCValues group and once for the values group.
 * Each reads the edited value from the ActionContext and the amount from that same group. In the
 * values group, the covered and facilities percentages are written so they sum to 100 and their
 * amounts sum to the total.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOBankLC;
import com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues;
import com.alrito.modules.contracting.contracts.entities.DTOProjContrExtract;

import java.math.BigDecimal;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

@ActionsClass(entityTypes = {"BankLC", "BLCOpeningDoc", "BLCChanging", "BLCClosingDoc"})
public class BLCCommonPostActions {

  @SearcherContext(fieldId = "bankAccount",
      contextFields = {"bank"},
      entityTypes = {"BLCClosingDoc", "BankLC", "BLCChanging", "BLCOpeningDoc", "BLCReq"})
  public DTOCriteria filterBLC(ActionContext ac, EntityReferenceData bank) {
    // With no bank chosen, this returns null instead of a criteria. Otherwise it limits the search
    // to bank accounts whose bank equals the selected bank's id.
    if (isEmptyOrNull(bank))
      return null;
    DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
    builder.and().field("bank").equal(bank.getId());
    return builder.build();
  }

  @PostActor(value = "bankAccount",
      entityTypes = {"BLCClosingDoc", "BankLC", "BLCChanging", "BLCOpeningDoc", "BLCReq"})
  public ListOfGenericValues postBankAccountAction(ActionContext ac) {
    ListOfGenericValues values = new ListOfGenericValues();
    // An empty selection writes nothing. Otherwise the bank account is loaded and its bank is
    // copied into the bank field, so the bank follows the chosen account.
    if (isNotEmptyOrNull(ac.fieldValue())) {
      DTOBankAccount bankAccount = ActionContextUtils.<DTOBankAccount>getReference(ac,
          (EntityReferenceData) ac.fieldValue());
      values.addValue("bank", bankAccount.getBank());
    }
    return values;
  }

  @PostActor(value = "projContrExtract",
      entityTypes = {"BLCClosingDoc", "BankLC", "BLCChanging", "BLCOpeningDoc", "BLCReq"})
  public ListOfGenericValues postProjContrExtractAction(ActionContext ac) {
    ListOfGenericValues values = new ListOfGenericValues();
    // Same lookup pattern for a project contract extract: its contract is copied into
    // projectContract.
    if (isNotEmptyOrNull(ac.fieldValue())) {
      DTOProjContrExtract projContrExtract = ActionContextUtils.<DTOProjContrExtract>getReference(ac,
          (EntityReferenceData) ac.fieldValue());
      values.addValue("projectContract", projContrExtract.getContract());
    }
    return values;
  }

  @PostActor(value = "blc")
  public ListOfGenericValues postBLCActions(ActionContext ac) {
    ListOfGenericValues values = new ListOfGenericValues();
    // Loads the selected BLC and fills the form from it through getBLCDetails. An empty selection
    // returns an empty list.
    if (isNotEmptyOrNull(ac.fieldValue())) {
      DTOBankLC dtoBLC = ActionContextUtils.getReference(ac, (EntityReferenceData) ac.fieldValue());
      getBLCDetails(values, dtoBLC);
    }
    return values;
  }

  // Copies a loaded BLC into the form. The figures, dates and deliveredTo go to both values.* and
  // toValues.*, so a change starts from the existing figures, and name1/name2 also seed
  // newName1/newName2. The facilities amount and percentage go only to the values group.
  private void getBLCDetails(ListOfGenericValues values, DTOBankLC dtoBLC) {
    values.addValue("name1", dtoBLC.getName1());
    values.addValue("name2", dtoBLC.getName2());
    values.addValue("bank", dtoBLC.getBank());
    values.addValue("bankAccount", dtoBLC.getBankAccount());
    // A BLC without a values object gets an empty DTOBLCValues set on the loaded DTO itself, so
    // the reads below use an empty group rather than null.
    if (isEmptyOrNull(dtoBLC.getValues())) {
      dtoBLC.setValues(new DTOBLCValues());
    }
    DTOBLCValues dtoblcValues = dtoBLC.getValues();
    values.addValue("values.deliveredTo", dtoblcValues.getDeliveredTo());
    values.addValue("blcType", dtoBLC.getBlcType());
    values.addValue("values.fromDate", dtoblcValues.getFromDate());
    values.addValue("toValues.deliveredTo", dtoblcValues.getDeliveredTo());
    values.addValue("toValues.fromDate", dtoblcValues.getFromDate());
    values.addValue("toValues.toDate", dtoblcValues.getToDate());
    values.addValue("values.toDate", dtoblcValues.getToDate());
    // getBlcValue() is read directly here and for the toValues copies, so these reads need a
    // blcValue on the values object.
    values.addValue("values.blcValue.amount", dtoblcValues.getBlcValue().getAmount());
    values.addValue("values.blcValue.currency", dtoblcValues.getBlcValue().getCurrency());
    values.addValue("values.coveredAmount", dtoblcValues.getCoveredAmount());
    values.addValue("values.coveredPercentage", dtoblcValues.getCoveredPercentage());
    values.addValue("values.facilitiesAmount", dtoblcValues.getFacilitiesAmount());
    values.addValue("values.facilitiesPercentage", dtoblcValues.getFacilitiesPercentage());
    values.addValue("values.feesPercentage", dtoblcValues.getFeesPercentage());
    values.addValue("values.feesValue", dtoblcValues.getFeesValue());
    values.addValue("toValues.blcValue.amount", dtoblcValues.getBlcValue().getAmount());
    values.addValue("toValues.blcValue.currency", dtoblcValues.getBlcValue().getCurrency());
    values.addValue("toValues.coveredAmount", dtoblcValues.getCoveredAmount());
    values.addValue("toValues.coveredPercentage", dtoblcValues.getCoveredPercentage());
    values.addValue("toValues.feesPercentage", dtoblcValues.getFeesPercentage());
    values.addValue("toValues.feesValue", dtoblcValues.getFeesValue());
    values.addValue("newName1", dtoBLC.getName1());
    values.addValue("newName2", dtoBLC.getName2());
    values.addValue("ref1", dtoBLC.getRef1());
    values.addValue("ref2", dtoBLC.getRef2());
  }

  // This serves both the initialBLCValues and values groups and writes each result to both, so
  // they stay equal whichever was edited. The percentages come from the edited group. For
  // example, 2000 with covered 25 and fees 1.5 gives 500 and 30.
  @PostActors(value = {@PostActor(
      value = "initialBLCValues.blcValue.amount",
      contextFields = {"initialBLCValues.coveredPercentage", "initialBLCValues.feesPercentage"}),
      @PostActor(
          value = "values.blcValue.amount",
          contextFields = {"values.coveredPercentage", "values.feesPercentage"})})
  public ListOfGenericValues postBLCAmontAction(ActionContext ac, BigDecimal coveredPerc,
      BigDecimal feesPerc) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(coveredPerc) && isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal coveredValue =
          NaMaMath.divide(coveredPerc.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("values.coveredAmount", coveredValue);
      values.addValue("initialBLCValues.coveredAmount", coveredValue);
    }
    if (isNotEmptyOrNull(feesPerc) && isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal feesValue =
          NaMaMath.divide(feesPerc.multiply((BigDecimal) ac.fieldValue()),
              BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("values.feesValue", feesValue);
      values.addValue("initialBLCValues.feesValue", feesValue);
    }
    return values;
  }

  @PostActors(value = {@PostActor(
      value = "initialBLCValues.coveredPercentage",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.coveredPercentage",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postCoveredPercentage(ActionContext ac, BigDecimal amount) {
    // Splits the amount by the edited covered percentage: covered = amount * p / 100 at the
    // percentage scale, facilities amount = amount - covered, and facilities percentage = 100 - p.
    // For example, 2000 at 40 gives covered 800 and facilities 1200 and 60. Nothing is written
    // unless both the percentage and the amount are present.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(amount)) {
      BigDecimal coveredAmount =
          NaMaMath.divide(amount.multiply((BigDecimal) ac.fieldValue()), BigDecimal.valueOf(100),
              ActionContextUtils.getPercentageSacle());
      BigDecimal facilitiesAmount = amount.subtract(coveredAmount);
      BigDecimal facilitiesPercentage = BigDecimal.valueOf(100).subtract((BigDecimal) ac.getFieldValue());

      values.addValue("values.coveredAmount", coveredAmount);
      values.addValue("values.facilitiesAmount", facilitiesAmount);
      values.addValue("values.facilitiesPercentage", facilitiesPercentage);
      // Only the covered amount is copied into initialBLCValues. The facilities figures there are
      // not written by this actor.
      values.addValue("initialBLCValues.coveredAmount", coveredAmount);
    }
    return values;
  }

  @PostActors(value = {@PostActor(
      value = "initialBLCValues.facilitiesPercentage",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.facilitiesPercentage",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postFacilitiesPercentage(ActionContext ac, BigDecimal amount) {
    // Mirror of the covered percentage actor: facilities are computed first and covered is the
    // remainder, so the two amounts add up to the total. For example, 2000 at 30 gives facilities
    // 600, covered 1400 and a covered percentage of 70.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(amount)) {
      BigDecimal facilitiesAmount =
          NaMaMath.divide(amount.multiply((BigDecimal) ac.fieldValue()), BigDecimal.valueOf(100),
              ActionContextUtils.getPercentageSacle());
      BigDecimal coveredAmount = amount.subtract(facilitiesAmount);
      BigDecimal coveredPercentage = BigDecimal.valueOf(100).subtract((BigDecimal) ac.getFieldValue());

      values.addValue("values.facilitiesAmount", facilitiesAmount);
      values.addValue("values.coveredAmount", coveredAmount);
      values.addValue("values.coveredPercentage", coveredPercentage);
      // As with the covered percentage actor, initialBLCValues receives just the covered amount.
      values.addValue("initialBLCValues.coveredAmount", coveredAmount);
    }
    return values;
  }

  // The percentage is rounded to the percentage scale, and the facilities percentage is taken from
  // that rounded value. The facilities amount comes by exact subtraction, so 1000 of 3000 gives
  // 2000 exactly. Nothing is written while the amount is empty.
  @PostActors(value = {@PostActor(
      value = "initialBLCValues.coveredAmount",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.coveredAmount",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postCoveredAmount(ActionContext ac, BigDecimal amount) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(amount)) {
      BigDecimal coveredPercentage =
          NaMaMath.divide(BigDecimal.valueOf(100).multiply((BigDecimal) ac.fieldValue()), amount,
              ActionContextUtils.getPercentageSacle());
      BigDecimal facilitiesPercentage = BigDecimal.valueOf(100).subtract(coveredPercentage);
      BigDecimal facilitiesAmount = amount.subtract((BigDecimal) ac.fieldValue());

      values.addValue("values.coveredPercentage", coveredPercentage);
      values.addValue("values.facilitiesPercentage", facilitiesPercentage);
      values.addValue("values.facilitiesAmount", facilitiesAmount);
      // Only the covered percentage is copied into initialBLCValues. Its facilities fields stay as
      // they were.
      values.addValue("initialBLCValues.coveredPercentage", coveredPercentage);
    }
    return values;
  }

  // Here 1500 of 2000 gives facilities 75, covered 25 and a covered amount of 500. The covered
  // percentage is derived from the rounded facilities percentage. Nothing is written while the
  // amount is empty.
  @PostActors(value = {@PostActor(
      value = "initialBLCValues.facilitiesAmount",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.facilitiesAmount",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postFacilitiesValues(ActionContext ac, BigDecimal amount) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(amount)) {
      BigDecimal facilitiesPercentage =
          NaMaMath.divide(BigDecimal.valueOf(100).multiply((BigDecimal) ac.fieldValue()), amount,
              ActionContextUtils.getPercentageSacle());
      BigDecimal coveredAmount = amount.subtract((BigDecimal) ac.fieldValue());
      BigDecimal coveredPercentage = BigDecimal.valueOf(100).subtract(facilitiesPercentage);

      values.addValue("values.coveredPercentage", coveredPercentage);
      values.addValue("values.coveredAmount", coveredAmount);
      values.addValue("values.facilitiesPercentage", facilitiesPercentage);
      // Only the covered percentage is copied into initialBLCValues, matching the covered amount
      // actor.
      values.addValue("initialBLCValues.coveredPercentage", coveredPercentage);
    }
    return values;
  }

  @PostActors(value = {@PostActor(
      value = "initialBLCValues.feesPercentage",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.feesPercentage",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postFeesPercentage(ActionContext ac, BigDecimal amount) {
    // Fees value = amount * p / 100 at the percentage scale, written to both groups so they stay
    // equal. For example, 5000 at 2 gives 100. Nothing is written while either value is empty.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue()) && isNotEmptyOrNull(amount)) {
      BigDecimal feesValue = NaMaMath.divide(amount.multiply((BigDecimal) ac.fieldValue()),
          BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
      values.addValue("values.feesValue", feesValue);
      values.addValue("initialBLCValues.feesValue", feesValue);
    }
    return values;
  }

  @PostActors(value = {@PostActor(
      value = "initialBLCValues.feesValue",
      contextFields = {"initialBLCValues.blcValue.amount"}),
      @PostActor(
          value = "values.feesValue",
          contextFields = {"values.blcValue.amount"})})
  public ListOfGenericValues postFeesAmount(ActionContext ac, BigDecimal amount) {
    // Turns an edited fees value into a percentage of the group's amount, so 100 of 5000 gives 2,
    // and writes it to both groups. Only the edited fees value is tested for emptiness before the
    // amount is used as the divisor.
    ListOfGenericValues values = new ListOfGenericValues();
    if (isNotEmptyOrNull(ac.fieldValue())) {
      BigDecimal feesPercentage = NaMaMath.divide(BigDecimal.valueOf(100).multiply((BigDecimal) ac.fieldValue()),
          amount, ActionContextUtils.getPercentageSacle());
      values.addValue("values.feesPercentage", feesPercentage);
      values.addValue("initialBLCValues.feesPercentage", feesPercentage);
    }
    return values;
  }
}
