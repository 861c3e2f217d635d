/*
 * Serves the tests grid of a vacancy type. Picking a test loads it and copies its minimum
 * acceptance grade into the line, or zero when the test is cleared. Inserting a line assigns it an
 * order number from its position.
 */
package com.alrito.hr.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOHRTest;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "HRVacancyType")
public class HRVacancyTypePostActions {

	@PostActor(value = "tests.test")
	public ListOfGenericValues postTest(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData testRef = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(testRef)) {
			DTOHRTest dtoTest = ActionContextUtils.getReference(actionContext, testRef);
			values.addValue("tests.testMinAcceptanceGrade", dtoTest.getTestMinAcceptanceGrade());
		}else {
			values.addValue("tests.testMinAcceptanceGrade", BigDecimal.ZERO);
		}
		return values;

	}
	
	@GridActor(fieldId = "tests", actions = { GridAction.InsertLine })
	public ListOfGenericValues postTestLine(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The order grows in steps of ten from the line's index: index 0 gives 10 and index 2
		// gives 30.
		values.addValue("tests.testOrder", (context.getObjectIndex() + 1) * 10);
		return values;
	}
}
