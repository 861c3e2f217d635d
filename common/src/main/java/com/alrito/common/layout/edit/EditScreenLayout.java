package com.alrito.common.layout.edit;

import java.util.ArrayList;
import java.util.List;

public class EditScreenLayout {
    private List<EditScreenPage> pages = new ArrayList<>();
    private Object owner;
    private List<GUIActionPlaceholder> moreActions;
    private boolean id;

    public List<EditScreenPage> getPages() {
        return pages;
    }

    public Object getOwner() {
        return owner;
    }

    public List<GUIActionPlaceholder> getMoreActions() {
        return moreActions;
    }

    public boolean getId() {
        return id;
    }
}
