/*
 * When the user picks a source firing record in fromDoc, this copies its work end date, firing
 * reason and detail lines into the current form. Detail lines are rebuilt as document lines or
 * request lines to match the entity being edited, whichever kind the source is.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggFiringDocumentLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggFiringRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsAggFiring;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "AggFiringDocument", "AggFiringRequest" })
public class AggrFiringPostActions {

    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData fromRef = (EntityReferenceData) context.fieldValue();
	if (ObjectChecker.isEmptyOrNull(fromRef)) {
	    return values;
	}
	BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromRef);
	// Unresolved references and sources that are not firing documents return empty values, so the
	// form is left unchanged.
	if (!(fromDoc instanceof DTOAbsAggFiring)) {
	    return values;
	}
	DTOAbsAggFiring doc = (DTOAbsAggFiring) fromDoc;

	values.addValue("workEndDate", doc.getWorkEndDate());
	values.addValue("firingReason", doc.getFiringReason());

	ObjectCreator<DTOAbsAggFiringLine> creator;
	// The line type follows the current entity, not the source. For example, copying a request
	// into an AggFiringDocument yields DTOAggFiringDocumentLine objects.
	if (ObjectChecker.areEqual(context.getEntityType(), "AggFiringDocument")) {
	    creator = DTOAggFiringDocumentLine::new;
	} else {
	    creator = DTOAggFiringRequestLine::new;
	}
	// Each source line is copied into a fresh line object, and the resulting list replaces the
	// form's details.
	List<DTOAbsAggFiringLine> lines = doc.fetchDetails().stream()
		.map(l -> creator.create().copyFrom(l))
		.collect(Collectors.toList());

	FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
	values.addValue("details", flatLines);

	return values;
    }

}
