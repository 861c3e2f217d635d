/*
 * Drives the FreeItemGroup form in two ways. The group policy controls whether the standard price
 * can be edited and whether it is reset. Picking a detail item fills in that item's unit and
 * revision, and unit suggestions are limited to the item's primary units.
 */
package com.alrito.supplychain.sales.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.enums.FreeGroupPolicy;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "FreeItemGroup")
public class FreeItemGroupPostActions {

        @PostActor(value = "groupPolicy", fieldsToPrevalidate = "standardPrice")
        public static ListOfGenericValues postGroupPolicy(ActionContext context) {
            ListOfGenericValues genericValues = new ListOfGenericValues();
            // Any policy other than One writes 0 into standardPrice; choosing One leaves the
            // existing price untouched.
            if (ObjectChecker.areNotEqual(context.getFieldValue(), FreeGroupPolicy.One)) {
                genericValues.addValue("standardPrice", BigDecimal.ZERO);
            }
            return genericValues;
        }

    @PreValidator(value = "standardPrice", contextFields = "groupPolicy")
    public static WidgetState prevalidatePrice(ActionContext context, String policy) {
        // Mirrors the post actor: the price is editable only under policy One.
        if (ObjectChecker.areNotEqual((policy), FreeGroupPolicy.One)) {
            return WidgetState.Disabled;
        }
        return WidgetState.Enabled;
    }

    @SuggestionProvider(fieldId = "details.qty.uom", contextFields = "details.item")
    public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
        // Delegates to the shared inventory helper, passing the current field text and restricting
        // suggestions to the item's primary unit type.
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
                ItemUnitType.Primary.toString(), context);
    }

    @PostActor("details.item")
    public ListOfGenericValues postFreeItemAction(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData currentItemRef = (EntityReferenceData) context.fieldValue();
        // With no item selected nothing is filled in, and the unit and revision are left as they
        // are.
        if (currentItemRef == null)
            return listOfGenericValues;
        DTOInvItem invItem = ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
        // The unit defaults to the base unit of the item's primary UOM.
        listOfGenericValues.addValue("details.qty.uom", invItem.getPrimaryUOM().getBaseUnit());
        if (ObjectChecker.isNotEmptyOrNull(invItem.getRevisions())) {
            for (DTOItemRevision itemRevision : invItem.getRevisions()) {
                // A default revision adds its own id and ends the method. Each non-default
                // revision met before it adds the first revision's id under the same key. For
                // example, a default at index 2 gives two first-revision entries, then the
                // default's.
                if (ObjectChecker.isTrue(itemRevision.getDefaultRevision())) {
                    listOfGenericValues.addValue("details.dimensions.revisionId", itemRevision.getRevisionId());
                    return listOfGenericValues;
                }else
                    listOfGenericValues.addValue("details.dimensions.revisionId", invItem.getRevisions().get(0).getRevisionId());
            }
            return listOfGenericValues;
        }
        return listOfGenericValues;
    }
}
