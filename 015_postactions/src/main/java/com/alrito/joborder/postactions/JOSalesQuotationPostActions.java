/*
 * Serves the edit screens of job-order sales quotation requests, quotations and orders. Post
 * actors fill dependent fields when a field changes, searcher contexts narrow lookups, suggestion
 * providers offer thickness texts, prices and costs, and prevalidators enable or disable item
 * slots by sales type. The central path is addOrUpdateLines, shared by the addToLines and
 * confirmEditLines actions: it turns up to ten selected items, the operation lines and the measure
 * lines into detail lines and returns the whole details collection. A parallel path,
 * addOrUpdateTermRemarkLines, turns the same inputs into one term remark line that also stores a
 * JSON snapshot of them, and selecting such a line reads the snapshot back into the input fields.
 * No state is kept between calls; every handler works only on its ActionContext and arguments and
 * returns the values to write back.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.joborder.contracts.common.DTOJobOrderConfiguration;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOMeasuresLine;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOOperationLine;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOperationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOperationSQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSQuotationReqMeasureLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSaleQuotationTermRemarks;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderMeasureLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationMeasureLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationReqLine;
import com.alrito.modules.joborder.contracts.details.DTOThicknessLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOOperation;
import com.alrito.modules.joborder.contracts.valueobjects.DTOJOSQuotation;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.joborder.enums.JOOperationType;
import com.alrito.modules.joborder.enums.JOSalesOrderLineType;
import com.alrito.modules.joborder.enums.JOSalesType;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;

/**
 * Handlers here are registered for the three entity types listed; the searcher context on
 * filterFromDoc names its own list, which adds JOSalesInvoice.
 */
@ActionsClass(entityTypes = {"JOSalesQuotationReq", "JOSalesQuotation", "JOSalesOrder"})
public class JOSalesQuotationPostActions {

	// Fills the fields that come from a chosen standard term: minimum sales quantity, minimum
	// sales multiples, term code and unit price. A term without a default price is replaced by an
	// empty DTOMoney, so the unit price is still written from its amount instead of the call
	// failing on null.
	@PostActor("details.standardTerm")
	public ListOfGenericValues postStandardTerm(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Clearing the term returns no values, so fields filled from an earlier term keep their
		// values.
		if (isEmptyOrNull(context.fieldValue()))
			return values;
		DTOContractingStandardTerm term = getReference(context, (EntityReferenceData) context.fieldValue());
		values.addValue("details.minSalesQty", term.getMinSalesQty());
		values.addValue("details.minSalesMultiples", term.getMinSalesMultiples());
		values.addValue("details.termCode", term.getCode());
		DTOMoney deafulatUnitPrice = term.getDeafulatUnitPrice();
		if (deafulatUnitPrice == null)
			deafulatUnitPrice = new DTOMoney();
		values.addValue("details.price.unitPrice", deafulatUnitPrice.getAmount());
		return values;
	}

	// Recomputes an operation slot's total when its quantity changes, as sales price times
	// quantity; for example, sales price 12.5 and quantity 4 give 50. The same method serves all
	// fifteen slots, and the slot is recovered from the field id rather than passed in.
	@SuppressWarnings("unchecked")
	@PostActors({ @PostActor(value = "details.operation1.operationQty", contextFields = "details.operation1.salesPrice"),
			@PostActor(value = "details.operation2.operationQty", contextFields = "details.operation2.salesPrice"),
			@PostActor(value = "details.operation3.operationQty", contextFields = "details.operation3.salesPrice"),
			@PostActor(value = "details.operation4.operationQty", contextFields = "details.operation4.salesPrice"),
			@PostActor(value = "details.operation5.operationQty", contextFields = "details.operation5.salesPrice"),
			@PostActor(value = "details.operation6.operationQty", contextFields = "details.operation6.salesPrice"),
			@PostActor(value = "details.operation7.operationQty", contextFields = "details.operation7.salesPrice"),
			@PostActor(value = "details.operation8.operationQty", contextFields = "details.operation8.salesPrice"),
			@PostActor(value = "details.operation9.operationQty", contextFields = "details.operation9.salesPrice"),
			@PostActor(value = "details.operation10.operationQty", contextFields = "details.operation10.salesPrice"),
			@PostActor(value = "details.operation11.operationQty", contextFields = "details.operation11.salesPrice"),
			@PostActor(value = "details.operation12.operationQty", contextFields = "details.operation12.salesPrice"),
			@PostActor(value = "details.operation13.operationQty", contextFields = "details.operation13.salesPrice"),
			@PostActor(value = "details.operation14.operationQty", contextFields = "details.operation14.salesPrice"),
			@PostActor(value = "details.operation15.operationQty", contextFields = "details.operation15.salesPrice") })
	public ListOfGenericValues postOperationQtyOrTotalSalesPrice(ActionContext context, BigDecimal salesPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field is the quantity, so the field value is cast to BigDecimal; the sales
		// price arrives as the single context field.
		BigDecimal totalSalesForEveryOperation = NaMaMath.multiply(salesPrice, (BigDecimal) context.fieldValue());
		// Trimming 'operationQty' from 'details.operation3.operationQty' gives
		// 'details.operation3.', so the result lands in 'details.operation3.totalSalesPrice' of
		// the same slot.
		String prefix = getPrefix(context, "operationQty");
		values.addValue(prefix + "totalSalesPrice", totalSalesForEveryOperation);
		return values;
	}

