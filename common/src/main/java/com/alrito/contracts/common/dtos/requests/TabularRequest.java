package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;

public class TabularRequest {
    private int pageSize;
    private DTOCriteria criteria;
    private boolean asc;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public DTOCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(DTOCriteria criteria) {
        this.criteria = criteria;
    }

    public boolean getAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}
