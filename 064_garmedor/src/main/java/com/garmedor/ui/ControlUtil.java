/*
 * Enables or disables a batch of SWT controls, skipping null entries and any control already
 * disposed.
 */
package com.garmedor.ui;

import org.eclipse.swt.widgets.Control;

public final class ControlUtil {

	public static void enableControls(Control[] controls, boolean enabled) {
		for (Control control : controls) {
			if (control != null && !control.isDisposed()) {
				control.setEnabled(enabled);
			}
		}
	}

	private ControlUtil() {
	}
}
