/*
 * Supplies screen behaviour for evacuation approval documents: filters for two pickers, locking of
 * four fields, and step-code suggestions and follow-up values. Both step-code methods resolve the
 * same chain of party document to its approval settings to the settings' step lines. Each returns
 * an empty result as soon as a link in that chain is empty. suggestStepCodes offers the steps that
 * existing approval documents have not approved, and postStepCode copies the chosen step's
 * descriptions and responsible into the form.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.EvacuationApprovalDocumentWS;
import com.alrito.modules.humanresource.contracts.details.DTOEvacuationApprovalStepLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOEvacuationApprovalStepLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEvacuationApprovalDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOEvacuationApprovalSettings;
import com.alrito.modules.humanresource.contracts.entities.DTOEvacuationPartyDocument;
import com.alrito.modules.humanresource.enums.EvacuationApprovalDecision;
import com.alrito.modules.humanresource.enums.EvacuationApprovalState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "EvacuationApprovalDocument")
public class EvacuationApprovalPostActions {

	/**
	 * Limits the approval book picker on settings to books whose documentType is
	 * EvacuationApprovalDocument.
	 */
	@SearcherContext(entityTypes = "EvacuationApprovalSettings", fieldId = "evacuationApprovalBook")
	public DTOCriteria filterEvacuationApprovalBook(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("EvacuationApprovalDocument").build();
	}

	@SearcherContext(fieldId = "evacuationPartyDocument")
	public DTOCriteria filterEvacuationPartyDoc(ActionContext context) {
		// Hides party documents whose approvalState equals the name of the Approved state, so an
		// approved party cannot be picked again.
		return DTOCriteriaBuilder.create().field("approvalState").notEqual(EvacuationApprovalState.Approved.name())
				.build();
	}

	/**
	 * The four fields always come back Disabled; the two descriptions and responsible are filled
	 * by postStepCode instead of by hand.
	 */
	@PreValidators({ @PreValidator("stepArabicDescription"), @PreValidator("stepEnglishDescription"),
			@PreValidator("employee"), @PreValidator("responsible") })
	public WidgetState validateDescriptions(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@SuggestionProvider(fieldId = "stepCode", contextFields = "evacuationPartyDocument")
	public SuggestionList suggestStepCodes(ActionContext actionContext, EntityReferenceData evacuationPartyDocument) {
		// Without a party document there are no settings to read, so the list is empty.
		if (ObjectChecker.isEmptyOrNull(evacuationPartyDocument))
			return new SuggestionList();
		var doc = (DTOEvacuationPartyDocument) ActionContextUtils.getReference(actionContext, evacuationPartyDocument);
		var approvalSettings = doc.getApprovalSettings();
		if (ObjectChecker.isEmptyOrNull(approvalSettings))
			return new SuggestionList();

		var dtoEvacuationApprovalSettings = (DTOEvacuationApprovalSettings) ActionContextUtils.getReference(actionContext, approvalSettings);

		// Settings with no step lines leave nothing to suggest.
		if (ObjectChecker.isEmptyOrNull(dtoEvacuationApprovalSettings.getSteps()))
			return new SuggestionList();

		EvacuationApprovalDocumentWS ws = (EvacuationApprovalDocumentWS) ServiceUtility.getServiceClient("EvacuationApprovalDocument");
		// Loads every approval document whose evacuationPartyDocument matches this party's id, in
		// the order the service returns them.
		List<DTOEvacuationApprovalDocument> documents = ws.listPageMatching(new ListPageMatchingRequest("EvacuationApprovalDocument",
				DTOCriteriaBuilder.create().field("evacuationPartyDocument").equal(evacuationPartyDocument.getId()).build())).getList();
		Map<String, String> stepsStates = new HashMap<>();

		// once a step has an approving decision, later documents of the same step do not override it
		for (DTOEvacuationApprovalDocument approvalDocument : documents) {
			// For one step with decisions Reject, Approve, Reject in that order, the map holds
			// Reject, then Approve, then keeps Approve because the third document meets a current
			// value equal to Approve.
			String current = stepsStates.get(approvalDocument.getStepCode());
			if (current == null || ObjectChecker.areNotEqual(current, EvacuationApprovalDecision.Approve))
				stepsStates.put(approvalDocument.getStepCode(), approvalDocument.getApprovalDecision());
		}
		// Keeps the settings' step order; a step with no approval document maps to null, which is
		// not Approve, so it stays in the list.
		return SuggestionList.fromItems(
				dtoEvacuationApprovalSettings.getSteps().stream().filter(s -> ObjectChecker.areNotEqual(stepsStates.get(s.getStepCode()), EvacuationApprovalDecision.Approve))
						.map(GeneratedDTOEvacuationApprovalStepLine::getStepCode).collect(Collectors.toList()));
	}

	@PostActor(value = "stepCode", contextFields = "evacuationPartyDocument")
	public ListOfGenericValues postStepCode(ActionContext actionContext, EntityReferenceData evacuationPartyDocument) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(evacuationPartyDocument))
			return values;
		// The same lookup chain as suggestStepCodes, so a missing party document or missing
		// settings leaves the form unchanged.
		var doc = (DTOEvacuationPartyDocument) ActionContextUtils.getReference(actionContext, evacuationPartyDocument);
		var approvalSettings = doc.getApprovalSettings();
		if (ObjectChecker.isEmptyOrNull(approvalSettings))
			return values;
		var dtoEvacuationApprovalSettings = (DTOEvacuationApprovalSettings) ActionContextUtils.getReference(actionContext, approvalSettings);

		// The step code the user has just entered or picked.
		String stepCode = actionContext.fieldValueStr();
		// Takes the first step line with that code; a code not found in the settings yields null
		// and an empty result.
		DTOEvacuationApprovalStepLine stepLine = dtoEvacuationApprovalSettings.getSteps().stream().filter(s -> ObjectChecker.areEqual(s.getStepCode(), stepCode)).findFirst().orElse(null);
		if (ObjectChecker.isEmptyOrNull(stepLine))
			return values;

		// Keys are the field ids of the locked fields, so these values are what the user sees in
		// them.
		values.addValue("stepArabicDescription", stepLine.getStepArabicDescription());
		values.addValue("stepEnglishDescription", stepLine.getStepEnglishDescription());
		values.addValue("responsible", stepLine.getResponsible());

		return values;
	}
}
