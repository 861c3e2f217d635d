/*
 * Keeps the prime quantity on item and contracting purchase request lines in step with the line's
 * measures. A change to either the measure quantity or the measures text recomputes the total
 * through BasicSCDocumentPostActions.calcTotalMeasuresQty and writes it to the prime quantity
 * value. The two handlers differ only in where the measure quantity comes from.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(
        entityTypes = {
                "ItemRequest",
                "ContractingPurchaseRequest"
        }
        )
public class ItemRequestPostActions {
    
    // The changed field is the measure quantity itself, so its new value is taken from the context
    // and cast to BigDecimal, rather than being listed among the context fields.
    @PostActor(value = { "details.quantity.measureQty" }, contextFields ={"details.item.item","details.quantity.measures","details.quantity.quantity.primeQty.uom"})
    public ListOfGenericValues postActionMeasureQty (ActionContext actionContext , EntityReferenceData itemRef , FlatObject flatMeasures , EntityReferenceData uom) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, (BigDecimal) actionContext.fieldValue(), uom, null, actionContext.getEntityType());
        listOfGenericValues.addValue("details.quantity.quantity.primeQty.value", totalQty);
            return listOfGenericValues;
    }
    
    // When the measures text changes, the measure quantity comes in as a context field, so the
    // same calculation runs with the current quantity.
    @PostActor(value = { "details.quantity.measures.text" }, contextFields = { "details.item.item","details.quantity.measures","details.quantity.measureQty","details.quantity.quantity.primeQty.uom"})
    public ListOfGenericValues postMeasuresText (ActionContext actionContext , EntityReferenceData itemRef , FlatObject flatMeasures , BigDecimal qty , EntityReferenceData uom) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, null, actionContext.getEntityType());
        listOfGenericValues.addValue("details.quantity.quantity.primeQty.value", totalQty);
        return listOfGenericValues;
    }
}
