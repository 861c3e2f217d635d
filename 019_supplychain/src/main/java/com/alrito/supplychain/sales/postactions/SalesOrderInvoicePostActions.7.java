package com.alrito.supplychain.sales.postactions;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericList;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOItemUOMLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSection;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ReservationType;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.RevisionSizesAndColors;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alrito.common.utilities.CollectionsUtility.toList;
import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getPercentageSacle;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.calcPrefixWithDot;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.fetchDefaultSizeAndColorForRevision;

@ActionsClass(entityTypes = {"NamaPOSCancelReservation",
		"SalesInvoice", "SalesReplacement",
		"SalesReplacementReq", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice",
		"RARentalRequest", "SalesQuotation",
		"SalesQuotationRequest", "SalesReturn",
		"SalesReturnRequest", "SalesForecast",
		"Tender", "SrvcRawMaterialReturn",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest",
		"MagentoPriceUpdaterDoc", "LoadingDocument",
		"LoadingCancellationDoc",
		"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
		"SIAllocation", "SIAllocationCancel",
		"SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder",
		"SISalesApproval", "SISalesOrderCancel",
		"SITrafficLetterReq",
		"SITrafficLetterReqCancel", "SITrafficLetter",
		"SITrafficLetterCancel", "SISalesQuotation",
		"SISalesQuotationReq", "JOSalesQuotationReq",
		"JOSalesOrder", "JOSalesQuotation",
		"JOSalesInvoice", "JOCustomerDelivery",
		"ReservationCancellationDoc", "NamaPOSSalesReplacement",
		"DeliveryDocument", "JOTransportBetwenWarehouse",
		"NamaPOSOrderReservation",
		"JOOutSourceManufactureIssue",
		"NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc", "NamaPOSSalesInvoice"
		,"JODamageDoc","CustomersReqsShortageDoc"
		,"ReservationDocument","InvoiceReceiptDoc",
		"SISalesInvoice","CRTNSalesInvoice", "SIProformaSalesInvoice",
		"ProformaSalesInvoice","SISalesReturn", "NamaPOSShortfallsDoc" ,"NamaPOSScrapDoc","NamaPOSHeldInvoice", "CouponsSalesOrderReturn"})
public class SalesOrderInvoicePostActions {

