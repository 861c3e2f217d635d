package com.garmedor.vfs.internal;

import com.garmedor.ui.UIMsg;
import com.garmedor.ui.UIUtil;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.internal.security.storage.SecurePreferencesContainer;
import org.eclipse.equinox.internal.security.storage.SecurePreferencesWrapper;
import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurePrefsUtil {

	/**
	 * Gets the secure preference for the specified key, or returns defValue if
	 * the preference can't be obtained
	 */
	public static String get(String key, String defValue) {
		// PREF_NODE stays null if the static block failed; the resulting NullPointerException is
		// caught below, so defValue is returned.
		try {
			return PREF_NODE.get(key, defValue);
		} catch (IllegalStateException e) {
			// If the user cancels the restart prompt, defValue is still returned.
			showQuitPrompt();
		} catch (Exception ex) {
			LOG.error("Couldn't get secure preference using key=\"" + key, ex); //$NON-NLS-1$
		}
		return defValue;
	}
	
	/**
	 * Puts the specified key/value pair, stored encrypted
	 */
	public static void put(String key, String value) {
		try {
			// The third argument asks Equinox to store the value encrypted. Failures, including a
			// null PREF_NODE, are only logged, so nothing is stored.
			PREF_NODE.put(key, value, true);
		} catch (Exception ex) {
			LOG.error("Couldn't put secure preference using key=\"" + key, ex); //$NON-NLS-1$
		}
	}
	
	private static void showQuitPrompt() {
		MessageDialog dlg = new MessageDialog(UIUtil.getActiveWindowShell(),
				UIMsg.SecurePrefsUtil_stgModifiedTitle, null,
				UIMsg.SecurePrefsUtil_stgModifiedText, MessageDialog.NONE,
				new String[] { UIMsg.Shared_restart, IDialogConstants.CANCEL_LABEL }, 0);
		int retval = dlg.open();
		// open() returns the pressed button's index; Restart is index 0 because it is the first
		// button in the array above.
		if (retval == 0) {
			PlatformUI.getWorkbench().restart();
		}
	}
	
	private static final Logger LOG = LoggerFactory.getLogger(SecurePrefsUtil.class);
	private static ISecurePreferences PREF_NODE;
	
	static {
		// Storage lives in "secure_storage" under the workspace instance location. Any failure
		// leaves PREF_NODE null, which get() and put() tolerate.
		try {
			File secureFile = new File(Platform.getInstanceLocation().getURL().getFile(),
					"secure_storage"); //$NON-NLS-1$
			
			// open secure preference storage
			ISecurePreferences sprefs = SecurePreferencesFactory.open(secureFile.toURI().toURL(), null);
			
			// turn off user prompts
			SecurePreferencesContainer sprefsContainer = ((SecurePreferencesWrapper)sprefs).getContainer();
			// The cast depends on Equinox's internal wrapper class. With prompting off, the
			// storage does not ask the user for a password.
			sprefsContainer.setOption("org.eclipse.equinox.security.storage.promptUser", Boolean.valueOf(false)); //$NON-NLS-1$
			
			PREF_NODE = sprefs.node("com.norvabex"); //$NON-NLS-1$
		} catch (IllegalStateException e) {
			showQuitPrompt();
		} catch (Exception ex) {
			LOG.error("Couldn't obtain 'com.norvabex' secure preference node", ex); //$NON-NLS-1$
		}
	}

}
