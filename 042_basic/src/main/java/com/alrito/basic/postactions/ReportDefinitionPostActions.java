/*
 * Supplies the server-side screen logic for report definitions: the framework calls these methods
 * through their annotations when a field changes, when a field's enabled state is rechecked, when
 * a lookup or suggestion list is opened, or when a toolbar action runs. Post actors return a
 * ListOfGenericValues of field ids and new values, which the caller applies to the open record,
 * and each lists in fieldsToPrevalidate the fields whose pre-validators must then run again.
 * Pre-validators read context fields such as reportType or securityEquivalentType and return
 * Enabled or Disabled for one widget. Actions call reporting, core utility and module web
 * services, or remote repository services, and return a GUIActionResult carrying a message, a
 * link, copied text or updated field values.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestFromHasIdList;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestReportParameters;
import static com.alrito.erp.gui.utils.TempFilesUtils.prepareOneTimeDownload;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.utils.ServerSideExceptionDescriber.describeException;

import com.alrito.common.HasId;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.SubModuleNames;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.implementationrepo.DTOReportContent;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOReportRerunInfo;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.MasterGroupWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ActionsUtil;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.gui.utils.TempFileInfo;
import com.alrito.erp.gui.utils.TempFilesMap;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.ImplementationRepositoryWS;
import com.alrito.modules.basic.contracts.details.DTOReportSecurityLine;
import com.alrito.modules.basic.contracts.entities.DTOImplementationRepository;
import com.alrito.modules.basic.contracts.entities.DTOReportDefinition;
import com.alrito.modules.basic.contracts.valueobjects.DTOCapabilityUsageSysLine;
import com.alrito.modules.basic.enums.ParamType;
import com.alrito.modules.basic.enums.ReportType;
import com.alrito.modules.commonbasic.enums.SecurityEquivalentType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.SimpleXMLMarshaller;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"ReportDefinition"})
public class ReportDefinitionPostActions {

	// Runs when the security equivalent type changes and blanks whichever capability field does
	// not match the new type; the two capability pre-validators are re-run so the cleared field is
	// also disabled.
	@PostActor(value = "securityEquivalent.securityEquivalentType", fieldsToPrevalidate = {
			"securityEquivalent.customCapability", "securityEquivalent.standardCapability" })
	public ListOfGenericValues postSecurityEquivalentTypeAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The changed field's value arrives as a String and is compared with the enum constants
		// through ObjectChecker.
		String fieldValue = (String) actionContext.fieldValue();
		if (ObjectChecker.areEqual(fieldValue, SecurityEquivalentType.Custom)) {
			// The standard capability is reset to an empty string here, while the custom
			// capability below is reset to null.
			listOfGenericValues.addValue("securityEquivalent.standardCapability", "");
		}
		if (ObjectChecker.areEqual(fieldValue, SecurityEquivalentType.Standard)) {
			listOfGenericValues.addValue("securityEquivalent.customCapability", null);
		}
		return listOfGenericValues;
	}

	// Keeps the custom capability editable only while the type equals Custom, so any other type,
	// including no type, disables it.
	@PreValidator(value = "securityEquivalent.customCapability", contextFields = "securityEquivalent.securityEquivalentType")
	public WidgetState prevalidateCapability(ActionContext actionContext, String securityEquivalentType) {
		if (ObjectChecker.areNotEqual(securityEquivalentType, SecurityEquivalentType.Custom)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Counterpart of the custom capability check: the standard capability is editable only when
	// the type equals Standard.
	@PreValidator(value = "securityEquivalent.standardCapability", contextFields = "securityEquivalent.securityEquivalentType")
	public WidgetState prevalidateCapabilityType(ActionContext actionContext, String securityEquivalentType) {
		if (ObjectChecker.areNotEqual(securityEquivalentType, SecurityEquivalentType.Standard)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// One method guards both formEntity and viewName, enabling them for user list and user form
	// reports and disabling them for every other report type.
	@PreValidators({ @PreValidator(value = "formEntity", contextFields = { "reportType" }),
			@PreValidator(value = "viewName", contextFields = { "reportType" }) })
	public WidgetState prevalidateFormData(ActionContext actionContext, String reportType) {
		// isAnyEqualToFirst tests the first argument against each of the following ones, so the
		// result is Enabled when the type matches either value.
		if (ObjectChecker.isAnyEqualToFirst(reportType, ReportType.UserList, ReportType.UserForm)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// The form page is editable only for user form reports; it pairs with postReportType, which
	// clears formPage whenever the type moves away from UserForm.
	@PreValidator(value = "formPage", contextFields = { "reportType" })
	public WidgetState prevalidateFromPage(ActionContext actionContext, String reportType) {
		if (ObjectChecker.isAnyEqualToFirst(reportType, ReportType.UserForm.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Book and term apply only to document entities, so both stay disabled for user reports, for
	// an empty form entity, and for an entity that is not a document type.
	@PreValidators({ @PreValidator(value = "formBook", contextFields = { "reportType", "formEntity" }),
			@PreValidator(value = "formTerm", contextFields = { "reportType", "formEntity" }) })
	public WidgetState prevalidateFormBookAndTerm(ActionContext actionContext, String reportType, String formEntity) {
		if (ObjectChecker.areEqual(ReportType.UserReport.toString(), reportType)) {
			return WidgetState.Disabled;
		}
		if (isEmptyOrNull(formEntity)) {
			return WidgetState.Disabled;
		}
		if (GUIServerEntityTypesUtilImpl.isDocument(formEntity)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// When the report type becomes anything other than UserForm, every form-related field is
	// cleared so no stale value from a former type is kept; for UserForm nothing changes.
	@PostActor(value = "reportType", fieldsToPrevalidate = { "formEntity", "formPage", "formBook", "formTerm",
			"viewName", "relatedForms" })
	public ListOfGenericValues postReportType(ActionContext actionContext) {
		String reportType = (String) actionContext.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.areEqual(ReportType.UserForm.toString(), reportType)) {
			return list;
		}
		list.addValue("formEntity", null);
		list.addValue("formPage", null);
		list.addValue("formBook", null);
		list.addValue("formTerm", null);
		list.addValue("viewName", null);
		// relatedForms is a detail collection, so it is cleared by sending an empty list flattened
		// under its field id rather than null.
		list.addValue("relatedForms", FlatObjectUtilies.processCollection(new ArrayList<>(), "relatedForms"));
		return list;
	}

	// A new form entity clears book and term because those lookups are filtered by document type
	// in filterBooks, so earlier choices may no longer fit.
	@PostActor(value = "formEntity", fieldsToPrevalidate = { "formBook", "formTerm" })
	public ListOfGenericValues postFormEntity(ActionContext actionContext) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("formBook", null);
		list.addValue("formTerm", null);
		return list;
	}

	// Restricts both the book and the term lookups to records whose documentType equals the chosen
	// form entity.
	@SearcherContexts({ @SearcherContext(fieldId = "formBook", contextFields = "formEntity"),
			@SearcherContext(fieldId = "formTerm", contextFields = "formEntity") })
	public DTOCriteria filterBooks(ActionContext context, String formEntity) {
		return DTOCriteriaBuilder.create().field("documentType").equal(formEntity).build();
	}

	// Shared by the currentEmployee and currentUser lookups; the entity name is taken from the
	// field id, so a field id containing "User" filters for users and any other for employees.
	@SearcherContexts({ @SearcherContext(fieldId = "basedOnLines.currentEmployee"),
			@SearcherContext(fieldId = "basedOnLines.currentUser") })
	public DTOCriteria filterCurrentEmployeeAndUser(ActionContext context) {
		String entity = "Employee";
		if (context.getFieldId().contains("User")) {
			entity = "User";
		}
		// A forType filter is applied only when the searched type is CriteriaDefinition or
		// MasterGroup; for other searched types the method returns null.
		if (ObjectChecker.isAnyEqualToFirst(context.getFilteredTypeForSearcherContext(),
				"CriteriaDefinition", "MasterGroup")) {
			return DTOCriteriaBuilder.create().field("forType").equal(entity).build();
		} else {
			return null;
		}
	}

	@SearcherContext(fieldId = "forUser")
	public DTOCriteria filterForUser(ActionContext context) {
		// dummy() starts the expression so the optional condition can be chained with and(); when
		// the searched type is not MasterGroup the built criteria carries only that starting term.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup")) {
			builder = builder.and().field("forType").equal("User");
		}
		return builder.build();
	}

	// Asks the user for one binary file and sends its contents to the core utility service for
	// import.
	@GUIAction(id = "importReports", questions = {
			"file" }, questionsMetadata = @GUIFields(fields = @GuiField(id = "file", enabled = true, calculated = false, type = FieldType.Binary)))
	public GUIActionResult importReports(ActionContext context, DTOFileAttachmentInfo file) throws Exception {
		// A missing upload ends the action with a bilingual failure message before any temp file
		// lookup.
		if (file == null)
			return new GUIActionResult().failure(
					NaMaText.text("فضلا اختر ملف",
							"Please select a file"));

		// The uploaded file is stored in a temp directory under its file id, so the path is
		// rebuilt from the registered directory plus that id.
		TempFileInfo fileInfo = TempFilesMap.get(file.getFileId());
		File tempFile = new File(fileInfo.getDirectory(), file.getFileId());

		CoreUtilitiesWS coreUtilitiesWS = getServiceClient(CoreUtilitiesWS.class);

		DataHandler dataHandler = new DataHandler(new FileDataSource(tempFile));
		DTOLargeData data = new DTOLargeData();
		data.setData(dataHandler);

		// The temp file is deleted on both the failure and success paths, so an upload is consumed
		// by a single import attempt.
		try {
			coreUtilitiesWS.importReports(new SendRequest(data));
		} catch (Exception e) {
			TempFilesUtils.deleteFile(file.getFileId());
			// A service failure is reported to the user as a described message rather than thrown.
			return new GUIActionResult().failure(describeException(e));
		}
		TempFilesUtils.deleteFile(file.getFileId());
		return new GUIActionResult().success(NaMaText.resource("operationSuccessfull"));
	}

	// The record must be saved so the id context field holds a stored report id; the result opens
	// the report-run place for that id in a new window.
	@GUIAction(id = "runReport", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult runReportReports(ActionContext context, String reportId) throws Exception {
		GUIActionResult actionResult = GUIActionResult.create()
				.internalUrl(PlaceTokens.tokenize("rpt", pair("id", reportId)));
		actionResult.setInNewWindow(true);
		return actionResult;
	}

	// Fetches all report definitions as one large data item from the core utility service and
	// offers it as a file link.
	@GUIAction(id = "exportReports")
	public GUIActionResult exportReports(ActionContext context) throws Exception {

		CoreUtilitiesWS coreUtilitiesWS = getServiceClient(CoreUtilitiesWS.class);
		DTOLargeData data;
		try {
			data = ((DTOLargeData) coreUtilitiesWS.exportReports(new ServiceRequest()).getData());
		} catch (Exception e) {
			return new GUIActionResult().failure(describeException(e));
		}
		// The exported data is registered for one-time download before the link is built from its
		// attachment file id.
		prepareOneTimeDownload(data);
		return GUIActionResult.success().internalUrl(PlaceTokens.linkToFile(data.getAttachmentInfo().getFileId(),
				data.getAttachmentInfo(), "ReportDefinition"));
	}

	// Related forms are editable only when the report type equals UserForm, matching the clearing
	// done in postReportType.
	@PreValidator(value = "relatedForms", contextFields = { "reportType" })
	public WidgetState prevalidateRelatedForm(ActionContext actionContext, String reportType) {
		if (ObjectChecker.areNotEqual(reportType, ReportType.UserForm)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@SuggestionProvider(fieldId = "formPage", contextFields = "formEntity")
	public SuggestionList suggestFormPage(ActionContext actionContext, String formEntity) {
		return suggestScreenPages(actionContext, formEntity);
	}

	// Package-visible so other screens can reuse it; it suggests the pages of an entity's edit
	// screen for a comma-separated multi-value field.
	static SuggestionList suggestScreenPages(ActionContext actionContext, String formEntity) {
		SuggestionList suggestion = new SuggestionList();
		// Returns an empty list when no entity is chosen or the name is not a known entity type,
		// which avoids fetching preferences for an unknown type.
		if (isEmptyOrNull(formEntity)
				|| !GUIServerEntityTypesUtilImpl.getAllEntityTypes().contains(formEntity))
			return suggestion;
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		UIPreferences preferences = coreWS.fetchPreferences(FetchPreferencesRequest.editScreen(formEntity, "")).getData();
		EditScreenLayout editLayout = preferences.getEditLayout();
		// An entity without an edit layout has no pages to offer, so the list stays empty.
		if (editLayout == null)
			return suggestion;

		// The value is split at its last comma: with "p1,p2,pa", lastComma is 5, selectedPages is
		// "p1,p2," and pageBeingTyped is "pa"; with no comma, lastComma is -1, selectedPages is
		// empty and the whole value is the typed prefix.
		String fieldValue = toStringOrEmpty(actionContext.fieldValue());
		int lastComma = fieldValue.lastIndexOf(',');
		String selectedPages = fieldValue.substring(0, lastComma + 1);

		String pageBeingTyped = fieldValue.substring(lastComma + 1).trim();
		List<String> alreadySelected = StringUtils.csvLineToList(",", selectedPages, true);
		// Each page is converted with its index, pages already in the list are skipped, and each
		// match is offered as the full value, the kept prefix plus the page code, so choosing it
		// keeps earlier selections.
		for (int i = 0; i < editLayout.getPages().size(); i++) {
			SuggestionProvidedItem page = ScreenModifierPostActions.pageToSuggestionItem(editLayout.getPages().get(i),
					i);
			if (alreadySelected.contains(page.getText().getCode()))
				continue;
			if (page.isCandidate(pageBeingTyped))
				suggestion.addItem(new SuggestionProvidedItem(selectedPages + page.getText().getCode(),
						page.getText().getName1(), page.getText().getName2()));
		}
		return suggestion;
	}

	// Suggests parameter ids of the report chosen in basedOnReport for the parameter override
	// lines, with no ids excluded.
	@SuggestionProvider(fieldId = "parametersOverride.paramId", contextFields = "basedOnReport")
	public SuggestionList suggestParameterId(ActionContext actionContext, EntityReferenceData basedOnReport) {
		return suggestReportParameters(actionContext, basedOnReport, Collections.emptyList());
	}

	// Both Excel group options share one source: the group names from the current report's
	// metadata.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "removeHeadersOfGroupsInExcel"),
			@SuggestionProvider(fieldId = "removeFootersOfGroupsInExcel") })
	public SuggestionList suggestReportGroups(ActionContext actionContext) {
		ReportingWS webService = getUtilityServiceClient(ReportingWS.class, "basic");
		ReportMetadataContainer metadata;
		try {
			metadata = webService
					.getReportMetadata(new ByIdRequest(actionContext.getEntityType(), actionContext.getEntityId()))
					.getData();
		} catch (NaMaServiceExcepption e) {
			return new SuggestionList();
		}
		List<String> reportGroups = metadata.getMetadata().getReportGroups();
		// A "*" entry is appended to the metadata's group list as an extra choice next to the real
		// group names.
		reportGroups.add("*");
		return suggestFromHasIdList((String) actionContext.fieldValue(), HasId.objectListToStringAsHasIdList(reportGroups));
	}

	// When a reference value is entered on an override line whose type is empty or Reference, the
	// line's type is set to Reference and the value is stored as text in paramValue.
	@PostActor(value = "parametersOverride.refValue", contextFields = { "parametersOverride.paramType" })
	public ListOfGenericValues postPORefValue(ActionContext actionContext, String paramType) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (!isNotEmptyOrNull(paramType) || ObjectChecker.areEqual(paramType, ParamType.Reference)) {
			// Clearing the field returns no updates, so the type and stored text keep their
			// current values.
			if (isEmptyOrNull(actionContext.fieldValue()))
				return listOfGenericValues;
			listOfGenericValues.addValue("parametersOverride.paramType", FieldType.Reference.name());
			listOfGenericValues.addValue("parametersOverride.paramValue",
					FieldTypesUtils.toString(FieldType.Reference, actionContext.fieldValue()));
		}
		return listOfGenericValues;
	}

	// Same pattern as the reference post actor for time values: the type is set to Time and the
	// value is stored through FieldTypesUtils as text.
	@PostActor(value = "parametersOverride.timeValue", contextFields = { "parametersOverride.paramType" })
	public ListOfGenericValues postPOTimeValue(ActionContext actionContext, String paramType) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (!isNotEmptyOrNull(paramType) || ObjectChecker.areEqual(paramType, ParamType.Time)) {
			if (isEmptyOrNull(actionContext.fieldValue()))
				return listOfGenericValues;
			listOfGenericValues.addValue("parametersOverride.paramType", FieldType.Time.name());
			listOfGenericValues.addValue("parametersOverride.paramValue",
					FieldTypesUtils.toString(FieldType.Time, actionContext.fieldValue()));
		}
		return listOfGenericValues;
	}

	// Same pattern for date values; a line whose type already holds a different value is left
	// untouched.
	@PostActor(value = "parametersOverride.dateValue", contextFields = { "parametersOverride.paramType" })
	public ListOfGenericValues postPODateValue(ActionContext actionContext, String paramType) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (!isNotEmptyOrNull(paramType) || ObjectChecker.areEqual(paramType, ParamType.Date)) {
			if (isEmptyOrNull(actionContext.fieldValue()))
				return listOfGenericValues;
			listOfGenericValues.addValue("parametersOverride.paramType", FieldType.Date.name());
			listOfGenericValues.addValue("parametersOverride.paramValue",
					FieldTypesUtils.toString(FieldType.Date, actionContext.fieldValue()));
		}
		return listOfGenericValues;
	}

	// Same pattern for date-and-time values, keyed on ParamType.DateAndTime and stored with
	// FieldType.DateAndTime.
	@PostActor(value = "parametersOverride.dateTimeValue", contextFields = { "parametersOverride.paramType" })
	public ListOfGenericValues postPODateTimeValue(ActionContext actionContext, String paramType) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (!isNotEmptyOrNull(paramType) || ObjectChecker.areEqual(paramType, ParamType.DateAndTime)) {
			if (isEmptyOrNull(actionContext.fieldValue()))
				return listOfGenericValues;
			listOfGenericValues.addValue("parametersOverride.paramType", FieldType.DateAndTime.name());
			listOfGenericValues.addValue("parametersOverride.paramValue",
					FieldTypesUtils.toString(FieldType.DateAndTime, actionContext.fieldValue()));
		}
		return listOfGenericValues;
	}

	// Pushes the saved report to a remote implementation repository, asking for server URL,
	// repository id or code, user name and password.
	@GUIAction(id = "exportToImplementationRepo", mustBeSaved = true,
			questions = { "serverURL", "repoIdOrCode", "userName", "password" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "serverURL", defaultValue = "https://crm.vendor.example/"),
					@GuiField(id = "repoIdOrCode"),
					@GuiField(id = "userName"),
					@GuiField(id = "password", type = FieldType.Password)
			}), contextFields = { "$this" })
	public GUIActionResult exportToImplementationRepo(ActionContext actionContext, EntityReferenceData $this,
			String serverURL, String repoIdOrCode, String userName, String aPassword) {
		// The password is hashed before any use, so only the hash is handed on to the repository
		// call.
		if (isNotEmptyOrNull(aPassword))
			aPassword = ServerStringUtils.hash(aPassword);
		String password = aPassword;
		if (isEmptyOrNull(serverURL))
			return GUIActionResult.create().failure(NaMaText.text("Input Server URL", "Input Server URL"));
		// The URL is normalized to end with a slash, so "srv" becomes "srv/" and the browser link
		// base becomes "srv/erp/".
		if (!serverURL.endsWith("/"))
			serverURL += "/";
		String guiServerURL = serverURL + "erp/";

		DTOReportContent c = convertToReportContent(actionContext, $this, repoIdOrCode);

		// Both clients target the user-given server, not the local one; the created repository
		// record's id is then used to link to its edit screen on that server.
		ImplementationRepositoryWS repoWS = ServiceUtility
				.createRemoteServiceClient(ImplementationRepositoryWS.class, serverURL);
		MasterGroupWS mgWS = ServiceUtility.createRemoteServiceClient(MasterGroupWS.class, serverURL);
		DTOImplementationRepository createdRepo = ActionsUtil.createImplRepoFromReportContent(repoWS, mgWS, c, true,
				userName, password);
		return GUIActionResult.success().externalUrl(guiServerURL
				+ PlaceTokens.getEditPlaceToken("ImplementationRepository",
						createdRepo.getId(), ViewMode.EDIT));
	}

	// List-view variant: every selected report is converted and pushed on its own with an empty
	// repository code, and no per-report result is returned.
	@GUIAction(id = "listViewExportToImplementationRepo", mustBeSaved = true,
			questions = { "serverURL", "userName", "password" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "serverURL", defaultValue = "https://crm.vendor.example/"),
					@GuiField(id = "userName"),
					@GuiField(id = "password", type = FieldType.Password)
			}), contextFields = { "listViewSelectedIds" })
	public GUIActionResult exportToImplementationRepo(ActionContext actionContext, List<String> ids, String serverURL,
			String userName, String aPassword) {
		if (isNotEmptyOrNull(aPassword))
			aPassword = ServerStringUtils.hash(aPassword);
		String password = aPassword;

		if (isEmptyOrNull(serverURL))
			return GUIActionResult.create().failure(NaMaText.text("Input Server URL", "Input Server URL"));
		if (!serverURL.endsWith("/"))
			serverURL += "/";

		ImplementationRepositoryWS repoWS = ServiceUtility
				.createRemoteServiceClient(ImplementationRepositoryWS.class, serverURL);
		MasterGroupWS mgWS = ServiceUtility.createRemoteServiceClient(MasterGroupWS.class, serverURL);

		// Each id becomes a ReportDefinition reference with empty code and names, which
		// convertToReportContent resolves to the full record.
		ids.forEach(id -> {
			DTOReportContent c = convertToReportContent(actionContext,
					new EntityReferenceData("ReportDefinition", id, "", ""), "");
			ActionsUtil.createImplRepoFromReportContent(repoWS, mgWS, c, true, userName, password);
		});

		return GUIActionResult.success();
	}

	// Resolves the reference to its full report definition, converts it to report content and
	// records the target repository code or id on it.
	private DTOReportContent convertToReportContent(ActionContext actionContext, EntityReferenceData $this,
			String repoIdOrCode) {
		DTOReportDefinition r = ActionContextUtils.getReference(actionContext, $this);
		DTOReportContent c = r.toReportContent();
		c.setSaveToRepoCodeOrId(repoIdOrCode);
		return c;
	}

	// Instead of sending the report, returns its repository content as formatted XML for the user
	// to copy.
	@GUIAction(id = "convertToImplRepoText", mustBeSaved = true,
			questions = { "repoIdOrCode" },
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "repoIdOrCode") }),
			contextFields = { "$this" })
	public GUIActionResult convertToImplRepoText(ActionContext actionContext, EntityReferenceData $this,
			String repoIdOrCode) {
		DTOReportContent content = convertToReportContent(actionContext, $this, repoIdOrCode);

		return new GUIActionResult().textToCopy(
				SimpleXMLMarshaller.getInstance().marshal(content, SimpleXMLMarshaller.Format.Yes));

	}

	// Opens the remote repository browser with an exportTo parameter holding this server's address
	// on port 8080, URL-encoded so it survives as one query value.
	@GUIAction(id = "openImplementationRepo")
	public GUIActionResult openImplementationRepo(ActionContext actionContext) {
		try {
			return new GUIActionResult().externalUrl("https://crm.vendor.example/erp/repobrowser.html?exportTo="
					+ URLEncoder.encode("http://" + new ServiceRequest().getIp() + ":8080/erp", "utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new NaMaServiceExcepption(e);
		}
	}

	// Asks for confirmation, then tells the basic reporting service to update the system reports.
	@GUIAction(id = "updateSystemReports", confirmationResourceId="confirmContinueAction")
	public GUIActionResult importSystemReports(ActionContext actionContext) {
		ReportingWS webService = getUtilityServiceClient(ReportingWS.class, "basic");
		webService.updateSystemReports(new ServiceRequest());
		return GUIActionResult.success();
	}

	// Lazily built cache of sub-module names shared by all instances; it stays null until the
	// first suggestion request fills it.
	private static List<String> subModules = null;

	// The same module name suggestions serve several entity types, listed in entityTypes, not just
	// report definitions.
	@SuggestionProvider(entityTypes = { "ReportDefinition", "DashBoard",
			"DashBoardWidget", "NotificationDefinition", "TooltipDefinition",
			"TaskSchedule" }, fieldId = "moduleName")
	public SuggestionList suggestSubModule(ActionContext context) {
		// The names are read by reflection from SubModuleNames only once, then filtered and
		// translated against the typed text on each call.
		if (subModules == null)
			subModules = ReflectionUtils.classFieldsToList(SubModuleNames.class);
		SuggestionList suggestions = new SuggestionList();
		suggestFilterAndTranslateValues(toStringOrEmpty(context.fieldValueStr()), subModules, suggestions);
		return suggestions;
	}

	// Any edit to reportContent raises the copyContentToReport flag.
	@PostActor("reportContent")
	public ListOfGenericValues postReportContent(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("copyContentToReport", true);
		return values;
	}
	
	// Only the first selected log entry is used; its stored report id, questions and output format
	// rebuild the report-run place so the run can be repeated with the same answers.
	@GUIAction(id = "rerunWithParameters", contextFields = { "listViewSelectedIds" })
	public GUIActionResult rerunWithParameters(ActionContext context, List<String> ids) { 
		if (isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		ReportingWS ws = getUtilityServiceClient(ReportingWS.class);
		GetResult<DTOReportRerunInfo> rerunInfo = ws.fetchReportRerunInfoForReportLog(new SendRequest<String>(ids.get(0)));
		DTOReportRerunInfo info = rerunInfo.getData();
		return GUIActionResult.create()
				.place(PlaceTokens.tokenize("rpt", pair("id", info.getReportId()),
								pair("questions", info.getQuestions()),
								pair("frmt", info.getOutputFormat())));
	}
	
	@SearcherContext(fieldId = "securityLines.applicableFor")
	public DTOCriteria filterApplicableFor(ActionContext context) {
		if(ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup")) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("forType").equal("User").build();
	}

	@GUIAction(id = "collectSecurityProfilesAndUsers", mustBeSaved = true, contextFields = { "viewCapability",
			"securityLines" })
	public GUIActionResult collectSecurityProfilesAndUsers(ActionContext context,
			EntityReferenceData securityCapability, List<DTOReportSecurityLine> existingLines) {
		// collect security profiles and users from DTOCapabilityUsageSysLine with the given
		// securityCapability
		// add them to the report security lines if they are not already there
		ModuleWS basic = ServiceUtility.getModuleServiceClient("basic");
		// At most 500 capability usage rows are fetched, each reduced to its securityProfile and
		// user columns.
		SearchRequest req = SearchRequest.createValueObjectSearchRequest(DTOCapabilityUsageSysLine.class,
				DTOCriteriaBuilder.create().field("securityCapability").equal(securityCapability.getId()).build(),
				Arrays.asList("securityProfile", "user"), 500);
		PagedDTOTabularResult searchResult = basic.searchFor(req);
		// No usage rows means nothing to add, so an empty result leaves the screen unchanged.
		if(isEmptyOrNull(searchResult.getList())) {
			return GUIActionResult.create();
		}
		// from the list filter empty ones
		List<DTOReportSecurityLine> lines = existingLines != null ? existingLines : new ArrayList<>();
		// Lines with neither an applicable party nor an allow/disallow value are dropped before
		// merging.
		lines = lines.stream().filter(l -> isAnyNotEmptyOrNull(l.getApplicableFor(),l.getAllowDisallow())).collect(Collectors.toList());
		// Ids of parties already on the report seed the set; Set.add returns false for a known id,
		// so each profile or user is added at most once even when it appears in many rows.
		Set<String> existingIds = lines.stream().map(DTOReportSecurityLine::getApplicableFor).filter(Objects::nonNull).map(EntityReferenceData::getId)
				.collect(Collectors.toSet());
		// One row can yield two lines, one for its profile and one for its user, each allowed by
		// default.
		for (DTOTabularResult row : searchResult.getList()) {
			EntityReferenceData profile = (EntityReferenceData) row.get("securityProfile");
			if (isNotEmptyOrNull(profile) && existingIds.add(profile.getId())) {
				DTOReportSecurityLine line = new DTOReportSecurityLine();
				line.setApplicableFor(profile);
				line.setAllowDisallow("Allow");
				lines.add(line);
			}
			EntityReferenceData user = (EntityReferenceData) row.get("user");
			if (isNotEmptyOrNull(user) && existingIds.add(user.getId())) {
				DTOReportSecurityLine line = new DTOReportSecurityLine();
				line.setApplicableFor(user);
				line.setAllowDisallow("Allow");
				lines.add(line);
			}
		}
		// The failure message appears only when no lines remain at all; if existing lines are kept
		// but nothing new is found, the existing lines are sent back unchanged.
		if (lines.isEmpty()) {
			return GUIActionResult.create()
					.failure(NaMaText.text("لا توجد ملفات صلاحيات أو مستخدمين جدد لهذه الصلاحية",
							"No new security profiles or users found for this capability"));
		}
		// The merged lines are flattened under the securityLines id and returned as updated
		// values, replacing the grid's content.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "securityLines");
		GUIActionResult actionResult = new GUIActionResult();
		actionResult.addUpdatedValues("securityLines", flatLines);
		return actionResult;

	}

}
