package com.alrito.contracts.common.dtos;

import java.util.Collection;

public class PagedDTOTabularResult {
    private Collection<?> list;
    private Object result;
    private Object pageNumber;
    private Object pageSize;
    private Object totalRecordsCount;

    public Collection<?> getList() {
        return list;
    }

    public Object getResult() {
        return result;
    }

    public Object getPageNumber() {
        return pageNumber;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public Object getTotalRecordsCount() {
        return totalRecordsCount;
    }
}
