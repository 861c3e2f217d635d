/*
 * Turns a saved contractor contract offer into a new contractor contract record for the GUI. Two
 * GUI actions take the same context fields and differ only in the flag they pass to
 * convertOfferToContractInternal: one copies every term and condition line, and the other copies
 * only the lines marked as selected. The internal method asks the ContractorContract service for a
 * fresh DTO and copies the offer's header values onto it. It then links the DTO back to the offer
 * as its source, copies the lines, and returns the result as a new-record flat object.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractorContractWS;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "ContractorContractOffer")
public class ContractorContractOfferPostActions {

	@GUIAction(id = "convertToContract", mustBeSaved = true, contextFields = { "contractor", "projContract",
			"advisory", "project", "customer", "terms",
			"conditions", "id", "code",
			"contractAddendum", "responsibleEngineer", "remarks",
			"priceBeforeDiscount", "discountVal", "discountPercent",
			"assayContractType" })
	public GUIActionResult convertOfferToContract(ActionContext context, EntityReferenceData contractor, EntityReferenceData projContract, EntityReferenceData advisory,
			EntityReferenceData project, EntityReferenceData customer, List<DTOContractorContractOfferTermLine> terms, List<DTOContractorContractOfferCondLine> conditions, String id,
			String code, EntityReferenceData contractAddendum, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount, BigDecimal discountVal,
			BigDecimal discountPercentage, String assayContractType) {
		// Passes false, so every offer term and condition line is carried over whatever its
		// selected flag says.
		return convertOfferToContractInternal(context, contractor, projContract, advisory, project, customer, terms, conditions, id, code, contractAddendum, responsibleEngineer, remarks, priceBeforeDiscount,
				discountVal, discountPercentage, assayContractType, false);

	}

	@GUIAction(id = "convertToContractWithSelectedLinesOnly", mustBeSaved = true, contextFields = { "contractor", "projContract",
			"advisory", "project", "customer", "terms",
			"conditions", "id", "code",
			"contractAddendum", "responsibleEngineer", "remarks",
			"priceBeforeDiscount", "discountVal", "discountPercent",
			"assayContractType" })
	public GUIActionResult convertOfferToContractWithSelectedLines(ActionContext context, EntityReferenceData contractor, EntityReferenceData projContract, EntityReferenceData advisory,
			EntityReferenceData project, EntityReferenceData customer, List<DTOContractorContractOfferTermLine> terms, List<DTOContractorContractOfferCondLine> conditions, String id,
			String code, EntityReferenceData contractAddendum, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount, BigDecimal discountVal,
			BigDecimal discountPercentage, String assayContractType) {
		// Passes true, so only lines whose selected flag is true reach the new contract; if no
		// line is selected, the contract gets header values only.
		return convertOfferToContractInternal(context, contractor, projContract, advisory, project, customer, terms, conditions, id, code, contractAddendum, responsibleEngineer, remarks, priceBeforeDiscount,
				discountVal, discountPercentage, assayContractType, true);
	}

	@SuppressWarnings("deprecation")
	private static GUIActionResult convertOfferToContractInternal(ActionContext context, EntityReferenceData contractor, EntityReferenceData projContract, EntityReferenceData advisory,
			EntityReferenceData project, EntityReferenceData customer, List<DTOContractorContractOfferTermLine> terms, List<DTOContractorContractOfferCondLine> conditions, String id, String code,
			EntityReferenceData contractAddendum, EntityReferenceData responsibleEngineer, String remarks, BigDecimal priceBeforeDiscount, BigDecimal discountVal, BigDecimal discountPercentage,
			String assayContractType, boolean selectedOnly) {

		// The service client is looked up by entity type. createNew is used so the DTO starts from
		// the service's new-record state, and the setters below overwrite only the fields they
		// touch.
		ContractorContractWS ws = ServiceUtility.getServiceClient("ContractorContract");
		DTOContractorContract contractorContract = ws.createNew(new CreateNewRequest("ContractorContract")).getData();

		contractorContract.setContractor(contractor);
		contractorContract.setProjContract(projContract);
		contractorContract.setAdvisory(advisory);
		contractorContract.setProject(project);
		contractorContract.setCustomer(customer);
		contractorContract.setPriceBeforeDiscount(priceBeforeDiscount);
		contractorContract.setDiscountVal(discountVal);
		contractorContract.setDiscountPercent(discountPercentage);
		contractorContract.setResponsibleEngineer(responsibleEngineer);
		contractorContract.setRemarks(remarks);
		// The addendum and the assay contract type are set only when the offer has a value, so an
		// empty offer value leaves the field as createNew returned it rather than overwriting it.
		if (ObjectChecker.isNotEmptyOrNull(contractAddendum)) {
			contractorContract.setContractAddendum(contractAddendum);
		}
		// Records the offer as the contract's source, built from the action's entity type plus the
		// offer id and code taken from the context fields.
		contractorContract.setSource(new EntityReferenceData(context.getEntityType(), id, code));
		if (ObjectChecker.isNotEmptyOrNull(assayContractType)) {
			contractorContract.setAssayContractType(assayContractType);
		}

		// Term lines are rebuilt as contract term lines through cloneFrom. A null or empty terms
		// list adds nothing and leaves the contract's terms as createNew produced them.
		if (ObjectChecker.isNotEmptyOrNull(terms)) {

			for (DTOContractorContractOfferTermLine termLine : terms) {
				// In selected-only mode, a line is skipped unless isTrue reports its selected flag
				// as true.
				if (selectedOnly && !ObjectChecker.isTrue(termLine.getSelected())) {
					continue;
				}
				DTOContractorContractTermLine newTerm = new DTOContractorContractTermLine();
				newTerm.cloneFrom(termLine, true);
				contractorContract.getTerms().add(newTerm);
			}

		}

		if (ObjectChecker.isNotEmptyOrNull(conditions)) {
			for (DTOContractorContractOfferCondLine condLine : conditions) {
				if (selectedOnly && !ObjectChecker.isTrue(condLine.getSelected())) {
					continue;
				}
				DTOContractorContractCondLine newCond = new DTOContractorContractCondLine();
				// Condition lines are cloned with the one-argument cloneFrom, unlike term lines,
				// and follow the same selection rule.
				newCond.cloneFrom(condLine);
				contractorContract.getConditions().add(newCond);
			}
		}
		// This method makes no save call of its own; the populated contract is flattened and
		// handed back as a new record.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(contractorContract));

	}

}
