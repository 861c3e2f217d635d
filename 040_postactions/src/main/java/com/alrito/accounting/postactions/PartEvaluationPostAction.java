/*
 * When a party evaluation element group is chosen, its template lines are copied into new party
 * evaluation lines. They are returned as the document's details, replacing the form's detail rows
 * with the group's lines.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOAbsPartyEvaluationLine;
import com.alrito.modules.accounting.contracts.details.DTOPartyEvaluationEleGroupLine;
import com.alrito.modules.accounting.contracts.details.DTOPartyEvaluationLine;
import com.alrito.modules.accounting.contracts.entities.DTOPartyEvalElementGroup;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = {"PartyEvaluation", "PartyEvalElementGroup", "PartyEvaluationElement"})
public class PartEvaluationPostAction {
	
	@PostActor("partyEvalElementGroup")
	public ListOfGenericValues postPartyEvaluationElementsGroup(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		// If the chosen group reference does not resolve, an empty result is returned and the
		// details are left as they were.
		DTOPartyEvalElementGroup partyEvaluationElementsGroup  = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (partyEvaluationElementsGroup == null)
			return values;
		
		List<DTOAbsPartyEvaluationLine>details = new ArrayList<DTOAbsPartyEvaluationLine>();
		List<DTOPartyEvaluationEleGroupLine>lines = partyEvaluationElementsGroup.getDetails();
		// Each group line is copied field by field into a fresh line, keeping the group's order. A
		// group with no lines still sends an empty details list.
		for (DTOPartyEvaluationEleGroupLine line : lines) {
			DTOPartyEvaluationLine evaluationLine = new DTOPartyEvaluationLine();
			evaluationLine.setEvaluationElement(line.getEvaluationElement());
			evaluationLine.setPoints(line.getPoints());
			evaluationLine.setFinding(line.getFinding());
			evaluationLine.setMaxWeight(line.getMaxWeight());
			evaluationLine.setRemarks(line.getRemarks());
			details.add(evaluationLine);
		}
		
		// The DTO lines are turned into a flat object list under the "details" path, the form the
		// returned values carry.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		values.addValue("details", flatLines);
		return values;
	}

}
