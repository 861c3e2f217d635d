package com.alrito.contracts.common.dtos.results;

public class GetResult<T> {
    private boolean data;
    private boolean result;

    public boolean getData() {
        return data;
    }

    public boolean getResult() {
        return result;
    }
}
