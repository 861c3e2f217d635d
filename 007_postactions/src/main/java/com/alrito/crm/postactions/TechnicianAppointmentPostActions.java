/*
 * Serves the TechnicianAppointment screen with picker filters and post actions that draw on a
 * source document. When fromDoc is chosen, the referenced document file is resolved and its own
 * fromDoc is returned as basedOnDoc. The source's lines are also copied into itemsAndServices as
 * new rows, but only if the grid has no row with an item or service and copying is not switched
 * off. Source lines are read from supply-chain document lines or maintenance spare-part lines; any
 * other type yields none. The item picker offers only the source's items, and picking one fills
 * quantity and uom from its source line.
 */
package com.alrito.crm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOTechnicianAppointmentItemServiceLine;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "TechnicianAppointment")
public class TechnicianAppointmentPostActions {

  @SearcherContext(fieldId = "departmentSection")
  public DTOCriteria filterDepartmentSection(ActionContext actionContext) {
    DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
    // Boolean.TRUE.toString() gives "true", so the section filter matches that string value.
    return builder.field("showInAppointmentsScreen").equal(Boolean.TRUE.toString()).build();
  }

  @PostActor(value = "fromDoc", contextFields = "itemsAndServices")
  public ListOfGenericValues postFromDoc(
      ActionContext actionContext, List<DTOTechnicianAppointmentItemServiceLine> itemsAndServices) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    DocumentFileDTO fileDTO =
        (DocumentFileDTO)
            ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.getFieldValue());
    // A cleared field or an unresolved reference gives an empty result, so the copy step below is
    // skipped.
    if (ObjectChecker.isEmptyOrNull(fileDTO)) return listOfGenericValues;
    listOfGenericValues.addValue("basedOnDoc", fileDTO.getFromDoc());

    // Both checks must pass: no row may already hold an item or service, and the term setting must
    // not forbid copying. A single row with only a service is enough to skip the copy.
    if (!containsLines(itemsAndServices) && !doNotCopyItemsOfFromDoc(actionContext)) {
      List<DTOTechnicianAppointmentItemServiceLine> lines = readItemLines(fileDTO);
      // If the source has no lines with items, the itemsAndServices key is left out of the result
      // entirely.
      if (ObjectChecker.isNotEmptyOrNull(lines)) {
        listOfGenericValues.addValue(
            "itemsAndServices", FlatObjectUtilies.processCollection(lines, "itemsAndServices"));
      }
    }

    return listOfGenericValues;
  }

  @SearcherContext(fieldId = "itemsAndServices.item", contextFields = "fromDoc")
  public DTOCriteria filterInvItems(ActionContext actionContext, EntityReferenceData fromDoc) {
    // Deduplicated ids: a source with three lines for item A and one for item B gives the list [A,
    // B].
    List<String> itemsIds =
        readItemLinesOfFromDoc(actionContext, fromDoc).stream()
            .map(line -> line.getItem().getId())
            .distinct()
            .toList();

    // A source with no item lines returns null criteria, not an "id in empty list" criteria.
    if (ObjectChecker.isEmptyOrNull(itemsIds)) return null;

    return DTOCriteriaBuilder.create().field("id").in(itemsIds).build();
  }

  @PostActor(value = "itemsAndServices.item", contextFields = "fromDoc")
  public ListOfGenericValues postInvItems(
      ActionContext actionContext, EntityReferenceData fromDoc) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

    EntityReferenceData item = (EntityReferenceData) actionContext.getFieldValue();
    if (ObjectChecker.isEmptyOrNull(item)) return listOfGenericValues;

    List<DTOTechnicianAppointmentItemServiceLine> lines =
        readItemLinesOfFromDoc(actionContext, fromDoc);

    // The first source line for the item wins. If item A is on lines with quantities 2 and 5, the
    // row gets 2 and that line's uom.
    DTOTechnicianAppointmentItemServiceLine foundLine =
        CollectionsUtility.getFirstMatching(
                lines, line -> ObjectChecker.areEqual(line.getItem().getId(), item.getId()));
    // An item that is not on the source document leaves quantity and uom as they are.
    if (ObjectChecker.isEmptyOrNull(foundLine)) return listOfGenericValues;

    listOfGenericValues.addValue("itemsAndServices.quantity", foundLine.getQuantity());
    listOfGenericValues.addValue("itemsAndServices.uom", foundLine.getUom());

    return listOfGenericValues;
  }

  private static List<DTOTechnicianAppointmentItemServiceLine> readItemLinesOfFromDoc(
      ActionContext actionContext, EntityReferenceData fromDoc) {
    // A null or unresolved reference fails both instanceof checks in readItemLines, so it gives an
    // empty list.
    BaseEntityDTO srcInvDoc = ActionContextUtils.getReference(actionContext, fromDoc);

    return readItemLines(srcInvDoc);
  }

  /**
   * Null or empty input gives false. Otherwise the result is true when some row has an item or a
   * technician service; rows with neither count as blank.
   */
  private static boolean containsLines(
      List<DTOTechnicianAppointmentItemServiceLine> itemsAndServices) {
    if (ObjectChecker.isEmptyOrNull(itemsAndServices)) return false;

    return CollectionsUtility.getFirstMatching(
            itemsAndServices,
            l ->
                ObjectChecker.isNotEmptyOrNull(l.getItem())
                    || ObjectChecker.isNotEmptyOrNull(l.getTechnicianService()))
        != null;
  }

  private static boolean doNotCopyItemsOfFromDoc(ActionContext actionContext) {
    Boolean doNotCopy =
        (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.copyItemsOfFromDoc");
    // Returns true when the term's cached copyItemsOfFromDoc flag reads as false. The method's
    // name is the negation of that setting.
    return ObjectChecker.isFalse(doNotCopy);
  }

  private static List<DTOTechnicianAppointmentItemServiceLine> readItemLines(BaseEntityDTO fromDoc) {
    // The supply-chain type is tested first, so a document matching both types is read as a
    // supply-chain document.
    if (fromDoc instanceof DTOBasicSCDocument scDoc) return readSupplyChainItemLines(scDoc);

    if (fromDoc instanceof IDTOMaintenanceDocument mDoc) return readSparePartItemLines(mDoc);

    return new ArrayList<>();
  }

  private static List<DTOTechnicianAppointmentItemServiceLine> readSupplyChainItemLines(
      DTOBasicSCDocument scDoc) {
    List<DTOTechnicianAppointmentItemServiceLine> lines = new ArrayList<>();

    List<DTOBasicSCDocumentLine> srcLines = scDoc.fetchLines();
    for (DTOBasicSCDocumentLine line : srcLines) {
      // Quantity and unit come from the line's prime quantity and its prime UOM.
      addItemLine(lines, line.fetchItem(), line.fetchPrimeQtyValue(), line.fetchPrimeQtyUOM());
    }

    return lines;
  }

  private static List<DTOTechnicianAppointmentItemServiceLine> readSparePartItemLines(
      IDTOMaintenanceDocument mDoc) {
    List<DTOTechnicianAppointmentItemServiceLine> lines = new ArrayList<>();

    List<? extends DTOAbstractSparePartsLine> srcLines = mDoc.fetchSparePartLines();
    for (DTOAbstractSparePartsLine line : srcLines) {
      addItemLine(lines, line.getSparePart(), line.getQuantity(), line.getUom());
    }

    return lines;
  }

  private static void addItemLine(
      List<DTOTechnicianAppointmentItemServiceLine> lines,
      EntityReferenceData item,
      BigDecimal quantity,
      EntityReferenceData uom) {
    // Source lines without an item are dropped, so the copy can be shorter than the source.
    if (ObjectChecker.isEmptyOrNull(item)) return;

    DTOTechnicianAppointmentItemServiceLine line = new DTOTechnicianAppointmentItemServiceLine();
    line.setItem(item);
    line.setQuantity(quantity);
    line.setUom(uom);
    // Each copied row gets a new GUI id instead of reusing the source line's identity.
    line.setId(SequentialUUID.guiUUID());

    lines.add(line);
  }
}
