package com.evnorex.ui.autocomplete;

import javax.swing.ListCellRenderer;

/**
 * A source of suggestions that draws them in the suggestion list.
 */
public interface SuggestionSource extends ListCellRenderer<Object> {
}
