/*
 * GUI handlers for delivery-document screens of both the single and the multi kind. Three actions
 * manage the isSelected flag on detail lines, one hands the saved document to a server utility,
 * and two post actors fill line fields when a reference is picked. postDeliveredDoc copies the
 * customer into details.deliverTo and then asks for the details.deliverTo post actor to run. That
 * lets postDeliverTo add the region and first address line from that customer's contact address.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTODeliveredDoc;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOAbsMobDeliveryDocLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = {"MobDeliveryDoc", "MultiMobDeliveryDoc"})
public class MobDeliveryDocPostActions {
  @GUIAction(id = "selectAll")
  public GUIActionResult selectAll(ActionContext context) {
    // Sends one value for the whole details.isSelected column instead of walking the lines, so no
    // context fields are requested.
    return GUIActionResult.success().addUpdatedValues("details.isSelected", true);
  }

  @GUIAction(id = "deselectAll")
  public GUIActionResult deselectAll(ActionContext context) {
    return GUIActionResult.success().addUpdatedValues("details.isSelected", false);
  }

  @GUIAction(id = "reverseSelected", contextFields = "details")
  public GUIActionResult reverseSelected(
      ActionContext context, List<DTOAbsMobDeliveryDocLine> lines) {
    GUIActionResult result = new GUIActionResult();
    // Flips each received line: a line for which ObjectChecker.isTrue holds becomes false and any
    // other line becomes true, so an unset flag ends up selected.
    for (DTOAbsMobDeliveryDocLine l : lines) {
      if (ObjectChecker.isTrue(l.getIsSelected())) {
        l.setIsSelected(false);
      } else l.setIsSelected(true);
    }
    // The full mutated list is flattened back under the details prefix and sent as the new details
    // value, not just the lines that changed.
    return result.addUpdatedValues(
        "details", FlatObjectUtilies.processCollection(lines, "details"));
  }

  @GUIAction(
      id = "copyCustomerLocationsFromSelectedLines",
      mustBeSaved = true,
      contextFields = {"id", "details"})
  public GUIActionResult copyCustomerLocationsFromSelectedLines(
      ActionContext context, String id, List<DTOAbsMobDeliveryDocLine> lines) {

    // The list only gates the call: the service receives the entity type and id, so it works on
    // the stored lines rather than on this list.
    if (lines.stream()
        .anyMatch(ObjectChecker.equalsPredicate(true, GeneratedDTOAbsMobDeliveryDocLine::getIsSelected))) {
      ServiceCenterUtilityWS ws =
          ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
      ws.copyCustomerLocationsFromSelectedLines(new ByIdRequest(context.getEntityType(), id));
      // Refresh reloads the screen so the changes made by the service are shown.
      return GUIActionResult.success().refresh();
    } else
      return GUIActionResult.pleaseSelectRows();
  }

  @PostActor("details.deliverTo")
  public ListOfGenericValues postDeliverTo(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();

    EntityReferenceData customer = (EntityReferenceData) actionContext.fieldValue();
    // Early returns keep whatever was added so far. A missing region returns nothing even if an
    // address line exists, while a missing address1 still returns the region.
    if (ObjectChecker.isNotEmptyOrNull(customer)) {
      DTOHasContactInfo dtoDeliverTo =
          (DTOHasContactInfo) ActionContextUtils.getReference(actionContext, customer);
      if (dtoDeliverTo == null) {
        return values;
      }
      if (dtoDeliverTo.getContactInfo().getAddress() == null) {
        return values;
      }
      EntityReferenceData region = dtoDeliverTo.getContactInfo().getAddress().getRegion();
      if (region == null) return values;
      values.addValue("details.region", region);

      String address1 = dtoDeliverTo.getContactInfo().getAddress().getAddress1();
      if (address1 == null) {
        return values;
      }
      values.addValue("details.customerAddress1", address1);
    }

    return values;
  }

  @PostActor("details.deliveredDoc")
  public ListOfGenericValues postDeliveredDoc(ActionContext actionContext) {
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData deliveredDocRef = (EntityReferenceData) actionContext.fieldValue();
    BaseEntityDTO reference = ActionContextUtils.getReference(actionContext, deliveredDocRef);
    // Referenced documents that do not implement IDTODeliveredDoc yield an empty result, leaving
    // the line unchanged.
    if (!(reference instanceof IDTODeliveredDoc)) return values;
    IDTODeliveredDoc doc = (IDTODeliveredDoc) reference;
    values.addValue("details.deliverTo", doc.getCustomer());
    values.addValue("details.package1", doc.fetchPackage1());
    values.addValue("details.package2", doc.fetchPackage2());
    values.addValue("details.package3", doc.fetchPackage3());
    values.addValue("details.package4", doc.fetchPackage4());
    values.addValue("details.package5", doc.fetchPackage5());
    values.addValue("details.package6", doc.fetchPackage6());
    values.addValue("details.package7", doc.fetchPackage7());
    // Chains the deliverTo post actor so the region and address1 follow the customer just set
    // above.
    values.addCalledPostActor("details.deliverTo");
    return values;
  }
}
