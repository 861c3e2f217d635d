/*
 * Serves the User entity's screens with GUI actions, post-actors and suggestion providers: actions
 * change one or many users' passwords, open or compare saved versions of a record and re-enable
 * login after failed attempts, post-actors fill related fields when one field changes, and
 * providers return filtered choice lists for settings fields. The password actions build a
 * ChangePasswordRequest and send it through CoreUtilitiesWS, either directly or through
 * changePasswordAction, then wrap the outcome in a GUIActionResult. Some handlers reuse logic from
 * SecurityProfilePostActions and NotificationDefinitionPostActions so those screens and the User
 * screen offer the same behaviour. The class keeps no fields, so each handler works only from the
 * arguments its annotation declares.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ChangePasswordRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;

import jakarta.activation.DataHandler;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handlers here are declared for the User entity; the font suggestion providers below also name
 * ConfigEntry in their own annotations.
 */
@ActionsClass(entityTypes = "User")
public class NaMaUserPostActions {

	@SuggestionProvider(fieldId = "settings.standardLines.allowedApprovalDecisions")
	public SuggestionList suggestAllowedApprovalDecisions(ActionContext context) {
		// Reuses the security profile's list of approval decisions, so a user's standard lines
		// offer the same choices as a security profile.
		return SecurityProfilePostActions.suggestApprovalDecisions(context);
	}

