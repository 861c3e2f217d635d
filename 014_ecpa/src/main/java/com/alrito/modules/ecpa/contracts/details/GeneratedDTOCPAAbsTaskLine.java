/*
 * Holds one task line's figures: planned and actual cost and hours, registered hours, employee
 * rate, finished percentage, per-day and per-month maximums, five further numbers n1 to n5, a
 * work-done flag, two date ranges and an employee reference. Every value is set through its own
 * setter and read back through its getter, and JAXB binds each such pair as an XML property.
 * Nothing here derives one value from another, so totals, percentages and limits hold whatever
 * callers put in.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAAbsTaskLine  extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable{

    /**
     * actualCost is not computed from actualTimeInHours and empRate. For example, 8 hours at a
     * rate of 50 does not make actualCost 400 unless a caller sets it.
     */
    private java.math.BigDecimal actualCost;

    private java.math.BigDecimal actualTimeInHours;

    private java.math.BigDecimal empRate;

    /**
     * finishedPercent has no range check, so values below 0 or above 100 are stored as given. The
     * class also does not fix a scale, so half could be stored as 50 or as 0.5.
     */
    private java.math.BigDecimal finishedPercent;

    /**
     * The per-day and per-month maximums are only stored; no hours or costs are checked against
     * them here.
     */
    private java.math.BigDecimal maxValuePerDay;

    private java.math.BigDecimal maxValuePerMonth;

    /**
     * n1 to n5 are plain BigDecimal slots with no rules attached in this class, and each may be
     * null.
     */
    private java.math.BigDecimal n1;

    private java.math.BigDecimal n2;

    private java.math.BigDecimal n3;

    private java.math.BigDecimal n4;

    private java.math.BigDecimal n5;

    private java.math.BigDecimal plannedCost;

    private java.math.BigDecimal plannedTimeInHours;

    private java.math.BigDecimal registeredTimeInHours;

    /**
     * workDone is a Boolean wrapper, so it can be null, and unboxing a null value throws
     * NullPointerException.
     */
    private java.lang.Boolean workDone;

    /**
     * fromDate/toDate and plannedStartFrom/plannedEndIn are separate pairs, and the order within
     * neither pair is checked. Their setters keep the caller's Date objects rather than copies.
     */
    private java.util.Date fromDate;

    private java.util.Date plannedEndIn;

    private java.util.Date plannedStartFrom;

    private java.util.Date toDate;

    private com.alrito.common.flatobjects.EntityReferenceData employee;


    public java.math.BigDecimal getActualCost() {
        return this.actualCost;
    }

    public java.math.BigDecimal getActualTimeInHours() {
        return this.actualTimeInHours;
    }

    public java.math.BigDecimal getEmpRate() {
        return this.empRate;
    }

    public java.math.BigDecimal getFinishedPercent() {
        return this.finishedPercent;
    }

    public java.math.BigDecimal getMaxValuePerDay() {
        return this.maxValuePerDay;
    }

    public java.math.BigDecimal getMaxValuePerMonth() {
        return this.maxValuePerMonth;
    }

    public java.math.BigDecimal getN1() {
        return this.n1;
    }

    public java.math.BigDecimal getN2() {
        return this.n2;
    }

    public java.math.BigDecimal getN3() {
        return this.n3;
    }

    public java.math.BigDecimal getN4() {
        return this.n4;
    }

    public java.math.BigDecimal getN5() {
        return this.n5;
    }

    public java.math.BigDecimal getPlannedCost() {
        return this.plannedCost;
    }

    public java.math.BigDecimal getPlannedTimeInHours() {
        return this.plannedTimeInHours;
    }

    public java.math.BigDecimal getRegisteredTimeInHours() {
        return this.registeredTimeInHours;
    }

    public java.lang.Boolean getWorkDone() {
        return this.workDone;
    }

    public java.util.Date getFromDate() {
        return this.fromDate;
    }

    public java.util.Date getPlannedEndIn() {
        return this.plannedEndIn;
    }

    public java.util.Date getPlannedStartFrom() {
        return this.plannedStartFrom;
    }

    public java.util.Date getToDate() {
        return this.toDate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
        return this.employee;
    }



    public void setActualCost(java.math.BigDecimal paramValue) {
        this.actualCost = paramValue;
    }

    public void setActualTimeInHours(java.math.BigDecimal paramValue) {
        this.actualTimeInHours = paramValue;
    }

    public void setEmpRate(java.math.BigDecimal paramValue) {
        this.empRate = paramValue;
    }

    public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.employee = paramValue;
    }

    /**
     * Accepts any BigDecimal, including a negative value or null.
     */
    public void setFinishedPercent(java.math.BigDecimal paramValue) {
        this.finishedPercent = paramValue;
    }

    public void setFromDate(java.util.Date paramValue) {
        this.fromDate = paramValue;
    }

    public void setMaxValuePerDay(java.math.BigDecimal paramValue) {
        this.maxValuePerDay = paramValue;
    }

    public void setMaxValuePerMonth(java.math.BigDecimal paramValue) {
        this.maxValuePerMonth = paramValue;
    }

    public void setN1(java.math.BigDecimal paramValue) {
        this.n1 = paramValue;
    }

    public void setN2(java.math.BigDecimal paramValue) {
        this.n2 = paramValue;
    }

    public void setN3(java.math.BigDecimal paramValue) {
        this.n3 = paramValue;
    }

    public void setN4(java.math.BigDecimal paramValue) {
        this.n4 = paramValue;
    }

    public void setN5(java.math.BigDecimal paramValue) {
        this.n5 = paramValue;
    }

    public void setPlannedCost(java.math.BigDecimal paramValue) {
        this.plannedCost = paramValue;
    }

    public void setPlannedEndIn(java.util.Date paramValue) {
        this.plannedEndIn = paramValue;
    }

    public void setPlannedStartFrom(java.util.Date paramValue) {
        this.plannedStartFrom = paramValue;
    }

    public void setPlannedTimeInHours(java.math.BigDecimal paramValue) {
        this.plannedTimeInHours = paramValue;
    }

    public void setRegisteredTimeInHours(java.math.BigDecimal paramValue) {
        this.registeredTimeInHours = paramValue;
    }

    public void setToDate(java.util.Date paramValue) {
        this.toDate = paramValue;
    }

    public void setWorkDone(java.lang.Boolean paramValue) {
        this.workDone = paramValue;
    }

}
