/*
 * Configures BLCClosingDoc forms. Only letters of guarantee that are already Issued, Delivered or
 * Received can be chosen, and the original value fields, bank data and toValues.toDate are
 * disabled. Amount recalculation and the copying of the chosen letter into the form come from
 * BLCCommonPostActions, which also lists this entity type.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

@ActionsClass(entityTypes = {"BLCClosingDoc"})
public class BLCClosingPostActions {

  // The in condition takes the enum constants themselves, whereas the changing form's filter
  // compares Initial by its string name.
  @SearcherContext(fieldId = "blc")
  public DTOCriteria filterBLC(ActionContext ac) {
    DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("status").in(
        new LetterOfGuaranteeStatus[] {LetterOfGuaranteeStatus.Issued, LetterOfGuaranteeStatus.Delivered,
        LetterOfGuaranteeStatus.Received});

    return builder.build();
  }

  // Always Disabled. Unlike the changing form, the new end date toValues.toDate is locked too,
  // while the names and deliveredTo fields are not listed here.
  @PreValidators(value = {
      @PreValidator(value = "values.blcValue.amount"),
      @PreValidator(value = "values.blcValue.currency"),
      @PreValidator(value = "values.fromDate"),
      @PreValidator(value = "toValues.toDate"),
      @PreValidator(value = "values.coveredAmount"),
      @PreValidator(value = "values.coveredPercentage"),
      @PreValidator(value = "values.feesPercentage"),
      @PreValidator(value = "values.feesValue"),
      @PreValidator(value = "account"),
      @PreValidator(value = "bank"),
      @PreValidator(value = "bankAccount"),
      @PreValidator(value = "values.changeFees"),
      @PreValidator(value = "values.changeFeesPercentage"),
      @PreValidator(value = "values.issueFees"),
      @PreValidator(value = "values.issueFeesPercentage") })
  public WidgetState prevalidateCalcVal(ActionContext ac) {
    return WidgetState.Disabled;
  }

}
