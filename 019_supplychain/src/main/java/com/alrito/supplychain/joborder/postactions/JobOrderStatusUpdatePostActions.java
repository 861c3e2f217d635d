/*
 * Fills a GlassJobOrderStatusUpdate form from the job order picked in glassJobOrder. It loads that
 * job order, converts its operation lines and batch info into the update document's own line
 * types, and flattens each list under its field name. It then copies the b1–b20, description1–5
 * and n1–n5 values across unchanged. The operations grid stays disabled, so its rows come only
 * from this copy.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationLine;
import com.alrito.modules.supplychain.contracts.details.DTOJobOrderBatchInfo;
import com.alrito.modules.supplychain.contracts.details.DTOJobOrderUpdateBatchInfo;
import com.alrito.modules.supplychain.contracts.details.DTOJobOrderUpdateOperationLine;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@ActionsClass(entityTypes = { "GlassJobOrderStatusUpdate"
})
public class JobOrderStatusUpdatePostActions {

	@PostActor(value = "glassJobOrder")
	public ListOfGenericValues postJobOrder(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData jobOrder = actionContext.fieldValue();
		// An empty reference returns a result with no fields set.
		if(ObjectChecker.isEmptyOrNull(jobOrder)) return values;
		// The reference is resolved to the full job order. getOperations and getBatchInfo are
		// iterated directly, so both must be non-null.
		DTOGlassJobOrder dtoJobOrder = (DTOGlassJobOrder) ActionContextUtils.getReference(actionContext, jobOrder);
		List<DTOJobOrderUpdateOperationLine> dtoOperationLines = new ArrayList<>();
		Class<DTOJobOrderUpdateOperationLine> operationLineKlass = DTOJobOrderUpdateOperationLine.class;
		for (DTOGlassOperationLine operation : dtoJobOrder.getOperations()) {
			// Each operation is mapped field by field onto the update line type. Unlike the batch
			// lines below, it receives no new id here.
			dtoOperationLines.add(FlatObjectUtilies.convertBetweenCompatibleTypes(operation,operationLineKlass));
		}
		// The "operations" prefix ties the flattened rows to the operations grid.
		FlatObjectList operationList = FlatObjectUtilies.processCollection(dtoOperationLines, "operations");
		values.addValue("operations", operationList);
		
		List<DTOJobOrderUpdateBatchInfo> dtoBatchInfoLines = new ArrayList<>();
		Class<DTOJobOrderUpdateBatchInfo> batchInfoKlass = DTOJobOrderUpdateBatchInfo.class;
		for (DTOJobOrderBatchInfo batchInfo : dtoJobOrder.getBatchInfo()) {
			DTOJobOrderUpdateBatchInfo e = FlatObjectUtilies.convertBetweenCompatibleTypes(batchInfo,batchInfoKlass);
			// Each converted batch line gets a fresh GUI id, so its row does not reuse the id
			// carried over from the job order's batch info.
			e.setId(SequentialUUID.guiUUID());
			dtoBatchInfoLines.add(e);
		}
		FlatObjectList batchInfoList = FlatObjectUtilies.processCollection(dtoBatchInfoLines, "batchInfo");
		values.addValue("batchInfo", batchInfoList);
		
		// The header values are copied one to one under the same field names, with nulls passed
		// through.
		values.addValue("b1", dtoJobOrder.getB1());
		values.addValue("b2", dtoJobOrder.getB2());
		values.addValue("b3", dtoJobOrder.getB3());
		values.addValue("b4", dtoJobOrder.getB4());
		values.addValue("b5", dtoJobOrder.getB5());
		values.addValue("b6", dtoJobOrder.getB6());
		values.addValue("b7", dtoJobOrder.getB7());
		values.addValue("b8", dtoJobOrder.getB8());
		values.addValue("b9", dtoJobOrder.getB9());
		values.addValue("b10", dtoJobOrder.getB10());
		values.addValue("b11", dtoJobOrder.getB11());
		values.addValue("b12", dtoJobOrder.getB12());
		values.addValue("b13", dtoJobOrder.getB13());
		values.addValue("b14", dtoJobOrder.getB14());
		values.addValue("b15", dtoJobOrder.getB15());
		values.addValue("b16", dtoJobOrder.getB16());
		values.addValue("b17", dtoJobOrder.getB17());
		values.addValue("b18", dtoJobOrder.getB18());
		values.addValue("b19", dtoJobOrder.getB19());
		values.addValue("b20", dtoJobOrder.getB20());
		values.addValue("description1", dtoJobOrder.getDescription1());
		values.addValue("description2", dtoJobOrder.getDescription2());
		values.addValue("description3", dtoJobOrder.getDescription3());
		values.addValue("description4", dtoJobOrder.getDescription4());
		values.addValue("description5", dtoJobOrder.getDescription5());
		values.addValue("n1", dtoJobOrder.getN1());
		values.addValue("n2", dtoJobOrder.getN2());
		values.addValue("n3", dtoJobOrder.getN3());
		values.addValue("n4", dtoJobOrder.getN4());
		values.addValue("n5", dtoJobOrder.getN5());
		
		return values;
	}

	@PreValidator("operations")
	public WidgetState prevalidateOperations(ActionContext actionContext) {

		// The operations grid is disabled in every state, so edits happen only by re-selecting
		// glassJobOrder.
		return WidgetState.Disabled;
	}
}
