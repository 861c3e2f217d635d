/*
 * Supports the TooltipDefinition screen with field-id suggestions for its parameter mappings, and
 * narrows the applyTo picker. One method serves the fieldName suggestion and all nine p1 to p9
 * sourceField suggestions, each fed by the mapping row's entityList and entityType. The searcher
 * filter acts only when the picker searches MasterGroup records.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { "TooltipDefinition" })
public class TooltipDefPostActions {
	// Every provider lists the same two context fields in the same order, which bind to
	// entitiesListRef and then to entityType; adding a p10 needs the same pair.
	@SuggestionProviders(value = { //
			@SuggestionProvider(fieldId = "parametersMapping.fieldName", contextFields = { "parametersMapping.entityList",
					"parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p1.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p2.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p3.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p4.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p5.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p6.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p7.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p8.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }),
			@SuggestionProvider(fieldId = "parametersMapping.p9.sourceField", contextFields = {
					"parametersMapping.entityList", "parametersMapping.entityType" }) })
	public SuggestionList suggestFieldIds(ActionContext context, EntityReferenceData entitiesListRef,
			String entityType) {
		// Both the list reference and the single type are handed to the utility, which builds the
		// suggestions from them.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, entitiesListRef, context);
	}

	@SearcherContext(fieldId = { "applyTo.applyTo" })
	public DTOCriteria filterApplyTo(ActionContext context)
	{
		// For any filtered type other than MasterGroup, no criteria is returned; for MasterGroup,
		// only entries whose forType is User are offered.
		if(ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup"))
			return null;
		return DTOCriteriaBuilder.create().field("forType").equal("User").build();
	}
}
