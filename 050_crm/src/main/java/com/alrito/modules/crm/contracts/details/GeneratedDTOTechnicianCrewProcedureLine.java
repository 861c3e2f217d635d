/*
 * Holds one crew procedure line: a reference to a technician procedure plus remarks. Being
 * abstract, it is used only through a subclass, and PROPERTY access makes JAXB map each getter
 * that has a matching setter.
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
public abstract class GeneratedDTOTechnicianCrewProcedureLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * Nothing ties this reference to the crew, and any value, null included, is kept as given.
     */
    private EntityReferenceData technicianProcedure;
    public EntityReferenceData getTechnicianProcedure() {
        return technicianProcedure;
    }

    private String remarks;
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTechnicianProcedure(EntityReferenceData technicianProcedure) {
        this.technicianProcedure = technicianProcedure;
    }

}
