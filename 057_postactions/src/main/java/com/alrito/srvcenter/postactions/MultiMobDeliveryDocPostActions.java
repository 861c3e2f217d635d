/*
 * Collects candidate lines for a multi-mobile delivery document from sales invoices, work tasks
 * and external delivery orders created inside a date and time window, and returns them as the new
 * "details" collection. Each collector builds its window filter with
 * createFromToCreationDateCriteria, lists the first page of matches from the owning service, and
 * drops documents that already have a delivery document line. Each candidate is then loaded
 * through the action context to copy its dimensions, customer, contact data and salesman onto the
 * line. The searcher for the invoice field reuses the same window filter, and the post actor fills
 * a line's dimensions and customer when an invoice is picked by hand. The class has no fields, so
 * no state is shared between calls.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.WorkTaskWS;
import com.alrito.modules.basic.contracts.entities.DTOWorkTask;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.srvcenter.contracts.ExternalDeliveryOrderWS;
import com.alrito.modules.srvcenter.contracts.InvoiceReceiptDocWS;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOMultiMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOExternalDeliveryOrder;
import com.alrito.modules.supplychain.contracts.SalesInvoiceWS;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The annotation ties every action, searcher and post actor below to the MultiMobDeliveryDoc
 * entity. The GUI passes the four context fields named in each annotation as the Date parameters.
 */
@ActionsClass(entityTypes = "MultiMobDeliveryDoc")
public class MultiMobDeliveryDocPostActions {

