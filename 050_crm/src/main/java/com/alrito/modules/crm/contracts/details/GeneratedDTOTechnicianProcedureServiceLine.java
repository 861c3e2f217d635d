/*
 * Holds one line that lists a technician service, by entity reference, with remarks. It has no
 * logic of its own: values pass unchanged between the setters and getters, and JAXB uses those
 * pairs to map the line.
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
public abstract class GeneratedDTOTechnicianProcedureServiceLine extends DTODetailLineWithAdditional implements Serializable {

    private EntityReferenceData technicianService;
    public EntityReferenceData getTechnicianService() {
        return technicianService;
    }

    private String remarks;
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A null argument clears the reference, since no check is made.
     */
    public void setTechnicianService(EntityReferenceData technicianService) {
        this.technicianService = technicianService;
    }

}
