/*
 * Backs the candidate job offer form with two server actions. The first is a user action: it takes
 * the saved offer's id and a start date the user enters, asks the HR utility service to create the
 * employee and the job offer, and reloads the form. The second runs when the candidate field
 * changes. It copies the selected candidate's details into the form, including duties from the
 * candidate's job position. It turns the candidate's element lines into offer lines using the
 * shared JobOfferPostActions converter. If the candidate is cleared, it blanks a fixed set of
 * fields.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOJobPosition;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine;
import com.alrito.modules.humanresource.contracts.details.DTOCandidateOfferElementLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRCandidate;
import com.alrito.modules.humanresource.requests.DTOHRCandidateReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "CandidateJobOffer" })
public class CandidateJobOfferPostActions {

	// The startDate question is declared as a Date field, and the answer arrives here as the
	// startDate parameter.
	@GUIAction(id = "transferToEmployeeAndCreateJobOffer",
			questions = "startDate",
			questionsMetadata = {
					@GUIFields(fields = { @GuiField(id = "startDate", type = FieldType.Date) }) },
			mustBeSaved = true)
	public GUIActionResult transferToEmployeeAndCreateJobOffer(ActionContext context, Date startDate) {
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		// The request names the record by the job offer's id, which is the context entity, not by
		// a candidate id.
		DTOHRCandidateReq data = DTOHRCandidateReq.byJobOfferId(context.getEntityId(), startDate);
		ws.createEmployeeAndCreateJobOffer(new SendRequest<>(data));
		// The refresh lets the form show whatever the service changed on the server.
		return GUIActionResult.success().refresh();
	}

	@PostActor("candidate")
	public ListOfGenericValues postCandidate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// This turns the reference chosen in the candidate field into the full candidate object.
		DTOHRCandidate candidate = (DTOHRCandidate) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isNotEmptyOrNull(candidate)) {
			values.addValue("nationality", candidate.getNationality());
			values.addValue("salaryStructure", candidate.getSalaryStructure());
			EntityReferenceData jobPosition = candidate.getJobPosition();
			values.addValue("jobPosition", jobPosition);
			values.addValue("maritalStatus", candidate.getMaritalStatus());
			// Duties are set only when the candidate has a job position; otherwise dutiesAndTasks
			// is not sent at all.
			if (ObjectChecker.isNotEmptyOrNull(jobPosition)) {
				DTOJobPosition dtoJobPosition = (DTOJobPosition) ActionContextUtils.getReference(actionContext,
						jobPosition);
				values.addValue("dutiesAndTasks", dtoJobPosition.getDutiesAndTasks());
			}
			// Each candidate element line becomes a new offer line in the same order.
			List<DTOCandidateOfferElementLine> offerElementLines = new ArrayList<>();
			for (DTOCandidateElementLine line : candidate.getElementLines()) {
				DTOCandidateOfferElementLine newLine = new DTOCandidateOfferElementLine();
				JobOfferPostActions.convertHRCandidateElementLineToOfferElementLine(line, newLine);
				offerElementLines.add(newLine);
			}
			values.addValue("elementLines",
					FlatObjectUtilies.processCollection(offerElementLines, "elementLines"));

		} else {
			// This branch clears ten fields. Six of them are never filled by the branch above,
			// while maritalStatus and elementLines are not cleared here.
			values.addValue("nationality", null);
			values.addValue("jobPosition", null);
			values.addValue("empWorkPlace", null);
			values.addValue("employeeDepartment", null);
			values.addValue("orgPosition", null);
			values.addValue("superPosition", null);
			values.addValue("residencyId", null);
			values.addValue("startDate", null);
			values.addValue("salaryStructure", null);
			values.addValue("dutiesAndTasks", null);

		}
		return values;
	}

}
