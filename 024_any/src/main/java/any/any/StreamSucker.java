/*
 * Drains a Reader line by line on a new background thread. Each eat call fills a fresh instance
 * through the private constructor, sets the input and optionally an output and prefix, and then
 * starts it. run copies each line to the output, prefixed when a prefix is set, or discards it
 * when there is no output. eatErrorStream wraps a process's error stream in an
 * InputFixableStreamReader using the platform default charset, so characters failing with
 * CharConversionException appear as '#', and prints the lines to System.err.
 */
package any.any;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;

public class StreamSucker extends Thread {
    private Reader input;
    private PrintStream output;
    private String prefix;

    private StreamSucker() {
    }

    /**
     * Lines are printed with the prefix "exeErr: ".
     */
    public static void eatErrorStream(final Process process) throws IOException {
        eat(new InputFixableStreamReader(process.getErrorStream()), System.err, "exeErr: ");
    }

    public static void eatErrorStream(final Process process, final String prefix) throws IOException {
        eat(new InputFixableStreamReader(process.getErrorStream()), System.err, prefix);
    }

    /**
     * With no output stream, lines are read and discarded until end of input, which still empties
     * the source.
     */
    public static void eat(final Reader input) {
        final StreamSucker streamSucker = new StreamSucker();
        streamSucker.input = input;
        streamSucker.start();
    }

    public static void eat(final Reader input, final PrintStream output) {
        final StreamSucker streamSucker = new StreamSucker();
        streamSucker.input = input;
        streamSucker.output = output;
        streamSucker.start();
    }

    public static void eat(final Reader input, final PrintStream output, final String prefix) {
        final StreamSucker streamSucker = new StreamSucker();
        streamSucker.input = input;
        streamSucker.output = output;
        streamSucker.prefix = prefix;
        streamSucker.start();
    }

    @Override
    public void run() {
        // An IOException ends draining silently, and the reader is closed when draining ends.
        try (final BufferedReader bufferedReader = new BufferedReader(this.input)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (this.output != null) {
                    if (this.prefix != null) {
                        this.output.println(this.prefix + line);
                    }
                    else {
                        this.output.println(line);
                    }
                }
            }
            // The flush happens only after input ends normally, not after an IOException.
            if (this.output != null) {
                this.output.flush();
            }
        }
        catch (IOException ex) {}
    }

}
