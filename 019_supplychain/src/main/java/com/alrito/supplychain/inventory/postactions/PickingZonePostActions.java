/*
 * Narrows two pickers on a picking zone. Locators are limited to the zone's own warehouse. When
 * the searcher lists master groups, target groups are limited to user groups.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "PickingZone")
public class PickingZonePostActions {

    @SearcherContext(fieldId = "locators.locator", contextFields = "warehouse")
    public DTOCriteria filterLocatorsByZoneWarehouse(ActionContext context, EntityReferenceData warehouse) {
        // With no warehouse chosen yet, no criteria are returned instead of filtering on a missing
        // id.
        if (ObjectChecker.isEmptyOrNull(warehouse))
            return null;
        return DTOCriteriaBuilder.create().field("warehouse").equal(warehouse.getId()).build();
    }

    @SearcherContext(fieldId = "targets.applicableFor")
    public DTOCriteria filterTargetGroupsToUsersGroups(ActionContext context) {
        // Other searched types get no criteria; only the MasterGroup search gets the forType
        // "User" restriction.
        if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup"))
            return null;
        return DTOCriteriaBuilder.create().field("forType").equal("User").build();
    }

}
