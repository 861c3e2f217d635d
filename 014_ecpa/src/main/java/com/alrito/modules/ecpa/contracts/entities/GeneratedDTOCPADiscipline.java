/*
 * Adds a numeric deliveries value and project type and subtype links to the inherited master-file
 * fields, as a JAXB-bindable bean with plain accessors and no checks between them.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPADiscipline extends MasterFileDTO implements Serializable  {

    /**
     * BigDecimal allows fractional values; it is null until set, and setDeliveries accepts any
     * sign or scale.
     */
    private BigDecimal deliveries;
    /**
     * Nothing here requires projectSubType to belong to projectType.
     */
    private EntityReferenceData projectSubType;
    private EntityReferenceData projectType;

    public GeneratedDTOCPADiscipline() {
    }

    public BigDecimal getDeliveries() {
        return this.deliveries;
    }

    public EntityReferenceData getProjectSubType() {
        return this.projectSubType;
    }

    public EntityReferenceData getProjectType() {
        return this.projectType;
    }

    public void setDeliveries(BigDecimal deliveries) {
        this.deliveries = deliveries;
    }

    public void setProjectSubType(EntityReferenceData projectSubType) {
        this.projectSubType = projectSubType;
    }

    public void setProjectType(EntityReferenceData projectType) {
        this.projectType = projectType;
    }

}
