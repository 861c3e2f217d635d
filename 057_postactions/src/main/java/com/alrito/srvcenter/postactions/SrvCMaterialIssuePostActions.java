/*
 * Supplies lookup filters and field post-actions for service-center raw material issue, return and
 * issue-request documents. The searcher methods build DTOCriteria that narrow lookups of books,
 * terms, locators, source job orders and tasks, often by the entity type held in the
 * ActionContext. When a job order is chosen, its material lines are copied into details unless the
 * term turns this off. When a task is chosen on a detail line, that line is replaced by the task's
 * materials that fit the job order product's model and brand. Each post-action returns its field
 * updates in a ListOfGenericValues, with detail collections flattened under "details".
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvcRawMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCMaterialIssueLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCRawMaterialIssueReqLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOAbsSrvOperationLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCProduct;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCTask;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.LocatorsAndWareUtils;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "SrvCRawMaterialIssue", "SrvcRawMaterialReturn", "SrvCRawMaterialIssueRequest" })
public class SrvCMaterialIssuePostActions {

  // Limits generation book and term lookups to system books or terms of the stock document type
  // that matches this document's direction.
  @SearcherContexts({ @SearcherContext(fieldId = "termConfig.generationConfigurations.generationBook"),
      @SearcherContext(fieldId = "termConfig.generationConfigurations.generationTerm") })
  public DTOCriteria filterGenConfig(ActionContext actionContext) {
    String entityType;
    // Only SrvcRawMaterialReturn is matched against StockReceipt books and terms; issues and issue
    // requests use StockIssue ones.
    if (!ObjectChecker.areEqual(actionContext.getEntityType(), "SrvcRawMaterialReturn")) {
      entityType = "StockIssue";
    } else {
      entityType = "StockReceipt";
    }
    // The flag is compared as the string "true", and the match also requires the documentType
    // chosen above.
    return DTOCriteriaBuilder.create().field("documentType").equal(entityType).and().openBraket().field("systemBookOrTerm")
        .equal("true").closeBraket().build();
  }

  // Only for DocumentTerm: transfer book and term lookups show system StockTransfer entries only.
  @SearcherContexts({ @SearcherContext(entityTypes = "DocumentTerm", fieldId = "termConfig.transferBook"),
      @SearcherContext(entityTypes = "DocumentTerm", fieldId = "termConfig.transferTerm") })
  public DTOCriteria filterStockTransferConfig(ActionContext actionContext) {
    return DTOCriteriaBuilder.create().field("documentType").equal("StockTransfer").and().openBraket()
        .field("systemBookOrTerm").equal("true").closeBraket().build();
  }

  // The WIP locator lookup is narrowed by the warehouse, subsidiary, customer and supplier
  // currently on the form.
  @SearcherContext(fieldId = "wipLocator", contextFields = { "wipWareHouse", "subsidiary", "customer", "supplier" })
  public DTOCriteria filterHeaderLocator(ActionContext context, EntityReferenceData warehouse, EntityReferenceData subsidiary,
      EntityReferenceData customer, EntityReferenceData supplier) {
    return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, subsidiary, customer, supplier, context);
  }

  // Only an issue document searching job orders gets a filter, which admits orders that are
  // UnderProcessing or NotStarted; every other combination returns null.
  @SearcherContext(fieldId = "fromDoc")
  public DTOCriteria filterFromDoc(ActionContext actionContext) {
    if (ObjectChecker.areEqual(actionContext.getEntityType(), "SrvCRawMaterialIssue")
        && ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "SrvCJobOrder"))
      return DTOCriteriaBuilder.create().field("status").equal(SrvCJobOrderStatus.UnderProcessing.toString()).or()
          .field("status").equal(SrvCJobOrderStatus.NotStarted.toString()).build();
    return null;
  }

  @PostActor("jobOrder")
  public ListOfGenericValues postSrvcJobOrderAction(ActionContext actionContext) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    // Copying is skipped only when this term flag is true; a null flag still lets the copy happen.
    Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
        "termConfig.doNotCopyDetailsOfFromDocfFromJobOrder");
    DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(actionContext,
        (EntityReferenceData) actionContext.fieldValue());
    // If the reference resolves to null, or copying is off, the result is empty and carries no
    // details value.
    if (!ObjectChecker.isTrue(doNotCopyDetails) && jobOrder != null) {
      // Builds the whole details collection from the order's materials, one new issue line per
      // material line, in the order's own sequence.
      listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(
          jobOrder.getMaterials().stream().map(this::createIssueLine).collect(Collectors.toList()), "details"));
      return listOfGenericValues;
    }
    return listOfGenericValues;
  }

  // Maps one job order material line to an issue line, carrying over the unit price, task,
  // quantity and the material's code and both names.
  private DTOSrvCMaterialIssueLine createIssueLine(DTOSrvJOrderMaterialLine orderMaterialLine) {
    DTOSrvCMaterialIssueLine issueLine = new DTOSrvCMaterialIssueLine();
    issueLine.setItem(new DTOInvItemRef());
    issueLine.setPrice(new DTOInvoiceLineMoney());
    issueLine.getPrice().updateNulls();
    issueLine.getPrice().setUnitPrice(orderMaterialLine.getUnitPrice());
    issueLine.setTask(orderMaterialLine.getTask());
    issueLine.getItem().setItem(orderMaterialLine.getMaterial());
    // Each material line must have a material; a null one throws NullPointerException here.
    issueLine.getItem().setItemCode(orderMaterialLine.getMaterial().getCode());
    issueLine.getItem().setItemName1(orderMaterialLine.getMaterial().getName1());
    issueLine.getItem().setItemName2(orderMaterialLine.getMaterial().getName2());
    issueLine.setQuantity(orderMaterialLine.getMaterialQty());
    issueLine.updateNulls();
    return issueLine;
  }

  // Returns no values when the task or job order is missing, when the task has no materials, or
  // when none of them fit the product.
  @PostActor(value = "details.task", contextFields = { "details.task", "jobOrder", "details" })
  public ListOfGenericValues postTask(ActionContext context, EntityReferenceData task, EntityReferenceData jobOrder,
      List<? extends DTOAbsSrvcRawMaterialLine> details) {
    ListOfGenericValues values = new ListOfGenericValues();
    if (task == null || jobOrder == null) {
      return values;
    }

    DTOSrvCTask dtotask = ActionContextUtils.getReference(context, task);
    List<DTOSrvCTaskMaterialLine> materials = dtotask.getMaterials();
    if (ObjectChecker.isEmptyOrNull(materials)) {
      return values;
    }

    DTOSrvCJobOrder dtoSrvCJobOrder = ActionContextUtils.getReference(context, jobOrder);
    // The job order must resolve to an object, since its product is read without a null check.
    DTOSrvCProduct dtoSrvCProduct = ActionContextUtils.getReference(context, dtoSrvCJobOrder.getProduct());
    // Keeps a material when its model is empty or equals the product's model, and its brand is
    // empty or equals the product's brand. Example: a product of brand X keeps a material with no
    // model and brand X, but drops one with brand Y.
    List<DTOSrvCTaskMaterialLine> productMaterials = materials.stream()
        .filter(l -> ObjectChecker.isEmptyOrNull(l.getModel())
            || ObjectChecker.areEqual(dtoSrvCProduct.getModel(), l.getModel()))
        .filter(l -> ObjectChecker.isEmptyOrNull(l.getBrand())
            || ObjectChecker.areEqual(dtoSrvCProduct.getBrand(), l.getBrand()))
        .collect(Collectors.toList());
    if (ObjectChecker.isEmptyOrNull(productMaterials)) {
      return values;
    }

    updateDetailsIfNeeded(context, details, productMaterials, task, values);
    return values;
  }

  // Removes the detail line at the current object index from the list passed in, so the call needs
  // a valid index for that list.
  private <T extends DTOAbsSrvcRawMaterialLine> void updateDetailsIfNeeded(ActionContext context, List<T> details,
      List<DTOSrvCTaskMaterialLine> productMaterials, EntityReferenceData task, ListOfGenericValues values) {
    // the edited line is replaced by the task's material lines
    details.remove(context.getObjectIndex().intValue());

    ObjectCreator<? extends DTOAbsSrvcRawMaterialLine> creator;
    if (ObjectChecker.areEqual(context.getEntityType(), "SrvCRawMaterialIssueRequest")) {
      creator = DTOSrvCRawMaterialIssueReqLine::new;
    } else if (ObjectChecker.areEqual(context.getEntityType(), "SrvCRawMaterialIssue")) {
      creator = DTOSrvCMaterialIssueLine::new;
    } else {
      // SrvcRawMaterialReturn gets no creator, so after the removal nothing is added and no
      // details value is returned.
      creator = null;
    }

    if (creator != null) {
      createAndAddLinesToDetails(details, task, productMaterials, creator);

      // Records valueDate as a called post-actor next to the rebuilt details.
      values.addCalledPostActor("valueDate");
      values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
    }
  }

  // Appends one new line per matching material at the end of the list, not at the position of the
  // removed line.
  private <T extends DTOAbsSrvcRawMaterialLine> void createAndAddLinesToDetails(List<T> details, EntityReferenceData task,
      List<DTOSrvCTaskMaterialLine> productMaterials, ObjectCreator<? extends DTOAbsSrvcRawMaterialLine> creator) {
    for (DTOSrvCTaskMaterialLine srvCTaskMaterialLine : productMaterials) {
      // The unchecked cast relies on the creator chosen by entity type building the same line
      // class that details holds.
      T line = (T) creator.create();
      // Each new line gets a freshly generated string id, so lines made from the same task still
      // have distinct ids.
      line.setId(SequentialUUID.geenerateStrUUID(0, 19));
      line.setItem(DTOInvItemRef.fromItem(srvCTaskMaterialLine.getMaterial()));
      line.setTask(task);
      line.setQuantity(srvCTaskMaterialLine.getMaterialQty());
      details.add(line);
    }
  }

  // Task lookups on a detail line are limited to tasks referenced by the chosen job order's task
  // lines.
  @SearcherContext(fieldId = "details.task", contextFields = "jobOrder")
  public DTOCriteria filterFromDocTasks(ActionContext context, EntityReferenceData jobOrder) {
    DTOSrvCJobOrder dtoSrvCJobOrder = ActionContextUtils.getReference(context, jobOrder);
    if (dtoSrvCJobOrder == null) {
      return null;
    } else {
      // Empty task references are dropped and duplicate ids are removed. Example: task references
      // A, A and an empty one give the criteria id in [A].
      List<String> tasksIds = dtoSrvCJobOrder.getTasks().stream().map(GeneratedDTOAbsSrvOperationLine::getTask)
          .filter(ObjectChecker::isNotEmptyOrNull).map(it -> it.getId()).distinct().collect(Collectors.toList());
      // With no job order or no task ids, null is returned instead of an empty "in" criteria.
      if (ObjectChecker.isEmptyOrNull(tasksIds)) {
        return null;
      } else {
        return DTOCriteriaBuilder.create().field("id").in(tasksIds).build();
      }
    }
  }
}
