package com.alrito.basic.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.LayoutType;
import com.alrito.common.layout.ScreenLayout;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.TitledID.SimpleTitledId;
import com.alrito.common.layout.ViewName;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.EditScreenBlock;
import com.alrito.common.layout.edit.EditScreenGroup;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ScreenModifierDiffRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOHasFieldId;
import com.alrito.modules.basic.contracts.entities.DTODashBoard;
import com.alrito.modules.basic.contracts.entities.DTODashBoardWidget;
import com.alrito.modules.commonbasic.enums.GUIResetMode;
import com.alrito.modules.commonbasic.enums.ScreenModifierApplicability;
import com.alrito.modules.commonbasic.enums.ScreenModifierEffect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.alrito.common.constants.PlaceTokens.tokenize;
import static com.alrito.common.layout.edit.NaMaText.resource;
import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.common.utilities.StringUtils.csvLineToList;
import static com.alrito.common.utils.translation.TranslationUtil.translateTitledId;
import static com.alrito.erp.guiserver.ServiceUtility.getServiceClient;
import static java.util.Arrays.asList;

/**
 * Both entity types listed here receive every handler below unless an annotation narrows it, as
 * the selectFields actions do by naming ScreenModifier only, or widens it, as regenerateGUI does
 * by adding ConfigEntry, or excludes one, as the forType prevalidator does for CustomListView.
 */
@ActionsClass(entityTypes = { "ScreenModifier", "CustomListView" })
public class ScreenModifierPostActions {

	// Resets the default UIs in SystemOnly mode, whereas regenerateGUI below sends
	// SystemWithUserChanges; the record must be saved first and the user confirms with the
	// confirmContinueAction resource.
	@GUIAction(id = "resetSystemDefaults", mustBeSaved = true, confirmationResourceId = "confirmContinueAction")
	public GUIActionResult resetSystemDefaults(ActionContext actionContext) {
		CoreWS webService = getServiceClient(CoreWS.class);
		// The mode travels as the enum constant's name inside a SendRequest, and the method
		// returns an empty GUIActionResult whatever the service call reports.
		webService.resetDefaultUIs((new SendRequest(GUIResetMode.SystemOnly.toString())));
		return new GUIActionResult();
	}

	// Goes through the utility service client rather than getServiceClient and sends an empty
	// ServiceRequest, so the service itself decides which layouts count as unused; it returns
	// GUIActionResult.success() instead of a bare result.
	@GUIAction(id = "deleteUnusedLayouts", mustBeSaved = true, confirmationResourceId = "confirmDeleteRecordsAction")

	public GUIActionResult deleteUnusedLayouts(ActionContext actionContext) {
		var webService = ServiceUtility.<BasicUtilityWS>getUtilityServiceClient(BasicUtilityWS.class);
		webService.deleteUnusedScreenLayouts(new ServiceRequest());
		return GUIActionResult.success();
	}

	// Registered under the id regenerateGUI although the Java method is resetDefaults; it also
	// runs for ConfigEntry records and resets in SystemWithUserChanges mode.
	@GUIAction(id = "regenerateGUI", mustBeSaved = true, entityTypes = { "ScreenModifier", "ConfigEntry" })
	public GUIActionResult resetDefaults(ActionContext actionContext) {
		CoreWS webService = getServiceClient(CoreWS.class);
		webService.resetDefaultUIs((new SendRequest(GUIResetMode.SystemWithUserChanges.toString())));
		return new GUIActionResult();
	}

