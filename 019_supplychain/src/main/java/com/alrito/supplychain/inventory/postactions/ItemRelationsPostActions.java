/*
 * Manages the item relations form, where each relation detail points to a target item. It filters
 * the five category searches by the line's department. Choosing or clearing the target item fills
 * or blanks the line's specific dimensions. Each dimension field is enabled only when
 * InvTransCommon allows editing it for the chosen item. itemPostAction delegates to updateLine,
 * which reads the full item and takes its first size, color and revision as defaults before
 * SCInvoicesUtils adjusts the remaining dimensions.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;

@ActionsClass(entityTypes = { "ItemRelations" })
public class ItemRelationsPostActions {

    // One method serves all five category fields. The field id that triggered it, such as
    // "relationDetails.category3", is passed on so the helper can tell which level to filter.
    @SearcherContexts(value = { @SearcherContext(fieldId = "relationDetails.category1", contextFields = "relationDetails.dimensions.department"),
            @SearcherContext(fieldId = "relationDetails.category2", contextFields = "relationDetails.dimensions.department"),
            @SearcherContext(fieldId = "relationDetails.category3", contextFields = "relationDetails.dimensions.department"),
            @SearcherContext(fieldId = "relationDetails.category4", contextFields = "relationDetails.dimensions.department"),
            @SearcherContext(fieldId = "relationDetails.category5", contextFields = "relationDetails.dimensions.department") })
    public DTOCriteria filterCategories(ActionContext context, EntityReferenceData department) {
        return InvItemPostActions.createCategoryLevelCriteriaForDepartment(department, context.getFieldId());
    }

    @PostActor(value = { "relationDetails.toItem" }, fieldsToPrevalidate = { "relationDetails.qty.uom", 
            "relationDetails.specificDimensions.color","relationDetails.specificDimensions.size","relationDetails.specificDimensions.revisionId" })
    public ListOfGenericValues itemPostAction(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData currentItemRef = (EntityReferenceData)context.fieldValue();
        // Clearing the item blanks five dimensions: color, revision, size, box and lot. Serial
        // numbers are not touched here.
        if (ObjectChecker.isEmptyOrNull(currentItemRef)) {
            listOfGenericValues.addValue("relationDetails.specificDimensions.color", "");
            listOfGenericValues.addValue("relationDetails.specificDimensions.revisionId", "");
            listOfGenericValues.addValue("relationDetails.specificDimensions.size", "");
            listOfGenericValues.addValue("relationDetails.specificDimensions.box", "");
            listOfGenericValues.addValue("relationDetails.specificDimensions.lotId","");
        } else {
            // A chosen item overwrites color, size and revision with that item's defaults, even if
            // the user had set them before.
            updateLine(listOfGenericValues, currentItemRef, context);
        }
        return listOfGenericValues;
    }

    // Writes color, size and revision first, then calls SCInvoicesUtils.updateItemDimensions with
    // the "relationDetails.specificDimensions" prefix. Any value that helper writes for the same
    // field comes after the defaults set here.
    private void updateLine(ListOfGenericValues listOfGenericValues, EntityReferenceData currentItemRef, ActionContext context) {
        DTOInvItem invItem = (DTOInvItem)ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
        listOfGenericValues.addValue("relationDetails.specificDimensions.color", getColorOfItem(invItem));
        listOfGenericValues.addValue("relationDetails.specificDimensions.size", getSizeOfItem(invItem));
        listOfGenericValues.addValue("relationDetails.specificDimensions.revisionId", getRevisionIdOfItem(invItem));
        SCInvoicesUtils.updateItemDimensions(listOfGenericValues, context, invItem, "relationDetails.specificDimensions");
    }

    // Uses the first revision only when the item is flagged as having revisions and the list is
    // not empty. Otherwise it returns an empty string, which clears the field.
    private String getRevisionIdOfItem(DTOInvItem invItem) {
        if (invItem.getHasRevisions() && ObjectChecker.isNotEmptyOrNull(invItem.getRevisions())) {
            return invItem.getRevisions().get(0).getRevisionId();
        }
        return "";
    }

    // Size comes from the first size-and-color entry, and only for items flagged as sized. An item
    // with entries but no size flag gets an empty string.
    private String getSizeOfItem(DTOInvItem invItem) {
        if (invItem.getHasSize() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {
            return invItem.getSizesAndColors().get(0).getSize();
        }
        return "";
    }

    // Color uses the same first entry as size but its own flag. So an item flagged for color but
    // not for size gets a color and an empty size.
    private String getColorOfItem(DTOInvItem invItem) {
        if (invItem.getHasColor() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {
            return invItem.getSizesAndColors().get(0).getColor();
        }
        return "";
    }
    @PreValidators(value = {
            @PreValidator(value = "relationDetails.specificDimensions.revisionId", contextFields = {"relationDetails.toItem"}),
            @PreValidator(value = "relationDetails.specificDimensions.color", contextFields = {"relationDetails.toItem"}),
            @PreValidator(value = "relationDetails.specificDimensions.lotId", contextFields = {"relationDetails.toItem"}),
            @PreValidator(value = "relationDetails.specificDimensions.serialNumber", contextFields = {"relationDetails.toItem"}),
            @PreValidator(value = "relationDetails.specificDimensions.secondSerial", contextFields = {"relationDetails.toItem"}),
            @PreValidator(value = "relationDetails.specificDimensions.size", contextFields = {"relationDetails.toItem"}),
    })
    public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itemRef) {
        // Null is passed as the third argument, so the decision rests on the entity type, field id
        // and chosen item.
        if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), null, itemRef)) {
            return WidgetState.Disabled;
        }
        return WidgetState.Enabled;
    }
}
