package com.evnorex.ui.autocomplete;

import java.util.Vector;

/**
 * Searches for a search field as the user types, answering through a callback.
 */
public interface SearchProvider {
    /** Starts a search for the query in the scope (null for all); false when none was started. */
    boolean search(String query, String scope, InstantSearchCallback callback);

    /** Whether the results still have to be filtered by the field's text. */
    boolean needsFiltering();

    /** Takes a search's results. */
    interface InstantSearchCallback {
        /** Results of the search (records), to replace those shown or be added to them. */
        void onResults(Vector results, boolean replace);

        void onReset();
    }
}
