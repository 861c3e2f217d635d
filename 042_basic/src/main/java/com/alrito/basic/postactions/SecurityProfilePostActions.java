/*
 * Server-side screen handlers for the SecurityProfile form. The post actors clear or fill row
 * fields after a grid field changes, and the prevalidators enable or disable the revise-level
 * widgets. The suggestion providers offer field ids, approval decisions, page names, menu group
 * and element codes, and list views, while the button actions rewrite the standardLines grid. Each
 * handler builds a fresh ListOfGenericValues, SuggestionList or GUIActionResult from the
 * ActionContext and the context field values it receives as arguments. The class has no fields, so
 * handlers share no state and can run in any order. Grid-editing actions turn their edited line
 * lists back into a FlatObjectList with FlatObjectUtilies.processCollection under the grid's field
 * id and return it as an updated value.
 */
package com.alrito.basic.postactions;

import com.alrito.common.HasId;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.ApprovalDecision;
import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.EditAuthority;
import com.alrito.modules.commonbasic.contracts.MenuDefinitionWS;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import com.alrito.modules.commonbasic.contracts.entities.DTOEntityTypeList;
import com.alrito.modules.commonbasic.contracts.entities.DTOMenuDefinition;
import com.alrito.modules.commonbasic.contracts.entities.GeneratedDTOMenuDefinition;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOAbstractStandardSecurityLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOStandardSecurityLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.GeneratedDTOEntityTypeListLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.PrintAuthority;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@ActionsClass(entityTypes = { "SecurityProfile" })
public class SecurityProfilePostActions {

	// Restricts the guiTheme search to records whose onlyForUser field is null.
	@SearcherContext(fieldId = "guiTheme")
	public DTOCriteria filterSharedGUIThemes(ActionContext context) {
		return DTOCriteriaBuilder.create().field("onlyForUser").isNull().build();
	}

