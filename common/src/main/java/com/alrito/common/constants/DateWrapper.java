package com.alrito.common.constants;

public class DateWrapper {

    public boolean toDate() {
        return false;
    }
}
