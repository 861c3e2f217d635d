/*
 * Builds the search filter for the standard term picker on a StandardTermFulfillment's detail
 * lines: only terms flagged requiresTermFulfillment, narrowed to the source document's own term
 * ids when that document carries standard term lines.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;

@ActionsClass(entityTypes = "StandardTermFulfillment")
public class StandardTermFulfillmentPostActions {
	
	@SearcherContext(fieldId = "details.standardTerm", contextFields = "fromDoc")
	public DTOCriteria filterStandardTerms(ActionContext context, EntityReferenceData fromDoc) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("requiresTermFulfillment").equal(true);
		BaseEntityDTO dto = ActionContextUtils.getReference(context, fromDoc);
		// A null result or a document of another type fails instanceof, so the search is left with
		// just the requiresTermFulfillment condition.
		if (dto instanceof IDTOHasStandardTermLines) {
			builder = builder.and().field("id").in(((IDTOHasStandardTermLines) dto).standardTermIds());
		}
		return builder.build();
	}
}
