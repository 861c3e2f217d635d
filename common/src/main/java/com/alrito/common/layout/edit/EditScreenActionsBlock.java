package com.alrito.common.layout.edit;

import java.util.List;

/** A block of a screen page that holds only action buttons. */
public class EditScreenActionsBlock extends EditScreenBlock {
    private List<GUIActionPlaceholder> actions;

    public List<GUIActionPlaceholder> getActions() {
        return actions;
    }
}
