package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;
import java.util.List;

public class SearchRequest {
    private boolean filterOnAllDimensions;
    private boolean doNotRememberLoginDimensions;
    private DTOCriteria criteria;
    private Object searchResultSettings;
    private Object dimensionsIds;

    public boolean getFilterOnAllDimensions() {
        return filterOnAllDimensions;
    }

    public void setFilterOnAllDimensions(boolean filterOnAllDimensions) {
        this.filterOnAllDimensions = filterOnAllDimensions;
    }

    public boolean getDoNotRememberLoginDimensions() {
        return doNotRememberLoginDimensions;
    }

    public void setDoNotRememberLoginDimensions(boolean doNotRememberLoginDimensions) {
        this.doNotRememberLoginDimensions = doNotRememberLoginDimensions;
    }

    public DTOCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(DTOCriteria criteria) {
        this.criteria = criteria;
    }

    public Object getSearchResultSettings() {
        return searchResultSettings;
    }

    public Object getDimensionsIds() {
        return dimensionsIds;
    }

    public static SearchRequest createValueObjectSearchRequest(Object arg0, DTOCriteria arg1, List<String> arg2, int arg3) {
        return null;
    }
}
