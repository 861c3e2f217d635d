/*
 * Checked exception carrying an optional message; it adds no fields.
 */
package de.weldevel.digitizer.auto;

public final class DigitizerException extends Exception {
	public DigitizerException() {
		super();
	}

	/**
	 * @param message
	 */
	public DigitizerException(String message) {
		super(message);
	}
}
