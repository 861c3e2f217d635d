/*
 * Reacts to field changes on the aggregated product delivery form and supplies its suggestions.
 * Choosing a production order, on the header or on a line, hands the line updates to
 * DeliveryReturnPostActionUtil. Choosing an aggregated production order or a CRTN material
 * planning instead rebuilds the whole details list. That rebuild makes one line per referenced
 * production order, filled with its available quantity, unit of measure, specific dimensions and
 * dates. The dimension suggestion providers differ only in the property name they pass to
 * InvTransCommon. The expected delivery code suggestion and post actor reuse helpers from
 * ProdDeliveryPostActions.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggregatedProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderPlannedDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOCRTNMaterialPlanningItemLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNMaterialPlanning;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AggregatedProductDelivery")
public class AggrProdDeliveryPostActions {

  @PostActor("productionOrder")
  public ListOfGenericValues postProdOrder(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    // The field value is cast straight to a reference; the emptiness check below only guards what
    // is done with it.
    EntityReferenceData productionOrderRef = (EntityReferenceData) actionContext.fieldValue();
    if (ObjectChecker.isNotEmptyOrNull(productionOrderRef)) {
      // Only the header variant writes the reference into details.productionOrder before the
      // shared update. The line variant skips this because that field already holds the value.
      values.addValue(
          "details.productionOrder",
          productionOrderRef);
      // The arguments true, null and "details" are the same as in postDetailsProdOrder, so header
      // and line changes drive the same update logic.
      DeliveryReturnPostActionUtil.updateValuesByOrder(actionContext, values, productionOrderRef, true, null,
          "details");
    }
    return values;
  }

  @PostActor("details.productionOrder")
  public ListOfGenericValues postDetailsProdOrder(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData productionOrderRef = (EntityReferenceData) actionContext.fieldValue();
    if (ObjectChecker.isNotEmptyOrNull(productionOrderRef)) {
      // Same update as the header actor, starting from the line's own reference.
      DeliveryReturnPostActionUtil.updateValuesByOrder(actionContext, values, productionOrderRef, true, null,
          "details");
    }
    return values;
  }

  @PostActor("aggregatedProductionOrder")
  public ListOfGenericValues postAggrProdOrder(ActionContext actionContext) {
    // An empty field returns no values, so clearing the aggregated order leaves the existing
    // details as they are. Only a non-empty reference replaces them.
    if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue())) {
      return new ListOfGenericValues();
    }
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData AggrProdOrderRef = (EntityReferenceData) actionContext.fieldValue();
    List<DTOAggregatedProductDeliveryLine> lines = new ArrayList<>();
    if (ObjectChecker.isNotEmptyOrNull(AggrProdOrderRef)) {
      // Each aggregated line triggers its own production order lookup, because the quantity, unit
      // of measure, dimensions and dates come from the order rather than from the line.
      DTOAggregatedProductionOrder AggrProdOrder = ActionContextUtils.getReference(actionContext, AggrProdOrderRef);
      for (DTOAggProductionOrderLine aggProOrderLine : AggrProdOrder.getDetails()) {
        DTOProductionOrder prodOrder = ActionContextUtils.getReference(actionContext,
            aggProOrderLine.getProductionOrder());
        DTOAggregatedProductDeliveryLine line = new DTOAggregatedProductDeliveryLine();
        line.setProductionOrder(aggProOrderLine.getProductionOrder());
        // On this path the inventory item comes from the aggregated line's item, not from the
        // production order.
        line.setInvItem(aggProOrderLine.getItem().getItem());
        line.setQuantity(new DTOUserQuantity());
        // A fresh quantity object is given updateNulls before the nested quantity and prime
        // quantity objects are navigated on the next lines.
        line.getQuantity().updateNulls();
        line.getQuantity().getQuantity().getPrimeQty().setUom(prodOrder.getQuantity().getUom());
        // The quantity is the production order's available amount, computed with the same true
        // flag that the production order actors pass to updateValuesByOrder.
        BigDecimal qty = DeliveryReturnPostActionUtil.calcAvailableQty(prodOrder, true);
        line.getQuantity().getQuantity().getPrimeQty().setValue(qty);
        line.setSpecificDimensions(prodOrder.getSpecificDimensions());
        line.setProductionDate(prodOrder.getProductionDate());
        line.setExpiryDate(prodOrder.getExpiryDate());
        line.setRetestDate(prodOrder.getRetestDate());
        lines.add(line);
      }

    }

    // The built list replaces the whole details field. An aggregated order with no details
    // therefore clears the grid.
    values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
    return values;
  }

  @PostActor("crtnMaterialPlanning")
  public ListOfGenericValues postCRTNMaterialPlanning(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOCRTNMaterialPlanning material = ActionContextUtils.getReference(context,
            (EntityReferenceData) context.fieldValue());
    // Both a missing planning and a planning without items return no values, which leaves the
    // current details untouched.
    if(ObjectChecker.isEmptyOrNull(material)) {
    	return values;
    }
    if(ObjectChecker.isEmptyOrNull(material.getItems())) {
  	  return values;
    }
    // Items without a production order are dropped. An order named by two items is kept twice and
    // yields two delivery lines.
    List<EntityReferenceData> productionOrdersRef = material.getItems().stream().
    		map(GeneratedDTOCRTNMaterialPlanningItemLine::getProductionOrder).
    		filter(ObjectChecker::isNotEmptyOrNull).toList();

    List<DTOAggregatedProductDeliveryLine> lines = new ArrayList<>();
    
    for(EntityReferenceData prodOrderRef : productionOrdersRef) {
        DTOProductionOrder prodOrder = ActionContextUtils.getReference(context, prodOrderRef);

        DTOAggregatedProductDeliveryLine line = new DTOAggregatedProductDeliveryLine();
        line.setProductionOrder(prodOrderRef);
        // Unlike the aggregated path, the inventory item here is taken from the production order
        // itself.
        line.setInvItem(prodOrder.getInvItem());
        line.setQuantity(new DTOUserQuantity());
        line.getQuantity().updateNulls();
        line.getQuantity().getQuantity().getPrimeQty().setUom(prodOrder.getQuantity().getUom());
        BigDecimal qty = DeliveryReturnPostActionUtil.calcAvailableQty(prodOrder, true);
        line.getQuantity().getQuantity().getPrimeQty().setValue(qty);
        line.setSpecificDimensions(prodOrder.getSpecificDimensions());
        line.setProductionDate(prodOrder.getProductionDate());
        line.setExpiryDate(prodOrder.getExpiryDate());
        line.setRetestDate(prodOrder.getRetestDate());
        lines.add(line);
    }
    
    values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
    return values;
  }
  
  /**
   * The four context fields bind in order to itemRef, itemSpecificDimensions, hdrWarehouse and
   * hdrLocator, all taken from the current details line.
   */
  @SuggestionProvider(fieldId = "details.specificDimensions.revisionId", contextFields = {
          "details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemRevision(ActionContext context, EntityReferenceData itemRef,
                                            FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
                                            EntityReferenceData hdrLocator) {
    // The typed text and the property name "revisionId" select what is suggested. The two nulls
    // are passed as fixed arguments, and the remaining values add item and dimension context.
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
                                                    (String) context.getFieldValue(), "revisionId", null,
                                                    itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.size", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemSize(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    // The call matches the revision provider except for the property name "size". The same holds
    // for every provider below.
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "size", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.box", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemBox(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "box", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.color", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemColor(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "color", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.serialNumber", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemSerial(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "serialNumber", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.lotId", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemLotId(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "lotId", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.locator", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemLocator(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    // For locator suggestions, the hdrLocator argument is the line's own current locator, the very
    // field being suggested.
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "locator", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.warehouse", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemWarehouse(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    // Likewise, the warehouse argument here is the line's current warehouse, the field whose
    // suggestions are being built.
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "warehouse", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(fieldId = "details.specificDimensions.measures", contextFields = {"details.invItem",
          "details.specificDimensions",
          "details.specificDimensions.warehouse",
          "details.specificDimensions.locator"})
  public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef,
                                        FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
    return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), "measures", null, itemSpecificDimensions, hdrWarehouse, hdrLocator, null, context);
  }

  @SuggestionProvider(
          fieldId = "details.expectedDeliveryCode",
          contextFields = {"details.productionOrder"})
  public SuggestionList suggestLineExpectedDeliveryCode(ActionContext context, EntityReferenceData order) {
    // An empty order reference and an order that cannot be resolved both give an empty list rather
    // than an error.
    if (ObjectChecker.isEmptyOrNull(order)) return new SuggestionList();
    DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, order);
    if (productionOrder == null) return new SuggestionList();
    // Only planned delivery lines whose item equals the production order's inventory item are
    // offered as codes.
    return ProdDeliveryPostActions.suggestPlannedDeliveryCodes(
            context,
            productionOrder,
            line -> ObjectChecker.areEqual(line.getItem(), productionOrder.getInvItem()));
  }

  /**
   * The listed specific dimension fields are named for pre-validation alongside this post action,
   * since the planned line may change their values.
   */
  @PostActor(
          value = "details.expectedDeliveryCode",
          contextFields = "details.productionOrder",
          fieldsToPrevalidate = {
                  "details.specificDimensions.secondSerial",
                  "details.specificDimensions.serialNumber",
                  "details.specificDimensions.color",
                  "details.specificDimensions.revisionId",
                  "details.specificDimensions.measures",
                  "details.specificDimensions.lotId",
                  "details.specificDimensions.box",
                  "details.specificDimensions.size",
          }
  )
  public ListOfGenericValues postLineExpectedDeliveryCode(ActionContext context, EntityReferenceData order) {
    var values = new ListOfGenericValues();
    // The planned line is looked up from the order and the code just entered. No match returns no
    // values, so the line keeps its current item and quantity.
    DTOProductionOrderPlannedDeliveryLine line = ProdDeliveryPostActions.fetchPlannedDeliveryLine(context, order, context.fieldValueStr());
    if (line == null) return values;
    values.addValue("details.invItem", line.getItem());
    // The "details." prefix, with its trailing dot, makes the helper write the planned quantity
    // and dimensions into the current line's fields.
    ProdDeliveryPostActions.addPlannedQtyAndDimensions(
            values,
            line,
            "details.");
    return values;
  }

}
