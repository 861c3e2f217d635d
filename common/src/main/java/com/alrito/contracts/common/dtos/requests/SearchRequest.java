package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOCriteria;
import java.util.List;

public class SearchRequest extends ServiceRequest {
    private boolean filterOnAllDimensions;
    private DTOCriteria criteria;
    private Object searchResultSettings;

    public boolean getFilterOnAllDimensions() {
        return filterOnAllDimensions;
    }

    public void setFilterOnAllDimensions(boolean filterOnAllDimensions) {
        this.filterOnAllDimensions = filterOnAllDimensions;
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

    public static SearchRequest createValueObjectSearchRequest(Object arg0, DTOCriteria arg1, List<String> arg2, int arg3) {
        return null;
    }
}
