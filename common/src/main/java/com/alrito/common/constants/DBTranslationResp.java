package com.alrito.common.constants;

public class DBTranslationResp {
    private Object order;
    private Object replacements;
    private Object english;
    private Object arabic;

    public Object getOrder() {
        return order;
    }

    public Object getReplacements() {
        return replacements;
    }

    public Object getEnglish() {
        return english;
    }

    public Object getArabic() {
        return arabic;
    }
}
