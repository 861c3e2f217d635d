/*
 * Adds a discipline percentage to the DTOAbsDiscipMilestoneLine base and exposes it to JAXB
 * through its getter/setter pair. setDisciplinePercentage stores any BigDecimal, including null, a
 * negative value or one over 100, because no range is enforced.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPADiscipMilestoneLine extends DTOAbsDiscipMilestoneLine implements Serializable{

    private java.math.BigDecimal disciplinePercentage;


    public java.math.BigDecimal getDisciplinePercentage() {
        return this.disciplinePercentage;
    }


    public void setDisciplinePercentage(java.math.BigDecimal paramValue) {
        this.disciplinePercentage = paramValue;
    }

}
