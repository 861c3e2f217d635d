/*
 * Backs the item-to-picking-zone link form. Zone searches in the header and on detail lines are
 * limited to the chosen warehouse, and typing an item code fills in the line's item and specific
 * dimensions. Both zone searchers share zonesOfWarehouse. The code post actor resolves the code
 * through BasicSCDocumentPostActions.getInvItemByCode and then copies only the parts the code
 * carries.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;

@ActionsClass(entityTypes = {
    "ItemPickingZoneLink"
})
public class ItemPickingZoneLinkPostActions {

    // Header and line zone fields use the identical warehouse filter, so a change to
    // zonesOfWarehouse affects both.
    @SearcherContext(fieldId = "pickingZone", contextFields = { "warehouse" })
    public DTOCriteria filterHeaderZoneByWarehouse(ActionContext ctx, EntityReferenceData warehouse) {
        return zonesOfWarehouse(warehouse);
    }

    @SearcherContext(fieldId = "details.preferredPickingZone", contextFields = { "warehouse" })
    public DTOCriteria filterLineZoneByWarehouse(ActionContext ctx, EntityReferenceData warehouse) {
        return zonesOfWarehouse(warehouse);
    }  


    @PostActor(value = "details.itemCode", fieldsToPrevalidate = { "details.item", "details.specificDimensions.color", "details.specificDimensions.size", "details.specificDimensions.revisionId" })
    public ListOfGenericValues postItemCode(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        String itemCode = (String) context.fieldValue();
        // Returns an empty list when the code is blank or does not resolve to an item code, so no
        // field on the line changes.
        if (ObjectChecker.isEmptyOrNull(itemCode)) {
            return values;
        }
        FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
        if (result == null || result.getInvItemCode() == null) {
            return values;
        }
        DTOInvItemCode code = result.getInvItemCode();
        // The item is always written. A dimension is written only when the code carries one, so a
        // code without a color leaves any color already on the line as it was.
        values.addValue("details.item", code.getItem());
        if (ObjectChecker.isNotEmptyOrNull(code.getColor())) {
            values.addValue("details.specificDimensions.color", code.getColor());
        }
        if (ObjectChecker.isNotEmptyOrNull(code.getSize())) {
            values.addValue("details.specificDimensions.size", code.getSize());
        }
        if (ObjectChecker.isNotEmptyOrNull(code.getRevisionId())) {
            values.addValue("details.specificDimensions.revisionId", code.getRevisionId());
        }
        return values;
    }

    @SuggestionProvider(fieldId = "details.itemCode")
    public SuggestionList suggestItemCode(ActionContext context) {
        // Passes null for every context argument, unlike the receipt documents, which pass header
        // values.
        return InvTransCommon.suggestItemCode(context, null, null, null, null, null, null, null);
    }

    // Returns null when no warehouse is chosen. Otherwise zones must belong to exactly that
    // warehouse; zones with no warehouse do not match.
    private static DTOCriteria zonesOfWarehouse(EntityReferenceData warehouse) {
        if (ObjectChecker.isEmptyOrNull(warehouse)) {
            return null;
        }
        return DTOCriteriaBuilder.create()
                .field("warehouse").equal(warehouse.getId()).build();
    }  
}
