/*
 * Supplies search filters and field suggestions for the detail lines of the PaymentFromPosSettings
 * screen, each keyed on the entity type chosen on the same line. Book and term lookups are limited
 * to records of that document type that are not marked inactive. Criteria-definition lookups are
 * limited to those defined for that type. The payment source field suggests field ids of the type
 * or of an entity list. The methods hold no state, and the framework calls each one with the
 * current line's context values.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = "PaymentFromPosSettings")
public class PaymentFromPosPostActions {

	@SearcherContexts({
		@SearcherContext(fieldId="details.documentBook", contextFields="details.entityType"),
		@SearcherContext(fieldId="details.documentTerm", contextFields="details.entityType")
		})
	public DTOCriteria filterBookAndTerm(ActionContext actionContext, String entityType) {
		// Without an entity type, a criteria with no conditions is built instead of one comparing
		// documentType against an empty value.
		if (ObjectChecker.isEmptyOrNull(entityType)) {
			return DTOCriteriaBuilder.create().build();
		}
		// inActive is compared as the text "false" or checked for null, so records whose flag was
		// never set still count as active and appear in the search.
		return DTOCriteriaBuilder.create()
				.field("documentType")
				.equal(entityType)
				.and()
				.openBraket()
					.field("inActive")
					.equal("false")
					.or()
					.field("inActive")
					.isNull()
				.closeBraket()
				.build();
	}
	
	@SearcherContext(fieldId="details.criteriaDefinition", contextFields="details.entityType")
	public DTOCriteria filterCriteriaDefinitions(ActionContext actionContext, String entityType) {
		// Same empty-type rule as filterBookAndTerm, and the type is matched against forType
		// rather than documentType.
		if (ObjectChecker.isEmptyOrNull(entityType)) {
			return DTOCriteriaBuilder.create().build();
		}
		return DTOCriteriaBuilder.create()
				.field("forType")
				.equal(entityType)
				.build();
	}
	
	
	@SuggestionProvider(fieldId="details.paymentSourceField", contextFields = {"details.entityType","details.entityTypeList"})
	public SuggestionList suggestSource(ActionContext context, String entityType, EntityReferenceData entityListRef) {
		// An empty FieldType array is passed where OnlinePaymentConfigPostActions passes the
		// reference types. Both the line's entityType and its entityTypeList reference go to the
		// helper.
		return EntityFieldIdsSuggestionUtil
				.suggestListOfFieldsId(
						entityType, 
						entityListRef, 
						context, 
						new FieldType[] {});
		
	}
	
}
