/*
 * Handles the GUI actions of the "InvoiceReceiptDoc" entity: field post actors, a pre-validator,
 * locator search filters and the action that builds mismatched-quantity lines. That action reads
 * the term config, merges detail lines that share an item and the chosen dimensions, and flags
 * items that fail the classification check. It then records each line whose received quantity
 * differs, sums received quantities per package type, and adds lines for source-document items
 * that were never received. The merged details and the mismatched lines go back to the form as
 * updated values. The locator handlers narrow the searcher by warehouse and copy a chosen
 * locator's warehouse into its paired field.
 */
package com.alrito.srvcenter.postactions;

import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.server.ActionContextUtils.createDetailLineFailure;
import static com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions.doesItemExistInInvoiceOrIsPackagingItem;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.details.DTOInvoiceReceiptDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOMismatchedInvReceiptDocQtysLine;
import com.alrito.modules.srvcenter.contracts.details.DTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOInvoiceReceiptTermConfig;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsConsideration;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "InvoiceReceiptDoc" })
public class InvoiceReceiptDocPostActions {

	// The posted field value is the receipt quantity, and the line's prime quantity comes in as a
	// context field. Both are read as zero when null, so a quantity of 10 with a receipt of 7
	// gives a difference of 3, and an empty receipt gives 10.
	@PostActor(value = "details.receiptQuantity", contextFields = { "details.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postReceiptQuantity(ActionContext context, BigDecimal quantityValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("details.difference", zeroIfNull(quantityValue).subtract(zeroIfNull((BigDecimal) context.fieldValue())));
		return values;
	}

	// Resolves the reference and returns it only when it is a supply-chain document; any other
	// entity type, including none, yields null.
	private DTOBasicSCDocument fromSCDoc(ActionContext context, EntityReferenceData fromDoc) {
		BaseEntityDTO dto = ActionContextUtils.getReference(context, fromDoc);
		if (!(dto instanceof DTOBasicSCDocument)) {
			return null;
		}
		return (DTOBasicSCDocument) dto;
	}

	// Always returns Disabled, so users cannot edit the missingItemFromInvoice flag on mismatched
	// lines.
	@PreValidator("mismatchedLines.missingItemFromInvoice")
	public WidgetState preventChangeMismatchedStatus(ActionContext context) {
		return WidgetState.Disabled;
	}

	@GUIAction(id = "generateMisMatchedLines", contextFields = { "details", "fromDoc" })
	public GUIActionResult generateMisMatchedQuantityLines(ActionContext actionContext, List<DTOInvoiceReceiptDocLine> details,
			EntityReferenceData fromDocRef) {
		GUIActionResult guiActionResult = new GUIActionResult();
		var misMatchedLines = new ArrayList<DTOMismatchedInvReceiptDocQtysLine>();
		DTOBasicSCDocument document = ActionContextUtils.getReference(actionContext, fromDocRef);

		// Without a document term the config stays an empty object, so later getters on it can run
		// without a null check.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(actionContext, actionContext.getTerm());
		DTOInvoiceReceiptTermConfig termConfig = new DTOInvoiceReceiptTermConfig();
		if (documentTerm != null) {
			termConfig = FlatObjectUtilies.toRealObject(documentTerm.getTermConfig());
		}
		// With no merge options configured, a fresh object is used; a dimension then joins the key
		// only where its flag is true.
		DTOItemDimensionsConsideration mergeOptions = ObjectChecker
				.getFirstNotNullObj(termConfig.getMergeLinesOptions(), new DTOItemDimensionsConsideration());
		// Groups the lines by item plus every dimension the options switch on. Groups keyed by a
		// null item are dropped, so lines without an item are never merged and stay in details
		// unchanged.
		Map<MultiKeyHash, List<DTOInvoiceReceiptDocLine>> sameItemsMap = CollectionsUtility.mapList(details,
				line -> mergeKey(line, mergeOptions));
		sameItemsMap.keySet().removeIf(key -> key.getKeys().get(0) == null);
		for (List<DTOInvoiceReceiptDocLine> linesByItem : sameItemsMap.values()) {
			// The first line of each group absorbs the others. It is taken out of the group list
			// first, so the removeAll after the loop deletes only the absorbed lines and keeps it.
			DTOInvoiceReceiptDocLine firstLine = linesByItem.get(0);
			linesByItem.remove(0);
			for (DTOInvoiceReceiptDocLine sameItem : linesByItem) {
				// Prime quantities are added only when the source document has no line for this
				// item. Otherwise the first line keeps its own prime quantity, but receipt
				// quantities are always added.
				DTOBasicSCDocumentLine itemLine = document.fetchLines() //
						.stream().filter(l -> areEqual(l.getItem().getItem(), sameItem.getItem().getItem())) //
						.findFirst().orElse(null);
				if (isEmptyOrNull(itemLine)) {
					firstLine.updatePrimaryQty(add(firstLine.fetchPrimeQtyValue(), sameItem.fetchPrimeQtyValue()));
				}
				firstLine.setReceiptQuantity(add(firstLine.getReceiptQuantity(), sameItem.getReceiptQuantity()));

				// assume that serial number is in the form : 1234,4567,7890
				String serialNumber = firstLine.getSpecificDimensions().getSerialNumber() + "," + sameItem.getSpecificDimensions().getSerialNumber();
				// Serial numbers are joined with a comma only for serial-tracked items, e.g. "A1"
				// and "B2" become "A1,B2".
				DTOInvItem item = ActionContextUtils.getReference(actionContext, firstLine.fetchItem());
				if (item.getHasSerial()) {
					firstLine.getSpecificDimensions().setSerialNumber(serialNumber);
				}
				// The merged line keeps the earliest from-time; a null from-time on the first line
				// simply takes the other line's value.
				if (isEmptyOrNull(firstLine.getFromTime())) {
					firstLine.setFromTime(sameItem.getFromTime());
				} else if (isNotEmptyOrNull(sameItem.getFromTime()) && firstLine.getFromTime().after(sameItem.getFromTime())) {
					firstLine.setFromTime(sameItem.getFromTime());
				}
				// Likewise the merged line keeps the latest to-time.
				if (isEmptyOrNull(firstLine.getToTime())) {
					firstLine.setToTime(sameItem.getToTime());
				} else if (isNotEmptyOrNull(sameItem.getToTime()) && firstLine.getToTime().before(sameItem.getToTime())) {
					firstLine.setToTime(sameItem.getToTime());
				}
			}
			// Example: two lines of 5 for an item absent from the source document, received as 4
			// and 3, merge to a prime quantity of 10, a receipt of 7 and a difference of 3.
			firstLine.setDifference(firstLine.fetchPrimeQtyValue().subtract(toZeroIfNull(firstLine.getReceiptQuantity())));
			details.removeAll(linesByItem);
		}
		List<DTOPackageItemClassificationLine> classificationsLines = termConfig.getPackageItemsClassifications();
		if (classificationsLines == null)
			classificationsLines = new ArrayList<>();
		// check that the all items in invoice line exist in invoice line with specific
		// classification.
		// if yes, classify them into packages based on it's classification
		// else, throws error warning
		var classifications = classificationsLines.stream()//
				.map(GeneratedDTOPackageItemClassificationLine::getItemClass) //
				.filter(ObjectChecker::isNotEmptyOrNull) //
				.collect(Collectors.toList());
		// Lines without an item are skipped. Each failure points at the zero-based row index,
		// while the message shows the one-based line number.
		for (int i = 0; i < details.size(); i++) {
			var invoiceReceiptDocLine = details.get(i);
			if (!isEmptyOrNull(invoiceReceiptDocLine.getItem()))
				if (!doesItemExistInInvoiceOrIsPackagingItem(actionContext, //
						invoiceReceiptDocLine.fetchItem(), //
						classifications, //
						document.fetchLines())) {
					// TODO create specific error detail line structure.
					var error = createDetailLineFailure("details.item", i, //
							"The item in line {0} does not have specific classification", //
							i + 1);
					guiActionResult.failure(error);
				}
		}
		// Runs on the merged list, so the line number is the one-based position after merging. The
		// source line id links each mismatched line back to its detail.
		for (int i = 0; i < details.size(); i++) {
			DTOInvoiceReceiptDocLine detail = details.get(i);
			if (isNotEmptyOrZero(detail.getDifference())) {
				DTOMismatchedInvReceiptDocQtysLine mismatchedLine = new DTOMismatchedInvReceiptDocQtysLine();
				mismatchedLine.setItem(detail.getItem());
				mismatchedLine.setLineNumber(i + 1);
				mismatchedLine.updatePrimaryQty(detail.getDifference(), detail.fetchPrimeQtyUOM());
				mismatchedLine.setSpecificDimensions(detail.getSpecificDimensions());
				mismatchedLine.setExpiryDate(detail.getExpiryDate());
				mismatchedLine.setPrice(detail.getPrice());
				mismatchedLine.setDifference(detail.getDifference());
				mismatchedLine.setSourceLineId(detail.getId());
				misMatchedLines.add(mismatchedLine);
			}
		}
		// Handle classifications in term config & calculate package item quantity
		// based on item classification
		calculatePackageItemQuantityBasedOnItemClassification(actionContext, guiActionResult, classificationsLines, details);

		// this method Set Missing Item From Invoice items which SC document
		checkInvoiceItemsExistence(details, misMatchedLines, document.fetchLines());
		// Both collections are sent back whole, replacing the form's details and mismatched lines.
		guiActionResult.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		guiActionResult.addUpdatedValues("mismatchedLines",
				FlatObjectUtilies.processCollection(misMatchedLines, "mismatchedLines"));
		return guiActionResult;
	}

	// Pairs a term-config flag getter with the getter that reads the matching dimension value from
	// a line.
	private record MergeDimension(Function<DTOItemDimensionsConsideration, Boolean> considered,
			Function<DTOItemSpecificDimensions, Object> value) {
	}

	// The list order fixes the order of key parts after the item, so keys are built the same way
	// for every line.
	private static final List<MergeDimension> MERGE_DIMENSIONS = List.of(
			// @formatter:off
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderLotId, DTOItemSpecificDimensions::getLotId),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderSize, DTOItemSpecificDimensions::getSize),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderColor, DTOItemSpecificDimensions::getColor),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderRevisionId, DTOItemSpecificDimensions::getRevisionId),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderBox, DTOItemSpecificDimensions::getBox),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderMeasures, DTOItemSpecificDimensions::getMeasures),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderSubItem, DTOItemSpecificDimensions::getSubItem),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderWarehouse, DTOItemSpecificDimensions::getWarehouse),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderLocator, DTOItemSpecificDimensions::getLocator),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderActivePerc, DTOItemSpecificDimensions::getActivePerc),
			new MergeDimension(DTOItemDimensionsConsideration::getConsiderInactivePerc, DTOItemSpecificDimensions::getInactivePerc) //
	// @formatter:on
	);

	// The item is always the first key part, which the null-item check after grouping relies on.
	// Example: with only lot and color switched on, the key is [item, lotId, color].
	private static MultiKeyHash mergeKey(DTOInvoiceReceiptDocLine line, DTOItemDimensionsConsideration mergeOptions) {
		List<Object> keyParts = new ArrayList<>();
		keyParts.add(line.fetchItem());
		DTOItemSpecificDimensions dimensions = line.getSpecificDimensions();
		for (MergeDimension dimension : MERGE_DIMENSIONS)
			if (isTrue(dimension.considered().apply(mergeOptions)))
				keyParts.add(dimensionValue(dimensions, dimension));
		return MultiKeyHash.of(keyParts);
	}

	// A line without specific dimensions contributes null for every considered dimension, so it
	// groups with lines whose values are empty.
	private static Object dimensionValue(DTOItemSpecificDimensions dimensions, MergeDimension dimension) {
		if (dimensions == null)
			return null;
		Object value = dimension.value().apply(dimensions);
		// treat empty dimension values as null so they produce the same key
		return isEmptyOrNull(value) ? null : value;
	}

	// Adds one mismatched line for each source-document line whose item appears on no receipt
	// line. Such a line carries the full invoice prime quantity as its difference and is flagged
	// missingItemFromInvoice. These lines are appended after the quantity mismatches and get no
	// line number.
	private void checkInvoiceItemsExistence(List<DTOInvoiceReceiptDocLine> details, List<DTOMismatchedInvReceiptDocQtysLine> misMatchedLines,
			List<DTOInvoiceLine> invoiceLines) {
		List<EntityReferenceData> items = details.stream().map(DTOInvoiceReceiptDocLine::fetchItem).filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toList());
		for (var invoiceLine : invoiceLines) {
			// Matching is by item only, so a received item covers every source line for that item,
			// whatever its dimensions.
			if (ObjectChecker.isFalse(items.contains(invoiceLine.getItem().getItem()))) {
				DTOMismatchedInvReceiptDocQtysLine missedItemLine = new DTOMismatchedInvReceiptDocQtysLine();
				missedItemLine.setDifference(invoiceLine.getQuantity().getQuantity().getPrimeQty().getValue());
				missedItemLine.setItem(invoiceLine.getItem());
				missedItemLine.setExpiryDate(invoiceLine.getExpiryDate());
				missedItemLine.updatePrimaryQty(invoiceLine.fetchPrimeQtyValue(), invoiceLine.fetchPrimeQtyUOM());
				missedItemLine.setSpecificDimensions(invoiceLine.getSpecificDimensions());
				missedItemLine.setPrice(invoiceLine.getPrice());
				missedItemLine.setMissingItemFromInvoice(true);
				misMatchedLines.add(missedItemLine);
			}
		}
	}

	// Sums receipt quantities per package type, using the first classification line whose item
	// class the detail's item has. Types with no matching detail stay absent from the map.
	private void calculatePackageItemQuantityBasedOnItemClassification(ActionContext actionContext, GUIActionResult guiActionResult,
			List<DTOPackageItemClassificationLine> itemClassificationLines, List<DTOInvoiceReceiptDocLine> details) {
		Map<String, BigDecimal> totals = new HashMap<>();
		for (DTOInvoiceReceiptDocLine receiptDocLine : details) {
			var matchingLine = itemClassificationLines.stream()//
					.filter(l -> itemMatched(actionContext, receiptDocLine.fetchItem(), l))//
					.findFirst().orElse(null);
			if (matchingLine != null && !isEmptyOrNull(matchingLine.getPackageType()))
				totals.merge(matchingLine.getPackageType(), receiptDocLine.getReceiptQuantity(), (o, n) -> add(o, n));
		}
		// Only the types "Package1" to "Package7" fill the fields package1 to package7. Other type
		// names are ignored, and a type with no quantity is written as zero so earlier totals are
		// cleared.
		for (int i = 1; i <= 7; i++)
			guiActionResult.addUpdatedValues("package" + i, toZeroIfNull(totals.get("Package" + i)));
	}

	// Returns false for a missing item reference. Otherwise it loads the item and reports whether
	// any of its ten non-empty class slots equals the classification line's item class.
	public static boolean itemMatched(ActionContext actionContext, EntityReferenceData itemRef,
			DTOPackageItemClassificationLine l) {
		if (isEmptyOrNull(itemRef))
			return false;
		DTOInvItem invItem = ActionContextUtils.getReference(actionContext, itemRef);
		List<EntityReferenceData> itemClasses = new ArrayList<>(Arrays.asList(invItem.getItemClass1(), invItem.getItemClass2(),
				invItem.getItemClass3(), invItem.getItemClass4(), invItem.getItemClass5(), invItem.getItemClass6(), invItem.getItemClass7(),
				invItem.getItemClass8(), invItem.getItemClass9(), invItem.getItemClass10())) //
						.stream() //
						.filter(ObjectChecker::isNotEmptyOrNull)//
						.collect(Collectors.toList());
		return itemClasses.contains(l.getItemClass());
	}

	// Both package locator searchers are narrowed through the warehouse, subsidiary and customer
	// on the form. The warehouse passed in is the one paired with whichever locator field is being
	// searched.
	@SearcherContexts({
			@SearcherContext(fieldId = "packageIssueLocator", contextFields = { "packageIssueWarehouse", "subsidiary", "customer" }),
			@SearcherContext(fieldId = "packageTransferLocator", contextFields = { "packageTransferWarehouse", "subsidiary", "customer" }) })
	public DTOCriteria filterPackageLocator(ActionContext actionContext, EntityReferenceData wareRef, EntityReferenceData subsidiary,
			EntityReferenceData customer) {
		return LocatorsAndWareUtils.filterLocatorByWarehouse(wareRef, subsidiary, customer, null, actionContext);
	}

	// When a package locator is chosen, its warehouse is written into the paired warehouse field.
	// A cleared locator returns no values, so the warehouse keeps its current value.
	@PostActors({ @PostActor("packageIssueLocator"), //
			@PostActor("packageTransferLocator") })
	public ListOfGenericValues postPackageLocators(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		var locatorRef = (EntityReferenceData) context.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(locatorRef))
			return genericValues;
		DTOLocator locator = ActionContextUtils.getReference(context, locatorRef);
		if (ObjectChecker.areEqual(context.getFieldId(), "packageIssueLocator"))
			genericValues.addValue("packageIssueWarehouse", locator.getWarehouse());
		else if (ObjectChecker.areEqual(context.getFieldId(), "packageTransferLocator"))
			genericValues.addValue("packageTransferWarehouse", locator.getWarehouse());
		return genericValues;
	}

	// Asks the user a yes/no question before running; the answer is ignored and an empty result is
	// returned.
	@GUIAction(id = "addingItemError", questions = "addingItemErrorMessage", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "addingItemErrorMessage", type = FieldType.Boolean) }))
	public GUIActionResult addingItemError(ActionContext actionContext, Boolean error) {
		return new GUIActionResult();
	}
}