  /**
   * Invoice lines are added before work task lines, in the order each service returns them. Each
   * source reads only page 0 with a page size of 1500, so a window holding more matches yields at
   * most 1500 candidates per source.
   */
  @GUIAction(
      id = "collectInvoicesByDateAndTime",
      contextFields = {"fromCreationDate", "toCreationDate", "fromCreationTime", "toCreationTime"})
  public GUIActionResult collectInvoicesByDateAndTime(
      ActionContext context,
      Date fromCreationDate,
      Date toCreationDate,
      Date fromCreationTime,
      Date toCreationTime) {

    SalesInvoiceWS ws =
        (SalesInvoiceWS) ServiceUtility.getServiceClient("SalesInvoice");
    WorkTaskWS workTaskWS =
        (WorkTaskWS) ServiceUtility.getServiceClient("WorkTask");
    // First we need to calculate the FROM - TO criteria according to date and time data..
    DTOCriteriaBuilder.DTOExpressionBuilder invoiceCriteria =
        createFromToCreationDateCriteria(
            context,
            fromCreationDate,
            toCreationDate,
            fromCreationTime,
            toCreationTime,
            "SalesInvoice");
    DTOCriteriaBuilder.DTOExpressionBuilder taskCriteria =
        createFromToCreationDateCriteria(
            context,
            fromCreationDate,
            toCreationDate,
            fromCreationTime,
            toCreationTime,
            "WorkTask");
    ListPageMatchingRequest request =
        new ListPageMatchingRequest().criteria(invoiceCriteria.build());
    request.setPageSize(1500);
    request.setPage(0);
    ListPageMatchingRequest taskRequest =
        new ListPageMatchingRequest().criteria(taskCriteria.build());
    taskRequest.setPageSize(1500);
    taskRequest.setPage(0);
    List<EntityReferenceData> invoices = ws.listPageMatchingRef(request).getList();
    List<EntityReferenceData> workTasks = workTaskWS.listPageMatchingRef(taskRequest).getList();
    List<DTOMultiMobDeliveryDocLine> list = new ArrayList<>();
    InvoiceReceiptDocWS invoiceReceiptDocWS =
        (InvoiceReceiptDocWS)
            ServiceUtility.getServiceClient("InvoiceReceiptDoc");
    for (EntityReferenceData invoice :
        invoices) { // loop for each invoice that was collected with FROM - TO
      if (invoice == null) continue;
      DTOMultiMobDeliveryDocLine line = new DTOMultiMobDeliveryDocLine();

      // The first receipt document raised from this invoice becomes the delivered document. If the
      // invoice has none, deliveredDoc stays unset and the line carries only the sales invoice.
      EntityReferenceData invoiceReceiptDoc =
          fetchInvoiceReceiptDocForInvoice(invoiceReceiptDocWS, invoice);
      // Each check is a separate remote call per invoice. An invoice is skipped when any delivery
      // document line already references it.
      if (invoiceAlreadyHasMobDeliveryDocLine(invoice)) {
        continue;
      }
      if (invoiceReceiptDoc != null) line.setDeliveredDoc(invoiceReceiptDoc);
      line.setSalesInvoice(invoice);
      DTOSalesInvoice salesInvoice =
          (DTOSalesInvoice) ActionContextUtils.getReference(context, invoice);
      // The dimensions object is created only if the new line lacks one, so the four setters below
      // always have a target.
      if (line.getDimensions() == null) line.setDimensions(new DTOGenericDimensions());
      line.getDimensions().setSector(salesInvoice.getSector());
      line.getDimensions().setBranch(salesInvoice.getBranch());
      line.getDimensions().setDepartment(salesInvoice.getDepartment());
      line.getDimensions().setAnalysisSet(salesInvoice.getAnalysisSet());
      line.setDeliverTo(salesInvoice.getCustomer());
      if (ObjectChecker.isNotEmptyOrNull(salesInvoice.getCustomer())) {
        DTOCustomer dtoCustomer =
            (DTOCustomer)
                ActionContextUtils.getReference(context, salesInvoice.getCustomer());
        if (dtoCustomer != null
            && ObjectChecker.isNotEmptyOrNull(dtoCustomer.getContactInfo())) {
          line.setShippingAddress(dtoCustomer.getContactInfo().getAddress());
          line.setCustomerMobile(dtoCustomer.getContactInfo().getMobile());
          if (dtoCustomer.getContactInfo().getAddress() != null) {
            line.setCustomerAddress1(dtoCustomer.getContactInfo().getAddress().getAddress1());
          }
        }
      }
      // For invoices the salesman comes from the invoice itself. For work tasks at the end of the
      // next loop it comes from the task's actual responsible instead.
      line.setSalesMan(salesInvoice.getSalesMan());

      list.add(line);
    }
    // Work tasks have no receipt step. The task itself is the delivered document, and it is
    // skipped when it is already the delivered document of some line.
    for (EntityReferenceData task : workTasks) {
      if (task == null) continue;
      if (deliveredDocAlreadyCollected(task)) continue;
      DTOMultiMobDeliveryDocLine line = new DTOMultiMobDeliveryDocLine();
      line.setDeliveredDoc(task);
      DTOWorkTask dtoWorkTask =
          (DTOWorkTask) ActionContextUtils.getReference(context, task);
      if (line.getDimensions() == null) line.setDimensions(new DTOGenericDimensions());
      line.getDimensions().setSector(dtoWorkTask.getSector());
      line.getDimensions().setBranch(dtoWorkTask.getBranch());
      line.getDimensions().setDepartment(dtoWorkTask.getDepartment());
      line.getDimensions().setAnalysisSet(dtoWorkTask.getAnalysisSet());
      line.setDeliverTo(dtoWorkTask.getCustomer());
      if (ObjectChecker.isNotEmptyOrNull(dtoWorkTask.getCustomer())) {
        DTOCustomer dtoCustomer =
            (DTOCustomer)
                ActionContextUtils.getReference(context, dtoWorkTask.getCustomer());
        if (dtoCustomer != null
            && ObjectChecker.isNotEmptyOrNull(dtoCustomer.getContactInfo())) {
          line.setShippingAddress(dtoCustomer.getContactInfo().getAddress());
          line.setCustomerMobile(dtoCustomer.getContactInfo().getMobile());
          if (dtoCustomer.getContactInfo().getAddress() != null) {
            line.setCustomerAddress1(dtoCustomer.getContactInfo().getAddress().getAddress1());
          }
        }
      }
      line.setSalesMan(dtoWorkTask.getActualResponsible());

      list.add(line);
    }

    // The combined list replaces the form's "details" after conversion to flat objects under that
    // field id.
    return GUIActionResult.create()
        .addUpdatedValues("details", FlatObjectUtilies.processCollection(list, "details"));
  }

  /**
   * Same shape as the invoice action, but only external delivery orders are collected. Each line
   * is built from the order's own receiver data rather than from the customer's contact info.
   */
  @GUIAction(
      id = "collectExternalDeliveryOrdersByDateAndTime",
      contextFields = {"fromCreationDate", "toCreationDate", "fromCreationTime", "toCreationTime"})
  public GUIActionResult collectExternalDeliveryOrdersByDateAndTime(
      ActionContext context,
      Date fromCreationDate,
      Date toCreationDate,
      Date fromCreationTime,
      Date toCreationTime) {

    List<DTOMultiMobDeliveryDocLine> list = new ArrayList<>();
    List<EntityReferenceData> externalOrders =
        listExternalDeliveryOrders(
            context, fromCreationDate, toCreationDate, fromCreationTime, toCreationTime);
    for (EntityReferenceData externalOrder : externalOrders) {
      if (externalOrder == null) continue;
      if (deliveredDocAlreadyCollected(externalOrder)) continue;
      DTOMultiMobDeliveryDocLine line = createExternalDeliveryOrderLine(context, externalOrder);
      list.add(line);
    }
    return GUIActionResult.create()
        .addUpdatedValues("details", FlatObjectUtilies.processCollection(list, "details"));
  }

