package pl.normetia.top.shell.exception;

/**
 * The server refused the credentials.
 */
public class ShellAuthenticationException extends ShellException {

    public ShellAuthenticationException(String message) {
        super(message);
    }
}
