/*
 * Handles the convertToTextual action for CriteriaDefinition entities. It rebuilds the criteria
 * form field into a DTOCriteria, then returns updated values for the textual flag and, when
 * criteria is present, for its text form.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "CriteriaDefinition")
public class CriteriaDefinitionPostActions {
	@GUIAction(id = "convertToTextual", contextFields = "criteria")
	public GUIActionResult convertToTextual(ActionContext context, FlatObject criteria) {
		DTOCriteria crt = (DTOCriteria) FlatObjectUtilies.toRealObject(criteria);
		GUIActionResult result = GUIActionResult.success();
		// The textual flag is set to true even when no criteria text follows.
		result.addUpdatedValues("textual", true);
		if (ObjectChecker.isNotEmptyOrNull(crt)) {
			result.addUpdatedValues("textualCriteria", crt.toTextual());
		}
		return result;
	}

}
