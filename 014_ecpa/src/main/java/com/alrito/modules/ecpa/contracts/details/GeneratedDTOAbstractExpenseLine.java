/*
 * Holds one expense line: a plain value and a DTOTransactionMoney amount, internal-account and
 * processed flags, a request status string, a date range, and references to project, task,
 * discipline, employee, expense request, milestone and project expense item. JAXB reads and writes
 * each getter/setter pair as an XML property, and Java serialization carries the fields. No setter
 * validates or derives anything, so keeping the fields consistent with each other is left to
 * callers.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractExpenseLine  extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable{

    /**
     * value and amount are independent, and nothing here keeps this BigDecimal in step with the
     * contents of the money object.
     */
    private java.math.BigDecimal value;

    /**
     * These Boolean wrappers can be null as well as true or false. Unboxing a null one into a
     * boolean throws NullPointerException, so callers should test for null first.
     */
    private java.lang.Boolean internalAccount;

    private java.lang.Boolean processedLine;

    private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;

    private java.util.Date fromDate;

    private java.util.Date toDate;

    private com.alrito.common.flatobjects.EntityReferenceData cpaProject;

    private com.alrito.common.flatobjects.EntityReferenceData cpaTask;

    private com.alrito.common.flatobjects.EntityReferenceData discipline;

    private com.alrito.common.flatobjects.EntityReferenceData employee;

    private com.alrito.common.flatobjects.EntityReferenceData expenseReq;

    private com.alrito.common.flatobjects.EntityReferenceData mileStone;

    private com.alrito.common.flatobjects.EntityReferenceData projectExpenseItem;

    /**
     * requestStatus is free text with no set of allowed values enforced here, so setRequestStatus
     * accepts any string or null.
     */
    private String requestStatus;


    public java.math.BigDecimal getValue() {
        return this.value;
    }

    public java.lang.Boolean getInternalAccount() {
        return this.internalAccount;
    }

    public java.lang.Boolean getProcessedLine() {
        return this.processedLine;
    }

    /**
     * Returns the same DTOTransactionMoney object that was set, so edits made through it change
     * this line as well.
     */
    public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
        return this.amount;
    }

    public java.util.Date getFromDate() {
        return this.fromDate;
    }

    public java.util.Date getToDate() {
        return this.toDate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCpaProject() {
        return this.cpaProject;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCpaTask() {
        return this.cpaTask;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getDiscipline() {
        return this.discipline;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
        return this.employee;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getExpenseReq() {
        return this.expenseReq;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMileStone() {
        return this.mileStone;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getProjectExpenseItem() {
        return this.projectExpenseItem;
    }

    public java.lang.String getRequestStatus() {
        return this.requestStatus;
    }


    public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney paramValue) {
        this.amount = paramValue;
    }

    public void setCpaProject(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.cpaProject = paramValue;
    }

    public void setCpaTask(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.cpaTask = paramValue;
    }

    public void setDiscipline(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.discipline = paramValue;
    }

    public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.employee = paramValue;
    }

    public void setExpenseReq(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.expenseReq = paramValue;
    }

    /**
     * Stores the caller's Date reference, so a later change to that Date shows through here.
     * setToDate behaves the same way, and neither setter checks the order of the two dates.
     */
    public void setFromDate(java.util.Date paramValue) {
        this.fromDate = paramValue;
    }

    public void setInternalAccount(java.lang.Boolean paramValue) {
        this.internalAccount = paramValue;
    }

    public void setMileStone(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.mileStone = paramValue;
    }

    /**
     * Setting processedLine only records the flag; nothing in this class reacts to it.
     */
    public void setProcessedLine(java.lang.Boolean paramValue) {
        this.processedLine = paramValue;
    }

    public void setProjectExpenseItem(com.alrito.common.flatobjects.EntityReferenceData paramValue) {
        this.projectExpenseItem = paramValue;
    }

    public void setRequestStatus(java.lang.String paramValue) {
        this.requestStatus = paramValue;
    }

    public void setToDate(java.util.Date paramValue) {
        this.toDate = paramValue;
    }

    public void setValue(java.math.BigDecimal paramValue) {
        this.value = paramValue;
    }

}
