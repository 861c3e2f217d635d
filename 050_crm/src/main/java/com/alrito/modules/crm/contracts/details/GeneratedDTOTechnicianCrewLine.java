/*
 * Holds one crew line that pairs a technician reference with free-text remarks, both null until
 * set. The class is abstract, so only a subclass can be created, and JAXB maps it by its getter
 * and setter pairs.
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
public abstract class GeneratedDTOTechnicianCrewLine extends DTODetailLineWithAdditional implements Serializable {

    private EntityReferenceData technician;
    public EntityReferenceData getTechnician() {
        return technician;
    }

    /**
     * Remarks are not trimmed or length-checked here.
     */
    private String remarks;
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTechnician(EntityReferenceData technician) {
        this.technician = technician;
    }

}
