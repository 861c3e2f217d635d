/*
 * Supplies search filters for the term and book pickers of a term configuration. The
 * purchase-order fields are limited to PurchaseOrder documents and the item-request fields to
 * ItemRequest documents. Both filter methods share one mapping from field id to document type and
 * build the same criteria, which keep only documents whose inActive is "false".
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "DocumentTerm" })
public class NewPurchaseForecastTermPostActions {

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.genPurchaseOrderTerm") ,
			@SearcherContext(fieldId = "termConfig.genItemRequestTerm") })
	public DTOCriteria filterTerm(ActionContext context) {
		// Term and book fields of the same kind map to one document type, so genPurchaseOrderTerm
		// and genPurchaseOrderBook both give "PurchaseOrder".
		var docType = getEntityType(context);
		return DTOCriteriaBuilder.create().field("documentType").equal(docType).and()
				.field("inActive").equal("false").build();
	}

	@SearcherContexts({
			@SearcherContext(fieldId = "termConfig.genPurchaseOrderBook") ,
			@SearcherContext(fieldId = "termConfig.genItemRequestBook") })
	public DTOCriteria filterBook(ActionContext context) {
		var docType = getEntityType(context);
		return DTOCriteriaBuilder.create().field("documentType").equal(docType).and()
				.field("inActive").equal("false").build();
	}

	private static String getEntityType(ActionContext context) {
		return switch (context.getFieldId()) {
		case "termConfig.genPurchaseOrderBook", "termConfig.genPurchaseOrderTerm" -> "PurchaseOrder";
		case "termConfig.genItemRequestBook", "termConfig.genItemRequestTerm" -> "ItemRequest";
		// The four registered fields never reach this branch; any other field id gives null, which
		// goes into the criteria as the document type.
		default -> null;
		};
	}

}
