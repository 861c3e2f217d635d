package org.apache.commons.httpclient;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

/**
 * HttpsException extends an HttpException and includes an error code
 * identifying the exact cause of the exception.
 */

public class HttpsException extends HttpException  {
    /**
     * Error code indicating that there is no error.
     */
    public static final int NONE = 0;

    /**
     * Error code indicating that an unspecified ssl error occurred.
     */
    public static final int UNSPECIFIED = 1;

    /**
     * Error code indicating that the SSL handshake failed.
     */
    public static final int CERTIFICATE_UNKNOWN = 2;

    /**
     * Error code indicating a bad SSL key.
     */
    public final static int SSL_MISCONFIG = 5;

    /**
     * Error code indicating that the peer's identity could not be verified.
     */
    public final static int PEER_NOT_AUTH = 6;

    /**
     * Error code indicating that an error occurred in the SSL protocol.
     */
    public final static int SSL_PROTOCOL = 7;

    /**
     * Stays UNSPECIFIED when the SSLException is none of the four subclasses checked below, such
     * as a plain SSLException.
     */
    private int errorCode = UNSPECIFIED;
    
    // Retain information from the original SSLException
    private String originalErrorMsg = null;
    private String originalExceptionName = null;

    /**
     * Create a new HttpsException with a specific SSL error code.
     *
     * @param ssle The SSL error that occurred
     */
    public HttpsException(SSLException ssle) {
        // Nothing is passed to the superclass because getMessage is overridden to return the
        // copied message.
        super();
        // May be null if the SSLException carried no message, so getMessage can return null.
        originalErrorMsg = ssle.getMessage();
        originalExceptionName = ssle.getClass().getName();
        if (ssle instanceof SSLHandshakeException) {
            errorCode = CERTIFICATE_UNKNOWN;
        }
        else if (ssle instanceof SSLKeyException) {
            errorCode = SSL_MISCONFIG;
        }
        else if (ssle instanceof SSLPeerUnverifiedException) {
            errorCode = PEER_NOT_AUTH;
        }
        else if (ssle instanceof SSLProtocolException) {
            errorCode = SSL_PROTOCOL;
        }
    }

    /**
     * Get the error code for this SSL exception.
     *
     * @return The error code.
     */
    public int getErrorCode() {
        return errorCode;
    }
    
    /**
     * Get the original error message, as set in the nested exception.
     */
    public String getMessage() {
        return originalErrorMsg;
    }
    
    /**
     * Return a representation of this object.
     */
    public String toString() {
        // Gives e.g. "org.apache.commons.httpclient.HttpsException
        // [javax.net.ssl.SSLHandshakeException: msg]"; with a null message the brackets hold only
        // the class name.
        return new String(getClass().getName()
                + " [" + originalExceptionName
                + (originalErrorMsg != null ? ": " + originalErrorMsg : "")
                + "]");
    }
}
