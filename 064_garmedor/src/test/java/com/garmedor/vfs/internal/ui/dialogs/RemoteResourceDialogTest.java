/*
 * Opens RemoteResourceDialog with a remembered FTP URI. A task queued through asyncExec runs
 * inside the dialog's event loop: it reads the title, the protocol list and the path field, edits
 * the server and path, and presses OK. show() then returns the edited URI, and after() and
 * button() find controls by a depth-first walk of the widget tree.
 */
package com.garmedor.vfs.internal.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garmedor.Role;
import com.garmedor.UriInfo;
import com.norvabex.io.FileType;
import com.norvabex.io.UriInfoKey;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class RemoteResourceDialogTest {

	/** The control placed right after the label with the given text. */
	static Control after(Composite parent, String label) {
		// Depth first in child order; the first matching label anywhere in the tree wins.
		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()))
				return children[i + 1];
			if (children[i] instanceof Composite) {
				Control found = after((Composite) children[i], label);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static Button button(Composite parent, String text) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && text.equals(((Button) child).getText()))
				return (Button) child;
			if (child instanceof Composite) {
				Button found = button((Composite) child, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	void showsTheLastUriAndReturnsTheEditedOne() {
		Display display = Display.getDefault();
		RemoteResourceDialog dialog = new RemoteResourceDialog(Role.LEFT, true, true, new PreferenceStore());
		dialog.setMruUriInfo(new UriInfo("ftp://files.example.org:2121/docs/a%20b.txt", FileType.FILE, null, null,
				Map.of(UriInfoKey.USERNAME, "ann")));
		// An array, because the lambda can only capture effectively final locals but must hand its
		// readings back.
		String[] seen = new String[3];
		// Runs only once show() spins the event loop, so by then the dialog's shell is the active
		// one.
		display.asyncExec(() -> {
			Shell shell = display.getActiveShell();
			seen[0] = shell.getText();
			seen[1] = String.join(",", ((Combo) after(shell, "Protocol:")).getItems());
			seen[2] = ((Text) after(shell, "Initial File path:")).getText();
			((Text) after(shell, "Server:")).setText("backup.example.org");
			((Text) after(shell, "Initial File path:")).setText("archive\\old.txt");
			// Sending Selection straight to the OK button presses it without real input.
			button(shell, "OK").notifyListeners(SWT.Selection, null);
		});
		UriInfo chosen = dialog.show();
		// The path field shows "%20" decoded as a space, and the protocols appear in the order
		// listed.
		assertEquals(List.of("Open Left File", "FTP,SFTP,FTPS,HTTP,HTTPS,WebDAV", "/docs/a b.txt"), List.of(seen));
		// Host replaced, port 2121 kept from the remembered URI, and the typed backslash turned
		// into a slash under a leading slash.
		assertEquals("ftp://backup.example.org:2121/archive/old.txt", chosen.uri());
		// The username comes over from the remembered URI's properties.
		assertEquals("ann", chosen.username());
		assertEquals(FileType.FILE, chosen.fileType());
	}
}
