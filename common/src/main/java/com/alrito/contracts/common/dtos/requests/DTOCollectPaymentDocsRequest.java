/*
 * Filter for collecting payment documents. It has a type string, a remaining-days bound, from/to
 * pairs for terms, books, dates, installment dates and periods, and a subsidiary source field id.
 * Each bound is a separate nullable field with its own getter and setter. Nothing here checks that
 * a from value comes before its to value, so a from date later than its to date is stored as
 * given.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class DTOCollectPaymentDocsRequest extends ServiceRequest {
    /**
     * Free text; this class does not restrict its values.
     */
    private String type;
    /**
     * Boxed Integer, null when unset; unboxing a null into int throws NullPointerException, so
     * readers must check first.
     */
    private Integer remainingDaysLessThan;
    private EntityReferenceData fromTerm;
    private EntityReferenceData toTerm;
    private EntityReferenceData fromBook;
    private EntityReferenceData toBook;
    /**
     * Date is mutable and the setter keeps the caller's object, so changing it afterwards also
     * changes this filter; the same holds for the other three Date fields.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * Separate from fromDate and toDate: this pair bounds installment dates, so both date ranges
     * can be given at once.
     */
    private Date fromInstallmentDate;
    private Date toInstallmentDate;
    private EntityReferenceData fromPeriod;
    private EntityReferenceData toPeriod;
    private String subsidiarySourceFieldId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getRemainingDaysLessThan() {
        return remainingDaysLessThan;
    }

    public void setRemainingDaysLessThan(Integer remainingDaysLessThan) {
        this.remainingDaysLessThan = remainingDaysLessThan;
    }

    public EntityReferenceData getFromTerm() {
        return fromTerm;
    }

    public void setFromTerm(EntityReferenceData fromTerm) {
        this.fromTerm = fromTerm;
    }

    public EntityReferenceData getToTerm() {
        return toTerm;
    }

    public void setToTerm(EntityReferenceData toTerm) {
        this.toTerm = toTerm;
    }

    public EntityReferenceData getFromBook() {
        return fromBook;
    }

    public void setFromBook(EntityReferenceData fromBook) {
        this.fromBook = fromBook;
    }

    public EntityReferenceData getToBook() {
        return toBook;
    }

    public void setToBook(EntityReferenceData toBook) {
        this.toBook = toBook;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Date getFromInstallmentDate() {
        return fromInstallmentDate;
    }

    public void setFromInstallmentDate(Date fromInstallmentDate) {
        this.fromInstallmentDate = fromInstallmentDate;
    }

    public Date getToInstallmentDate() {
        return toInstallmentDate;
    }

    public void setToInstallmentDate(Date toInstallmentDate) {
        this.toInstallmentDate = toInstallmentDate;
    }

    public EntityReferenceData getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(EntityReferenceData fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public EntityReferenceData getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(EntityReferenceData toPeriod) {
        this.toPeriod = toPeriod;
    }

    public String getSubsidiarySourceFieldId() {
        return subsidiarySourceFieldId;
    }

    public void setSubsidiarySourceFieldId(String subsidiarySourceFieldId) {
        this.subsidiarySourceFieldId = subsidiarySourceFieldId;
    }
}
