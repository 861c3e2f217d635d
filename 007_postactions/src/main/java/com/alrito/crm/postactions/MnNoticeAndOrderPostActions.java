/*
 * Server-side form hooks for maintenance documents. Searcher methods return criteria that narrow a
 * lookup list using other fields on the form. Post actors run after a field is edited and return a
 * ListOfGenericValues of field-path/value pairs to push back into the form. Editing a dysfunction
 * or its machine refreshes the old-warranty fields from the machine's latest matching warranty,
 * then appends the dysfunction's spare parts to the grid. Other handlers fill in service prices,
 * taxes, technicians, status type and converted unit prices. The spare part and technician
 * handlers modify the grid list they receive, then send the whole list back flattened.
 */
package com.alrito.crm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineDysfunctionWarrantyLine;
import com.alrito.modules.crm.contracts.details.DTOMnMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.entities.DTOMnDysfunction;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnMaintenanceGroup;
import com.alrito.modules.crm.contracts.entities.DTOMnMaintenanceOrderStatus;
import com.alrito.modules.crm.contracts.entities.DTOMnMaintenanceService;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * postService and postServiceItem declare their own entityTypes, which also include contract and
 * sales document types that this list does not name.
 */
@ActionsClass(entityTypes = {"MnNotice", "MnOrder", "MnRequest", "MnInvoice"})
public class MnNoticeAndOrderPostActions {

  // Limits the dysfunction line's machine lookup to machines already in the machines grid whose
  // type matches the dysfunction's machine type. For example, grid machines M1, M2 and a blank row
  // with dysfunction type T give machineType = T and id in [M1, M2]. It returns null when the grid
  // is empty, has no machine set, or the dysfunction or its type is missing.
  @SearcherContext(fieldId="dysfunctions.machine", contextFields = {"dysfunctions.dysfunction" , "machines"})
  public DTOCriteria filterDysfunctionMachine(ActionContext actionContext, EntityReferenceData dysfunctionRef, List<DTOMnAbsMachineLine> machineLines) {
    var dysfunction = (DTOMnDysfunction) ActionContextUtils.getReference(actionContext, dysfunctionRef);
    if (ObjectChecker.isEmptyOrNull(machineLines))
      return null;
    var machinesIDs = machineLines.stream()
        .filter(l -> l.getMachine() != null)
        .map(l -> l.getMachine().getId())
        .collect(Collectors.toList());
    if (ObjectChecker.isEmptyOrNull(machinesIDs))
      return null;
    if (dysfunction != null && dysfunction.getMachineType() != null)
      return DTOCriteriaBuilder.create()
          .field("machineType").equal(dysfunction.getMachineType().getId())
          .and()
          .field("id").in(machinesIDs).build();
    return null;
  }
  
