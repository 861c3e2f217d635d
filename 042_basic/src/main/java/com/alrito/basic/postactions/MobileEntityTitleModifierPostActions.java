/*
 * Offers list view names for a MobileEntityTitleModifier detail line, but only for one pairing.
 * The title type must be Listview and the entity type must be DeliveryDocument; any other pairing
 * gets an empty list.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.modules.basic.enums.MobileEntityTitleType;
import com.alrito.modules.basic.enums.MobileEntityType;

import java.util.List;

@ActionsClass(entityTypes = "MobileEntityTitleModifier")
public class MobileEntityTitleModifierPostActions {

	@SuggestionProvider(fieldId = "details.mobileListViewName", contextFields = {
					"details.mobileEntityType",
					"details.titleType", })
	public SuggestionList suggestListViewName(ActionContext context, String mobileEntityType, String titleType) {
		SuggestionList list = new SuggestionList();
		// Whether a String matches the enum constant is decided by ObjectChecker.areNotEqual.
		if (ObjectChecker.areNotEqual(titleType, MobileEntityTitleType.Listview))
			return list;
		if (ObjectChecker.areNotEqual(mobileEntityType, MobileEntityType.DeliveryDocument))
			return list;
		// List.of gives a fixed, unchangeable list of exactly these two names.
		List<String> suggestedResult = List.of("AssignDeliveryDocs", "PendingOrders");
		EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(), suggestedResult, list);
		return list;
	}

}