	// A change to quantity, length or width triggers the same recalculation, and each registration
	// asks for all four inputs, so the result does not depend on which one changed.
	@PostActors({
			@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "details.quantity.quantity.primeQty.value",
					"details.quantity.measures.length", "details.quantity.measures.width", "details.minSalesQty" }),
			@PostActor(value = "details.quantity.measures.length", contextFields = { "details.quantity.quantity.primeQty.value",
					"details.quantity.measures.length", "details.quantity.measures.width", "details.minSalesQty" }),
			@PostActor(value = "details.quantity.measures.width", contextFields = { "details.quantity.quantity.primeQty.value",
					"details.quantity.measures.length", "details.quantity.measures.width", "details.minSalesQty" }) })
	public ListOfGenericValues postArea(ActionContext context, BigDecimal quantity, BigDecimal length, BigDecimal width,
			BigDecimal minSalesQty) {
		ListOfGenericValues values = new ListOfGenericValues();
		calcAreaAndAreaWithQtyAndAccountingQty(values, quantity, length, width, minSalesQty);
		return values;
	}

	// Computes area = length x width x factor, areaWithQty = area x quantity, and accountingQty,
	// which bills each piece for at least the minimum sales quantity. Example with factor 1:
	// length 2, width 0.5 and quantity 3 give area 1 and areaWithQty 3. With minSalesQty 1.5 the
	// larger of 1 and 1.5 is used, so accountingQty is 4.5; with no minimum it equals areaWithQty,
	// 3.
	private void calcAreaAndAreaWithQtyAndAccountingQty(ListOfGenericValues values, BigDecimal quantity, BigDecimal length,
			BigDecimal width, BigDecimal minSalesQty) {
		// The factor is read from the job order module configuration on each call, so a changed
		// configuration takes effect on the next edit.
		DTOJobOrderConfiguration configuration = ActionContextUtils.fetchModuleConfig("joborder", DTOJobOrderConfiguration.class);
		BigDecimal dimensionToAreaFactor = configuration.getDimensionToAreaFactor();
		// An empty or zero factor would make every area zero, so it falls back to 1 and the area
		// is plain length times width.
		if (isEmptyOrZero(dimensionToAreaFactor))
			dimensionToAreaFactor = BigDecimal.ONE;
		BigDecimal area = NaMaMath.multiply(length, width, dimensionToAreaFactor);
		BigDecimal areaWithQty = NaMaMath.multiply(area, quantity);
		values.addValue("details.areaWithQty", areaWithQty);
		values.addValue("details.area", area);
		// Only a non-zero minimum changes the billed quantity; an empty or zero minimum means no
		// floor.
		if (isNotEmptyOrZero(minSalesQty)) {
			BigDecimal max = NaMaMath.getMax(area, minSalesQty);
			BigDecimal accountingQty = NaMaMath.multiply(max, quantity);
			values.addValue("details.accountingQty", accountingQty);
		} else {
			values.addValue("details.accountingQty", areaWithQty);
		}

	}

	// When the fromDoc lookup searches one of the four document types, only documents whose usedIn
	// reference is empty are offered, so a document already taken into another one is not listed.
	// Any other searched type gets a null criteria from this method.
	@SearcherContext(entityTypes = { "JOSalesQuotationReq", "JOSalesQuotation", "JOSalesOrder", "JOSalesInvoice" }, fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext context) {
		if (isAnyEqualToFirst(context.getFilteredTypeForSearcherContext(),
				new String[] { "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice" })) {
			return DTOCriteriaBuilder.create().field("usedIn.id").isNull().build();
		}
		return null;
	}

	// Limits the operation lookup of each of the fifteen detail slots to operations flagged for
	// that slot. Stripping every non-digit from 'details.operation12.operation' leaves '12', which
	// gives the filter field 'usedWithOperation12' equal to true.
	@SearcherContexts({ @SearcherContext(fieldId = "details.operation1.operation"), @SearcherContext(fieldId = "details.operation2.operation"),
			@SearcherContext(fieldId = "details.operation3.operation"), @SearcherContext(fieldId = "details.operation4.operation"),
			@SearcherContext(fieldId = "details.operation5.operation"), @SearcherContext(fieldId = "details.operation6.operation"),
			@SearcherContext(fieldId = "details.operation7.operation"), @SearcherContext(fieldId = "details.operation8.operation"),
			@SearcherContext(fieldId = "details.operation9.operation"), @SearcherContext(fieldId = "details.operation10.operation"),
			@SearcherContext(fieldId = "details.operation11.operation"), @SearcherContext(fieldId = "details.operation12.operation"),
			@SearcherContext(fieldId = "details.operation13.operation"), @SearcherContext(fieldId = "details.operation14.operation"),
			@SearcherContext(fieldId = "details.operation15.operation") })
	public DTOCriteria filterOperation(ActionContext context) {
		return DTOCriteriaBuilder.create().field("usedWithOperation" + context.getFieldId().replaceAll("[^0-9]", "")).equal(true).build();
	}

	// All ten item lookups offer only items of type Stock.
	@SearcherContexts({ @SearcherContext(fieldId = "item1"), @SearcherContext(fieldId = "item2"), @SearcherContext(fieldId = "item3"),
			@SearcherContext(fieldId = "item4"), @SearcherContext(fieldId = "item5"), @SearcherContext(fieldId = "item6"),
			@SearcherContext(fieldId = "item7"), @SearcherContext(fieldId = "item8"), @SearcherContext(fieldId = "item9"),
			@SearcherContext(fieldId = "item10") })
	public DTOCriteria filterItem(ActionContext context) {
		return DTOCriteriaBuilder.create().field("itemType").equal(ItemType.Stock).build();
	}

	// Fills an operation's defaults into the slot or line whose operation field changed:
	// calculation formula, unit cost, sales price, quantity and unit of measure. It serves the
	// fifteen detail slots, the fifteen header slots and the joOperations line. The target prefix
	// comes from trimming 'operation' off the field id, so 'operation7.operation' becomes
	// 'operation7.' and 'joOperations.operation.operation' becomes 'joOperations.operation.'.
	@PostActors({ @PostActor("details.operation1.operation"), @PostActor("details.operation2.operation"),
			@PostActor("details.operation3.operation"), @PostActor("details.operation4.operation"),
			@PostActor("details.operation5.operation"), @PostActor("details.operation6.operation"),
			@PostActor("details.operation7.operation"), @PostActor("details.operation8.operation"),
			@PostActor("details.operation9.operation"), @PostActor("details.operation10.operation"),
			@PostActor("details.operation11.operation"), @PostActor("details.operation12.operation"),
			@PostActor("details.operation13.operation"), @PostActor("details.operation14.operation"),
			@PostActor("details.operation15.operation"), @PostActor("operation1.operation"),
			@PostActor("operation2.operation"), @PostActor("operation3.operation"), @PostActor("operation4.operation"),
			@PostActor("operation5.operation"), @PostActor("operation6.operation"), @PostActor("operation7.operation"),
			@PostActor("operation8.operation"), @PostActor("operation9.operation"), @PostActor("operation10.operation"),
			@PostActor("operation11.operation"), @PostActor("operation12.operation"), @PostActor("operation13.operation"),
			@PostActor("operation14.operation"), @PostActor("operation15.operation"), @PostActor("joOperations.operation.operation") })
	public ListOfGenericValues postOperation(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData joOperationRef = (EntityReferenceData) context.fieldValue();
		// A cleared operation writes nothing, so the previous cost and price stay in the slot.
		if (ObjectChecker.isEmptyOrNull(joOperationRef))
			return values;
		DTOJOOperation operation = ActionContextUtils.getReference(context, joOperationRef);
		String prefix = getPrefix(context, "operation");

		values.addValue(prefix + "calculationFormula", operation.getCalculationFormula());

		// Only the first thickness line is consulted. When it has a unit cost, that cost wins over
		// the operation's own unit cost; otherwise the operation value is used. The sales price
		// below follows the same rule separately, so one value can come from the thickness line
		// and the other from the operation.
		if (ObjectChecker.isNotEmptyOrNull(operation.getThicknesses())
				&& ObjectChecker.isNotEmptyOrNull(operation.getThicknesses().get(0).getUnitCost())) {
			values.addValue(prefix + "unitCost", operation.getThicknesses().get(0).getUnitCost());
		} else
			values.addValue(prefix + "unitCost", operation.getUnitCost());

		if (ObjectChecker.isNotEmptyOrNull(operation.getThicknesses())
				&& ObjectChecker.isNotEmptyOrNull(operation.getThicknesses().get(0).getSalesPrice())) {
			values.addValue(prefix + "salesPrice", operation.getThicknesses().get(0).getSalesPrice());
		} else
			values.addValue(prefix + "salesPrice", operation.getSalesPrice());
		values.addValue(prefix + "operationQty", operation.getQuantity());
		values.addValue(prefix + "uom", operation.getUom());
		return values;
	}

	// Returns the field id without its last toTrim.length() characters. It relies on the id ending
	// with toTrim and does not check this; an id shorter than toTrim makes substring throw.
	private String getPrefix(ActionContext context, String toTrim) {
		String fieldId = context.getFieldId();
		return fieldId.substring(0, fieldId.length() - toTrim.length());
	}

	// Appends the newly built detail lines after the existing ones. It passes clearAndUpdateLines
	// as false, so no existing line is replaced and the lineWithOriginalDetailsId header field is
	// not cleared.
	@GUIAction(id = "addToLines", contextFields = { "details", "joOperations", "joMeasures", "joSalesType", "item1", "item2", "item3",
			"item4", "item5", "item6", "item7", "item8", "item9", "item10", "lineWithOriginalDetailsId", "doubleThickness" })
	public GUIActionResult addOperationsLinesToDetails(ActionContext context, List<DTOAbsJOSalesQuotationLine> details,
			List<DTOAbsJOOperationLine> operationDetails, List<DTOAbsJOMeasuresLine> measureDetails, String joSalesType,
			EntityReferenceData item1, EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4,
			EntityReferenceData item5, EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8,
			EntityReferenceData item9, EntityReferenceData item10, String headerLineWithOriginalDetailsId, String doubleThickness) {
		return addOrUpdateLines(context, details, operationDetails, measureDetails, joSalesType, item1, item2, item3, item4, item5, item6,
				item7, item8, item9, item10, headerLineWithOriginalDetailsId, false, doubleThickness);
	}

	// Builds one detail line per selected item, fills its operation slots and measures, expands
	// the lines over further measure lines, and returns the full details list. The passed details
	// and operationDetails lists are changed in place. With clearAndUpdateLines set, the lines
	// sharing headerLineWithOriginalDetailsId are taken out and the new lines go where the first
	// of them stood; otherwise the new lines are appended. The first line built becomes Main and
	// the rest Sub, except that MultipleSingle makes every line Main, and each Main line receives
	// the assembled term remarks.
	@SuppressWarnings("unchecked")
	private static GUIActionResult addOrUpdateLines(ActionContext context, List<DTOAbsJOSalesQuotationLine> details,
			List<DTOAbsJOOperationLine> operationDetails, List<DTOAbsJOMeasuresLine> measureDetails, String joSalesType,
			EntityReferenceData item1, EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4,
			EntityReferenceData item5, EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8,
			EntityReferenceData item9, EntityReferenceData item10, String headerLineWithOriginalDetailsId, boolean clearAndUpdateLines,
			String doubleThickness) {
		GUIActionResult result = new GUIActionResult();
		// Measures are required: without at least one measure line the action fails before any
		// list is changed.
		if (isEmptyOrNull(measureDetails))
			return GUIActionResult.create().failure(NaMaText.resource("Measures can not be empty "));
		List<DTOAbsJOSalesQuotationLine> allLines = new ArrayList<>();
		int index = 0;
		// Blank lines are dropped before the position is looked up, so the saved index refers to
		// the list as it will be when the new lines are inserted. With an empty header id nothing
		// is removed and index stays 0, so the new lines go to the top.
		if (clearAndUpdateLines) {
			if (isNotEmptyOrNull(headerLineWithOriginalDetailsId)) {
				details.removeIf(d -> (d.getItem() == null || d.getItem().getItem() == null) && d.getStandardTerm() == null);
				List<DTOAbsJOSalesQuotationLine> sameDetailsIdLines = details.stream()
						.filter(l -> areEqual(l.getLineWithOriginalDetailsId(), headerLineWithOriginalDetailsId))
						.collect(Collectors.toList());
				index = details.indexOf(CollectionsUtility.getFirst(sameDetailsIdLines));
				details.removeAll(sameDetailsIdLines);
			}
			// In edit mode the header id is cleared in the reply, which ends the edit of that
			// group.
			result.addUpdatedValues("lineWithOriginalDetailsId", null);
		}

		List<DTOAbsJOSalesQuotationLine> lines = new ArrayList<>();
		List<DTOAbsJOOperationLine> operationLines = new ArrayList<>();
		List<DTOInvItem> items = new ArrayList<>();

		// A detail line counts as blank when it has neither an item reference nor a standard term,
		// and such lines are removed on every call. Operation lines without an operation are
		// dropped too, so later steps can read getOperation() without a null check.
		details.removeIf(d -> (d.getItem() == null || d.getItem().getItem() == null) && d.getStandardTerm() == null);
		operationDetails.removeIf(d -> (d.getOperation() == null));
		operationLines.addAll(operationDetails);
		List<DTOInvItem> invItems = Arrays.asList(getReference(context, item1), getReference(context, item2), getReference(context, item3),
				getReference(context, item4), getReference(context, item5), getReference(context, item6), getReference(context, item7),
				getReference(context, item8), getReference(context, item9), getReference(context, item10));

		// Only resolved items are kept, in slot order, so the indices used below count selected
		// items only: with item1 empty and item2 set, item2 is index 0.
		for (DTOInvItem item : invItems) {
			if (item != null)
				items.add(item);
		}

		// The Single sales type accepts exactly one item; a second item fails the action before
		// any line is created.
		if (areEqual(joSalesType, JOSalesType.Single.name()) && items.stream().filter(Objects::nonNull).count() > 1)
			return GUIActionResult.create().failure(translatedText("Items should be one only"));

		// The line class depends on the entity being edited; an entity type outside the three
		// handled here ends with a service exception.
		ObjectCreator<? extends DTOAbsJOSalesQuotationLine> creator = null;

		if (areEqual(context.getEntityType(), "JOSalesQuotation"))
			creator = creator(DTOJOSalesQuotationLine.class);
		if (areEqual(context.getEntityType(), "JOSalesQuotationReq")) {
			creator = creator(DTOJOSalesQuotationReqLine.class);
		}
		if (areEqual(context.getEntityType(), "JOSalesOrder")) {
			creator = creator(DTOJOSalesOrderLine.class);
		}

		if (creator == null)
			throw new NaMaServiceExcepption("Could not handle entity type " + context.getEntityType() + " for sales quotation line creation");

		// The remark text starts with the sales type, a space and the double-thickness text. A
		// missing thickness becomes an empty string, so joSalesType Double gives 'Double ' rather
		// than 'Double null'.
		doubleThickness = isEmptyOrNull(doubleThickness) ? "" : doubleThickness;
		StringBuilder termRemarks = new StringBuilder(joSalesType + " " + doubleThickness);

		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == null)
				continue;
			// Each line gets a fresh GUI id, and updateNulls is called before its nested item,
			// price and quantity objects are used below.
			DTOAbsJOSalesQuotationLine line = creator.create();
			line.setId(SequentialUUID.guiUUID());
			line.updateNulls();
			line.setJoSalesType(joSalesType);
			line.setQuantity(new DTOUserQuantity());
			line.getQuantity().updateNulls();
			DTOAbsJOOperationLine opLine = operationLines.stream().filter(l -> isNotEmptyOrNull(l.getOperation().getUom())).findFirst()
					.orElse(null);
			if (opLine != null) {

				line.getQuantity().getQuantity().getPrimeQty().setUom(opLine.getOperation().getUom());
			}
			line.getItem().setItem(items.get(i).toRef());
			line.getItem().setItemCode(items.get(i).getCode());
			// The item's first primary unit supplies the minimum sales quantity, the default unit
			// price and the quantity unit, so the item must have at least one primary unit here.
			// The unit set from it replaces any unit taken from an operation line just above.
			line.setMinSalesQty(items.get(i).getPrimaryUnits().get(0).getMinSalesQty());
			line.getPrice().setUnitPrice(items.get(i).getPrimaryUnits().get(0).getDefaultPrice());
			line.getQuantity().getQuantity().getPrimeQty().setUom(items.get(i).getPrimaryUnits().get(0).getUom());
			// For Single, every operation line belongs to the one item. For other types an
			// operation line goes to item i only when its addWithItem flag for position i + 1 is
			// true, for example addWithItem2 for the second selected item.
			List<DTOAbsJOOperationLine> itemOperationLines = operationLines;
			if (areNotEqual(joSalesType, JOSalesType.Single)) {
				int finalI = i;
				itemOperationLines = operationLines.stream().filter(l -> isTrue(isAddingOperationWithItem(l, finalI)))
						.collect(Collectors.toList());
			}

			// A single measure line applies to every item. For DoubleOverLab the i-th measure line
			// belongs to the i-th item, so the first items.size() measure lines are one per item.
			if (measureDetails.size() == 1)
				updateMeasuresLine(measureDetails, line, 0);
			if (areEqual(joSalesType, JOSalesType.DoubleOverLab))
				updateMeasuresLine(measureDetails, line, i);

			// Operations that no longer resolve, and Description operations, are not copied into
			// slots; Description operations only add their thickness text to the term remarks.
			for (int j = 0; j < itemOperationLines.size(); j++) {
				DTOOperationValueObject operation = itemOperationLines.get(j).getOperation();
				DTOJOOperation joOperation = getReference(context, operation.getOperation());
				if (joOperation == null || areEqual(joOperation.getOperationType(), JOOperationType.Description)) {
					continue;
				}
				// The slot is chosen by consumer: the operation's own usedWithOperation flags
				// decide first, and otherwise the position j in this item's list decides.
				copyOperation(consumer(line, j, joOperation), operation, line, context);
			}

			line.setLineType(JOSalesOrderLineType.Sub.toString());

			// Remark text for this item is added to the shared builder; Main lines receive the
			// finished text after the loop.
			fillTermRemarksWithItemAndOperations(line, termRemarks, i, itemOperationLines, context);

			lines.add(line);
		}
		// Line types are set only after all items exist. MultipleSingle makes each item its own
		// Main line; other types make the first line Main and leave the others as Sub under it.
		if (isNotEmptyOrNull(lines)) {
			if (areEqual(joSalesType, JOSalesType.MultipleSingle))
				lines.forEach(l -> l.setLineType(JOSalesOrderLineType.Main.toString()));
			else
				lines.get(0).setLineType(JOSalesOrderLineType.Main.toString());
			// The remark text is assigned only now, after every item has added to it, so each Main
			// line gets the text for all items.
			lines.stream().filter(l -> areEqual(l.getLineType(), JOSalesOrderLineType.Main))
					.forEach(l -> l.setTermRemarks(String.valueOf(termRemarks)));
		}

		List<DTOAbsJOSalesQuotationLine> newLines = new ArrayList<DTOAbsJOSalesQuotationLine>();

		if (areNotEqual(joSalesType, JOSalesType.DoubleOverLab)) {
			for (int j = 0; j < measureDetails.size(); j++) {
				if (!isEmptyOrNull(measureDetails.get(j).getQuantity())) {
					for (DTOAbsJOSalesQuotationLine line : lines) {
						DTOAbsJOSalesQuotationLine cloneObject = line;
						if (j == 0) {
							cloneObject = line;
						} else {
							cloneObject = FlatObjectUtilies.cloneObject(line);
							cloneObject.setId(SequentialUUID.guiUUID());
							newLines.add(cloneObject);
						}

						updateMeasuresLine(measureDetails, cloneObject, j);
					}
				}

			}
		} else {

			for (int j = 0; j < items.size(); j++) {
				for (int i = j + items.size(); i < measureDetails.size(); i += items.size()) {
					if (!isEmptyOrNull(measureDetails.get(i).getQuantity())) {
						DTOAbsJOSalesQuotationLine line = FlatObjectUtilies.cloneObject(lines.get(j));
						line.setId(SequentialUUID.guiUUID());
						// Inserting at i keeps lines in measure order. Trace with 2 items and 6
						// measure lines: clones 2 and 4 are appended to [L0, L1], clone 3 is
						// inserted at 3 between them, and clone 5 is appended, giving L0, L1, C2,
						// C3, C4, C5. lines.get(j) stays the item's original line because every
						// insertion is at an index of at least items.size().
						if (i >= lines.size())
							lines.add(line);
						else
							lines.add(i, line);
						updateMeasuresLine(measureDetails, line, i);
					}
				}
			}
		}
		// Lines come before clones. In edit mode they go in at the position of the replaced group;
		// otherwise they go after the existing lines.
		allLines.addAll(lines);
		allLines.addAll(newLines);
		if (clearAndUpdateLines)
			details.addAll(index, allLines);
		else
			details.addAll(allLines);
		// The whole details collection is returned, not only the new lines, because blank and
		// replaced lines were also removed from it.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}

	// Appends a new line with 'Item n : ', the item's name2 and a space for position i, followed
	// by the thickness texts of this item's Description operations joined by ' , '. For the first
	// item with thicknesses 4mm and 6mm this gives 'Item 1 : ' plus name2 plus ' 4mm , 6mm'. From
	// the third item on (i > 1), an item whose name2 already appears in the text is not added
	// again.
	private static void fillTermRemarksWithItemAndOperations(DTOAbsJOSalesQuotationLine line, StringBuilder termRemarks, int i,
			List<? extends DTOAbsJOOperationLine> joOperationLines, ActionContext context) {
		if (termRemarks.toString().contains(line.fetchItem().getName2()) && i > 1)
			return;
		termRemarks.append("\nItem " + (i + 1) + " : ").append(line.fetchItem().getName2()).append(" ");
		StringBuilder operations = new StringBuilder();
		for (DTOAbsJOOperationLine operationLine : joOperationLines) {
			DTOOperationValueObject lineOperation = operationLine.getOperation();
			if (isEmptyOrNull(lineOperation))
				continue;
			DTOJOOperation operation = getReference(context, lineOperation.getOperation());
			// Only Description operations are listed here, the opposite of the slot copy in
			// addOrUpdateLines, which skips them.
			if (operation == null || areNotEqual(operation.getOperationType(), JOOperationType.Description))
				continue;
			String thickText = lineOperation.getThickText();
			operations.append(thickText).append(" , ");
		}
		// The trailing ' , ' after the last thickness is cut off, so 'a , b , ' becomes 'a , b'.
		int indexOf = operations.lastIndexOf(" , ");
		String subStirng = operations.toString();
		if (indexOf > 0) {
			subStirng = subStirng.substring(0, indexOf);

		}

		if (isNotEmptyOrNull(subStirng))
			termRemarks.append(subStirng);
	}

	// Copies measure line j's measure quantity, length, width and specific code onto the line. A
	// measure line without a quantity leaves the line untouched, and a missing quantity on the
	// line is created first.
	private static void updateMeasuresLine(List<DTOAbsJOMeasuresLine> measureDetails, DTOAbsJOSalesQuotationLine line, int j) {
		if (isEmptyOrNull(measureDetails.get(j).getQuantity()))
			return;
		if (line.getQuantity() == null)
			line.setQuantity(new DTOUserQuantity());
		line.getQuantity().updateNulls();
		line.getQuantity().setMeasureQty(measureDetails.get(j).getQuantity().getMeasureQty());
		line.getQuantity().getMeasures().setLength(measureDetails.get(j).getQuantity().getMeasures().getLength());
		line.getQuantity().getMeasures().setWidth(measureDetails.get(j).getQuantity().getMeasures().getWidth());
		line.setSpecificCode(measureDetails.get(j).getSpecificCode());
	}

	// Chooses which of the line's fifteen operation setters receives an operation. If the
	// operation has any usedWithOperation flag set, the lowest-numbered set flag decides, so the
	// slot is fixed by the operation itself; two operations flagged for the same slot both write
	// to it and the later one stays. Without flags, position i picks slot i + 1, so i = 2 gives
	// setOperation3. Null is returned when no branch matches, for instance at position 15 or
	// higher without flags.
	private static Consumer<DTOOperationValueObject> consumer(DTOAbsJOSalesQuotationLine line, int i, DTOJOOperation operation) {
		boolean usedWithOperationFound = operation.fetchUsedWithOperationsList().stream().anyMatch(ObjectChecker::isTrue);
		if (usedWithOperationFound) {
			if (operation.getUsedWithOperation1())
				return line::setOperation1;
			if (operation.getUsedWithOperation2())
				return line::setOperation2;
			if (operation.getUsedWithOperation3())
				return line::setOperation3;
			if (operation.getUsedWithOperation4())
				return line::setOperation4;
			if (operation.getUsedWithOperation5())
				return line::setOperation5;
			if (operation.getUsedWithOperation6())
				return line::setOperation6;
			if (operation.getUsedWithOperation7())
				return line::setOperation7;
			if (operation.getUsedWithOperation8())
				return line::setOperation8;
			if (operation.getUsedWithOperation9())
				return line::setOperation9;
			if (operation.getUsedWithOperation10())
				return line::setOperation10;
			if (operation.getUsedWithOperation11())
				return line::setOperation11;
			if (operation.getUsedWithOperation12())
				return line::setOperation12;
			if (operation.getUsedWithOperation13())
				return line::setOperation13;
			if (operation.getUsedWithOperation14())
				return line::setOperation14;
			if (operation.getUsedWithOperation15())
				return line::setOperation15;
		} else {
			if (i == 0)
				return line::setOperation1;
			if (i == 1)
				return line::setOperation2;
			if (i == 2)
				return line::setOperation3;
			if (i == 3)
				return line::setOperation4;
			if (i == 4)
				return line::setOperation5;
			if (i == 5)
				return line::setOperation6;
			if (i == 6)
				return line::setOperation7;
			if (i == 7)
				return line::setOperation8;
			if (i == 8)
				return line::setOperation9;
			if (i == 9)
				return line::setOperation10;
			if (i == 10)
				return line::setOperation11;
			if (i == 11)
				return line::setOperation12;
			if (i == 12)
				return line::setOperation13;
			if (i == 13)
				return line::setOperation14;
			if (i == 14)
				return line::setOperation15;
		}

		return null;
	}

	// Maps a selected-item position from 0 to 9 onto the addWithItem1 to addWithItem10 flags of an
	// operation line; any other position gives false. The result is a Boolean, and callers pass it
	// through isTrue before filtering.
	private static Boolean isAddingOperationWithItem(DTOAbsJOOperationLine line, int i) {
		if (i == 0)
			return line.getAddWithItem1();
		if (i == 1)
			return line.getAddWithItem2();
		if (i == 2)
			return line.getAddWithItem3();
		if (i == 3)
			return line.getAddWithItem4();
		if (i == 4)
			return line.getAddWithItem5();
		if (i == 5)
			return line.getAddWithItem6();
		if (i == 6)
			return line.getAddWithItem7();
		if (i == 7)
			return line.getAddWithItem8();
		if (i == 8)
			return line.getAddWithItem9();
		if (i == 9)
			return line.getAddWithItem10();
		return false;
	}

	// Stores an operation value on the line through the chosen setter. An Evaluation operation is
	// reduced to a fresh value object carrying only sales price, unit cost, total cost and minimum
	// sales quantity; every other type is stored as operation.cloneData(line). The caller has
	// already skipped operations that do not resolve.
	private static void copyOperation(Consumer<DTOOperationValueObject> lineOperation, DTOOperationValueObject operation,
			DTOAbsJOSalesQuotationLine line, ActionContext context) {
		if (operation == null)
			return;
		DTOJOOperation op = getReference(context, operation.getOperation());
		if (areEqual(op.getOperationType(), JOOperationType.Evaluation)) {
			DTOOperationValueObject operationValueObject = new DTOOperationValueObject();
			operationValueObject.setSalesPrice(operation.getSalesPrice());
			operationValueObject.setUnitCost(operation.getUnitCost());
			operationValueObject.setTotalCost(operation.getTotalCost());
			operationValueObject.setMinSalesQty(operation.getMinSalesQty());
			lineOperation.accept(operationValueObject);
		} else
			lineOperation.accept(operation.cloneData(line));
	}

	// When the thickness text of a joOperations line changes, loads that thickness's sales price,
	// minimum sales quantity and unit cost, together with the operation's unit and quantity.
	// Clearing the text clears unit, sales price and unit cost but leaves quantity and minimum
	// sales quantity as they were. A text that matches no thickness of the operation, or an
	// operation that does not resolve, changes nothing.
	@PostActor(value = "joOperations.operation.thickText", contextFields = "joOperations.operation.operation")
	public ListOfGenericValues postThickText(ActionContext context, EntityReferenceData operation) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOJOOperation op = getReference(context, operation);
		String thickText = (String) context.fieldValue();
		if (isEmptyOrNull(thickText)) {
			values.addValue("joOperations.operation.uom", null);
			values.addValue("joOperations.operation.salesPrice", null);
			values.addValue("joOperations.operation.unitCost", null);
			return values;
		}
		if (op == null)
			return values;
		// If the operation has several thickness lines with an equal text, the first one is used.
		DTOThicknessLine line = op.getThicknesses().stream().filter(l -> areEqual(thickText, l.getThickText())).findFirst().orElse(null);
		if (line == null)
			return values;
		values.addValue("joOperations.operation.uom", op.getUom());
		values.addValue("joOperations.operation.operationQty", op.getQuantity());
		values.addValue("joOperations.operation.salesPrice", line.getSalesPrice());
		values.addValue("joOperations.operation.minSalesQty", line.getMinSalesQty());
		values.addValue("joOperations.operation.unitCost", line.getUnitCost());
		return values;
	}

	// Sets a product cost line's cost from the unit cost of the matching thickness. An emptied
	// text clears the cost, and an unknown operation or an unmatched text leaves it as it was.
	@PostActor(value = "productCosts.operation.thickText", contextFields = "productCosts.operation.operation")
	public ListOfGenericValues postThickTextAtCostProductLines(ActionContext context, EntityReferenceData operation) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOJOOperation op = getReference(context, operation);
		String thickText = (String) context.fieldValue();
		if (isEmptyOrNull(thickText)) {
			values.addValue("productCosts.productCost", null);
			return values;
		}
		if (op == null)
			return values;
		DTOThicknessLine line = op.getThicknesses().stream().filter(l -> areEqual(thickText, l.getThickText())).findFirst().orElse(null);
		if (line == null)
			return values;
		values.addValue("productCosts.productCost", line.getUnitCost());
		return values;
	}

	// Offers the distinct, non-empty thickness texts of the operation in the row's operation
	// field, narrowed by the text already typed. When the operation does not resolve, the result
	// is null rather than an empty list.
	@SuggestionProviders({ @SuggestionProvider(fieldId = "operation1.thickText", contextFields = "operation1.operation"),
			@SuggestionProvider(fieldId = "operation2.thickText", contextFields = "operation2.operation"),
			@SuggestionProvider(fieldId = "operation3.thickText", contextFields = "operation3.operation"),
			@SuggestionProvider(fieldId = "operation4.thickText", contextFields = "operation4.operation"),
			@SuggestionProvider(fieldId = "operation5.thickText", contextFields = "operation5.operation"),
			@SuggestionProvider(fieldId = "operation6.thickText", contextFields = "operation6.operation"),
			@SuggestionProvider(fieldId = "operation7.thickText", contextFields = "operation7.operation"),
			@SuggestionProvider(fieldId = "operation8.thickText", contextFields = "operation8.operation"),
			@SuggestionProvider(fieldId = "operation9.thickText", contextFields = "operation9.operation"),
			@SuggestionProvider(fieldId = "operation10.thickText", contextFields = "operation10.operation"),
			@SuggestionProvider(fieldId = "operation11.thickText", contextFields = "operation11.operation"),
			@SuggestionProvider(fieldId = "operation12.thickText", contextFields = "operation12.operation"),
			@SuggestionProvider(fieldId = "operation13.thickText", contextFields = "operation13.operation"),
			@SuggestionProvider(fieldId = "operation14.thickText", contextFields = "operation14.operation"),
			@SuggestionProvider(fieldId = "operation15.thickText", contextFields = "operation15.operation"),
			@SuggestionProvider(fieldId = "productCosts.operation.thickText", contextFields = "productCosts.operation.operation"),
			@SuggestionProvider(fieldId = "joOperations.operation.thickText", contextFields = "joOperations.operation.operation") })
	public SuggestionList suggestThiknesses(ActionContext context, EntityReferenceData operation) {
		SuggestionList list = new SuggestionList();
		DTOJOOperation op = getReference(context, operation);
		if (isEmptyOrNull(op))
			return null;
		List<String> thicks = op.getThicknesses().stream().map(DTOThicknessLine::getThickText).filter(ObjectChecker::isNotEmptyOrNull).distinct()
				.collect(Collectors.toList());
		list.addItems(thicks).filter(context.fieldValueStr());

		return list;
	}

	// Offers the non-zero sales prices of the operation's thickness lines as plain strings.
	// Calling stripTrailingZeros before toPlainString makes equal amounts collapse under distinct:
	// 12.50 and 12.5 both become '12.5', and 120.00 becomes '120' rather than '1.2E+2'.
	@SuggestionProvider(fieldId = "joOperations.operation.salesPrice", contextFields = "joOperations.operation.operation")
	public SuggestionList suggestSalesPrices(ActionContext context, EntityReferenceData operation) {
		SuggestionList list = new SuggestionList();
		DTOJOOperation op = getReference(context, operation);
		if (isEmptyOrNull(op))
			return null;
		List<String> salesPrices = op.getThicknesses().stream().map(DTOThicknessLine::getSalesPrice).filter(ObjectChecker::isNotEmptyOrZero)
				.map(BigDecimal::stripTrailingZeros).map(BigDecimal::toPlainString).distinct().collect(Collectors.toList());
		list.addItems(salesPrices).filter(context.fieldValueStr());

		return list;
	}

	// Works the same way as suggestSalesPrices, but over the unit costs of the thickness lines.
	@SuggestionProvider(fieldId = "joOperations.operation.unitCost", contextFields = "joOperations.operation.operation")
	public SuggestionList suggestUnitCosts(ActionContext context, EntityReferenceData operation) {
		SuggestionList list = new SuggestionList();
		DTOJOOperation op = getReference(context, operation);
		if (isEmptyOrNull(op))
			return null;
		List<String> unitCosts = op.getThicknesses().stream().map(DTOThicknessLine::getUnitCost).filter(ObjectChecker::isNotEmptyOrZero)
				.map(BigDecimal::stripTrailingZeros).map(BigDecimal::toPlainString).distinct().collect(Collectors.toList());
		list.addItems(unitCosts).filter(context.fieldValueStr());

		return list;
	}

	// Item 2 is editable for any chosen sales type except Single; with no type chosen it stays
	// disabled.
	@PreValidator(value = "item2", contextFields = "joSalesType")
	public WidgetState prevalidateItem2PerJoSalesType(ActionContext context, String joSalesType) {
		if (isNotEmptyOrNull(joSalesType) && areNotEqual(joSalesType, JOSalesType.Single))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Items 3 to 10 need a sales type that is neither Double nor Single, so Double allows two
	// items and Single one; an empty type disables them.
	@PreValidators({ @PreValidator(value = "item3", contextFields = "joSalesType"),
			@PreValidator(value = "item4", contextFields = "joSalesType"), @PreValidator(value = "item5", contextFields = "joSalesType"),
			@PreValidator(value = "item6", contextFields = "joSalesType"), @PreValidator(value = "item7", contextFields = "joSalesType"),
			@PreValidator(value = "item8", contextFields = "joSalesType"), @PreValidator(value = "item9", contextFields = "joSalesType"),
			@PreValidator(value = "item10", contextFields = "joSalesType") })
	public WidgetState prevalidateItemsPerJoSalesType(ActionContext context, String joSalesType) {
		if (!isEmptyOrNull(joSalesType) && !isAnyEqualToFirst(joSalesType, JOSalesType.Double, JOSalesType.Single))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Returns no values; it exists so that changing the sales type re-runs the prevalidators of
	// item2 to item10 listed in fieldsToPrevalidate.
	@PostActor(value = "joSalesType", fieldsToPrevalidate = { "item2", "item3", "item4", "item5", "item6", "item7", "item8", "item9",
			"item10" })
	public ListOfGenericValues postJoSalesType(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Empties the detail lines and the term remarks field together.
	@GUIAction(id = "clearLines")
	public GUIActionResult clearLines(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(new ArrayList<DTOAbsJOSalesQuotationLine>(), "details"));
		result.addUpdatedValues("termRemarks", null);
		return result;
	}

	// Empties only the measure lines; details and operations are kept.
	@GUIAction(id = "clearMeasureLines")
	public GUIActionResult clearMeasureLines(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("joMeasures", FlatObjectUtilies.processCollection(new ArrayList<DTOAbsJOMeasuresLine>(), "joMeasures"));
		return result;

	}

	// Makes the ticked term remark line the only selected one and reloads the inputs stored with
	// it; unticking does nothing. The row is found in termRemarks by context.getObjectIndex(),
	// every other row is unticked, and the updated list is returned. The snapshot comes from the
	// first line with the same lineWithOriginalDetailsId that holds JSON, which may be a different
	// line from the one ticked.
	@PostActor(value = "termRemarkLines.selectedLine", contextFields = { "____SELECTED_LINE___termRemarkLines", "termRemarkLines" })
	public ListOfGenericValues postSelectLine(ActionContext context, FlatObject selectedLine, List<DTOJOSaleQuotationTermRemarks> termRemarks) {
		ListOfGenericValues values = new ListOfGenericValues();
		// selectedLine is the changed row as a flat object, and converting it gives the tick state
		// and group id read below.
		DTOJOSaleQuotationTermRemarks line = FlatObjectUtilies.toRealObject(selectedLine);
		if (isFalseOrNull(line.getSelectedLine()))
			return values;
		DTOJOSaleQuotationTermRemarks sLine = termRemarks.get(context.getObjectIndex());
		termRemarks.forEach(l -> l.setSelectedLine(false));
		sLine.setSelectedLine(true);
		values.addValue("termRemarkLines", FlatObjectUtilies.processCollection(termRemarks, "termRemarkLines"));
		DTOJOSaleQuotationTermRemarks first = termRemarks.stream()
				.filter(l -> areEqual(l.getLineWithOriginalDetailsId(), line.getLineWithOriginalDetailsId()))
				.filter(l -> isNotEmptyOrNull(l.getOriginalLinesJSON())).findFirst().orElse(null);
		if (first == null)
			return values;
		// A snapshot that cannot be read is raised as a service exception instead of a checked
		// IOException.
		try {
			fetchQuotationFromJSON(context, first, values);
		} catch (IOException e) {
			throw new NaMaServiceExcepption(e);
		}
		return values;

	}

	// Reads the DTOJOSQuotation snapshot from the line's JSON and writes its ten item references,
	// sales type, measure lines and operation lines back to the input fields. A missing line, or
	// JSON that reads as null, leaves values unchanged. The stored lines are converted to the
	// operation and measure classes of the entity being edited.
	private void fetchQuotationFromJSON(ActionContext context, DTOJOSaleQuotationTermRemarks remarkLine, ListOfGenericValues values)
			throws IOException {
		List<DTOAbsJOMeasuresLine> measureLines = new ArrayList<>();
		List<DTOAbsJOOperationLine> operationLines = new ArrayList<>();
		if (remarkLine == null)
			return;
		DTOJOSQuotation quotation = NamaJSON.read(remarkLine.getOriginalLinesJSON(), DTOJOSQuotation.class);
		if (quotation == null)
			return;
		values.addValue("item1", quotation.getItem1());
		values.addValue("item2", quotation.getItem2());
		values.addValue("item3", quotation.getItem3());
		values.addValue("item4", quotation.getItem4());
		values.addValue("item5", quotation.getItem5());
		values.addValue("item6", quotation.getItem6());
		values.addValue("item7", quotation.getItem7());
		values.addValue("item8", quotation.getItem8());
		values.addValue("item9", quotation.getItem9());
		values.addValue("item10", quotation.getItem10());
		values.addValue("joSalesType", quotation.getJoSalesType());
		Class<? extends DTOAbsJOOperationLine> operationklass = null;
		Class<? extends DTOAbsJOMeasuresLine> measureKlass = null;
		if (areEqual(context.getEntityType(), "JOSalesQuotation")) {
			operationklass = DTOJOOperationSQuotationLine.class;
			measureKlass = DTOJOSalesQuotationMeasureLine.class;
		}
		if (areEqual(context.getEntityType(), "JOSalesOrder")) {
			operationklass = DTOJOOperationLine.class;
			measureKlass = DTOJOSalesOrderMeasureLine.class;
		}
		if (areEqual(context.getEntityType(), "JOSalesQuotationReq")) {
			measureKlass = DTOJOSQuotationReqMeasureLine.class;
		}
		operationLines.addAll(FlatObjectUtilies.convertListToAnotherType(quotation.getOperationLines(), operationklass));
		measureLines.addAll(FlatObjectUtilies.convertListToAnotherType(quotation.getMeasureLines(), measureKlass));

		values.addValue("joMeasures", FlatObjectUtilies.processCollection(measureLines, "joMeasures"));
		values.addValue("joOperations", FlatObjectUtilies.processCollection(operationLines, "joOperations"));
	}

	// Replaces the detail lines of the group named by the lineWithOriginalDetailsId header field
	// with lines rebuilt from the current inputs, then clears that field.
	@GUIAction(id = "confirmEditLines", contextFields = { "details", "joOperations", "joMeasures", "joSalesType", "item1", "item2", "item3",
			"item4", "item5", "item6", "item7", "item8", "item9", "item10", "lineWithOriginalDetailsId", "doubleThickness" })
	public GUIActionResult confirmEditLines(ActionContext context, List<DTOAbsJOSalesQuotationLine> lines,
			List<DTOAbsJOOperationLine> operationDetails, List<DTOAbsJOMeasuresLine> measureDetails, String joSalesType,
			EntityReferenceData item1, EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4,
			EntityReferenceData item5, EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8,
			EntityReferenceData item9, EntityReferenceData item10, String headerLineWithOriginalDetailsId, String doubleThickness) {
		return addOrUpdateLines(context, lines, operationDetails, measureDetails, joSalesType, item1, item2, item3, item4, item5, item6,
				item7, item8, item9, item10, headerLineWithOriginalDetailsId, true, doubleThickness);
	}

	// Adds a term remark line built from the current inputs, then clears the ten item fields, the
	// operation lines and the measure lines so the next group can be entered.
	@GUIAction(id = "addToTermRemarkLines", contextFields = { "joSalesType", "doubleThickness", "item1", "item2", "item3", "item4", "item5",
			"item6", "item7", "item8", "item9", "item10", "termRemarkLines", "joOperations", "joMeasures" })
	public GUIActionResult addToTermRemarkLines(ActionContext context, String joSalesType, String doubleThickness, EntityReferenceData item1,
			EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4, EntityReferenceData item5,
			EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8, EntityReferenceData item9,
			EntityReferenceData item10, List<DTOJOSaleQuotationTermRemarks> termRemarks, List<DTOJOOperationSQuotationLine> joOperations,
			List<DTOJOSalesQuotationMeasureLine> joMeasures) {
		return addOrUpdateTermRemarkLines(context, joSalesType, doubleThickness, item1, item2, item3, item4, item5, item6, item7, item8,
				item9, item10, termRemarks, joOperations, joMeasures, false);

	}

	// Builds a term remark line from the current inputs. A DTOJOSQuotation snapshot of items,
	// sales type, operation lines and measure lines is stored as JSON on the line, and the remark
	// text lists each selected item with the thickness texts of its Description operations. In add
	// mode a new line is appended; in edit mode the selected line is filled and kept at its
	// position. Remark lines with empty text are removed from the list on each call.
	private GUIActionResult addOrUpdateTermRemarkLines(ActionContext context, String joSalesType, String doubleThickness,
			EntityReferenceData item1, EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4,
			EntityReferenceData item5, EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8,
			EntityReferenceData item9, EntityReferenceData item10, List<DTOJOSaleQuotationTermRemarks> termRemarks,
			List<DTOJOOperationSQuotationLine> joOperations, List<DTOJOSalesQuotationMeasureLine> joMeasures, boolean edit) {
		GUIActionResult result = new GUIActionResult();

		DTOJOSQuotation quotation = new DTOJOSQuotation();
		quotation.setItem1(item1);
		quotation.setItem2(item2);
		quotation.setItem3(item3);
		quotation.setItem4(item4);
		quotation.setItem5(item5);
		quotation.setItem6(item6);
		quotation.setItem7(item7);
		quotation.setItem8(item8);
		quotation.setItem9(item9);
		quotation.setItem10(item10);

		quotation.setJoSalesType(joSalesType);
		// Operation and measure lines are stored in their quotation classes whatever the entity
		// type; fetchQuotationFromJSON converts them when reading.
		quotation.setOperationLines(FlatObjectUtilies.convertListToAnotherType(joOperations, DTOJOOperationSQuotationLine.class));
		quotation.setMeasureLines(FlatObjectUtilies.convertListToAnotherType(joMeasures, DTOJOSalesQuotationMeasureLine.class));
		doubleThickness = isEmptyOrNull(doubleThickness) ? "" : doubleThickness;
		// The text starts the same way as in addOrUpdateLines: sales type, a space, and the
		// double-thickness text or an empty string.
		StringBuilder newTermRemarks = new StringBuilder(joSalesType + " " + doubleThickness);

		List<DTOInvItem> invItems = Arrays.asList(getReference(context, item1), getReference(context, item2), getReference(context, item3),
				getReference(context, item4), getReference(context, item5), getReference(context, item6), getReference(context, item7),
				getReference(context, item8), getReference(context, item9), getReference(context, item10));

		String lineContainingOriginalDetails = null;
		DTOJOSaleQuotationTermRemarks line = new DTOJOSaleQuotationTermRemarks();
		int index = 0;
		// In edit mode the first ticked line is reused; if none is ticked, the action fails with a
		// message before anything changes.
		if (edit) {
			line = termRemarks.stream().filter(l -> isTrue(l.getSelectedLine())).findFirst().orElse(null);
			index = termRemarks.indexOf(line);
		}
		if (line == null)
			return GUIActionResult.create().failure(NaMaText.resource("You must select line to edit"));
		for (int i = 0; i < invItems.size(); i++) {
			DTOInvItem item = invItems.get(i);
			if (item == null)
				continue;
			// Each selected item gives the same line a new id, but the JSON and the group id are
			// written only on the first selected item's pass, so lineWithOriginalDetailsId keeps
			// that first id. With no item selected, the line gets only the sales type text and no
			// JSON.
			line.setId(SequentialUUID.guiUUID());
			if (ObjectChecker.isEmptyOrNull(lineContainingOriginalDetails)) {
				String json = NamaJSON.toString(quotation);
				line.setOriginalLinesJSON(json);
				lineContainingOriginalDetails = line.getId();
			}
			line.setLineWithOriginalDetailsId(lineContainingOriginalDetails);
			joOperations.removeIf(l -> (l.getOperation() == null));
			int finalI = i;
			// Unlike addOrUpdateLines, the addWithItem flag is checked for every sales type,
			// Single included, and i here is the slot index from 0 to 9, counting unselected
			// slots.
			List<? extends DTOAbsJOOperationLine> itemOperationLines = joOperations.stream()
					.filter(l -> isTrue(isAddingOperationWithItem(l, finalI))).collect(Collectors.toList());

			// Each item adds a new line, 'Item n : ', its name2 and a space, then the Description
			// thickness texts joined by ' , ' with the trailing separator cut off. Unlike
			// fillTermRemarksWithItemAndOperations, no item is skipped as a repeat.
			newTermRemarks.append("\nItem " + (i + 1) + " : ").append(item.getName2()).append(" ");
			StringBuilder operations = new StringBuilder();
			for (DTOAbsJOOperationLine operationLine : itemOperationLines) {
				DTOOperationValueObject lineOperation = operationLine.getOperation();
				if (isEmptyOrNull(lineOperation))
					continue;
				DTOJOOperation operation = getReference(context, lineOperation.getOperation());
				if (operation == null || areNotEqual(operation.getOperationType(), JOOperationType.Description))
					continue;
				String thickText = lineOperation.getThickText();
				operations.append(thickText).append(" , ");
			}
			int indexOf = operations.lastIndexOf(" , ");
			String subString = operations.toString();
			if (indexOf > 0) {
				subString = subString.substring(0, indexOf);

			}

			if (isNotEmptyOrNull(subString))
				newTermRemarks.append(subString);
		}
		line.setTermRemarks(String.valueOf(newTermRemarks));
		// Blank remark lines before the selected one are about to be removed, so the index shifts
		// down by their count. Example: [blank, A, selected] gives index 2 with one blank before
		// it, so index becomes 1, the selected line's place in [A, selected].
		if (edit)
			index -= (int) termRemarks.subList(0, index).stream().filter(l -> isEmptyOrNull(l.getTermRemarks())).count();
		termRemarks.removeIf(l -> isEmptyOrNull(l.getTermRemarks()));
		if (edit) {
			// Edit mode swaps the old selected line for the rebuilt one at the same position and
			// leaves the input fields as they are.
			termRemarks.remove(index);
			termRemarks.add(index, line);
		} else {
			// In add mode the inputs are cleared after the new line is appended.
			termRemarks.add(line);
			result.addUpdatedValues("joMeasures", FlatObjectUtilies.processCollection(new ArrayList<DTOJOSalesQuotationMeasureLine>(),
					"joMeasures"));
			result.addUpdatedValues("joOperations", FlatObjectUtilies
					.processCollection(new ArrayList<DTOJOOperationSQuotationLine>(), "joOperations"));
			result.addUpdatedValues("item1", null);
			result.addUpdatedValues("item2", null);
			result.addUpdatedValues("item3", null);
			result.addUpdatedValues("item4", null);
			result.addUpdatedValues("item5", null);
			result.addUpdatedValues("item6", null);
			result.addUpdatedValues("item7", null);
			result.addUpdatedValues("item8", null);
			result.addUpdatedValues("item9", null);
			result.addUpdatedValues("item10", null);
		}
		result.addUpdatedValues("termRemarkLines", FlatObjectUtilies.processCollection(termRemarks, "termRemarkLines"));
		return result;
	}

	// Rebuilds the ticked term remark line from the current inputs after the user confirms,
	// keeping its position in the list.
	@GUIAction(id = "editTermRemarkLine", contextFields = { "joSalesType", "doubleThickness", "item1", "item2", "item3", "item4", "item5",
			"item6", "item7", "item8", "item9", "item10", "termRemarkLines", "joOperations", "joMeasures" }, confirmationResourceId = "confirmContinueAction")
	public GUIActionResult editTermRemarkLine(ActionContext context, String joSalesType, String doubleThickness, EntityReferenceData item1,
			EntityReferenceData item2, EntityReferenceData item3, EntityReferenceData item4, EntityReferenceData item5,
			EntityReferenceData item6, EntityReferenceData item7, EntityReferenceData item8, EntityReferenceData item9,
			EntityReferenceData item10, List<DTOJOSaleQuotationTermRemarks> termRemarks, List<DTOJOOperationSQuotationLine> joOperations,
			List<DTOJOSalesQuotationMeasureLine> joMeasures) {
		return addOrUpdateTermRemarkLines(context, joSalesType, doubleThickness, item1, item2, item3, item4, item5, item6, item7, item8,
				item9, item10, termRemarks, joOperations, joMeasures, true);
	}

}
