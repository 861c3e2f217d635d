/*
 * Turns a scanned barcode into the values of a job-order detail line, suggests scannable pieces
 * and item measures, and updates header money totals and sales-document lines. Every post action
 * collects its results in a ListOfGenericValues that the caller applies to the screen, so each
 * helper only adds field/value pairs and never reads them back. A barcode is treated as an item
 * number followed by a three-character piece number. The scan methods look that item number up in
 * system item lines or service lines through ServiceUtility.searchFor, then either fill the detail
 * fields from the first fitting row or clear them. The sales-line helpers resolve an item code,
 * rewrite the line at the context's object index in place, and then copy its values out field by
 * field.
 */
package com.alrito.supplychain.joborder.postactions;

import static com.alrito.common.fieldids.Fields.subId;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.gui.utils.TaxPlanUtil;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfig;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.StandardMeasuresWS;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.DTOStandardMeasuresLine;
import com.alrito.modules.supplychain.contracts.details.DTOSysItemLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOStandardMeasures;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSysServiceLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.InvItemCodeType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Has no fields, so the static helpers share no state; everything they need comes in through their
 * parameters and the action context.
 */
public class JobOrderUtility {

	/**
	 * Handles a scan on an execution line of the operation operationRef, reading service lines
	 * rather than item lines. When barcode mode is on, the cursor moves to the next row even if no
	 * service entry matched and the line was cleared.
	 */
	public static ListOfGenericValues postDetailsItemNumber(ActionContext actionContext, EntityReferenceData operationRef, boolean receiptFromOutsourcing) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The edited field holds the raw scanned barcode, item number and piece number together.
		String barCodeNumber = (String) actionContext.fieldValue();

		updateOrderExecutionLine(values, operationRef, barCodeNumber, receiptFromOutsourcing, actionContext);

		if (ObjectChecker.isTrue(actionContext.getBarcodeOn())) {
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}

