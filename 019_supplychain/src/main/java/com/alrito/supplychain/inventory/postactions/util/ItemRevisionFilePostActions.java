/*
 * Copies the code of a picked color or size reference into the text field on the same line of an
 * item revision file.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOItemColor;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSize;

@ActionsClass(entityTypes = "ItemRevisionFile")
public class ItemRevisionFilePostActions {

	/**
	 * When the color reference is empty, empty values are returned and nothing is written to
	 * colorLines.color.
	 */
	@PostActor("colorLines.itemColor")
	public ListOfGenericValues postItemColor(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return genericValues;
		}
		// Loads the full color entity behind the reference in order to read its code.
		DTOItemColor dtoColor = ActionContextUtils.getReference(actionContext, ref);
		genericValues.addValue("colorLines.color", dtoColor.getCode());
		return genericValues;
	}

	/**
	 * Works the same way as the color post actor, for size lines.
	 */
	@PostActor("sizeLines.itemSize")
	public ListOfGenericValues postItemSize(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return genericValues;
		}
		DTOItemSize dtoSize = ActionContextUtils.getReference(actionContext, ref);
		genericValues.addValue("sizeLines.size", dtoSize.getCode());
		return genericValues;
	}

}
