/*
 * Reacts to field edits, grid actions and buttons on purchase-side documents, returning a
 * ListOfGenericValues or GUIActionResult of screen updates. Most handlers end in updateLinesPrices
 * or postPrimeQty. These ask the supplychain utility service for item prices through
 * findItemPurchasePrice, copy the returned price, discounts and N values onto the lines, then let
 * DTOMoneyUtils.applyLinePricesInMoney recompute line and header money. Copying from another
 * document goes through BasicSCDocumentPostActions.createDocFromDoc, after which the lines are
 * repriced unless the term turns that off. The class holds no fields; every handler works only
 * from its ActionContext, its parameters and term or module configuration.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IPurchaseLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.GeneratedDTOEntityTypeLine;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOPseudoInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseOrderReceiptsLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchasePriceComparingLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchasePriceStrategy;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ItemRelationType;
import com.alrito.modules.supplychain.enums.ItemRequestStatus;
import com.alrito.modules.supplychain.enums.PRRStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentsAsyncSaveUtils;
import com.alrito.supplychain.inventory.postactions.InvoicesPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Handlers below apply to these entity types, and each handler's excludeEntities or entityTypes
 * narrows the set further. In every handler the parameters after the context follow the order of
 * its contextFields list.
 */
@ActionsClass(entityTypes = {"PurchaseOrder", "SIPurchaseOrder",
		"SIPurchaseReturn", "FinishedProductPricing",
		"PurchaseInvoice", "PurchaseReturn",
		"LCProformaInvoice", "LCShipmentProformaInvoice",
		"MiscContractingInvoice", "MiscContractingOrder",
		"MiscContractingRequest", "MiscPurchaseInvoice",
		"MachineRentInvoice", "MiscPurchaseOrder",
		"MiscPurchaseReq", "PurchaseReturnReq",
		"ItemRequest", "ContractingPurchaseRequest",
		"PurchaseForecast", "EDCourseContract",
		"EDCourseContractCancel", "PurchaseQuotation",
		"PurchasePriceComparing",
		"ExecutiveBudgetItemRequest",
		"ContractingPurchaseOrder", "SIReceipt",
		"SIReceiptCancel", "SIPurchaseInvoice",
		"SIProformaPurchaseInvoice", "ReceiptInspection",
		"PurchaseQuotationRequest",
		"ProformaPurchaseInvoice",
		"NamaPOSStockReceipt",
		"TRPurchaseInvoice",
		"TRSalesInvoice",
		"TRSalesReturn",
		"TRPurchaseOrder",
		"TRSalesOrder",
		"TRPurchaseReturn",
		"PurchaseDocumentUpdate",
		"RECostDocument"
		})
public class PurchaseOrderInvoicePostActions {

	// Runs when a line's origin document is chosen. It replaces that line with the lines built
	// from the origin document and, unless the term disables it, reprices them against the source
	// supplier and the value date.
	@PostActor(value = "details.orginDoc", contextFields = { "term", "warehouse", "code", "id", "entityType",
			"valueDate", "supplier", "taxable", "allowEditingHdrTaxInDetails", "priceStrategy", "money", "details",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
			"invoiceClassification", "subsidiary" })
	public ListOfGenericValues postLineOriginDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType, Date valueDate,
			EntityReferenceData supplier, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			FlatObject flatstrategy, FlatObject money, List<DTOPurchaseLine> lines, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5,EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {
		// Taxable becomes true through isAnyTrue when either the document's flag or the term's
		// cached termConfig.taxable is true, so the term can switch taxation on even when the
		// header flag is off.
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The edited row is found by the context's object index into the details list.
		DTOBasicSCDocumentLine currentLine = lines.get(context.getObjectIndex());
		// A line carrying a sub item in its specific dimensions does not pull the origin document
		// at all. Only the item spread step is requested, and the lines stay as they are.
		if(currentLine != null && currentLine.getSpecificDimensions() != null &&
				ObjectChecker.isNotEmptyOrNull(currentLine.getSpecificDimensions().getSubItem())) {
			
			return BasicSCDocumentPostActions.callSpreadItemDataIfNeeded("any-code-to-force-call",
					listOfGenericValues,true);
			
		}
		// createDocFromDoc is given listOfGenericValues to add header values to, and returns the
		// source header and details. The trailing true marks this per-line call; the header-level
		// call in postFromDocument omits it.
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse, code, id, entityType,
				listOfGenericValues, true,null);
		if (response == null)
			return listOfGenericValues;
		
