package com.alrito.supplychain.sales.postactions;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesFreeItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesRelations;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@ActionsClass(
        entityTypes = {"NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq", "SalesOrder",
                "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesQuotationRequest",
                "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender", "SrvcRawMaterialReturn", "SrvCRawMaterialIssue",
                "SrvCRawMaterialIssueRequest","MagentoPriceUpdaterDoc", "LoadingDocument","LoadingCancellationDoc",
                "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn"
                , "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel","SISalesOrder"
                , "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel"
                , "SITrafficLetter", "SITrafficLetterCancel","SISalesQuotation", "SISalesQuotationReq","JOSalesQuotationReq"
                ,"JOSalesOrder","JOSalesQuotation","JOSalesInvoice","JOCustomerDelivery", "ReservationCancellationDoc",
                 "NamaPOSSalesReplacement","DeliveryDocument", "JOTransportBetwenWarehouse","NamaPOSOrderReservation",
                 "JOOutSourceManufactureIssue","NamaPOSSalesReturn","JOOutSourcManufacturReceipt","DeliveryCancellationDoc",
                 "NamaPOSSalesInvoice", "JODamageDoc","CustomersReqsShortageDoc","ReservationDocument","InvoiceReceiptDoc",
                 "SISalesInvoice","CRTNSalesInvoice","SIProformaSalesInvoice","ProformaSalesInvoice","SISalesReturn","NamaPOSShortfallsDoc",
                 "NamaPOSScrapDoc","NamaPOSHeldInvoice","CouponsSalesOrderReturn"})
public class SalesOrderInvoicePostActions {

  // Every line must be a DTOSalesLine; all unit prices become zero so none of the old prices carry
  // into the new pricing.
  private static void clearUnitPricesSoNewItemIsPricedFromScratch(List details) {
    for (Object line :details) {
      ((DTOSalesLine)line).getPrice().setUnitPrice(BigDecimal.ZERO);
    }
  }

  // Suffix match covers any detail path ending in .item or .itemCode; a null field id means no
  // item change.
  private static boolean isItemChanged(ActionContext context) {
    final String fieldId = context.getFieldId();
    return fieldId != null && (fieldId.endsWith(".item") || fieldId.endsWith(".itemCode"));
  }

  // Counts only when fromDoc was emptied, not when it was set to another document.
  private static boolean isFromDocRemoved(ActionContext context) {
    return ObjectChecker.areEqual(context.getFieldId(), "fromDoc") && ObjectChecker.isEmptyOrNull(context.getFieldValue());
  }

  // Changing the item or clearing fromDoc always reprices; a UOM, color, size or revision change
  // reprices only when its term setting is on.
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

		// Any field ending in .uom counts, while color, size and revision must match the exact
		// details path.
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


  // Returns the first offer whose item id matches, or null when none does.
  private static DTOItemSalesFreeItem fetchFreeItemResLine(List<DTOItemSalesFreeItem> freeItems, String id) {
    for (DTOItemSalesFreeItem dtoItemSalesFreeItem : freeItems) {
      if (ObjectChecker.areEqual(dtoItemSalesFreeItem.getItem().getId(), id))
        return dtoItemSalesFreeItem;
    }
    return null;
  }


  // Adds one slave line per related item, appended at the end of details rather than after the
  // master line.
  private static void addRelatedItems(DTOSalesLine salesLine, DTOItemSalesPriceResDetail resultLine, List details,
     Boolean allowEditingHdrTaxInDetails, EntityReferenceData headerTaxPlanRef, ActionContext actionContext) {
    DTOInvoiceMoney money = new DTOInvoiceMoney();
    // Nulls are filled before accumulators are reset, so updateLineMoney starts from zero values
    // for every related line.
    money.updateNulls();
    money.resetAccumualtingValues();
    for (DTOItemSalesRelations relationLine : resultLine.getRelatedItems()) {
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
      // The related item's discount values are set as percentages on the line.
      price.getDiscount1().setPercentage(relationLine.getDiscount1().getDiscountValue());
      price.getDiscount2().setPercentage(relationLine.getDiscount2().getDiscountValue());
      price.getDiscount3().setPercentage(relationLine.getDiscount3().getDiscountValue());
      price.getDiscount4().setPercentage(relationLine.getDiscount4().getDiscountValue());
      price.getTax1().setMaxNormalPercent(relationLine.getTax1());
      price.getTax2().setMaxNormalPercent(relationLine.getTax2());
      // Tax configuration and the free flag come from the master line, not from the related item.
      DTOMoneyUtils.updateLineMoney(money, price, salesRelatedLine.unitQuantity(),
          allowEditingHdrTaxInDetails, false, salesLine.isFreeLine(),
          TaxConfigUtil.findTaxConfiguration(salesLine.fetchItem(),
              null, actionContext, headerTaxPlanRef), salesRelatedLine);
      details.add(salesRelatedLine);
    }
  }

  // Groups existing free lines by master row id; free lines without a master are ignored and never
  // deleted later.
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

