/*
 * Server-side form handlers for the contract-update screens of both project and contractor
 * contracts. Picking a contract reference copies its header fields and takes a snapshot of its
 * terms and conditions into "before edit" grids, each line with a fresh id. The user then marks
 * snapshot lines and copies them into the editable terms grid, or types a term code on an editable
 * row to clone the matching snapshot line into it. Suggestion providers offer term codes from
 * those snapshots or from the linked project contract, and pre-validators return Disabled for the
 * header fields and snapshot columns. The class keeps no fields; each handler gets its grids
 * through the parameters named in its annotation and returns the changed values.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContractUpdateBeforeTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContractUpdateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateBeforeTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractUpdateBeforeConditionLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.enums.EditType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

/**
 * One handler class serves both entity types. Detail line classes are chosen per entity type at
 * run time through DTOClassCalculator, so the methods work on the abstract line types and never
 * name a concrete subclass except for the contractor-only project term code.
 */
@ActionsClass(entityTypes = { "ProjectContractUpdate", "ContractorContractUpdate" })
public class ProjectContractUpdatePostActions {

	// Runs when either contract reference field changes. If the reference resolves to nothing, an
	// empty value list is returned and the form keeps its current values.
	@PostActors({ @PostActor("projectContract"), @PostActor("contractorContract") })
	public ListOfGenericValues postProjectContract(ActionContext context) {

		var values = new ListOfGenericValues();
		// The changed field's value is cast to EntityReferenceData, so this handler expects a
		// reference-valued field.
		DTOAbstractContract contract = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());

		if (ObjectChecker.isEmptyOrNull(contract)) {
			return values;
		}

		values.addValue("customer", contract.getCustomer());
		values.addValue("contractingDate", contract.getContractingDate());
		values.addValue("startIn", contract.getStartIn());
		values.addValue("endIn", contract.getEndIn());

		// Only contractor contracts carry a contractor and a project, so project contracts skip
		// these two values.
		if (contract instanceof DTOContractorContract) {

			DTOContractorContract contractorContract = (DTOContractorContract) contract;
			values.addValue("contractor", contractorContract.getContractor());
			values.addValue("project", contractorContract.getProject());
		}

		List<? extends DTOAbsContrTermLine> contractTerms = contract.fetchContractTerms();

