/*
 * Server-side GUI handlers for the ApprovalDefinition screen, each bound by its annotation to a
 * field id or action id and called with the listed context fields as parameters. Suggestion
 * providers and searcher contexts narrow what the user can pick. Post actors and the pre-validator
 * keep dependent fields consistent after an edit. GUI actions send notification maintenance and
 * approval decisions to remote services. The class holds no fields, so every method builds its
 * result from scratch and fetches its service client on each call.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.SendDateRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOApprovalDefinitionStep;
import com.alrito.modules.basic.enums.ReportType;
import com.alrito.modules.commonbasic.enums.ResponsibleType;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "ApprovalDefinition")
public class ApprovalDefinitionPostActions {

	/**
	 * Offers field ids of the approval entity, together with the applyAlsoTo list, for all six
	 * input, critical-field, responsible, notify and editable-field columns. No field-type filter
	 * is passed here, unlike suggestRef1AndRef2Source, so fields of every type are listed.
	 */
	@SuggestionProvider(fieldId = { "inputs.inputId", "criticalFields.fieldID",
			"steps.responsible.fieldId", "stepRespnsible.responsible.fieldId",
			"steps.notifyFields", "steps.allowEditingFields" }, contextFields = { "approvalEntity",
					"applyAlsoTo" })
	public SuggestionList suggestFieldIds(ActionContext context, String entityType,
			EntityReferenceData entityList) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityList, context);
	}

	@SearcherContext(fieldId = "stepRespnsible.criteria", contextFields = "approvalEntity")
	public DTOCriteria filterCriteria(ActionContext context, String approvalEntity) {
		// Only records whose forType equals the currently selected approval entity can be searched
		// for as step criteria.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("forType").equal(approvalEntity);
		return criteria.build();
	}

	@SuggestionProvider(fieldId = "rules.ruleId", contextFields = "approvalEntity")
	public SuggestionList suggestRuleId(ActionContext context, String approvalEntity) {
		SuggestionList suggestionList = new SuggestionList();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The rule ids come from the utility service, which prepares them for the given approval
		// entity.
		ListResult<String> listResult = ws.prepareApprovalRules(new SendRequest(approvalEntity));
		// An empty or null list returns an empty suggestion list, so no filtering is done.
		if(ObjectChecker.isEmptyOrNull(listResult.getList())) return suggestionList;
		List<SuggestionProvidedItem> items = listResult.getList().stream().map(SuggestionProvidedItem::new)
				.collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(items);
		// Narrows the suggestions to those matching the text the user has typed in the field.
		return suggestionList.filter(context.fieldValueStr());
	}

	/**
	 * Declaring the responsible field in fieldsToPrevalidate makes prevalidateStepResponsible run
	 * again after this edit, so clearing the field and disabling it happen together.
	 */
	@PostActor(value="steps.responsible.responsibleType", fieldsToPrevalidate = "steps.responsible.responsible")
	public ListOfGenericValues postResponsibleTypeAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// For any type other than EmployeeOrGroup, the stale responsible is cleared. For
		// EmployeeOrGroup the list stays empty and the existing value is kept.
		if(ObjectChecker.areNotEqual(actionContext.fieldValue(), ResponsibleType.EmployeeOrGroup))
			listOfGenericValues.addValue("steps.responsible.responsible", null);
			
		return listOfGenericValues;
	}

	/**
	 * This pairs with postResponsibleTypeAction: the responsible picker is editable only when the
	 * type is EmployeeOrGroup, and a null type disables it.
	 */
	@PreValidator(value = "steps.responsible.responsible", contextFields = "steps.responsible.responsibleType")
	public WidgetState prevalidateStepResponsible(ActionContext actionContext, String responsibleType) {
		if (ObjectChecker.areEqual(responsibleType, ResponsibleType.EmployeeOrGroup)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	
	/**
	 * Only steps resolved by criteria can be targeted. Example: steps 10 (BasedOnCriteria), 20
	 * (EmployeeOrGroup) and 30 (no responsible) yield just "10".
	 */
	@SuggestionProvider(fieldId = "stepRespnsible.stepSeq", contextFields = "steps")
	public SuggestionList suggestCriteriaStepSeq(ActionContext context,
			List<DTOApprovalDefinitionStep> steps) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(steps))
			return suggestionList;
		for (DTOApprovalDefinitionStep step : steps) {
			// Steps with no responsible are skipped before getResponsibleType is read.
			if (ObjectChecker.isEmptyOrNull(step.getResponsible()))
				continue;
			if(ObjectChecker.areEqual(step.getResponsible().getResponsibleType(), ResponsibleType.BasedOnCriteria))
				suggestionList.addItem(step.getStepSeq().toString());
		}

		return suggestionList;
	}
	
	/**
	 * Unlike suggestCriteriaStepSeq, this offers every step's sequence whatever its responsible
	 * type. The steps.stepSeq context arrives as one GenericValue per step row.
	 */
	@SuggestionProvider(fieldId = "inputs.stepSeq", contextFields = "steps.stepSeq")
	public SuggestionList suggestInputsStepSeq(ActionContext context,
			List<GenericValue> steps) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(steps))
			return suggestionList;
		for (GenericValue step : steps) {
			// Each row's value must be non-null, because toString is called on the computed value.
			suggestionList.addItem(step.calcFieldValue().toString());
		}

		return suggestionList;
	}
	
	@SearcherContexts({ 
		@SearcherContext(fieldId = "emailTemplate", contextFields = "approvalEntity"),
		@SearcherContext(fieldId = "notificationTemplate", contextFields = "approvalEntity"),
		@SearcherContext(fieldId = "smsTemplate", contextFields = "approvalEntity")})
	public DTOCriteria filterTemplates(ActionContext context, String approvalEntity) {
		// All three template pickers share one filter: notification-template reports whose
		// security equivalent is the selected approval entity.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("reportType")
				.equal(ReportType.NotificationTemplate.toString()).and()
				.field("securityEquivalent.securityEquivalent").equal(approvalEntity);
		return criteria.build();
	}
	
	@PostActors({
			@PostActor(value = "stepRespnsible.stepSeq", contextFields = "steps"),
			@PostActor(value = "inputs.stepSeq", contextFields = "steps")

	})
	public ListOfGenericValues postStepSeqAction(ActionContext actionContext,
			List<DTOApprovalDefinitionStep> steps) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The framework must deliver the picked sequence as a Long. A cleared field returns no
		// updates.
		Long stepSeq = (Long) actionContext.fieldValue();
		if (stepSeq == null)
			return listOfGenericValues;
		String prefix = "stepRespnsible";
		// Any field id other than stepRespnsible.stepSeq writes into the inputs row. Example:
		// picking 20 in inputs.stepSeq fills inputs.name1 and inputs.name2 from step 20.
		if(!actionContext.getFieldId().equals("stepRespnsible.stepSeq"))
			prefix = "inputs";
		for (DTOApprovalDefinitionStep step : steps) {
			// compareTo checks the numeric value rather than identity. The loop stops at the first
			// match, so with duplicate sequences the first step wins, and no match leaves the row
			// unchanged.
			if (step.getStepSeq().compareTo(stepSeq) == 0) {
				listOfGenericValues.addValue(prefix+".name1", step.getName1());
				listOfGenericValues.addValue(prefix+".name2", step.getName2());
				break;
			}
		}
		return listOfGenericValues;
	}
	
	@GUIAction(id = "deleteSelectedNotifications", contextFields = "listViewSelectedIds", confirmationResourceId = "confirmDeleteNotifications")
	public GUIActionResult deleteSelectedNotifications(ActionContext actionContext,
			List<String> ids) {
		// With no rows selected, the user is prompted to select some and the service is not
		// called.
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ServiceResponse response = ws.deleteSelectedNotifications(new SendListRequest(ids));
		// A failed deletion reports the service's result text instead of refreshing.
		if (!response.succeded())
			return new GUIActionResult().failure(response.getResult());
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "deleteAllNotifications", confirmationResourceId = "confirmDeleteAllNotifications")
	public GUIActionResult deleteAllNotifications(ActionContext actionContext) {
		// Returns success and refreshes without reading the service response.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteAllNotifications(new ServiceRequest());
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "deleteCurrentUserReadNotifications", confirmationResourceId = "confirmDeleteNotifications")
	public GUIActionResult deleteCurrentUserReadNotifications(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Checked like deleteSelectedNotifications: a failure surfaces the service result.
		ServiceResponse response = ws.deleteCurrentUserReadNotifications(new ServiceRequest());
		if (!response.succeded())
			return new GUIActionResult().failure(response.getResult());
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "deleteAllUsersReadNotifications", confirmationResourceId = "confirmDeleteNotifications")
	public GUIActionResult deleteAllUsersReadNotifications(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteAllUsersReadNotifications(new ServiceRequest());
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "markAllCurrentUserNotificationsAsRead")
	public GUIActionResult markAllCurrentUserNotificationsAsRead(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.markAllCurrentUserNotificationsAsRead(new ServiceRequest());
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "markAllUsersNotificationsAsRead")
	public GUIActionResult markAllUsersNotificationsAsRead(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.markAllUsersNotificationsAsRead(new ServiceRequest());
		return GUIActionResult.success().refresh();
	}

	/**
	 * The user is asked for untilDate, which defaults to today, before the call. The chosen date
	 * goes to the service unchanged.
	 */
	@GUIAction(id = "deleteNotificationsUntilDate", questions = "untilDate", questionsMetadata = @GUIFields(fields = @GuiField(id = "untilDate", type = FieldType.Date, defaultValue = "$today()")))
	public GUIActionResult deleteNotificationsUntilDate(ActionContext actionContext, Date untilDate) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteNotificationsUntilDate(new SendDateRequest(untilDate));
		return GUIActionResult.success().refresh();
	}
	
	@PostActor("requireOtpForAllSteps")
	public ListOfGenericValues postRequireOtpForAllSteps(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Copies the new value of the header toggle into the steps' requireOtp field.
		values.addValue("steps.requireOtp", context.fieldValue());
		return values;
	}

	/**
	 * Approves, rejects, returns or escalates the selected rows after asking the user for a
	 * decision and its details. The three context lists are read by the same index, so element i
	 * uses nextStepSequence i and concernedLines i.
	 */
	@GUIAction(
		id = "approveSelectedLines",
		questions = {
			"decision","escalateTo","otp", "remarks", "approvalReason"},
		contextFields = {"listViewSelectedIdsapprovedElement", "listViewSelectedIdsnextStepSequence", "listViewSelectedIdsconcernedLines"},
		questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "decision", calculated = false, type = FieldType.Enum, allowedValues = {
				"Approve",
				"Reject",
				"Return",
				"EscalateToSupervisor",
				"ReturnToPreviousStep",
				"EscalateToSpecificEmployee"}),
			@GuiField(id = "escalateTo", calculated = false, type = FieldType.Genericreference, allowedValues = {
				"Employee",
				"SecurityProfile",
				"EmployeeGroup"}),
			@GuiField(id = "otp", calculated = false, type = FieldType.Text),	
			@GuiField(id = "remarks", calculated = false, type = FieldType.BigText),
			@GuiField(id = "approvalReason", calculated = false, type = FieldType.Reference, referenceEntityType="ApprovalReason")
		}),
		genericActor = true
	)
	public GUIActionResult approveSelectedLines(ActionContext context, List<FlatObject> approvedElements,
			List<Number> nextStepSequence, List<String> concernedLines, String decision,
			EntityReferenceData escalateTo, String otp, String remarks, EntityReferenceData approvalReason) throws Exception {
		// The selection is checked first, then the decision, so an empty selection never reaches
		// the decision prompt.
		if (ObjectChecker.isEmptyOrNull(approvedElements))
			return GUIActionResult.pleaseSelectRows();
		if(ObjectChecker.isEmptyOrNull(decision))
			return GUIActionResult.create().failure(NaMaText.resource("pleaseSelectDecision"));
		// When non-empty, nextStepSequence and concernedLines must be at least as long as
		// approvedElements, or get(i) throws.
		for (int i = 0; i < approvedElements.size(); i++) {
			String entityType = Fields.entityType(approvedElements.get(i));
			String entityId = Fields.id(approvedElements.get(i));
			ApproveRequest request = new ApproveRequest();
			request.setEntityType(entityType);
			request.setEntityId(entityId);
			request.setDecision(decision);
			request.setOtp(otp);
			// The decision, otp, escalation target and remarks are the same for every selected
			// row, taken from the single set of answers.
			request.setEscalateTo(escalateTo);
			if(ObjectChecker.isNotEmptyOrNull(nextStepSequence))
				request.setStepSequence(ObjectChecker.numberToLong(nextStepSequence.get(i)));
			// Only the reason's id is sent, and it stays null when no reason was chosen.
			request.setApprovalReasonIdOrCode(approvalReason == null ? null : approvalReason.getId());
			request.setComment(remarks);
			if(ObjectChecker.isNotEmptyOrNull(concernedLines))
				request.setApprovedLines(concernedLines.get(i));
			// The client is resolved from each row's own entity type, so a mixed selection is sent
			// to several services.
			EntityService service = ServiceUtility.getServiceClient(entityType);
			// The result of approve is not inspected. An exception stops the loop, and rows
			// already sent stay processed.
			service.approve(request);
		}
		return GUIActionResult.success().refresh();
	}

	@SuggestionProviders({
		@SuggestionProvider(fieldId = "approvalRef1Source", contextFields = {"approvalEntity", "applyAlsoTo"}),
		@SuggestionProvider(fieldId = "approvalRef2Source", contextFields = {"approvalEntity", "applyAlsoTo"})
	})
	public SuggestionList suggestRef1AndRef2Source(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Same source as suggestFieldIds but restricted to Reference and Genericreference fields,
		// since these sources must point to another record.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context, FieldType.Reference, FieldType.Genericreference);
	}
}
