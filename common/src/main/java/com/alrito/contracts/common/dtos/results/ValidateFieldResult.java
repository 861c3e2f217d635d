package com.alrito.contracts.common.dtos.results;

public class ValidateFieldResult {
    private Object result;

    public Object getResult() {
        return result;
    }
}
