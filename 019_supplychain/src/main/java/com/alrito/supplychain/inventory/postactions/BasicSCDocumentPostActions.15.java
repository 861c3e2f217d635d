package com.alrito.supplychain.inventory.postactions;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNegative;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.server.ActionContextUtils.adjustedNow;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;
import static com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions.fetchAssortmentFromUnitIfNeeded;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOEntityTypeLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOComponentLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemAssortmentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPseudoInvoiceLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyComponent;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemAssortment;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.ItemRelationType;
import com.alrito.modules.supplychain.enums.ReservationStatus;
import com.alrito.modules.supplychain.enums.WeightReadingTimeField;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.SimpleXMLMarshaller;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Post actions for weights, quantities, reservations, item assortments and components of supply chain documents.
@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation", "InitialReceipt",
		"StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue", "ItemCuttingDoc", "StockIssueReq",
		"StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument", "PurchaseInvoice",
		"SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseReturn",
		"PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "ItemRequest",
		"ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
		"CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesReturn", "SalesReturnRequest",
		"SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq", "OpeningStockDocument",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn", "LCProformaInvoice",
		"LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast", "DeliveryDocument",
		"ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue", "ContractingPurchaseOrder",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MCRawMaterialIssue", "RawMaterialIssue",
		"HMSPharmacyInvoice", "HMSPharmacyReturn", "HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn",
		"RawMaterialIssueReq", "RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
		"RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails",
		"HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType", "HMSLabTestType",
		"HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice", "FRMSalesReturn", "FRMPurchaseReturn",
		"MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn", "HMSServiceSupplyInvoice",
		"HMSServicesInvoice", "HMSMedicalService", "LoadingDocument", "LoadingCancellationDoc", "HMSFeedingType",
		"HMSFeedingIssue", "PackagingMethodFile", "SIAllocation", "SIAllocationCancel", "SIReceipt", "SIReceiptCancel",
		"SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice",
		"SIProformaPurchaseInvoice", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SISalesQuotation", "SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel", "JOSalesQuotation",
		"JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc", "ReceiptInspection", "JOSalesInvoice",
		"JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc", "CustomersReqsShortageDoc",
		"QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq", "SubItemAssemblyDocument",
		"GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn", "GlassJobOrder", "PurchasePriceComparing",
		"SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq", "Tender", "NamaPOSSalesReplacement",
		"InvoiceReceiptDoc", "QualityAssuranceReq", "ProformaSalesInvoice", "ProformaPurchaseInvoice",
		"SIPurchaseReturn", "SISalesReturn", "NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt",
		"WeightScalePreparationDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate",
		"CRTNMaterialIssue", "ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn",
		"ManufacturingStockTaking", "AggrStockTransferReq" })
public class BasicSCDocumentPostActions {

	@PostActor(value = "details.emptyWeight", contextFields = { "details.grossWeight", "details.emptyWeight" })
	public static ListOfGenericValues postEmptyWeight(ActionContext context, BigDecimal grossWeight, BigDecimal emptyWeight) {
		ListOfGenericValues values = postGrossAndEmptyWeights(context, grossWeight, emptyWeight);
		DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		// After the quantity is set from the weights, the reading time goes into whichever text
		// field the configuration names.
		addWeightReadingTime(values, config.getEmptyWeightTimeField(), emptyWeight);
		return values;
	}

