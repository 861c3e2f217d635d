/*
 * Holds one MRR register entry on top of the base detail line: a BigDecimal quantity, a sent date,
 * and text for description, outcome of activity, receive date and remarks. Getters and setters
 * only store and return values, null included, with no check, and JAXB binds them by property.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCMRRRegisterLine extends DTODetailLineWithAdditional implements Serializable {

    private BigDecimal quantity;
    private Date sentDate;
    private String description;
    private String outcomeOfActivity;
    /**
     * receiveDate is a String while sentDate is a Date, so receiveDate keeps whatever text is set;
     * no parsing, format check or comparison with sentDate happens here.
     */
    private String receiveDate;
    private String remarks;

    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public Date getSentDate() {
        return this.sentDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOutcomeOfActivity() {
        return this.outcomeOfActivity;
    }

    public String getReceiveDate() {
        return this.receiveDate;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOutcomeOfActivity(String outcomeOfActivity) {
        this.outcomeOfActivity = outcomeOfActivity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

}
