/*
 * Adds a single FlatObject of preferences to PreferencesRequest. The setter stores the reference
 * it is given and does not check it.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.requests.PreferencesRequest;

public class FlatSavePreferencesRequest extends PreferencesRequest {

	private FlatObject preferences;

	public FlatObject getPreferences() {
		return preferences;
	}

	public void setPreferences(FlatObject preferences) {
		this.preferences = preferences;
	}

}
