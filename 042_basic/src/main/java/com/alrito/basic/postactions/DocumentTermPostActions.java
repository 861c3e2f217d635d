/*
 * Supplies lookup helpers for the DocumentTerm screen: one search-criteria method and several
 * suggestion methods that each return candidate field ids for a term setting. Every suggestion
 * method delegates to EntityFieldIdsSuggestionUtil.suggestListOfFieldsId and differs only in the
 * entity type it passes and the FieldType array it adds. The entity type comes from the context
 * field named in the annotation, except for the estate value field, where it is fixed. No state is
 * kept between calls.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = "DocumentTerm")
public class DocumentTermPostActions {
	
	@SearcherContext(fieldId = "termInfo.allowedBookCriteria")
	public DTOCriteria filterAllowedBookCriteria(ActionContext ac) {
		// Builds criteria that accept only records whose forType equals "DocumentBook", whatever
		// the context holds.
		return DTOCriteriaBuilder.create().
				field("forType").equal("DocumentBook").
				build();
	}
	
	@SuggestionProvider(fieldId = "termInfo.autoSaveAfterInputInFields", contextFields = { "documentType" })
	public SuggestionList suggestFieldIds(ActionContext context,  String forType) {
		// The documentType context field arrives as forType, no entity list is given, and the
		// FieldType array is empty.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, new FieldType[0]);		 
	}
	
	@SuggestionProvider(fieldId = "termInfo.addLineToGridAfterAutoSave", contextFields = { "documentType" })
	public SuggestionList filterGridLines(ActionContext context,  String forType) {
		// Passes FieldType.Detail as the field type list.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, new FieldType[] { FieldType.Detail });		 
	}
		
	@SuggestionProvider(fieldId = "termInfo.taxAuthCustomerField", contextFields = { "documentType" })
	public SuggestionList filterTaxCustomer(ActionContext context,  String forType) {
		// Passes both FieldType.Reference and FieldType.Genericreference.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, new FieldType[] { FieldType.Reference, FieldType.Genericreference });		 
	}
	
	@SuggestionProvider(fieldId = "termInfo.focusFieldAfterAutoSave", contextFields = { "documentType" })
	public SuggestionList filterFocusField(ActionContext context,  String forType) {
		// Calls the overload that takes no FieldType array.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context);		 
	}
	
	@SuggestionProvider(fieldId = "termConfig.demandDocsDateLines.dateField", contextFields = { "termConfig.demandDocsDateLines.entityType" })
	public SuggestionList filterDateField(ActionContext context,  String forType) {
		// The entity type comes from the entityType field under the same demandDocsDateLines
		// prefix, and FieldType.Date is passed.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, null, context, new FieldType[] { FieldType.Date });		 
	}
	
	@SuggestionProvider(fieldId = "termConfig.estateValueField")
	public SuggestionList suggestEstateValueField(ActionContext context) {
		// The entity type is fixed to "REPurchaseContract", so the suggestions do not depend on
		// the document being edited; FieldType.Decimal is passed.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("REPurchaseContract", null, context, new FieldType[] { FieldType.Decimal });		 
	}
	
	@SuggestionProvider(fieldId = "termConfig.accountAndSubsidiarySources.fetchSubsidiaryFromDocField", contextFields = { "termConfig.accountAndSubsidiarySources.fromDocType" })
	public SuggestionList suggestDebitAgesValueDateSrcs(ActionContext actionContext, String documentType) {
		// documentType is filled from the fromDocType field under the same
		// accountAndSubsidiarySources prefix.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(documentType, null, actionContext);
	}

	
}
