/*
 * Computes the materiality figures on an auditing materiality form as individual fields change. A
 * change to the auditing file copies its period bounds and customer onto the form. A change to the
 * account looks up that file's trial balance and fills the base value. The remaining handlers turn
 * each figure into the next by applying a percentage: value to materiality, materiality to
 * performance materiality, and performance materiality to the trivial threshold. Every handler
 * returns only the fields it could compute; missing inputs produce an empty result rather than
 * cleared fields.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUTrialBalanceWS;
import com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingFile;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {"AUMateriality"})
public class AUMaterialityPostActions {

    @PostActor("auditingFile")
    public ListOfGenericValues postMaterialityCustomer(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();

        // The changed field holds a reference to the auditing file, which is resolved to its full
        // DTO so its header fields can be copied.
        EntityReferenceData matRef = (EntityReferenceData) context.fieldValue();
        DTOAUAuditingFile dtoFile = ActionContextUtils.getReference(context, matRef);

        // If the reference does not resolve, nothing is returned and the period and customer
        // fields keep their current values.
        if (ObjectChecker.isNotEmptyOrNull(dtoFile)) {

            values.addValue("auditingSPeriod", dtoFile.getAuditingSPeriod());
            values.addValue("auditingEPeriod", dtoFile.getAuditingEPeriod());
            values.addValue("customer", dtoFile.getCustomer());
        }
        return values;

    }

    // Receives both the auditing file and the account from the form context, so it can be re-run
    // whenever the account changes.
    @PostActor(value = "account", contextFields = {"auditingFile","account"})
    public ListOfGenericValues postAccount(ActionContext actionContext, EntityReferenceData auditingFile,EntityReferenceData account) {
        ListOfGenericValues values = new ListOfGenericValues();
        calcAccountBalance(account, auditingFile, values);
        return values;
    }

    private void calcAccountBalance(EntityReferenceData account, EntityReferenceData auditingFile,
            ListOfGenericValues values) {
        // Both references are required because the trial balance is looked up by file and its
        // lines are matched by account.
        if(ObjectChecker.isAnyEmptyOrNull(auditingFile, account))
            return;

        AUTrialBalanceWS ws = ServiceUtility.getServiceClient("AUTrialBalance");
        List<DTOAUTrialBalance> trialBalances = ws.listPageMatching(new ListPageMatchingRequest("AUTrialBalance",
                DTOCriteriaBuilder.create().field("auditingFile").equal(auditingFile.getId()).build())).getList();

        // Only the first trial balance returned for the file is searched; if the file has none,
        // the value field is left untouched.
        if (ObjectChecker.isEmptyOrNull(trialBalances))
            return;
        for (DTOAUTrialBalanceLine line : trialBalances.get(0).getTBalanceLines()) {
            // Lines for other accounts are skipped, and the loop stops at the first matching line,
            // so a repeated account contributes only once.
            if(!ObjectChecker.areEqual(line.getAccount(), account))
                continue;
            // The balance after adjustments is preferred, and the raw balance is used only when no
            // adjusted balance was entered.
            if(ObjectChecker.isNotEmptyOrNull(line.getBalanceAfterAdjustments())) {
                values.addValue("materialitys.value", line.getBalanceAfterAdjustments());
            } else {
                values.addValue("materialitys.value", line.getBalance());
            }
            break;
        }

    }

    @PostActors({
            @PostActor(value = "materialitys.value", contextFields = {"materialitys.suggestedMateriality", "materialitys.value"}),
            @PostActor(value = "materialitys.suggestedMateriality", contextFields = {"materialitys.value", "materialitys.suggestedMateriality"}),
    })
    public ListOfGenericValues posMateriality(ActionContext actionContext, BigDecimal value,BigDecimal suggestedMateriality) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The suggested materiality is a percentage of the value. For example, value 1000 and
        // suggested 5 give 1000 × (5 / 100) = 1000 × 0.05 = 50.00. Dividing by 100 always
        // terminates, so the plain divide call is exact.
        if(ObjectChecker.isNotEmptyOrNull(suggestedMateriality) && ObjectChecker.isNotEmptyOrNull(value)) {
            values.addValue("materialitys.materiality", value.multiply(suggestedMateriality.divide(BigDecimal.valueOf(100))));
        }
        if(ObjectChecker.isNotEmptyOrNull(value) && ObjectChecker.isNotEmptyOrNull(suggestedMateriality)) {
            values.addValue("materialitys.materiality", value.multiply(suggestedMateriality.divide(BigDecimal.valueOf(100))));
        }

        return values;
    }

    @PostActor(value = "materialitys.pmValue", contextFields = {"materialitys.materiality", "materialitys.pmValue"})
    public ListOfGenericValues postPMValue(ActionContext context, BigDecimal materiality, BigDecimal pmValue) {
        ListOfGenericValues generic = new ListOfGenericValues();
        // Performance materiality is pmValue percent of materiality. For example, materiality 50
        // and pmValue 75 give 50 × 0.75 = 37.50. Nothing is returned unless both inputs are
        // present.
        if (ObjectChecker.isNotEmptyOrNull(materiality) && ObjectChecker.isNotEmptyOrNull(pmValue))
            generic.addValue("materialitys.performanceMateriality", materiality.multiply(pmValue.divide(BigDecimal.valueOf(100))));

        return generic;
    }

    @PostActor(value = "materialitys.ctValue", contextFields = {"materialitys.performanceMateriality", "materialitys.ctValue"})
    public ListOfGenericValues postCTValue(ActionContext context, BigDecimal performanceMateriality, BigDecimal ctValue) {
        ListOfGenericValues generic = new ListOfGenericValues();
        // The trivial threshold is ctValue percent of performance materiality. For example, 37.50
        // × (5 / 100) gives 1.8750.
        if (ObjectChecker.isNotEmptyOrNull(performanceMateriality) && ObjectChecker.isNotEmptyOrNull(ctValue))
            generic.addValue("materialitys.cleryTrivial", performanceMateriality.multiply(ctValue.divide(BigDecimal.valueOf(100))));

        return generic;
    }
}
