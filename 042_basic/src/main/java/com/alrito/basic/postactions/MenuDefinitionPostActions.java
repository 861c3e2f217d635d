/*
 * Supplies the form callbacks for menu definitions; some are shared with MenuModifier and
 * DashBoardWidget through per-annotation entityTypes. Prevalidators turn the current target type
 * or root flag into a WidgetState for the dependent field. Post actors re-run those prevalidators
 * when the type or root flag changes. Suggestion providers list group codes from the groups grid,
 * and grid actors fill values on inserted lines. A searcher context narrows record lookup for
 * group targets.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.enums.MenuTargetType;

import java.util.List;

/**
 * Methods here bind to MenuDefinition unless an annotation names other entityTypes.
 */
@ActionsClass(entityTypes = "MenuDefinition")
public class MenuDefinitionPostActions {

	@PreValidators({ @PreValidator(value = "items.target.link", contextFields = "items.target.type"),
			@PreValidator(entityTypes = "MenuModifier", value = "updatedItems.target.link", contextFields = "updatedItems.target.type") })
	public WidgetState prevalidateTargetLink(ActionContext context, String type) {
		// The link field's state is true only when the target type is Link or InternalLink, and
		// false for any other or null type.
		return WidgetState.fromBoolean(ObjectChecker.isAnyEqualToFirst(type, MenuTargetType.Link, MenuTargetType.InternalLink));
	}

	@PreValidators({
			@PreValidator(value = "items.target.targetEntity", contextFields = "items.target.type"),
			@PreValidator(entityTypes = "MenuModifier", value = "updatedItems.target.targetEntity", contextFields = "updatedItems.target.type"),
			@PreValidator(entityTypes = "DashBoardWidget", value = "cardMenus.target.targetEntity", contextFields = "cardMenus.target.type") })
	public WidgetState prevalidateTargetEntity(ActionContext context, String type) {
		// Target entity applies only to EntityList and NewRecord targets, on all three screens
		// listed above.
		return WidgetState.fromBoolean(ObjectChecker.isAnyEqualToFirst(type, MenuTargetType.EntityList, MenuTargetType.NewRecord));
	}

	@PreValidators({
			@PreValidator(value = "items.target.targetRecord", contextFields = "items.target.type"),
			@PreValidator(entityTypes = "MenuModifier", value = "updatedItems.target.targetRecord", contextFields = "updatedItems.target.type"),
			@PreValidator(entityTypes = "DashBoardWidget", value = "cardMenus.target.targetRecord", contextFields = "cardMenus.target.type") })
	public WidgetState prevalidateTargetRecord(ActionContext context, String type) {
		// Target record applies to Record, ReportsGroup, Report and Dashboard targets.
		return WidgetState.fromBoolean(ObjectChecker.isAnyEqualToFirst(type, MenuTargetType.Record, MenuTargetType.ReportsGroup, MenuTargetType.Report, MenuTargetType.Dashboard));
	}

	@PreValidator(value = "groups.parentCode", contextFields = "groups.rootGroup")
	public WidgetState prevalidateGroupParentCode(ActionContext context, Boolean rootGroup) {
		// Parent code applies when rootGroup is false or null, so a line whose flag is still unset
		// counts as a child group.
		return WidgetState.fromBoolean(ObjectChecker.isFalseOrNull(rootGroup));
	}

	/**
	 * Both post actors share this method: a type change re-prevalidates the three target fields,
	 * and a rootGroup change re-prevalidates parentCode.
	 */
	@PostActors({
			@PostActor(value = "items.target.type", fieldsToPrevalidate = { "items.target.link", "items.target.targetEntity",
					"items.target.targetRecord" }),
			@PostActor(value = "groups.rootGroup", fieldsToPrevalidate = { "groups.parentCode" }) })
	public ListOfGenericValues postTargetType(ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		// A rootGroup change delivers a Boolean, and an empty type is skipped too, so both return
		// an empty list and set no field.
		if (!(context.fieldValue() instanceof String) || ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return list;

		// A non-empty type sets targetRecord to the value MenuModifierPostActions.calcEntityType
		// derives from that type string.
		list.addValue("items.target.targetRecord", MenuModifierPostActions.calcEntityType((String) context.fieldValue()));
		return list;
	}

	@SuggestionProvider(fieldId = "items.groupCode", contextFields = "groups")
	public SuggestionList suggestItemGroupCode(ActionContext context, List<DTOMenuGroup> groups) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(groups)) {
			for (DTOMenuGroup group : groups) {
				// Only non-root groups are offered as item groups, because items belong under
				// child groups.
				if (ObjectChecker.isFalseOrNull(group.getRootGroup())) {
					list.addItem(groupToSuggestionItem(group));
				}
			}
		}

