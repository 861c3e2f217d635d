/*
 * Serves the MCTender screen, where framework annotations bind each public method to a field or
 * grid event. Post actors take the changed value from ActionContext.fieldValue() and the other
 * inputs from their contextFields, then return ListOfGenericValues that rewrite fields or whole
 * grids. Pre-validators return WidgetState to lock computed or mutually exclusive fields, and
 * searcher contexts return criteria for reference lookups. Operation lines for one contract term
 * are copied out of operationLines into editedOperationLines, edited there, and merged back by
 * transferData or transferDataUsingOldTerm. The class holds no fields; all rounding goes through
 * roundIFNeeded, which reads the "mc" module configuration.
 */
package com.alrito.mc.postactions;

import com.alrito.common.Pair;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.mc.Utils.IDTOMCTenderLine;
import com.alrito.modules.mc.contracts.common.DTOMCConfiguration;
import com.alrito.modules.mc.contracts.details.DTOAbsMCOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCEditTenderOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledEquipment;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderCancelledOperation;
import com.alrito.modules.mc.contracts.details.DTOMCTenderEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborCostLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderTermLine;
import com.alrito.modules.mc.contracts.entities.DTOMCContractualJob;
import com.alrito.modules.mc.contracts.entities.DTOMCCostItem;
import com.alrito.modules.mc.contracts.entities.DTOMCTenderLaborCost;
import com.alrito.modules.mc.enums.MCContractType;
import com.alrito.modules.mc.enums.MCCostItemType;
import com.alrito.modules.mc.enums.MCEquipmentCategory;
import com.alrito.modules.mc.enums.MCTenderUpdateType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Registers every handler below for the MCTender entity. postJob and filterJob name their entity
 * types per annotation so they also serve MCTenderLaborCost.
 */
