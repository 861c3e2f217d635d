package com.alrito.common.criteria;

public class DTOFilledQuestionField {
    private String id;
    private String value;

    public DTOFilledQuestionField() {
    }

    public DTOFilledQuestionField(String arg0, String arg1, Integer arg2) {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
