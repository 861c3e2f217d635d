package com.evnorex.ui.autocomplete;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import com.evnorex.core.records.RecordItem;

/**
 * The list under a search field: the records that match its text, or a message in their place.
 */
final class SuggestionListBox extends JList<Object> {
    private final DefaultListModel<Object> items = new DefaultListModel<>();
    SuggestionListBox(AutoCompleteField field) {
        setModel(items);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setFocusable(false);
    }

    void addItem(RecordItem item) {
        items.addElement(item);
    }

    void addMessage(String message) {
        items.addElement(message);
    }

    /** Empties the list. */
    @Override
    public void removeAll() {
        items.clear();
    }

    int getItemCount() {
        return items.size();
    }

    Object getItemAt(int index) {
        return index < items.size() ? items.get(index) : null;
    }

    /** The selected records. */
    RecordItem[] getSelectedItems() {
        List<RecordItem> selected = new ArrayList<>();
        for (Object value : getSelectedValuesList()) {
            if (value instanceof RecordItem) {
                selected.add((RecordItem) value);
            }
        }
        return selected.toArray(new RecordItem[0]);
    }

    void selectIndex(int index) {
        setSelectedIndex(index);
    }

    /** Whether the list takes the focus and the mouse. */
    void setActive(boolean active) {
        setFocusable(active);
        setEnabled(active);
    }

    void setSuggestionSource(SuggestionSource source) {
        setCellRenderer(source);
    }
}
