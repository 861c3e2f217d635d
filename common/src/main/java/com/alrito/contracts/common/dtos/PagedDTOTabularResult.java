package com.alrito.contracts.common.dtos;

public class PagedDTOTabularResult {
    private boolean list;
    private boolean result;

    public boolean getList() {
        return list;
    }

    public boolean getResult() {
        return result;
    }
}
