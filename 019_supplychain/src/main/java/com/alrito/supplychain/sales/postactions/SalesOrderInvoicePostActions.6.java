package com.alrito.supplychain.sales.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentsAsyncSaveUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every post actor declared in this class applies to each of these document types, except where an
 * actor lists the type in excludeEntities.
 */
@ActionsClass(entityTypes = { 
		"NamaPOSCancelReservation", 
		"SalesInvoice",
		"SalesReplacement", 
		"SalesReplacementReq",
		"SalesOrder",
		"CouponsSalesOrder" ,  
		"RARentalInvoice",
		"RARentalRequest" , 
		"SalesQuotation",
		"SalesQuotationRequest",
		"SalesReturn",
		"SalesReturnRequest" ,
		"SalesForecast" ,
		"Tender" ,
		"SrvcRawMaterialReturn" , 
		"SrvCRawMaterialIssue" , 
		"SrvCRawMaterialIssueRequest",
		"MagentoPriceUpdaterDoc" , 
		"LoadingDocument",
		"LoadingCancellationDoc",
		"ContractorMaterialIssue",
		"ContractorMaterialIssueRequest",
		"ContractorMaterialReturn",
		"SIAllocation",
		"SIAllocationCancel",
		"SIFinalDelivery",
		"SIFinalDeliveryCancel",
		"SISalesOrder",
		"SISalesApproval",
		"SISalesOrderCancel",
		"SITrafficLetterReq",
		"SITrafficLetterReqCancel",
		"SITrafficLetter",
		"SITrafficLetterCancel",
		"SISalesQuotation",
		"SISalesQuotationReq",
		"JOSalesQuotationReq",
		"JOSalesOrder",
		"JOSalesQuotation",
		"JOSalesInvoice",
		"JOCustomerDelivery",
		"ReservationCancellationDoc",
		"NamaPOSSalesReplacement",
		"DeliveryDocument",
		"JOTransportBetwenWarehouse",
		"NamaPOSOrderReservation",
		"JOOutSourceManufactureIssue",
		"NamaPOSSalesReturn",
		"JOOutSourcManufacturReceipt",		
		"DeliveryCancellationDoc",
		"NamaPOSSalesInvoice",
		"JODamageDoc",
		"CustomersReqsShortageDoc",
		"ReservationDocument",
		"InvoiceReceiptDoc",
		"SISalesInvoice", 
		"CRTNSalesInvoice",
		"SIProformaSalesInvoice",
		"ProformaSalesInvoice",
		"SISalesReturn",
		"NamaPOSShortfallsDoc",
		"NamaPOSScrapDoc",
		"NamaPOSHeldInvoice",
		"CouponsSalesOrderReturn"
})
public class SalesOrderInvoicePostActions {
	