	// Runs when a disabledFields row's entity type changes. Only when the new value is empty does
	// it blank that row's fieldId and authorityType, since they depended on the old type.
	// Otherwise it returns an empty list and nothing changes.
	@PostActor(value = "disabledFields.entityType", fieldsToPrevalidate = { "disabledFields.fieldId",
			"disabledFields.authorityType" })
	public ListOfGenericValues postActionEntityType(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The field value is cast to String; a value of any other type would throw
		// ClassCastException here.
		String entity = (String) actionContext.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(entity)) {
			listOfGenericValues.addValue("disabledFields.fieldId", "");
			listOfGenericValues.addValue("disabledFields.authorityType", "");
		}
		return listOfGenericValues;
	}

	// Same as postActionEntityType for genericDisabledFields, whose target is an
	// EntityReferenceData list reference rather than a single entity type string.
	@PostActor(value = "genericDisabledFields.targetEntities", fieldsToPrevalidate = { "genericDisabledFields.fieldId",
			"genericDisabledFields.authorityType" })
	public ListOfGenericValues postGenActionEntityType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData entity = (EntityReferenceData) actionContext.getFieldValue();
		if (ObjectChecker.isEmptyOrNull(entity)) {
			values.addValue("genericDisabledFields.fieldId", "");
			values.addValue("genericDisabledFields.authorityType", "");
		}
		return values;
	}

	// userCan carries the same row's canRevise or canUnRevise value, as the contextFields declare.
	// Only a value that isTrue accepts enables the levels widget; every other value disables it.
	@PreValidators({ 
		@PreValidator(value = "standardLines.reviseLevels", contextFields = "standardLines.canRevise"),
		@PreValidator(value = "standardLines.unreviseLevels", contextFields = "standardLines.canUnRevise"),
		@PreValidator(value = "genericStandardLines.reviseLevels", contextFields = "genericStandardLines.canRevise"),
		@PreValidator(value = "genericStandardLines.unreviseLevels", contextFields = "genericStandardLines.canUnRevise") })
	public WidgetState prevalidateReviseAndUnreviseLevels(ActionContext actionContext, Boolean userCan) {
		// no need to validate context field. just enable or disable field
		if (ObjectChecker.isTrue(userCan)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Runs when a canRevise or canUnRevise checkbox changes. When it turns false, the matching
	// levels field on the same row is blanked so no stale levels stay behind a denied permission.
	@PostActors({ 
		@PostActor(value = "standardLines.canRevise", fieldsToPrevalidate = "standardLines.reviseLevels"),
		@PostActor(value = "standardLines.canUnRevise", fieldsToPrevalidate = "standardLines.unreviseLevels"),
		@PostActor(value = "genericStandardLines.canRevise", fieldsToPrevalidate = "genericStandardLines.reviseLevels"),
		@PostActor(value = "genericStandardLines.canUnRevise", fieldsToPrevalidate = "genericStandardLines.unreviseLevels") })
	public ListOfGenericValues postReviseOrUnReviseCheckAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// get the field id
		String fieldId = actionContext.getFieldId();
		// check if the action is triggered by turning off canRevise or
		// canUnRevise
		if (ObjectChecker.isFalse((Boolean) actionContext.fieldValue())) {
			// The trigger id is mapped to its levels id, e.g. "genericStandardLines.canUnRevise"
			// becomes "genericStandardLines.unreviseLevels" and "standardLines.canRevise" becomes
			// "standardLines.reviseLevels"; only the prefix before the dot is kept as it was.
			if (fieldId.contains("canUnRevise")) {
				fieldId = fieldId.replace("canUnRevise", "unreviseLevels");
			} else {
				fieldId = fieldId.replace("canRevise", "reviseLevels");
			}
			listOfGenericValues.addValue(fieldId, "");
		}
		return listOfGenericValues;
	}

	// Runs when a row's full checkbox changes and grants every authority on that row through
	// postFullAuth. The field value is not read, so each trigger writes the same set of values.
	@PostActors({ 
		@PostActor(value = "standardLines.full", fieldsToPrevalidate = { "standardLines.reviseLevels", "standardLines.unreviseLevels" }, entityTypes = "SecurityProfile"),
		@PostActor(value = "genericStandardLines.full", fieldsToPrevalidate = { "genericStandardLines.reviseLevels", "genericStandardLines.unreviseLevels" }, entityTypes = "SecurityProfile") })
	public ListOfGenericValues postFullAuthority(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String fieldId = actionContext.getFieldId();
		// The prefix is the grid name before the first dot, e.g. "standardLines.full" gives
		// "standardLines". An id with no dot would make indexOf return -1 and substring throw, but
		// every registered id has one.
		String prefix = fieldId.substring(0, fieldId.indexOf("."));
		postFullAuth(prefix, listOfGenericValues);
		return listOfGenericValues;
	}

	// Writes twelve values under the given grid prefix: canEdit as the name of
	// EditAuthority.EditAfterCommit, canPrint as the name of PrintAuthority.MoreThanOne, and ten
	// boolean flags set to true. The levels fields are not set here; the annotated
	// fieldsToPrevalidate make the screen re-check them once canRevise and canUnRevise are true.
	public static void postFullAuth(String prefix, ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue(prefix + ".canEdit", EditAuthority.EditAfterCommit.toString());
		listOfGenericValues.addValue(prefix + ".canPrint", PrintAuthority.MoreThanOne.toString());
		listOfGenericValues.addValue(prefix + ".canDelete", true);
		listOfGenericValues.addValue(prefix + ".canApprove", true);
		listOfGenericValues.addValue(prefix + ".listView", true);
		listOfGenericValues.addValue(prefix + ".searchView", true);
		listOfGenericValues.addValue(prefix + ".recordView", true);
		listOfGenericValues.addValue(prefix + ".canRevise", true);
		listOfGenericValues.addValue(prefix + ".canUnRevise", true);
		listOfGenericValues.addValue(prefix + ".canDuplicate", true);
		listOfGenericValues.addValue(prefix + ".canImport", true);
		listOfGenericValues.addValue(prefix + ".canExport", true);
	}

	// Suggests field ids of the entity type chosen on the same row. No entity list reference and
	// an empty FieldType array are passed through to the shared helper.
	@SuggestionProviders({ 
		@SuggestionProvider(fieldId = "disabledFields.fieldId", contextFields = { "disabledFields.entityType" }),
		@SuggestionProvider(fieldId = "extraFilters.fieldId", contextFields = { "extraFilters.entityType" }) })
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context, new FieldType[] {});
	}

	@SuggestionProviders({ 
		@SuggestionProvider(fieldId = "standardLines.allowedApprovalDecisions"),
		@SuggestionProvider(fieldId = "genericStandardLines.allowedApprovalDecisions") })
	public SuggestionList suggestAllowedApprovalDecisions(ActionContext context) {
		return suggestApprovalDecisions(context);
	}

	// Builds the candidates from every ApprovalDecision constant and lets the helper match them
	// against the text typed so far. It is static and public so other action classes can reuse it.
	public static SuggestionList suggestApprovalDecisions(ActionContext context) {
		return EntityFieldIdsSuggestionUtil.suggestFromHasIdList(context.fieldValueStr(),
				HasId.objectListToStringAsHasIdList(Arrays.asList(ApprovalDecision.values())));
	}

	// Both the single target entity and the entity list reference of the row go to the helper,
	// which decides which one to use.
	@SuggestionProvider(fieldId = "actionLines.actionId", contextFields = { "actionLines.targetEntity",
			"actionLines.targetEntities" })
	public SuggestionList suggestGuiAction(ActionContext context, String entityType, EntityReferenceData entityListRef) {
		return EntityFieldIdsSuggestionUtil.suggestListOfGuiEntityAction(entityType, entityListRef, context);
	}

	@SuggestionProvider(fieldId = "genericDisabledFields.fieldId", contextFields = { "genericDisabledFields.targetEntities" })
	public SuggestionList suggestGenDisabledFieldIds(ActionContext context, EntityReferenceData entitiesListRef) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(null, entitiesListRef, context, new FieldType[] {});
	}

	// Suggests edit-screen pages of the row's entity type. When only an entity type list is given,
	// the first line's type is used, so an empty list would make get(0) throw. The layout comes
	// from CoreWS preferences.
	@SuggestionProvider(fieldId = "pageSecurity.pageName", contextFields = { "pageSecurity.entityType",
			"pageSecurity.entityTypeList" })
	public SuggestionList suggestPageName(ActionContext context, String entityType, EntityReferenceData entityListRef) {
		// With neither a type nor a list there is nothing to look up, so an empty list is returned
		// without calling any service.
		if (ObjectChecker.areAllEmptyOrNull(entityType, entityListRef)) {
			return new SuggestionList();
		}
		if (ObjectChecker.isEmptyOrNull(entityType)) {
			DTOEntityTypeList entityList = ActionContextUtils.getReference(context, entityListRef);
			entityType = entityList.getLines().get(0).getEntityType(); // just get
																				// the
																				// first
																				// entry
		}
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		EditScreenLayout editLayout = coreWS.fetchPreferences(FetchPreferencesRequest.editScreen(entityType, "")).getData()
				.getEditLayout();
		SuggestionList suggestion = new SuggestionList();
		String fieldValue = ObjectChecker.toStringOrEmpty(context.fieldValue());
		String valueLowerCase = fieldValue.toLowerCase();
		// The size cap of 20 is checked before each page. Duplicates skipped by
		// addToListIfNotFount do not count, so the loop can end with fewer suggestions once pages
		// run out.
		for (int i = 0; i < editLayout.getPages().size() && suggestion.getSuggestions().size() < 20; i++) {
			EditScreenPage page = editLayout.getPages().get(i);
			// An untitled page is offered by its 1-based position, used as code and both texts.
			// For example, the third page gives "3". These entries are added whatever the user
			// typed.
			if (page.getTitle() == null || ObjectChecker.isEmptyOrNull(page.getTitle().getResourceId())) {
				String pageNum = "" + (i + 1);
				SuggestionProvidedItem item = new SuggestionProvidedItem(pageNum, pageNum, pageNum);
				item.addToListIfNotFount(suggestion.getSuggestions());
				continue;
			}

			String fieldId = page.getTitle().getResourceId();
			String pageIdLowerCase = ObjectChecker.toStringOrEmpty(page.getTitle().getResourceId()).toLowerCase();
			String english = TranslationUtil.translate(page.getTitle(), Language.English);
			String arabic = TranslationUtil.translate(page.getTitle(), Language.Arabic);
			// The typed text is matched case-insensitively against the resource id and the English
			// and Arabic titles. Empty typed text matches every page because contains("") is true.
			if (pageIdLowerCase.contains(valueLowerCase) || english.toLowerCase().contains(valueLowerCase)
					|| arabic.toLowerCase().contains(valueLowerCase)) {
				// The resource id is the stored value, with the Arabic and English titles as
				// display texts.
				SuggestionProvidedItem item = new SuggestionProvidedItem(fieldId, arabic, english);
				item.addToListIfNotFount(suggestion.getSuggestions());
			}
		}
		return suggestion;
	}

	@SuggestionProvider(fieldId = "emailUsedWithSendAsEmailWindow")
	public SuggestionList suggestionProvider(ActionContext actionContext) {
		return NotificationDefinitionPostActions.suggestPreferredEmailSender(actionContext);
	}


	// Fills the standardLines grid with one line per entity reached from a chosen menu group. It
	// resolves the menu, collects the group and all its child groups, takes their items, and
	// appends a line for each target entity not already in the grid.
	@GUIAction(id = "addFromMenuDefinition", contextFields = { "copyEntitiesFromMenu", "copyEntitiesFromGroup", "standardLines" })
	public GUIActionResult addFromMenuDefinition(ActionContext actionContext, EntityReferenceData copyEntitiesFromMenu,
			String copyFromGroup, List<DTOStandardSecurityLine> standardLines) {
		// Generate the rows from group's children
		removeFirstLineIfEmpty(standardLines);
		GUIActionResult result = new GUIActionResult();
		// Both the menu and the group are required; a bilingual failure message is returned before
		// any lookup.
		if (ObjectChecker.isAnyEmptyOrNull(copyFromGroup, copyEntitiesFromMenu)) {
			return result.failure(NaMaText.text("يرجي اختيار المجموعة و القائمة", "Please select group and menu"));
		}
		DTOMenuDefinition menu = ActionContextUtils.getReference(actionContext, copyEntitiesFromMenu);
		List<DTOMenuGroup> allGroups = menu.childGroups(copyFromGroup);
		// The chosen group itself is appended to its child groups so that items placed directly
		// under it are also collected.
		allGroups.add(menu.groupWithId(copyFromGroup));
		List<DTOMenuItem> items = menu.childItems(allGroups);
		List<DTOStandardSecurityLine> lines = appendSecurityLinesForTargets(standardLines, items);
		// Any line without a targetEntity is dropped, new or old. This includes a line added for a
		// menu item whose target had no entity, and an existing line that only sets
		// targetEntities.
		lines.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getTargetEntity()));
		result.addUpdatedValues("standardLines", FlatObjectUtilies.processCollection(lines, "standardLines"));
		return result;
	}

	// A grid holding exactly one row with neither targetEntity nor targetEntities counts as empty,
	// so that placeholder row is removed before lines are appended. The list must be mutable;
	// longer lists are left untouched.
	public void removeFirstLineIfEmpty(List<DTOStandardSecurityLine> standardLines) {
		if (standardLines.size() == 1
				&& (ObjectChecker.isEmptyOrNull(standardLines.get(0).getTargetEntity())
						&& ObjectChecker.isEmptyOrNull(standardLines.get(0).getTargetEntities()))) {
			standardLines.remove(0);
		}
	}

	// Mutates and returns the same list. The set is seeded with the existing target entities, and
	// add returns false for a type already present, so each entity gets at most one line. For
	// example, existing [A] and menu targets [A, B, B] add a single B line.
	private List<DTOStandardSecurityLine> appendSecurityLinesForTargets(
			List<DTOStandardSecurityLine> originalLines, List<DTOMenuItem> menuTargets) {
		HashSet<String> entitiesSet = new HashSet<>();
		for (int i = 0; i < originalLines.size(); i++) {
			entitiesSet.add(originalLines.get(i).getTargetEntity());
		}
		for (int i = 0; i < menuTargets.size(); i++) {
			if (entitiesSet.add(menuTargets.get(i).getTarget().getTargetEntity())) {
				// need to add
				DTOStandardSecurityLine newLine = new DTOStandardSecurityLine();
				newLine.setTargetEntity(menuTargets.get(i).getTarget().getTargetEntity());
				newLine.setId(SequentialUUID.guiUUID());
				originalLines.add(newLine);
			}
		}
		return originalLines;
	}

	// Suggests the groups of the selected menu definition, filtered by the typed text; with no
	// menu selected it returns an empty list.
	@SuggestionProvider(entityTypes= {"SecurityProfile","EntityTypeList"},fieldId = "copyEntitiesFromGroup", contextFields = {"copyEntitiesFromMenu"})
	public SuggestionList suggestGroupCode(ActionContext context, EntityReferenceData menuDeff) {
		if (ObjectChecker.isEmptyOrNull(menuDeff)) {
			return new SuggestionList();
		}
		DTOMenuDefinition menu = ActionContextUtils.getReference(context, menuDeff);
		List<DTOMenuGroup> menuGroup = menu.getGroups();
		SuggestionList list = fetchSuggestionListFromMenuGroup(menuGroup);
		list.filter(context.fieldValueStr());
		return list;
	}

	private SuggestionList fetchSuggestionListFromMenuGroup(List<DTOMenuGroup> menuGroup) {
		SuggestionList list = new SuggestionList();
		for (int i = 0; i < menuGroup.size(); i++) {
			// The false flag passed to itemFromGroup differs from the true used by
			// suggestGroupCodes, which lists groups across all menus.
			list.addItem(MenuModifierPostActions.itemFromGroup(menuGroup.get(i), false));
		}
		return list;
	}

	// Copies the permission settings of the one line marked copyFrom onto every line marked
	// copyTo. Zero or several copyFrom lines fail with a message and leave the grid unchanged.
	@GUIAction(id = "copySecurityProfile", contextFields = { "standardLines" })
	public GUIActionResult copySecurityProfile(ActionContext actionContext, List<DTOStandardSecurityLine> lines) {
		GUIActionResult result = new GUIActionResult();
		List<DTOStandardSecurityLine> copyFromList = lines.stream().filter(l -> ObjectChecker.isTrue(l.getCopyFrom()))
				.collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(copyFromList)) {
			return result.failure(NaMaText.resource("You did not select any lines to copy from"));
		}
		if (copyFromList.size() > 1) {
			return result.failure(NaMaText.resource("You selected more than one line to copy from"));
		}
		copyOriginalLineToCurrentLines(lines, copyFromList.get(0));
		result.addUpdatedValues("standardLines", FlatObjectUtilies.processCollection(lines, "standardLines"));
		return result;
	}

	// Lines whose copyTo fails the isFalse check receive the source values. targetEntity,
	// targetEntities and copyFrom are not copied, so each line keeps what it secures.
	private void copyOriginalLineToCurrentLines(List<DTOStandardSecurityLine> lines,
			DTOStandardSecurityLine copyFrom) {
		for (DTOStandardSecurityLine line : lines) {
			if (ObjectChecker.isFalse(line.getCopyTo())) {
				continue;
			}
			line.setMinSearchQueryLength(copyFrom.getMinSearchQueryLength());
			line.setFull(copyFrom.getFull());
			line.setCanApprove(copyFrom.getCanApprove());
			line.setCanChangeCapability(copyFrom.getCanChangeCapability());
			line.setCanDelete(copyFrom.getCanDelete());
			line.setCanDuplicate(copyFrom.getCanDuplicate());
			line.setCanEdit(copyFrom.getCanEdit());
			line.setCanPrint(copyFrom.getCanPrint());
			line.setCanRevise(copyFrom.getCanRevise());
			line.setCanUnRevise(copyFrom.getCanUnRevise());
			line.setPreventEditAfterApproval(copyFrom.getPreventEditAfterApproval());
			line.setPreventEditAfterPrint(copyFrom.getPreventEditAfterPrint());
			line.setPreventSaveDraft(copyFrom.getPreventSaveDraft());
			line.setPreventViewSystemTransaction(copyFrom.getPreventViewSystemTransaction());
			line.setListView(copyFrom.getListView());
			line.setRemove(copyFrom.getRemove());
			line.setViewOnlyCreatedRecords(copyFrom.getViewOnlyCreatedRecords());
			line.setRecordView(copyFrom.getRecordView());
			line.setReviseLevels(copyFrom.getReviseLevels());
			line.setUnreviseLevels(copyFrom.getUnreviseLevels());
			line.setDisplayPreventUsageRecords(copyFrom.getDisplayPreventUsageRecords());
			// Clearing copyTo means a later copy will not overwrite this line unless it is ticked
			// again.
			line.setCopyTo(false);
		}
	}

	// Lists every menu definition with an empty criteria and flattens their groups into
	// suggestions. Codes repeated across menus are deduplicated, and the rest is filtered by the
	// typed text.
	@SuggestionProvider(fieldId = "allowDisallowInMenus.groupCode")
	public SuggestionList suggestGroupCodes(ActionContext actionContext) {
		MenuDefinitionWS ws = ServiceUtility.getServiceClient(MenuDefinitionWS.class);
		ListResult<DTOMenuDefinition> result = ws
				.listPageMatching(new ListPageMatchingRequest("MenuDefinition", DTOCriteriaBuilder.create().build()));
		List<SuggestionProvidedItem> codes = result.getList().stream().map(GeneratedDTOMenuDefinition::getGroups)
				.flatMap(Collection::stream).map(g -> MenuModifierPostActions.itemFromGroup(g, true))
				.collect(Collectors.toList());
		SuggestionList list = new SuggestionList();
		list.setSuggestions(codes);
		Set<String> codesSet = new HashSet<>();
		// Walking backwards lets remove(i) shift only entries already visited. The first time a
		// code is seen is its last position in the list, so the last occurrence of each code is
		// kept and earlier ones are dropped.
		for (int i = list.getSuggestions().size() - 1; i >= 0; i--) {
			if (!codesSet.add(list.getSuggestions().get(i).getText().getCode())) {
				list.getSuggestions().remove(i);
			}
		}
		return list.filter(actionContext.fieldValueStr());
	}

	// Same as suggestGroupCodes, but for menu items instead of groups.
	@SuggestionProvider(fieldId = "allowDisallowInMenus.elementCode")
	public SuggestionList suggestElementCodes(ActionContext actionContext) {
		MenuDefinitionWS ws = ServiceUtility.getServiceClient(MenuDefinitionWS.class);
		ListResult<DTOMenuDefinition> result = ws
				.listPageMatching(new ListPageMatchingRequest("MenuDefinition", DTOCriteriaBuilder.create().build()));
		List<SuggestionProvidedItem> codes = result.getList().stream().map(GeneratedDTOMenuDefinition::getItems)
				.flatMap(Collection::stream).map(g -> MenuModifierPostActions.itemFromItem(g, true))
				.collect(Collectors.toList());
		SuggestionList list = new SuggestionList();
		list.setSuggestions(codes);
		Set<String> codesSet = new HashSet<>();
		// Backward walk: the last occurrence of each item code is kept, as in suggestGroupCodes.
		for (int i = list.getSuggestions().size() - 1; i >= 0; i--) {
			if (!codesSet.add(list.getSuggestions().get(i).getText().getCode())) {
				list.getSuggestions().remove(i);
			}
		}
		return list.filter(actionContext.fieldValueStr());
	}

	// Suggests list views of the row's entity type. When only targetEntities is set, it uses the
	// first non-empty type in that reference's comma-separated "lines.entityType" value. If no
	// type is found, null is passed on to suggestViewName.
	@SuggestionProvider(fieldId = "listViewSecurityLines.listViewId", contextFields = { "listViewSecurityLines.entityType", "listViewSecurityLines.targetEntities" })
	public SuggestionList suggestListViewId(ActionContext context, String entityType, EntityReferenceData targetEntities) {
		if (ObjectChecker.areAllEmptyOrNull(entityType, targetEntities))
			return new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(entityType) && (targetEntities != null)) {
			String types = ObjectChecker.toStringOrEmpty(targetEntities.get("lines.entityType"));
			// For example, with types Customer, Customer and Supplier, distinct and findFirst pick
			// Customer.
			entityType = StringUtils.csvLineToList(types).stream().distinct().filter(ObjectChecker::isNotEmptyOrNull)
					.findFirst().orElse(null);
		}
		return ScreenModifierPostActions.suggestViewName(entityType, context.fieldValueStr());
	}

	// Shared by the SecurityProfile screen and the User screen, where the grid sits under
	// settings. It adds a line for every entity type that the selected line's types reference
	// through Reference fields or Genericreference allowed values. Types already in the grid are
	// skipped.
	@GUIActions({ @GUIAction(entityTypes = "SecurityProfile", id = "addTypesRelatedToCurrent", contextFields = {
			"____SELECTED_LINE___standardLines", "standardLines" }), @GUIAction(entityTypes = "User", id = "addTypesRelatedToCurrent", contextFields = {
					"____SELECTED_LINE___settings.standardLines", "settings.standardLines" }) })
	public GUIActionResult addTypesRelatedToCurrent(ActionContext actionContext, FlatObject selectedLine,
			List<DTOAbstractStandardSecurityLine> standardLines) {
		GUIActionResult guiActionResult = GUIActionResult.create();
		// No selected line means there is nothing to expand, so an empty result is returned.
		if (ObjectChecker.isEmptyOrNull(selectedLine))
			return guiActionResult;
		DTOAbstractStandardSecurityLine currentLine = (DTOAbstractStandardSecurityLine) FlatObjectUtilies
				.toRealObject(selectedLine);
		// currentTypes holds every type already covered by the grid, including those inside
		// targetEntities lists. It doubles as the seen set that addTypeToList updates, so each
		// related type is added once, in discovery order.
		Set<String> currentTypes = standardLines.stream().flatMap(this::extractEntityTypesFromLine)
				.filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toSet());
		List<String> relatedTypes = new ArrayList<>();
		extractEntityTypesFromLine(currentLine).forEach(t -> {
			NaMaMetaData naMaMetaData = UIServerUtils.fetchMetaData(t);
			List<FieldMetaData> fieldsMetaData = naMaMetaData.getFieldsMetaData();
			fieldsMetaData.stream().filter(f -> ObjectChecker.areEqual(f.getFieldType(), FieldType.Reference))
					.forEach(f -> addTypeToList(f.getReferencedEntityType(), relatedTypes, currentTypes));
			fieldsMetaData.stream().filter(f -> ObjectChecker.areEqual(f.getFieldType(), FieldType.Genericreference)
					&& ObjectChecker.isNotEmptyOrNull(f.getAllowedValues()))
					.forEach(val -> val.getAllowedValues()
							.forEach(s -> addTypeToList(s, relatedTypes, currentTypes)));
		});
		// The creator is built from the first line's class so new lines match the grid's concrete
		// line type; getFirst requires the grid to hold at least one line.
		ObjectCreator<? extends DTOAbstractStandardSecurityLine> creator = ObjectCreatorUtil
				.creator(standardLines.getFirst().getClass());
		standardLines.addAll(relatedTypes.stream().map(type -> {
			DTOAbstractStandardSecurityLine line = creator.create();
			line.setTargetEntity(type);
			return line;
		}).toList());
		// The updated field id must match the grid the action was invoked from, as listed in the
		// two GUIAction declarations.
		String fieldId = ObjectChecker.areEqual(actionContext.getEntityType(), "User") ? "settings.standardLines"
				: "standardLines";
		FlatObjectList flatList = FlatObjectUtilies.processCollection(standardLines, fieldId);
		return guiActionResult.addUpdatedValues(fieldId, flatList);
	}

	// Returns the line's targetEntity, if any, followed by the non-empty types of its
	// targetEntities list.
	private Stream<String> extractEntityTypesFromLine(DTOAbstractStandardSecurityLine obj) {
		List<String> types = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(obj.getTargetEntity())) {
			types.add(obj.getTargetEntity());
		}
		if (ObjectChecker.isNotEmptyOrNull(obj.getTargetEntities())) {
			types.addAll(listOfTypes(obj.getTargetEntities()));
		}
		return types.stream();
	}

	// The Set.add result serves as both membership test and registration, so a type reached
	// through several fields or several source types is appended only once.
	private static void addTypeToList(String type, List<String> relatedTypes, Set<String> currentTypes) {
		if (!currentTypes.add(type))
			return;
		relatedTypes.add(type);
	}

	// Resolves the entity type list reference and keeps only its non-empty entity types.
	private List<String> listOfTypes(EntityReferenceData l) {
		DTOEntityTypeList listDTO = ActionContextUtils.getReference(l);
		return listDTO.getLines().stream().map(GeneratedDTOEntityTypeListLine::getEntityType)
				.filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
	}
}
