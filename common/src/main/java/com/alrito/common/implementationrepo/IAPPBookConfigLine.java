package com.alrito.common.implementationrepo;

public class IAPPBookConfigLine {
    private boolean deviceId;
    private Object forType;
    private Object book;
    private Object term;

    public boolean getDeviceId() {
        return deviceId;
    }

    public Object getForType() {
        return forType;
    }

    public Object getBook() {
        return book;
    }

    public Object getTerm() {
        return term;
    }
}
