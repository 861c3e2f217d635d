package com.evnorex.personal.view.dialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of labels of which one at a time is selected: selecting one clears the others.
 */
final class SelectionGroup {
    private final List<SelectableLabel> labels = new ArrayList<>();

    void add(SelectableLabel label) {
        labels.add(label);
    }

    void select(SelectableLabel selected) {
        for (SelectableLabel label : labels) {
            if (label != selected && label.isSelected()) {
                label.unhighlight();
            }
        }
    }
}
