/*
 * Supplies item lookup help on the detail lines of the receipt-style documents listed in the class
 * annotation. Both handlers pass the same four header values to InvTransCommon unchanged:
 * supplier, line origin document, source document and warehouse. As a result, code suggestions and
 * the item search are narrowed by the same context.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes={"InitialReceipt",
        "StockReceiptReq",
        "StockReceipt",
        "StockReceiptCancellation",
        "OpeningStockDocument",
        "PackagingMethodFile"
})
public class InvReceiptDocumentPostActions {
    
    // Serves the typed item code field, while the searcher below serves the item reference field.
    // Keep both contextFields lists in step so the two narrow items alike.
    @SuggestionProvider(fieldId = "details.item.itemCode", contextFields = {"supplier","details.orginDoc", "fromDoc",  "warehouse"})
    public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData supplier, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        return InvTransCommon.suggestItemCode(context , supplier , originDoc , fromDoc, wareHouse);
    }
    
    @SearcherContext(fieldId = "details.item.item", contextFields = {"supplier","details.orginDoc", "fromDoc",  "warehouse"})
    public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData supplier, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        return InvTransCommon.filterItem(context , supplier , originDoc , fromDoc, wareHouse);
    }
    
}