		// Totals are later computed from the source document's money when it has one, otherwise
		// from the header money passed in.
		FlatObject sourceMoney = (FlatObject) response.getHeader().get("money");
		if (sourceMoney != null)
			money = sourceMoney;
		// The line is fetched before it is removed, so it can still be handed to
		// filterResponseLinesIfNeeded after the row is gone from the list.
		DTOPurchaseLine line = lines.get(context.getObjectIndex());
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			lines.remove(context.getObjectIndex().intValue());
			FlatObjectList detailsFlat = response.getDetails();
			// The flat details are rebuilt as real objects of their recorded class, so prices can
			// be written onto them directly.
			List responseLines = (List) FlatObjectUtilies.toRealObject(detailsFlat, detailsFlat.getActualClassName());
			responseLines = BasicSCDocumentPostActions.filterResponseLinesIfNeeded(responseLines, context, line);
			// Repricing uses the supplier from the source header rather than the one on screen,
			// and passes the origin document from the context field value as fromDoc.
			if (term != null && shouldUpdatePricesAfterFromDoc(term)) {
				supplier = (EntityReferenceData) response.getHeader().get("supplier");
				updateLinesPrices(context, listOfGenericValues, id, (EntityReferenceData) context.fieldValue(), responseLines, money,
						valueDate, toDTOStratgy(flatstrategy), supplier, taxable, allowEditingHdrTaxInDetails, priceClass1, priceClass2,
						priceClass3, priceClass4, priceClass5,invoiceClassification,TaxConfigUtil.findTaxPlan(term), subsidiary);
			}
			lines.addAll(responseLines);
			// The whole list is flattened again and sent back as details, so the grid receives
			// every row and not only the replaced one.
			detailsFlat = FlatObjectUtilies.processCollection(lines, "details");
			listOfGenericValues.addValue("details", detailsFlat);
		}
		return listOfGenericValues;

	}
	
	// Converts each details line to a DTOPurchaseOrderReceiptsLine and gives each copy a fresh
	// SequentialUUID.guiUUID() id, so no receipts row keeps the id of the detail row it came from.
	// The receiptsLines grid is replaced as a whole.
	@GUIAction(id="poCopyLines" , contextFields = {"details"})
	public GUIActionResult copyLinesFromDetailsToReceiptsLines(ActionContext context, List<DTOPurchaseOrderLine> details) {
	
		GUIActionResult result = new GUIActionResult();
		
		List<DTOPurchaseOrderReceiptsLine> newReceiptsLines = FlatObjectUtilies.convertListToAnotherType(details, DTOPurchaseOrderReceiptsLine.class);
		newReceiptsLines.forEach(l-> l.setId(SequentialUUID.guiUUID()));
		return result.addUpdatedValues("receiptsLines",FlatObjectUtilies.processCollection(newReceiptsLines, "receiptsLines"));
	}
	
	

	// Runs when the term changes on most purchase documents; misc, contracting, TR and cost
	// documents are excluded. It pushes the term's price strategy and tax settings and reprices
	// all lines. fieldsToPrevalidate re-evaluates the item cells, whose enabled state
	// prevalidateInvItem ties to the term.
	@PostActor(value = "term", contextFields = { "id", "fromDoc", "details", "supplier", "money", "valueDate",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
			"invoiceClassification", "subsidiary" }, 
			fieldsToPrevalidate = { "details.item.item", "details.item.itemCode" },				
			excludeEntities = { "MiscContractingInvoice", "MiscContractingOrder",
					"MiscContractingRequest", "PurchaseReturn", "SIPurchaseReturn",
					"MiscPurchaseInvoice", "MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq",
					"EDCourseContract", "EDCourseContractCancel",
					"TRPurchaseInvoice",
					"TRPurchaseReturn",
					"TRSalesInvoice",
					"TRSalesReturn",
					"TRPurchaseOrder",
					"TRSalesOrder",
					"RECostDocument"
					})
	public ListOfGenericValues postTermValue(ActionContext context, String docId, EntityReferenceData fromDoc, List details,
			EntityReferenceData supplier, FlatObject money, Date valueDate, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5,EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) context.getFieldValue();
		// Clearing the term changes nothing else on the screen.
		if (ObjectChecker.isEmptyOrNull(term))
			return listOfGenericValues;
		postPurchasesTerm(context, docId, fromDoc, details, supplier, money, valueDate, listOfGenericValues, term,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5,invoiceClassification, subsidiary);
		return listOfGenericValues;
	}

	// Shared term-change logic. It reads the strategy and flags from the term passed in through
	// DocumentTermWS, not through getTermCachedField as the other handlers do.
	public static void postPurchasesTerm(ActionContext context, String docId, EntityReferenceData fromDoc, List details,
			EntityReferenceData supplier, FlatObject money, Date valueDate, ListOfGenericValues listOfGenericValues,
			EntityReferenceData term, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
			EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// Keys are written with their termConfig. prefix and go through Fields.removeTermConfig
		// before the lookup on the config object.
		FlatObject strategy = (FlatObject) (config.getFieldValue(Fields.removeTermConfig("termConfig.priceStrategy")));
		// toDTOStratgy sets usePriceList to true on every strategy it returns, so the usePriceList
		// value pushed below is true whatever the term holds.
		DTOPurchasePriceStrategy priceStrategy = toDTOStratgy(strategy);

		listOfGenericValues.addValue("priceStrategy.forcePriceList", priceStrategy.getForcePriceList());
		listOfGenericValues.addValue("priceStrategy.usePriceList", priceStrategy.getUsePriceList());
		listOfGenericValues.addValue("priceStrategy.useVendorDiscounts", priceStrategy.getUseVendorDiscounts());

		// These term values are used as read. Unlike the other handlers, taxable is not combined
		// with the document's own taxable field here.
		Boolean taxable = config.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.taxable"));
		Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.allowEditingHdrTaxInDetails"));
		// Header tax settings are derived from the term config and the legal entity before any
		// repricing.
		SCInvoicesUtils.updateTaxable(config, context.getLegalEntity(), listOfGenericValues, null);
		// When the new term is taxable, line tax percentages are reset first, so the repricing
		// below starts from the new term rather than keeping percentages left by the previous one.
		if(ObjectChecker.isTrue(taxable)) {
			BasicSCDocumentPostActions.resetTaxPercentages(context,details);	
		}
		updateLinesPrices(context, listOfGenericValues, docId, fromDoc, details, money, valueDate, priceStrategy, supplier, taxable,allowEditingHdrTaxInDetails,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5,invoiceClassification,TaxConfigUtil.findTaxPlan(term),subsidiary);
	}

	// Runs when the value date changes. It applies the generic value-date handling with the issue
	// date, then reprices all lines for the new date unless the term disables it.
	@PostActor(value = "valueDate", 
			contextFields = { "id","fromDoc", "issueDate", "details", "supplier", "money", "priceStrategy", "taxable","allowEditingHdrTaxInDetails",
					"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "term", "subsidiary"
			},
			fieldsToPrevalidate = { "details.item.item", "details.item.itemCode" },

			excludeEntities = { "MiscPurchaseInvoice", "EDCourseContract",
					"EDCourseContractCancel","MachineRentInvoice","MiscContractingInvoice","MiscContractingOrder",
					"MiscContractingRequest",
					"TRPurchaseInvoice",
					"TRPurchaseReturn",
					"TRSalesInvoice",
					"TRSalesReturn",
					"TRPurchaseOrder",
					"TRSalesOrder",
					"RECostDocument"})
	public ListOfGenericValues postValueDate(ActionContext context, String docId, EntityReferenceData fromDoc, Date issueDate, List details,
			EntityReferenceData supplier, FlatObject money, FlatObject flatStrategy, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData termRef, EntityReferenceData subsidiary) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The generic value-date results are merged first, so they are kept even when the method
		// returns early below.
		listOfGenericValues.addAll(GenericPostActions.postValueDate(context, issueDate).getDetails());
		Date valueDate = (Date) context.getFieldValue();
		// A cleared value date stops here, because the price lookup needs a date.
		if (ObjectChecker.isEmptyOrNull(valueDate)) {
			return listOfGenericValues;
		}
		// This holds the term's doNotUpdatePricesAfterValueDate flag; true leaves prices as they
		// are.
		Boolean updatePricesAfterValueDate = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.doNotUpdatePricesAfterValueDate");
		if(ObjectChecker.isTrue(updatePricesAfterValueDate)) {
			return listOfGenericValues;		
		}
		updateLinesPrices(context, listOfGenericValues, docId,fromDoc, details, money, valueDate, toDTOStratgy(flatStrategy), supplier,taxable,allowEditingHdrTaxInDetails, priceClass1,
				priceClass2, priceClass3, priceClass4, priceClass5,invoiceClassification,TaxConfigUtil.findTaxPlan(termRef),subsidiary);
		return listOfGenericValues;
	}


	// Runs when the supplier changes. It reprices lines for the new supplier, then fills due date,
	// payment template, purchases man, both addresses, currency and rate from the supplier record.
	// Clearing the supplier returns no values.
	@PostActor(excludeEntities = { "MiscPurchaseInvoice", "EDCourseContract",
			"EDCourseContractCancel","MachineRentInvoice","MiscContractingInvoice","MiscContractingOrder",
			"MiscContractingRequest","MiscPurchaseOrder","MiscPurchaseReq",
			"TRPurchaseInvoice",
			"TRPurchaseReturn",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRSalesOrder",
			"RECostDocument"}, value = "supplier", contextFields = { "id","fromDoc", "details", "money", "valueDate",
					"priceStrategy", "taxable","allowEditingHdrTaxInDetails", "priceClassifier1", "priceClassifier2", "priceClassifier3",
			"priceClassifier4", "priceClassifier5", "invoiceClassification","term", "subsidiary", "money.currency" },
			fieldsToPrevalidate = { "details.item.item", "details.item.itemCode" })
	public ListOfGenericValues postSupplier(ActionContext context, String docId, EntityReferenceData fromDoc, List details, FlatObject money,
			Date valueDate, FlatObject flatstrategy, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData termRef, EntityReferenceData subsidiary, EntityReferenceData currency) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData supplierRef = (EntityReferenceData) context.getFieldValue();
		if (ObjectChecker.isNotEmptyOrNull(supplierRef)) {
			// Repricing uses supplierRef, the newly chosen field value, as the supplier.
			updateLinesPrices(context, genericValues, docId, fromDoc, details, money, valueDate,
					toDTOStratgy(flatstrategy), supplierRef, taxable,allowEditingHdrTaxInDetails, priceClass1, priceClass2, priceClass3,
					priceClass4, priceClass5,invoiceClassification, TaxConfigUtil.findTaxPlan(termRef), subsidiary);
			// The subsidiary is cleared on a supplier change unless the term's
			// doNotEmptySubsidiaryWithSupplierOrCustomer flag is true; null and false both clear
			// it. This flag is read for termRef explicitly.
			Boolean doNotEmptySubsidiaryWithSupplierOrCustomer = (Boolean) ActionContextUtils.getTermCachedField(context, termRef,
					"termConfig.doNotEmptySubsidiaryWithSupplierOrCustomer");
			if (ObjectChecker.isFalseOrNull(doNotEmptySubsidiaryWithSupplierOrCustomer)) {
				genericValues.addValue("subsidiary", null);
			}
			DTOSupplier supplier = ActionContextUtils.getReference(context, supplierRef);
			// The payment period unit defaults to days. A non-empty uom must match a
			// TimePeriodType constant name exactly, or valueOf throws IllegalArgumentException. An
			// empty uom with value 30 gives the value date plus 30 days.
			TimePeriodType periodType = TimePeriodType.Day;
			if (ObjectChecker.isNotEmptyOrNull(supplier.getPaymentPeriod().getUom())) {
				periodType = TimePeriodType.valueOf(supplier.getPaymentPeriod().getUom());
			}
			// The due date is counted from the document's value date.
			Date dueDate = TimePeriodUtils.addTimePeriodToDate(valueDate, periodType, supplier.getPaymentPeriod().getValue());
			genericValues.addValue("dueDate", dueDate);
			// Payment template and purchases man are written only when the supplier has them, so
			// existing screen values survive a supplier without them.
			if(supplier.getPaymentTemplate() != null) {
				genericValues.addValue("paymentTemplate", supplier.getPaymentTemplate());
			}
			if (supplier.getPurchaseMan() != null) {
				genericValues.addValue("purchasesMan", supplier.getPurchaseMan());
			}
			// Each billing and shipping address part is copied into its dotted field path
			// unconditionally, even when empty, so no part of the previous supplier's address
			// remains.
			genericValues.addValue("billingAddress.region", supplier.getBillingAddress().getRegion());
			genericValues.addValue("billingAddress.country", supplier.getBillingAddress().getCountry());
			genericValues.addValue("billingAddress.city", supplier.getBillingAddress().getCity());
			genericValues.addValue("billingAddress.countryCode", supplier.getBillingAddress().getCountryCode());
			genericValues.addValue("billingAddress.buildingNumber", supplier.getBillingAddress().getBuildingNumber());
			genericValues.addValue("billingAddress.district", supplier.getBillingAddress().getDistrict());
			genericValues.addValue("billingAddress.landPlotNumber", supplier.getBillingAddress().getLandPlotNumber());
			genericValues.addValue("billingAddress.postalCode", supplier.getBillingAddress().getPostalCode());
			genericValues.addValue("billingAddress.state", supplier.getBillingAddress().getState());
			genericValues.addValue("billingAddress.area", supplier.getBillingAddress().getArea());
			genericValues.addValue("billingAddress.street", supplier.getBillingAddress().getStreet());
			genericValues.addValue("billingAddress.address1", supplier.getBillingAddress().getAddress1());
			genericValues.addValue("billingAddress.address2", supplier.getBillingAddress().getAddress2());
			genericValues.addValue("shippingAddress.region", supplier.getShippingAddress().getRegion());
			genericValues.addValue("shippingAddress.country", supplier.getShippingAddress().getCountry());
			genericValues.addValue("shippingAddress.city", supplier.getShippingAddress().getCity());
			genericValues.addValue("shippingAddress.countryCode", supplier.getShippingAddress().getCountryCode());
			genericValues.addValue("shippingAddress.buildingNumber", supplier.getShippingAddress().getBuildingNumber());
			genericValues.addValue("shippingAddress.district", supplier.getShippingAddress().getDistrict());
			genericValues.addValue("shippingAddress.landPlotNumber", supplier.getShippingAddress().getLandPlotNumber());
			genericValues.addValue("shippingAddress.postalCode", supplier.getShippingAddress().getPostalCode());
			genericValues.addValue("shippingAddress.state", supplier.getShippingAddress().getState());
			genericValues.addValue("shippingAddress.area", supplier.getShippingAddress().getArea());
			genericValues.addValue("shippingAddress.street", supplier.getShippingAddress().getStreet());
			genericValues.addValue("shippingAddress.address1", supplier.getShippingAddress().getAddress1());
			genericValues.addValue("shippingAddress.address2", supplier.getShippingAddress().getAddress2());
			// The currency falls back to the header's current money.currency when the supplier has
			// no default. With neither, the currency is set to null and no rate is fetched.
			EntityReferenceData currencyRef = currency;
			if (ObjectChecker.isNotEmptyOrNull(supplier.getDefaultCurrency()))
				currencyRef = supplier.getDefaultCurrency();
			genericValues.addValue("money.currency", currencyRef);
			if (currencyRef != null) {
				// The rate is looked up for the legal entity, fiscal year, fiscal period and the
				// document's value date.
				genericValues.addValue("money.currencyRate",
						GUICurrencyUtils.getCurrencyRate(currencyRef, context.getLegalEntity(), context.getFiscalYear(),
								context.getFiscalPeriod(), valueDate));
			}
		}
		return genericValues;
	}
	
	// Recomputes the due date when either part of the payment period is edited. Both post actors
	// bind the same two context fields, so type is always the uom and value the count, whichever
	// one changed.
	@PostActors({
		@PostActor(value = "paymentPeriod.uom", contextFields ={"paymentPeriod.uom","paymentPeriod.value"}),
		@PostActor(value = "paymentPeriod.value", contextFields ={"paymentPeriod.uom","paymentPeriod.value"})
	})
	public ListOfGenericValues postPaymentPeriod(ActionContext actionContext, String type, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With no unit chosen, the due date is left untouched. A unit that is not a TimePeriodType
		// name makes valueOf throw.
		if(ObjectChecker.isEmptyOrNull(type)) {
			return values;
		}
		// Counts from the context's value date; uom Day with value 10 gives a due date ten days
		// after it.
		Date dueDate = TimePeriodUtils.addTimePeriodToDate(actionContext.getValueDate(), TimePeriodType.valueOf(type), value);
		values.addValue("dueDate", dueDate);
		return values;
		
				
	}

	// Reprices a whole details list in place and writes the resulting line and header money into
	// genericValues. Elements must be DTOInvoiceLine for the request and DTOPurchaseLine for the
	// update loop. Because the list itself is changed, callers that need the repriced rows flatten
	// the same list again afterward.
	public static void updateLinesPrices(ActionContext context, ListOfGenericValues genericValues, String docId, EntityReferenceData fromDoc, List details, FlatObject flatMoney,
			Date valueDate, DTOPurchasePriceStrategy priceStrategy, EntityReferenceData supplier, Boolean taxable,Boolean allowEditingHdrTaxInDetails, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData headerTaxPlanRef, EntityReferenceData subsidiary) {
		// Empty or null details leave genericValues untouched.
		if (ObjectChecker.isEmptyOrNull(details)) {
			return;
		}
		// The term flag doNotUpdatePricesAtAll stops repricing on term, value date, supplier and
		// document-copy changes, all of which come through here. Per-line quantity edits go
		// through postPrimeQty instead and are not affected.
		Boolean doNotUpdatePricesAtAll = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotUpdatePricesAtAll");
		if(ObjectChecker.isTrue(doNotUpdatePricesAtAll)) {
			return;		
		}
		
		// Nulls in the lines are filled before the lines are turned into price requests.
		SCInvoicesUtils.updateNulls(details);
		// The header discount defaults to zero when there is no money object, but a money object
		// without that field can yield null here, which is passed on as is.
		BigDecimal headerDiscount = BigDecimal.ZERO;
		if (flatMoney != null) {
			headerDiscount = (BigDecimal) flatMoney.getFieldValue("headerDiscount.percentage");
		}
		List<DTOItemPurchasePriceResponse> findItemPurchasePrice = findItemPurchasePrice(context, docId, fromDoc, supplier,
				details, valueDate, priceStrategy, headerDiscount, priceClass1, priceClass2, priceClass3, priceClass4,
				priceClass5,invoiceClassification, subsidiary);
		// A null or empty service answer leaves the lines and the header money unchanged.
		if (ObjectChecker.isEmptyOrNull(findItemPurchasePrice)) {
			return;
		}
		// Answers are matched to lines by position, so they must come back in the order the
		// details were sent.
		updateLinesFromPurchasePriceResponse(context, findItemPurchasePrice, details);
		// The header money is rebuilt from the flat money only after the line prices are set, and
		// applying all lines to it writes the recomputed values into genericValues.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney,true);
		DTOMoneyUtils.applyLinePricesInMoney(supplier, genericValues, details, money, false, taxable,allowEditingHdrTaxInDetails,context, headerTaxPlanRef);
	}

	// Pairs the i-th answer with the i-th line, looping over the answers. A shorter answer leaves
	// trailing lines unpriced, while a longer one makes details.get throw
	// IndexOutOfBoundsException.
	private static void updateLinesFromPurchasePriceResponse(ActionContext context,
			List<DTOItemPurchasePriceResponse> findItemPurchasePrice, List details) {
		for (int i = 0; i < findItemPurchasePrice.size(); i++) {
			DTOItemPurchasePriceResponse priceFromPTAResult = findItemPurchasePrice.get(i);
			DTOPurchaseLine dto = (DTOPurchaseLine) details.get(i);
			updateLineFromPurchasePriceResponse(context, priceFromPTAResult, dto);
		}

	}

	// Copies one service answer onto a line. A value overwrites the line only when it is non-null
	// and non-zero, so a zero from the service keeps what the line had: an answer price of 0
	// leaves a unit price of 12.5 at 12.5.
	private static void updateLineFromPurchasePriceResponse(ActionContext context,
			DTOItemPurchasePriceResponse priceFromPTAResult, DTOPurchaseLine dto) {
		List<BigDecimal> discounts = priceFromPTAResult.getDiscounts();
		Boolean doNotUpdatePricesAndDiscountsCopiedFromDoc =  (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotUpdatePricesAndDiscountsCopiedFromDoc");
		// When the term sets doNotUpdatePricesAndDiscountsCopiedFromDoc, lines copied from another
		// document (non-empty sourceLineId) keep their price, discounts and N values.
		if(ObjectChecker.isTrue(doNotUpdatePricesAndDiscountsCopiedFromDoc) && ObjectChecker.isNotEmptyOrNull(dto.getSourceLineId())) {
			return;		
		}
		// prepareLineMoney supplies the line money object that the price and discount writes below
		// go to.
		DTOInvoiceLineMoney price = InvoicesPostActions.prepareLineMoney(dto);
		if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getPrice()))
			price.setUnitPrice(NaMaMath.zeroIfNull(priceFromPTAResult.getPrice()));
		if(ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getRef1Price())) {
			dto.setRef1Price(NaMaMath.zeroIfNull(priceFromPTAResult.getRef1Price()));
		}
		// Discounts map by position, index 0 to discount1 through index 7 to discount8. A
		// non-empty list is therefore read at eight positions and needs at least eight entries.
		if (ObjectChecker.isNotEmptyOrNull(discounts)) {
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(0)))
				price.getDiscount1().setPercentage(discounts.get(0));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(1)))
				price.getDiscount2().setPercentage(discounts.get(1));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(2)))
				price.getDiscount3().setPercentage(discounts.get(2));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(3)))
				price.getDiscount4().setPercentage(discounts.get(3));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(4)))
				price.getDiscount5().setPercentage(discounts.get(4));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(5)))
				price.getDiscount6().setPercentage(discounts.get(5));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(6)))
				price.getDiscount7().setPercentage(discounts.get(6));
			if (ObjectChecker.isNotEmptyOrZero(priceFromPTAResult.getDiscounts().get(7)))
				price.getDiscount8().setPercentage(discounts.get(7));
		}

		// Supplychain module flags decide whether N1, N2 and N3 from the answer replace the line's
		// values. Each is copied as given, null included.
		DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if(ObjectChecker.isTrue(configurations.getInsertN1inPurchaseInvoiceLines()))
			dto.setN1(priceFromPTAResult.getN1());
		if(ObjectChecker.isTrue(configurations.getInsertN2inPurchaseInvoiceLines()))
			dto.setN2(priceFromPTAResult.getN2());
		if(ObjectChecker.isTrue(configurations.getInsertN3inPurchaseInvoiceLines()))
			dto.setN3(priceFromPTAResult.getN3());
	}

	// A header discount value edit is passed to SCInvoicesUtils, with a cleared value counted as
	// zero.
	@PostActor(value = "money.headerDiscount.value", contextFields = { "details", "supplier", "money", "taxable","allowEditingHdrTaxInDetails", "term" })
	public ListOfGenericValues postHeaderDiscountValue(ActionContext context, List lines, EntityReferenceData supplier,
			FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		BigDecimal discountValue = NaMaMath.zeroIfNull((BigDecimal) context.getFieldValue());
		return SCInvoicesUtils.postHeaderDiscountValue(supplier, lines, headerMoney, discountValue, taxable,allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	// A header discount percentage edit recomputes all lines against the header money; with no
	// lines there is nothing to return.
	@PostActor(value = "money.headerDiscount.percentage", contextFields = { "details", "supplier", "money", "taxable","allowEditingHdrTaxInDetails", "term" })
	public ListOfGenericValues postHeaderDiscountPercent(ActionContext context, List lines, EntityReferenceData supplier,
			FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return values;
		}
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney,true);
		DTOMoneyUtils.applyLinePricesInMoney(supplier, values, lines, money, false, taxable,allowEditingHdrTaxInDetails,context, TaxConfigUtil.findTaxPlan(termRef));
		return values;
	}

	// Writes zeros into the row's price, discount, net and cost cells, so a reset line shows no
	// stale amounts. The headerDicount key spelling matches the keys in the sums lists and must
	// stay identical to them.
	private static void clearGridMoney(ListOfGenericValues genericValues) {
		genericValues.addValue("details.price.unitPrice", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount1.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount2.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount3.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount4.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount5.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount6.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount7.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount8.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount1.percentage", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount1.value", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount2.percentage", BigDecimal.ZERO);
		genericValues.addValue("details.price.discount2.value", BigDecimal.ZERO);
		genericValues.addValue("details.price.netValue", BigDecimal.ZERO);
		genericValues.addValue("details.price.price", BigDecimal.ZERO);
		genericValues.addValue("details.price.headerDicount.afterValue", BigDecimal.ZERO);
		genericValues.addValue("details.unitCost", BigDecimal.ZERO);

	}

	// Item and item code cells stay disabled until a term is chosen, except on the excluded
	// proforma and forecast types.
	@PreValidators({
			@PreValidator(value = "details.item.item", excludeEntities = {
					"LCProformaInvoice", "LCShipmentProformaInvoice", "PurchaseForecast" }, contextFields = {
							"term" }), 
			@PreValidator(value = "details.item.itemCode", excludeEntities = {
					"LCProformaInvoice", "LCShipmentProformaInvoice", "PurchaseForecast" }, contextFields = {
							"term" }) 
	})
	public WidgetState prevalidateInvItem(ActionContext context, EntityReferenceData term) {
		if (ObjectChecker.isEmptyOrNull(term)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Runs when a line's free flag toggles. It styles the row and recomputes the row's money from
	// a reset line. The sums entries arrive as column totals in the same order as the BigDecimal
	// parameters, and the ____ALL_LINE___details entry supplies the edited row as line.
	@PostActor(value = "details.freeLine", 
			contextFields = { "____ALL_LINE___details","supplier", "money", "taxable","allowEditingHdrTaxInDetails", "term" },
			sums = {
					"details.price.price",
					"details.price.discount1.afterValue", "details.price.discount2.afterValue",
					"details.price.discount3.afterValue",
					"details.price.discount4.afterValue", "details.price.discount5.afterValue",
					"details.price.discount6.afterValue", "details.price.discount7.afterValue",
					"details.price.discount8.afterValue",
					"details.price.headerDicount.value",
					"details.price.headerDicount.afterValue", "details.price.netValue",
					"details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value",
					"details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
					"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
					"details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
					"details.price.tax3.value",
					"details.price.tax4.value" })
	public static ListOfGenericValues postFreeItem(ActionContext context, FlatObject line, EntityReferenceData supplier, FlatObject headerMoney,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef,
			BigDecimal sumPrice, BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal afterTax2, BigDecimal afterTax4,
			BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3, BigDecimal sumD4,
			BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2,
			BigDecimal sumT3, BigDecimal sumT4

	) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		ListOfGenericValues genericValues = new ListOfGenericValues();
		IDTOInvoiceLine dtoLine = (IDTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		Boolean freeLine = (Boolean) context.getFieldValue();
		// Style priority: a free line first, then a line tied to a master row, such as the
		// accessory rows added in postPrimeQtyValue, and otherwise no style.
		if (ObjectChecker.isTrue(freeLine)) {
			genericValues.addValue("details.namaStyle", "dataGridFreeLine");
		} else if(ObjectChecker.isNotEmptyOrNull(dtoLine.calcMasterRowId())) {
			genericValues.addValue("details.namaStyle", "dataGridSlaveLine");
		}else {
			genericValues.addValue("details.namaStyle", "");
		}
		return postFreeItem(supplier, freeLine, line, headerMoney, taxable,allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
				sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
				sumHeaderDiscount, sumNetValue, afterTax2, afterTax4, genericValues, sumD1, sumD2, sumD3, sumD4, sumD5,
				sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	// Resets one line's money down to its unit price and recomputes it against header money seeded
	// with the grid column totals. It serves free-line toggles and also the postPrimeQty path for
	// lines that are not priced.
	private static <L extends IPurchaseLine & IDTOInvoiceLine> ListOfGenericValues postFreeItem(EntityReferenceData supplier,
			Boolean freeLine, FlatObject line, FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails, BigDecimal sumPrice,
			BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4,
			BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8,
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4, ListOfGenericValues genericValues, BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4, ActionContext context, EntityReferenceData headerTaxPlanRef) {
		// The column totals are loaded into money, so applyLinePricesInMoney can adjust the header
		// totals while being given only this one line.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney,false);
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
				sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2,
				aftertax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		
		// The zeros are queued first; the unit price cell is written again after them.
		clearGridMoney(genericValues);
		// When the row cannot be rebuilt as a real object, only the zeroed cells are returned.
		L purchaseLine = (L) FlatObjectUtilies.toRealObject(line);
		if (purchaseLine == null) {
			return genericValues;
		}
	if(purchaseLine.getPrice() == null) {
		purchaseLine.setPrice(new DTOInvoiceLineMoney());
	}
	purchaseLine.getPrice().updateNulls();
		// The unit price is saved before resetLine resets the line's money. It is then put back on
		// both the screen and the line, so the recompute keeps it while the discounts are gone.
		BigDecimal unitPrice = purchaseLine.getPrice().getUnitPrice();
		resetLine(purchaseLine);
		// Turning a line explicitly non-free zeroes its quantity. postPrimeQty passes true here,
		// so the quantity-driven path never zeroes it.
		if (ObjectChecker.isFalse(freeLine)) {

			genericValues.addValue("details.quantity.quantity.primeQty.value", BigDecimal.ZERO);
		}
		genericValues.addValue("details.price.unitPrice", unitPrice);
		purchaseLine.getPrice().setUnitPrice(unitPrice);
		
		DTOMoneyUtils.applyLinePricesInMoney(supplier, genericValues, CollectionsUtility.toList(purchaseLine), money, true, taxable,allowEditingHdrTaxInDetails,context, headerTaxPlanRef);
		return genericValues;

	}

	// Resets the line money and blanks the ids of discounts 1 to 7.
	private static <L extends IPurchaseLine & IDTOInvoiceLine> void resetLine(L purchaseLine) {
		InvoicesPostActions.prepareLineMoney(purchaseLine);
		DTOInvoiceLineMoney price = purchaseLine.getPrice();
		price.resetMoney(true);
		purchaseLine.updateDiscount1Ids("");
		purchaseLine.updateDiscount2Ids("");
		purchaseLine.updateDiscount3Ids("");
		purchaseLine.updateDiscount4Ids("");
		purchaseLine.updateDiscount5Ids("");
		purchaseLine.updateDiscount6Ids("");
		purchaseLine.updateDiscount7Ids("");
	}

	// Runs when a line's prime quantity changes on stock-based purchase types. It reprices that
	// line, moves to the next row in barcode mode and, when configured, adds accessory rows. The
	// _FORCE_SINGLE_COLUMN__ entry supplies the quantity column as qtys, whose size feeds the
	// async check.
	@PostActor(excludeEntities = {								
			"PurchaseForecast", "ReceiptInspection",
			"MiscContractingInvoice",
			"MiscContractingOrder",
			"MiscContractingRequest",
			"MiscPurchaseInvoice",
			"EDCourseContract",
			"EDCourseContractCancel",
			"MachineRentInvoice",
			"MiscPurchaseOrder", "MiscPurchaseReq",
			"TRPurchaseInvoice",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRSalesOrder", 
			"TRPurchaseReturn",
			"RECostDocument"
	}, value = "details.quantity.quantity.primeQty.value",
	contextFields = { "id","fromDoc", "supplier", "valueDate", "____ALL_LINE___details", "money", "priceStrategy", "taxable", "allowEditingHdrTaxInDetails",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "term", "subsidiary", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value" },
	sums={
					"details.price.price",
					"details.price.discount1.afterValue", "details.price.discount2.afterValue",
					"details.price.discount3.afterValue",
					"details.price.discount4.afterValue", "details.price.discount5.afterValue",
					"details.price.discount6.afterValue", "details.price.discount7.afterValue",
					"details.price.discount8.afterValue",
					"details.price.headerDicount.value",
					"details.price.headerDicount.afterValue", "details.price.netValue",
					"details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value",
					"details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
					"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
					"details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
					"details.price.tax3.value",
					"details.price.tax4.value" })
	public static ListOfGenericValues postPrimeQtyValue(ActionContext context, String id,EntityReferenceData fromDoc, 
			EntityReferenceData supplier, Date valueDate, FlatObject line, FlatObject flatMoney,
			FlatObject flatStrategy, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5,EntityReferenceData invoiceClassification, EntityReferenceData termRef,EntityReferenceData subsidiary,
			List qtys,
			BigDecimal sumPrice, BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal aftertax2, BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3, BigDecimal sumD4,
			BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2,
			BigDecimal sumT3, BigDecimal sumT4

	) {
		// When the async check approves for this number of rows, the work is handed off and none
		// of the pricing below runs in this call.
		if(BasicSCDocumentsAsyncSaveUtils.shouldCallAsyncGenerateOrUpdate(context, true,qtys.size())) {
			ListOfGenericValues genericValues = new ListOfGenericValues();
			
			BasicSCDocumentsAsyncSaveUtils.generateOrUpdateDocAsyncWithAction(context, line, genericValues);
			return genericValues;
		}
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		// dto is prepared from the row for the money work, while doLine is a DTOInvoiceLine read
		// from the same row for its classifiers, item, quantity and id.
		IDTOInvoiceLine dto = InvoicesPostActions.prepareLine(line);
		DTOInvoiceLine doLine = (DTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal qty = (BigDecimal) context.getFieldValue();
		// The new quantity goes onto dto before pricing, so both the lookup and the totals use it.
		dto.updateQtyVal(qty);
		// Header price classifiers win; each falls back to the line's own classifier only when the
		// header one is null.
		genericValues = postPrimeQty(context, id,fromDoc, supplier, valueDate, line, flatMoney, flatStrategy, taxable, allowEditingHdrTaxInDetails, sumPrice, sumDiscount1,
				sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, dto, genericValues, qty, aftertax2, aftertax4, sumD1,
				sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4,ObjectChecker.getFirstNotNullObj(priceClass1,doLine.getPriceClassifier1()),
				ObjectChecker.getFirstNotNullObj(priceClass2,doLine.getPriceClassifier2()),
				ObjectChecker.getFirstNotNullObj(priceClass3,doLine.getPriceClassifier3()),
				ObjectChecker.getFirstNotNullObj(priceClass4,doLine.getPriceClassifier4()),
				ObjectChecker.getFirstNotNullObj(priceClass5,doLine.getPriceClassifier5()), invoiceClassification, termRef, subsidiary);
		// Barcode entry asks the grid to move to the next row once the quantity is set.
		if(ObjectChecker.isTrue(context.getBarcodeOn())) {
			genericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}
		DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		// Accessory rows are added only for entity types listed in the supplychain configuration;
		// an empty list turns this off.
		List<DTOEntityTypeLine> docs = configurations.getActivateRelationshipsOfItemsInNextDocs();
		if(ObjectChecker.isEmptyOrNull(docs))
			return genericValues;
		String entityType = context.getEntityType();
		
		boolean entityIncluded = docs.stream().filter(ObjectChecker.equalsPredicate(entityType, GeneratedDTOEntityTypeLine::getEntityType)).findAny().isPresent();
		if(!entityIncluded)
			return genericValues;
		
		// Related items of type ItemAccessories are looked up for the line's item as of the value
		// date.
		GetResult<DTOItemRelationResponse> relations = BasicSCDocumentPostActions.findRelations(context, doLine.getItem().getItem(), valueDate,
				ItemRelationType.ItemAccessories);
		
		if(ObjectChecker.isEmptyOrNull(relations) || ObjectChecker.isEmptyOrNull(relations.getData().getRelatedItems())) {
			return genericValues;
		}
		// Each accessory quantity is per unit of the main line, so 2 per unit with a line quantity
		// of 3 becomes 6. The master row id links the accessory to this line and gives it the
		// slave row style.
		for( DTOPseudoInvoiceLine l : relations.getData().getRelatedItems()) {
			l.getQuantity().getQuantity().getPrimeQty().setValue(l.getQuantity().getQuantity().getPrimeQty().getValue().multiply(doLine.getQuantity().getQuantity().getPrimeQty().getValue()));
			l.setMasterRowId(doLine.getId());
		}
		
		// Accessories take the line's actual class name, so they are read back as the same row
		// type, and are attached as slave rows under this line's id.
		FlatObjectList slaves = FlatObjectUtilies.processCollection(relations.getData().getRelatedItems(), "details").updateActualClassNameOfDetails(line.getActualClassName());
		genericValues.addSlaveFields("details", doLine.getId(), slaves);
	
		
	
		return genericValues;

	}

	// Runs when a line's prime quantity unit changes. It sets the unit on the line, reprices the
	// line, then merges any assortment the unit brings.
	@PostActor(
			excludeEntities = { 
					"MiscPurchaseInvoice",
					"MachineRentInvoice", 
					"MiscPurchaseOrder", "MiscPurchaseReq" }, 
			value = "details.quantity.quantity.primeQty.uom", 
					contextFields = { "term", "id","fromDoc", "supplier", "valueDate", "____ALL_LINE___details", "money", "priceStrategy", "taxable", "allowEditingHdrTaxInDetails",
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" },sums={
									"details.price.price",
									"details.price.discount1.afterValue", "details.price.discount2.afterValue",
									"details.price.discount3.afterValue",
									"details.price.discount4.afterValue", "details.price.discount5.afterValue",
									"details.price.discount6.afterValue", "details.price.discount7.afterValue",
									"details.price.discount8.afterValue",
									"details.price.headerDicount.value",
									"details.price.headerDicount.afterValue", "details.price.netValue",
									"details.price.tax2.afterValue", "details.price.tax4.afterValue",
									"details.price.discount1.value",
									"details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
									"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
									"details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
									"details.price.tax3.value",
									"details.price.tax4.value" })
	public static ListOfGenericValues postPrimeQtyUOM(ActionContext context, EntityReferenceData termRef,
			String id,EntityReferenceData fromDoc, EntityReferenceData supplier,
			Date valueDate, FlatObject line, FlatObject flatMoney,
			FlatObject flatStrategy, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData subsidiary,
			BigDecimal sumPrice, BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal aftertax2, BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3, BigDecimal sumD4,
			BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2,
			BigDecimal sumT3, BigDecimal sumT4 ) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		IDTOInvoiceLine dto = InvoicesPostActions.prepareLine(line);
		DTOInvoiceLine doLine = (DTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData uom = (EntityReferenceData) context.getFieldValue();
		dto.setPrimQtyUom(uom);
		// The quantity passed on is dto.unitQuantity() after the unit change, not a field value.
		genericValues = postPrimeQty(context, id,fromDoc, supplier, valueDate, line, flatMoney, flatStrategy, taxable,allowEditingHdrTaxInDetails, sumPrice, sumDiscount1,
				sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, dto, genericValues, dto.unitQuantity(), aftertax2, aftertax4,
				sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1,
				sumT2, sumT3, sumT4,ObjectChecker.getFirstNotNullObj(priceClass1,doLine.getPriceClassifier1()),
				ObjectChecker.getFirstNotNullObj(priceClass2,doLine.getPriceClassifier2()),
				ObjectChecker.getFirstNotNullObj(priceClass3,doLine.getPriceClassifier3()),
				ObjectChecker.getFirstNotNullObj(priceClass4,doLine.getPriceClassifier4()),
				ObjectChecker.getFirstNotNullObj(priceClass5,doLine.getPriceClassifier5()), invoiceClassification, termRef, subsidiary);
		// Assortment values from the new unit are merged in, and the post actor calls they request
		// are copied in a separate step.
		ListOfGenericValues values = SalesOrderInvoicePostActions.fetchAssortmentFromUnitIfNeeded(context, doLine.getItem().getItem(), (EntityReferenceData) context.fieldValue());
		genericValues.updateValuesFrom(values);
		genericValues.getCallPostActorsForFields().addAll(values.getCallPostActorsForFields());
		return genericValues;

	}
	
	// Quantity handler on details.quantity for the types postPrimeQtyValue excludes, apart from
	// PurchaseForecast and ReceiptInspection.
	@PostActor(entityTypes = { "MiscContractingInvoice",
			"MiscPurchaseInvoice",
			"MiscContractingOrder",
			"MiscContractingRequest",
			"EDCourseContract",
			"EDCourseContractCancel",
			"MachineRentInvoice",
			"MiscPurchaseOrder", "MiscPurchaseReq",
			"TRPurchaseInvoice",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRPurchaseReturn",
			"TRSalesOrder",
			"RECostDocument"
	}, value = "details.quantity",
	contextFields = { "id","fromDoc", "supplier", "valueDate", "____ALL_LINE___details", "money","subsidiary" }, sums= { "details.price.price",
			"details.price.discount1.afterValue", "details.price.discount2.afterValue",
			"details.price.discount3.afterValue",
			"details.price.discount4.afterValue", "details.price.discount5.afterValue",
			"details.price.discount6.afterValue", "details.price.discount7.afterValue",
			"details.price.discount8.afterValue",
			"details.price.headerDicount.value",
			"details.price.headerDicount.afterValue", "details.price.netValue",
			"details.price.tax2.afterValue", "details.price.tax4.afterValue",
			"details.price.discount1.value",
			"details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
			"details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
			"details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
			"details.price.tax3.value",
			"details.price.tax4.value"})
	public static ListOfGenericValues postMiscInvPrimeQtyValue(ActionContext context, String id,
			EntityReferenceData fromDoc, EntityReferenceData supplier, Date valueDate,
			FlatObject line, FlatObject flatMoney, EntityReferenceData subsidiary,
			BigDecimal sumPrice, BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal aftertax2, BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3,BigDecimal sumD4,
			BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2,
			BigDecimal sumT3, BigDecimal sumT4

			) {
		IDTOInvoiceLine dto = InvoicesPostActions.prepareLine(line);
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal qty = (BigDecimal) context.getFieldValue();
		dto.updateQtyVal(qty);
		// No strategy, classifiers or term are passed, and taxable and header-tax editing are
		// forced on. For every listed type except the two EDCourseContract types, postPrimeQty
		// skips the price lookup and totals the line with its entered price.
		genericValues = postPrimeQty(context, id,fromDoc, supplier, valueDate, line, flatMoney, null, true,true, sumPrice, sumDiscount1,
				sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, dto, genericValues, qty, aftertax2, aftertax4, sumD1,
				sumD2, sumD3,sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4,null,
				null,
				null,
				null,
				null, null, null, subsidiary);
		if(ObjectChecker.isTrue(context.getBarcodeOn())) {
			genericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}
		return genericValues;

	}

	// Shared per-line pricing. It styles the row, then either looks up and applies a price, or
	// totals the line as entered, or falls back to the reset path in postFreeItem. Header money is
	// seeded with the grid column totals before anything is applied.
	public static ListOfGenericValues postPrimeQty(ActionContext context,String id, EntityReferenceData fromDoc,
	EntityReferenceData supplier, Date valueDate, FlatObject line, FlatObject flatMoney,
			FlatObject flatStrategy, Boolean taxable, Boolean allowEditingHdrTaxInDetails, BigDecimal sumPrice, BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, 
			IDTOInvoiceLine dto, ListOfGenericValues genericValues, BigDecimal qty, 
			BigDecimal aftertax2, BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2,
			BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData termRef, EntityReferenceData subsidiary) {
		
		// itemRef comes from the line's subjectedMF. A line without it is priced only on the misc,
		// contracting, TR and cost types listed below.
		EntityReferenceData itemRef = null;
		if(ObjectChecker.isNotEmptyOrNull(dto.subjectedMF())) {
			itemRef = dto.subjectedMF();
		}
		EntityReferenceData headerTaxPlanRef = TaxConfigUtil.findTaxPlan(termRef);
		if (ObjectChecker.isTrue(dto.isFreeLine())) {
			genericValues.addValue("details.namaStyle", "dataGridFreeLine");
		} else if(ObjectChecker.isNotEmptyOrNull(dto.calcMasterRowId())) {
			genericValues.addValue("details.namaStyle", "dataGridSlaveLine");
		}else {
			genericValues.addValue("details.namaStyle", "");
		}
		// The priced path needs a non-free line with a non-zero quantity, plus either an item or
		// one of the listed types. Anything else goes to postFreeItem with freeLine true; a
		// quantity cleared to 0, for example, resets the row's money but keeps its unit price and
		// quantity.
		if (!ObjectChecker.isTrue(dto.isFreeLine()) && !ObjectChecker.isEmptyOrZero(qty)
				&& (ObjectChecker.isNotEmptyOrNull(itemRef) || ObjectChecker.isAnyEqualToFirst(context.getEntityType(), 
						"MiscPurchaseInvoice",
						"MachineRentInvoice", 
						"MiscPurchaseOrder", "MiscPurchaseReq",
						"ContractorContrExtract",
						"ProjContrExtract",
						"MiscContractingOrder",
						"MiscContractingRequest",
						"MiscContractingInvoice",
						"RECostDocument",
						"TRPurchaseInvoice",
						"TRSalesInvoice",
						"TRSalesReturn",
						"TRPurchaseOrder",
						"TRSalesOrder",
						"TRPurchaseReturn"))) {
			List<DTOItemPurchasePriceResponse> findItemPurchasePrice = null;
			// The price lookup runs only for types outside both the misc, TR and cost list and the
			// two contract-extract types. For those types, findItemPurchasePrice stays null.
			if (!ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "MiscPurchaseInvoice",
					"MachineRentInvoice", "MiscPurchaseOrder", "MiscPurchaseReq",
					"MiscContractingOrder",
					"MiscContractingRequest",
					"MiscContractingInvoice",
					"RECostDocument",
					"TRPurchaseInvoice",
					"TRSalesInvoice",
					"TRSalesReturn",
					"TRPurchaseOrder",
					"TRSalesOrder",
					"TRPurchaseReturn")
					&& !ObjectChecker.isAnyEqualToFirst(context.getEntityType()
							, "ProjContrExtract", "ContractorContrExtract")) {

				// The request holds only this line, so the first entry of the answer belongs to
				// it.
				findItemPurchasePrice = findItemPurchasePrice(context, id,fromDoc, supplier, Arrays.asList(dto), valueDate,
						toDTOStratgy(flatStrategy), headerDiscount, priceClass1, priceClass2, priceClass3, priceClass4,
						priceClass5,invoiceClassification, subsidiary);

			}

			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney,false);
			money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
					sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2,
					aftertax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		// Contract extracts total the line as entered, without using any lookup result.
		boolean contractingEntity = ObjectChecker.isAnyEqualToFirst(context.getEntityType(),
					"ContractorContrExtract", "ProjContrExtract");
		if(contractingEntity) {
			return DTOMoneyUtils.applyLinePricesInMoney(supplier, genericValues, CollectionsUtility.toList(dto), money, true, taxable, allowEditingHdrTaxInDetails,context, headerTaxPlanRef);
		}
			// With no price answer, the line is totalled as entered.
			if (ObjectChecker.isEmptyOrNull(findItemPurchasePrice)) {
			if(!contractingEntity)
				return DTOMoneyUtils.applyLinePricesInMoney(supplier, genericValues, CollectionsUtility.toList(dto), money, true, taxable, allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
			}

			// The first answer is applied to the line, subject to the copied-line rule in
			// updateLineFromPurchasePriceResponse, before the money recompute reads the line.
			DTOItemPurchasePriceResponse priceFromPTAResult = findItemPurchasePrice.get(0);
			updateLineFromPurchasePriceResponse(context, priceFromPTAResult, (DTOPurchaseLine) dto);

			genericValues =  DTOMoneyUtils.applyLinePricesInMoney(supplier, genericValues, CollectionsUtility.toList(dto), money, true, taxable,allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
			// These details.n1 to n3 writes depend only on the module flags, not on the
			// copied-line rule applied above.
			DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			if(ObjectChecker.isTrue(configurations.getInsertN1inPurchaseInvoiceLines()))
				genericValues.addValue("details.n1", priceFromPTAResult.getN1());
			if(ObjectChecker.isTrue(configurations.getInsertN2inPurchaseInvoiceLines()))
				genericValues.addValue("details.n2", priceFromPTAResult.getN2());
			if(ObjectChecker.isTrue(configurations.getInsertN3inPurchaseInvoiceLines()))
				genericValues.addValue("details.n3", priceFromPTAResult.getN3());
			return genericValues;
		} else

			return postFreeItem(supplier, true, line, flatMoney, taxable,allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2,
					sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
					sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, genericValues, sumD1, sumD2, sumD3, sumD4,
					sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, context, headerTaxPlanRef);

	}

	// After a row is deleted, header money is recomputed from the remaining details, and line
	// prices are not looked up again. This overload takes an extra null after details.
	@GridActor(excludeEntities = { 
			"MiscContractingInvoice",
			"MiscContractingOrder",
			"MiscContractingRequest", 
			"MiscPurchaseInvoice", 
			"EDCourseContract",
			"EDCourseContractCancel",
			"MachineRentInvoice", 
			"MiscPurchaseOrder",
			"MiscPurchaseReq", 
			"TRPurchaseInvoice",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRPurchaseReturn",
			"TRSalesOrder",
			"RECostDocument"
	}, fieldId = "details", 
					actions = GridAction.DeleteLine, 
							contextFields = { "money", "details", "supplier", "taxable", "allowEditingHdrTaxInDetails", "term"})
	public static ListOfGenericValues postDeleteLine(ActionContext context, FlatObject flatMoney, List details,
			EntityReferenceData supplier, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney,true);
		DTOMoneyUtils.applyLinePricesInMoney(supplier, values, details, null, money, false, taxable, allowEditingHdrTaxInDetails,context, TaxConfigUtil.findTaxPlan(termRef));
		return values;
	}

	// Builds one price request for all given lines, with supplier, classifiers, strategy, value
	// date, context dimensions and document ids, and sends it to the supplychain utility service.
	// Returns the answer list on success, an empty list when any non-null element is not a
	// DTOInvoiceLine, and null when the call fails or returns nothing.
	public static List<DTOItemPurchasePriceResponse> findItemPurchasePrice(ActionContext context,String docId,
	EntityReferenceData fromDoc,
			EntityReferenceData supplier, List details, Date valueDate, DTOPurchasePriceStrategy strategy, BigDecimal headerDiscount,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {

		SupplyChainUtilityWS utilityServiceClient = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");

		DTOItemPurchasePriceReq request = new DTOItemPurchasePriceReq();

		// One request line per detail in list order; callers pair answers back by this order.
		for (Object o : details) {
			if ( o != null && !(o instanceof DTOInvoiceLine))
				return new ArrayList<DTOItemPurchasePriceResponse>();
			request.getDetails().add(SCInvoicesUtils.createItemPurchasePriceLine((DTOInvoiceLine) o));
		}
		// The supplier goes in as its id only. With no supplier, the request carries none.
		if (ObjectChecker.isNotEmptyOrNull(supplier))
			request.setSupplier(supplier.getId());
		request.setInvoiceClassification(invoiceClassification);
		request.setPriceClassifier1(priceClass1);
		request.setPriceClassifier2(priceClass2);
		request.setPriceClassifier3(priceClass3);
		request.setPriceClassifier4(priceClass4);
		request.setPriceClassifier5(priceClass5);
		request.setPriceStrategy(strategy);
		request.setValueDate(valueDate);

		// The employee is set from the logged-in user's linked employee only when the basic
		// module's useSalesManAsEmployeeForPriceLists reads as false.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isFalse(config.getInfo().getUseSalesManAsEmployeeForPriceLists())) {
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
			GetResult<EntityReferenceData> userEmp = coreUtilitiesWS.fetchUserEmployee(new SendRequest(context.getUserId()));
			request.setEmployee(userEmp.getData());
		}
		// The dimensions come from the action context, not from the document.
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setAnalysisSet(context.getAnalysisSet());
		dimensions.setBranch(context.getBranch());
		dimensions.setDepartment(context.getDepartment());
		dimensions.setLegalEntity(context.getLegalEntity());
		dimensions.setSector(context.getSector());
		request.setDimensions(dimensions);
		request.setInvoiceId(docId);
		String fromId = null;
		// fromId is the source document's id, or null when no source document is chosen.
		if ( ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			fromId = fromDoc.getId();
		}
		request.setFromId(fromId);
		request.setSubsidiary(subsidiary);
		ListResult<DTOItemPurchasePriceResponse> result = utilityServiceClient.getPurchaseItemPrice(request);

		// Success requires a non-null result, a succeeded status and at least one entry.
		if (result != null && result.getResult().isSucceded() && result.getList() != null
				&& result.getList().size() >= 1)
			return result.getList();
		return null;
	}

	// These cost and share cells are read-only in the grid in every case.
	@PreValidators({
			@PreValidator("details.price.totalCashShare"),
			@PreValidator("details.price.totalPaymentMethodShare"),
			@PreValidator("details.unitCost"),
			@PreValidator("details.totalCost") 
			})
	public static WidgetState disabledFields(ActionContext context) {

		return WidgetState.Disabled;
	}

	// Narrows the source document search for fromDoc on the remaining purchase types, depending on
	// which entity type the searcher is showing.
	@SearcherContext(fieldId = "fromDoc", excludeEntities = {
			  "SIPurchaseInvoice", 
			  "SIProformaPurchaseInvoice",
			  "SIPurchaseReturn",
		      "PurchaseInvoice",			  
			  "MiscPurchaseInvoice",
			  "MachineRentInvoice", 
			  "MiscPurchaseOrder",
		      "MiscPurchaseReq",
		      "MiscContractingInvoice",
		      "MiscContractingOrder",
		      "MiscContractingRequest",
		      "ItemRequest",				
		      "ContractingPurchaseRequest",
		      "PurchaseQuotation",
		      "ExecutiveBudgetItemRequest",
		      "TRPurchaseInvoice",
		      "TRSalesInvoice",
			  "TRSalesReturn",
			  "TRPurchaseOrder",
			  "TRSalesOrder",
			  "TRPurchaseReturn",
			  "RECostDocument"
			}, contextFields = { "term" })
	public DTOCriteria filterFromDoc( ActionContext context, EntityReferenceData term ) {
		// dummy() gives a starting expression, so each condition below can begin with and().
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if ( ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "ItemRequest")) {
			// Item requests qualify only in status Initial with a total unsatisfied quantity above
			// zero. The comparison value is passed as the string "0".
			criteria = criteria.and().field("status").equal(ItemRequestStatus.Initial.toString()).and().field("totalUnsatisfiedQty").greaterThan(BigDecimal.ZERO.toString());
		} else if ( ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "PurchaseReturnReq") &&
				ObjectChecker.areEqual(context.getEntityType(), "PurchaseReturn")) {
			// Purchase return requests searched from a PurchaseReturn exclude those already
			// Processed.
			criteria = criteria.and().field("status").notEqual(PRRStatus.Processed.name());
		}
		// Satisfied-quantity criteria for the term and the searched type are added in every case.
		return BasicSCDocumentPostActions.addSatisfiedQtyFieldCriteria(context, term, context.getFilteredTypeForSearcherContext(), criteria).build();	
	
	}

	// Turns the flat strategy into a DTOPurchasePriceStrategy, creating an empty one when the
	// conversion gives null. usePriceList is set to true on every strategy it returns.
	public static DTOPurchasePriceStrategy toDTOStratgy(FlatObject object) {
		DTOPurchasePriceStrategy strategy = (DTOPurchasePriceStrategy) FlatObjectUtilies.toRealObject(object,
				DTOPurchasePriceStrategy.class.getName());
		if ( strategy == null )
			strategy = new DTOPurchasePriceStrategy();
		strategy.setUsePriceList(true);
		return strategy;
	}

	// Restores line taxes through BasicSCDocumentPostActions, after combining taxable with the
	// term's flag.
	@GUIAction(id = "restoreTaxes", contextFields = { "details", "supplier", "money" , "taxable","allowEditingHdrTaxInDetails","modifiableTax", "term"})
	public GUIActionResult restoreTaxesAction( ActionContext context, List<IDTOInvoiceLine> details, EntityReferenceData supplier, FlatObject flatMoney,Boolean taxable, Boolean allowEditingHdrTaxInDetails,Boolean modifiableTax, EntityReferenceData termRef ) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		return BasicSCDocumentPostActions.restoreTaxes(context, supplier, details, flatMoney, taxable, allowEditingHdrTaxInDetails,modifiableTax, termRef);
	}

	// Asks the supplychain service to generate purchase orders for best prices from this document,
	// identified by entity type and id. The result returned is a new GUIActionResult, with nothing
	// from the call copied into it.
	@GUIAction(id = "GeneratePurchaseOrdersForBestPrices", contextFields = { "id" })
	public GUIActionResult generateMultiPurchaseOrder(ActionContext actionContext, String id) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ws.generateMultiPurchaseOrder(new ByIdRequest(actionContext.getEntityType(),id));
		return new GUIActionResult();
	}

	@GUIAction(id = "CollectQuotationsBasedOnRequest", contextFields = { "quotationRequest"})
	public GUIActionResult collectQuotationsBasedOnRequest(ActionContext actionContext,EntityReferenceData quotationRequest) {
		GUIActionResult result = new GUIActionResult();
		// A missing quotation request is sent as a null id.
		String quotationRequestId = quotationRequest != null ? quotationRequest.getId() : null;
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ListResult<DTOPurchasePriceComparingLine> listResult = ws.collectQuotationsBasedOnRequest(
				new ByIdRequest("PurchaseQuotationRequest", quotationRequestId));
		// Failure is detected only when a result status is present and failed. Otherwise the
		// details grid is replaced by the collected comparison lines.
		if(listResult.getResult() != null && listResult.getResult().isFailed()) {
			return result.failure(listResult.getResult());
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(listResult.getList(), "details"));
		return result;
	}
	
	// Runs when the header source document changes. It builds lines from that document, takes
	// price classifiers, supplier and invoice classification from it where needed, and reprices
	// unless the term forbids it.
	@PostActor(value = "fromDoc", excludeEntities = { "LCProformaInvoice",
			"ItemRequest",
			"LCShipmentProformaInvoice",
			"ContractingPurchaseRequest",
			"MiscPurchaseInvoice",
			"MachineRentInvoice", 
			"MiscPurchaseOrder",
			"MiscPurchaseReq",
			"TRPurchaseInvoice",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRSalesOrder",
			"MiscContractingInvoice",
		    "MiscContractingOrder",
		    "MiscContractingRequest",
		    "ExecutiveBudgetItemRequest",
			"FinishedProductPricing",
			"TRPurchaseReturn",
			"RECostDocument"
	}, contextFields = { "term",
			"warehouse", "code", "id", "entityType", "valueDate", "supplier", "taxable", "allowEditingHdrTaxInDetails", "priceStrategy", "money",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" })
	public ListOfGenericValues postFromDocument( ActionContext context, EntityReferenceData termRef,
			EntityReferenceData wareHouse, String code, String id, String entityType, Date valueDate,
			EntityReferenceData supplier, Boolean taxable, Boolean allowEditingHdrTaxInDetails, FlatObject flatstrategy,
			FlatObject money, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
			EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData invoiceClassification, EntityReferenceData subsidiary) {
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		// A cleared source document sets the details.orginDoc cells to null, and createDocFromDoc
		// still runs below.
		if(ObjectChecker.isEmptyOrNull(fromDocRef) ) {
			listOfGenericValues.addValue("details.orginDoc", null);
		}
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, termRef, wareHouse, code, id, entityType,
				listOfGenericValues,null);
		// With no response or no lines, the origin document and source line ids are cleared and
		// the result is returned.
		if (response == null || ObjectChecker.isEmptyOrNull(response.getDetails())) {
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(listOfGenericValues);
		}
		
		// Each value may be replaced from the source document by calcPriceClassifiersIfNeeded; the
		// same helper is reused for supplier and invoice classification.
		priceClass1= SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(priceClass1, response, "priceClassifier1");
		priceClass2= SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(priceClass2, response, "priceClassifier2");
		priceClass3= SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(priceClass3, response, "priceClassifier3");
		priceClass4= SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(priceClass4, response, "priceClassifier4");
		priceClass5= SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(priceClass5, response, "priceClassifier5");
		supplier = SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(supplier, response, "supplier");
		invoiceClassification = SalesOrderInvoicePostActions.calcPriceClassifiersIfNeeded(invoiceClassification,response,"invoiceClassification");
		
		FlatObjectList flatDetails = response.getDetails();	
		if (termRef != null && shouldUpdatePricesAfterFromDoc(termRef)) {
			if(response.getHeader().get("money")!= null) {
				money = (FlatObject) response.getHeader().get("money");
			}
			// When the repricing below produces values, the money value that createDocFromDoc put
			// in the result is dropped, so the header totals come only from the repricing.
			ListOfGenericValues pricedValues = new ListOfGenericValues();
			// Repricing uses the source header's supplier, which overrides the supplier computed
			// above.
			supplier = (EntityReferenceData) response.getHeader().get("supplier");
			List details = (List) FlatObjectUtilies.toRealObject(flatDetails, flatDetails.getActualClassName());
			// Repricing writes into pricedValues, kept apart from listOfGenericValues, so the
			// check below can look at its details alone.
			updateLinesPrices(context, pricedValues, id, (EntityReferenceData) context.fieldValue(), details, money, valueDate, toDTOStratgy(flatstrategy),
					supplier, taxable, allowEditingHdrTaxInDetails,priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, invoiceClassification, TaxConfigUtil.findTaxPlan(termRef), subsidiary);
			if (ObjectChecker.isNotEmptyOrNull(pricedValues.getDetails())) {
				listOfGenericValues.remove("money");
				listOfGenericValues.updateValuesFrom(pricedValues);
			}
			// The lines are flattened again from the repriced list so the new prices reach the
			// grid. Without repricing, the response's flat details go out unchanged.
			flatDetails= FlatObjectUtilies.processCollection(details, "details");			
		}
		listOfGenericValues.addValue("details", flatDetails);
		return listOfGenericValues;

	}

	// Button that adds lines from a chosen stock issue, receipt or transfer document to the
	// current document. It keeps existing rows that have an item and reprices the combined list
	// unless the term forbids it.
	@GUIAction(id = "addDocument" , excludeEntities = { "LCProformaInvoice",
			"ItemRequest",
			"LCShipmentProformaInvoice",
			"ContractingPurchaseRequest",
			"MiscPurchaseInvoice",
			"MachineRentInvoice", 
			"MiscContractingInvoice",
			"MiscContractingOrder",
			"MiscContractingRequest",
			"MiscPurchaseOrder", "MiscPurchaseReq",
			"TRPurchaseInvoice",
			"TRSalesInvoice",
			"TRSalesReturn",
			"TRPurchaseOrder",
			"TRSalesOrder"
		}, 
			contextFields = { "term",
			"warehouse", "code", "id", "entityType", "valueDate", "supplier", "taxable", "allowEditingHdrTaxInDetails", "priceStrategy","money", "details",
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" },
			questions = "document", 
			questionsMetadata = @GUIFields(fields= {
					@GuiField(id="document", type=FieldType.Genericreference, allowedValues= {
							"StockIssue",
							"StockReceipt",
							"StockTransfer",
							"IssueStockTransfer",
							"ReceiptStockTransfer"	
					})
			}))
	public GUIActionResult addDocument( ActionContext context, EntityReferenceData termRef,
			EntityReferenceData wareHouse, String code, String id, String entityType, Date valueDate,
			EntityReferenceData supplier, Boolean taxable, Boolean allowEditingHdrTaxInDetails, FlatObject flatstrategy,
			FlatObject money, List<DTOBasicSCDocumentLine> lines, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
			EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData invoiceClassification, EntityReferenceData subsidiary, EntityReferenceData fromDocument) {
		
		taxable = ObjectChecker.isAnyTrue(taxable,(Boolean) ActionContextUtils.getTermCachedField(context,"termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The chosen document becomes the context field value, so the later context.fieldValue()
		// call passes it on as fromDoc.
		context.setFieldValue(fromDocument);
		
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, termRef, wareHouse, code, id, entityType, listOfGenericValues,null);
		
		// No response means success with no changes.
		if (response == null) {
			return GUIActionResult.success();
		}
		// Rows without an item are removed walking backward, so a removal never shifts rows still
		// to be checked; rows A, blank, B become A, B.
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (ObjectChecker.isEmptyOrNull(lines.get(i).getItem()) || ObjectChecker.isEmptyOrNull(lines.get(i).getItem().getItem())) {
				lines.remove(i);
			}
		}
		// Kept rows go after the fetched lines, so two fetched lines plus A and B give four rows
		// in that order. They are added only when the response has a details list.
		if(ObjectChecker.isNotEmptyOrNull(lines) && response.getDetails() != null) {
			FlatObjectList myDetails= FlatObjectUtilies.processCollection(lines, "details");
			response.getDetails().getList().addAll(myDetails.getList());
		}
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			FlatObjectList flatDetails = response.getDetails();
			// The combined list is repriced in one request, so kept rows get fresh prices too.
			if (termRef != null && shouldUpdatePricesAfterFromDoc(termRef)) {
				List details = (List) FlatObjectUtilies.toRealObject(flatDetails, flatDetails.getActualClassName());
				updateLinesPrices(context, listOfGenericValues, id, (EntityReferenceData) context.fieldValue(), details, money, valueDate, toDTOStratgy(flatstrategy),
						supplier, taxable, allowEditingHdrTaxInDetails,priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, invoiceClassification, TaxConfigUtil.findTaxPlan(termRef), subsidiary);
				flatDetails= FlatObjectUtilies.processCollection(details, "details");			
			}
			listOfGenericValues.addValue("details", flatDetails);
		}
		GUIActionResult result = GUIActionResult.success();
		// The collected values are copied into a success result.
		listOfGenericValues.addTo(result);
		return result;
		
	}

	// Reads the term's doNotUpdatePricesAfterFromDoc flag; null or false means prices are updated
	// after copying from a document.
	private boolean shouldUpdatePricesAfterFromDoc(EntityReferenceData term) {
		boolean updatePrices = true;
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		updatePrices = ObjectChecker.isFalseOrNull(
				(Boolean) (config.getFieldValue(Fields.removeTermConfig("termConfig.doNotUpdatePricesAfterFromDoc"))));
		return updatePrices;
	}


}
