/*
 * Serves custody and fixed-asset forms: the location picker is limited to leaf locations, and
 * choosing a custody type copies that type's priceless flag onto the form.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.entities.DTOCustodyType;

@ActionsClass(entityTypes = { "FACustody", "FixedAsset" })
public class FACustodyPostActions {

	// The leaf-only filter applies to the custody form alone, since FixedAsset is excluded here
	// even though the class serves both entity types.
	@SearcherContext(fieldId = "location", excludeEntities = { "FixedAsset" })
	public DTOCriteria filterIsLeafLocations(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("isLeaf").equal(true).build();
	}

	@PostActor("custodyType")
	public ListOfGenericValues postCustodyType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCustodyType custodyType = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// When the reference resolves to nothing, no values are returned and priceless keeps its
		// current value.
		if (ObjectChecker.isEmptyOrNull(custodyType)) {
			return values;
		}
		values.addValue("priceless", custodyType.getPriceless());
		return values;
	}
}
