package com.alrito.common.objects;

public class DTOTranslatedText {
    private String name1;
    private String name2;

    public DTOTranslatedText() {
    }

    public DTOTranslatedText(String displayStringAr, String displayStringEn, String arg2) {
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
