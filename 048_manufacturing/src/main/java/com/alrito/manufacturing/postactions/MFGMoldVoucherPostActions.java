/*
 * Reacts to edits on a mold voucher by returning a ListOfGenericValues of field updates for the
 * client. An operation sequence is turned into its operation name through the chosen production
 * order's routings. Choosing a production order builds one voucher line per mold line, priced from
 * the mold's cost per hour. Choosing a source document or changing the operation filters asks the
 * manufacturing utility service for lines and, for production executions, narrows them by an
 * operation range or an explicit list of operations. Each call builds a fresh result, and no state
 * is kept between calls.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOMFGMoldVoucherLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderMoldLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOMFGMold;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "MFGMoldVoucher")
public class MFGMoldVoucherPostActions {

	@SuggestionProvider(fieldId = "details.operationSeq", contextFields = "productionOrder")
	public SuggestionList suggestOpSeq(ActionContext actionContext, EntityReferenceData prodOrder) {
		// Hands the work to ResourceVoucherPostActions, so whatever options that method returns
		// for the production order are offered here too.
		return ResourceVoucherPostActions.suggestOpSeq(actionContext, prodOrder);
	}

	@PostActor(value = "details.operationSeq", contextFields = "productionOrder")
	public ListOfGenericValues postOPerSeq(ActionContext actionContext, EntityReferenceData prodOrder) {
		ListOfGenericValues values = new ListOfGenericValues();
		Integer operSeq = (Integer) actionContext.fieldValue();
		// When the edited sequence is empty no value is returned, so the operation name is left as
		// it is. When a sequence is set but no production order is chosen, the name is sent back
		// as null and so cleared.
		if (ObjectChecker.isNotEmptyOrNull(operSeq)) {
			String operationName = null;
			if (ObjectChecker.isNotEmptyOrNull(prodOrder)) {
				DTOProductionOrder productionOrder = ActionContextUtils.getReference(actionContext, prodOrder);
				operationName = findOperationNameLine(operSeq, productionOrder);
			}
			values.addValue("details.operationName", operationName);
		}
		return values;
	}

	/**
	 * Scans the order's routings in order and takes the name of the first line whose sequence
	 * equals operSeq; returns null when none matches.
	 */
	private String findOperationNameLine(Integer operSeq, DTOProductionOrder productionOrder) {
		List<DTOOrderRoutingLine> routings = productionOrder.getRoutings();
		for (DTOOrderRoutingLine dtoOrderRoutingLine : routings) {
			if (ObjectChecker.areEqual(dtoOrderRoutingLine.getOperationSeq(), operSeq)) {
				return dtoOrderRoutingLine.getOperationName();
			}
		}
		return null;
	}

	@PostActor("productionOrder")
	public ListOfGenericValues postProductionOrder(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData productionOrder = (EntityReferenceData) actionContext.fieldValue();
		DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(actionContext, productionOrder);
		// Lines are built only when the order resolves and has mold lines; otherwise the result is
		// empty and the existing details grid is kept.
		if (dtoProductionOrder != null && ObjectChecker.isNotEmptyOrNull(dtoProductionOrder.getMolds())) {
			if (dtoProductionOrder.getQuantity() == null)
				dtoProductionOrder.setQuantity(new DTORawQuantity());

			// Each production-order mold line becomes one voucher line that copies its sequence,
			// mold, operation name and count, while the cost per hour is read from the referenced
			// mold entity.
			List<DTOMFGMoldVoucherLine> lines = CollectionsUtility.convert(dtoProductionOrder.getMolds(), (DTOProductionOrderMoldLine moldLine) -> {
				DTOMFGMold dtoMold = ActionContextUtils.getReference(actionContext, moldLine.getMold());
				DTOMFGMoldVoucherLine line = new DTOMFGMoldVoucherLine();
				// Every generated line gets a new id, so a second selection of the order yields
				// new rows rather than reusing earlier ones.
				line.setId(SequentialUUID.guiUUID());
				line.setOperationSeq(moldLine.getOperationSeq());
				line.setMold(moldLine.getMold());
				line.setOperationName(moldLine.getOperationName());
				line.setCount(moldLine.getCount());
				line.setCostPerHour(dtoMold.getCostPerHour());
				// The total is set only when both cost and count are present; the count goes
				// through intValue, so any fraction is dropped. For example, a cost of 12.50 and a
				// count of 4 give a total of 50.00.
				if (line.getCostPerHour() != null && line.getCount() != null)
					line.setTotal(line.getCostPerHour().multiply(BigDecimal.valueOf(line.getCount().intValue())));
				return line;
			});
			// The lines are flattened under the "details" key, which replaces the whole details
			// grid.
			values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		}
		return values;
	}
	
	@PostActors({
		@PostActor(value = "fromDoc", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "fromOperation", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "toOperation", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "operation1", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "operation2", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "operation3", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "operation4", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
		@PostActor(value = "operation5", contextFields = {"fromDoc", "fromOperation", "toOperation", "operation1", "operation2", "operation3", "operation4", "operation5"}),
	})
	public ListOfGenericValues postFromDoc(ActionContext context,
			EntityReferenceData fromDocRef,
			Integer fromOperation,
			Integer toOperation,
			Integer operation1,
			Integer operation2,
			Integer operation3,
			Integer operation4,
			Integer operation5) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, fromDocRef);
		// An unresolved source document yields no updates.
		if (fromDoc == null)
			return values;
		
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		// Candidate lines are fetched by the source's id before its type is checked.
		List<DTOMFGMoldVoucherLine> details = ws.createVoucherLinesForManualMolds(new SendRequest(fromDoc.getId())).getList();
		
		// A source that is not a DocumentFileDTO returns empty even though lines were fetched.
		if (!(fromDoc instanceof DocumentFileDTO))
			return values;
		
		// The production order field is set either to the source itself or, failing that, to the
		// source's own fromDoc when that references a ProductionOrder.
		if (fromDoc instanceof DTOProductionOrder) {
			values.addValue("productionOrder", fromDocRef);
		} else {
			EntityReferenceData fromDocOfFromDoc = ((DocumentFileDTO) fromDoc).getFromDoc();
			if (ObjectChecker.isNotEmptyOrNull(fromDocOfFromDoc) && ObjectChecker.areEqual(fromDocOfFromDoc.getEntityType(), "ProductionOrder")) {
				values.addValue("productionOrder", fromDocOfFromDoc);
			}
		}
		
		// Details are sent only for ProductionExecution sources; for other document types only the
		// production order may be set.
		if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
			List<DTOMFGMoldVoucherLine> detailsInRange = details;
			
			if (ObjectChecker.isAnyNotEmptyOrZero(new Integer[] { fromOperation, toOperation })) {
				// A missing or zero bound leaves that side open. For example, from 0 to 30 becomes
				// MIN_VALUE..30, keeping every line whose sequence NaMaMath.between accepts up to
				// 30.
				Integer toOp = ObjectChecker.isEmptyOrZero(toOperation) ? Integer.MAX_VALUE : toOperation.intValue();
				Integer fromOp = ObjectChecker.isEmptyOrZero(fromOperation) ? Integer.MIN_VALUE : fromOperation.intValue();
				detailsInRange = details.stream().filter(l -> NaMaMath.between(l.getOperationSeq(), fromOp, toOp)).collect(Collectors.toList());
			}
			
			// Explicit operations win over the range because this filter starts again from the
			// full list. For example, a range of 10..15 together with operation1 = 20 keeps only
			// the lines with sequence 20.
			if (ObjectChecker.isAnyNotEmptyOrZero(new Integer[] { operation1, operation2, operation3, operation4, operation5 })) {
				List<Integer> operations = Arrays.asList(operation1, operation2, operation3, operation4, operation5);
				detailsInRange = details.stream().filter(l -> operations.contains(l.getOperationSeq())).collect(Collectors.toList());
			}
			values.addValue("details", FlatObjectUtilies.processCollection(detailsInRange, "details"));
		}
		
		return values;
	}

}
