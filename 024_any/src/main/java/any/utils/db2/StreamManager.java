package any.utils.db2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reader of an input stream in its own thread, typically stdout or stderr of an
 * external process. Stores the non-empty trimmed lines as an ArrayList of String objects.
 *
 */
public class StreamManager extends Thread {
    private InputStream stream = null;
    private String encoding = null;
    /**
     * Created on the first non-empty line, so it stays null when the stream has none; isEmpty
     * covers both cases.
     */
    private ArrayList outputLines = null;
    private IOException exception = null;
    /**
     * This constructor should be used when reading data from an input stream using
     * the default character encoding.
     *
     * @param stream The input stream.
     */
    public StreamManager(InputStream stream, String instanceMessageSource) {
        this(stream, null, instanceMessageSource);
    }


    /**
     * This constructor should be used when reading data from an input stream using
     * an explicitely defined character encoding.
     *
     * @param stream The input stream.
     * @param encoding charset used by the input stream
     */
    public StreamManager(InputStream stream, String encoding, String instanceMessageSource) {
        this.stream = stream;
        this.encoding = encoding;
    }


    /**
     * Returns the lines which have been read.
     * @return Results as ArrayList of String objects, or null if no non-empty line was read.
     */
    public ArrayList getOutputLines() {
        return outputLines;
    }


    /**
     * Returns the IOException raised while reading the stream.
     * @return IOException thrown exception, or null
     */
    public IOException getException() {
        return exception;
    }


    /*
     * Method whose purpose is to return whether the lines retrieved are empty
     * @return boolean
     */
    public boolean isEmpty() {
        return(outputLines == null || outputLines.isEmpty());
    }


    /**
     * Reads the stream line by line, storing each non-empty trimmed line in outputLines;
     * an IOException is kept and returned by getException().
     */
    public void run() {
        try {
            InputStreamReader input = null;
            // Without an encoding the platform default charset is used.
            if (encoding == null) {
                input = new InputStreamReader(stream);
            } else {
                input = new InputStreamReader(stream, encoding);
            }
            BufferedReader reader = new BufferedReader(input);
            String inputLine = null;

            while ((inputLine = reader.readLine()) != null) {
                String ligne = inputLine.trim();
                // Lines are trimmed and blank ones dropped, so positions in the list need not
                // match line numbers in the raw output.
                if(!ligne.equalsIgnoreCase("")){
                    if (outputLines == null) {
                        outputLines = new ArrayList();
                    }
                    outputLines.add(ligne);
                }
            }
        } catch (IOException ioe) {
            // run cannot throw a checked exception, so the exception is kept for the caller, and
            // lines read before the error remain in outputLines. Read both only after the thread
            // has finished, for example after join.
            exception = ioe;
        }
    }
}
