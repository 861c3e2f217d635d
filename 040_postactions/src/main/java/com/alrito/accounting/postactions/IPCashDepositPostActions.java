/*
 * Supplies form post-actions for the IPCashDeposit entity. One narrows the bank account search to
 * the chosen bank. One fills the bank field from a picked bank account. One recomputes
 * valueInCurrency when the currency rate changes. Each of the last two returns a
 * ListOfGenericValues of field values to set.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.BankAccountWS;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "IPCashDeposit")
public class IPCashDepositPostActions {

    @SearcherContext(fieldId = "bankAccount", contextFields = "bank")
    public DTOCriteria filterBankAccounts(ActionContext context, EntityReferenceData bankRef) {
        DTOCriteriaBuilder criteria = DTOCriteriaBuilder.create();
        // When no bank is chosen, no condition is added and the built criteria is unfiltered.
        if (ObjectChecker.isNotEmptyOrNull(bankRef))
            criteria.field("bank.id").equal(bankRef.getId());
        return criteria.build();
    }

    @PostActor("bankAccount")
    public ListOfGenericValues postBankAccount(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData bankAccountRef = (EntityReferenceData) context.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
            // Loads the full bank account through BankAccountWS to read its bank; with an empty
            // selection the returned list stays empty.
            DTOBankAccount bankAccount = ActionContextUtils.getReference(bankAccountRef, BankAccountWS.class);
            values.addValue("bank", bankAccount.getBank());
        }
        return values;
    }

    /**
     * The action is bound to the currencyRate field, and both inputs are read from the form
     * context.
     */
    @PostActor(value = "currencyRate", contextFields = { "currencyRate", "valueInLocalCurrency" })
    public ListOfGenericValues postValueInCurrency(ActionContext context, BigDecimal currencyRate, BigDecimal valueInLocalCurrency) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Example: a rate of 2 and a local value of 50 give a valueInCurrency of 100.
        BigDecimal valueInCurrency = NaMaMath.multiply(currencyRate, valueInLocalCurrency);
        values.addValue("valueInCurrency", valueInCurrency);
        return values;
    }
}
