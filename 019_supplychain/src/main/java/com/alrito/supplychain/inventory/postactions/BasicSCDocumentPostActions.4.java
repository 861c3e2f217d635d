package com.alrito.supplychain.inventory.postactions;
import static com.alrito.common.utilities.ObjectChecker.*;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOServiceContractLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMServiceContract;
import com.alrito.modules.crm.contracts.entities.DTOMnAbsDocument;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.hms.contracts.entities.DTOHMSAbstractInvoice;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductReturnLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductReturn;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsQualityLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockReceiptLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityAssuranceDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityControlDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

@ActionsClass(bypassToSecondClassOnConflicts = true, entityTypes = { "NamaPOSCancelReservation", "InitialReceipt",
		"StockReceiptReq", "StockReceipt", "StockReceiptCancellation", "StockIssue", "ItemCuttingDoc",
		"StockIssueReq", "StockTransfer", "AssemblyRequest", "AssemblyDocument", "AggrAssemblyDocument",
		"PurchaseInvoice", "SIPurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing",
		"PurchaseReturn", "PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest",
		"ItemRequest", "ContractingPurchaseRequest", "SalesInvoice", "SalesReplacement", "SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesReturn",
		"SalesReturnRequest", "SalesQuotation", "SalesQuotationRequest", "StockTakingDetails", "StockTransferReq",
		"OpeningStockDocument", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "SrvcRawMaterialReturn",
		"LCProformaInvoice", "LCShipmentProformaInvoice", "CostRevaluation", "PurchaseForecast", "SalesForecast",
		"DeliveryDocument", "ReservationCancellationDoc", "ReservationDocument", "ContractingMaterialIssue",
		"ContractingPurchaseOrder", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
		"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
		"MCRawMaterialIssue", "RawMaterialIssue", "HMSPharmacyInvoice", "HMSPharmacyReturn",
		"HMSBloodBankInvoice", "HMSBloodBankReturn", "RawMaterialReturn", "RawMaterialIssueReq",
		"RawMaterialReturnReq", "PurchaseReturnReq", "NamaPOSSalesInvoice", "NamaPOSSalesReturn",
		"RackQuantities", "ProcessingDoc", "ScrapReceipt", "NamaPOSStockTransferReq", "NamaPOSStockTakingDetails",
		"HMSSurgeryType", "HMSPhysicalTherapyType", "HMSPhysicalTherapyInvoice", "HMSRadiologyType",
		"HMSLabTestType", "HMSSurgeryInvoice", "HMSRadiologyInvoice", "HMSLabTestInvoice", "FRMSalesReturn",
		"FRMPurchaseReturn", "MagentoPriceUpdaterDoc", "HMSSuppliesInvoice", "HMSSupplyReturn",
		"HMSServiceSupplyInvoice", "HMSServicesInvoice", "HMSMedicalService", "LoadingDocument",
		"LoadingCancellationDoc", "HMSFeedingType", "HMSFeedingIssue", "PackagingMethodFile", "SIAllocation",
		"SIAllocationCancel", "SIReceipt", "SIReceiptCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SIProformaSalesInvoice", "SIProformaPurchaseInvoice",
		"SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SISalesQuotation",
		"SISalesQuotationReq", "SITrafficLetter", "SITrafficLetterCancel", "JOSalesQuotation",
		"JOSalesQuotationReq", "JOSalesOrder", "DeliveryCancellationDoc", "ReceiptInspection",
		"JOSalesInvoice", "JOCustomerDelivery", "JOTransportBetwenWarehouse", "JOOutSourceManufactureIssue",
		"JOOutSourcManufacturReceipt", "ProductDelivery", "QualityControlDoc", "CustomersReqsShortageDoc",
		"QualityAssuranceDoc", "NamaPOSOrderReservation", "JODamageDoc", "QualityControlReq",
		"SubItemAssemblyDocument", "GlassJobOrderReq", "ConsolidatedPurchaseReq", "ProductReturn",
		"GlassJobOrder", "PurchasePriceComparing", "SISalesInvoice", "CRTNSalesInvoice", "ProductReturnReq",
		"Tender", "NamaPOSSalesReplacement", "InvoiceReceiptDoc", "QualityAssuranceReq",
		"ProformaSalesInvoice", "ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn",
		"NamaPOSStockReceipt", "NamaPOSShortfallsDoc", "PurgeStockReceipt", "WeightScalePreparationDoc",
		"NamaPOSScrapDoc", "NamaPOSHeldInvoice", "PurchaseDocumentUpdate", "CRTNMaterialIssue",
		"ReceiptStockTransfer", "IssueStockTransfer", "CouponsSalesOrderReturn", "ManufacturingStockTaking",
		"AggrStockTransferReq" })
