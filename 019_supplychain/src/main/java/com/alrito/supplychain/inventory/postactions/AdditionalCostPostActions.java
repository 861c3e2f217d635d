/*
 * Supplies GUI action hooks for AdditionalCost entities. Its one hook limits the searcher of the
 * criteriaDefinition field to records whose forType equals InvItem.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "AdditionalCost" })
public class AdditionalCostPostActions {

	@SearcherContext(fieldId = "criteriaDefinition")
	public DTOCriteria criteriaDefinitionSearcherContext(ActionContext context) {
		// A new criteria object is built on each call, holding one equality condition.
		return DTOCriteriaBuilder.create().field("forType").equal("InvItem").build();
	}

}
