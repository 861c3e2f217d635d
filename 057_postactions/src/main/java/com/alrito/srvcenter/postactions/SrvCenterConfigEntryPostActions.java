/*
 * Restricts the value.policyServiceItem lookup on ConfigEntry to items whose itemType equals the
 * string form of ItemType.Service, the same rule SrvCTaskPostActions applies to serviceItem.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemType;

@ActionsClass(entityTypes = "ConfigEntry")
public class SrvCenterConfigEntryPostActions {

	@SearcherContext(fieldId = "value.policyServiceItem")
	public DTOCriteria filterPolicyServiceItem(ActionContext context) {
		return DTOCriteriaBuilder.create().field("itemType").equal(ItemType.Service.toString()).build();
	}

}
