/*
 * Fills an outsourced manufacture receipt from a chosen outsourced manufacture issue. When fromDoc
 * is chosen, postFromDoc lets the customer-delivery helper copy header and details, then adds the
 * issue's operation lines with new ids. The fromDoc searcher offers only issues that still have
 * quantity to receive. The line-code suggestion and post actor both read fromDoc from the context
 * fields, so they need fromDoc to be set first, and they fill a receipt line from the matching
 * issue line.
 */
package com.alrito.joborder.postactions;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.criteria.DTOCriteriaBuilder.create;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.joborder.postactions.JOCustomerDeliveryPostAction.postFromDocAndCopyDetails;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufIssueLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceOperationLine;
import com.alrito.modules.joborder.contracts.details.GeneratedDTOAbsJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.entities.DTOAbsJOSalesQuotation;
import com.alrito.modules.joborder.contracts.entities.DTOJOOutSourceManufactureIssue;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "JOOutSourcManufacturReceipt")
public class JOOutSourceManufactureReceiptPostAction {

	@PostActor(value = "details.joLineCode", contextFields = "fromDoc")
	public ListOfGenericValues postSourceManufactureIssue(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With no source document an empty value list is returned, so no receipt field is changed.
		if (isEmptyOrNull(fromDoc))
			return values;
		String parCode = (String) context.fieldValue();
		// Clearing the line code blanks the item, quantity, measures and unit. lineType,
		// joSalesType, termRemarks and specificCode keep their current values.
		if (isEmptyOrNull(parCode)) {
			values.addValue("details.item.itemCode", null);
			values.addValue("details.item.item", null);
			values.addValue("details.quantity.measureQty", null);
			values.addValue("details.quantity.measures.width", null);
			values.addValue("details.quantity.measures.length", null);

			values.addValue("details.quantity.quantity.primeQty.uom", null);
			return values;
		}
		DTOJOOutSourceManufactureIssue manufactureIssue = getReference(context, fromDoc);
		// Takes the first issue line whose joLineCode equals the entered code, so any later
		// duplicates are ignored. If nothing matches, the check below returns an empty list.
		DTOJOOutSourceManufIssueLine manufIssueLine = manufactureIssue.getDetails()
				.stream()
				.filter(l -> areEqual(l.getJoLineCode(), parCode))
				.findFirst().orElse(null);
		if (isEmptyOrNull(manufIssueLine))
			return values;

		DTOJOOutSourceManufIssueLine outSourceManufIssueLine = manufIssueLine;
		outSourceManufIssueLine.updateNulls();
		outSourceManufIssueLine.getQuantity().updateNulls();

		values.addValue("details.item.itemCode", manufIssueLine.getItem().getItemCode());
		values.addValue("details.item.item", manufIssueLine.getItem().getItem());
		// measureQty is set to the issue line's remaining quantity not yet received rather than
		// the issued quantity, so the receipt defaults to what is still outstanding.
		values.addValue("details.quantity.measureQty", outSourceManufIssueLine.getRemainingQtyNotReceipt());
		values.addValue("details.quantity.measures.width", outSourceManufIssueLine.getQuantity().getMeasures().getWidth());
		values.addValue("details.quantity.measures.length", outSourceManufIssueLine.getQuantity().getMeasures().getLength());
		values.addValue("details.lineType", outSourceManufIssueLine.getLineType());
		values.addValue("details.joSalesType", outSourceManufIssueLine.getJoSalesType());
		values.addValue("details.termRemarks", outSourceManufIssueLine.getTermRemarks());
		values.addValue("details.specificCode", outSourceManufIssueLine.getSpecificCode());
		values.addValue("details.quantity.quantity.primeQty.uom", outSourceManufIssueLine.getQuantity().getQuantity().getPrimeQty().getUom());

		return values;
	}
	
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterOutSourceManufactureReceipt(ActionContext actionContext) {
		// Lists only issues whose totalRemainingQtyNotReceipt is greater than "0", the plain
		// string of BigDecimal.ZERO. Issues that are fully received are therefore hidden.
		DTOExpressionBuilder criteria = create().field("totalRemainingQtyNotReceipt").greaterThan(BigDecimal.ZERO.toPlainString());
		return criteria.build();
	}
	
	@SuggestionProvider(fieldId = "details.joLineCode", contextFields = "fromDoc")
	public SuggestionList suggestSourceManufactureReceiptLineCode(ActionContext context, EntityReferenceData fromDoc) {
		SuggestionList suggestionList = new SuggestionList();
		DTOJOOutSourceManufactureIssue manufactureIssue = getReference(context, fromDoc);
		// If the issue cannot be resolved, no suggestions are offered.
		if (isEmptyOrNull(manufactureIssue))
			return suggestionList;
		// Blank line codes are dropped. Duplicate codes are not removed.
		suggestionList.addItems(manufactureIssue.getDetails().stream().map(GeneratedDTOAbsJOSalesQuotationLine::getJoLineCode).filter(code-> isNotEmptyOrNull(code)).collect(Collectors.toList()));
		// The codes are narrowed to those matching the text currently typed in the line-code
		// field.
		return suggestionList.filter(context.fieldValueStr());
	}
	
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The selected reference is resolved as the general quotation type, so the shared helper
		// can handle any subtype it receives.
		DTOAbsJOSalesQuotation fromDoc = getReference(context, (EntityReferenceData) context.fieldValue());
		postFromDocAndCopyDetails(context, values, fromDoc);	
		// Runs after the shared helper, so the operation lines are added to the values it has
		// already filled.
		copyOperationsFromManufactureIssueToReceipt(fromDoc, values);
		return values;
	}

	private static void copyOperationsFromManufactureIssueToReceipt(DTOAbsJOSalesQuotation fromDoc, ListOfGenericValues values) {
		// Source documents of any other quotation subtype bring no operation lines.
		if(!(fromDoc instanceof DTOJOOutSourceManufactureIssue)) {
			return;
		}
		List<DTOJOOutSourceOperationLine> operationLines = new ArrayList<DTOJOOutSourceOperationLine>();
		DTOJOOutSourceManufactureIssue issue = (DTOJOOutSourceManufactureIssue) fromDoc;
		for (DTOJOOutSourceOperationLine operation : issue.getJoOperations()) {
			DTOJOOutSourceOperationLine line = FlatObjectUtilies.convertBetweenCompatibleTypes(operation, DTOJOOutSourceOperationLine.class);
			// Each converted operation gets a fresh guiUUID, so the receipt's operation lines do
			// not carry the issue's line ids.
			line.setId(guiUUID());
			operationLines.add(line);
		}
		// The list goes through processCollection under the same joOperations key before it is
		// posted as that field's value.
		values.addValue("joOperations", processCollection(operationLines, "joOperations"));
	}
}
