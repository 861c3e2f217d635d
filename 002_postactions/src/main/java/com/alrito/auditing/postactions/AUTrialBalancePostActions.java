/*
 * Handles the screen for the AUTrialBalance entity. Choosing an account mapping builds one trial
 * balance line per mapping line and copies the mapping's auditing file and customer. Editing any
 * of six amount columns recomputes every line's balances from its debit and credit figures and the
 * natural side of its account. The same pass sums leaf-account lines into header totals and sends
 * back the rewritten lines. A searcher context limits account lookups to group accounts.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.auditing.contracts.details.DTOAUCustomerAccMappingLine;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;
import com.alrito.modules.auditing.contracts.entities.DTOAUCustomerAccMapping;
import com.alrito.modules.commonbasic.enums.LedgerEffectType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AUTrialBalance")
public class AUTrialBalancePostActions {

    /**
     * If accMappingDef is empty, nothing is returned and the grid is left as it was. Otherwise the
     * mapping is loaded, and tBalanceLines, auditingFile and customer are set from it.
     */
    @PostActor("accMappingDef")
    public ListOfGenericValues trialBalancePost(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData trialRef = (EntityReferenceData) actionContext.fieldValue();

        if (ObjectChecker.isNotEmptyOrNull(trialRef)) {
            DTOAUCustomerAccMapping accMapping = ActionContextUtils.getReference(actionContext, trialRef);
            List<DTOAUTrialBalanceLine> trialBLines = new ArrayList<>();

            // One trial line per mapping line, in the mapping's order. Only the customer account
            // code and first name are filled; amounts and account stay unset until the user enters
            // them.
            for (DTOAUCustomerAccMappingLine dtoCustAccMappingLine : accMapping.getCustomerAccLines()) {

                DTOAUTrialBalanceLine trialBalanceLine = new DTOAUTrialBalanceLine();

                trialBalanceLine.setCustomerAccCode(dtoCustAccMappingLine.getCustomerAccCode());
                trialBalanceLine.setCustomerAccName1(dtoCustAccMappingLine.getCustomerAccName1());

                trialBLines.add(trialBalanceLine);
            }
            FlatObjectList trialBalanceFlatLines = FlatObjectUtilies.processCollection(trialBLines, "tBalanceLines");
            values.addValue("tBalanceLines", trialBalanceFlatLines);

            values.addValue("auditingFile", accMapping.getAuditingFile());
            values.addValue("customer", accMapping.getCustomer());
        }
        return values;
    }

    /**
     * Any edit to one of these six columns passes the whole tBalanceLines grid, so every line and
     * every total is recomputed, not just the edited row.
     */
    @PostActors({
            @PostActor(value = "tBalanceLines.debitPreBalance", contextFields = "tBalanceLines"),
            @PostActor(value = "tBalanceLines.creditPreBalance", contextFields = "tBalanceLines"),
            @PostActor(value = "tBalanceLines.debitTransaction", contextFields = "tBalanceLines"),
            @PostActor(value = "tBalanceLines.creditTransaction", contextFields = "tBalanceLines"),
            @PostActor(value = "tBalanceLines.debitBalance", contextFields = "tBalanceLines"),
            @PostActor(value = "tBalanceLines.creditBalance", contextFields = "tBalanceLines")
    })
    public ListOfGenericValues postCalcPreBalance(ActionContext actionContext, List<DTOAUTrialBalanceLine> balanceLines) {
        ListOfGenericValues values = new ListOfGenericValues();

        BigDecimal totalOldPreBalance = BigDecimal.ZERO;

        BigDecimal totalDebitPreBalance = BigDecimal.ZERO;
        BigDecimal totalCreditPreBalance = BigDecimal.ZERO;
        BigDecimal totalPreBalance = BigDecimal.ZERO;

        BigDecimal totalDebitTransaction = BigDecimal.ZERO;
        BigDecimal totalCreditTransaction = BigDecimal.ZERO;

        BigDecimal totalDebitBalance = BigDecimal.ZERO;
        BigDecimal totalCreditBalance = BigDecimal.ZERO;
        BigDecimal totalBalance = BigDecimal.ZERO;

        // Lines without an account are skipped: their amounts are neither recomputed nor added to
        // totals.
        for (DTOAUTrialBalanceLine line : balanceLines) {
            if (ObjectChecker.isEmptyOrNull(line.getAccount())) {
                continue;
            }
            DTOAUAccount dtoAccount = ActionContextUtils.getReference(actionContext, line.getAccount());

            String naturalSide = dtoAccount.getNaturalSide();

            // The pre-balance is the debit minus the credit opening figure, with null read as
            // zero. For example, 500 debit and 200 credit give 300.
            line.setPreBalance(ObjectChecker.toZeroIfNull(line.getDebitPreBalance()).subtract(ObjectChecker.toZeroIfNull(line.getCreditPreBalance())));
            // Balance equals pre-balance plus debit transactions minus credit transactions.
            // Continuing the example with 100 debit and 50 credit transactions gives 350. At this
            // point it sits on the debit side, so any value typed into debitBalance or
            // creditBalance is overwritten.
            BigDecimal debitBalance = line.getPreBalance().add(ObjectChecker.toZeroIfNull(line.getDebitTransaction()).subtract(ObjectChecker.toZeroIfNull(line.getCreditTransaction())));
            line.setDebitBalance(debitBalance);
            line.setBalance(debitBalance);
            line.setCreditBalance(BigDecimal.ZERO);
            // For credit-natured accounts the signs flip and the amount moves to the credit
            // column. For example, 0/400 opening and 0/100 transactions give pre-balance -400 and
            // balance -500. After the flip these become 400 and 500, with creditBalance 500 and
            // debitBalance 0.
            if (ObjectChecker.areEqual(naturalSide, LedgerEffectType.Credit)) {
                line.setPreBalance(line.getPreBalance().negate());
                line.setBalance(line.getBalance().negate());
                line.setCreditBalance(line.getDebitBalance().negate());
                line.setDebitBalance(BigDecimal.ZERO);
            }
            // Non-leaf lines are recomputed but left out of every total.
            if (ObjectChecker.isTrue(dtoAccount.getIsLeaf())) {

                // oldPreBalance is only summed; this method never computes or changes it per line.
                totalOldPreBalance = totalOldPreBalance.add(ObjectChecker.toZeroIfNull(line.getOldPreBalance()));
                totalDebitPreBalance = totalDebitPreBalance.add(ObjectChecker.toZeroIfNull(line.getDebitPreBalance()));
                totalCreditPreBalance = totalCreditPreBalance.add(ObjectChecker.toZeroIfNull(line.getCreditPreBalance()));
                totalPreBalance = totalPreBalance.add(ObjectChecker.toZeroIfNull(line.getPreBalance()));
                totalDebitTransaction = totalDebitTransaction.add(ObjectChecker.toZeroIfNull(line.getDebitTransaction()));
                totalCreditTransaction = totalCreditTransaction.add(ObjectChecker.toZeroIfNull(line.getCreditTransaction()));
                totalDebitBalance = totalDebitBalance.add(ObjectChecker.toZeroIfNull(line.getDebitBalance()));
                totalCreditBalance = totalCreditBalance.add(ObjectChecker.toZeroIfNull(line.getCreditBalance()));
                totalBalance = totalBalance.add(ObjectChecker.toZeroIfNull(line.getBalance()));
            }
        }

        values.addValue("totalOldPreBalance", totalOldPreBalance);

        values.addValue("totalDebitPreBalance", totalDebitPreBalance);
        values.addValue("totalCreditPreBalance", totalCreditPreBalance);
        values.addValue("totalPreBalance", totalPreBalance);

        values.addValue("totalDebitTransaction", totalDebitTransaction);
        values.addValue("totalCreditTransaction", totalCreditTransaction);

        values.addValue("totalDebitBalance", totalDebitBalance);
        values.addValue("totalCreditBalance", totalCreditBalance);
        values.addValue("totalBalance", totalBalance);

        // The same line objects were changed in place above. They are flattened again so the grid
        // shows the recomputed amounts alongside the new totals.
        values.addValue("tBalanceLines", FlatObjectUtilies.processCollection(balanceLines, "tBalanceLines"));

        return values;
    }

    /**
     * The account lookup on this screen only offers accounts flagged isAccountsGroup.
     */
    @SearcherContext(fieldId = "account")
    public DTOCriteria filterAccountsGroup(ActionContext context) {
        return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
    }

}
