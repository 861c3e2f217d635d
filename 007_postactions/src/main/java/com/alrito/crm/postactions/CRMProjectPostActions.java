/*
 * Adds buttons to a CRM project that open a new call, task, visit or contact in a popup, already
 * linked back to the project. Each action looks up the target entity's service client by name and
 * asks it for a fresh record with createNew. It then sets that record's relatedTo to an
 * EntityReferenceData pointing at the project and returns it as a FlatObject through
 * newRecordInPopup. One action also copies details from the selected preparing-training line into
 * the new visit.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.ContactWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.CRMTaskWS;
import com.alrito.modules.crm.contracts.CRMVisitWS;
import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparingTrainingLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "CRMProject")
public class CRMProjectPostActions {

	/**
	 * In every action here, the contextFields list follows the order of the parameters after the
	 * ActionContext, so reordering one means reordering the other.
	 */
	@GUIAction(id = "CreateCalling", mustBeSaved = true, contextFields = { "id", "name1" , "name2", "code" })
	public GUIActionResult createCalling(ActionContext context, String id, String name1, String name2, String code) {

		CRMCallWS call = (CRMCallWS) ServiceUtility.getServiceClient("CRMCall");

		// The cast above assumes the client registered under CRMCall implements CRMCallWS; getData
		// yields the new call record that is filled in below.
		DTOCRMCall dtoCRMCall = call.createNew(new CreateNewRequest("CRMCall")).getData();

		// The reference passes code in both its third and fourth positions and the project's two
		// names in the last two.
		dtoCRMCall.setRelatedTo(new EntityReferenceData("CRMProject", id, code, code, null, name1, name2));

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMCall));

	}

	/**
	 * Unlike the other actions, this annotation also names CRMProject in entityTypes.
	 */
	@GUIAction(id = "createCRMTask", mustBeSaved = true, entityTypes = "CRMProject", contextFields = { "id", "name1" , "name2", "code" })
	public GUIActionResult createTask(ActionContext context, String id, String name1, String name2, String code) {
		
		CRMTaskWS crmTask = (CRMTaskWS) ServiceUtility.getServiceClient("CRMTask");

		DTOCRMTask dtoCRMTask = crmTask.createNew(new CreateNewRequest("CRMTask")).getData();

		dtoCRMTask.setRelatedTo(new EntityReferenceData("CRMProject", id, code, code, null, name1, name2));

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMTask));
		
	}

	@GUIAction(id = "CreateVisit", mustBeSaved = true, contextFields = { "id", "name1" , "name2", "code" })
	public GUIActionResult createVisit(ActionContext context, String id, String name1, String name2, String code) {

		CRMVisitWS visitWS = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");

		DTOCRMVisit dtoCRMVisit = visitWS.createNew(new CreateNewRequest("CRMVisit")).getData();

		dtoCRMVisit.setRelatedTo(new EntityReferenceData("CRMProject", id, code, code, null, name1, name2));

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMVisit));

	}
	
	@GUIAction(id = "createContact", mustBeSaved = true, contextFields = { "code", "id", "name1", "name2"}) 
	  public GUIActionResult createContact(ActionContext actionContext, String code, String id, String name1, String name2 ) {
			ContactWS webservice = (ContactWS) ServiceUtility.getServiceClient("Contact");
			DTOContact contact = webservice.createNew(new CreateNewRequest("Contact")).getData();
			// This reference uses the four-argument constructor, so name1 and name2 are received
			// but not passed on to the contact.
			contact.setRelatedTo(new EntityReferenceData("CRMProject", id, code, code));
			return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(contact));
		}

	/**
	 * No mustBeSaved flag is set here, unlike the other four actions.
	 */
	@GUIAction(id = "CreateVisitFromSelectedLine", contextFields = {"____SELECTED_LINE___details", "id", "code", "name1", "name2"})
	public GUIActionResult createVisitFromSelectedLine(ActionContext actionContext, FlatObject flatObjectline, String id, String code, String name1, String name2) {

		CRMVisitWS visitWS = (CRMVisitWS) ServiceUtility.getServiceClient("CRMVisit");

		DTOCRMVisit dtoCRMVisit = visitWS.createNew(new CreateNewRequest("CRMVisit")).getData();
		
		// An empty or null selected line returns an empty GUIActionResult, and the visit already
		// obtained from createNew is discarded.
		if (ObjectChecker.isEmptyOrNull(flatObjectline)) {
			return new GUIActionResult();
		}

		// The selected details line must convert to DTOCRMProjPreparingTrainingLine, or the cast
		// throws ClassCastException.
		DTOCRMProjPreparingTrainingLine selectedLine = (DTOCRMProjPreparingTrainingLine) FlatObjectUtilies.toRealObject(flatObjectline);

		dtoCRMVisit.setRelatedTo(new EntityReferenceData("CRMProject", id, code, code, null, name1, name2));
		// Serial, description, phase and escalation target are copied from the line, after the
		// same project reference that the plain CreateVisit action sets.
		dtoCRMVisit.setSerial(selectedLine.getSerial());
		dtoCRMVisit.setDescription(selectedLine.getDescription());
		dtoCRMVisit.setPhase(selectedLine.getPhase());
		dtoCRMVisit.setEscaletedTo(selectedLine.getEscaletedTo());

		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(dtoCRMVisit));

	}

}
