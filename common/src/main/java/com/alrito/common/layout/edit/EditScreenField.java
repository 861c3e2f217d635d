package com.alrito.common.layout.edit;

public class EditScreenField {
    private boolean id;

    public boolean getId() {
        return id;
    }
}
