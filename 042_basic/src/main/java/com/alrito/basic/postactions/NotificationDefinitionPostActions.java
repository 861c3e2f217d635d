/*
 * Serves the NotificationDefinition editing screen, and some providers also serve TaskSchedule and
 * ApprovalDefinition screens. Suggestion providers offer field ids, and email or SMS sender names
 * taken from the "basic" module config. A searcher context narrows target lookups. A post-actor
 * reacts to a change of notificationEntity: it either fills targets and templates directly or asks
 * the GUI to run taskScheduleNotifications or reportDefinitionNotifications. Those two actions
 * prompt for a notification type and push ready-made templates back. The remaining actions call
 * BasicUtilityWS to delete or mark notifications, then refresh the screen.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendDateRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTONotificationtarget;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Ties the annotated methods to the NotificationDefinition entity type; some providers below name
 * further entity types in their own annotations.
 */
@ActionsClass(entityTypes = { "NotificationDefinition" })
public class NotificationDefinitionPostActions {

	// These five values are both the allowed values of the enum question in
	// taskScheduleNotifications and the keys its if-chain compares against, so a new value must be
	// added in both places to produce templates.
	public static final String TASK_SCHEDULE_FAILURE = "TaskScheduleFailure";
	public static final String NO_BACKUPS_FOUND = "NoBackupsFound";
	public static final String NO_BACKUPS_FOUND_MULTI = "NoBackupsFoundMulti";
	public static final String BACKUPS_FOUND = "BackupsFound";
	public static final String BACKUPS_FOUND_MULTI = "BackupsFoundMulti";
	// Allowed values of the question in reportDefinitionNotifications and the keys of its two
	// branches.
	public static final String REPORT_DEFINITION_RUN = "ReportRun";
	public static final String REPORT_DEFINITION_EXPORT = "ReportExport";

