/*
 * Offers two list actions for SFDARSD configuration. Recommitting sends the selected ids to the
 * supply chain utility service, which resolves them into the documents they originate from. Each
 * of those documents is then recommitted through the service client for its own entity type,
 * optionally stopping at the first error. Pulling incoming dispatches uses either notification ids
 * typed by the user or the selected rows, passes along the chosen configuration's id, and reports
 * the service's failure or success.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ListProcessingTask;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "SFDARSDConfig")
public class SFDARSDConfigPostActions {

	private static final String STOP_WITH_FIRST_ERROR = "stopWithFirstError";
	private static final String NOTIFICATION_ID = "notificationId";
	private static final String RSD_CONFIG = "rsdConfig";

	@GUIAction(id = "recommitSFDARSDDocuments", contextFields = "listViewSelectedIds", questions = {
			STOP_WITH_FIRST_ERROR }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = STOP_WITH_FIRST_ERROR, type = FieldType.Boolean) }))
	public GUIActionResult recommitSFDARSDDocuments(ActionContext context, List<String> ids,
			Boolean stopWithFirstError) {
		// The ids come from the context through entityIdOrSelectedIds. An empty selection and a
		// selection that resolves to no documents both end with the same select-rows prompt.
		ids = context.entityIdOrSelectedIds(ids);
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}

		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		List<EntityReferenceData> documents = ws
				.listSFDARSDDocStatusOrigins(new SendListRequest(ids.stream().distinct().toList())).getList();

		if (isEmptyOrNull(documents)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Each document is handed to recommit in turn, and stopWithFirstError decides whether the
		// first failure ends the run.
		return new ListProcessingTask<>(documents).fromGuiAction(context)
				.stopWithErrorRunner(stopWithFirstError, SFDARSDConfigPostActions::recommit).run();
	}

	@GUIAction(id = "pullSFDARSDIncomingDispatches", contextFields = "listViewSelectedIds", questions = { RSD_CONFIG,
			NOTIFICATION_ID }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = RSD_CONFIG, type = FieldType.Reference, referenceEntityType = "SFDARSDConfig"),
					@GuiField(id = NOTIFICATION_ID, type = FieldType.Text, calculated = false) }))
	public GUIActionResult pullSFDARSDIncomingDispatches(ActionContext context, List<String> selectedIds,
			EntityReferenceData rsdConfig, String notificationIds) {

		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		// A missing configuration is sent as an empty id.
		ServiceResponse response = pullTypedOrSelectedDispatches(ws, idOf(rsdConfig),
				splitNotificationIds(notificationIds), selectedIds);

		GUIActionResult result = new GUIActionResult();
		if (!response.succeded()) {
			return result.failure(response.getResult());
		}
		// On success the view is refreshed and a fixed success message is shown. On failure, the
		// service's result is passed back instead.
		return result.refresh().success(NaMaText.resource("operationSuccessfull"));
	}

	private static String idOf(EntityReferenceData rsdConfig) {
		return isEmptyOrNull(rsdConfig) ? "" : rsdConfig.getId();
	}

	private static ServiceResponse pullTypedOrSelectedDispatches(SupplyChainUtilityWS ws, String rsdConfigId,
			List<String> typedNotificationIds, List<String> selectedIds) {
		// Typed ids take priority, and selected rows are used only when nothing was typed. With
		// neither, the typed-id call is still made, with an empty list.
		if (isEmptyOrNull(typedNotificationIds) && isNotEmptyOrNull(selectedIds)) {
			return ws.pullSelectedSFDARSDIncomingDispatches(
					new SendListRequest(selectedIds.stream().distinct().toList()).otherInfo(rsdConfigId));
		}
		return ws.pullSFDARSDIncomingDispatches(
				new SendListRequest(typedNotificationIds).otherInfo(rsdConfigId));
	}

	/**
	 * Splits on any run of commas, semicolons or whitespace, then drops empty pieces and
	 * duplicates. Example: ", A1;B2  A1" splits into an empty string, A1, B2 and A1, which becomes
	 * A1 and B2. The empty first piece comes from the leading separator.
	 */
	private static List<String> splitNotificationIds(String notificationIds) {
		if (isEmptyOrNull(notificationIds)) {
			return List.of();
		}
		return Arrays.stream(notificationIds.split("[,;\\s]+")).map(String::trim)
				.filter(ObjectChecker::isNotEmptyOrNull).distinct().toList();
	}

	private static void recommit(EntityReferenceData document) {
		EntityService<?, EntityReferenceData> serviceClient = getServiceClient(document.getEntityType());
		// The document's own entity type selects the service client, so a list that mixes document
		// types is recommitted through each type's own service.
		serviceClient.reCommit(new EntityOperationRequest(document.getEntityType(), document.getId(), ""));
	}

}
