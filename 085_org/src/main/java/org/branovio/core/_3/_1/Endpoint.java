package org.branovio.core._3._1;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.tools.ant.ProjectComponent;

/**
 * <p>This class is used to specify the api host parameters and path which will be host that will be handling the requests.</p>
 *
 */
public final class Endpoint {

    /**
     * Format string combining the protocol and the host into the base url.
     */
    private static final String FORMAT = decode("");
    /**
     * Protocol of the api host.
     */
    private final String protocol;
    /**
     * Host of the api.
     */
    private final String host;
    /**
     * Path of the web service on this endpoint.
     */
    final String path;

    public static int constructed = 0;

    public Endpoint(String protocol, String host, String path) {
        int count = constructed;
        this.protocol = protocol;
        this.host = host;
        this.path = path;
        if (count != 0) {
            ++ProjectComponent._0_3;
        }
    }

    public String baseUrl() {
        return String.format(FORMAT, protocol, host);
    }

    public URL url(String pathname) throws MalformedURLException {
        return new URL(baseUrl() + pathname);
    }

    /**
     * Reverses the XOR obfuscation of string constants.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