	// Regenerates only the entity types named on the record, sending them to CoreWS as one list.
	@GUIAction(id = "regenerateGUIApplicableOnly", mustBeSaved = true, contextFields = {
			"forType",
			"forTypeList", "applicableFor" })
	public GUIActionResult regenerateApplicableOnly(ActionContext actionContext, String forType,
			EntityReferenceData entityListRef, String applicableFor) {

		// Refuses with a translated-resource failure unless applicableFor is EntityType or
		// EntityTypeList, because only those two modes carry entity types to regenerate;
		// toStringOrEmpty keeps the message readable when the value is null.
		if (ObjectChecker.NOTisAnyEqualToFirst(applicableFor, ScreenModifierApplicability.EntityType,
				ScreenModifierApplicability.EntityTypeList)) {
			return new GUIActionResult().failure(resource(
					"Can not Regenerate Screens For Applicable For " + toStringOrEmpty(applicableFor)));
		}

		// Both sources are added, not one or the other: forType "A" with list lines "B,C" sends
		// [A, B, C], with no removal of duplicates, and when both are empty an empty list is still
		// sent to the service.
		List<String> applicableTypes = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(forType))
			applicableTypes.add(forType);
		if (ObjectChecker.isNotEmptyOrNull(entityListRef)) {
			// The value under "lines.entityType" is cast to String and split as a comma-separated
			// line, so the list reference must carry its types in that form.
			applicableTypes.addAll(csvLineToList((String) entityListRef.get("lines.entityType")));
		}
		CoreWS webService = getServiceClient(CoreWS.class);
		webService.resetDefaultUIsForApplicableTypes(new SendListRequest(applicableTypes));
		return new GUIActionResult();

	}

	// Unlike the layout resets above this action is not marked mustBeSaved, so it can run on an
	// unsaved record after the confirmation.
	@GUIAction(id = "resetDisplayColumns", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult resetDisplayColumns(ActionContext actionContext) {
		CoreWS webService = getServiceClient(CoreWS.class);
		webService.resetDisplayColumns((new ServiceRequest()));
		return new GUIActionResult();
	}

	// Seven action ids share one handler; each passes forType, forTypeList and the grid whose
	// lines are being chosen, and that grid arrives as fieldLines.
	@GUIActions({
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_displayColumns", contextFields = {
					"forType", "forTypeList",
					"displayColumns" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_searchForFields", contextFields = {
					"forType",
					"forTypeList", "searchForFields" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_criteriaFields", contextFields = {
					"forType",
					"forTypeList", "criteriaFields" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_sortFields", contextFields = {
					"forType",
					"forTypeList", "sortFields" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_searchDisplayColumns", contextFields = {
					"forType",
					"forTypeList", "searchDisplayColumns" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_searchCriteriaFields", contextFields = {
					"forType",
					"forTypeList", "searchCriteriaFields" }),
			@GUIAction(entityTypes = "ScreenModifier", id = "selectFields_searchSortFields", contextFields = {
					"forType", "forTypeList",
					"searchSortFields" }) })
	public GUIActionResult openSelectFieldsFor(ActionContext context, String forType,
			EntityReferenceData entityListRef, List<? extends DTOHasFieldId> fieldLines) {
		GUIActionResult result = new GUIActionResult();
		// A fresh GUI UUID ties this request to the popup's later answer; it is put in the URL,
		// used as the temp storage key and set on the result, so all three must use the same
		// value.
		var pendingResponseId = SequentialUUID.guiUUID();
		var mainTable = forType;
		// When forType is empty the first type of the list reference becomes the entity whose
		// fields the popup shows; if both are empty mainTable stays empty and is still written
		// into the URL.
		if (ObjectChecker.isEmptyOrNull(mainTable) && ObjectChecker.isNotEmptyOrNull(entityListRef))
			mainTable = CollectionsUtility.getFirst(
					csvLineToList((String) entityListRef.get("lines.entityType")));

		// The popup page is always requested with locale en, and isFromReportingEntity is fixed to
		// false; tokenize turns the place name and key-value pairs into the URL's token part.
		String url = "./vue.html?locale=en"
				+ tokenize("fieldsSelectorPopup",
						pair("entity", mainTable),
						pair("pendingResponseId", pendingResponseId),
						pair("isFromReportingEntity", false));
		// The handler is stored before the result is returned, holding the current grid lines, the
		// field id that started the action (for example selectFields_sortFields's grid) and the
		// entity type, plus an empty list for its last argument.
		var tempStorage = ActionContextUtils.getPendingGUIActionResultsTempStorage();
		tempStorage.put(pendingResponseId, new ReportWizardPostActions.WizardFieldsSelectionHandler(
				fieldLines, context.getFieldId(), context.getEntityType(), new ArrayList<>()));
		result.internalOrExternalUrl("$$%%OpenInBrowserPopupWindow%^^&#" + url);
		result.setPendingResponseId(pendingResponseId);

		return result;
	}

	// Opens the visual layout editor for the entity this modifier targets; the record must be
	// saved, because the editor URL carries the saved record's entity id.
	@GUIAction(id = "openInEditor", mustBeSaved = true, contextFields = {
			"forType", "forTypeList",
			"forQuickCreatorView", "forMobileView",
			"modifiedLayoutId", "layoutId",
			"applicableFor" })
	public GUIActionResult openInEditor(ActionContext context, String entityType, EntityReferenceData entityListRef,
			Boolean forQuickCreatorView, Boolean forMobileView, String modifiedLayoutId, String layoutId,
			String applicableFor) {
		GUIActionResult result = new GUIActionResult();
		// Same guard as regenerateApplicableOnly: only EntityType and EntityTypeList modifiers
		// name an entity whose layout can be edited.
		if (ObjectChecker.NOTisAnyEqualToFirst(applicableFor, ScreenModifierApplicability.EntityType,
				ScreenModifierApplicability.EntityTypeList)) {
			return result.failure(resource(
					"Can not Open Editor For Applicable For " + toStringOrEmpty(applicableFor)));
		}

		// Fallback to the first type in the list reference, as in openSelectFieldsFor.
		var entity = entityType;
		if (ObjectChecker.isEmptyOrNull(entity) && ObjectChecker.isNotEmptyOrNull(entityListRef))
			entity = CollectionsUtility.getFirst(
					csvLineToList((String) entityListRef.get("lines.entityType")));
		// In debug mode the page is vuedev.html instead of vue.html, and the locale follows the
		// user's language; eview takes modifiedLayoutId when it is not empty, else layoutId, so
		// modifiedLayoutId "" with layoutId "L1" gives eview L1.
		String url = "./vue" + (LoggingConfigurator.isInDebugMode() ? "dev" : "") + ".html?locale="
				+ (context.isArabic() ? "ar" : "en") + tokenize("layouteditor",
						pair("entity", entity),
						pair("id", context.getEntityId()),
						pair("forQuickCreatorView", forQuickCreatorView),
						pair("forMobileView", forMobileView),
						pair("eview",
								ObjectChecker.getFirstNotEmptyObj(modifiedLayoutId, layoutId)));
		// The editor opens in a new window rather than the current one.
		result.setInNewWindow(true);
		result.internalOrExternalUrl(url);

		return result;
	}

	/*----------------------------------------Suggestion Providers---------------------------------------- */

	/** used to suggest All lines with field id in screen modifier */
	@SuggestionProviders({
			// Every entry below except the five addedTo.filterN.sourceField ones reads forType and
			// forTypeList; those five read addedTo.forType and addedTo.entityTypeList, so their
			// suggestions come from the line's target type instead of the modifier's own type.
			@SuggestionProvider(fieldId = "addedGrids.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedGrids.relativeTo", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedGroups.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedGroups.relativeTo", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "modifiedGrids.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "modifiedGrids.relativeTo", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "removedFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "displayColumns.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "displayColumns.relativeTo", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "sortFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "criteriaFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "modifiedGroups.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "modifiedGroups.relativeTo", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "searchDisplayColumns.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "searchColumnsVisibility.columnFieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "searchCriteriaFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "searchSortFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "searchForFields.fieldId", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "compositeLines.firstField.field", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "compositeLines.secondField.field", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "compositeLines.thirdField.field", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "compositeLines.fourthField.field", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "compositeLines.fifthField.field", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter1.filterField", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter2.filterField", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter3.filterField", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter4.filterField", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter5.filterField", contextFields = {
					"forType", "forTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter1.sourceField", contextFields = {
					"addedTo.forType",
					"addedTo.entityTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter2.sourceField", contextFields = {
					"addedTo.forType",
					"addedTo.entityTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter3.sourceField", contextFields = {
					"addedTo.forType",
					"addedTo.entityTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter4.sourceField", contextFields = {
					"addedTo.forType",
					"addedTo.entityTypeList" }),
			@SuggestionProvider(fieldId = "addedTo.filter5.sourceField", contextFields = {
					"addedTo.forType",
					"addedTo.entityTypeList" }), })
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Because parameters follow contextFields by position, entityType here holds forType or
		// addedTo.forType depending on which field asked, and the utility resolves the type list
		// the same way.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context);
	}

	/** used to suggest entity fields for search field */
	@SuggestionProvider(fieldId = "searchColumnsVisibility.searchInField", contextFields = {
			"searchColumnsVisibility.searchInType" })
	public SuggestionList suggestSearchedFromFieldIds(ActionContext context, String searchInType) {
		// No list reference is passed, so only the line's searchInType decides which entity's
		// fields are offered.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(searchInType, null, context);
	}

	/** used to suggest reference fields */
	@SuggestionProvider(fieldId = "embeddedEditLines.editedObjectField", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestEditedObjectField(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Restricts the offered fields to Reference and Genericreference types, since an embedded
		// edit line must point at a referenced object.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context, FieldType.Reference,
				FieldType.Genericreference);
	}

	@SuggestionProvider(fieldId = "actionLines.systemActionId", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestSystemActionId(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Offers the GUI action ids of the target entity rather than its field ids.
		return EntityFieldIdsSuggestionUtil.suggestListOfGuiEntityAction(entityType, entityListRef, context);
	}

	/*------------------------------------- "Post Grid Actions"----------------------------------- */

	/**
	 * Invoked when a new line is inserted in screen modifier groups grid, if the
	 * previous line has value in the filed order field, set the field order of the
	 * new line to that value plus one.
	 */
	@GridActor(actions = GridAction.InsertLine, fieldId = "addedGroups", contextFields = {
			"addedGroups.resourceId", "addedGroups.arabic",
			"addedGroups.english", "addedGroups.fieldOrder",
			"addedGroups.groupOrder", "addedGroups.fieldLayout",
			"addedGroups.inPage" })

	public ListOfGenericValues postInsertNewGroupLineAction(ActionContext actionContext, String resourceId, String name1,
			String name2, Integer prevFieldOrder, Integer groupOrder, String fieldLayout, String inPage) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(prevFieldOrder)) {
			listOfGenericValues.addValue("addedGroups.fieldOrder", prevFieldOrder + 1);
		}
		// The other values read from the context are written back to the same columns, so the new
		// line starts with the same resource id, page, group order, both names and field layout;
		// name1 fills arabic and name2 fills english, matching the contextFields order.
		listOfGenericValues.addValue("addedGroups.resourceId", resourceId)
				.addValue("addedGroups.inPage", inPage)
				.addValue("addedGroups.groupOrder", groupOrder)
				.addValue("addedGroups.arabic", name1)
				.addValue("addedGroups.english", name2)
				.addValue("addedGroups.fieldLayout", fieldLayout);
		return listOfGenericValues;
	}

	/**
	 * Invoked when a new line is inserted in screen modifier Grids grid, if the
	 * previous line has value in the filed order field, set the field order of the
	 * new line to that value plus one.
	 */
	@GridActor(actions = GridAction.InsertLine, fieldId = "addedGrids", contextFields = {
			"addedGrids.resourceId", "addedGrids.arabic",
			"addedGrids.english", "addedGrids.gridOrder",
			"addedGrids.fieldOrder", "addedGrids.width",
			"addedGrids.visibilty", "addedGrids.inPage" })
	public ListOfGenericValues postInsertNewGridLineAction(ActionContext actionContext, String resourceId, String name1,
			String name2, Integer gridOrder, Integer prevFieldOrder, String width, String visibility, String inPage) {
		// Mirrors postInsertNewGroupLineAction for added grids: fieldOrder becomes the previous
		// order plus one only when that order is present, for example 7 becomes 8.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(prevFieldOrder)) {
			listOfGenericValues.addValue("addedGrids.fieldOrder", prevFieldOrder + 1);
		}
		// Each key must match the contextFields key exactly, including "addedGrids.visibilty", or
		// the value lands in a column the grid does not have.
		listOfGenericValues.addValue("addedGrids.resourceId", resourceId)
				.addValue("addedGrids.arabic", name1)
				.addValue("addedGrids.english", name2)
				.addValue("addedGrids.visibilty", visibility)
				.addValue("addedGrids.width", width)
				.addValue("addedGrids.inPage", inPage)
				.addValue("addedGrids.gridOrder", gridOrder);

		return listOfGenericValues;
	}

	/*------------------------------------- "Prevalidation"----------------------------------- */

	/** Enables the single entity 'forType' only when applicable for an entity type (not for CustomListView) */
	@PreValidator(excludeEntities = "CustomListView", value = "forType", contextFields = {
			"applicableFor" })
	public WidgetState prevalidateEntityType(ActionContext actionContext, String applicableFor) {

		// forType is enabled only when applicableFor equals the EntityType constant's string form;
		// any other value, including null, disables it, and the annotation keeps this rule from
		// running for CustomListView.
		if (ObjectChecker.areEqual(applicableFor, ScreenModifierApplicability.EntityType.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/** Prevalidate the enablement of 'forTypeList' entity list */
	@PreValidator(value = "forTypeList", contextFields = {
			"applicableFor" })
	public WidgetState prevalidateEntityTypeList(ActionContext actionContext, String applicableFor) {
		// The list field is enabled only for EntityTypeList, so at most one of forType and
		// forTypeList is enabled at a time.
		if (ObjectChecker.areEqual(applicableFor, ScreenModifierApplicability.EntityTypeList.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/** Prevalidate the enablement of 'LayoutId' */
	@PreValidator(value = "layoutId", contextFields = {
			"effectType" })
	public WidgetState prevalidateLayoutId(ActionContext actionContext, String effectType) {
		// layoutId can be typed only when the effect is Copy; postEffectTypeAction clears it when
		// the effect becomes Modify.
		if (ObjectChecker.areEqual(effectType, ScreenModifierEffect.Copy)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/*------------------------------------- "Post Actions"----------------------------------- */

	/** Set "ForType" & "ForTypeList" empty according to the applicableFor value */
	@PostActor(value = "applicableFor", fieldsToPrevalidate = {
			"forType", "forTypeList" })
	public ListOfGenericValues postApplicableForAction(ActionContext actionContext) {
		// Runs when applicableFor changes and re-prevalidates forType and forTypeList, clearing
		// whichever field the new mode disables so no stale type remains.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String applicableFor = actionContext.fieldValue();
		// EntityType clears the list, EntityTypeList clears the single type, and any other value,
		// null included, clears both; the list is cleared with null and the single type with an
		// empty string.
		if (ObjectChecker.areEqual(applicableFor, ScreenModifierApplicability.EntityType)) {
			listOfGenericValues.addValue("forTypeList", null);
		} else if (ObjectChecker.areEqual(applicableFor, ScreenModifierApplicability.EntityTypeList)) {
			listOfGenericValues.addValue("forType", "");
		} else {
			listOfGenericValues.addValue("forTypeList", null)
					.addValue("forType", "");
		}

		return listOfGenericValues;
	}

	/** Set "LayoutId" empty according to the EffectType value */
	@PostActor(value = "effectType", fieldsToPrevalidate = "layoutId")
	public ListOfGenericValues postEffectTypeAction(ActionContext actionContext) {
		// Only Modify clears layoutId; Copy and every other value leave it as it is.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String effectType = actionContext.fieldValue();
		if (ObjectChecker.areEqual(effectType, ScreenModifierEffect.Modify)) {
			listOfGenericValues.addValue("layoutId", "");
		}

		return listOfGenericValues;
	}

	/************************************* "Suggestion Providers" ***************************************/
	@SuggestionProvider(fieldId = "removedActions.actionId", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestGuiAction(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Same source as suggestSystemActionId, offering the entity's GUI action ids for lines
		// that remove an action.
		return EntityFieldIdsSuggestionUtil.suggestListOfGuiEntityAction(entityType, entityListRef, context);
	}

	@SuggestionProvider(fieldId = "modifiedGroups.groupTitle", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestGroupTitle(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// getEntityType falls back to the first listed type; with neither set an empty list is
		// returned without calling the service.
		String type = getEntityType(entityType, entityListRef);
		if (ObjectChecker.isEmptyOrNull(type)) {
			return new SuggestionList();
		}

		CoreWS coreWS = getServiceClient(CoreWS.class);
		// Only group blocks become suggestions, and blocks without an id are dropped.
		EditScreenLayout layout = coreWS
				.fetchPreferences(FetchPreferencesRequest.editScreen(type, "")).getData().getEditLayout();

		SuggestionList suggestion = new SuggestionList();
		// Walks every page of the entity's edit layout, keeping only EditScreenGroup blocks and
		// skipping the null items that blockToSuggestionItem returns for blocks with no usable id.
		for (var i = 0; i < layout.getPages().size(); i++) {
			EditScreenPage page2 = layout.getPages().get(i);
			page2.getBlocks().stream().filter(b -> b instanceof EditScreenGroup).map(this::blockToSuggestionItem)
					.filter(ObjectChecker::isNotEmptyOrNull).distinct().forEach(suggestion::addItem);
		}

		// The collected items are narrowed by the current text of the field being edited before
		// they are returned.
		return suggestion.filter(context.fieldValueStr());
	}

	// Builds a group suggestion whose id prefers the block's fieldId and falls back to its title
	// resource id; a block with fieldId "" and title resource "grp1" yields id "grp1", and one
	// with neither yields null.
	private SuggestionProvidedItem blockToSuggestionItem(EditScreenBlock b) {
		if (b == null) {
			return null;
		}
		String id = null;
		if (ObjectChecker.isNotEmptyOrNull(b.getFieldId())) {
			id = b.getFieldId();
		} else if (b.getTitle() != null) {
			id = b.getTitle().getResourceId();
		}

		if (ObjectChecker.isEmptyOrNull(id)) {
			return null;
		}
		// The titled id is built from the block's title and fieldId, not from the chosen id, and
		// is translated separately for Arabic and English to give the item's two captions.
		TitledID titledID = new SimpleTitledId(b.getTitle(), b.getFieldId());
		return new SuggestionProvidedItem(id, translateTitledId(titledID, "", Language.Arabic),
				translateTitledId(titledID, "", Language.English));
	}

	/** fetches page id from edit screen */
	@SuggestionProvider(fieldId = {
			"reorderedPages.pageId",
			"removedPages.pageId",
			"actionLines.inPage",
			"addedGrids.inPage",
			"addedGroups.inPage",
			"compositeLines.inPage",
			"embeddedEditLines.inPage",
			"modifiedGrids.inPage",
			"modifiedGroups.inPage",
			"pageBlocks.fromPage",
			"pageBlocks.toPage",
			"pageDashBoards.inPage",
			"pageReports.inPage",
			"removedActions.inPage",
			"removedFields.inPage",
	}, contextFields = { "forType", "forTypeList" })
	public SuggestionList suggestPageId(ActionContext context, String entityType, EntityReferenceData entityListRef) {
		// Resolves the type with the shared fallback and stops with an empty list when no type is
		// known.
		String type = getEntityType(entityType, entityListRef);
		if (ObjectChecker.isEmptyOrNull(type)) {
			return new SuggestionList();
		}
		CoreWS coreWS = getServiceClient(CoreWS.class);
		// Requests the layouts for this one type as they stand before the current screen modifier
		// record is applied, identified by the record's entity id.
		List<ScreenLayout> layouts = coreWS
				.fetchUIsDifferencesBeforeScreenModifier(
						new ScreenModifierDiffRequest(Collections.singletonList(type), context.getEntityId()))
				.getList();
		// Only the first layout of type EDIT is used; when the response holds none an empty
		// suggestion list is returned.
		EditScreenLayout layout = layouts.stream().filter(l -> l.type() == LayoutType.EDIT)
				.map(CollectionsUtility.cast(EditScreenLayout.class)).findFirst().orElse(null);

		SuggestionList suggestion = new SuggestionList();
		if (layout == null) {
			return suggestion;
		}

		// Each page is offered in layout order, and its position is passed so untitled pages still
		// get an id.
		for (var i = 0; i < layout.getPages().size(); i++) {
			suggestion.addItem(pageToSuggestionItem(layout.getPages().get(i), i));
		}
		return suggestion.filter(context.fieldValueStr());
	}

	// The id is the page title's resource id, or the page's 1-based position when there is no
	// title or resource id, so an untitled third page is offered as "3"; getEditScreenPage accepts
	// both forms when the id comes back as fromPage.
	public static SuggestionProvidedItem pageToSuggestionItem(EditScreenPage page, int index) {
		String resourceId = page.getTitle() == null ? null : page.getTitle().getResourceId();
		String id = ObjectChecker.isNotEmptyOrNull(resourceId) ? resourceId : String.valueOf(index + 1);
		TitledID titledID = new SimpleTitledId(page.getTitle(), id);
		return new SuggestionProvidedItem(id, translateTitledId(titledID, "", Language.Arabic),
				translateTitledId(titledID, "", Language.English));
	}

	/** fetches block id from edit screen */
	@SuggestionProvider(fieldId = {
			"pageBlocks.fromBlock",
	}, contextFields = { "forType", "forTypeList",
			"pageBlocks.fromPage" })
	public SuggestionList suggestBlockId(ActionContext context, String entityType, EntityReferenceData entityListRef,
			String fromPage) {

		// Each missing prerequisite returns the same empty list: no chosen fromPage, no resolvable
		// type, no EDIT layout, or no page matching fromPage.
		SuggestionList suggestion = new SuggestionList();

		if (ObjectChecker.isEmptyOrNull(fromPage)) {
			return suggestion;
		}
		String type = getEntityType(entityType, entityListRef);
		if (ObjectChecker.isEmptyOrNull(type)) {
			return suggestion;
		}
		EditScreenLayout layout = getEditScreenLayout(context, type);
		if (layout == null) {
			return suggestion;
		}
		EditScreenPage page = getEditScreenPage(layout, fromPage);
		if (page == null) {
			return suggestion;
		}

		// Uses the two-argument overload, whose id order differs from the group-title one.
		for (var i = 0; i < page.getBlocks().size(); i++) {
			suggestion.addItem(blockToSuggestionItem(page.getBlocks().get(i), i));
		}
		return suggestion.filter(context.fieldValueStr());
	}

	// Sends the same before-modifier request as suggestPageId, so blocks are looked up in the same
	// pages that page ids were suggested from.
	private EditScreenLayout getEditScreenLayout(ActionContext context, String type) {
		CoreWS coreWS = getServiceClient(CoreWS.class);
		List<ScreenLayout> layouts = coreWS
				.fetchUIsDifferencesBeforeScreenModifier(
						new ScreenModifierDiffRequest(Collections.singletonList(type), context.getEntityId()))
				.getList();
		EditScreenLayout layout = layouts.stream().filter(l -> l.type() == LayoutType.EDIT)
				.map(CollectionsUtility.cast(EditScreenLayout.class)).findFirst().orElse(null);
		return layout;
	}

	private EditScreenPage getEditScreenPage(EditScreenLayout layout, String fromPage) {
		// fromPage may be a title resource id or the 1-based number produced by
		// pageToSuggestionItem; the first page matching either way is returned, so "2" picks the
		// second page unless an earlier page has the title resource id "2".
		Integer pageIndex = ObjectChecker.tryParseInt(fromPage);
		for (var i = 0; i < layout.getPages().size(); i++) {
			EditScreenPage page = layout.getPages().get(i);
			// pages may have no title; those are matched by their 1-based index only
			if ((page.getTitle() != null && ObjectChecker.areEqual(page.getTitle().getResourceId(), fromPage))
					|| ObjectChecker.areEqual(pageIndex, i + 1)) {
				return page;
			}
		}
		return null;
	}

	// The id is the first non-empty of the title resource id, the block's fieldId and its 1-based
	// position, so a block titled "t1" with fieldId "f" is "t1" here but "f" in suggestGroupTitle.
	private SuggestionProvidedItem blockToSuggestionItem(EditScreenBlock block, int index) {
		String resourceId = block.getTitle() == null ? null : block.getTitle().getResourceId();
		String id = ObjectChecker.getFirstNotEmptyObj(resourceId, block.getFieldId(), String.valueOf(index + 1));

		TitledID titledID = new SimpleTitledId(block.getTitle(), id);
		return new SuggestionProvidedItem(id, translateTitledId(titledID, "", Language.Arabic),
				translateTitledId(titledID, "", Language.English));
	}

	/*---------------------------------- Fill Fields From Column -----------------------*/

	/** Suggests column fill fields from column template */
	@SuggestionProvider(fieldId = "fillFieldsFromColumn.fieldID", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestColumn(ActionContext context, String entityType, EntityReferenceData entityListRef) {
		// Offers every field of the modifier's entity type, with no field-type restriction.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context);
	}

	/** Suggests search fields from column list fields */
	@SuggestionProvider(fieldId = "fillFieldsFromColumn.searchField", contextFields = {
			"fillFieldsFromColumn.forType",
			"fillFieldsFromColumn.forTypeList" })
	public SuggestionList suggestSearchField(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Reads the fillFieldsFromColumn line's own forType and forTypeList and keeps only
		// Reference and Genericreference fields.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context,
				FieldType.Reference, FieldType.Genericreference);
	}

	/** Suggests copy fields from column list fields */
	@SuggestionProvider(fieldId = "fillFieldsFromColumn.copyToField", contextFields = {
			"fillFieldsFromColumn.forType",
			"fillFieldsFromColumn.forTypeList" })
	public SuggestionList suggestCopyToField(ActionContext context, String entityType,
			EntityReferenceData entityListRef) {
		// Same line-level type as suggestSearchField but without a field-type restriction.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entityListRef, context);
	}

	/*---------------------------------- Dash Boards -----------------------*/
	/** Returns suggested list of source fields for DashBoard pages. */
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "pageDashBoards.p1.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p2.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p3.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p4.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p5.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p6.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p7.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p8.sourceField", contextFields = { "forType",
					"forTypeList" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p9.sourceField", contextFields = { "forType",
					"forTypeList" }),

	})
	public SuggestionList suggestDashBoardFieldIds(ActionContext context, String forType,
			EntityReferenceData forTypeList) {
		// The nine pN.sourceField entries share this handler; forType and forTypeList arrive
		// positionally and are resolved by the utility.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, forTypeList, context);
	}

	// Returns suggested list of parameters for DashBoard pages
	@SuggestionProviders({

			@SuggestionProvider(fieldId = "pageDashBoards.p1.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),

			@SuggestionProvider(fieldId = "pageDashBoards.p2.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p3.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p4.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p5.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p6.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p7.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p8.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
			@SuggestionProvider(fieldId = "pageDashBoards.p9.parameterName", contextFields = {
					"pageDashBoards.dashBoard" }),
	})
	public SuggestionList suggestDashboardParameters(ActionContext context, EntityReferenceData dashboardRef) {
		// Offers the parameter ids used by the widgets of the dashboard chosen on the current
		// line; an unresolvable dashboard reference gives an empty list.
		SuggestionList list = new SuggestionList();
		DTODashBoard dashBoard = ActionContextUtils.getReference(context, dashboardRef);
		if (dashBoard == null) {
			return list;
		}

		// Each chart's element is resolved to a widget and unresolved ones are dropped; their
		// params are flattened, empty ids skipped and duplicates removed, so two widgets that both
		// use "fromDate" give one suggestion.
		var parameters = dashBoard.getCharts().stream()
				.map(l -> (DTODashBoardWidget) ActionContextUtils.getReference(context, l.getElement()))
				.filter(Objects::nonNull).map(DTODashBoardWidget::getParams).flatMap(Collection::stream)
				.map(DTODetailLine::getId).filter(ObjectChecker::isNotEmptyOrNull).distinct().collect(Collectors.toList());

		// The collected ids are added and then narrowed by the current field text.
		return list.addItems(parameters).filter(context.fieldValueStr());
	}
	/*---------------------------------- Report Definition Pages -----------------------*/

	/*
	 * Returns suggested list of source fields for Report Definition pages and
	 * action lines from EntityTypeList or Entity type
	 */

	@SuggestionProviders({
			// Report pages and action lines share this provider; both read the modifier's forType
			// and forTypeList for their nine source fields.
			@SuggestionProvider(fieldId = { "pageReports.p1.sourceField", "pageReports.p2.sourceField",
					"pageReports.p3.sourceField", "pageReports.p4.sourceField", "pageReports.p5.sourceField",
					"pageReports.p6.sourceField", "pageReports.p7.sourceField", "pageReports.p8.sourceField",
					"pageReports.p9.sourceField" }, contextFields = { "forType", "forTypeList" }),
			@SuggestionProvider(fieldId = { "actionLines.p1.sourceField",
					"actionLines.p2.sourceField", "actionLines.p3.sourceField",
					"actionLines.p4.sourceField", "actionLines.p5.sourceField",
					"actionLines.p6.sourceField", "actionLines.p7.sourceField",
					"actionLines.p8.sourceField", "actionLines.p9.sourceField" }, contextFields = {
							"forType", "forTypeList" }) })
	public SuggestionList suggestReportDefinitionFieldIds(ActionContext context, String forType,
			EntityReferenceData forTypeList) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, forTypeList, context);
	}

	// Returns suggested list of parameters for Report Definition pages
	@SuggestionProviders({ @SuggestionProvider(fieldId = { "pageReports.p1.parameterName",
			"pageReports.p2.parameterName", "pageReports.p3.parameterName", "pageReports.p4.parameterName",
			"pageReports.p5.parameterName", "pageReports.p6.parameterName", "pageReports.p7.parameterName",
			"pageReports.p8.parameterName", "pageReports.p9.parameterName" }, contextFields = {
					"pageReports.definition", "pageReports.p1.parameterName",
					"pageReports.p2.parameterName", "pageReports.p3.parameterName", "pageReports.p4.parameterName",
					"pageReports.p5.parameterName", "pageReports.p6.parameterName", "pageReports.p7.parameterName",
					"pageReports.p8.parameterName", "pageReports.p9.parameterName" }),
			@SuggestionProvider(fieldId = { "actionLines.p1.parameterName",
					"actionLines.p2.parameterName", "actionLines.p3.parameterName",
					"actionLines.p4.parameterName", "actionLines.p5.parameterName",
					"actionLines.p6.parameterName", "actionLines.p7.parameterName",
					"actionLines.p8.parameterName", "actionLines.p9.parameterName" }, contextFields = {
							"actionLines.reportDefinition", "actionLines.p1.parameterName",
							"actionLines.p2.parameterName", "actionLines.p3.parameterName",
							"actionLines.p4.parameterName", "actionLines.p5.parameterName",
							"actionLines.p6.parameterName", "actionLines.p7.parameterName",
							"actionLines.p8.parameterName", "actionLines.p9.parameterName" }) })
	public SuggestionList suggestPageReportParameterId(ActionContext actionContext,
			EntityReferenceData reportDefinition, String p1, String p2, String p3, String p4, String p5, String p6,
			String p7, String p8, String p9) {

		// Passes the report definition and the line's nine current parameterName values, as one
		// list in p1 to p9 order, to the utility that builds the suggestions.
		return EntityFieldIdsSuggestionUtil.suggestReportParameters(actionContext, reportDefinition,
				asList(p1, p2, p3, p4, p5, p6, p7, p8, p9));
	}
	/*---------------------------------- Templates -----------------------*/

	@PostActors({ @PostActor("templateColumns.fieldId"),
			@PostActor("searcherTemplateColumns.fieldId") })
	public ListOfGenericValues postTemplateColFieldId(ActionContext actionContext) {
		// When a template column gets a field id, the sibling hidden flag of the same line is set
		// to true: "templateColumns.fieldId" maps to "templateColumns.hidden"; clearing the field
		// id changes nothing.
		ListOfGenericValues values = new ListOfGenericValues();
		if (isNotEmptyOrNull(actionContext.fieldValue())) {
			values.addValue(actionContext.getFieldId().replace(".fieldId", ".hidden"), true);
		}
		return values;
	}

	@SuggestionProvider(fieldId = "modifiedLayoutId", contextFields = { "forType", "forTypeList" })
	public SuggestionList suggestModifiedLayoutId(ActionContext context, String entityType,
			EntityReferenceData typeList) {
		// Unlike getEntityType this fallback drops duplicate and empty entries before taking the
		// first, so a list "A,B" gives "A"; with no usable type the static overload returns an
		// empty list.
		if (isEmptyOrNull(entityType) && isNotEmptyOrNull(typeList)) {
			String types = toStringOrEmpty(typeList.get("lines.entityType"));
			entityType = csvLineToList(types).stream().distinct().filter(ObjectChecker::isNotEmptyOrNull).findFirst()
					.orElse(null);
		}

		// Delegates to the static overload with the current field text as the filter.
		return suggestViewName(entityType, context.fieldValueStr());
	}

	@SuggestionProvider(fieldId = "embeddedEditLines.viewName", contextFields = "embeddedEditLines.entityType")
	public SuggestionList suggestViewName(ActionContext context, String entityType) {

		// Fetches the unfiltered names first so the extra creator view can be added before
		// filtering, letting it be narrowed by the typed text like the rest.
		var suggestions = suggestViewName(entityType, null);

		if (ObjectChecker.areEqual(entityType, "TechnicianAppointment")) {
			suggestions.addItem("TechnicianAppointmentCreator");
		}

		return suggestions.filter(context.fieldValueStr());
	}

	// With no entity type it returns an empty list without calling the service; otherwise it asks
	// CoreWS for the type's view names and offers their ids without duplicates, filtered by
	// fieldValue.
	public static SuggestionList suggestViewName(String entityType, String fieldValue) {
		if (ObjectChecker.isEmptyOrNull(entityType)) {
			return new SuggestionList();
		}

		CoreWS coreWS = getServiceClient(CoreWS.class);
		var viewNames = coreWS.fetchPreferences(FetchPreferencesRequest.viewNames(entityType)).getData().getViewNames();

		return SuggestionList
				.fromItems(viewNames.stream().map(ViewName::getId).distinct().toList())
				.filter(fieldValue);
	}

	@SearcherContext(fieldId = "embeddedEditLines.defaultValuesTemplate", contextFields = "embeddedEditLines.entityType")
	public DTOCriteria filterDefaultValuesTemplate(ActionContext context, String entityType) {
		// Limits the template search to records whose targetType equals the embedded line's entity
		// type.
		return DTOCriteriaBuilder.create().field("targetType").equal(entityType).build();
	}

	@SuggestionProvider(fieldId = "quickFilters.columnNames", contextFields = { "forType", "forTypeList" })
	public SuggestionList suggestQuickFilterFields(ActionContext context, String entityType, EntityReferenceData forTypeList) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, forTypeList, context);
	}

	@SearcherContext(fieldId = "quickFilters.quickFilterCriteria", contextFields = "forType")
	public DTOCriteria suggestQuickFilterCriteria(ActionContext context, String forType) {
		// Returns no criteria when forType is empty; otherwise the search keeps quick-filter
		// criteria whose forType is the given type or the empty string.
		if (ObjectChecker.isEmptyOrNull(forType)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("forType").in(forType, "").build();
	}

	@SuggestionProvider(fieldId = "actionLines.runCustomActionOn", contextFields = {
			"forType", "forTypeList" })
	public SuggestionList suggestRunCustomActionOnFields(ActionContext context, String entityType,
			EntityReferenceData forTypeList) {
		// Same field query as the other providers, built with the parameter builder and limited to
		// Reference and Genericreference fields.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(FieldSuggestionParamaters.create().context(context)
				.entityType(entityType).entityListRef(forTypeList).fieldTypes(FieldType.Reference, FieldType.Genericreference));
	}
	
	// Returns entityType when it is not empty; otherwise the first entry of the list's
	// comma-separated "lines.entityType" value, so "" with "A,B" gives "A"; when neither yields a
	// type the original value comes back and callers treat it as empty.
	private static String getEntityType(String entityType, EntityReferenceData entityListRef) {
		var type = entityType;
		if (isEmptyOrNull(type) && isNotEmptyOrNull(entityListRef)) {
			var entityTypes = (String) entityListRef.get("lines.entityType");
			if (isNotEmptyOrNull(entityTypes)) {
				type = CollectionsUtility.getFirst(csvLineToList(entityTypes));
			}
		}
		return type;
	}

}
