package com.alrito.common.constants;

public class ApplicationVersion {

    public static NamaAppVersionDTO toAppVersionDTO() {
        return null;
    }
}
