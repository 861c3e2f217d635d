/*
 * Filters the subsidiaryClass search for all five subsidiary entity types with one method,
 * building the flag name from the current entity type.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "Subsidiary1", "Subsidiary2", "Subsidiary3", "Subsidiary4", "Subsidiary5" })
public class SubsidiaryPostActions {


	@SearcherContext(fieldId = "subsidiaryClass")
	public DTOCriteria filterSubsidiaryClass(ActionContext ctx) {
		// For entity type Subsidiary3 the criterion is notWithSubsidiary3 equal to false.
		return DTOCriteriaBuilder.create().field("notWith" + ctx.getEntityType()).equal(false).build();
	}

}