public class BasicSCDocumentPostActions {
	// Builds the detail lines, and some header values, for a new supply chain document from the
	// document in fromDocRef. Each recognised source type builds its lines here and returns early
	// through collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption. Any other source
	// goes to the remote createSCDocFromDoc service. Header values are written into
	// listOfGenericValues, which the caller passes in and this method changes.
	public static DTOCreateSCDocFromDocResult createDocFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			ListOfGenericValues listOfGenericValues, boolean discardHeader, boolean forceCopyDetails,
			EntityReferenceData customer, EntityReferenceData fromDocRef, List<EntityReferenceData> items) {
		// With no source reference nothing is built and the caller gets null, not an empty result.
		if (ObjectChecker.isEmptyOrNull(fromDocRef))
			return null;
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		// These params are only sent by the remote fallback near the end. The local branches below
		// never read them.
		var params = new DTOCreateSCDocFromDocParams();
		params.setValueDate(context.getValueDate());
		params.setLegalEntity(context.getLegalEntity());
		params.setFromDoc(fromDocRef);
		params.setOriginCode(code);
		params.setOriginId(id);
		params.setOriginType(entityType);
		params.setWarehouse(wareHouse);
		params.setTerm(term);
		params.setEntityType(context.getEntityType());
		params.setCustomer(customer);
		params.setForceCopyDetails(forceCopyDetails);
		params.setBranch(context.getBranch());
		params.setDepartment(context.getDepartment());
		params.setAnalysisSet(context.getAnalysisSet());
		params.setSector(context.getSector());
		params.setItems(items);
		String fromDocEntityType = fromDocRef.getEntityType();
		// The line class is resolved from the entityType argument, not from the context entity
		// type.
		if (isAnyEqualToFirst(fromDocEntityType, "AssemblyDocument")) {
			GetResult<String> className = supplyChainUtilityWS
					.getBasicSCDocumentLineClass(new SendRequest<String>(entityType));
			@SuppressWarnings("unchecked")
			Class<DTOBasicSCDocumentLine> dtoLineClass = (Class<DTOBasicSCDocumentLine>) ObjectCreatorUtil
					.creator(className.getData()).create().getClass();
			DTOAssemblyDocument assemblyDoc = ActionContextUtils.getReference(context, fromDocRef);
			List<DTOAssemblyDocCoProdLine> assemblyLines = assemblyDoc.getCoProds();
			// The assembly item becomes one more line, appended after the co-product lines in the
			// list returned by getCoProds.
			if (assemblyDoc.getAssemblyItem() != null) {
				DTOAssemblyDocCoProdLine line = new DTOAssemblyDocCoProdLine();
				AssemblyDocumentPostActions.copyAssemblyDocHeaderToLine(assemblyDoc, assemblyDoc.getAssemblyItem(),
						line);
				line.setOrginDoc(fromDocRef);
				assemblyLines.add(line);
			}
			List<DTOBasicSCDocumentLine> copiedLines = new ArrayList<>();
			for (DTOAssemblyDocCoProdLine line : assemblyLines) {
				DTOBasicSCDocumentLine salesInvoiceLine = (DTOBasicSCDocumentLine) FlatObjectUtilies
						.convertBetweenCompatibleTypes(line, dtoLineClass);
				// Each copied line keeps a link to its source line and gets a fresh id, so the new
				// document never reuses the source line ids.
				salesInvoiceLine.setSourceLineId(line.getId());
				salesInvoiceLine.setId(SequentialUUID.guiUUID());
				salesInvoiceLine.setOrginDoc(fromDocRef);
				copiedLines.add(salesInvoiceLine);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(copiedLines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// The customer header value is set even when discardHeader is true. Lines are always
		// DTOSalesInvoiceLine, whatever the target type.
		if (isAnyEqualToFirst(fromDocEntityType, "CRMServiceContract")) {
			EntityReferenceData referenceData = fromDocRef;
			DTOCRMServiceContract dtoServiceContract = ActionContextUtils.getReference(context, referenceData);
			listOfGenericValues.addValue("customer", dtoServiceContract.getCustomer());
			List<DTOServiceContractLine> contrLines = dtoServiceContract.getDetails();
			List<DTOSalesInvoiceLine> salesLine = new ArrayList<>();
			for (int i = 0; i < contrLines.size(); i++) {
				DTOSalesInvoiceLine salesInvoiceLine = new DTOSalesInvoiceLine();
				salesInvoiceLine.setId(SequentialUUID.guiUUID());
				salesInvoiceLine.setItem(new DTOInvItemRef());
				salesInvoiceLine.getItem().setItem(contrLines.get(i).getProduct());
				salesInvoiceLine.getItem().setItemCode(contrLines.get(i).getProduct().getCode());
				DTOUserQuantity lineQty = new DTOUserQuantity();
				lineQty.setQuantity(new DTOQuantity());
				lineQty.getQuantity().setPrimeQty(new DTORawQuantity());
				// Each contract line turns into exactly one unit. The unit price comes from the
				// contract line's net value, and its discount goes to discount1.
				lineQty.getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
				salesInvoiceLine.setQuantity(lineQty);
				salesInvoiceLine.setPrice(new DTOInvoiceLineMoney());
				salesInvoiceLine.getPrice().setUnitPrice(contrLines.get(i).getPrice().getNetValue());
				salesInvoiceLine.getPrice().setDiscount1(new DTOMoneyEffectDetails());
				salesInvoiceLine.getPrice().getDiscount1().setValue(contrLines.get(i).getDiscount());
				salesInvoiceLine.setN1(contrLines.get(i).getN1());
				salesInvoiceLine.setN2(contrLines.get(i).getN2());
				salesInvoiceLine.setN3(contrLines.get(i).getN3());
				salesInvoiceLine.setText1(contrLines.get(i).getText1());
				salesInvoiceLine.setText2(contrLines.get(i).getText2());
				salesInvoiceLine.setText3(contrLines.get(i).getText3());
				salesInvoiceLine.setDate1(contrLines.get(i).getDate1());
				salesInvoiceLine.setRemaining(contrLines.get(i).getRemaining());
				salesLine.add(salesInvoiceLine);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(salesLine, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// A ProductionOrderRequest is loaded through the same DTOProductionOrder type.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductionOrder", "ProductionOrderRequest")) {
			DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context, fromDocRef);
			List<DTOBasicSCDocumentLine> lines = createLinesFromProductionOrderOrRequest(context, dtoProductionOrder);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(lines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// If the aggregated order has no details, this branch returns nothing. Control falls
		// through to the checks below and, when none match, to the remote service.
		if (areEqual(fromDocEntityType, "AggregatedProductionOrder")) {
			DTOAggregatedProductionOrder aggProductionOrder = ActionContextUtils.getReference(context, fromDocRef);
			if (ObjectChecker.isNotEmptyOrNull(aggProductionOrder.getDetails())) {
				List<DTOBasicSCDocumentLine> details = new ArrayList<DTOBasicSCDocumentLine>();
				// The lines of each referenced production order are appended in detail order. No
				// merging happens here.
				for (DTOAggProductionOrderLine line : aggProductionOrder.getDetails()) {
					DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context,
							line.getProductionOrder());
					List<DTOBasicSCDocumentLine> list = createLinesFromProductionOrderOrRequest(context,
							dtoProductionOrder);
					details.addAll(list);
				}
				FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
				DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
				result.setDetails(flatdetails);
				return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context,
						forceCopyDetails);
			}
		}
		// This is the only local branch that checks discardHeader before copying header values.
		if (areEqual(fromDocEntityType, "CRTNOrder")) {
			DTOCRTNOrder crtnOrder = ActionContextUtils.getReference(context, fromDocRef);
			if (!discardHeader)
				BasicSCDocumentPostActions.copyCRTNOrderHeader(crtnOrder, listOfGenericValues);
			List<DTOCRTNSalesInvoiceLine> lines = CollectionsUtility.convert(crtnOrder.getDetails(),
					orderLine -> toSalesInvoiceLineFromCRTNOrderLine(context, fromDocRef, (DTOCRTNOrderLine) orderLine));
			var result = new DTOCreateSCDocFromDocResult();
			var flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
			result.setDetails(flatObjectList);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Only one line is produced, built from the return's header item, dimensions and quantity.
		// The header item must be set, because its code and names are read directly. The detail
		// lines are not copied into the result.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductReturn")) {
			EntityReferenceData ref = fromDocRef;
			DTOProductReturn dtoProductReturn = ActionContextUtils.getReference(context, ref);
			List<DTOProductReturnLine> productReturnLines = dtoProductReturn.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
			details.add(line);
			DTOInvItemRef itemRef = new DTOInvItemRef();
			itemRef.setItem(dtoProductReturn.getInvItem());
			itemRef.setItemCode(dtoProductReturn.getInvItem().getCode());
			itemRef.setItemName1(dtoProductReturn.getInvItem().getName1());
			itemRef.setItemName2(dtoProductReturn.getInvItem().getName2());
			line.setItem(itemRef);
			line.setSpecificDimensions(dtoProductReturn.getSpecificDimensions());
			line.setQuantity(dtoProductReturn.getQuantity());
			setIntersectedElementsbetweenLists(productReturnLines);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Same shape as ProductReturn: one line from the delivery's header item, dimensions and
		// quantity.
		if (isAnyEqualToFirst(fromDocEntityType, "ProductDelivery")) {
			EntityReferenceData ref = fromDocRef;
			DTOProductDelivery dtoProductDelivery = ActionContextUtils.getReference(context, ref);
			List<DTOProductDeliveryLine> productDeliveryLines = dtoProductDelivery.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOBasicSCDocumentLine line = new DTOBasicSCDocumentLine();
			details.add(line);
			DTOInvItemRef itemRef = new DTOInvItemRef();
			itemRef.setItem(dtoProductDelivery.getInvItem());
			itemRef.setItemCode(dtoProductDelivery.getInvItem().getCode());
			itemRef.setItemName1(dtoProductDelivery.getInvItem().getName1());
			itemRef.setItemName2(dtoProductDelivery.getInvItem().getName2());
			line.setItem(itemRef);
			line.setSpecificDimensions(dtoProductDelivery.getSpecificDimensions());
			line.setQuantity(dtoProductDelivery.getQuantity());
			setIntersectedElementsbetweenLists(productDeliveryLines);
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// The service computes the lines for the target type. Only the supplier is added as a
		// header value here.
		if (isAnyEqualToFirst(fromDocEntityType, "LetterOfCredit", "LCShipment")) {
			DTOLCDetailsRequest request = new DTOLCDetailsRequest();
			request.setFromDoc(fromDocRef);
			request.setCopyToType(context.getEntityType());
			GetResult<DTOLCDetailsResponse> calcFromDocLCDetails = supplyChainUtilityWS
					.calcFromDocLCDetails(new SendRequest<DTOLCDetailsRequest>(request));
			DTOLCDetailsResponse data = calcFromDocLCDetails.getData();
			listOfGenericValues.addValue("supplier", data.getSupplier());
			FlatObjectList flatdetails = data.getLinesList();
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// A source counts as a maintenance document by its class hierarchy, not by name.
		if (DTOClassCalculator.isEntitySubclassOf(fromDocRef.getEntityType(), IDTOMaintenanceDocument.class)) {
			EntityReferenceData ref = fromDocRef;
			DTOMnAbsDocument dtoMnDocument = ActionContextUtils.getReference(context, ref);
			listOfGenericValues.addValue("customer", dtoMnDocument.getCustomer());
			listOfGenericValues.addValue("technician", dtoMnDocument.getTechnician());
			List<? extends DTOMnAbstractSparePartsLine> spareParts = dtoMnDocument.fetchSparePartLines();
			// A null spare-part list is treated as empty, which gives an empty details list.
			if (spareParts == null) {
				spareParts = new ArrayList<>();
			}
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			// The line class comes from the target entity type's "details" collection, so the
			// lines match the document being created.
			var creator = ObjectCreatorUtil
					.<DTOBasicSCDocumentLine>creator(DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details"));
			for (int i = 0; i < spareParts.size(); i++) {
				DTOMnAbstractSparePartsLine sparePartLine = spareParts.get(i);
				BigDecimal qtyToCopy = calcSparePartQtyToCopy(context, term, sparePartLine);
				// Spare parts with zero or negative quantity to copy are skipped. A null quantity
				// is not skipped, so its line is still created.
				if (qtyToCopy != null && isNegativeOrZero(qtyToCopy))
					continue;
				DTOBasicSCDocumentLine line = creator.create();
				line.setSourceLineId(sparePartLine.getId());
				line.setOrginDoc(fromDocRef);
				DTOInvItemRef itemRef = new DTOInvItemRef();
				if (isNotEmptyOrNull(sparePartLine.getSparePart())) {
					itemRef.setItem(sparePartLine.getSparePart());
					itemRef.setItemCode(sparePartLine.getSparePart().getCode());
					itemRef.setItemName1(sparePartLine.getSparePart().getName1());
					itemRef.setItemName2(sparePartLine.getSparePart().getName2());
					line.setItem(itemRef);
				}
				line.updatePrimaryQty(qtyToCopy, sparePartLine.getUom());
				DTOItemSpecificDimensions specificDimensions = new DTOItemSpecificDimensions();
				specificDimensions.setWarehouse(sparePartLine.getWarehouse());
				specificDimensions.setLocator(sparePartLine.getLocation());
				line.setSpecificDimensions(specificDimensions);
				details.add(line);
			}
			FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatDetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		if (areEqual(fromDocEntityType, "SalesPriceList")) {
			EntityReferenceData ref = fromDocRef;
			DTOSalesPriceList dtoSalesPriceList = ActionContextUtils.getReference(context, ref);
			List<DTOSalesPriceListLine> salesPriceListLines = dtoSalesPriceList.getDetails();
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			var creator = ObjectCreatorUtil
					.<DTOBasicSCDocumentLine>creator(DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details"));
			for (int i = 0; i < salesPriceListLines.size(); i++) {
				DTOBasicSCDocumentLine line = creator.create();
				DTOSalesPriceListLine priceListLine = salesPriceListLines.get(i);
				line.setSourceLineId(priceListLine.getId());
				DTOInvItemRef itemRef = new DTOInvItemRef();
				line.setSpecificDimensions(priceListLine.getItemDimensions());
				line.setSizeName(priceListLine.getSizeName());
				line.setRevisionName(priceListLine.getRevisionName());
				if (isNotEmptyOrNull(priceListLine.getItem())) {
					itemRef.setItem(priceListLine.getItem());
					itemRef.setItemCode(priceListLine.getItemCode());
					itemRef.setItemName1(priceListLine.getItem().getName1());
					itemRef.setItemName2(priceListLine.getItem().getName2());
					line.setItem(itemRef);
				}
				// Quantity is set only when the price list line has one. updateNulls fills the
				// nested quantity objects first, so the prime quantity can be set directly.
				if (isNotEmptyOrNull(priceListLine.getQty())) {
					if (line.getQuantity() == null)
						line.setQuantity(new DTOUserQuantity());
					line.getQuantity().updateNulls();
					line.getQuantity().getQuantity().getPrimeQty().setValue(priceListLine.getQty().getValue());
					line.getQuantity().getQuantity().getPrimeQty().setUom(priceListLine.getQty().getUom());
				}
				line.setSpecificDimensions(priceListLine.getItemDimensions());
				// A price is set only for line types that implement IDTOInvoiceLine. Other targets
				// get no unit price.
				if (line instanceof IDTOInvoiceLine) {
					((IDTOInvoiceLine) line).setPrice(new DTOInvoiceLineMoney());
					((IDTOInvoiceLine) line).getPrice().setUnitPrice(priceListLine.getDefaultPrice());
				}
				line.setId(SequentialUUID.guiUUID());
				details.add(line);
			}
			FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatDetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// HMS invoices are detected by DTO class assignability, so every subclass of
		// DTOHMSAbstractInvoice takes this branch.
		if (DTOHMSAbstractInvoice.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDocEntityType))) {
			List<DTOBasicSCDocumentLine> details = new ArrayList<>();
			DTOHMSAbstractInvoice dtoHMSAbstractInvoice = ActionContextUtils.getReference(context, fromDocRef);
			// Warehouse, subsidiary and remarks are copied even when discardHeader is true.
			listOfGenericValues.addValue("warehouse", dtoHMSAbstractInvoice.getWarehouse());
			listOfGenericValues.addValue("subsidiary", dtoHMSAbstractInvoice.getSubsidiary());
			listOfGenericValues.addValue("remarks", dtoHMSAbstractInvoice.getRemarks());
			var detailsClass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
			for (DTOBasicSCDocumentLine detail : dtoHMSAbstractInvoice.fetchSupplyChainDetails()) {
				// Lines are converted to the target's details class and given new ids. Unlike the
				// assembly branch, no source line id is set.
				var line = (DTOBasicSCDocumentLine) FlatObjectUtilies.convertBetweenCompatibleTypes(detail, detailsClass);
				line.setId(SequentialUUID.guiUUID());
				details.add(line);
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// The target type check uses the entityType argument. Here the target must be StockReceipt
		// or StockTransferReq. For both targets the lines are always built as DTOStockReceiptLine.
		if (isAnyEqualToFirst(entityType, "StockReceipt", "StockTransferReq") &&
				isAnyEqualToFirst(fromDocEntityType, "QualityControlDoc", "QualityAssuranceDoc")) {
			List<? extends DTOAbsQualityLine> details = new ArrayList<>();
			List<DTOBasicSCDocumentLine> receiptLines = new ArrayList<>();
			if (areEqual(fromDocEntityType, "QualityControlDoc")) {
				DTOQualityControlDoc controlDoc = ActionContextUtils.getReference(context, fromDocRef);
				details = controlDoc.getDetails();
			}
			if (areEqual(fromDocEntityType, "QualityAssuranceDoc")) {
				DTOQualityAssuranceDoc assurDoc = ActionContextUtils.getReference(context, fromDocRef);
				details = assurDoc.getDetails();
			}
			for (DTOAbsQualityLine qualityLine : details) {
				// Quality lines with no item are skipped, so the result can have fewer lines than
				// the source.
				if (!isNotEmptyOrNull(qualityLine.fetchItem()))
					continue;
				DTOStockReceiptLine line = new DTOStockReceiptLine();
				receiptLines.add(line);
				line.setItem(qualityLine.getItem());
				if (qualityLine.getQuantity() == null)
					qualityLine.setQuantity(new DTOUserQuantity());
				// The quality line's own quantity object is filled in and its prime value set to
				// the accepted quantity. That same object is then given to the receipt line. For
				// example, 10 inspected with 8 accepted gives a receipt quantity of 8.
				qualityLine.getQuantity().updateNulls();
				qualityLine.getQuantity().getQuantity().getPrimeQty().setValue(qualityLine.getAcceptedQty());
				line.setQuantity(qualityLine.getQuantity());
				line.setSpecificDimensions(qualityLine.getSpecificDimensions());
				line.setText1(qualityLine.getText1());
				line.setText2(qualityLine.getText2());
				line.setText3(qualityLine.getText3());
				line.setProductionDate(qualityLine.getProductionDate());
				line.setExpiryDate(qualityLine.getExpiryDate());
				line.setRetestDate(qualityLine.getRetestDate());
			}
			FlatObjectList flatdetails = FlatObjectUtilies.processCollection(receiptLines, "details");
			DTOCreateSCDocFromDocResult result = new DTOCreateSCDocFromDocResult();
			result.setDetails(flatdetails);
			return collectSimilarLinesWithFromDocIfNeededAndHandleCopyDetailsOption(result, context, forceCopyDetails);
		}
		// Fallback for every source not handled above. The response is used without a null check.
		DTOCreateSCDocFromDocResult response = supplyChainUtilityWS
				.createSCDocFromDoc(new SendRequest<DTOCreateSCDocFromDocParams>(params)).getData();
		// Header entries are copied only when discardHeader is false.
		if (isNotEmptyOrNull(response.getHeader()) && !discardHeader) {
			for (Entry<String, Object> entry : response.getHeader().entrySet()) {
				Object value = entry.getValue();
				// DateWrapper values are turned into plain dates before being stored.
				if (value != null && value instanceof DateWrapper) {
					value = ((DateWrapper) value).toDate();
				}
				// Every header key except "money" is copied unchanged under the same key.
				if (areNotEqual(entry.getKey(), "money")) {
					listOfGenericValues.addValue(entry.getKey(), value);
					continue;
				}
				// The money object is split into dotted keys instead of being stored as a whole.
				if (areEqual(entry.getKey(), "money") && entry.getValue() instanceof FlatObject) {
					DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies
							.toRealObject((FlatObject) entry.getValue());
					if (money.getCurrency() != null) {
						listOfGenericValues.addValue("money.currency", money.getCurrency());
					}
					// A zero or empty rate or fee is not written, so only non-zero values from the
					// source are set.
					if (isNotEmptyOrZero(money.getCurrencyRate())) {
						listOfGenericValues.addValue("money.currencyRate", money.getCurrencyRate());
					}
					if (isNotEmptyOrZero(money.getService1Fees())) {
						listOfGenericValues.addValue("money.service1Fees", money.getService1Fees());
					}
					if (isNotEmptyOrZero(money.getService2Fees())) {
						listOfGenericValues.addValue("money.service2Fees", money.getService2Fees());
					}
					if (isNotEmptyOrZero(money.getService3Fees())) {
						listOfGenericValues.addValue("money.service3Fees", money.getService3Fees());
					}
					if (isNotEmptyOrZero(money.getService4Fees())) {
						listOfGenericValues.addValue("money.service4Fees", money.getService4Fees());
					}
					// The three header discount fields are written together, and only when a
					// header discount exists.
					if (isNotEmptyOrNull(money.getHeaderDiscount())) {
						listOfGenericValues.addValue("money.headerDiscount.value",
								money.getHeaderDiscount().getValue());
						listOfGenericValues.addValue("money.headerDiscount.maxNormalPercent",
								money.getHeaderDiscount().getMaxNormalPercent());
						listOfGenericValues.addValue("money.headerDiscount.percentage",
								money.getHeaderDiscount().getPercentage());
					}
				}
			}
		}
		// Installment lines are copied unless the term config flag is true. A null flag counts as
		// false.
		Boolean doNotCopyInstallmentsLinesOfFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotCopyInstallmentsLinesOfFromDoc");
		if (isNotEmptyOrNull(response.getScheduleLines()) && isFalseOrNull(doNotCopyInstallmentsLinesOfFromDoc)) {
			listOfGenericValues.addValue("scheduleLines", response.getScheduleLines());
		}
		if (isNotEmptyOrNull(response.getTerms())) {
			listOfGenericValues.addValue("terms", response.getTerms());
		}
		if (isNotEmptyOrNull(response.getExtraDetails())) {
			// Each extra detail collection is stored under its own key as returned by the service.
			for (Entry<String, FlatObjectList> extraDetail : response.getExtraDetails().entrySet()) {
				listOfGenericValues.addValue(extraDetail.getKey(), extraDetail.getValue());
			}
		}
		// The full service response is returned, including details and header, even when
		// discardHeader kept the header out of listOfGenericValues.
		return response;
	}
}
