/*
 * Serves the screen actions for scrap receipts. Choosing a production order copies its inventory
 * item to the header and offers its routing operations as operation-sequence suggestions. Item
 * code suggestions and item searches are delegated to the shared inventory-transaction helpers,
 * using supplier, origin document, source document and warehouse. Unit cost and total cost
 * recalculate each other from the line's prime quantity.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

@ActionsClass(entityTypes = "ScrapReceipt")
public class ScrapReceiptPostActions {


    @PostActor("productionOrder")
    public ListOfGenericValues postPO(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The cast assumes the production-order field always carries an entity reference.
        EntityReferenceData prodOrderRef = (EntityReferenceData) actionContext.fieldValue();
        // When the field is cleared, no values are returned, so the previous `invItem` stays as it
        // is.
        if (ObjectChecker.isEmptyOrNull(prodOrderRef))
            return values;

        // The full order is loaded because the reference alone does not carry the inventory item
        // or the routings.
        DTOProductionOrder order = (DTOProductionOrder) ActionContextUtils.getReference(actionContext, prodOrderRef);
        values.addValue("invItem", order.getInvItem());
        return values;
    }

    @SuggestionProvider(fieldId = "details.item.itemCode", contextFields = {"supplier" , "details.orginDoc" , "fromDoc" , "warehouse"} )
    public SuggestionList suggestItemCode( ActionContext context,
    		EntityReferenceData supplier , EntityReferenceData originDoc , EntityReferenceData fromDoc , EntityReferenceData wareHouse) {
return InvTransCommon.suggestItemCode(context, supplier, originDoc, fromDoc, wareHouse);

	}
    
    @SearcherContext(fieldId="details.item.item" , contextFields = {"supplier" , "details.orginDoc" , "fromDoc" , "warehouse"})
    public DTOCriteria filterItemCode(ActionContext context,
    		EntityReferenceData supplier , EntityReferenceData originDoc , EntityReferenceData fromDoc , EntityReferenceData wareHouse)
    {
  return InvTransCommon.filterItem(context, supplier, originDoc, fromDoc, wareHouse);
    }

    /**
     * Total cost is quantity times unit cost, with a missing quantity or unit cost treated as
     * zero. For example, a quantity of 4 and a unit cost of 2.5 give 10.0. No rounding is applied
     * in this direction.
     */
    @PostActor(value = "details.productUnitCost", contextFields = "details.quantity.quantity.primeQty.value")
    public ListOfGenericValues postUnitCostAction(ActionContext actionContext, BigDecimal qty) {
        if (ObjectChecker.isEmptyOrNull(qty)) qty = BigDecimal.ZERO;
        BigDecimal unitCost = (BigDecimal) actionContext.fieldValue();
        if (unitCost == null) unitCost = BigDecimal.ZERO;
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        listOfGenericValues.addValue("details.productTotalCost", qty.multiply(unitCost));
        return listOfGenericValues;
    }


    @SuggestionProvider(fieldId = "details.operationSeq", contextFields = "productionOrder")
    public SuggestionList listOperationSeq(ActionContext actionContext, EntityReferenceData productionOrder) {
        SuggestionList list = new SuggestionList();
        if (ObjectChecker.isEmptyOrNull(productionOrder))
            return list;

        DTOProductionOrder order = (DTOProductionOrder) ActionContextUtils.getReference(actionContext, productionOrder);
        // Each routing line becomes one suggestion, in the order of the routings.
        List<DTOOrderRoutingLine> lines = order.getRoutings();
        for (DTOOrderRoutingLine line : lines) {
            list.addItem(line.toSuggestion());
        }
        return list;
    }
    
    /**
     * Editing total cost sets unit cost to total divided by quantity. A missing or zero quantity,
     * or a missing total, gives a unit cost of zero instead of dividing.
     */
    @PostActor(value="details.productTotalCost" , contextFields = "details.quantity.quantity.primeQty.value")
    public ListOfGenericValues postTotalCostAction(ActionContext actionContext , BigDecimal qty) {
    	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    	if(ObjectChecker.isEmptyOrZero(qty) || actionContext.fieldValue() == null)
    		listOfGenericValues.addValue("details.productUnitCost", BigDecimal.ZERO);
    	else
    	 listOfGenericValues.addValue("details.productUnitCost",  ((BigDecimal)(actionContext.fieldValue())).divide(qty, 3, RoundingMode.HALF_UP));
    	 return	listOfGenericValues;
    }
    
}
