/*
 * Drives the form behaviour of the term configuration on DocumentTerm records. When the source
 * type changes, dependent fields are reset, and three prevalidators enable the account, bank
 * account or safe-deposit field only for the source type that uses it. The account picker is
 * limited to detail-type accounts, and a suggestion provider offers the decimal field ids of the
 * chosen document type. Every decision reads only values handed in through the ActionContext or
 * context fields, and no state is kept between calls.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.accounting.enums.RVPVDimensionSourceType;

import java.io.Serializable;

@ActionsClass(entityTypes = "DocumentTerm")
public class RVPVTermPostActions {

  /**
   * Runs when termConfig.sourceType changes and returns the field values to overwrite.
   * safeDeposite and account are set to null for every source type. paymentMethodInRV is blanked
   * unless the type is BankAccount. SPECIFIC also clears bankAccount and sideSubsidAccountType,
   * and CurrentUserSubsidiary or SafeDeposite also clear bankAccount. For example, choosing
   * BankAccount keeps bankAccount and paymentMethodInRV but clears account and safeDeposite.
   */
  @PostActor(value = "termConfig.sourceType", fieldsToPrevalidate = {"termConfig.account",
      "termConfig.bankAccount", "termConfig.sideSubsidAccountType",
      "termConfig.paymentMethodInRV", "termConfig.safeDeposite"})
  public ListOfGenericValues postAccountSourceType(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    String sourceType = (String) context.fieldValue();
    if (ObjectChecker.areNotEqual(sourceType, RVPVDimensionSourceType.BankAccount)) {
      values.addValue("termConfig.paymentMethodInRV", "");
      values.addValue("termConfig.safeDeposite", null);
    }
    values.addValue("termConfig.safeDeposite", null);
    if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SPECIFIC)) {
      values.addValue("termConfig.bankAccount", null);
      values.addValue("termConfig.sideSubsidAccountType", "");
      values.addValue("termConfig.safeDeposite", null);
    }
    if (ObjectChecker.isAnyEqualToFirst(sourceType,
        new Serializable[]{RVPVDimensionSourceType.CurrentUserSubsidiary, RVPVDimensionSourceType.SafeDeposite})) {
      values.addValue("termConfig.account", null);
      values.addValue("termConfig.bankAccount", null);
    } else {
      values.addValue("termConfig.account", null);
    }

    return values;
  }

  /**
   * Enables the account field only when the source type is SPECIFIC; every other source type
   * leaves it disabled.
   */
  @PreValidator(value = "termConfig.account", contextFields = {
      "termConfig.sourceType"})
  public WidgetState prevalidateAccount(ActionContext actionContext, String sourceType) {
    if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SPECIFIC)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  /**
   * Same pattern keyed to BankAccount, so the bank account can be edited only for that source
   * type.
   */
  @PreValidator(value = "termConfig.bankAccount", contextFields = {
      "termConfig.sourceType"})
  public WidgetState prevalidateBankAcc(ActionContext actionContext, String sourceType) {
    if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.BankAccount)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  /**
   * Same pattern keyed to SafeDeposite, so the safe-deposit field opens only for that source type.
   */
  @PreValidator(value = "termConfig.safeDeposite", contextFields = {
      "termConfig.sourceType"})
  public WidgetState prevalidSafeDeposite(ActionContext actionContext, String sourceType) {
    if (ObjectChecker.areEqual(sourceType, RVPVDimensionSourceType.SafeDeposite)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  /**
   * Limits the account searcher to accounts whose type field equals the string form of
   * AccountType.Detail, whatever the current record holds.
   */
  @SearcherContext(fieldId = "termConfig.account")
  public DTOCriteria filterAccounts(ActionContext context) {
    DTOCriteria criteria = DTOCriteriaBuilder.create().field("type")
        .equal(AccountType.Detail.toString()).build();
    return criteria;
  }

  /**
   * Suggests the ids of Decimal-typed fields of the entity named by the record's documentType.
   */
  @SuggestionProvider(fieldId = "termConfig.affectOnInvoicesPaymentValueFromField",
      contextFields = "documentType")
  public SuggestionList suggestAffectOnInvoicesPaymentValueFromField(ActionContext context,
      String documentType) {
    return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(documentType, null, context,
        new FieldType[]{FieldType.Decimal});
  }
}
