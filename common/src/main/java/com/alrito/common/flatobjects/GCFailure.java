package com.alrito.common.flatobjects;

import com.alrito.common.ResultDTO;

public class GCFailure {

    public static GCFailure fromThrowable(Exception arg0) {
        return null;
    }

    public static Object create(ResultDTO arg0) {
        return null;
    }
}
