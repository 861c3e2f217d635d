package com.obvivia.common.open;

/**
 * The program's console: messages go to standard output, errors to standard error.
 */
public final class Terminal {

	public static final Terminal inst = new Terminal();

	private Terminal() {
	}

	public void printMessage(String message, boolean isError) {
		(isError ? System.err : System.out).println(message);
	}
}
