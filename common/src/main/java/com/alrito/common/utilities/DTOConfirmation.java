package com.alrito.common.utilities;

public class DTOConfirmation {

    public Object id(String arg0) {
        return null;
    }
}
