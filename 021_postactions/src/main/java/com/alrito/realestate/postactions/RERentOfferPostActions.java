/*
 * Handles the GUI events for rent offers and their cancellations. A searcher narrows the
 * rented-estate choices through the shared rent-contract filter. A post-actor on the term fills
 * the reservation status from cached term data. An action turns a saved offer into a new rent
 * contract record. That action reads the offer, duplicates it under REOpeningRentContract,
 * refreshes the duplicate's installment lines from the offer's lines with matching codes, converts
 * it to a rent contract, and links it back to the offer before returning it to the screen.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRERentContract;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = {"RERentOffer", "RERentOfferCancel"})
public class RERentOfferPostActions {

  // Builds no criteria of its own: it passes the project, square, block, building and floor
  // context values to the shared rented-estate filter, along with a null argument, the NotChecked
  // option and false.
  @SearcherContext(fieldId = "rentedEstate", contextFields = {"project", "square", "block",
      "land", "building","floor"}, entityTypes = {"RERentOffer", "RERentOfferCancel"})
  public DTOCriteria filterEstates(ActionContext actionContext, EntityReferenceData project,
      EntityReferenceData square, EntityReferenceData block, EntityReferenceData land,
      EntityReferenceData building, EntityReferenceData floor) {
    return RERentContractPostactions.filterRentedEstate(actionContext, project, square, block, building, floor, null,
        RESalesDocPostActions.CheckedOrNot.NotChecked, false);
  }

  // A cleared term returns an empty list, so no field changes. The reservation status is written
  // only when the cached term configuration holds a non-empty value, so the current status is kept
  // otherwise.
  @PostActor(value="term")
  public ListOfGenericValues postTerm(ActionContext context){
    ListOfGenericValues values = new ListOfGenericValues();
    EntityReferenceData term = (EntityReferenceData) context.fieldValue();
    if (term == null)
      return values;
    String reservationStatus = (String) ActionContextUtils.getTermCachedField(context, "termConfig.reservationStatus");
    if(ObjectChecker.isNotEmptyOrNull(reservationStatus))
      values.addValue("reservationStatus", reservationStatus);
    return values;
  }

  @GUIAction(id = "createRentContract", mustBeSaved = true, contextFields = "$this")
  GUIActionResult createRentContract(ActionContext context, EntityReferenceData $this) {
    // The service client is chosen by the current entity type, which the class annotation limits
    // to RERentOffer or RERentOfferCancel.
    EntityService<DTOAbsRERentContract, EntityReferenceData> ws =
        (EntityService<DTOAbsRERentContract, EntityReferenceData>) ServiceUtility
            .getServiceClientWrapper(context.getEntityType());

    // The offer is read before duplicating so that its installment lines can serve as the source
    // for the copy below.
    DTOAbsRERentContract rentOffer = ws.findByID(new FindByIDRequest("RERentOffer", $this.getId())).getData();

    DTOAbsRERentContract duplicatedContract =
        ws.duplicate(new ByIdRequest("REOpeningRentContract", $this.getId()))
            .getData();
    // Installment values are copied onto the duplicate before it is converted, and the
    // configuration flag decides whether paid installments are copied too.
    copyPaidInstallmentsFromRentOfferToRentContract(context, rentOffer, duplicatedContract, shouldCopyPaidInstallments());
    DTOAbsRERentContract contract = duplicatedContract.convertToRERentContract();
    // Records the offer as the originating document of the new contract.
    contract.setFromDoc($this);
    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(contract));
  }

  // For each installment line of the duplicate, finds the first offer line with an equal
  // installment code and updates the duplicate line from it. Duplicate lines with no match keep
  // their values. For example, if the duplicate has codes A and B and the offer has only A, only
  // line A is updated.
  private void copyPaidInstallmentsFromRentOfferToRentContract(ActionContext actionContext, DTOAbsRERentContract rentOffer, DTOAbsRERentContract duplicatedContract, Boolean copyPaidInstallments) {
    for (DTOREPaymentLine installmentLine : duplicatedContract.fetchInstallmentLines(actionContext.getEntityType())) {
      DTOREPaymentLine paymentLine = rentOffer.fetchInstallmentLines(actionContext.getEntityType()).stream().filter(l -> ObjectChecker.areEqual(l.getInstallmentCode(), installmentLine.getInstallmentCode()))
              .findFirst().orElse(null);
      if(paymentLine==null)
        continue;
      installmentLine.updateValues(paymentLine, copyPaidInstallments);
    }
  }

  // Returns false when the realestate module configuration is missing, and otherwise whatever
  // ObjectChecker.isTrue makes of the copy-paid-installments flag.
  private boolean shouldCopyPaidInstallments() {
    DTORealEstateConfiguration config = ActionContextUtils.fetchModuleConfig("realestate", DTORealEstateConfiguration.class);
    if(config == null)
      return false;
    return ObjectChecker.isTrue(config.getCopyPaidInstallmentsFromRentOfferToRentContract());
  }

}
