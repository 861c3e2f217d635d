package com.alrito.contracts.common.dtos.results;

public class PagedListResult<T> {
    private boolean page;

    public boolean getPage() {
        return page;
    }
}
