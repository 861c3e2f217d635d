package com.evnorex.ui.autocomplete;

/**
 * A key handler for keys that edit the text: the search field asks it only while its text is
 * empty, not for the keys that move through the suggestions.
 */
public interface TextKeyHandler extends KeyHandler {
}
