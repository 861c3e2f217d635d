package com.alrito.common.criteria;

public class DTOFilledQuestionField implements com.alrito.common.HasId {
    private String id;
    private String value;

    public DTOFilledQuestionField() {
    }

    /** A question's answer as text; the typed value travels only as that text. */
    public DTOFilledQuestionField(String id, String value, Object typedValue) {
        this.id = id;
        this.value = value;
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
