/*
 * Fills the detail lines of an operations-execution document from a job order chosen in its
 * "fromDoc" field. A typed line code or a list of scanned barcodes is matched by line code against
 * the job order's lines. Each match has its item, measures, quantities and operation data copied
 * into GUI field values, which are returned in a ListOfGenericValues. Choosing the from document
 * can also copy every line that still has remaining quantity. Searcher filters and suggestions
 * narrow choices to job orders not fully executed, and to lines still open for the selected
 * operation.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.joborder.contracts.details.DTOJOCustomerDeliveryLine;
import com.alrito.modules.joborder.contracts.details.DTOJODamageDocLine;
import com.alrito.modules.joborder.contracts.details.DTOJOJobOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOperationsExecutionLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOJobOrder;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeDoc;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeLine;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers these actions for the JOOperationsExecution entity only, although the static barcode
 * routine also serves other line types.
 */
@ActionsClass(entityTypes = { "JOOperationsExecution" })
public class JOExecutionPostActions {

	// Runs when a row's job order line code changes, receiving "fromDoc" and "joOperation" in the
	// declared context field order. Without a from document nothing changes, and a code matching
	// no line also returns an empty list, so the row keeps its values.
	@PostActor(value = "details.jobOrderLineCode", contextFields = { "fromDoc", "joOperation" })
	public ListOfGenericValues postParCode(ActionContext context, EntityReferenceData fromDoc,
			EntityReferenceData operation) {
		var fields = new ListOfGenericValues();
		if (fromDoc == null) {
			return fields;
		}
		// An emptied code clears every copied field of the row and resets operationsNumber to zero
		// rather than null.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			fields.addValue("details.item.item", null);
			fields.addValue("details.item.itemCode", null);
			fields.addValue("details.jobOrderLineCode", null);
			fields.addValue("details.quantity.measureQty", null);
			fields.addValue("details.quantity.measures.length", null);
			fields.addValue("details.quantity.measures.width", null);
			fields.addValue("details.accountingQty", null);
			fields.addValue("details.jobOrder", null);
			fields.addValue("details.salesOrder", null);
			fields.addValue("details.specificCode", null);
			fields.addValue("details.areaWithQty", null);
			fields.addValue("details.operation.operation", null);
			fields.addValue("details.operation.executed", null);
			fields.addValue("details.operation.thickText", null);
			fields.addValue("details.operationsNumber", BigDecimal.ZERO);
			return fields;
		}

