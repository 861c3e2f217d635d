/*
 * Server-side handlers for the contracting screens. Annotated methods recalculate line and header
 * amounts when a field changes, enable or disable fields, suggest term codes, filter lookup
 * searches, and copy terms and conditions between related documents. Each handler reads the edited
 * value, field id, row index and entity type from the ActionContext, loads referenced documents
 * through ActionContextUtils.getReference, and returns field paths with their new values. When a
 * whole grid changes, it is flattened with FlatObjectUtilies.processCollection and sent back under
 * "terms" or "conditions". The class has no fields, so handlers share only the contracting module
 * configuration fetched by fetchModuleConfig.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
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
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractorContractWS;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsAnalysisCardLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatBudgetCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutivebudgetLine;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingJobOrderLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOPhaseGroupLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbsContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractTemplate;
import com.alrito.modules.contracting.contracts.entities.DTOContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOContractingCondition;
import com.alrito.modules.contracting.contracts.entities.DTOContractingEstimatedBudget;
import com.alrito.modules.contracting.contracts.entities.DTOContractingExecutiveBudget;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;
import com.alrito.modules.contracting.contracts.entities.DTOContractingPhasesGroup;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.DTOTermAnalysisCard;
import com.alrito.modules.contracting.contracts.entities.DTOTermSheet;
import com.alrito.modules.contracting.contracts.entities.IDTOContract;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;
import com.alrito.modules.contracting.enums.AssayContractType;
import com.alrito.modules.contracting.enums.ConditionType;
import com.alrito.modules.contracting.enums.ConditionValType;
import com.alrito.modules.contracting.enums.ContractTypeDependency;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.modules.contracting.enums.TermStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.contracting.postactions.ContractingAssayPostActions.constructConditionLines;
import static com.alrito.contracting.postactions.ContractingAssayPostActions.constructTermLines;
import static com.alrito.contracting.postactions.ContractingExtractPostActions.addSuggestionForLineIfApplicable;
import static com.alrito.contracting.postactions.MiscContractingInvPostActions.termCodeSuggestion;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;

/**
 * The class-level entity types are the default registration for the handlers. Many handlers below
 * narrow or widen that set with their own entityTypes or excludeEntities attributes, so check the
 * method's annotation before assuming which documents call it.
 */
@ActionsClass(entityTypes = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
		"ContractorContract", "ContractingJobOrder", "ProjectContractFine", "ContractorContractFine",
		"ContractingExecutiveBudget", "ContractingEstimatedBudget"})

public class ContractsPostActions {

	// Gives the docCategory lookup a fixed criterion on the forType field that does not depend on
	// the context.
	@SearcherContext(fieldId = "docCategory")
	public DTOCriteria filterOnNoTypeFile(ActionContext context) {
		// The builder takes no input from the action context, so every search of this field gets
		// the same criterion.
		return DTOCriteriaBuilder.create().field("forType").equal("").build();
	}

	// ----------- Phase Qtys and prices ---------
	@PreValidators({@PreValidator("terms.phaseQty1.phase"),
			@PreValidator("terms.phaseQty2.phase"),
			@PreValidator("terms.phaseQty3.phase"),
			@PreValidator("terms.phaseQty4.phase"),
			@PreValidator("terms.phaseQty5.phase"),
			@PreValidator("terms.phaseQty1.qty"),
			@PreValidator("terms.phaseQty2.qty"),
			@PreValidator("terms.phaseQty3.qty"),
			@PreValidator("terms.phaseQty4.qty"),
			@PreValidator("terms.phaseQty5.qty")
	})
	public WidgetState disablePhases(ActionContext actionContext) {
		// All ten phase and quantity slots stay read-only. Their values are written only by the
		// phases-group handlers in this class.
		return WidgetState.Disabled;
	}

