/*
 * For Car and FixedAsset entities, narrows the insurance company searcher. When the filtered type
 * is ThirdParty, only parties whose party type is Insurance are offered; any other type gets null.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.PartyType;

@ActionsClass(entityTypes = { "Car", "FixedAsset" })
public class InsuranceInfoPostActions {
	
	@SearcherContext(fieldId = "insuranceInfo.insuranceCompany")
	public DTOCriteria fileterAddresses(ActionContext context) {
		String type = context.getFilteredTypeForSearcherContext();
		if (ObjectChecker.areEqual(type, "ThirdParty")) {
			return DTOCriteriaBuilder.create().field("partyType").equal(PartyType.Insurance.toString()).build();
		}
		return null;
	}

}
