/*
 * Fills a FinancialCommitmentPayDoc from the financial commitment it pays. Choosing the commitment
 * copies its subsidiary into the document. Each payment line's installment code is offered the
 * codes of that commitment's unpaid installments. Choosing a code copies that installment's value,
 * remaining amount and payment date into the line, and every step resolves the commitment
 * reference again through ActionContextUtils.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialCommitment;

import java.util.stream.Collectors;

@ActionsClass(entityTypes = "FinancialCommitmentPayDoc")
public class FinancialCommitmentPayDocPostAction {

  @PostActor("financialCommitment")
  public ListOfGenericValues postCommitment(ActionContext context) {
    // An empty commitment field returns no values, so clearing the commitment leaves the
    // subsidiary as it was.
    if(ObjectChecker.isEmptyOrNull(context.getFieldValue())) {
      return new ListOfGenericValues();
    }
    DTOFinancialCommitment commitment =
        ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
    return new ListOfGenericValues().addValue("subsidiary",
        commitment.getSubsidiary());
  }

  @SuggestionProvider(fieldId = "paymentLines.installmentCode", contextFields = "financialCommitment")
  public SuggestionList suggestCode(ActionContext context,
                                    EntityReferenceData financialCommitment) {
    return suggestInstalmentCode(context, financialCommitment);
  }

  /**
   * It is static and public, so it needs no instance; the suggestion provider above calls it
   * directly.
   */
  public static SuggestionList suggestInstalmentCode(ActionContext context,
                                                     EntityReferenceData financialCommitment) {
    DTOFinancialCommitment commitment =
        ActionContextUtils.getReference(context, financialCommitment);
    // A commitment that does not resolve gives an empty list.
    if (ObjectChecker.isEmptyOrNull(commitment))
      return new SuggestionList();
    SuggestionList list = new SuggestionList();
    // Installments whose paid flag is false or null are offered, and paid ones are left out. The
    // codes are then narrowed to those that match the text typed so far.
    list.setSuggestions(commitment.getInstallments().stream()
        .filter(l -> ObjectChecker.isFalseOrNull(l.getPaid()))
        .map(l -> new SuggestionProvidedItem(l.getInstallmentCode())).collect(Collectors.toList()));
    return list.filter(context.fieldValueStr());
  }

  @PostActor(value = "paymentLines.installmentCode", contextFields = "financialCommitment")
  public ListOfGenericValues postCode(ActionContext context,
                                      EntityReferenceData financialCommitment) {
    DTOFinancialCommitment commitment =
        ActionContextUtils.getReference(context, financialCommitment);
    if (ObjectChecker.isEmptyOrNull(commitment))
      return new ListOfGenericValues();
    // The first installment whose code equals the field value is used, so repeated codes go to the
    // earliest one in the list.
    DTOFinancialCommitmentInstallmentLine firstMatching =
        CollectionsUtility.getFirstMatching(commitment.getInstallments(),
            l -> ObjectChecker.areEqual(l.getInstallmentCode(), context.getFieldValue()));
    // A code that matches no installment returns no values, and the payment line keeps its fields.
    if (ObjectChecker.isEmptyOrNull(firstMatching))
      return new ListOfGenericValues();
    ListOfGenericValues values = new ListOfGenericValues();
    // installmentDoc gets the commitment reference itself, not the installment line.
    values.addValue("paymentLines.installmentDoc", financialCommitment);
    values.addValue("paymentLines.installmentValue", firstMatching.getInstallmentValue());
    values.addValue("paymentLines.remaining", firstMatching.getRemaining());
    values.addValue("paymentLines.paymentDate", firstMatching.getPaymentDate());
    return values;
  }

}
