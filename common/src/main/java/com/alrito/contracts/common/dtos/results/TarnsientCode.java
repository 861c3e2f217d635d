package com.alrito.contracts.common.dtos.results;

public class TarnsientCode {
    private Object code;

    public Object getCode() {
        return code;
    }
}
