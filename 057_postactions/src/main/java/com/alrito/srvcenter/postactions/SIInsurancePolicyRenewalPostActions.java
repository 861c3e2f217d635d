/*
 * Renewal form actions: they copy the new insurance date into the policy issue date and limit the
 * new-policy lookup on renewal and adjustment details to policies not yet renewed.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

import java.util.Date;

@ActionsClass(entityTypes = {"SIInsurancePolicyRenewal"})
public class SIInsurancePolicyRenewalPostActions {

    // There is no empty check, so clearing newInsuranceDate also passes null on to
    // policyIssueDate.
    @PostActor(value = ("newInsuranceDate"))
    public ListOfGenericValues postNewPoliceInsuranceDate(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        Date newInsuranceDate = (Date) actionContext.fieldValue();
        values.updateValue("policyIssueDate", newInsuranceDate);
        return values;
    }

    // A policy counts as available when renewed is false or has no value, the same rule
    // filterPolicy applies to renewal documents.
    @SearcherContext(fieldId = "details.newInsurancePolicy", entityTypes = {
            "SIInsurancePolicyRenewal",
            "SIInsurancePolicyPeriodAdjustment",
            "SIInsurancePolicyValueAdjustment"

    })
    public DTOCriteria filterNewInsurancePolicyNotRenewed(ActionContext context) {
        return DTOCriteriaBuilder.create().field("renewed").equal(false).or().field("renewed").isNull().build();
    }

}
