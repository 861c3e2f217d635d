/*
 * Provides two hooks on the warehouse field of Locator entities. A searcher limits the warehouses
 * offered to those whose locatorPolicy equals DimensionPolicy.Required. A post action then copies
 * the chosen warehouse's legal entity, branch, department, sector and analysis set into the
 * locator's fields of the same names.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.enums.DimensionPolicy;

@ActionsClass(entityTypes = "Locator")
public class LocatorPostActions {

	@SearcherContext(fieldId = "warehouse")
	public DTOCriteria filterWareHouse(ActionContext context) {
		// The policy enum is compared by its string name, so the stored locatorPolicy value must
		// match DimensionPolicy.Required.toString() exactly.
		return DTOCriteriaBuilder.create().
				field("locatorPolicy").equal(DimensionPolicy.Required.toString()).
				build();
	}
	
	@PostActor("warehouse")
	public ListOfGenericValues postWarehouseDimensions(ActionContext actionContext) {
	
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData warehouseRef = actionContext.fieldValue();
		DTOWarehouse warehouseDTO = ActionContextUtils.getReference(actionContext, warehouseRef);
		// An unresolved warehouse returns an empty list, so no dimension field is set.
		if (warehouseDTO == null)
			return values;
		values.addValue("legalEntity", warehouseDTO.getLegalEntity());
		values.addValue("branch", warehouseDTO.getBranch());
		values.addValue("department", warehouseDTO.getDepartment());
		values.addValue("sector", warehouseDTO.getSector());
		values.addValue("analysisSet", warehouseDTO.getAnalysisSet());
		return values;
	}
}
