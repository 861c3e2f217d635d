/*
 * Responds to changes of the allCapabilities checkbox on a POS security profile by returning
 * values for the individual permission fields. When the box is on, it sets every permission listed
 * in the method to true, except preventViewNotifications, which it sets to false. When the box is
 * off, it returns no values, so the individual permissions keep whatever they held before.
 */
package com.alrito.namapos.postactions;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"POSSecurityProfile"})
public class POSSecurityProfilePostActions {

    // The new value of allCapabilities comes through fieldValue and is cast to Boolean. The
    // returned list holds field id and value pairs for the framework to apply to the profile.
    @PostActor(value = "allCapabilities")
    public ListOfGenericValues postAllCaps(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        Boolean all = (Boolean) actionContext.fieldValue();
        // Only the true case writes values. Turning allCapabilities off returns an empty list and
        // does not reset any individual permission.
        if(all){
            // Fifty-six entries follow. A new permission field is switched on by "all" only once
            // an entry for it is added to this block.
            values.addValue("canDepreciateSalesLine", true);
            values.addValue("canCancelInvoiceBeforeSave", true);
            values.addValue("canCancelSalesLine", true);
            values.addValue("canDeleteHeldInvoices", true);
            values.addValue("canEditItemCode", true);
            values.addValue("canEditItemPrice", true);
            values.addValue("canEditLineQty", true);
            values.addValue("canEditSalesUom", true);
            values.addValue("canEditItemDims", true);
            values.addValue("canEditFreeItemDims", true);
            values.addValue("canEditSettings", true);
            values.addValue("canInquireForPrices", true);
            values.addValue("canMakeCashCount", true);
            values.addValue("canMakeDocDisc", true);
            values.addValue("canMakeLineDisc", true);
            values.addValue("canMakeLineTaxes", true);
            values.addValue("canMakePaymentDoc", true);
            values.addValue("canMakeReceiptDoc", true);
            values.addValue("canOpenCloseShifts", true);
            values.addValue("canReturnWithoutInvoice", true);
            values.addValue("canHoldInvoice", true);
            values.addValue("canOpenCashDrawer", true);
            values.addValue("canAddCustomer", true);
            values.addValue("canOpenOldInvoice", true);
            values.addValue("canPayWithCreditVal", true);
            values.addValue("canReplaceWithoutInvoice", true);
            values.addValue("canViewAccountantBalance", true);
            values.addValue("canPrintFullInvoice", true);
            values.addValue("canEditSalesMan", true);
            values.addValue("canCloseAnotherUserShift", true);
            values.addValue("canEditInvoiceClassification", true);
            values.addValue("canSearchOnItemCode", true);
            values.addValue("canSearchOnInvInRetAndRepl", true);
            values.addValue("canMakeReturn", true);
            values.addValue("canMakeReplacement", true);
            values.addValue("canShowDataTransferErrors", true);
            values.addValue("canSearchByInvoiceCodePart", true);
            values.addValue("canUseCalculator", true);
            values.addValue("canUseKeyBoard", true);
            values.addValue("canMakeStockTransferReq", true);
            values.addValue("canShowPaymentsDetails", true);
            values.addValue("canGiveFreeItems", true);
            values.addValue("canRemoveSalesReturnFreeItems", true);
            values.addValue("canShowFieldIds", true);
            values.addValue("canEditServiceItemPrice", true);
            values.addValue("canCancelTaxes", true);
            values.addValue("canSearchOnCustomers", true);
            values.addValue("canRePrintDocuments", true);
            values.addValue("canEditReturnDiscOrTax", true);
            values.addValue("canEditReturnUnitPrice", true);
            // This is the only entry set to false. The flag names a restriction, so granting
            // everything leaves it off.
            values.addValue("preventViewNotifications", false);
            values.addValue("canEditCustomer", true);
            values.addValue("canDelayInvoicePayment", true);
            values.addValue("canReceiptFromStockTransfer", true);
            values.addValue("canReceiptFromPurchaseInv", true);
            values.addValue("canReceiptWithoutOriginDoc", true);
        }
        return values;
    }
}
