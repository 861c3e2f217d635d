/*
 * When a line is inserted into the Hijri table grid, proposes its year and month as the month
 * after the line above it.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.contracts.details.DTOHijriTableLine;

import java.util.List;

@ActionsClass(entityTypes = { "HijriTable" })
public class HijriTablePostActions {

	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = "details")
	public ListOfGenericValues insertLine(ActionContext actionContext, List<DTOHijriTableLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		Integer lineIndex = actionContext.getObjectIndex();
		// Index 0 has no previous line, so nothing is filled in. For example, a previous line of
		// year 1445, month 12 gives year 1446, month 1, while month 5 gives month 6 of the same
		// year.
		if (lineIndex > 0) {
			DTOHijriTableLine prevLine = details.get(lineIndex - 1);
			int nextMonthNumber = prevLine.getTheMonth() + 1;
			int nextYearNumber = prevLine.getTheYear();
			if (nextMonthNumber > 12) {
				nextYearNumber++;
				nextMonthNumber = 1;
			}
			values.addValue("details.theYear" , nextYearNumber);
			values.addValue("details.theMonth" , nextMonthNumber);
		}
		return values;
	}
	
}
