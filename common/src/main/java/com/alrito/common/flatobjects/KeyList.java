package com.alrito.common.flatobjects;

public class KeyList {

    public KeyList() {
    }

    public KeyList(String k, String[] arg1) {
    }
}
