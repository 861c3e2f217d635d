/*
 * Applies the service job order pricing and percentage logic to recall campaign forms. Each
 * handler passes its arguments unchanged to the same-named method of SrvCJobOrderPostActions and
 * returns that method's result. The handlers react to edits of material and task lines and receive
 * the whole materials and tasks lists along with the edited line's fields. One searcher narrows
 * the task lookup on material lines. The parameters after the context line up with each
 * annotation's contextFields in order, so reordering one side alone would pass the wrong values.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvOperationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCOrderTasksLine;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "RecallCampaign" })
public class RecallCampaignPostActions {

	// Bound to materials.unitPrice. The edited line's task and material arrive as operationRef and
	// materialRef.
	@PostActor(value = "materials.unitPrice", contextFields = { "materials", "tasks", "materials.task",
			"materials.material" })
	public static ListOfGenericValues postMaterialPrice(ActionContext actionContext,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, EntityReferenceData materialRef) {
		return SrvCJobOrderPostActions.postMaterialPrice(actionContext, materialLines, operations, operationRef,
				materialRef);
	}

	// Recomputes a task line's total from its hours, count, hour price and current total, along
	// with both lists.
	@PostActor(value = "tasks.totalPrice", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours",
			"tasks.theCount", "tasks.hourPrice", "tasks.totalPrice" })
	public static ListOfGenericValues postOperationTotalPrice(ActionContext actionContext,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal totalHours, BigDecimal theCount, BigDecimal hourPrice,
			BigDecimal totalPrice) {
		return SrvCJobOrderPostActions.postOperationTotalPrice(actionContext, materialLines, operations, operationRef,
				totalHours, theCount, hourPrice, totalPrice);
	}

	// Edits of tasks.theCount go to SrvCJobOrderPostActions.postOperationHourPrice, not to the
	// total-price handler, with the same seven context fields.
	@PostActor(value = "tasks.theCount", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours",
			"tasks.theCount", "tasks.hourPrice", "tasks.totalPrice" })
	public ListOfGenericValues postOperationHourPrice(ActionContext actionContext,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal totalHours, BigDecimal theCount, BigDecimal hourPrice,
			BigDecimal totalPrice) {
		return SrvCJobOrderPostActions.postOperationHourPrice(actionContext, materialLines, operations, operationRef,
				totalHours, theCount, hourPrice, totalPrice);
	}

	// Material percentage and value edits share the context fields materials.price, materials.task
	// and both lists, with the price passed first.
	@PostActor(value = "materials.internalPercentage", contextFields = { "materials.price", "materials.task",
			"materials", "tasks" })
	public ListOfGenericValues postMaterialPercentage(ActionContext actionContext, BigDecimal price,
			EntityReferenceData operationRef, List<DTOAbsSrvJOrderMaterialLine> materialLines,
			List<DTOSrvCOrderTasksLine> operations) {
		return SrvCJobOrderPostActions.postMaterialPercentage(actionContext, price, operationRef, materialLines,
				operations);
	}


	@PostActor(value = "materials.internalValue", contextFields = { "materials.price", "materials.task", "materials",
			"tasks" })
	public ListOfGenericValues postMaterialValue(ActionContext actionContext, BigDecimal price,
			EntityReferenceData operationRef, List<DTOAbsSrvJOrderMaterialLine> materialLines,
			List<DTOSrvCOrderTasksLine> operations) {
		return SrvCJobOrderPostActions.postMaterialValue(actionContext, price, operationRef, materialLines, operations);
	}

	// Task percentage and value edits need only the two lists, with tasks passed first.
	@PostActor(value = "tasks.internalPercentage", contextFields = { "tasks", "materials" })
	public ListOfGenericValues postOperationPercentage(ActionContext actionContext,
			List<DTOSrvCOrderTasksLine> operations, List<DTOAbsSrvJOrderMaterialLine> materialLines) {
		return SrvCJobOrderPostActions.postOperationPercentage(actionContext, operations, materialLines);
	}


	@PostActor(value = "tasks.internalValue", contextFields = { "tasks", "materials" })
	public ListOfGenericValues postOperationValue(ActionContext actionContext, List<DTOSrvCOrderTasksLine> operations,
			List<DTOAbsSrvJOrderMaterialLine> materialLines) {
		return SrvCJobOrderPostActions.postOperationValue(actionContext, operations, materialLines);
	}

	// Builds the search criteria for the task picker on material lines from the current tasks
	// list, which is typed here as DTOAbsSrvOperationLine.
	@SearcherContext(fieldId = "materials.task", contextFields = { "tasks" })
	public DTOCriteria filterOperationInMaterials(ActionContext actionContext, List<DTOAbsSrvOperationLine> operations) {
		return SrvCJobOrderPostActions.filterOperationInMaterials(actionContext, operations);
	}


	
}
