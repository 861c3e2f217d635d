package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;
import java.util.List;

public class TabularRequest extends EntityServiceRequest implements IListOrTabularRequest {
    private int pageSize;
    private DTOCriteria criteria;
    private boolean asc;
    private int startPage;
    private String orderBy;
    private DTOCriteria extraCriteria;

    public TabularRequest() {
    }

    public TabularRequest(String entityType, String orderBy, List<String> columns, int startPage, int pageSize) {
        this(entityType, orderBy, columns);
        this.startPage = startPage;
        this.pageSize = pageSize;
    }

    public TabularRequest(String entityType, String orderBy, List<String> columns) {
        super(entityType);
        this.orderBy = orderBy;
    }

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

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public DTOCriteria getExtraCriteria() {
        return extraCriteria;
    }

    public void setExtraCriteria(DTOCriteria extraCriteria) {
        this.extraCriteria = extraCriteria;
    }

    public TabularRequest criteria(DTOCriteria criteria) {
        setCriteria(criteria);
        return this;
    }
}
