/*
 * Server-side GUI actions for the term analysis card, which breaks contract terms into cost lines
 * in the grids items, workers, contractors and otherExpenses, plus analysisLines. The GUI
 * framework calls the annotated methods when a field changes, a line is deleted, a button is
 * pressed, or a picker or suggestion list opens. Each method returns a ListOfGenericValues or
 * GUIActionResult holding updates for the form. Filling starts from fromDoc or contractTemplate:
 * their terms, standard-term items or offer grids become analysis lines. Editing quantity, unit
 * cost, total cost, productivity, waste or executed quantity then recomputes the line and the
 * header totalCost.amount from grid sums the framework passes in. Other actions turn selected
 * lines into new documents shown in popups, call the contracting utility service, and spread item
 * lines over revisions, sizes and colors; the class has no fields, so nothing is shared between
 * calls.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractingMaterialIssueWS;
import com.alrito.modules.contracting.contracts.ContractorContractWS;
import com.alrito.modules.contracting.contracts.MiscContractingOrderWS;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.common.UnitCostEffectsReq;
import com.alrito.modules.contracting.contracts.common.UnitCostEffectsResponse;
import com.alrito.modules.contracting.contracts.details.DTOAbsAnalysisCardLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAbsBudgetTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingOrderLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOStandardTermItemLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbsContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractTemplate;
import com.alrito.modules.contracting.contracts.entities.DTOContractingDirectCost;
import com.alrito.modules.contracting.contracts.entities.DTOContractingMaterialIssue;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOMiscContractingOrder;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.DTOTermSheet;
import com.alrito.modules.contracting.contracts.entities.IDTOContract;
import com.alrito.modules.contracting.contracts.valueobjects.DTOProductivityWastage;
import com.alrito.modules.contracting.enums.ContrItemType;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.areAllFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.isTrue_b;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getContractingQtyDecimalPlaces;
import static com.alrito.erp.gui.server.ActionContextUtils.getPercentageSacle;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;

/**
 * Registers these actions for TermAnalysisCard entities. Every call works only from its
 * ActionContext and the context values its annotation asks for.
 */
@ActionsClass(entityTypes = { "TermAnalysisCard" })
public class TermAnalysisCardPostActions {

	// Offers the term codes of the document chosen in fromDoc, for the header termCode and for
	// termCode in each of the five grids. A TermSheet is read through getTerms, and
	// ContractingAssay and ContractingOffer through fetchTerms. Any other entity type is cast to
	// DTOProjectContract, so fromDoc is expected to be one of these. An empty fromDoc yields an
	// empty list.
	@SuggestionProviders({
	                @SuggestionProvider(fieldId = "items.termCode", contextFields = "fromDoc"),
	                @SuggestionProvider(fieldId = "workers.termCode", contextFields = "fromDoc"),
	                @SuggestionProvider(fieldId = "otherExpenses.termCode", contextFields = "fromDoc"),
	                @SuggestionProvider(fieldId = "contractors.termCode", contextFields = "fromDoc"),
	                @SuggestionProvider(fieldId = "analysisLines.termCode", contextFields = "fromDoc"),
	                @SuggestionProvider(fieldId = "termCode", contextFields = "fromDoc"), })
	public SuggestionList suggestCodeInConds(ActionContext actionContext, EntityReferenceData fromDoc) {
		SuggestionList list = new SuggestionList();
		if (isNotEmptyOrNull(fromDoc)) {
			if (areEqual(fromDoc.getEntityType(), "TermSheet")) {
				DTOTermSheet termSheet = (DTOTermSheet) getReference(actionContext, fromDoc);
				ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, list,
				                (termSheet.getTerms()), actionContext);
			} else if (isAnyEqualToFirst(fromDoc.getEntityType(),
			                "ContractingAssay", "ContractingOffer")) {
				DTOAbsContractingAssay contractingAssay = (DTOAbsContractingAssay) getReference(actionContext, fromDoc);
				ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, list,
				                contractingAssay.fetchTerms(), actionContext);
			}