		// The snapshot line class depends on the screen's entity type, so the converted lines
		// belong to the ProjectContractUpdate or ContractorContractUpdate detail class as needed.
		var termsDetailType = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "termsBeforeEdit");
		List<DTOAbsContractUpdateBeforeTermLine> termsBeforeUpdate = FlatObjectUtilies
				.convertListToAnotherType(contractTerms, termsDetailType);

		// Line i of the converted list is paired with line i of contractTerms, so both lists must
		// have the same order and length. Each snapshot line gets a new GUI id so it does not
		// reuse the stored term's id. sourceLineId keeps the link back to that original term.
		for (int i = 0; i < termsBeforeUpdate.size(); i++) {
			termsBeforeUpdate.get(i).setId(SequentialUUID.guiUUID());
			termsBeforeUpdate.get(i).setSourceLineId(contractTerms.get(i).getId());
		}

		values.addValue("termsBeforeEdit", FlatObjectUtilies.processCollection(termsBeforeUpdate, "termsBeforeEdit"));

		var conditionsDetailType = DTOClassCalculator.calcDetailsClass(context.getEntityType(),"conditionsBeforeEdit");
		List<DTOAbsContrConditionLine> conditionsBeforeUpdate = FlatObjectUtilies
				.convertListToAnotherType(contract.fetchContractConditions(), conditionsDetailType);

		// Condition snapshots get fresh ids too, but unlike terms they record no source line id.
		for (DTOAbsContrConditionLine line : conditionsBeforeUpdate) {
			line.setId(SequentialUUID.guiUUID());
		}
		values.addValue("conditionsBeforeEdit",
				FlatObjectUtilies.processCollection(conditionsBeforeUpdate, "conditionsBeforeEdit"));

		return values;
	}

	// Runs when the editType field changes and receives the current editable terms grid.
	@PostActor(value = "editType", contextFields = { "terms" })
	public ListOfGenericValues postEditType(ActionContext context, List<DTOAbsContractUpdateTermLine> terms) {

		var values = new ListOfGenericValues();

		// With no editable lines there is nothing to retag, so nothing is sent back.
		if (ObjectChecker.isEmptyOrNull(terms)) {
			return values;
		}

		// The new edit type overwrites the type on every term line. A cleared field clears the
		// type on the lines too.
		CollectionsUtility.setInDetails(terms, DTOAbsContractUpdateTermLine::setEditType,
				context.getFieldValue() == null ? null : context.getFieldValue().toString());

		// The whole grid is returned, not just the changed column.
		values.addValue("terms", FlatObjectUtilies.processCollection(terms, "terms"));

		return values;
	}

	@GUIAction(id = "SelectAllLines", contextFields = { "termsBeforeEdit" })
	public GUIActionResult selectAllLines(ActionContext context, List<DTOAbsContractUpdateBeforeTermLine> terms) {
		return updateSelectedLines(terms, true);
	}

	// Sets the selected flag on every snapshot line to the given value and returns the full
	// snapshot grid as an updated value. Select-all and unselect-all use it, and the copy action
	// uses it to clear the marks after copying.
	private GUIActionResult updateSelectedLines(List<DTOAbsContractUpdateBeforeTermLine> termsBeforeEdit,
			boolean ifSelected) {
		CollectionsUtility.setInDetails(termsBeforeEdit, DTOAbsContrTermLine::setSelected, ifSelected);
		return GUIActionResult.create().addUpdatedValues("termsBeforeEdit",
				FlatObjectUtilies.processCollection(termsBeforeEdit, "termsBeforeEdit"));
	}

	@GUIAction(id = "UnselectAllLines", contextFields = { "termsBeforeEdit" })
	public GUIActionResult unselectAllLines(ActionContext context, List<DTOAbsContractUpdateBeforeTermLine> terms) {
		return updateSelectedLines(terms, false);
	}

	// Copies the marked snapshot lines into the editable terms grid. The copies take the current
	// editType when one is set.
	@GUIAction(id = "CopyLinesToEditableTerms", contextFields = { "termsBeforeEdit", "terms", "editType" })
	public GUIActionResult copyLinesToEditableTerms(ActionContext context,
			List<DTOAbsContractUpdateBeforeTermLine> termsBeforeEdit, List<DTOAbsContractUpdateTermLine> terms,
			String editType) {
		GUIActionResult result = new GUIActionResult();

		// Only lines whose selected flag equals true are copied; lines with any other flag are
		// skipped.
		List<DTOAbsContractUpdateBeforeTermLine> selectedTerms = termsBeforeEdit.stream()
				.filter(l -> ObjectChecker.areEqual(l.getSelected(), true)).collect(Collectors.toList());
		// With nothing marked, the user gets the standard select-rows result and neither grid
		// changes.
		if (ObjectChecker.isEmptyOrNull(selectedTerms)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Marks are cleared before the copy, so a second click without new marks yields the
		// select-rows result instead of copying the same lines again.
		result = updateSelectedLines(termsBeforeEdit, false);

		var newTermsDetailType = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "terms");
		List<DTOAbsContractUpdateTermLine> newTerms = FlatObjectUtilies.convertListToAnotherType(selectedTerms,
				newTermsDetailType);
		// A blank editType leaves the copied lines' own edit type alone; existing editable lines
		// are never retagged here.
		if (ObjectChecker.isNotEmptyOrNull(editType)) {
			CollectionsUtility.setInDetails(newTerms, DTOAbsContractUpdateTermLine::setEditType, editType);
		}
		// A grid holding one line with neither term code nor standard term counts as an empty
		// placeholder and is replaced. Example: terms = [blank line] with 2 marked lines gives 2
		// lines; 3 filled lines with 2 marked gives 5.
		if (ObjectChecker.isEmptyOrNull(terms) || (terms.size() == 1 && ObjectChecker.areAllEmptyOrNull(terms.get(0).getTermCode(), terms.get(0).getStandardTerm()))) {
			return result.addUpdatedValues("terms", FlatObjectUtilies.processCollection(newTerms, "terms"));
		}
		// The copies are appended after the existing lines, changing the incoming list in place.
		terms.addAll(newTerms);
		return result.addUpdatedValues("terms", FlatObjectUtilies.processCollection(terms, "terms"));
	}

	// Runs when a term code is entered on an editable terms row. It fills that row from the first
	// snapshot line with the same code.
	@PostActor(value = "terms.termCode", contextFields = { "termsBeforeEdit", "terms" })
	public ListOfGenericValues postTermsTermCode(ActionContext context,
			List<DTOAbsContractUpdateBeforeTermLine> termsBeforeEdit, List<DTOAbsContractUpdateTermLine> terms) {

		var values = new ListOfGenericValues();

		String termCode = (String) context.fieldValue();

		// Without a snapshot there is no source to clone from, so the row is left as typed.
		if (ObjectChecker.isEmptyOrNull(termsBeforeEdit)) {
			return values;
		}

		// Only the first match is used; later snapshot lines with the same code are ignored.
		DTOAbsContrTermLine line = termsBeforeEdit.stream()
				.filter(l -> ObjectChecker.areEqual(l.fetchTermCode(), termCode)).findFirst().orElse(null);

		if (ObjectChecker.isEmptyOrNull(line)) {
			return values;
		}

		// The context's object index identifies the edited row inside the terms grid.
		DTOAbsContractUpdateTermLine termLine = terms.get(context.getObjectIndex());

		termLine.cloneFrom(line, true);

		// For contractor lines in Edit mode, the project term code is copied explicitly after the
		// clone. Other edit types and project contract lines keep whatever the clone produced.
		if (ObjectChecker.areEqual(termLine.getEditType(), EditType.Edit.name())
				&& line instanceof DTOContractorContractUpdateBeforeTermLine
				&& termLine instanceof DTOContractorContractUpdateTermLine) {
			((DTOContractorContractUpdateTermLine) termLine)
					.setProjTermCode(((DTOContractorContractUpdateBeforeTermLine) line).getProjTermCode());
		}

		values.addValue("terms", FlatObjectUtilies.processCollection(terms, "terms"));

		return values;
	}

	// Same lookup as for terms, applied to the conditions grid: the first condition snapshot with
	// the entered code is cloned into the edited row.
	@PostActor(value = "conditions.termCode", contextFields = { "conditionsBeforeEdit", "conditions" })
	public ListOfGenericValues postConditionsTermCode(ActionContext context,
			List<DTOAbsContrConditionLine> conditionsBeforeEdit, List<DTOAbsContrConditionLine> conditions) {
		var values = new ListOfGenericValues();

		String termCode = (String) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(conditionsBeforeEdit)) {
			return values;
		}

		DTOAbsContrConditionLine line = conditionsBeforeEdit.stream()
				.filter(l -> ObjectChecker.areEqual(l.getTermCode(), termCode)).findFirst().orElse(null);

		if (ObjectChecker.isEmptyOrNull(line)) {
			return values;
		}

		DTOAbsContrConditionLine conditionLine = conditions.get(context.getObjectIndex());
		conditionLine.cloneFrom(line);
		values.addValue("conditions", FlatObjectUtilies.processCollection(conditions, "conditions"));

		return values;
	}

	// Serves both the termCode and addAfter fields of the editable terms grid with the codes
	// present in the snapshot. The typed text then narrows the list.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "terms.termCode", contextFields = { "termsBeforeEdit" }),
			@SuggestionProvider(fieldId = "terms.addAfter", contextFields = { "termsBeforeEdit" }) })
	public SuggestionList filterTermsTermCodes(ActionContext context,
			List<DTOAbsContractUpdateBeforeTermLine> termsBeforeEdit) {
		SuggestionList suggestionList = new SuggestionList();

		if (ObjectChecker.isEmptyOrNull(termsBeforeEdit)) {
			return suggestionList;
		}

		// Null lines are dropped before their codes are read, and distinct keeps a code that
		// appears on several lines from being offered twice.
		suggestionList.addItems(termsBeforeEdit.stream().filter(ObjectChecker::isNotEmptyOrNull)
				.map(DTOAbsContrTermLine::fetchTermCode).distinct().collect(Collectors.toList()));

		return suggestionList.filter(context.fieldValueStr());
	}

	// Offers the term codes of the project contract linked to the chosen contractor contract. The
	// result is empty when either reference does not resolve.
	@SuggestionProvider(fieldId = "terms.projTermCode", contextFields = { "contractorContract" })
	public SuggestionList filterProjTermCodes(ActionContext context, EntityReferenceData contractorContract) {
		SuggestionList suggestionList = new SuggestionList();

		DTOContractorContract contract = ActionContextUtils.getReference(context, contractorContract);
		if (ObjectChecker.isEmptyOrNull(contract)) {
			return suggestionList;
		}

		// A second lookup is needed because the contractor contract holds only a reference to its
		// project contract.
		DTOProjectContract projectContract = ActionContextUtils.getReference(context, contract.getProjContract());

		if (ObjectChecker.isEmptyOrNull(projectContract)) {
			return suggestionList;
		}

		suggestionList.addItems(projectContract.fetchContractTerms().stream().filter(ObjectChecker::isNotEmptyOrNull)
				.map(DTOAbsContrTermLine::fetchTermCode).distinct().collect(Collectors.toList()));

		return suggestionList.filter(context.fieldValueStr());
	}
	
	// Offers the distinct term codes of the condition snapshot, narrowed by the typed text.
	@SuggestionProvider(fieldId = "conditions.termCode", contextFields = { "conditionsBeforeEdit" })
	public SuggestionList filterConditionTermCodes(ActionContext context, List<DTOProjectContractUpdateBeforeConditionLine> conditionsBeforeEdit) {
		SuggestionList suggestionList = new SuggestionList();

		if (ObjectChecker.isEmptyOrNull(conditionsBeforeEdit)) {
			return suggestionList;
		}

		suggestionList.addItems(conditionsBeforeEdit.stream()
				.filter(ObjectChecker::isNotEmptyOrNull)
				.map(DTOAbsContrConditionLine::getTermCode).distinct().collect(Collectors.toList()));

		return suggestionList.filter(context.fieldValueStr());
	}

	// The whole condition snapshot grid is always disabled.
	@PreValidators({ @PreValidator("conditionsBeforeEdit") })
	public WidgetState preValidateConditionsBeforeEdit(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// These header values come from the chosen contract in postProjectContract, and all four are
	// always disabled.
	@PreValidators({ @PreValidator("customer"), @PreValidator("contractingDate"), @PreValidator("startIn"),
			@PreValidator("endIn") })
	public WidgetState preValidateProjectFields(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Every snapshot column listed here is disabled; the selected flag is not among them.
	@PreValidators({ @PreValidator("termsBeforeEdit.termCode"), @PreValidator("termsBeforeEdit.quantity"),
			@PreValidator("termsBeforeEdit.uom"), @PreValidator("termsBeforeEdit.contractingUOM"),
			@PreValidator("termsBeforeEdit.unitCost"), @PreValidator("termsBeforeEdit.totalCost"),
			@PreValidator("termsBeforeEdit.priceBeforeDiscount"), @PreValidator("termsBeforeEdit.discountPercent"),
			@PreValidator("termsBeforeEdit.discountValue"), @PreValidator("termsBeforeEdit.unitPrice"),
			@PreValidator("termsBeforeEdit.totalPrice"), @PreValidator("termsBeforeEdit.priceBeforeTaxes"),
			@PreValidator("termsBeforeEdit.remarks"), @PreValidator("termsBeforeEdit.standardTerm"),
			@PreValidator("termsBeforeEdit.termCategory"), @PreValidator("termsBeforeEdit.workArea"),
			@PreValidator("termsBeforeEdit.tax1Percent"), @PreValidator("termsBeforeEdit.tax1Value"),
			@PreValidator("termsBeforeEdit.tax2Percent"), @PreValidator("termsBeforeEdit.tax2Value"),
			@PreValidator("termsBeforeEdit.attachment"), @PreValidator("termsBeforeEdit.attachment2"),
			@PreValidator("termsBeforeEdit.attachment3"), @PreValidator("termsBeforeEdit.attachment4"),
			@PreValidator("termsBeforeEdit.attachment5"), @PreValidator("termsBeforeEdit.lastAchievedPhase"),
			@PreValidator("termsBeforeEdit.phasesGroup"), @PreValidator("termsBeforeEdit.phaseQty1"),
			@PreValidator("termsBeforeEdit.phaseQty2"), @PreValidator("termsBeforeEdit.phaseQty3"),
			@PreValidator("termsBeforeEdit.phaseQty4"), @PreValidator("termsBeforeEdit.phaseQty5"),
			@PreValidator("termsBeforeEdit.permittedPercentage"), @PreValidator("termsBeforeEdit.height"),
			@PreValidator("termsBeforeEdit.width"), @PreValidator("termsBeforeEdit.length"),
			@PreValidator("termsBeforeEdit.count"), @PreValidator("termsBeforeEdit.assayQty"),
			@PreValidator("termsBeforeEdit.profit"), @PreValidator("termsBeforeEdit.profitPercent"),
			@PreValidator("termsBeforeEdit.source"), @PreValidator("termsBeforeEdit.priceClassifier1"),
			@PreValidator("termsBeforeEdit.priceClassifier2"), @PreValidator("termsBeforeEdit.priceClassifier3"),
			@PreValidator("termsBeforeEdit.priceClassifier4"), @PreValidator("termsBeforeEdit.priceClassifier5"),
			@PreValidator("termsBeforeEdit.parentTermCode"), @PreValidator("termsBeforeEdit.item"),
			@PreValidator("termsBeforeEdit.projRemark"), @PreValidator("termsBeforeEdit.warrantyStartDate"),
			@PreValidator("termsBeforeEdit.warrantyPeriod"), @PreValidator("termsBeforeEdit.guaranteeType"),
			@PreValidator("termsBeforeEdit.warrantyEndDate"), @PreValidator("termsBeforeEdit.transferToAsset"),
			@PreValidator("termsBeforeEdit.manualLevel"), @PreValidator("termsBeforeEdit.qtyFromDimensions"),
			@PreValidator("termsBeforeEdit.discountedQty"), @PreValidator("termsBeforeEdit.termStatus"),
			@PreValidator("termsBeforeEdit.additionsOfConditions"),
			@PreValidator("termsBeforeEdit.deductionFromConditions"),
			@PreValidator("termsBeforeEdit.otherForConditions"), @PreValidator("termsBeforeEdit.estate"),
			@PreValidator("termsBeforeEdit.orginDoc"), @PreValidator("termsBeforeEdit.termAnalysisCardRef") })
	public WidgetState preValidateTermsFields(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