  /**
   * Because the entity type is not "SalesInvoice", no term filter is added. Only the date window
   * and the committed flag apply, on page 0 with at most 1500 rows.
   */
  private List<EntityReferenceData> listExternalDeliveryOrders(
      ActionContext context,
      Date fromCreationDate,
      Date toCreationDate,
      Date fromCreationTime,
      Date toCreationTime) {
    ExternalDeliveryOrderWS ws =
        (ExternalDeliveryOrderWS)
            ServiceUtility.getServiceClient("ExternalDeliveryOrder");

    DTOCriteria criteria =
        createFromToCreationDateCriteria(
                context,
                fromCreationDate,
                toCreationDate,
                fromCreationTime,
                toCreationTime,
                "ExternalDeliveryOrder")
            .build();

    ListPageMatchingRequest request = new ListPageMatchingRequest().criteria(criteria);
    request.setPageSize(1500);
    request.setPage(0);

    return ws.listPageMatchingRef(request).getList();
  }

  /**
   * The order is loaded through the context and every field comes from it. Mobile and address use
   * the receiver fields, not the customer record, and the seven package fields are copied one to
   * one. Dimensions are always replaced with a fresh object here.
   */
  private DTOMultiMobDeliveryDocLine createExternalDeliveryOrderLine(
      ActionContext context, EntityReferenceData externalOrder) {
    DTOExternalDeliveryOrder order =
        (DTOExternalDeliveryOrder) ActionContextUtils.getReference(context, externalOrder);


    DTOMultiMobDeliveryDocLine line = new DTOMultiMobDeliveryDocLine();
    line.setDeliveredDoc(externalOrder);
    line.setDimensions(new DTOGenericDimensions());
    line.getDimensions().setBranch(order.getBranch());
    line.getDimensions().setSector(order.getSector());
    line.getDimensions().setDepartment(order.getDepartment());
    line.getDimensions().setAnalysisSet(order.getAnalysisSet());
    line.setDeliverTo(order.getCustomer());
    line.setCustomerMobile(order.getReceiverMobile());
    line.setExternalCustomerCode(order.getExternalCustomerCode());
    line.setExternalCustomerName(order.getExternalCustomerName());
    line.setReceiverCode(order.getReceiverCode());
    line.setReceiverName(order.getReceiverName());
    fillLineFromReceiverAddress(line, order.getReceiverAddress());
    line.setPackage1(order.getPackage1());
    line.setPackage2(order.getPackage2());
    line.setPackage3(order.getPackage3());
    line.setPackage4(order.getPackage4());
    line.setPackage5(order.getPackage5());
    line.setPackage6(order.getPackage6());
    line.setPackage7(order.getPackage7());
    return line;
  }

  private void fillLineFromReceiverAddress(
      DTOMultiMobDeliveryDocLine line, DTOAddress receiverAddress) {

    if (receiverAddress == null) {
      return;
    }

    line.setShippingAddress(receiverAddress);
    line.setCustomerAddress1(receiverAddress.getAddress1());
    line.setRegion(receiverAddress.getRegion());
    line.setMapLocation(receiverAddress.getMapLocation());
  }

  /**
   * Lists receipt documents whose fromDoc.id equals the invoice id, with no page size set. It
   * keeps only the first one, and the caller treats a null result as no receipt.
   */
  private static EntityReferenceData fetchInvoiceReceiptDocForInvoice(
      InvoiceReceiptDocWS invoiceReceiptDocWS, EntityReferenceData invoice) {
    DTOCriteriaBuilder.DTOExpressionBuilder builder =
        DTOCriteriaBuilder.create().field("fromDoc.id").equal(invoice.getId());
    List<EntityReferenceData> invoiceReceiptDocs =
        invoiceReceiptDocWS.listPageMatchingRef(new ListPageMatchingRequest().criteria(builder.build())).getList();
    return CollectionsUtility.getFirst(invoiceReceiptDocs);
  }

