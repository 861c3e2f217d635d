/*
 * Serves the item-warehouse relation details grid with search filters, item-code lookup and
 * suggestion lists, mostly by delegating to shared helpers in InvItemPostActions,
 * BasicSCDocumentPostActions and InvTransCommon. Search criteria for category and item-class
 * fields depend on the line's section, and item classes also depend on the other class levels.
 * Entering an item code fills the line's item and, where the code carries them, color, size and
 * revision. Color, size and revision suggestions are limited to the line's selected item.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;

@ActionsClass(entityTypes = { "ItemWarehouseRelation" })
public class ItemWarehouseRelationPostActions {

	@SearcherContexts({
			@SearcherContext(fieldId = "details.category1", contextFields = "details.section"),
			@SearcherContext(fieldId = "details.category2", contextFields = "details.section"),
			@SearcherContext(fieldId = "details.category3", contextFields = "details.section"),
			@SearcherContext(fieldId = "details.category4", contextFields = "details.section"),
			@SearcherContext(fieldId = "details.category5", contextFields = "details.section")
	})
	public DTOCriteria categoriesSearchContext(ActionContext context, EntityReferenceData section) {
		// One method serves all five category levels; the field id passed on lets the helper tell
		// which level is being searched.
		return InvItemPostActions.createCategoryLevelCriteria(section, context.getFieldId());
	}

	@SearcherContext(fieldId = { "details.itemClass1", "details.itemClass2", "details.itemClass3", "details.itemClass4", "details.itemClass5", "details.itemClass6", "details.itemClass7",
			"details.itemClass8", "details.itemClass9", "details.itemClass10" }, contextFields = { "details.section", "details.itemClass1", "details.itemClass2", "details.itemClass3", "details.itemClass4", "details.itemClass5",
					"details.itemClass6", "details.itemClass7", "details.itemClass8", "details.itemClass9", "details.itemClass10" })
	public DTOCriteria filterItemClassBasedOnParentAndSection(ActionContext context,
			EntityReferenceData section, EntityReferenceData c1, EntityReferenceData c2, EntityReferenceData c3, EntityReferenceData c4,
			EntityReferenceData c5, EntityReferenceData c6, EntityReferenceData c7, EntityReferenceData c8, EntityReferenceData c9, EntityReferenceData c10) {
		// Every class field receives the section plus all ten class values, so the helper can
		// narrow one level by whatever the other levels hold.
		return InvItemPostActions.filterItemClass(context, section, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10);
	}

	@PostActor(value = "details.itemCode", fieldsToPrevalidate = { "details.color", "details.size", "details.revisionId", "details.item" })
	public ListOfGenericValues postItemCode(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = context.fieldValue();
		// Each early return hands back an empty value list, leaving the line unchanged for a blank
		// code, a failed lookup or a result without an item code.
		if (ObjectChecker.isEmptyOrNull(itemCode)) {
			return values;
		}
		FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
		if (result == null) {
			return values;
		}
		DTOInvItemCode code = result.getInvItemCode();
		if (code == null) {
			return values;
		}
		// The item is always set once a code is found, while color, size and revision are set only
		// when the code holds them, so existing values are not cleared by an empty property.
		values.addValue("details.item", code.getItem());
		if (ObjectChecker.isNotEmptyOrNull(code.getColor())) {
			values.addValue("details.color", code.getColor());
		}
		if (ObjectChecker.isNotEmptyOrNull(code.getSize())) {
			values.addValue("details.size", code.getSize());
		}
		if (ObjectChecker.isNotEmptyOrNull(code.getRevisionId())) {
			values.addValue("details.revisionId", code.getRevisionId());
		}
		return values;
	}

	@SuggestionProvider(fieldId = "details.itemCode")
	public SuggestionList suggestItemCode(ActionContext context) {
		// Every optional filter is passed as null, so suggestions come only from what the user has
		// typed in the code field.
		return InvTransCommon.suggestItemCode(context, null, null, null, null, null, null, null);
	}

	@SuggestionProvider(fieldId = "details.revisionId", contextFields = "details.item")
	public static SuggestionList suggestItemRevision(ActionContext context, EntityReferenceData itemRef) {
		// The typed text is cast to String and passed as the filter, and the property name string
		// selects which attribute of the item is suggested.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId", null, null, null, null, null, context);
	}

	@SuggestionProvider(fieldId = "details.color", contextFields = "details.item")
	public static SuggestionList suggestItemColor(ActionContext context, EntityReferenceData itemRef) {
		// Same lookup as the revision suggestions, but listing the colors defined for the selected
		// item.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", null, null, null, null, null, context);
	}

	@SuggestionProvider(fieldId = "details.size", contextFields = "details.item")
	public static SuggestionList suggestItemSize(ActionContext context, EntityReferenceData itemRef) {
		// Same lookup again, listing the sizes defined for the selected item.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", null, null, null, null, null, context);
	}

}
