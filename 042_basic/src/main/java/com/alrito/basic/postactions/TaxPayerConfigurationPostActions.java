/*
 * Holds GUI hooks for the tax payer configuration and POS register screens. Searcher filters limit
 * book and term lookups to non-system entries of given document types, post actors fill dependent
 * fields when a field changes, a suggestion provider offers decimal field ids, and several actions
 * forward the saved record to the basic utility web service. Each service action sends a
 * FindByIDRequest built from the context's entity type and id and reports plain success, and
 * mustBeSaved ensures the record is saved first. The private filterBookAndTerm helper is shared by
 * the line-level and the header-level book and term searchers.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.ServiceFeesOrChargedToCustomer;
import com.alrito.modules.commonbasic.contracts.details.DTOTaxConfigurationPOSTerminalLine;
import com.alrito.modules.commonbasic.enums.TaxItemTypeCodeFromType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "TaxPayerConfiguration", "NamaPOSRegister" })
public class TaxPayerConfigurationPostActions {
	// Filters book and term lookups on configs lines by the entity type chosen on the same line.
	@SearcherContext(fieldId = { "configs.book", "configs.term" }, contextFields = { "configs.entityType" })
	public DTOCriteria filterBookAndTerm(ActionContext context, String entityType) {
    	return filterBookAndTerm(entityType);
	}

	// The header fields for the TaxEInvoice book and term reuse the same filter with a fixed
	// document type.
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "taxEInvoiceBook"),
			@SearcherContext(fieldId = "taxEInvoiceTerm"),
	})
	public DTOCriteria filterTaxEInvoiceBookAndTerm(ActionContext context) {
		return filterBookAndTerm("TaxEInvoice");
	}

	// Returns null for an empty or null type, which adds no criteria to the lookup; otherwise it
	// matches documentType to the given type and excludes system books and terms.
	private static DTOCriteria filterBookAndTerm(String entityType) {
		if (ObjectChecker.isEmptyOrNull(entityType))
			return null;
		return DTOCriteriaBuilder.create().field("documentType").equal(entityType).and().//
				field("systemBookOrTerm").equal(false).build();
	}
	
	// Runs when itemCodeFrom changes and always writes itemCodeTemplate: the fixed template for
	// FromItemCodeTemplate and an empty string for any other value, which clears a template left
	// from an earlier choice.
	@PostActor("itemCodeFrom")
	public ListOfGenericValues postItemCodeFrom(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String template = "";
		if (ObjectChecker.areEqual(context.fieldValueStr(), TaxItemTypeCodeFromType.FromItemCodeTemplate.name())) {
			template = "EG-{$taxPayerConfig.taxRegNo}-{$line.item.item.code}";
		}
		values.addValue("itemCodeTemplate", template);
		return values;
	}

	// Sends the saved record's type and id to the service for POS activation, with the service
	// client requested for the basic module.
	@GUIAction(id = "activateEReceiptPOS", mustBeSaved = true)
	public GUIActionResult activateEReceiptPOS(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class,
				"basic");
		ws.activateEReceiptPOS(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		return GUIActionResult.success();
	}

	@GUIAction(id = "activateSelectedLines", mustBeSaved = true, contextFields = { "posTerminals" })
	public GUIActionResult activateSelectedLines(ActionContext context, List<DTOTaxConfigurationPOSTerminalLine> lines) {	
	
		// Keeps only the lines whose selectedLine flag is true, and when none remain it prompts
		// the user to select rows without calling the service.
		lines = lines.stream().filter(l->ObjectChecker.isTrue(l.getSelectedLine())).collect(Collectors.toList());
		if(ObjectChecker.isEmptyOrNull(lines))
			return GUIActionResult.pleaseSelectRows();
		
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class,
				"basic");
		ws.activateMultiEReceiptPOS(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		return GUIActionResult.success();
	}

	// Forwards the saved record's type and id to the service's zatcaApproveSystem operation and
	// reports success once the call returns.
	@GUIAction(id = "zatcaApproveSystem",mustBeSaved=true)
	public GUIActionResult zatcaApproveSystem(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class,
				"basic");
		ws.zatcaApproveSystem(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		return GUIActionResult.success();
	}

	// Forwards the saved record's type and id to recalculateRelatedEInvoiceDocs on the basic
	// module's service and reports success once the call returns.
	@GUIAction(id = "RecalculateRelatedEInvoiceDocs", mustBeSaved=true)
	public GUIActionResult RecalculateRelatedEInvoiceDocs(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class,
				"basic");
		ws.recalculateRelatedEInvoiceDocs(new FindByIDRequest(context.getEntityType(), context.getEntityId()));
		return GUIActionResult.success();
	}
	
	// Suggests ids of Decimal fields on the SalesInvoice type for chargesFeeFields, whatever the
	// current entity is.
	@SuggestionProvider(fieldId = "chargesFeeFields")
	public SuggestionList suggestChargeFeeFieldsFromHeader(ActionContext context) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("SalesInvoice", null, context,
				FieldType.Decimal);
	}
	
	@SearcherContexts(value = { //
			@SearcherContext(fieldId = "serviceFeesAndChargesToCustomerConfigs.book", contextFields = {
				"serviceFeesAndChargesToCustomerConfigs.entityType", "serviceFeesAndChargesToCustomerConfigs.entityTypeList"}),//
			@SearcherContext(fieldId = "serviceFeesAndChargesToCustomerConfigs.term", contextFields = {
				"serviceFeesAndChargesToCustomerConfigs.entityType", "serviceFeesAndChargesToCustomerConfigs.entityTypeList"})})
	public DTOCriteria filterBooksOrTerms(ActionContext context, String entityType, EntityReferenceData entityTypeList) {
		// Collects document types from both the single entityType and the lines.entityType value
		// of the entityTypeList reference, which is split with csvLineToList. For SalesInvoice
		// plus a list holding SalesOrder,SalesReturn, the criteria match those three types and
		// exclude system books and terms.
		List<String> entityTypes = new ArrayList<String>();
		if(ObjectChecker.isNotEmptyOrNull(entityType)) 
			entityTypes.add(entityType);
		if(ObjectChecker.isNotEmptyOrNull(entityTypeList))
			entityTypes.addAll(StringUtils.csvLineToList((String)entityTypeList.get("lines.entityType")));
		return DTOCriteriaBuilder.create().field("systemBookOrTerm").equal(false).and().field("documentType").in(entityTypes).build();
	}
	
	// Runs when serviceFeesOrChargedToCustomer changes, after the discount, discountCase and
	// additionCase fields are prevalidated.
	@PostActor(value = "serviceFeesAndChargesToCustomerConfigs.serviceFeesOrChargedToCustomer", fieldsToPrevalidate = {//
			"serviceFeesAndChargesToCustomerConfigs.discount",
			"serviceFeesAndChargesToCustomerConfigs.discountCase",
			"serviceFeesAndChargesToCustomerConfigs.additionCase"})
	public ListOfGenericValues postServiceFeesOrChargedToCustomer(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Sets the line's discount flag to true when ObjectChecker.areEqual matches the new value
		// against ChargedToCustomer; otherwise no values are returned and discount is left as it
		// was.
		if(ObjectChecker.areEqual(context.fieldValueStr(), ServiceFeesOrChargedToCustomer.ChargedToCustomer)) {
			values.addValue("serviceFeesAndChargesToCustomerConfigs.discount", true);
		}
		return values;
	}
}
