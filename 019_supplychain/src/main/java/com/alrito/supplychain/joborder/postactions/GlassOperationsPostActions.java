/*
 * Supplies search filters for the two item fields of a glass operation map: the main item searcher
 * offers only stock items and the service item searcher only service items, both built by
 * JobOrderUtility.filterItemType.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemType;

@ActionsClass(entityTypes = "GlassOperationMap")
public class GlassOperationsPostActions {

	@SearcherContext(fieldId = "details.mainItem")
	public static DTOCriteria filterStockItem(ActionContext actionContext) {
		return JobOrderUtility.filterItemType(actionContext, ItemType.Stock);
	}
	
	@SearcherContext(fieldId = "details.serviceItem")
	public static DTOCriteria filterServiceItem(ActionContext actionContext) {
		return JobOrderUtility.filterItemType(actionContext, ItemType.Service);
	}

}
