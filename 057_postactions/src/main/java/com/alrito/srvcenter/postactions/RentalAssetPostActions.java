/*
 * When a rental asset's classification is chosen, copies the classification's default day and hour
 * counts onto the asset. An unresolved reference adds nothing.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTORentalAssetClassification;

@ActionsClass(entityTypes = { "RentalAsset" })
public class RentalAssetPostActions {

	@PostActor(value = "rentalAssetClassification")
	public ListOfGenericValues postRentalClassification(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTORentalAssetClassification rentalClassification = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (rentalClassification == null)
			return values;
		// Both counts are added whatever their values. postRentalAsset on rental forms later reads
		// these asset defaults and uses 1 when a default is empty or zero.
		values.addValue("defaultNumOfDays", rentalClassification.getDefaultNumOfDays());
		values.addValue("defaultNumOfHours", rentalClassification.getDefaultNumOfHours());
		return values;
	}

}