		// Filtering by the text already typed in the field runs after the candidates are
		// collected, so an empty grid still returns an empty, filtered list.
		list.filter(context.fieldValueStr());

		return list;
	}

	@SuggestionProvider(fieldId = "groups.parentCode", contextFields = { "groups", "groups.code" })
	public SuggestionList suggestGroupParentGroupCode(ActionContext context, List<DTOMenuGroup> groups, String code) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isNotEmptyOrNull(groups)) {
			for (DTOMenuGroup group : groups) {
				// Parents must be root groups and must differ from the group being edited, so a
				// group cannot be offered as its own parent.
				if (ObjectChecker.isTrue(group.getRootGroup()) && ObjectChecker.areNotEqual(code, group.getCode())) {
					list.addItem(groupToSuggestionItem(group));
				}
			}
		}

		list.filter(context.fieldValueStr());

		return list;
	}

	private SuggestionProvidedItem groupToSuggestionItem(DTOMenuGroup group) {
		// Delegating keeps suggestion items built the same way as on the MenuModifier screen.
		return MenuModifierPostActions.itemFromGroup(group, false);
	}

	@GridActor(actions = GridAction.InsertLine, fieldId = "items", contextFields = { "items.groupCode", "items.target.type", "items.target.link",
			"items.target.targetEntity" })
	public ListOfGenericValues postItemsInsert(ActionContext context, String groupCode, String type, String link, String targetEntity) {
		// The inserted item line receives the four context values unchanged, including nulls.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("items.groupCode", groupCode);
		listOfGenericValues.addValue("items.target.type", type);
		listOfGenericValues.addValue("items.target.link", link);
		listOfGenericValues.addValue("items.target.targetEntity", targetEntity);
		return listOfGenericValues;
	}

	@GridActor(actions = GridAction.InsertLine, fieldId = "groups", contextFields = { "groups.rootGroup", "groups.code", "groups.parentCode" })
	public ListOfGenericValues postGroupsInsert(ActionContext context, Boolean rootGroup, String code, String parentCode) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A root group becomes its own parent: a root line with code G1 gets parentCode G1. A
		// non-root line, with false or null, keeps the parentCode it was given.
		if (ObjectChecker.isTrue(rootGroup)) {
			listOfGenericValues.addValue("groups.parentCode", code);
		} else {
			listOfGenericValues.addValue("groups.parentCode", parentCode);
		}
		return listOfGenericValues;
	}

	@SearcherContext(fieldId = "items.target.targetRecord", contextFields = { "items.target.type" })
	public static DTOCriteria filterTargetRecord(ActionContext actionContext, String type) {
		// Null means no extra criteria; criteria are built only for ReportsGroup or
		// DashboardsGroup targets.
		if (!ObjectChecker.isAnyEqualToFirst(type, MenuTargetType.ReportsGroup, MenuTargetType.DashboardsGroup))
			return null;

		// The filter applies only when the searcher is looking up MasterGroup records.
		if (!ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "MasterGroup"))
			return null;

		// ReportsGroup maps to ReportDefinition, and the remaining case, DashboardsGroup, maps to
		// DashBoard. The criteria then match groups whose forType equals that name.
		String filteredType = ObjectChecker.areEqual(type, MenuTargetType.ReportsGroup) ? "ReportDefinition" : "DashBoard";

		return DTOCriteriaBuilder.create().field("forType").equal(filteredType).build();
	}

}
