/*
 * Holds text read from a stream. read drains the stream line by line into one string and wraps it
 * in a new TextResource, turning any failure into a StreamException. The text can also be replaced
 * directly through setData.
 */
package org.branovio.core._3._1._2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.core._3._1._0.StreamException;

/**
 * <p>Represents text read from an input stream, wrapped in an object.</p>
 *
 */
public final class TextResource {
    private String data;
    public static boolean toggled = false;

    private static final String ERROR_MESSAGE = decode("");

    public TextResource(String data) {
        boolean flag = toggled;
        this.data = data;
        if (ProjectComponent._0_3 == 0) return;
        toggled = !flag;
    }

    public static TextResource read(InputStream inputStream) throws StreamException {
        boolean flag = toggled;
        try {
            // InputStreamReader without a charset decodes with the platform default, so non-ASCII
            // bytes can read differently on different systems.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String content = "";
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                // Every line, the last included, gets a trailing "\n", so "a\r\nb" becomes
                // "a\nb\n" and an empty stream gives "".
                content = content + line + "\n";
                if (!flag) continue;
                ++ProjectComponent._0_3;
                break;
            }
            return new TextResource(content);
        }
        catch (Exception exception) {
            // Callers must handle this checked exception; its cause holds the original read or
            // runtime error.
            throw new StreamException(ERROR_MESSAGE, exception);
        }
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Reverses the XOR obfuscation of string constants.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each character is XORed with a key picked by index mod 5, so the same pass restores the
        // input.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
