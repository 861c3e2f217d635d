/*
 * Polls the input stream without blocking and collects bytes until the text so far ends with a
 * prompt, then returns that text and the matching state. The login prompt is tried before the
 * password prompt, and the password prompt before the command prompt, so when two prompts overlap
 * the earlier one wins. With a null command prompt, a pause of quietMillis after some output ends
 * the read instead. Nothing is kept between reads.
 */
package pl.normetia.top.shell.parsing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.normetia.top.shell.exception.ShellIOException;

/**
 * Reads until the output ends with the login, password or command prompt. Without a command
 * prompt, output followed by a quiet spell counts as the command prompt. A read that finds no
 * prompt within the read timeout ends in {@link ShellState#UNKNOWN}.
 */
public class SimpleShellOutputProcessor implements ShellOutputProcessor {

    /** Quiet spell that ends a read when no command prompt is given. */
    static final int quietMillis = 300;

    private InputStream inputStream;
    private final int readTimeoutMillis;
    private String loginPrompt = "login: ";
    private String passworPrompt = "Password: ";
    private String commandPrompt = "$ ";

    public SimpleShellOutputProcessor(InputStream inputStream, int readTimeoutMillis) {
        this.inputStream = inputStream;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public ShellOutput read() {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // start bounds the whole read by readTimeoutMillis; lastData records when bytes last came,
        // for measuring the quiet spell.
        long start = System.currentTimeMillis();
        long lastData = start;
        try {
            while (true) {
                long now = System.currentTimeMillis();
                // available() keeps the loop from blocking, so the timeouts can be checked. read
                // then takes only what is ready, at most 4096 bytes.
                int available = inputStream.available();
                if (available > 0) {
                    int count = inputStream.read(chunk, 0, Math.min(available, chunk.length));
                    // End of stream ends the read as UNKNOWN, returning whatever came before it.
                    if (count < 0) {
                        return new ShellOutput(received.toString(), ShellState.UNKNOWN);
                    }
                    received.write(chunk, 0, count);
                    lastData = now;
                    // The whole buffer is decoded and tested after each chunk, so a prompt split
                    // across two chunks is still found.
                    ShellState state = stateOf(received.toString());
                    if (state != null) {
                        return new ShellOutput(received.toString(), state);
                    }
                } else if (commandPrompt == null && received.size() > 0 && now - lastData >= quietMillis) {
                    return new ShellOutput(received.toString(), ShellState.COMMAND_EXPECTED);
                } else if (now - start >= readTimeoutMillis) {
                    return new ShellOutput(received.toString(), ShellState.UNKNOWN);
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException e) {
            throw new ShellIOException("error while reading the shell output", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns what was read as UNKNOWN rather than
            // throwing.
            Thread.currentThread().interrupt();
            return new ShellOutput(received.toString(), ShellState.UNKNOWN);
        }
    }

    private ShellState stateOf(String output) {
        if (endsWith(output, loginPrompt)) {
            return ShellState.LOGIN_EXPECTED;
        } else if (endsWith(output, passworPrompt)) {
            return ShellState.PASSWORD_EXPECTED;
        } else if (endsWith(output, commandPrompt)) {
            return ShellState.COMMAND_EXPECTED;
        }
        return null;
    }

    private static boolean endsWith(String output, String prompt) {
        // A null or empty prompt never matches, so setting any prompt to null switches it off.
        return prompt != null && prompt.length() > 0 && output.endsWith(prompt);
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public int getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    public void setLoginPrompt(String loginPrompt) {
        this.loginPrompt = loginPrompt;
    }

    public void setPassworPrompt(String passworPrompt) {
        this.passworPrompt = passworPrompt;
    }

    public void setCommandPrompt(String commandPrompt) {
        this.commandPrompt = commandPrompt;
    }
}