  // Offers only contacts whose relatedTo id equals the chosen customer, and returns null when no
  // customer is set.
  @SearcherContext(fieldId="contact", contextFields = "customer")
  public DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData customerRef) {
    if (ObjectChecker.isEmptyOrNull(customerRef))
      return null;
    return DTOCriteriaBuilder.create().field("relatedTo.id").equal(customerRef.getId()).build();
  }

  // Runs when a dysfunction is chosen on a dysfunctions line. The header machine is used for the
  // warranty lookup, but spare parts are attached to the line's own machine.
  @PostActor(value = "dysfunctions.dysfunction", contextFields = { "spareParts", "dysfunctions.machine", "machine" })
  public ListOfGenericValues postDysfunction(ActionContext actionContext,
      List<DTOMnAbstractSparePartsLine> spareParts,
      EntityReferenceData dysfunctionMachine,
      EntityReferenceData mainMachineRef) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOMnDysfunction dysfunction = ActionContextUtils.getReference(actionContext,
        (EntityReferenceData) actionContext.fieldValue());    
    // getFirstNotNullObj puts the header machine first, so a line machine is used only when the
    // header has none.
    EntityReferenceData machineRef = ObjectChecker.getFirstNotNullObj(mainMachineRef, dysfunctionMachine);
    DTOMnMachine machine = ActionContextUtils.getReference(actionContext, machineRef);
    // Runs before the null check below, so clearing the dysfunction still rewrites the
    // old-warranty fields from a blank warranty line.
    updateNewWarrantyInDysfunctionsGrid((EntityReferenceData) actionContext.fieldValue(),values,
        machine, actionContext.getValueDate());
    if (ObjectChecker.isEmptyOrNull(dysfunction))
      return values;
    values.addValue("dysfunctions.dysfunctionDetails", dysfunction.getDysfunctionDetails());
    values.addValue("dysfunctions.proposedSolution", dysfunction.getProposedSolution());

    // Spare parts are copied only when the line machine, the spare parts grid and the dysfunction
    // are all present; otherwise the values list holds only the warranty and detail fields.
    return fetchSparePartsFromDysfunction(actionContext, spareParts,dysfunctionMachine,values,dysfunction);
  }

  // Mirror of postDysfunction for when the line's machine changes. The warranty lookup again
  // prefers the header machine over the edited one.
  @PostActor(value="dysfunctions.machine", contextFields = { "spareParts", "dysfunctions.dysfunction", "machine" })
  public ListOfGenericValues postDysfunctionsMachine(ActionContext actionContext,
      List<DTOMnAbstractSparePartsLine> spareParts,
      EntityReferenceData dysfunctionRef,
      EntityReferenceData mainMachineRef) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOMnDysfunction dysfunction = ActionContextUtils.getReference(actionContext,
        dysfunctionRef);
    EntityReferenceData machineRef = (EntityReferenceData) actionContext.fieldValue();
    DTOMnMachine machine = ActionContextUtils.getReference(actionContext, ObjectChecker.getFirstNotNullObj(mainMachineRef , machineRef));
    updateNewWarrantyInDysfunctionsGrid(dysfunctionRef,values,
        machine, actionContext.getValueDate());
    // Without a line machine, the form gets the warranty fields only and the spare parts grid is
    // left unchanged.
    if (machineRef == null)
      return values;
    return fetchSparePartsFromDysfunction(actionContext, spareParts, machineRef, values, dysfunction);
}

  // Writes the chosen warranty line's period type, start and end into the four old-warranty
  // fields. The remaining days are counted from the document's value date to the warranty end, and
  // any negative count is sent as 0.
  protected static void updateNewWarrantyInDysfunctionsGrid(EntityReferenceData dysfunction,
      ListOfGenericValues values, DTOMnMachine machine, Date valueDate) {
    DTOMnMachineDysfunctionWarrantyLine line;
    line = getLineOfLastwarrantyForDysfunctionInMnMachine(dysfunction, machine);
    values.addValue("dysfunctions.oldWarrantyPeriodType", line.getWarrantyPeriodType());
    values.addValue("dysfunctions.oldWarrantyStartDate", line.getWarrantyStartDate());
    values.addValue("dysfunctions.oldWarrantyEndDate", line.getWarrantyEndDate());
    values.addValue("dysfunctions.oldWarrantyRemainingDays",
        ObjectChecker.toZeroIfNegative((int) LocalDateUtils.daysBetween(valueDate, line.getWarrantyEndDate())));
  }

  // Keeps the machine's warranty lines for this dysfunction and sorts them by end date, ascending.
  // It takes the last one, which is the line that ends latest: of two matches, the later-ending
  // one wins. It never returns null.
  protected static DTOMnMachineDysfunctionWarrantyLine getLineOfLastwarrantyForDysfunctionInMnMachine(
      EntityReferenceData dysfunction, DTOMnMachine machine) {
    DTOMnMachineDysfunctionWarrantyLine line = new DTOMnMachineDysfunctionWarrantyLine();
    if (machine != null && dysfunction != null) {
      List<DTOMnMachineDysfunctionWarrantyLine> lines = machine.getDysfunctionWarranties().stream()
        .filter(ObjectChecker.equalsPredicate(dysfunction,DTOMnMachineDysfunctionWarrantyLine::getDysfunction))
        .sorted(Comparator.comparing(DTOMnMachineDysfunctionWarrantyLine::getWarrantyEndDate))
        .collect(Collectors.toList());
      line = CollectionsUtility.getLast(lines);
    }
    // A missing machine or dysfunction, or no matching line, ends here with an empty line, so
    // callers can read its getters directly.
    if (line == null) {
      line = new DTOMnMachineDysfunctionWarrantyLine();
    }
      return line;
  }

  // Creates a blank DTO of the current entity type only to ask which spare part line class that
  // document uses. Each spare part line of the dysfunction is copied into a new line of that class
  // and appended to the caller's grid list. Existing rows are not compared, so choosing the same
  // dysfunction again appends its parts a second time.
  public ListOfGenericValues fetchSparePartsFromDysfunction(ActionContext actionContext, List<DTOMnAbstractSparePartsLine> spareParts,
      EntityReferenceData machine,ListOfGenericValues values,DTOMnDysfunction dysfunction) {
    if (spareParts != null && machine != null && dysfunction != null) {
      IDTOMaintenanceDocument order = (IDTOMaintenanceDocument) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(actionContext.getEntityType())).create();
      // drop the single blank line the grid starts with
      if (spareParts.size() == 1 && ObjectChecker.areAllEmptyOrNull(spareParts.get(0).getMachine(), spareParts.get(0).getSparePart())) {
        spareParts.clear();
      }
      // With no line class, nothing is sent, even if the blank row was already removed from the
      // local list.
      Class<? extends DTOMnAbstractSparePartsLine> klass = order.sparePartsClass();
      if(klass == null) return values;
      ObjectCreator<? extends DTOMnAbstractSparePartsLine> creator = ObjectCreatorUtil.creator(klass);
      for (DTOMnDysfunctionLine line : dysfunction.getSpareParts()) {
        DTOMnAbstractSparePartsLine spLine = creator.create();
        spLine.setMachine(machine);
        spLine.setSparePart(line.getSparePart());
        spLine.setQuantity(line.getQuantity());
        spLine.setPrice(line.getPrice());
        // Each copied row gets a new GUI id so the grid can tell the new rows apart.
        spLine.setId(SequentialUUID.guiUUID());
        spareParts.add(spLine);
      }
      // The whole list, old rows plus new ones, replaces the grid's contents.
      values.addValue("spareParts", FlatObjectUtilies.processCollection(spareParts,"spareParts"));
      return values;
    }
    return values;
  }

  // Fills a services line from the chosen maintenance service. The master price and tax percents
  // come first. Then, if the form names a source document, contract pricing is applied through
  // MnOrderPostActions.calcPriceFromContract. The edited line arrives as a flat object and is
  // turned back into a price line for that call.
  @PostActor(entityTypes = {"MnNotice", "MnOrder", "MnRequest", "MnInvoice", "MnContract", "MnSalesQuotation", "MnSalesOrder" }, value = "services.service", contextFields = {
      "fromDoc", "____ALL_LINE___services", "srvMoney", "services", "spMoney", "rspMoney", "money" })
  public ListOfGenericValues postService(ActionContext actionContext,
      EntityReferenceData fromDocRef, FlatObject serviceLine,
      FlatObject flatSrvMoney, List<DTOMnAbsServiceLine> serviceLines,
      FlatObject flatSpMoney, FlatObject flatRspMoney, FlatObject flatHeaderMoney) {
    ListOfGenericValues values = new ListOfGenericValues();
    BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, fromDocRef);
    EntityReferenceData serviceRef = (EntityReferenceData) actionContext.fieldValue();
    if (serviceRef == null)
      return values;
    DTOMnMaintenanceService service = ActionContextUtils.getReference(actionContext, serviceRef);
    values.addValue("services.price.unitPrice", service.getPrice());
    findMaintenanceServiceTaxPlan(actionContext, values, service);
    // With no source document, the line gets only the master price and tax.
    if (doc == null)
      return values;
    // The cast assumes fromDoc resolves to a maintenance document that can supply its service
    // lines.
    IDTOMaintenanceDocument contract = (IDTOMaintenanceDocument) doc;
    IDTOMnPriceLine itemLine = (IDTOMnPriceLine) FlatObjectUtilies.toRealObject(serviceLine);
    MnOrderPostActions.calcPriceFromContract(actionContext, values, itemLine, contract.fetchServiceLines(), serviceLines, flatSpMoney, flatRspMoney, flatSrvMoney,
        flatHeaderMoney);
    return values;
  }

  // Resolves the service's tax plan, then the plan entry for the form's legal entity, value date
  // and entity type. If any step yields nothing, the tax fields are left untouched.
  private static void findMaintenanceServiceTaxPlan(ActionContext actionContext, ListOfGenericValues values, DTOMnMaintenanceService service) {
    if (ObjectChecker.isEmptyOrNull(service))
      return;
    DTOTaxPlan taxPlan = ActionContextUtils.getReference(actionContext, service.getTaxPlan());
    if (ObjectChecker.isEmptyOrNull(taxPlan))
      return;
    DTOLegalEntityTax tax = taxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(), actionContext.getEntityType());
    if (ObjectChecker.isEmptyOrNull(tax))
      return;
    values.addValue("services.price.tax1.maxNormalPercent", tax.getTax1());
    values.addValue("services.price.tax2.maxNormalPercent", tax.getTax2());
  }

  // When an inventory item is chosen on a services line, sets its current price as the unit price.
  // Tax lookup goes through the shared MnOrderPostActions.findTaxPlan with the "services" prefix.
  @PostActor(entityTypes = {"MnInvoice", "MnContract", "MnSalesQuotation", "MnSalesOrder", "MnOrder", "MnRequest"}, value = "services.item")
  public ListOfGenericValues postServiceItem(ActionContext context) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOInvItem item = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
    if(item == null) return values;
    values.addValue("services.price.unitPrice", item.getCurrentPrice());
    MnOrderPostActions.findTaxPlan(context, (EntityReferenceData) context.fieldValue(), values, "services");    
    return values;
  }

  // Fills the technicians grid from the chosen maintenance group. A lone row with no technician is
  // dropped first. Each group member is then appended as a new line of the document's own
  // technician class, without checking for duplicates.
  @PostActor(value = "maintenanceGroups.maintenanceGroup" , contextFields = {"technicians"})
  public ListOfGenericValues postMaintenanceGroup(ActionContext actionContext , List<DTOMnAbsTechincianLine> technicians) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOMnMaintenanceGroup maintenanceGroupDTO = ActionContextUtils.getReference(actionContext,
        (EntityReferenceData) actionContext.fieldValue());
    // The blank document is created only to learn its technician line class, and this runs before
    // the null checks for every edit of this field.
    IDTOMaintenanceDocument order = (IDTOMaintenanceDocument) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(actionContext.getEntityType())).create();
    ObjectCreator<? extends DTOMnAbsTechincianLine> creator = ObjectCreatorUtil.creator(order.techniciansClass());
    if (technicians != null && maintenanceGroupDTO != null) {
      if (technicians.size() == 1 && technicians.get(0).getTechnician() == null) {
        technicians.clear();
      }
      for (DTOMnMaintenanceGroupLine line : maintenanceGroupDTO.getTechnicians()) {
        DTOMnAbsTechincianLine techLine = creator.create();
        techLine.setTechnician(line.getTechnician());
        technicians.add(techLine);
      }
      values.addValue("technicians", FlatObjectUtilies.processCollection(technicians,"technicians"));
      return values;
    }
    return values;
  }

  // Copies the chosen status's type into statusType; an empty selection changes nothing.
  @PostActor("currentStatus")
  public ListOfGenericValues postCurrentStatus(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    DTOMnMaintenanceOrderStatus currentStatus = ActionContextUtils.getReference(actionContext,
        (EntityReferenceData) actionContext.fieldValue());
    if(currentStatus == null) return values;
    values.addValue("statusType", currentStatus.getStatusType());
    return values;
  }
  
 // Editing either the foreign unit price or the currency rate recomputes the spare part's local
 // unit price.
 @PostActors({
     @PostActor(value = "spareParts.foreignUnitPrice", contextFields = { "spareParts.foreignUnitPrice", "spareParts.currencyRate",  "spareParts.price.unitPrice"}),
     @PostActor(value = "spareParts.currencyRate", contextFields = { "spareParts.foreignUnitPrice", "spareParts.currencyRate" , "spareParts.price.unitPrice"})
 })
 public ListOfGenericValues postForeignUnitPriceAndCurrencyRate(ActionContext actionContext, BigDecimal fUnitPrice, BigDecimal currencyRate, BigDecimal unitPrice) {
   ListOfGenericValues values = new ListOfGenericValues();
   // The local price is foreign price times rate, for example 12.50 × 3.2 = 40.00. The unitPrice
   // value passed in from the form is replaced by this product.
   unitPrice = NaMaMath.multiply(fUnitPrice, currencyRate);
   values.addValue("spareParts.price.unitPrice", unitPrice);
   return values;
 }

}
