/*
 * An edit screen layout with its pages, owner, extra actions and id, reported as type EDIT.
 */
package com.alrito.common.layout.edit;

import com.alrito.common.layout.LayoutType;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.ScreenLayout;

import java.util.ArrayList;
import java.util.List;

public class EditScreenLayout extends ScreenLayout {
    /**
     * Starts as an empty list, so a fresh layout has no pages rather than null; moreActions has no
     * such default.
     */
    private List<EditScreenPage> pages = new ArrayList<>();
    private Owner owner;
    private List<GUIActionPlaceholder> moreActions;
    private String id;

    @Override
    public Object type() {
        // Overrides the base class's null so callers can recognise an edit layout by the EDIT
        // constant.
        return LayoutType.EDIT;
    }

    public List<EditScreenPage> getPages() {
        return pages;
    }

    public Owner getOwner() {
        return owner;
    }

    public List<GUIActionPlaceholder> getMoreActions() {
        return moreActions;
    }

    public String getId() {
        return id;
    }
}
