/*
 * A GUI action on a saved VacationRequest builds a new VacationDocument filled in from that
 * request and returns it to the client as a new record. The request is loaded in full from its
 * reference, and a blank document is obtained from the VacationDocument service. The request's
 * dimension, employee, vacation and time fields are then copied onto it.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.VacationDocumentWS;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "VacationRequest")
public class VacationRequestPostActions {

	@GUIAction(id = "generateVacationDoc", mustBeSaved = true, contextFields = "$this")
	public GUIActionResult generateVacDoc(ActionContext context, EntityReferenceData vacReqRef) {
		// The action receives only a reference to the current record ("$this"), so the full DTO is
		// loaded here to read its fields.
		DTOVacationRequest vacReq = ActionContextUtils.getReference(context, vacReqRef);

		VacationDocumentWS vacDocWS = ServiceUtility.getServiceClient("VacationDocument");
		DTOVacationDocument vacDoc = vacDocWS
				.createNew(new CreateNewRequest("VacationDocument")).getData();

		// fromDoc links the new document back to the request it came from.
		vacDoc.setFromDoc(vacReqRef);
		vacDoc.setLegalEntity(vacReq.getLegalEntity());
		vacDoc.setBranch(vacReq.getBranch());
		vacDoc.setSector(vacReq.getSector());
		vacDoc.setDepartment(vacReq.getDepartment());
		vacDoc.setAnalysisSet(vacReq.getAnalysisSet());

		vacDoc.setEmployee(vacReq.getEmployee());
		vacDoc.setVacationType(vacReq.getVacationType());
		vacDoc.setVacationReason(vacReq.getVacationReason());

		vacDoc.setStartDate(vacReq.getStartDate());
		vacDoc.setReturnDate(vacReq.getReturnDate());
		vacDoc.setVacationPeriod(vacReq.getVacationPeriod());
		vacDoc.setContInfoDuringVacat(vacReq.getContInfoDuringVacat());
		vacDoc.setFromTime(vacReq.getFromTime());
		vacDoc.setToTime(vacReq.getToTime());
		// The document is flattened for the client as a new record, and this method does not save
		// it.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(vacDoc));

	}
}
