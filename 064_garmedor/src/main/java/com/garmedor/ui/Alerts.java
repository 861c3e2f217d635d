package com.garmedor.ui;

/**
 * Turns errors into the text an alert shows.
 */
public final class Alerts {

	/**
	 * The message of the error, followed by that of its root cause where the two differ; the
	 * class name where there is no message.
	 */
	public static String fetchErrorMessage(Throwable ex) {
		Throwable root = ex;
		while (root.getCause() != null && root.getCause() != root) {
			root = root.getCause();
		}
		String message = ex.getMessage() != null ? ex.getMessage() : ex.getClass().getName();
		if (root != ex && root.getMessage() != null && !message.contains(root.getMessage())) {
			message = message + "\n" + root.getMessage(); //$NON-NLS-1$
		}
		return message;
	}

	private Alerts() {
	}
}