	// When a line's phases group changes, fills that line's five phase slots and gives its
	// descendant lines the same group. The whole grid is returned so the changes to other rows
	// reach the screen.
	@PostActor(value = "terms.phasesGroup", contextFields = "terms")
	public ListOfGenericValues postLinePhasesGroup(ActionContext actionContext,
																								 List<DTOAbsContrTermLine> terms) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field value is the chosen group reference. If the check rejects it, the returned
		// list stays empty and the grid is left as it is.
		EntityReferenceData group = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(group)) {
			DTOContractingPhasesGroup contractingPhase = ActionContextUtils.getReference(actionContext, group);
			List<DTOPhaseGroupLine> phases = contractingPhase.getPhases();

			// The object index is the row being edited, so it must be a valid position in the
			// terms list passed as context.
			DTOAbsContrTermLine currentLine = terms.get(actionContext.getObjectIndex());
			updateLinePhases(actionContext, group, phases, currentLine);

			// This runs after the current line is updated. Only descendants of a Parent-type line
			// are collected, so for a leaf line this step changes nothing.
			updateChildLinesPhaseGroup(actionContext, currentLine, terms, group);

			// The full list is flattened, not just the edited row, because child rows elsewhere in
			// the grid may have been given the new group.
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(terms, "terms");
			values.addValue(new GenericValue("terms", flatObjectList));
		}
		return values;
	}

	// Gives every descendant of the current line the same phases group reference. It does not fill
	// their phase slots; that is done only by updateLinePhases.
	private void updateChildLinesPhaseGroup(ActionContext actionContext, DTOAbsContrTermLine currentLine,
											List<DTOAbsContrTermLine> terms, EntityReferenceData group) {
		List<? extends DTOAbsContrTermLine> childrenTermLines = ContractsPostActions.this.findChildLines(terms,
				currentLine, actionContext);

		if (ObjectChecker.isEmptyOrNull(childrenTermLines)) {
			return;
		}
		for (DTOAbsContrTermLine childrenTermLine : childrenTermLines) {
			childrenTermLine.setPhasesGroup(group);
		}

	}

	// Returns all descendants of currentLine, collected depth first by the recursive overload into
	// one new list. The result is empty when the line is not a Parent.
	private List<? extends DTOAbsContrTermLine> findChildLines(List<? extends DTOAbsContrTermLine> terms,
															   DTOAbsContrTermLine currentLine, ActionContext context) {
		List<DTOAbsContrTermLine> allChildren = new ArrayList<>();
		findChildLines(terms, currentLine, context, allChildren);
		return allChildren;
	}

	// A line is a child when its parent line ID equals the current line's id. Only Parent-type
	// lines are expanded, so leaves end the recursion.
	private void findChildLines(List<? extends DTOAbsContrTermLine> terms, DTOAbsContrTermLine currentLine,
								ActionContext context, List<DTOAbsContrTermLine> allChildren) {
		if (ObjectChecker.areNotEqual(ContractingAssayPostActions.fetchTermType(currentLine),
				ContractingTermType.Parent)) {
			return;
		}
		List<? extends DTOAbsContrTermLine> myChildren = terms.stream()
				.filter(ObjectChecker.equalsPredicate(currentLine.getId(),
						GeneratedDTOAbsContrTermLine::getParentLineID))
				.toList();
		// Direct children are added before any grandchildren. For a parent P with children A and
		// B, where A has child A1, the order is A, B, A1.
		allChildren.addAll(myChildren);
		for (DTOAbsContrTermLine child : myChildren) {
			findChildLines(terms, child, context, allChildren);
		}

	}

	// Applies a header-level phases group to every term line through updateLinePhases. Parent
	// lines that have a standard term are skipped inside that method, and the full grid is
	// returned.
	@PostActor(value = "phasesGroup", contextFields = "terms")
	public ListOfGenericValues postHeaderPhasesGroup(ActionContext actionContext,
																									 List<DTOAbsContrTermLine> terms) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData group = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(group)) {
			DTOContractingPhasesGroup contractingPhase = ActionContextUtils.getReference(actionContext, group);
			List<DTOPhaseGroupLine> phases = contractingPhase.getPhases();
			for (DTOAbsContrTermLine line : terms) {
				updateLinePhases(actionContext, group, phases, line);
			}
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(terms, "terms");
			values.addValue(new GenericValue("terms", flatObjectList));
		}
		return values;
	}

	// Copies a chosen contract template's terms and conditions into the document. The lines are
	// converted to the line classes that match the current entity type and are given new ids.
	@PostActor(value = "contractTemplate", entityTypes = {"ProjectContract", "ContractorContract",
			"ContractingExecutiveBudget", "ContractingEstimatedBudget", "ContractingAssay", "ContractingOffer"}, contextFields = {"terms", "conditions"})
	public ListOfGenericValues postContractTemplate(ActionContext actionContext,
																									List<DTOAbsContrTermLine> terms, List<DTOAbsContrConditionLine> conditions) {

		ListOfGenericValues values = new ListOfGenericValues();

		DTOContractTemplate template = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.getFieldValue());
		// If the template is missing or is marked not to copy terms, nothing is returned, so the
		// current grids stay as they are.
		if (template == null || ObjectChecker.isTrue(template.getDoNotCopyTerms())) {
			return values;
		}

		// With the replace option on, existing lines are discarded. Otherwise the template lines
		// are appended after them.
		if (template.getReplaceTermsAndCondistions()) {
			terms.clear();
			conditions.clear();
		}

		// A grid holding exactly one line with no standard term (or no condition) counts as an
		// unused placeholder row and is removed, so appended template lines do not follow a blank
		// row.
		if (terms.size() == 1 && terms.get(0).getStandardTerm() == null)
			terms.clear();
		if (conditions.size() == 1 && conditions.get(0).getContractingCondition() == null)
			conditions.clear();

		Class<? extends DTOAbsContrTermLine> termsClass = null;
		Class<? extends DTOAbsContrConditionLine> conditionsClass = null;
		// Each of the six entity types in this handler's annotation has its own pair of term and
		// condition line classes. The chosen classes are the conversion targets below.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "ProjectContract")) {
			termsClass = DTOProjContractTermLine.class;
			conditionsClass = DTOProjContractConditionLine.class;
		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContract")) {
			termsClass = DTOContractorContractTermLine.class;
			conditionsClass = DTOContractorContractCondLine.class;

		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingExecutiveBudget")) {
			termsClass = DTOContrExecutivBudgetTermLine.class;
			conditionsClass = DTOContrExecutivebudgetLine.class;

		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingEstimatedBudget")) {
			termsClass = DTOContrEstimatdBudgetTermLine.class;
			conditionsClass = DTOContrEstimatBudgetCondLine.class;

		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingAssay")) {
			termsClass = DTOContrAssayLine.class;
			conditionsClass = DTOContrAssayConditionLine.class;

		} else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingOffer")) {
			termsClass = DTOContractingOfferLine.class;
			conditionsClass = DTOContrOfferConditionLine.class;

		}

		// Terms and conditions are converted separately and appended to the lists passed in from
		// the screen, which are then sent back as the new grid contents.
		terms.addAll(convertTemplateTerms(template.getTerms(), termsClass));
		conditions.addAll(convertTemplateConditions(template.getConditions(), conditionsClass));

		values.addValue(new GenericValue("terms", FlatObjectUtilies.processCollection(terms, "terms")));
		values.addValue(
				new GenericValue("conditions", FlatObjectUtilies.processCollection(conditions, "conditions")));

		return values;

	}

	// Converts template condition lines into the target line class field by field. Each copy gets
	// a fresh id so it does not share the template line's identity.
	private static <T extends DTOAbsContrConditionLine> List<T> convertTemplateConditions(
			List<DTOContractTemplateConditionLine> templateConditions, Class<T> targetClass) {
		List<T> convertedList = new ArrayList<>();

		for (DTOContractTemplateConditionLine templateConditionLine : templateConditions) {
			T newLine = FlatObjectUtilies.convertBetweenCompatibleTypes(templateConditionLine, targetClass);
			// The new id is set after conversion, replacing whatever id the conversion carried
			// over.
			newLine.setId(SequentialUUID.guiUUID());
			convertedList.add(newLine);
		}

		return convertedList;
	}

	// Same conversion as for conditions, applied to template term lines. Fresh ids keep the
	// parentLineID links of other lines from pointing at template rows.
	private static <T extends DTOAbsContrTermLine> List<T> convertTemplateTerms(
			List<DTOContractTemplateTermLine> templateTerms, Class<T> targetClass) {
		List<T> convertedList = new ArrayList<>();

		for (DTOContractTemplateTermLine templateTermLine : templateTerms) {
			T newLine = FlatObjectUtilies.convertBetweenCompatibleTypes(templateTermLine, targetClass);
			newLine.setId(SequentialUUID.guiUUID());
			convertedList.add(newLine);
		}

		return convertedList;
	}

	// Fills up to five phase slots on a line from the group's phase list. Each slot gets the
	// phase, the line's own quantity and the phase's price percentage. Only leaf lines, or lines
	// with no standard term, are changed.
	private void updateLinePhases(ActionContext actionContext, EntityReferenceData group,
								  List<DTOPhaseGroupLine> phases, DTOAbsContrTermLine line) {
		EntityReferenceData standardTerm = line.getStandardTerm();
		// A line without a standard term counts as a leaf, so blank rows still get the group and
		// slots.
		boolean leaf = true;
		if (ObjectChecker.isNotEmptyOrNull(standardTerm)) {
			leaf = ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(line), ContractingTermType.Leaf);
		}
		if (leaf) {
			int i = 0;
			line.setPhasesGroup(group);
			// There are only five slots. A group with seven phases fills slots one to five and
			// ignores the rest. A group with two phases fills slots one and two and leaves slots
			// three to five as they were.
			for (; i < 5; i++) {
				if (i < phases.size() && ObjectChecker.isNotEmptyOrNull(phases.get(i))) {
					DTOPhaseGroupLine dtoPhaseGroupLine = phases.get(i);
					if (i == 0) {
						// A new slot object is created each time, so the old phase, quantity and
						// percent in that slot are fully replaced rather than merged.
						line.setPhaseQty1(new DTOContractingPhaseQty());
						line.getPhaseQty1().setPhase(dtoPhaseGroupLine.getPhase());
						line.getPhaseQty1().setQty(line.getQuantity());
						line.getPhaseQty1().setPricePercent(dtoPhaseGroupLine.getPricePercentage());
					}
					if (i == 1) {
						line.setPhaseQty2(new DTOContractingPhaseQty());
						line.getPhaseQty2().setPhase(dtoPhaseGroupLine.getPhase());
						line.getPhaseQty2().setQty(line.getQuantity());
						line.getPhaseQty2().setPricePercent(dtoPhaseGroupLine.getPricePercentage());
					}
					if (i == 2) {
						line.setPhaseQty3(new DTOContractingPhaseQty());
						line.getPhaseQty3().setPhase(dtoPhaseGroupLine.getPhase());
						line.getPhaseQty3().setQty(line.getQuantity());
						line.getPhaseQty3().setPricePercent(dtoPhaseGroupLine.getPricePercentage());
					}
					if (i == 3) {
						line.setPhaseQty4(new DTOContractingPhaseQty());
						line.getPhaseQty4().setPhase(dtoPhaseGroupLine.getPhase());
						line.getPhaseQty4().setQty(line.getQuantity());
						line.getPhaseQty4().setPricePercent(dtoPhaseGroupLine.getPricePercentage());
					}
					if (i == 4) {
						line.setPhaseQty5(new DTOContractingPhaseQty());
						line.getPhaseQty5().setPhase(dtoPhaseGroupLine.getPhase());
						line.getPhaseQty5().setQty(line.getQuantity());
						line.getPhaseQty5().setPricePercent(dtoPhaseGroupLine.getPricePercentage());
					}
				}
			}
		}
	}

	// ---------------- Addendums ---------

	@PostActor(entityTypes = {"ProjectContract", "ContractorContract", "ContractorContractOffer", "ContractingAssay",
			"ContractingOffer"}, value = "assayContractType", fieldsToPrevalidate = "contractAddendum")
	public ListOfGenericValues postAssayAddendumType(ActionContext actionContext) {
		// Clears the addendum reference when the type is set to Contract. The annotation's
		// fieldsToPrevalidate reruns the contractAddendum prevalidator so the field is also
		// disabled.
		ListOfGenericValues values = new ListOfGenericValues();
		String type = (String) actionContext.fieldValue();
		if (ObjectChecker.areEqual(type, AssayContractType.Contract))
			values.addValue("contractAddendum", null);
		return values;
	}

	@PreValidator(value = "contractAddendum", contextFields = "assayContractType")
	public WidgetState prevalidateContractAddendum(ActionContext actionContext, String type) {
		if (!ObjectChecker.areEqual(type, AssayContractType.Addendum)
				&& !ObjectChecker.areEqual(type, AssayContractType.ModifyToContract)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// The source column of term lines is always read-only.
	@PreValidator("terms.source")
	public WidgetState prevalidateTermsSource(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// The source column of condition lines is always read-only.
	@PreValidator("conditions.source")
	public WidgetState prevalidateConditionsSource(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// ------------ Post Actions ------------

	@PostActor("source")
	public ListOfGenericValues postSource(ActionContext actionContext) {

		// When a source document is chosen, copies its header values and its terms and conditions
		// into the current document. Lines are cloned into the current entity type's line classes.
		ListOfGenericValues values = new ListOfGenericValues();

		// For ContractorContract, a configuration switch turns this copying off. That check runs
		// before the source is examined, so with the switch on nothing is copied even for a valid
		// source.
		DTOContractingConfiguration config = fetchModuleConfig("contracting",
				DTOContractingConfiguration.class);
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContract")
				&& isTrue(config.getDoNotCopyDataInContractorContractWhenSelectingSource()))
			return values;

		EntityReferenceData source = (EntityReferenceData) actionContext.fieldValue();
		// If the source entity type matches none of the branches below, these empty lists are what
		// get cloned and sent, so both grids are returned empty.
		List<DTOAbsContrTermLine> terms = new ArrayList<>();
		List<DTOAbsContrConditionLine> conditions = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(source)) {
			return values;
		}
		// Assay and offer sources supply only project and customer at header level. A
		// ProjectContract source also supplies its cost, price, discount and currency fields.
		if (ObjectChecker.isAnyEqualToFirst(source.getEntityType(), "ContractingAssay", "ContractingOffer")) {
			DTOAbsContractingAssay assay = ActionContextUtils.getReference(actionContext, source);
			values.addValue("project", assay.getProject());
			values.addValue("customer", assay.getCustomer());
			terms = assay.fetchTerms();
			conditions = assay.fetchConditions();
		}

		if (ObjectChecker.areEqual(source.getEntityType(), "ProjectContract")) {
			values.addValue("projContract", source);
			DTOProjectContract contract = ActionContextUtils.getReference(actionContext, source);
			values.addValue("project", contract.getProject());
			values.addValue("customer", contract.getCustomer());
			values.addValue("totalCost", contract.getTotalCost());
			values.addValue("totalPrice", contract.getTotalPrice());
			// The currency is copied only when the source has subsidiary accounts, so an absent
			// block leaves the current currency as it is.
			if (ObjectChecker.isNotEmptyOrNull(contract.getSubsidiaryAccounts())) {
				values.addValue("subsidiaryAccounts.currency", contract.getSubsidiaryAccounts().getCurrency());
			}
			values.addValue("priceBeforeDiscount", contract.getPriceBeforeDiscount());
			values.addValue("discountPercent", contract.getDiscountPercent());
			values.addValue("discountVal", contract.getDiscountVal());
			terms = (List<DTOAbsContrTermLine>) contract.fetchContractTerms();
			conditions = (List<DTOAbsContrConditionLine>) contract.fetchContractConditions();
		}

		if (ObjectChecker.areEqual(source.getEntityType(), "TermSheet")) {
			DTOTermSheet sheet = ActionContextUtils.getReference(actionContext, source);
			values.addValue("project", sheet.getProject());
			values.addValue("customer", sheet.getCustomer());
			terms = (List<DTOAbsContrTermLine>) sheet.fetchContractTerms();
			conditions = (List<DTOAbsContrConditionLine>) sheet.fetchContractConditions();
		}

		if (ObjectChecker.isAnyEqualToFirst(source.getEntityType(), "ContractingEstimatedBudget",
				"ContractingExecutiveBudget")) {

			DTOAbstractContract budget = ActionContextUtils.getReference(actionContext, source);
			// A budget reference that cannot be loaded leaves project, customer and the lines
			// untouched.
			if (ObjectChecker.isNotEmptyOrNull(budget)) {
				values.addValue("project", budget.getProject());
				values.addValue("customer", budget.getCustomer());
				terms = (List<DTOAbsContrTermLine>) budget.fetchContractTerms();
				conditions = (List<DTOAbsContrConditionLine>) budget.fetchContractConditions();

			}

		}

		// Rejected term lines are dropped before cloning. Lines with any other status, including
		// none, are kept.
		if (terms != null)
			terms = terms.stream().filter(l -> ObjectChecker.areNotEqual(l.getTermStatus(), TermStatus.Rejected))
					.collect(Collectors.toList());
		// Cloning into the current entity's line classes needs the entity type to be handled by
		// termCreatorFromEntityType. Otherwise that method throws.
		terms = cloneTerms(actionContext, terms);
		conditions = cloneConditions(actionContext, conditions);

		FlatObjectList flatLines = FlatObjectUtilies.processCollection(terms, "terms");
		values.addValue(new GenericValue("terms", flatLines));

		FlatObjectList flatLinesCon = FlatObjectUtilies.processCollection(conditions, "conditions");
		values.addValue(new GenericValue("conditions", flatLinesCon));

		return values;
	}

	// Builds a new line of the current entity's term class for each source line and fills it
	// through cloneFromUsingConfiguredPricePolicy with the contracting configuration. The source
	// lines themselves are not changed.
	public List<DTOAbsContrTermLine> cloneTerms(ActionContext actionContext, List<DTOAbsContrTermLine> termLines) {
		String entityType = actionContext.getEntityType();
		ObjectCreator<DTOAbsContrTermLine> creator = termCreatorFromEntityType(entityType);
		List<DTOAbsContrTermLine> terms = CollectionsUtility.convert(termLines, termLine -> {

			DTOAbsContrTermLine line = creator.create();
			// The configuration is fetched again for every line inside the conversion, not once
			// per call.
			DTOContractingConfiguration config = fetchModuleConfig("contracting",
					DTOContractingConfiguration.class);

			line.cloneFromUsingConfiguredPricePolicy(termLine, config, null, true, entityType);
			// For a contractor contract, the source line's remarks also go into the project-remark
			// field, keeping the project-side text next to the contractor's own remarks.
			if (ObjectChecker.areEqual(entityType, "ContractorContract")) {
				line.setProjRemark(termLine.getRemarks());
			}

			return line;
		});
		return terms;
	}

	// Expands a grid row into the lines of the document chosen in its origin-document field. Every
	// cloned line is tagged with that document, and the row that triggered the action is removed.
	@PostActor(entityTypes = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
			"ContractingAssay", "ContractingOffer", "ContractingEstimatedBudget", "ContractingExecutiveBudget",
			"TermSheet", "ContractorContract", "ContractingJobOrder"}, value = "terms.orginDoc", contextFields = "terms")
	public ListOfGenericValues postOriginDoc(ActionContext context, List<DTOAbsContrTermLine> myTerms) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		IDTOContract contract = ActionContextUtils.getReference(context, ref);
		// A reference that does not load to a contract returns no values, so the grid keeps the
		// row.
		if (ObjectChecker.isNotEmptyOrNull(contract)) {
			List<DTOAbsContrTermLine> terms = (List<DTOAbsContrTermLine>) contract.fetchContractTerms();
			terms = cloneTerms(context, terms);
			CollectionsUtility.setInDetails(terms, GeneratedDTOAbsContrTermLine::setOrginDoc, ref);
			// The new lines are appended after all existing rows, so the edited row keeps its
			// index. Removing it after the append therefore removes the right row.
			myTerms.addAll(terms);
			// intValue() makes this call List.remove(int). With an Integer it would resolve to
			// remove(Object) and look for a matching element instead of a position.
			myTerms.remove(context.getObjectIndex().intValue());
			values.addValue("terms", FlatObjectUtilies.processCollection(myTerms, "terms"));
		}
		return values;
	}

	// Maps an entity type name to a constructor for its term line class. It throws
	// NaMaServiceExcepption for any other type, and a null type throws on equals before any branch
	// is taken.
	public static ObjectCreator<DTOAbsContrTermLine> termCreatorFromEntityType(String entityType) {
		ObjectCreator<DTOAbsContrTermLine> creator;
		if (entityType.equals("ProjectContract")) {
			creator = DTOProjContractTermLine::new;
		} else if (entityType.equals("ContractorContract")) {
			creator = DTOContractorContractTermLine::new;
		} else if (entityType.equals("ContractingExecutiveBudget")) {
			creator = DTOContrExecutivBudgetTermLine::new;
		} else if (entityType.equals("ContractingEstimatedBudget")) {
			creator = DTOContrEstimatdBudgetTermLine::new;
		} else if (entityType.equals("ContractingAssay")) {
			creator = DTOContrAssayLine::new;
		} else if (entityType.equals("TermSheet")) {
			creator = DTOTermSheetLine::new;
		} else if (entityType.equals("ContractingOffer")) {
			creator = DTOContractingOfferLine::new;
		} else if (entityType.equals("ContractingJobOrder")) {
			creator = DTOContractingJobOrderLine::new;
		} else {
			throw new NaMaServiceExcepption("Entity type not handled");
		}
		return creator;
	}

	// Clones condition lines into the current entity's condition class through cloneFrom. Unlike
	// terms, an unlisted entity type falls back to the base condition line class instead of
	// throwing.
	public List<DTOAbsContrConditionLine> cloneConditions(ActionContext actionContext,
														  List<DTOAbsContrConditionLine> assayConditions) {
		ObjectCreator<DTOAbsContrConditionLine> creator;
		if (actionContext.getEntityType().equals("ProjectContract")) {
			creator = DTOProjContractConditionLine::new;
		} else if (actionContext.getEntityType().equals("ContractorContract")) {
			creator = DTOContractorContractCondLine::new;
		} else if (actionContext.getEntityType().equals("ContractingExecutiveBudget")) {
			creator = DTOContrExecutivebudgetLine::new;
		} else if (actionContext.getEntityType().equals("ContractingEstimatedBudget")) {
			creator = DTOContrEstimatBudgetCondLine::new;
		} else if (actionContext.getEntityType().equals("ContractingAssay")) {
			creator = DTOContrAssayConditionLine::new;
		} else if (actionContext.getEntityType().equals("TermSheet")) {
			creator = DTOTermSheetConditionLine::new;
		} else if (actionContext.getEntityType().equals("ContractingOffer")) {
			creator = DTOContrOfferConditionLine::new;
		} else {
			creator = DTOAbsContrConditionLine::new;
		}

		List<DTOAbsContrConditionLine> conditions = CollectionsUtility.convert(assayConditions, conditionLine -> {
			DTOAbsContrConditionLine line = creator.create();
			line.cloneFrom(conditionLine);
			return line;
		});

		return conditions;
	}

	// ------ Suggestions --------

	@SuggestionProvider(entityTypes = {"ContractorContract", "ContractorContractOffer"}, fieldId = "terms.projTermCode", contextFields = {
			"projContract", "terms.workArea", "terms.termCategory", "terms.standardTerm", "terms.projRemark"})
	public SuggestionList suggestProjCodeInTerms(ActionContext actionContext, EntityReferenceData contract,
												 EntityReferenceData workArea, EntityReferenceData termCategory, EntityReferenceData standardTerm,
												 String projectTermRemarks) {

		// Suggests project term codes for a contractor contract line from the terms of the chosen
		// project contract. When no contract is set, the list stays empty.
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(contract)) {
			List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions
					.fetchContractTerms(actionContext, contract);
			// Only the work area is passed on. The category, standard term and remark arguments
			// this method receives are not forwarded.
			addSuggestionForLineIfApplicable(workArea, null, null, "", list, fetchContractTerms, actionContext);
		}

		return list;
	}

	// ----------- suggest term code in terms

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = {"ProjectContract",
							"ContractorContract"}, fieldId = "terms.termCode", contextFields = {"source", "conditions",
					"contractTemplate", "_FORCE_SINGLE_COLUMN__terms.termCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = {"ProjectContract",
					"ContractorContract"}, fieldId = "terms.executiveTermCode", contextFields = {"projContract",
					"conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.executiveTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = {"ProjectContract",
					"ContractorContract"}, fieldId = "terms.estimatedTermCode", contextFields = {"projContract",
					"conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.estimatedTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = "ContractingExecutiveBudget", fieldId = "terms.estimatedTermCode", contextFields = {
					"estimatedBudget", "conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.estimatedTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = "ContractingEstimatedBudget", fieldId = "terms.executiveTermCode", contextFields = {
					"executiveBudget", "conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.executiveTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = "ContractingExecutiveBudget", fieldId = "terms.projTermCode", contextFields = {
					"projContract", "conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.projTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),
			@SuggestionProvider(entityTypes = "ContractingEstimatedBudget", fieldId = "terms.projTermCode", contextFields = {
					"projContract", "conditions", "contractTemplate", "_FORCE_SINGLE_COLUMN__terms.projTermCode",
					"considerPreviousTermWhenSearchingForTermCode", "terms.standardTerm"}),})
	public SuggestionList suggestCodeInTerms(ActionContext actionContext, EntityReferenceData source,
											 List<DTOAbsContrConditionLine> conds, EntityReferenceData contractTemplate, List termCodes,
											 Boolean considerPreviousTerm, EntityReferenceData standardTerm) {
		// Builds term-code suggestions for several code columns from conditions, a budget source
		// or a contract template, and optionally limits them to lines under the previous row's
		// parent. Codes typed as a comma-separated list keep their earlier part as a prefix on
		// each suggestion.
		SuggestionList list = new SuggestionList();
		List<Pair<String, Object>> listOfPairs = new ArrayList<>();

		String appendTermCodes = calculateTermCodesToAppendFromString(actionContext.fieldValueStr());
		// Source redirection happens before any lookup. For a contractor contract whose source is
		// a project contract, the estimated and executive code columns then draw from that
		// contract's budgets.
		source = calcActualSource(actionContext, source);
		if (conds != null) {
			listOfPairs = updateByConditionsTerms(conds, appendTermCodes);
		}

		// A budget source, or a contract template when there is no source, adds suggestions
		// through termCodeSuggestion directly into the list. Pairs built from lines are merged in
		// afterwards.
		if (ObjectChecker.isNotEmptyOrNull(source) && ObjectChecker.isAnyEqualToFirst(source.getEntityType(),
				"ContractingExecutiveBudget", "ContractingEstimatedBudget")) {
			termCodeSuggestion(actionContext, source, list);
		} else if (ObjectChecker.isEmptyOrNull(source) && ObjectChecker.isNotEmptyOrNull(contractTemplate)) {
			termCodeSuggestion(actionContext, contractTemplate, list);
		}

		String previousTermCode = null;
		// The termCodes argument holds the term-code column as GenericValue items, one per row.
		// The first row has no previous row, so no restriction applies there.
		if (ObjectChecker.isTrue(considerPreviousTerm)) {
			Integer index = actionContext.getObjectIndex();
			if (index > 0) {
				previousTermCode = ((GenericValue) termCodes.get(index - 1)).getTextData();
			}
		}

		updateListByTermCodes(actionContext, source, list, listOfPairs, previousTermCode, standardTerm);

		return list;
	}

	// Returns the part after the last comma. With no comma the whole text is returned, so for
	// "A1,B2" the current code is "B2" and for "A1" it is "A1". Null input is not handled here.
	public static String calculateCurrentTermCodeFromString(String termCodes) {
		if (!termCodes.contains(",")) {
			return termCodes;
		}
		return StringUtils.substringAfterLast(termCodes, ",");
	}

	// Returns everything up to and including the last comma, so "A1,B2,C" gives "A1,B2,". Null or
	// comma-free text gives an empty prefix, so suggestions replace the whole field.
	public static String calculateTermCodesToAppendFromString(String termCodes) {
		if (termCodes == null || !termCodes.contains(",")) {
			return "";
		}
		return StringUtils.substringBeforeLast(termCodes, ",") + ",";
	}

	// Chooses which document the code suggestions come from. The given source is kept unless the
	// current document is a contractor contract, its source loads as a project contract, and the
	// field is the estimated or executive term-code column.
	private EntityReferenceData calcActualSource(ActionContext context, EntityReferenceData source) {
		BaseEntityDTO entity = ActionContextUtils.getReference(context, source);
		if (!(entity instanceof DTOProjectContract))
			return source;
		if (ObjectChecker.areNotEqual(context.getEntityType(), "ContractorContract"))
			return source;
		if (ObjectChecker.areEqual(context.getFieldId(), "terms.estimatedTermCode")) {
			// This may return null if the project contract has no budget set. The caller then
			// treats the source as empty and may fall back to the contract template.
			return ((DTOProjectContract) entity).getEstimatedBudget();
		}
		if (ObjectChecker.areEqual(context.getFieldId(), "terms.executiveTermCode")) {
			return ((DTOProjectContract) entity).getExecutiveBudget();
		}
		return source;
	}

	// Turns every condition line that has a term code into a suggestion with no line attached.
	// Blank codes are skipped, and codes already present are not added again.
	private List<Pair<String, Object>> updateByConditionsTerms(List<DTOAbsContrConditionLine> conds,
															   String appendTermCodes) {
		List<Pair<String, Object>> listOfPairs = new ArrayList<>();
		for (DTOAbsContrConditionLine dtoAbsContrConditionLine : conds) {

			if (ObjectChecker.isEmptyOrNull(dtoAbsContrConditionLine.getTermCode()))
				continue;

			String termCodeToFilter = appendTermCodes + dtoAbsContrConditionLine.getTermCode();
			addTermCodeAndLineToListIfCodeNotExist(listOfPairs, termCodeToFilter, null);
		}
		return listOfPairs;
	}

	// Suggests term codes for a condition row from the leaf term lines whose code contains the
	// text after the last comma. The result is then extended from the source document by
	// updateListByTermCodes.
	@SuggestionProvider(fieldId = "conditions.termCode", excludeEntities = {"ProjectContractUpdate",
			"ContractorContractUpdate"}, contextFields = {"source", "terms"})
	public SuggestionList suggestCodeInConds(ActionContext actionContext, EntityReferenceData source,
											 List<DTOAbsContrTermLine> terms) {
		SuggestionList list = new SuggestionList();
		List<Pair<String, Object>> listOfPairs = new ArrayList<>();
		String appendTermCodes = calculateTermCodesToAppendFromString(actionContext.fieldValueStr());
		String currentTermCode = calculateCurrentTermCodeFromString(actionContext.fieldValueStr());

		for (DTOAbsContrTermLine line : terms) {
			String type = CommonContrPostActions.fetchStandardTermType(actionContext, line);
			// The line code is lowercased before the contains check, while the typed text is used
			// as typed. Leaf lines are found by their standard term's type, so parent lines are
			// never suggested here.
			if (line.getTermCode().toLowerCase().contains(currentTermCode) && ObjectChecker
					.areEqual(type, ContractingTermType.Leaf.toString())) {
				addTermCodeAndLineToListIfCodeNotExist(listOfPairs,
						appendTermCodes + line.getTermCode(), line);
			}
		}

		updateListByTermCodes(actionContext, source, list, listOfPairs, null, null);

		return list;
	}

	// Adds codes from the document the suggestions come from, then turns all collected pairs into
	// the suggestion list. A TermAnalysisCard adds the codes from its four detail lists, and a
	// document that loads as an IDTOContract adds its own lines.
	private void updateListByTermCodes(ActionContext actionContext, EntityReferenceData fromDoc,
									   SuggestionList list, List<Pair<String, Object>> listOfPairs, String previousTermCode,
									   EntityReferenceData standardTerm) {
		String currentTermCode = calculateCurrentTermCodeFromString(actionContext.fieldValueStr());
		String appendTermCodes = calculateTermCodesToAppendFromString(actionContext.fieldValueStr());
		// Pairs added earlier win on duplicates. A code already added from a condition keeps its
		// null line and so shows no remarks even if a contract line has the same code.
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			if (ObjectChecker.areEqual(fromDoc.getEntityType(), "TermAnalysisCard")) {
				DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(actionContext, fromDoc);
				List<String> codes = updateListByCardTerms(analysisCard, appendTermCodes);
				for (String code : codes) {
					addTermCodeAndLineToListIfCodeNotExist(listOfPairs, code, null);
				}
			}
			// The reference is loaded a second time here, whatever its entity type, and is checked
			// by instanceof rather than by the type name.
			BaseEntityDTO fromDocDTO = ActionContextUtils.getReference(actionContext, fromDoc);
			if (fromDocDTO instanceof IDTOContract contract) {
				updateLineSuggestedTerm(actionContext, listOfPairs, currentTermCode, appendTermCodes,
						contract.fetchContractTerms(), previousTermCode, standardTerm);
			}
		}
		List<SuggestionProvidedItem> suggestions = createSuggestions(listOfPairs);
		list.setSuggestions(suggestions);
	}

	// Makes one suggestion per pair. Pairs that carry a term line get that line's remark as the
	// description, and the rest show only the code.
	private List<SuggestionProvidedItem> createSuggestions(List<Pair<String, Object>> listOfPairs) {
		List<SuggestionProvidedItem> suggestions = new ArrayList<>();
		for (Pair<String, Object> pair : listOfPairs) {
			Object line = pair.getY();
			if (line instanceof DTOAbsContrTermLine termLine) {
				String remarks = toStringOrEmpty(termLine.fetchTermRemark());
				DTOContractingConfiguration config = fetchModuleConfig("contracting",
						DTOContractingConfiguration.class);
				// The project remark is appended only when the configuration exists, the switch is
				// on and the remark is present. A remark "Walls" with a project remark "Block B"
				// shows "Walls - Block B".
				if (config != null && isTrue(config.getConsiderTermProjRemarksWhileSuggestingTermCode())
						&& ObjectChecker.isNotEmptyOrNull(termLine.fetchTermProjRemark()))
					remarks += " - " + termLine.fetchTermProjRemark();
				suggestions.add(new SuggestionProvidedItem(pair.getX(), remarks, ""));

			} else
				suggestions.add(new SuggestionProvidedItem(pair.getX()));
		}
		return suggestions;
	}

	// Adds suggestions from a contract's term lines after two optional narrowing steps: to lines
	// under the previous row's parent, then to lines with the same standard term.
	private void updateLineSuggestedTerm(ActionContext actionContext, List<Pair<String, Object>> listOfPairs,
										 String currentTermCode, String appendTermCodes, List<? extends DTOAbsContrTermLine> terms, String previousTermCode,
										 EntityReferenceData standardTerm) {

		terms = considerPreviousTermParentOnlyIfNeeded(actionContext, terms, previousTermCode);
		if (ObjectChecker.isNotEmptyOrNull(standardTerm)) {
			// The standard-term filter runs after the parent filter, so a line must pass both to
			// be suggested.
			terms = terms.stream().filter(ObjectChecker.equalsPredicate(standardTerm, DTOAbsContrTermLine::fetchStandTerm)).collect(Collectors.toList());
		}
		for (DTOAbsContrTermLine line : terms) {
			updateLineSuggestedTermCodes(actionContext, listOfPairs, currentTermCode, appendTermCodes, line);
		}
	}

	// Limits suggestions to the siblings of the previous row. If the previous row's code is a
	// leaf, its parent is used; if it is a parent, its own children are used. Any lookup that
	// fails returns the full list.
	private List<? extends DTOAbsContrTermLine> considerPreviousTermParentOnlyIfNeeded(
			ActionContext actionContext, List<? extends DTOAbsContrTermLine> terms, String previousTermCode) {

		if (ObjectChecker.isEmptyOrNull(previousTermCode))
			return terms;
		DTOAbsContrTermLine previousLine = terms.stream()
				.filter(ObjectChecker.equalsPredicate(previousTermCode, DTOAbsContrTermLine::fetchTermCode)).findFirst()
				.orElse(null);
		if (previousLine == null)
			return terms;
		String type = CommonContrPostActions.fetchStandardTermType(actionContext, previousLine);
		if (ObjectChecker.areEqual(type, ContractingTermType.Leaf)) {
			previousLine = HasIDUtil.find(previousLine.fetchParentLineID(), terms);
		}
		if (previousLine == null)
			return terms;
		return terms.stream().filter(ObjectChecker.equalsPredicate(previousLine.getId(), DTOAbsContrTermLine::fetchParentLineID))
				.collect(Collectors.toList());

	}

	// Adds one line's code, with the comma-list prefix, when it contains the typed text. The plain
	// term-code column accepts any line type, while the other code columns accept only leaf lines.
	private void updateLineSuggestedTermCodes(ActionContext actionContext,
											  List<Pair<String, Object>> listOfPairs, String currentTermCode, String appendTermCodes,
											  DTOAbsContrTermLine dtoTermSheetLine) {

		if (ObjectChecker.isEmptyOrNull(dtoTermSheetLine.getTermCode()))
			return;
		String termCodeToFilter = appendTermCodes + dtoTermSheetLine.getTermCode();
		String type = CommonContrPostActions.fetchStandardTermType(actionContext, dtoTermSheetLine);
		if (dtoTermSheetLine.getTermCode().toLowerCase().contains(currentTermCode)
				&& (ObjectChecker.areEqual(actionContext.getFieldId(), "terms.termCode")
				|| ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString())))
			addTermCodeAndLineToListIfCodeNotExist(listOfPairs, termCodeToFilter, dtoTermSheetLine);
	}

	// Keeps the first pair for each code. Later pairs with an equal code are ignored, even if they
	// carry a line.
	private void addTermCodeAndLineToListIfCodeNotExist(List<Pair<String, Object>> listOfPairs, String termCode,
														DTOAbsContrTermLine line) {
		if (listOfPairs.stream().noneMatch(pair -> ObjectChecker.areEqual(pair.getX(), termCode))) {
			listOfPairs.add(new Pair<>(termCode, line));
		}
	}

	// Collects the codes from a term analysis card's items, workers, other expenses and
	// contractors, in that order, each with the prefix. A null card gives an empty list.
	private List<String> updateListByCardTerms(DTOTermAnalysisCard analysisCard, String appendTermCodes) {
		if (analysisCard == null)
			return new ArrayList<>();
		List<String> codes = new ArrayList<>();
		List<DTOAnalysisItemLine> items = analysisCard.getItems();
		List<DTOAnalysisWorkerLine> workers = analysisCard.getWorkers();
		List<DTOAnalysisExpenseLine> otherExpenses = analysisCard.getOtherExpenses();
		List<DTOAnalysisContractorLine> contractors = analysisCard.getContractors();

		addTermCodesFrom(items, appendTermCodes, codes);
		addTermCodesFrom(workers, appendTermCodes, codes);
		addTermCodesFrom(otherExpenses, appendTermCodes, codes);
		addTermCodesFrom(contractors, appendTermCodes, codes);
		return codes;
	}

	// Adds each line's code with the prefix unless that exact text is already in the list, so a
	// code present in several card lists appears once.
	private void addTermCodesFrom(List<? extends DTOAbsAnalysisCardLine> lines, String appendTermCodes,
								  List<String> codes) {
		for (DTOAbsAnalysisCardLine line : lines) {
			String termCodeToCheck = appendTermCodes + line.getTermCode();
			if (!codes.contains(termCodeToCheck))
				codes.add(termCodeToCheck);
		}

	}

	// When a project term code is picked on a contractor line, copies quantity, dimensions, units,
	// references and cost from the matching line of the source document, or of the project
	// contract when there is no source. The annotation reruns prevalidation of the price and tax
	// fields afterwards.
	@PostActor(entityTypes = {"ContractorContract", "ContractorContractOffer"}, value = "terms.projTermCode", contextFields = {
			"source", "projContract"}, fieldsToPrevalidate = {"terms.quantity", "terms.unitPrice", "terms.tax1Percent",
			"terms.tax2Percent", "terms.tax1Value", "terms.tax2Value", "terms.totalCost", "terms.unitCost",
			"terms.totalPrice", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent",
			"terms.discountValue"})
	public ListOfGenericValues postProjTermCode(ActionContext actionContext, EntityReferenceData source,
												EntityReferenceData projContract) {

		ListOfGenericValues values = new ListOfGenericValues();
		String projTermCode = (String) actionContext.fieldValue();
		// The source takes precedence over projContract. Only ProjectContract, ContractingAssay,
		// ContractingOffer and TermSheet references lead to a copy.
		EntityReferenceData contract = ObjectChecker.getFirstNotEmptyObj(source, projContract);
		if (ObjectChecker.isEmptyOrNull(contract))
			return values;
		List<? extends DTOAbsContrTermLine> terms;
		if (ObjectChecker.areEqual(contract.getEntityType(), "ProjectContract")) {
			DTOProjectContract projectContract = ActionContextUtils.getReference(actionContext, contract);
			terms = projectContract.getTerms();
			updateContrTermLine(values, projTermCode, terms);
		}

		if (ObjectChecker.areEqual(contract.getEntityType(), "ContractingAssay")) {
			DTOContractingAssay assay = ActionContextUtils.getReference(actionContext, contract);
			terms = assay.getTerms();
			updateContrTermLine(values, projTermCode, terms);
		}
		if (ObjectChecker.areEqual(contract.getEntityType(), "ContractingOffer")) {
			DTOContractingOffer offer = ActionContextUtils.getReference(actionContext, contract);
			terms = offer.getTerms();
			updateContrTermLine(values, projTermCode, terms);
		}
		if (ObjectChecker.areEqual(contract.getEntityType(), "TermSheet")) {
			DTOTermSheet sheet = ActionContextUtils.getReference(actionContext, contract);
			terms = sheet.getTerms();
			updateContrTermLine(values, projTermCode, terms);
		}

		return values;
	}

	// Finds the first line whose code equals the picked code exactly and writes its values to the
	// edited row. No match writes nothing.
	private void updateContrTermLine(ListOfGenericValues values, String projTermCode,
									 List<? extends DTOAbsContrTermLine> terms) {
		DTOAbsContrTermLine line = terms.stream()
				.filter(l -> ObjectChecker.areEqual(l.getTermCode(), projTermCode)).findFirst().orElse(null);
		if (ObjectChecker.isEmptyOrNull(line))
			return;

		values.addValue("terms.quantity", line.getQuantity());
		values.addValue("terms.height", line.getHeight());
		values.addValue("terms.width", line.getWidth());
		values.addValue("terms.length", line.getLength());

		values.addValue("terms.quantity", line.getQuantity());
		values.addValue("terms.unitCost", line.getUnitCost());
		values.addValue("terms.uom", line.getUom());
		values.addValue("terms.contractingUOM", line.getContractingUOM());
		values.addValue("terms.ref1", line.getRef1());
		values.addValue("terms.ref2", line.getRef2());
		values.addValue("terms.ref3", line.getRef3());
		values.addValue("terms.totalCost", line.getTotalCost());
		// Remarks are copied only when the configuration allows it, but projRemark always gets the
		// source line's remarks.
		if (copyTermRemarksFromProjectContract())
			values.addValue("terms.remarks", line.getRemarks());
		values.addValue("terms.standardTerm", line.getStandardTerm());
		values.addValue("terms.projRemark", line.getRemarks());
	}

	// A missing configuration counts as allowing the copy. Otherwise the copy happens unless the
	// do-not-copy flag is true.
	private boolean copyTermRemarksFromProjectContract() {
		DTOContractingConfiguration config = fetchModuleConfig("contracting",
				DTOContractingConfiguration.class);
		if (ObjectChecker.isEmptyOrNull(config))
			return true;
		return isFalseOrNull(config.getDoNotCopyTermRemarksFromProjectContract());
	}

	// When a term code is entered, sets taxes from the line's standard term, then fills cost and
	// other values from the line with the same code in the source document or, if there is no
	// source, the contract template.
	@PostActor(value = "terms.termCode", contextFields = {"source", "terms.standardTerm", "contractTemplate",
			"terms.treatAsDetail"}, entityTypes = {"ContractorContract", "ContractorContractOffer", "ProjectContract"})
	public ListOfGenericValues postTermCode(ActionContext actionContext, EntityReferenceData source,
											EntityReferenceData standardTerm, EntityReferenceData contractTemplate, Boolean treatAsDetail) {

		ListOfGenericValues values = new ListOfGenericValues();
		String termCode = (String) actionContext.fieldValue();
		// An empty code returns before taxes are set, so clearing the code leaves every other
		// field as it was.
		if (ObjectChecker.isEmptyOrNull(termCode)) {
			return values;
		}

		fetchTaxesFromStandardTerm(actionContext, standardTerm, values, treatAsDetail);

		String entityType = "";
		// The source's entity type decides which branch runs. The template's type is used only
		// when no source is set.
		if (ObjectChecker.isNotEmptyOrNull(termCode)
				&& (ObjectChecker.isAnyNotEmptyOrNull(source, contractTemplate))) {
			if (ObjectChecker.isNotEmptyOrNull(source)) {
				entityType = source.getEntityType();
			} else if (ObjectChecker.isNotEmptyOrNull(contractTemplate)) {
				entityType = contractTemplate.getEntityType();
			}

			// For a TermAnalysisCard, any detail line with the same code writes the card's total
			// cost amount, not a per-line amount.
			if (ObjectChecker.areEqual(entityType, "TermAnalysisCard")) {
				DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(actionContext, source);
				List<DTOAbsAnalysisCardLine> details = new ArrayList<>();
				details.addAll(analysisCard.getItems());
				details.addAll(analysisCard.getWorkers());
				details.addAll(analysisCard.getContractors());
				details.addAll(analysisCard.getOtherExpenses());
				for (DTOAbsAnalysisCardLine line : details) {
					if (ObjectChecker.areEqual(line.getTermCode(), termCode)) {
						values.addValue("terms.totalCost", analysisCard.getTotalCost().getAmount());
					}

				}
			}

			// A ContractTemplate branch loads the template, because its type could only have come
			// from contractTemplate when source was empty.
			if (ObjectChecker.isAnyEqualToFirst(entityType, "ContractingAssay", "ContractTemplate")) {
				IDTOContract contract = ActionContextUtils
						.getReference(actionContext, isNotEmptyOrNull(source) ? source : contractTemplate);

				List<? extends DTOAbsContrTermLine> terms = contract.fetchContractTerms();
				for (DTOAbsContrTermLine line : terms) {
					if (ObjectChecker.areEqual(line.getTermCode(), termCode)) {
						values.addValue("terms.totalCost", line.getTotalCost());
						values.addValue("terms.assayQty", line.getAssayQty());
						values.addValue("terms.uom", line.getUom());
						values.addValue("terms.contractingUOM", line.getContractingUOM());
						values.addValue("terms.workArea", line.getWorkArea());
						values.addValue("terms.standardTerm", line.getStandardTerm());
						values.addValue("terms.termCategory", line.getTermCategory());
						values.addValue("terms.remarks", line.getRemarks());
						values.addValue("terms.quantity", line.getQuantity());
						values.addValue("terms.totalPrice", line.getTotalPrice());
						values.addValue("terms.totalQty", line.getTotalQty());
						values.addValue("terms.unitPrice", line.getUnitPrice());
						values.addValue("terms.priceBeforeTaxes", line.getPriceBeforeTaxes());
						values.addValue("terms.priceBeforeDiscount", line.getPriceBeforeDiscount());
						values.addValue("terms.ref1", line.getRef1());
						values.addValue("terms.ref2", line.getRef2());
						values.addValue("terms.ref3", line.getRef3());


					}
				}
			}
			// For a term sheet, only quantity, unit cost, units, total cost and remarks are
			// copied.
			if (ObjectChecker.areEqual(entityType, "TermSheet")) {
				DTOTermSheet sheet = ActionContextUtils.getReference(actionContext, source);
				List<DTOTermSheetLine> terms = sheet.getTerms();
				for (DTOTermSheetLine dtoTermSheetLine : terms) {
					if (ObjectChecker.areEqual(dtoTermSheetLine.getTermCode(), termCode)) {
						values.addValue("terms.quantity", dtoTermSheetLine.getQuantity());
						values.addValue("terms.unitCost", dtoTermSheetLine.getUnitCost());
						values.addValue("terms.uom", dtoTermSheetLine.getUom());
						values.addValue("terms.contractingUOM", dtoTermSheetLine.getContractingUOM());
						values.addValue("terms.totalCost", dtoTermSheetLine.getTotalCost());
						values.addValue("terms.remarks", dtoTermSheetLine.getRemarks());
					}
				}
			}

		}
		return values;
	}

	// Writes the standard term's two tax percentages to the edited line. Parent-type terms get no
	// taxes; the treatAsDetail flag is passed to the type check so a parent line can count as a
	// detail.
	private void fetchTaxesFromStandardTerm(ActionContext context, EntityReferenceData standardTermRef,
											ListOfGenericValues values, Boolean treatAsDetail) {
		if (ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(standardTermRef, treatAsDetail),
				ContractingTermType.Parent)) {
			return;
		}

		DTOContractingStandardTerm standardTerm = ActionContextUtils.getReference(context, standardTermRef);
		if (standardTerm == null) {
			return;
		}

		values.addValue("terms.tax1Percent", standardTerm.getTax1());
		values.addValue("terms.tax2Percent", standardTerm.getTax2());
	}

	// When a condition row gets a term code and the source is a term sheet, copies the matching
	// sheet condition's contracting condition and fills its values through postConditions. Other
	// source types write nothing.
	@PostActor(value = "conditions.termCode", excludeEntities = {"ProjectContractUpdate",
			"ContractorContractUpdate"}, contextFields = {"source", "tax1Percent"})
	public ListOfGenericValues postCondTermCode(ActionContext actionContext, EntityReferenceData source, BigDecimal tax1Percent) {

		ListOfGenericValues values = new ListOfGenericValues();
		String termCode = (String) actionContext.fieldValue();
		if (isNotEmptyOrNull(termCode) && isNotEmptyOrNull(source)) {
			if (ObjectChecker.areEqual(source.getEntityType(), "TermSheet")) {
				DTOTermSheet sheet = ActionContextUtils.getReference(actionContext, source);
				List<DTOTermSheetConditionLine> conditions = sheet.getConditions();
				for (DTOTermSheetConditionLine line : conditions) {
					if (ObjectChecker.areEqual(line.getTermCode(), termCode)) {
						values.addValue("conditions.contractingCondition", line.getContractingCondition());
						// postConditions takes its field prefix from the current field id, here
						// "conditions.termCode", so it writes under "conditions".
						postConditions(actionContext, values, line.getContractingCondition(), tax1Percent);
					}
				}
			}
		}
		return values;
	}

	// Convenience overload with no additional costs. The totals use only unit values and quantity.
	public static void postQtyLines(ActionContext actionContext, BigDecimal unitCost, BigDecimal totalCost,
									BigDecimal unitPrice, BigDecimal totalPrice, BigDecimal costSum, BigDecimal priceSum,
									ListOfGenericValues values, BigDecimal qty) {

		postQtyLines(actionContext, unitCost, totalCost, unitPrice, totalPrice, costSum, priceSum, values, qty, null);

	}

	// Works out one line's cost and price from quantity plus either unit or total values, and adds
	// them to running header sums. Example: unitCost 10, qty 3, additionalCosts 5 gives a cost
	// before additional of 30, a line total of 35, and costSum grows by 35.
	public static void postQtyLines(ActionContext actionContext, BigDecimal unitCost, BigDecimal totalCost,
									BigDecimal unitPrice, BigDecimal totalPrice, BigDecimal costSum, BigDecimal priceSum,
									ListOfGenericValues values, BigDecimal qty, BigDecimal additionalCosts) {

		BigDecimal quantity = qty;
		String fielId = actionContext.getFieldId();
		// The field id must contain a dot. "terms.quantity" gives the prefix "terms", and an id
		// with no dot makes substring throw.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		if (ObjectChecker.isEmptyOrZero(costSum)) {
			costSum = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrZero(priceSum)) {
			priceSum = BigDecimal.ZERO;
		}
		// With zero or no quantity, no line values are written, but the header totals are still
		// written from the sums passed in.
		if (isNotEmptyOrZero(quantity)) {
			if (isNotEmptyOrZero(unitCost)) {
				BigDecimal totalCostBeforeAdditional = unitCost.multiply(quantity);
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				BigDecimal total = totalCostBeforeAdditional.add(toZeroIfNull(additionalCosts));
				costSum = costSum.add(total);
				values.addValue(prefix + ".totalCost", total);
			} else if (isNotEmptyOrZero(totalCost)) {
				BigDecimal totalCostBeforeAdditional = totalCost.subtract(toZeroIfNull(additionalCosts));
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				values.addValue(prefix + ".unitCost", NaMaMath.divide(totalCostBeforeAdditional, quantity,
						ActionContextUtils.getPercentageSacle()));
				costSum = costSum.add(totalCost);
			}
			// Price follows the same rule without additional costs. A unit price gives the line's
			// price before discount, and a total price alone gives the unit price.
			if (isNotEmptyOrZero(unitPrice)) {
				BigDecimal total = unitPrice.multiply(quantity);
				priceSum = priceSum.add(total);
				values.addValue(prefix + ".priceBeforeDiscount", total);
			} else if (isNotEmptyOrZero(totalPrice)) {
				values.addValue(prefix + ".unitPrice",
						NaMaMath.divide(totalPrice, quantity, ActionContextUtils.getPercentageSacle()));
				priceSum = priceSum.add(totalPrice);
			}
		}
		// Assay and offer documents keep their header cost in an amount subfield, so the key
		// differs by entity type.
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "ContractingAssay", "ContractingOffer"))
			values.addValue("totalCost.amount", costSum);
		else
			values.addValue("totalCost", costSum);
		values.addValue("priceBeforeDiscount", priceSum);

	}

	// Derives the header discount value and net price from a discount percentage. Example: 10
	// percent of 500 is 0.1 × 500 = 50, and the total price becomes 450.
	@PostActor(value = "discountPercent", contextFields = {"discountPercent", "priceBeforeDiscount"})
	public ListOfGenericValues postValuefromPercentage(ActionContext context, BigDecimal discountPercent,
													   BigDecimal priceBeforeDiscount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrZero(discountPercent)) {
			// Dividing by 100 always ends in a finite decimal, so this plain BigDecimal divide
			// does not need a rounding mode.
			BigDecimal discountValue = discountPercent.divide(BigDecimal.valueOf(100)).multiply(priceBeforeDiscount);
			genericValues.addValue("discountVal", discountValue);
			genericValues.addValue("discountPercent", discountPercent);

			BigDecimal netValue = priceBeforeDiscount.subtract(discountValue);
			genericValues.addValue("totalPrice", netValue);
		}
		return genericValues;
	}

	// Derives the header discount percentage from a value. Example: 50 on 500 gives 0.1 at the
	// percentage scale, times 100 is 10, and the total price becomes 450.
	@PostActor(value = "discountVal", contextFields = {"discountVal", "priceBeforeDiscount"})
	public ListOfGenericValues postPercentagefromValue(ActionContext context, BigDecimal discountVal,
													   BigDecimal priceBeforeDiscount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrZero(discountVal)) {
			BigDecimal discountPercent = NaMaMath
					.divide(discountVal, priceBeforeDiscount, ActionContextUtils.getPercentageSacle())
					.multiply(BigDecimal.valueOf(100));
			genericValues.addValue("discountPercent", discountPercent);

			BigDecimal netValue = priceBeforeDiscount.subtract(discountVal);
			genericValues.addValue("totalPrice", netValue);
		}
		return genericValues;
	}

	// Handles both terms.unitCost and, for entity types not excluded, terms.quantity. The changed
	// value is multiplied by the other one, so the same code serves both fields. The sum argument
	// is the column total named in the sums attribute.
	@PostActors({@PostActor(value = "terms.unitCost", contextFields = {"terms.quantity",
			"terms.additionalCosts"}, sums = "terms.totalCost"),
			@PostActor(excludeEntities = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
					"ContractorContract", "ContractingEstimatedBudget",
					"ContractingExecutiveBudget"}, value = "terms.quantity", contextFields = {"terms.unitCost",
					"terms.additionalCosts",}, sums = "terms.totalCost")})
	public static ListOfGenericValues postLineUnitCost(ActionContext actionContext, BigDecimal unitCostOrqty,
													   BigDecimal additionalCosts, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		// Example: quantity 4 and unit cost 2.5 give 10 before additional costs. With additional
		// costs of 3, the line total is 13 and that is added to the header total.
		BigDecimal totalCostBeforeAdditional = NaMaMath.multiply((BigDecimal) actionContext.fieldValue(), unitCostOrqty);
		values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
		BigDecimal total = totalCostBeforeAdditional.add(ObjectChecker.toZeroIfNull(additionalCosts));
		values.addValue(prefix + ".totalCost", total);
		sum = sum.add(total);
		values.addValue("totalCost", sum);
		return values;

	}

	// Keeps a line's tax percent and tax value in step and recomputes the line total from the
	// price before taxes. The same method serves both taxes, so the paired field's name is derived
	// from the edited field id.
	@PostActors({@PostActor(value = "terms.tax1Percent", contextFields = {"terms.totalPrice",
			"terms.priceBeforeTaxes"}),
			@PostActor(value = "terms.tax1Value", contextFields = {"terms.totalPrice", "terms.priceBeforeTaxes"}),
			@PostActor(value = "terms.tax2Percent", contextFields = {"terms.totalPrice",
					"terms.priceBeforeTaxes"}),
			@PostActor(value = "terms.tax2Value", contextFields = {"terms.totalPrice", "terms.priceBeforeTaxes"})})
	public static ListOfGenericValues postTaxPercentAndValue(ActionContext context, BigDecimal totalPrice,
															 BigDecimal priceBeforeTaxes) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fieldId = context.getFieldId();
		String detailPrefix = fieldId.substring(0, fieldId.indexOf("."));
		// For "terms.tax2Value", detailPrefix is "terms" and fieldPrefix is "tax2Value", so the
		// percent is written to "terms.tax2Percent".
		String fieldPrefix = fieldId.substring(detailPrefix.length() + 1);
		// The branch depends only on whether the field id contains "Percent"; the value branch
		// covers the Value fields.
		if (context.getFieldId().contains("Percent")) {
			BigDecimal taxValue = NaMaMath.calcPercentageValue(priceBeforeTaxes,
					(BigDecimal) context.fieldValue());
			values.addValue(detailPrefix + "." + fieldPrefix.replace("Percent", "Value"), taxValue);
			values.addValue("terms.totalPrice", toZeroIfNull(priceBeforeTaxes).add(taxValue));
		} else {
			BigDecimal taxPercent = NaMaMath.calcPercentage(priceBeforeTaxes, (BigDecimal) context.fieldValue());
			values.addValue(detailPrefix + "." + fieldPrefix.replace("Value", "Percent"), taxPercent);
			values.addValue("terms.totalPrice", toZeroIfNull(priceBeforeTaxes).add((BigDecimal) context.fieldValue()));
		}
		return values;
	}

	// Treats the entered total as the cost before additional costs. It adds the additional costs
	// for the line total and derives the unit cost when there is a quantity. Example: 120 entered,
	// 20 additional, qty 4 gives a total of 140 and a unit cost of 30.
	@PostActor(value = "terms.totalCost", contextFields = {"terms.quantity", "terms.unitCost",
			"terms.additionalCosts",}, sums = "terms.totalCost")
	public ListOfGenericValues postLineTotalCost(ActionContext actionContext, BigDecimal quantity, BigDecimal unitPrice,
												 BigDecimal additionalCosts, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}

		BigDecimal totalCostBeforeAdditional = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		// A zero or empty entry writes only the header total, which is then just the incoming sum.
		if (isNotEmptyOrZero(totalCostBeforeAdditional)) {
			values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
			BigDecimal newTotalCost = totalCostBeforeAdditional.add(toZeroIfNull(additionalCosts));
			values.addValue(prefix + ".totalCost", newTotalCost);
			if (isNotEmptyOrZero(quantity)) {
				values.addValue(prefix + ".unitCost", NaMaMath.divide(totalCostBeforeAdditional, quantity,
						ActionContextUtils.getPercentageSacle()));
			}
			sum = sum.add(newTotalCost);
		}
		values.addValue("totalCost", sum);
		return values;
	}

	// Recomputes the line total as cost before additional plus the new additional costs, with
	// missing values as zero. 100 and 15 give 115, which is added to the header total.
	@PostActor(value = "terms.additionalCosts", contextFields = {"terms.totalCostBeforeAdditional"},
			sums = "terms.totalCost")
	public ListOfGenericValues postLineAdditionalCosts(ActionContext actionContext,
													   BigDecimal totalCostBeforeAdditional, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}

		BigDecimal additionalCosts = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		BigDecimal totalCost = toZeroIfNull(totalCostBeforeAdditional).add(toZeroIfNull(additionalCosts));
		values.addValue(prefix + ".totalCost", totalCost);

		sum = sum.add(totalCost);
		values.addValue("totalCost", sum);
		return values;
	}

	// After a row is deleted, copies the column sums of line cost and line total price to the
	// header. The price sum goes to the header's price before discount.
	@GridActor(fieldId = "terms", actions = GridAction.DeleteLine, sums = {"terms.totalCost",
			"terms.totalPrice"})
	public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal totalCost, BigDecimal totalPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalCost", totalCost);
		values.addValue("priceBeforeDiscount", totalPrice);
		return values;
	}

	// From a new unit price, computes the line's price before discount, its price before taxes
	// after the line discount, and its total with tax1. It also recalculates profit against the
	// line cost. Example: 20 × 5 = 100, less a discount of 10, gives 90 before taxes.
	@PostActor(value = "terms.unitPrice", contextFields = {"terms.quantity", "terms.priceBeforeDiscount",
			"terms.discountValue", "terms.totalPrice", "terms.tax1Percent", "terms.totalCost"},
			sums = "terms.priceBeforeDiscount")
	public ListOfGenericValues postLineUnitPrice(ActionContext actionContext, BigDecimal quantity,
												 BigDecimal priceBeforeDiscount, BigDecimal discVal, BigDecimal totalPrice, BigDecimal tax1Percent,
												 BigDecimal totalCost, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}

		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		BigDecimal unitPrice = (BigDecimal) actionContext.fieldValue();
		if (isNotEmptyOrZero(unitPrice)) {
			if (isNotEmptyOrZero(quantity)) {
				BigDecimal totalPriceBeforeDiscount = unitPrice.multiply(quantity);
				values.addValue(prefix + ".priceBeforeDiscount", totalPriceBeforeDiscount);
				if (ObjectChecker.isEmptyOrZero(discVal)) {
					discVal = BigDecimal.ZERO;
				}
				BigDecimal priceBeforeTaxes = totalPriceBeforeDiscount.subtract(discVal);
				// The header sum grows by the price after the line discount, not by the price
				// before discount.
				sum = sum.add(priceBeforeTaxes);
				values.addValue(prefix + ".priceBeforeTaxes", priceBeforeTaxes);
				values.addValue(prefix + ".totalPrice",
						priceBeforeTaxes.add(NaMaMath.calcPercentageValue(priceBeforeTaxes, tax1Percent)));
				ContractingAssayPostActions.calcProfit(totalPriceBeforeDiscount, values, totalCost);
			} else if (isNotEmptyOrZero(priceBeforeDiscount)) {
				values.addValue(prefix + ".quantity", NaMaMath.divide(priceBeforeDiscount, unitPrice,
						ActionContextUtils.getPercentageSacle()));
				if (ObjectChecker.isEmptyOrZero(discVal)) {
					discVal = BigDecimal.ZERO;
				}
				sum = sum.add(priceBeforeDiscount.subtract(discVal));
			}
		}
		values.addValue("priceBeforeDiscount", sum);
		return values;
	}

	@PostActor(value = "terms.totalPrice", contextFields = {"terms.quantity", "terms.unitPrice",
			"terms.discountValue", "terms.totalCost"}, sums = "terms.totalPrice")
	public ListOfGenericValues postLineTotalPrice(ActionContext actionContext, BigDecimal quantity,
												  BigDecimal unitPrice, BigDecimal discountValue, BigDecimal lineCost, BigDecimal sum) {

		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}
		BigDecimal totalPrice = (BigDecimal) actionContext.fieldValue();

		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		if (ObjectChecker.isNotEmptyOrZero(totalPrice)) {
			// The line discount is added back to get priceBeforeDiscount, which with a quantity gives
			// the unit price. Zero or empty writes only the header sum.
			BigDecimal priceBeforeDiscount = totalPrice.add(zeroIfNull(discountValue));
			values.addValue(prefix + ".priceBeforeDiscount", priceBeforeDiscount);
			if (ObjectChecker.isNotEmptyOrZero(quantity)) {
				values.addValue(prefix + ".unitPrice",
						NaMaMath.divide(priceBeforeDiscount, quantity, ActionContextUtils.getPercentageSacle()));
			}
			sum = sum.add(totalPrice);
			ContractingAssayPostActions.calcProfit(totalPrice, values, lineCost);
		}
		values.addValue("priceBeforeDiscount", sum);
		return values;
	}

	// Restricts the account lookup on direct-cost documents to accounts whose type is Detail.
	@SearcherContext(entityTypes = {"ContractingDirectCost"}, fieldId = "account")
	public DTOCriteria filterAccounts(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type").equal("Detail").build();
	}

	// When a contracting condition is picked, fills the row's numeric settings, its text
	// explanation, or both, depending on the entity type. ContractorContract,
	// ContractorContractOffer and TermSheet get only the numeric settings. Offer, assay and
	// extract get only the text. The other listed types get both.
	@PostActor(entityTypes = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
			"ContractorContract", "ContractorContractOffer", "TermSheet", "ContractingOffer", "ContractingAssay",
			"ProjContrExtract", "ContractingEstimatedBudget", "ContractingExecutiveBudget"}, value = "conditions.contractingCondition", fieldsToPrevalidate = {
			"conditions.value", "conditions.valueType", "conditions.finishedPercent", "conditions.phase",
			"conditions.calculatedAfterPrevConds", "conditions.taxPercent", "conditions.taxValue"}
			, contextFields = {"tax1Percent"}
	)
	public ListOfGenericValues postCondition(ActionContext actionContext, BigDecimal tax1Percent) {

		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData cond = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.NOTisAnyEqualToFirst(actionContext.getEntityType(), "ContractingOffer",
				"ContractingAssay", "ProjContrExtract")) {
			postConditions(actionContext, values, cond, tax1Percent);
		}

		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "ProjectContract",
				"ProjectContractUpdate", "ContractorContractUpdate", "ContractingOffer", "ContractingAssay",
				"ProjContrExtract", "ContractingEstimatedBudget", "ContractingExecutiveBudget")) {
			postTextCondition(actionContext, values, cond);

		}

		return values;
	}

	// Copies a text condition's explanation into the text field. Standard-term screens use the
	// standardConditions grid, and all others use conditions. Conditions of any other type write
	// nothing.
	public static void postTextCondition(ActionContext actionContext, ListOfGenericValues values,
										 EntityReferenceData cond) {
		if (ObjectChecker.isEmptyOrNull(cond))
			return;
		DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
		if (ObjectChecker.areEqual(condition.getType(), ConditionType.TextCondition)) {
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingStandardTerm")) {
				values.addValue("standardConditions.textCondition", condition.getTextConditionExplanation());
			} else {
				values.addValue("conditions.textCondition", condition.getTextConditionExplanation());
			}
		}
	}

	// Writes a condition's phase, calculatedAfterPrevConds flag, finished percent, value, value
	// type and tax percent to the row. Missing or zero values are written as zero, empty text or
	// null, so stale values from an earlier condition are overwritten.
	private void postConditions(ActionContext actionContext, ListOfGenericValues values,
								EntityReferenceData cond, BigDecimal tax1Percent) {

		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		if (isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			BigDecimal relatedFinishedPercent = BigDecimal.ZERO;
			BigDecimal value = BigDecimal.ZERO;
			EntityReferenceData phase = null;
			String valueType = "";
			if (isNotEmptyOrZero(condition.getFinishedPercent())) {
				relatedFinishedPercent = condition.getFinishedPercent();

			}
			if (isNotEmptyOrZero(condition.getValue())) {
				value = condition.getValue();

			}
			if (ObjectChecker.isNotEmptyOrNull(condition.getValueType())) {
				valueType = condition.getValueType();

			}
			if (ObjectChecker.isNotEmptyOrNull(condition.getPhase())) {
				phase = condition.getPhase();

			}
			String type = condition.getType();

			values.addValue(prefix + ".phase", phase);
			values.addValue(prefix + ".calculatedAfterPrevConds", condition.getCalculatedAfterPrevConds());
			// Only conditions tied to a completion percent keep their finished percent. Every
			// other type gets zero.
			if (ObjectChecker.areEqual(type, ConditionType.RelatedToCompletePercent)) {
				values.addValue(prefix + ".finishedPercent", relatedFinishedPercent);
			} else {
				values.addValue(prefix + ".finishedPercent", BigDecimal.ZERO);
			}
			values.addValue(prefix + ".value", value);
			values.addValue(prefix + ".valueType", valueType);
			values.addValue(prefix + ".taxPercent", conditionTaxPercent(actionContext, condition, tax1Percent));
		}
	}

	// Documents other than contractor contracts take the header tax1Percent. Contractor contracts
	// take the condition's own tax percent when it is taxable, and zero otherwise.
	private BigDecimal conditionTaxPercent(ActionContext actionContext, DTOContractingCondition condition,
										   BigDecimal tax1Percent) {
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "ContractorContract"))
			return tax1Percent;
		if (isTrue(condition.getTaxable()))
			return condition.getTaxPercent();
		return BigDecimal.ZERO;
	}

	@PreValidators({@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate",
					"ContractorContractUpdate", "ContractorContract", "ContractorContractOffer", "TermSheet"}, value = "conditions.value", contextFields = {
					"conditions.contractingCondition"}),
			@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate",
					"ContractorContractUpdate", "ContractorContract", "ContractorContractOffer", "TermSheet"}, value = "conditions.valueType", contextFields = {
					"conditions.contractingCondition"}),
			@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate",
					"ContractorContractUpdate", "ContractorContract", "ContractorContractOffer", "TermSheet"}, value = "conditions.taxPercent", contextFields = {
					"conditions.contractingCondition"}),
			@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate",
					"ContractorContractUpdate", "ContractorContract", "ContractorContractOffer", "TermSheet"}, value = "conditions.taxValue", contextFields = {
					"conditions.contractingCondition"})})
	public WidgetState prevalidateDownPay(ActionContext actionContext, EntityReferenceData cond) {

		// The value, value type and tax fields are enabled only for a chosen condition that is not
		// a text condition. With no condition they are disabled.
		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.areNotEqual(condition.getType(), ConditionType.TextCondition.toString()))
				return WidgetState.Enabled;
		}
		return WidgetState.Disabled;

	}

	@PreValidator(entityTypes = "ContractorContract", value = "conditions.phase", contextFields = {
			"conditions.contractingCondition"})
	public WidgetState prevalidateLinePhase(ActionContext actionContext, EntityReferenceData cond) {

		// On contractor contracts the phase field is enabled only for condition types tied to
		// completion, contract end or extracts.
		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.isAnyEqualToFirst(condition.getType(),
					ConditionType.RelatedToCompletePercent.toString(), ConditionType.ContractEnd.toString(),
					ConditionType.WithEveryExtract.toString(), ConditionType.WithFinalExtract.toString(),
					ConditionType.WithInitialExtract.toString()))
				return WidgetState.Enabled;
		}
		return WidgetState.Disabled;

	}

	@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
			"ContractorContract", "ContractorContractOffer"}, value = "conditions.calculatedAfterPrevConds", contextFields = {
			"conditions.contractingCondition"})
	public WidgetState prevalidateCalcAfterPrev(ActionContext actionContext, EntityReferenceData cond) {

		// Enabled only when the condition's value type is a percentage of the extract.
		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.isAnyEqualToFirst(condition.getValueType(),
					ConditionValType.PercentageFromExtract.toString()))
				return WidgetState.Enabled;
		}
		return WidgetState.Disabled;

	}

	@PreValidator(entityTypes = {"ProjectContract", "ProjectContractUpdate", "ContractorContractUpdate",
			"ContractorContract", "ContractorContractOffer", "TermSheet"}, value = "conditions.finishedPercent", contextFields = {
			"conditions.contractingCondition"})
	public WidgetState prevalidatePercent(ActionContext actionContext, EntityReferenceData cond) {

		// Enabled only for conditions tied to a completion percent. This matches postConditions,
		// which writes a non-zero finished percent only for that type.
		if (ObjectChecker.isNotEmptyOrNull(cond)) {
			DTOContractingCondition condition = ActionContextUtils.getReference(actionContext, cond);
			if (ObjectChecker.areEqual(condition.getType(), ConditionType.RelatedToCompletePercent.toString()))
				return WidgetState.Enabled;
		}
		return WidgetState.Disabled;

	}

	@PreValidators({@PreValidator("terms.quantityFromExecution"), @PreValidator("terms.quantityFromExtract"),
			@PreValidator("conditions.deductedValue"), @PreValidator("conditions.otherValue"),
			@PreValidator("conditions.addedValue")})
	public WidgetState prevalidateFields(ActionContext actionContext) {
		// These quantity and condition amount fields are always read-only on every entity type
		// this class serves.
		return WidgetState.Disabled;
	}

	// Shared helper used when a standard term is picked on a line. It copies the term's phases
	// group into the phase slots, clears the amounts for parent terms, sets taxes and the
	// permitted percentage, and picks a grid row style from the term's type. Nothing happens
	// without a standard term reference.
	public static void postLines(ActionContext actionContext, BigDecimal qty, BigDecimal totalCost,
								 List<? extends DTOAbsContrTermLine> lines, EntityReferenceData docCurrency,
								 EntityReferenceData standardTermRef, ListOfGenericValues values, EntityReferenceData fesicalPeriode,
								 EntityReferenceData fiscalYear, Date valueDate) {

		if (isNotEmptyOrNull(standardTermRef)) {
			DTOContractingStandardTerm contractingStandardTerm = ActionContextUtils.getReference(actionContext,
					standardTermRef);
			EntityReferenceData phasesGroup = contractingStandardTerm.getPhasesGroup();
			if (isNotEmptyOrNull(phasesGroup)) {
				values.addValue("terms.phasesGroup", phasesGroup);
				DTOContractingPhasesGroup contractingPhase = ActionContextUtils.getReference(actionContext,
						phasesGroup);
				List<DTOPhaseGroupLine> phases = contractingPhase.getPhases();
				// phase quantity fields are numbered 1 to 5
				int i = 1;
				for (DTOPhaseGroupLine dtoPhaseGroupLine : phases) {
					// Phases after the fifth are counted but not written, since only five slot
					// fields exist. Each written slot gets the same quantity qty.
					if (i <= 5) {
						values.addValue("terms.phaseQty" + i + ".phase", dtoPhaseGroupLine.getPhase());
						values.addValue("terms.phaseQty" + i + ".qty", qty);
					}
					i++;
				}
			}
			// A parent term carries no amounts of its own, so its unit, quantity, prices,
			// discounts and cost are cleared.
			if (ObjectChecker.areEqual(contractingStandardTerm.getType(),
					ContractingTermType.Parent.toString())) {
				values.addValue("terms.uom", "");
				values.addValue("terms.quantity", BigDecimal.ZERO);
				values.addValue("terms.unitCost", BigDecimal.ZERO);
				values.addValue("terms.unitPrice", BigDecimal.ZERO);
				values.addValue("terms.totalPrice", BigDecimal.ZERO);
				values.addValue("terms.priceBeforeDiscount", BigDecimal.ZERO);
				values.addValue("terms.discountPercent", BigDecimal.ZERO);
				values.addValue("terms.discountValue", BigDecimal.ZERO);
				values.addValue("terms.totalCost", BigDecimal.ZERO);
				values.addValue("terms.permittedPercentage", BigDecimal.ZERO);

			}
			// Taxes are written only when non-zero, so a zero tax on the standard term keeps the
			// line's current tax percent.
			if (isNotEmptyOrZero(contractingStandardTerm.getTax1())) {
				values.addValue("terms.tax1Percent", contractingStandardTerm.getTax1());
			}
			if (isNotEmptyOrZero(contractingStandardTerm.getTax2())) {
				values.addValue("terms.tax2Percent", contractingStandardTerm.getTax2());
			}
			values.addValue("terms.permittedPercentage", contractingStandardTerm.getPermittedPercentage());
			String type = contractingStandardTerm.getType();
			// A parent row gets one style when isLeafAfterMe is false for its index and another
			// when it is true. A leaf row always gets its own style, which gives three row levels
			// in the grid.
			if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())
					&& !ContractingAssayPostActions.isLeafAfterMe(actionContext, lines,
					actionContext.getObjectIndex())) {
				values.addValueIfNotNull("terms.namaStyle", "dataGridL3Row");
			}
			if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())
					&& ContractingAssayPostActions.isLeafAfterMe(actionContext, lines,
					actionContext.getObjectIndex())) {
				values.addValueIfNotNull("terms.namaStyle", "dataGridL2Row");
			}
			if (ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString())) {
				values.addValueIfNotNull("terms.namaStyle", "dataGridL1Row");
			}

		}

	}

	// Builds the source lookup criteria by joining conditions with and, starting from a dummy
	// expression so each optional condition can be chained. Customer and project are added only
	// when set.
	@SearcherContext(fieldId = "source", contextFields = {"customer", "project"})
	public DTOCriteria filterSource(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData project) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		// Only when a project contract searches assays are the results limited to the
		// ProjectContract dependency type.
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "ContractingAssay")
				&& ObjectChecker.areEqual(actionContext.getEntityType(), "ProjectContract")) {
			expression = expression.and().field("type").equal(ContractTypeDependency.ProjectContract.toString());
		}
		if (isNotEmptyOrNull(customer)) {
			expression = expression.and().field("customer").equal(customer.getId());
		}
		if (isNotEmptyOrNull(project)) {
			expression = expression.and().field("project").equal(project.getId());
		}
		return expression.build();
	}

	// Handles a new line discount percentage by passing it to calcDiscountValFromPercent with the
	// line's price before discount, cost and tax1.
	@PostActor(entityTypes = {"ContractorContract", "ContractorContractOffer", "ProjectContract", "ContractingAssay",
			"ContractingOffer", "ContractingJobOrder"}, value = "terms.discountPercent", contextFields = {"terms.priceBeforeDiscount",
			"terms.totalCost", "terms.tax1Percent"})
	public static ListOfGenericValues postDiscountPercent(ActionContext actionContext, BigDecimal priceBefore,
														  BigDecimal lineCost, BigDecimal tax1Percent) {

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal discountPercent = (BigDecimal) actionContext.fieldValue();
		calcDiscountValFromPercent(actionContext, priceBefore, lineCost, values, discountPercent, tax1Percent);

		return values;
	}

	// From a discount percentage, derives the discount value, the price before taxes, the tax1
	// value on that price and the line total, then recalculates profit on the price before taxes.
	// The price before discount must be present, since subtract is called on it.
	public static void calcDiscountValFromPercent(ActionContext actionContext, BigDecimal priceBeforeDiscount,
												  BigDecimal lineCost, ListOfGenericValues values, BigDecimal discountPercent,
												  BigDecimal tex1Percent) {

		BigDecimal discountVal = NaMaMath.calcPercentageValue(priceBeforeDiscount, discountPercent);
		values.addValue("terms.discountValue", discountVal);

		BigDecimal priceBeforeTaxes = priceBeforeDiscount.subtract(discountVal);
		values.addValue("terms.priceBeforeTaxes", priceBeforeTaxes);

		BigDecimal tax1Value = NaMaMath.calcPercentageValue(priceBeforeTaxes, tex1Percent);
		values.addValue("terms.tax1Value", tax1Value);

		values.addValue("terms.totalPrice", priceBeforeTaxes.add(tax1Value));
		ContractingAssayPostActions.calcProfit(priceBeforeTaxes, values, lineCost);
	}

	// The reverse of the percent handler. From a discount value it derives the percentage, price
	// before taxes, tax1 value and total. It writes nothing unless both the value and the price
	// before discount are non-zero.
	@PostActor(entityTypes = {"ContractingJobOrder", "ContractorContract", "ContractorContractOffer", "ProjectContract",
			"ContractingAssay", "ContractingOffer"}, value = "terms.discountValue", contextFields = {"terms.priceBeforeDiscount",
			"terms.totalCost", "terms.tax1Percent"})
	public ListOfGenericValues postDiscountValue(final ActionContext actionContext, BigDecimal priceBeforeDiscount,
												 BigDecimal lineCost, BigDecimal tex1Percent) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountValue = (BigDecimal) actionContext.fieldValue();
		if (isNotEmptyOrZero(discountValue) && isNotEmptyOrZero(priceBeforeDiscount)) {
			BigDecimal discountPercentage = NaMaMath.calcPercentage(priceBeforeDiscount,
					(BigDecimal) actionContext.fieldValue());
			values.addValue("terms.discountPercent", discountPercentage);

			BigDecimal priceBeforeTaxes = priceBeforeDiscount.subtract(discountValue);
			values.addValue("terms.priceBeforeTaxes", priceBeforeTaxes);
			BigDecimal tax1Value = NaMaMath.calcPercentageValue(priceBeforeTaxes, tex1Percent);
			values.addValue("terms.tax1Value", tax1Value);
			values.addValue("terms.totalPrice", priceBeforeTaxes.add(tax1Value));
			ContractingAssayPostActions.calcProfit(priceBeforeTaxes, values, lineCost);
		}

		return values;
	}

	// Limits the condition phase lookup to phases used by the current term lines. With no phases
	// in use, an empty criterion is returned.
	@SearcherContext(fieldId = "conditions.phase", contextFields = {"terms"})
	public DTOCriteria filterPhases(ActionContext actionContext, List<DTOAbsContrTermLine> terms) {
		List<String> phasesIds = constructContractPhaseIds(terms);

		if (isNotEmptyOrNull(phasesIds)) {
			return DTOCriteriaBuilder.create().field("id").in(phasesIds).build();
		}
		return DTOCriteriaBuilder.create().build();

	}

	// Collects the distinct phase ids from the five phase slots of each term line. A line is
	// skipped when it has no phases group and all five slot phases are empty.
	public static List<String> constructContractPhaseIds(List<? extends DTOAbsContrTermLine> terms) {
		List<String> phasesIds = new ArrayList<>();

		for (DTOAbsContrTermLine dtoAbsContrTermLine : terms) {
			if (!ObjectChecker.isNotEmptyOrNull(dtoAbsContrTermLine.getPhasesGroup()) && ObjectChecker
					.areAllEmptyOrNull(dtoAbsContrTermLine.getPhaseQty1().getPhase(),
							dtoAbsContrTermLine.getPhaseQty2().getPhase(),
							dtoAbsContrTermLine.getPhaseQty3().getPhase(),
							dtoAbsContrTermLine.getPhaseQty4().getPhase(),
							dtoAbsContrTermLine.getPhaseQty5().getPhase())) {
				continue;
			}

			// Each slot is checked on its own, so a line with phases in slots one and three adds
			// both. An id already seen on an earlier line is not added again.
			if (isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty1())
					&& isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty1().getPhase())
					&& (!phasesIds.contains(dtoAbsContrTermLine.getPhaseQty1().getPhase().getId()))) {

				phasesIds.add(dtoAbsContrTermLine.getPhaseQty1().getPhase().getId());
			}

			if (isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty2())
					&& isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty2().getPhase())
					&& !phasesIds.contains(dtoAbsContrTermLine.getPhaseQty2().getPhase().getId())) {

				phasesIds.add(dtoAbsContrTermLine.getPhaseQty2().getPhase().getId());
			}
			if (isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty3())
					&& isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty3().getPhase())
					&& !phasesIds.contains(dtoAbsContrTermLine.getPhaseQty3().getPhase().getId())) {

				phasesIds.add(dtoAbsContrTermLine.getPhaseQty3().getPhase().getId());
			}
			if (isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty4())
					&& isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty4().getPhase())
					&& !phasesIds.contains(dtoAbsContrTermLine.getPhaseQty4().getPhase().getId())) {
				phasesIds.add(dtoAbsContrTermLine.getPhaseQty4().getPhase().getId());
			}
			if (isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty5())
					&& isNotEmptyOrNull(dtoAbsContrTermLine.getPhaseQty5().getPhase())
					&& !phasesIds.contains(dtoAbsContrTermLine.getPhaseQty5().getPhase().getId())) {
				phasesIds.add(dtoAbsContrTermLine.getPhaseQty5().getPhase().getId());
			}

		}

		return phasesIds;
	}

	// From an entered line profit, derives the profit percent on cost, the total price and the
	// unit price. Example: cost 800 and profit 200 give a total of 1000, and with quantity 4 a
	// unit price of 250 at the currency's scale.
	@PostActor(entityTypes = {"TermSheet", "ContractorContract", "ContractorContractOffer", "ProjectContract",
			"ContractingAssay", "ContractingOffer", "ContractingEstimatedBudget",
			"ContractingExecutiveBudget"}, value = "terms.profit", contextFields = {"terms.totalCost", "terms.quantity",
			"subsidiaryAccounts.currency"})
	public static ListOfGenericValues postProfit(ActionContext actionContext, BigDecimal totalCost, BigDecimal qty,
												 EntityReferenceData currency) {

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal profit = (BigDecimal) actionContext.fieldValue();
		BigDecimal profitPercent = NaMaMath.calcPercentage(totalCost, profit);

		values.addValue("terms.profitPercent", profitPercent);

		BigDecimal totalPrice = profit.add(totalCost);
		values.addValue("terms.totalPrice", totalPrice);

		values.addValue("terms.unitPrice", NaMaMath.divide(totalPrice, qty, ActionContextUtils.getCurrencyScale(currency)));

		return values;
	}

	// The reverse of the profit handler. From a profit percent on cost, derives the profit amount,
	// total price and unit price at the currency's scale.
	@PostActor(entityTypes = {"TermSheet", "ContractorContract", "ContractorContractOffer", "ProjectContract",
			"ContractingAssay", "ContractingOffer", "ContractingEstimatedBudget",
			"ContractingExecutiveBudget"}, value = "terms.profitPercent", contextFields = {"terms.totalCost",
			"terms.quantity", "subsidiaryAccounts.currency"})
	public static ListOfGenericValues postProfitPercent(ActionContext actionContext, BigDecimal totalCost,
														BigDecimal qty, EntityReferenceData currency) {

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal profitPercent = (BigDecimal) actionContext.fieldValue();

		BigDecimal profit = NaMaMath.calcPercentageValue(totalCost, profitPercent);

		values.addValue("terms.profit", profit);

		BigDecimal totalPrice = profit.add(totalCost);
		values.addValue("terms.totalPrice", totalPrice);

		values.addValue("terms.unitPrice", NaMaMath.divide(totalPrice, qty, ActionContextUtils.getCurrencyScale(currency)));

		return values;
	}

	// Replaces the estimated budget's terms with copies of the linked executive budget's terms,
	// each converted to an estimated-budget line. A missing reference or an empty term list
	// returns an empty result.
	@GUIAction(entityTypes = "ContractingEstimatedBudget", id = "collectExecutiveBudgetTerms", contextFields = {
			"executiveBudget"})
	public GUIActionResult collectTermsForContractingEstimatedBudget(ActionContext actionContext,
																	 EntityReferenceData executiveDoc) {
		GUIActionResult result = new GUIActionResult();

		// Fetch the executive budget
		DTOContractingExecutiveBudget executiveBudget = ActionContextUtils.getReference(actionContext,
				executiveDoc);
		if (ObjectChecker.isEmptyOrNull(executiveDoc))
			return result;
		List<DTOContrExecutivBudgetTermLine> executiveTerms = executiveBudget.getTerms();
		if (ObjectChecker.isEmptyOrNull(executiveTerms))
			return result;

		// Convert each executive term to an estimated budget term

		List<DTOContrEstimatdBudgetTermLine> estimatedBudgetTerms = CollectionsUtility.convert(executiveTerms, term -> {
			DTOContrEstimatdBudgetTermLine estimatedLine = new DTOContrEstimatdBudgetTermLine();
			// cloneFrom writes into a new estimated-budget line, so the executive budget's own
			// lines are not put into the result.
			estimatedLine.cloneFrom(term, true);
			return estimatedLine;
		});

		// Update the result with the new terms
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(estimatedBudgetTerms, "terms");
		// The copied lines are sent as the new "terms" grid, replacing the screen's current lines
		// rather than adding to them.
		result.addUpdatedValues("terms", flatObjectList);

		return result;
	}

	// The mirror of the action above. It replaces the executive budget's terms with copies of the
	// linked estimated budget's terms, converted to executive-budget lines.
	@GUIAction(entityTypes = "ContractingExecutiveBudget", id = "collectEstimatedBudgetTerms", contextFields = {
			"estimatedBudget"})
	public GUIActionResult collectTermsForContractingExecutiveBudget(ActionContext actionContext,
																	 EntityReferenceData estimatedDoc) {
		GUIActionResult result = new GUIActionResult();

		// Fetch the estimated budget
		DTOContractingEstimatedBudget estimatedBudget = ActionContextUtils.getReference(actionContext,
				estimatedDoc);
		if (ObjectChecker.isEmptyOrNull(estimatedDoc))
			return result;

		List<DTOContrEstimatdBudgetTermLine> estimatedTerms = estimatedBudget.getTerms();
		if (ObjectChecker.isEmptyOrNull(estimatedTerms))
			return result;

		// Convert each estimated term to an executive term
		List<DTOContrExecutivBudgetTermLine> executiveBudgetTerms = CollectionsUtility.convert(estimatedTerms,
				term -> {
					DTOContrExecutivBudgetTermLine executiveLine = new DTOContrExecutivBudgetTermLine();
					executiveLine.cloneFrom(term, true);
					return executiveLine;
				});
		// Update the result with the new terms
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(executiveBudgetTerms, "terms");
		result.addUpdatedValues("terms", flatObjectList);

		return result;
	}

	// For budget lines, any change to count, a dimension or the discounted quantity recomputes the
	// line quantity and price through TermSheetPostActions.calcQtyAndUpdatePrice. The four other
	// numeric inputs are passed as zero.
	@PostActors({@PostActor(entityTypes = {"ContractingEstimatedBudget",
			"ContractingExecutiveBudget"}, value = "terms.count", contextFields = {"terms.count", "terms.length",
			"terms.width", "terms.height", "terms.discountedQty", "terms.quantity"}),
			@PostActor(entityTypes = {"ContractingEstimatedBudget",
					"ContractingExecutiveBudget"}, value = "terms.length", contextFields = {"terms.count",
					"terms.length", "terms.width", "terms.height", "terms.discountedQty", "terms.quantity"}),
			@PostActor(entityTypes = {"ContractingEstimatedBudget",
					"ContractingExecutiveBudget"}, value = "terms.width", contextFields = {"terms.count", "terms.length",
					"terms.width", "terms.height", "terms.discountedQty", "terms.quantity"}),
			@PostActor(entityTypes = {"ContractingEstimatedBudget",
					"ContractingExecutiveBudget"}, value = "terms.height", contextFields = {"terms.count", "terms.length",
					"terms.width", "terms.height", "terms.discountedQty", "terms.quantity"}),
			@PostActor(entityTypes = {"ContractingEstimatedBudget",
					"ContractingExecutiveBudget"}, value = "terms.discountedQty", contextFields = {"terms.count",
					"terms.length", "terms.width", "terms.height", "terms.discountedQty", "terms.quantity"})})
	public ListOfGenericValues postCountAndDimensions(ActionContext context, BigDecimal count, BigDecimal length,
													  BigDecimal width, BigDecimal height, BigDecimal discountedQty, BigDecimal qty) {

		ListOfGenericValues values = new ListOfGenericValues();

		TermSheetPostActions.calcQtyAndUpdatePrice(context, null, width, height, length, BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, count, values, qty, discountedQty, "terms",
				"terms.quantity");

		return values;
	}

	// Filters the contracting condition lookups on conditions grids, header fields and fine lines.
	// Contractor-side documents exclude conditions flagged not for contractor contracts, and
	// project-side documents exclude those flagged not for project contracts.
	@SearcherContexts({
			@SearcherContext(fieldId = "conditions.contractingCondition", entityTypes = {"ContractorContract", "ContractorContrExtract",
					"ContractorContractFine", "ContractorContractExecution", "ContractorAdvancePayment",
					"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
					"ContractorOtherPayment",
					"ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractingJobOrder", "ProjectContractFine",
					"ContractingExecutiveBudget", "ContractingEstimatedBudget", "TermSheet", "ContractingAssay", "DailyLaborBook",
					"ProjContrExtract", "ContractingOffer", "ProjectAdvancePayment"}),
			@SearcherContext(fieldId = "contractingCondition", entityTypes = {"ContractorContract", "ContractorContrExtract",
					"ContractorContractFine", "ContractorContractExecution", "ContractorAdvancePayment",
					"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
					"ContractorOtherPayment",
					"ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractingJobOrder", "ProjectContractFine",
					"ContractingExecutiveBudget", "ContractingEstimatedBudget", "TermSheet", "ContractingAssay", "DailyLaborBook",
					"ProjContrExtract", "ContractingOffer", "ProjectAdvancePayment"}),
			@SearcherContext(fieldId = "fineLines.contractingCondition", entityTypes = {"ContractorContract", "ContractorContrExtract",
					"ContractorContractFine", "ContractorContractExecution", "ContractorAdvancePayment",
					"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
					"ContractorOtherPayment",
					"ProjectContract",
					"ProjectContractUpdate", "ContractorContractUpdate", "ContractingJobOrder", "ProjectContractFine",
					"ContractingExecutiveBudget", "ContractingEstimatedBudget", "TermSheet", "ContractingAssay", "DailyLaborBook",
					"ProjContrExtract", "ContractingOffer", "ProjectAdvancePayment"}),})
	public DTOCriteria filterContractingCondition(ActionContext context) {

		// ProjectContract, ProjectContractUpdate, ContractorContractUpdate and ContractingJobOrder
		// match neither list, so for them the method returns null with no criterion built.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ContractorContract", "ContractorContrExtract",
				"ContractorContractFine", "ContractorContractExecution", "ContractorAdvancePayment",
				"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
				"ContractorOtherPayment")) {
			return DTOCriteriaBuilder.create().field("doNotUseWithContractorContract").equal(false).build();
		} else if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ProjContrExtract", "ProjectContractFine",
				"ContractingExecutiveBudget", "ContractingEstimatedBudget", "TermSheet", "ContractingAssay",
				"DailyLaborBook", "ProjContrExtract", "ContractingOffer", "ProjectAdvancePayment")) {
			return DTOCriteriaBuilder.create().field("doNotUseWithProjectContract").equal(false).build();

		}
		return null;

	}

	// Creates a new contractor contract from this project contract. It copies the header values,
	// builds term and condition lines through constructTermLines and constructConditionLines,
	// links the new contract back to this one, and returns it as a new record for the screen. At
	// least one term row must be selected.
	@GUIAction(id = "ConvertSelectedLinesToContractorContract", entityTypes = "ProjectContract", contextFields = {
			"customer", "assayContractType", "project", "terms", "conditions", "id", "code", "contractAddendum",
			"remarks", "priceBeforeDiscount", "discountVal", "discountPercent", "$this"})
	public GUIActionResult convertSelectedLinesToContractorContract(ActionContext context,
																	EntityReferenceData customer, String contractType, EntityReferenceData project,
																	List<DTOProjContractTermLine> terms, List<DTOProjContractConditionLine> conditions, String id,
																	String code, EntityReferenceData addendum, String remarks, BigDecimal priceBeforeDiscount,
																	BigDecimal discountVal, BigDecimal discountPercentage, EntityReferenceData thisContract) {

		List<DTOProjContractTermLine> selectedLines = terms.stream()
				.filter(l -> ObjectChecker.isTrue(l.getSelected())).collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(selectedLines))
			return GUIActionResult.pleaseSelectRows();

		List<? extends DTOAbsContrTermLine> contractLines = constructTermLines(terms, true,
				ContractTypeDependency.ContractingCotract);
		List<? extends DTOAbsContrConditionLine> conditionLines = constructConditionLines(conditions, true);
		ContractorContractWS ws = (ContractorContractWS) ServiceUtility.getServiceClient("ContractorContract");
		// The new contract comes from the ContractorContract service's createNew, so its defaults
		// are set before the values from this contract are applied.
		DTOContractorContract contractorContract = ws.createNew(new CreateNewRequest("ContractorContract"))
				.getData();
		contractorContract.setProjContract(thisContract);
		contractorContract.setProject(project);
		contractorContract.setCustomer(customer);
		contractorContract.setPriceBeforeDiscount(priceBeforeDiscount);
		contractorContract.setDiscountVal(discountVal);
		contractorContract.setDiscountPercent(discountPercentage);
		contractorContract.setRemarks(remarks);
		if (isNotEmptyOrNull(addendum))
			contractorContract.setContractAddendum(addendum);
		// The source reference is built from this document's entity type, id, code and the
		// context's value date, since thisContract is stored separately as projContract.
		contractorContract.setSource(new EntityReferenceData(context.getEntityType(), id, code, context.getValueDate()));
		contractorContract.setAssayContractType(contractType);
		// The built lines are cast to contractor-contract line classes and appended after any
		// lines that createNew may have put in the new contract.
		contractorContract.getTerms().addAll((List<DTOContractorContractTermLine>) contractLines);
		if (isNotEmptyOrNull(conditionLines))
			contractorContract.getConditions().addAll((List<DTOContractorContractCondLine>) conditionLines);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(contractorContract));

	}

}
