package com.alrito.common.layout.edit;

public class EditScreenGridColumn {
    private boolean id;

    public boolean getId() {
        return id;
    }
}
