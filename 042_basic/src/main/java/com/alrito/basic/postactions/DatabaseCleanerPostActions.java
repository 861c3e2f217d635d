/*
 * Defines the server-side GUI actions and one lookup filter for the DatabaseCleaner entity. Each
 * action method gets its own BasicUtilityWS client from ServiceUtility and wraps either the
 * current record's id or the list-view selection in a request. It then delegates the delete,
 * retry, clear or clean work to that service and reports success. The methods share no state and
 * can be called in any order. filterGroupBookAndTerm is separate: it narrows the lookups on the
 * group, book and term line fields by the line's forType.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

@ActionsClass(entityTypes = { "DatabaseCleaner" })
public class DatabaseCleanerPostActions {

	// The id comes from the "id" context field, not from context.getEntityId() as in the other
	// single-record actions; it is sent as-is in a SendRequest.
	@GUIAction(id = "startDeleting", mustBeSaved = true, contextFields = "id", confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult startDeleting(ActionContext context, String id) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.cleanDatabase(new SendRequest(id));
		return GUIActionResult.success();
	}

	// Acts only on the record currently open, identified by context.getEntityId().
	@GUIAction(id = "retryDeletingFailedRecords", mustBeSaved = true, confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult retryDeletingFailedRecords(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.retryDeletingFailedCleanDatabaseRecords(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}

	// Works from the list view: the ids arrive through the "listViewSelectedIds" context field.
	@GUIAction(id = "retryDeletingAllFailedRecords", mustBeSaved = true, contextFields = {
			"listViewSelectedIds" }, confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult retryDeletingAllFailedRecords(ActionContext context, List<String> selectedIds) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// A null or empty selection never reaches the service; the user is asked to select rows
		// instead.
		if (isNotEmptyOrNull(selectedIds)) {
			ws.retryDeletingSelectedFailedCleanDatabaseRecords(new SendListRequest(selectedIds));
			return GUIActionResult.success();
		}
		return GUIActionResult.pleaseSelectRows();
	}

	// All three line fields share one filter method and each receives the line's forType value as
	// its single context argument.
	@SearcherContexts({
			@SearcherContext(fieldId = "lines.group", contextFields = "lines.forType"),
			@SearcherContext(fieldId = "lines.book", contextFields = "lines.forType"),
			@SearcherContext(fieldId = "lines.term", contextFields = "lines.forType") })
	public DTOCriteria filterGroupBookAndTerm(ActionContext context, String forType) {
		// dummy() gives an expression to chain and() onto; when forType is null or empty, the
		// built criteria carries no type condition at all.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(forType))
			return builder.build();
		// A substring check on the field id picks the branch: "lines.group" filters groups by
		// forType and keeps only leaf groups (isLeaf = true). "lines.book" and "lines.term" both
		// filter on documentType; for example, forType "X" on "lines.book" yields documentType =
		// "X".
		if (context.getFieldId().contains("lines.group"))
			builder = builder.and().field("forType").equal(forType).and().field("isLeaf").equal(true);
		else
			builder = builder.and().field("documentType").equal(forType);
		return builder.build();
	}

	// Like the two actions below, it sends only the current entity id and returns success without
	// inspecting any service result.
	@GUIAction(id = "clearDatabaseFailureEntry", mustBeSaved = true, confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult clearDatabaseFailureEntry(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.clearDatabaseFailureEntry(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}

	@GUIAction(id = "cleanActionsHistory", mustBeSaved = true, confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult cleanActionsHistory(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.cleanActionsHistory(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}
	
	@GUIAction(id = "cleanEntityVersion", mustBeSaved = true, confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult cleanEntityVersion(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.cleanEntityVersion(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}
}
