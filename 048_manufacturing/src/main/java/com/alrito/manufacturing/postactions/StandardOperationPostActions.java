/*
 * Field reactions for a standard operation's resources grid. Picking a resource copies that
 * resource's rate type into the rate unit of measure. A newly inserted resource line takes the
 * Automatic charge type whenever the header's autoCharge flag is on.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.enums.ChargeType;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;

@ActionsClass(entityTypes = "StandardOperation")
public class StandardOperationPostActions {

	@PostActor("resources.resource")
	public ListOfGenericValues postResource(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData resourceRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared resource sends no values, so the previous rate unit stays in place.
		if(ObjectChecker.isNotEmptyOrNull(resourceRef)) {
			DTOResource dtoResource = (DTOResource) ActionContextUtils.getReference(actionContext, resourceRef);
			values.addValue("resources.resourceRate.uom", dtoResource.getRateType());
		}
		return values;
	}

	@GridActor(fieldId = "resources", actions = GridAction.InsertLine, contextFields = "autoCharge")
	public ListOfGenericValues insertLine(ActionContext actionContext, boolean autoCharge) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The enum is sent as its string name, and when autoCharge is off the new row keeps its
		// default charge type.
		if (autoCharge)
			values.addValue("resources.chargeType", ChargeType.Automatic.toString());

		return values;
	}
}