	// One method backs two providers: the field column inside targets and the fieldID column
	// inside criticalFields. Both read the same two context fields, notificationEntity and
	// applyAlsoTo.
	@SuggestionProviders({ @SuggestionProvider(fieldId = "targets" + "."
			+ "field", contextFields = {
					"notificationEntity", "applyAlsoTo" }),
			@SuggestionProvider(fieldId = "criticalFields" + "."
					+ "fieldID", contextFields = {
							"notificationEntity",
							"applyAlsoTo" }) })
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType,
			EntityReferenceData entityList) {
		// Offers every field type, unlike suggestRef1AndRef2Source, which passes a FieldType
		// filter to the same utility.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityList, context);

	}

	@SuggestionProvider(entityTypes = { "NotificationDefinition", "TaskSchedule",
			"ApprovalDefinition" }, fieldId = "templates" + "."
					+ "preferredEmailSender")
	public static SuggestionList suggestPreferredEmailSender(ActionContext actionContext) {
		// A fresh empty list is returned when no email settings exist, so the screen gets no
		// suggestions rather than null.
		SuggestionList suggestionList = new SuggestionList();
		// Config is fetched on every call, so edits to the module's email settings show up without
		// reloading; the code expects getInfo() to be non-null.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isEmptyOrNull(config.getInfo().getEmailSettings()))
			return suggestionList;
		// Settings with a blank email are dropped before mapping. distinct() then drops repeated
		// items as far as SuggestionProvidedItem's equals treats them as equal.
		List<SuggestionProvidedItem> emails = config.getInfo().getEmailSettings().stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getEmail()))
				.map(l -> new SuggestionProvidedItem(l.getEmail())).distinct().collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(emails);
		// Narrows the collected senders to those matching the text currently in the edited field.
		suggestionList.filter(actionContext.fieldValueStr());
		return suggestionList;
	}

	@SuggestionProvider(entityTypes = { "NotificationDefinition", "TaskSchedule",
			"ApprovalDefinition" }, fieldId = "templates" + "."
					+ "preferredSMSSender")
	public SuggestionList suggestPreferredSmsSender(ActionContext actionContext) {
		// Same steps as the email provider, but it reads the SMS settings and offers each
		// non-blank sender name.
		SuggestionList suggestionList = new SuggestionList();
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isEmptyOrNull(config.getInfo().getSmsSettings()))
			return suggestionList;
		List<SuggestionProvidedItem> sms = config.getInfo().getSmsSettings().stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getSender()))
				.map(l -> new SuggestionProvidedItem(l.getSender())).distinct().collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(sms);
		suggestionList.filter(actionContext.fieldValueStr());
		return suggestionList;
	}

	@SearcherContext(fieldId = "targets" + "." + "target")
	public DTOCriteria filterTarget(ActionContext context) {
		// The expression starts from dummy() so that and() has something to attach to; when no
		// condition is added, build() returns that bare starting expression.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// The entity type the target searcher is currently looking up.
		String referenceType = context.getFilteredTypeForSearcherContext();
		// Only MasterGroup lookups are restricted, to groups whose forType is Employee; every
		// other reference type is searched without extra criteria.
		if (ObjectChecker.areEqual(referenceType, "MasterGroup")) {
			criteria.and().field("forType").equal("Employee");
		}
		return criteria.build();

	}

	@SuggestionProviders({ @SuggestionProvider(fieldId = "notifRef1Source", contextFields = {
			"notificationEntity", "applyAlsoTo" }),
			@SuggestionProvider(fieldId = "notifRef2Source", contextFields = {
					"notificationEntity",
					"applyAlsoTo" }) })
	public SuggestionList suggestRef1AndRef2Source(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Limits the offered fields to Reference and Genericreference types, so notifRef1Source
		// and notifRef2Source can only point at fields that refer to other records.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context, new FieldType[]{FieldType.Reference, FieldType.Genericreference});
	}

	@PostActor("notificationEntity")
	public ListOfGenericValues postNotificationEntity(ActionContext actionContext) {
		// An empty result is returned for a cleared field, so clearing notificationEntity leaves
		// targets and templates untouched.
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
			return values;
		// Each known entity value gets its own preset; any other value falls through every branch
		// and returns the empty values object.
		if (actionContext.fieldValue().equals("BulkMessage")) {
			// BulkMessage presets one target read from each line's sendTo field, and a
			// notification template that is just the record's remarks.
			List<DTONotificationtarget> targetList = new ArrayList<>();
			DTONotificationtarget DTONotificationtarget = new DTONotificationtarget();
			DTONotificationtarget.setField("lines" + "." + "sendTo");
			targetList.add(DTONotificationtarget);
			// The target DTO list is flattened into the form expected for the targets collection
			// field before being sent back.
			values.addValue("targets",
					FlatObjectUtilies.processCollection(targetList, "targets"));
			values.addValue("templates" + "."
					+ "notificationTemplate",
					"{remarks}");
		} else if (actionContext.fieldValue().equals("NamaPOSInternalMessage")) {
			List<DTONotificationtarget> targetList = new ArrayList<>();
			// The loop bound is inclusive, so exactly five targets are built: toEmp1, toEmp2,
			// toEmp3, toEmp4 and toEmp5.
			for (int i = 1; i <= 5; i++) {
				DTONotificationtarget DTONotificationtarget = new DTONotificationtarget();
				DTONotificationtarget.setField("toEmp" + i);
				targetList.add(DTONotificationtarget);
			}
			values.addValue("targets",
					FlatObjectUtilies.processCollection(targetList, "targets"));
			values.addValue("templates" + "."
					+ "notificationTemplate",
					"{messageBody}");
		} else if (actionContext.fieldValue().equals("TaskSchedule")) {
			// No values are set here; the GUI is asked to run the taskScheduleNotifications
			// action, which prompts for a type and fills templates through its GUIActionResult.
			values.performGUIAction("taskScheduleNotifications");
		} else if (actionContext.fieldValue().equals("ReportDefinition")) {
			// Hands off to reportDefinitionNotifications in the same way as the TaskSchedule case.
			values.performGUIAction("reportDefinitionNotifications");
		} else if (actionContext.fieldValue().equals("MAGMagentoSite")) {
			// Sets useManually, like the task schedule presets. The braces in the template hold
			// field paths, for example currentError.magentoOrderId.
			values.addValue("useManually", true);

			values.addValue("templates" + "."
					+ "notificationTemplate",
					"Please Note that the order {" + "currentError" + "."
							+ "magentoOrderId" + "} failed due to the error {"
							+ "currentError" + "." + "errorDescription"
							+ "}.");
			// Builds the email template as lines joined by "\n". The first line begins with
			// "subject:", the layout also used by the templates in the two question-driven
			// actions. {enter} markers sit at the end of body lines.
			StringBuilder builder = new StringBuilder();

			builder.append("subject:An Error occurred in the site {" + "code" + "} - {"
					+ "name1" + "} - Order ID {" + "currentError" + "."
					+ "magentoOrderId" + "}");

			builder.append("\n").append("Dear Sir,{enter}");
			builder.append("\n").append("Please Note that the order {" + "currentError" + "."
					+ "magentoOrderId" + "} failed due to the error {"
					+ "currentError" + "." + "errorDescription"
					+ "}.{enter}");
			builder.append("\n").append("Best Regards.{enter}");
			values.addValue("templates" + "."
					+ "emailTemplate", builder.toString());
		} else if (actionContext.fieldValue().equals("WhatsAppMessage")) {
			// The WhatsApp preset reads fields through $entry, along with oldEntryState, to
			// describe a message's state change.
			values.addValue("useManually", true);

			values.addValue("templates" + "."
					+ "notificationTemplate",
					"Please Note that the whatsapp message {" + "$"
							+ "entry" + "." + "whatsAppMessageId"
							+ "} submitted on {" + "$" + "entry" + "."
							+ "submittedOn" + "}, to the recipient {" + "$"
							+ "entry" + "." + "recipient"
							+ "} status changed from {" + "oldEntryState" + "} to {"
							+ "$" + "entry" + "."
							+ "messageState" + "}           ");
		}
		return values;
	}

	@GUIAction(id = "deleteAllNotifications", confirmationResourceId = "confirmDeleteAllNotifications")
	public GUIActionResult deleteAllNotifications(ActionContext actionContext) {
		// The service gets an empty ServiceRequest, so which notifications are removed is decided
		// by the service; the confirmation resource makes the GUI ask before running.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteAllNotifications(new ServiceRequest());
		return GUIActionResult.success().refresh();
	}

	// The single question is the enum field declared in questionsMetadata; the value the user
	// picks is passed in as notificationType.
	@GUIAction(id = "taskScheduleNotifications", //
			questions = "taskScheduleNotificationType", //
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "taskScheduleNotificationType", type = FieldType.Enum, allowedValues = {
							TASK_SCHEDULE_FAILURE, NO_BACKUPS_FOUND, BACKUPS_FOUND, NO_BACKUPS_FOUND_MULTI,
							BACKUPS_FOUND_MULTI }),
			}))
	public GUIActionResult taskScheduleNotifications(ActionContext actionContext, String notificationType) {
		// Starts as success. Each matched branch adds a notification template, an email template
		// and the common fields; a null or unknown type returns success with no updated values.
		GUIActionResult result = GUIActionResult.success();
		if (ObjectChecker.areEqual(notificationType, TASK_SCHEDULE_FAILURE)) {
			// HTML body in a left-to-right div; {link($this)} renders a link to the task, and
			// {errorMessage} and {errorDescription} are inserted inside pre blocks.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"<div dir='ltr'>Please note that the task {link($this)} failed, here are the error details:<br/>" //
							+ "<pre> {errorMessage}</pre>" //
							+ "<br/><pre>{errorDescription}</pre>" //
							+ "</div>");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:The task {code} - {name2} failed to execute\n<div dir='ltr'>Please note that the task {link($this)} failed, here are the error details:<br/>" //
							+ "<pre> {errorMessage}</pre>" //
							+ "<br/><pre>{errorDescription}</pre>" //
							+ "</div>");
			// Called after the templates in every branch, so each task schedule preset also sets
			// useManually and a single firstAuthor target.
			addCommonTaskSchedulreField(result);

		} else if (ObjectChecker.areEqual(notificationType, NO_BACKUPS_FOUND)) {
			// Values come from $infoFromLastAction, here treated as one record with onDate,
			// folderLink and folderId.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"<div dir='ltr'>Please note the the system could not find backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}</div>");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:IMPORTANT - No Backup was found on your google drive folder {$infoFromLastAction.folderId} created on or after {$infoFromLastAction.onDate}\n<div dir='ltr'>Please note the the system could not find backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}.<br/> Please check your backups<br/>" //
							+ "This notification is from the task {link($this)}</div>");
			addCommonTaskSchedulreField(result);

		} else if (ObjectChecker.areEqual(notificationType, NO_BACKUPS_FOUND_MULTI)) {
			// {loop($infoFromLastAction)} ... {endloop} repeats its body for each item, printing
			// one title per line with a br tag.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"<div dir='ltr'>Please note the the system could not find backups uploaded for the following:<br/>"
							+ "{loop($infoFromLastAction)}" //
							+ "{$infoFromLastAction.title}" //
							+ "<br/>" //
							+ "{endloop}" //
							+ "  in the folder {$infoFromLastAction.folderLink}</div>");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:IMPORTANT - No Backup was found on your google drive folder {$infoFromLastAction.folderId} created on or after {$infoFromLastAction.onDate}\n<div dir='ltr'>Please note the the system could not find backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}.<br/> Please check your backups<br/>" //
							+ "This notification is from the task {link($this)}</div>");
			addCommonTaskSchedulreField(result);

		} else if (ObjectChecker.areEqual(notificationType, BACKUPS_FOUND)) {
			// Renders a table: {opentable}, then one {row} per entry of $infoFromLastAction.files
			// with three cells (link, size, createdOn), then {closetable}.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"<div dir='ltr'>The task {code} - {name2} found the following backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}"
							+ "{opentable}\n" //
							+ "{loop($infoFromLastAction.files)}\n" //
							+ "{row}" //
							+ "{cell}{$infoFromLastAction.files.link}" //
							+ "{cell}{$infoFromLastAction.files.size}" //
							+ "{cell}{$infoFromLastAction.files.createdOn}" //
							+ "{endrow}\n" //
							+ "{endloop}\n" //
							+ "{closetable}" //
							+ "</div>");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:Backups were found on your google drive folder {$infoFromLastAction.folderId} created on or after {$infoFromLastAction.onDate}\n" //
							+ "<div dir='ltr'>The task {code} - {name2} found the following backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}" //
							+ "{opentable}\n" //
							+ "{loop($infoFromLastAction.files)}\n" //
							+ "{row}" //
							+ "{cell}{$infoFromLastAction.files.link}" //
							+ "{cell}{$infoFromLastAction.files.size}" //
							+ "{cell}{$infoFromLastAction.files.createdOn}" //
							+ "{endrow}\n" //
							+ "{endloop}\n" //
							+ "{closetable}" //
							+ "</div>");
			addCommonTaskSchedulreField(result);
		} else if (ObjectChecker.areEqual(notificationType, BACKUPS_FOUND_MULTI)) {
			// For the notification, the loop runs over $infoFromLastAction itself, giving one row
			// per folder with its folderLink and firstFile details; the email template below loops
			// over files.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"<div dir='ltr'>The task {code} - {name2} found the following backups uploaded on (or after) the date {$infoFromLastAction.onDate}"
							+ "{opentable}\n" //
							+ "{loop($infoFromLastAction)}\n" //
							+ "{row}" //
							+ "{cell}{$infoFromLastAction.folderLink}" //
							+ "{cell}{$infoFromLastAction.firstFile.link}" //
							+ "{cell}{$infoFromLastAction.firstFile.size}" //
							+ "{cell}{$infoFromLastAction.firstFile.createdOn}" //
							+ "{endrow}\n" //
							+ "{endloop}\n" //
							+ "{closetable}" //
							+ "</div>");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:Backups were found on google drive folder {$infoFromLastAction.folderId} created on or after {$infoFromLastAction.onDate}\n" //
							+ "<div dir='ltr'>The task {code} - {name2} found the following backups uploaded on (or after) the date {$infoFromLastAction.onDate} in the folder {$infoFromLastAction.folderLink}" //
							+ "{opentable}\n" //
							+ "{loop($infoFromLastAction.files)}\n" //
							+ "{row}" //
							+ "{cell}{$infoFromLastAction.files.link}" //
							+ "{cell}{$infoFromLastAction.files.size}" //
							+ "{cell}{$infoFromLastAction.files.createdOn}" //
							+ "{endrow}\n" //
							+ "{endloop}\n" //
							+ "{closetable}" //
							+ "</div>");
			addCommonTaskSchedulreField(result);
		}
		return result;
	}

	@GUIAction(id = "reportDefinitionNotifications", //
			questions = "reportDefinitionNotificationType", //
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "reportDefinitionNotificationType", type = FieldType.Enum, allowedValues = {
							REPORT_DEFINITION_RUN, REPORT_DEFINITION_EXPORT }),
					}))
	public GUIActionResult reportDefinitionNotifications(ActionContext actionContext,
			String notificationType) {
		// Neither branch calls addCommonTaskSchedulreField, so targets and useManually keep
		// whatever the user already set.
		GUIActionResult result = GUIActionResult.success();
		if (ObjectChecker.areEqual(notificationType, REPORT_DEFINITION_RUN)) {
			// {if(info.parameters)} ... {endif} wraps the parameter loop, so the id = value lines
			// appear only when parameters exist; the printed record line is guarded the same way.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"Please note that the report {link($this)} was run by the user {link($user)}{enter}\n" //
							+ "{if(info.parameters)}" + "{loop(info.parameters)}" //
							+ "{info.parameters.id} = {info.parameters.value}{enter}" //
							+ "{endloop}" //
							+ "{endif}\n"//
							+ "{if(info.printedRecord)}The printed record is {link(info.printedRecord)}{enter}{endif}");
			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:The report {code} - {name2} was run by {$user.code} - {name2}\n" //
							+ "Please note that the report {link($this)} was run by the user {link($user)}{enter}\n" //
							+ "{if(info.parameters)}" + "{loop(info.parameters)}" //
							+ "{info.parameters.id} = {info.parameters.value}{enter}" //
							+ "{endloop}" //
							+ "{endif}\n" //
							+ "{if(info.printedRecord)}The printed record is {link(info.printedRecord)}{enter}{endif}");

		} else if (ObjectChecker.areEqual(notificationType, REPORT_DEFINITION_EXPORT)) {
			// The export variant drops the parameter list and adds the output format from
			// info.format.
			result.addUpdatedValues("templates" + "."
					+ "notificationTemplate",
					"Please note that the report {link($this)} was exported by the user {link($user)}{enter}\n" //
							+ "The output format was {info.format}\n"//
							+ "{if(info.printedRecord)}The printed record is {link(info.printedRecord)}{enter}{endif}");

			result.addUpdatedValues("templates" + "."
					+ "emailTemplate",
					"subject:The report {code} - {name2} was exported by {$user.code} - {name2} - format {info.format}\n" //
							+ "Please note that the report {link($this)} was exported by the user {link($user)}{enter}\n" //
							+ "The output format was {info.format}\n"//
							+ "{if(info.printedRecord)}The printed record is {link(info.printedRecord)}{enter}{endif}");
		}
		return result;
	}

	// Replaces the targets collection with a single target whose field is firstAuthor, and turns
	// on useManually, on the passed result.
	protected void addCommonTaskSchedulreField(GUIActionResult result) {
		result.addUpdatedValues("useManually", true);
		List<DTONotificationtarget> targetList = new ArrayList<>();
		DTONotificationtarget dtoNotificationtarget = new DTONotificationtarget();
		dtoNotificationtarget.setField("firstAuthor");
		targetList.add(dtoNotificationtarget);
		result.addUpdatedValues("targets",
				FlatObjectUtilies.processCollection(targetList, "targets"));
	}

	@GUIAction(id = "deleteCurrentUserReadNotifications", confirmationResourceId = "confirmDeleteNotifications")
	public GUIActionResult deleteCurrentUserReadNotifications(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// This is the only utility action here that reads the ServiceResponse. On failure it
		// returns a failure carrying the response's result and skips the refresh.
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

	// The date question defaults to $today(); the picked date is wrapped in a SendDateRequest and
	// left to the service to apply.
	@GUIAction(id = "deleteNotificationsUntilDate", //
			questions = "untilDate", //
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "untilDate", type = FieldType.Date, defaultValue = "$today()") }))
	public GUIActionResult deleteNotificationsUntilDate(ActionContext actionContext, Date untilDate) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.deleteNotificationsUntilDate(new SendDateRequest(untilDate));
		return GUIActionResult.success().refresh();

	}

}
