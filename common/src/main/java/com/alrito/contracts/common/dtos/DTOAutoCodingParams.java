package com.alrito.contracts.common.dtos;

public class DTOAutoCodingParams {
    private Object prefix;
    private Object suffixLength;
    private boolean autoCode;

    public Object getPrefix() {
        return prefix;
    }

    public Object getSuffixLength() {
        return suffixLength;
    }

    public boolean getAutoCode() {
        return autoCode;
    }
}
