/*
 * Clears the eight discount slots on the invoice lines of the many purchase and sales document
 * types listed in the annotation, as two GUI actions. The resetDiscounts action works on the lines
 * already loaded in the edited document's "details" field and sends them back flattened, so the
 * client refreshes its grid. The resetDocsDiscounts action loads each document selected in a list
 * view through the entity type's service, clears its line discounts and saves and commits it. Both
 * actions share resetDiscounts, which changes the line objects in place.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { //
        "PurchaseInvoice" //
        , "SIPurchaseInvoice" //
        , "PurchaseReturn" //
        , "PurchaseReturnReq" //
        , "PurchaseOrder" //
        , "SIPurchaseOrder" //
        , "FinishedProductPricing" //
        , "ConsolidatedPurchaseReq" //
        , "ItemRequest" //
        , "ContractingPurchaseRequest" //
        , "LCProformaInvoice" //
        , "LCShipmentProformaInvoice" //
        , "PurchaseQuotation" //
        , "ExecutiveBudgetItemRequest" //
        , "ContractingPurchaseOrder" //
        , "ExecutiveBudgetItemRequest" //
        , "PurchaseQuotationRequest" //
        , "SalesForecast" //
        , "SalesInvoice" //
        , "SalesOrder" //
        , "SalesQuotation" //
        , "SalesQuotationRequest" //
        , "SalesReturn" //
        , "Tender" //
        , "FRMPurchaseInvoice" ,"FRMSalesReturn" //
        , "FRMPurchaseReturn" ,"FRMOperationOrder"
        , "ProformaPurchaseInvoice"  //
        , "SIPurchaseReturn"  //
        , "SIProformaPurchaseInvoice"
})
public class PurchaseSalesDocPostActions {

    // Runs on the open document, receiving its "details" lines; when the list is null or empty no
    // reset is done, but the list is still flattened and returned under "details".
    @GUIAction(id = "resetDiscounts", contextFields = "details")
    public GUIActionResult resetCurrentDocDiscount(ActionContext context, List<? extends DTOInvoiceLine> lines) {

        GUIActionResult result = new GUIActionResult();

        if (ObjectChecker.isNotEmptyOrNull(lines))
            resetDiscounts(lines);

        // The same list objects were changed in place by resetDiscounts, so flattening them
        // carries the cleared discounts back to the client.
        FlatObjectList flatObjList = FlatObjectUtilies.processCollection(lines, "details");

        result.addUpdatedValues("details", flatObjList);

        return result;
    }

    // The list must not be null, since the for loop would throw. Lines whose price is null or
    // empty are skipped, and every other line gets eight separate new DTOMoneyEffectDetails
    // objects, so no two slots or lines share one.
    public void resetDiscounts(List<? extends DTOInvoiceLine> lines) {
        for (DTOInvoiceLine dtoPurchaseInvoiceLine : lines) {
            DTOInvoiceLineMoney purchaseInvoicePriceLine = dtoPurchaseInvoiceLine.getPrice();
            if (ObjectChecker.isNotEmptyOrNull(purchaseInvoicePriceLine)) {

                purchaseInvoicePriceLine.setDiscount1(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount2(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount3(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount4(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount5(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount6(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount7(new DTOMoneyEffectDetails());
                purchaseInvoicePriceLine.setDiscount8(new DTOMoneyEffectDetails());
            }
        }
    }

    // Runs from a list view on the ids of the selected rows and works on saved documents rather
    // than on the client's form.
    @GUIAction(id = "resetDocsDiscounts", contextFields = "listViewSelectedIds")
    public GUIActionResult resetDiscountsFromDocs(ActionContext context, List<String> idsLines) {

        GUIActionResult result = new GUIActionResult();

        // With nothing selected, the action fails with the "please select rows" message before any
        // service is called.
        if (ObjectChecker.isEmptyOrNull(idsLines))
            return result.failure(NaMaText.pleaseSelectRows());

        // The service is looked up by the entity type the action was started from, so one method
        // serves every type listed in the annotation.
        @SuppressWarnings("unchecked")
        EntityService<DocumentFileDTO, EntityReferenceData> ws = (EntityService) ServiceUtility.getServiceClientWrapper(context.getEntityType());

        // All selected documents are fetched in one request, with an "id in (...)" criterion built
        // from the selected ids.
        List<DocumentFileDTO> list = ws
                .listPageMatching(new ListPageMatchingRequest(context.getEntityType(), DTOCriteriaBuilder.create().field("id").in(idsLines).build()))
                .getList();

        // Each document is saved in its own saveAndCommit call, so documents handled before a
        // failing one have already been sent for saving.
        for (DocumentFileDTO documentFileDTO : list) {
            // The cast requires the loaded DTO to implement IDTOInvoice; a type that does not
            // would throw ClassCastException here.
            IDTOInvoice invoice = (IDTOInvoice) documentFileDTO;
            List details = invoice.getDetails();
            resetDiscounts(details);
            ws.saveAndCommit(new SaveDraftRequest(documentFileDTO));
        }

        // Success is returned with no updated values, because the changes were written through the
        // service, not to the form.
        return result;
    }

}
