/*
 * Copies the warehouse of the locator chosen on a quantity source line into that line's warehouse
 * field. The field value arrives as an entity reference and is resolved to the full locator before
 * its warehouse is read.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;

@ActionsClass(entityTypes = { "PFQuantitySource" })
public class PFQuantitySourcePostActions {

	@PostActor(value = "quantitySourceLines.locator")
	public ListOfGenericValues postLocator(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOLocator locator = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// A locator that is cleared or can't be resolved blanks the warehouse, so no warehouse
		// from an earlier locator is left behind.
		if (locator == null) {
			return values.addValue("quantitySourceLines.warehouse",
					null);
		}

		values.addValue("quantitySourceLines.warehouse",
				locator.getWarehouse());
		return values;
	}

}