@ActionsClass(entityTypes = "MCTender")

 public class MCTenderPostActions {

	/**
	 * Both price and qty are context fields, so whichever one changed, the other's current value
	 * comes in too. Nulls count as zero: price 12.5 and qty 3 give totalPrice 37.5, or 37 when the
	 * configuration floors totals.
	 */
	@PostActors({ @PostActor(value = "consumedItemLines.price", contextFields = { "consumedItemLines.price", "consumedItemLines.qty" }),
			@PostActor(value = "consumedItemLines.qty", contextFields = { "consumedItemLines.price", "consumedItemLines.qty" }) })
	public ListOfGenericValues postPriceAndQty(ActionContext actionContext, BigDecimal price, BigDecimal qty) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		genericValues.addValue("consumedItemLines.totalPrice",
				roundIFNeeded(ObjectChecker.toZeroIfNull(price).multiply(ObjectChecker.toZeroIfNull(qty))));
		return genericValues;

	}

	/**
	 * Mirror of postEquipmentUpdateType: the percent comes from the changed field and the update
	 * type from the context, so changing either header field recalculates every equipment line.
	 */
	@PostActor(value = "values.equipmentUpdatePercent", contextFields = { "equipmentUpdateType", "equipmentLines" })
	public ListOfGenericValues postEquipmentPercent(ActionContext actionContext, String type, List<DTOMCTenderEquipmentLine> equipmentLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Clearing the percent returns no values, so the equipment lines keep their current
		// figures.
		if (actionContext.fieldValue() == null) {
			return genericValues;
		}
		BigDecimal updatedPercent = (BigDecimal) actionContext.fieldValue();
		updateEquipmentPercentLines(updatedPercent, equipmentLines, genericValues, type);
		return genericValues;
	}

	/**
	 * Here the update type is the changed field, and the percent is read from the context.
	 */
	@PostActor(value = "equipmentUpdateType", contextFields = { "values.equipmentUpdatePercent", "equipmentLines" })
	public ListOfGenericValues postEquipmentUpdateType(ActionContext actionContext, BigDecimal equipmentUpdatePercent,
			List<DTOMCTenderEquipmentLine> equipmentLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (actionContext.fieldValue() == null) {
			return genericValues;
		}
		String type = (String) actionContext.fieldValue();
		updateEquipmentPercentLines(equipmentUpdatePercent, equipmentLines, genericValues, type);
		return genericValues;
	}

	/**
	 * Updates each line in place through its own update method, then rebuilds the whole grid value
	 * so the client replaces every row. equipmentLines must be non-null, because size() is called
	 * on it directly.
	 */
	public void updateEquipmentPercentLines(BigDecimal equipmentUpdatePercent, List<DTOMCTenderEquipmentLine> equipmentLines,
			ListOfGenericValues genericValues, String type) {
		for (int i = 0; i < equipmentLines.size(); i++) {
			equipmentLines.get(i).update(equipmentUpdatePercent, type);
		}
		// The prefix passed to processCollection matches the grid id that the result is stored
		// under.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(equipmentLines, "equipmentLines");
		genericValues.addValue("equipmentLines", flatObjectList);
	}

	/**
	 * One handler serves all three labor header fields; each annotation lists the same context
	 * fields, so the type, percent, target, lines and month count all arrive whatever was edited.
	 */
	@PostActors({ @PostActor(value = "laborUpdateType", contextFields = { "laborUpdateType", "values.laborUpdatePercent", "laborUpdateTarget",
			"laborLines", "countOfMonths" }),
			@PostActor(value = "values.laborUpdatePercent", contextFields = { "laborUpdateType", "values.laborUpdatePercent", "laborUpdateTarget",
			"laborLines", "countOfMonths" }),
			@PostActor(value = "laborUpdateTarget", contextFields = { "laborUpdateType", "values.laborUpdatePercent", "laborUpdateTarget", "laborLines",
					"countOfMonths" }) })
	public ListOfGenericValues postLaborUpdates(ActionContext actionContext, String laborUpdateType, BigDecimal laborUpdatePercent,
			String laborUpdateTarget, List<DTOMCTenderLaborLine> laborLines, BigDecimal countOfMonth) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Clearing the edited header field returns nothing, so the labor lines stay as they are.
		if (actionContext.fieldValue() == null) {
			return genericValues;
		}
		// The floor setting is read once per call and handed to each line's update, rather than
		// going through roundIFNeeded for each value here.
		DTOMCConfiguration config = ActionContextUtils.fetchModuleConfig("mc", DTOMCConfiguration.class);
		boolean adjustToFloor = false;
		if (config != null && ObjectChecker.isTrue(config.getAdjustTotalsToFloor())) {
			adjustToFloor = true;
		}
		// Each labor line recomputes itself from the shared header values; the list is then sent
		// back whole as the new grid.
		for (int i = 0; i < laborLines.size(); i++) {
			laborLines.get(i).update(laborUpdatePercent, laborUpdateTarget, laborUpdateType, countOfMonth, adjustToFloor);
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(laborLines, "laborLines");
		genericValues.addValue("laborLines", flatObjectList);
		return genericValues;
	}

	/**
	 * Triggered when operationUpdateType changes: the field value is the type, and the percent
	 * comes from the context. The overload below handles a change of the percent.
	 */
	@PostActor(value = "operationUpdateType", contextFields = { "values.operationUpdatePercent", "editedOperationLines" })
	public ListOfGenericValues postOperationUpdatePercent(ActionContext actionContext, BigDecimal operationUpdatePercent,
			List<DTOMCEditTenderOperationLine> operationLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (actionContext.fieldValue() == null) {
			return genericValues;
		}
		String type = (String) actionContext.fieldValue();
		updatOperationsPercentValue(type, operationLines, genericValues, operationUpdatePercent);
		return genericValues;
	}

	/**
	 * Same name as the method above but with different parameter types. This one fires when the
	 * percent changes, and the type comes from the context.
	 */
	@PostActor(value = "values.operationUpdatePercent", contextFields = { "operationUpdateType", "editedOperationLines" })
	public ListOfGenericValues postOperationUpdatePercent(ActionContext actionContext, String type,
			List<DTOMCEditTenderOperationLine> operationLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (actionContext.fieldValue() == null) {
			return genericValues;
		}
		BigDecimal updatedValue = (BigDecimal) actionContext.fieldValue();
		updatOperationsPercentValue(type, operationLines, genericValues, updatedValue);
		return genericValues;
	}

	/**
	 * With no edited lines it adds nothing to the result. Otherwise it updates each line in place
	 * and returns the list as a grid value.
	 */
	private void updatOperationsPercentValue(String type, List<DTOMCEditTenderOperationLine> operationLines,
			ListOfGenericValues genericValues, BigDecimal updatedPercent) {
		if (ObjectChecker.isEmptyOrNull(operationLines)) {
			return;
		}
		for (int i = 0; i < operationLines.size(); i++) {
			operationLines.get(i).update(updatedPercent, type);
		}

		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(operationLines, "operationLines");
		genericValues.addValue("operationLines", flatObjectList);
	}

	/**
	 * Recomputes labor lines from the chosen labor cost with refresh set to true, so cost and
	 * salaries from the cost lines overwrite what the matching labor lines hold.
	 */
	@GUIAction(id = "refreshTenderLaborCostInfo", contextFields = { "tenderLaborCost", "laborLines",
			"countOfMonths" }) public GUIActionResult refreshTenderLaborCostInfo(ActionContext actionContext, EntityReferenceData ref,
					List<DTOMCTenderLaborLine> lines, BigDecimal countOfMonth) {
		GUIActionResult result = new GUIActionResult();
		// The update list is taken from the result, filled in place by postLaborCostAction, and
		// set back on the result.
		ListOfGenericValues genericValues = result.getUpdateList();
		postLaborCostAction(actionContext, lines, countOfMonth, genericValues, ref, true);
		result.updateList(genericValues);
		return result;
	}

	/**
	 * Moves the equipment lines flagged for recovery from the cancelled grid back into
	 * equipmentLines. Both grids are returned so the client sees the additions and the removals.
	 */
	@GUIAction(id = "recoveryForEquipment", contextFields = { "cancelledEquipments", "equipmentLines" })
	public GUIActionResult recoveryEquipment(ActionContext actionContext, List<DTOMCTenderCancelledEquipment> cancelledLines,
			List<DTOMCTenderEquipmentLine> equipmentLines) {
		GUIActionResult result = new GUIActionResult();
		recoverLine(cancelledLines, equipmentLines, DTOMCTenderEquipmentLine::new);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(equipmentLines, "equipmentLines");
		result.addUpdatedValues("equipmentLines", flatObjectList);
		flatObjectList = FlatObjectUtilies.processCollection(cancelledLines, "cancelledEquipments");
		result.addUpdatedValues("cancelledEquipments", flatObjectList);
		return result;
	}

	/**
	 * Walks the cancelled list backwards so that remove(j) never shifts an element that has not
	 * been visited yet. For example, with cancelled lines [A flagged, B not flagged, C flagged], C
	 * is recovered and removed, B stays, and A is recovered, leaving [B]. A recovered line
	 * overwrites the existing line with the same code, or else becomes a new line from creator,
	 * placed by code order.
	 */
	public <T extends IDTOMCTenderLine, C extends IDTOMCTenderLine> void recoverLine(List<C> cancelledLines, List<T> lines,
			ObjectCreator<T> creator) {
		for (int j = cancelledLines.size() - 1; j >= 0; j--) {
			IDTOMCTenderLine requiredToRecoverLine = cancelledLines.get(j);
			// A line is recovered unless ObjectChecker.isFalse reports its recover flag as false.
			if (!ObjectChecker.isFalse(requiredToRecoverLine.getRecoverDeleted())) {
				boolean isFound = updateLinesIfFound(lines, requiredToRecoverLine);
				if (!isFound) {
					T newInstanceLine = creator.create();
					editLineAccordingToCode(lines, requiredToRecoverLine, newInstanceLine);
				}
				// The cancelled entry is removed whether it updated an existing line or was
				// inserted as a new one.
				cancelledLines.remove(j);
			}
		}
	}

	/**
	 * Same recovery flow as for equipment, applied to labor lines and the cancelledLabors grid.
	 */
	@GUIAction(id = "recoveryForLabors", contextFields = { "cancelledLabors", "laborLines" })
	public GUIActionResult recoveryLabors(ActionContext actionContext, List<DTOMCTenderCancelledLaborLine> cancelledLines,
			List<DTOMCTenderLaborLine> lines) {
		GUIActionResult result = new GUIActionResult();
		recoverLine(cancelledLines, lines, DTOMCTenderLaborLine::new);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "laborLines");
		result.addUpdatedValues("laborLines", flatObjectList);
		flatObjectList = FlatObjectUtilies.processCollection(cancelledLines, "cancelledLabors");
		result.addUpdatedValues("cancelledLabors", flatObjectList);
		return result;
	}

	private <T extends IDTOMCTenderLine> boolean updateLinesIfFound(List<T> lines, IDTOMCTenderLine requireToRecoverLine) {
		for (int i = 0; i < lines.size(); i++) {
			T line = lines.get(i);
			if (ObjectChecker.areEqual(line.getCode(), requireToRecoverLine.getCode())) {
				line.cloneFrom(requireToRecoverLine);
				return true;
			}
		}
		return false;
	}

	/**
	 * Same recovery flow, applied to operation lines and the cancelledOperations grid.
	 */
	@GUIAction(id = "recoveryForOperations", contextFields = { "cancelledOperations", "operationLines" })
	public GUIActionResult recoveryOperations(ActionContext actionContext, List<DTOMCTenderCancelledOperation> cancelledLines,
			List<DTOMCTenderOperationLine> lines) {
		GUIActionResult result = new GUIActionResult();
		recoverLine(cancelledLines, lines, DTOMCTenderOperationLine::new);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "operationLines");
		result.addUpdatedValues("operationLines", flatObjectList);
		flatObjectList = FlatObjectUtilies.processCollection(cancelledLines, "cancelledOperations");
		result.addUpdatedValues("cancelledOperations", flatObjectList);
		return result;
	}

	// Inserts the recovered line between the neighbours whose codes surround its code, otherwise appends it
	private <T extends IDTOMCTenderLine> void editLineAccordingToCode(List<T> lines, IDTOMCTenderLine requiredToRecoverLine,
			T newInstanceLine) {
		// The new line takes all its values from the cancelled line before it is placed.
		newInstanceLine.cloneFrom(requiredToRecoverLine);
		// Starts at index 1 so that each step compares the pair (i-1, i). For example, with codes
		// "01" and "03", the code "02" is inserted at index 1. Codes equal to a neighbour, lists
		// with fewer than two lines, and codes beyond the last line all fall through to the
		// append. compareTo orders strings by character, so "10" sorts before "9".
		for (int i = 1; i < lines.size(); i++) {
			IDTOMCTenderLine prevLine = lines.get(i - 1);
			String prevCode = prevLine.getCode();
			IDTOMCTenderLine currentLine = lines.get(i);
			String currentCode = currentLine.getCode();
			String code = requiredToRecoverLine.getCode();
			if (code.compareTo(prevCode) > 0 && code.compareTo(currentCode) < 0) {
				lines.add(i, newInstanceLine);
				return;
			}
		}
		lines.add(newInstanceLine);
	}

	/**
	 * Limits the cost item lookup on consumed item lines to cost items whose itemType is
	 * RawMaterial.
	 */
	@SearcherContext(fieldId = "consumedItemLines.costItem")
	public DTOCriteria filterCostItem(ActionContext context) {
		return DTOCriteriaBuilder.create().field("itemType").equal(MCCostItemType.RawMaterial.name()).build();

	}

	/**
	 * After a cost item is picked, loads the full cost item and copies its item reference into the
	 * same consumed line. An empty reference returns no values.
	 */
	@PostActor("consumedItemLines.costItem")
	public ListOfGenericValues postCostItem(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData costItemRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(costItemRef)) {
			return values;
		}
		DTOMCCostItem costItem = (DTOMCCostItem) ActionContextUtils.getReference(actionContext, costItemRef);
		EntityReferenceData item = costItem.getItem();
		values.addValue("consumedItemLines.item", item);
		return values;

	}

	/**
	 * Both term pickers list only terms whose contractType is OperationAndMaintenance.
	 */
	@SearcherContexts({ @SearcherContext(fieldId = "editedTerm", contextFields = "terms"),
			@SearcherContext(fieldId = "operationLines.contractTerm", contextFields = "terms") }) public DTOCriteria filterTerm(
					ActionContext actionContext, List<DTOMCTenderTermLine> terms) {
		return DTOCriteriaBuilder.create().field("contractType").equal(MCContractType.OperationAndMaintenance.name()).build();
	}

	/**
	 * The three term total fields are returned as Disabled in every case, so users cannot type
	 * into them.
	 */
	@PreValidators({ @PreValidator("terms.totalAfterUpdate"), @PreValidator("terms.totalContractPeriod"), @PreValidator("terms.totalMonths") })
	public WidgetState preValidateContractTotals(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * Runs when a different term is chosen for editing. If the edit grid holds real lines and an
	 * earlier term was recorded, it triggers transferDataUsingOldTerm, which asks whether to keep
	 * those edits. Otherwise it loads the new term's lines straight away.
	 */
	@PostActor(value = "editedTerm", contextFields = { "operationLines", "editedOperationLines", "oldEditedTerm" })
	public ListOfGenericValues postEditedTerm(ActionContext context, List<DTOAbsMCOperationLine> lines,
			List<DTOAbsMCOperationLine> currentEditedLines, EntityReferenceData oldEditedTerm) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (context.fieldValue() == null) {
			return genericValues;
		}

		// isEmpty treats a single blank placeholder row as no lines, so an untouched grid does not
		// prompt the question.
		if (!isEmpty(currentEditedLines) && oldEditedTerm != null) {
			genericValues.performGUIAction("transferDataUsingOldTerm");
			return genericValues;
		}
		copyEditedDataFromExistingData((EntityReferenceData) context.fieldValue(), lines, genericValues);
		return genericValues;
	}

	/**
	 * Copies every operation line whose contractTerm equals editedTerm into the edit grid,
	 * converted to the edit line type. oldEditedTerm is recorded first, so the chosen term is
	 * remembered even when there are no lines. When lines is empty, editedOperationLines is left
	 * unchanged.
	 */
	private void copyEditedDataFromExistingData(EntityReferenceData editedTerm, List<DTOAbsMCOperationLine> lines,
			ListOfGenericValues genericValues) {
		List<DTOAbsMCOperationLine> newEditedLines = new ArrayList<>();
		genericValues.addValue("oldEditedTerm", editedTerm);
		if (isEmpty(lines)) {
			return;
		}
		Class<? extends DTOAbsMCOperationLine> editedClass = DTOMCEditTenderOperationLine.class;
		boolean headerisFilled = false;
		for (DTOAbsMCOperationLine line : lines) {
			// Lines that belong to other terms are skipped, and stay only in operationLines.
			if (ObjectChecker.areNotEqual(line.getContractTerm(), editedTerm)) {
				continue;
			}
			newEditedLines.add(FlatObjectUtilies.convertBetweenCompatibleTypes(line, editedClass));
			// The header percent and type come from the first matching line that has a percent.
			// Values on later lines do not replace them.
			if (!headerisFilled && ObjectChecker.isNotEmptyOrNull(line.getOperationUpdatePercent())) {
				genericValues.addValue("values.operationUpdatePercent", line.getOperationUpdatePercent());
				genericValues.addValue("operationUpdateType", line.getOperationUpdateType());
				headerisFilled = true;
			}
		}
		FlatObjectList edited = FlatObjectUtilies.processCollection(newEditedLines, "editedOperationLines");
		genericValues.addValue("editedOperationLines", edited);
		genericValues.addValue("oldEditedTerm", editedTerm);
	}

	/**
	 * Merges the edit grid back into operationLines for one term. Every edited line is stamped
	 * with the term, percent and type, all old lines of that term are removed, and the edited
	 * lines are inserted in their place. For example, with [X(t1), Y(t2), Z(t2), W(t1)] and term
	 * t2, Z and then Y are removed, oldIndex ends at 1, and E1 and E2 are inserted to give [X, E1,
	 * E2, W].
	 */
	private void copyEditedLinesToExistingLines(List<DTOAbsMCOperationLine> operationLines, List<DTOAbsMCOperationLine> editedLines,
			EntityReferenceData editedTerm, String updateType, BigDecimal updatePercent) {
		for (DTOAbsMCOperationLine line : editedLines) {
			line.setContractTerm(editedTerm);
			line.setOperationUpdatePercent(updatePercent);
			line.setOperationUpdateType(updateType);
		}
		// A list holding only one blank row is emptied, so the placeholder row is not kept next to
		// the inserted lines.
		if (isEmpty(operationLines)) {
			operationLines.clear();
		}
		int oldIndex = -1;
		// Walking backwards keeps the indexes of unvisited lines stable while removing, and leaves
		// oldIndex at the lowest removed position, where the block began.
		for (int i = operationLines.size() - 1; i >= 0; i--) {
			DTOAbsMCOperationLine line = operationLines.get(i);
			if (ObjectChecker.areEqual(line.getContractTerm(), editedTerm)) {
				oldIndex = i;
				operationLines.remove(i);
			}
		}

		// When the term had no lines before, the edited lines are appended at the end.
		if (oldIndex < 0) {
			oldIndex = operationLines.size();
		}
		// Keeps the insert position within 0..size so that add(index, element) is valid.
		if (oldIndex > operationLines.size()) {
			oldIndex = operationLines.size();
		}
		Class<? extends DTOAbsMCOperationLine> targetClass = DTOMCTenderOperationLine.class;
		for (DTOAbsMCOperationLine line : editedLines) {
			// Each line is converted back to the stored operation line type. Incrementing oldIndex
			// keeps the edited order.
			operationLines.add(oldIndex, FlatObjectUtilies.convertBetweenCompatibleTypes(line, targetClass));
			oldIndex++;
		}
	}

	// A single line with no code, description, quantity or price counts as empty
	private boolean isEmpty(List<? extends DTOAbsMCOperationLine> currentEditedLines) {
		// A null or empty list also counts as empty.
		if (ObjectChecker.isEmptyOrNull(currentEditedLines)) {
			return true;
		}
		if (currentEditedLines.size() == 1) {
			if (ObjectChecker.areAllEmptyOrNull(new Object[] { currentEditedLines.get(0).getCode(), currentEditedLines.get(0).getDescription() })
					&& ObjectChecker.areAllEmptyOrZero(new BigDecimal[] { currentEditedLines.get(0).getQuantity(),
							currentEditedLines.get(0).getMonthlySingularPrice() })) {
				return true;
			}

		}
		return false;
	}

	/**
	 * The framework asks confirmTransferOfMCEditedLines first, offering transferData (the default)
	 * or ignoreData, and passes the answer in as option. With transferData, the pending edits are
	 * saved under oldEditedTerm and then the lines of the newly chosen term are loaded. With any
	 * other answer, the edits are dropped and only the new term's lines are loaded.
	 */
	@GUIAction(id = "transferDataUsingOldTerm", contextFields = { "operationLines", "editedOperationLines", "oldEditedTerm", "editedTerm",
			"operationUpdateType", "values.operationUpdatePercent" }, questions = "confirmTransferOfMCEditedLines", questionsMetadata = @GUIFields(fields = @GuiField(id = "confirmTransferOfMCEditedLines", type = FieldType.Enum, allowedValues = {
					"transferData", "ignoreData" }, defaultValue = "transferData"))) public GUIActionResult transferDataUsingOldTerm(
							ActionContext context, List<DTOAbsMCOperationLine> operationLines,
							List<DTOAbsMCOperationLine> editedLines, EntityReferenceData oldEditedTerm, EntityReferenceData editedTerm,
							String updateType, BigDecimal updatePercent, String option) {
		GUIActionResult result = GUIActionResult.create();
		// The result is marked as an update list so the client applies the values added below.
		result.setType(GUIActionResultType.UpdateList);
		if (ObjectChecker.areEqual("transferData", option)) {
			// oldEditedTerm is the term the edited lines are saved under, and editedTerm is passed
			// as the new header term. doTransferData changes operationLines in place, so the copy
			// that follows reads the merged list.
			result = doTransferData(operationLines, editedLines, oldEditedTerm, editedTerm, updateType, updatePercent, result);
			copyEditedDataFromExistingData(editedTerm, operationLines, result.getUpdateList());
		} else {
			copyEditedDataFromExistingData(editedTerm, operationLines, result.getUpdateList());
		}
		return result;
	}

	/**
	 * Saves the edit grid back into operationLines for the current term. newEditedTerm is passed
	 * as null, so afterwards the term fields are cleared and the edit grid is emptied.
	 */
	@GUIAction(id = "transferData", contextFields = { "operationLines", "editedOperationLines", "editedTerm", "operationUpdateType",
			"values.operationUpdatePercent" }) public GUIActionResult transferData(ActionContext context,
					List<DTOAbsMCOperationLine> operationLines, List<DTOAbsMCOperationLine> editedLines, EntityReferenceData editedTerm,
					String updateType, BigDecimal updatePercent) {
		GUIActionResult result = new GUIActionResult();
		// Fails with a message when the grid holds no lines or only one blank row, or when no term
		// is chosen; in those cases operationLines is not touched.
		if (isEmpty(editedLines)) {
			return new GUIActionResult().failure(NaMaText.resource("No line is found to transfer"));
		}
		if (ObjectChecker.isEmptyOrNull(editedTerm)) {
			return new GUIActionResult().failure(NaMaText.resource("No term to edit"));
		}
		return doTransferData(operationLines, editedLines, editedTerm, null, updateType, updatePercent, result);
	}

	/**
	 * editedTerm is the term the lines are stored under. newEditedTerm becomes the value of both
	 * the editedTerm and oldEditedTerm header fields, and the edit grid is reset to an empty list.
	 */
	private GUIActionResult doTransferData(List<DTOAbsMCOperationLine> operationLines, List<DTOAbsMCOperationLine> editedLines,
			EntityReferenceData editedTerm, EntityReferenceData newEditedTerm, String updateType, BigDecimal updatePercent,
			GUIActionResult result) {
		copyEditedLinesToExistingLines(operationLines, editedLines, editedTerm, updateType, updatePercent);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(operationLines, "operationLines");
		result.addUpdatedValues("operationLines", flatObjectList);
		result.addUpdatedValues("editedTerm", newEditedTerm);
		result.addUpdatedValues("oldEditedTerm", newEditedTerm);
		result.addUpdatedValues("editedOperationLines", FlatObjectUtilies.emptyList("editedOperationLines"));
		return result;
	}

	/**
	 * Recomputes a labor line's salary totals when the variable salary, fixed salary or monthly
	 * cost changes. fieldsToPrevalidate makes the opposite salary field re-check whether it may be
	 * edited. The countPerMonth parameter receives countOfMonths.
	 */
	@PostActors({ @PostActor(value = "laborLines.variableSalary", contextFields = { "laborLines.variableSalary", "laborLines.fixedSalary",
			"laborLines.costPerMonth", "countOfMonths", "laborLines.laborCount", "laborLines.totalAfterUpdate", "values.laborUpdatePercent",
			"laborUpdateType" }, fieldsToPrevalidate = "laborLines.fixedSalary"),
					@PostActor(value = "laborLines.fixedSalary", contextFields = { "laborLines.variableSalary", "laborLines.fixedSalary",
							"laborLines.costPerMonth", "countOfMonths", "laborLines.laborCount", "laborLines.totalAfterUpdate", "values.laborUpdatePercent",
			"laborUpdateType" }, fieldsToPrevalidate = "laborLines.variableSalary"),
					@PostActor(value = "laborLines.costPerMonth", contextFields = { "laborLines.variableSalary", "laborLines.fixedSalary",
			"laborLines.costPerMonth", "countOfMonths", "laborLines.laborCount", "laborLines.totalAfterUpdate", "values.laborUpdatePercent",
			"laborUpdateType" }) }) public ListOfGenericValues postSalaryValues(ActionContext actionContext, BigDecimal variableSalary,
					BigDecimal fixedSalary, BigDecimal costPerMonth, BigDecimal countPerMonth, BigDecimal laborCount,
					BigDecimal totalAfterUpdate, BigDecimal laborUpdatePercent, String laborUpdateType) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Per-laborer monthly amount: variable + fixed + cost, with nulls counted as zero. For
		// example, 1000 + 2000 + 500 = 3500; with laborCount 2, totalMonthlySalary is 7000.
		// laborCount is used without a null check, so it must be set; new labor lines default it
		// to 1.
		BigDecimal totalSalary = ObjectChecker.toZeroIfNull(variableSalary).add(ObjectChecker.toZeroIfNull(fixedSalary))
				.add(ObjectChecker.toZeroIfNull(costPerMonth));
		BigDecimal totalMonthlySalary = totalSalary.multiply(laborCount);

		genericValues.addValue("laborLines.totalMonthlySalary", roundIFNeeded(totalMonthlySalary));
		// totalSalary is the per-laborer amount times the month count and leaves out laborCount:
		// 3500 × 6 = 21000. annualSalary is 3500 × 12 = 42000.
		BigDecimal totalSal = roundIFNeeded(totalSalary.multiply(ObjectChecker.toZeroIfNull(countPerMonth)));
		genericValues.addValue("laborLines.totalSalary", totalSal);

		genericValues.addValue("laborLines.annualSalary", roundIFNeeded(totalSalary.multiply(BigDecimal.valueOf(12))));

		// X becomes totalAfterUpdate and Y becomes totalPerMonthAfterUpdate. The line's current
		// totalAfterUpdate is passed in as the base for the percentage on X.
		Pair<BigDecimal, BigDecimal> totalAfterUpdateAndPerMonthPair = calcLaborLinesTotal(totalMonthlySalary, totalSal,
				laborUpdatePercent, totalAfterUpdate, laborUpdateType);
		genericValues.addValue("laborLines.totalAfterUpdate", totalAfterUpdateAndPerMonthPair.getX());
		genericValues.addValue("laborLines.totalPerMonthAfterUpdate", totalAfterUpdateAndPerMonthPair.getY());
		return genericValues;
	}

	/**
	 * X is totalSalary, and Y is totalMonthlySalary, each adjusted by a percentage from
	 * NaMaMath.calcPercentageValue. X uses the percentage of the incoming totalAfterUpdate, while
	 * Y uses the percentage of totalMonthlySalary itself.
	 */
	private Pair<BigDecimal, BigDecimal> calcLaborLinesTotal(BigDecimal totalMonthlySalary, BigDecimal totalSalary,
			BigDecimal updatedPercent, BigDecimal totalAfterUpdate, String type) {
		Pair<BigDecimal, BigDecimal> totalAfterUpdateAndPerMonthPair = new Pair(BigDecimal.ZERO, BigDecimal.ZERO);
		BigDecimal valueFromPercenSalary = NaMaMath.calcPercentageValue(totalAfterUpdate, updatedPercent);
		totalMonthlySalary = ObjectChecker.toZeroIfNull(totalMonthlySalary);
		BigDecimal valuePercentMonthlySalary = NaMaMath.calcPercentageValue(totalMonthlySalary, updatedPercent);
		// The discount type subtracts the percentage amounts; any other type, null included, adds
		// them.
		if (ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
			totalAfterUpdateAndPerMonthPair.setX(roundIFNeeded(totalSalary.subtract(valueFromPercenSalary)));
			totalAfterUpdateAndPerMonthPair.setY(roundIFNeeded(totalMonthlySalary.subtract(valuePercentMonthlySalary)));
		} else {
			totalAfterUpdateAndPerMonthPair.setX(roundIFNeeded(totalSalary.add(valueFromPercenSalary)));
			totalAfterUpdateAndPerMonthPair.setY(roundIFNeeded(totalMonthlySalary.add(valuePercentMonthlySalary)));
		}
		return totalAfterUpdateAndPerMonthPair;
	}

	/**
	 * Despite its name, this serves operation and edited operation lines. fetchDetailNameAndDot
	 * takes the grid prefix from the changed field, so the totals land in the same grid. For
	 * example, qty 4 and monthly price 250 give monthlyTotal 1000, and with 12 months,
	 * contractTotal 12000.
	 */
	@PostActors({
			@PostActor(value = "operationLines.quantity", contextFields = { "operationLines.quantity", "operationLines.monthlySingularPrice",
					"countOfMonths" }, fieldsToPrevalidate = {
							"operationLines.singularPrice", "operationLines.monthlySingularPrice" }),
					@PostActor(value = "operationLines.monthlySingularPrice", fieldsToPrevalidate = "operationLines.singularPrice", contextFields = {
							"operationLines.quantity", "operationLines.monthlySingularPrice", "countOfMonths" }),
					@PostActor(value = "editedOperationLines.quantity", contextFields = { "editedOperationLines.quantity",
							"editedOperationLines.monthlySingularPrice", "countOfMonths" }, fieldsToPrevalidate = {
									"editedOperationLines.singularPrice", "editedOperationLines.monthlySingularPrice" }),
									@PostActor(value = "editedOperationLines.monthlySingularPrice", fieldsToPrevalidate = "editedOperationLines.singularPrice", contextFields = {
											"editedOperationLines.quantity", "editedOperationLines.monthlySingularPrice", "countOfMonths" })
	}) public ListOfGenericValues postLaborValues(ActionContext context, BigDecimal qty, BigDecimal cost, BigDecimal countOfMonths) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal totalCost = ObjectChecker.toZeroIfNull(qty).multiply(ObjectChecker.toZeroIfNull(cost));
		totalCost = roundIFNeeded(totalCost);
		genericValues.addValue(fetchDetailNameAndDot(context) + "monthlyTotal", totalCost);
		genericValues.addValue(fetchDetailNameAndDot(context) + "contractTotal",
				totalCost.multiply(ObjectChecker.toZeroIfNull(countOfMonths)));
		return genericValues;
	}

	/**
	 * Returns the text of the field id before its first dot, plus a dot. For example,
	 * "editedOperationLines.quantity" gives "editedOperationLines.".
	 */
	private String fetchDetailNameAndDot(ActionContext context) {
		return StringUtils.substringBefore(context.getFieldId(), ".") + ".";
	}

	/**
	 * For equipment, only monthlyTotal is set here: monthly price times quantity, with nulls
	 * counted as zero. A separate handler on equipmentLines.monthlyTotal derives the contract
	 * total.
	 */
	@PostActors({ @PostActor(value = "equipmentLines.quantity", contextFields = { "equipmentLines.quantity", "equipmentLines.monthlySingularPrice" }, fieldsToPrevalidate = {
			"equipmentLines.singularPrice", "equipmentLines.monthlySingularPrice" }),
			@PostActor(value = "equipmentLines.monthlySingularPrice", contextFields = { "equipmentLines.quantity", "equipmentLines.monthlySingularPrice" }, fieldsToPrevalidate = "equipmentLines.singularPrice") }) public ListOfGenericValues postMachinaryLineValues(
					ActionContext context, BigDecimal quantity, BigDecimal monthlySingular) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal montlyTotal = ObjectChecker.toZeroIfNull(monthlySingular).multiply(ObjectChecker.toZeroIfNull(quantity));
		genericValues.addValue("equipmentLines.monthlyTotal", roundIFNeeded(montlyTotal));
		return genericValues;
	}

	@PostActor(value = "equipmentLines.monthlyTotal", contextFields = { "countOfMonths", "values.equipmentUpdatePercent",
			"equipmentUpdateType" }, fieldsToPrevalidate = "equipmentLines.monthlySingularPrice") public ListOfGenericValues postMachinaryValues(
					ActionContext context, BigDecimal countOfMonths, BigDecimal equipmentUpdatePercent, String type) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The changed field is monthlyTotal. Times countOfMonths it gives contractTotal; for
		// example, 1000 × 12 = 12000, or 0 if either value is missing.
		BigDecimal totalPerMonth = (BigDecimal) context.fieldValue();
		BigDecimal totalCost = ObjectChecker.toZeroIfNull(totalPerMonth).multiply(ObjectChecker.toZeroIfNull(countOfMonths));
		genericValues.addValue("equipmentLines.contractTotal", roundIFNeeded(totalCost));
		return genericValues;
	}

	/**
	 * A row inserted into the edit grid takes the currently edited term, so it is kept when the
	 * grid is merged back by term.
	 */
	@GridActor(actions = GridAction.InsertLine, fieldId = "editedOperationLines", contextFields = "editedTerm") public ListOfGenericValues postInsertLine(
			ActionContext context, EntityReferenceData editedTerm) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("editedOperationLines.contractTerm", editedTerm);

		return list;
	}

	/**
	 * New labor lines start with laborCount 1, which postSalaryValues multiplies by.
	 */
	@GridActor(fieldId = "laborLines", actions = { GridAction.InsertLine }) public ListOfGenericValues postInsertLine(
			ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("laborLines.laborCount", BigDecimal.ONE);
		return list;
	}

	/**
	 * Fixed and variable salary exclude each other: each field is enabled only while the other is
	 * empty or zero.
	 */
	@PreValidators({
			@PreValidator(value = "laborLines.variableSalary", contextFields = "laborLines.fixedSalary"),
			@PreValidator(value = "laborLines.fixedSalary", contextFields = "laborLines.variableSalary")

	}) public WidgetState preVarOrFixedSalary(ActionContext context, BigDecimal otherSalary) {
		if (ObjectChecker.isEmptyOrZero(otherSalary)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Code and equipment exclude each other. The parameter is Object because it receives either
	 * field's value.
	 */
	@PreValidators({
			@PreValidator(value = "equipmentLines.code", contextFields = "equipmentLines.equipment"),
			@PreValidator(value = "equipmentLines.equipment", contextFields = "equipmentLines.code")

	}) public WidgetState preValidateCodeOrEquipment(ActionContext context, Object codeOrEquipment) {
		if (ObjectChecker.isEmptyOrNull(codeOrEquipment)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Returns nothing. Its annotation makes the equipment field re-check its enabled state after
	 * the code changes.
	 */
	@PostActor(value = "equipmentLines.code", fieldsToPrevalidate = { "equipmentLines.equipment" }) public ListOfGenericValues postCode(
			ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * Equipment monthly price and contract price exclude each other; a zero in the other field
	 * counts as empty.
	 */
	@PreValidators({
			@PreValidator(value = "equipmentLines.monthlySingularPrice", contextFields = "equipmentLines.singularPrice"),
			@PreValidator(value = "equipmentLines.singularPrice", contextFields = "equipmentLines.monthlySingularPrice")

	}) public WidgetState preSingular(ActionContext context, BigDecimal otherSalary) {
		if (ObjectChecker.isEmptyOrZero(otherSalary)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Same exclusion for operation and edited operation lines, but tested with isEmptyOrNull
	 * instead of isEmptyOrZero.
	 */
	@PreValidators({ @PreValidator(value = "operationLines.monthlySingularPrice", contextFields = "operationLines.singularPrice"),
			@PreValidator(value = "operationLines.singularPrice", contextFields = "operationLines.monthlySingularPrice"),
			@PreValidator(value = "editedOperationLines.singularPrice", contextFields = "editedOperationLines.monthlySingularPrice"),
			@PreValidator(value = "editedOperationLines.monthlySingularPrice", contextFields = "editedOperationLines.singularPrice"),

	}) public WidgetState preValidateSingularsValues(ActionContext context, BigDecimal singular) {
		if (ObjectChecker.isEmptyOrNull(singular)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Here the singular price is a contract-wide unit price, and the monthly total is derived from
	 * it by division. For example, price 1200 with quantity 2 and 12 months gives contractTotal
	 * 2400 and monthlyTotal 200.
	 */
	@PostActors({
			@PostActor(value = "operationLines.singularPrice", fieldsToPrevalidate = "operationLines.monthlySingularPrice", contextFields = {
					"operationLines.quantity", "countOfMonths", "values.operationUpdatePercent", "operationUpdateType" }),
					@PostActor(value = "editedOperationLines.singularPrice", fieldsToPrevalidate = "editedOperationLines.monthlySingularPrice", contextFields = {
							"editedOperationLines.quantity", "countOfMonths", "values.operationUpdatePercent", "operationUpdateType" })
	}) public ListOfGenericValues posSingular(ActionContext context, BigDecimal quantity, BigDecimal monthsCount,
			BigDecimal operationUpdatePercent, String operationUpdateType) {
		ListOfGenericValues list = new ListOfGenericValues();
		BigDecimal singularPrice = (BigDecimal) context.fieldValue();
		// An empty or zero price returns nothing, so the line keeps its totals.
		if (ObjectChecker.isEmptyOrZero(singularPrice)) {
			return list;
		}
		// A missing or zero month count is treated as 1, which keeps the division below from
		// dividing by zero.
		if (ObjectChecker.isEmptyOrZero(monthsCount)) {
			monthsCount = BigDecimal.ONE;
		}
		BigDecimal totalContract = singularPrice.multiply(ObjectChecker.toZeroIfNull(quantity));
		BigDecimal monthlyTotal = totalContract.divide(monthsCount, ActionContextUtils.getPercentageSacle());
		list.addValue(fetchDetailNameAndDot(context) + "contractTotal", roundIFNeeded(totalContract));
		list.addValue(fetchDetailNameAndDot(context) + "monthlyTotal", roundIFNeeded(monthlyTotal));

		Pair<BigDecimal, BigDecimal> totalAndTotalContractPAir = calcTotals(totalContract, monthlyTotal, operationUpdatePercent,
				operationUpdateType);
		// Both after-update fields get the updated monthly total (X) times the month count; the
		// updated contract total (Y) is not used here.
		list.addValue(fetchDetailNameAndDot(context) + "totalAfterUpdate", totalAndTotalContractPAir.getX().multiply(monthsCount));
		list.addValue(fetchDetailNameAndDot(context) + "totalCostAfterUpdate", totalAndTotalContractPAir.getX().multiply(monthsCount));

		return list;
	}

	/**
	 * Reads the "mc" configuration on each call. When adjustTotalsToFloor is set, the value is
	 * floored to a whole number: 37.9 gives 37 and -2.5 gives -3. Otherwise the value is returned
	 * with its scale unchanged.
	 */
	private BigDecimal roundIFNeeded(BigDecimal value) {
		DTOMCConfiguration config = ActionContextUtils.fetchModuleConfig("mc", DTOMCConfiguration.class);
		if (config != null && ObjectChecker.isTrue(config.getAdjustTotalsToFloor())) {
			return value.setScale(0, RoundingMode.FLOOR);
		}
		return value;
	}

	/**
	 * X is the updated monthly total and Y is the updated contract total. Each is adjusted by its
	 * own percentage value and then rounded through roundIFNeeded.
	 */
	private Pair<BigDecimal, BigDecimal> calcTotals(BigDecimal contractTotal, BigDecimal monthlyTotal, BigDecimal updatedPercent,
			String type) {
		Pair<BigDecimal, BigDecimal> totalAndTotalContractPAir = new Pair(BigDecimal.ZERO, BigDecimal.ZERO);

		BigDecimal valueFromPercenContr = NaMaMath.calcPercentageValue(contractTotal, updatedPercent);

		BigDecimal valueFromPercentTotal = NaMaMath.calcPercentageValue(monthlyTotal, updatedPercent);
		// The discount type subtracts; any other type, null included, adds.
		if (ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
			BigDecimal total = monthlyTotal.subtract(valueFromPercentTotal);
			BigDecimal totalContract = contractTotal.subtract(valueFromPercenContr);
			totalAndTotalContractPAir.setX(roundIFNeeded(total));
			totalAndTotalContractPAir.setY(roundIFNeeded(totalContract));
		} else {
			totalAndTotalContractPAir.setX(roundIFNeeded(monthlyTotal.add(valueFromPercentTotal)));
			totalAndTotalContractPAir.setY(roundIFNeeded(contractTotal.add(valueFromPercenContr)));
		}
		return totalAndTotalContractPAir;
	}

	/**
	 * Equipment counterpart of posSingular, but its after-update results are not multiplied by
	 * months: X goes to totalAfterUpdate and Y to totalContractAfterUpdate. quantity is multiplied
	 * directly without toZeroIfNull, so it must be non-null here.
	 */
	@PostActor(value = "equipmentLines.singularPrice", fieldsToPrevalidate = "equipmentLines.monthlySingularPrice", contextFields = {
			"equipmentLines.quantity", "countOfMonths", "values.equipmentUpdatePercent", "equipmentUpdateType" }) public ListOfGenericValues posSingularEq(
					ActionContext context, BigDecimal quantity, BigDecimal monthsCount, BigDecimal equipmentUpdatePercent,
					String equipmentUpdateType) {

		ListOfGenericValues list = new ListOfGenericValues();
		BigDecimal singularPrice = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isEmptyOrZero(singularPrice)) {
			return list;
		}
		if (ObjectChecker.isEmptyOrZero(monthsCount)) {
			monthsCount = BigDecimal.ONE;
		}
		BigDecimal totalContract = singularPrice.multiply(quantity);
		BigDecimal monthlyTotal = totalContract.divide(monthsCount, ActionContextUtils.getPercentageSacle());
		list.addValue("equipmentLines.contractTotal", roundIFNeeded(totalContract));
		list.addValue("equipmentLines.monthlyTotal", roundIFNeeded(monthlyTotal));

		Pair<BigDecimal, BigDecimal> totalAndTotalContractPAir = calcTotals(totalContract, monthlyTotal, equipmentUpdatePercent,
				equipmentUpdateType);
		list.addValue("equipmentLines.totalAfterUpdate", totalAndTotalContractPAir.getX());
		list.addValue("equipmentLines.totalContractAfterUpdate", totalAndTotalContractPAir.getY());

		return list;
	}

	/**
	 * Picking an equipment marks the line's category as Equipment, and re-checks the code field so
	 * it becomes disabled.
	 */
	@PostActor(value = "equipmentLines.equipment", fieldsToPrevalidate = { "equipmentLines.code" }) public ListOfGenericValues postEquipment(
			ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("equipmentLines.equipmentCategory", MCEquipmentCategory.Equipment.name());
		return list;
	}

	/**
	 * Computed totals across all line grids are returned as Disabled in every case, so they change
	 * only through the post actors above.
	 */
	@PreValidators({ @PreValidator("equipmentLines.monthlyTotal"), @PreValidator("equipmentLines.contractTotal"),
			@PreValidator("editedOperationLines.monthlyTotal"), @PreValidator("editedOperationLines.contractTotal"),
			@PreValidator("operationLines.monthlyTotal"), @PreValidator("operationLines.contractTotal"),
			@PreValidator("laborLines.totalSalary"), @PreValidator("laborLines.costPerMonth"), @PreValidator("laborLines.totalMonthlySalary"),
			@PreValidator("laborLines.totalAfterUpdate"), @PreValidator("equipmentLines.totalAfterUpdate"),
			@PreValidator("operationLines.totalAfterUpdate"), @PreValidator("operationLines.totalCostAfterUpdate"),
			@PreValidator("editedOperationLines.totalCostAfterUpdate"), @PreValidator("laborLines.totalPerMonthAfterUpdate"),
			@PreValidator("equipmentLines.totalContractAfterUpdate"), @PreValidator("laborLines.annualSalary"),
			@PreValidator("consumedItemLines.totalPrice") }) public WidgetState preValidateTotals(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * Fields of cancelled equipment rows, plus editedOperationLines.totalAfterUpdate, are shown
	 * read-only.
	 */
	@PreValidators({ @PreValidator("cancelledEquipments.code"), @PreValidator("cancelledEquipments.totalContractAfterUpdate"),
			@PreValidator("cancelledEquipments.contractTotal"), @PreValidator("cancelledEquipments.totalAfterUpdate"),
			@PreValidator("editedOperationLines.totalAfterUpdate"), @PreValidator("cancelledEquipments.monthlyTotal"),
			@PreValidator("cancelledEquipments.quantity"), @PreValidator("cancelledEquipments.description"),
			@PreValidator("cancelledEquipments.monthlySingularPrice"), @PreValidator("cancelledEquipments.singularPrice") }) public WidgetState preValidateCancelledEquipmentLines(
					ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * All listed cancelled labor fields are read-only; these rows change only through recovery.
	 */
	@PreValidators({ @PreValidator("cancelledLabors.code"), @PreValidator("cancelledLabors.totalPerMonthAfterUpdate"),
			@PreValidator("cancelledLabors.totalAfterUpdate"), @PreValidator("cancelledLabors.totalMonthlySalary"),
			@PreValidator("cancelledLabors.totalSalary"), @PreValidator("cancelledLabors.contractualJob"),
			@PreValidator("cancelledLabors.contractualJobDep"), @PreValidator("cancelledLabors.variableSalary"),
			@PreValidator("cancelledLabors.nationality"), @PreValidator("cancelledLabors.fixedSalary"), @PreValidator("cancelledLabors.count"),
			@PreValidator("cancelledLabors.costPerMonth") }) public WidgetState preValidateCancelledLaborsLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * All listed cancelled operation fields are read-only as well.
	 */
	@PreValidators({ @PreValidator("cancelledOperations.totalCostAfterUpdate"), @PreValidator("cancelledOperations.monthlyTotal"),
			@PreValidator("cancelledOperations.totalAfterUpdate"), @PreValidator("cancelledOperations.contractTotal"),
			@PreValidator("cancelledOperations.code"), @PreValidator("cancelledOperations.uom"),
			@PreValidator("cancelledOperations.subContractTerm"), @PreValidator("cancelledOperations.quantity"),
			@PreValidator("cancelledOperations.monthlySingularPrice"), @PreValidator("cancelledOperations.contractTerm"),
			@PreValidator("cancelledOperations.description"), @PreValidator("cancelledOperations.singularPrice") }) public WidgetState preValidateCancelledOperationsLines(
					ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Choosing a labor cost fills the labor lines with refresh set to false, so values already
	 * entered on the lines are kept. It does nothing when either the reference or the line list is
	 * empty.
	 */
	@PostActor(value = "tenderLaborCost", contextFields = { "laborLines", "countOfMonths" }) public ListOfGenericValues postTenderLaborCost(
			ActionContext actionContext, List<DTOMCTenderLaborLine> lines, BigDecimal countOfMonth) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref) || ObjectChecker.isEmptyOrNull(lines)) {
			return genericValues;
		}
		postLaborCostAction(actionContext, lines, countOfMonth, genericValues, ref, false);
		return genericValues;
	}

	/**
	 * Each labor line is matched to the first cost line with the same contractual job, department
	 * and nationality; unmatched lines change only through their manual cost. Without refresh, a
	 * line with a manual cost keeps it, and only salaries that are empty or zero are filled from
	 * non-empty source values. With refresh, cost and both salaries are overwritten, even with
	 * null, which replaces a manual cost copied just before.
	 */
	public void postLaborCostAction(ActionContext actionContext, List<DTOMCTenderLaborLine> lines, BigDecimal countOfMonth,
			ListOfGenericValues genericValues, EntityReferenceData ref, boolean refresh) {
		DTOMCTenderLaborCost laborCost = (DTOMCTenderLaborCost) ActionContextUtils.getReference(actionContext, ref);
		List<DTOMCTenderLaborCostLine> laborLines = laborCost.getLaborCostLines();
		for (DTOMCTenderLaborLine line : lines) {
			// A non-zero manual cost goes into costPerMonth first, so that it takes priority in
			// the non-refresh branch.
			if (ObjectChecker.isNotEmptyOrZero(line.getManualCostPerMonth())) {
				line.setCostPerMonth(roundIFNeeded(line.getManualCostPerMonth()));
			}
			Optional<DTOMCTenderLaborCostLine> firstLineMatched = laborLines.stream()
					.filter(l -> ObjectChecker.areEqual(line.getContractualJob(), l.getContractualJob())
							&& ObjectChecker.areEqual(line.getContractualJobDep(), l.getContractualJobDep())
							&& ObjectChecker.areEqual(line.getNationality(), l.getNationality()))
					.findFirst();
			DTOMCTenderLaborCostLine laborCostLine = firstLineMatched.isPresent() ? firstLineMatched.get() : null;
			if (laborCostLine == null) {
				continue;
			}
			BigDecimal costPerMonth = roundIFNeeded(laborCostLine.calcCostPerMonth());
			BigDecimal fixedSalary = laborCostLine.getFixedSalary() == null ? null : roundIFNeeded(laborCostLine.getFixedSalary());
			BigDecimal variableSalary = laborCostLine.getVariableSalary() == null ? null : roundIFNeeded(laborCostLine.getVariableSalary());
			if (!refresh) {
				if (ObjectChecker.isEmptyOrZero(line.getManualCostPerMonth())) {
					line.setCostPerMonth(costPerMonth);
					if (ObjectChecker.isNotEmptyOrZero(laborCostLine.getFixedSalary()) && ObjectChecker.isEmptyOrZero(line.getFixedSalary())) {
						line.setFixedSalary(fixedSalary);
					}
					if (ObjectChecker.isNotEmptyOrZero(laborCostLine.getVariableSalary())
							&& ObjectChecker.isEmptyOrZero(line.getVariableSalary())) {
						line.setVariableSalary(variableSalary);
					}
				}
			} else {
				line.setCostPerMonth(costPerMonth);
				line.setFixedSalary(fixedSalary);
				line.setVariableSalary(variableSalary);
			}
			// Only matched lines reach this step, which recalculates their totals from the month
			// count.
			line.updateSalariesBeforUpdate(countOfMonth);
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "laborLines");
		genericValues.addValue("laborLines", flatObjectList);
	}

	/**
	 * Shared by two entities. The prefix before the first dot of the field id, such as
	 * "laborLines" or "laborCostLines", routes the job's department into the same row.
	 */
	@PostActors({
			@PostActor(entityTypes = "MCTender", value = "laborLines.contractualJob"),
			@PostActor(entityTypes = "MCTenderLaborCost", value = "laborCostLines.contractualJob") }

	) public ListOfGenericValues postJob(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData jobRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(jobRef)) {
			return genericValues;
		}
		String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf('.'));
		DTOMCContractualJob job = (DTOMCContractualJob) ActionContextUtils.getReference(actionContext, jobRef);
		genericValues.addValue(prefix + ".contractualJobDep", job.getContractualJobDep());
		return genericValues;
	}

	/**
	 * Starts from the builder's dummy() expression and adds a department filter only when a
	 * department is chosen; otherwise only the criteria built from dummy() is returned.
	 */
	@SearcherContexts({ @SearcherContext(entityTypes = "MCTender", fieldId = "laborLines.contractualJob", contextFields = {
			"laborLines.contractualJobDep" }),
			@SearcherContext(entityTypes = "MCTenderLaborCost", fieldId = "laborCostLines.contractualJob", contextFields = {
					"laborCostLines.contractualJobDep" }) }

	) public DTOCriteria filterJob(ActionContext actionContext, EntityReferenceData jobDeptRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(jobDeptRef)) {
			return expressionBuilder.build();
		}
		expressionBuilder = expressionBuilder.and().field("contractualJobDep").equal(jobDeptRef.getId());

		return expressionBuilder.build();
	}
}
