/*
 * Unchecked base for shell failures, built from a message alone or with its cause.
 */
package pl.normetia.top.shell.exception;

/**
 * Base of the shell's failures.
 */
public class ShellException extends RuntimeException {

    public ShellException(String message) {
        super(message);
    }

    public ShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