			else {
				DTOProjectContract contract = (DTOProjectContract) getReference(actionContext, fromDoc);
				List<DTOProjContractTermLine> terms = contract.getTerms();
				ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, list,
				                terms, actionContext);
			}
		}

		return list;
	}

	// Each of the four searchers limits its grid's item picker to records whose type field holds
	// the matching ContrItemType name: Material for items, and Worker, Contractor and Other for
	// the other three grids. fetchCostType later reads the same type field to route standard-term
	// items into these grids.
	@SearcherContext(fieldId = "items.item")
	public DTOCriteria filterMaterial(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type")
		                .equal(ContrItemType.Material.toString()).build();
	}

	@SearcherContext(fieldId = "workers.item")
	public DTOCriteria filterWorker(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type")
		                .equal(ContrItemType.Worker.toString()).build();
	}

	@SearcherContext(fieldId = "contractors.item")
	public DTOCriteria filterContractor(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type")
		                .equal(ContrItemType.Contractor.toString()).build();
	}

	@SearcherContext(fieldId = "otherExpenses.item")
	public DTOCriteria filterExpense(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type")
		                .equal(ContrItemType.Other.toString()).build();
	}

	// Runs when a term code is entered in the header or in a grid line. The grid name comes from
	// the field id, so "items.termCode" gives "items", while the header field gives an empty id.
	// postTermCodes builds its update keys from that id.
	@PostActors({
	                @PostActor(value = "items.termCode", contextFields = "fromDoc"),
	                @PostActor(value = "workers.termCode", contextFields = "fromDoc"),
	                @PostActor(value = "otherExpenses.termCode", contextFields = "fromDoc"),
	                @PostActor(value = "contractors.termCode", contextFields = "fromDoc"),
	                @PostActor(value = "analysisLines.termCode", contextFields = "fromDoc"),
	                @PostActor(value = "termCode", contextFields = "fromDoc") })
	public ListOfGenericValues postTermCode(ActionContext actionContext, EntityReferenceData fromDoc) {
		String id;
		// The header field is matched exactly. Any other id reaching here is one of the registered
		// grid ids ending in .termCode, and that suffix is stripped.
		if (areEqual(actionContext.getFieldId(), "termCode")) {
			id = "";
		}

		else {
			id = actionContext.getFieldId().replace(".termCode", "");
		}
		return postTermCodes(actionContext, fromDoc, id);
	}

	// Looks up the entered code among the terms of fromDoc, splitting by entity type the same way
	// suggestCodeInConds does. It copies the matching term's standard term, remarks, quantity,
	// contracting unit and refs into the row addressed by id. Only term lines that have a standard
	// term can match, and when codes repeat the first match wins. A missing context, a missing
	// fromDoc or an unmatched code returns no values, so the row stays as entered.
	private ListOfGenericValues postTermCodes(ActionContext actionContext, EntityReferenceData fromDoc, String id) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isAnyEmptyOrNull(actionContext, fromDoc)) {
			return values;
		}
		DTOAbsContrTermLine line;
		if (areEqual(fromDoc.getEntityType(), "TermSheet")) {
			DTOTermSheet termSheet = (DTOTermSheet) getReference(actionContext, fromDoc);
			line = termSheet.getTerms().stream()
			                .filter(l -> areEqual(l.getTermCode(), actionContext.fieldValue())
			                                && isNotEmptyOrNull(l.getStandardTerm()))
			                .findFirst().orElse(null);
		} else if (isAnyEqualToFirst(fromDoc.getEntityType(),
		                "ContractingAssay", "ContractingOffer")) {
			DTOAbsContractingAssay contractingAssay = (DTOAbsContractingAssay) getReference(actionContext, fromDoc);
			line = contractingAssay.fetchTerms().stream()
			                .filter(l -> areEqual(l.getTermCode(), actionContext.fieldValue())
			                                && isNotEmptyOrNull(l.getStandardTerm()))
			                .findFirst().orElse(null);
		}

		else {
			DTOProjectContract projectContract = (DTOProjectContract) getReference(actionContext, fromDoc);
			line = projectContract.getTerms().stream()
			                .filter(l -> areEqual(l.getTermCode(), actionContext.fieldValue())
			                                && isNotEmptyOrNull(l.getStandardTerm()))
			                .findFirst().orElse(null);
		}
		if (line != null) {
			// Term categories are written only when the header termCode changed. With the empty
			// header id, the remaining keys are built as a bare dot plus the field name, as in
			// ".standardTerm".
			if (isEmptyOrNull(id)) {
				values.addValue("termCategory", line.getTermCategory());
				values.addValue("termCategory2", line.getTermCategory2());
			}
			values.addValue(id + ".standardTerm", line.getStandardTerm());
			values.addValue(id + ".termRemark", line.getRemarks());
			// The term's quantity goes into contractedQty. The row's quantity field is left to the
			// other post actors of this class.
			values.addValue(id + ".contractedQty", line.getQuantity());

			values.addValue(id + ".contractingUOM", line.getContractingUOM());
			values.addValue(id + ".ref1", line.getRef1());
			values.addValue(id + ".ref2", line.getRef2());
			values.addValue(id + ".ref3", line.getRef3());
		}
		return values;
	}

	// Runs when a line quantity changes in any of the five grids. contextFields supply that row's
	// unitCost and totalCost, and sums supply the totalCost sums of the four cost grids.
	// analysisLines has no sum of its own in the header total.
	@PostActors({
	                @PostActor(value = "items.quantity", contextFields = {
	                                "items.unitCost", "items.totalCost" },
	                                sums = { "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "workers.quantity", contextFields = {
	                                "workers.unitCost",
	                                "workers.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "otherExpenses.quantity", contextFields = {
	                                "otherExpenses.unitCost",
	                                "otherExpenses.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "contractors.quantity", contextFields = {
	                                "contractors.unitCost",
	                                "contractors.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "analysisLines.quantity", contextFields = {
	                                "analysisLines.unitCost",
	                                "analysisLines.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }) })
	public ListOfGenericValues postLineQty(ActionContext actionContext, BigDecimal unitCost, BigDecimal totalCost,
	                BigDecimal itemSum, BigDecimal workerSum, BigDecimal otherSum, BigDecimal contrsum) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal quantity = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		// Every registered field id has the form grid.field, so the text before the first dot is
		// the grid name used to address the row's other cells.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		if (isNotEmptyOrZero(quantity)) {
			// A known unit cost wins: quantity 4 with unit cost 2.5 gives a total cost of 10.0.
			// Only when the unit cost is empty or zero is it derived back from an existing total.
			// For example, total 10 over quantity 4 gives 2.5, divided by NaMaMath.divide at the
			// getPercentageSacle() scale.
			if (isNotEmptyOrZero(unitCost)) {
				BigDecimal total = unitCost.multiply(quantity);
				values.addValue(prefix + ".totalCost", total);
			} else if (isNotEmptyOrZero(totalCost)) {
				values.addValue(prefix + ".unitCost",
				                NaMaMath.divide(totalCost, quantity, getPercentageSacle()));
			}
			// The header total is the sum of the four grid totals as passed in. An empty or zero
			// quantity skips this whole block, so then neither the row nor the header total is
			// updated.
			values.addValue("totalCost.amount", itemSum.add(workerSum).add(contrsum).add(otherSum));
		}

		return values;
	}

	// Runs when a unit cost changes. The extra ____SELECTED_LINE___ context field passes the whole
	// edited row as a FlatObject, which the items grid needs for the service call below.
	@PostActors({
	                @PostActor(value = "items.unitCost", contextFields = {
	                                "____SELECTED_LINE___items", "items.quantity",
	                                "items.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "workers.unitCost", contextFields = {
	                                "____SELECTED_LINE___workers", "workers.quantity",
	                                "workers.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "otherExpenses.unitCost", contextFields = {
	                                "____SELECTED_LINE___otherExpenses", "otherExpenses.quantity",
	                                "otherExpenses.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "contractors.unitCost", contextFields = {
	                                "____SELECTED_LINE___contractors",
	                                "contractors.quantity",
	                                "contractors.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "analysisLines.unitCost", contextFields = {
	                                "____SELECTED_LINE___analysisLines", "analysisLines.quantity",
	                                "analysisLines.totalCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }), })
	public ListOfGenericValues postLineUnitCost(ActionContext actionContext, FlatObject selectedLine, BigDecimal quantity,
	                BigDecimal totalCost, BigDecimal itemSum, BigDecimal workerSum, BigDecimal otherSum, BigDecimal contrsum) {

		ListOfGenericValues values = new ListOfGenericValues();
		String fieldId = actionContext.getFieldId();
		// The card's document term is resolved so its id can be sent to the unit cost service.
		// Without a term, termId stays null and the entered unit cost is used as it is.
		DTODocumentTerm documentTerm = (DTODocumentTerm) getReference(actionContext, actionContext.getTerm());
		String termId = null;
		if (isNotEmptyOrNull(documentTerm)) {
			termId = documentTerm.getId();
		}
		String prefix = fieldId.substring(0, fieldId.indexOf("."));
		BigDecimal unitCost = (BigDecimal) actionContext.fieldValue();
		// Only items rows are sent to the service. The returned unit cost replaces the entered one
		// for the total computed below, but this method does not add the unit cost cell itself to
		// the returned values.
		if (isNotEmptyOrNull(termId) && ObjectChecker.areEqual("items", prefix)) {
			unitCost = calcUnitCostEffectsFromWs(selectedLine, termId, unitCost);
		}

		// Unlike postLineQty, this method never derives a unit cost. With an empty quantity only
		// the header total is refreshed, and an empty or zero unit cost returns no values at all.
		if (isNotEmptyOrZero(unitCost)) {
			if (isNotEmptyOrZero(quantity)) {
				BigDecimal total = unitCost.multiply(quantity);
				values.addValue(prefix + ".totalCost", total);
			}

			values.addValue("totalCost.amount", itemSum.add(workerSum).add(contrsum).add(otherSum));
		}

		return values;
	}

	// Converts the flat row back into a DTOAnalysisItemLine, so the row must come from the items
	// grid. It then asks the contracting utility service for the unit cost effects of that line
	// under the given term. The unit cost is read straight from the response data.
	private static BigDecimal calcUnitCostEffectsFromWs(FlatObject selectedLine, String termId, BigDecimal unitCost) {

		UnitCostEffectsReq req = new UnitCostEffectsReq();
		DTOAnalysisItemLine DtoSelectedLine = (DTOAnalysisItemLine) FlatObjectUtilies.toRealObject(selectedLine);
		req.setDtoItemLine(DtoSelectedLine);
		req.setTermId(termId);
		ContractingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");
		GetResult<UnitCostEffectsResponse> response = ws.calcUnitCostEffects(new SendRequest<UnitCostEffectsReq>(req));
		return response.getData().getUnitCost();

	}

	// Runs when a line total is entered and derives the unit cost back from it. For example, total
	// 150 over quantity 12 gives 12.5 at the getPercentageSacle() scale. Quantity is never changed
	// here, so an empty or zero quantity leaves the unit cost alone and only the header total is
	// refreshed. An empty or zero total returns no values.
	@PostActors({
	                @PostActor(value = "items.totalCost", contextFields = {
	                                "items.quantity", "items.unitCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "workers.totalCost", contextFields = {
	                                "workers.quantity",
	                                "workers.unitCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "contractors.totalCost", contextFields = {
	                                "contractors.quantity",
	                                "contractors.unitCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "otherExpenses.totalCost", contextFields = {
	                                "otherExpenses.quantity",
	                                "otherExpenses.unitCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }),
	                @PostActor(value = "analysisLines.totalCost", contextFields = {
	                                "analysisLines.quantity",
	                                "analysisLines.unitCost" }, sums = {
	                                                "items.totalCost",
	                                                "workers.totalCost",
	                                                "otherExpenses.totalCost",
	                                                "contractors.totalCost" }) })
	public ListOfGenericValues postLineTotalCost(ActionContext actionContext, BigDecimal quantity, BigDecimal unitCost,
	                BigDecimal itemSum, BigDecimal workerSum, BigDecimal otherSum, BigDecimal contrsum) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalCost = (BigDecimal) actionContext.fieldValue();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));

		if (isNotEmptyOrZero(totalCost)) {
			if (isNotEmptyOrZero(quantity)) {
				values.addValue(prefix + ".unitCost",
				                NaMaMath.divide(totalCost, quantity, getPercentageSacle()));
			}
			values.addValue("totalCost.amount", itemSum.add(workerSum).add(contrsum).add(otherSum));
		}

		return values;
	}

	// Keeps the header total disabled in every case. It is written only by the post actors and
	// grid actors of this class, as the sum of the four grid totals.
	@PreValidator("totalCost.amount")
	public WidgetState prevalidateTotal(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// After a line is deleted from items, the header total is rebuilt from the four grid sums. The
	// termCode context value is received but not read. The workers, analysisLines and contractors
	// delete actors below follow the same pattern for their own grids.
	@GridActor(actions = { GridAction.DeleteLine }, contextFields = { "items.termCode" }, fieldId = "items", sums = {
	                "items.totalCost",
	                "workers.totalCost",
	                "contractors.totalCost",
	                "otherExpenses.totalCost", })
	public ListOfGenericValues deleteItemLine(ActionContext actionContext, String termCode, BigDecimal itemsSum,
	                BigDecimal workersSum, BigDecimal contractorsSum, BigDecimal otherExpensesSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalCost.amount",
		                itemsSum.add(contractorsSum).add(otherExpensesSum).add(workersSum));

		return values;
	}

	@GridActor(actions = { GridAction.DeleteLine }, fieldId = "workers", contextFields = { "workers.termCode" }, sums = {
	                "items.totalCost",
	                "workers.totalCost",
	                "contractors.totalCost",
	                "otherExpenses.totalCost", })
	public ListOfGenericValues deleteWorkerLine(ActionContext actionContext, String termCode, BigDecimal itemsSum,
	                BigDecimal workersSum, BigDecimal contractorsSum, BigDecimal otherExpensesSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalCost.amount",
		                itemsSum.add(contractorsSum).add(otherExpensesSum).add(workersSum));
		return values;
	}

	@GridActor(actions = { GridAction.DeleteLine }, fieldId = "analysisLines", contextFields = { "analysisLines.termCode" }, sums = {
	                "items.totalCost",
	                "workers.totalCost",
	                "contractors.totalCost",
	                "otherExpenses.totalCost", })
	public ListOfGenericValues deleteAnalysisLinesLine(ActionContext actionContext, String termCode,
	                BigDecimal itemsSum, BigDecimal workersSum, BigDecimal contractorsSum, BigDecimal otherExpensesSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalCost.amount",
		                itemsSum.add(contractorsSum).add(otherExpensesSum).add(workersSum));
		return values;
	}

	@GridActor(actions = { GridAction.DeleteLine }, fieldId = "contractors", contextFields = { "contractors.termCode" }, sums = {
	                "items.totalCost",
	                "workers.totalCost",
	                "contractors.totalCost",
	                "otherExpenses.totalCost", })
	public ListOfGenericValues deleteContractorsLine(ActionContext actionContext, String termCode, BigDecimal itemsSum,
	                BigDecimal workersSum, BigDecimal contractorsSum, BigDecimal otherExpensesSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalCost.amount",
		                itemsSum.add(contractorsSum).add(otherExpensesSum).add(workersSum));
		return values;
	}

	// Registered for both deleting and inserting otherExpenses lines, but only a deletion rewrites
	// the header total. An insert returns an empty list of values.
	@GridActor(actions = { GridAction.DeleteLine,
	                GridAction.InsertLine }, fieldId = "otherExpenses", contextFields = { "otherExpenses.termCode" }, sums = {
	                                "items.totalCost",
	                                "workers.totalCost",
	                                "contractors.totalCost",
	                                "otherExpenses.totalCost", })
	public ListOfGenericValues deleteExpensesLine(ActionContext actionContext, String termCode, BigDecimal itemsSum,
	                BigDecimal workersSum, BigDecimal contractorsSum, BigDecimal otherExpensesSum) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (areEqual(actionContext.getAction(), GridAction.DeleteLine)) {
			values.addValue("totalCost.amount",
			                itemsSum.add(contractorsSum).add(otherExpensesSum).add(workersSum));
		}
		return values;
	}

	// Asks the contracting utility service to copy the costs of this card, identified by its id,
	// through copyCostsToFromDoc. mustBeSaved requires the card to be saved, since the service
	// receives only the id. A failed result is shown to the user with its Arabic and English
	// messages. Success returns a result that asks for a refresh, so the form shows what the
	// service changed.
	@GUIAction(id = "CopyCostsToDoc", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult copyCostsToDoc(ActionContext actionContext, String id) {
		ContractingUtilityWs client = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");
		ServiceResponse response = client.copyCostsToFromDoc(new ByIdRequest("TermAnalysisCard", id));
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(
			                NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success().refresh();
	}

	// Same flow as copyCostsToDoc, but calls copyCostsToAssayDoc on the contracting utility
	// service.
	@GUIAction(id = "CopyCostsToAssayDoc", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult copyCostsToAssayDoc(ActionContext actionContext, String id) {
		ContractingUtilityWs client = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");
		ServiceResponse response = client.copyCostsToAssayDoc(new ByIdRequest("TermAnalysisCard", id));
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(
			                NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success().refresh();
	}

	// Each of the four CopyTerms actions rebuilds one grid, with a fresh line per term of fromDoc,
	// using that grid's line class.
	@GUIAction(id = "CopyTermsToMaterials", contextFields = { "fromDoc" })
	public GUIActionResult CopyTermsToMaterials(ActionContext actionContext, EntityReferenceData fromDoc) {
		return copyTermsFromDoc(actionContext, fromDoc, "items", DTOAnalysisItemLine.class);
	}

	@GUIAction(id = "CopyTermsToWorkers", contextFields = { "fromDoc" })
	public GUIActionResult CopyTermsToWorkers(ActionContext actionContext, EntityReferenceData fromDoc) {
		return copyTermsFromDoc(actionContext, fromDoc, "workers", DTOAnalysisWorkerLine.class);
	}

	@GUIAction(id = "CopyTermsToContractors", contextFields = { "fromDoc" })
	public GUIActionResult CopyTermsToContractors(ActionContext actionContext, EntityReferenceData fromDoc) {
		return copyTermsFromDoc(actionContext, fromDoc, "contractors",
		                DTOAnalysisContractorLine.class);
	}

	@GUIAction(id = "CopyTermsToExpenses", contextFields = { "fromDoc" })
	public GUIActionResult CopyTermsToExpenses(ActionContext actionContext, EntityReferenceData fromDoc) {
		return copyTermsFromDoc(actionContext, fromDoc, "otherExpenses",
		                DTOAnalysisExpenseLine.class);
	}

	// Rebuilds the whole grid named fieldId from the non-parent terms of fromDoc. Only code,
	// category, standard term and remark are copied, so quantities and costs start empty. Only
	// ContractingAssay, TermSheet and ProjectContract are read. A missing fromDoc, another entity
	// type or a document without terms returns a result with no updates, leaving the grid
	// untouched. If every term is a parent, the grid is replaced by an empty list.
	private <T extends DTOAbsAnalysisCardLine> GUIActionResult copyTermsFromDoc(ActionContext actionContext, EntityReferenceData fromDoc, String fieldId,
	                Class<T> klass) {
		GUIActionResult result = new GUIActionResult();
		if (fromDoc == null) {
			return result;
		}
		String fromDocEntityType = fromDoc.getEntityType();
		if (!ObjectChecker.isAnyEqualToFirst(fromDocEntityType, "ContractingAssay", "TermSheet", "ProjectContract")) {
			return result;
		}
		IDTOContract contract = getReference(actionContext, fromDoc);
		if (isEmptyOrNull(contract.fetchContractTerms())) {
			return result;
		}

		List<T> items = new ArrayList<>();
		// The creator builds instances of klass, so the new lines have the line class of the grid
		// being filled.
		ObjectCreator<T> creator = ObjectCreatorUtil.creator(klass);
		for (DTOAbsContrTermLine termLine : contract.fetchContractTerms()) {
			T line = creator.create();
			// Terms of type Parent are skipped, and the line already created for them is
			// discarded.
			if (areEqual(ContractingTermType.Parent, ContractingAssayPostActions.fetchTermType(termLine))) {
				continue;
			}

			line.setTermCode(termLine.getTermCode());
			line.setTermCategory(termLine.getTermCategory());
			line.setStandardTerm(termLine.getStandardTerm());
			line.setTermRemark(termLine.getRemarks());
			items.add(line);
		}
		// The lines are flattened under fieldId and sent as the grid's new value, which replaces
		// any rows it held.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(items, fieldId);
		result.addUpdatedValues(fieldId, flatLines);
		return result;

	}

	// Builds an unsaved contractor contract and opens it in a popup. Its terms are the selected
	// rows of the four cost grids, in the order items, workers, contractors, otherExpenses;
	// analysisLines rows are not read. The $this field passes a reference to this card, so each
	// term keeps a link back to it. projectContract becomes the new contract's project contract.
	@GUIAction(id = "ConvertSelectedLinesToContractorContract", contextFields = {
	                "items",
	                "workers",
	                "contractors",
	                "otherExpenses",
	                "projectContract",
	                "$this" })
	public GUIActionResult convertSelectedLinesToContractorContract(ActionContext actionContext,
	                List<DTOAnalysisItemLine> items,
	                List<DTOAnalysisWorkerLine> workers,
	                List<DTOAnalysisContractorLine> contractors,
	                List<DTOAnalysisExpenseLine> otherExpenses,
	                EntityReferenceData projetContract,
	                EntityReferenceData termAnalysisCardRef) {
		// The document starts from the service's createNew result, so the values that service
		// assigns to a new record are kept.
		ContractorContractWS contractorContractWS = ServiceUtility.getServiceClient("ContractorContract");
		DTOContractorContract contractorContractDoc = contractorContractWS
		                .createNew(new CreateNewRequest("ContractorContract")).getData();

		List<DTOAbsAnalysisCardLine> selectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);

		// With no row selected in any grid, the user is asked to select rows and no document
		// opens.
		if (isEmptyOrNull(selectedLines)) {
			return GUIActionResult.pleaseSelectRows();
		}

		// Each selected row becomes one term, in the order collectSelectedLines returned them.
		List<DTOContractorContractTermLine> result = selectedLines.stream()
		                .map(line -> createContractorContractLine(line, termAnalysisCardRef))
		                .collect(Collectors.toList());

		contractorContractDoc.setTerms(result);
		contractorContractDoc.setProjContract(projetContract);

		return new GUIActionResult()
		                .newRecordInPopup(FlatObjectUtilies.createFlatObject(contractorContractDoc));

	}

	// Maps one analysis row to a contract term with a fresh GUI id. The row's contractedQty
	// becomes the contract quantity, while unit cost and total cost are copied as they stand on
	// the row. The remark, analysis term code, unit and refs are copied too, and
	// termAnalysisCardRef links the term back to this card.
	private DTOContractorContractTermLine createContractorContractLine(DTOAbsAnalysisCardLine line,
	                EntityReferenceData termAnalysisCardRef) {
		DTOContractorContractTermLine contrLine = new DTOContractorContractTermLine();
		contrLine.setId(SequentialUUID.guiUUID());
		contrLine.setTermCode(line.getTermCode());
		contrLine.setStandardTerm(line.getStandardTerm());
		contrLine.setTermCategory(line.getTermCategory());
		contrLine.setUnitCost(line.getUnitCost());
		contrLine.setRemarks(line.getTermRemark());
		contrLine.setAnalysisTermCode(line.getAnalysisTermCode());
		contrLine.setQuantity(line.getContractedQty());
		contrLine.setTotalCost(line.getTotalCost());
		contrLine.setContractingUOM(line.getContractingUOM());
		contrLine.setRef1(line.getRef1());
		contrLine.setRef2(line.getRef2());
		contrLine.setRef3(line.getRef3());
		contrLine.setTermAnalysisCardRef(termAnalysisCardRef);

		return contrLine;
	}

	// Builds an unsaved misc contracting order with one detail per selected row of the four cost
	// grids and opens it in a popup. Unlike the contractor contract, it sets no project contract
	// and no link back to the card.
	@GUIAction(id = "ConvertSelectedLinesToMiscContractingOrder", contextFields = {
	                "items",
	                "workers",
	                "contractors",
	                "otherExpenses"
	})
	public GUIActionResult convertSelectedLinesToMiscContractingOrder(ActionContext actionContext,
	                List<DTOAnalysisItemLine> items,
	                List<DTOAnalysisWorkerLine> workers,
	                List<DTOAnalysisContractorLine> contractors,
	                List<DTOAnalysisExpenseLine> otherExpenses) {

		MiscContractingOrderWS miscContractingOrderWS = ServiceUtility
		                .getServiceClient("MiscContractingOrder");
		DTOMiscContractingOrder miscContractingOrder = miscContractingOrderWS
		                .createNew(new CreateNewRequest("MiscContractingOrder")).getData();

		List<DTOAbsAnalysisCardLine> selectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);

		if (isEmptyOrNull(selectedLines)) {
			return GUIActionResult.pleaseSelectRows();
		}

		List<DTOMiscContractingOrderLine> orderLines = selectedLines.stream()
		                .map(this::createMiscContractingOrderLine)
		                .collect(Collectors.toList());

		miscContractingOrder.setDetails(orderLines);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(miscContractingOrder));
	}

	// Copies one row into an order line with a fresh GUI id. The order quantity is the row's
	// quantity, not its contractedQty. The row's term remark fills both the term remark and the
	// analysis term remark. The row's item goes to contractingItem, alongside the estimated and
	// executive budget term fields.
	private DTOMiscContractingOrderLine createMiscContractingOrderLine(DTOAbsAnalysisCardLine line) {
		DTOMiscContractingOrderLine orderLine = new DTOMiscContractingOrderLine();
		orderLine.setId(SequentialUUID.guiUUID());
		orderLine.setTermCode(line.getTermCode());
		orderLine.setAnalysisTermCode(line.getAnalysisTermCode());
		orderLine.setStandardTerm(line.getStandardTerm());
		orderLine.setTermRemark(line.getTermRemark());
		orderLine.setAnalysisTermRemark(line.getTermRemark());
		orderLine.setTermCategory(line.getTermCategory());
		orderLine.setTermCategory2(line.getTermCategory2());
		orderLine.setContractingItem(line.getItem());
		orderLine.setQuantity(line.getQuantity());
		orderLine.setDescription(line.getDescription());
		orderLine.setEstimatedTermCode(line.getEstimatedTermCode());
		orderLine.setEstimatedTermRemark(line.getEstimatedTermRemark());
		orderLine.setExecutiveTermCode(line.getExecutiveTermCode());
		orderLine.setExecutiveTermRemark(line.getExecutiveTermRemark());
		return orderLine;
	}

	// Same flow as the misc contracting order, producing an unsaved contracting material issue
	// with one detail per selected row.
	@GUIAction(id = "ConvertSelectedLinesToContractingMaterialIssue", contextFields = {
	                "items",
	                "workers",
	                "contractors",
	                "otherExpenses"
	})
	public GUIActionResult convertSelectedLinesToContractingMaterialIssue(ActionContext actionContext,
	                List<DTOAnalysisItemLine> items,
	                List<DTOAnalysisWorkerLine> workers,
	                List<DTOAnalysisContractorLine> contractors,
	                List<DTOAnalysisExpenseLine> otherExpenses) {

		ContractingMaterialIssueWS contractingMaterialIssueWS = ServiceUtility
		                .getServiceClient("ContractingMaterialIssue");
		DTOContractingMaterialIssue contractingMaterialIssue = contractingMaterialIssueWS
		                .createNew(new CreateNewRequest("ContractingMaterialIssue")).getData();

		List<DTOAbsAnalysisCardLine> selectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);

		if (com.alrito.common.utilities.ObjectChecker.isEmptyOrNull(selectedLines)) {
			return GUIActionResult.pleaseSelectRows();
		}

		List<DTOContractingIssueLine> issueLines = selectedLines.stream()
		                .map(this::createContractingIssueLine)
		                .collect(Collectors.toList());

		contractingMaterialIssue.setDetails(issueLines);
		return new GUIActionResult()
		                .newRecordInPopup(FlatObjectUtilies.createFlatObject(contractingMaterialIssue));
	}

	// Works like createMiscContractingOrderLine, with two additions. It sets the inventory item
	// from the row's invItem, and it wraps the row quantity in a new DTOUserQuantity as its prime
	// quantity.
	private DTOContractingIssueLine createContractingIssueLine(DTOAbsAnalysisCardLine line) {
		DTOContractingIssueLine issueLine = new DTOContractingIssueLine();
		issueLine.setId(SequentialUUID.guiUUID());
		issueLine.setTermCode(line.getTermCode());
		issueLine.setAnalysisTermCode(line.getAnalysisTermCode());
		issueLine.setStandardTerm(line.getStandardTerm());
		issueLine.setTermRemark(line.getTermRemark());
		issueLine.setAnalysisTermRemark(line.getTermRemark());
		issueLine.setTermCategory(line.getTermCategory());
		issueLine.setTermCategory2(line.getTermCategory2());
		issueLine.setContractingItem(line.getItem());
		issueLine.setItem(DTOInvItemRef.fromItem(line.getInvItem()));
		issueLine.setQuantity(new DTOUserQuantity());
		// updateNulls runs before the next line, whose chained getters reach into the nested
		// quantity objects of the freshly created DTOUserQuantity.
		issueLine.getQuantity().updateNulls();
		issueLine.getQuantity().getQuantity().getPrimeQty().setValue(line.getQuantity());
		issueLine.setDescription(line.getDescription());
		issueLine.setEstimatedTermCode(line.getEstimatedTermCode());
		issueLine.setEstimatedTermRemark(line.getEstimatedTermRemark());
		issueLine.setExecutiveTermCode(line.getExecutiveTermCode());
		issueLine.setExecutiveTermRemark(line.getExecutiveTermRemark());
		return issueLine;
	}

	// Gathers the rows whose selected flag is true from the four grids into one list. Grid order
	// is kept, and so is row order within each grid. Null or empty grids are skipped, so when
	// nothing is selected the list is empty, and every caller then returns pleaseSelectRows. The
	// list holds the same line objects that were passed in.
	private List<DTOAbsAnalysisCardLine> collectSelectedLines(List<? extends DTOAbsAnalysisCardLine> items,
	                List<? extends DTOAbsAnalysisCardLine> workers,
	                List<? extends DTOAbsAnalysisCardLine> contractors,
	                List<? extends DTOAbsAnalysisCardLine> otherExpenses) {
		List<DTOAbsAnalysisCardLine> selectedLines = new ArrayList<>();
		if (isNotEmptyOrNull(items)) {
			selectedLines.addAll(items.stream().filter(l -> isTrue(l.getSelected())).collect(Collectors.toList()));
		}
		if (isNotEmptyOrNull(workers)) {
			selectedLines.addAll(workers.stream().filter(l -> isTrue(l.getSelected())).collect(Collectors.toList()));
		}
		if (isNotEmptyOrNull(contractors)) {
			selectedLines.addAll(contractors.stream().filter(l -> isTrue(l.getSelected())).collect(Collectors.toList()));
		}
		if (isNotEmptyOrNull(otherExpenses)) {
			selectedLines
			                .addAll(otherExpenses.stream().filter(l -> isTrue(l.getSelected())).collect(Collectors.toList()));
		}
		return selectedLines;
	}

	// When a contract template is chosen, replaces all four cost grids with copies of the
	// template's grids. An empty template grid sets the matching card grid to an empty list,
	// because addLinesToValues always writes all four grids. A cleared field, an unresolved
	// template or a template flagged doNotCopyTerms returns no values, so the grids stay as they
	// are.
	@PostActor("contractTemplate")
	public ListOfGenericValues postContractTemplate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData templateRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(templateRef)) {
			return values;
		}
		DTOContractTemplate template = getReference(actionContext, templateRef);
		// The doNotCopyTerms flag stops all four grids from being copied at once.
		if (template == null || isTrue(template.getDoNotCopyTerms())) {
			return values;
		}
		List<DTOAnalysisItemLine> materialLines = new ArrayList<>();
		List<DTOAnalysisWorkerLine> workerLines = new ArrayList<>();
		List<DTOAnalysisContractorLine> contractorLines = new ArrayList<>();
		List<DTOAnalysisExpenseLine> expenseLines = new ArrayList<>();
		if (isNotEmptyOrNull(template.getItems())) {
			for (DTOContractTemplateItemLine line : template.getItems()) {
				materialLines.add(copyAnalysisCardLine(line, DTOAnalysisItemLine::new));
			}
		}
		if (isNotEmptyOrNull(template.getWorkers())) {
			for (DTOContractTemplateWorkerLine line : template.getWorkers()) {
				workerLines.add(copyAnalysisCardLine(line, DTOAnalysisWorkerLine::new));
			}
		}
		if (isNotEmptyOrNull(template.getContractors())) {
			for (DTOContractTemplateContractorLine line : template.getContractors()) {
				contractorLines.add(copyAnalysisCardLine(line, DTOAnalysisContractorLine::new));
			}
		}
		if (isNotEmptyOrNull(template.getOtherExpenses())) {
			for (DTOContractTemplateExpenseLine line : template.getOtherExpenses()) {
				expenseLines.add(copyAnalysisCardLine(line, DTOAnalysisExpenseLine::new));
			}
		}
		addLinesToValues(values, materialLines, workerLines, contractorLines, expenseLines);
		return values;
	}

	// When fromDoc changes, rebuilds the four cost grids from that document. Lines come first from
	// the grids of the ContractingOffer the document was created from, if it has one. Each grid
	// the offer fills is then closed to lines generated from standard terms. Each non-parent term
	// is then either copied as one material line or expanded into one line per item of its
	// standard term, with the quantity scaled by productivity, waste and executed contract
	// quantity.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(fromDocRef)) {
			return values;
		}
		// Without a stored module configuration a default object is used, so the flag check on
		// config below needs no null test.
		DTOContractingConfiguration config = fetchModuleConfig("contracting", DTOContractingConfiguration.class);
		if (config == null) {
			config = new DTOContractingConfiguration();
		}
		BaseEntityDTO fromDoc = getReference(actionContext, fromDocRef);
		if (fromDoc == null) {
			return values;
		}
		// The term configuration flag doNotCopyFromDocDetails turns off all copying, and the card
		// keeps its current grids.
		if (isTrue_b((Boolean) getTermCachedField(actionContext, "termConfig.doNotCopyFromDocDetails"))) {
			return values;
		}
		// The module configuration can exclude offers as fromDoc. Copying from other document
		// types is not affected by this flag.
		if (areEqual(fromDocRef.getEntityType(), "ContractingOffer")
		                && isTrue(config.getDoNotCopyDataInAnalysisCardWhenFromDocIsContractingOffer())) {
			return values;
		}
		// A fromDoc that is not an IDTOContract produces no values at all, so the grids are left
		// unchanged rather than cleared.
		if (fromDoc instanceof IDTOContract) {
			IDTOContract contract = ((IDTOContract) fromDoc);
			List<DTOAnalysisItemLine> materialLines = new ArrayList<>();
			List<DTOAnalysisWorkerLine> workerLines = new ArrayList<>();
			List<DTOAnalysisContractorLine> contractorLines = new ArrayList<>();
			List<DTOAnalysisExpenseLine> expenseLines = new ArrayList<>();
			// Only a DTOAbstractContract is checked for a source. When that source is a
			// contracting offer, its four grids are copied line by line into the lists before any
			// standard term is expanded.
			if ((fromDoc instanceof DTOAbstractContract)) {
				DTOAbstractContract abstractContract = ((DTOAbstractContract) fromDoc);
				if (isNotEmptyOrNull(abstractContract.getSource())) {
					BaseEntityDTO sourceDoc = getReference(actionContext, abstractContract.getSource());
					if (sourceDoc instanceof DTOContractingOffer) {
						DTOContractingOffer offer = (DTOContractingOffer) sourceDoc;
						this.copyOfferGridsToAnalysisLines(offer, materialLines, workerLines, contractorLines, expenseLines);
					}
				}
			}
			// These flags are fixed before the term loop, so lines added inside the loop never
			// close a grid. A grid already filled by the offer receives no generated lines of its
			// kind.
			boolean noMaterialsFromOffer = isEmptyOrNull(materialLines);
			boolean noWorkerFromOffer = isEmptyOrNull(workerLines);
			boolean noContractorFromOffer = isEmptyOrNull(contractorLines);
			boolean noExpenseFromOffer = isEmptyOrNull(expenseLines);
			List<? extends DTOAbsContrTermLine> offerTerms = contract.fetchContractTerms();
			// offerTerms holds the terms of fromDoc itself, not those of its source offer.
			for (DTOAbsContrTermLine termLine : offerTerms) {
				if (areEqual(ContractingTermType.Parent.name(), ContractingAssayPostActions.fetchTermType(termLine))) {
					continue;
				}
				DTOContractingStandardTerm standardTerm = getReference(actionContext,
				                termLine.getStandardTerm());
				// a missing standard term, or one without items, is copied as a single material line
				if (standardTerm == null || isEmptyOrNull(standardTerm.getStandardItems())) {
					// This single-line fallback is added only when the offer supplied no material
					// lines.
					if (noMaterialsFromOffer) {
						materialLines.add(DTOAnalysisItemLine.createFrom(termLine));
					}
					continue;
				}
				// Worked example: a term quantity of 100, executedContractQty 20,
				// qtyWastePercentage 5 and productivity 3 give a waste factor of 1.05. The
				// quantity is then 100 / 20 × 1.05 × 3 = 15.75. With no executed quantity it is
				// 1.05 × 3 × 100 = 315. Both divisions run at getContractingQtyDecimalPlaces()
				// places.
				for (DTOStandardTermItemLine itemLine : standardTerm.getStandardItems()) {
					BigDecimal executedContractQty = itemLine.getExecutedContractQty();
					BigDecimal qtyWastPercentage = itemLine.getProductivityWastage().getQtyWastePercentage();
					BigDecimal productivity = itemLine.getProductivityWastage().getProductivity();
					BigDecimal wastFactor = BigDecimal.ONE;
					if (isNotEmptyOrZero(qtyWastPercentage)) {
						wastFactor = BigDecimal.ONE.add(NaMaMath.divide(qtyWastPercentage,
						                BigDecimal.valueOf(100), getContractingQtyDecimalPlaces()));
					}
					BigDecimal finalQty;
					if (isNotEmptyOrZero(executedContractQty)) {
						finalQty = NaMaMath
						                .divide(termLine.getQuantity(), executedContractQty,
						                                getContractingQtyDecimalPlaces())
						                .multiply(wastFactor).multiply(productivity);
					} else {
						finalQty = wastFactor.multiply(productivity).multiply(termLine.getQuantity());
					}
					// The cost type of the item's direct cost picks the target grid. Worker,
					// Contractor and Other items go to their own grids, but only while that grid
					// is still open to generated lines.
					String costType = fetchCostType(actionContext, itemLine.getContractingItem());
					if (areEqual(ContrItemType.Worker.toString(), costType) && noWorkerFromOffer) {
						workerLines.add(createAnalysisLineFromStandardTermItemLine(termLine, itemLine, finalQty,
						                DTOAnalysisWorkerLine::new));
						continue;
					}
					if (areEqual(ContrItemType.Contractor.toString(), costType) && noContractorFromOffer) {
						contractorLines.add(createAnalysisLineFromStandardTermItemLine(termLine, itemLine,
						                finalQty, DTOAnalysisContractorLine::new));
						continue;
					}
					if (areEqual(ContrItemType.Other.toString(), costType) && noExpenseFromOffer) {
						expenseLines.add(createAnalysisLineFromStandardTermItemLine(termLine, itemLine, finalQty,
						                DTOAnalysisExpenseLine::new));
						continue;
					}

					// Every other cost type, including null from a missing direct cost, becomes a
					// material line. A Worker, Contractor or Other item whose grid was filled by
					// the offer falls through to this check and is excluded here, so it is dropped
					// rather than turned into a material line.
					if (noMaterialsFromOffer && !isAnyEqualToFirst(costType, ContrItemType.Worker.toString(),
					                ContrItemType.Contractor.toString(), ContrItemType.Other.toString())) {
						materialLines.add(createAnalysisLineFromStandardTermItemLine(termLine, itemLine, finalQty,
						                DTOAnalysisItemLine::new));
					}

				}
			}
			// All four grids are written even when a list is empty, replacing whatever the card
			// held.
			this.addLinesToValues(values, materialLines, workerLines, contractorLines, expenseLines);
		}

		return values;
	}

	// Flattens each list under its grid name and adds it as that grid's new value. These grid
	// names are the same prefixes the post actors read from field ids.
	private void addLinesToValues(ListOfGenericValues values, List<DTOAnalysisItemLine> materialLines,
	                List<DTOAnalysisWorkerLine> workerLines, List<DTOAnalysisContractorLine> contractorLines,
	                List<DTOAnalysisExpenseLine> expenseLines) {
		values.addValue(new GenericValue("items",
		                FlatObjectUtilies.processCollection(materialLines, "items")));
		values.addValue(new GenericValue("workers",
		                FlatObjectUtilies.processCollection(workerLines, "workers")));
		values.addValue(new GenericValue("contractors",
		                FlatObjectUtilies.processCollection(contractorLines, "contractors")));
		values.addValue(new GenericValue("otherExpenses",
		                FlatObjectUtilies.processCollection(expenseLines, "otherExpenses")));
	}

	// Appends copies of the offer's items, workers, contractors and otherExpenses rows to the
	// matching lists. A null or empty offer grid adds nothing and leaves its list empty, which
	// keeps that grid open to generated lines in postFromDoc.
	private void copyOfferGridsToAnalysisLines(DTOContractingOffer offer,
	                List<DTOAnalysisItemLine> materialLines,
	                List<DTOAnalysisWorkerLine> workerLines,
	                List<DTOAnalysisContractorLine> contractorLines,
	                List<DTOAnalysisExpenseLine> expenseLines) {
		if (isNotEmptyOrNull(offer.getItems())) {
			for (DTOContractingOfferItemLine itemLine : offer.getItems()) {
				materialLines.add(copyAnalysisCardLine(itemLine, DTOAnalysisItemLine::new));
			}
		}
		if (isNotEmptyOrNull(offer.getWorkers())) {
			for (DTOContractingOfferWorkerLine workerLine : offer.getWorkers()) {
				workerLines.add(copyAnalysisCardLine(workerLine, DTOAnalysisWorkerLine::new));
			}
		}
		if (isNotEmptyOrNull(offer.getContractors())) {
			for (DTOContractingOfferContractorLine contractorLine : offer.getContractors()) {
				contractorLines.add(copyAnalysisCardLine(contractorLine, DTOAnalysisContractorLine::new));
			}
		}
		if (isNotEmptyOrNull(offer.getOtherExpenses())) {
			for (DTOContractingOfferExpenseLine expenseLine : offer.getOtherExpenses()) {
				expenseLines.add(copyAnalysisCardLine(expenseLine, DTOAnalysisExpenseLine::new));
			}
		}
	}

	// Copies the term, quantity, cost, item, unit, category, description and ref fields of a
	// source analysis line into a new line from creator. It serves both template rows and offer
	// rows. The id and the selected flag are not set here.
	private <T extends DTOAbsAnalysisCardLine> T copyAnalysisCardLine(DTOAbsAnalysisCardLine source, Supplier<T> creator) {
		T line = creator.get();
		line.setTermCode(source.getTermCode());
		line.setStandardTerm(source.getStandardTerm());
		line.setTermRemark(source.getTermRemark());
		line.setQuantity(source.getQuantity());
		line.setContractedQty(source.getContractedQty());
		line.setExecutedContractQty(source.getExecutedContractQty());
		line.setContractingUOM(source.getContractingUOM());
		line.setItem(source.getItem());
		line.setInvItem(source.getInvItem());
		line.setUnitCost(source.getUnitCost());
		line.setUom(source.getUom());
		line.setTotalCost(source.getTotalCost());
		line.setTermCategory(source.getTermCategory());
		line.setTermCategory2(source.getTermCategory2());
		line.setDescription(source.getDescription());
		line.setRef1(source.getRef1());
		line.setRef2(source.getRef2());
		line.setRef3(source.getRef3());
		// Productivity and waste are copied into a new DTOProductivityWastage, so the new line
		// does not hold the source row's object. Without a source object, no productivity object
		// is set.
		if (isNotEmptyOrNull(source.getProductivityWastage())) {
			line.setProductivityWastage(new DTOProductivityWastage());
			line.getProductivityWastage().setProductivity(source.getProductivityWastage().getProductivity());
			line.getProductivityWastage().setQtyWastePercentage(source.getProductivityWastage().getQtyWastePercentage());
		}
		return line;
	}

	// Runs when productivity, waste percentage or executed contract quantity changes on a line of
	// the four cost grids. It recomputes the line quantity, the line total and the header total.
	// The contextFields also list the edited field, but the changed value is taken from
	// actionContext.fieldValue() and written over the matching parameter.
	@PostActors({
	                @PostActor(value = {
	                                "items.productivityWastage.productivity",
	                                "items.productivityWastage.qtyWastePercentage",
	                                "items.executedContractQty" }, contextFields = {
	                                                "items.productivityWastage.productivity",
	                                                "items.productivityWastage.qtyWastePercentage",
	                                                "items.contractedQty", "items.executedContractQty",
	                                                "items.unitCost" }, sums = {
	                                                                "items.totalCost",
	                                                                "workers.totalCost",
	                                                                "otherExpenses.totalCost",
	                                                                "contractors.totalCost" }),
	                @PostActor(value = {
	                                "workers.productivityWastage.productivity",
	                                "workers.productivityWastage.qtyWastePercentage",
	                                "workers.executedContractQty" }, contextFields = {
	                                                "workers.productivityWastage.productivity",
	                                                "workers.productivityWastage.qtyWastePercentage",
	                                                "workers.contractedQty", "workers.executedContractQty",
	                                                "workers.unitCost" }, sums = {
	                                                                "items.totalCost",
	                                                                "workers.totalCost",
	                                                                "otherExpenses.totalCost",
	                                                                "contractors.totalCost" }),
	                @PostActor(value = {
	                                "contractors.productivityWastage.productivity",
	                                "contractors.productivityWastage.qtyWastePercentage",
	                                "contractors.executedContractQty" }, contextFields = {
	                                                "contractors.productivityWastage.productivity",
	                                                "contractors.productivityWastage.qtyWastePercentage",
	                                                "contractors.contractedQty", "contractors.executedContractQty",
	                                                "contractors.unitCost" }, sums = {
	                                                                "items.totalCost",
	                                                                "workers.totalCost",
	                                                                "otherExpenses.totalCost",
	                                                                "contractors.totalCost" }),
	                @PostActor(value = {
	                                "otherExpenses.productivityWastage.productivity",
	                                "otherExpenses.productivityWastage.qtyWastePercentage",
	                                "otherExpenses.executedContractQty" }, contextFields = {
	                                                "otherExpenses.productivityWastage.productivity",
	                                                "otherExpenses.productivityWastage.qtyWastePercentage",
	                                                "otherExpenses.contractedQty", "otherExpenses.executedContractQty",
	                                                "otherExpenses.unitCost" }, sums = {
	                                                                "items.totalCost",
	                                                                "workers.totalCost",
	                                                                "otherExpenses.totalCost",
	                                                                "contractors.totalCost" }), })
	public ListOfGenericValues postProductivityOrWastageOrExecutedQty(ActionContext actionContext, BigDecimal productivity,
	                BigDecimal qtyWastePercentage,
	                BigDecimal contractedQty,
	                BigDecimal executedContractQty,
	                BigDecimal unitCost,
	                BigDecimal itemSum,
	                BigDecimal workerSum,
	                BigDecimal otherSum,
	                BigDecimal contrsum) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fieldId = actionContext.getFieldId();
		String prefix = fieldId.substring(0, fieldId.indexOf("."));
		BigDecimal changedValue = (BigDecimal) actionContext.fieldValue();
		// The field suffix tells which parameter was edited. Any registered id that ends in
		// neither productivity nor qtyWastePercentage is executedContractQty.
		if (fieldId.endsWith("productivity")) {
			productivity = changedValue;
		} else if (fieldId.endsWith("qtyWastePercentage")) {
			qtyWastePercentage = changedValue;
		} else {
			executedContractQty = changedValue;
		}
		// An empty or zero productivity or contracted quantity counts as 1, so even a new line
		// gets a quantity. An empty or zero waste percentage leaves the factor at 1.
		if (isEmptyOrZero(productivity)) {
			productivity = BigDecimal.ONE;
		}
		if (isEmptyOrZero(contractedQty)) {
			contractedQty = BigDecimal.ONE;
		}
		BigDecimal wastFactor = BigDecimal.ONE;
		if (isNotEmptyOrZero(qtyWastePercentage)) {
			wastFactor = BigDecimal.ONE.add(NaMaMath.divide(qtyWastePercentage, BigDecimal.valueOf(100),
			                getContractingQtyDecimalPlaces()));
		}
		BigDecimal finalQty;
		// Example: contracted 40, executed 8, waste 10 and productivity 2 give 40 / 8 × 1.1 × 2 =
		// 11. Without an executed quantity the result is 1.1 × 2 × 40 = 88. Both divisions run at
		// getContractingQtyDecimalPlaces() places.
		if (isNotEmptyOrZero(executedContractQty)) {
			finalQty = NaMaMath
			                .divide(contractedQty, executedContractQty, getContractingQtyDecimalPlaces())
			                .multiply(wastFactor).multiply(productivity);

		} else {
			finalQty = wastFactor.multiply(productivity).multiply(contractedQty);
		}
		// The quantity is always written, but the total cost only when there is a unit cost, so a
		// line without one keeps its old total. The header total is recomputed either way.
		values.addValue(prefix + ".quantity", finalQty);
		if (isNotEmptyOrZero(unitCost)) {
			BigDecimal totalCost = NaMaMath.multiply(unitCost, finalQty);
			values.addValue(prefix + ".totalCost", totalCost);
		}

		values.addValue("totalCost.amount", itemSum.add(workerSum).add(contrsum).add(otherSum));
		return values;
	}

	// Builds a cost line from a contract term and one item of its standard term. The term supplies
	// code, standard term, remark, contracted quantity and contracting unit. The standard item
	// supplies item, inventory item, unit price and executed quantity. The quantity is the
	// finalQty the caller already computed, and the total cost is unit price times that quantity
	// via NaMaMath.multiply.
	public static <T extends DTOAbsAnalysisCardLine> T createAnalysisLineFromStandardTermItemLine(DTOAbsContrTermLine termLine,
	                DTOStandardTermItemLine standardTermItemLine,
	                BigDecimal finalQty,
	                Supplier<T> creator) {
		T line = creator.get();
		line.setTermCode(termLine.getTermCode());
		line.setStandardTerm(termLine.getStandardTerm());
		line.setTermRemark(termLine.fetchTermRemark());
		line.setQuantity(finalQty);
		line.setContractedQty(termLine.getQuantity());
		line.setExecutedContractQty(standardTermItemLine.getExecutedContractQty());
		line.setContractingUOM(termLine.getContractingUOM());
		line.setItem(standardTermItemLine.getContractingItem());
		line.setInvItem(standardTermItemLine.getInvItem());
		line.setUnitCost(standardTermItemLine.getUnitPrice());
		// Only the unit's code is kept, and only when the standard item has a unit.
		if (isNotEmptyOrNull(standardTermItemLine.getUom())) {
			line.setUom(standardTermItemLine.getUom().getCode());
		}
		BigDecimal totalCost = NaMaMath.multiply(standardTermItemLine.getUnitPrice(), finalQty);
		line.setTotalCost(totalCost);
		DTOProductivityWastage sourceProductivityWastage = standardTermItemLine.getProductivityWastage();
		// Productivity and waste go into a new object, so the line does not share the standard
		// item's instance.
		if (isNotEmptyOrNull(sourceProductivityWastage)) {
			line.setProductivityWastage(new DTOProductivityWastage());
			line.getProductivityWastage().setProductivity(sourceProductivityWastage.getProductivity());
			line.getProductivityWastage()
			                .setQtyWastePercentage(sourceProductivityWastage.getQtyWastePercentage());
		}
		return line;
	}

	// Resolves the contracting item to its direct cost and returns its type string, which callers
	// compare with ContrItemType names. A null reference or an unresolved direct cost gives null,
	// which postFromDoc treats as a material.
	public static String fetchCostType(ActionContext actionContext, EntityReferenceData contractingItem) {
		if (contractingItem == null) {
			return null;
		}
		DTOContractingDirectCost directCost = (DTOContractingDirectCost) getReference(actionContext,
		                contractingItem);
		if (directCost == null) {
			return null;
		}
		return directCost.getType();
	}

	// When a contracting item is chosen in the items grid, copies that direct cost's inventory
	// item into the row. An unresolved direct cost, or one without an inventory item, returns no
	// values, so invItem keeps its value.
	@PostActor("items.item")
	public ListOfGenericValues postMaterial(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The chosen value is resolved as a contracting direct cost, the kind of record the
		// items.item searcher filters.
		DTOContractingDirectCost directCost = getReference(context, (EntityReferenceData) context.fieldValue());
		if (directCost == null) {
			return values;
		}
		if (directCost.getInvItem() == null) {
			return values;
		}
		values.addValue("items.invItem", directCost.getInvItem());
		return values;
	}

	// Looks up the chosen inventory item by its code and sets the row's itemUom to the base unit
	// the lookup returns. The values then pass through
	// callSpreadRevisionColorAndSizeGuiActionIfNeeded, which may attach the spread action.
	@PostActor("items.invItem")
	public ListOfGenericValues postInvItem(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvItem invItem = (DTOInvItem) getReference(context, (EntityReferenceData) context.fieldValue());
		if (invItem == null) {
			return values;
		}
		FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, invItem.getCode(), null, null, null);
		EntityReferenceData primaryUOM = response.getBaseUnit();
		// Without a base unit, the unit comes from the item code record instead. getInvItemCode()
		// is read with no null check, so the lookup must return an item code whenever it returns
		// no base unit.
		if (isEmptyOrNull(primaryUOM)) {
			DTOInvItemCode invItemCode = response.getInvItemCode();
			primaryUOM = invItemCode.getUnit();
		}
		values.addValue("items.itemUom", primaryUOM);
		return callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, (EntityReferenceData) context.fieldValue(), values);
	}

	// Attaches the spreadItemColorSizeRevisionsLines action to values only when a spreading option
	// is both turned on in the term configuration and applies to the item. Revisions need
	// hasRevisions, and colors and sizes need hasColor or hasSize, each read from the item
	// reference by InvItemRefEncoder. Otherwise, or for an empty item, values are returned
	// unchanged. Being public and static, it can be called without an instance of this class.
	public static ListOfGenericValues callSpreadRevisionColorAndSizeGuiActionIfNeeded(ActionContext context, EntityReferenceData item,
	                ListOfGenericValues values) {
		if (isEmptyOrNull(item)) {
			return values;
		}
		Boolean spreadItemRevision = isTrue((Boolean) getTermCachedField(context, "termConfig.spreadItemRevisionLines"))
		                && InvItemRefEncoder.hasTheProperty(item, "hasRevisions");
		Boolean spreadItemColorAnsSize = isTrue((Boolean) getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines"))
		                && (InvItemRefEncoder.hasTheProperty(item, "hasColor")
		                                || InvItemRefEncoder.hasTheProperty(item, "hasSize"));
		if (areAllFalseOrNull(spreadItemRevision, spreadItemColorAnsSize)) {
			return values;
		}

		return values.performGUIAction("spreadItemColorSizeRevisionsLines");
	}

	// Replaces the selected items row with one row per revision and per size-and-color entry of
	// its inventory item, as enabled in the term configuration. The new rows take the old row's
	// position, and the whole items grid is sent back. A missing row or an unresolved item ends
	// with a plain success and no updates.
	@GUIAction(id = "spreadItemColorSizeRevisionsLines", contextFields = { "items", "____SELECTED_LINE___items" })
	public GUIActionResult spreadItemColorSizeRevisionsLines(ActionContext context, List<DTOAbsAnalysisCardLine> lines, FlatObject selectedLine) {
		DTOAbsAnalysisCardLine currentLine = (DTOAbsAnalysisCardLine) FlatObjectUtilies.toRealObject(selectedLine);
		if (currentLine == null) {
			return GUIActionResult.success();
		}
		EntityReferenceData itemRef = currentLine.getInvItem();
		DTOInvItem item = null;
		if (itemRef != null) {
			item = getReference(context, itemRef);
		}
		if (item == null) {
			return GUIActionResult.success();
		}
		// The row is cloned before spreading because spreading gives every row a new id. The clone
		// keeps currentLine's id intact, so the old row can still be found in lines by that id.
		List<DTOAbsAnalysisCardLine> list = spreadLine(FlatObjectUtilies.cloneObject(currentLine), item,
		                isTrue((Boolean) getTermCachedField(context, "termConfig.spreadItemRevisionLines")),
		                isTrue((Boolean) getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines")));
		// Example: a row at index 2 of five, spread into three rows, leaves rows 0 and 1, then the
		// three new rows, then the old rows 3 and 4, seven rows in all.
		if (isNotEmptyOrNull(list)) {
			DTOAbsAnalysisCardLine line = lines.stream()
			                .filter(l -> areEqual(l.getId(), currentLine.getId())).findFirst().orElse(null);
			int index = lines.indexOf(line);
			lines.remove(line);
			lines.addAll(index, list);
		}
		GUIActionResult result = new GUIActionResult().addUpdatedValues("items",
		                FlatObjectUtilies.processCollection(lines, "items"));
		// A field named in termConfig.callPostActionOfFieldAfterSpreadingRevisionsOrSizes is added
		// to the update as a called post actor.
		String callPostActionOf = (String) getTermCachedField(context,
		                "termConfig.callPostActionOfFieldAfterSpreadingRevisionsOrSizes");
		if (isNotEmptyOrNull(callPostActionOf)) {
			result.getUpdateList().addCalledPostActor(callPostActionOf);
		}
		return result;
	}

	// Spreads first over revisions, then over sizes and colors, so each row produced by the
	// revision step is spread again. One row with 3 revisions and 2 size-color entries becomes 3
	// rows, then 6. Each step sets only its own dimensions and creates DTOItemSpecificDimensions
	// when a row has none, so a row keeps the revision it got in the first step.
	private List<DTOAbsAnalysisCardLine> spreadLine(DTOAbsAnalysisCardLine line, DTOInvItem item, Boolean spreadRevisions,
	                Boolean spreadSizesAndColors) {
		List<DTOAbsAnalysisCardLine> lines = CollectionsUtility.asList(line);
		if (isTrue(spreadRevisions) && isNotEmptyOrNull(item.getRevisions())) {
			spread(lines, item.getRevisions(), (r, l) -> {
				if (l.getSpecificDimensions() == null) {
					l.setSpecificDimensions(new DTOItemSpecificDimensions());
				}
				l.getSpecificDimensions().setRevisionId(r.getRevisionId());
			});
		}
		if (isTrue(spreadSizesAndColors) && isNotEmptyOrNull(item.getSizesAndColors())) {
			spread(lines, item.getSizesAndColors(), (r, l) -> {
				if (l.getSpecificDimensions() == null) {
					l.setSpecificDimensions(new DTOItemSpecificDimensions());
				}
				l.getSpecificDimensions().setSize(r.getSize());
				l.getSpecificDimensions().setColor(r.getColor());
			});
		}
		return lines;
	}

	// Walks lines from the end and spreads each row through a one-row subList view. Rows added
	// through the view are inserted into lines just after that row, so walking backwards keeps the
	// indices still to visit valid.
	private <T> void spread(List<DTOAbsAnalysisCardLine> lines, List<T> toSpread, BiConsumer<T, DTOAbsAnalysisCardLine> copier) {
		for (int i = lines.size() - 1; i >= 0; i--) {
			_spread(lines.subList(i, i + 1), toSpread, copier);
		}
	}

	// makeSecondSameSize is given toSpread, the one-row view, and a supplier of clones of its
	// first row. Then every row of the view, the original included, gets a fresh GUI id and is
	// passed to copier with the toSpread element at the same index. The loop reads toSpread by the
	// view's indices, so the view must not end up longer than toSpread.
	private <T> void _spread(List<DTOAbsAnalysisCardLine> lines, List<T> toSpread, BiConsumer<T, DTOAbsAnalysisCardLine> copier) {
		DTOAbsAnalysisCardLine first = lines.get(0);
		CollectionsUtility.makeSecondSameSize(toSpread, lines,
		                () -> FlatObjectUtilies.cloneObject(first));
		for (int i = 0; i < lines.size(); i++) {
			lines.get(i).setId(SequentialUUID.guiUUID());
			copier.accept(toSpread.get(i), lines.get(i));
		}
	}

	// The four static suggestion providers differ only in the property name passed to
	// InvTransCommon.suggestPropertyListOfItem: color, measures, size or revisionId. Each passes
	// along the row's inventory item, its current specific dimensions, its unit and the text
	// entered so far.
	@SuggestionProvider(fieldId = "items.specificDimensions.color", contextFields = {
	                "items.invItem", "items.specificDimensions", "items.uom" })
	public static SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions,
	                EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", null,
		                itemSpecificDimensions, null, null, uom, context);
	}

	@SuggestionProvider(fieldId = "items.specificDimensions.measures", contextFields = {
	                "items.invItem", "items.specificDimensions", "items.uom" })
	public static SuggestionList suggestMeasures(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions,
	                EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "measures", null,
		                itemSpecificDimensions, null, null, uom, context);
	}

	@SuggestionProvider(fieldId = "items.specificDimensions.size", contextFields = {
	                "items.invItem", "items.specificDimensions", "items.uom" })
	public static SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions,
	                EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", null,
		                itemSpecificDimensions, null, null, uom, context);
	}

	@SuggestionProvider(fieldId = "items.specificDimensions.revisionId", contextFields = {
	                "items.invItem", "items.specificDimensions", "items.uom" })
	public static SuggestionList suggestItemRevision(ActionContext context, EntityReferenceData itemRef, FlatObject itemSpecificDimensions,
	                EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId", null,
		                itemSpecificDimensions, null, null, uom, context);
	}

	// Suggests term codes from the estimated budget for estimatedTermCode and from the executive
	// budget for executiveTermCode, both taken from the chosen project contract by fetchBudget. No
	// contract or no budget gives an empty list.
	@SuggestionProviders({ @SuggestionProvider(fieldId = "items.estimatedTermCode", contextFields = "projectContract"),
	                @SuggestionProvider(fieldId = "items.executiveTermCode", contextFields = "projectContract"), })
	public SuggestionList suggestEstimatedAndExecutiveCode(ActionContext context, EntityReferenceData projectContract) {
		SuggestionList list = new SuggestionList();
		DTOAbstractContract budget = fetchBudget(context, projectContract);
		if (budget == null) {
			return list;
		}
		ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, list,
		                budget.fetchContractTerms(), context);
		return list;
	}

	// Fills the row from the budget term whose code matches the entered one. An estimated budget
	// line also brings its linked executive code and remark, and an executive budget line its
	// linked estimated code and remark. In each case the line's own remarks fill the remark of its
	// own kind. Both kinds then set the project term code, categories, standard term, remark,
	// contracted quantity and contracting unit.
	@PostActors({ @PostActor(value = "items.estimatedTermCode", contextFields = "projectContract"),
	                @PostActor(value = "items.executiveTermCode", contextFields = "projectContract"), })
	public ListOfGenericValues postBudgetTermCode(ActionContext context, EntityReferenceData projectContract) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOAbstractContract budget = fetchBudget(context, projectContract);
		if (budget == null) {
			return values;
		}

		// The first budget term whose code equals the entered value is used. No match returns no
		// values, leaving the row unchanged.
		DTOAbsContrTermLine budgetLine = budget.fetchContractTerms().stream()
		                .filter(l -> areEqual(l.getTermCode(), context.fieldValue())).findFirst().orElse(null);
		if (budgetLine == null) {
			return values;
		}

		if (budgetLine instanceof DTOContrEstimatdBudgetTermLine) {
			values.addValue("items.executiveTermRemark",
			                ((DTOContrEstimatdBudgetTermLine) budgetLine).getExecutiveTermRemark());

			values.addValue("items.executiveTermCode",
			                ((DTOContrEstimatdBudgetTermLine) budgetLine).getExecutiveTermCode());

			values.addValue("items.estimatedTermRemark", budgetLine.getRemarks());
		}
		if (budgetLine instanceof DTOContrExecutivBudgetTermLine) {
			values.addValue("items.estimatedTermRemark",
			                ((DTOContrExecutivBudgetTermLine) budgetLine).getEstimatedTermRemark());

			values.addValue("items.estimatedTermCode",
			                ((DTOContrExecutivBudgetTermLine) budgetLine).getEstimatedTermCode());

			values.addValue("items.executiveTermRemark", budgetLine.getRemarks());
		}

		// This cast requires every budget term to be a DTOContrAbsBudgetTermLine. Its project term
		// code becomes the row's termCode.
		values.addValue("items.termCode", ((DTOContrAbsBudgetTermLine) budgetLine).getProjTermCode());
		values.addValue("items.termCategory", budgetLine.getTermCategory());
		values.addValue("items.termCategory2", budgetLine.getTermCategory2());
		values.addValue("items.standardTerm", budgetLine.getStandardTerm());
		values.addValue("items.termRemark", budgetLine.getRemarks());
		values.addValue("items.contractedQty", budgetLine.getQuantity());
		values.addValue("items.contractingUOM", budgetLine.getContractingUOM());
		return values;

	}

	// Picks the project contract's estimated budget when the field is items.estimatedTermCode, and
	// its executive budget for any other field, then resolves that reference. An unresolved
	// project contract returns null before any budget lookup.
	private DTOAbstractContract fetchBudget(ActionContext context, EntityReferenceData projectContract) {
		DTOProjectContract contract = getReference(context, projectContract);
		if (contract == null) {
			return null;
		}

		EntityReferenceData budgetRef;
		if (areEqual(context.getFieldId(), "items.estimatedTermCode")) {
			budgetRef = contract.getEstimatedBudget();
		} else {
			budgetRef = contract.getExecutiveBudget();
		}

		return getReference(context, budgetRef);

	}

}
