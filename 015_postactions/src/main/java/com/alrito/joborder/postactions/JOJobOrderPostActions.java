/*
 * Supplies the server-side GUI hooks for job order screens: a post actor that fills a sales order
 * line's dates and customer when its sales order is picked, a search filter for that picker, and
 * the CollectData and clearLines actions that rebuild the details grid. The term setting read by
 * collectDataWithoutFilterOnOperationAndItem switches both the search filter and CollectData
 * between a mode filtered on operation and item and an unfiltered one. CollectData reads the
 * screen's sales order and damage document rows and resolves each referenced document through the
 * action context. It returns the newly built detail lines as an update of the "details" field.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.joborder.contracts.details.DTOJODamageDocLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderDamageDocLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.GeneratedDTOAbsJODamageDocLine;
import com.alrito.modules.joborder.contracts.entities.DTOJODamageDoc;
import com.alrito.modules.joborder.contracts.entities.DTOJOOperation;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;
import com.alrito.modules.joborder.enums.JODocStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.flatobjects.DateFieldUtils.serializedDate;
import static com.alrito.common.layout.edit.NaMaText.resource;
import static com.alrito.common.utilities.CollectionsUtility.getFirst;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

/**
 * Registered for both entity types, though filterJOSalesOrder opts out of the outsource issue
 * screen through excludeEntities.
 */
@ActionsClass(entityTypes = {"JOJobOrder", "JOOutSourceManufactureIssue"})
public class JOJobOrderPostActions {

	// Fires when a row's joSalesOrder changes, and context.fieldValue() holds the new reference.
	// Picking an order copies its value date, delivery date and customer into that row. Clearing
	// the reference, or one that cannot be resolved, blanks all three so no data from the previous
	// order is left behind.
	@PostActor(value = "salesOrderLines.joSalesOrder")
	public ListOfGenericValues postJOSalesOrder(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOJOSalesOrder salesOrder = ActionContextUtils.getReference(context, context.fieldValue());
		if (salesOrder == null) {
			values.addValue("salesOrderLines.valueDate", null);
			values.addValue("salesOrderLines.orderDeliveryDate", null);
			values.addValue("salesOrderLines.customer", null);
			return values;
		}

		values.addValue("salesOrderLines.valueDate", salesOrder.getValueDate());
		values.addValue("salesOrderLines.orderDeliveryDate", salesOrder.getOrderDeliveryDate());
		values.addValue("salesOrderLines.customer", salesOrder.getCustomer());
		return values;
	}

	// Builds the criteria for the joSalesOrder picker from the screen's fromDate, toDate and
	// joOperation fields.
	@SearcherContext(excludeEntities = "JOOutSourceManufactureIssue",
			fieldId = "salesOrderLines.joSalesOrder", contextFields = { "fromDate",
					"toDate", "joOperation" })
	public DTOCriteria filterJOSalesOrder(ActionContext actionContext, Date fromDate, Date toDate,
			EntityReferenceData operation) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		// The two modes are exclusive: with the term flag set, only the status exclusion applies
		// and the dates and operation are ignored.
		if (collectDataWithoutFilterOnOperationAndItem(actionContext)) 
		{
			// Only sales orders that are not yet in progress or done
			 List<String> statusList =	Arrays.asList( JODocStatus.Finished.toString(), JODocStatus.UnderProcedure.toString(),
	            							JODocStatus.TotalyExecuted.toString(), JODocStatus.UnderExecuted.toString(),
	            							JODocStatus.TotalyReceipt.toString(), JODocStatus.PartialReceipt.toString());
			
            return criteria.and().field("status").notIn(statusList).build();
		}

		// Both date bounds are inclusive. Hyphens are stripped from the operation id before the
		// contains match, e.g. "ab-12" is searched as "ab12". The operation condition is added
		// only when an operation is chosen.
		criteria = criteria.and().field("valueDate").greaterThanOrEqual(serializedDate(fromDate))
				.and().field("valueDate").lessThanOrEqual(serializedDate(toDate));
		if (isNotEmptyOrNull(operation))
			criteria = criteria.and().field("operationsNotUnderProcedure")
					.contains(operation.getId().replace("-", ""));

