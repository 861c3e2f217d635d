/*
 * Server-side GUI handlers for contracting assay and offer documents. Post actors recompute line
 * and header money fields after a field changes and return only the changed values as a
 * ListOfGenericValues. GUI actions convert a document into a project or contractor contract,
 * refresh line prices from a term sheet, or turn an offer into a new assay. Price, cost and
 * discount edits mostly end in two shared static helpers: calcProfit writes a line's profit and
 * profit percent, and updatePriceByDisc re-derives the header discount and total from a
 * before-discount base. Every conversion action goes through convertLinesToContract. Across the
 * handlers, parameters line up with each annotation's contextFields in order, with any sums after
 * them.
 */
package com.alrito.contracting.postactions;

import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;

import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractingAssayWS;
import com.alrito.modules.contracting.contracts.ContractingOfferWS;
import com.alrito.modules.contracting.contracts.ContractorContractWS;
import com.alrito.modules.contracting.contracts.ProjectContractWS;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferLine;
import com.alrito.modules.contracting.contracts.details.DTOIContractingTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOTermSheetLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbsContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOContractTemplate;
import com.alrito.modules.contracting.contracts.entities.DTOContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOMeasurementsRequest;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.DTOTermSheet;
import com.alrito.modules.contracting.enums.ContractTypeDependency;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers here answer for ContractingAssay and ContractingOffer by default. Several handlers
 * below give their own entityTypes list, such as the contractor-offer conversions, the unified
 * discount actor and the offer-only productivity actor.
 */
@ActionsClass(entityTypes = { "ContractingAssay", "ContractingOffer" })
public class ContractingAssayPostActions {

