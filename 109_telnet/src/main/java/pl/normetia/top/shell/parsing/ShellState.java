package pl.normetia.top.shell.parsing;

/**
 * What the server waits for at the end of a read.
 */
public enum ShellState {
    LOGIN_EXPECTED,
    PASSWORD_EXPECTED,
    COMMAND_EXPECTED,
    /** No prompt came before the read timed out. */
    UNKNOWN
}
