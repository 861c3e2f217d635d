/*
 * Holds labels in the order they were added, and a label's index is its place in that order.
 * select clears the highlight on every other label that reports itself selected, then passes the
 * chosen label's index to the listener. selectIndex marks the label first, and selectNext and
 * selectPrevious wrap around the ends.
 */
package com.evnorex.personal.view.dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * A set of labels of which one at a time is selected: selecting one clears the others and tells
 * the group's listener its index.
 */
final class SelectionGroup {
    private final List<SelectableLabel> labels = new ArrayList<>();
    /**
     * Does nothing, so select can call the listener before onSelect is ever set.
     */
    private IntConsumer listener = index -> { };

    void add(SelectableLabel label) {
        labels.add(label);
    }

    void onSelect(IntConsumer listener) {
        this.listener = listener;
    }

    void select(SelectableLabel selected) {
        for (SelectableLabel label : labels) {
            if (label != selected && label.isSelected()) {
                label.unhighlight();
            }
        }
        // indexOf returns -1 for a label that was never added, and the listener gets that -1.
        listener.accept(labels.indexOf(selected));
    }

    int getSelectedIndex() {
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    void selectIndex(int index) {
        SelectableLabel label = labels.get(index);
        label.select();
        select(label);
    }

    void selectNext() {
        // Wraps around: with 3 labels and index 2 selected, (2 + 1) % 3 = 0. With none selected,
        // -1 + 1 gives the first label. An empty group throws ArithmeticException on % 0.
        selectIndex((getSelectedIndex() + 1) % labels.size());
    }

    void selectPrevious() {
        // Adding the size before subtracting keeps the value from going negative: with 3 labels
        // and index 0, (0 + 3 - 1) % 3 = 2. With none selected, (-1 + 3 - 1) % 3 = 1.
        selectIndex((getSelectedIndex() + labels.size() - 1) % labels.size());
    }
}
