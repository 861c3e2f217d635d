/*
 * Adds an actual weight and a retention reason to the properties inherited from
 * DTOAbstractIPSMailItemLine, exposed as getter/setter pairs that JAXB binds under PROPERTY
 * access.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailRetentionDocumentLine extends DTOAbstractIPSMailItemLine implements Serializable {
    /**
     * Both fields start as null and stay null until set; the accessors neither check nor default
     * them.
     */
    private BigDecimal mailItemActualWeight;
    private EntityReferenceData retentionReason;

    public BigDecimal getMailItemActualWeight() {
        return mailItemActualWeight;
    }

    public EntityReferenceData getRetentionReason() {
        return retentionReason;
    }

    public void setMailItemActualWeight(BigDecimal mailItemActualWeight) {
        this.mailItemActualWeight = mailItemActualWeight;
    }

    public void setRetentionReason(EntityReferenceData retentionReason) {
        this.retentionReason = retentionReason;
    }

}
