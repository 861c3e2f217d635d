/*
 * Server-side field handlers for sales documents. They react when the user edits header fields
 * (term, customer, value date, classification, source document, coupons) or line fields (item,
 * code, quantity, unit, dimensions, serials), and they return the values the form must update.
 * Most paths lead to updateAllLinesPrices or the single-line postPrimeQtyValue. These build a
 * price request, call the supply chain pricing service, write unit prices, discounts and free or
 * related lines back, then recompute the document money through applyLinePricesInMoney. The
 * apply-offers and apply-coupons actions only set flags and rerun the term handler; postTerm reads
 * those flags and sets them back to false.
 */
package com.alrito.supplychain.sales.postactions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.basic.contracts.entities.DTODeliveryCar;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.enums.FreightChargesType;
import com.alrito.modules.supplychain.enums.SalesReturnType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOPackageItemClassificationLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOInvoiceReceiptTermConfig;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemCodeExtraData;
import java.util.Collections;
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
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.modules.basic.contracts.entities.DTODiscountCoupon;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.enums.ReservationStatus;
import static com.alrito.common.utilities.ObjectChecker.areAllTrue;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static com.alrito.specialserialization.ReflectionUtils.setProperty;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.resetTaxPercentages;
import static com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil.findTaxPlan;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.requests.DTOSalesManValuesRequest;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfigInfo;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOItemCountOfferResponse;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCouponsSalesOrderTermConfig;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.supplychain.inventory.postactions.SalesInvoicePostActions;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentsAsyncSaveUtils;
import com.alrito.common.flatobjects.GenericList;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOItemUOMLine;
import com.alrito.modules.supplychain.contracts.entities.DTOItemSection;
import com.alrito.modules.supplychain.enums.ReservationType;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.RevisionSizesAndColors;
import static com.alrito.common.utilities.CollectionsUtility.toList;
import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.erp.gui.server.ActionContextUtils.getPercentageSacle;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.calcPrefixWithDot;
import static com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions.fetchDefaultSizeAndColorForRevision;
import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.Triple;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesFreeItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDiscountResultUnit;
import java.util.HashMap;
import java.util.Map;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesRelations;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.common.constants.GridAction;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ListProcessingTask;
import com.alrito.modules.basic.contracts.details.GeneratedDTODiscountCouponBookPercentageTierLine;
import com.alrito.modules.basic.contracts.entities.DTODiscountCouponBook;
import com.alrito.modules.basic.enums.DiscountCouponCalcType;
import com.alrito.supplychain.inventory.postactions.CollectLotUtil;
import java.util.HashSet;
import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.common.flatobjects.IGUIActionParameters;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTONamaRewardInfo;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.modules.accounting.contracts.details.DTORVInstallmentLines;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.basic.contracts.details.DTODiscountCouponBookPercentageTierLine;
import com.alrito.modules.basic.contracts.entities.DTORewardPointsConfig;
import com.alrito.modules.basic.enums.CouponInvoiceValueSource;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTORewardPointsInfo;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesOrderCouponSysEntry;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Lists the document types whose forms use these handlers. Several handlers below narrow the set
 * again with their own entityTypes or excludeEntities attributes, so each handler's annotation
 * must be checked before assuming it runs for a given document type.
 */
@ActionsClass(
		entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice",
				"RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender", "SrvcRawMaterialReturn",
				"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue",
				"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
				"SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel",
				"SISalesQuotation", "SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery",
				"ReservationCancellationDoc", "NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation",
				"JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc", "NamaPOSSalesInvoice", "JODamageDoc",
				"CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice",
				"ProformaSalesInvoice", "SISalesReturn", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })

public class SalesOrderInvoicePostActions {
	
