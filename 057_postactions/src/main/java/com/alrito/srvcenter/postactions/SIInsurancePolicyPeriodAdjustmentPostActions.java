/*
 * Fills policy adjustment, renewal, receipt, delivery and cancellation forms from the chosen
 * customer insurance policy. It also keeps the policy expiry date in step with a newly entered
 * expiry date. Each handler returns only the fields it changes, and returns an empty value set
 * when the triggering field has no usable value.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTOSICustomerInsurancePolicy;

import java.util.Date;

@ActionsClass(entityTypes = {
        "SIInsurancePolicyPeriodAdjustment",
        "SIInsurancePolicyRenewal",
        "SIInsurancePolicyValueAdjustment",
        "SIInsurancePolicyReceipt",
        "SIInsurancePolicyDelivery",
        "SIInsurancePolicyCancellation",
        "SIInsurancePolicyReceiptCancel",
        "SIInsurancePolicyDeliveryCancel"
})
public class SIInsurancePolicyPeriodAdjustmentPostActions {

    // Fires whenever insurancePolicy changes on any of the listed entity types, because the
    // annotation gives no entityTypes restriction.
    @PostActor(value = {"insurancePolicy"})
    public ListOfGenericValues postInsurancePolicyIssuance(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData refPolicy = context.fieldValue();
        DTOSICustomerInsurancePolicy policyIssuance = ActionContextUtils.getReference(context, refPolicy);
        // A cleared or unresolved policy produces no updates, so fields copied from an earlier
        // policy keep their values and are not blanked.
        if (ObjectChecker.isEmptyOrNull(policyIssuance))
            return values;
        updateDataFromSICustomerInsurancePolicy(values, policyIssuance);
        return values;
    }

    // Copies fourteen policy values into form fields of the same names, so the form mirrors the
    // selected policy's order, car, customer, bank and value data.
    private static void updateDataFromSICustomerInsurancePolicy(ListOfGenericValues values, DTOSICustomerInsurancePolicy policyIssuance) {
        values.updateValue("salesOrder", policyIssuance.getSalesOrder());
        values.updateValue("insuranceProgram", policyIssuance.getInsuranceProgram());
        values.updateValue("insuranceCategory", policyIssuance.getInsuranceCategory());
        values.updateValue("policyValue", policyIssuance.getPolicyValue());
        values.updateValue("policyNumber", policyIssuance.getPolicyNumber());
        values.updateValue("bank", policyIssuance.getBank());
        values.updateValue("insuredName", policyIssuance.getInsuredName());
        values.updateValue("car", policyIssuance.getCar());
        values.updateValue("chassis", policyIssuance.getChassis());
        values.updateValue("brand", policyIssuance.getBrand());
        values.updateValue("customer", policyIssuance.getCustomer());
        values.updateValue("carPrice", policyIssuance.getCarPrice());
        values.updateValue("item", policyIssuance.getItem());
        values.updateValue("insuranceFor", policyIssuance.getInsuranceFor());
    }

    // Copies the entered new expiry date into policyExpiryDate; clearing newExpiryDate leaves
    // policyExpiryDate as it was.
    @PostActor(value = "newExpiryDate", contextFields = {"policyExpiryDate", "policyIssueDate"})
    public ListOfGenericValues addSIInsurancePolicyPeriodAdjustment(ActionContext actionContext, Date policyExpiryData, Date policyIssueDate) {
        ListOfGenericValues values = new ListOfGenericValues();
        Date newExpiryData = ((Date) actionContext.fieldValue());
        if (ObjectChecker.isEmptyOrNull(newExpiryData))
            return values;
        values.updateValue("policyExpiryDate", newExpiryData);
        return values;
    }


}
