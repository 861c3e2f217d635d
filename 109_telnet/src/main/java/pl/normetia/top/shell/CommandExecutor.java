package pl.normetia.top.shell;

/**
 * Runs one command and returns its output.
 */
public interface CommandExecutor {

    String executeCommand(String command);
}
