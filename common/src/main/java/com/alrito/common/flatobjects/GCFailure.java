package com.alrito.common.flatobjects;

public class GCFailure {

    public static Object fromThrowable(Exception arg0) {
        return null;
    }
}