	// Runs when a line's prime-quantity unit changes. The method parameters after context line up
	// one for one with contextFields and then sums, in the same order, so a field added to either
	// list needs a parameter at the same position.
	@PostActor(excludeEntities = { "JOSalesQuotationReq", "JOSalesOrder",
			"JOSalesInvoice", "JOCustomerDelivery",
			"JOSalesQuotation" }, value = "details.quantity.quantity.primeQty.uom", contextFields = {
					"priceClassifier1",
					"priceClassifier2",
					"priceClassifier3",
					"priceClassifier4",
					"priceClassifier5",
					"salesMan", "details.quantity.measures.height",
					"details.quantity.measures.length",
					"details.quantity.measures.width",
					"fromDoc", "term",
					"customer", "contractorContract", "valueDate",
					"_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",  "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details" ,
					
					"money",
					"invoiceClassification", "taxable",
					"allowEditingHdrTaxInDetails",
					"subsidiary"  }, sums = {
							"details.price.price", "details.price.discount1.afterValue",
							"details.price.discount2.afterValue", "details.price.discount3.afterValue",
							"details.price.discount4.afterValue",
							"details.price.discount5.afterValue",
							"details.price.discount6.afterValue",
							"details.price.discount7.afterValue",
							"details.price.discount8.afterValue",
							"details.price.headerDicount.value",
							"details.price.headerDicount.afterValue", "details.price.netValue",
							"details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value",
							"details.price.discount3.value", "details.price.discount4.value",
							"details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value",
							"details.price.tax1.value", "details.price.tax2.value",
							"details.price.tax3.value", "details.price.tax4.value", }, fieldsToPrevalidate = {
									"details.item.item", "details.item.itemCode",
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
									"details.freeLine"})
	public static ListOfGenericValues postPrimeQtyUOM(ActionContext context,
			EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5,
			EntityReferenceData salesMan,
			BigDecimal height, BigDecimal length, BigDecimal width,
			EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData customer,
			EntityReferenceData contract, Date valueDate, 
			List refs,
			List qtys,
			List uoms,
			FlatObject line,FlatObject flatMoney, 
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData  subsidiary,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8,
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5,
			BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4
			
			) {
		 // A line is taxed when either the document flag or the payment term's config says so.
		 // Either value may be null.
		 taxable = isAnyTrue(taxable , (Boolean)getTermCachedField(context, "termConfig.taxable"));
		// read line then call existing logic to post the price
		DTOSalesLine dto = prepareLine(line);
		// context.fieldValue() is the unit just chosen. The assortment values found for it become
		// the starting list that the price step adds to.
		ListOfGenericValues genericValues = fetchAssortmentFromUnitIfNeeded(context, dto.getItem().getItem(), (EntityReferenceData) context.fieldValue());
		ListOfGenericValues values = postPrimeQtyValue(context, customer, valueDate, refs, qtys, uoms,
				line, flatMoney, invoiceClassification, taxable, allowEditingHdrTaxInDetails,
				sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
				sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7,
				sumDiscount8,
				headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2,
				aftertax4,
				genericValues,
				sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7,
				sumD8, sumT1, sumT2, sumT3, sumT4,
				fromDoc,
				height, length, width,salesMan,
				getFirstNotNullObj(priceClassifier1, dto.getPriceClassifier1()),
				getFirstNotNullObj(priceClassifier2, dto.getPriceClassifier2()),
				getFirstNotNullObj(priceClassifier3, dto.getPriceClassifier3()),
				getFirstNotNullObj(priceClassifier4, dto.getPriceClassifier4()),
				getFirstNotNullObj(priceClassifier5, dto.getPriceClassifier5()),
				TaxConfigUtil.findTaxPlan(term), contract, subsidiary
				);
		return BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(context, dto.getItem().getItem(), values);
	}
	
	// Returns an empty list when the item or unit is missing. Otherwise it always carries
	// quantity.itemAssortment, set to null when no match is found, so an assortment from a
	// previous unit does not stay on the line.
	public static ListOfGenericValues fetchAssortmentFromUnitIfNeeded(ActionContext context,
			EntityReferenceData itemRef, EntityReferenceData unitRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvItem item = getReference(context, itemRef);
		if (isAnyEmptyOrNull(item, unitRef))
			return values;
		// Takes the first primary-unit row whose unit matches and that has an assortment. Rows
		// without an assortment are skipped even if the unit matches.
		EntityReferenceData assortment = item.getPrimaryUnits().stream()
				.filter(l -> areEqual(l.getUom(), unitRef) && isNotEmptyOrNull(l.getItemAssortment()))
				.map(GeneratedDTOItemUOMLine::getItemAssortment).findFirst().orElse(null);
		if (assortment != null) {
			values.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", assortment);
			// The assortment post actor is chained only for entity types that expand assortments.
			// Other types just get the value.
			if (BasicSCDocumentPostActions.expandAssortmentInEntity(context.getEntityType())) {
				values.addCalledPostActor(calcPrefixWithDot(context) + "quantity.itemAssortment");
			}
		} else
			values.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", null);
		return values;
	}

