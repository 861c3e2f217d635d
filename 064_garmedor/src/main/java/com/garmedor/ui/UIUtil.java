package com.garmedor.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public final class UIUtil {

	/** The active shell of the display, or null when none is active. */
	public static Shell getActiveWindowShell() {
		return Display.getDefault().getActiveShell();
	}

	/** The width in pixels of the text in the control's font. */
	public static int stringExtent(String text, Control control) {
		GC gc = new GC(control);
		try {
			gc.setFont(control.getFont());
			return gc.textExtent(text).x;
		} finally {
			gc.dispose();
		}
	}

	/** Links the shell to its help topic when the workbench runs. */
	public static void setHelpContextId(Shell shell, String contextId) {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, contextId);
		}
	}

	/** Once the shell opens, it cannot be made smaller than its contents need. */
	public static void enforceMinDialogSize(final Shell shell) {
		shell.addListener(SWT.Show, event -> shell.setMinimumSize(shell.computeSize(SWT.DEFAULT, SWT.DEFAULT)));
	}

	private UIUtil() {
	}
}
