package com.alrito.supplychain.sales.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOInvoiceReceiptTermConfig;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemCodeExtraData;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.adjustedNow;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.callSpreadRevisionColorAndSizeGuiActionIfNeeded;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.clearLine;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.getInvItemByCode;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.postInvItem;

@ActionsClass(entityTypes = {"NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
		"RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast",
		"Tender", "SrvcRawMaterialReturn", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument", "LoadingCancellationDoc",
		"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation",
		"SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery", "ReservationCancellationDoc", "NamaPOSSalesReplacement",
		"DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation", "JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt",
		"DeliveryCancellationDoc", "NamaPOSSalesInvoice", "JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice",
		"CRTNSalesInvoice", "SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice",
		"CouponsSalesOrderReturn"})
public class SalesOrderInvoicePostActions {

	// The parameters after context line up with contextFields and then sums, in the same order, so
	// keep the annotation and the signature in step. The _FORCE_SINGLE_COLUMN__ fields arrive as
	// the lists refs, qtys and uoms, and ____ALL_LINE___details arrives as flatLine.
	@PostActor(excludeEntities = {"JOSalesQuotationReq", "JOSalesQuotation", "JOSalesOrder", "JOSalesInvoice", "JOCustomerDelivery", "SalesForecast"},
			value = "details.item.itemCode",
			contextFields = {"priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "salesMan",
					"details.quantity.measures.height",
					"details.quantity.measures.length",
					"details.quantity.measures.width",
					"warehouse", "locator", "customer", "contractorContract",
					"valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details",
							"money", "invoiceClassification", "taxable",
							"allowEditingHdrTaxInDetails", "fromDoc", "term", "details.specificDimensions.warehouse"
							, "details.freeItemGroup", "subsidiary"},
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
					"details.price.tax4.afterValue",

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

			}, fieldsToPrevalidate = {"details.quantity.measureQty",
					"details.quantity.measures.text",
					"details.quantity.measures.length",
					"details.quantity.measures.width",
					"details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom",
					"details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom",
					"details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId",
					"details.specificDimensions.color",
					"details.specificDimensions.locator",
					"details.specificDimensions.lotId",
					"details.specificDimensions.serialNumber",
					"details.specificDimensions.secondSerial",
					"details.specificDimensions.size",
					"details.specificDimensions.warehouse",
					"details.expiryDate", "details.productionDate",
					"details.price.discount1.percentage",
					"details.price.discount1.value",
					"details.price.discount2.percentage",
					"details.price.discount2.value",
					"details.price.discount3.percentage",
					"details.price.discount3.value",
					"details.price.discount4.percentage",
					"details.price.discount4.value",
					"details.price.discount5.percentage",
					"details.price.discount5.value",
					"details.price.discount6.percentage",
					"details.price.discount6.value",
					"details.price.discount7.percentage",
					"details.price.discount7.value",
					"details.price.discount8.percentage",
					"details.price.discount8.value",
					"details.freeLine"
			})
	public ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData pr1ID, EntityReferenceData pr2ID,
			EntityReferenceData pr3ID, EntityReferenceData pr4ID, EntityReferenceData pr5ID, EntityReferenceData salesMan,
			BigDecimal height, BigDecimal length, BigDecimal width, EntityReferenceData headerWarehouse, EntityReferenceData locatorRef,
			EntityReferenceData customer, EntityReferenceData contract, Date valueDate, List refs, List qtys, List uoms,
			FlatObject flatLine, FlatObject flatMoney, EntityReferenceData invoiceClassification, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails,EntityReferenceData fromDoc ,EntityReferenceData term, EntityReferenceData detaileWarehouse,
			EntityReferenceData freeItemGroup, EntityReferenceData subsidiary, BigDecimal sumPrice,
			BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4,
			BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8,
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5,
			BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4) {
		// The line is taxable when either the header flag or the term's cached taxable setting is
		// true.
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) getTermCachedField(context, "termConfig.taxable"));
		String itemCode = (String) context.getFieldValue();
		DTOSalesLine dto = prepareLine(flatLine);
		// postInvItem builds the base value list, and every later step adds to or updates it.
		ListOfGenericValues values = postInvItem(context, dto.getItem().getItem(), itemCode, valueDate, customer,
				false, headerWarehouse,  detaileWarehouse);
		

		FindInvItemByCodeResult itemResponse = getInvItemByCode(context, itemCode, customer, headerWarehouse,
				detaileWarehouse);

		if (ObjectChecker.isNotEmptyOrNull(itemResponse)) {
			EntityReferenceData invItem = itemResponse.getInvItemCode().getItem();
			if (ObjectChecker.isNotEmptyOrNull(invItem)) {
				// Reservation details are only calculated when the code resolves to an item.
				calcReservationDetails(context, invItem, headerWarehouse, locatorRef, values);
			}
		}

		// A line in a free item group starts with a prime quantity of 1.
		if (ObjectChecker.isNotEmptyOrNull(freeItemGroup)) {
			values.addValue(
					"details.quantity.quantity.primeQty.value",
					BigDecimal.ONE);
		}
		
		if (ObjectChecker.areEqual(context.getEntityType(), "InvoiceReceiptDoc")) {
			validateItemExistInInvoiceOrHasAllowedClassification(context, itemResponse, term, values, fromDoc);
		}

		// In barcode mode each scan counts as one unit. Invoice receipt documents record it as the
		// receipt quantity; all other types record it as the prime quantity.
		if (context.getBarcodeOn()) {
			if (ObjectChecker.areEqual(context.getEntityType(), "InvoiceReceiptDoc")) {
				values.addValue("details.receiptQuantity",
						BigDecimal.ONE);
			} else {
				values.addValue("details.quantity.quantity.primeQty.value", BigDecimal.ONE);
			}

			// The values collected so far are copied into flatLine with the "details." part
			// removed, so postPrimeQtyValue recalculates from the updated line rather than from
			// the line the client sent.
			for (GenericValue genericValue : values.getDetails()) {
				if (genericValue.getFieldId().startsWith("details")) {
					flatLine.setFieldValue(
							genericValue.getFieldId().replace("details.", ""),
							genericValue.calcFieldValue());
				}
			}

			// Each price classifier takes the header value when it is set and falls back to the
			// line's own classifier otherwise. The tax plan here comes from the term parameter.
			postPrimeQtyValue(context, customer, valueDate, refs, qtys, uoms, flatLine, flatMoney, invoiceClassification,
					taxable, allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
					sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
					sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, values, sumD1, sumD2, sumD3, sumD4, sumD5,
					sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4,fromDoc, height, length, width, salesMan, (EntityReferenceData)ObjectChecker.getFirstNotNullObj(pr1ID ,dto.getPriceClassifier1()),
					(EntityReferenceData)ObjectChecker.getFirstNotNullObj(pr2ID ,dto.getPriceClassifier2()), (EntityReferenceData)
					ObjectChecker.getFirstNotNullObj(pr3ID ,dto.getPriceClassifier3()),
					(EntityReferenceData)ObjectChecker.getFirstNotNullObj(pr4ID ,dto.getPriceClassifier4()),
					(EntityReferenceData)ObjectChecker.getFirstNotNullObj(pr5ID ,dto.getPriceClassifier5()),
					TaxConfigUtil.findTaxPlan(term),contract, subsidiary);


			// When header tax cannot be edited in the details, the line's tax3 and tax4 limits
			// follow the header money's percentages. With no header money, both limits are zero.
			if (isFalseOrNull(allowEditingHdrTaxInDetails)) {
				if (isNotEmptyOrNull(flatMoney)) {
					values.addValue("details.price.tax3.maxNormalPercent",
							flatMoney.getFieldValue("tax3Per"));
					values.addValue("details.price.tax4.maxNormalPercent",
							flatMoney.getFieldValue("tax4Per"));
				} else {
					values.addValue("details.price.tax3.maxNormalPercent",
							BigDecimal.ZERO);
					values.addValue("details.price.tax4.maxNormalPercent",
							BigDecimal.ZERO);

				}
			}
		} else {
			// Without a barcode, the line's prices are reset and reapplied to the header money.
			// The tax plan for this comes from the context's term, not from the term parameter.
			dto.getPrice().resetMoney(false);
			ListOfGenericValues subValues = new ListOfGenericValues();
			DTOMoneyUtils.applyLinePricesInMoney(customer, subValues, Collections.singletonList(dto), null,
					(DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney), true, taxable, allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(context.getTerm()));
			// The maxNormalPercent entries produced here are dropped, so only the barcode branch
			// sets those limits.
			subValues.getDetails().stream().filter(v -> !v.getFieldId().contains(".maxNormalPercent"))
					.forEach(values::addValue);
		}


		/* Apply the quantity, unit price and other defaults carried by the item code,
		 * only when the item code was found */
		
		if (itemResponse != null && itemResponse.getInvItemCode() != null) {
			
			// These run after quantity 1 and pricing have been set. A non-zero quantity or unit
			// price from the item code overrides them; a zero or empty one leaves them as they
			// are.
			DTOItemCodeExtraData itemCodeExtraData = itemResponse.getInvItemCode().getExtraData();
			if (ObjectChecker.isNotEmptyOrNull(itemCodeExtraData)) {
				if (ObjectChecker.isNotEmptyOrZero(itemCodeExtraData.getQuantity()))
					values.updateValue("details.quantity.quantity.primeQty.value",
							itemCodeExtraData.getQuantity());
				if (ObjectChecker.isNotEmptyOrZero(itemCodeExtraData.getUnitPrice()))
					values.updateValue("details.price.unitPrice",
							itemCodeExtraData.getUnitPrice());
				
				if (isNotEmptyOrNull(itemCodeExtraData.getSourceLineId()))
					values.addValue("details.sourceLineId", itemCodeExtraData.getSourceLineId());
				
				if (isNotEmptyOrNull(itemCodeExtraData.getCustomer()))
					values.addValue("customer", itemCodeExtraData.getCustomer());
				
				if (isNotEmptyOrNull(itemCodeExtraData.getOriginDoc()))
					values.addValue("fromDoc", itemCodeExtraData.getOriginDoc());
				
			}
			// Revision, colour and size spreading is only attempted when the code resolved to an
			// item code; otherwise the values are returned unchanged.
			return callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, itemResponse.getInvItemCode().getItem(), values);
		}
		return values;
	}

	

	// Rejects an item on an invoice receipt when it is neither on the source document nor in a
	// packaging classification from the term's config. The term's config must be a
	// DTOInvoiceReceiptTermConfig for the cast to succeed.
	private static void validateItemExistInInvoiceOrHasAllowedClassification(ActionContext context,
			FindInvItemByCodeResult itemResponse, EntityReferenceData term, ListOfGenericValues values,
			EntityReferenceData scDocument) {

		DTODocumentTerm documentTerm = (DTODocumentTerm) getReference(context, term);
		DTOInvoiceReceiptTermConfig termConfig = (DTOInvoiceReceiptTermConfig) toRealObject(
				documentTerm.getTermConfig());
		List<DTOPackageItemClassificationLine> classificationsLines = termConfig.getPackageItemsClassifications();

		DTOBasicSCDocument document = (DTOBasicSCDocument) getReference(context, scDocument);

		// With no source document or no resolved item code, nothing is validated and the values
		// are left as they are.
		if (document == null || itemResponse == null || itemResponse.getInvItemCode() == null) {
			return;
		}

		List<DTOBasicSCDocumentLine> documentLines = document.fetchLines();
		EntityReferenceData invItem = itemResponse.getInvItemCode().getItem();

		// Blank classification lines are dropped, so a null item class can never match through
		// contains.
		List<EntityReferenceData> classifications = classificationsLines.stream()
				.map(GeneratedDTOPackageItemClassificationLine::getItemClass).filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toList());

		// A rejected item triggers the "addingItemError" GUI action and clears the line. An
		// accepted item gets fromTime and toTime both set to the current adjusted time.
		if (!doesItemExistInInvoiceOrIsPackagingItem(context, invItem, classifications, documentLines)) {
			values.performGUIAction("addingItemError");
			clearLine(context, values);
		} else {
			values.addValue("details.fromTime", adjustedNow());
			values.addValue("details.toTime", adjustedNow());
		}

	}


	// An item on any document line is accepted without loading the item itself. Otherwise it
	// passes only when one of its ten item class slots appears in packagingClassifications.
	public static boolean doesItemExistInInvoiceOrIsPackagingItem(ActionContext actionContext,
			EntityReferenceData itemRef, List<EntityReferenceData> packagingClassifications,
			List<DTOBasicSCDocumentLine> basicSCDocumentLines) {

		if (doesItemExistInInvoice(itemRef, basicSCDocumentLines)) {
			return true;
		}
		// An empty classification list means only items already on the document are accepted.
		if (isEmptyOrNull(packagingClassifications)) {
			return false;
		}
		
		DTOInvItem invItem = (DTOInvItem) getReference(actionContext,  itemRef);
		// An empty reference, or one that does not resolve to an item, is rejected.
		if(isEmptyOrNull(itemRef) || invItem == null) {
			return false;
		}

		if (packagingClassifications.contains(invItem.getItemClass1())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass2())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass3())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass4())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass5())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass6())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass7())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass8())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass9())) {
			return true;
		}
		if (packagingClassifications.contains(invItem.getItemClass10())) {
			return true;
		}
		return false;
	}

	// Matches on the item reference alone, so the first line with the same item is enough. Empty
	// lines are skipped, and documentLines itself must not be null.
	private static boolean doesItemExistInInvoice(EntityReferenceData item, List<DTOBasicSCDocumentLine> documentLines) {

		for (DTOBasicSCDocumentLine line : documentLines) {

			if (isEmptyOrNull(line)) {
				continue;
			}
			if (!areEqual(item, line.fetchItem())) {
				continue;
			}
			return true;

		}

		return false;
	}


}