		return values;

	}

	/**
	 * Handles a scan on an order details line by looking up the system item line for the scanned
	 * item number. The cursor moves to the next row only after a match; without one the line is
	 * cleared instead.
	 */
	public static ListOfGenericValues postDetailsItemNumber(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();

		String barCodeNumber = (String) actionContext.fieldValue();

		// For "1234567" the item number is "1234" and the piece part is what remains once that
		// prefix is removed, here "567".
		String itemNumber = parseBarCodeNumber(barCodeNumber);

		String pieceNumber = barCodeNumber.replace(itemNumber, ""); // extract the last 3 digits of piece number

		DTOTabularResult tabularResult = getOrderEntry(itemNumber, pieceNumber, actionContext);

		// A null result from getOrderEntry means no item line matched or every matching line lists
		// this piece as damaged.
		if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {

			updateOrderDetailsLine(tabularResult, values, barCodeNumber, actionContext);
			if (ObjectChecker.isTrue(actionContext.getBarcodeOn())) {
				values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
			}
		} else {
			cleanLine(values);
		}
		return values;
	}

	/**
	 * Drops the last three characters when the barcode is longer than four characters, for example
	 * "1234567" gives "1234". Barcodes of four characters or fewer are returned whole and so carry
	 * no piece part.
	 */
	private static String parseBarCodeNumber(String barCodeNumber) {
		if (barCodeNumber.length() > 4) {
			return barCodeNumber.substring(0, barCodeNumber.length() - 3);
		}
		return barCodeNumber;
	}

	/**
	 * The itemNumber parameter receives the full barcode, and extractPieceNumber reads the piece
	 * from its last three characters. The dimensions are copied from the matched item line onto
	 * the scanned detail line.
	 */
	private static void updateOrderDetailsLine(DTOTabularResult tabularResult, ListOfGenericValues values, String itemNumber, ActionContext actionContext) {
		DTOMeasures measures = new DTOMeasures();
		EntityReferenceData uom = (EntityReferenceData) tabularResult.get("quantity.quantity.primeQty.uom");
		EntityReferenceData itemRef = (EntityReferenceData) tabularResult.get("item");
		measures.setHeight((BigDecimal) tabularResult.get("quantity.measures.height"));
		measures.setLength((BigDecimal) tabularResult.get("quantity.measures.length"));
		measures.setWidth((BigDecimal) tabularResult.get("quantity.measures.width"));

		Integer pieceNumber = extractPieceNumber(itemNumber);
		values.addValue("details.pieceNumber", pieceNumber);
		values.addValue("details.order", tabularResult.get("order"));
		values.addValue("details.lineId", tabularResult.get("lineNum"));
		values.addValue("details.sysorderLineId", tabularResult.get("id"));
		values.addValue("details.item", itemRef);
		// A scanned detail line always stands for a single piece, so the measure count is one
		// whatever the order line holds.
		values.addValue("details.quantity.measureQty", BigDecimal.ONE);
		values.addValue("details.quantity.measures.length", measures.getLength());
		values.addValue("details.quantity.measures.height", measures.getHeight());
		values.addValue("details.quantity.measures.width", measures.getWidth());
		values.addValue("details.quantity.quantity.primeQty.uom", uom);
		// The prime quantity is recalculated from the copied dimensions for that one piece rather
		// than copied from the order line's total.
		values.addValue("details.quantity.quantity.primeQty.value", BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, measures, BigDecimal.ONE, uom, null, actionContext.getEntityType()));
	}

	/**
	 * Looks for a service line of the given operation that still expects this piece, fills the
	 * detail line from it, and lists the operations already done on the piece.
	 * receiptFromOutsourcing chooses which piece column counts as pending: the outsourced pieces
	 * or the unsatisfied pieces.
	 */
	private static void updateOrderExecutionLine(ListOfGenericValues values, EntityReferenceData operationRef, String barCodeNumber, boolean receiptFromOutsourcing, ActionContext actionContext) {
		BigDecimal measuresQty = BigDecimal.ONE;
		String itemNumber = parseBarCodeNumber(barCodeNumber);
		String pieceNumber = extractStringPieceNumber(barCodeNumber);

		// The column list sets what each search row holds; any key read from serviceEntry below
		// has to appear here.
		List<String> columnsToget = Arrays.asList(new String[] { "operation",

				// unsatisfied pieces in operation line (details column)
				"unSatisfiedPieces",

				// oustsourced pieces in service operation line (details column )
				"outSourcedPieces",

				// the satisfied pieces in this line including the current one (details column).
				"satisfiedPieces",

				"reqServiceQty.uom",

				"reqServiceQty.value",

				// the main details information in seperated columns
				"systemLine.item",

				"systemLine.quantity.quantity.primeQty.uom",

				"systemLine.quantity.quantity.primeQty.value",

				"systemLine.quantity.measureQty",

				"systemLine.quantity.measures.height",

				"systemLine.quantity.measures.width",

				"systemLine.quantity.measures.length",

				"systemLine.quantity.measures.text",

				// order and line ID if needed
				"systemLine.order",

				"systemLine.lineNum",

				"systemLine.id",

				"systemLine.customer",

				"systemLine.servicesDetails",

				"systemLine.reprocessNumber",

				"systemLine.remarks"

		});

		// Service lines whose rejected details contain this piece are excluded, so a rejected
		// piece neither matches an operation nor shows its earlier services.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("itemNumber").equal(itemNumber).and()
		.field("rejectedDetails").notContains(pieceNumber);

		// At most 300 service lines are returned for the item number, covering every operation,
		// and the operation is filtered in the loop below.
		List<DTOTabularResult> serviceEntries = ServiceUtility.searchFor("supplychain", DTOSysServiceLine.class.getName(), columnsToget, criteria.build(), 300);

		// Computed from every returned row, not only the rows of operationRef, so the
		// executed-services text covers all operations.
		String servicesAppliedOnPiece = extractPreviousServices(serviceEntries, pieceNumber);

		values.addValue("details.executedServices", servicesAppliedOnPiece);

		boolean notFound = true;

		if (ObjectChecker.isNotEmptyOrNull(serviceEntries)) {
			for (DTOTabularResult serviceEntry : serviceEntries) {
				EntityReferenceData serviceEntryOperation = (EntityReferenceData) serviceEntry.get("operation");
				// Rows of other operations count only toward the executed-services text, never
				// toward the detail values.
				if (ObjectChecker.areEqual(serviceEntryOperation, operationRef)) {
					String correctPiecesDetails = "";
					// When receiving back from outsourcing, a piece is pending if it was sent out;
					// otherwise it is pending while still unsatisfied.
					if (receiptFromOutsourcing) {
						correctPiecesDetails = (String) serviceEntry.get("outSourcedPieces");
					} else {
						correctPiecesDetails = (String) serviceEntry.get("unSatisfiedPieces");
					}

					// Membership is tested with String.contains on the pieces text, not by
					// splitting it into separate piece numbers.
					if (!ObjectChecker.isEmptyOrNull(correctPiecesDetails) && correctPiecesDetails.contains(pieceNumber)) {

						EntityReferenceData serviceUOM = (EntityReferenceData) serviceEntry.get("reqServiceQty.uom");
						BigDecimal serviceQty = (BigDecimal) serviceEntry.get("reqServiceQty.value");
						measuresQty = (BigDecimal) serviceEntry.get("systemLine.quantity.measureQty");
						values.addValue("details.customer", serviceEntry.get("systemLine.customer"));
						values.addValue("details.serviceQty.quantity.primeQty.uom", serviceUOM);
						// Converts the service quantity of the whole line to one piece, rounded
						// HALF_UP to the unit's decimal places; for example 12.5 over a measure
						// count of 4 with 2 places gives 3.125, rounded to 3.13.
						values.addValue("details.serviceQty.quantity.primeQty.value", serviceQty.divide(measuresQty, (int) serviceUOM.get("fractionDecimalPlaces"), RoundingMode.HALF_UP));

						DTOMeasures measures = new DTOMeasures();
						EntityReferenceData uom = (EntityReferenceData) serviceEntry.get("systemLine.quantity.quantity.primeQty.uom");
						EntityReferenceData itemRef = (EntityReferenceData) serviceEntry.get("systemLine.item");
						measures.setHeight((BigDecimal) serviceEntry.get("systemLine.quantity.measures.height"));
						measures.setLength((BigDecimal) serviceEntry.get("systemLine.quantity.measures.length"));
						measures.setWidth((BigDecimal) serviceEntry.get("systemLine.quantity.measures.width"));

						// parseInt turns the three-character piece such as "007" into the integer
						// 7.
						values.addValue("details.pieceNumber", Integer.parseInt(pieceNumber));
						values.addValue("details.order", serviceEntry.get("systemLine.order"));
						values.addValue("details.lineId", serviceEntry.get("systemLine.lineNum"));
						values.addValue("details.sysorderLineId", serviceEntry.get("systemLine.id"));
						values.addValue("details.item", itemRef);
						values.addValue("details.quantity.measureQty", BigDecimal.ONE);
						values.addValue("details.quantity.measures.length", measures.getLength());
						values.addValue("details.quantity.measures.height", measures.getHeight());
						values.addValue("details.quantity.measures.width", measures.getWidth());
						values.addValue("details.quantity.quantity.primeQty.uom", uom);
						values.addValue("details.quantity.quantity.primeQty.value",
								BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, measures, BigDecimal.ONE, uom, null, actionContext.getEntityType()));
						values.addValue("details.remarks1", serviceEntry.get("systemLine.remarks"));
						// The loop does not stop at a match, so every matching row of this
						// operation adds the same detail fields again.
						notFound = false;
					}
				}
			}
		}
		// Nothing matched for this operation and piece, so the scanned line is emptied rather than
		// keeping the values of an earlier scan.
		if (notFound) {
			cleanLine(values);
			// The execution scan also fills the remarks and the service quantity, so they are
			// cleared with the line.
			values.addValue("details.remarks1", "");
			values.addValue("details.serviceQty.quantity.primeQty.uom", null);
			values.addValue("details.serviceQty.quantity.primeQty.value", null);
		}
	}

	/**
	 * Builds a readable list of the operations whose satisfied pieces contain the piece, joined
	 * with " + "; pieces satisfied under codes CUT and PAINT give "CUT + PAINT". Returns an empty
	 * string when there are no rows or no matches.
	 */
	private static String extractPreviousServices(List<DTOTabularResult> serviceEntries, String pieceNumber) {
		String previouseServices = "";
		if (ObjectChecker.isEmptyOrNull(serviceEntries)) {
			return previouseServices;
		}

		for (DTOTabularResult serviceEntry : serviceEntries) {
			String satisfiedPiecesDetails = (String) serviceEntry.get("satisfiedPieces");
			if (satisfiedPiecesDetails == null) {
				satisfiedPiecesDetails = "";
			}

			if (satisfiedPiecesDetails.contains(pieceNumber)) {
				EntityReferenceData operationRef = (EntityReferenceData) serviceEntry.get("operation");
				// Each match appends its operation code plus the separator, so the text always
				// ends with one trailing " + " that is trimmed below.
				previouseServices += operationRef.getCode() + " + ";
			}
		}

		if (ObjectChecker.isEmptyOrNull(previouseServices)) {
			return previouseServices;
		}

		// Only reached when something was appended, so the text is at least three characters long
		// and the substring cannot go out of range.
		String substring = previouseServices.substring(previouseServices.length() - 3, previouseServices.length());
		if (ObjectChecker.areEqual(substring, " + ")) {
			previouseServices = previouseServices.substring(0, previouseServices.length() - 3);
		}
		return previouseServices;
	}

	/**
	 * Also blanks the item number field, which removes the scanned text itself, along with the
	 * order link and the customer.
	 */
	private static void cleanLine(ListOfGenericValues values) {
		values.addValue("details.itemNumber", "");
		values.addValue("details.order", null);
		values.addValue("details.lineId", null);
		values.addValue("details.sysorderLineId", null);
		values.addValue("details.customer", null);
		cleanOrderLine(values);

	}

	/**
	 * Clears only the piece, item and quantity fields, leaving the order link and the item number
	 * field unchanged.
	 */
	private static void cleanOrderLine(ListOfGenericValues values) {
		values.addValue("details.pieceNumber", null);
		values.addValue("details.item", null);
		values.addValue("details.quantity.measureQty", null);
		values.addValue("details.quantity.measures.length", null);
		values.addValue("details.quantity.measures.width", null);
		values.addValue("details.quantity.measures.height", null);
		values.addValue("details.quantity.quantity.primeQty.uom", null);
		values.addValue("details.quantity.quantity.primeQty.value", null);
	}

	/**
	 * Fails with NumberFormatException when the piece part is not numeric or is empty, as it is
	 * for barcodes of four characters or fewer.
	 */
	private static Integer extractPieceNumber(String itemNumber) {
		String pieceNumber = extractStringPieceNumber(itemNumber);
		return Integer.parseInt(pieceNumber);
	}

	/**
	 * Returns the last three characters as text, keeping leading zeros such as "007", or an empty
	 * string when the barcode has four characters or fewer, the same threshold parseBarCodeNumber
	 * uses.
	 */
	private static String extractStringPieceNumber(String itemNumber) {
		Integer itemNumberLength = itemNumber.length();
		String pieceNumber = "";
		if (itemNumberLength > 4) {
			pieceNumber = itemNumber.substring(itemNumberLength - 3, itemNumberLength);
		}
		return pieceNumber;
	}

	/**
	 * Loads only the needed columns of the item line matching the item number, skipping lines whose damaged details contain the piece number.
	 * 
	 */
	public static DTOTabularResult getOrderEntry(String itemNumber, String pieceNumber, ActionContext actionContext) {

		// These columns are the only keys updateOrderDetailsLine can read from the returned row.
		List<String> columnsToget = Arrays.asList(new String[] { 

				// the main itemNumber information in a separated columns
				"item",

				"quantity.quantity.primeQty.uom",

				"quantity.quantity.primeQty.value",

				"quantity.measureQty",

				"quantity.measures.height",

				"quantity.measures.width",

				"quantity.measures.length",

				"quantity.measures.text",

				// order and line ID
				"order",

				"lineNum",

				"id",

				"customer",

				"servicesDetails",

				"reprocessNumber"
		});

		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("itemNumber").equal(itemNumber).and()
		.field("damagedDetails").notContains(pieceNumber);

		// The same 300-row limit as the service-line search applies here.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain", DTOSysItemLine.class.getName(), columnsToget, criteria.build(), 300);

		// Any further matching item lines are ignored and only the first row is used.
		if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
			return tabularResult.get(0);
		}

		return null;

	}

	/**
	 * 
	 * @param context
	 *            current action context.
	 * 
	 * @param subjectiveColumn
	 *            the column holding the comma separated piece numbers to suggest
	 * 
	 * @param operationRef
	 *            the working operation
	 * 
	 * @param orderStatuses
	 *            the line statuses to filter by
	 * 
	 * @return suggestion list.
	 */
	public static SuggestionList suggestItemDetailsItemNumberBy(ActionContext context, String subjectiveColumn, EntityReferenceData operationRef, String... orderStatuses) {

		// Without an operation there is nothing to search for, so an empty list is returned
		// instead of an unfiltered search.
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return suggestionList;
		}

		// A TreeSet removes duplicate barcodes and keeps the suggestions in sorted string order.
		Set<String> itemList = new TreeSet<String>();
		List<String> columnsToget = Arrays.asList(new String[] { "itemNumber", subjectiveColumn });

		DTOCriteria criteria = buildCriteriaForServiceEntries(operationRef, orderStatuses);

		// Only 30 service lines are read, which caps how many suggestions can appear.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain", DTOSysServiceLine.class.getName(), columnsToget, criteria, 30);

		if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
			for (DTOTabularResult dtoTabularResult : tabularResult) {
				String itemNumber = (String) dtoTabularResult.get("itemNumber");
				String detailsString = (String) dtoTabularResult.get(subjectiveColumn);

				if (detailsString == null) {
					continue;
				}

				// The column holds comma-separated piece numbers; item "1234" with "001,002"
				// yields the barcodes "1234001" and "1234002", which postDetailsItemNumber splits
				// apart again.
				String[] pieces = detailsString.split(",");

				for (String pieceNumber : pieces) {
					itemList.add(itemNumber + pieceNumber);
				}
			}

		}

		suggestionList.addItems(new ArrayList<>(itemList));
		// The list is narrowed to entries that fit the text already typed in the field.
		return suggestionList.filter(context.fieldValueStr());

	}

	/**
	 * Produces operation.code = code, and when statuses are given, AND ( lineStatus = s1 OR
	 * lineStatus = s2 ... ), with the parentheses keeping the OR chain inside the AND.
	 */
	private static DTOCriteria buildCriteriaForServiceEntries(EntityReferenceData operationRef, String... orderStatuses) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria;
		// Matches on the operation's code, not on its reference, so any operation carrying the
		// same code matches.
		criteria = DTOCriteriaBuilder.create().new DTOExpressionBuilder().field("operation.code").equal(operationRef.getCode());
		if (ObjectChecker.isNotEmptyOrNull(orderStatuses)) {
			criteria = criteria.and().openBraket();
			criteria = addStatusesCriteria(criteria, orderStatuses);
			if (ObjectChecker.isNotEmptyOrNull(orderStatuses)) {
				criteria = criteria.closeBraket();
			}
		}
		return criteria.build();
	}

	/**
	 * Adds each status as an equality test, putting OR between them but not after the last; "Open"
	 * and "Partial" give lineStatus = Open OR lineStatus = Partial. An empty array leaves the
	 * criteria unchanged.
	 */
	public static DTOCriteriaBuilder.DTOExpressionBuilder addStatusesCriteria(DTOCriteriaBuilder.DTOExpressionBuilder criteria, String... orderStatuses) {
		for (int i = 0; i < orderStatuses.length; i++) {
			String status = orderStatuses[i];
			criteria = criteria.field("lineStatus").equal(status);
			if (i != orderStatuses.length - 1) {
				criteria = criteria.or();
			}
		}
		return criteria;
	}

	/**
	 * Suggests measure sets for an item. When the item has standard measures, only those are
	 * offered; otherwise, or when no item is given, the generic measures suggestion from
	 * InvTransCommon is used.
	 */
	public static SuggestionList itemMeasuresSuggestionList(ActionContext context, EntityReferenceData itemRef, String fieldPrefix) {
		SuggestionList suggestionList = new SuggestionList();

		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			DTOInvItem item = ActionContextUtils.getReference(context, itemRef);
			// Once standard measures exist their list is returned even if no line matches, and the
			// generic fallback is skipped.
			if (ObjectChecker.isNotEmptyOrNull(item.getStandardMeasures())) {
				DTOStandardMeasures standardMeasures = ActionContextUtils.getReference(item.getStandardMeasures(), StandardMeasuresWS.class);
				for (DTOStandardMeasuresLine line : standardMeasures.getDetails()) {
					// Matching is a case-insensitive substring test of the typed value against
					// each measure's text.
					if (line.getMeasures().getText().toLowerCase().contains(context.fieldValue().toString().toLowerCase())) {
						suggestionList.addItem(measuresToSuggestionItem(line.getMeasures(), fieldPrefix, context.getFieldId()));
					}
				}
				return suggestionList;
			}
		}
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "measures", context);

	}

	/**
	 * Builds a suggestion whose value is the measure of the field being edited and whose label and
	 * description are the measure text. Picking it fills the other two dimensions as well; editing
	 * the length field fills width and height.
	 */
	private static SuggestionProvidedItem measuresToSuggestionItem(DTOMeasures measures, String prefix, String field) {
		List<String> measuresFields = CollectionsUtility.asList(subId(prefix, "length"), subId(prefix, "width"), subId(prefix, "height"));

		// Removing the edited field leaves the two sibling fields, taken in the order length,
		// width, height.
		measuresFields.remove(field);
		return new SuggestionProvidedItem(toStringOrEmpty(getMeasuresFields(measures, field)), measures.getText(), measures.getText())
				.addFieldToUpdate(new GenericValue(measuresFields.get(0), getMeasuresFields(measures, measuresFields.get(0))))
				.addFieldToUpdate(new GenericValue(measuresFields.get(1), getMeasuresFields(measures, measuresFields.get(1))));
	}

	/**
	 * Picks the dimension by substring of the field id, checking length, then width, then height;
	 * an id containing none of them gives zero.
	 */
	private static BigDecimal getMeasuresFields(DTOMeasures measures, String field) {
		if (field.contains("length")) {
			return measures.getLength();
		} else if (field.contains("width")) {
			return measures.getWidth();
		} else if (field.contains("height")) {
			return measures.getHeight();
		}

		return new BigDecimal(0);
	}

	/**
	 * Builds a criterion that itemType equals the enum's toString value; the context argument
	 * plays no part in it.
	 */
	public static DTOCriteria filterItemType(ActionContext context, ItemType itemType) {
		return DTOCriteriaBuilder.create().field("itemType").equal(itemType.toString()).build();

	}

	/**
	 * Writes the recalculated line total to the prime quantity value field and also returns it to
	 * the caller.
	 */
	public static BigDecimal postMeasuresText(ActionContext actionContext, EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom,
			EntityReferenceData entityType, ListOfGenericValues values) {
		BigDecimal totalLineQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, entityType, null);
		values.addValue("details.quantity.quantity.primeQty.value", totalLineQty);
		return totalLineQty;
	}

	/**
	 * The header total is the new line's price added to the other lines' total, with the discount
	 * given as a percentage; 150 plus 50 at 10 percent gives a net of 180.
	 */
	public static void updateMoney(BigDecimal linePrice, BigDecimal discountPercentage, BigDecimal totalLinesPrices, ListOfGenericValues values) {
		BigDecimal moneyTotal = linePrice.add(totalLinesPrices);
		values.addValue("money.headerDiscount.percentage", discountPercentage);
		updateMoneyGroup(moneyTotal, discountPercentage, ValueType.Percentage, values);
	}

	/**
	 * Exactly one of the discount fields is derived from the other: a Value discount sets the
	 * percentage, and any other type treats value as a percentage and sets the amount. The net,
	 * total minus discount amount, is both written and returned.
	 */
	public static BigDecimal updateMoneyGroup(BigDecimal totalMoney, BigDecimal value, ValueType valueType, ListOfGenericValues values) {
		values.addValue("money.total", totalMoney);
		BigDecimal discountValue = BigDecimal.ZERO;
		// Any ValueType other than Value, including a null one, takes the percentage branch.
		if (areEqual(valueType, ValueType.Value)) {
			discountValue = value;
			values.addValue("money.headerDiscount.percentage",
					InvoicesCommonUtilsPostActions.getPercentageFromValue(totalMoney, value));
		} else {
			// The header discount amount is derived with 3 passed as the precision argument to
			// getValueFromPercentage.
			discountValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(totalMoney, value, 3);
			values.addValue("money.headerDiscount.value", discountValue);
		}
		// With a total of 200 and a Value discount of 20 the net is 180; with 10 percent it is 200
		// minus 20, also 180.
		BigDecimal netMoney = totalMoney.subtract(discountValue);
		values.addValue("money.netValue", netMoney);
		return netMoney;
	}

	/**
	 * Reads the itemType attribute carried on the reference, so the reference has to be loaded
	 * with that attribute for a service item to be recognised.
	 */
	public static boolean isServiceItem(EntityReferenceData itRef) {
		return areEqual(itRef.get("itemType"), ItemType.Service);
	}

	/**
	 * Fills a sales line in place from an item-code lookup: item reference and names, units,
	 * assortment, and the code's colour, size, revision, serials and locator. For invoice lines
	 * marked taxable it also runs the tax lookup.
	 */
	public static <T extends DTOSalesLine> void updateDTOLine(ActionContext context, FindInvItemByCodeResult data, EntityReferenceData itemRef, DTOInvItem invItem, T line,
			EntityReferenceData primaryUOM, EntityReferenceData secondary, boolean isTaxable, EntityReferenceData locator, EntityReferenceData defaultAssortment) {
		line.setItem(new DTOInvItemRef());
		line.getItem().setItem(itemRef);
		line.getItem().setItemCode(itemRef.getCode());
		line.getItem().setItemName1(itemRef.getName1());
		line.getItem().setItemName2(itemRef.getName2());

		// The nested quantity objects are created only when missing, so a line that already has a
		// quantity keeps its value.
		if (isEmptyOrNull(line.getQuantity())) {
			line.setQuantity(new DTOUserQuantity());
		}
		if (isEmptyOrNull((line.getQuantity().getQuantity()))) {
			line.getQuantity().setQuantity(new DTOQuantity());
		}
		// A prime quantity defaults to one only when it has to be created, so an existing prime
		// value is never reset.
		if (isEmptyOrNull(line.getQuantity().getQuantity().getPrimeQty())) {
			line.getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
			line.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
		}
		// Units are always overwritten, while the second quantity is replaced by a new object that
		// holds only the secondary unit, dropping any earlier second value.
		line.getQuantity().getQuantity().getPrimeQty().setUom(primaryUOM);
		line.getQuantity().getQuantity().setSecondQty(new DTORawQuantity());
		line.getQuantity().getQuantity().getSecondQty().setUom(secondary);
		line.getQuantity().setItemAssortment(defaultAssortment);

		if (line.getSpecificDimensions() == null) {
			line.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		DTOInvItemCode invItemCodeData = data.getInvItemCode();
		line.getSpecificDimensions().setColor(invItemCodeData.getColor());
		line.getSpecificDimensions().setSize(invItemCodeData.getSize());
		line.getSpecificDimensions().setRevisionId(invItemCodeData.getRevisionId());
		line.getSpecificDimensions().setSerialNumber(invItemCodeData.getFirstSerial());
		line.getSpecificDimensions().setSecondSerial(invItemCodeData.getSecondSerial());
		line.getSpecificDimensions().setLocator(locator);
		// Only invoice lines reach the tax step, since updateTaxPercentage accepts DTOInvoiceLine
		// subclasses alone.
		if (line instanceof DTOInvoiceLine) {
			if (isTaxable) {
				updateTaxPercentage(context, invItem, line);
			}
		}

	}

	/**
	 * Looks up the tax configurations for the item's tax plan and the context's legal entity,
	 * calls updateNulls on the line, and returns the configurations to the caller.
	 */
	public static <T extends DTOInvoiceLine> List<DTOTaxConfig> updateTaxPercentage(ActionContext context, DTOInvItem invItem, T line) {
		List<DTOTaxConfig> taxPercentage = TaxPlanUtil.searchTaxPercentagByLegalEntity(invItem.getTaxPlan(), context.getLegalEntity());
		line.updateNulls();
		return taxPercentage;
	}

	/**
	 * Resolves the typed item code into the current document line and then either publishes that
	 * line's fields or clears them when no line came back.
	 */
	public static <T extends DTOSalesLine> ListOfGenericValues loadDTOLineValuesInGenericValue(ActionContext context, EntityReferenceData currentItemRef, String itemCode,
			Date valueDate, List<T> documentsLines, ListOfGenericValues listOfGenericValues, String fieldId, EntityReferenceData customer, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse) {
		T line = postInvItem(context, currentItemRef, itemCode, valueDate, documentsLines, customer, headerWarehouse, detailWarehouse);
		if (isEmptyOrNull(line)) {
			clearBasicLine(listOfGenericValues, fieldId);
		} else {
			updateBasicLine(line, listOfGenericValues, fieldId);
		}
		return listOfGenericValues;
	}

	/**
	 * Resets the item fields under the given prefix: text fields become empty, references and
	 * dates become null, and the second quantity value becomes zero.
	 */
	public static void clearBasicLine(ListOfGenericValues listOfGenericValues, String fieldId) {
		listOfGenericValues.addValue(subId(fieldId, "item.item"), null);
		listOfGenericValues.addValue(subId(fieldId, "item.itemName1"), "");
		listOfGenericValues.addValue(subId(fieldId, "item.itemName2"), "");

		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.primeQty.uom"), null);
		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.secondQty.uom"), null);
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.color"), "");
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.revisionId"), "");
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.size"), "");
		listOfGenericValues.addValue(subId(fieldId, "expiryDate"), null);
		listOfGenericValues.addValue(subId(fieldId, "productionDate"), null);
		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.secondQty.value"), BigDecimal.ZERO);
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.lotId"), null);
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.serialNumber"), null);
		listOfGenericValues.addValue(subId(fieldId, "transItemType"), null);
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.warehouse"), null);
	}

	/**
	 * Copies every item, quantity, measure, dimension and price field of the line into values
	 * under the given prefix.
	 */
	public static <T extends DTOSalesLine> void updateBasicLine(T line, ListOfGenericValues listOfGenericValues, String fieldId) {
		// Runs before the long getter chains below, which go into quantity, measures, specific
		// dimensions, price and the three discounts without null checks.
		line.updateNulls();

		listOfGenericValues.addValue(subId(fieldId, "item.item"), line.getItem().getItem());
		listOfGenericValues.addValue(subId(fieldId, "item.itemCode"), line.getItem().getItemCode());
		listOfGenericValues.addValue(subId(fieldId, "item.itemName1"), line.getItem().getItemName1());
		listOfGenericValues.addValue(subId(fieldId, "item.itemName2"), line.getItem().getItemName2());

		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.primeQty.uom"), line.getQuantity().getQuantity().getPrimeQty().getUom());
		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.primeQty.value"), line.getQuantity().getQuantity().getPrimeQty().getValue());
		listOfGenericValues.addValue(subId(fieldId, "quantity.quantity.secondQty.uom"), line.getQuantity().getQuantity().getSecondQty().getUom());

		listOfGenericValues.addValue(subId(fieldId, "quantity.measures.text"), line.getQuantity().getMeasures().getText());
		listOfGenericValues.addValue(subId(fieldId, "quantity.measures.length"), line.getQuantity().getMeasures().getLength());
		listOfGenericValues.addValue(subId(fieldId, "quantity.measures.width"), line.getQuantity().getMeasures().getWidth());
		listOfGenericValues.addValue(subId(fieldId, "quantity.measures.height"), line.getQuantity().getMeasures().getHeight());
		listOfGenericValues.addValue(subId(fieldId, "quantity.measureQty"), line.getQuantity().getMeasureQty());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.color"), line.getSpecificDimensions().getColor());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.size"), line.getSpecificDimensions().getSize());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.revisionId"), line.getSpecificDimensions().getRevisionId());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.lotId"), line.getSpecificDimensions().getLotId());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.activePerc"), line.getSpecificDimensions().getActivePerc());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.inactivePerc"), line.getSpecificDimensions().getInactivePerc());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.subItem"), line.getSpecificDimensions().getSubItem());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.box"), line.getSpecificDimensions().getBox());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.serialNumber"), line.getSpecificDimensions().getSerialNumber());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.secondSerial"), line.getSpecificDimensions().getSecondSerial());
		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.locator"), line.getSpecificDimensions().getLocator());

		listOfGenericValues.addValue(subId(fieldId, "specificDimensions.warehouse"), line.getSpecificDimensions().getWarehouse());

		listOfGenericValues.addValue(subId(fieldId, "price.price"), line.getPrice().getPrice());
		listOfGenericValues.addValue(subId(fieldId, "price.unitPrice"), line.getPrice().getUnitPrice());
		listOfGenericValues.addValue(subId(fieldId, "price.discount1.percentage"), line.getPrice().getDiscount1().getPercentage());
		listOfGenericValues.addValue(subId(fieldId, "price.discount1.value"), line.getPrice().getDiscount1().getValue());
		listOfGenericValues.addValue(subId(fieldId, "price.discount1.afterValue"), line.getPrice().getDiscount1().getAfterValue());

		listOfGenericValues.addValue(subId(fieldId, "price.discount2.percentage"), line.getPrice().getDiscount2().getPercentage());
		listOfGenericValues.addValue(subId(fieldId, "price.discount2.value"), line.getPrice().getDiscount2().getValue());
		listOfGenericValues.addValue(subId(fieldId, "price.discount2.afterValue"), line.getPrice().getDiscount2().getAfterValue());

		listOfGenericValues.addValue(subId(fieldId, "price.discount3.percentage"), line.getPrice().getDiscount3().getPercentage());
		listOfGenericValues.addValue(subId(fieldId, "price.discount3.value"), line.getPrice().getDiscount3().getValue());
		listOfGenericValues.addValue(subId(fieldId, "price.discount3.afterValue"), line.getPrice().getDiscount3().getAfterValue());

		listOfGenericValues.addValue(subId(fieldId, "price.netValue"), line.getPrice().getNetValue());
	}

	/**
	 * The line to update is the one at the context's object index, and createLine replaces that
	 * element of documentLines before it is returned.
	 */
	public static <T extends DTOSalesLine> T postInvItem(ActionContext context, EntityReferenceData currentItemRef, String itemCode, Date valueDate, List<T> documentLines,
			EntityReferenceData customer, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		int index = context.getObjectIndex();
		// An empty code returns null without a lookup, which makes loadDTOLineValuesInGenericValue
		// clear the line.
		if (isEmptyOrNull(itemCode)) {
			return null;
		}
		FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode, customer, headerWarehouse, detaileWarehouse);
		// A null response and an unsuccessful result are treated the same way, as no item found.
		if (response != null && response.getResult().isSucceded()) {
			createLine(context, response, context.getEntityType(), currentItemRef, documentLines, true);
			return documentLines.get(index);
		}
		return null;
	}

	/**
	 * Chooses the units for the line and hands everything to updateDTOLine, which changes the line
	 * object in place. The isTaxable argument only affects invoice lines.
	 */
	public static <T extends DTOSalesLine> void createLine(ActionContext context, FindInvItemByCodeResult data, String entityType, EntityReferenceData currentItemRef,
			List<T> details, boolean isTaxable) {
		DTOInvItemCode invItemCodeData = data.getInvItemCode();
		EntityReferenceData itemRef = invItemCodeData.getItem();
		DTOInvItem invItem = ActionContextUtils.getReference(context, itemRef, InvItemWS.class);
		T line = details.get(context.getObjectIndex());
		EntityReferenceData primaryUOM = data.getFirstUnit();
		EntityReferenceData secondary = data.getSecondUnit();
		String codeType = invItemCodeData.getType();
		// A code that is of UOM type or carries its own unit replaces one unit: the secondary unit
		// when flagged as coming from the secondary UOM, otherwise the primary. A box code flagged
		// secondary keeps the first unit as primary and makes the box the secondary unit.
		if (areEqual(InvItemCodeType.UOM, codeType) || invItemCodeData.getUnit() != null) {
			if (invItemCodeData.getFromSecondaryUOM()) {
				secondary = invItemCodeData.getUnit();
			} else {
				primaryUOM = invItemCodeData.getUnit();
			}
		}
		EntityReferenceData locator = data.getLocator();
		updateDTOLine(context, data, itemRef, invItem, line, primaryUOM, secondary, isTaxable, locator, data.getDefaultAssortment());

		// Stores the updated line back at the index it was read from.
		details.set(context.getObjectIndex(), line);
	}

}
