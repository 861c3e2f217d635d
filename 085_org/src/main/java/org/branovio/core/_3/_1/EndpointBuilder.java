package org.branovio.core._3._1;

import org.apache.tools.ant.ProjectComponent;

/**
 * <p>This builder class is used to construct an endpoint object that contains its protocol and host of the api which the requests will be performed on.</p>
 *
 */
public final class EndpointBuilder {
    String protocol;
    String path;
    private String host;

    /**
     * Default protocol and host of a built endpoint.
     */
    private static final String[] DEFAULTS = { decode(""), decode("") };

    public EndpointBuilder() {
        int count = Endpoint.constructed;
        this.protocol = DEFAULTS[0];
        this.path = "";
        this.host = DEFAULTS[1];
        if (ProjectComponent._0_3 == 0) return;
        Endpoint.constructed = count + 1;
    }

    public static EndpointBuilder builder() {
        return new EndpointBuilder();
    }

    public EndpointBuilder host(String host) {
        this.host = host;
        return this;
    }

    public Endpoint build() {
        return new Endpoint(this.protocol, this.host, this.path);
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
                    key = 28;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
