package pl.normetia.top.shell.exception;

/**
 * The connection to the server failed.
 */
public class ShellIOException extends ShellException {

    public ShellIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
