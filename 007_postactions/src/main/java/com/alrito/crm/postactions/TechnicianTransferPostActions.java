/*
 * Serves the detail rows of the TechnicianTransfer screen. The technician picker shows only
 * members of the row's fromTechnicianCrew, and the toTechnicianCrew picker excludes that same
 * crew. Picking a technician while fromTechnicianCrew is empty asks TechnicianCrewWS for a crew
 * containing that technician and fills the field with it. Both filters and the post action read
 * fromTechnicianCrew from the same detail row.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.TechnicianCrewWS;
import com.alrito.modules.crm.contracts.details.GeneratedDTOTechnicianCrewLine;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianCrew;

import java.util.List;

@ActionsClass(entityTypes = "TechnicianTransfer")
public class TechnicianTransferPostActions {

  @SearcherContext(fieldId = "details.technician", contextFields = "details.fromTechnicianCrew")
  public DTOCriteria filterTechnicians(ActionContext context, EntityReferenceData fromTechnicianCrewData) {
    DTOTechnicianCrew fromTechnicianCrew = (DTOTechnicianCrew) ActionContextUtils.getReference(context, fromTechnicianCrewData);
    // An unset or unresolved from crew gives null criteria.
    if (ObjectChecker.isNotEmptyOrNull(fromTechnicianCrew)) {
      return fetchTechniciansFromCrew(fromTechnicianCrew);
    }
    return null;
  }


  private DTOCriteria fetchTechniciansFromCrew (DTOTechnicianCrew fromTechnicianCrew) {
    DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
    // Crew rows without a technician are skipped. Ids are not deduplicated, and an empty crew
    // gives an in-criteria over an empty list.
    List<String> technicianIds = fromTechnicianCrew.getTechnicians()
        .stream()
        .map(GeneratedDTOTechnicianCrewLine::getTechnician)
        .filter(technician -> ObjectChecker.isNotEmptyOrNull(technician))
        .map(EntityReferenceData::getId).toList();

    return builder.field("id").in(technicianIds).build();
  }

  @SearcherContext(fieldId = "details.toTechnicianCrew", contextFields = "details.fromTechnicianCrew")
  public DTOCriteria filterToTechnicianCrew(ActionContext context, EntityReferenceData fromTechnicianCrew) {
    // With no from crew, the to-crew picker gets no criteria.
    if (ObjectChecker.isEmptyOrNull(fromTechnicianCrew))
      return null;

    DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();

    // Excluding the from crew's id keeps a row from moving a technician into the crew it is
    // leaving.
    return builder.field("id").notEqual(fromTechnicianCrew.getId()).build();

  }

  @PostActor(value = "details.technician", contextFields = "details.fromTechnicianCrew")
  public ListOfGenericValues postTechnician(ActionContext context, EntityReferenceData fromTechnicianCrew) {
    ListOfGenericValues listOfGenericValues = new ListOfGenericValues();


    // An already chosen from crew is kept; the lookup below runs only when the field is blank.
    if(ObjectChecker.isNotEmptyOrNull(fromTechnicianCrew))
      return listOfGenericValues;

    EntityReferenceData technician = (EntityReferenceData) context.fieldValue();
    if (ObjectChecker.isEmptyOrNull(technician))
      return listOfGenericValues;


    TechnicianCrewWS technicianCrewWS = ServiceUtility.getServiceClient(TechnicianCrewWS.class);
    ListPageMatchingRequest request = new ListPageMatchingRequest("TechnicianCrew",
        DTOCriteriaBuilder.create().field("technicians.technician.id").equal(technician.getId()).build());
    // Only one crew is requested. If the technician belongs to several crews, the one the service
    // lists first is used.
    request.setPageSize(1);
    EntityReferenceData technicianCrew =
        CollectionsUtility.getFirst(technicianCrewWS.listPageMatchingRef(request).getList());
    // The result of addValue is returned directly as this action's values.
    return listOfGenericValues.addValue("details.fromTechnicianCrew", technicianCrew);
  }
}
