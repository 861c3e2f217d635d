/*
 * GUI hooks for a technician crew form. An action makes the technician of the selected crew line
 * the crew supervisor. Two lookup filters tie the technician grid to the crew's department
 * section, and the supervisor field to the technicians already listed in the grid.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.crm.contracts.details.DTOTechnicianCrewLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOTechnicianCrewLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "TechnicianCrew")
public class TechnicianCrewPostActions {

    /**
     * The selected grid line arrives as a flat object and is converted back to a crew line so its
     * technician reference can be read. Nothing is updated when no line is selected.
     */
    @GUIAction(id = "assignAsSupervisor", contextFields = "____SELECTED_LINE___technicians")
    public GUIActionResult assignAsSupervisor(ActionContext context, FlatObject technicianCrewLineData) {
        GUIActionResult result = new GUIActionResult();
        if(ObjectChecker.isEmptyOrNull(technicianCrewLineData))
            return result;

        DTOTechnicianCrewLine crewLine = (DTOTechnicianCrewLine) FlatObjectUtilies.toRealObject(technicianCrewLineData);
        EntityReferenceData technician = crewLine.getTechnician();
        result.addUpdatedValues("crewSupervisor", technician);
        return result;
    }

    /**
     * Without a department section the method returns null. Otherwise it matches technicians whose
     * departmentSection equals the section's id.
     */
    @SearcherContext(fieldId = "technicians.technician", contextFields = "departmentSection")
    public DTOCriteria filterTechnician(ActionContext context, EntityReferenceData departmentSection) {
        if(ObjectChecker.isEmptyOrNull(departmentSection))
            return null;

        DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
        return builder.field("departmentSection").equal(departmentSection.getId()).build();
    }

    /**
     * Example: grid lines with technicians A, A and one blank give the criteria id in [A]. When no
     * line has a technician, null is returned, the same as for an empty grid.
     */
    @SearcherContext(fieldId = "crewSupervisor", contextFields = "technicians")
    public DTOCriteria filterCrewSupervisor(ActionContext context, List<DTOTechnicianCrewLine> technicians) {
        if(ObjectChecker.isEmptyOrNull(technicians))
            return null;

        List<String> resultTechniciansList = technicians.stream()
                .map(GeneratedDTOTechnicianCrewLine::getTechnician)
                .filter(ObjectChecker::isNotEmptyOrNull)
                .map(EntityReferenceData::getId)
                .distinct()
                .toList();

        if(ObjectChecker.isEmptyOrNull(resultTechniciansList))
            return null;

        return DTOCriteriaBuilder.create().field("id").in(resultTechniciansList).build();
    }
}