		return criteria.build();
	}

	// Re-reads the cached term field on every call; it is called by the search filter and more
	// than once by CollectData. The flag is on only when isTrue accepts the cached value.
	public static boolean collectDataWithoutFilterOnOperationAndItem(ActionContext context) {
		Boolean collectDataWithoutOperationAndItem = (Boolean) getTermCachedField(context, "termConfig.collectDataWithoutFilteringOperationAndItem");
		return isTrue(collectDataWithoutOperationAndItem);
	}

	// CollectData builds the lines from damage documents first and sales orders second, so
	// damage-derived lines come first in the grid. Any referenced document with no qualifying line
	// aborts the whole action with a failure, and no details are sent back.
	@GUIAction(id = "CollectData", contextFields = { "salesOrderLines", "damageDocLines",
			"details", "item", "joOperation" })
	public GUIActionResult addOperationsLinesToDetails(ActionContext context,
			List<DTOJOJobOrderSalesOrderLine> salesOrderLines,
			List<DTOJOJobOrderDamageDocLine> damageDocLines,
			List<DTOJOJobOrderLine> jobOrderlines,
			EntityReferenceData item,
			EntityReferenceData operation) {

		// The operation is mandatory only in filtered mode. In unfiltered mode operationDTO may be
		// null, and operation is still passed to filterAsGivenOperation below.
		DTOJOOperation operationDTO = ActionContextUtils.getReference(context, operation);
		if (operationDTO == null && !collectDataWithoutFilterOnOperationAndItem(context)) return GUIActionResult.create()
				.failure(resource("Operation can not be empty"));
		
		GUIActionResult result = new GUIActionResult();

		// The incoming details list is emptied and refilled in place, so earlier rows are
		// replaced, not merged with the new ones.
		jobOrderlines.clear();
		// distinct collapses repeated references: rows referencing o1, o1 and o2 yield [o1, o2],
		// so each order contributes its lines once.
		List<EntityReferenceData> orders =
		salesOrderLines.
			stream()
			.map(DTOJOJobOrderSalesOrderLine::getJoSalesOrder)
			.filter(ObjectChecker::isNotEmptyOrNull)
			.distinct()
			.collect(Collectors.toList());

		List<EntityReferenceData> damageDocs = damageDocLines.stream()
				.map(GeneratedDTOAbsJODamageDocLine::getDamageDoc)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.distinct()
				.collect(Collectors.toList());
		
		// A damage document that cannot be resolved is skipped without a failure.
		for (EntityReferenceData damage : damageDocs) {
			DTOJODamageDoc damageDoc = ActionContextUtils.getReference(context, damage);
			if (isEmptyOrNull(damageDoc)) continue;
			EntityReferenceData fromDoc = damageDoc.getFromDoc();
			// This item filter applies in both modes, unlike the sales order branch. So even in
			// unfiltered mode, a damage document without the screen's item fails the action.
			List<DTOJODamageDocLine> matchedLines = damageDoc.getDetails().stream()
					.filter(l -> areEqual(l.fetchItem(), item))
					.collect(Collectors.toList());
			if (isEmptyOrZero(matchedLines.size())) {
				jobOrderlines.clear();
				return GUIActionResult.create().failure(translatedText("Operation under procedure for the item"));
			}
			for (DTOJODamageDocLine damageDocLine : matchedLines) {
				DTOJOJobOrderLine line = new DTOJOJobOrderLine();
				line.setId(guiUUID());
				// For each damage line, the document's fromDoc is resolved as a sales order, and
				// the order line sharing the joLineCode is looked up. Without a match, the new
				// line gets no source order line and no operation.
				DTOJOSalesOrder salesOrder = ActionContextUtils.getReference(context, fromDoc);
				DTOJOSalesOrderLine salesOrderLine = salesOrder.getDetails().
						stream()
						.filter(l -> areEqual(l.getJoLineCode(), damageDocLine.getJoLineCode()))
						.findFirst()
						.orElse(null);
				if (isNotEmptyOrNull(salesOrderLine)) {
					line.setSourceOrderLine(salesOrderLine.getId());
					line.setOperation(getFirst(salesOrderLine.filterAsGivenOperation(operation)));
				}
				line.updateNulls();
				line.setAccountingQty(damageDocLine.getAccountingQty());
				line.setItem(damageDocLine.getItem());
				line.setArea(damageDocLine.getArea());
				line.setQuantity(damageDocLine.getQuantity());
				line.getQuantity().setMeasures(damageDocLine.getQuantity().getMeasures());
				line.getQuantity().setMeasureQty(damageDocLine.getQuantity().getMeasureQty());
				line.getQuantity().getMeasures().setLength(damageDocLine.getQuantity().getMeasures().getLength());
				line.getQuantity().getMeasures().setWidth(damageDocLine.getQuantity().getMeasures().getWidth());
				// The sales order set here is the damage document's fromDoc, not the damage
				// document itself.
				line.setSalesOrder(fromDoc);
				line.setSpecificCode(damageDocLine.getSpecificCode());
				line.setSpecificDimensions(damageDocLine.getSpecificDimensions());
				line.setLineCode(damageDocLine.getJoLineCode());
				jobOrderlines.add(line);
			}
		}

		for (EntityReferenceData order : orders) {
			DTOJOSalesOrder salesOrder = ActionContextUtils.getReference(context, order);
			if(salesOrder == null)  continue;
			List<DTOJOSalesOrderLine> matchedLines;
			
			// Filtered mode keeps lines whose item equals the screen item and that pass
			// operationNotUnderProcedure for the chosen operation. Unfiltered mode takes every
			// line of the order.
			if(!collectDataWithoutFilterOnOperationAndItem(context))
			{
				matchedLines =
						salesOrder.getDetails()
								.stream()
								.filter(l -> areEqual(l.fetchItem(), item))
								.filter(l -> l.operationNotUnderProcedure(operation))
								.collect(Collectors.toList());
			}
			else 
			{
				matchedLines = salesOrder.getDetails();
			}
			// An order with no kept line ends the action: lines already built are cleared and the
			// failure is returned. For example, with orders [o1, o2] where only o2 has no match,
			// no rows are produced at all.
			if (isEmptyOrZero(matchedLines.size())) {
				jobOrderlines.clear();
				return GUIActionResult.create().failure(translatedText("Operation under procedure for the item"));
			}
			for (DTOJOSalesOrderLine salesOrderLine : matchedLines) {
				DTOJOJobOrderLine line = new DTOJOJobOrderLine();
				line.setId(guiUUID());
				line.setSourceOrderLine(salesOrderLine.getId());
				line.updateNulls();
				line.setAccountingQty(salesOrderLine.getAccountingQty());
				line.setItem(salesOrderLine.getItem());
				line.setArea(salesOrderLine.getArea());
				line.setQuantity(salesOrderLine.getQuantity());
				line.setSpecificCode(salesOrderLine.getSpecificCode());
				line.setSpecificDimensions(salesOrderLine.getSpecificDimensions());
				// The operation is the first entry from filterAsGivenOperation, while operation1
				// to operation10 are copied from the order line as they stand.
				line.setOperation(getFirst(salesOrderLine.filterAsGivenOperation(operation)));
				line.setOperation1(salesOrderLine.getOperation1());
				line.setOperation2(salesOrderLine.getOperation2());
				line.setOperation3(salesOrderLine.getOperation3());
				line.setOperation4(salesOrderLine.getOperation4());
				line.setOperation5(salesOrderLine.getOperation5());
				line.setOperation6(salesOrderLine.getOperation6());
				line.setOperation7(salesOrderLine.getOperation7());
				line.setOperation8(salesOrderLine.getOperation8());
				line.setOperation9(salesOrderLine.getOperation9());
				line.setOperation10(salesOrderLine.getOperation10());
				line.setSalesOrder(salesOrder.toRef());
				line.setLineCode(salesOrderLine.getJoLineCode());
				jobOrderlines.add(line);
			}
		}

		// processCollection turns the built lines into the flat form sent back as the new value of
		// "details".
		result.addUpdatedValues("details", processCollection(jobOrderlines, "details"));
		return result;
	}

	// Resets the details grid by sending an empty collection as its new value.
	@GUIAction(id = "clearLines")
	public GUIActionResult clearLines(ActionContext context) {

		GUIActionResult result = new GUIActionResult();

		result.addUpdatedValues("details", processCollection(new ArrayList<>(), "details"));
		return result;
	}
}
