package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOFilledQuestionField;
import java.util.List;

public class ListRequest extends EntityServiceRequest implements IListOrTabularRequest {
    private List<DTOFilledQuestionField> questionFields;
    private String listId;
    private Object owner;
    private boolean guessMissingMetaData;
    private String orderBy;
    private boolean ascending;
    private int startPage;
    private int pageSize;
    private DTOCriteria criteria;
    private DTOCriteria extraCriteria;

    public ListRequest() {
    }

    public ListRequest(String entityType) {
    }

    public List<DTOFilledQuestionField> getQuestionFields() {
        return questionFields;
    }

    public void setQuestionFields(List<DTOFilledQuestionField> questionFields) {
        this.questionFields = questionFields;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public boolean getGuessMissingMetaData() {
        return guessMissingMetaData;
    }

    public void setGuessMissingMetaData(boolean guessMissingMetaData) {
        this.guessMissingMetaData = guessMissingMetaData;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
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

    public DTOCriteria getExtraCriteria() {
        return extraCriteria;
    }

    public void setExtraCriteria(DTOCriteria extraCriteria) {
        this.extraCriteria = extraCriteria;
    }
}
