/*
 * Records one technician transfer line: the technician, the crew moved from, the crew moved to,
 * and a flag for whether the move has happened. The class only stores these values and does not
 * check that the two crews differ or that both are set.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianTransferLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * A boxed Boolean has three states: true, false, or null when never set. Unboxing a null value
     * into a boolean throws NullPointerException.
     */
    private Boolean transferred;
    public Boolean getTransferred() {
        return transferred;
    }

    private EntityReferenceData fromTechnicianCrew;
    public EntityReferenceData getFromTechnicianCrew() {
        return fromTechnicianCrew;
    }
    public void setFromTechnicianCrew(EntityReferenceData fromTechnicianCrew) {
        this.fromTechnicianCrew = fromTechnicianCrew;
    }

    private EntityReferenceData technician;
    public EntityReferenceData getTechnician() {
        return technician;
    }
    public void setTechnician(EntityReferenceData technician) {
        this.technician = technician;
    }

    private EntityReferenceData toTechnicianCrew;
    public EntityReferenceData getToTechnicianCrew() {
        return toTechnicianCrew;
    }
    public void setToTechnicianCrew(EntityReferenceData toTechnicianCrew) {
        this.toTechnicianCrew = toTechnicianCrew;
    }
    public void setTransferred(Boolean transferred) {
        this.transferred = transferred;
    }

}
