/*
 * Suggests field identifiers for the source and target columns of the details grid, listing the
 * fields of the entity type named in forType.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = "SCCopierExtraFields")
public class SCCopierExtraFieldsPostActions {

	@SuggestionProviders({@SuggestionProvider(fieldId="details.sourceField", contextFields = "forType"),
		@SuggestionProvider(fieldId="details.targetField", contextFields = "forType")})
	public SuggestionList suggestRequiredFieldIds(ActionContext context, String entityType) {
		// Both grid columns share this one provider, so source and target offer the same list for
		// a given type.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context, new FieldType[] {});
	}

}
