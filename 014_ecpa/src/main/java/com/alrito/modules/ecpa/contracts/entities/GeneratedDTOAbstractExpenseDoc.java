/*
 * Carries an expense document's total, one attachment, its links to project, customer, discipline,
 * employee, milestone and subsidiary, and a ledger request identifier, on top of the inherited
 * document fields. It is a JAXB-bindable bean whose properties are plain fields behind getters and
 * setters, with no derivation or validation. So totalValues is whatever the caller stored, not a
 * sum computed here.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractExpenseDoc extends DocumentFileDTO implements Serializable  {

    /**
     * Not recomputed from any line data in this class, so a caller that changes amounts must set
     * it again.
     */
    private BigDecimal totalValues;
    /**
     * A single DTOLargeData slot held by reference; setting a new one replaces the old reference
     * and null clears it.
     */
    private DTOLargeData attachment;
    private EntityReferenceData cpaProject;
    private EntityReferenceData customer;
    private EntityReferenceData discipline;
    private EntityReferenceData employee;
    private EntityReferenceData mileStone;
    private EntityReferenceData subsidiary;
    /**
     * Free-form string stored unchanged; null and empty are both accepted.
     */
    private String ledgerTransReqId;

    /**
     * JAXB requires this no-argument constructor; it leaves every field null.
     */
    public GeneratedDTOAbstractExpenseDoc() {
    }

    public BigDecimal getTotalValues() {
        return this.totalValues;
    }

    public DTOLargeData getAttachment() {
        return this.attachment;
    }

    public EntityReferenceData getCpaProject() {
        return this.cpaProject;
    }

    public EntityReferenceData getCustomer() {
        return this.customer;
    }

    public EntityReferenceData getDiscipline() {
        return this.discipline;
    }

    public EntityReferenceData getEmployee() {
        return this.employee;
    }

    public EntityReferenceData getMileStone() {
        return this.mileStone;
    }

    public EntityReferenceData getSubsidiary() {
        return this.subsidiary;
    }

    public String getLedgerTransReqId() {
        return this.ledgerTransReqId;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setCpaProject(EntityReferenceData cpaProject) {
        this.cpaProject = cpaProject;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }

    public void setDiscipline(EntityReferenceData discipline) {
        this.discipline = discipline;
    }

    public void setEmployee(EntityReferenceData employee) {
        this.employee = employee;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setMileStone(EntityReferenceData mileStone) {
        this.mileStone = mileStone;
    }

    public void setSubsidiary(EntityReferenceData subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setTotalValues(BigDecimal totalValues) {
        this.totalValues = totalValues;
    }

}
