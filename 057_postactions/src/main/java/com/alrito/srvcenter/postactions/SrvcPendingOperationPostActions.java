/*
 * Drives the pending-operation form. Choosing a job order fills its product and a details grid
 * with one line for each task of that order whose status is UnderProcessing. The order lookup is
 * limited to UnderProcessing orders, and also to the chosen work center when one is set. The
 * product and details.task fields are always disabled, so their values come only from the chosen
 * order.
 */
package com.alrito.srvcenter.postactions;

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
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcPendingOperationLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "SrvcPendingOperation" })
public class SrvcPendingOperationPostActions {

	// When the order field is empty, product is set to null, and details still gets an entry built
	// from an empty list. For example, an order whose tasks are UnderProcessing, another status
	// and UnderProcessing gives two detail lines.
	@PostActor(value = "order")
	public ListOfGenericValues postOrderAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		List<DTOSrvcPendingOperationLine> operationsList = new ArrayList<DTOSrvcPendingOperationLine>();
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext,
					(EntityReferenceData) actionContext.fieldValue());
			listOfGenericValues.addValue("product", jobOrder.getProduct());
			operationsList = filterUnderProcessingOperations(jobOrder);
		} else {
			listOfGenericValues.addValue("product", null);
		}
		// FlatObjectUtilies.processCollection converts the lines under the "details" name before
		// they are returned to the form.
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(operationsList, "details"));
		return listOfGenericValues;
	}

	// Keeps the order in which the job order lists its tasks, and copies only the task into each
	// new pending line.
	private List<DTOSrvcPendingOperationLine> filterUnderProcessingOperations(DTOSrvCJobOrder jobOrder) {
		List<DTOSrvcPendingOperationLine> underProcessing = new ArrayList<DTOSrvcPendingOperationLine>();
		for (DTOSrvJOrderTaskLine operationLine : jobOrder.getTasks()) {
			if (ObjectChecker.areEqual(operationLine.getStatus(), SrvCJobOrderStatus.UnderProcessing)) {
				DTOSrvcPendingOperationLine line = new DTOSrvcPendingOperationLine();
				line.setTask(operationLine.getTask());
				underProcessing.add(line);
			}
		}
		return underProcessing;
	}

	// The status is compared against the enum constant's toString text, and the work center is
	// matched by its id.
	@SearcherContext(fieldId = "order", contextFields = { "workCenter" })
	public DTOCriteria filterOrders(ActionContext actionContext, EntityReferenceData workCenterRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status")
				.equal(SrvCJobOrderStatus.UnderProcessing.toString());
		if (ObjectChecker.isNotEmptyOrNull(workCenterRef)) {
			criteria = criteria.and().field("workCenter").equal(workCenterRef.getId());
		}
		return criteria.build();
	}

	// Returns Disabled unconditionally, so both fields are never editable on this form.
	@PreValidators({ @PreValidator(value = "product"), @PreValidator(value = "details.task") })
	public WidgetState prevalidateLine(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
