package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;

public class ListPageMatchingRequest {
    private int page;
    private int pageSize;
    private String orderBy;
    private boolean findDraft;
    private DTOCriteria criteria;
    private String entityType;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean getFindDraft() {
        return findDraft;
    }

    public void setFindDraft(boolean findDraft) {
        this.findDraft = findDraft;
    }

    public DTOCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(DTOCriteria criteria) {
        this.criteria = criteria;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
