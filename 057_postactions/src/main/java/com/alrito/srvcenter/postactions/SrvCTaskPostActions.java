/*
 * Reacts to edits on SrvCTask forms. Searcher contexts return criteria that narrow lookup lists,
 * and post actors run when the named field changes and return field values to set on the form.
 * Each method reads the changed value from the ActionContext and takes the values of its declared
 * contextFields as extra parameters, in the same order. Model choices copy the model's brand, a
 * material choice fills its unit and issue type, the header issue type is pushed down to material
 * lines, and labor time or hour price recompute the total price.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskMaterialLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvProductModel;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "SrvCTask")
public class SrvCTaskPostActions {

	/**
	 * Limits the serviceItem lookup to items whose itemType matches the string form of
	 * ItemType.Service.
	 */
	@SearcherContext(fieldId = "serviceItem")
	public DTOCriteria filterServiceItem(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("itemType").equal(ItemType.Service.toString()).build();
	}

	@PostActor("products.model")
	public ListOfGenericValues postSrvcOperationModel(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData modelref = (EntityReferenceData) actionContext.fieldValue();
		// An empty or null reference returns an empty list, and the model is only loaded when a
		// reference is present.
		if (ObjectChecker.isNotEmptyOrNull(modelref)) {
			DTOSrvProductModel dtomodel = (DTOSrvProductModel) ActionContextUtils.getReference(actionContext, modelref);
			// A model without a brand adds no brand value at all, rather than a null one.
			if (ObjectChecker.isNotEmptyOrNull(dtomodel.getBrand())) {
				values.addValue("products.brad", dtomodel.getBrand());
			}
		}
		return values;
	}

	/**
	 * Works like the products version, but the brand is written to the materials.brand field of
	 * the edited material line.
	 */
	@PostActor("materials.model")
	public ListOfGenericValues postSrvcMaterialModel(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData modelref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(modelref)) {
			DTOSrvProductModel dtomodel = (DTOSrvProductModel) ActionContextUtils.getReference(actionContext, modelref);
			if (ObjectChecker.isNotEmptyOrNull(dtomodel.getBrand())) {
				values.addValue("materials.brand", dtomodel.getBrand());
			}
		}
		return values;
	}
	
	/**
	 * Handles the header-level model field and writes its brand to "brad".
	 */
	@PostActor("model")
	public ListOfGenericValues postModel(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData modelref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(modelref)) {
			DTOSrvProductModel dtomodel = (DTOSrvProductModel) ActionContextUtils.getReference(actionContext, modelref);
			if (ObjectChecker.isNotEmptyOrNull(dtomodel.getBrand())) {
				values.addValue("brad", dtomodel.getBrand());
			}
		}
		return values;
	}

	@PostActor(value = "materials.material",
			contextFields = { "materialsIssueType" })
	public ListOfGenericValues postLineItem(ActionContext actionContext, String issueType) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData invItemRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(invItemRef)) {
			DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(actionContext, invItemRef);
			// The unit comes from the base unit of the item's primary UOM, and the header issue
			// type is copied onto this line.
			values.addValue("materials.materialQty.quantity.primeQty.uom", dtoInvItem.getPrimaryUOM().getBaseUnit());
			values.addValue("materials.issueType", issueType);
		} else {
			// Clearing the material sends an explicit null unit, while the line's issue type is
			// left unchanged.
			values.addValue("materials.materialQty.quantity.primeQty.uom", null);
		}
		return values;
	}

	@PostActor(value = "materialsIssueType",
			contextFields = { "materials" })
	public ListOfGenericValues postIssueType(ActionContext actionContext, List<DTOSrvCTaskMaterialLine> materials) {
		ListOfGenericValues values = new ListOfGenericValues();
		String issueType = (String) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(issueType)) {
			// Only lines with an empty issue type take the header value. For example, header "A"
			// with lines [null, "B"] yields ["A", "B"].
			for (DTOSrvCTaskMaterialLine dtoSrvCOperationMatrialLine : materials) {
				if (ObjectChecker.isEmptyOrNull(dtoSrvCOperationMatrialLine.getIssueType())) {
					dtoSrvCOperationMatrialLine.setIssueType(issueType);
				}
			}
			// The whole list is flattened and returned under "materials" so the lines are set
			// again with their new issue types. An empty header value returns no values.
			FlatObjectList flatList = FlatObjectUtilies.processCollection(materials, "materials");
			GenericValue genericValue = new GenericValue("materials", flatList);
			values.addValue(genericValue);
		}
		return values;
	}

	@SearcherContext(fieldId = "products.model", contextFields = { "products.brad" })
	public DTOCriteria filterProductModel(ActionContext actionContext, EntityReferenceData brand) {
		// With no brand chosen, no criteria are returned.
		if (ObjectChecker.isEmptyOrNull(brand)) {
			return null;
		}
		// Matches models whose brand.id equals the id of the chosen brand.
		return DTOCriteriaBuilder.create().field("brand.id").equal(brand.getId()).build();
	}

	@PostActors({
			@PostActor(value = "products.laborTime",
					contextFields = { "products.laborTime", "products.hourPrice" }),
			@PostActor(value = "products.hourPrice",
					contextFields = { "products.laborTime", "products.hourPrice" }) })
	public ListOfGenericValues postLaborTimeOrHourPrice(ActionContext context, BigDecimal laborTime, BigDecimal hourPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Both fields trigger this method with both current values, so an edit to either
		// recomputes the total. For example, 2.5 hours at 40 gives 100.0.
		values.addValue("products.totalPrice", NaMaMath.multiply(laborTime, hourPrice));
		return values;
	}

}
