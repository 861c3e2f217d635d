package com.alrito.contracts.common.dtos;

public class TranslationsReult {
    private boolean jsonMap;

    public boolean getJsonMap() {
        return jsonMap;
    }
}
