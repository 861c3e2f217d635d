/*
 * Connects GUI field actions on AssemblyMachine documents to shared inventory helpers. These
 * actions apply to the item fields of three line collections: indirect materials, details and
 * output materials. They offer item-code suggestions and search criteria, both narrowed by the
 * origin document and the warehouse. They also react after an item code or an item reference is
 * entered. Each method passes its work to InvTransCommon or BasicSCDocumentPostActions and leaves
 * the helper parameters it does not use as null.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "AssemblyMachine" })
public class AssemblyMachinePostActions {

    // A single handler serves all three collections, and each one lists the same context fields in
    // the same order as the method's parameters that follow context.
    @SuggestionProviders(value = { @SuggestionProvider(fieldId = "indirectMaterials.item.itemCode", contextFields = {
	    "details.orginDoc", "warehouse" }), @SuggestionProvider(fieldId = "details.item.itemCode", contextFields = {
		    "details.orginDoc", "warehouse" }), @SuggestionProvider(fieldId = "outputsMaterials.item.itemCode", contextFields = {
			    "details.orginDoc", "warehouse" }) })
    public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData originDoc, EntityReferenceData wareHouse) {
	return InvTransCommon.suggestItemCode(context, null, originDoc, null, wareHouse);
    }

    @SearcherContexts({ @SearcherContext(fieldId = "indirectMaterials.item.item", contextFields = { "details.orginDoc",
	    "warehouse" }), @SearcherContext(fieldId = "details.item.item", contextFields = { "details.orginDoc",
		    "warehouse" }), @SearcherContext(fieldId = "outputsMaterials.item.item", contextFields = { "details.orginDoc",
			    "warehouse" }) })
    public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData originDoc, EntityReferenceData wareHouse) {
	// The arguments match those in suggestItemCode, so searching and suggestions use the same
	// origin document and warehouse.
	return InvTransCommon.filterItem(context, null, originDoc, null, wareHouse);
    }

    @PostActors(value = { @PostActor(value = "indirectMaterials.item.itemCode", contextFields = "indirectMaterials.item.item"),
	    @PostActor(value = "details.item.itemCode", contextFields = "details.item.item"),
	    @PostActor(value = "outputsMaterials.item.itemCode", contextFields = "outputsMaterials.item.item") })
    public ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef) {
	// The entered field value is cast to String, so a value that is not null and not a String
	// throws ClassCastException.
	String itemCode = (String) context.getFieldValue();
	// currentItemRef is the value of the sibling item field named in contextFields, such as
	// details.item.item for details.item.itemCode.
	return BasicSCDocumentPostActions.postInvItem(context, currentItemRef, itemCode, null, null, null, null);
    }

    @PostActors(value = { @PostActor(value = "indirectMaterials.item.item"), @PostActor(value = "details.item.item"),
	    @PostActor(value = "outputsMaterials.item.item") })
    public static ListOfGenericValues postInvItemItem(ActionContext context) {
	// The barcode flag comes from the context and is the only helper argument here that is not
	// null.
	return BasicSCDocumentPostActions.postInvItemItem(context, null, null, context.getBarcodeOn(), null, null);
    }
}
