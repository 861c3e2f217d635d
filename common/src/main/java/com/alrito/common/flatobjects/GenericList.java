package com.alrito.common.flatobjects;

import java.util.List;

public class GenericList {

    public static Object createFromList(List<String> arg0, String arg1) {
        return null;
    }
}
