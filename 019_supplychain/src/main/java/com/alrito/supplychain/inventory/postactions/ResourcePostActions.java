/*
 * Keeps the entity type of each resource line's reference in step with the resource's type:
 * Machine points lines at FixedAsset records and Human points them at Employee records. Changing
 * the type rewrites every existing line and sends the whole grid back. Inserting a line presets
 * the entity type on the new line only.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.details.DTOSCResourceLine;
import com.alrito.modules.supplychain.enums.ResourceType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "Resource")
public class ResourcePostActions {
	
	@PostActor(value = "resourceType", contextFields = { "details" })
	public ListOfGenericValues postType(ActionContext actionContext, List<DTOSCResourceLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		String resourceType = (String) actionContext.fieldValue();
		// The details list must be non-null. Other resource types leave the lines untouched. A
		// line without a reference first gets a new empty one, so its entity type can be set.
		for (DTOSCResourceLine dtoscResourceLine : details) {
			if (areEqual(resourceType, ResourceType.Machine.toString())) {
				if(dtoscResourceLine.getResource()==null) {
					dtoscResourceLine.setResource(new EntityReferenceData());
				}
				dtoscResourceLine.getResource().setEntityType("FixedAsset"); 
			}
			if (areEqual(resourceType, ResourceType.Human.toString())) {
				if(dtoscResourceLine.getResource()==null) {
					dtoscResourceLine.setResource(new EntityReferenceData());
				}
				dtoscResourceLine.getResource().setEntityType("Employee");				
			}
		}
		// The changed DTOs are flattened under the details field and returned as a single value
		// that replaces the grid's content.
		FlatObjectList list = FlatObjectUtilies.processCollection(details,
				"details");

		values.addValue(new GenericValue("details", list));
		
		return values;
	}
	
	@GridActor(fieldId = "details", actions = { GridAction.InsertLine }, contextFields = {"resourceType" })
	public ListOfGenericValues insertLine(ActionContext actionContext, String resourceType) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (areEqual(resourceType, ResourceType.Machine.toString())) {
			values.addValue("details.resource.entityType", "FixedAsset");

		}
		if (areEqual(resourceType, ResourceType.Human.toString())) {
			values.addValue("details.resource.entityType", "Employee");

		}

		return values;
	}
	
}
