/*
 * Narrows lookups on the MRP available-quantity source screen: criteria definitions are limited to
 * those whose forType is InvItem, and locators are limited to the warehouse chosen on the same
 * detail line.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "MRPAvailableQtySource")
public class MRPQtySourcePostActions {

	
	@SearcherContext(fieldId = "details.criteriaDefinition")
	public DTOCriteria filterItemCriteriaDef(ActionContext actionContext) {

		return DTOCriteriaBuilder.create()
				.field("forType")
				.equal("InvItem")
				.build();
	}
	
	@SearcherContext(fieldId = "details.locator", 
			contextFields = {	
					"details.warehouse"})
	public DTOCriteria filterLocator(ActionContext actionContext, EntityReferenceData wareRef) {
		
		// dummy() gives a starting expression so that and() can be chained to it. When no
		// warehouse is chosen, no warehouse condition is added to the locator criteria.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(wareRef)) {
			expressionBuilder = expressionBuilder.and().field("warehouse").equal(wareRef.getId());
		}
	
		
		return expressionBuilder.build() ;
	
	}
}
