package com.alrito.contracts.common.dtos;

/** The client's dictionary in one language, as the JSON text of an object from keys to texts. */
public class TranslationsReult {
    private String jsonMap;

    public TranslationsReult() {
    }

    public TranslationsReult(String jsonMap) {
        this.jsonMap = jsonMap;
    }

    public String getJsonMap() {
        return jsonMap;
    }
}
