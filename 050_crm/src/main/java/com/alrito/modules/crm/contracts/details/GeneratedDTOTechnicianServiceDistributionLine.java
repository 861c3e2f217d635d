/*
 * Holds one distribution line that spreads a technician service over a technician, with a
 * quantity, a unit of measure and a duration in minutes. The fields are independent, and nothing
 * here keeps quantity, unit and duration in step or checks that any of them is set. JAXB maps each
 * getter and setter pair, and every field stays null until its setter runs.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianServiceDistributionLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * Minutes are held as BigDecimal, so 90 stands for an hour and a half. Nothing here rejects
     * zero or negative values.
     */
    private BigDecimal durationInMinutes;
    public BigDecimal getDurationInMinutes() {
        return durationInMinutes;
    }

    private BigDecimal quantity;
    public BigDecimal getQuantity() {
        return quantity;
    }

    private EntityReferenceData technician;
    public EntityReferenceData getTechnician() {
        return technician;
    }

    private EntityReferenceData technicianService;
    public EntityReferenceData getTechnicianService() {
        return technicianService;
    }

    private EntityReferenceData uom;
    public EntityReferenceData getUom() {
        return uom;
    }

    public void setDurationInMinutes(BigDecimal durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setTechnician(EntityReferenceData technician) {
        this.technician = technician;
    }

    public void setTechnicianService(EntityReferenceData technicianService) {
        this.technicianService = technicianService;
    }

    public void setUom(EntityReferenceData uom) {
        this.uom = uom;
    }

}
