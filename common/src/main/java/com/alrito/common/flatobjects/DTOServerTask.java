package com.alrito.common.flatobjects;

public class DTOServerTask {
    private Object secoondDBResourceName;

    public Object getSecoondDBResourceName() {
        return secoondDBResourceName;
    }
}
