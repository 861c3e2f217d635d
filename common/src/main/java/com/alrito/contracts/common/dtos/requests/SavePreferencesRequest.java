/*
 * Extends PreferencesRequest with the UIPreferences to save, so one request carries the owner, the
 * property names and the values.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.layout.metadata.UIPreferences;

public class SavePreferencesRequest extends PreferencesRequest {
    private UIPreferences preferences;

    public UIPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(UIPreferences preferences) {
        this.preferences = preferences;
    }
}
