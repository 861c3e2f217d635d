package pl.normetia.top.shell.parsing;

/**
 * The text of one read and the state it ended in.
 */
public class ShellOutput {

    private final String shellOutput;
    private final ShellState shellState;

    public ShellOutput(String shellOutput, ShellState shellState) {
        this.shellOutput = shellOutput;
        this.shellState = shellState;
    }

    public String getShellOutput() {
        return shellOutput;
    }

    public ShellState getShellState() {
        return shellState;
    }
}
