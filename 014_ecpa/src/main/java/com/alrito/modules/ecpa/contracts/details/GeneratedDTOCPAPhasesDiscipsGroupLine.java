/*
 * Groups a deliveries amount with a discipline reference and a milestone reference on top of the
 * detail-line base, and exposes each of the three to JAXB through a getter/setter pair.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAPhasesDiscipsGroupLine  extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable{

    /**
     * deliveries is a BigDecimal, so fractional amounts are allowed, and nothing here checks it
     * against zero or any total.
     */
    private java.math.BigDecimal deliveries;

    /**
     * discipline and mileStone are set separately, and nothing here requires both, so either may
     * be null.
     */
    private com.alrito.common.flatobjects.EntityReferenceData discipline;

    private com.alrito.common.flatobjects.EntityReferenceData mileStone;


    public java.math.BigDecimal getDeliveries() {
        return this.deliveries;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getDiscipline() {
        return this.discipline;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMileStone() {
        return this.mileStone;
    }



    public void setDeliveries(java.math.BigDecimal paramValue) {
        this.deliveries = paramValue;
    }

    public void setDiscipline(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.discipline = paramValue;
    }

    public void setMileStone(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.mileStone = paramValue;
    }

}
