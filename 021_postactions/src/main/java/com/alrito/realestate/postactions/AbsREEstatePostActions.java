/*
 * Supplies a search filter for the owner field on the listed real-estate entity types, so that
 * lookup offers only records whose owner flag matches "true".
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"REProject", "RELand", "REUnitGroup", "RESquare", "REBlock", "REFloor", "REBuilding", "RERentalUnit"})
public class AbsREEstatePostActions {

    @SearcherContexts(
            {
                    @SearcherContext(fieldId = "owner"),
            }
    )
    public DTOCriteria filterOwner(ActionContext context) {
        // The flag is compared with the text "true" rather than a Boolean, and the action context
        // is not consulted.
        return DTOCriteriaBuilder.create().field("owner").equal("true").build();
    }

}
