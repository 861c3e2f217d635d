/*
 * Holds one execution line's cost and time figures, its date range and references to a time sheet,
 * customer, employee, project and task, so the line can be exchanged through JAXB and Java
 * serialization. Because the access type is PROPERTY, each public getter/setter pair below becomes
 * one XML property. The setters store values without any checks, so any combination of values can
 * be held, including nulls.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractExecutionLine  extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable{

    /**
     * hourlyCost, netTimeInDecimal and totalCost are each set on their own, and nothing here
     * computes or enforces a relation between them. For example, an hourly cost of 50 and a net
     * time of 8 leave totalCost unchanged unless a caller also sets it to 400.
     */
    private java.math.BigDecimal hourlyCost;

    private java.math.BigDecimal netTimeInDecimal;

    private java.math.BigDecimal totalCost;

    /**
     * fromDate and toDate are not compared, so a toDate earlier than fromDate is accepted.
     */
    private java.util.Date fromDate;

    private java.util.Date toDate;

    private com.alrito.common.flatobjects.EntityReferenceData cpaTimeSheet;

    private com.alrito.common.flatobjects.EntityReferenceData customer;

    private com.alrito.common.flatobjects.EntityReferenceData employee;

    private com.alrito.common.flatobjects.EntityReferenceData project;

    private com.alrito.common.flatobjects.EntityReferenceData task;


    public java.math.BigDecimal getHourlyCost() {
        return this.hourlyCost;
    }

    public java.math.BigDecimal getNetTimeInDecimal() {
        return this.netTimeInDecimal;
    }

    public java.math.BigDecimal getTotalCost() {
        return this.totalCost;
    }

    public java.util.Date getFromDate() {
        return this.fromDate;
    }

    public java.util.Date getToDate() {
        return this.toDate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCpaTimeSheet() {
        return this.cpaTimeSheet;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
        return this.customer;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
        return this.employee;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getProject() {
        return this.project;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getTask() {
        return this.task;
    }



    /**
     * Each reference setter stores the EntityReferenceData as given, and passing null clears that
     * link.
     */
    public void setCpaTimeSheet(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.cpaTimeSheet = paramValue;
    }

    public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.customer = paramValue;
    }

    public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.employee = paramValue;
    }

    /**
     * Keeps the caller's Date object itself, not a copy, so a later change to that Date also
     * changes this line's fromDate. setToDate behaves the same way.
     */
    public void setFromDate(java.util.Date paramValue) {
        this.fromDate = paramValue;
    }

    public void setHourlyCost(java.math.BigDecimal paramValue) {
        this.hourlyCost = paramValue;
    }

    public void setNetTimeInDecimal(java.math.BigDecimal paramValue) {
        this.netTimeInDecimal = paramValue;
    }

    public void setProject(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.project = paramValue;
    }

    public void setTask(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.task = paramValue;
    }

    public void setToDate(java.util.Date paramValue) {
        this.toDate = paramValue;
    }

    public void setTotalCost(java.math.BigDecimal paramValue) {
        this.totalCost = paramValue;
    }

}
