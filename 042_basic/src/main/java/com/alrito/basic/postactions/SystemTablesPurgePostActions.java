/*
 * Offers purge actions on saved dimension records and on users. Each asks yes/no questions and
 * insists on explicit confirmation and at least one chosen table. It then sends a
 * PurgeSystemTablesRequest for the current record to the basic utility web service and asks the
 * form to refresh. The dimension variant offers five tables and the user variant two; both share
 * the request type and validation order.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.PurgeSystemTablesRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = { "LegalEntity", "Sector", "Branch", "Department", "AnalysisSet", "User" })
public class SystemTablesPurgePostActions {

	// Each question id matches a Boolean parameter of the same name and position, and every answer
	// defaults to false.
	@GUIAction(id = "purgeDimensionSystemTables", mustBeSaved = true, entityTypes = {
			"LegalEntity", "Sector", "Branch", "Department", "AnalysisSet" }, questions = {
					"purgeActionsHistory", "purgeUserNotification", "purgeLedgerTransReq",
					"purgeInvTransReq", "purgeBusinessRequestStatus", "confirmDeleteRecords" }, 
					questionsMetadata = @GUIFields(fields = { 
							@GuiField(id = "purgeActionsHistory", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "purgeUserNotification", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "purgeLedgerTransReq", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "purgeInvTransReq", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "purgeBusinessRequestStatus", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "confirmDeleteRecords", type = FieldType.Boolean, defaultValue = "false"),
					}))
	public GUIActionResult purgeDimensionSystemTables(ActionContext ctx, Boolean purgeActionsHistory, Boolean purgeUserNotification,
			Boolean purgeLedgerTransReq, Boolean purgeInvTransReq, Boolean purgeBusinessRequestStatus, Boolean confirmDeleteRecords) {
		// Confirmation is checked first, so an unconfirmed or unanswered request returns
		// pleaseConfirm even when no table is chosen; only a confirmed request with all five table
		// flags false or null gets the failure message.
		if (ObjectChecker.isFalseOrNull(confirmDeleteRecords)) {
			return GUIActionResult.pleaseConfirm();
		} else if (ObjectChecker.areAllFalseOrNull(purgeActionsHistory, purgeUserNotification, purgeLedgerTransReq, purgeInvTransReq,
				purgeBusinessRequestStatus)) {
			return new GUIActionResult().failure(NaMaText.resource("pleaseSelectAtLeastOneTableToPurge"));
		}
		// The purge target is the record the action was run on, identified by its entity type and
		// id.
		PurgeSystemTablesRequest req = new PurgeSystemTablesRequest();
		req.setPurgeFor(new EntityReferenceData(ctx.getEntityType(), ctx.getEntityId()));
		req.setPurgeActionsHistory(purgeActionsHistory);
		req.setPurgeUserNotification(purgeUserNotification);
		req.setPurgeLedgerTransReq(purgeLedgerTransReq);
		req.setPurgeInvTransReq(purgeInvTransReq);
		req.setPurgeBusinessRequestStatus(purgeBusinessRequestStatus);
		// The service call finishes before the result is built, so the refreshing success is
		// returned only after purgeSystemTables comes back; an exception from it propagates
		// instead of a result.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.purgeSystemTables(new SendRequest<PurgeSystemTablesRequest>(req));
		return GUIActionResult.success().refresh();
	}
	
	// User records offer only the actions history and user notification tables.
	@GUIAction(id = "purgeUserSystemTables", mustBeSaved = true, entityTypes = { "User" }, questions = {
			"purgeActionsHistory", "purgeUserNotification", "confirmDeleteRecords" }, 
			questionsMetadata = @GUIFields(fields = { 
					@GuiField(id = "purgeActionsHistory", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "purgeUserNotification", type = FieldType.Boolean, defaultValue = "false"),
					@GuiField(id = "confirmDeleteRecords", type = FieldType.Boolean, defaultValue = "false"),
			}))
	public GUIActionResult purgeUserSystemTables(ActionContext ctx, Boolean purgeActionsHistory, Boolean purgeUserNotification,
			Boolean confirmDeleteRecords) {
		// Same order as the dimension action: confirmation first, then at least one of the two
		// tables.
		if (ObjectChecker.isFalseOrNull(confirmDeleteRecords)) {
			return GUIActionResult.pleaseConfirm();
		} else if (ObjectChecker.areAllFalseOrNull(purgeActionsHistory, purgeUserNotification)) {
			return new GUIActionResult().failure(NaMaText.resource("pleaseSelectAtLeastOneTableToPurge"));
		}
		// Only the two user flags are set; the ledger, inventory and business request flags stay
		// as PurgeSystemTablesRequest initialises them.
		PurgeSystemTablesRequest req = new PurgeSystemTablesRequest();
		req.setPurgeFor(new EntityReferenceData(ctx.getEntityType(), ctx.getEntityId()));
		req.setPurgeActionsHistory(purgeActionsHistory);
		req.setPurgeUserNotification(purgeUserNotification);
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.purgeSystemTables(new SendRequest<PurgeSystemTablesRequest>(req));
		return GUIActionResult.success().refresh();
	}

}
