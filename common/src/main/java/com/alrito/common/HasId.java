package com.alrito.common;

public interface HasId {
    public static final String TO_STRING_AS_HAS_ID = "TO_STRING_AS_HAS_ID";

    boolean getId();
}
