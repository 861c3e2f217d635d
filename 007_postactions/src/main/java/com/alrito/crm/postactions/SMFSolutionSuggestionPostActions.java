/*
 * When fromDoc points to another solution suggestion document, copies its solution proposers into
 * this document as new rows that hold only the employee. Any other reference, or none, returns no
 * values and leaves the grid as it is.
 */
package com.alrito.crm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.details.DTOSMFSolutionSuggestionLine;
import com.alrito.modules.crm.contracts.entities.DTOSMFSolutionSuggestionDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "SMFSolutionSuggestionDoc")
public class SMFSolutionSuggestionPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO  fromDoc =  ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (fromDoc == null) {
			return values;
		}
		// Checking the entity type first means the cast below runs only for a document of the
		// matching type.
		if (ObjectChecker.areNotEqual(fromDoc.getEntityType(), "SMFSolutionSuggestionDoc")) {
			return values;
		}
		DTOSMFSolutionSuggestionDoc doc = (DTOSMFSolutionSuggestionDoc) fromDoc;
		List<DTOSMFSolutionSuggestionLine> lines = new ArrayList<DTOSMFSolutionSuggestionLine>();
		for(DTOSMFSolutionSuggestionLine line : doc.getSolutionProposers()) {
			DTOSMFSolutionSuggestionLine suggestionLine = new DTOSMFSolutionSuggestionLine();
			// Each copy gets a fresh id from SequentialUUID.guiUUID so the rows become new rows of
			// this document rather than the source rows; only the employee is carried over.
			suggestionLine.setId(SequentialUUID.guiUUID());
			suggestionLine.setEmployee(line.getEmployee());
			lines.add(suggestionLine);
		}
		// The whole proposers grid is replaced by the copied rows.
		values.addValue("solutionProposers", FlatObjectUtilies.processCollection(lines, "solutionProposers"));
		return values;
	}

	
}
