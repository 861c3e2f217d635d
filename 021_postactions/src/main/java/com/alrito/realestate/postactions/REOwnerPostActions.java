/*
 * Ties the owner type to the details grid. Changing the type empties the grid and rechecks whether
 * its owner and share columns may be edited.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.realestate.enums.REOwnerType;

@ActionsClass(entityTypes = { "REOwner" })
public class REOwnerPostActions {
	
	@PostActor( value = "ownerType", fieldsToPrevalidate = { "details.owner", "details.shares" })
	public ListOfGenericValues postOwnerType(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Setting details to null drops rows entered under the previous type. fieldsToPrevalidate
		// has both detail columns prevalidated again.
		genericValues.updateValue("details", null);
		return genericValues;
	}
	
	@PreValidators(value = {
		@PreValidator(value = "details.shares", contextFields = "ownerType"),
		@PreValidator(value = "details.owner", contextFields = "ownerType"), 
	})
	public WidgetState prevalidateOwnerDetails(ActionContext actionContext, String type) {
		// The columns are disabled when the type equals REOwnerType.Individual and enabled for any
		// other value.
		if (ObjectChecker.areEqual(type, REOwnerType.Individual)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
}
