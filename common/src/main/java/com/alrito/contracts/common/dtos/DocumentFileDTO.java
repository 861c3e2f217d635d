package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class DocumentFileDTO {
    private Date valueDate;
    private boolean guessFiscalPeriodAndYearIfNeeded;
    private EntityReferenceData book;
    private Object legalEntity;
    private Object branch;
    private Object sector;
    private Object department;
    private Object analysisSet;
    private Object code;
    private boolean commitedBefore;
    private EntityReferenceData fromDoc;
    private Object term;
    private Object id;
    private Object entityType;
    private Object remarks;

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public boolean getGuessFiscalPeriodAndYearIfNeeded() {
        return guessFiscalPeriodAndYearIfNeeded;
    }

    public void setGuessFiscalPeriodAndYearIfNeeded(boolean guessFiscalPeriodAndYearIfNeeded) {
        this.guessFiscalPeriodAndYearIfNeeded = guessFiscalPeriodAndYearIfNeeded;
    }

    public EntityReferenceData getBook() {
        return book;
    }

    public void setBook(EntityReferenceData book) {
        this.book = book;
    }

    public Object getLegalEntity() {
        return legalEntity;
    }

    public void setLegalEntity(Object legalEntity) {
        this.legalEntity = legalEntity;
    }

    public Object getBranch() {
        return branch;
    }

    public void setBranch(Object branch) {
        this.branch = branch;
    }

    public Object getSector() {
        return sector;
    }

    public void setSector(Object sector) {
        this.sector = sector;
    }

    public Object getDepartment() {
        return department;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public Object getAnalysisSet() {
        return analysisSet;
    }

    public void setAnalysisSet(Object analysisSet) {
        this.analysisSet = analysisSet;
    }

    public Object getCode() {
        return code;
    }

    public boolean isCommitedBefore() {
        return commitedBefore;
    }

    public EntityReferenceData getFromDoc() {
        return fromDoc;
    }

    public Object getTerm() {
        return term;
    }

    public Object getId() {
        return id;
    }

    public Object getEntityType() {
        return entityType;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Object toEntityReferenceData() {
        return null;
    }
}