  /**
   * Returns true when the service finds any delivery document line holding this invoice, judged by
   * non-empty response data.
   */
  private static Boolean invoiceAlreadyHasMobDeliveryDocLine(EntityReferenceData invoice) {
    ServiceCenterUtilityWS ws =
        ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
    return ObjectChecker.isNotEmptyOrNull(
        ws.fetchInvoiceMobDeliveryDocLine(new SendRequest(invoice)).getData());
  }

  /**
   * Same test as for invoices, but it matches lines by their delivered document. It serves both
   * work tasks and external delivery orders.
   */
  private static boolean deliveredDocAlreadyCollected(EntityReferenceData deliveredDoc) {
    ServiceCenterUtilityWS ws =
        ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
    return ObjectChecker.isNotEmptyOrNull(
        ws.fetchDeliveredDocMobDeliveryDocLine(new SendRequest(deliveredDoc)).getData());
  }

  /**
   * Limits what can be picked in details.salesInvoice to invoices matching the same window, term
   * and committed filter used by the collector. It does not exclude invoices already on another
   * delivery line.
   */
  @SearcherContext(
      fieldId = "details.salesInvoice",
      contextFields = {"fromCreationDate", "toCreationDate", "fromCreationTime", "toCreationTime"})
  public DTOCriteria filterInvoice(
      ActionContext context,
      Date fromCreationDate,
      Date toCreationDate,
      Date fromCreationTime,
      Date toCreationTime) {
    return createFromToCreationDateCriteria(
            context,
            fromCreationDate,
            toCreationDate,
            fromCreationTime,
            toCreationTime,
            "SalesInvoice")
        .build();
  }

  private DTOCriteriaBuilder.DTOExpressionBuilder createFromToCreationDateCriteria(
      ActionContext context,
      Date fromCreationDate,
      Date toCreationDate,
      Date fromCreationTime,
      Date toCreationTime,
      String entityType) {

    // Starting from a dummy expression lets every condition below be chained with and(), whichever
    // of them are actually added.
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    Date fromDateTime = fromCreationDate;
    Date toDateTime = toCreationDate;
    // Date and time are joined by adding their millisecond values. If the time field holds an
    // offset on the epoch day, for example 30,600,000 ms for 08:30, that offset is added to the
    // date's midnight instant. With no time the bare date is the bound, and a time without a date
    // is ignored.
    if (fromCreationDate != null && fromCreationTime != null)
      fromDateTime = new Date(fromCreationDate.getTime() + fromCreationTime.getTime());
    if (toCreationDate != null && toCreationTime != null)
      toDateTime = new Date(toCreationDate.getTime() + toCreationTime.getTime());

    // Both bounds are inclusive. Either bound can be missing, leaving that side of the window
    // open.
    if (fromDateTime != null) {
      criteria =
          criteria
              .and()
              .field("creationDate")
              .greaterThanOrEqual(DateFieldUtils.serializedDateTime(fromDateTime));
    }
    if (toDateTime != null)
      criteria =
          criteria
              .and()
              .field("creationDate")
              .lessThanOrEqual(DateFieldUtils.serializedDateTime(toDateTime));
    // The term comes from the cached term configuration. When it is configured, only sales
    // invoices are limited to that term, since the entityType check excludes work tasks and
    // external orders.
    FlatObject collectedInvoiceTerm =
        (FlatObject)
            ActionContextUtils.getTermCachedField(context, "termConfig.collectedInvoiceTerm");
    if (collectedInvoiceTerm != null
        && ObjectChecker.areEqual(entityType, "SalesInvoice")) {
      criteria = criteria.and().field("term.id").equal(Fields.id(collectedInvoiceTerm));
    }
    // Every entity type is limited to records whose commitedBefore field equals the string "true".
    criteria = criteria.and().field("commitedBefore").equal("true");
    return criteria;
  }

  /**
   * Runs when a sales invoice is chosen on a detail line. It returns dimension, subsidiary and
   * deliverTo values for that line, or an empty list if the reference cannot be loaded. Unlike the
   * collector, it fills no address, mobile or salesman.
   */
  @PostActor("details.salesInvoice")
  public ListOfGenericValues postSalesInvoice(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
    DTOSalesInvoice invoice = (DTOSalesInvoice) ActionContextUtils.getReference(context, ref);
    if (invoice == null) return values;
    values.addValue("details.dimensions.branch", invoice.getBranch());
    values.addValue("details.dimensions.department", invoice.getDepartment());
    values.addValue("details.dimensions.sector", invoice.getSector());
    values.addValue("details.dimensions.analysisSet", invoice.getAnalysisSet());
    values.addValue("details.subsidiary", invoice.getSubsidiary());
    values.addValue("details.deliverTo", invoice.getCustomer());
    return values;
  }
}
