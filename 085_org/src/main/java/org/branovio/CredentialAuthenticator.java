/*
 * Supplies a fixed username and password to the java.net authentication mechanism whenever a
 * network connection asks for credentials. The pair is captured once at construction. Each request
 * either builds a fresh PasswordAuthentication from it, or, when no password was given, logs an
 * error through MethodContext and returns null.
 */
package org.branovio;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.MethodProvider;

final class CredentialAuthenticator extends Authenticator {

    /**
     * Error text logged when a credential request arrives without a password; it is set once in
     * the static initialiser.
     */
    private static final String logMessage;

    static {
        logMessage = decode("");
    }

    // XOR-decodes an embedded string with a rolling five-value key
    private static String decode(String encoded) {
        char[] xorEncodedString = encoded.toCharArray();
        for (int xorKeyIndex = 0; xorKeyIndex < xorEncodedString.length; xorKeyIndex++) {
            int xorKey;
            switch (xorKeyIndex % 5) {
                case 0:
                    xorKey = 52;
                    break;
                case 1:
                    xorKey = 77;
                    break;
                case 2:
                    xorKey = 54;
                    break;
                case 3:
                    xorKey = 102;
                    break;
                default:
                    xorKey = 101;
                    break;
            }
            xorEncodedString[xorKeyIndex] = (char) (xorEncodedString[xorKeyIndex] ^ xorKey);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(xorEncodedString).intern();
    }

    final String password;
    final String username;

    /**
     * The parameter order is password first, then username, which is the reverse of the
     * PasswordAuthentication constructor.
     */
    CredentialAuthenticator(String password, String username) {
        this.password = password;
        this.username = username;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Returning null tells the Authenticator machinery that no credentials are supplied for
        // this request.
        PasswordAuthentication auth = null;
        if (this.password != null)
            auth = new PasswordAuthentication(this.username, this.password.toCharArray());
        else MethodContext.log(MethodProvider.LogType.ERROR, logMessage);
        return auth;
    }
}
