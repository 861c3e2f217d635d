/*
 * Numbers new step lines of a DetailedRevisionConfig. When a line is inserted into the steps grid,
 * its stepSeq is set to one more than the highest existing value.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.constants.GridAction.InsertLine;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.contracts.details.DTODetailedRevisionStep;

import java.util.List;

@ActionsClass(entityTypes = { "DetailedRevisionConfig" })
public class DetailedRevisionConfigPostActions {

	@GridActor(actions = InsertLine, fieldId = "steps", contextFields = "steps")
	public ListOfGenericValues postInsertStepLine(ActionContext actionContext, List<DTODetailedRevisionStep> steps) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("steps.stepSeq", nextStepSeq(steps));
		return values;
	}

	// Steps with an empty stepSeq are skipped. Example: existing values 3, null and 7 give 8, and
	// an empty or null list gives 1. Gaps in the numbering are kept, not refilled.
	private long nextStepSeq(List<DTODetailedRevisionStep> steps) {
		long maxStepSeq = 0;
		if (isNotEmptyOrNull(steps)) {
			for (DTODetailedRevisionStep step : steps)
				if (isNotEmptyOrNull(step.getStepSeq()) && step.getStepSeq() > maxStepSeq)
					maxStepSeq = step.getStepSeq();
		}
		return maxStepSeq + 1;
	}
}
