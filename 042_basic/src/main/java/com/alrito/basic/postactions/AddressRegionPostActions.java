/*
 * Limits the parent lookup of an address region to the region level directly above the region's
 * own type.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.RegionType;

@ActionsClass(entityTypes = "AddressRegion")
public class AddressRegionPostActions {

	@SearcherContext(fieldId = "parent", contextFields = "regionType")
	public DTOCriteria filterParent(ActionContext context, String regionType) {
		// dummy() gives the builder an opening term so each branch can start with and(). Region
		// types that match no branch, such as Country or Area, return criteria with no
		// restriction.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		
		// Mapping by child type: a State's parent must be a Country, a City's parent a State, and
		// a Street's parent an Area.
		if (ObjectChecker.areEqual(regionType, RegionType.State.toString())) {
			builder.and().field("regionType").equal(RegionType.Country.toString());
		}
		if (ObjectChecker.areEqual(regionType, RegionType.City.toString())) {	
			builder.and().field("regionType").equal(RegionType.State.toString());
		}
		if (ObjectChecker.areEqual(regionType, RegionType.Street.toString())) {
			builder.and().field("regionType").equal(RegionType.Area.toString());
		}
		
		return builder.build();
	}
}
