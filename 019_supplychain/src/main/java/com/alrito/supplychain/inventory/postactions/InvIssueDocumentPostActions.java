/*
 * Supplies item code suggestions, item searcher filters and a shipping company filter for issue,
 * transfer and related documents. The item code and item searcher handlers each cover three grids:
 * details for every listed type, and indirectMaterials and outputsMaterials for ProcessingDoc
 * only. Both pass, in order, the customer, that grid's origin document, fromDoc and warehouse to
 * InvTransCommon, so the suggestion list and the searcher follow the same inputs.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.PartyType;

@ActionsClass(entityTypes = {
		"StockIssue", "StockIssueReq", "ItemCuttingDoc", "StockTransferReq","NamaPOSStockTransferReq","StockTransfer", "RackQuantities", "ProcessingDoc",
		"HMSSupplyReturn", "RawMaterialIssueReq", "ProductReturnReq", "HMSBloodBankInvoice",
		"HMSPharmacyReturn", "MCRawMaterialIssue", "ContractingMaterialIssueReq",
		"ContractingMaterialReturn", "HMSPharmacyInvoice", "ContractingMaterialIssue",
		"HMSServiceSupplyInvoice", "HMSSuppliesInvoice", "HMSBloodBankReturn", "HMSRadiologyInvoice", "HMSLabTestInvoice",
		"HMSPhysicalTherapyInvoice", "HMSServicesInvoice", "HMSSurgeryInvoice","WeightScalePreparationDoc",
		 "RawMaterialIssue","CRTNMaterialIssue", "IssueStockTransfer", "ReceiptStockTransfer", "AggrStockTransferReq"
})
public class InvIssueDocumentPostActions {

	// Context fields bind to the parameters by position, so each grid supplies its own orginDoc
	// path in the second slot.
	@SuggestionProviders({
		// RawMaterialIssue and CRTNMaterialIssue get no detail item code suggestions from here,
		// but the detail item searcher below still applies to them.
		@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "customer", "details.orginDoc", "fromDoc",
				"warehouse" }, excludeEntities = {"RawMaterialIssue", "CRTNMaterialIssue"}),
		@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.item.itemCode", contextFields = { "customer",
				"indirectMaterials.orginDoc", "fromDoc", "warehouse" }),
		@SuggestionProvider(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.item.itemCode", contextFields = { "customer",
				"outputsMaterials.orginDoc", "fromDoc", "warehouse" })})
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer, EntityReferenceData originDoc,
			EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, customer, originDoc, fromDoc, wareHouse);
	}

	// The detail searcher has no excluded entities, unlike the detail suggestion provider.
	@SearcherContexts({
		@SearcherContext(fieldId = "details.item.item", contextFields = {"customer", "details.orginDoc", "fromDoc", "warehouse"}),
		@SearcherContext(entityTypes = "ProcessingDoc", fieldId = "indirectMaterials.item.item", contextFields = { "customer",
				"indirectMaterials.orginDoc", "fromDoc", "warehouse" }),
		@SearcherContext(entityTypes = "ProcessingDoc", fieldId = "outputsMaterials.item.item", contextFields = { "customer",
				"outputsMaterials.orginDoc", "fromDoc", "warehouse" })})
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData customer, EntityReferenceData originDoc,
			EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.filterItem(context, customer, originDoc, fromDoc, wareHouse);
	}
	
	// Only StockIssue and StockIssueReq get this filter; it keeps parties whose partyType equals
	// the ShippingCompany enum name.
	@SearcherContext(fieldId = "shippingCompany", entityTypes = {"StockIssue", "StockIssueReq"})
	public DTOCriteria filterShippingCompany(ActionContext context) {
		return DTOCriteriaBuilder.create().field("partyType").equal(PartyType.ShippingCompany.toString()).build();
	}
}
