package com.alrito.common.layout.metadata;

public class DTOGuiThemeResp {
    private String code;

    public String getCode() {
        return code;
    }

    public Object css(String arg0) {
        return null;
    }
}
