/*
 * Narrows the room lookup on the bed form. Only rooms marked as having beds are offered, and only
 * on the chosen floor when one is set.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "HMSBed" })
public class HMSBedPostActions {

	@SearcherContext(fieldId = "room", contextFields = { "floor" })
	public DTOCriteria filterRoom(ActionContext actionContext, EntityReferenceData floor) {
		// dummy() gives a base that both conditions can join with and(), whether or not the floor
		// filter is added.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(floor)) {
			builder = builder.and().field("floor.id").equal(floor.getId());
		}
		// haveBeds is required even when no floor is chosen, so a room with haveBeds false is
		// never offered.
		builder = builder.and().field("haveBeds").equal(true);

		return builder.build();
	}

}
