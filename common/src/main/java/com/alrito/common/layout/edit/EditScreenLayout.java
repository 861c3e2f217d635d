package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenLayout {
    private List<EditScreenPage> pages;

    public List<EditScreenPage> getPages() {
        return pages;
    }
}