	public static ListOfGenericValues postPrimeQtyValue(
			ActionContext context,
			EntityReferenceData customer, 
			Date valueDate, 
			List refs,
			List qtys,
			List uoms,
			FlatObject line, FlatObject flatMoney, 
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8,
			BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4,
			ListOfGenericValues genericValues,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5,
			BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2,
			BigDecimal sumT3, BigDecimal sumT4, EntityReferenceData fromDoc, BigDecimal height, BigDecimal length,
			BigDecimal width, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, EntityReferenceData contract, EntityReferenceData subsidiary
			) {

		 DTOSalesLine dto = prepareLine(line);		
		 
		 // Lines that should not be priced return the caller's values untouched, including any
		 // assortment already added.
		 if(!shouldReadPrice(dto))
				return genericValues;	 
 
		BigDecimal qty = dto.getQuantity().getQuantity().getPrimeQty().getValue();
		
		// Captured before any price lookup so a free line can get its entered price back at the
		// end.
		BigDecimal unitPrice = dto.getPrice().getUnitPrice();
		
		calculateMeasuresQtyBasedOnQuantity(dto.getQuantity().getQuantity().getPrimeQty().getUom(), genericValues, height,
				length, width, qty,"details.quantity.measureQty");
		
		 EntityReferenceData itemRef = null;
		 if(isNotEmptyOrNull(dto.getItem()))	
		    	itemRef = dto.getItem().getItem();
		 	
		    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);		
			// Loads the document-wide sums so money reflects the other lines when this line is
			// repriced.
			money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4,
					sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
					sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7,
					sumD8, sumT1, sumT2, sumT3, sumT4);
			
				// A free line takes precedence over a slave line. The empty style clears one left
				// from an earlier state.
				if (isTrue(dto.getFreeLine())) {
					genericValues.addValue("details.namaStyle", "dataGridFreeLine");
				}else if(isNotEmptyOrNull(dto.getMasterRowId())) {
					genericValues.addValue("details.namaStyle", "dataGridSlaveLine");					
				}else {
					genericValues.addValue("details.namaStyle", "");
				}

				// Reserved quantity follows prime quantity only for items that resolve to
				// automatic reservation. A null quantity is written as zero here.
				if (ifItemAutoReserved(context, itemRef)) {
					genericValues.addValue("details.reservedQty", zeroIfNull(qty));
					BasicSCDocumentPostActions.postReservationQuantity(qty, qty, genericValues);
				}
				// Free lines, lines with no quantity and lines with no item also get the free-item
				// values. Processing still continues to the price lookup below.
				if (isTrue(dto.getFreeLine()) || isEmptyOrZero(qty) || isEmptyOrNull(itemRef )) {
					genericValues.getDetails()
							.addAll(postFreeItem(customer, true, line, flatMoney, taxable,
									allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
									sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
									sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, genericValues, sumD1, sumD2,
									sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, context, headerTaxPlan).getDetails());
				}
				List<DTOSalesLine> salesLines = toList(dto);
				RevisionSizesAndColors sizeAndColor = fetchDefaultSizeAndColorForRevision(context,
						dto.getSpecificDimensions().getRevisionId(), dto.getSpecificDimensions().getSize(), dto.getSpecificDimensions().getColor(), dto.getItem().getItem());
				// The revision's default size and colour are written into dto as well as the
				// output. dto is the same object held in salesLines, so the price lookup sees
				// them, and this must stay before updateLinesPrices.
				if (sizeAndColor != null) {
					dto.getSpecificDimensions().setSize(sizeAndColor.getSize());
					dto.getSpecificDimensions().setColor(sizeAndColor.getColor());
					genericValues.addValue("details.specificDimensions.color", dto.getSpecificDimensions().getColor());
					genericValues.addValue("details.specificDimensions.size", dto.getSpecificDimensions().getSize());
					sizeAndColor.update(genericValues, "details");
				} else {
					RevisionSizesAndColors.updateNames(context, dto.getItem().getItem(), "details", genericValues,
							dto.getSpecificDimensions().getRevisionId(), dto.getSpecificDimensions().getColor(), dto.getSpecificDimensions().getSize());
				}
				
				// Drops any updateHeaderDiscount entry collected so far, before the lines are
				// repriced.
				genericValues.remove("updateHeaderDiscount");
				List<String> items = new ArrayList<>(), uomList = new ArrayList<>();
				// Rows whose item reference has no id are skipped. Their unit is skipped with
				// them, so items and uomList stay index-aligned. uoms is read at the same index as
				// refs.
				for(int i = 0; i < refs.size(); i++) {
					String value = toId(refs.get(i));
					if(value != null) {
						items.add(value);
						uomList.add(toId(uoms.get(i)));
					}
				}
				updateLinesPrices(context, genericValues, items, GenericList.listOfGenericsToRealValues(qtys),uomList,
						salesLines, money, valueDate, customer, invoiceClassification,
						SalesPriceReqType.SingleLine, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan,
						getFirstNotNullObj(priceClassifier1, dto.getPriceClassifier1())																,
						getFirstNotNullObj(priceClassifier2, dto.getPriceClassifier2())
						,
						getFirstNotNullObj(priceClassifier3, dto.getPriceClassifier3())
						,
						getFirstNotNullObj(priceClassifier4, dto.getPriceClassifier4())
						,
						getFirstNotNullObj(priceClassifier5, dto.getPriceClassifier5())
						,
						headerTaxPlan, sumPrice, contract, subsidiary, false);
				
				// when scanning barcodes, move on to the next row
				if(isTrue(context.getBarcodeOn()))
						genericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");

				// Put back after the lookup so a free line keeps the price it had instead of the
				// looked-up one.
				if (isTrue(dto.getFreeLine())) {
					genericValues.addValue("details.price.unitPrice", unitPrice);
					dto.getPrice().setUnitPrice(unitPrice);
				}
				
				return genericValues;

	}

	// True only when the supply-chain config enables reservation-follows-quantity and the item's
	// reservation type resolves to Automatic. A missing config, missing item or empty type gives
	// false.
	private static boolean ifItemAutoReserved(ActionContext context, EntityReferenceData itemRef) {
		DTOSupplyChainConfigurations config = (DTOSupplyChainConfigurations) fetchModuleConfig("supplychain", null);
		if (config == null)
			return false;
		if (isFalseOrNull(config.getUpdateReservationQtyWithPrimeQtyChange()))
			return false;
		DTOInvItem item = getReference(context, itemRef);
		if (item == null)
			return false;
		if (isEmptyOrNull(item.getReservationType()))
			return false;

		DTOItemSection section = getReference(context, item.getSection());
		String reservationType = item.getReservationType();
		// Resolution order is item, then section, then global. The section is checked first so a
		// section set to InheritFromGlobal still reaches the global value. With no section,
		// InheritFromItemSection stays unresolved and gives false.
		if (areEqual(reservationType, ReservationType.InheritFromItemSection.toString()) && section != null)
			reservationType = section.getReservationType();
		if (areEqual(reservationType, ReservationType.InheritFromGlobal.toString()) )
			reservationType = config.getReservationType();
		return areEqual(reservationType, ReservationType.Automatic.toString());
	}

	public static void calculateMeasuresQtyBasedOnQuantity(EntityReferenceData uom,
			ListOfGenericValues genericValues, BigDecimal height, BigDecimal length, BigDecimal width, BigDecimal qty,String measuresQtyFieldId) {
		
		// The flags below are read from the unit. A missing unit becomes an empty reference so
		// those reads work and no dimension is ignored.
		if(uom == null)
			uom = new EntityReferenceData();
		
		// Only runs when at least one dimension is non-zero and the global
		// calculateCountBasedOnQty switch is on. Otherwise the measure-count field is left as it
		// was.
		if (!areAllEmptyOrZero(length, width, height)
				&& isTrue(fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo()
						.getCalculateCountBasedOnQty())) {
			
			// A dimension the unit ignores, or one that is empty or zero, counts as 1. This keeps
			// the divisor non-zero.
			if(isTrue((Boolean) uom.get("ignoreLength")) || isEmptyOrZero(length))
				length = BigDecimal.ONE;
			
			if(isTrue((Boolean) uom.get("ignoreWidth")) || isEmptyOrZero(width))
				width = BigDecimal.ONE;
			
			if(isTrue((Boolean) uom.get("ignoreHeight")) || isEmptyOrZero(height))
				height = BigDecimal.ONE;
			
			// Count is quantity divided by the product of the dimensions, at the percentage scale.
			// For example, qty 24 with length 2, width 3 and height 0 (taken as 1) gives 24 / 6 =
			// 4.
			BigDecimal count = divide(qty, length.multiply(width).multiply(height), getPercentageSacle());
			genericValues.addValue(measuresQtyFieldId, count);

		}

	}
	
}
