/*
 * Gives the executive and estimated budget screens four actions that turn a budget into a
 * contract. Each one forwards the budget's customer, contract type, project, terms, conditions,
 * id, code, engineer, remarks and price/discount figures to
 * ContractingAssayPostActions.convertLinesToContract. The four differ only in two arguments: the
 * ContractTypeDependency (ProjectContract or ContractingCotract) and the trailing flag. That flag
 * is true only for the two "WithSelectedLinesOnly" actions. The helper does all the conversion
 * work; these methods only fix those arguments.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayLine;
import com.alrito.modules.contracting.enums.ContractTypeDependency;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "ContractingExecutiveBudget", "ContractingEstimatedBudget" })
public class ContractingBudgetPostActions {

	// The context fields line up with the parameters after context in the same order, although two
	// names differ: assayContractType feeds contractType, and discountPercent feeds
	// discountPercentage. mustBeSaved is set, so this action requires a saved budget.
	@GUIAction(id = "convertContract", mustBeSaved = true, contextFields = { "customer", "assayContractType", "project", "terms",
			"conditions", "id", "code", "responsibleEngineer", "remarks", "priceBeforeDiscount", "discountVal",
			"discountPercent" })
	public GUIActionResult convertToContract(ActionContext context, EntityReferenceData customer, String contractType,
			EntityReferenceData project, List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String id,
			String code, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		// The fifth argument and the three after code are passed as null because this screen
		// supplies nothing for them. The trailing false is what separates this call from
		// convertSelectedLinesToContract, which passes true.
		return ContractingAssayPostActions.convertLinesToContract(context, customer, contractType, project, null, terms,
				conditions, ContractTypeDependency.ProjectContract, id, code, null, null, null, responsibleEngineer, remarks,
				priceBeforeDiscount, discountVal, discountPercentage, false);
	}

	// Takes the same fields and binding order as convertContract and also requires a saved budget.
	@GUIAction(id = "convertContractorContract", mustBeSaved = true, contextFields = { "customer", "assayContractType", "project",
			"terms", "conditions", "id", "code", "responsibleEngineer", "remarks", "priceBeforeDiscount", "discountVal",
			"discountPercent" })
	public GUIActionResult convertToContractorContract(ActionContext context, EntityReferenceData customer, String contractType,
			EntityReferenceData project, List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String id,
			String code, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		// Identical to convertToContract except that the dependency is ContractingCotract, so the
		// result is built as that contract type.
		return ContractingAssayPostActions.convertLinesToContract(context, customer, contractType, project, null, terms,
				conditions, ContractTypeDependency.ContractingCotract, id, code, null, null, null, responsibleEngineer, remarks,
				priceBeforeDiscount, discountVal, discountPercentage, false);
	}

	// Unlike the two actions above, this one does not set mustBeSaved.
	@GUIAction(id = "convertContractWithSelectedLinesOnly", contextFields = { "customer", "assayContractType", "project", "terms",
			"conditions", "id", "code", "responsibleEngineer", "remarks", "priceBeforeDiscount", "discountVal",
			"discountPercent" })
	public GUIActionResult convertSelectedLinesToContract(ActionContext context, EntityReferenceData customer, String contractType,
			EntityReferenceData project, List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions, String id,
			String code, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		// Identical to convertToContract except that the trailing flag is true, matching the
		// action's "selected lines only" id.
		return ContractingAssayPostActions.convertLinesToContract(context, customer, contractType, project, null, terms,
				conditions, ContractTypeDependency.ProjectContract, id, code, null, null, null, responsibleEngineer, remarks,
				priceBeforeDiscount, discountVal, discountPercentage, true);
	}

	// This action also does not set mustBeSaved.
	@GUIAction(id = "convertContractorContractWithSelectedLinesOnly", contextFields = { "customer", "assayContractType", "project",
			"terms", "conditions", "id", "code", "responsibleEngineer", "remarks", "priceBeforeDiscount", "discountVal",
			"discountPercent" })
	public GUIActionResult convertSelectedLinesToContractorContract(ActionContext context, EntityReferenceData customer,
			String contractType, EntityReferenceData project, List<DTOContrAssayLine> terms, List<DTOContrAssayConditionLine> conditions,
			String id, String code, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount,
			BigDecimal discountVal, BigDecimal discountPercentage) {
		// Combines both variations: the ContractingCotract dependency together with a trailing
		// flag of true.
		return ContractingAssayPostActions.convertLinesToContract(context, customer, contractType, project, null, terms,
				conditions, ContractTypeDependency.ContractingCotract, id, code, null, null, null, responsibleEngineer, remarks,
				priceBeforeDiscount, discountVal, discountPercentage, true);
	}

}
