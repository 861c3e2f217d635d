/*
 * Backs the manufacturing stock-taking screen with field-change reactions, two server-side
 * collection actions and item-code suggestions. When the warehouse changes, the newest other
 * stock-taking for that warehouse, ordered by descending toDate, supplies the new document's
 * fromDate and previousTaking link. Item-code reactions and suggestions hand off to the shared
 * supply-chain inventory helpers and pass along the header warehouse. Each collection action sends
 * the saved document's id to the manufacturing utility service and then asks the screen to
 * refresh.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.ManufacturingStockTakingWS;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.entities.DTOManufacturingStockTaking;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.Manufactured;
import com.alrito.supplychain.inventory.postactions.Purchasable;
import com.alrito.supplychain.inventory.postactions.Returnable;
import com.alrito.supplychain.inventory.postactions.Sellable;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.util.ArrayList;

@ActionsClass(entityTypes = "ManufacturingStockTaking")
public class ManufacturingStockTakingPostActions {

	@PostActor("warehouse")
	public ListOfGenericValues postWarehouseChanged(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A cleared or empty warehouse returns an empty value list, so the other fields stay as
		// they were.
		EntityReferenceData warehouse = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(warehouse))
			return values;
		ManufacturingStockTakingWS stockTakingWS = (ManufacturingStockTakingWS) ServiceUtility.getServiceClient(
				"ManufacturingStockTaking");

		// Excluding the current entity id keeps a document from picking itself as its own
		// predecessor. oneRecord with toDate descending means only the latest matching taking
		// comes back; an empty result gives null.
		DTOManufacturingStockTaking data = stockTakingWS.listPageMatching(new ListPageMatchingRequest("ManufacturingStockTaking")
				.criteria(DTOCriteriaBuilder.create().field("warehouse").equal(warehouse.getId()).and()
						.field("id").notEqual(context.getEntityId()).build())
				.oneRecord().orderBy("toDate").desc()).getList().stream().findFirst().orElse(null);
		if (ObjectChecker.isEmptyOrNull(data))
			return values;
		// The new counting period starts at the previous taking's toDate, so periods follow on
		// without a gap.
		values.addValue("fromDate", data.getToDate());
		values.addValue("previousTaking", data.toEntityReferenceData());
		return values;
	}

	@PostActor(value = "details.item.itemCode", contextFields = {
			"details.item.item", "warehouse" })
	public static ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef,
			EntityReferenceData headerWarehouse) {
		// Of the shared helper's arguments, this fills the context, the current item reference and
		// the header warehouse, and passes null for the rest.
		return BasicSCDocumentPostActions.postInvItemCode(context, currentItemRef, null, null, headerWarehouse, null);
	}

	@GUIAction(id = "collectProdOrdersAndMaterials", mustBeSaved = true)
	public GUIActionResult collectProdOrdersAndMaterials(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		// The action is marked mustBeSaved, so the entity id sent here belongs to a stored
		// document that the service can look up.
		ws.collectProdOrdersAndMaterialsForStockTaking(new SendRequest(context.getEntityId()));
		// The refresh reloads the screen so that rows added on the server become visible.
		return result.refresh();
	}

	@GUIAction(id = "collectProdOrdersForMaterials", mustBeSaved = true)
	public GUIActionResult collectProdOrdersForMaterials(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		// The document id is sent to the utility service in the same way as in the action above,
		// but this calls the service's materials variant.
		ws.collectProdOrdersForMaterialsForStockTaking(new SendRequest(context.getEntityId()));
		return result.refresh();
	}

	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = {
			"warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData wareHouse) {
		// Manufactured.No keeps manufactured items out of the suggestions, while the purchasable,
		// sellable and returnable filters accept any value. The typed text comes from the field
		// value.
		return InvTransCommon.suggestItemCode2(
				new SuggestItemCodeParams(context.fieldValueStr(), null, new ArrayList<>(), Purchasable.Any, Sellable.Any, Manufactured.No,
						Returnable.Any, context, null, null, null, wareHouse));
	}

}
