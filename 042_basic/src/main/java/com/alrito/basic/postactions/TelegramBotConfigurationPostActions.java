/*
 * Manages Telegram bot settings: registering the webhook for the saved configuration, linking one
 * selected bot info row to a contact, and deleting selected rows. Each action calls the basic
 * utility service obtained with the "basic" qualifier and refreshes the form when it succeeds. The
 * row actions work on the ids selected in the list view.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.LinkTelegramContactRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

@ActionsClass(entityTypes = { "TelegramBotConfiguration" })
public class TelegramBotConfigurationPostActions {
	@GUIAction(id = "registerTelegramWebhook", mustBeSaved = true)
	public GUIActionResult registerTelegramWebhook(ActionContext context) {
		BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		// The form is refreshed as a success without reading the service response.
		basicUtilityWS.registerTelegramWebhook(new SendRequest(context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	// Before running, the user is asked for a contact, a generic reference limited to the listed
	// entity types. The answer arrives as the contact parameter.
	@GUIAction(id = "editTelegramContact", contextFields = "listViewSelectedIds", questions = "contact", questionsMetadata = 
		@GUIFields(fields = @GuiField(id = "contact", type = FieldType.Genericreference, allowedValues = {
				"Customer", "Supplier", 
				"Employee", "ThirdParty",
				"Contact", "Subsidiary1", "Subsidiary2", "Subsidiary3",
				"Subsidiary4", "Subsidiary5", "User", "Bank",
				"Partner", "CRMAgent", "CRMMediator", "CRMLead", "CRMPotential",
				"REOwner", "REBroker", "Contractor", "HMSDoctor", "HMSPatient",
				"HMSInsuranceCompany", "ExternalAgency", "FinanceCompany", "InsuranceCompany",
				"AUAuditingFile", "ContractingAdvisory", "EDGuardian", "HOOwner", "HRCandidate",
				"UpdateEmployeeInfo"
				})), genericActor = true)
	public GUIActionResult editTelegramContact(ActionContext context, List<String> listViewSelectedIds, EntityReferenceData contact) {
		// Checks run in order: no selection, then more than one row, then a missing contact or
		// contact id. Only exactly one selected row with a contact that has an id reaches the
		// service.
		if(ObjectChecker.isEmptyOrNull(listViewSelectedIds))
			return GUIActionResult.pleaseSelectRows();
		if(listViewSelectedIds.size()>1)
			return GUIActionResult.create().failure(NaMaText.resource("pleaseSelectOneLine"));
		
		if(ObjectChecker.isEmptyOrNull(contact)||ObjectChecker.isEmptyOrNull(contact.getId()))
			return GUIActionResult.create().failure(NaMaText.resource("pleaseSelectTelegramContact"));
			
		BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		// The one-element id list and the chosen contact are sent together in a single request.
		basicUtilityWS.linkTelegramBotInfoContact(new LinkTelegramContactRequest(listViewSelectedIds, contact));
		return GUIActionResult.success().refresh();
	}
	@GUIAction(id = "deleteTelegramBotInfo", contextFields= "listViewSelectedIds", confirmationResourceId = "confirmDeleteTelegramBotInfo")
	public GUIActionResult deleteTelegramBotInfo(ActionContext context, List<String> listViewSelectedIds) {
		if(ObjectChecker.isEmptyOrNull(listViewSelectedIds))
			return GUIActionResult.pleaseSelectRows();
		BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		// Delete reuses the link request with a null contact. Every selected id is passed, so
		// deleting several rows at once is allowed.
		ServiceResponse response = basicUtilityWS.deleteTelegramBotInfos(new LinkTelegramContactRequest(listViewSelectedIds, null));
		// Only an explicitly failed result stops the refresh. A null result counts as success.
		if(response.getResult()!=null&&response.getResult().isFailed())
			return new GUIActionResult().failure(response.getResult());
		return GUIActionResult.success().refresh();
	}
}