	// Limits the packing list item lookup to items already chosen on the document lines. Lines
	// without an item are skipped, and ids go into a set, so an item used on three lines appears
	// once in the in-list.
	@SearcherContext(fieldId = "packingList.item", contextFields = { "details" })
	public static DTOCriteria filterPackingListItem(ActionContext context, List<DTOBasicSCDocumentLine> details) {
		DTOCriteriaBuilder crtiteria = DTOCriteriaBuilder.create();
		Set<String> ids = details.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getItem()))
				.map(l -> l.getItem().getItem().getId()).collect(Collectors.toSet());
		// When no line has an item, the criteria is built without any field condition instead of
		// with an empty in-list.
		if (ids.isEmpty()) {
			return crtiteria.build();
		}
		return crtiteria.field("id").in(new ArrayList<>(ids)).build();
	}
	
	// The revision, color and size suggestions for a packing list row all delegate to the same
	// helper and differ only in the property name. The text typed so far is passed as the current
	// field value, and the remaining optional arguments are left null with false.
	@SuggestionProvider(fieldId = "packingList.specificDimensions.revisionId", contextFields = { "packingList.item" })
	public SuggestionList suggestItemReversion(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId", null, null, null,
				null, null, false, context);
	}
	
	@SuggestionProvider(fieldId = "packingList.specificDimensions.color", contextFields = { "packingList.item" })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", null, null, null, null,
				null, false, context);
	}
	
	@SuggestionProvider(fieldId = "packingList.specificDimensions.size", contextFields = { "packingList.item" })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", null, null, null, null,
				null, false, context);
	}
	
	// Freight charges can be typed only when the freight charges type is Prepaid. Any other value,
	// including null, disables the field.
	@PreValidator(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "freightCharges", contextFields = "freightChargesType")
	public WidgetState prevalidateFreightCharges(ActionContext context, String freightChargesType) {
		if (ObjectChecker.areEqual(freightChargesType, FreightChargesType.Prepaid)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	// Returns no values. Its only effect comes from fieldsToPrevalidate, which makes the form
	// rerun the freight charges prevalidator each time the type changes, so the amount field opens
	// or locks at once.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "freightChargesType", fieldsToPrevalidate = "freightCharges")
	public ListOfGenericValues postFreightCharges(ActionContext context) {
		return new ListOfGenericValues();
	}
	
	// Fills the document from a source document chosen on one line. The source's lines replace the
	// line that triggered the action. They are then either repriced or have their copied prices
	// folded into the money, and the whole details list is sent back together with any copied
	// payment lines.
	@PostActor(excludeEntities = { "JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice", "JOCustomerDelivery", "JOSalesQuotation" }, value = "details.orginDoc", contextFields = {
			  "salesMan", "term", "warehouse", "code", "id", "entityType", "customer", "contractorContract","money", "invoiceType", 
				"invoiceClassification", "valueDate", "returnType", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "priceClassifier1", "priceClassifier2",
			  "priceClassifier3","priceClassifier4", "priceClassifier5",  "details", "paymentLines", "subsidiary"})
	public ListOfGenericValues postLineOriginDoc(ActionContext context, EntityReferenceData salesMan, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType,
			EntityReferenceData customer, EntityReferenceData contract,FlatObject flatMoney, String invoiceType, EntityReferenceData invoiceClassififcation,
			Date valueDate, String returnType, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, List<DTOSalesLine> lines,
			List<DTOInvoicePaymentLine> paymentLines, EntityReferenceData subsidiary) {
		// The taxable flag counts as true when either the header field or the term's cached
		// taxable setting is true. Most handlers below open with the same merge before any
		// pricing.
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		// A sales invoice taken from a tender starts with discounts 1 to 4 set to zero, both the
		// percentage and the value, before the source lines are copied.
		if ((fromDocRef != null) && ObjectChecker.areEqual(context.getEntityType(), "SalesInvoice")
				&& ObjectChecker.areEqual(fromDocRef.getEntityType(), "Tender")) {
			listOfGenericValues.addValue("details.price.discount1.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount1.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.value", BigDecimal.ZERO);
		}
		// createDocFromDoc receives listOfGenericValues and may add its own header values to it
		// before the lines are handled here, so the order of these two steps matters.
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term,
				wareHouse,
				code, id, entityType, listOfGenericValues, true, customer);
		int index = context.getObjectIndex();
		DTOSalesLine currentLine = null;
		// The row being edited is taken out of lines because the source lines are appended in its
		// place. The removed row is still passed to filterResponseLinesIfNeeded. An index outside
		// the list leaves lines untouched and currentLine null.
		if ((index >= 0) && (index < lines.size())) {
			currentLine = lines.get(index);
			lines.remove(index);
		}
		// With no response or no source lines, the values gathered so far are returned as they
		// are.
		if ((response == null) || ObjectChecker.isEmptyOrNull(response.getDetails())) {
			return listOfGenericValues;
		}
		// Copied payment lines are appended to the existing ones, and the whole payment list is
		// sent back, not just the new rows.
		if (ObjectChecker.isNotEmptyOrNull(response.getPaymentLines())) {
			List<DTOInvoicePaymentLine> responsePayments = (List<DTOInvoicePaymentLine>) FlatObjectUtilies
					.toRealObject(response.getPaymentLines(),
							response.getPaymentLines().getActualClassName());
			paymentLines.addAll(responsePayments);
			listOfGenericValues.addValue("paymentLines",
					FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
		}
		// A full return keeps the source lines exactly as copied, with no repricing and no money
		// recalculation.
		if (ObjectChecker.areEqual(SalesReturnType.Full, returnType)) {
			List<DTOSalesLine> responseDetails = (List<DTOSalesLine>) FlatObjectUtilies.toRealObject(response.getDetails(), response.getDetails().getActualClassName());
			lines.addAll(responseDetails);
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
			return listOfGenericValues;
		}
		FlatObject flatResponseMoney = (FlatObject) response.getHeader().get("money");
		// The source document's money, converted to invoice money, is the base that the copied
		// lines are priced into.
		DTOInvoiceMoney responseMoney = SCInvoicesUtils.prepareMoney(flatResponseMoney, true);
		List details;
		try {
			// Lines are rebuilt as real objects so the pricing code can work on them. A failed
			// conversion is rethrown wrapped in NaMaServiceExcepption.
			details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			details = BasicSCDocumentPostActions.filterResponseLinesIfNeeded(details, context, currentLine);
		} catch (Exception e) {
			throw new NaMaServiceExcepption(e);
		}
		// For this document type each copied line may be split into revision, color or size lines,
		// and every resulting line is stamped with the chosen source document as its origin.
		if (ObjectChecker.areEqual(context.getEntityType(), "MagentoPriceUpdaterDoc")) {
			spreadItemDetailsIfNeeded(context, details);
			CollectionsUtility.setInDetails(details, GeneratedDTOBasicSCDocumentLine::setOrginDoc, fromDocRef);
		}
		EntityReferenceData headerTaxPlanRef = TaxConfigUtil.findTaxPlan(term);
		// When the term allows price updates after copying, the lines are repriced through the
		// pricing service, with tax percentages reset first for a taxable document. Otherwise the
		// copied line prices are only folded into the money as they are.
		if (shouldUpdatePricesAfterFromDoc(term)) {
			if (ObjectChecker.isTrue(taxable)) {
				BasicSCDocumentPostActions.resetTaxPercentages(context, details);
			}
			// totalize sums the price of each line and counts a line with no price object as zero.
			// Lines priced 100 and 250 give 350, which is sent as the invoice total in the price
			// request.
			BigDecimal totalize = CollectionsUtility.totalize(details,
					l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
							: ((IDTOInvoiceLine) l).getPrice().getPrice());
			// Removing the flag keeps the header discount as it is. updateLinesPrices applies the
			// service's header discount only when this flag is true.
			listOfGenericValues.remove("updateHeaderDiscount");
			updateAllLinesPrices(context, listOfGenericValues, details, responseMoney, valueDate, customer,
					invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1,
					priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlanRef,
					totalize, contract, subsidiary);
		} else {
			DTOMoneyUtils.applyLinePricesInMoney(customer, listOfGenericValues,(List<? extends IDTOInvoiceLine>) details,
					null, responseMoney, false, taxable, allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		}
		// Source lines are appended after the remaining rows, so the position of the edited row is
		// not kept.
		lines.addAll(details);
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}
	
	// Replaces each line with the lines produced by spreadLine when the term asks to spread item
	// revisions, or color and size lines. With both term flags off the list is left as it is.
	public static void spreadItemDetailsIfNeeded(ActionContext context, List<DTOBasicSCDocumentLine> lines) {
		boolean spreadRevsWithItemSelection = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemRevisionLines"));
		boolean spreadSizesWithItemSelection = ObjectChecker.isTrue(
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.spreadItemColorAnsSizeLines"));
		if (ObjectChecker.isAnyTrue(spreadSizesWithItemSelection, spreadRevsWithItemSelection)) {
			// The loop walks backwards. New lines are appended at the end and the original is
			// removed, so indices below i still point at lines not yet processed, and appended
			// lines are never revisited.
			for (int i = lines.size() - 1; i >= 0; i--) {
				DTOBasicSCDocumentLine line = lines.get(i);
				// The full item is loaded from the line's item reference and passed to spreadLine
				// together with both term flags.
				DTOInvItem item = (DTOInvItem) ActionContextUtils.getReference(context,
						line.getItem().getItem());
				List<DTOBasicSCDocumentLine> dtoBasicSCDocumentLines = BasicSCDocumentPostActions.spreadLine(line, 
						item, spreadRevsWithItemSelection, spreadSizesWithItemSelection);
				lines.addAll(dtoBasicSCDocumentLines);
				lines.remove(line);
			}
		}
	}
	
	// Choosing a car fills the line's driver and technician from the car record. Clearing the car
	// sends nothing, so the driver and technician keep their current values.
	@PostActor(value = "details.car", contextFields = { "details.driver", "details.technician" })
	public ListOfGenericValues postCarAction(ActionContext context, EntityReferenceData driver,
			EntityReferenceData technician) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTODeliveryCar car = (DTODeliveryCar) ActionContextUtils.getReference(context,
					(EntityReferenceData) context.fieldValue());
			values.addValue("details.driver", car.getDriver());
			values.addValue("details.technician", car.getTechnician());
		}
		return values;
	}
	
	// The total estimated cost is the unit cost times the prime quantity, with a null quantity
	// read as zero. A unit cost of 2.5 and a quantity of 4 give 10. An empty or zero unit cost
	// sets the total to zero.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "details.unitEstimatedCost", contextFields = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postEstimatedUnitCost(ActionContext context, BigDecimal qty) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitCost = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(unitCost)) {
			values.addValue("details.totalEstimatedCost", unitCost.multiply(NaMaMath.zeroIfNull(qty)));
		} else {
			values.addValue("details.totalEstimatedCost", BigDecimal.ZERO);
		}
		return values;
	}
	
	// Works the other way from postEstimatedUnitCost. The unit cost is the total divided by the
	// quantity, rounded to the currency's fraction digits. A total of 10 over a quantity of 4 with
	// two digits gives 2.50. An empty or zero total sets the unit cost to zero.
	@PostActor(entityTypes = { "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice" }, value = "details.totalEstimatedCost", contextFields = { "details.quantity.quantity.primeQty.value",
			"money.currency" })
	public ListOfGenericValues postTotalEstimatedCost(ActionContext context, BigDecimal qty,
			EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCurrency dtoCurrency = (DTOCurrency) ActionContextUtils.getReference(context, currency);
		BigDecimal totalCost = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(totalCost)) {
			values.addValue("details.unitEstimatedCost",
					NaMaMath.divide(totalCost, qty, dtoCurrency.getFractionDecimalPlaces()));
		} else {
			values.addValue("details.unitEstimatedCost", BigDecimal.ZERO);
		}
		return values;
	}
	


	// Handles a typed or scanned item code on a line. It starts from the item values postInvItem
	// returns and adds reservation defaults. In barcode mode it then prices the line through the
	// full quantity flow; otherwise it reapplies the current line price into the money. Finally it
	// lays defaults carried by the item code itself over the result.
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
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) getTermCachedField(context, "termConfig.taxable"));
		String itemCode = (String) context.getFieldValue();
		// prepareLine turns the flat row into a sales line. Its item reference is handed to
		// postInvItem together with the typed code.
		DTOSalesLine dto = prepareLine(flatLine);
		ListOfGenericValues values = postInvItem(context, dto.getItem().getItem(), itemCode, valueDate, customer,
				false, headerWarehouse,  detaileWarehouse);
		

		// The code is looked up again here to reach the item reference and the code's extra data,
		// which are used further down.
		FindInvItemByCodeResult itemResponse = getInvItemByCode(context, itemCode, customer, headerWarehouse,
				detaileWarehouse);

		// Reservation fields are filled only when the code resolves to an item reference.
		if (ObjectChecker.isNotEmptyOrNull(itemResponse)) {
			EntityReferenceData invItem = itemResponse.getInvItemCode().getItem();
			if (ObjectChecker.isNotEmptyOrNull(invItem)) {
				calcReservationDetails(context, invItem, headerWarehouse, locatorRef, values);
			}
		}

		// A line that belongs to a free item group always starts with a quantity of 1.
		if (ObjectChecker.isNotEmptyOrNull(freeItemGroup)) {
			values.addValue(
					"details.quantity.quantity.primeQty.value",
					BigDecimal.ONE);
		}
		
		// For an invoice receipt, the item must appear on the source document or belong to one of
		// the term's packaging classifications; otherwise the line is cleared.
		if (ObjectChecker.areEqual(context.getEntityType(), "InvoiceReceiptDoc")) {
			validateItemExistInInvoiceOrHasAllowedClassification(context, itemResponse, term, values, fromDoc);
		}

		// In barcode mode each scan counts as one unit: the receipt quantity for invoice receipts,
		// the prime quantity for every other type.
		if (context.getBarcodeOn()) {
			if (ObjectChecker.areEqual(context.getEntityType(), "InvoiceReceiptDoc")) {
				values.addValue("details.receiptQuantity",
						BigDecimal.ONE);
			} else {
				values.addValue("details.quantity.quantity.primeQty.value", BigDecimal.ONE);
			}

			// Values already gathered for details fields are copied into the flat row with the
			// details prefix stripped. The pricing call below therefore sees the new item,
			// quantity and defaults instead of the row as it was before the scan.
			for (GenericValue genericValue : values.getDetails()) {
				if (genericValue.getFieldId().startsWith("details")) {
					flatLine.setFieldValue(
							genericValue.getFieldId().replace("details.", ""),
							genericValue.calcFieldValue());
				}
			}

			// Runs the same pricing flow as a quantity change. Header price classifiers are used,
			// or, when a header classifier is null, the one on the line.
			postPrimeQtyValue(context, customer, valueDate, refs, qtys, uoms, flatLine, flatMoney, invoiceClassification,
					taxable, allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
					sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
					sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, values, sumD1, sumD2, sumD3, sumD4, sumD5,
					sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4,fromDoc, height, length, width, salesMan, ObjectChecker.getFirstNotNullObj(pr1ID ,dto.getPriceClassifier1()),
					ObjectChecker.getFirstNotNullObj(pr2ID ,dto.getPriceClassifier2()),
					ObjectChecker.getFirstNotNullObj(pr3ID ,dto.getPriceClassifier3()),
					ObjectChecker.getFirstNotNullObj(pr4ID ,dto.getPriceClassifier4()),
					ObjectChecker.getFirstNotNullObj(pr5ID ,dto.getPriceClassifier5()),
					TaxConfigUtil.findTaxPlan(term),contract, subsidiary);


			// When header taxes may not be edited in lines, the line's tax 3 and tax 4 ceilings
			// follow the header's tax3Per and tax4Per. If there is no money object they are set to
			// zero.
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
			// Outside barcode mode the line's money is reset and reapplied on its own. The
			// resulting values are sent, except the maxNormalPercent ones, which are filtered out
			// so the line's tax ceilings are not changed here.
			dto.getPrice().resetMoney(false);
			ListOfGenericValues subValues = new ListOfGenericValues();
			DTOMoneyUtils.applyLinePricesInMoney(customer, subValues, Collections.singletonList(dto), null,
					(DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney), true, taxable, allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(context.getTerm()));
			subValues.getDetails().stream().filter(v -> !v.getFieldId().contains(".maxNormalPercent"))
					.forEach(values::addValue);
		}


		/* Apply the quantity, unit price and other defaults carried by the item code,
		 * only when the item code was found */
		
		if (itemResponse != null && itemResponse.getInvItemCode() != null) {
			
			// A quantity or unit price in the code's extra data replaces the value already set
			// above, through updateValue. The source line id, customer and origin document are
			// added only when present.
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
			// When the code resolves, the result may also trigger the GUI action that spreads the
			// item over revisions, colors and sizes.
			return callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, itemResponse.getInvItemCode().getItem(), values);
		}
		return values;
	}

	

	// Checks an item code added to an invoice receipt against the source document. The term config
	// is read as an invoice receipt config so its packaging classification lines are available.
	private static void validateItemExistInInvoiceOrHasAllowedClassification(ActionContext context,
			FindInvItemByCodeResult itemResponse, EntityReferenceData term, ListOfGenericValues values,
			EntityReferenceData scDocument) {

		DTODocumentTerm documentTerm = (DTODocumentTerm) getReference(context, term);
		DTOInvoiceReceiptTermConfig termConfig = (DTOInvoiceReceiptTermConfig) toRealObject(
				documentTerm.getTermConfig());
		List<DTOPackageItemClassificationLine> classificationsLines = termConfig.getPackageItemsClassifications();

		DTOBasicSCDocument document = (DTOBasicSCDocument) getReference(context, scDocument);

		// With no source document or no resolved code there is nothing to check, and the line is
		// left as it is.
		if (document == null || itemResponse == null || itemResponse.getInvItemCode() == null) {
			return;
		}

		List<DTOBasicSCDocumentLine> documentLines = document.fetchLines();
		EntityReferenceData invItem = itemResponse.getInvItemCode().getItem();

		// Empty classification entries are dropped before the match, so blank rows in the term
		// config never count as a packaging class.
		List<EntityReferenceData> classifications = classificationsLines.stream()
				.map(GeneratedDTOPackageItemClassificationLine::getItemClass).filter(ObjectChecker::isNotEmptyOrNull)
				.collect(Collectors.toList());

		// A failing item triggers the addingItemError GUI action and clears the line. An accepted
		// item gets its from and to times set to the current adjusted time.
		if (!doesItemExistInInvoiceOrIsPackagingItem(context, invItem, classifications, documentLines)) {
			values.performGUIAction("addingItemError");
			clearLine(context, values);
		} else {
			values.addValue("details.fromTime", adjustedNow());
			values.addValue("details.toTime", adjustedNow());
		}

	}


	// An item passes when any document line carries it. Otherwise it passes only if one of its ten
	// item classes is in the packaging list. An empty packaging list, an empty reference or an
	// item that cannot be loaded fails.
	public static boolean doesItemExistInInvoiceOrIsPackagingItem(ActionContext actionContext,
			EntityReferenceData itemRef, List<EntityReferenceData> packagingClassifications,
			List<DTOBasicSCDocumentLine> basicSCDocumentLines) {

		if (doesItemExistInInvoice(itemRef, basicSCDocumentLines)) {
			return true;
		}
		if (isEmptyOrNull(packagingClassifications)) {
			return false;
		}
		
		DTOInvItem invItem = (DTOInvItem) getReference(actionContext,  itemRef);
		if(isEmptyOrNull(itemRef) || invItem == null) {
			return false;
		}

		// Each of the ten item class slots is tested in turn, and a match on any one slot is
		// enough. For example, an item whose class 3 is a listed packaging class passes even
		// though classes 1 and 2 are not listed.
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

	// Empty lines are skipped. The first line whose item equals the given reference ends the
	// search with true; reaching the end gives false.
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




	// Handles picking an item directly on a line. It follows postInvItemCode without the code
	// lookup: base item values, reservation defaults, quantity 1 for a free item group, and in
	// barcode mode the full pricing flow after the gathered values are copied into the row.
	@PostActor(excludeEntities = {"JOSalesQuotationReq","JOSalesQuotation","JOSalesOrder", "JOSalesInvoice","JOCustomerDelivery","SalesForecast" }, value = "details.item.item",
			sums = {"details.price.price",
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
					"details.price.tax4.value",

			}, fieldsToPrevalidate = { "details.quantity.measureQty", "details.quantity.measures.text",
					"details.quantity.measures.length", "details.quantity.measures.width", "details.quantity.measures.height",
					"details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value",
					"details.quantity.quantity.primeQty.uom", "details.quantity.quantity.primeQty.value",
					"details.specificDimensions.revisionId", "details.specificDimensions.color", "details.specificDimensions.locator",
					"details.specificDimensions.lotId", "details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial",
					"details.specificDimensions.size", "details.specificDimensions.warehouse",
					"details.expiryDate", "details.productionDate",
					 "details.price.discount1.percentage", "details.price.discount1.value",
					"details.price.discount2.percentage", "details.price.discount2.value",
					"details.price.discount3.percentage", "details.price.discount3.value",
					"details.price.discount4.percentage", "details.price.discount4.value",
					"details.price.discount5.percentage", "details.price.discount5.value",
					"details.price.discount6.percentage", "details.price.discount6.value",
					"details.price.discount7.percentage", "details.price.discount7.value",
					"details.price.discount8.percentage", "details.price.discount8.value",
					"details.freeLine"},
			contextFields = { "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "salesMan",
					"details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width",
					"warehouse", "locator",
					"customer", "contractorContract", "valueDate",
					"_FORCE_SINGLE_COLUMN__details.item.item",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
					"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom",
					
					"____ALL_LINE___details",
					"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "term", "details.specificDimensions.warehouse", "details.freeItemGroup", "subsidiary"})
	public ListOfGenericValues postInvItemItem(ActionContext context,
			EntityReferenceData priceClass1,
			EntityReferenceData priceClass2,
			EntityReferenceData priceClass3,
			EntityReferenceData priceClass4,
			EntityReferenceData priceClass5,
			EntityReferenceData salesMan,
			BigDecimal height,
			BigDecimal length,
			BigDecimal width,
			EntityReferenceData warehouseRef, EntityReferenceData locatorRef,
			EntityReferenceData customer,
			EntityReferenceData contract,
			Date valueDate,
			List refs,
			List qtys,
			List uoms,
			FlatObject line,
			FlatObject flatMoney,
			EntityReferenceData invoiceClassification, Boolean taxable,

			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData warehouseLine, EntityReferenceData freeItemGroup, EntityReferenceData subsidairy,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
			BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8,
			BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {

		ListOfGenericValues values = BasicSCDocumentPostActions.postInvItemItem(context, valueDate, customer, false, warehouseRef, warehouseLine);
		
		DTOSalesLine dto = prepareLine(line);
		// The picked item reference is the field value itself, so it is used directly for the
		// reservation check.
		calcReservationDetails(context, (EntityReferenceData) context.fieldValue(), warehouseRef, locatorRef, values);
		if(ObjectChecker.isNotEmptyOrNull(freeItemGroup)) {
			values.addValue("details.quantity.quantity.primeQty.value",new BigDecimal(1));
		}
		// Barcode mode sets quantity 1, copies the gathered details values into the row with the
		// prefix stripped, then prices the row like a quantity change. Outside barcode mode this
		// handler does no pricing.
		if (context.getBarcodeOn()) {
			values.addValue("details.quantity.quantity.primeQty.value",new BigDecimal(1));
			for (GenericValue genericValue : values.getDetails()) {
				if(genericValue.getFieldId().startsWith("details")) {
					
					line.setFieldValue(genericValue.getFieldId().replace("details.", ""), genericValue.calcFieldValue());
				}
			}
			postPrimeQtyValue(context, customer,valueDate, refs, qtys, uoms, line, flatMoney, invoiceClassification,
					taxable, allowEditingHdrTaxInDetails,
					sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6,
					sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, values, sumD1, sumD2, sumD3,
					sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, fromDoc,height,length, width, salesMan,
					ObjectChecker.getFirstNotNullObj(priceClass1, dto.getPriceClassifier1()),
					ObjectChecker.getFirstNotNullObj(priceClass2, dto.getPriceClassifier2()),
					ObjectChecker.getFirstNotNullObj(priceClass3, dto.getPriceClassifier3()),
					ObjectChecker.getFirstNotNullObj(priceClass4, dto.getPriceClassifier4()),
					ObjectChecker.getFirstNotNullObj(priceClass5, dto.getPriceClassifier5()),
					TaxConfigUtil.findTaxPlan(term),contract,subsidairy);
		}

		// The result may trigger the GUI action that spreads the picked item over revisions,
		// colors and sizes.
		return BasicSCDocumentPostActions.callSpreadRevisionColorAndSizeGuiActionIfNeeded(context, (EntityReferenceData) context.fieldValue(), values);

	}

	// Marks a line as reserved when the item reference carries a true reservationType value, and
	// picks where the reservation sits. The reservation warehouse is the header warehouse's own
	// reservation warehouse, or the header warehouse itself. A false or missing flag adds nothing.
	private void calcReservationDetails(ActionContext context, EntityReferenceData itemRef, EntityReferenceData warehouseRef, EntityReferenceData locatorRef,
			ListOfGenericValues values) {
		if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
			boolean isReserve = ObjectChecker.isTrue((Boolean) itemRef.get("reservationType"));
			if (isReserve) {
				values.addValue("details.reservationStatus", ReservationStatus.Reserved.toString());
				if (ObjectChecker.isNotEmptyOrNull(warehouseRef)) {
					DTOWarehouse warehouse = ActionContextUtils.getReference(context, warehouseRef);
					
					if (ObjectChecker.isNotEmptyOrNull(warehouse.getReservationWareHouse())) {
						values.addValue("details.reservationWareHouse", warehouse.getReservationWareHouse());
					} else
						values.addValue("details.reservationWareHouse", warehouseRef);
					// The warehouse's reservation locator is sent only when set. Without one the
					// locator step below may still fill it.
					if (ObjectChecker.isNotEmptyOrNull(warehouse.getReservationLocator()))
						values.addValue("details.reservationLocator", warehouse.getReservationLocator());
					
				}
				// The locator step runs after the warehouse step, so a chosen locator always
				// decides the reservation locator: its own reservation locator, or the locator
				// itself.
				if (ObjectChecker.isNotEmptyOrNull(locatorRef)) {
					DTOLocator locator = ActionContextUtils.getReference(context, locatorRef);
					if (ObjectChecker.isNotEmptyOrNull(locator.getReservationLocator()))
						values.addValue("details.reservationLocator", locator.getReservationLocator());
					else
						values.addValue("details.reservationLocator", locatorRef);
				}
			}
		}
	}

	// Changing the invoice classification reruns the whole term flow. The term comes from the
	// header field instead of the edited value. Return documents are excluded.
	@PostActor(value = "invoiceClassification", contextFields = { "valueDate", "details", "customer", "contractorContract", "money", "invoiceClassification", "fromDoc",
			"salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "fromApplyOffersAction",
			"fromApplyCouponsAction", "_WHOLE_ENTITY__", "subsidiary", "discountCoupon", "term" },
			fieldsToPrevalidate = {"details.item.item", "details.item.itemCode", "details.quantity.quantity.primeQty.value","details.freeLine"},excludeEntities = {"SalesReturn","SalesReturnRequest","SISalesReturn"})
	public ListOfGenericValues postInvoiceClassification(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract, FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction,
			FlatObject flatDoc, EntityReferenceData subsidiary, EntityReferenceData discountCoupon, EntityReferenceData term) {
		return postTerm(context, valueDate, details, customer, contract, flatMoney, invoiceClassififcation, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, fromApplyOffersAction, fromApplyCouponsAction, flatDoc, subsidiary, discountCoupon, term);
	}
	
    // Reprices all lines when the subsidiary changes and asks for the header discount to be
    // refreshed too. No contract is sent. With no lines, nothing is returned.
    @PostActor(value = "subsidiary", contextFields = { "valueDate", "details", "money","invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
            "salesMan", "fromDoc", "term", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5","customer"})
    public ListOfGenericValues postSubsidiary(ActionContext context, Date valueDate, List details, FlatObject flatMoney, EntityReferenceData invoiceClassififcation, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
            EntityReferenceData salesMan, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
            EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData customer) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(details)) {
            return listOfGenericValues;
        }
        EntityReferenceData subsidiary = (EntityReferenceData) context.getFieldValue();
        DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
        BigDecimal totalize = CollectionsUtility.totalize(details,l->((IDTOInvoiceLine) l).getPrice()==null?BigDecimal.ZERO:((IDTOInvoiceLine) l).getPrice().getPrice());
        listOfGenericValues.addValue("updateHeaderDiscount",true);
        updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc,
                salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,TaxConfigUtil.findTaxPlan(term),totalize,null, subsidiary);
        return listOfGenericValues;
    }
    
	// Sets fromApplyOffersAction and asks the form to rerun the term handler. The actual offer
	// work happens in postTerm, which reads the flag and writes it back as false.
	@GUIAction(id = "applyOffers")
	public GUIActionResult applyOffers(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("fromApplyOffersAction", true);
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}
	// Same as applyOffers for coupons. It sets fromApplyCouponsAction and reruns the term handler,
	// where the coupons are applied.
	@GUIAction(id = "applyCoupons")
	public GUIActionResult applyCoupon(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("fromApplyCouponsAction", true);
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}
	// Selecting a coupon reruns the term flow in coupon mode, but only if the coupon is marked for
	// use as an invoice discount. A cleared coupon, or one not marked, changes nothing.
	@PostActor("discountCoupon")
	public ListOfGenericValues postDiscountCoupon(ActionContext context) {
		DTODiscountCoupon coupon = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		ListOfGenericValues values = new ListOfGenericValues();
		if (coupon == null) {
			return values;
		}
		if (ObjectChecker.isFalseOrNull(coupon.getUseAsDiscountInInvoices())) {
			return values;
		}
		values.addValue("fromApplyCouponsAction", true);
		values.addCalledPostActor("term");
		return values;
	}

	// Sets both apply flags at once, so a single term rerun applies offers and coupons together.
	@GUIAction(id = "applyOffersAndCoupons")
	public GUIActionResult applyOffersAndCoupons(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("fromApplyOffersAction", true);
		values.addValue("fromApplyCouponsAction", true);
		values.addCalledPostActor("term");
		result.updateList(values);
		return result;
	}

	// Term changes go through postTerm, with the new term reference taken from the edited field.
	@PostActor(value = "term", contextFields = { "valueDate", "details", "customer", "contractorContract", "money", "invoiceClassification",
			"fromDoc", "salesMan", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "fromApplyOffersAction", "fromApplyCouponsAction", "_WHOLE_ENTITY__", "subsidiary",
			"discountCoupon"}, fieldsToPrevalidate = {"details.item.item", "details.item.itemCode", "details.quantity.quantity.primeQty.value","details.freeLine"},excludeEntities = {"SalesReturn","SalesReturnRequest","SISalesReturn"})
	public ListOfGenericValues postTermValue(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract,
			FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc,
			EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction,
			FlatObject document, EntityReferenceData subsidiary, EntityReferenceData discountCoupon) {
		return postTerm(context, valueDate, details, customer, contract, flatMoney, invoiceClassififcation, fromDoc, salesMan, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, fromApplyOffersAction, fromApplyCouponsAction, document, subsidiary, discountCoupon, (EntityReferenceData) context.fieldValue());
	}
	


	// Applies a term to the document. It resets both apply flags in the output, copies header
	// settings from the term config (invoice type, taxable state, contract payment fields, coupon
	// coding method), and, if there are lines, reprices them all. When an apply action set the
	// flags, offers and coupons are sent to the service on a rebuilt copy of the document.
	private ListOfGenericValues postTerm(ActionContext context, Date valueDate, List details, EntityReferenceData customer, EntityReferenceData contract,
			FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc,
			EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			Boolean fromApplyOffersAction, Boolean fromApplyCouponsAction, FlatObject document,
			EntityReferenceData subsidiary, EntityReferenceData discountCoupon, EntityReferenceData term) {
		// The flags are written back as false first, so a later term change does not repeat an
		// offers or coupons run. The early returns below keep this reset.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("fromApplyOffersAction", false);
		listOfGenericValues.addValue("fromApplyCouponsAction", false);
		if (ObjectChecker.isEmptyOrNull(term))
			return listOfGenericValues;
		DTODocumentTerm documentTerm = (DTODocumentTerm) ActionContextUtils.getReference(term, DocumentTermWS.class);
		FlatObject config = documentTerm.getTermConfig();
		// Only coupon sales orders copy the coupon coding method, and only when the term config
		// sets one.
		if (ObjectChecker.areEqual(context.getEntityType(), "CouponsSalesOrder")) {
			DTOCouponsSalesOrderTermConfig dtoCouponsSalesOrderTermConfig = (DTOCouponsSalesOrderTermConfig) FlatObjectUtilies.toRealObject(config,
					DTOCouponsSalesOrderTermConfig.class.getName());
			if (dtoCouponsSalesOrderTermConfig != null)
				if (ObjectChecker.isNotEmptyOrNull(dtoCouponsSalesOrderTermConfig.getSalesCouponsCodingMethod()))
					listOfGenericValues.addValue("salesCouponsCodingMethod", dtoCouponsSalesOrderTermConfig.getSalesCouponsCodingMethod());
		}
		String invoiceType = config.getFieldValue("invoiceType");
		listOfGenericValues.addValue("invoiceType", invoiceType);

		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		// updateTaxable sets the header tax fields from the term config and the legal entity,
		// using the current money.
		SCInvoicesUtils.updateTaxable(config, context.getLegalEntity(), listOfGenericValues, money);
		updateContractPaymentFieldsFromTerm(listOfGenericValues, config);
		// With no lines, only the header values are returned.
		if (ObjectChecker.isEmptyOrNull(details))
			return listOfGenericValues;
		// The term's doNotUpdatePricesAfterTerm setting stops repricing on a plain term change.
		// Pressing an apply action overrides it, because the early return applies only when both
		// flags are false or null.
		Boolean updatePricesAfterTerm = ActionContextUtils.getTermCachedField(context, "termConfig.doNotUpdatePricesAfterTerm");
		if (ObjectChecker.areAllFalseOrNull(fromApplyOffersAction, fromApplyCouponsAction) && ObjectChecker.isTrue(updatePricesAfterTerm))
			return listOfGenericValues;

		// Before offers are applied, each invoice line's price money is reset and the header
		// discount is cleared, so discounts from an earlier run do not stack. Entries in details
		// that are not invoice lines are skipped.
		if (ObjectChecker.isTrue(fromApplyOffersAction)) {
			for (Object d : details) {
				if (!(d instanceof IDTOInvoiceLine))
					continue;
				IDTOInvoiceLine l = (IDTOInvoiceLine) d;
				l.updateNulls();
				l.getPrice().resetMoney(false);
			}
			money.getHeaderDiscount().resetMoney();
		}

		// apply tax plan
		Boolean taxable = config.getFieldValue_Boolean("taxable");
		config.getFieldValue_Boolean("termConfig.considerValueDateFromFromDocInPricingAndOffers");
		Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean("allowEditingHdrTaxInDetails");
		// Here taxable and allowEditingHdrTaxInDetails come from the term config, not from the
		// header fields. A taxable term resets the lines' tax percentages before repricing.
		if (isTrue(taxable))
			resetTaxPercentages(context, details);
		// The sum of line prices is the invoice total for the request. The updateHeaderDiscount
		// flag lets the service's header discount percentage replace the current one.
		BigDecimal totalize = CollectionsUtility.totalize(details,
				l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
		listOfGenericValues.addValue("updateHeaderDiscount", true);

		updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
				fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
				contract, subsidiary, fromApplyOffersAction);
		// offers update
		DTOSupplyChainConfigurations scConfig = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		// Free item offers run only when the module setting activateFreeItemsOnInvoiceOffers is on
		// and the apply-offers flag is set. Coupons run whenever the apply-coupons flag is set.
		boolean applyOffers = areAllTrue(scConfig.getActivateFreeItemsOnInvoiceOffers(), fromApplyOffersAction);
		boolean applyCoupons = isTrue(fromApplyCouponsAction);
		boolean applyOffersOnItemsCount = isTrue(scConfig.getActivateInvoiceItemsCountOffers());
		// For offers or coupons, the document is rebuilt with the current money, lines and coupon,
		// marked with fromOffers and fromCoupons, and sent to the service. The lines and money it
		// returns then replace the form values.
		if (isAnyTrue(applyCoupons, applyOffers)) {
			document = updateSalesDocumentIfNeeded(document, discountCoupon, money, details);
			document.getValuesMap().put("fromOffers", applyOffers);
			document.getValuesMap().put("fromCoupons", applyCoupons);
			applyOffersOrCouponsIfNeeded(document, listOfGenericValues);
		}
		// Invoice offers are computed here only when item count offers are not activated in the
		// module settings and the apply-offers flag is set.
		if (!applyOffersOnItemsCount && isTrue(fromApplyOffersAction))
			SalesInvoicePostActions.calculateInvoiceOffers(context, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
					salesMan, "id", context.getAnalysisSet(), context.getBranch(), context.getDepartment(), context.getSector(),
					context.getLegalEntity(), details, customer, valueDate, flatMoney, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc,
					term, subsidiary, listOfGenericValues);

		return listOfGenericValues;
	}

	// Returns the document unchanged unless it converts to a sales document. Otherwise the money
	// is refreshed and set, the coupon and the given lines are put on it, and a new flat object is
	// built from it. The caller then adds its offer and coupon markers to that new object.
	@SuppressWarnings("unchecked")
	private FlatObject updateSalesDocumentIfNeeded(FlatObject document, EntityReferenceData discountCoupon, DTOInvoiceMoney money, List details) {
		Object object = FlatObjectUtilies.toRealObject(document);
		if (!(object instanceof DTOSalesDocument))
			return document;
		DTOSalesDocument invoice = (DTOSalesDocument) object;
		money.updateInvoiceMoney();
		invoice.setMoney(money);
		invoice.setDiscountCoupon(discountCoupon);
		setProperty(object, "details", details);
		document = createFlatObject(object);
		return document;
	}

	// The service result replaces details and money only when it returns lines. An empty answer
	// leaves the form values untouched.
	private void applyOffersOrCouponsIfNeeded(FlatObject document, ListOfGenericValues values) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOItemCountOfferResponse> result = ws.applyOfferOnItemCountOrCoupons(new SendRequest<FlatObject>(document));
		DTOItemCountOfferResponse response = result.getData();
		FlatObjectList details = response.getDetails();
		if (isEmptyOrNull(details))
			return;
		values.addValue("details", details);
		values.addValue("money", response.getMoney());
	}

	// Copies four payment settings from the term config as they are. Null values are sent too, so
	// a term without them does not keep the previous term's values.
	private void updateContractPaymentFieldsFromTerm(ListOfGenericValues values, FlatObject config) {
		values.addValue("paymentMethod", config.getFieldValue("paymentMethod"));
		values.addValue("paymentPercent", config.getFieldValue("paymentPercent"));
		values.addValue("paymentValue", config.getFieldValue("paymentValue"));
		values.addValue("contractingCondition", config.getFieldValue("contractingCondition"));
	}

	// Starts from the generic value-date values, then reprices all lines for the new date. It
	// skips repricing when the term sets doNotUpdatePricesAfterValueDate, when the date is empty,
	// or when there are no lines.
	@PostActor(value = "valueDate",
			contextFields = { "details", "customer", "contractorContract", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
					"fromDoc", "term", "salesMan", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postValueDate(ActionContext context, List details, EntityReferenceData customer, EntityReferenceData contract, FlatObject flatMoney,
			EntityReferenceData invoiceClassififcation, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc,
			EntityReferenceData term, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		taxable = isAnyTrue(taxable, ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		Date valueDate = context.getFieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addAll(GenericPostActions.postValueDate(context, valueDate).getDetails());
		Boolean updatePricesAfterValueDate = ActionContextUtils.getTermCachedField(context, "termConfig.doNotUpdatePricesAfterValueDate");
		if (isTrue(updatePricesAfterValueDate))
			return listOfGenericValues;
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		if (isEmptyOrNull(valueDate))
			return listOfGenericValues;
		if (isEmptyOrNull(details))
			return listOfGenericValues;
		BigDecimal totalize = CollectionsUtility.totalize(details,
				l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
		listOfGenericValues.addValue("updateHeaderDiscount", true);

		updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
				fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
				contract, subsidiary);

		return listOfGenericValues;
	}

	// Fills header data from the chosen customer: billing and shipping addresses, due date, tax
	// number for job order documents, salesman and subsidiary. Lines are repriced only when the
	// supply chain setting updatePriceAfterUpdatingCustomer is on. A cleared customer returns
	// nothing.
	@PostActor(value = "customer", contextFields = { "valueDate", "details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails",
			"salesMan", "fromDoc", "term", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary" })
	public ListOfGenericValues postCustomer(ActionContext context, Date valueDate, List details, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData salesMan, EntityReferenceData fromDoc, EntityReferenceData term,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		taxable = isAnyTrue(taxable, ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData customer = context.getFieldValue();
		if (isNotEmptyOrNull(customer)) {
			updateCutomerAddress(context, customer, listOfGenericValues);
			DTOCustomer dtoCustomer = (DTOCustomer) ActionContextUtils.getReference(context, customer);
			// The due date is the value date plus the customer's payment period in days. A period
			// of 30 sets payDate 30 days after the value date. An empty or zero period leaves
			// payDate as it is.
			if (ObjectChecker.isNotEmptyOrZero(dtoCustomer.getPaymentPeriod())) {
				Date dueDate = TimePeriodUtils.addTimePeriodToDate(valueDate, TimePeriodType.Day, BigDecimal.valueOf(dtoCustomer.getPaymentPeriod().intValue()));
				listOfGenericValues.addValue("payDate", dueDate);
			}
			if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "JOSalesQuotation", "JOSalesQuotationReq", "JOSalesOrder")) {
				if (dtoCustomer.getTaxInfo() != null)
					listOfGenericValues.addValue("taxRegNo", dtoCustomer.getTaxInfo().getTaxRegNo());
			}
			DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			DTOGlobalConfigInfo configInfo = globalConfig.getInfo();
			EntityReferenceData employee = null;
			// When the global setting enables salesman search, the service picks the customer's
			// salesman for the context value date and legal entity. Otherwise, or when it finds
			// none, the salesman stored on the customer is used.
			if (isTrue(configInfo.getSalesManSearch())) {
				SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
				DTOSalesManValuesRequest request = new DTOSalesManValuesRequest();
				request.setCustomerId(customer.getId());
				request.setValueDate(context.getValueDate());
				if (context.getLegalEntity() != null)
					request.setLegalEntityId(context.getLegalEntity().getId());
				employee = (EntityReferenceData) ws.calcCustomerSalesMan(new SendRequest<DTOSalesManValuesRequest>(request)).getData();
			}
			if (employee == null)
				employee = dtoCustomer.getSalesMan();
			// The salesman found replaces the header salesman unless the global setting forbids
			// overriding; in that case it only fills an empty salesman. The local variable is
			// updated too, so repricing below uses the same salesman.
			if (employee != null && (isFalseOrNull(globalConfig.getInfo().getDoNotOverrideSalesManWithCustomer()) || salesMan == null)) {
				listOfGenericValues.addValue("salesMan", employee);
				salesMan = employee;
			}
			Boolean doNotEmptySubsidiaryWithSupplierOrCustomer = ActionContextUtils.getTermCachedField(context, term,
					"termConfig.doNotEmptySubsidiaryWithSupplierOrCustomer");
			// The subsidiary is cleared unless the term keeps it when the customer changes.
			if (isFalseOrNull(doNotEmptySubsidiaryWithSupplierOrCustomer))
				listOfGenericValues.addValue("subsidiary", null);
			DTOSupplyChainConfigurations scConfig = fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			if (isTrue(scConfig.getUpdatePriceAfterUpdatingCustomer())) {
				DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
				// With no lines this returns early, after the address, salesman and subsidiary
				// values are already added.
				if (isEmptyOrNull(details))
					return listOfGenericValues;
				BigDecimal totalize = CollectionsUtility.totalize(details,
						l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
				listOfGenericValues.addValue("updateHeaderDiscount", true);

				updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails,
						fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, findTaxPlan(term), totalize,
						null, subsidiary);
			}
		}
		return listOfGenericValues;
	}


	// Copies the customer's billing and shipping address parts field by field into the header.
	// With an empty reference, the region is set to null and the text parts to an empty string.
	private static void updateCutomerAddress(ActionContext context, EntityReferenceData customerRefrence,
			ListOfGenericValues values) {
		if (ObjectChecker.isEmptyOrNull(customerRefrence)) {
			values.addValue("billingAddress.region", null);
			values.addValue("billingAddress.country" , "");
			values.addValue("billingAddress.city" , "");
			values.addValue("billingAddress.state" , "");
			values.addValue("billingAddress.area" , "");
			values.addValue("billingAddress.street" , "");
			values.addValue("billingAddress.address1" , "");
			values.addValue("billingAddress.address2" , "");
			values.addValue("shippingAddress.region", null);
			values.addValue("shippingAddress.country" , "");
			values.addValue("shippingAddress.city" , "");
			values.addValue("shippingAddress.state" , "");
			values.addValue("shippingAddress.area" , "");
			values.addValue("shippingAddress.street" , "");
			values.addValue("shippingAddress.address1" , "");
			values.addValue("shippingAddress.address2" , "");
		} else {
		// The customer is loaded through the customer service, and both address objects are read
		// from it.
		DTOCustomer customer = ActionContextUtils.getReference(context, customerRefrence, CustomerWS.class);
		values.addValue("billingAddress.region", customer.getBillingAddress().getRegion());		
		values.addValue("billingAddress.country" , customer.getBillingAddress().getCountry());
		values.addValue("billingAddress.city" , customer.getBillingAddress().getCity());
		values.addValue("billingAddress.countryCode" , customer.getBillingAddress().getCountryCode());
		values.addValue("billingAddress.buildingNumber" , customer.getBillingAddress().getBuildingNumber());
		values.addValue("billingAddress.district" , customer.getBillingAddress().getDistrict());
		values.addValue("billingAddress.landPlotNumber" , customer.getBillingAddress().getLandPlotNumber());
		values.addValue("billingAddress.postalCode" , customer.getBillingAddress().getPostalCode());
		values.addValue("billingAddress.state" , customer.getBillingAddress().getState());
		values.addValue("billingAddress.area" , customer.getBillingAddress().getArea());
		values.addValue("billingAddress.street" , customer.getBillingAddress().getStreet());
		values.addValue("billingAddress.address1" ,customer.getBillingAddress().getAddress1());
		values.addValue("billingAddress.address2" ,customer.getBillingAddress().getAddress2());
		
		values.addValue("shippingAddress.region", customer.getShippingAddress().getRegion());
		values.addValue("shippingAddress.country" , customer.getShippingAddress().getCountry());
		values.addValue("shippingAddress.city" , customer.getShippingAddress().getCity());
		values.addValue("shippingAddress.countryCode" , customer.getShippingAddress().getCountryCode());
		values.addValue("shippingAddress.buildingNumber" , customer.getShippingAddress().getBuildingNumber());
		values.addValue("shippingAddress.district" , customer.getShippingAddress().getDistrict());
		values.addValue("shippingAddress.landPlotNumber" , customer.getShippingAddress().getLandPlotNumber());
		values.addValue("shippingAddress.postalCode" , customer.getShippingAddress().getPostalCode());
		values.addValue("shippingAddress.state" , customer.getShippingAddress().getState());
		values.addValue("shippingAddress.area" , customer.getShippingAddress().getArea());
		values.addValue("shippingAddress.street" , customer.getShippingAddress().getStreet());
		values.addValue("shippingAddress.address1" ,customer.getShippingAddress().getAddress1());
		values.addValue("shippingAddress.address2" ,customer.getShippingAddress().getAddress2());
		}
	}
	
	// A typed header discount value is handed to the shared helper, with a cleared field read as
	// zero, so clearing the value removes the discount.
	@PostActor(value = "money.headerDiscount.value", contextFields = {"details", "customer", "money", "taxable",
			"allowEditingHdrTaxInDetails", "term"})
	public ListOfGenericValues postHeaderDiscountValue(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		BigDecimal discountValue = NaMaMath.zeroIfNull((BigDecimal) context.getFieldValue());
		return SCInvoicesUtils.postHeaderDiscountValue(customer, lines, headerMoney, discountValue, taxable,
				allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	// With no lines there is nothing to spread a header discount percentage over. Otherwise the
	// line prices are reapplied into the money, which now holds the new percentage.
	@PostActor(value = "money.headerDiscount.percentage", contextFields = {"details", "customer", "money", "taxable",
			"allowEditingHdrTaxInDetails", "term"})
	public ListOfGenericValues postHeaderDiscountPercent(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return values;
		}
		// line prices
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, true);

		DTOMoneyUtils.applyLinePricesInMoney(customer, values, lines, null, money, false, taxable,
				allowEditingHdrTaxInDetails, context, TaxConfigUtil.findTaxPlan(termRef));

		return values;
	}

	// Ticking or unticking the free flag restyles the row and recomputes its money. A free row
	// gets the free-line style, a row with a master row the slave style, and any other row the
	// default empty style.
	@PostActor(value = "details.freeLine", contextFields = { "____ALL_LINE___details", "customer",
			"money", "taxable", "allowEditingHdrTaxInDetails", "term" }, sums = {
					"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
					"details.price.discount3.afterValue", "details.price.discount4.afterValue",
					"details.price.discount5.afterValue", "details.price.discount6.afterValue",
					"details.price.discount7.afterValue", "details.price.discount8.afterValue",
					"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
					"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
					"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
					"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
					"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }, fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value", })
	public static ListOfGenericValues postFreeItem(ActionContext context, FlatObject line,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData termRef,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2,
			BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6,
			BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount,
			BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2, BigDecimal aftertax4,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4) {
		taxable = ObjectChecker.isAnyTrue(taxable ,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTOBasicSCDocumentLine dtoLine = (DTOBasicSCDocumentLine) FlatObjectUtilies.toRealObject(line);
		Boolean freeLine = (Boolean) context.getFieldValue();
		if (freeLine) {
			genericValues.addValue("details.namaStyle", "dataGridFreeLine");
		} else {
			if (ObjectChecker.isNotEmptyOrNull(dtoLine.getMasterRowId())) {
				genericValues.addValue("details.namaStyle",
						"dataGridSlaveLine");
			} else {
				genericValues.addValue("details.namaStyle",
						"");
			}
		}

		// The private overload does the money work, using the accumulated column sums from the
		// grid.
		return postFreeItem(customer, freeLine, line, headerMoney, taxable, allowEditingHdrTaxInDetails,
				sumPrice,
				sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6,
				sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2,
				aftertax4, genericValues, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8,
				sumT1, sumT2, sumT3, sumT4, context, TaxConfigUtil.findTaxPlan(termRef));
	}

	// Recomputes one line's money inside the invoice totals. The money starts from the header
	// values plus the grid sums, so the header reflects every other row while this one is reset
	// and applied again.
	private static ListOfGenericValues postFreeItem(EntityReferenceData customer, Boolean freeLine, FlatObject line,
			FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails, BigDecimal sumPrice,
			BigDecimal sumDiscount1,
			BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
			BigDecimal sumDiscount6,
			BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount,
			BigDecimal sumNetValue, BigDecimal aftertax2, BigDecimal aftertax4, ListOfGenericValues genericValues,
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
			BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4,
			ActionContext context, EntityReferenceData headerTaxPlanRef) {
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, false);
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
				sumDiscount6,
				sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, sumD1,
				sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		DTOSalesLine salesLine = (DTOSalesLine) FlatObjectUtilies.toRealObject(line);
		salesLine.updateNulls();
		// The unit price is saved before resetMoney and put back afterwards, so resetting
		// discounts and taxes keeps the price the user sees.
		BigDecimal unitPrice = salesLine.getPrice().getUnitPrice();
		salesLine.getPrice().resetMoney(false);
		// Unticking the free flag (false, not null) sets the quantity to zero. The quantity flow
		// below always passes true here, so it never triggers this.
		if (ObjectChecker.isFalse(freeLine)) {
			genericValues.addValue("details.quantity.quantity.primeQty.value", BigDecimal.ZERO);
		}
		genericValues.addValue("details.price.unitPrice", unitPrice);
		salesLine.getPrice().setUnitPrice(unitPrice);
		DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues,
				CollectionsUtility.toList(new DTOSalesLine[] { salesLine }), null, money, true, taxable,
				allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		return genericValues;
	}


	
	// One handler is registered for quantity, color, revision, size and pricing quantity changes.
	// Every registration carries the same context fields, sums and prevalidated fields. The
	// method's parameters follow the context field order, then the sums order, so adding a field
	// means changing all five registrations and the parameter list together.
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
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The document may be handed to the asynchronous generate-or-update path instead.
		// shouldCallAsyncGenerateOrUpdate gets the number of quantity entries. On that path only
		// its values are returned and no pricing runs here.
		if (BasicSCDocumentsAsyncSaveUtils.shouldCallAsyncGenerateOrUpdate(ctx, true, qtys.size())) {
			BasicSCDocumentsAsyncSaveUtils.generateOrUpdateDocAsyncWithAction(ctx, line, genericValues);
			return genericValues;
		}
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(ctx, "termConfig.taxable"));
		DTOSalesLine dto = prepareLine(line);
		// Header price classifiers win over the line's own ones; getFirstNotNullObj falls back to
		// the line value when the header field is null.
		ListOfGenericValues values = postPrimeQtyValue(ctx,customer,valueDate ,refs ,qtys ,uoms ,line ,flatMoney ,invoiceClassification ,taxable ,allowEditingHdrTaxInDetails, sumPrice,  sumDiscount1,  sumDiscount2,  sumDiscount3,  sumDiscount4,  sumDiscount5,  sumDiscount6,  sumDiscount7,  sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, aftertax4, genericValues, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, fromDoc,height,length ,width ,salesMan ,ObjectChecker.getFirstNotNullObj(priceClass1 ,dto.getPriceClassifier1()) ,ObjectChecker.getFirstNotNullObj(priceClass2 ,dto.getPriceClassifier2()) ,ObjectChecker.getFirstNotNullObj(priceClass3 ,dto.getPriceClassifier3()) ,ObjectChecker.getFirstNotNullObj(priceClass4 ,dto.getPriceClassifier4()) ,ObjectChecker.getFirstNotNullObj(priceClass5 ,dto.getPriceClassifier5()) ,TaxConfigUtil.findTaxPlan(term) ,contract ,subsidiary);
		// After a revision, size or color change, the dimension names in the row are refreshed for
		// the new choice.
		if (ctx.getFieldId().endsWith(".specificDimensions.revisionId")
				|| ctx.getFieldId().endsWith(".specificDimensions.size")
				|| ctx.getFieldId().endsWith(".specificDimensions.color")) {
			BasicSCDocumentPostActions.RevisionSizesAndColors.updateNames(ctx,dto.getItem().getItem() , "details", values ,dto.getSpecificDimensions().getRevisionId() , dto.getSpecificDimensions().getColor() , dto.getSpecificDimensions().getSize());
		}
		// The result may trigger the GUI action that spreads assembly components of the line's
		// item.
		values = BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(ctx, dto.getItem().getItem(), values);
		return values;
	}




	// A unit change first looks up an item assortment tied to that unit, then prices the line like
	// a quantity change, starting from the assortment values.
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
		 taxable = isAnyTrue(taxable , (Boolean)getTermCachedField(context, "termConfig.taxable"));
		// read line then call existing logic to post the price
		DTOSalesLine dto = prepareLine(line);
		// The assortment values become the starting list that the pricing flow adds to.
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
	
	// Finds the item's assortment for a chosen unit. A missing item or unit returns no values at
	// all, so the assortment field keeps its value.
	public static ListOfGenericValues fetchAssortmentFromUnitIfNeeded(ActionContext context,
			EntityReferenceData itemRef, EntityReferenceData unitRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvItem item = getReference(context, itemRef);
		if (isAnyEmptyOrNull(item, unitRef))
			return values;
		// Takes the first primary unit line whose unit equals the chosen unit and that has an
		// assortment. Later matching lines are ignored.
		EntityReferenceData assortment = item.getPrimaryUnits().stream()
				.filter(l -> areEqual(l.getUom(), unitRef) && isNotEmptyOrNull(l.getItemAssortment()))
				.map(GeneratedDTOItemUOMLine::getItemAssortment).findFirst().orElse(null);
		// A match sets quantity.itemAssortment under the current row prefix. For entity types that
		// expand assortments it also reruns that field's handler. No match clears the field.
		if (assortment != null) {
			values.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", assortment);
			if (BasicSCDocumentPostActions.expandAssortmentInEntity(context.getEntityType())) {
				values.addCalledPostActor(calcPrefixWithDot(context) + "quantity.itemAssortment");
			}
		} else
			values.addValue(calcPrefixWithDot(context) + "quantity.itemAssortment", null);
		return values;
	}

	// Prices a single line after a quantity-like change. It computes the measures count, styles
	// the row, fills the reserved quantity for automatically reserved items, recomputes free or
	// zero-quantity rows, and settles the default size and color. It then sends one SingleLine
	// price request built from the grid's item, quantity and unit columns.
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
		 
		 // A line without an item has nothing to price, so the incoming values are returned
		 // unchanged.
		 if(!shouldReadPrice(dto))
				return genericValues;	 
 
		BigDecimal qty = dto.getQuantity().getQuantity().getPrimeQty().getValue();
		
		// The unit price is kept here so a free line can have it restored after the price service
		// runs.
		BigDecimal unitPrice = dto.getPrice().getUnitPrice();
		
		// The measure quantity is derived from the prime quantity and the line's length, width and
		// height; see calculateMeasuresQtyBasedOnQuantity.
		calculateMeasuresQtyBasedOnQuantity(dto.getQuantity().getQuantity().getPrimeQty().getUom(), genericValues, height,
				length, width, qty,"details.quantity.measureQty");
		
		 EntityReferenceData itemRef = null;
		 if(isNotEmptyOrNull(dto.getItem()))	
		    	itemRef = dto.getItem().getItem();
		 	
		    // The header money starts from the form value, with the grid's column sums set as its
		    // accumulating data, so totals can be adjusted for this one line.
		    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);		
			money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4,
					sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
					sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7,
					sumD8, sumT1, sumT2, sumT3, sumT4);
			
				if (isTrue(dto.getFreeLine())) {
					genericValues.addValue("details.namaStyle", "dataGridFreeLine");
				}else if(isNotEmptyOrNull(dto.getMasterRowId())) {
					genericValues.addValue("details.namaStyle", "dataGridSlaveLine");					
				}else {
					genericValues.addValue("details.namaStyle", "");
				}

				// For automatically reserved items the reserved quantity follows the prime
				// quantity, with null read as zero.
				if (ifItemAutoReserved(context, itemRef)) {
					genericValues.addValue("details.reservedQty", zeroIfNull(qty));
					BasicSCDocumentPostActions.postReservationQuantity(qty, qty, genericValues);
				}
				// A free line, a zero or empty quantity, or a missing item has its money
				// recomputed through the free-item path before the price request.
				if (isTrue(dto.getFreeLine()) || isEmptyOrZero(qty) || isEmptyOrNull(itemRef )) {
					postFreeItem(customer, true, line, flatMoney, taxable,
									allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
									sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
									sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, genericValues, sumD1, sumD2,
									sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4, context, headerTaxPlan);
				}
				List<DTOSalesLine> salesLines = toList(dto);
				// When the revision supplies a default size and color, they are set on the line
				// and sent to the form. Otherwise only the names of the current revision, color
				// and size are refreshed.
				RevisionSizesAndColors sizeAndColor = fetchDefaultSizeAndColorForRevision(context,
						dto.getSpecificDimensions().getRevisionId(), dto.getSpecificDimensions().getSize(), dto.getSpecificDimensions().getColor(), dto.getItem().getItem());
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
				
				// A leftover updateHeaderDiscount flag is removed, so a single-line change never
				// replaces the header discount percentage.
				genericValues.remove("updateHeaderDiscount");
				List<String> items = new ArrayList<>(), uomList = new ArrayList<>();
				// allQtys unwraps the grid values to plain numbers, and they are then picked by
				// index.
				List allQtys = GenericList.listOfGenericsToRealValues(qtys), qtyList = new ArrayList<>();
				// Rows whose item reference has no id are skipped. Their unit and quantity are
				// skipped with them, so items, qtyList and uomList stay index-aligned. uoms and
				// qtys are read at the same index as refs.
				for(int i = 0; i < refs.size(); i++) {
					// For refs A, empty, B with quantities 1, 2, 3, the result is items A and B
					// with quantities 1 and 3.
					String value = toId(refs.get(i));
					if(value != null) {
						items.add(value);
						qtyList.add(allQtys.get(i));
						uomList.add(toId(uoms.get(i)));
					}
				}
				// SingleLine requests also ask the service for related items. The grid's column
				// sum of prices is sent as the invoice total.
				updateLinesPrices(context, genericValues, items, qtyList,uomList,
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

				// A free line keeps the unit price it had before pricing. The service's price is
				// overwritten in both the row and the form.
				if (isTrue(dto.getFreeLine())) {
					genericValues.addValue("details.price.unitPrice", unitPrice);
					dto.getPrice().setUnitPrice(unitPrice);
				}
				
				return genericValues;

	}

	// Tells whether an item's reservation type resolves to Automatic. It needs the module setting
	// updateReservationQtyWithPrimeQtyChange and an item that has a reservation type.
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
		// InheritFromItemSection takes the section's type, then InheritFromGlobal takes the
		// module's type. For example, item InheritFromItemSection, section InheritFromGlobal and
		// module Automatic give true. A missing section leaves the inherit value in place, which
		// is not Automatic.
		if (areEqual(reservationType, ReservationType.InheritFromItemSection.toString()) && section != null)
			reservationType = section.getReservationType();
		if (areEqual(reservationType, ReservationType.InheritFromGlobal.toString()) )
			reservationType = config.getReservationType();
		return areEqual(reservationType, ReservationType.Automatic.toString());
	}

	// Works out how many pieces a quantity stands for by dividing it by length times width times
	// height, at the percentage scale. It runs only when at least one measure is non-zero and the
	// global setting calculateCountBasedOnQty is on.
	public static void calculateMeasuresQtyBasedOnQuantity(EntityReferenceData uom,
			ListOfGenericValues genericValues, BigDecimal height, BigDecimal length, BigDecimal width, BigDecimal qty,String measuresQtyFieldId) {
		
		// A null unit becomes an empty reference, so the ignore flags below read as not set.
		if(uom == null)
			uom = new EntityReferenceData();
		
		if (!areAllEmptyOrZero(length, width, height)
				&& isTrue(fetchModuleConfig("basic", DTOGlobalConfig.class).getInfo()
						.getCalculateCountBasedOnQty())) {
			
			// A measure the unit ignores, or one that is empty or zero, counts as 1. With quantity
			// 24, length 2, width 3 and height 0, the count is 24 / (2 × 3 × 1) = 4.
			if(isTrue((Boolean) uom.get("ignoreLength")) || isEmptyOrZero(length))
				length = BigDecimal.ONE;
			
			if(isTrue((Boolean) uom.get("ignoreWidth")) || isEmptyOrZero(width))
				width = BigDecimal.ONE;
			
			if(isTrue((Boolean) uom.get("ignoreHeight")) || isEmptyOrZero(height))
				height = BigDecimal.ONE;
			
			BigDecimal count = divide(qty, length.multiply(width).multiply(height), getPercentageSacle());
			genericValues.addValue(measuresQtyFieldId, count);

		}

	}
	


	// These are cached term config keys that the pricing code below reads through
	// getTermCachedField. When true, this one stops every repricing in updateLinesPrices.
	public static final String TERM_DO_NOT_UPDATE_PRICES_AT_ALL = "termConfig.doNotUpdatePricesAtAll";

	// When true and fromDoc is a sales document, lines keep their copied prices unless an item or
	// item code changes.
	public static final String TERM_DO_NOT_UPDATE_PRICES_WHEN_THERE_SALES_DOC_IN_FROM_DOC = "termConfig.doNotUpdatePricesWhenThereSalesDocInFromDoc";

	public static final String TERM_CONSIDER_VALUE_DATE_FROM_FROM_DOC_IN_PRICING_AND_OFFERS = "termConfig.considerValueDateFromFromDocInPricingAndOffers";

	// When true, a line that already has a non-zero unit price is skipped by
	// updateLinesFromSalesPriceResponse. Several triggers turn this off; see
	// shouldRecalculatePrices.
	public static final String TERM_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST = "termConfig.doNotCalcPricesIfUnitPriceExist";

	// Turns the previous key off while the document has not been saved yet.
	public static final String TERM_IGNORE_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST_BEFORE_FIRST_SAVE = "termConfig.ignoreDoNotCalcPricesIfUnitPriceExistBeforeFirstSave";

	// When true, lines with a source line id keep their copied price and discounts unless the item
	// changed.
	public static final String TERM_DO_NOT_UPDATE_PRICES_AND_DISCOUNTS_COPIED_FROM_DOC = "termConfig.doNotUpdatePricesAndDiscountsCopiedFromDoc";

	// When true, the service's unit price and custom price are not written into lines; discounts
	// are still written.
	public static final String TERM_DO_NOT_ADD_UNIT_PRICE_AUTO = "termConfig.doNotAddUnitPriceAuto";

	// A line is priced only when it has an item reference.
	private static boolean shouldReadPrice(DTOSalesLine dto) {
		EntityReferenceData itemRef = dto.getItem().getItem();
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return false;
		}
		return true;
	}

	// Item and code fields stay locked until a term is chosen. On an existing row marked free
	// without a free item group they are locked too. A free row that belongs to a group stays
	// editable.
	@PreValidators({ @PreValidator(value = "details.item.item", contextFields = { "term", "details.freeLine",
			"details.freeItemGroup" }, excludeEntities = { "SalesReturn", "SalesReturnRequest", "SalesForecast",
					"Tender", "SISalesReturn" }), @PreValidator(value = "details.item.itemCode", contextFields = {
							"term", "details.freeLine",
							"details.freeItemGroup" }, excludeEntities = { "SalesReturn", "SalesReturnRequest",
									"SalesForecast", "Tender", "SISalesReturn" }) })
	public WidgetState prevalidateInvItem(ActionContext context, EntityReferenceData term, Boolean freeLine,
			EntityReferenceData freeGroup) {
		if (ObjectChecker.isEmptyOrNull(term)) {
			return WidgetState.Disabled;
		}
		if (ObjectChecker.isTrue(freeLine) && ObjectChecker.isEmptyOrNull(freeGroup)
				&& ObjectChecker.isNotEmptyOrNull(context.getObjectIndex()) && context.getObjectIndex() >= 0) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// The free flag is always editable; the context fields are not consulted.
	@PreValidator(value = "details.freeLine", contextFields = { "term", "invoiceType",
			"details.quantity.quantity.primeQty.value" }, excludeEntities = { "SalesReturn", "SalesReturnRequest",
					"SISalesReturn" })
	public WidgetState prevalidateFreeLine(ActionContext context, EntityReferenceData term, String invoiceType,
			BigDecimal qty) {
		return WidgetState.Enabled;
	}

	// Overload for callers outside the offers flow; it passes false for fromApplyOffersAction.
	public static void updateAllLinesPrices(ActionContext context, ListOfGenericValues genericValues, List details,
			DTOInvoiceMoney money, Date valueDate, EntityReferenceData customer,
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract,
			EntityReferenceData subsidiary) {
		updateAllLinesPrices(context, genericValues, details, money, valueDate, customer, invoiceClassification,
				taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary,
				false);
	}

	// Reprices every line in one All request. The request uses the lines' own base quantities and
	// units, not the grid's prime quantity columns used by the single-line path.
	public static void updateAllLinesPrices(ActionContext context, ListOfGenericValues genericValues, List details,
			DTOInvoiceMoney money, Date valueDate, EntityReferenceData customer,
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract,
			EntityReferenceData subsidiary, Boolean fromApplyOffersAction) {
		Triple<List<String>, List<BigDecimal>, List<String>> idsAndQtys = createItemIdsAnQtys(details);
		updateLinesPrices(context, genericValues, idsAndQtys.getX(), idsAndQtys.getY(), idsAndQtys.getZ(), details,
				money, valueDate, customer, invoiceClassification, SalesPriceReqType.All, taxable,
				allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary,
				fromApplyOffersAction);
	}

	// Core pricing step shared by the single-line and whole-document paths. It checks the term
	// locks and asks the price service. It applies the service's header discount when the caller
	// set updateHeaderDiscount, writes line results and free or related lines, and finally
	// recomputes all money.
	private static void updateLinesPrices(ActionContext context, ListOfGenericValues genericValues,
			List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, List details, DTOInvoiceMoney money,
			Date valueDate, EntityReferenceData customer, EntityReferenceData invoiceClassification,
			SalesPriceReqType reqType, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal sumPrice, EntityReferenceData contract,
			EntityReferenceData subsidiary, Boolean fromApplyOffersAction) {
		if (ObjectChecker.isEmptyOrNull(details))
			return;
		// doNotUpdatePricesAtAll stops every repricing, including apply-offers runs.
		Boolean doNotUpdatePricesAtAll = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_AT_ALL);
		if (ObjectChecker.isTrue(doNotUpdatePricesAtAll))
			return;

		Boolean doNotUpdatePricesWhenThereSalesDocInFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_WHEN_THERE_SALES_DOC_IN_FROM_DOC);
		Boolean considerValueDateFromFromDocInPricingAndOffers = (Boolean) ActionContextUtils.getTermCachedField(
				context, TERM_CONSIDER_VALUE_DATE_FROM_FROM_DOC_IN_PRICING_AND_OFFERS);

		// Prices are locked when the term flag is on, fromDoc is set, and the DTO class for
		// fromDoc's entity type is a sales document. Any other source type does not lock them.
		boolean pricesLockedBySalesFromDoc = ObjectChecker.isTrue(doNotUpdatePricesWhenThereSalesDocInFromDoc)
				&& ObjectChecker.isNotEmptyOrNull(fromDoc)
				&& DTOSalesDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDoc.getEntityType()));

		if (pricesLockedBySalesFromDoc && !isItemChanged(context)) {
			// prices come from the original sales document and the item did not change,
			// so prices are not recomputed
			return;
		}

		// Lines are null-filled here, after the lock checks and before their prices are read or
		// cleared.
		SCInvoicesUtils.updateNulls(details);

		// Under that lock, a single-line change that passes the item check has its unit price
		// cleared before the request, so the line is priced from zero.
		if (pricesLockedBySalesFromDoc && ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
			clearUnitPricesSoNewItemIsPricedFromScratch(details);
		}

		DTOItemSalesPriceRes detailsPrices = findItemSalesPrice(context, itemIds, qtys, uomIds, customer, details,
				valueDate, money, invoiceClassification, reqType, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, sumPrice, contract, subsidiary,
				considerValueDateFromFromDocInPricingAndOffers);
		// When the service gives no answer, lines and money are left as they are.
		if (ObjectChecker.isEmptyOrNull(detailsPrices)) {
			return;
		}
		// The flag travels in the same values list as the form updates. It is read here and always
		// removed, so it never reaches the form.
		Boolean updateHeaderDiscount = (Boolean) genericValues.findValue("updateHeaderDiscount");
		if (ObjectChecker.isTrue(updateHeaderDiscount)) {
			money.getHeaderDiscount().setPercentage(detailsPrices.getHeaderDiscount());
		}
		genericValues.remove("updateHeaderDiscount");

		ArrayList<Object> relatedItems = new ArrayList<Object>();
		// The response handler may add new lines to details and collects related items for a
		// single line; both go into the money recalculation. The boolean argument is true for any
		// request type other than All.
		details = updateLinesFromSalesPriceResponse(customer, detailsPrices, details, relatedItems, genericValues,
				reqType, allowEditingHdrTaxInDetails, money, context, headerTaxPlan, fromApplyOffersAction);

		DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues, details, relatedItems, money,
				ObjectChecker.areNotEqual(reqType, SalesPriceReqType.All), taxable, allowEditingHdrTaxInDetails,
				context, headerTaxPlan);
	}

	// Writes each price result onto the matching line, creating a line when the id is unknown. For
	// a whole-document request, free lines are grouped by master row and rebuilt next to their
	// master. For other requests, free and related lines are sent as slave rows of the priced
	// line.
	public static List updateLinesFromSalesPriceResponse(EntityReferenceData customer,
			DTOItemSalesPriceRes detailsPrices, List details, List relatedItems, ListOfGenericValues values,
			SalesPriceReqType reqType, Boolean allowEditingHdrTaxInDetails, DTOInvoiceMoney money,
			ActionContext context, EntityReferenceData headerTaxPlan, Boolean fromApplyOffersAction) {
		int index = 0;
		HashMap<String, List> map = new HashMap<String, List>();
		// analyzeFreeLines groups existing free lines by master row id. addFreeItems takes a group
		// when its master is processed and reuses the matching lines.
		if (ObjectChecker.areEqual(reqType, SalesPriceReqType.All))
			analyzeFreeLines(details, map);
		Boolean doNotCalcPrices = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST);
		Boolean ignoreDoNotCalcPrices = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_IGNORE_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST_BEFORE_FIRST_SAVE);

		Boolean doNotUpdatePricesAndDiscountsCopiedFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_AND_DISCOUNTS_COPIED_FROM_DOC);

		// Skipping lines that already have a unit price is turned off for apply-offers runs, for
		// unsaved documents when the term says so, and for changes that shouldRecalculatePrices
		// accepts.
		if (ObjectChecker.isTrue(fromApplyOffersAction)
				|| (ObjectChecker.isFalseOrNull(context.getCommittedBefore()) && ObjectChecker.isTrue(ignoreDoNotCalcPrices))
				|| shouldRecalculatePrices(context))
			doNotCalcPrices = false;
		DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		for (DTOItemSalesPriceResDetail resultLine : detailsPrices.getDetails()) {
			// smartFind gets the previous position as a hint. -1 means no line has this id; a new
			// line of the document's detail class is then appended with a generated id.
			index = HasIDUtil.smartFind(details, resultLine.getId(), index);
			DTOSalesLine salesLine = null;
			if (index > -1)
				salesLine = (DTOSalesLine) details.get(index);
			else {
				salesLine = DTOSalesLine.createNewDetailLine(SequentialUUID.geenerateStrUUID(0, 19),
						DTOClassCalculator.creatorForDetailsClass(context.getEntityType(), "details"));
				index = details.size();
				details.add(salesLine);
			}

			// A line is left untouched when it already has a unit price and skipping is on. It is
			// also left untouched when it came from a source line, the term keeps copied prices,
			// and the change was not to the item or code.
			if ((ObjectChecker.isTrue(doNotCalcPrices) && ObjectChecker.isNotEmptyOrZero(salesLine.getPrice().getUnitPrice()))
					|| (ObjectChecker.isTrue(doNotUpdatePricesAndDiscountsCopiedFromDoc)
							&& ObjectChecker.isNotEmptyOrNull(salesLine.getSourceLineId()) && !isItemChanged(context)))
				continue;

			boolean addUnitPriceAuto = ObjectChecker.isFalseOrNull(
					(Boolean) ActionContextUtils.getTermCachedField(context, TERM_DO_NOT_ADD_UNIT_PRICE_AUTO));
			// The unit price and, when non-zero, the custom price come from the service, unless
			// the term forbids adding unit prices automatically.
			if (addUnitPriceAuto) {
				salesLine.getPrice().setUnitPrice(resultLine.getPrice());
				if (ObjectChecker.isNotEmptyOrZero(resultLine.getCustomPrice()))
					salesLine.getPrice().setCustom(resultLine.getCustomPrice());
			}

			// N1 to N3 are copied only when the matching module setting is on.
			if (ObjectChecker.isTrue(configurations.getInsertN1inSalesInvoiceLines()))
				salesLine.setN1(resultLine.getN1());
			if (ObjectChecker.isTrue(configurations.getInsertN2inSalesInvoiceLines()))
				salesLine.setN2(resultLine.getN2());
			if (ObjectChecker.isTrue(configurations.getInsertN3inSalesInvoiceLines()))
				salesLine.setN3(resultLine.getN3());

			// The response must carry eight discount entries. Discounts 1 to 3 also take the
			// service's maximum normal discount, while discounts 4 to 8 get a maximum of zero.
			salesLine.getPrice().getDiscount1().updatePercent(resultLine.getDiscounts().get(0).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(0));
			salesLine.getPrice().getDiscount2().updatePercent(resultLine.getDiscounts().get(1).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(1));
			salesLine.getPrice().getDiscount3().updatePercent(resultLine.getDiscounts().get(2).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(2));

			salesLine.getPrice().getDiscount4().updatePercent(resultLine.getDiscounts().get(3).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount5().updatePercent(resultLine.getDiscounts().get(4).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount6().updatePercent(resultLine.getDiscounts().get(5).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount7().updatePercent(resultLine.getDiscounts().get(6).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount8().updatePercent(resultLine.getDiscounts().get(7).getDiscountValue(),
					BigDecimal.ZERO);

			// The first discount that has a value and an origin discount line marks the offer line
			// that priced this line. Its id is stored as freeOfferLineId.
			DTOSalesDiscountResultUnit firstNotNull = resultLine.getDiscounts().stream()
					.filter(l -> ObjectChecker.isNotEmptyOrZero(l.getDiscountValue())
							&& ObjectChecker.isNotEmptyOrNull(l.getOriginDiscountLineId()))
					.findFirst().orElse(null);

			if (firstNotNull != null)
				salesLine.setFreeOfferLineId(firstNotNull.getOriginDiscountLineId());
			// For a single line, the offer line id is also sent to the form.
			if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine))
				values.addValue("details.freeOfferLineId", salesLine.getFreeOfferLineId());
			// Outside a whole-document request, free lines are built in a new list; index -1 makes
			// them start at position 0. For a single line, the related items are added to that
			// list too.
			if (ObjectChecker.areNotEqual(reqType, SalesPriceReqType.All)) {
				List freeItems = new ArrayList();
				addFreeItems(salesLine, resultLine, freeItems, map, -1);
				if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
					addRelatedItems(salesLine, resultLine, relatedItems, allowEditingHdrTaxInDetails, headerTaxPlan,
							context);
					freeItems.addAll(relatedItems);
				}
				if (ObjectChecker.isNotEmptyOrNull(freeItems)) {
					for (int i = 0; i < freeItems.size(); i++) {
						DTOSalesLine freeItem = (DTOSalesLine) freeItems.get(i);
						// Each free or related line that appears in the response's free items
						// takes its dates and tax ceilings from there, and the first price detail
						// when one is given. It is then priced on its own into the money.
						DTOItemSalesFreeItem dtoItemSalesFreeItem = fetchFreeItemResLine(resultLine.getFreeItems(),
								freeItem.getItem().getItem().getId());
						if (dtoItemSalesFreeItem != null) {
							freeItem.setExpiryDate(dtoItemSalesFreeItem.getExpiryDate());
							freeItem.setProductionDate(dtoItemSalesFreeItem.getProductionDate());
							freeItem.setRetestDate(dtoItemSalesFreeItem.getRetestDate());
							freeItem.getPrice().getTax1().setMaxNormalPercent(dtoItemSalesFreeItem.getTax1());
							freeItem.getPrice().getTax2().setMaxNormalPercent(dtoItemSalesFreeItem.getTax2());
							if (ObjectChecker.isNotEmptyOrNull(dtoItemSalesFreeItem.getPriceRes().getDetails())
									&& ObjectChecker.isNotEmptyOrNull(dtoItemSalesFreeItem.getPriceRes().getDetails().get(0)))
								freeItem.getPrice().setUnitPrice(dtoItemSalesFreeItem.getPriceRes().getDetails().get(0).getPrice());
							DTOMoneyUtils.applyLinePricesInMoney(customer, values,
									CollectionsUtility.toList(freeItem), money, true, true,
									allowEditingHdrTaxInDetails, context, headerTaxPlan);
						}
					}
				}
				// The free and related lines are sent as slave rows of the priced line, followed
				// by its N1 to N3 values when those are enabled.
				values.addSlaveFields("details", salesLine.getId(),
						FlatObjectUtilies.processCollection(freeItems, "$slaveRows$"));
				if (ObjectChecker.isTrue(configurations.getInsertN1inSalesInvoiceLines()))
					values.addValue("details.n1", salesLine.getN1());
				if (ObjectChecker.isTrue(configurations.getInsertN2inSalesInvoiceLines()))
					values.addValue("details.n2", salesLine.getN2());
				if (ObjectChecker.isTrue(configurations.getInsertN3inSalesInvoiceLines()))
					values.addValue("details.n3", salesLine.getN3());
			} else
				addFreeItems(salesLine, resultLine, details, map, index);
		}
		// Free line groups still in the map belong to masters that were not processed, either
		// because they got no result or because they were skipped. They are removed from details,
		// unless skipping priced lines is on.
		if (ObjectChecker.isFalseOrNull(doNotCalcPrices)) {
			for (Map.Entry<String, List> entry : map.entrySet())
				for (Object o : entry.getValue())
					details.remove(o);
		}
		return details;
	}



  // Sets the unit price of every given line to zero.
  private static void clearUnitPricesSoNewItemIsPricedFromScratch(List details) {
    for (Object line :details) {
      ((DTOSalesLine)line).getPrice().setUnitPrice(BigDecimal.ZERO);
    }
  }

  // True when the triggering field is an item or item code field, such as details.item.item or
  // details.item.itemCode.
  private static boolean isItemChanged(ActionContext context) {
    final String fieldId = context.getFieldId();
    return fieldId != null && (fieldId.endsWith(".item") || fieldId.endsWith(".itemCode"));
  }

  // True only when the triggering field is the header fromDoc and it was cleared.
  private static boolean isFromDocRemoved(ActionContext context) {
    return ObjectChecker.areEqual(context.getFieldId(), "fromDoc") && ObjectChecker.isEmptyOrNull(context.getFieldValue());
  }

  // Decides whether lines with an existing unit price must be repriced anyway. An item change and
  // a cleared source document always force it. A unit, color, size or revision change forces it
  // when the term's matching recalculatePricesAlways setting is on.
  private static boolean shouldRecalculatePrices(ActionContext context) {
 	if (isItemChanged(context))
		return true;
	else if (isFromDocRemoved(context))
	  	return true;
	else {

        Boolean recalculatePricesWithUOM = (Boolean) ActionContextUtils
				.getTermCachedField(context, "termConfig.recalculatePricesAlwaysWithUOM");
        Boolean recalculatePricesWithColor = (Boolean) ActionContextUtils
				.getTermCachedField(context, "termConfig.recalculatePricesAlwaysWithColor");
        Boolean recalculatePricesWithSize = (Boolean) ActionContextUtils
				.getTermCachedField(context, "termConfig.recalculatePricesAlwaysWithSize");
        Boolean recalculatePricesWithRevision = (Boolean) ActionContextUtils
				.getTermCachedField(context, "termConfig.recalculatePricesAlwaysWithRevisionId");

		// Any field ending in .uom counts as a unit change, while color, size and revision must
		// match the details field id exactly.
		boolean uomChanged = context.getFieldId().endsWith(".uom");
        boolean colorChanged = ObjectChecker.areEqual(context.getFieldId(), "details.specificDimensions.color");
        boolean sizeChanged = ObjectChecker.areEqual(context.getFieldId(), "details.specificDimensions.size");
        boolean revisionChanged = ObjectChecker.areEqual(context.getFieldId(), "details.specificDimensions.revisionId");

		if (ObjectChecker.isTrue(recalculatePricesWithUOM) && uomChanged)
			return true;

        else if (ObjectChecker.isTrue(recalculatePricesWithColor) && colorChanged)
            return true;

        else if (ObjectChecker.isTrue(recalculatePricesWithSize) && sizeChanged)
            return true;

        else if (ObjectChecker.isTrue(recalculatePricesWithRevision) && revisionChanged)
            return true;
    }
    return false;
  }


  // Returns the first free item result whose item id equals the given id, or null.
  private static DTOItemSalesFreeItem fetchFreeItemResLine(List<DTOItemSalesFreeItem> freeItems, String id) {
    for (DTOItemSalesFreeItem dtoItemSalesFreeItem : freeItems) {
      if (ObjectChecker.areEqual(dtoItemSalesFreeItem.getItem().getId(), id))
        return dtoItemSalesFreeItem;
    }
    return null;
  }


  // Builds one slave line per related item returned for the priced line, with its dimensions,
  // quantity, price, discounts 1 to 4 and tax ceilings. Its money is computed against a new zeroed
  // money object, so no document totals accumulate here.
  private static void addRelatedItems(DTOSalesLine salesLine, DTOItemSalesPriceResDetail resultLine, List details,
     Boolean allowEditingHdrTaxInDetails, EntityReferenceData headerTaxPlanRef, ActionContext actionContext) {
    DTOInvoiceMoney money = new DTOInvoiceMoney();
    money.updateNulls();
    money.resetAccumualtingValues();
    for (DTOItemSalesRelations relationLine : resultLine.getRelatedItems()) {
      // Related lines get a generated id using the site sequence and the same class as the master
      // line.
      DTOSalesLine salesRelatedLine = DTOSalesLine.createNewDetailLine(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19), ObjectCreatorUtil.creator(salesLine.getClass()));
      salesRelatedLine.setMasterRowId(salesLine.getId());
      salesRelatedLine.setNamaStyle("dataGridSlaveLine");
      salesRelatedLine.setGenericDimensions(relationLine.getDimensions());
      salesRelatedLine.setSpecificDimensions(relationLine.getSpecificDimensions());
      salesRelatedLine.setFreeLine(false);
      EntityReferenceData item = relationLine.getItem();
      salesRelatedLine.setItem(new DTOInvItemRef());
      salesRelatedLine.getItem().setItemCode(item.getCode());
      salesRelatedLine.getItem().setItemName1(item.getName1());
      salesRelatedLine.getItem().setItemName2(item.getName2());
      salesRelatedLine.getItem().setItem(item);
      salesRelatedLine.getQuantity().getQuantity().setPrimeQty(relationLine.getQty());

      salesRelatedLine.setFreeItemId(null);
      salesRelatedLine.setFreeGroupId(null);
      DTOInvoiceLineMoney price = salesRelatedLine.getPrice();
      price.setUnitPrice(relationLine.getPrice());
      price.getDiscount1().setPercentage(relationLine.getDiscount1().getDiscountValue());
      price.getDiscount2().setPercentage(relationLine.getDiscount2().getDiscountValue());
      price.getDiscount3().setPercentage(relationLine.getDiscount3().getDiscountValue());
      price.getDiscount4().setPercentage(relationLine.getDiscount4().getDiscountValue());
      price.getTax1().setMaxNormalPercent(relationLine.getTax1());
      price.getTax2().setMaxNormalPercent(relationLine.getTax2());
      // Taxes for the related line are looked up with the master line's item and the header tax
      // plan, and the master's free flag is passed on.
      DTOMoneyUtils.updateLineMoney(money, price, salesRelatedLine.unitQuantity(),
          allowEditingHdrTaxInDetails, false, salesLine.isFreeLine(),
          TaxConfigUtil.findTaxConfiguration(salesLine.fetchItem(),
              null, actionContext, headerTaxPlanRef), salesRelatedLine);
      details.add(salesRelatedLine);
    }
  }

  // Groups existing free lines by master row id. A row needs both the free flag and a master id to
  // be grouped.
  private static void analyzeFreeLines(List details, HashMap<String, List> map) {
    for (Object deailLine : details) {
      DTOSalesLine salesLine = (DTOSalesLine) deailLine;
      if (ObjectChecker.isTrue(salesLine.getFreeLine()) && ObjectChecker.isNotEmptyOrNull(salesLine.getMasterRowId())) {
        List freeLines = map.get(salesLine.getMasterRowId());
        if (freeLines == null) {
          freeLines = new ArrayList<>();
          map.put(salesLine.getMasterRowId(), freeLines);
        }
        freeLines.add(salesLine);
      }
    }
  }

  // Rebuilds the free lines of one master from the price result. Existing free lines of that
  // master are matched by free item id and updated. Missing ones are created and inserted from
  // index + 1 onward, so they follow the master in result order. Free lines the result no longer
  // lists are removed from details.
  private static void addFreeItems(DTOSalesLine salesLine, DTOItemSalesPriceResDetail detailLine, List details, HashMap<String, List> map, int index) {
    index++;

    List freeLines = map.remove(salesLine.getId());
    if (freeLines == null)
      freeLines = new ArrayList();

    List<DTOItemSalesFreeItem> freeItems = detailLine.getFreeItems();
    if (freeItems == null)
      freeItems = new ArrayList<>();

    List<String> matchedGroups = new ArrayList<>();
    for (DTOItemSalesFreeItem freeItem : freeItems) {
      boolean itemFound;
      DTOSalesLine freeLine = findAndRemoveFreeLine(freeItem, freeLines);
      itemFound = freeLine != null;

      if (!itemFound) {
        // A manual free item is never created here; it is only updated when a matching line
        // already exists.
        if (freeItem.getManual())
          continue;
        // Group-exclusive free items give one line per item group. The first item of a group wins,
        // later items of the same group are skipped, and an item without a group is skipped.
        if (freeItem.getGroupExeclusive()) {
          if (freeItem.getItemGroup() == null || matchedGroups.contains(freeItem.getItemGroup().getId()))
            continue;
          matchedGroups.add(freeItem.getItemGroup().getId());
        }
        freeLine = DTOSalesLine.createNewDetailLine(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19), ObjectCreatorUtil.creator(salesLine.getClass()));
        freeLine.setMasterRowId(salesLine.getId());
        freeLine.setNamaStyle("dataGridFreeLine");
        freeLine.setGenericDimensions(freeItem.getDimensions());
        freeLine.setSpecificDimensions(freeItem.getSpecificDimensions());
        freeLine.setFreeLine(true);
        freeLine.setFreeOfferLineId(freeItem.getFreeOfferLineId());
        // Each inserted free line moves the insert position on by one, so two new free lines after
        // a master at 4 land at 5 and 6.
        details.add(index++, freeLine);
      }

      // A matched existing line follows the same group rule, so a second existing line for a group
      // already used is not updated.
      if (itemFound && freeItem.getGroupExeclusive()) {
        if (freeItem.getItemGroup() == null || matchedGroups.contains(freeItem.getItemGroup().getId()))
          continue;
        matchedGroups.add(freeItem.getItemGroup().getId());
      }
      copyFreeDataToSaleLine(freeItem, freeLine);
      // A result marked notFreeButDiscount turns the line into a discounted slave row: the free
      // flag is off, the slave style is used, and the discount percentage goes to the result's
      // discount location.
      if (ObjectChecker.isTrue(freeItem.getNotFreeButDiscount())) {
        freeLine.setFreeLine(false);
        freeLine.setNamaStyle("dataGridSlaveLine");
        freeLine.updateDiscountByLocation(freeItem.getDiscLocation(), freeItem.getDiscountPercentage());
      }
    }
    // Free lines left in the group were not matched by any result, so they are taken out of
    // details.
    for (Object o : freeLines) {
      details.remove(o);
    }
  }

  // The item code prefers the result's own code over the item's code. The free item id is always
  // the item id. The group id and free item group are cleared, then set from the result's group,
  // with freeItemGroup set only when the group's entity type is FreeItemGroup.
  public static void copyFreeDataToSaleLine(DTOItemSalesFreeItem freeItem, DTOSalesLine freeLine) {
    EntityReferenceData item = freeItem.getItem();
    freeLine.getItem().setItemCode(ObjectChecker.getFirstNotEmptyObj(freeItem.getItemCode(), item.getCode()));
    freeLine.getItem().setItemName1(item.getName1());
    freeLine.getItem().setItemName2(item.getName2());
    freeLine.getItem().setItem(item);
    freeLine.getQuantity().getQuantity().setPrimeQty(freeItem.getQty());
    freeLine.setSpecificDimensions(freeItem.getSpecificDimensions());

    freeLine.setFreeItemId(item.getId());
    freeLine.setFreeGroupId(null);
    freeLine.setFreeItemGroup(null);
    if (ObjectChecker.isNotEmptyOrNull(freeItem.getItemGroup())) {
      freeLine.setFreeGroupId(freeItem.getItemGroup().getId());
      if (ObjectChecker.areEqual(freeItem.getItemGroup().getEntityType(), "FreeItemGroup")) {
        freeLine.setFreeItemGroup(freeItem.getItemGroup());
      }
    }
  }

  // Takes the first free line whose free item id equals the result's item id out of the list, so
  // two results for the same item match two different lines.
  private static DTOSalesLine findAndRemoveFreeLine(DTOItemSalesFreeItem freeItem, List freeLines) {
    for (int i = 0; i < freeLines.size(); i++) {
      DTOSalesLine freeLine = (DTOSalesLine) freeLines.get(i);
      if (ObjectChecker.areEqual(freeLine.getFreeItemId(), freeItem.getItem().getId())) {
        freeLines.remove(i);
        return freeLine;
      }
    }
    return null;
  }


  // Builds the request header, adds one price line per detail, and calls the pricing service. A
  // missing result, a failed result or missing data all give null.
  public static DTOItemSalesPriceRes findItemSalesPrice(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, List details, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract, EntityReferenceData subsidiary, Boolean considerValueDateFromFromDoc) {
    final SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    DTOItemSalesPriceReq request = createSalesPriceRequestHeader(context, itemIds, qtys, uomIds, customer, valueDate, money, invoiceClassification, reqType, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary, considerValueDateFromFromDoc);
    for (Object o : details) {
      DTOSalesLine line = (DTOSalesLine) o;
      request.getDetails().add(SCInvoicesUtils.createItemSalesPriceLine(line));
    }
    request.setInvoiceId(context.getEntityId());
    GetResult<DTOItemSalesPriceRes> result = utilityServiceClient.getItemSalesPrice(new SendRequest<>(request));
    if (result != null && result.getResult().isSucceded() && result.getData() != null) {
      return result.getData();
    } else
      return null;
  }

  // Same as the full overload, with an invoice total of zero.
  public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType, EntityReferenceData fromDoc, EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, EntityReferenceData contract, EntityReferenceData subsidiary, boolean considerValueDateFromFromDoc) {
    return createSalesPriceRequestHeader(context, itemIds, qtys, uomIds, customer, valueDate, money, invoiceClassification, reqType, fromDoc, targetEmp, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, BigDecimal.ZERO, contract, subsidiary, considerValueDateFromFromDoc);
  }







	// Collects everything the pricing service needs: document and term context, price classifiers,
	// customer and contract, money figures, dimensions from the context, and the item, quantity
	// and unit lists.
	public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uoms,
                                                                     EntityReferenceData customer, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType,
                                                                     EntityReferenceData fromDoc, EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
                                                                     EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract, EntityReferenceData subsidiary, Boolean considerValueDateFromFromDoc) {
		DTOItemSalesPriceReq request = new DTOItemSalesPriceReq();
		if (ObjectChecker.isNotEmptyOrNull(invoiceClassification)) {
			request.setInvoiceClassification(invoiceClassification.getId());
		}
		request.setDetails(new ArrayList<>());
		request.setFromDoc(fromDoc);
		request.setConsiderValueDateFromFromDoc(considerValueDateFromFromDoc);
		request.setCustomer(customer);
		request.setIgnoreCurrentPriceWhenCalculatingPrices((Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.ignoreCurrentPriceWhenCalculatingPrices"));
		request.setContract(contract);
		request.setPriceClassifier1(priceClassifier1);
		request.setPriceClassifier2(priceClassifier2);
		request.setPriceClassifier3(priceClassifier3);
		request.setPriceClassifier4(priceClassifier4);
		request.setPriceClassifier5(priceClassifier5);
		request.setInvoiceTotalPrice(invoiceTotal);
		request.setSubsidiary(subsidiary);
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		// When the global setting useSalesManAsEmployeeForPriceLists is explicitly false, the
		// employee is the current user's employee from the core service instead of the given
		// salesman. Null or true keeps the salesman.
		if (ObjectChecker.isFalse(config.getInfo().getUseSalesManAsEmployeeForPriceLists())) {
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
			GetResult<EntityReferenceData> userEmp = coreUtilitiesWS
					.fetchUserEmployee(new SendRequest(context.getUserId()));
			targetEmp = userEmp.getData();
		}
		request.setEmployee(targetEmp);
		request.setAfterDiscount1(money.getAfterDiscount1());
		request.setAfterDiscount2(money.getAfterDiscount2());
		request.setAfterDiscount3(money.getAfterDiscount3());
		// The analysis set, branch, department, legal entity and sector come from the action
		// context, not from the document lines.
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setAnalysisSet(context.getAnalysisSet());
		dimensions.setBranch(context.getBranch());
		dimensions.setDepartment(context.getDepartment());
		dimensions.setLegalEntity(context.getLegalEntity());
		dimensions.setSector(context.getSector());
		request.setDimensions(dimensions);
		// The money is null-filled before its header discount, net value and totals are read.
		money.updateNulls();
		request.setHeaderPercent(money.getHeaderDiscount().getPercentage());
		request.setNetValue(money.getNetValue());
		request.setTotalValue(money.getTotal());
		request.setValueDate(valueDate);
		request.setItems(itemIds);
		// Quantities are sent as absolute values, so a returned line with -3 asks for the price of
		// 3.
		if (ObjectChecker.isNotEmptyOrNull(qtys)) {
			qtys = qtys.stream().map(q -> NaMaMath.absValue(q)).collect(Collectors.toList());
		}
		request.setQtys(qtys);
		request.setUoms(uoms);
		request.setHeaderTax3Percent(money.getTax3Per());
		request.setHeaderTax4Percent(money.getTax4Per());
		request.setRequestType(reqType.toString());
		// Only single-line requests ask for related items.
		if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
			request.setFindRelatedItems(true);
		}
		request.setTaxPlan(headerTaxPlan);
		request.setDoNotConsiderCurrentDiscountValuesWhenRecalculating((Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotConsiderCurrentDiscountValuesWhenRecalculating"));
		request.setTermPriceListDefaultPrice((String)ActionContextUtils.getTermCachedField(context,
				"termConfig.priceListDefaultPrice"));
		// forcePreventNonOfferedDiscounts is set from the term only when the change came from the
		// invoice classification field.
		if (ObjectChecker.areEqual(context.getFieldId(), "invoiceClassification")) {
			request.setForcePreventNonOfferedDiscounts((Boolean)ActionContextUtils.getTermCachedField(context,
					"termConfig.recalculateDiscountsWithInvoiceClassifications"));
		}
		return request;
	}
	
	
	// Converts a flat row to a sales line and fills its null parts with updateNulls. Callers read
	// nested parts such as getItem().getItem() right after this call.
	public static DTOSalesLine prepareLine(FlatObject line) {
		DTOSalesLine dto = FlatObjectUtilies.toRealObject(line);
		dto.updateNulls();
		return dto;
	}
	
	// After a row is deleted, the remaining lines are reapplied into the header money, so the
	// totals no longer include the removed row.
	@GridActor(
		excludeEntities = {
				"SalesForecast"
		},
		actions = { GridAction.DeleteLine },
		fieldId = "details",
		contextFields = {"money" , "details" ,"customer" , "taxable", "allowEditingHdrTaxInDetails", "term"}
		)
	public static ListOfGenericValues postDeleteLine(ActionContext context ,FlatObject flatMoney ,List details ,EntityReferenceData customer, Boolean taxable ,Boolean allowEditingHdrTaxInDetails ,EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, details, null, money, false,taxable,allowEditingHdrTaxInDetails ,context , TaxConfigUtil.findTaxPlan(termRef));
		return values;
	}
	
	// Serial and second serial changes first take the serial values from the base handler, then
	// run the single-line pricing flow with those values as the starting list.
	@PostActors(
	value = {
			@PostActor(
					value = "details.specificDimensions.serialNumber",
					fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value","details.freeLine"
					},
					sums = {
							// Prices
							"details.price.price",
							// Sums After
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							// Sums Value
							"details.price.discount1.value", "details.price.discount2.value",
							"details.price.discount3.value", "details.price.discount4.value",
							"details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value",
							"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value",
							"details.price.tax4.value" },
					contextFields = {
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "salesMan", "details.quantity.measures.height",
							"details.quantity.measures.length", "details.quantity.measures.width", "customer",
							"contractorContract", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details",
							"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
							"term", "subsidiary" },
					excludeEntities = {
							"JOSalesQuotationReq",
							"JOSalesQuotation",
							"JOSalesOrder",
							"JOSalesInvoice",
							"JOCustomerDelivery",
							"SalesForecast"
					}
					),
			@PostActor(
					value = "details.specificDimensions.secondSerial",
					fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value","details.freeLine"
					},
					sums = {
							// Prices
							"details.price.price",
							// Sums After
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							// Sums Value
							"details.price.discount1.value", "details.price.discount2.value",
							"details.price.discount3.value", "details.price.discount4.value",
							"details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value",
							"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value",
							"details.price.tax4.value" },
					contextFields = {
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "salesMan", "details.quantity.measures.height",
							"details.quantity.measures.length", "details.quantity.measures.width", "customer",
							"contractorContract", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details",
							"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
							"term", "subsidiary" },
					excludeEntities = {
							"JOSalesQuotationReq",
							"JOSalesQuotation",
							"JOSalesOrder",
							"JOSalesInvoice",
							"JOCustomerDelivery",
							"SalesForecast"
					}

					) }
	)
	public ListOfGenericValues postSerial(ActionContext context,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData salesMan,
			BigDecimal height, BigDecimal length, BigDecimal width, EntityReferenceData customer,
			EntityReferenceData contract, Date valueDate,
			List refs, List qtys, List uoms,
			FlatObject line, FlatObject flatMoney, EntityReferenceData invoiceClaulation, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal aftertax2, BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3,
			BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1,
			BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.taxable"));
		ListOfGenericValues list = BasicSCDocumentPostActions.postSerial(context, line);
		DTOSalesLine dto = prepareLine(line);
		ListOfGenericValues otherValues = postPrimeQtyValue(context, customer, valueDate, refs,
				GenericList.listOfGenericsToRealValues(qtys), uoms, line, flatMoney, invoiceClaulation, taxable,
				allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4,
				sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue,
				aftertax2, aftertax4, list, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3,
				sumT4, fromDoc, height, length, width, salesMan,
				ObjectChecker.getFirstNotNullObj(priceClass1, dto.getPriceClassifier1()),
				ObjectChecker.getFirstNotNullObj(priceClass2, dto.getPriceClassifier2()),
				ObjectChecker.getFirstNotNullObj(priceClass3, dto.getPriceClassifier3()),
				ObjectChecker.getFirstNotNullObj(priceClass4, dto.getPriceClassifier4()),
				ObjectChecker.getFirstNotNullObj(priceClass5, dto.getPriceClassifier5()),
				TaxConfigUtil.findTaxPlan(term), contract, subsidiary);
		otherValues.addAll(list.getDetails());
		return otherValues;
	}
	
	// The added free invoice value and added free line value fields are always read-only.
	@PreValidators({
		@PreValidator (value ="details.addedFreeInvoiceValue")
		,@PreValidator (value ="details.addedFreeLineValue")
	})
	public WidgetState preValidateAddedPercentage(ActionContext actionContext){ 
		return WidgetState.Disabled;
	}

	// Collects the item id, base quantity and base unit id of each line that has an item, and
	// skips other lines so the three lists stay aligned. A line without a base unit gets an empty
	// string. The lines are null-filled along the way.
	public static Triple<List<String>, List<BigDecimal>, List<String>> createItemIdsAnQtys(List allDetails) {
		List<String> itemIds = new ArrayList<>();
		List<BigDecimal> qtys = new ArrayList<>();
		List<String> uoms = new ArrayList<>();
		for (Object line : allDetails) {
			DTOSalesLine salesLine = (DTOSalesLine) line;
			if (salesLine.getItem() != null && salesLine.getItem().getItem() != null) {
				salesLine.updateNulls();
				itemIds.add(salesLine.getItem().getItem().getId());
				qtys.add(salesLine.getQuantity().getBaseQty().getValue());
				if (salesLine.getQuantity().getBaseQty().getUom() != null) {
					uoms.add(salesLine.getQuantity().getBaseQty().getUom().getId());
				} else {
					uoms.add("");
				}
			}
		}
		return new Triple<List<String>, List<BigDecimal>, List<String>>(itemIds, qtys, uoms);
	}

	// Unwraps a grid column value to its reference id. An empty value gives null, which makes the
	// loop in postPrimeQtyValue skip the row.
	private static String toId(Object ref) {
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return null;
		}
		return ((EntityReferenceData) ((GenericValue) ref).calcFieldValue()).getId();
	}



	// Fills the document from a source document chosen in the header. Clearing the source may
	// reprice the current lines. Otherwise the source's lines and header values replace the
	// current ones and are repriced, or have their prices folded into the money. Rows with a
	// negative quantity are styled as returned.
	@PostActor(value = "fromDoc", //
			excludeEntities = {"SalesForecast", "SrvCRawMaterialIssue",
					"SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
					"JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
					"JOCustomerDelivery", "JOSalesQuotation", "JOTransportBetwenWarehouse",
					"JOOutSourcManufacturReceipt"}, //
			contextFields = {"salesMan", "term", "warehouse", "code", "id",
					"entityType", "customer", "contractorContract", "money",
					"invoiceType", "invoiceClassification", "valueDate", "returnType",
					"taxable", "allowEditingHdrTaxInDetails", "fromDoc",
					"priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "details"},
			fieldsToPrevalidate = {"details.price.discount1.percentage",
					"details.price.discount1.value", "details.price.discount2.percentage",
					"details.price.discount2.value", "details.price.discount3.percentage",
					"details.price.discount3.value", "details.price.discount4.percentage",
					"details.price.discount4.value"})
	public ListOfGenericValues postFromDocument(ActionContext context, //
			EntityReferenceData salesMan, //
			EntityReferenceData term, //
			EntityReferenceData wareHouse, //
			String code, //
			String id, //
			String entityType, //
			EntityReferenceData customer, //
			EntityReferenceData contract, //
			FlatObject flatMoney, //
			String invoiceType, //
			EntityReferenceData invoiceClassififcation, //
			Date valueDate, //
			String returnType, //
			Boolean taxable, //
			Boolean allowEditingHdrTaxInDetails, //
			EntityReferenceData fromDoc, //
			EntityReferenceData priceClassifier1, //
			EntityReferenceData priceClassifier2, //
			EntityReferenceData priceClassifier3, //
			EntityReferenceData priceClassifier4, //
			EntityReferenceData priceClassifier5, //
			EntityReferenceData subsidiary, //
			List<DTOSalesLine> currentDetails) {
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// fromTime is set to the adjusted current time on every call, whether the source is set or
		// cleared.
		listOfGenericValues.addValue("fromTime", ActionContextUtils.adjustedNow());

		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		// Clearing the source clears the origin document on the lines too.
		if (ObjectChecker.isEmptyOrNull(fromDocRef)) {
			listOfGenericValues.addValue("details.orginDoc", null);
		}

		// When fromDoc is cleared and the document already has lines, prices are recalculated
		// if the term is configured so
		if (ObjectChecker.isEmptyOrNull(fromDocRef)
				&& shouldRecalculatePricesAfterRemovingFromDoc(context, currentDetails)) {
			return recalculatePricesAfterRemovingFromDoc(context, listOfGenericValues, currentDetails, flatMoney,
					valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, salesMan,
					priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, term,
					contract, subsidiary);
		}

		// A SalesInvoice created from a Tender starts with all line discounts reset
		if (fromDocRef != null && ObjectChecker.areEqual(context.getEntityType(), "SalesInvoice")
				&& ObjectChecker.areEqual(fromDocRef.getEntityType(), "Tender")) {
			listOfGenericValues.addValue("details.price.discount1.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount1.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.value", BigDecimal.ZERO);
		}
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse,
				code, id, entityType, listOfGenericValues, customer);
		if (response != null && !ObjectChecker.isEmptyOrNull(response.getDetails())) {
			// Classifiers, invoice classification and customer from the source header replace the
			// local values whenever the key exists there, even when the value is null. They are
			// used for pricing only and are not added to the form values here.
			priceClassifier1 = calcPriceClassifiersIfNeeded(priceClassifier1, response, "priceClassifier1");
			priceClassifier2 = calcPriceClassifiersIfNeeded(priceClassifier2, response, "priceClassifier2");
			priceClassifier3 = calcPriceClassifiersIfNeeded(priceClassifier3, response, "priceClassifier3");
			priceClassifier4 = calcPriceClassifiersIfNeeded(priceClassifier4, response, "priceClassifier4");
			priceClassifier5 = calcPriceClassifiersIfNeeded(priceClassifier5, response, "priceClassifier5");
			EntityReferenceData invoiceClassification = calcPriceClassifiersIfNeeded(invoiceClassififcation, response,
					"invoiceClassification");
			EntityReferenceData custref = calcPriceClassifiersIfNeeded(customer, response, "customer");

			Boolean copyPaymentMethods = (Boolean) ActionContextUtils.getTermCachedField(context,
					"termConfig.copyPaymentMethods");
			// Payment lines are copied only when the term's copyPaymentMethods is true.
			if (ObjectChecker.isTrue(copyPaymentMethods)) {
				listOfGenericValues.addValue("paymentLines", response.getPaymentLines());
			}
			// A full return takes the source's lines and money as they are and skips all pricing.
			if (ObjectChecker.areEqual(SalesReturnType.Full, returnType)) {
				listOfGenericValues.addValue("details", response.getDetails());
				listOfGenericValues.addValue("money", response.getHeader().get("money"));
				return BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(context,
						listOfGenericValues);
			}
			// The source money, when present, replaces the form's money as the base for
			// recalculation.
			FlatObject sourceMoney = (FlatObject) response.getHeader().get("money");
			if (sourceMoney != null)
				flatMoney = sourceMoney;
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);

			// Replacement documents start with no cash or payment method amounts.
			if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "SalesReplacement", "SalesReplacementReq")) {
				money.setPaidCash(BigDecimal.ZERO);
				money.setCashAmount(BigDecimal.ZERO);
				money.setRemainingCash(BigDecimal.ZERO);
				money.setTotalPaymentMethods(BigDecimal.ZERO);
			}

			List details;
			try {
				details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			} catch (Exception e) {
				throw new NaMaServiceExcepption(e);
			}
			// For a coupons sales order return, each copied line's quantity becomes the number of
			// coupons for its source line that are neither consumed nor returned.
			if (ObjectChecker.areEqual(context.getEntityType(), "CouponsSalesOrderReturn")) {
				List<DTOTabularResult> allCoupons = findCouponsOfOrder(fromDocRef);
				updateCouponsSalesOrderReturnQtyToUnconsumed(details, allCoupons);
			}
			if (shouldUpdatePricesAfterFromDoc(term)) {
				// Any money value added by createDocFromDoc is dropped before repricing writes its
				// own values.
				listOfGenericValues.remove("money");
				// when taxable, reset the tax percentages copied from the source document
				if (ObjectChecker.isTrue(taxable))
				{
					BasicSCDocumentPostActions.resetTaxPercentages(context, details);
				}
				BigDecimal totalPrice = CollectionsUtility.totalize(details,
						(l) -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
								: ((IDTOInvoiceLine) l).getPrice().getPrice());
				listOfGenericValues.addValue("updateHeaderDiscount", true);
				updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, custref,
						invoiceClassification, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan,
						priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
						TaxConfigUtil.findTaxPlan(term), totalPrice, contract, subsidiary);
			} else {
				DTOMoneyUtils.applyLinePricesInMoney(custref, //
						listOfGenericValues, //
						details, //
						null, //
						money, //
						false, //
						taxable, //
						allowEditingHdrTaxInDetails, //
						context, //
						TaxConfigUtil.findTaxPlan(term));
			}

			// Details are written after pricing, so the form receives the repriced lines rather
			// than the copied ones.
			// Mark lines with a negative quantity as returned rows
			for (Object o : details) {
				// Rows with a negative unit quantity get the returned-row style.
				IDTOInvoiceLine line = (IDTOInvoiceLine) o;
				if (ObjectChecker.isNegative(line.unitQuantity())) {
					((DTODetailLine) o).setNamaStyle("dataGridReturnedRow");
				}
			}
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
			return BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(context,
					listOfGenericValues);
		} else {
			// If the source gives no lines, the origin document and source line ids are cleared.
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(listOfGenericValues);
		}
	}

	// Repricing after clearing the source is needed only when there are lines and the term locks
	// prices for sales documents as source.
	private static boolean shouldRecalculatePricesAfterRemovingFromDoc(ActionContext context, List<DTOSalesLine> currentDetails) {
		if (ObjectChecker.isEmptyOrNull(currentDetails))
			return false;
		Boolean doNotUpdatePricesWhenThereSalesDocInFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotUpdatePricesWhenThereSalesDocInFromDoc");
		return ObjectChecker.isTrue(doNotUpdatePricesWhenThereSalesDocInFromDoc);
	}

	// Unlinks every line from the cleared source and reprices all of them with no fromDoc. As a
	// result, neither the sales-source lock in updateLinesPrices nor the copied-line rule in
	// updateLinesFromSalesPriceResponse applies.
	@SuppressWarnings("rawtypes")
	private static ListOfGenericValues recalculatePricesAfterRemovingFromDoc(ActionContext context,
			ListOfGenericValues values, List<DTOSalesLine> details, FlatObject flatMoney, Date valueDate,
			EntityReferenceData customer, EntityReferenceData invoiceClassification, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData salesMan,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData term, EntityReferenceData contract,
			EntityReferenceData subsidiary) {
		// Clear source links on the header level
		BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);

		// Clear source links on each line
		for (DTOSalesLine line : details) {
			line.setOrginDoc(null);
			line.setSourceLineId(null);
			line.setSourceType(null);
		}

		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);

		// Tax percentages are reset for a taxable document before pricing. The list copy holds the
		// same line objects, so the reset reaches the lines.
		if (ObjectChecker.isTrue(taxable)) {
			BasicSCDocumentPostActions.resetTaxPercentages(context, new ArrayList<>(details));
		}

		// The total is the sum of line prices, with a missing price counted as zero; it is sent as
		// the invoice total.
		BigDecimal totalPrice = CollectionsUtility.totalize(details,
				(l) -> l.getPrice() == null ? BigDecimal.ZERO : l.getPrice().getPrice());

		values.addValue("updateHeaderDiscount", true);
		updateAllLinesPrices(context, values, details, money, valueDate, customer, invoiceClassification,
				taxable, allowEditingHdrTaxInDetails, null, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, TaxConfigUtil.findTaxPlan(term), totalPrice,
				contract, subsidiary);

		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return values;
	}

	// Returns the source header's value for fieldId whenever the key exists, even if that value is
	// null; otherwise keeps the current value.
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static EntityReferenceData calcPriceClassifiersIfNeeded(EntityReferenceData current,
			DTOCreateSCDocFromDocResult response, String fieldId) {
		if (response.getHeader().containsKey(fieldId)) {
			return (EntityReferenceData) response.getHeader().get(fieldId);
		} else
			return current;
	}

	// Adds the lines of a chosen stock or delivery document to the current lines and reprices them
	// together. The chosen document is the question answer. It is put into the context as the
	// field value before createDocFromDoc runs, as in postFromDocument, where the field value is
	// the source.
	@GUIAction(id = "addDocument", //
			excludeEntities = {"SalesForecast", "SalesReturn", "SISalesReturn"}, //
			contextFields = {"term", "warehouse", "code", "id", "entityType",
					"customer", "contractorContract", "money", "invoiceType",
					"invoiceClassification", "valueDate", "returnType", "taxable",
					"allowEditingHdrTaxInDetails", "details", "salesMan", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "subsidiary"}, //
			questions = {"document"}, //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "document", //
							type = FieldType.Genericreference, //
							allowedValues = {"StockIssue", //
									"StockReceipt", //
									"StockTransfer", //
									"DeliveryDocument", //
									"ReservationDocument", //
									"IssueStockTransfer", //
									"ReceiptStockTransfer"} //
					) //
			})) //
	public GUIActionResult addDocument(ActionContext context, EntityReferenceData term, //
			EntityReferenceData wareHouse, //
			String code, //
			String id, //
			String entityType, //
			EntityReferenceData customer, EntityReferenceData contract, //
			FlatObject flatMoney, String invoiceType, EntityReferenceData invoiceClassififcation, //
			Date valueDate, //
			String returnType, //
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, List<DTOBasicSCDocumentLine> lines, //
			EntityReferenceData salesMan, //
			EntityReferenceData priceClassifier1, //
			EntityReferenceData priceClassifier2, //
			EntityReferenceData priceClassifier3, //
			EntityReferenceData priceClassifier4, //
			EntityReferenceData priceClassifier5, //
			EntityReferenceData subsidiary, EntityReferenceData fromDoc) {
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		context.setFieldValue(fromDoc);
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse,
				code, id, entityType, listOfGenericValues, customer);

		// Clear empty lines
		for (int i = lines.size() - 1; i >= 0; i--) {
			// The loop runs backwards, so removing a row does not shift rows that are still to be
			// checked.
			if (ObjectChecker.isEmptyOrNull(lines.get(i).getItem())
					|| ObjectChecker.isEmptyOrNull(lines.get(i).getItem().getItem()))
				lines.remove(i);
		}
		// The current lines go after the added document's lines. If the response has no details
		// object, the current lines are not merged.
		if (response != null && response.getDetails() != null && ObjectChecker.isNotEmptyOrNull(lines)) {
			FlatObjectList myDetails = FlatObjectUtilies.processCollection(lines, "details");
			// keep the document's current lines together with the lines of the added document
			response.getDetails().getList().addAll(myDetails.getList());
		}
		if (response != null && ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			List details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			if (shouldUpdatePricesAfterFromDoc(term)) {
				BigDecimal totalPrice = CollectionsUtility.totalize(details,
						(l) -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
								: ((IDTOInvoiceLine) l).getPrice().getPrice());
				// The header discount is left as it is for added documents.
				listOfGenericValues.remove("updateHeaderDiscount");
				updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, //
						customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, //
						priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
						TaxConfigUtil.findTaxPlan(term), totalPrice, contract, subsidiary);
			} else {
				DTOMoneyUtils.applyLinePricesInMoney(customer, //
						listOfGenericValues, //
						details, //
						null, //
						money, //
						false, //
						taxable, //
						allowEditingHdrTaxInDetails, //
						context, //
						TaxConfigUtil.findTaxPlan(term));
			}

			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		}
		// The action always reports success, even when the chosen document brought no lines.
		GUIActionResult result = GUIActionResult.success();

		listOfGenericValues.addTo(result);
		return result;
	}

	// Prices are updated after copying unless the term's doNotUpdatePricesAfterFromDoc is true. A
	// null term means they are updated. The term is loaded through the document term service, not
	// from the context cache.
	public static boolean shouldUpdatePricesAfterFromDoc(EntityReferenceData term) {
		boolean updatePrices = true;
		if (term != null) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
			FlatObject config = documentTerm.getTermConfig();
			Boolean doNotUpdatePricesAfterFromDoc = (Boolean) config
					.getFieldValue(Fields.removeTermConfig("termConfig.doNotUpdatePricesAfterFromDoc"));
			updatePrices = ObjectChecker.isFalseOrNull(doNotUpdatePricesAfterFromDoc);
		}
		return updatePrices;
	}

	@GUIAction(id = "restoreTaxes", //
			contextFields = {"details", "customer", "money", "taxable",
					"allowEditingHdrTaxInDetails", "modifiableTax", "term"})
	public GUIActionResult restoreTaxesAction(ActionContext context, List<IDTOInvoiceLine> details,
			EntityReferenceData customer, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			Boolean modifiableTax, EntityReferenceData termRef) {
		// Merges the taxable flag with the term's cached setting, then restores taxes through the
		// shared helper.
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		return BasicSCDocumentPostActions.restoreTaxes(context, customer, details, flatMoney, taxable,
				allowEditingHdrTaxInDetails, modifiableTax, termRef);

	}


    // Collects available quantities by the chosen dimension through CollectLotUtil. The collect-by
    // answer is required. The callback reprices collected lines when lot-based repricing is on.
    @GUIAction(id = "SalesCollectAvailableQuantites",
	questions = {"collectBy", "clearExistingData"},
	questionsMetadata = @GUIFields(
		fields = {
		    @GuiField(id = "collectBy", type = FieldType.Enum, allowedValues = {
			"box",
			"color",
			"size",
			"revisionId",
			"lotId"
		    }, defaultValue = "box"),
		    @GuiField(id = "clearExistingData", type = FieldType.Boolean)
		}), contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectQuantites(ActionContext actionContext, List<DTOBasicSCDocumentLine> details, EntityReferenceData hdrWarehouse,
	    EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
	    EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData priceClassifier1,
	    EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, String searchBy, Boolean clearExistingData) {
	// A missing collect-by answer fails the action with a translated message before anything is
	// collected.
	if (ObjectChecker.isEmptyOrNull(searchBy)) {
	    return GUIActionResult.create().failure(TranslationUtil.translatedText("You must enter collect by dimension"));
	}
	return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, searchBy,
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		clearExistingData);
    }

    // The same collection, fixed to lot id, with the user deciding whether existing data is
    // cleared.
    @GUIAction(id = "SalesCollectLots",
	questions = {"clearExistingData"},
	questionsMetadata = @GUIFields(
		fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)),
	contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectLotIds(ActionContext actionContext, List<DTOBasicSCDocumentLine> details, EntityReferenceData hdrWarehouse,
	    EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
	    EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData priceClassifier1,
	    EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, Boolean clearExistingData) {

	return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId",
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		clearExistingData);

    }

    // Collects by lot id with no questions; existing data is kept because false is passed for
    // clearing.
    @GUIAction(id = "CollectLotsWithoutQuestions",
	contextFields = {"details",
	    "warehouse",
	    "locator",
	    "valueDate",
	    "customer",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "term",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "subsidiary"
	})
    public GUIActionResult salesCollectLotIdsWithoutQuestions(ActionContext actionContext, List<DTOBasicSCDocumentLine> details,
	    EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Date valueDate, EntityReferenceData customer, FlatObject flatMoney,
	    EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
	    EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {

	return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId",
		createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1,
			priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary),
		false);

    }

    // Returns null when the module setting updatePricesAccordingToLotId is off. Otherwise it
    // returns a callback that reprices the collected lines, and the header discount is left as it
    // is.
    private CollectLotUtil.CollectLotCallback createCollectLotCallback(ActionContext actionContext, Date valueDate, EntityReferenceData customer, FlatObject flatMoney,
	    EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
	if (!shouldReCalcPricesWithLotId()) {
	    return null;
	}
	return (result, collectedDetails, detailsId) -> {
	    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
	    DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
	    FlatObject config = documentTerm.getTermConfig();
	    // Inside the callback, taxable and header-tax editing come from the term config instead of
	    // the header fields.
	    Boolean taxable = config.getFieldValue_Boolean("taxable");
	    Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean("allowEditingHdrTaxInDetails");
	    if (ObjectChecker.isTrue(taxable)) {
		BasicSCDocumentPostActions.resetTaxPercentages(actionContext, collectedDetails);
	    }
	    BigDecimal totalize = CollectionsUtility.totalize(collectedDetails, l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
	    result.getUpdateList().remove("updateHeaderDiscount");
	    updateAllLinesPrices(actionContext, result.getUpdateList(), collectedDetails, money, valueDate, customer, invoiceClassififcation, taxable,
		    allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
		    TaxConfigUtil.findTaxPlan(term), totalize, null, subsidiary);
	};
    }
    
    // True only when the module setting updatePricesAccordingToLotId is true.
    public static boolean shouldReCalcPricesWithLotId() {
	DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	if (ObjectChecker.isTrue(configurations.getUpdatePricesAccordingToLotId())) {
	    return true;
	}
	return false;
    }

    // Asks the pricing service for the offer-based header discount of the whole document and sets
    // it as the header discount percentage. It fails with a message when the module setting
    // activateInvDiscountCalculationFromOffers is off.
    @GUIAction(id = "calcDiscountsFromOffers",
	contextFields = {"customer",
	    "contractorContract",
	    "details",
	    "valueDate",
	    "money",
	    "invoiceClassification",
	    "fromDoc",
	    "salesMan",
	    "priceClassifier1",
	    "priceClassifier2",
	    "priceClassifier3",
	    "priceClassifier4",
	    "priceClassifier5",
	    "taxPlan",
	    "term",
	    "subsidiary"
	})
    public GUIActionResult calcDiscountsFromOffers(ActionContext context, EntityReferenceData customer, EntityReferenceData contract, List<? extends DTOBasicSCDocumentLine> details, Date valueDate,
	    FlatObject flatMoney, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, EntityReferenceData salesMan,
	    EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
	    EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, EntityReferenceData termRef, EntityReferenceData subsidiary) {
	GUIActionResult result = new GUIActionResult();
	DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	if (ObjectChecker.isFalseOrNull(config.getActivateInvDiscountCalculationFromOffers())) {
	    result.failure(TranslationUtil.translatedText("Activate invoice discount from offers option from supply chain configuration"));
	    return result;
	}
	// Lines without an item are dropped from the list before the total and the request are built.
	details.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getItem()));
	ListOfGenericValues values = new ListOfGenericValues();
	DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
	BigDecimal totalize = CollectionsUtility.totalize(details, l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
		: ((IDTOInvoiceLine) l).getPrice().getPrice());
	// The item, quantity and unit lists are sent empty; the request lines come from details.
	DTOItemSalesPriceRes detailsPrices = findItemSalesPrice(context, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), customer,
		details, valueDate, money, invoiceClassification, SalesPriceReqType.All, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3,
		priceClassifier4, priceClassifier5, headerTaxPlan, totalize, contract, subsidiary,
		SalesInvoicePostActions.shouldConsiderFromDocValueDate(context));
	if (ObjectChecker.isEmptyOrNull(detailsPrices)) {
	    return result;
	}
	// Setting the percentage and calling its handler makes postHeaderDiscountPercent reapply the
	// line prices with the new discount.
	values.addValue("money.headerDiscount.percentage", detailsPrices.getHeaderDiscount());
	values.addCalledPostActor("money.headerDiscount.percentage");
	result.updateList(values);
	return result;
    }

    // The coupon pickers in the header and in payment lines share one filter, built on a dummy
    // start expression.
    @SearcherContexts(value = {
	@SearcherContext(fieldId = "discountCoupon", contextFields = {"customer", "subsidiary"}),
	@SearcherContext(fieldId = "paymentLines.discountCoupon", contextFields = {"customer", "subsidiary"})
    })
    public DTOCriteria filterDiscountCoupon(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData subsidiary) {
	DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	return filterDiscount(actionContext, customer, subsidiary, builder).build();
    }

    // Adds coupon conditions: usable as an invoice discount, remaining above zero, not redeemed
    // (false or null), and valid on the value date (toDate on or after it, or no toDate).
    public static DTOCriteriaBuilder.DTOExpressionBuilder filterDiscount(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData subsidiary,
	    DTOCriteriaBuilder.DTOExpressionBuilder builder) {
	builder = builder.and().field("useAsDiscountInInvoices").equal(true).and().field("remaining").greaterThan(BigDecimal.ZERO.toString())
		.and().openBraket().field("redeemed").equal(false)
		.or().field("redeemed").isNull().closeBraket()
		.and().openBraket().field("toDate").greaterThanOrEqual(DateFieldUtils.serializedDate(actionContext.getValueDate()))
		.or().field("toDate").isNull().closeBraket();
	// The target filter keeps coupons for the customer, for a subsidiary that is a customer, or
	// with no target at all. With neither reference, targets are not filtered.
	Set<String> customerIds = new HashSet<>();
	if (ObjectChecker.isNotEmptyOrNull(customer)) {
	    customerIds.add(customer.getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(subsidiary) && ObjectChecker.areEqual(subsidiary.getEntityType(), "Customer")) {
	    customerIds.add(subsidiary.getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(customerIds)) {
	    builder = builder.and().openBraket().
		    field("target.id").in(customerIds)
		    .or().field("target.id").isNull()
		    .closeBraket();
	}
	return builder;
    }

    // Rereads the selected orders from the e-commerce site, one reference at a time, inside a list
    // processing task. Duplicate ids are sent once. With nothing selected, the user is asked to
    // select rows.
    @GUIAction(id = "reReadOrderFromEcommerceSite",
	mustBeSaved = true,
	contextFields = {"listViewSelectedIds"})
    public GUIActionResult reReadOrdersFromEcommerceSite(ActionContext context, List<String> selectedIds) {
	selectedIds = context.entityIdOrSelectedIds(selectedIds);
	if (ObjectChecker.isEmptyOrNull(selectedIds)) {
	    return GUIActionResult.pleaseSelectRows();
	}
	SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
	List<EntityReferenceData> refList = selectedIds.stream().map(id -> EntityReferenceData.id(context.getEntityType(), id)).distinct().collect(Collectors.toList());
	ListProcessingTask<EntityReferenceData> runner = new ListProcessingTask<EntityReferenceData>(refList)
		.setVoidRunner(ref -> {
		    ws.reReadOrdersFromEcommerceSite(new SendListRequest(List.of(ref)));
		}).setTitlePrefix("reReadOrderFromEcommerceSite");
	return runner.run();
    }

    // Payment methods are limited to those whose requireRewardDiscountCoupon flag equals whether
    // the chosen coupon has a reward points config. No coupon gives no criteria.
    @SearcherContext(fieldId = "paymentLines.paymentMethod", contextFields = {"paymentLines.discountCoupon"})
    public DTOCriteria filterPaymentMethods(ActionContext context, EntityReferenceData couponRef) {
	DTODiscountCoupon coupon = ActionContextUtils.getReference(context, couponRef);
	if (coupon == null) {
	    return null;
	}
	return DTOCriteriaBuilder.create().field("requireRewardDiscountCoupon").equal(coupon.getRewardPointsConfig() != null).build();
    }

    // Fills the payment value from the chosen coupon. A percentage coupon takes its percentage of
    // the net value, capped at the coupon's maximum: net 1000 at 10% gives 100, and a maximum of
    // 80 lowers it to 80. Other coupons use their fixed amount when set.
    @PostActor(value = "paymentLines.discountCoupon", contextFields = {"money"})
    public ListOfGenericValues postPaymentMethods(ActionContext context, FlatObject flatMoney) {
	ListOfGenericValues values = new ListOfGenericValues();

	DTODiscountCoupon coupon = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
	if (coupon == null) {
	    return values;
	}
	BigDecimal finalCouponValue = null;
	if (ObjectChecker.areEqual(DiscountCouponCalcType.Percentage, coupon.getDiscountCouponType())) {
	    DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
	    BigDecimal percentage = couponPercentageForInvoiceValue(context, coupon, money);
	    BigDecimal valueOfCoupon = NaMaMath.calcPercentageValue(money.getNetValue(), percentage);
	    finalCouponValue = NaMaMath.getMin(valueOfCoupon, coupon.getMaxCouponValue());
	} else if (coupon.getCouponValue() != null) {
	    finalCouponValue = coupon.getCouponValue().getAmount();
	}
	if (finalCouponValue != null) {
	    values.addValue("paymentLines.paymentValue", finalCouponValue);
	}
	return values;
    }

    // The coupon book's tiers, when present, decide the percentage. The first tier that matches
    // the invoice value and has a percentage wins. Without a match, or without tiers, the coupon's
    // own percentage applies.
    private static BigDecimal couponPercentageForInvoiceValue(ActionContext context, DTODiscountCoupon coupon, DTOInvoiceMoney money) {
	DTODiscountCouponBook couponBook = ActionContextUtils.getReference(context, coupon.getDiscountCouponBook());
	if (couponBook == null || ObjectChecker.isEmptyOrNull(couponBook.getPercentageTiers())) {
	    return coupon.getPercentage();
	}
	BigDecimal invoiceValue = invoiceValueToApplyCouponOn(couponBook, money);
	return couponBook.getPercentageTiers().stream()
		.filter(tier -> tierMatchesInvoiceValue(tier, invoiceValue))
		.map(GeneratedDTODiscountCouponBookPercentageTierLine::getDiscountPercentage)
		.filter(ObjectChecker::isNotEmptyOrNull)
		.findFirst()
		.orElse(coupon.getPercentage());
    }



	// The invoice value compared with the tiers is the money field chosen by the book: total,
	// after header tax, after discount 1, or the net value for any other source.
	private static BigDecimal invoiceValueToApplyCouponOn(DTODiscountCouponBook couponBook, DTOInvoiceMoney money) {
		String source = couponBook.getInvoiceValueSource();
		if (ObjectChecker.areEqual(CouponInvoiceValueSource.Total, source))
			return money.getTotal();
		else if (ObjectChecker.areEqual(CouponInvoiceValueSource.AfterHTaxValue, source))
			return money.getAfterHTaxValue();
		else if (ObjectChecker.areEqual(CouponInvoiceValueSource.AfterDiscount1, source))
			return money.getAfterDiscount1();
		else
			return money.getNetValue();
	}

	// Both bounds are inclusive, and a null bound is open. A tier from 100 to 500 matches 100, 250
	// and 500, but not 99.99 or 600.
	private static boolean tierMatchesInvoiceValue(DTODiscountCouponBookPercentageTierLine tier,
			BigDecimal invoiceValue) {
		BigDecimal greaterThanOrEqual = tier.getInvoiceValueGreaterThanOrEqual();
		BigDecimal lessThanOrEqual = tier.getInvoiceValueLessThanOrEqual();
		if (greaterThanOrEqual != null && NaMaMath.isLessThan(invoiceValue, greaterThanOrEqual))
			return false;
		if (lessThanOrEqual != null && !NaMaMath.isLessThanOrEquals(invoiceValue, lessThanOrEqual))
			return false;
		return true;
	}

	// Creates a receipt voucher for the remaining amount, for the customer or, when that is empty,
	// the subsidiary.
	@GUIAction(id = "GenerateReceiptVoucher", contextFields = { "id", "code", "customer", "money.remaining",
			"money.currency", "money.currencyRate", "subsidiary" })
	public GUIActionResult generateReceiptVoucher(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, BigDecimal remaining, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary) {
		return RVPVUtils.createRVFromDoc(actionContext, id, code, currency, rate, remaining,
				ObjectChecker.getFirstNotEmptyObj(customer, subsidiary));
	}

	// Only schedule lines ticked as selected are passed on.
	@GUIAction(id = "GenerateReceiptVoucherForSelectedPayments", contextFields = { "id", "code", "customer",
			"money.currency", "money.currencyRate", "subsidiary", "scheduleLines" })
	public GUIActionResult generateReceiptVoucherForSelectedPayments(ActionContext actionContext, String id,
			String code, EntityReferenceData customer, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary, List<DTOPaymentScheduleLine> lines) {
		lines = lines.stream().filter(l -> ObjectChecker.isTrue(l.getSelected())).collect(Collectors.toList());
		return createRVVoucherForSelectedLines(actionContext, id, code, customer, currency, rate, subsidiary, lines);
	}

	// Builds a receipt voucher from payment schedule lines. An empty selection fails with a
	// request to select rows.
	public static GUIActionResult createRVVoucherForSelectedLines(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary, List<? extends IDTOPaymentScheduleLine> lines) {
		if (ObjectChecker.isEmptyOrNull(lines))
			return new GUIActionResult().failure(NaMaText.pleaseSelectRows());
		// Lines with a zero or empty remaining are dropped. Remaining values of 100, 0 and 50 keep
		// two lines and give a voucher amount of 150.
		lines = lines.stream().filter(l -> ObjectChecker.isNotEmptyOrZero(l.getRemaining())).toList();
		if (ObjectChecker.isEmptyOrNull(lines))
			return GUIActionResult.create()
					.failure(NaMaText.resource("Please select installment line with remaining value"));
		// The voucher amount is the sum of the remaining values of the kept lines.
		BigDecimal linesTotal = BigDecimal.ZERO;
		for (IDTOPaymentScheduleLine line : lines) {
			linesTotal = NaMaMath.add(linesTotal, line.getRemaining());
		}
		DTOReceiptVoucher voucher = RVPVUtils.createRVVoucher(actionContext, id, code, currency, rate, linesTotal,
				ObjectChecker.getFirstNotEmptyObj(customer, subsidiary));
		voucher.setInstallmentLines(new ArrayList<>());
		// Each kept line becomes an installment line that pays its whole remaining value, leaving
		// zero remaining.
		for (IDTOPaymentScheduleLine line : lines) {
			DTORVInstallmentLines rvLine = new DTORVInstallmentLines();
			rvLine.setInstallmentCode(line.getInstallmentCode());
			rvLine.setInstallmentDescription(line.fetchInstallmentDescription());
			rvLine.setDueDate(line.getPaymentDate());
			rvLine.setPaidValue(line.getRemaining());
			rvLine.setRemaining(BigDecimal.ZERO);
			voucher.getInstallmentLines().add(rvLine);
		}
		// The voucher is returned as a new record to open; it is not saved here.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}

	// Sends the whole entity to the core service for recalculation and updates only details and
	// money from the answer; other recalculated fields are not sent to the form.
	@GUIAction(id = "callUpdateCalculatedFieldsOnServer", contextFields = "_WHOLE_ENTITY__", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult callUpdateCalculatedFieldsOnServer(ActionContext context, FlatObject wholeObject) {
		GUIActionResult r = new GUIActionResult();
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		GetResult<FlatObject> response = ws.callUpdateCalculatedFields(new SendRequest(wholeObject));
		FlatObject newObject = response.getData();
		r.addUpdatedValues("details", newObject.getFieldValue("details"));
		r.addUpdatedValues("money", newObject.getFieldValue("money"));
		return r;
	}

	// Supplies default answers for a reward points action: the points owner, the owner's remaining
	// reward amount and points from the core service, and the invoice net value.
	public static class RewardActionDefaultsProvider implements IGUIActionDefaultsProvider {
		@Override
		public List<DTOFilledQuestionField> defaults(IGUIActionParameters parameters) {
			CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
			DTORewardPointsInfo requestData = new DTORewardPointsInfo();
			ArrayList<DTOFilledQuestionField> questionFields = new ArrayList<>();
			Map<String, GenericValue> contextFields = parameters.fetchContextFields();
			GenericValue invoiceObject = contextFields.get("_WHOLE_ENTITY__");
			EntityReferenceData term = extractReferenceFromEntity(invoiceObject, "term");
			// The reward points config comes from the term's cached config. The points owner field
			// named there is read from the entity, with customer as the fallback field.
			EntityReferenceData configRef = (EntityReferenceData) FlatObjectUtilies
					.toRealObject((FlatObject) ActionContextUtils.getTermCachedField(new ActionContext(), term,
							"termConfig.rewardPointsConfig"));
			DTORewardPointsConfig config = ActionContextUtils.getReference(new ActionContext(), configRef);
			String fieldId = null;
			if (config != null)
				fieldId = config.getPointsOwnerFieldId();
			EntityReferenceData customer = extractReferenceFromEntity(invoiceObject, fieldId);
			// The points owner answer is added only when a reference is found; the reward query
			// runs even without one.
			if (customer != null) {
				questionFields.add(
						new DTOFilledQuestionField("pointsOwner", FieldTypesUtils.toString(FieldType.Genericreference,
								customer), customer));
			}
			requestData.setCustomerRef(customer);
			requestData.setOnDate(contextFields.get("valueDate").dateData_asDate());
			DTONamaRewardInfo info = null;
			requestData.setConfigRef(configRef);
			info = ws.calculateRemainingRewardInfo(new SendRequest(requestData)).getData();
			questionFields.add(new DTOFilledQuestionField("remainingRewardAmount",
					ObjectChecker.toStringOrEmpty(info.getRemainingRewardAmount()), info.getRemainingRewardAmount()));
			questionFields.add(new DTOFilledQuestionField("remainingRewardPoints",
					ObjectChecker.toStringOrEmpty(info.getRemainingRewardPoints()), info.getRemainingRewardPoints()));
			Object netValue = contextFields.get("money.netValue").fieldValue();
			questionFields.add(
					new DTOFilledQuestionField("invoiceNetValue", ObjectChecker.toStringOrEmpty(netValue), netValue));

			return questionFields;
		}

		/**
		 * Reads a reference from the entity, by default from the customer field. A flat object
		 * yields the field either as a reference or as an entity turned into one, and any other
		 * value gives null. Without a flat object, the JSON data is parsed into a map.
		 */
		private static EntityReferenceData extractReferenceFromEntity(GenericValue wholeEntity, String fieldId) {
			try {

				fieldId = ObjectChecker.getFirstNotEmptyObj(fieldId, "customer");
				if (wholeEntity.getFlatObject() != null) {
					Object object = FlatObjectUtilies.toRealObject(
							(FlatObject) wholeEntity.getFlatObject().getFieldValue(fieldId, new Integer[] {}));
					if (object instanceof EntityReferenceData) {
						return (EntityReferenceData) object;
					} else {
						if (!(object instanceof BaseEntityDTO)) {
							return null;
						}
						BaseEntityDTO entity = (BaseEntityDTO) object;
						return new EntityReferenceData(entity.getEntityType(), entity.getId(), entity.getCode());
					}
				} else {
					Map map = NamaJSON.read(wholeEntity.getJsonData(), Map.class);
					return extractValueFromMap(map, fieldId);
				}
			} catch (IOException e) {
				throw new NaMaServiceExcepption(e);
			}

		}

		/**
		 * Follows a dotted field id through nested maps; subsidiary.parent reads map subsidiary,
		 * then its parent entry. At the last part it builds a reference from entityType, id or
		 * else g2Id, code, name1 and name2, with missing values as empty strings.
		 */
		private static EntityReferenceData extractValueFromMap(Map map, String fieldId) {
			if (ObjectChecker.isEmptyOrNull(fieldId)) {
				return null;
			}
			String[] split = fieldId.split(Pattern.quote("."));
			Map<String, Object> value = (Map<String, Object>) map.get(split[0]);
			if (value == null) {
				return null;
			}
			if (split.length == 1) {
				EntityReferenceData data = new EntityReferenceData(
						ObjectChecker.toStringOrEmpty(value.get("entityType")),
						ObjectChecker
								.toStringOrEmpty(ObjectChecker.getFirstNotEmptyObj(value.get("id"), value.get("g2Id"))),
						ObjectChecker.toStringOrEmpty(value.get("code")));
				data.setName1(ObjectChecker.toStringOrEmpty(value.get("name1")));
				data.setName2(ObjectChecker.toStringOrEmpty(value.get("name2")));
				return data;
			}
			List<String> list = Arrays.asList(split);
			return extractValueFromMap(value, StringUtils.toCSVLineWithSep(".", list.subList(1, list.size())));
		}

	}

	// Sets each copied line's quantity to the count of its coupons that are not consumed (false,
	// not null) and not returned, grouped by source line id. With three coupons on a line and one
	// consumed, the quantity becomes 2. A line with no such coupon gets 0, and lines without a
	// source line id are skipped.
	private static void updateCouponsSalesOrderReturnQtyToUnconsumed(List details,
			List<DTOTabularResult> allCoupons) {
		if (ObjectChecker.isEmptyOrNull(allCoupons)) {
			return;
		}

		Map<String, Long> unConsumedBySourceLineId = allCoupons.stream()
				.filter(c -> ObjectChecker.isFalse((Boolean) c.get("consumed"))
						&& ObjectChecker.isFalseOrNull((Boolean) c.get("returned")))
				.collect(Collectors.groupingBy(c -> ObjectChecker.toStringOrEmpty(c.get("sourceLienId")),
						Collectors.counting()));

		for (Object line : details) {
			DTOBasicSCDocumentLine scLine = (DTOBasicSCDocumentLine) line;
			String sourceLineId = scLine.getSourceLineId();
			if (ObjectChecker.isEmptyOrNull(sourceLineId)) {
				continue;
			}
			long unconsumed = unConsumedBySourceLineId.getOrDefault(sourceLineId, 0l);
			scLine.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.valueOf(unconsumed));
		}

	}

	// Reads the coupon entries of the original order, fetching only the four columns used by the
	// quantity update.
	private static List<DTOTabularResult> findCouponsOfOrder(EntityReferenceData fromDocRef) {
		List<String> columnsToGet = Arrays.asList("consumed", "returned", "item", "sourceLienId");
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("originDoc").equal(fromDocRef.getId()).build();
		return ServiceUtility.searchFor("supplychain", DTOSalesOrderCouponSysEntry.class
				.getName(), columnsToGet, criteria, -1);
	}

}