	// The five actors fire on quantity, colour, revision, size and pricing quantity, and they
	// share identical sums, prevalidated fields, context fields and exclusions. The method's
	// parameters match contextFields and then sums one to one, in the same order. A field added to
	// one list must be added to every actor and get a parameter at the same position, or later
	// values land in the wrong argument.
	@PostActors(value = {
			@PostActor(value = "details.quantity.quantity.primeQty.value",
					sums = { "details.price.price",
							"details.price.discount1.afterValue",
							"details.price.discount2.afterValue",
							"details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue",
							"details.price.netValue",
							"details.price.tax2.afterValue",
							"details.price.tax4.afterValue" ,
							"details.price.discount1.value",
							"details.price.discount2.value",
							"details.price.discount3.value",
							"details.price.discount4.value",
							"details.price.discount5.value",
							"details.price.discount6.value",
							"details.price.discount7.value",
							"details.price.discount8.value",
							"details.price.tax1.value",
							"details.price.tax2.value",
							"details.price.tax3.value",
							"details.price.tax4.value"
							},
					fieldsToPrevalidate = { "details.item.item",
							"details.item.itemCode",
							"details.price.discount1.percentage",
							"details.price.discount1.value",
							"details.price.discount2.percentage",
							"details.price.discount2.value",
							"details.price.discount3.percentage",
							"details.price.discount3.value",
							"details.price.discount4.percentage",
							"details.price.discount4.value",
							"details.freeLine"
					},
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details.quantity.measures.height",
							"details.quantity.measures.length",
							"details.quantity.measures.width",
							"customer",
							"contractorContract",
							"valueDate",
							"_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
							"____ALL_LINE___details",
							"money",
							"invoiceClassification",
							"taxable",
							"allowEditingHdrTaxInDetails",
							"fromDoc" ,
							"term",
							"subsidiary",
					},
					excludeEntities = { "SalesForecast", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
							"JOCustomerDelivery", "JOSalesQuotation" }),
			
			@PostActor(value = "details.specificDimensions.color",
					sums = { "details.price.price",
							"details.price.discount1.afterValue",
							"details.price.discount2.afterValue",
							"details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue",
							"details.price.netValue",
							"details.price.tax2.afterValue",
							"details.price.tax4.afterValue" ,
							"details.price.discount1.value",
							"details.price.discount2.value",
							"details.price.discount3.value",
							"details.price.discount4.value",
							"details.price.discount5.value",
							"details.price.discount6.value",
							"details.price.discount7.value",
							"details.price.discount8.value",
							"details.price.tax1.value",
							"details.price.tax2.value",
							"details.price.tax3.value",
							"details.price.tax4.value"
							},
					fieldsToPrevalidate = { "details.item.item",
							"details.item.itemCode",
							"details.price.discount1.percentage",
							"details.price.discount1.value",
							"details.price.discount2.percentage",
							"details.price.discount2.value",
							"details.price.discount3.percentage",
							"details.price.discount3.value",
							"details.price.discount4.percentage",
							"details.price.discount4.value",
							"details.freeLine"
					},
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details.quantity.measures.height",
							"details.quantity.measures.length",
							"details.quantity.measures.width",
							"customer",
							"contractorContract",
							"valueDate",
							"_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
							"____ALL_LINE___details",
							"money",
							"invoiceClassification",
							"taxable",
							"allowEditingHdrTaxInDetails",
							"fromDoc" ,
							"term",
							"subsidiary",
					},
					excludeEntities = { "SalesForecast", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
							"JOCustomerDelivery", "JOSalesQuotation" }),
			
