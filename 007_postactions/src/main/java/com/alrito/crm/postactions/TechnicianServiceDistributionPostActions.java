/*
 * Serves the TechnicianServiceDistribution screen. Choosing a technician appointment fills
 * technicianCrew with the first crew found in the appointment's schedule details. The technician
 * picker is then narrowed to that crew's members. The service picker is narrowed to the services
 * listed on the appointment's technician procedure. Every lookup resolves references through
 * ActionContextUtils.getReference, and a lookup that resolves to nothing gives an empty result or
 * null criteria.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.details.GeneratedDTOTechnicianAppointmentCrewScheduleLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOTechnicianCrewLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOTechnicianProcedureServiceLine;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianAppointment;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianCrew;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianProcedure;

import java.util.List;

@ActionsClass(entityTypes = "TechnicianServiceDistribution")
public class TechnicianServiceDistributionPostActions {


    @PostActor("technicianAppointment")
    public ListOfGenericValues postTechnicianAppointment(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

        // The field value is resolved to the full appointment so its schedule detail rows can be
        // read.
        DTOTechnicianAppointment technicianAppointment = (DTOTechnicianAppointment) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if(ObjectChecker.isEmptyOrNull(technicianAppointment))
            return listOfGenericValues;

        // Details are scanned in order and rows without a crew are skipped. If no row names a
        // crew, null is sent as technicianCrew.
        EntityReferenceData mainTechnicianCrew = technicianAppointment.getDetails().stream()
                .map(GeneratedDTOTechnicianAppointmentCrewScheduleLine::getTechnicianCrew)
                .filter(ObjectChecker::isNotEmptyOrNull)
                .findFirst()
                .orElse(null);
        listOfGenericValues.addValue("technicianCrew", mainTechnicianCrew);
        return listOfGenericValues;
    }


    /**
     * Only technicians listed on the chosen crew can be picked. Like the service filter, rows
     * without a technician are skipped.
     */
    @SearcherContext(fieldId = "details.technician", contextFields = "technicianCrew")
    public DTOCriteria filterTechnician (ActionContext context, EntityReferenceData technicianCrew) {
        DTOTechnicianCrew fromTechnicianCrew = (DTOTechnicianCrew) ActionContextUtils.getReference(context, technicianCrew);
        // An unset or unresolved crew gives null criteria.
        if (ObjectChecker.isEmptyOrNull(fromTechnicianCrew))
            return null;

        // Ids are not deduplicated. A crew with no technician rows yields an empty id list, which
        // is still built into an in-criteria.
        List<String> technicianIds = fromTechnicianCrew.getTechnicians()
                .stream()
                .map(GeneratedDTOTechnicianCrewLine::getTechnician)
                .filter(ObjectChecker::isNotEmptyOrNull)
                .map(EntityReferenceData::getId).toList();

        return DTOCriteriaBuilder.create().field("id").in(technicianIds).build();
    }

    @SearcherContext(fieldId = "details.technicianService", contextFields = "technicianAppointment")
    public DTOCriteria filterTechnicianService (ActionContext context, EntityReferenceData technicianAppointmentData) {
        DTOTechnicianAppointment technicianAppointment = (DTOTechnicianAppointment) ActionContextUtils.getReference(context, technicianAppointmentData);
        if (ObjectChecker.isEmptyOrNull(technicianAppointment))
            return null;

        // The procedure is taken from the resolved appointment, not from a field on this screen,
        // so a second lookup is needed.
        DTOTechnicianProcedure technicianProcedure = (DTOTechnicianProcedure) ActionContextUtils.getReference(context, technicianAppointment.getTechnicianProcedure());
        if (ObjectChecker.isEmptyOrNull(technicianProcedure))
            return null;

        // Despite its name, technicianIds holds technician service ids taken from the procedure's
        // service lines.
        List<String> technicianIds = technicianProcedure.getTechnicianServices()
                .stream()
                .map(GeneratedDTOTechnicianProcedureServiceLine::getTechnicianService)
                .filter(ObjectChecker::isNotEmptyOrNull)
                .map(EntityReferenceData::getId)
                .toList();

        return DTOCriteriaBuilder.create().field("id").in(technicianIds).build();
    }
}
