/*
 * When the newValue field of an SIInsurancePolicyValueAdjustment is posted, reads the policyValue
 * context field and returns it as an update to policyValue.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "SIInsurancePolicyValueAdjustment")

public class SIInsurancePolicyValueAdjustmentPostActions {
    @PostActor(value = "newValue", contextFields = {"policyValue"})
    public ListOfGenericValues postInsurancePoliceValueAdjustment(ActionContext ctx, BigDecimal policyValue) {
        ListOfGenericValues values = new ListOfGenericValues();
        // A null or empty policyValue, as judged by ObjectChecker, yields an empty value list, so
        // no update to policyValue is returned.
        if (ObjectChecker.isEmptyOrNull(policyValue))
            return values;
        values.updateValue("policyValue", policyValue);
        return values;
    }

}
