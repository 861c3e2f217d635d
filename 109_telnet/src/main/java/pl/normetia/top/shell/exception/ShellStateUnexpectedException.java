package pl.normetia.top.shell.exception;

import pl.normetia.top.shell.parsing.ShellState;

/**
 * The server's output ended in another state than the one expected.
 */
public class ShellStateUnexpectedException extends ShellException {

    private final ShellState shellState;

    public ShellStateUnexpectedException(String message, ShellState shellState) {
        super(message + ": " + shellState);
        this.shellState = shellState;
    }

    public ShellState getShellState() {
        return shellState;
    }
}
