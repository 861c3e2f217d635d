/*
 * Drives the ContrEmployeeEquipmentCost screen in two stages. First, the collect action builds a
 * cost document from the context's header values and the chosen range. It sends the document to
 * the contracting utility service and returns the lines it gets back as the details grid. Second,
 * those details lines become the source for the costLines lookups. Each searcher limits doc,
 * employee/equipment or project contract choices to ids found in details, narrowed by what the
 * sibling field already holds. The doc post-actor then takes the project contract from the
 * matching details line.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipmentCostDocLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContEmpEquipmentCostDocLine;
import com.alrito.modules.contracting.contracts.entities.DTOContrEmployeeEquipmentCost;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContEmpEquipCollectRange;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "ContrEmployeeEquipmentCost" })
public class ContrEmployeeEquipmentCostPostActions {

	@GUIAction(id = "collectEmployeeEquipmentDocs", contextFields = { "range" })
	public GUIActionResult collectEmployeeEquipmentDocs(ActionContext context, FlatObject range) {
		GUIActionResult result = GUIActionResult.success();
		// Only the context's header values and the range are set on the document before it is
		// sent; no other field is filled here.
		DTOContrEmployeeEquipmentCost doc = new DTOContrEmployeeEquipmentCost();
		doc.setId(context.getEntityId());
		doc.setFiscalPeriod(context.getFiscalPeriod());
		doc.setLegalEntity(context.getLegalEntity());
		doc.setValueDate(context.getValueDate());
		doc.setCreationDate(context.getCreationDate());
		// The range arrives as a flat object and is turned back into a real object before it is
		// stored; the cast fails at run time if that object is not a DTOContEmpEquipCollectRange.
		doc.setRange((DTOContEmpEquipCollectRange) FlatObjectUtilies.toRealObject(range));
		ContractingUtilityWs wsProxy = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class);
		// The list the service returns is converted back into flat objects under the "details"
		// path and is sent to the screen as the new value of details.
		result.addUpdatedValues("details",
				FlatObjectUtilies
						.processCollection(
								wsProxy.collectEmployeeEquipmentDocs(new SendRequest<>(doc))
										.getList(), "details"));
		return result;
	}

	// Every column named here is locked, because the validator ignores the context and always
	// returns Disabled; collectEmployeeEquipmentDocs is the method here that writes details.
	@PreValidators({ @PreValidator("details.doc"), @PreValidator("details.employeeOrEquipment"),
			@PreValidator("details.projectContract"), @PreValidator("details.termCode"),
			@PreValidator("details.analysisTermCode"), @PreValidator("details.executiveTermCode"),
			@PreValidator("details.estimatedTermCode"), @PreValidator("details.termAnalysisCard"),
			@PreValidator("details.termCategory"), @PreValidator("details.cost"),
			@PreValidator("details.collectedCost") })
	public WidgetState preValidateFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "costLines.doc", contextFields = { "costLines.projectContract", "details" })
	public DTOCriteria filterCostDoc(ActionContext context, EntityReferenceData contract,
			List<DTOContEmpEquipmentCostDocLine> details) {
		// When a contract is chosen on the cost line, lines of other contracts are removed from
		// the passed details list itself. Example: lines (doc A, contract X) and (doc B, contract
		// Y) with contract X give the criteria id in [A]. With no contract chosen, every details
		// doc is offered.
		if (ObjectChecker.isNotEmptyOrNull(contract)) {
			details.removeIf(l -> ObjectChecker.areNotEqual(contract, l.getProjectContract()));
		}
		return DTOCriteriaBuilder.create().field("id").in(details.stream().map(l -> l.getDoc().getId()).collect(Collectors.toList()))
				.build();
	}

	@SearcherContext(fieldId = "costLines.employeeOrEquipment", contextFields = { "costLines.doc", "details" })
	public DTOCriteria filterEmployeeEquipment(ActionContext context, EntityReferenceData doc,
			List<DTOContEmpEquipmentCostDocLine> details) {
		if (ObjectChecker.isNotEmptyOrNull(doc)) {
			details.removeIf(l -> ObjectChecker.areNotEqual(doc, l.getDoc()));
		}
		// After the doc narrowing, a line is kept only if its employee/equipment entity type
		// matches the type the searcher is currently filtering. This matters because the
		// references in this column can be of more than one entity type. The ids of the remaining
		// lines form the criteria.
		return DTOCriteriaBuilder.create().field("id").in(details.stream().filter(
				l -> ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), l.getEmployeeOrEquipment().getEntityType()))
				.map(l -> l.getEmployeeOrEquipment().getId()).collect(Collectors.toList())).build();
	}

	@SearcherContext(fieldId = "costLines.projectContract", contextFields = { "costLines.doc", "details" })
	public DTOCriteria filterProjectContract(ActionContext context, EntityReferenceData doc,
			List<DTOContEmpEquipmentCostDocLine> details) {
		if (ObjectChecker.isNotEmptyOrNull(doc)) {
			details.removeIf(l -> ObjectChecker.areNotEqual(doc, l.getDoc()));
		}
		// Uses the same doc narrowing as above, then collects the project contracts of the
		// remaining lines; a contract shared by several lines appears once per line in the id
		// list.
		return DTOCriteriaBuilder.create().field("id").in(details.stream().map(l -> l.getProjectContract().getId()).collect(Collectors.toList()))
				.build();

	}

	@SuggestionProviders({ @SuggestionProvider(fieldId = "costLines.termCode", contextFields = "costLines.projectContract"),
			@SuggestionProvider(fieldId = "costLines.estimatedTermCode", contextFields = "costLines.projectContract"),
			@SuggestionProvider(fieldId = "costLines.executiveTermCode", contextFields = "costLines.projectContract") })
	public SuggestionList suggestTermCode(ActionContext actionContext, EntityReferenceData contract) {
		SuggestionList list = new SuggestionList();
		// All three term fields get their suggestions from the shared helper, which fills list
		// using the line's project contract.
		MiscContractingInvPostActions.termCodeSuggestion(actionContext, contract, list);
		return list;
	}

	@PostActor(value = "costLines.doc", contextFields = "details")
	public ListOfGenericValues postCostDoc(ActionContext context, List<DTOContEmpEquipmentCostDocLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData doc = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(doc)) {
			return values;
		}
		// Picking a doc collects the details lines that hold that doc.
		List<DTOContEmpEquipmentCostDocLine> lines = details.stream()
				.filter(ObjectChecker.equalsPredicate(doc, GeneratedDTOAbsContEmpEquipmentCostDocLine::getDoc)).collect(Collectors.toList());
		// The project contract is copied only when exactly one line matches. No match, or several
		// matches (for example the same doc under two contracts), leaves the cost line's contract
		// as it is.
		if (ObjectChecker.isEmptyOrNull(lines) || lines.size() > 1) {
			return values;
		}
		values.addValue("costLines.projectContract", lines.get(0).getProjectContract());
		return values;
	}

}