  // Rebuilds the free lines of one sales line from the pricing result. index is taken as the sales
  // line's position, so new free lines are inserted right after it in result order. Existing free
  // lines for this line that no free item claims are deleted at the end.
  private static void addFreeItems(DTOSalesLine salesLine, DTOItemSalesPriceResDetail detailLine, List details, HashMap<String, List> map, int index) {
    index++;

    // remove, not get, so the lines of each master are processed once; lines with no entry give an
    // empty list and nothing is deleted.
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
        // A manual free item is never created automatically; it is kept only if the user already
        // added its line.
        if (freeItem.getManual())
          continue;
        // In a group-exclusive offer only the first item of each group gets a line, and an item
        // with no group gets none.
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
        // index++ keeps several new free lines in order, e.g. a line at 3 gets free lines at 4 and
        // 5.
        details.add(index++, freeLine);
      }

      // An existing line whose group was already taken is kept but not updated, because it has
      // already left freeLines.
      if (itemFound && freeItem.getGroupExeclusive()) {
        if (freeItem.getItemGroup() == null || matchedGroups.contains(freeItem.getItemGroup().getId()))
          continue;
        matchedGroups.add(freeItem.getItemGroup().getId());
      }
      copyFreeDataToSaleLine(freeItem, freeLine);
      // A "free" item that is really a discount becomes a normal priced line, with the percentage
      // put on the discount slot the offer names.
      if (ObjectChecker.isTrue(freeItem.getNotFreeButDiscount())) {
        freeLine.setFreeLine(false);
        freeLine.setNamaStyle("dataGridSlaveLine");
        freeLine.updateDiscountByLocation(freeItem.getDiscLocation(), freeItem.getDiscountPercentage());
      }
    }
    for (Object o : freeLines) {
      details.remove(o);
    }
  }

  public static void copyFreeDataToSaleLine(DTOItemSalesFreeItem freeItem, DTOSalesLine freeLine) {
    EntityReferenceData item = freeItem.getItem();
    // The offer's own item code wins over the referenced item's code when it is not empty.
    freeLine.getItem().setItemCode((String) ObjectChecker.getFirstNotEmptyObj(freeItem.getItemCode(), item.getCode()));
    freeLine.getItem().setItemName1(item.getName1());
    freeLine.getItem().setItemName2(item.getName2());
    freeLine.getItem().setItem(item);
    freeLine.getQuantity().getQuantity().setPrimeQty(freeItem.getQty());
    freeLine.setSpecificDimensions(freeItem.getSpecificDimensions());

    freeLine.setFreeItemId(item.getId());
    // Group fields are cleared first so a line that moves to an offer without a group does not
    // keep the old one.
    freeLine.setFreeGroupId(null);
    freeLine.setFreeItemGroup(null);
    if (ObjectChecker.isNotEmptyOrNull(freeItem.getItemGroup())) {
      freeLine.setFreeGroupId(freeItem.getItemGroup().getId());
      // Only a FreeItemGroup reference is kept as the line's free item group; other group types
      // set just the group id.
      if (ObjectChecker.areEqual(freeItem.getItemGroup().getEntityType(), "FreeItemGroup")) {
        freeLine.setFreeItemGroup(freeItem.getItemGroup());
      }
    }
  }

  // Takes the first free line whose free item id matches and removes it, so two offers of the same
  // item each claim their own line.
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


  // Sends every detail line to the supply chain pricing service and returns null when the call
  // fails or brings back no data.
  public static DTOItemSalesPriceRes findItemSalesPrice(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, List details, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType, EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract, EntityReferenceData subsidiary, Boolean considerValueDateFromFromDoc) {
    final SupplyChainUtilityWS utilityServiceClient = (SupplyChainUtilityWS) ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    DTOItemSalesPriceReq request = createSalesPriceRequestHeader(context, itemIds, qtys, uomIds, customer, valueDate, money, invoiceClassification, reqType, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary, considerValueDateFromFromDoc);
    for (Object o : details) {
      DTOSalesLine line = (DTOSalesLine) o;
      request.getDetails().add(SCInvoicesUtils.createItemSalesPriceLine(line));
    }
    // The document's own id goes with the request along with the header data.
    request.setInvoiceId(context.getEntityId());
    GetResult<DTOItemSalesPriceRes> result = utilityServiceClient.getItemSalesPrice(new SendRequest<>(request));
    if (result != null && result.getResult().isSucceded() && result.getData() != null) {
      return result.getData();
    } else
      return null;
  }

  public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType, EntityReferenceData fromDoc, EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, EntityReferenceData contract, EntityReferenceData subsidiary, boolean considerValueDateFromFromDoc) {
    // This overload always sends an invoice total of zero.
    return createSalesPriceRequestHeader(context, itemIds, qtys, uomIds, customer, valueDate, money, invoiceClassification, reqType, fromDoc, targetEmp, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, BigDecimal.ZERO, contract, subsidiary, considerValueDateFromFromDoc);
  }






}
