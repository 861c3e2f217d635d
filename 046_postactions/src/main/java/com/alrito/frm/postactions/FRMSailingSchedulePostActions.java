/*
 * Turns the single selected sailing-schedule line into a new operation order shown in a popup. The
 * operation-order service first creates a blank order. The line's ports, shipping line, vessel,
 * voyage, estimated dates and remark are then copied onto it, and the order is returned as a flat
 * object.
 */
package com.alrito.frm.postactions;

import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMOperationOrderWS;
import com.alrito.modules.frm.contracts.details.DTOFRMSailingScheduleLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "FRMSailingSchedule")
public class FRMSailingSchedulePostActions {

	/**
	 * Receives the schedule's "details" lines and returns either a failure text or the new record.
	 */
	@GUIAction(id = "CreateOperationOrder", contextFields = { "details" })
	public GUIActionResult createBillOfLading(ActionContext actionContext, List<DTOFRMSailingScheduleLine> lines) {
		GUIActionResult result = new GUIActionResult();
		// Exactly one line must be selected. With none or with two selected, the count is 0 or 2
		// and the action fails before any service call.
		long count = lines.stream().filter(l -> ObjectChecker.isTrue(l.getSelected())).count();
		if (count != 1) {
			return result.failure(NaMaText.resource("YouMustSelectOneRecord"));
		}
		// The count check above guarantees a match, so the null fallback is not reached here.
		DTOFRMSailingScheduleLine line = lines.stream().filter(l -> ObjectChecker.isTrue(l.getSelected())).findFirst()
				.orElse(null);
		FRMOperationOrderWS webservice = ServiceUtility.getServiceClient("FRMOperationOrder");
		DTOFRMOperationOrder doc = webservice.createNew(new CreateNewRequest("FRMOperationOrder")).getData();
		doc.setPortOfLoading(line.getPortOfLoading());
		doc.setPortOfDischarge(line.getPortOfDischarge());
		// An empty shipping line fails the action after the service has already created the order,
		// and that order is not returned.
		if (ObjectChecker.isEmptyOrNull(line.getShippingLine())) {
			return result.failure(NaMaText.resource("YouMustSelectShippingLine"));
		}
		doc.setIsShippingLine(true);
		doc.setShippingLine(line.getShippingLine());
		doc.setOceanVessel(line.getOceanVessel());
		doc.setVoyage(line.getVoyage());
		doc.setEstimatedDatePOL(line.getEstimatedDatePOL());
		doc.setEstimatedDatePOD(line.getEstimatedDatePOD());
		doc.setRemarks(line.getRemark());
		// The filled order is flattened and opened as a new record in a popup.
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(doc));
	}

}
