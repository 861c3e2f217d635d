/*
 * Supports the menu modifier form, whose rows edit or delete groups and items of a referenced
 * source menu definition. Suggestion providers load that definition through
 * ActionContextUtils.getReference and list its groups or items with Arabic and English captions.
 * They then adjust the list per field: update fields add groups introduced in updatedGroups and
 * drop codes listed in deletedGroups or deletedItems. Post-actors copy a chosen source group or
 * item into the update row and map a target type to a referenced entity type. The static helpers
 * itemFromGroup, itemFromItem and calcEntityType are shared with MenuDefinitionPostActions, and
 * filterTargetRecord delegates there.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOAbstractMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOAbstractMenuItem;
import com.alrito.modules.commonbasic.contracts.details.DTODeletedMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTODeletedMenuItem;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import com.alrito.modules.commonbasic.contracts.details.DTOUpdatedMenuGroup;
import com.alrito.modules.commonbasic.contracts.entities.DTOMenuDefinition;
import com.alrito.modules.commonbasic.enums.MenuTargetType;

import java.util.List;

@ActionsClass(entityTypes = "MenuModifier")
public class MenuModifierPostActions {
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "deletedGroups.code", contextFields = { "sourceMenu", "updatedGroups",
					"deletedGroups" }),
			@SuggestionProvider(fieldId = "deletedItems.groupCode", contextFields = { "sourceMenu", "updatedGroups",
					"deletedGroups" }),
			@SuggestionProvider(fieldId = "updatedGroups.code", contextFields = { "sourceMenu", "updatedGroups",
					"deletedGroups" }),
			@SuggestionProvider(fieldId = "updatedItems.groupCode", contextFields = { "sourceMenu", "updatedGroups",
					"deletedGroups" }) })
	public SuggestionList suggestGroupCode(ActionContext context, EntityReferenceData source, List<DTOUpdatedMenuGroup> updated, List<DTODeletedMenuGroup> deleted) {
		// Candidates come from the referenced source menu's groups, not from the rows being
		// edited.
		DTOMenuDefinition def = (DTOMenuDefinition) ActionContextUtils.getReference(context, source);
		List<DTOMenuGroup> groups = def.getGroups();
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(groups)) {
			for (DTOMenuGroup g : groups) {
				// Only the deletedGroups.code field asks for translation fields, so choosing a
				// group to delete also fills that row's Arabic and English translations.
				list.addItem(itemFromGroup(g, "deletedGroups.code".equals(context.getFieldId())));
			}

			// Update fields also offer groups added by this modifier and hide groups it deletes,
			// while deletedGroups.code and deletedItems.groupCode see the source groups unchanged.
			// These adjustments run only when the source menu has groups.
			if (ObjectChecker.isAnyEqualToFirst(context.getFieldId(), "updatedGroups.code", "updatedItems.groupCode")) {
				for (DTOUpdatedMenuGroup g : updated) {
					list.addItem(itemFromGroup(g, false));
				}
				for (DTODeletedMenuGroup g : deleted) {
					// Removal runs after the additions, so a code that is both added and deleted
					// is not offered.
					list.removeByCode(g.getCode());
				}
			}
		}

		list.filter(context.fieldValueStr());
		return list;
	}

	/**
	 * Builds a suggestion with the group code as value and the Arabic and English captions as
	 * text. When addArAnEn is true, those two captions are also listed as deletedGroups
	 * translation fields to update.
	 */
	public static SuggestionProvidedItem itemFromGroup(DTOAbstractMenuGroup g, boolean addArAnEn) {
		SuggestionProvidedItem item = new SuggestionProvidedItem(g.getCode(), MenuTranslationUtils.translateMenu(g, Language.Arabic), MenuTranslationUtils.translateMenu(g, Language.English));
		if (addArAnEn) {
			item.addFieldToUpdate(new GenericValue("deletedGroups.arabicTranslation", item.getText().getName1()));
			item.addFieldToUpdate(new GenericValue("deletedGroups.englishTranslation", item.getText().getName2()));
		}
		return item;
	}

	/**
	 * Works like itemFromGroup, but for items. Because the parameter's static type is
	 * DTOAbstractMenuItem, the translateMenu overload chosen falls back on target data when no
	 * name or title resolves.
	 */
	public static SuggestionProvidedItem itemFromItem(DTOAbstractMenuItem m, boolean addArAnEn) {
		SuggestionProvidedItem item = new SuggestionProvidedItem(m.getCode(), MenuTranslationUtils.translateMenu(m, Language.Arabic), MenuTranslationUtils.translateMenu(m, Language.English));
		if (addArAnEn) {
			item.addFieldToUpdate(new GenericValue("deletedItems.arabicTranslation", item.getText().getName1()));
			item.addFieldToUpdate(new GenericValue("deletedItems.englishTranslation", item.getText().getName2()));
		}
		return item;
	}

	@SuggestionProvider(fieldId = "updatedGroups.parentCode", contextFields = { "sourceMenu", "updatedGroups",
			"deletedGroups" })
	public SuggestionList suggestParentGroupCode(ActionContext context, EntityReferenceData source, List<DTOUpdatedMenuGroup> updated, List<DTODeletedMenuGroup> deleted) {
		DTOMenuDefinition def = (DTOMenuDefinition) ActionContextUtils.getReference(context, source);
		List<DTOMenuGroup> groups = def.getGroups();
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(groups)) {
			for (DTOMenuGroup g : groups) {
				list.addItem(itemFromGroup(g, false));
			}

			// Every source group is offered whatever its root flag, but a group added by this
			// modifier is offered only if it is a root group.
			for (DTOUpdatedMenuGroup g : updated) {
				if (ObjectChecker.isTrue(g.getRootGroup()))
					list.addItem(itemFromGroup(g, false));
			}

			for (DTODeletedMenuGroup g : deleted) {
				list.removeByCode(g.getCode());
			}
		}

		list.filter(context.fieldValueStr());
		return list;
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "deletedItems.code", contextFields = { "sourceMenu",
					"deletedItems" }),
			@SuggestionProvider(fieldId = "updatedItems.code", contextFields = { "sourceMenu", "deletedItems" }) })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData source, List<DTODeletedMenuItem> deletedItem) {
		DTOMenuDefinition def = (DTOMenuDefinition) ActionContextUtils.getReference(context, source);
		List<DTOMenuItem> items = def.getItems();
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(items)) {
			for (DTOMenuItem i : items) {
				// Deleting an item fills its translation fields; updating does not.
				list.addItem(itemFromItem(i, "deletedItems.code".equals(context.getFieldId())));
			}

		}

		// Items already marked deleted are hidden only from updatedItems.code, and this runs even
		// when the source menu has no items.
		if (ObjectChecker.areEqual(context.getFieldId(), "updatedItems.code")) {
			for (DTODeletedMenuItem i : deletedItem) {
				list.removeByCode(i.getCode());
			}
		}

		list.filter(context.fieldValueStr());
		return list;
	}

	@PostActor(value = "updatedItems.code", contextFields = { "sourceMenu" })
	public ListOfGenericValues postItemCode(ActionContext context, EntityReferenceData menuDef) {
		// The chosen item code is the value of the field that changed.
		String code = (String) context.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		// Without a source menu reference, no values are returned.
		if (ObjectChecker.isNotEmptyOrNull(menuDef)) {
			DTOMenuDefinition menu = (DTOMenuDefinition) ActionContextUtils.getReference(context, menuDef);
			for (DTOMenuItem i : menu.getItems()) {
				// The first source item with the chosen code wins. For example, picking ITM1
				// copies that item's group, titles, names, module and target settings into the
				// current update row.
				if (ObjectChecker.areEqual(i.getCode(), code)) {
					copyDataFromSource(list, i);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Carries over the group, view titles, names, title id, module and each target setting under
	 * the updatedItems field ids.
	 */
	private void copyDataFromSource(ListOfGenericValues list, DTOMenuItem i) {
		list.addValue("updatedItems.groupCode", i.getGroupCode());
		list.addValue("updatedItems.editViewArTitle", i.getEditViewArTitle());
		list.addValue("updatedItems.editViewEnTitle", i.getEditViewEnTitle());
		list.addValue("updatedItems.listViewArTitle", i.getListViewArTitle());
		list.addValue("updatedItems.listViewEnTitle", i.getListViewEnTitle());
		list.addValue("updatedItems.name1", i.getName1());
		list.addValue("updatedItems.name2", i.getName2());
		list.addValue("updatedItems.titleId", i.getTitleId());
		list.addValue("updatedItems.relatedToModule", i.getRelatedToModule());
		list.addValue("updatedItems.relatedToModule", i.getRelatedToModule());
		list.addValue("updatedItems.target.criteria", i.getTarget().getCriteria());
		list.addValue("updatedItems.target.defaultsTemplate", i.getTarget().getDefaultsTemplate());
		list.addValue("updatedItems.target.link", i.getTarget().getLink());
		list.addValue("updatedItems.target.targetEntity", i.getTarget().getTargetEntity());
		list.addValue("updatedItems.target.targetRecord", i.getTarget().getTargetRecord());
		list.addValue("updatedItems.target.type", i.getTarget().getType());
		list.addValue("updatedItems.target.viewName", i.getTarget().getViewName());
	}

	@PostActor(value = "updatedGroups.code", contextFields = { "sourceMenu" })
	public ListOfGenericValues postGroupCode(ActionContext context, EntityReferenceData menuDef) {
		String code = (String) context.fieldValue();
		ListOfGenericValues list = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(menuDef)) {
			DTOMenuDefinition menu = (DTOMenuDefinition) ActionContextUtils.getReference(context, menuDef);
			for (DTOMenuGroup i : menu.getGroups()) {
				// The first source group with the chosen code is copied, and the loop stops there.
				if (ObjectChecker.areEqual(i.getCode(), code)) {
					copyDataFromSource(list, i);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Copies the group's parent, names, feature, module and submodule links, root flag and title
	 * id into the update row.
	 */
	private void copyDataFromSource(ListOfGenericValues list, DTOMenuGroup g) {
		list.addValue("updatedGroups.parentCode", g.getParentCode());
		list.addValue("updatedGroups.name1", g.getName1());
		list.addValue("updatedGroups.name2", g.getName2());
		list.addValue("updatedGroups.relatedToFeature", g.getRelatedToFeature());
		list.addValue("updatedGroups.relatedToModule", g.getRelatedToModule());
		list.addValue("updatedGroups.relatedToSubModule", g.getRelatedToSubModule());
		list.addValue("updatedGroups.rootGroup", g.getRootGroup());
		list.addValue("updatedGroups.titleId", g.getTitleId());
	}

	@PostActor("updatedItems.target.type")
	public ListOfGenericValues postTargetType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// An empty type returns no values.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
			return values;
		// An updated item's target record is reset to a reference typed for the new target, or
		// null when the type has no mapping.
		values.addValue("updatedItems.target.targetRecord", calcEntityType((String) actionContext.fieldValue()));

		return values;
	}

	/**
	 * Maps a target type to an empty reference carrying only an entity type: Dashboard to
	 * DashBoard, DashboardsGroup to DashBoardGroup, ReportsGroup to ReportGroup and Report to
	 * ReportDefinition. Any other type, such as Link or Record, leaves the entity type empty and
	 * returns null.
	 */
	public static EntityReferenceData calcEntityType(String type) {
		EntityReferenceData ref = new EntityReferenceData();
		if (ObjectChecker.areEqual(type, MenuTargetType.Dashboard))
			ref.setEntityType("DashBoard");
		if (ObjectChecker.areEqual(type, MenuTargetType.DashboardsGroup))
			ref.setEntityType("DashBoardGroup");
		if (ObjectChecker.areEqual(type, MenuTargetType.ReportsGroup))
			ref.setEntityType("ReportGroup");
		if (ObjectChecker.areEqual(type, MenuTargetType.Report))
			ref.setEntityType("ReportDefinition");
		if (ObjectChecker.isNotEmptyOrNull(ref.getEntityType())) {
			return ref;
		}
		return null;
	}

	@SearcherContext(fieldId = "updatedItems.target.targetRecord", contextFields = "updatedItems.target.type")
	public DTOCriteria filterTargetRecord(ActionContext actionContext, String type) {
		// Delegates so that updated items get the same report and dashboard group criteria as
		// definition items.
		return MenuDefinitionPostActions.filterTargetRecord(actionContext, type);
	}
}
