/*
 * Provides field-ID suggestions and two actions for weight-scale configuration and preparation
 * generation. The suggestion providers offer field IDs from the inventory item and from stock
 * issue request lines. The actions call the supply-chain utility service: one fills the list of
 * documents to prepare from the current entity, and the other generates preparation documents for
 * a saved generator record and reloads the screen.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOWeightScalePrepGeneratorLine;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = {"WeightScaleConfig", "WeightScalePreparationDoc", "WeightScalePrepGenerator"})
public class WeightScalePostActions {

	// Suggests InvItem field IDs for the rack and item code settings; not offered on preparation
	// documents.
	@SuggestionProvider(fieldId = { "racksCodeField", "itemCodeField" }, excludeEntities = { "WeightScalePreparationDoc" })
	public SuggestionList suggestInvItemFieldsIds(ActionContext context) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("InvItem", null, context, new FieldType[] {});
	}

	// Only StockIssueReq field IDs beginning with "details" are offered, so these settings can
	// only name fields of the request's detail lines.
	@SuggestionProvider(fieldId = {"qtyDeviationPercentField", "averageTimeTakenField",
			"packageField", "stockIssueReqLinesOrderMethods.orderByField" }, excludeEntities = {"WeightScalePreparationDoc"})
	public SuggestionList suggestStockIssueReqLineFieldsIds(ActionContext context) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters.create()
				.entityType("StockIssueReq").context(context).idMustStartWith("details"));
	}

	// Excluding the other two entity types leaves this action on the generator only. The whole
	// entity as shown on screen is sent, so it runs without saving first.
	@GUIAction(id = "fetchDocsToPrepare", contextFields = { "_WHOLE_ENTITY__" }, excludeEntities = { "WeightScaleConfig", "WeightScalePreparationDoc" })
	public GUIActionResult fetchDocsToPrepare(ActionContext context, FlatObject doc) {
		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ListResult<DTOWeightScalePrepGeneratorLine> docsToPrepare = scWS.fetchDocsToPrepareForGenerationDoc(new SendRequest(doc));
		// Replaces the docsToPrepare grid with the lines the service returned.
		result.addUpdatedValues("docsToPrepare",
				FlatObjectUtilies.processCollection(docsToPrepare.getList(), "docsToPrepare"));
		return result;
	}

	// Requires a saved record because only the entity ID is sent, not the values on screen.
	@GUIAction(id = "generateWeightScalePreparationDocs", excludeEntities = {"WeightScaleConfig", "WeightScalePreparationDoc"}, mustBeSaved = true)
	public GUIActionResult createPreparationDocs(ActionContext context) {
		SupplyChainUtilityWS scWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		scWS.generateWeightScalePreparationDocs(new SendRequest(context.getEntityId()));
		// Refresh asks the screen to reload the record after generation.
		return GUIActionResult.success().refresh();
	}

}
