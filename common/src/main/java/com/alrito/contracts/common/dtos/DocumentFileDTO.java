package com.alrito.contracts.common.dtos;

import java.util.Date;

public class DocumentFileDTO {
    private Date valueDate;
    private boolean guessFiscalPeriodAndYearIfNeeded;
    private Object code;
    private boolean commitedBefore;
    private Object fromDoc;
    private boolean book;
    private boolean term;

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

    public Object getCode() {
        return code;
    }

    public boolean isCommitedBefore() {
        return commitedBefore;
    }

    public Object getFromDoc() {
        return fromDoc;
    }

    public boolean getBook() {
        return book;
    }

    public boolean getTerm() {
        return term;
    }

    public Object toEntityReferenceData() {
        return null;
    }
}