		// The field value is cast to String, so this actor assumes a text code.
		var parCode = (String) context.fieldValue();
		IDTOHasBarcodeLine jobOrderLine = fetchJobOrderLine(context, fromDoc, parCode);
		if (jobOrderLine == null) {
			return fields;
		}
		var line = new DTOJOOperationsExecutionLine();
		line.updateNulls();
		line.getQuantity().updateNulls();
		line.setAreaWithQty(jobOrderLine.fetchAreaWithQty());
		line.setOperation(new DTOOperationValueObject());
		fields.addValue("details.item.item", jobOrderLine.getItem().getItem());
		fields.addValue("details.item.itemCode", jobOrderLine.getItem().getItemCode());
		fields.addValue("details.jobOrderLineCode", jobOrderLine.fetchLineCode());
		// A single code stands for one piece, so measureQty and operationsNumber are both one,
		// while length and width come from the job order line's own quantity.
		fields.addValue("details.quantity.measureQty", BigDecimal.ONE);
		fields.addValue("details.operationsNumber", BigDecimal.ONE);
		fields.addValue("details.quantity.measures.length",
				jobOrderLine.fetchQuantity().getMeasures().getLength());
		fields.addValue("details.quantity.measures.width",
				jobOrderLine.fetchQuantity().getMeasures().getWidth());
		fields.addValue("details.accountingQty", jobOrderLine.fetchAccountingQty());
		// The row's jobOrder is the fromDoc reference itself, and its operation is the header's
		// joOperation. The executed flag and thickness text come from the job order line's own
		// operation.
		fields.addValue("details.jobOrder", fromDoc);
		fields.addValue("details.salesOrder", jobOrderLine.fetchSalesOrder());
		fields.addValue("details.specificCode", jobOrderLine.fetchSpecificCode());
		fields.addValue("details.areaWithQty", jobOrderLine.fetchAreaWithQty());
		fields.addValue("details.operation.operation", operation);
		fields.addValue("details.operation.executed", jobOrderLine.fetchOperation().getExecuted());
		fields.addValue("details.operation.thickText", jobOrderLine.fetchOperation().getThickText());
		// In barcode mode the client is asked to move to the next row, so the next scan fills a
		// fresh row.
		if (ObjectChecker.isTrue(context.getBarcodeOn())) {
			fields.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}
		return fields;
	}

	// Resolves the reference through ActionContextUtils and casts it to IDTOHasBarcodeDoc. It
	// returns the first detail whose line code equals the given code, so with duplicate codes the
	// earliest line wins. It returns null when the document does not resolve or no line matches.
	private static IDTOHasBarcodeLine fetchJobOrderLine(ActionContext context, EntityReferenceData fromDoc,
			String parCode) {
		var jobOrder = (IDTOHasBarcodeDoc) ActionContextUtils.getReference(context, fromDoc);
		if (jobOrder == null) {
			return null;
		}
		IDTOHasBarcodeLine orderLine = jobOrder.fetchDetails().stream()
				.filter(l -> ObjectChecker.areEqual(l.fetchLineCode(), parCode)).findFirst().orElse(null);
		return orderLine;
	}

	// Serves both the header and row job order searchers. Only when the searched type is
	// JOJobOrder is totalyExecuted = false added; any other type gets just the dummy starting
	// expression.
	@SearcherContexts({ @SearcherContext(fieldId = "fromDoc"),
			@SearcherContext(fieldId = "details.jobOrder") })
	public DTOCriteria filterJobOrder(ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		DTOCriteriaBuilder.DTOExpressionBuilder and;
		String filteredType = actionContext.getFilteredTypeForSearcherContext();

		if (ObjectChecker.areEqual(filteredType, "JOJobOrder")) {
			and = dummy.and().field("totalyExecuted").equal(false);
		} else {
			and = dummy;
		}

		return and.build();
	}

	// Suggests line codes of non-empty lines that carry the selected operation unexecuted and have
	// a nonzero remaining quantity from operations. For example, a line whose remaining quantity
	// is 0 is dropped even if its operation matches.
	@SuggestionProvider(fieldId = "details.jobOrderLineCode", contextFields = { "fromDoc", "joOperation" })
	public SuggestionList suggestJobOrderLineCode(ActionContext context, EntityReferenceData fromDoc,
			EntityReferenceData operation) {
		var suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return suggestionList;
		}
		var reference = ActionContextUtils.getReference(context, fromDoc);
		// A from document that is not a job order gets no suggestions.
		if (!(reference instanceof DTOJOJobOrder jobOrder)) {
			return suggestionList;
		}
		List<SuggestionProvidedItem> codes = jobOrder.getDetails().stream().filter(ObjectChecker::isNotEmptyOrNull)
				.filter(l -> filterOnOperation(l, operation))
				.filter(l -> ObjectChecker.isNotEmptyOrZero(
						l.getRemainingQtyFromOperations()))
				.map(l -> new SuggestionProvidedItem(l.getLineCode())).collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(codes);
		// Narrows the suggestions to those matching the text already typed in the field.
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	// Checks all sixteen operation slots, operation and operation1 to operation15. A line matches
	// when any slot holds the given operation with its executed flag false.
	private boolean filterOnOperation(DTOJOJobOrderLine jobOrderLine, EntityReferenceData operation) {
		List<DTOOperationValueObject> operationsList = Arrays.asList(jobOrderLine.getOperation(),
				jobOrderLine.getOperation1(), jobOrderLine.getOperation2(), jobOrderLine.getOperation3(),
				jobOrderLine.getOperation4(), jobOrderLine.getOperation5(), jobOrderLine.getOperation6(),
				jobOrderLine.getOperation7(),
				jobOrderLine.getOperation8(), jobOrderLine.getOperation9(), jobOrderLine.getOperation10(),
				jobOrderLine.getOperation11(),
				jobOrderLine.getOperation12(), jobOrderLine.getOperation13(), jobOrderLine.getOperation14(),
				jobOrderLine.getOperation15());
		boolean match = operationsList.stream().anyMatch(
				l -> ObjectChecker.areEqual(l.getOperation(), operation) && ObjectChecker.isFalse(l.getExecuted()));
		return match;
	}

	// Header barcode field: the scanned text is turned into detail lines by the shared static
	// routine.
	@PostActor(value = "joBarcode", contextFields = { "fromDoc", "joOperation" })
	public ListOfGenericValues postHeaderBarcode(ActionContext context, EntityReferenceData fromDoc,
			EntityReferenceData operation) {

		var fields = new ListOfGenericValues();
		postJOBarcode(context, fromDoc, fields, operation);
		return fields;
	}

	// Splits the field text with newline as separator, one barcode per entry. The line class is
	// chosen from the context entity type, and any type other than the three handled raises
	// NaMaServiceExcepption. For example, "A1\nA2\nZZ" with ZZ unknown yields two lines, and a
	// repeated barcode yields a line for each occurrence. The whole details collection is replaced
	// by the built lines; empty text leaves the fields untouched.
	public static void postJOBarcode(ActionContext context, EntityReferenceData fromDoc, ListOfGenericValues fields,
			EntityReferenceData operation) {
		var fieldAsString = (String) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fieldAsString)) {
			return;
		}
		List<String> barcodesList = StringUtils.csvLineToList("\n", fieldAsString);
		List<IDTOHasBarcodeLine> executionLines = new ArrayList<>();
		ObjectCreator<? extends IDTOHasBarcodeLine> creator = null;

		if (ObjectChecker.areEqual(context.getEntityType(), "JOOperationsExecution")) {
			creator = ObjectCreatorUtil.creator(DTOJOOperationsExecutionLine.class);
		}

		if (ObjectChecker.areEqual(context.getEntityType(), "JOCustomerDelivery")) {
			creator = ObjectCreatorUtil.creator(DTOJOCustomerDeliveryLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "JODamageDoc")) {
			creator = ObjectCreatorUtil.creator(DTOJODamageDocLine.class);
		}
		if (creator == null) {
			throw new NaMaServiceExcepption(
					"Could not handle entity type " + context.getEntityType() + " for line creation");
		}

		for (var barcode : barcodesList) {
			IDTOHasBarcodeLine joLine = fetchJobOrderLine(context, fromDoc, barcode);
			if (joLine == null) {
				continue;
			}

			// A throwaway instance is created only to obtain the target class for converting the
			// job order line.
			IDTOHasBarcodeLine line = FlatObjectUtilies.convertBetweenCompatibleTypes(joLine,
					creator.create().getClass());
			// Each line gets a new GUI id so the copied job order line's id is not reused. It is
			// then stamped with its barcode, quantity, job order, operation and operations number.
			line.setId(SequentialUUID.guiUUID());
			line.updateLineBarcode(barcode);
			line.updateMeasureQty();
			line.updateJobOrder(fromDoc);
			line.updateOperation(operation);
			line.updateOperationsNumber();
			executionLines.add(line);
		}
		fields.addValue("details", FlatObjectUtilies.processCollection(executionLines, "details"));
	}

	// Copies details only when the term setting copyDetailsOfFromDoc is true; false or null
	// returns nothing.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		var fields = new ListOfGenericValues();
		var copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.copyDetailsOfFromDoc");
		if (ObjectChecker.isFalseOrNull(copyDetails)) {
			return fields;
		}
		var fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		List<DTOJOOperationsExecutionLine> executionLines = new ArrayList<>();
		if (fromDoc instanceof DTOJOJobOrder jobOrder) {
			// Only lines with a nonzero remaining quantity are copied.
			List<DTOJOJobOrderLine> jobOrderLines = jobOrder.getDetails().stream()
					.filter(l -> ObjectChecker.isNotEmptyOrZero(l.getRemainingQty())).collect(Collectors.toList());
			// measureQty is overwritten with the remaining quantity before conversion, so a line
			// with remaining 3 is copied with measureQty 3. This changes the resolved job order
			// lines themselves.
			jobOrderLines.forEach(l -> l.getQuantity().setMeasureQty(l.getRemainingQty()));
			for (var orderLine : jobOrderLines) {
				var line = FlatObjectUtilies.convertBetweenCompatibleTypes(orderLine,
						DTOJOOperationsExecutionLine.class);
				line.setId(SequentialUUID.guiUUID());
				// The row keeps the chosen job order reference and the line code, linking it back
				// to its source line.
				line.setJobOrder((EntityReferenceData) context.fieldValue());
				line.setJobOrderLineCode(orderLine.getLineCode());
				executionLines.add(line);
			}
			// details is set only when the from document is a job order; otherwise the result
			// stays empty.
			fields.addValue("details", FlatObjectUtilies.processCollection(executionLines, "details"));
		}
		return fields;
	}

}
