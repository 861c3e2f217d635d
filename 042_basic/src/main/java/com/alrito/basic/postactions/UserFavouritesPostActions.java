/*
 * Suggests parent group codes for favourite items. The suggestions come from the group lines of
 * the same UserFavourites record and are narrowed by the text typed in the field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFavouritesGroupsLine;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "UserFavourites" })
public class UserFavouritesPostActions {

	@SuggestionProvider(fieldId = "favouriteItems.parentGroupCode", contextFields = { "groupsLines" })
	public SuggestionList suggestParentCode(ActionContext context, List<DTOUserFavouritesGroupsLine> lines) {
		SuggestionList suggestionList = new SuggestionList();
		// With no group lines there is nothing to offer, so an empty list is returned.
		if (ObjectChecker.isEmptyOrNull(lines))
			return suggestionList;
		// Lines without a code are dropped. Each remaining line becomes one suggestion holding its
		// code and both names.
		List<SuggestionProvidedItem> codes = lines.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getCode()))
				.map(l -> new SuggestionProvidedItem(l.getCode(), l.getName1(), l.getName2())).collect(Collectors.toList());
		suggestionList.getSuggestions().addAll(codes);
		// Filtering happens after all codes are added, so only entries matching the field's
		// current text are returned.
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}
}
