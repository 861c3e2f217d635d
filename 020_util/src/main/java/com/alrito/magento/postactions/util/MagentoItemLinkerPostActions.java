/*
 * GUI actions and suggestion providers for MagentoItemLinker entities. The actions build small
 * requests, either a list of linker ids or an entity type plus id, and pass them to a
 * MagentoUtilityWs client obtained from ServiceUtility. Each action returns a GUIActionResult: a
 * success, a prompt to select rows, or a failure carrying the service's Arabic and English
 * messages. selectAll and deselectAll only write details.selectedLine back to the form. The three
 * suggestion providers hand item dimension lookups to InvTransCommon. updateEcommerceItems is
 * static and is also called from MagentoPriceUpdaterPostActions.
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.valueobjects.MagentoUpdateQtyListRequest;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.util.List;

@ActionsClass(entityTypes = "MagentoItemLinker")
public class MagentoItemLinkerPostActions {

	/**
	 * Asks the user for resendType before running, and the two allowed values decide the
	 * firstMatched flag below; listViewSelectedIds supplies the rows selected in a list view.
	 */
	@GUIAction(id = "resendQtiesForSelectedLines", mustBeSaved = true, contextFields = "listViewSelectedIds", //
			questions = "resendType", questionsMetadata = @GUIFields(fields = //
			@GuiField(id = "resendType", type = FieldType.Enum, allowedValues = { "FirstMatchedOne", "ALL" }, calculated = false, enabled = true)))
	public GUIActionResult resendQtiesForSelectedLines(ActionContext context, List<String> selectedIds, String resendType) {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		// selectedIds is replaced by what context.entityIdOrSelectedIds returns for it, and the
		// empty check below runs on that result.
		selectedIds = context.entityIdOrSelectedIds(selectedIds);
		// Null or empty ids stop here with the standard select-rows prompt, so no request is sent.
		if (ObjectChecker.isEmptyOrNull(selectedIds))
			return GUIActionResult.pleaseSelectRows();
		MagentoUpdateQtyListRequest request = new MagentoUpdateQtyListRequest();
		request.setLinkerIds(selectedIds);
		// Only the exact string FirstMatchedOne sets firstMatched to true; ALL, null or any other
		// value sends false.
		request.setFirstMatched("FirstMatchedOne".equals(resendType));
		// The call's return value is not read, so the action reports success once the call
		// returns.
		ws.resendQtiesForSelectedLinesInLinker(new SendRequest(request));
		return GUIActionResult.success();
	}
	/**
	 * Shares its id with the action of the same name in MagentoPriceUpdaterPostActions, and both
	 * delegate to updateEcommerceItems.
	 */
	@GUIAction(id = "updateMagentoItems", mustBeSaved = true, contextFields = "id")
	public GUIActionResult updateItems(ActionContext actionContext, String id) {
		return MagentoItemLinkerPostActions.updateEcommerceItems(actionContext,id);
	}

	/**
	 * Sends the context's entity type and the given id to updateItems. A failed result becomes a
	 * failure whose text is built by NaMaText from the result's Arabic and English messages; any
	 * other result becomes a plain success.
	 */
	public static GUIActionResult updateEcommerceItems(ActionContext actionContext, String entityId) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		ByIdRequest request = new ByIdRequest();
		request.setEntityType(actionContext.getEntityType());
		request.setId(entityId);
		ServiceResponse serviceResponse = client.updateItems(request);
		// isSucceded is the only part of the response that decides the outcome.
		if (!serviceResponse.getResult().isSucceded()) {
			return new GUIActionResult().failure(NaMaText.text(serviceResponse.getResult().getArabicMessage(), serviceResponse.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success();
	}

	@GUIAction(id = "selectAll")
	public GUIActionResult selectAll(ActionContext context) {
		// Sets details.selectedLine to true through the result's updated values; deselectAll below
		// does the same with false.
		return GUIActionResult.success().addUpdatedValues("details.selectedLine", true);
	}

	@GUIAction(id = "deselectAll")
	public GUIActionResult deselectAll(ActionContext context) {
		return GUIActionResult.success().addUpdatedValues("details.selectedLine", false);
	}

	/**
	 * The three providers differ only in the field id and the property name passed to
	 * suggestPropertyListOfItem. Each takes the line's item and dimensions as context, plus the
	 * text typed in the field from context.fieldValueStr().
	 */
	@SuggestionProvider(fieldId = "details.dimensions.revisionId", contextFields = { "details.item", "details.dimensions" } )
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions) {
		// Passes the entity type, the item, the typed text, the property name revisionId, the
		// line's dimensions and true; the nulls fill the remaining positions of
		// suggestPropertyListOfItem.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(), "revisionId", null, itemSpecificDimensions, null, null, null, true, context);
	}
	
	@SuggestionProvider(fieldId = "details.dimensions.color", contextFields = { "details.item", "details.dimensions" } )
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(), "color", null, itemSpecificDimensions, null, null, null, true, context);
	}

	
	@SuggestionProvider(fieldId = "details.dimensions.size", contextFields = { "details.item", "details.dimensions" } )
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, context.fieldValueStr(), "size", null, itemSpecificDimensions, null, null, null, true, context);
	}

	
}