			@PostActor(value = "details.specificDimensions.revisionId",
					sums = { "details.price.price",
							"details.price.discount1.afterValue",
							"details.price.discount2.afterValue",
							"details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue",
							"details.price.netValue",
							"details.price.tax2.afterValue",
							"details.price.tax4.afterValue" ,
							"details.price.discount1.value",
							"details.price.discount2.value",
							"details.price.discount3.value",
							"details.price.discount4.value",
							"details.price.discount5.value",
							"details.price.discount6.value",
							"details.price.discount7.value",
							"details.price.discount8.value",
							"details.price.tax1.value",
							"details.price.tax2.value",
							"details.price.tax3.value",
							"details.price.tax4.value"
							},
					fieldsToPrevalidate = { "details.item.item",
							"details.item.itemCode",
							"details.price.discount1.percentage",
							"details.price.discount1.value",
							"details.price.discount2.percentage",
							"details.price.discount2.value",
							"details.price.discount3.percentage",
							"details.price.discount3.value",
							"details.price.discount4.percentage",
							"details.price.discount4.value",
							"details.freeLine"
					},
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details.quantity.measures.height",
							"details.quantity.measures.length",
							"details.quantity.measures.width",
							"customer",
							"contractorContract",
							"valueDate",
							"_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
							"____ALL_LINE___details",
							"money",
							"invoiceClassification",
							"taxable",
							"allowEditingHdrTaxInDetails",
							"fromDoc" ,
							"term",
							"subsidiary",
					},
					excludeEntities = { "SalesForecast", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
							"JOCustomerDelivery", "JOSalesQuotation" }),
			
			@PostActor(value = "details.specificDimensions.size",
					sums = { "details.price.price",
							"details.price.discount1.afterValue",
							"details.price.discount2.afterValue",
							"details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue",
							"details.price.netValue",
							"details.price.tax2.afterValue",
							"details.price.tax4.afterValue" ,
							"details.price.discount1.value",
							"details.price.discount2.value",
							"details.price.discount3.value",
							"details.price.discount4.value",
							"details.price.discount5.value",
							"details.price.discount6.value",
							"details.price.discount7.value",
							"details.price.discount8.value",
							"details.price.tax1.value",
							"details.price.tax2.value",
							"details.price.tax3.value",
							"details.price.tax4.value"
							},
					fieldsToPrevalidate = { "details.item.item",
							"details.item.itemCode",
							"details.price.discount1.percentage",
							"details.price.discount1.value",
							"details.price.discount2.percentage",
							"details.price.discount2.value",
							"details.price.discount3.percentage",
							"details.price.discount3.value",
							"details.price.discount4.percentage",
							"details.price.discount4.value",
							"details.freeLine"
					},
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details.quantity.measures.height",
							"details.quantity.measures.length",
							"details.quantity.measures.width",
							"customer",
							"contractorContract",
							"valueDate",
							"_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
							"____ALL_LINE___details",
							"money",
							"invoiceClassification",
							"taxable",
							"allowEditingHdrTaxInDetails",
							"fromDoc" ,
							"term",
							"subsidiary",
					},
					excludeEntities = { "SalesForecast", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
							"JOCustomerDelivery", "JOSalesQuotation" }),
			
			@PostActor(value = "details.pricingQty",
					sums = { "details.price.price",
							"details.price.discount1.afterValue",
							"details.price.discount2.afterValue",
							"details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue",
							"details.price.netValue",
							"details.price.tax2.afterValue",
							"details.price.tax4.afterValue" ,
							"details.price.discount1.value",
							"details.price.discount2.value",
							"details.price.discount3.value",
							"details.price.discount4.value",
							"details.price.discount5.value",
							"details.price.discount6.value",
							"details.price.discount7.value",
							"details.price.discount8.value",
							"details.price.tax1.value",
							"details.price.tax2.value",
							"details.price.tax3.value",
							"details.price.tax4.value"
							},
					fieldsToPrevalidate = { "details.item.item",
							"details.item.itemCode",
							"details.price.discount1.percentage",
							"details.price.discount1.value",
							"details.price.discount2.percentage",
							"details.price.discount2.value",
							"details.price.discount3.percentage",
							"details.price.discount3.value",
							"details.price.discount4.percentage",
							"details.price.discount4.value",
							"details.freeLine"
					},
					contextFields = {
							"priceClassifier1",
							"priceClassifier2",
							"priceClassifier3",
							"priceClassifier4",
							"priceClassifier5",
							"salesMan",
							"details.quantity.measures.height",
							"details.quantity.measures.length",
							"details.quantity.measures.width",
							"customer",
							"contractorContract",
							"valueDate",
							"_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
							"____ALL_LINE___details",
							"money",
							"invoiceClassification",
							"taxable",
							"allowEditingHdrTaxInDetails",
							"fromDoc" ,
							"term",
							"subsidiary",
					},
					excludeEntities = { "SalesForecast", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
							"JOCustomerDelivery", "JOSalesQuotation" }),
	})
	public static ListOfGenericValues postPrimeQtyValue(ActionContext ctx, // context
			EntityReferenceData priceClass1, // priceClassifier1
			EntityReferenceData priceClass2, // priceClassifier2
			EntityReferenceData priceClass3, // priceClassifier3
			EntityReferenceData priceClass4, // priceClassifier4
			EntityReferenceData priceClass5, // priceClassifier5
			EntityReferenceData salesMan, //salesMan
			BigDecimal height,
			BigDecimal length,
			BigDecimal width,
			EntityReferenceData customer,
			EntityReferenceData contract, //contractorContract
			Date valueDate,
			List refs,
			List qtys,
			List uoms,
			FlatObject line,
			FlatObject flatMoney,
			EntityReferenceData invoiceClassification,
			Boolean taxable,
			Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc,
			EntityReferenceData term,
			EntityReferenceData subsidiary,
			BigDecimal sumPrice,
			BigDecimal sumDiscount1,
			BigDecimal sumDiscount2,
			BigDecimal sumDiscount3,
			BigDecimal sumDiscount4,
			BigDecimal sumDiscount5,
			BigDecimal sumDiscount6,
			BigDecimal sumDiscount7,
			BigDecimal sumDiscount8,
			BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount,
			BigDecimal sumNetValue,
			BigDecimal afterTax2,
			BigDecimal aftertax4 ,
			BigDecimal sumD1,
			BigDecimal sumD2,
			BigDecimal sumD3,
			BigDecimal sumD4,
			BigDecimal sumD5,
			BigDecimal sumD6,
			BigDecimal sumD7,
			BigDecimal sumD8,
			BigDecimal sumT1,
			BigDecimal sumT2,
			BigDecimal sumT3,
			BigDecimal sumT4
			) {
		// Created before the async check so that both the async hand-off and the synchronous
		// delegate fill the same container.
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Handing off to the async path depends on the line count taken from qtys. When it is
		// taken, none of the synchronous pricing below runs. qtys must not be null here, since
		// size() is called on it directly.
		if (BasicSCDocumentsAsyncSaveUtils.shouldCallAsyncGenerateOrUpdate(ctx, true, qtys.size())) {
			// The async path writes its results into genericValues, and those results are what the
			// caller receives.
			BasicSCDocumentsAsyncSaveUtils.generateOrUpdateDocAsyncWithAction(ctx, line, genericValues);
			return genericValues;
		}
		// Either the document's own flag or the term configuration's cached taxable setting can
		// make the line taxable, and the combined value replaces the parameter for everything
		// below. The cached field must hold a Boolean or null, or the cast throws.
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(ctx, "termConfig.taxable"));
		// The line's DTO supplies fallback price classifiers and the item and specific dimensions
		// read below. It must therefore carry an item whenever the last two steps run.
		DTOSalesLine dto = prepareLine(line);
		// The delegate takes its arguments by position, and most of them are BigDecimal or
		// EntityReferenceData. Swapping two of the same type still compiles but silently
		// miscomputes, so keep this order aligned with the overload. A header price classifier
		// wins, and the line's own classifier is used only when the header one is null. The tax
		// plan comes from the term.
		ListOfGenericValues values = postPrimeQtyValue(ctx,customer,valueDate ,refs ,qtys ,uoms ,line ,flatMoney ,invoiceClassification ,taxable ,allowEditingHdrTaxInDetails, sumPrice,  sumDiscount1,  sumDiscount2,  sumDiscount3,  sumDiscount4,  sumDiscount5,  sumDiscount6,  sumDiscount7,  sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, aftertax4, genericValues, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, fromDoc,height,length ,width ,salesMan ,ObjectChecker.getFirstNotNullObj(priceClass1 ,dto.getPriceClassifier1()) ,ObjectChecker.getFirstNotNullObj(priceClass2 ,dto.getPriceClassifier2()) ,ObjectChecker.getFirstNotNullObj(priceClass3 ,dto.getPriceClassifier3()) ,ObjectChecker.getFirstNotNullObj(priceClass4 ,dto.getPriceClassifier4()) ,ObjectChecker.getFirstNotNullObj(priceClass5 ,dto.getPriceClassifier5()) ,TaxConfigUtil.findTaxPlan(term) ,contract ,subsidiary);
		// Only the colour, size and revision triggers refresh dimension names. The quantity and
		// pricing-quantity triggers skip this. The match uses endsWith on the field id, so the id
		// carries a prefix ahead of the dimension path.
		if (ctx.getFieldId().endsWith(".specificDimensions.revisionId")
				|| ctx.getFieldId().endsWith(".specificDimensions.size")
				|| ctx.getFieldId().endsWith(".specificDimensions.color")) {
			// Names are refreshed under the "details" collection from the item and all three
			// dimension values currently on the line. This applies even though only one of them
			// changed.
			BasicSCDocumentPostActions.RevisionSizesAndColors.updateNames(ctx,dto.getItem().getItem() , "details", values ,dto.getSpecificDimensions().getRevisionId() , dto.getSpecificDimensions().getColor() , dto.getSpecificDimensions().getSize());
		}
		// This runs after pricing and name updates so that any assembly-component spreading sees
		// the final values. The result is reassigned because the call may return a different list
		// from the one passed in.
		values = BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(ctx, dto.getItem().getItem(), values);
		return values;
	}


}
