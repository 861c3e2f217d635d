/*
 * Handles the item class master files one through ten. It narrows the parent choice by section and
 * reacts when the parent or a lower class level changes. The searcher reads the record's section.
 * The post actor looks up the chosen reference and then hands off to
 * InvItemPostActions.postItemClass, whose values are what this method returns.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.IDTOIsItemClass;

@ActionsClass(
        entityTypes = {
                "ItemClass1",
                "ItemClass2",
                "ItemClass3",
                "ItemClass4",
                "ItemClass5",
                "ItemClass6",
                "ItemClass7",
                "ItemClass8",
                "ItemClass9",
                "ItemClass10",
        }
        )
public class ItemClassPostActions {
    
    @SearcherContext(fieldId = "parent", contextFields = "section")
    public DTOCriteria filterParent(ActionContext context, EntityReferenceData section) {
        // With no section chosen there is nothing to narrow by, so no criteria are returned.
        if (ObjectChecker.isEmptyOrNull(section)) {
            return null;
        }
        // Matches parents in the same section and also parents with no section, so an unsectioned
        // class can be chosen under any section. For example, section S gives "section = S OR
        // section is null".
        return DTOCriteriaBuilder.create()
                .field("section").equal(section.getId())
                .or().field("section").isNull().build();
    }
    
    @PostActors({ @PostActor("itemClass1"), @PostActor("itemClass2"), @PostActor("itemClass3"), @PostActor("itemClass4"),
            @PostActor("itemClass5"), @PostActor("itemClass6"), @PostActor("itemClass7"), @PostActor("itemClass8"),
            @PostActor("parent") })
    public ListOfGenericValues postParentOrItemClass(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // The lookup runs only when the changed field holds a value. The fetched reference is cast
        // to IDTOIsItemClass, so any entity bound to these fields must implement it or the cast
        // throws.
        if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
            EntityReferenceData ref = (EntityReferenceData)context.fieldValue();
            MasterFileDTO reference = ActionContextUtils.getReference(context, ref);
            
            listOfGenericValues.updateValue("section", ((IDTOIsItemClass)reference).fetchSection());
        }
        return InvItemPostActions.postItemClass(context);
    }
}
