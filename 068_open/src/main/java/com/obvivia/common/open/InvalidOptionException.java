package com.obvivia.common.open;

/**
 * Thrown when an option is not one of the allowed choices.
 */
public class InvalidOptionException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidOptionException(String message) {
		super(message);
	}
}