	private static void addWeightReadingTime(ListOfGenericValues values, String timeField, BigDecimal weight) {
		String lineFieldId = weightReadingTimeLineFieldId(timeField);
		// No configured text field means no time is written.
		if (lineFieldId == null) {
			return;
		}
		// The time is written only for a non-zero weight; an empty or zero weight writes null,
		// which clears the reading time. A new SimpleDateFormat is built on each call because that
		// class is not thread-safe.
		String time = isEmptyOrZero(weight) ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adjustedNow());
		values.addValue("details." + lineFieldId, time);
	}

	private static String weightReadingTimeLineFieldId(String timeField) {
		if (areEqual(timeField, WeightReadingTimeField.Text1.name())) {
			return "text1";
		} else if (areEqual(timeField, WeightReadingTimeField.Text2.name())) {
			return "text2";
		} else if (areEqual(timeField, WeightReadingTimeField.Text3.name())) {
			return "text3";
		}
		// Any other value, including null, maps to no field.
		return null;
	}

	public static ListOfGenericValues postGrossAndEmptyWeights(ActionContext context, BigDecimal grossWeight, BigDecimal emptyWeight) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Quantity is gross minus empty weight: 1200 - 200 = 1000.
		BigDecimal qty = SafeBigDecimal.n(grossWeight).subtract(emptyWeight).v();
		// A negative net weight writes nothing and leaves the quantity as it was.
		if (isNegative(qty)) {
			return values;
		}
		values.addValue("details.quantity.quantity.primeQty.value", qty);
		// Marks the quantity field's post actor as called, so postPrimeQtyValue runs on the new
		// value.
		values.addCalledPostActor("details.quantity.quantity.primeQty.value");
		return values;
	}

	@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "valueDate", "____ALL_LINE___details" })
	public static ListOfGenericValues postPrimeQtyValue(ActionContext actionContext, Date valueDate, FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOBasicSCDocumentLine line = FlatObjectUtilies.toRealObject(flatLine);
		line.updateNulls();
		// updateNulls comes first so the nested quantity chain can be read. Accessories are added
		// only for a line with an item and a non-zero quantity.
		if (line.fetchItem() != null && !isEmptyOrZero(line.getQuantity().getQuantity().getPrimeQty().getValue())) {
			DTOSupplyChainConfigurations configurations = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			List<DTOEntityTypeLine> docs = configurations.getActivateRelationshipsOfItemsInNextDocs();
			if (isEmptyOrNull(docs)) {
				return values;
			}
			String entityType = actionContext.getEntityType();
			boolean entityIncluded = docs.stream().filter(equalsPredicate(entityType, DTOEntityTypeLine::getEntityType)).findAny().isPresent();
			// Accessories are added only for entity types listed in the supply chain
			// configuration.
			if (!entityIncluded)return values;
			GetResult<DTOItemRelationResponse> relations = findRelations(actionContext, line.fetchItem(), valueDate, ItemRelationType.ItemAccessories);
			if (isEmptyOrNull(relations) || isEmptyOrNull(relations.getData().getRelatedItems())) return values;
			// Related accessories are added as slave lines, their quantities scaled by this line's quantity
			for (DTOPseudoInvoiceLine l : relations.getData().getRelatedItems()) {
				// The accessory quantity is per unit of this line: 2 per unit on a line of 5 gives
				// 10.
				l.getQuantity().getQuantity().getPrimeQty().setValue(l.getQuantity().getQuantity().getPrimeQty().getValue().multiply(line.getQuantity().getQuantity().getPrimeQty().getValue()));
				// The master row id ties each accessory to this line as its slave.
				l.setMasterRowId(line.getId());
			}
			// The detail class name is replaced with this document's, so the slave lines are built
			// as this document's line type.
			FlatObjectList slaves = FlatObjectUtilies.processCollection(relations.getData().getRelatedItems(), "details").updateActualClassNameOfDetails(flatLine.getActualClassName());
			values.addSlaveFields("details", line.getId(), slaves);
		}
		return values;
	}
		
	@PostActors({
		@PostActor(entityTypes = "ProcessingDoc", value = "outputsMaterials.quantity.itemAssortment", contextFields = "outputsMaterials"),
		@PostActor(entityTypes = "ProcessingDoc", value = "indirectMaterials.quantity.itemAssortment", contextFields = "indirectMaterials"),
		@PostActor(value = "details.quantity.itemAssortment", contextFields = { "details" })
	})
	public ListOfGenericValues itemAssortmentPostAction(ActionContext context, List<DTOBasicSCDocumentLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData assortmentRef = (EntityReferenceData) context.fieldValue();
		if (isEmptyOrNull(assortmentRef)) {
			return values;
		}
		DTOItemAssortment assortment = getReference(context, assortmentRef);
		// The unit is set from the assortment before the expansion check, so it applies even in
		// documents that do not expand assortments.
		values.addValue(calcPrefixWithDot(context) + "quantity.quantity.primeQty.uom", assortment.getCorrospondingUnit());
		if (!expandAssortmentInEntity(context.getEntityType())) {
			return values;
		}
		if (assortment == null) {
			return values;
		}
		// Works on a clone so the template is not changed by the edits below. Its assortment is
		// cleared so that inserted clones do not carry it.
		DTOBasicSCDocumentLine original = SimpleXMLMarshaller.getInstance().clone(lines.get(context.getObjectIndex()));
		if (original.getSpecificDimensions() == null) {
			original.setSpecificDimensions(new DTOItemSpecificDimensions());
		}
		if (original.getQuantity() == null) {
			original.setQuantity(new DTOUserQuantity());
		}
		original.getQuantity().updateNulls();
		original.getQuantity().setItemAssortment(null);
		// One line per assortment detail: the current line plus inserted clones after it
		for (int i = 1; i < assortment.getDetails().size(); i++) {
			DTOBasicSCDocumentLine clone = SimpleXMLMarshaller.getInstance().clone(original);
			clone.setId(SequentialUUID.guiUUID());
			lines.add(context.getObjectIndex() + i, clone);
		}
		// Falls back to the base unit of the item's primary UOM when the assortment gives no
		// disassemble unit.
		EntityReferenceData disassembleUnit = assortment.getDisassembleUnit();
		DTOInvItem item = getReference(context, original.fetchItem());
		if (isEmptyOrNull(disassembleUnit)) {
			// The item is fetched even when a disassemble unit exists, because its colors and
			// sizes are looked up below.
			disassembleUnit = item.getPrimaryUOM().getBaseUnit();
		}
		// Detail i is written to line objectIndex + i. For example, a line at index 3 with three
		// details fills lines 3, 4 and 5.
		for (int i = 0; i < assortment.getDetails().size(); i++) {
			DTOBasicSCDocumentLine clone = lines.get(i + context.getObjectIndex());
			DTOItemAssortmentLine assrtLine = assortment.getDetails().get(i);
			DTOItemSpecificDimensions dims = clone.getSpecificDimensions();
			// Only dimensions the assortment detail sets are overwritten. The others keep the
			// values copied from the original line.
			if (isNotEmptyOrNull(assrtLine.getRevision())) {
				dims.setRevisionId(assrtLine.getRevision());
			}
			if (isNotEmptyOrNull(assrtLine.getColor())) {
				dims.setColor(item.fetchColor(assrtLine.getColor()));
			}
			if (isNotEmptyOrNull(assrtLine.getSize())) {
				dims.setSize(item.fetchSize(assrtLine.getSize()));
			}
			DTOUserQuantity quantity = clone.getQuantity();
			quantity.getQuantity().getPrimeQty().setUom(disassembleUnit);
			BigDecimal assrtLineQty = assrtLine.getQuantity();
			// An empty or zero original quantity is treated as 1, so each line gets the assortment
			// detail's quantity unchanged. Detail quantity 2 with an original quantity of 5 gives
			// 10; with 0 it gives 2.
			if (isEmptyOrZero(original.getQuantity().getQuantity().getPrimeQty().getValue())) {
				original.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
			}
			BigDecimal qty = assrtLineQty.multiply(toZeroIfNull(original.getQuantity().getQuantity().getPrimeQty().getValue()));
			quantity.getQuantity().getPrimeQty().setValue(qty);
			quantity.setItemAssortment(null);
		}
		// The whole collection is returned under the root of the field id, for example "details"
		// from "details.quantity.itemAssortment". This is because lines were inserted, not just
		// edited.
		values.addValue(StringUtils.substringBefore(context.getFieldId(), "."), FlatObjectUtilies.processCollection(lines, StringUtils.substringBefore(context.getFieldId(), ".")));
		return values;
	}

	public static boolean expandAssortmentInEntity(String entityType) {
		DTOSupplyChainConfigurations configurations = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if (isEmptyOrNull(configurations.getExpandItemAssortmentInDocuments())) {
			return false;
		}
		// True only when the current entity type is listed; an empty list means no document
		// expands assortments.
		return configurations.getExpandItemAssortmentInDocuments().stream().filter(equalsPredicate(entityType, DTOEntityTypeLine::getEntityType)).findAny().isPresent();
	}

	@PostActor(value = "details.quantity.quantity.primeQty.uom", contextFields = "details.item.item")
	public ListOfGenericValues postItemUom(ActionContext context, EntityReferenceData itemRef) {
		// Passes the item and the newly chosen unit.
		return fetchAssortmentFromUnitIfNeeded(context, itemRef, (EntityReferenceData) context.fieldValue());
	}

	@PostActor(value = "details.reservedQty", contextFields = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postReservedQuantity(ActionContext actionContext, BigDecimal qtyValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Null reserved and null quantities are treated as zero.
		BigDecimal reservedQty = zeroIfNull((BigDecimal) actionContext.fieldValue());
		qtyValue = zeroIfNull(qtyValue);
		postReservationQuantity(reservedQty, qtyValue, values);		
		return values;
	}

	// Unreserved quantity is prime minus reserved: 10 - 4 = 6 gives PartialyReserved, 10 - 10 = 0
	// gives Reserved, and a reserved quantity of zero gives None. When reserved exceeds prime, the
	// unreserved value is negative and no status is written.
	public static void postReservationQuantity(BigDecimal reservedQty, BigDecimal primeQty, ListOfGenericValues values) {
		values.addValue("details.unReservedQty", primeQty.subtract(reservedQty));
		if (isEmptyOrZero(reservedQty)) {
			values.addValue("details.reservationStatus", ReservationStatus.None.name());
		} else if (reservedQty.compareTo(primeQty) <= -1) {
			values.addValue("details.reservationStatus", ReservationStatus.PartialyReserved.name());
		} else if (reservedQty.compareTo(primeQty) == 0) {
			values.addValue("details.reservationStatus", ReservationStatus.Reserved.name());
		}
	}

	@PostActor(value = "details.reservationDate", contextFields = "valueDate")
	public ListOfGenericValues postReservationDate(ActionContext actionContext, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date reservationDate = (Date) actionContext.fieldValue();
		// Either date missing writes nothing.
		if (isAnyEmptyOrNull(reservationDate, valueDate)) {
			return values;
		}
		// Only a reservation date after the value date writes a status, PostReserved. The same or
		// an earlier date leaves the status as it was.
		if (reservationDate.compareTo(valueDate) > 0) {
			values.addValue("details.reservationStatus", ReservationStatus.PostReserved.name());
		}
		return values;
	}

	@PostActor(value = "details.comp", contextFields = "details")
	public ListOfGenericValues postComponent(ActionContext context, List lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOAssemblyComponent component = getReference(context, (EntityReferenceData) context.fieldValue());
		if (component == null) {
			return listOfGenericValues;
		}
		// The detail class comes from the entity type and collection root, so the created lines
		// are this document's own line type.
		Class detailClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), StringUtils.substringBefore(context.getFieldId(), "."));
		ObjectCreator<DTOBasicSCDocumentLine> creator = creator(detailClass);
		List<DTOBasicSCDocumentLine> createdLines = new ArrayList<DTOBasicSCDocumentLine>();
		for (DTOComponentLine line : component.getDetails()) {
			DTOBasicSCDocumentLine copy = creator.create();
			// Each created line keeps the component line id as its source and the component as its
			// comp.
			copy.setSourceLineId(line.getId());
			copy.setComp((EntityReferenceData) context.fieldValue());
			// updateNulls comes before getItem() so the item holder can be set.
			copy.updateNulls();
			copy.getItem().setItem(line.getItem());
			copy.getItem().setItemCode(line.getItem().getCode());
			copy.setQuantity(new DTOUserQuantity());
			copy.getQuantity().updateNulls();
			copy.getQuantity().getQuantity().getPrimeQty().setUom(line.getQuantities().getUom());
			copy.getQuantity().getQuantity().getPrimeQty().setValue(line.getQuantities().getDefaultQty());
			copy.getQuantity().setMeasures(line.getMeasures());
			copy.setSpecificDimensions(new DTOItemSpecificDimensions());
			copy.getSpecificDimensions().setColor(line.getColor());
			copy.getSpecificDimensions().setSize(line.getSize());
			copy.getSpecificDimensions().setRevisionId(line.getRevisionId());
			createdLines.add(copy);
		}
		// Replace the component line with the lines of its details
		if (isNotEmptyOrNull(createdLines)) {
			// intValue() makes this remove(int), removing by position. On a raw List, an Integer
			// argument would call remove(Object) and look for an equal element instead.
			lines.remove(context.getObjectIndex().intValue());
			// Inserted at the component line's old position, keeping the order of the component
			// details.
			lines.addAll(context.getObjectIndex(), createdLines);
		}
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}
	
}
