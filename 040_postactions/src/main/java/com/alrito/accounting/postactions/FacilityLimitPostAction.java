/*
 * Keeps the type fields of a FacilityLimit detail line in step with its facility type. Only the
 * type field that belongs to the chosen facility is enabled, and choosing a facility type clears
 * the other two. The post actor and the three pre-validators all test details.facilityType against
 * the same three FacilityType constants, and fieldsToPrevalidate refreshes the enabled states
 * right after the clearing.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.enums.FacilityType;

@ActionsClass(entityTypes = "FacilityLimit")
public class FacilityLimitPostAction {

  @PostActor(value = "details.facilityType", fieldsToPrevalidate = {
      "details.loanType", "details.blcType",
      "details.guaranteeType" })
  public ListOfGenericValues postFacilityType(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    String facilityType = context.fieldValue();
    // Example: choosing BankLC sets guaranteeType to an empty string and loanType to null, and
    // leaves blcType as entered. A value that matches none of the three constants clears nothing.
    // The guarantee type is blanked with "" while the other two use null.
    if (ObjectChecker.areEqual(facilityType, FacilityType.LetterOfGuarantee)) {
      values.addValue("details.blcType", null);
      values.addValue("details.loanType", null);
    }
    if (ObjectChecker.areEqual(facilityType, FacilityType.BankLC)) {
      values.addValue("details.guaranteeType", "");
      values.addValue("details.loanType", null);
    }
    if (ObjectChecker.areEqual(facilityType, FacilityType.BankLoan)) {
      values.addValue("details.blcType", null);
      values.addValue("details.guaranteeType", "");
    }
    return values;
  }

  /**
   * Each pre-validator enables its field for exactly one facility type and disables it for every
   * other value.
   */
  @PreValidator(value = "details.guaranteeType", contextFields = "details.facilityType")
  public WidgetState validateGuaranteeType(ActionContext context, String type) {
    if (ObjectChecker.areEqual(type, FacilityType.LetterOfGuarantee)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  @PreValidator(value = "details.blcType", contextFields = "details.facilityType")
  public WidgetState validateLCType(ActionContext context, String type) {
    if (ObjectChecker.areEqual(type, FacilityType.BankLC)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  @PreValidator(value = "details.loanType", contextFields = "details.facilityType")
  public WidgetState validateLoanType(ActionContext context, String type) {
    if (ObjectChecker.areEqual(type, FacilityType.BankLoan)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

}
