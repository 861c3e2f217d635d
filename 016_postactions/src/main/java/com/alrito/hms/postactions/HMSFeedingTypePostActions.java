/*
 * Fills in an assembly BOM when an item is picked in a feeding type's details line. An item can be
 * entered by code or chosen as a reference. Either way, the shared inventory item post action runs
 * first, then the same helper looks up assembly BOMs and sets details.assemblyBOM. The searcher
 * context limits the BOM picker to BOMs of the selected item.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.AssemblyBOMWS;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;

import java.util.List;

@ActionsClass(entityTypes = "HMSFeedingType")
public class HMSFeedingTypePostActions {

	@PostActor(value = "details.item.itemCode")
	public ListOfGenericValues postItemCode(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) context.getFieldValue();
		// The shared inventory post action supplies the item values, and the empty list made above
		// is discarded.
		values = BasicSCDocumentPostActions.postInvItem(context, null, itemCode, null, null, null, null);
		return listAndReturnMatchingBomIfExist(values, itemCode, "code");

	}

	@PostActor(value = "details.item.item")
	public ListOfGenericValues postItem(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Clearing the item also clears the BOM and skips the inventory lookup.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			values.addValue("details.assemblyBOM", null);
			return values;
		}
		String itemId = ((EntityReferenceData) context.fieldValue()).getId();
		values = BasicSCDocumentPostActions.postInvItemItem(context, null, null, null, null);
		return listAndReturnMatchingBomIfExist(values, itemId, "id");
	}

	private ListOfGenericValues listAndReturnMatchingBomIfExist(ListOfGenericValues values, String itemOrCode,
			String fieldId) {
		// Matches BOMs whose invItem has the given code or id, chosen by fieldId, or whose invItem
		// is null, so BOMs without an item also qualify.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("invItem." + fieldId).equal(itemOrCode).or()
				.field("invItem." + fieldId).isNull().build();
		AssemblyBOMWS assemblyWs = (AssemblyBOMWS) ServiceUtility.getServiceClient("AssemblyBOM");
		List<DTOAssemblyBOM> matchingBom = assemblyWs
				.listPageMatching(new ListPageMatchingRequest("AssemblyBOM", criteria)).getList();
		// With no match the BOM is set to null, so no value from an earlier item stays in the
		// field.
		if (ObjectChecker.isEmptyOrNull(matchingBom)) {
			values.addValue("details.assemblyBOM", null);
			return values;
		}
		// The first BOM returned is taken, whether it is tied to the item or has none.
		values.addValue("details.assemblyBOM", matchingBom.get(0).toRef());
		return values;
	}

	@SearcherContext(fieldId = "details.assemblyBOM", contextFields = "details.item.item")
	DTOCriteria filterBom(ActionContext actionContext, EntityReferenceData itemRef) {
		// Without an item the criteria is empty and every BOM is listed; otherwise only BOMs whose
		// invItem equals the chosen item's id are listed.
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return DTOCriteriaBuilder.create().build();
		}
		return DTOCriteriaBuilder.create().field("invItem").equal(itemRef.getId()).build();
	}
}
