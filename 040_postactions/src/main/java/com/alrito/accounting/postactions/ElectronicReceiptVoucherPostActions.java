/*
 * Runs the installment-collection GUI action for an electronic receipt voucher by reusing the
 * payment-voucher installment logic with the voucher's source document and amount.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = {"ElectronicReceiptVoucher"})
public class ElectronicReceiptVoucherPostActions {
	
    @GUIAction(id = "collectInstallmentsByFromDoc", contextFields = { "fromDoc", "amount.value.amount" })
    public GUIActionResult collectERVInstallments(ActionContext actionContext, EntityReferenceData fromDoc,
            BigDecimal amount) {
        GUIActionResult result = new GUIActionResult();
        ListOfGenericValues values = new ListOfGenericValues();
        // The shared helper writes its field updates into values. The fourth argument is passed as
        // null here, and the filled list is applied to the form through updateList.
        PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, fromDoc, values, null, amount);
        result.updateList(values);
        return result;
    }
}