	// Recomputes a line's cost totals and profit after its unit cost changes. Parameters map in
	// order to quantity, the line's current totalCost, its priceBeforeDiscount (named totalP) and
	// additionalCosts.
	@PostActor(value = "terms.unitCost", contextFields = { "terms.quantity", "terms.totalCost", "terms.priceBeforeDiscount",
			"terms.additionalCosts" })
	public ListOfGenericValues postLineUnitCost(ActionContext actionContext, BigDecimal quantity, BigDecimal totalCost,
			BigDecimal totalP, BigDecimal additionalCosts) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		// The grid prefix is the text before the first dot of the changed field's id, so
		// "terms.unitCost" gives "terms". The cost keys are written under that prefix, while
		// calcProfit writes its keys under a fixed "terms." prefix.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		BigDecimal unitCost = (BigDecimal) actionContext.fieldValue();
		// A null or zero unit cost returns an empty result, so neither the totals nor the profit
		// change.
		if (isNotEmptyOrZero(unitCost)) {
			if (isNotEmptyOrZero(quantity)) {
				// Worked case: unit cost 20 and quantity 5 give 100 before additional costs.
				// Additional costs of 10 then give a total cost of 110. A null additional cost
				// counts as zero.
				BigDecimal totalCostBeforeAdditional = unitCost.multiply(quantity);
				values.addValue(prefix + ".totalCostBeforeAdditional", totalCostBeforeAdditional);
				// The totalCost parameter is reassigned so that the profit below uses the new
				// total. When quantity is empty or zero, this block is skipped and profit is
				// measured against the line's existing total cost from the context.
				totalCost = totalCostBeforeAdditional.add(toZeroIfNull(additionalCosts));
				values.addValue(prefix + ".totalCost", totalCost);
			}
			// Profit compares the line's price before discount with the cost. With a price of 150
			// and the 110 above, the profit is 40.
			calcProfit(totalP, values, totalCost);
		}
		return values;
	}

	// Recomputes the line price, the line discount, the header totals and the line profit after a
	// unit price changes. The last two parameters are the grid sums of priceBeforeDiscount and
	// totalPrice.
	@PostActor(value = "terms.unitPrice", contextFields = { "terms.quantity", "terms.totalCost", "terms.discountPercent",
			"discountPercent", "discountVal", "terms.tax1Percent" }, sums = { "terms.priceBeforeDiscount",
					"terms.totalPrice" })
	public ListOfGenericValues postLineUnitPrice(ActionContext actionContext, BigDecimal quantity,
			BigDecimal lineTotalCost, BigDecimal discPercent, BigDecimal hDiscPercent, BigDecimal hDiscVal,
			BigDecimal tax1Percent, BigDecimal sumPriceBeforeDisc, BigDecimal sumTotalPriceAfterDisc) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		String prefix = fielId.substring(0, fielId.indexOf("."));
		// The unit price and the quantity are both turned to zero when null, so the multiply
		// cannot fail, and a cleared price writes zero totals instead of returning nothing.
		BigDecimal unitPrice = toZeroIfNull((BigDecimal) actionContext.fieldValue());
		quantity = toZeroIfNull(quantity);
		BigDecimal linePriceBeforeDisc = unitPrice.multiply(quantity);
		values.addValue(prefix + ".priceBeforeDiscount", linePriceBeforeDisc);
		// This call runs before the header update below because the header update reads back the
		// "terms.totalPrice" value that this call adds to the result.
		ContractsPostActions.calcDiscountValFromPercent(actionContext, linePriceBeforeDisc, lineTotalCost, values,
				discPercent, tax1Percent);

		// The header price before discount is the supplied sum plus this line's product, so the
		// sum must be non-null. For example, a sum of 900 plus a price of 20 times a quantity of 5
		// gives 1000.
		sumPriceBeforeDisc = sumPriceBeforeDisc.add(unitPrice.multiply(quantity));
		values.addValue("priceBeforeDiscount", sumPriceBeforeDisc);
		// The line total is the one calcDiscountValFromPercent wrote, after the line discount.
		updatePriceByDisc(hDiscPercent, hDiscVal, values, sumTotalPriceAfterDisc.add(values.findValue("terms.totalPrice")));
		// Profit here is taken from the undiscounted line price, not from the line total after
		// discount.
		calcProfit(linePriceBeforeDisc, values, lineTotalCost);
		return values;
	}

	// One method is bound to all four tax fields. Each change is passed with the line's total
	// price and price before taxes to the shared handler in ContractsPostActions, which works out
	// the tax values.
	@PostActors({
			@PostActor(value = "terms.tax1Percent", contextFields = { "terms.totalPrice", "terms.priceBeforeTaxes" }),
			@PostActor(value = "terms.tax1Value", contextFields = { "terms.totalPrice", "terms.priceBeforeTaxes" }),
			@PostActor(value = "terms.tax2Percent", contextFields = { "terms.totalPrice", "terms.priceBeforeTaxes" }),
			@PostActor(value = "terms.tax2Value", contextFields = { "terms.totalPrice", "terms.priceBeforeTaxes" }) })
	public ListOfGenericValues postTaxPercentAndValue(ActionContext context, BigDecimal totalPrice,
			BigDecimal priceBeforeTaxes) {
		return ContractsPostActions.postTaxPercentAndValue(context, totalPrice, priceBeforeTaxes);
	}

	// Copies profit percent, unit price and total price from the linked term sheet onto the assay
	// lines whose term code matches a sheet line. The document must be saved first.
	@GUIAction( //
			id = "updateProfitsFromSheet", //
			mustBeSaved = true, //
			contextFields = { "sheet", "terms" })
	public GUIActionResult updateProfitsFromSheet(ActionContext actionContext, EntityReferenceData sheet,
			List<DTOContrAssayLine> terms) {
		GUIActionResult result = new GUIActionResult();
		List<DTOContrAssayLine> assayLines = new ArrayList<>();
		DTOTermSheet dtoTermSheet = ActionContextUtils.getReference(actionContext, sheet);
		for (DTOContrAssayLine t : terms) {
			// Only the first sheet line with an equal term code is used, so duplicate codes in the
			// sheet after the first are ignored.
			DTOTermSheetLine dtoTermSheetLine = dtoTermSheet.getTerms().stream()
					.filter(sl -> ObjectChecker.areEqual(sl.getTermCode(), t.getTermCode())).findFirst().orElse(null);
			// Lines with no matching sheet code are neither changed nor added to the returned
			// collection, so the "terms" update carries only the matched lines.
			if (dtoTermSheetLine != null) {
				t.setProfitPercent(dtoTermSheetLine.getProfitPercent());
				t.setUnitPrice(dtoTermSheetLine.getUnitPrice());
				t.setTotalPrice(dtoTermSheetLine.getTotalPrice());
				assayLines.add(t);
			}
		}
		result.addUpdatedValues("terms", FlatObjectUtilies.processCollection(assayLines, "terms"));
		return result;
	}

	// Converts every line of the document into a contractor contract. The document must be saved
	// first. The target kind is fixed to ContractingCotract, and false keeps all lines.
	@GUIAction(id = "convertContractorContract", entityTypes = { "ContractingAssay", "ContractingOffer",
			"ContractorContractOffer" }, mustBeSaved = true, //
			contextFields = { "customer", "assayContractType", "project", "sheet", "terms", "conditions", "type", "id",
					"code", "valueDate", "contractAddendum", "measurementsRequest", "responsible", "remarks",
					"priceBeforeDiscount", "discountVal", "discountPercent" })
	public GUIActionResult convertToContractorContract(ActionContext context, EntityReferenceData customer,
			String contractType, EntityReferenceData project, EntityReferenceData sheet,
			List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String type, String id,
			String code, Date valueDate, EntityReferenceData adendum, EntityReferenceData request,
			EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		return convertLinesToContract(context, customer, contractType, project, sheet, terms, conditions,
				ContractTypeDependency.ContractingCotract, id, code, valueDate, adendum, request, responsibleEngineer,
				remarks, priceBeforeDiscount, discountVal, discountPercentage, false);
	}

	// Same as the contractor conversion above, but passes true so that only selected lines, and
	// children of selected lines, are carried over. This action does not ask for the record to be
	// saved.
	@GUIAction(id = "convertContractorContractWithSelectedLinesOnly", entityTypes = { "ContractingAssay",
			"ContractingOffer", "ContractorContractOffer" }, //
			contextFields = { "customer", "assayContractType", "project", "sheet", "terms", "conditions", "type", "id",
					"code", "valueDate", "contractAddendum", "measurementsRequest", "responsible", "remarks",
					"priceBeforeDiscount", "discountVal", "discountPercent" })
	public GUIActionResult convertSelectedLinesToContractorContract(ActionContext context, EntityReferenceData customer,
			String contractType, EntityReferenceData project, EntityReferenceData sheet,
			List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String type, String id,
			String code, Date valueDate, EntityReferenceData adendum, EntityReferenceData request,
			EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		return convertLinesToContract(context, customer, contractType, project, sheet, terms, conditions,
				ContractTypeDependency.ContractingCotract, id, code, valueDate, adendum, request, responsibleEngineer,
				remarks, priceBeforeDiscount, discountVal, discountPercentage, true);
	}

	// Converts only selected lines, and the children of selected lines, into a project contract.
	// Like the other selected-lines action, it does not require a saved record.
	@GUIAction(id = "convertContractWithSelectedLinesOnly", entityTypes = { "ContractingAssay",
			"ContractingOffer" }, //
			contextFields = { "customer", "assayContractType", "project", "sheet", "terms", "conditions", "type", "id",
					"code", "valueDate", "contractAddendum", "measurementsRequest", "responsible", "remarks",
					"priceBeforeDiscount", "discountVal", "discountPercent" })
	public GUIActionResult convertSelectedLinesToContract(ActionContext context, EntityReferenceData customer,
			String contractType, EntityReferenceData project, EntityReferenceData sheet,
			List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String type, String id,
			String code, Date valueDate, EntityReferenceData adendum, EntityReferenceData request,
			EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		return convertLinesToContract(context, customer, contractType, project, sheet, terms, conditions,
				ContractTypeDependency.ProjectContract, id, code, valueDate, adendum, request, responsibleEngineer,
				remarks, priceBeforeDiscount, discountVal, discountPercentage, true);
	}

	// Converts every line into a project contract. The document must be saved first.
	@GUIAction(id = "convertContract", entityTypes = { "ContractingAssay",
			"ContractingOffer" }, mustBeSaved = true, //
			contextFields = { "customer", "assayContractType", "project", "sheet", "terms", "conditions", "type", "id",
					"code", "valueDate", "contractAddendum", "measurementsRequest", "responsible", "remarks",
					"priceBeforeDiscount", "discountVal", "discountPercent" })
	public GUIActionResult convertToContract(ActionContext context, EntityReferenceData customer, String contractType,
			EntityReferenceData project, EntityReferenceData sheet, List<DTOContrAssayLine> terms,
			List<DTOContrAssayConditionLine> conditions, String type, String id, String code, Date valueDate,
			EntityReferenceData adendum, EntityReferenceData request, EntityReferenceData responsibleEngineer,
			String remarks, BigDecimal priceBeforeDiscount, BigDecimal discountVal, BigDecimal discountPercentage) {
		return convertLinesToContract(context, customer, contractType, project, sheet, terms, conditions,
				ContractTypeDependency.ProjectContract, id, code, valueDate, adendum, request, responsibleEngineer,
				remarks, priceBeforeDiscount, discountVal, discountPercentage, false);
	}

	// Builds a new project contract or contractor contract from the document's lines and header
	// fields and returns it to the GUI as a new record. The ContractTypeDependency decides the
	// target, and selectedOnly filters both the term lines and the condition lines. Term and
	// condition lines are built first, and then the contract is created through its web service
	// and filled.
	public static GUIActionResult convertLinesToContract(ActionContext context, EntityReferenceData customer,
			String contractType, EntityReferenceData project, EntityReferenceData sheet,
			List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, ContractTypeDependency type,
			String id, String code, Date valueDate, EntityReferenceData adendum, EntityReferenceData request,
			EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage, boolean selectedOnly) {
		DTOProjectContract projectContract = null;
		DTOContractorContract contractContractor = null;
		DTOMeasurementsRequest measurementsRequest = null;
		// The measurements request is loaded only when one is set. Its values are applied after
		// the header fields below.
		if (isNotEmptyOrNull(request)) {
			measurementsRequest = ActionContextUtils.getReference(context, request);
		}
		// The sheet conditions are built every time, but they are used only when the document's
		// own condition lines, after filtering, come out empty.
		List<? extends DTOAbsContrTermLine> contractLines = constructTermLines(terms, selectedOnly, type);
		List<? extends DTOAbsContrConditionLine> conditionLines = constructConditionLines(conditions, selectedOnly);
		List<? extends DTOAbsContrConditionLine> conds = constructConditionsFromSheet(context, sheet);
		// A null type is treated as a project contract. This matches constructTermLines, which
		// picks the contractor line creator only for ContractingCotract.
		boolean isProjContract = areEqual(type, ContractTypeDependency.ProjectContract) || isEmptyOrNull(type);
		if (isProjContract) {
			ProjectContractWS projectWebservice = (ProjectContractWS) ServiceUtility
					.getServiceClient("ProjectContract");
			projectContract = projectWebservice.createNew(new CreateNewRequest("ProjectContract"))
					.getData();
			projectContract.setProject(project);
			projectContract.setCustomer(customer);
			projectContract.setPriceBeforeDiscount(priceBeforeDiscount);
			projectContract.setDiscountVal(discountVal);
			projectContract.setDiscountPercent(discountPercentage);
			// The engineer set here is a default. When a measurements request is present, its
			// responsible person replaces it a few lines below.
			projectContract.setResponsibleEngineer(responsibleEngineer);
			projectContract.setRemarks(remarks);
			if (isNotEmptyOrNull(adendum)) {
				projectContract.setContractAddendum(adendum);
			}
			// The new contract records the current document as its source, using this entity type
			// with the passed id, code and value date.
			projectContract.setSource(new EntityReferenceData(context.getEntityType(), id, code, valueDate));
			projectContract.setAssayContractType(contractType);
			if (isNotEmptyOrNull(measurementsRequest)) {
				// Only the project contract also takes the request's salesman. The contractor
				// branch copies only the responsible person.
				projectContract.setResponsibleEngineer(measurementsRequest.getResponsible());
				projectContract.setSalesMan(measurementsRequest.getSalesMan());
			}
		} else {
			ContractorContractWS webserviceContract = (ContractorContractWS) ServiceUtility
					.getServiceClient("ContractorContract");
			contractContractor = webserviceContract
					.createNew(new CreateNewRequest("ContractorContract")).getData();
			contractContractor.setProject(project);
			contractContractor.setCustomer(customer);
			contractContractor.setPriceBeforeDiscount(priceBeforeDiscount);
			contractContractor.setDiscountVal(discountVal);
			contractContractor.setDiscountPercent(discountPercentage);
			contractContractor.setResponsibleEngineer(responsibleEngineer);
			contractContractor.setRemarks(remarks);
			if (isNotEmptyOrNull(adendum)) {
				contractContractor.setContractAddendum(adendum);
			}
			contractContractor.setSource(new EntityReferenceData(context.getEntityType(), id, code, valueDate));
			contractContractor.setAssayContractType(contractType);
			if (isNotEmptyOrNull(measurementsRequest)) {
				contractContractor.setResponsibleEngineer(measurementsRequest.getResponsible());
			}
		}
		if (isProjContract) {
			// The unchecked cast relies on constructTermLines having used the ProjectContract line
			// creator for this type.
			projectContract.getTerms().addAll((List<DTOProjContractTermLine>) contractLines);
			// The document's conditions take priority. When none survive the selection filter, the
			// term sheet's conditions are used instead, and that list is also empty when no sheet
			// is linked.
			if (isNotEmptyOrNull(conditionLines)) {
				projectContract.getConditions().addAll((List<DTOProjContractConditionLine>) conditionLines);
			} else {
				projectContract.getConditions().addAll((List<DTOProjContractConditionLine>) conds);
			}
			return new GUIActionResult().newRecord(createFlatObject(projectContract));
		} else {
			contractContractor.getTerms().addAll((List<DTOContractorContractTermLine>) contractLines);
			if (isNotEmptyOrNull(conditionLines)) {
				contractContractor.getConditions().addAll((List<DTOContractorContractCondLine>) conditionLines);
			} else {
				contractContractor.getConditions().addAll((List<DTOContractorContractCondLine>) conds);
			}
			return new GUIActionResult().newRecord(createFlatObject(contractContractor));
		}
	}

	// Turns document term lines into new contract term lines of the class that matches the target
	// type. Each kept line is cloned through the configured price policy from the module's
	// contracting configuration, which is fetched once per call. The input order is kept.
	public static List<? extends DTOAbsContrTermLine> constructTermLines(List<? extends DTOAbsContrTermLine> terms,
			boolean selectedOnly, ContractTypeDependency type) {

		// Only ContractingCotract selects contractor lines. Any other value, including null,
		// selects project-contract lines.
		ObjectCreator<DTOAbsContrTermLine> creator = ContractsPostActions.termCreatorFromEntityType(
				(type == ContractTypeDependency.ContractingCotract) ? "ContractorContract"
						: "ProjectContract");
		DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting",
				DTOContractingConfiguration.class);
		List<DTOAbsContrTermLine> contractLines = new ArrayList<>();
		if (selectedOnly) {
			List<DTOAbsContrTermLine> selected = new ArrayList<>();
			for (DTOAbsContrTermLine term : terms) {
				// A line is kept when it is selected itself, or when its direct parent, found by
				// id within the same list, is selected.
				if (isTrue(term.getSelected())) {
					selected.add(term);
				} else if (isNotEmptyOrNull(term.getParentLineID())) {
					// The check covers only one level of nesting. For example, with A selected,
					// child B not selected and grandchild C not selected, B is kept because its
					// parent A is selected, but C is dropped because its parent B is not selected.
					DTOAbsContrTermLine parent = HasIDUtil.find(term.getParentLineID(), terms);
					if (parent != null && isTrue(parent.getSelected())) {
						selected.add(term);
					}
				}
			}
			for (DTOAbsContrTermLine uniqueLine : selected) {
				DTOAbsContrTermLine termLine = creator.create();
				// The clone, not the source line, goes into the result, so the source document's
				// lines are never changed here.
				termLine.cloneFromUsingConfiguredPricePolicy(uniqueLine, config, type, true, null);
				contractLines.add(termLine);
			}
		} else {
			// Without selection, every line is cloned in order.
			for (int i = 0; i < terms.size(); i++) {
				DTOAbsContrTermLine termLine = creator.create();
				termLine.cloneFromUsingConfiguredPricePolicy(terms.get(i), config, type, true, null);
				contractLines.add(termLine);
			}
		}
		return contractLines;
	}

	// Copies condition lines into plain DTOAbsContrConditionLine objects. When selectedOnly is
	// set, a line is kept only when the selected flag on its copy is true. An empty input, or no
	// selected lines, gives an empty list, which makes convertLinesToContract fall back to the
	// sheet's conditions.
	public static List<? extends DTOAbsContrConditionLine> constructConditionLines(
			List<? extends DTOAbsContrConditionLine> conditions, boolean selectedOnly) {
		List<DTOAbsContrConditionLine> contractLines = new ArrayList<>();
		for (int i = 0; i < conditions.size(); i++) {
			DTOAbsContrConditionLine conditionsLine = new DTOAbsContrConditionLine();
			// The copy is made before the filter test, so the selected flag is read from the copy
			// that cloneFrom produced.
			conditionsLine.cloneFrom(conditions.get(i));
			if (!selectedOnly || isTrue(conditionsLine.getSelected())) {
				contractLines.add(conditionsLine);
			}
		}
		return contractLines;
	}

	// Builds plain condition lines from the conditions of the linked term sheet. With no sheet
	// reference, the result is an empty list.
	public static List<? extends DTOAbsContrConditionLine> constructConditionsFromSheet(ActionContext context,
			EntityReferenceData sheet) {
		List<DTOAbsContrConditionLine> conds = new ArrayList<DTOAbsContrConditionLine>();
		if (isNotEmptyOrNull(sheet)) {
			DTOTermSheet dtoTermSheet = ActionContextUtils.getReference(context, sheet);
			List<DTOTermSheetConditionLine> conditions = dtoTermSheet.getConditions();
			for (DTOTermSheetConditionLine dtoTermSheetConditionLine : conditions) {
				DTOAbsContrConditionLine conditionLine = new DTOAbsContrConditionLine();
				// The line is added before its fields are set. This is harmless because the list
				// holds the same object that the setters below fill in.
				conds.add(conditionLine);

				// Only the listed fields are carried over. Fields such as the line id and the
				// selected flag are left at their defaults on the new line.
				conditionLine.setContractingCondition(dtoTermSheetConditionLine.getContractingCondition());
				conditionLine.setValue(dtoTermSheetConditionLine.getValue());
				conditionLine.setValueType(dtoTermSheetConditionLine.getValueType());
				conditionLine.setFinishedPercent(dtoTermSheetConditionLine.getFinishedPercent());
				conditionLine.setTermCode(dtoTermSheetConditionLine.getTermCode());
				conditionLine.setCalculatedAfterPrevConds(dtoTermSheetConditionLine.getCalculatedAfterPrevConds());
				conditionLine.setPhase(dtoTermSheetConditionLine.getPhase());
				conditionLine.setConditionStatus(dtoTermSheetConditionLine.getConditionStatus());
				conditionLine.setAddedValue(dtoTermSheetConditionLine.getAddedValue());
				conditionLine.setDeductedValue(dtoTermSheetConditionLine.getDeductedValue());
				conditionLine.setOtherValue(dtoTermSheetConditionLine.getOtherValue());
				conditionLine.setSource(dtoTermSheetConditionLine.getSource());
				conditionLine.setRemarks(dtoTermSheetConditionLine.getRemarks());
			}
		}
		return conds;
	}

	// Tells whether the line right after index i is a leaf term. For the last index there is no
	// next line, so the result is false.
	public static boolean isLeafAfterMe(ActionContext actionContext, List<? extends DTOAbsContrTermLine> lines, int i) {
		if ((i + 1) < lines.size()) {
			DTOAbsContrTermLine line = lines.get((i + 1));
			// The next line's type comes from fetchTermType, so a line marked treat-as-detail
			// counts as a leaf whatever its standard term says.
			if (ObjectChecker.areEqual(fetchTermType(line), ContractingTermType.Leaf.toString())) {
				return true;
			}
		}
		return false;
	}

	// Reads the standard term and the treat-as-detail flag from the line and delegates to the
	// two-argument form.
	public static String fetchTermType(DTOIContractingTermLine line) {
		return fetchTermType(line.fetchStandTerm(), line.getTreatAsDetail());
	}

	// Resolves a term line's type name. The treat-as-detail flag takes priority, a missing
	// standard term gives null, and otherwise the reference's "type" entry is returned.
	public static String fetchTermType(EntityReferenceData standardTerm, Boolean treatAsDetail) {
		// When treatAsDetail is true the line is a leaf even if its standard term has another type
		// or is null.
		if (ObjectChecker.isTrue(treatAsDetail)) {
			return ContractingTermType.Leaf.name();
		}
		if (standardTerm == null) {
			return null;
		}
		return (String) standardTerm.get("type");
	}

	// When a measurements request is chosen, fills the header's customer, responsible and salesman
	// from it. Clearing the field returns no values, so those fields keep their current contents.
	@PostActor(value = "measurementsRequest")
	public ListOfGenericValues postMeasurementReq(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData req = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(req)) {
			DTOMeasurementsRequest request = ActionContextUtils.getReference(actionContext, req);
			values.addValue("customer", request.getCustomer());
			values.addValue("responsible", request.getResponsible());
			values.addValue("salesMan", request.getSalesMan());
		}
		return values;
	}

	// Fills project, customer, terms and conditions from the chosen source document, which may be
	// a term sheet, an assay or an offer. The "type" field decides which price policy is used when
	// the lines are cloned.
	@PostActor(value = "fromDoc", contextFields = "type")
	public ListOfGenericValues postFromDoc(ActionContext actionContext, String type) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		// A cleared source returns no values, which leaves the existing lines in place.
		if (isEmptyOrNull(fromDoc))
			return values;
		// A term sheet source follows the same path as choosing the sheet field directly.
		if (areEqual(fromDoc.getEntityType(), "TermSheet")) {
			postSheetAndFromDoc(actionContext, type, values, fromDoc);
		} else if (areEqual(fromDoc.getEntityType(), "ContractingAssay")) {
			DTOContractingAssay dtoAssay = ActionContextUtils.getReference(actionContext, fromDoc);
			values.addValue("project", dtoAssay.getProject());
			values.addValue("customer", dtoAssay.getCustomer());
			List<DTOContrAssayLine> terms = dtoAssay.getTerms();
			List<DTOContrAssayConditionLine> conds = dtoAssay.getConditions();
			// Assay and offer sources both pass their own line lists to the shared conversion,
			// which rebuilds them as assay lines.
			postTermsAndConditions(safeType(type), values, terms, conds);
		} else if (areEqual(fromDoc.getEntityType(), "ContractingOffer")) {
			DTOContractingOffer dtoOffer = ActionContextUtils.getReference(actionContext, fromDoc);
			values.addValue("project", dtoOffer.getProject());
			values.addValue("customer", dtoOffer.getCustomer());
			List<DTOContractingOfferLine> terms = dtoOffer.getTerms();
			List<DTOContrOfferConditionLine> conds = dtoOffer.getConditions();
			postTermsAndConditions(safeType(type), values, terms, conds);
		}

		// A source of any other entity type falls through every branch and returns an empty
		// result.
		return values;
	}

	// An empty or null type defaults to ProjectContract. Any other text must be an exact enum
	// constant name, because Enum.valueOf throws IllegalArgumentException for an unknown name.
	public static ContractTypeDependency safeType(String type) {
		return isEmptyOrNull(type) ? ContractTypeDependency.ProjectContract : ContractTypeDependency.valueOf(type);
	}

	// When a term sheet is chosen, fills project, customer, terms and conditions from it. Clearing
	// the field returns no values.
	@PostActor(value = "sheet", contextFields = "type")
	public ListOfGenericValues postSheet(ActionContext actionContext, String type) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData sheetRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(sheetRef)) {
			postSheetAndFromDoc(actionContext, type, values, sheetRef);
		}

		return values;
	}

	// Shared by postSheet and postFromDoc. It loads the sheet and copies its header references and
	// its lines into the result.
	private void postSheetAndFromDoc(ActionContext actionContext, String type, ListOfGenericValues values,
			EntityReferenceData sheetRef) {
		DTOTermSheet dtoTermSheet = ActionContextUtils.getReference(actionContext, sheetRef);
		values.addValue("project", dtoTermSheet.getProject());
		values.addValue("customer", dtoTermSheet.getCustomer());
		List<DTOTermSheetLine> terms = dtoTermSheet.getTerms();
		List<DTOTermSheetConditionLine> conds = dtoTermSheet.getConditions();
		postTermsAndConditions(safeType(type), values, terms, conds);
	}

	// Rebuilds the given term and condition lines as assay lines and assay condition lines and
	// returns them as flattened "terms" and "conditions" collections. This runs whichever document
	// type the lines came from.
	private void postTermsAndConditions(ContractTypeDependency type, ListOfGenericValues values,
			List<? extends DTOAbsContrTermLine> terms, List<? extends DTOAbsContrConditionLine> conds) {
		DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting",
				DTOContractingConfiguration.class);
		// Each term line is cloned through the configured price policy for the chosen contract
		// type. This is the same cloning call that constructTermLines uses.
		List<DTOContrAssayLine> termLines = CollectionsUtility.convert(terms, (termLine) -> {
			DTOContrAssayLine assayLine = new DTOContrAssayLine();
			assayLine.cloneFromUsingConfiguredPricePolicy(termLine, config, type, true, null);
			return assayLine;
		});
		List<DTOContrAssayConditionLine> conditionLines = CollectionsUtility.convert(conds, condition -> {
			DTOContrAssayConditionLine condsLine = new DTOContrAssayConditionLine();
			condsLine.cloneFrom(condition);
			return condsLine;
		});

		// The lines are flattened under their grid names so the GUI receives them as whole grid
		// values.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(termLines, "terms");
		FlatObjectList conditions = FlatObjectUtilies.processCollection(conditionLines, "conditions");
		values.addValue(new GenericValue("terms", flatLines));
		values.addValue(new GenericValue("conditions", conditions));
	}

	// Limits the term sheet lookup to sheets of the document's customer and project. A filter is
	// added only for a field that is set, so with neither set only the dummy starting expression
	// remains.
	@SearcherContext(fieldId = "sheet", contextFields = { "customer", "project" })
	public DTOCriteria filterTermSheet(ActionContext context, EntityReferenceData customer,
			EntityReferenceData project) {
		// The dummy start gives every condition below an expression to chain onto with and(),
		// whichever of the two filters is present.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(customer)) {
			// The comparison uses the reference's id, not the whole reference object.
			expression.and().field("customer").equal(customer.getId()).build();
		}
		if (isNotEmptyOrNull(project)) {
			expression.and().field("project").equal(project.getId()).build();
		}
		return expression.build();
	}

	// Asks the contracting utility service to copy the cost analysis into the saved document on
	// the server, then tells the GUI to refresh. The record must be saved because the request is
	// built from its id and entity type.
	@GUIAction(id = "collectTermsFromSheet", mustBeSaved = true, contextFields = "id")
	public GUIActionResult collectTermsFromSheet(ActionContext actionContext, String id) {
		ContractingUtilityWs client = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class,
				"contracting");
		client.copyCostsFromAnalysisToDoc(new ByIdRequest(actionContext.getEntityType(), id));
		return GUIActionResult.success().refresh();

	}

	private void updateLineCost(List<DTOContrAssayLine> lines, List<DTOTabularResult> contrsResults) {
		for (DTOTabularResult dtoTabularResult : contrsResults) {
			String termCode = (String) dtoTabularResult.get("items.termCode");
			DTOAbsContrTermLine line = fetchLine(lines, termCode);
			if (isNotEmptyOrNull(line)) {
				BigDecimal cost = (BigDecimal) dtoTabularResult.get("totalCost");
				line.setTotalCost(line.getTotalCost().add(cost));
				line.setUnitCost(NaMaMath.divide(line.getTotalCost(), line.getQuantity(),
						ActionContextUtils.getPercentageSacle()));
			}
		}
	}

	// Returns the first line whose term code equals the given code, or null when no line matches.
	// Later lines with the same code are never reached.
	public static DTOAbsContrTermLine fetchLine(List<? extends DTOAbsContrTermLine> lines, String termCode) {
		for (DTOAbsContrTermLine dtoContrAssayLine : lines) {
			if (ObjectChecker.areEqual(dtoContrAssayLine.getTermCode(), termCode))
				return dtoContrAssayLine;
		}
		return null;
	}

	// Offers term codes for a line. The template's suggestions are added to the list first, then
	// the code of each sheet line. Duplicate codes are not removed.
	@SuggestionProvider(fieldId = "terms.termCode", contextFields = { "sheet", "contractTemplate" })
	public SuggestionList suggestCodeInConds(ActionContext actionContext, EntityReferenceData sheet,
			EntityReferenceData template) {
		SuggestionList list = new SuggestionList();
		List<String> codes = new ArrayList<>();
		if (isNotEmptyOrNull(sheet)) {
			DTOTermSheet dtoSheet = ActionContextUtils.getReference(actionContext, sheet);
			List<DTOTermSheetLine> terms = dtoSheet.getTerms();
			for (DTOTermSheetLine dtoTermSheetLine : terms) {
				codes.add(dtoTermSheetLine.getTermCode());
			}

		}
		if (isNotEmptyOrNull(template)) {
			// The template's suggestions come from MiscContractingInvPostActions, which writes
			// into the same list.
			MiscContractingInvPostActions.termCodeSuggestion(actionContext, template, list);
		}
		list.addItems(codes);
		return list;
	}

	// Fills a line from the sheet line and the template line that share the chosen term code, then
	// updates the header cost, the header price and the discount. The last two parameters are the
	// grid sums of priceBeforeDiscount and totalCost, and both must be non-null because they are
	// added to.
	@PostActor(//
			value = "terms.termCode", //
			contextFields = { "sheet", "contractTemplate", "totalCost.currency", "fiscalPeriod", //
					"fiscalYear", "valueDate", //
					"discountPercent", "discountVal" }, //
			sums = { "terms.priceBeforeDiscount", "terms.totalCost" })
	public ListOfGenericValues postTermCode(ActionContext actionContext, EntityReferenceData sheet,
			EntityReferenceData template, EntityReferenceData currency, EntityReferenceData fiscalPeriod,
			EntityReferenceData fiscalYear, Date valueDate, BigDecimal discPercent, BigDecimal discVal,
			BigDecimal sumOfPrice, BigDecimal sumOfCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		String termCode = (String) actionContext.fieldValue();
		// Both the sheet block and the template block need a term code. Each block also needs its
		// own reference, so either one can run alone.
		if (isNotEmptyOrNull(termCode) && isNotEmptyOrNull(sheet)) {
			DTOTermSheet dtoSheet = ActionContextUtils.getReference(actionContext, sheet);
			List<DTOTermSheetLine> terms = dtoSheet.getTerms();
			for (DTOTermSheetLine dtoTermSheetLine : terms) {
				// Every sheet line with this code adds its values. If the sheet repeats a code,
				// the same keys are added more than once.
				if (ObjectChecker.areEqual(termCode, dtoTermSheetLine.getTermCode())) {
					values.addValue("terms.totalCost", dtoTermSheetLine.getTotalCost());
					values.addValue("terms.unitCost", dtoTermSheetLine.getUnitCost());
					values.addValue("terms.quantity", dtoTermSheetLine.getQuantity());
					values.addValue("terms.uom", dtoTermSheetLine.getUom());
					values.addValue("terms.contractingUOM", dtoTermSheetLine.getContractingUOM());
					values.addValue("terms.ref1", dtoTermSheetLine.getRef1());
					values.addValue("terms.ref2", dtoTermSheetLine.getRef2());
					values.addValue("terms.ref3", dtoTermSheetLine.getRef3());
					// Worked case: a price sum of 1000 plus a sheet line total price of 200 gives
					// 1200 before discount. A header discount of 10% then gives a discount value
					// of 120 and a total price of 1080.
					values.addValue("totalCost.amount", sumOfCost.add(dtoTermSheetLine.getTotalCost()));
					BigDecimal beforeDisc = sumOfPrice.add(dtoTermSheetLine.getTotalPrice());
					values.addValue("priceBeforeDiscount", beforeDisc);
					updatePriceByDisc(discPercent, discVal, values, beforeDisc);
				}
			}

		}
		// When both a sheet and a template match, the template block adds the same keys, such as
		// unit cost, quantity and the header totals, after the sheet block has added them.
		if (isNotEmptyOrNull(termCode) && isNotEmptyOrNull(template)) {
			DTOContractTemplate dtoTemplate = ActionContextUtils.getReference(actionContext, template);
			List<DTOContractTemplateTermLine> terms = dtoTemplate.getTerms();
			for (DTOContractTemplateTermLine templateTermLine : terms) {
				if (ObjectChecker.areEqual(termCode, templateTermLine.getTermCode())) {
					values.addValue("terms.standardTerm", templateTermLine.getStandardTerm());
					values.addValue("terms.termAnalysisCardRef", templateTermLine.getTermAnalysisCardRef());
					values.addValue("terms.termCategory", templateTermLine.getTermCategory());
					values.addValue("terms.termStatus", templateTermLine.getTermStatus());
					values.addValue("terms.parentTermCode", templateTermLine.getParentTermCode());
					values.addValue("terms.remarks", templateTermLine.getRemarks());
					values.addValue("terms.projRemark", templateTermLine.getProjRemark());
					values.addValue("terms.unitCost", templateTermLine.getUnitCost());
					values.addValue("terms.quantity", templateTermLine.getQuantity());
					values.addValue("terms.uom", templateTermLine.getUom());
					values.addValue("terms.contractingUOM", templateTermLine.getContractingUOM());
					// The template's own line total cost and line total price feed the header
					// sums, just as the sheet values do above.
					values.addValue("totalCost.amount", sumOfCost.add(templateTermLine.getTotalCost()));
					BigDecimal beforeDisc = sumOfPrice.add(templateTermLine.getTotalPrice());
					values.addValue("priceBeforeDiscount", beforeDisc);
					updatePriceByDisc(discPercent, discVal, values, beforeDisc);
				}
			}

		}

		return values;
	}

	// Re-derives the header discount and total price from a before-discount base. A non-empty,
	// non-zero percent takes priority and recomputes the value. Otherwise a non-empty, non-zero
	// value recomputes the percent. When both are empty or zero, nothing is written, so the header
	// total price is not updated by this call.
	public static void updatePriceByDisc(BigDecimal discPercent, BigDecimal discVal, ListOfGenericValues values,
			BigDecimal beforeDisc) {
		if (isNotEmptyOrZero(discPercent)) {
			// Worked case: 10% of a base of 1200 gives 10 × 1200 / 100 = 120, rounded to the
			// percentage scale, leaving a total price of 1080.
			BigDecimal discValue = NaMaMath.divide(discPercent.multiply(beforeDisc), new BigDecimal(100),
					ActionContextUtils.getPercentageSacle());
			values.addValue("discountVal", discValue);
			values.addValue("totalPrice", beforeDisc.subtract(discValue));
		} else if (isNotEmptyOrZero(discVal)) {
			// Worked case: a discount value of 50 on a base of 1000 gives 50 × 100 / 1000 = 5%,
			// leaving a total price of 950.
			BigDecimal percent = NaMaMath.divide(discVal.multiply(new BigDecimal(100)), beforeDisc,
					ActionContextUtils.getPercentageSacle());
			values.addValue("discountPercent", percent);
			values.addValue("totalPrice", beforeDisc.subtract(discVal));
		}
	}

	// Handles a typed line price before discount. It derives the unit price, applies the line
	// discount, updates the header discount and header totals, and then recomputes the profit. The
	// last two parameters are the grid sums of priceBeforeDiscount and totalPrice.
	@PostActor(//
			value = "terms.priceBeforeDiscount", //
			contextFields = { "terms.totalCost", "terms.quantity", "terms.unitPrice", //
					"discountPercent", "discountVal", "terms.discountPercent" }, //
			sums = { "terms.priceBeforeDiscount", "terms.totalPrice" })
	public ListOfGenericValues postLinePrice(ActionContext actionContext, BigDecimal lineCost, BigDecimal quantity,
			BigDecimal unitPrice, BigDecimal hDiscPercent, BigDecimal hDiscVal, BigDecimal lineDiscPercent,
			BigDecimal sumPriceBeforeDisc, BigDecimal sumTotalPriceAfterDisc) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal linePriceBeforeDisc = (BigDecimal) actionContext.fieldValue();
		// A null or zero price returns no values, so the unit price, the totals and the profit all
		// keep their old values.
		if (isEmptyOrZero(linePriceBeforeDisc))
			return values;
		// The unit price is the price divided by the quantity at the percentage scale. For
		// example, 500 for a quantity of 4 gives 125.
		values.addValue("terms.unitPrice", NaMaMath
				.divide(linePriceBeforeDisc, quantity, ActionContextUtils.getPercentageSacle()));
		// A zero line percent still takes this branch and produces a zero discount. Only a null
		// percent goes to the else branch. The price times the percent is divided by 100 and
		// rounded to the percentage scale. For example, 10% of 500 gives 500 × 10 / 100 = 50,
		// leaving 450.
		if (isNotEmptyOrNull(lineDiscPercent)) {
			BigDecimal disV = NaMaMath.divide(lineDiscPercent.multiply(linePriceBeforeDisc), new BigDecimal(100),
					ActionContextUtils.getPercentageSacle());
			BigDecimal totalPrice = linePriceBeforeDisc.subtract(disV);
			values.addValue("terms.discountValue", disV);
			values.addValue("terms.totalPrice", totalPrice);
			// The header discount is recomputed on the sum of line totals after discount plus this
			// line's discounted total.
			updatePriceByDisc(//
					hDiscPercent, hDiscVal, values, //
					sumTotalPriceAfterDisc.add(totalPrice));

		} else {
			// Without a line discount percent, the line total equals its price before discount.
			values.addValue("terms.totalPrice", linePriceBeforeDisc);
			updatePriceByDisc(//
					hDiscPercent, hDiscVal, values, //
					sumTotalPriceAfterDisc.add(linePriceBeforeDisc));
		}
		// The header price before discount is the supplied sum plus this line's price, so that sum
		// must be non-null.
		sumPriceBeforeDisc = sumPriceBeforeDisc.add(linePriceBeforeDisc);
		values.addValue("priceBeforeDiscount", sumPriceBeforeDisc);
		// Profit is taken from the undiscounted line price and the line cost from the context.
		calcProfit(linePriceBeforeDisc, values, lineCost);
		return values;
	}

	// Handles a typed line cost before additional costs. It writes the line's total cost, derives
	// either the unit cost or the quantity, updates the header cost and recomputes the profit. The
	// parameter named unitPrice receives the "terms.unitCost" context field, and sum is the grid
	// sum of totalCost.
	@PostActor(//
			value = "terms.totalCost", //
			sums = "terms.totalCost", contextFields = { "terms.priceBeforeDiscount",
					"terms.quantity", "terms.unitCost", "terms.additionalCosts" })
	public ListOfGenericValues postLineCost(ActionContext actionContext, BigDecimal linePrice, BigDecimal quantity,
			BigDecimal unitPrice, BigDecimal additionalCosts, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalCostBeforeAdditional = (BigDecimal) actionContext.fieldValue();
		// A null or zero cost is treated as zero, so the line totals are still written, unlike the
		// price handler, which returns early.
		if (isEmptyOrZero(totalCostBeforeAdditional)) {
			totalCostBeforeAdditional = BigDecimal.ZERO;
		}
		values.addValue("terms.totalCostBeforeAdditional", totalCostBeforeAdditional);
		// The line total adds the additional costs, with null counted as zero. For example, 300
		// plus 20 gives 320.
		BigDecimal newTotalCost = totalCostBeforeAdditional.add(toZeroIfNull(additionalCosts));
		values.addValue("terms.totalCost", newTotalCost);
		// With a quantity, the unit cost is derived from the cost before additional costs, so 300
		// for a quantity of 4 gives 75. Without a quantity but with a unit cost, the quantity is
		// derived instead, so 300 at a unit cost of 60 gives 5. With neither, only the totals are
		// written.
		if (isNotEmptyOrZero(quantity)) {
			values.addValue("terms.unitCost", NaMaMath.divide(totalCostBeforeAdditional, quantity,
					ActionContextUtils.getPercentageSacle()));
		} else if (isNotEmptyOrZero(unitPrice)) {
			values.addValue("terms.quantity", NaMaMath.divide(totalCostBeforeAdditional, unitPrice,
					ActionContextUtils.getPercentageSacle()));
		}
		// The header cost is the supplied sum plus the new line total. The sum must be non-null.
		values.addValue("totalCost.amount", (sum.add(newTotalCost)));
		calcProfit(linePrice, values, newTotalCost);
		return values;
	}

	// Handles a change to a line's additional costs. It rebuilds the line total from the cost
	// before additional costs, then updates the header cost and the line profit.
	@PostActor(value = "terms.additionalCosts", //
			contextFields = { "terms.totalCostBeforeAdditional", "terms.priceBeforeDiscount" }, //
			sums = "terms.totalCost")
	public ListOfGenericValues postLineAdditionalCosts(ActionContext actionContext,
			BigDecimal totalCostBeforeAdditional, BigDecimal linePrice, BigDecimal sum) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A null or zero sum is reset to zero so the add below cannot fail on null.
		if (isEmptyOrZero(sum)) {
			sum = BigDecimal.ZERO;
		}
		BigDecimal additionalCosts = (BigDecimal) actionContext.fieldValue();
		// Both parts count as zero when null. For example, 100 plus additional costs of 25 gives a
		// total cost of 125.
		BigDecimal totalCost = toZeroIfNull(totalCostBeforeAdditional).add(toZeroIfNull(additionalCosts));
		values.addValue("terms.totalCost", totalCost);
		sum = sum.add(totalCost);
		values.addValue("totalCost.amount", sum);
		calcProfit(linePrice, values, totalCost);
		return values;
	}

	// Writes "terms.profit" and "terms.profitPercent" for a line. A null or zero price or cost is
	// treated as zero first, so both keys are written every time this is called.
	public static void calcProfit(BigDecimal linePrice, ListOfGenericValues values, BigDecimal lineCost) {
		if (isEmptyOrZero(lineCost)) {
			lineCost = BigDecimal.ZERO;
		}
		if (isEmptyOrZero(linePrice)) {
			linePrice = BigDecimal.ZERO;
		}
		// Profit is the price minus the cost. For example, 150 − 110 = 40, and a missing price
		// with a cost of 110 gives −110.
		BigDecimal prof = linePrice.subtract(lineCost);
		values.addValue("terms.profit", prof);
		// The percentage is computed by NaMaMath.calcPercentage from the cost and the profit,
		// rounded to the percentage scale.
		BigDecimal profitPercentage = NaMaMath.calcPercentage(lineCost, prof,
				ActionContextUtils.getPercentageSacle());
		values.addValue("terms.profitPercent", profitPercentage);
	}

	// After a line is deleted, resets the header cost and the header price before discount from
	// the grid sums, then re-derives the header discount on that price sum.
	@GridActor(//
			fieldId = "terms", actions = GridAction.DeleteLine, //
			contextFields = { "discountPercent", "discountVal" }, sums = { "terms.priceBeforeDiscount",
					"terms.totalCost" })
	public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal discPercent, BigDecimal discVal,
			BigDecimal sum, BigDecimal totalCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Both sums are written as they arrive, so the header matches whatever the grid sums
		// report for the remaining lines.
		values.addValue("totalCost.amount", totalCost);
		values.addValue("priceBeforeDiscount", sum);
		// The discount base here is the sum of prices before discount, while the unit-price and
		// line-price handlers use the sum of totals after line discount.
		updatePriceByDisc(discPercent, discVal, values, sum);
		return values;
	}

	// Handles a typed header discount value. The value is applied to the sum of line totals after
	// line discounts.
	@PostActor(value = "discountVal", sums = "terms.totalPrice")
	public ListOfGenericValues postDiscVal(ActionContext actionContext, BigDecimal sumTotalLinesPriceAfterDisc) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discVal = (BigDecimal) actionContext.fieldValue();
		// A zero percent is passed so that updatePriceByDisc takes its value branch and derives
		// the percent. A null or zero value leaves both branches untaken, so nothing is returned.
		updatePriceByDisc(BigDecimal.ZERO, discVal, values, sumTotalLinesPriceAfterDisc);
		return values;
	}

	// Handles a typed header discount percent, applied to the header price before discount.
	@PostActor(value = "discountPercent", contextFields = "priceBeforeDiscount")
	public ListOfGenericValues postDiscPercent(ActionContext actionContext, BigDecimal priceBeforeDiscount) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discPercent = (BigDecimal) actionContext.fieldValue();
		// A zero value is passed so that only the percent can drive the result. A null or zero
		// percent therefore returns no values.
		updatePriceByDisc(discPercent, BigDecimal.ZERO, values, priceBeforeDiscount);
		return values;
	}

	// Applies one discount percent to every leaf line of the grid and sends the whole grid back. A
	// null or zero percent returns nothing and leaves the existing line discounts as they are.
	@PostActor( //
			entityTypes = { "ContractingAssay", "ContractingOffer", "ProjectContract", "ContractorContract",
					"ContractorContractOffer" }, //
			value = "unifiedLinesDiscount", contextFields = "terms")
	public ListOfGenericValues postUnifiedDiscount(ActionContext actionContext,
			List<? extends DTOAbsContrTermLine> terms) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discPercent = (BigDecimal) actionContext.fieldValue();
		if (isNotEmptyOrZero(discPercent)) {
			for (DTOAbsContrTermLine line : terms) {
				String type = fetchTermType(line);
				// Only leaf lines, including those marked treat-as-detail, get the discount. Other
				// lines keep their values but are still part of the returned grid.
				if (areEqual(type, ContractingTermType.Leaf.toString())) {
					line.setDiscountPercent(discPercent);
					// Worked case: 5% on a line priced 800 before discount gives a discount value
					// of 40 and a total price of 760. The received line objects are changed in
					// place before the grid is flattened.
					BigDecimal discValue = NaMaMath.divide(discPercent.multiply(line.getPriceBeforeDiscount()),
							new BigDecimal(100), ActionContextUtils.getPercentageSacle());
					line.setDiscountValue(discValue);
					line.setTotalPrice(line.getPriceBeforeDiscount().subtract(line.getDiscountValue()));
				}
			}
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(terms, "terms");
			values.addValue(new GenericValue("terms", flatObjectList));
		}
		return values;
	}

	// For each of the four offer grids, recomputes a line's quantity from its contracted quantity,
	// waste percentage, productivity and executed quantity, then its total cost and the header
	// cost. All four annotations share this method and the same parameter order. The last four
	// parameters are the grid sums of totalCost for items, workers, other expenses and
	// contractors.
	@PostActors({

			@PostActor( //
					entityTypes = { "ContractingOffer" }, //
					value = { //
							"items.productivityWastage.productivity",
							"items.productivityWastage.qtyWastePercentage",
							"items.executedContractQty" }, //
					contextFields = { //
							"items.productivityWastage.productivity",
							"items.productivityWastage.qtyWastePercentage", //
							"items.contractedQty",
							"items.executedContractQty",
							"items.unitCost" }, //
					sums = { //
							"items.totalCost", //
							"workers.totalCost", //
							"otherExpenses.totalCost", //
							"contractors.totalCost", //
					}), //

			@PostActor(//
					entityTypes = { "ContractingOffer" }, //
					value = { //
							"workers.productivityWastage.productivity",
							"workers.productivityWastage.qtyWastePercentage",
							"workers.executedContractQty" }, //
					contextFields = { //
							"workers.productivityWastage.productivity",
							"workers.productivityWastage.qtyWastePercentage", //
							"workers.contractedQty",
							"workers.executedContractQty",
							"workers.unitCost" }, //
					sums = { //
							"items.totalCost",
							"workers.totalCost",
							"otherExpenses.totalCost",
							"contractors.totalCost", //
					}), //

			@PostActor( //
					entityTypes = { "ContractingOffer" }, //
					value = { //
							"contractors.productivityWastage.productivity",
							"contractors.productivityWastage.qtyWastePercentage",
							"contractors.executedContractQty" }, //
					contextFields = { //
							"contractors.productivityWastage.productivity",
							"contractors.productivityWastage.qtyWastePercentage", //
							"contractors.contractedQty",
							"contractors.executedContractQty",
							"contractors.unitCost" }, //
					sums = { //
							"items.totalCost",
							"workers.totalCost",
							"otherExpenses.totalCost",
							"contractors.totalCost", //
					}), //
			@PostActor(//
					entityTypes = { "ContractingOffer" }, //
					value = { //
							"otherExpenses.productivityWastage.productivity",
							"otherExpenses.productivityWastage.qtyWastePercentage",
							"otherExpenses.executedContractQty" }, //
					contextFields = { //
							"otherExpenses.productivityWastage.productivity",
							"otherExpenses.productivityWastage.qtyWastePercentage", //
							"otherExpenses.contractedQty",
							"otherExpenses.executedContractQty",
							"otherExpenses.unitCost" }, //
					sums = { //
							"items.totalCost",
							"workers.totalCost",
							"otherExpenses.totalCost",
							"contractors.totalCost", //
					}) })
	public ListOfGenericValues postOfferProductivityOrWastageOrExecutedQty(ActionContext actionContext,
			BigDecimal productivity, BigDecimal qtyWastePercentage, BigDecimal contractedQty,
			BigDecimal executedContractQty, BigDecimal unitCost, BigDecimal itemSum, BigDecimal workerSum,
			BigDecimal otherSum, BigDecimal contrsum) {

		ListOfGenericValues values = new ListOfGenericValues();
		String fieldId = actionContext.getFieldId();
		// The prefix names the grid that changed, such as "items" or "workers", so the results are
		// written back to that same grid.
		String prefix = fieldId.substring(0, fieldId.indexOf("."));
		// The changed field's new value replaces the matching context parameter, which is chosen
		// by the field id's ending. Any field that ends in neither productivity nor
		// qtyWastePercentage is taken as the executed quantity.
		BigDecimal changedValue = (BigDecimal) actionContext.fieldValue();
		if (fieldId.endsWith("productivity")) {
			productivity = changedValue;
		} else if (fieldId.endsWith("qtyWastePercentage")) {
			qtyWastePercentage = changedValue;
		} else {
			executedContractQty = changedValue;
		}
		// An empty or zero productivity or contracted quantity falls back to one, so neither can
		// zero out the product below.
		if (isEmptyOrZero(productivity)) {
			productivity = BigDecimal.ONE;
		}
		if (isEmptyOrZero(contractedQty)) {
			contractedQty = BigDecimal.ONE;
		}
		// The waste factor is one plus the percent over 100, rounded to the contracting quantity
		// decimal places, so 5% gives 1.05. With no waste percent the factor stays one.
		BigDecimal wastFactor = BigDecimal.ONE;
		if (isNotEmptyOrZero(qtyWastePercentage)) {
			wastFactor = BigDecimal.ONE.add(NaMaMath.divide(qtyWastePercentage, BigDecimal.valueOf(100),
					ActionContextUtils.getContractingQtyDecimalPlaces()));
		}
		BigDecimal finalQty;
		// With an executed quantity, the result is contracted over executed, times waste, times
		// productivity. For example, 100 over 50 gives 2, and 2 × 1.05 × 2 = 4.2. Without an
		// executed quantity, the result is waste times productivity times contracted, so 1.05 × 2
		// × 100 = 210.
		if (isNotEmptyOrZero(executedContractQty)) {
			finalQty = (NaMaMath.divide(contractedQty, executedContractQty,
					ActionContextUtils.getContractingQtyDecimalPlaces()).multiply(wastFactor)).multiply(productivity);
		} else {
			finalQty = wastFactor.multiply(productivity).multiply(contractedQty);
		}
		values.addValue(prefix + ".quantity", finalQty);
		// The line total cost is written only when there is a non-zero unit cost. Otherwise the
		// line's old total stays.
		if (isNotEmptyOrZero(unitCost)) {
			BigDecimal totalCost = NaMaMath.multiply(unitCost, finalQty);
			values.addValue(prefix + ".totalCost", totalCost);
		}

		// The header cost is the four grid sums added together, so all four sums must be non-null.
		values.addValue("totalCost.amount", (itemSum.add(workerSum).add(contrsum).add(otherSum)));

		return values;
	}

	// Loads the saved offer by its id, creates a fresh assay through its web service, copies the
	// header, the term lines and the condition lines into it, and opens the assay in a popup as a
	// new record.
	@GUIAction(id = "convertAssay", mustBeSaved = true, contextFields = "id")
	public GUIActionResult convertOfferToAssay(ActionContext actionContext, String offerId) {
		GUIActionResult result = new GUIActionResult();
		ContractingOfferWS offerWS = (ContractingOfferWS) ServiceUtility
				.getServiceClient("ContractingOffer");
		DTOContractingOffer dtoContractingOffer = offerWS.findByID(new FindByIDRequest("ContractingOffer", offerId)).getData();

		ContractingAssayWS assayWS = (ContractingAssayWS) ServiceUtility
				.getServiceClient("ContractingAssay");
		DTOContractingAssay dtoContractingAssay = assayWS
				.createNew(new CreateNewRequest("ContractingAssay")).getData();
		// The terms list is replaced with an empty one before the copy, so the copied lines are
		// the only terms on the new assay.
		dtoContractingAssay.setTerms(new ArrayList<DTOContrAssayLine>());

		copyDocumentHeader(dtoContractingOffer, dtoContractingAssay);
		// Term lines are copied before the popup result is built, and they get new ids with their
		// parent links remapped.
		copyDocumentTermLines(dtoContractingOffer.getTerms(), dtoContractingAssay.getTerms(), DTOContrAssayLine.class);
		copyDocumentConditionLines(dtoContractingOffer.getConditions(), dtoContractingAssay.getConditions(),
				DTOContrAssayConditionLine.class);

		result.newRecordInPopup(createFlatObject(dtoContractingAssay));
		return result;
	}

	// Copies the header totals, discounts, references, attachments, status and type field by field
	// from one assay-type document to another. The destination's own id and code are not among the
	// copied fields.
	private void copyDocumentHeader(DTOAbsContractingAssay sourceDoc, DTOAbsContractingAssay destDoc) {
		destDoc.setCalcPriceFromProfitWhenSave(sourceDoc.getCalcPriceFromProfitWhenSave());
		destDoc.setUnifiedLinesDiscount(sourceDoc.getUnifiedLinesDiscount());
		destDoc.setMeasurementsRequest(sourceDoc.getMeasurementsRequest());
		destDoc.setResponsibleEngineer(sourceDoc.getResponsibleEngineer());
		destDoc.setPriceBeforeDiscount(sourceDoc.getPriceBeforeDiscount());
		destDoc.setAssayContractType(sourceDoc.getAssayContractType());
		destDoc.setContractAddendum(sourceDoc.getContractAddendum());
		destDoc.setResponsibleSales(sourceDoc.getResponsibleSales());
		destDoc.setTotalBeforeTaxes(sourceDoc.getTotalBeforeTaxes());
		destDoc.setDiscountPercent(sourceDoc.getDiscountPercent());
		destDoc.setTotalAfterTaxes(sourceDoc.getTotalAfterTaxes());
		destDoc.setDiscountVal(sourceDoc.getDiscountVal());
		destDoc.setResponsible(sourceDoc.getResponsible());
		destDoc.setAttachment1(sourceDoc.getAttachment1());
		destDoc.setAttachment2(sourceDoc.getAttachment2());
		destDoc.setAttachment3(sourceDoc.getAttachment3());
		destDoc.setAttachment4(sourceDoc.getAttachment4());
		destDoc.setAttachment5(sourceDoc.getAttachment5());
		destDoc.setTotalPrice(sourceDoc.getTotalPrice());
		destDoc.setAttachment(sourceDoc.getAttachment());
		destDoc.setTotalCost(sourceDoc.getTotalCost());
		destDoc.setTotalTax1(sourceDoc.getTotalTax1());
		destDoc.setTotalTax2(sourceDoc.getTotalTax2());
		destDoc.setSalesMan(sourceDoc.getSalesMan());
		destDoc.setCustomer(sourceDoc.getCustomer());
		destDoc.setProject(sourceDoc.getProject());
		destDoc.setStatus(sourceDoc.getStatus());
		destDoc.setSheet(sourceDoc.getSheet());
		destDoc.setType(sourceDoc.getType());
	}

	// Converts each source term line into the destination line class with a fresh id, then remaps
	// parent links to the new ids. Lines already in the destination list are appended to, not
	// replaced.
	private <T1 extends DTOAbsContrTermLine, T2 extends DTOAbsContrTermLine> void copyDocumentTermLines(
			List<T1> sourceTermLines, List<T2> destTermLines, Class<T2> lineClass) {
		// Maps each old line id to its new id. The mapping is finished in a first pass so that a
		// child listed before its parent can still find the parent's new id in the second pass.
		Map<String, String> newIds = new HashMap<>();
		for (DTOAbsContrTermLine line : sourceTermLines) {
			// A temporary assay line is used only to hold the new id. The copy itself comes from
			// convertBetweenCompatibleTypes.
			DTOAbsContrTermLine newLine = new DTOContrAssayLine();
			newLine.setId(SequentialUUID.guiUUID());
			T2 destLine = FlatObjectUtilies.convertBetweenCompatibleTypes(line, lineClass);
			destLine.setId(newLine.getId());
			newIds.put(line.getId(), newLine.getId());
			destTermLines.add(destLine);
		}
		// A child line follows its parent to the parent's new id.
		for (T2 destLine : destTermLines) {
			// A parent id with no entry in the map, such as one pointing outside the copied lines,
			// is left unchanged.
			if (isNotEmptyOrNull(destLine.getParentLineID()) && newIds.containsKey(destLine.getParentLineID()))
				destLine.setParentLineID(newIds.get(destLine.getParentLineID()));
		}
	}

	// Copies condition lines into the destination class, each with a fresh id. Condition lines
	// have no parent links, so no second pass is needed.
	private <T1 extends DTOAbsContrConditionLine, T2 extends DTOAbsContrConditionLine> void copyDocumentConditionLines(
			List<T1> sourceTermLines, List<T2> destTermLines, Class<T2> lineClass) {
		for (DTOAbsContrConditionLine line : sourceTermLines) {
			DTOAbsContrConditionLine newLine = new DTOContrAssayConditionLine();
			newLine.setId(SequentialUUID.guiUUID());
			T2 destLine = FlatObjectUtilies.convertBetweenCompatibleTypes(line, lineClass);
			destLine.setId(newLine.getId());
			destTermLines.add(destLine);
		}
	}

}
