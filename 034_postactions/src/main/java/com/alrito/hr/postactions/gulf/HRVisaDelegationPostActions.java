/*
 * Serves the visa delegation and visa handling forms, which both draw on an issued-visas record.
 * Picking the issued visa copies its visa info as a flat object. Picking a nationality, with an
 * issued visa already chosen, rebuilds the details from those issued-visa lines that match the
 * nationality and still have a positive remaining count. Each generated line carries only the job.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOHRIssuedVisasLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRVisasDelegationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRIssuedVisas;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "HRVisasDelegation", "HRVisaHandling" })
public class HRVisaDelegationPostActions {

	@PostActor("issuedVisa")
	public ListOfGenericValues postIssuedVisa(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// With no issued visa chosen nothing is returned, so visaInfo is not sent.
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			DTOHRIssuedVisas issuedVisas = ActionContextUtils.getReference(actionContext, ref);
			listOfGenericValues.addValue("visaInfo", FlatObjectUtilies.createFlatObject(issuedVisas.getVisaInfo()));
		}
		return listOfGenericValues;

	}

	@PostActor(value = "nationality", contextFields = { "issuedVisa" })
	public ListOfGenericValues postNationality(ActionContext actionContext, EntityReferenceData issuedvisa) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData nationalityRef = (EntityReferenceData) actionContext.fieldValue();
		// Both the issued visa and the nationality must be set; if either is missing, no values
		// are returned and details are not rebuilt.
		if (ObjectChecker.isEmptyOrNull(issuedvisa) || ObjectChecker.isEmptyOrNull(nationalityRef))
			return listOfGenericValues;
		DTOHRIssuedVisas dtoVisa = ActionContextUtils.getReference(actionContext, issuedvisa);
		List<DTOHRVisasDelegationLine> lines = findCandidateLines(nationalityRef, dtoVisa);
		// The whole candidate list is sent as the details value after conversion through
		// processCollection; an empty list is sent when nothing matches.
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}

	// Keeps issued-visa lines whose nationality equals the chosen one and whose remaining count is
	// above zero. Example: three matching lines with remaining 3, 0 and 2 give two candidates. The
	// count is read only for lines whose nationality matches, because the && condition stops at
	// the first false test.
	private List<DTOHRVisasDelegationLine> findCandidateLines(EntityReferenceData nationalityRef,
			DTOHRIssuedVisas dtoVisa) {
		List<DTOHRVisasDelegationLine> lines = new ArrayList<>();
		for (DTOHRIssuedVisasLine line : dtoVisa.getDetails())
			if (ObjectChecker.areEqual(nationalityRef, line.getNationality())
					&& line.getCount().getRemaining().intValue() > 0)
				addNewLineToCandidate(line, lines);
		return lines;
	}

	// Builds a delegation line that holds only the job of the issued line; every other delegation
	// field keeps its default.
	private void addNewLineToCandidate(DTOHRIssuedVisasLine line, List<DTOHRVisasDelegationLine> lines) {
		DTOHRVisasDelegationLine delegationLine = new DTOHRVisasDelegationLine();
		delegationLine.setJob(line.getJob());
		lines.add(delegationLine);
	}

}
