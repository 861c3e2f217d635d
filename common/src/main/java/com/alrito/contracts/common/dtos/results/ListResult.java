package com.alrito.contracts.common.dtos.results;

import java.util.List;

public class ListResult<T> {
    private List<Object> list;
    private boolean result;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public boolean getResult() {
        return result;
    }
}