	@GUIAction(mustBeSaved = true, id = "changePassword", contextFields = "id", questions = {"newPassword", "confirmNewPassword",
			"userEmail", "emailPassword", "passwordMustBeChanged", "notifyByEmail", "notifyBySMS" }, questionsMetadata =
	@GUIFields(fields = {
			@GuiField(id = "confirmNewPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "newPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "userEmail", type = FieldType.Text, enabled = true, calculated = false),
			@GuiField(id = "emailPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "passwordMustBeChanged", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
			@GuiField(id = "notifyByEmail", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
			@GuiField(id = "notifyBySMS", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
	}))
	public GUIActionResult changePassword(ActionContext actionContext, String id, String newPassword, String confirmNewPassword,
			String userEmail, String emailPassword, Boolean passwordMustBeChanged, Boolean notifyByEmail, Boolean notifyBySMS) {
		// Passes null for image data, image name, mobile number and removeImage so this admin
		// action changes only the password and notification options; refresh() makes the screen
		// reload the saved user afterwards.
		return changePasswordAction(id, newPassword, confirmNewPassword, userEmail, emailPassword, passwordMustBeChanged, notifyByEmail,
				notifyBySMS, null, null, null, null).refresh();
	}

	/**
	 * Shared by both password actions: it packs all twelve values into one ChangePasswordRequest
	 * and returns a plain success without refresh, leaving the caller to add one. Nothing here
	 * catches an exception from the service call, so a service failure reaches the caller of this
	 * method.
	 */
	public GUIActionResult changePasswordAction(String id, String newPassword, String confirmNewPassword, String userEmail,
			String emailPassword, Boolean passwordMustBeChanged, Boolean notifyByEmail, Boolean notifyBySMS, DataHandler imageData,
			String imageName, String mobileNumber, Boolean removeImage) {
		CoreUtilitiesWS userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		userWS.changePassword(new ChangePasswordRequest(id, newPassword, confirmNewPassword, userEmail, emailPassword,
				passwordMustBeChanged, notifyByEmail, notifyBySMS, imageData, imageName, mobileNumber, removeImage));
		return new GUIActionResult().success(NaMaText.resource("operationSuccessfull"));
	}

	@GUIAction(id = "chaneCurrentUserPassword", contextFields = "id", questions = {"currentPassword", "newPassword",
			"confirmNewPassword", "userEmail", "emailPassword", "userImage", "mobileNumber" }, questionsMetadata =
	@GUIFields(fields = {
			@GuiField(id = "confirmNewPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "currentPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "newPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "userEmail", type = FieldType.Text, enabled = true, calculated = false),
			@GuiField(id = "emailPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "userImage", type = FieldType.Binary, enabled = true, calculated = false),
			@GuiField(id = "mobileNumber", type = FieldType.PhoneNumber, enabled = true, calculated = false),
	}))
	public GUIActionResult changeCurrentUserPassword(ActionContext actionContext, String id,String currentPassword, String newPassword, String confirmNewPassword,
			String userEmail, String emailPassword,DTOFileAttachmentInfo image,String mobileNumber) {
		// a new password is only accepted when the given current password matches the logged-in user's password
		if(ObjectChecker.isAnyNotEmptyOrNull(newPassword, confirmNewPassword)
				&& ObjectChecker.areNotEqual(ServerStringUtils.hash(currentPassword), new ServiceRequest().getPasswordHash()))
			return new GUIActionResult().failure(TranslationUtil.translatedText("User name and password do not match"));
		// The uploaded image arrives only as a temporary file id, so its content is read back into
		// a DataHandler; with no image chosen both the data and the file name stay null.
		DataHandler dataHandler = image == null ? null : TempFilesUtils.readFileDataById(image.getFileId());
		// The forced-change flag and both notification flags are always false for a user editing
		// their own profile. Example: a user who only edits the mobile number leaves both
		// new-password fields empty, so the current-password check above is skipped and the
		// request carries the mobile number with empty password values.
		return changePasswordAction(id, newPassword, confirmNewPassword, userEmail, emailPassword, false, false, false, dataHandler,
				image == null ? null : image.getFileName(), mobileNumber, null).refresh();
	}

	/**
	 * Fires when the email field changes and reads the record's current loginId.
	 */
	@PostActor(value = "email", contextFields = "loginId")
	public ListOfGenericValues postUserCodeAndEmail(ActionContext context, String loginId) {
		ListOfGenericValues list = new ListOfGenericValues();
		// Copies the new email into loginId only when loginId is empty. Example: typing "a@b" with
		// a blank loginId posts loginId "a@b"; an existing loginId is left untouched because the
		// returned list stays empty.
		if (ObjectChecker.isEmptyOrNull(loginId))
			list.addValue("loginId", context.fieldValue());
		return list;
	}

	@PostActor(value = "employee", contextFields = { "email", "code", "name1", "name2", "loginId" })
	public ListOfGenericValues postUserEmployee(ActionContext context, String email, String code, String name1, String name2,
			String loginId) {
		// The changed field value is the employee reference; the full DTOEmployee is looked up so
		// its contact info and code are available.
		EntityReferenceData employee = context.fieldValue();
		DTOEmployee dtoEmployee = ActionContextUtils.getReference(context, employee);
		ListOfGenericValues list = new ListOfGenericValues();
		// A cleared employee field returns an empty list, so no screen field is changed.
		if (ObjectChecker.isEmptyOrNull(employee))
			return list;
		// Each call to setIfCurrentEmpty receives the screen's current value alongside the
		// employee's value for code, name1 and name2.
		list.setIfCurrentEmpty("code", code, employee.getCode());
		list.setIfCurrentEmpty("name1", name1, employee.getName1());
		list.setIfCurrentEmpty("name2", name2, employee.getName2());
		// The employee's email is only looked up and posted when the user's email is blank.
		if (ObjectChecker.isEmptyOrNull(email)) {
			list.setIfCurrentEmpty("email", email, dtoEmployee.getContactInfo().getEmail());
			email = dtoEmployee.getContactInfo().getEmail();
		}
		// The login id is taken from the looked-up DTOEmployee's code, not from the reference's
		// code used above.
		list.setIfCurrentEmpty("loginId", loginId, dtoEmployee.getCode());
		return list;
	}

	@GUIAction(mustBeSaved = true, id = "setNewPassword", contextFields = "id", questions = {"newPassword", "confirmNewPassword"}, questionsMetadata =
			@GUIFields(fields = {
					@GuiField(id = "confirmNewPassword", type = FieldType.Password, enabled = true, calculated = false),
					@GuiField(id = "newPassword", type = FieldType.Password, enabled = true, calculated = false),
			}))
	public GUIActionResult setNewPassword(ActionContext actionContext, String id, String newPassword, String confirmNewPassword) {
		CoreUtilitiesWS userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		// Uses the short ChangePasswordRequest form, which carries only the id, both password
		// entries and a false flag, with no email, notification or image details.
		userWS.changePassword(new ChangePasswordRequest(id,newPassword,confirmNewPassword,false));
		return new GUIActionResult().success(NaMaText.resource("operationSuccessfull")).refresh();

	}

	/**
	 * Runs from a list view; listViewSelectedIds supplies the ids of every selected user.
	 */
	@GUIAction(mustBeSaved = true, id = "ChangeMultiUsersPassword", contextFields = "listViewSelectedIds", questions = { "newPassword",
			"confirmNewPassword", "passwordMustBeChanged", "notifyByEmail", "notifyBySMS" }, questionsMetadata =
	@GUIFields(fields = {
			@GuiField(id = "confirmNewPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "newPassword", type = FieldType.Password, enabled = true, calculated = false),
			@GuiField(id = "passwordMustBeChanged", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
			@GuiField(id = "notifyByEmail", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
			@GuiField(id = "notifyBySMS", type = FieldType.Boolean, enabled = true, calculated = false, defaultValue = "false"),
	}))
	public GUIActionResult changeMultipleUsersPassword(ActionContext actionContext, List<String> ids, String newPassword,
			String confirmNewPassword, Boolean passwordMustBeChanged, Boolean notifyByEmail, Boolean notifyBySMS) {
		// An empty selection fails at once, before any service client is created.
		if (ObjectChecker.isEmptyOrNull(ids))
			return new GUIActionResult().failure(TranslationUtil.translatedText("You should select Users"));
		CoreUtilitiesWS userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		// Requests are sent one user at a time in selection order; the first NaMaServiceExcepption
		// ends the loop. Example: with three users selected and the second failing, the first
		// user's password is already changed and the third is never sent.
		try {
			for (String id : ids) {
				userWS.changePassword(new ChangePasswordRequest(id, newPassword, confirmNewPassword, null, null, passwordMustBeChanged,
						notifyByEmail, notifyBySMS, null, null, null, null));
			}
		} catch (NaMaServiceExcepption e) {
			// The failure shows the fault's Arabic and English messages as one bilingual text.
			return new GUIActionResult()
					.failure(NaMaText.text(e.getFaultInfo().getArabicMessage(), e.getFaultInfo().getEnglishMessage()));
		}
		return new GUIActionResult().success(NaMaText.resource("operationSuccessfull"));
	}

	/**
	 * The two context fields give parallel lists: the selected records and the version number of
	 * each.
	 */
	@GUIAction(id = "showEditedCopy", contextFields = {"listViewSelectedIdsactionEntity", "listViewSelectedIdsversionNumber"})
	public GUIActionResult showEditedCopy(ActionContext context, List<FlatObject> records, List<Integer> versionNumbers) {
		if (ObjectChecker.isEmptyOrNull(records))
			return GUIActionResult.pleaseSelectRows();
		// Exactly one row is required, since only one edit screen can be opened.
		if (records.size() > 1)
			return GUIActionResult.mustSelectJustOneRow();
		// Only the first version number is checked, which is the only one used.
		if (ObjectChecker.isEmptyOrNull(versionNumbers.get(0))) 
			return new GUIActionResult().failure(NaMaText.resource("noVersionNumberForThisRecord"));
		FlatObject record = records.get(0);
		// Opens that record's edit place in EDIT mode at the chosen version, using the record's
		// own entity type and id.
		return GUIActionResult.create().place(PlaceTokens.getEditPlaceToken(Fields.entityType(record), Fields.id(record), ViewMode.EDIT,
				null, null, versionNumbers.get(0)));
	}

	@GUIAction(id = "compareSelectedVersions", contextFields = {"listViewSelectedIdsactionEntity", "listViewSelectedIdsversionNumber"})
	public GUIActionResult compareSelectedVersions(ActionContext context, List<FlatObject> records, List<Integer> versionNumbers) {
		if (ObjectChecker.isEmptyOrNull(records))
			return GUIActionResult.pleaseSelectRows();
		// Exactly two rows are required. Example: selecting one or three rows fails with
		// mustSelectTwoVersionsToCompare.
		if (records.size() != 2)
			return GUIActionResult.create().failure(NaMaText.resource("mustSelectTwoVersionsToCompare"));

		if (ObjectChecker.isEmptyOrNull(versionNumbers.get(0)) || ObjectChecker.isEmptyOrNull(versionNumbers.get(1)))
			return new GUIActionResult().failure(NaMaText.resource("noVersionNumberForThisRecord"));
		
		// The id and entity type come from the first selected row alone, so both rows are taken to
		// be versions of the same record.
		FlatObject record = records.get(0);
		GUIActionResult guiActionResult = new GUIActionResult();
		List<DTOFilledQuestionField> questions = new ArrayList<>();
		// The first selected row's version becomes startVersion and the second's becomes
		// endVersion, whatever their numeric order.
		questions.add(new DTOFilledQuestionField("startVersion", ObjectChecker.toStringOrEmpty(versionNumbers.get(0)), versionNumbers.get(0)));
		questions.add(new DTOFilledQuestionField("endVersion", ObjectChecker.toStringOrEmpty(versionNumbers.get(1)), versionNumbers.get(1)));
		questions.add(new DTOFilledQuestionField("id", Fields.id(record), Fields.id(record)));
		questions.add(new DTOFilledQuestionField("entityType", Fields.entityType(record), Fields.entityType(record)));
		// Shows the compareTwoVersions list view for User in a popup, pre-filled with the four
		// questions; id and entityType are passed as hidden questions so they are sent but not
		// displayed.
		guiActionResult.popupListView(
				new EditScreenList().hiddenQuestions("id", "entityType").listViewEntityType("User").listViewId("compareTwoVersions").collapsible().title(NaMaText.resource("compareTwoVersions")).addOverriddenQuestions(questions).openByDefault());
		return guiActionResult;
	}

	/**
	 * Revise and unrevise levels are prevalidated before this runs, because the shared
	 * full-authority logic fills the standard-line fields under the given prefix.
	 */
	@PostActor(value = "settings.standardLines.full",
			fieldsToPrevalidate = {"settings.standardLines.reviseLevels", "settings.standardLines.unreviseLevels"})
	public ListOfGenericValues postFullAuthority(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The prefix tells the shared helper which detail lines to update, so the same code serves
		// the security profile and the user.
		SecurityProfilePostActions.postFullAuth("settings.standardLines", listOfGenericValues);
		return listOfGenericValues;
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.fontName"),
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.menuFontName"),
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.disabledFontName") })
	public SuggestionList suggestFontName(ActionContext actionContext) {
		// Font names come from the local graphics environment of the JVM running this code, so the
		// list reflects fonts installed on the server host.
		String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		// The list is narrowed by the text already typed in the field.
		return SuggestionList.fromItems(Arrays.asList(fonts)).filter(actionContext.fieldValueStr());
	}

	@SuggestionProvider(fieldId = "settings.disabledFields.fieldId",
			contextFields = {"settings.disabledFields.entityType", "settings.disabledFields.targetEntities"})
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType,
			EntityReferenceData targetEntities) {
		// Field ids are suggested for the entity type and target entities chosen on the same
		// disabled-fields line; an empty FieldType array is passed as the type argument.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, targetEntities, context,
				new FieldType[]{});
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.fontSize"),
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.menuFontSize"),
			@SuggestionProvider(entityTypes = {"ConfigEntry", "User"}, fieldId = "settings.fontInfo.disabledFontSize") })
	public SuggestionList suggestFontSize(ActionContext actionContext) {
		// A fixed list of 25 sizes from 6pt to 30pt in steps of one point, filtered by the typed
		// text.
		String[] sizes = {"6pt", "7pt", "8pt", "9pt", "10pt", "11pt", "12pt", "13pt", "14pt", "15pt", "16pt", "17pt", "18pt",
				"19pt", "20pt", "21pt", "22pt", "23pt", "24pt", "25pt", "26pt", "27pt", "28pt", "29pt", "30pt", };
		return SuggestionList.fromItems(Arrays.asList(sizes)).filter(actionContext.fieldValueStr());
	}

	@SuggestionProvider(fieldId = "settings.userLevel")
	public SuggestionList suggestUserLevel(ActionContext actionContext) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// User levels are fetched from the service on every request rather than held here, so new
		// levels appear without a restart.
		ListResult<String> levels = ws.listUserLevels(new ServiceRequest());
		return SuggestionList.fromItems(levels.getList()).filter(actionContext.fieldValueStr());
	}
	

	@SuggestionProvider(fieldId = "settings.emailUsedWithSendAsEmailWindow")
	public SuggestionList suggestionProvider(ActionContext actionContext) {
		// Delegates to the notification definition logic so this field offers the same preferred
		// email senders.
		return NotificationDefinitionPostActions.suggestPreferredEmailSender(actionContext);
	}
	
	/**
	 * Requires the user to be saved, since the service call needs the stored record's id.
	 */
	@GUIAction(id="allowLoginAfterFailedLogins",contextFields="id", mustBeSaved=true)

	public GUIActionResult allowLoginAfterFailedLogins(ActionContext actionContext, String id) {
	// Uses the core service client rather than a utility client and returns a bare success with no
	// message or refresh.
	CoreWS ws = ServiceUtility.getServiceClient(CoreWS.class);
	ws.allowLoginAfterFailedLogins(new SendRequest(id));
	return GUIActionResult.success();

	}

}
