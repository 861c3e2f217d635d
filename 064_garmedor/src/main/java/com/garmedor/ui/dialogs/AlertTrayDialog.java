/*
 * Inserts a hidden CLabel row before the button bar and toggles it through showAlert. The alert
 * object is recorded even before the controls exist, but the label changes only after
 * createButtonBar has run and while the label is not disposed.
 */
package com.garmedor.ui.dialogs;

import com.garmedor.ui.IAlert;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A tray dialog with an alert line above its buttons, shown with an icon: 1 error, 2 progress,
 * anything else none.
 */
public class AlertTrayDialog extends TrayDialog {
	private CLabel alertLine;
	private IAlert alert;

	protected AlertTrayDialog(Shell shell) {
		super(shell);
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		alertLine = new CLabel(parent, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// exclude together with setVisible(false) makes the hidden line take no grid space;
		// showAlert flips both of them together.
		data.exclude = true;
		alertLine.setLayoutData(data);
		alertLine.setVisible(false);
		return super.createButtonBar(parent);
	}

	/** The alert showing, or null. */
	protected IAlert alert() {
		return alert;
	}

	protected void showAlert(boolean show, final String text, final int icon) {
		// Stored before the label check, so alert() reports the current alert even while no label
		// exists.
		alert = show ? new IAlert() {
			public String getText() {
				return text;
			}

			public int getIcon() {
				return icon;
			}
		} : null;
		if (alertLine == null || alertLine.isDisposed()) {
			return;
		}
		alertLine.setText(show ? text : ""); //$NON-NLS-1$
		// Icon 1 shows the system error image, 2 the working image, and any other value or a
		// hidden alert shows none.
		alertLine.setImage(!show ? null
				: icon == 1 ? getShell().getDisplay().getSystemImage(SWT.ICON_ERROR)
				: icon == 2 ? getShell().getDisplay().getSystemImage(SWT.ICON_WORKING) : null);
		((GridData) alertLine.getLayoutData()).exclude = !show;
		alertLine.setVisible(show);
		// Lays out again with changed and all set, so the parent gives space to the line or takes
		// it back when the line appears or vanishes.
		alertLine.getParent().layout(true, true);
	}
}
