/*
 * Fills a handover document from the sales document chosen as fromDoc, and limits fromDoc searches
 * to sales not yet handed over. The post actor copies buyer, owner, estate and location fields
 * when the reference resolves, and posts nothing otherwise.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRESales;

@ActionsClass(entityTypes = "REEStateHandover")
public class REEStateHandoverPostAction {
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext context) {
		// A false or null handedOverState both count as not handed over.
		return DTOCriteriaBuilder.create().field("handedOverState").equal(false)
				.or().field("handedOverState").isNull().build();
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The chosen document is cast to DTOAbsRESales, so fromDoc is expected to be a sales
		// document.
		DTOAbsRESales doc = (DTOAbsRESales) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(doc)) {
			return values;
		}
		values.addValue("buyer", doc.getBuyer());
		values.addValue("soldEstate", doc.getSoldEstate());
		values.addValue("owner", doc.getOwner());
		values.addValue("block", doc.getBlock());
		values.addValue("unit", doc.getUnit());
		values.addValue("land", doc.getLand());		
		values.addValue("building", doc.getBuilding());		
		values.addValue("project", doc.getProject());
		values.addValue("floor", doc.getFloor());		
		values.addValue("square", doc.getSquare());	
		return values;
	}
}
