/*
 * GUI actions for ConfigGroup list views: reprocess and recommit requests, re-replicate or
 * recommit arbitrary records, restore or preview deleted records, and clean up tasks and sent
 * entries. Selected rows arrive through contextFields as lists, and several actions index parallel
 * lists by the same position. Work is sent to CoreWS, to the EntityService for each entity type,
 * or to BasicUtilityWS. Each action returns pleaseSelectRows for an empty selection, success
 * (often with refresh to reload the list), or an error result built by GenericGUIActions.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ReprocessInfo;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.GenericGUIActions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static com.alrito.common.constants.PlaceTokens.tokenize;
import static com.alrito.common.constants.ViewMode.EDIT;
import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.contracts.common.dtos.GUIActionResult.pleaseSelectRows;
import static com.alrito.contracts.common.dtos.GUIActionResult.success;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;

@ActionsClass(entityTypes = "ConfigGroup")
public class ConfigGroupPostActions {
	@GUIAction(id = "Reprocess", contextFields = {"listViewSelectedIds"})
	public GUIActionResult reprocess(ActionContext context, List<String> ids) {
		if (isEmptyOrNull(ids))
			return pleaseSelectRows();
		CoreWS coreWS = getServiceClient(CoreWS.class);
		coreWS.reprocessRequests(new SendRequest(new ReprocessInfo(ids)));
		return success().refresh();
	}

	@GUIAction(id = "Recommit", questions = {"stopWithFirstError"}, questionsMetadata = @GUIFields(fields = {@GuiField(id = "stopWithFirstError", type = FieldType.Boolean)}),
	        contextFields = {"listViewSelectedIds"})
	public GUIActionResult recommit(ActionContext context, List<String> ids, Boolean stopWithFirstError) {
		if (isEmptyOrNull(ids))
			return pleaseSelectRows();
		CoreWS coreWS = getServiceClient(CoreWS.class);
		Map<String, Exception> exceptions = new HashMap<>();
		ListResult<EntityReferenceData> docsToRecommit = coreWS.fetchOriginsOfBizRequestStatuses(new SendRequest(new ReprocessInfo(ids)));
		for (EntityReferenceData doc : docsToRecommit.getList()) {
			EntityService<?, ?> serviceClient = getServiceClient(doc.getEntityType());
			try {
				serviceClient.reCommit(new EntityOperationRequest(doc.getEntityType(), doc.getId(), ""));
			} catch (NaMaServiceExcepption e) {
				// stopWithFirstError is unboxed only here, after a failure, so a null answer
				// throws only when some recommit fails. Returning early leaves the earlier
				// recommits in place.
				if (stopWithFirstError)
					return GenericGUIActions.handleNamaServiceExcption(e);
				// Errors are keyed by document code in a HashMap, so two failing documents with
				// the same code keep only the later exception.
				exceptions.put(doc.getCode(), e);
			} catch (Exception e) {
				if (stopWithFirstError)
					return GenericGUIActions.handleException(e);
				exceptions.put(doc.getCode(), e);
			}
		}
		if (isNotEmptyOrNull(exceptions)) {
			return GenericGUIActions.exceptionsToGUIResult(exceptions);
		}
		return success().refresh();
	}

	@GUIAction(id = "reReplicateAny", contextFields = {"listViewSelectedIdstargetId", "listViewSelectedIdstargetType"})
	public GUIActionResult reReplicateAny(ActionContext context, List<String> ids, List<String> targetTypes) {
		if (isEmptyOrNull(ids))
			return pleaseSelectRows();

		for (int i = 0; i < ids.size(); i++) {
			try {
				EntityService<?, ?> serviceClient = getServiceClient(targetTypes.get(i));
				ServiceResponse result = serviceClient.reReplicate(new EntityOperationRequest(targetTypes.get(i), ids.get(i), ""));
				// The first failed response or exception ends the loop, so records later in the
				// selection are not re-replicated. Success returns without a refresh.
				if (!result.getResult().isSucceded())
					return GenericGUIActions.handleFailureResult(result);
			} catch (NaMaServiceExcepption e) {
				return GenericGUIActions.handleNamaServiceExcption(e);
			} catch (Exception e) {
				return GenericGUIActions.handleException(e);
			}
		}
		return success();
	}

	@GUIAction(id = "recommitFromAllRecordsView", contextFields = {"listViewSelectedIds", "listViewSelectedIdsentityType"},
	        questions = {"stopWithFirstError"}, questionsMetadata = @GUIFields(fields = {@GuiField(id = "stopWithFirstError", type = FieldType.Boolean)}))
	public GUIActionResult recommitFromAllRecordsView(ActionContext context, List<String> ids, List<String> targetTypes, Boolean stopWithFirstError) {
		if (isEmptyOrNull(ids))
			return pleaseSelectRows();
		Map<String, Exception> exceptions = new HashMap<>();
		for (int i = 0; i < ids.size(); i++) {
			// Error key built from the row's type and id. For example, type Item and id a1-b2 give
			// "Item:A1B2". Because it is computed before the try, a short targetTypes list throws
			// out of the method instead of being collected.
			String typePlusId = targetTypes.get(i) + ":" + ids.get(i).replace("-", "").toUpperCase();
			try {
				EntityService<?, ?> serviceClient = getServiceClient(targetTypes.get(i));
				serviceClient.reCommit(new EntityOperationRequest(targetTypes.get(i), ids.get(i), ""));
			} catch (NaMaServiceExcepption e) {
				if (stopWithFirstError)
					return GenericGUIActions.handleNamaServiceExcption(e);
				exceptions.put(typePlusId, e);
			} catch (Exception e) {
				if (stopWithFirstError)
					return GenericGUIActions.handleException(e);
				exceptions.put(typePlusId, e);
			}
		}
		if (isNotEmptyOrNull(exceptions)) {
			return GenericGUIActions.exceptionsToGUIResult(exceptions);
		}
		return success().refresh();
	}

	@GUIAction(id = "RestoreDeletedRecord", contextFields = {"listViewSelectedIdsownerEntityType", "listViewSelectedIdsownerId", "listViewSelectedIdsversionNumber"})
	public GUIActionResult restoreDeletedRecord(ActionContext context, List<String> ownerEntityType, List<String> ownerId, List<Integer> versionNumber) {
		// Restores each selected version through the service for its owner type. The three lists
		// must be at least as long as ownerEntityType, and an empty selection simply returns
		// success.
		for (int i = 0; i < ownerEntityType.size(); i++) {
			EntityService<?, ?> service = getServiceClient(ownerEntityType.get(i));
			FindByIDRequest request = new FindByIDRequest(ownerEntityType.get(i), ownerId.get(i));
			request.setVersion(versionNumber.get(i));
			service.restoreDeletedRecord(request);
		}
		// A single restored record is opened directly in edit mode
		if (ownerEntityType.size() == 1) {
			return success().place(tokenize("edit", pair("entity", ownerEntityType.get(0)), pair("id", ownerId.get(0)), pair("view", EDIT)));
		}

		return success();
	}

	@GUIAction(id = "PreviewDeletedRecord", contextFields = {"listViewSelectedIdsownerEntityType", "listViewSelectedIdsownerId", "listViewSelectedIdsversionNumber"})
	public GUIActionResult previewDeletedRecord(ActionContext context, List<String> ownerEntityType, List<String> ownerId, List<Integer> versionNumber) {

		// Only the first selected row is used, and an empty selection throws
		// IndexOutOfBoundsException. The version pair is added to the edit place so the navigation
		// target names that deleted version.
		return success().place(tokenize("edit", pair("entity", ownerEntityType.get(0)), pair("id", ownerId.get(0)), pair("view", EDIT), pair("version", versionNumber.get(0))));

	}

	@GUIAction(id = "deleteSelectedTasks", contextFields = {"listViewSelectedIds"})
	public GUIActionResult deleteSelectedTasks(ActionContext actionContext, List<String> ids) {
		// The method reference matches BiFunction as (ws, request), so each of these three actions
		// differs only in which BasicUtilityWS call is applied.
		return doActionOnSelectedTasks(ids, BasicUtilityWS::deleteSelectedTasks);
	}

	@GUIAction(id = "retrySelectedTasks", contextFields = {"listViewSelectedIds"})
	public GUIActionResult retrySelectedTasks(ActionContext actionContext, List<String> ids) {
		return doActionOnSelectedTasks(ids, BasicUtilityWS::retrySelectedTasks);
	}

	@GUIAction(id = "deleteSelectedSentEntries", contextFields = {"listViewSelectedIds"})
	public GUIActionResult deleteSelectedSentEntries(ActionContext actionContext, List<String> ids) {
		return doActionOnSelectedTasks(ids, BasicUtilityWS::deleteSelectedSentEntries);
	}

	/**
	 * Shared body for the selected-task actions: it rejects an empty selection, wraps the ids in
	 * one SendListRequest, and turns a failed response into a GUI error before refreshing.
	 */
	public GUIActionResult doActionOnSelectedTasks(List<String> ids, BiFunction<BasicUtilityWS, SendListRequest<String>, ServiceResponse> action) {
		if (isEmptyOrNull(ids))
			return pleaseSelectRows();
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ServiceResponse result = action.apply(ws, new SendListRequest(ids));
		if (!result.getResult().isSucceded())
			return GenericGUIActions.handleFailureResult(result);
		return success().refresh();
	}

	/**
	 * Needs no selection. The service response is not checked, so this action always reports
	 * success and refreshes the list.
	 */
	@GUIAction(id = "deleteExecutedTasks")
	public GUIActionResult deleteExecutedTasks(ActionContext actionContext) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteExecutedTasks(new ServiceRequest());
		return success().refresh();
	}

	@GUIAction(id = "deleteExecutedSentEntries")
	public GUIActionResult deleteExecutedSentEntries(ActionContext actionContext) {
		BasicUtilityWS ws = getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteExecutedSentEntries(new ServiceRequest());
		return success().refresh();
	}

}
