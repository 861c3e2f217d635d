/*
 * When a size/colour collection is picked on a UOM group, the group's details are rebuilt as one
 * conversion line for each line of that collection. Each new line copies only the colour and the
 * size.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOGroupConversionLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizeColorCollectionLine;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSizeColorCollection;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "UOMGroup" })
public class UOMGroupPostActions {

	@PostActor("sizeColorCollection")
	public ListOfGenericValues postItemSizeColorCollection(ActionContext context) {
		
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemSizeColorRef = (EntityReferenceData) context.fieldValue();
		
		// If the reference is empty or null, nothing is added and an empty value list is returned,
		// so the existing details are not replaced.
		if (ObjectChecker.isNotEmptyOrNull(itemSizeColorRef)) {
			
			// The reference is resolved to the full collection so that its detail lines can be
			// read.
			DTOItemSizeColorCollection itemSizeColorDTO = (DTOItemSizeColorCollection) ActionContextUtils
					.getReference(context, itemSizeColorRef);
			
			// Each collection line maps to a new conversion line in the same order, and all other
			// fields of the line are left unset.
			List<DTOGroupConversionLine> conversionLines = CollectionsUtility
					.convert(itemSizeColorDTO.getDetails(), collectionLine -> {
						DTOSizeColorCollectionLine sizeColorLine = collectionLine;
						DTOGroupConversionLine gl = new DTOGroupConversionLine();
						gl.setItemColor(sizeColorLine.getColor());
						gl.setItemSize(sizeColorLine.getSize());
						return gl;
					});
			
			// The lines are flattened under the key "details" to replace that table on the form.
			values.addValue("details", FlatObjectUtilies.processCollection(conversionLines, "details"));
		}
		
		return values;
	}
}
