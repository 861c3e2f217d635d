/*
 * Controls a Warehouse form. It decides which fields are editable given the locator policy and
 * warehouse type, and which values are cleared when those two fields change. It also filters the
 * searches for locators and inspection warehouses. The post actions clear fields under conditions
 * that mirror the prevalidators and list those fields in fieldsToPrevalidate, so a field is not
 * left locked while still holding an old value.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.DimensionPolicy;
import com.alrito.modules.supplychain.enums.WarehouseType;

@ActionsClass(entityTypes = { "Warehouse" })
public class WarehousePostActions {

	// The locator inside each locators line is always read-only.
	@PreValidator(value = "locators.locator")
	public WidgetState prevalidateLocator(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PreValidators(value = { @PreValidator(value = "defaultLocator", contextFields = "locatorPolicy"),
			@PreValidator(value = "locators", contextFields = "locatorPolicy") })
	public WidgetState prevalidateLocators(ActionContext actionContext, String locatorPolicy) {
		// Enables defaultLocator and locators only when a policy is chosen and it is not
		// Prevented; an empty policy disables both.
		if (ObjectChecker.isNotEmptyOrNull(locatorPolicy)
				&& ObjectChecker.areNotEqual(DimensionPolicy.Prevented, locatorPolicy)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PostActor(value = "locatorPolicy", fieldsToPrevalidate = { "defaultLocator", "locators" })
	public ListOfGenericValues postLocatorPolicy(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Mirrors prevalidateLocators: with no policy, or with Prevented, both defaultLocator and
		// locators are set to null.
		if (ObjectChecker.isEmptyOrNull(actionContext.getFieldValue())
				|| ObjectChecker.areEqual(DimensionPolicy.Prevented, actionContext.getFieldValue())) {
			listOfGenericValues.addValue("defaultLocator", null);
			listOfGenericValues.addValue("locators", null);
		}
		return listOfGenericValues;
	}

	@PreValidator(value = "inspectionWare", contextFields = "warehouseType")
	public WidgetState prevalidateInspectionWare(ActionContext actionContext, String wareType) {
		// Enabled for any chosen type except Inspection, and disabled while the type is empty.
		if (ObjectChecker.isNotEmptyOrNull(wareType)
				&& ObjectChecker.areNotEqual(WarehouseType.Inspection, wareType)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	@PostActor(value = "warehouseType", fieldsToPrevalidate = { "inspectionWare", "storageType" })
	public ListOfGenericValues postWareType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String wareType =  (String)context.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(wareType) || 
				ObjectChecker.areEqual(WarehouseType.Inspection.toString(),wareType)) {
			values.addValue("inspectionWare", null);
		}
		// storageType is blanked whenever the type is anything but Storage. For example, switching
		// from Storage to Inspection clears both inspectionWare and storageType.
		if(ObjectChecker.areNotEqual(wareType, WarehouseType.Storage.toString())) {
			values.addValue("storageType", "");
		}
		return values;
	}
	
	@SearcherContext(fieldId = "defaultLocator", contextFields = {"id"})
	public DTOCriteria filterDefaultLocator(ActionContext actionContext, String id) {
		return DTOCriteriaBuilder.create()
				.field("warehouse").equal(id)
				.build();
	}
	
	@SearcherContext(fieldId = "inspectionWare")
	public DTOCriteria filterInspectionWare(ActionContext actionContext) {
		
			// Offers only warehouses of the Inspection type, compared by the enum's string form.
			return DTOCriteriaBuilder.create()
					.field("warehouseType").equal(WarehouseType.Inspection.toString())
					.build();		
	}
	
	@PreValidator(value = "storageType" , contextFields = "warehouseType")
	public WidgetState prevalideStorageType(ActionContext context , String wareType) {
		if(ObjectChecker.areEqual(wareType, WarehouseType.Storage.toString())){
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	// Searches the locators of the reservation warehouse when one is set, and otherwise those of
	// the current warehouse. For example, with reservationWareHouse null and id W1, the criteria
	// is warehouse equal W1. Only null falls back to the current warehouse; any non-null reference
	// uses its getId.
	@SearcherContext(fieldId = "reservationLocator", contextFields = { "id", "reservationWareHouse" })
	DTOCriteria filterReservationLocator(ActionContext context, String currentWarehouseId,
											EntityReferenceData reservationWarehouse) {
		return DTOCriteriaBuilder.create()
				.field("warehouse").equal(reservationWarehouse == null ? currentWarehouseId : reservationWarehouse.getId())
				.build();
	}
	
}
