/*
 * Modal JFace dialog with one masked text field. Calling setPassphrase before open() pre-fills the
 * field. After open() returns, getPassphrase gives the typed text if OK was pressed; otherwise it
 * gives the value set before, which is empty by default.
 */
package com.garmedor.vfs.internal.ui.dialogs;

import com.garmedor.vfs.internal.Msg;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the passphrase of an SSH key.
 */
public class PassphraseDialog extends Dialog {
	private Text txtPassphrase;
	/**
	 * Kept apart from the Text widget so it can still be read after the dialog has closed and
	 * disposed its controls.
	 */
	private String passphrase = ""; //$NON-NLS-1$

	public PassphraseDialog(Shell shell) {
		super(shell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Msg.RemoteResourceDialog_specifyPassphrase);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(Msg.PassphraseDialog_passphrase);
		// SWT.PASSWORD masks the typed characters.
		txtPassphrase = new Text(area, SWT.PASSWORD | SWT.BORDER);
		txtPassphrase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		txtPassphrase.setText(passphrase);
		return area;
	}

	@Override
	protected void okPressed() {
		// Copied before super.okPressed(), which closes the dialog and disposes the field.
		passphrase = txtPassphrase.getText();
		super.okPressed();
	}

	public String getPassphrase() {
		return passphrase;
	}

	public void setPassphrase(String passphrase) {
		this.passphrase = passphrase;
	}
}
