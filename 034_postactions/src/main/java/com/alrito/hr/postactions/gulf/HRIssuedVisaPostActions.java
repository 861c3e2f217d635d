/*
 * Supplies form logic for issued-visa records: it recomputes the remaining count on a detail line
 * when its issued number changes, and it limits the arrival region picker to cities. The count
 * post actor receives the whole details.count object as context. It turns that object into a typed
 * counts value and returns only its remaining figure.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.RegionType;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOHRVisasCount;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "HRIssuedVisas")
public class HRIssuedVisaPostActions {

	@PostActor(value = "details.count.issuedNum", contextFields = { "details.count" })
	public ListOfGenericValues postIssuedNumber(ActionContext actionContext, FlatObject counts) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A missing count object is replaced by an empty one, so the conversion below still has a
		// flat object to work on.
		if (counts == null)
			counts = new FlatObject(DTOHRVisasCount.class.getName());
		// The class name is set even on a supplied object, so toRealObject builds a
		// DTOHRVisasCount, which the cast on the next line requires.
		counts.setActualClassName(DTOHRVisasCount.class.getName());
		DTOHRVisasCount countsInfo = (DTOHRVisasCount) FlatObjectUtilies.toRealObject(counts);
		countsInfo.updateNulls();
		// Remaining is recalculated after updateNulls has run on the same object, and only the
		// recalculated remaining value is returned.
		countsInfo.updateRemaining();
		listOfGenericValues.addValue("details.count.remaining", countsInfo.getRemaining());
		return listOfGenericValues;
	}
	
	/**
	 * The arrival region search only offers entries whose regionType equals the name of the City
	 * enum constant.
	 */
	@SearcherContext(fieldId = "details.arrivalRegion")
	public DTOCriteria filterParent(ActionContext context) {
		return DTOCriteriaBuilder.create().field("regionType").equal(RegionType.City.toString()).build();
	}
}
